/*
 * Shows a single tutorial image whose resource id is kept in the fragment arguments. newInstance
 * sets imageResource, the setter stores the id in a new Bundle, and onViewCreated reads it back to
 * fill the image view once the binding is inflated.
 */
package com.nordatra.golf.activity.navi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.nordatra.golf.databinding.ItemDialogNaviTutorialBinding

class NaviGuidanceFragment : Fragment() {
    private var _binding: ItemDialogNaviTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Kept in the arguments, so a fragment the system recreates shows the same image.
     */
    var imageResource: Int?
        get() = arguments?.getInt(ARGUMENT_KEY_IMAGE_RESOURCE)
        set(value) {
            // Replaces the whole arguments Bundle, so any other argument is dropped. Setting null
            // leaves an empty Bundle, from which the getter returns 0 rather than null.
            arguments = Bundle().apply { value?.let { putInt(ARGUMENT_KEY_IMAGE_RESOURCE, it) } }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemDialogNaviTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageResource?.let {
            binding.imgNaviGuidance.setImageResource(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to views that have been destroyed.
        _binding = null
    }

    companion object {
        private const val ARGUMENT_KEY_IMAGE_RESOURCE = "ARGUMENT_KEY_IMAGE_RESOURCE"

        fun newInstance(res: Int): Fragment =
            NaviGuidanceFragment().apply {
                imageResource = res
            }
    }
}
