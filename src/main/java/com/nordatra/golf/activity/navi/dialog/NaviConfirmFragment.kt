/*
 * Shows a confirmation dialog that cannot be cancelled, fills its text according to a
 * NaviDialogType, and reports the user's choice through NaviConfirmListener. The caller sets type,
 * message and listener before the view is created. onViewCreated reads type and message once to
 * fill the content text and then wires both buttons, and each button notifies the listener with
 * that same type and dismisses.
 */
package com.nordatra.golf.activity.navi.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.nordatra.golf.R
import com.nordatra.golf.databinding.DialogNaviConfirmBinding

class NaviConfirmFragment : DialogFragment() {

    private var _binding: DialogNaviConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    internal var listener: NaviConfirmListener? = null
    internal var type = NaviDialogType.DEFAULT
    /**
     * Shown only when type is DEFAULT; every other type replaces it with a fixed string resource.
     */
    internal var message: String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.color.navi_screen_dialog_background_transparent)
            // With isCancelable set to false in onCreateView, neither an outside touch nor the
            // back key closes the dialog, so only the two buttons end it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNaviConfirmBinding.inflate(inflater, container, false)
        val view = binding.root
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNaviDialogContent.text = when (type) {
            NaviDialogType.DEFAULT -> message
            NaviDialogType.MODIFY_TEE -> getString(R.string.navi_dialog_modify_tee_msg)
            NaviDialogType.DELETE_TEE -> getString(R.string.navi_dialog_delete_tee_msg)
            NaviDialogType.MODIFY_TARGET_POINT -> getString(R.string.navi_dialog_modify_target_msg)
            NaviDialogType.MODIFY_BALL_DROP -> getString(R.string.navi_dialog_modify_ball_drop_msg)
            NaviDialogType.DELETE_BALL_DROP -> getString(R.string.navi_dialog_delete_ball_drop_msg)
        }
        handleEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment instance itself
        // lives on.
        _binding = null
    }

    private fun handleEvent() {
        binding.tvNaviDialogCancel.setOnClickListener {
            // The listener receives the type, so one listener can tell several confirmations
            // apart; with no listener set, the dialog still dismisses.
            listener?.onCancel(type)
            dismiss()
        }
        binding.tvNaviDialogConfirm.setOnClickListener {
            listener?.onConfirm(type)
            dismiss()
        }
    }

    interface NaviConfirmListener {
        fun onCancel(type: NaviDialogType)
        fun onConfirm(type: NaviDialogType)
    }
}
