/*
 * Shows a full-screen pager dialog that cannot be cancelled, in one of two modes chosen by the
 * companion factory methods: a guidance walkthrough or a purchase prompt. initViews reads the
 * arguments bundle to pick the page images, to show either the guidance button or the purchase
 * group, and to set the buy button's text; initListener then wires the buttons. The purchase and
 * terms actions go to the InputScoreViewModel shared with the activity. Every dismissal, from a
 * button or a tap on the root, reaches DialogListener through onDismiss.
 */
package com.nordatra.golf.activity.navi.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.nordatra.golf.R
import com.nordatra.golf.activity.navi.adapter.NaviGuidanceAdapter
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel
import com.nordatra.golf.databinding.DialogNaviTutorialBinding

class NaviTutorialDialog : DialogFragment() {
    private var _binding: DialogNaviTutorialBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in initViews before any listener reads it; its size drives the offscreen limit, the
     * last-page checks and the button label.
     */
    private lateinit var listTutorialResource: List<Int>
    /**
     * Resolved on first use, which happens only in the buy and terms click handlers; it throws if
     * the fragment has no activity at that moment.
     */
    private val inputScoreViewModel by lazy { ViewModelProviders.of(this.activity!!)[InputScoreViewModel::class.java] }
    private var dialogListener: DialogListener? = null

    fun setDialogListener(dialogListener: DialogListener?) {
        this.dialogListener = dialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.color.navi_screen_dialog_background_transparent)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNaviTutorialBinding.inflate(inflater, container, false)
        val view = binding.root
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early when this instance is already added, so a repeated call does not add it a
        // second time.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onResume() {
        super.onResume()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Applied on each resume so the window fills the screen with no dimming behind it.
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.dimAmount = 0.0f
            it.attributes = params
        }
    }

    private fun initViews() {
        // newInstanceGuidance sets this flag; purchase instances lack it, so the default false
        // selects purchase mode.
        val isGuidance = this.arguments?.getBoolean(ARGUMENT_KEY_BOOLEAN, false) == true
        if (isGuidance) {
            // Records a true navi_tutorial flag in the activity's private preferences each time
            // guidance mode opens.
            activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.putBoolean("navi_tutorial", true)?.apply()
            binding.groupPurchase.visibility = View.GONE
            binding.btnNaviGuidance.visibility = View.VISIBLE
            listTutorialResource = listOf(
                R.drawable.ic_navi_guidance_one,
                R.drawable.ic_navi_guidance_two,
                R.drawable.ic_navi_guidance_three,
            )
        } else {
            // Purchase mode has two pages; the first image depends on the flag passed as trial to
            // newInstancePurchase, with true giving img_purchase_2nd and false giving
            // img_purchase_2nd_trial.
            listTutorialResource = listOf(
                if (this.arguments?.getBoolean(ARGUMENT_KEY_BOOLEAN_EXTRA, false) == true) {
                    R.drawable.img_purchase_2nd
                } else {
                    R.drawable.img_purchase_2nd_trial
                },
                R.drawable.img_purchase_3rd
            )
            // Reads the same flag: true shows navi_dialog_tutorial_purchase and false shows
            // navi_dialog_tutorial_30_trial.
            binding.btnBuy.text = if (this.arguments?.getBoolean(ARGUMENT_KEY_BOOLEAN_EXTRA, false) == true) {
                getString(R.string.navi_dialog_tutorial_purchase)
            } else {
                getString(R.string.navi_dialog_tutorial_30_trial)
            }
            binding.groupPurchase.visibility = View.VISIBLE
            binding.btnNaviGuidance.visibility = View.GONE
        }
        binding.viewPagerNaviTutorial.adapter = NaviGuidanceAdapter(childFragmentManager, listTutorialResource)
        // A limit equal to the page count keeps every page alive; with the three guidance pages
        // the limit is 3.
        binding.viewPagerNaviTutorial.offscreenPageLimit = listTutorialResource.size
        if (isGuidance) {
            // Only guidance mode relabels its button: with three pages, selecting position 2 shows
            // close and positions 0 and 1 show next.
            binding.viewPagerNaviTutorial.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    binding.btnNaviGuidance.text =
                        if (position == listTutorialResource.size - 1) getString(R.string.close) else getString(R.string.next)
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        binding.indicatorNaviTutorial.setViewPager(binding.viewPagerNaviTutorial)
    }

    private fun initListener() {
        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnBuy.setOnClickListener {
            inputScoreViewModel.purchaseNavi()
            dialog?.dismiss()
        }
        binding.btnTerm.setOnClickListener {
            inputScoreViewModel.startLegalTerm()
        }
        binding.btnNaviGuidance.setOnClickListener {
            // Moves one page forward until the last index, size - 1, and then dismisses; from page
            // 1 of 3 it goes to page 2, and from page 2 it closes.
            if (binding.viewPagerNaviTutorial.currentItem == listTutorialResource.size - 1) {
                dialog?.dismiss()
            } else {
                binding.viewPagerNaviTutorial.currentItem = binding.viewPagerNaviTutorial.currentItem + 1
            }
        }
        // A tap on the root view dismisses the dialog in both modes.
        binding.dialogNaviTutorial.setOnClickListener { dialog?.dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so the listener is told about button presses, root taps and
        // programmatic dismissals alike.
        dialogListener?.onDismiss()
    }

    interface DialogListener {
        fun onDismiss()
    }

    companion object {
        /**
         * The keys stay private, so callers choose the mode through the two factory methods below.
         */
        private const val ARGUMENT_KEY_BOOLEAN_EXTRA = "ARGUMENT_KEY_BOOLEAN_EXTRA"
        private const val ARGUMENT_KEY_BOOLEAN = "ARGUMENT_KEY_BOOLEAN"

        /**
         * Sets only the extra flag, so ARGUMENT_KEY_BOOLEAN stays absent and initViews takes the
         * purchase branch.
         */
        fun newInstancePurchase(trial: Boolean): NaviTutorialDialog {
            val dialog = NaviTutorialDialog()
            val bundle = Bundle()
            bundle.putBoolean(ARGUMENT_KEY_BOOLEAN_EXTRA, trial)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstanceGuidance(): NaviTutorialDialog {
            val dialog = NaviTutorialDialog()
            val bundle = Bundle()
            bundle.putBoolean(ARGUMENT_KEY_BOOLEAN, true)
            dialog.arguments = bundle
            return dialog
        }
    }
}
