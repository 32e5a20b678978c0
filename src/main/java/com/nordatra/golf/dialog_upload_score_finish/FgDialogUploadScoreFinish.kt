/*
 * Shows the screen that follows a score upload: the user picks a round category, edits and saves a
 * memo, browses per-hole memos, requests a course ranking, and sees ads. The arguments from
 * newInstance are read in onAttach, and onViewCreated drives the rest. With a network, it shows an
 * upload animation, hides it after five seconds, and after one second runs initDataView. That
 * builds the views, loads ads, starts the view model, fills the hole memo list from the local
 * database, wires the clicks, and subscribes to RxBus messages for sizes, buttons and progress
 * dialogs. Closing passes through the native ad popup, whose Cancel action saves the category and
 * dismisses this dialog.
 */
package com.nordatra.golf.dialog_upload_score_finish

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordatra.golf.Constant
import com.nordatra.golf.DFPAds.AdUtils
import com.nordatra.golf.DFPAds.DFPConfig
import com.nordatra.golf.GolfApplication
import com.nordatra.golf.R
import com.nordatra.golf.YgoSettings
import com.nordatra.golf.activity.history_detail.ExpandableListDataPump
import com.nordatra.golf.activity.history_detail.MemoExpandableListViewAdapter
import com.nordatra.golf.activity.reserver_plan.Object.LoadFive
import com.nordatra.golf.bus.BusMessage
import com.nordatra.golf.bus.RxBus
import com.nordatra.golf.databinding.FgDialogUploadScoreFinishBinding
import com.nordatra.golf.db.GolfDatabase
import com.nordatra.golf.db.ScoreCursor
import com.nordatra.golf.httpclient.APIInterfaceImpl
import com.nordatra.golf.utils.NetworkUtils
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.view.CustomDFPView
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog
import io.repro.android.Repro

class FgDialogUploadScoreFinish : DialogFragment(), View.OnClickListener {
    private lateinit var mViewModel: DialogUploadScoreFinishViewModel
    private lateinit var mLayoutBinding: FgDialogUploadScoreFinishBinding
    private lateinit var mRootView: View
    private lateinit var courseId: String
    private lateinit var m_context: Context
    /**
     * Shared by the first five-second animation and by the ShowProgressBar bus messages.
     */
    private var uploadingDialog: ProcessAnimationUploadScoreDialog? = null
    private lateinit var adapter: MemoExpandableListViewAdapter
    /**
     * Maps each hole group title to its memo strings, as built by ExpandableListDataPump.
     */
    private var listDetail: LinkedHashMap<String, List<String>> = LinkedHashMap()
    internal var TAG = "FgDialogUploadScoreFinish" + "-golf"

    /**
     * Memo length at which saving and going to history are disabled. The text watcher compares
     * against it with >=.
     */
    private val lengthCharacterMemo = 3000
    private var roundId = 1L
    private var KEY_COURSE_ID = "KEY_COURSE_ID"
    private var KEY_ROUND_ID = "KEY_ROUND_ID"
    private var KEY_ROUND_TYPE = "KEY_ROUND_TYPE"
    /**
     * Whether the hole memo list is shown. setExpandableListView sets it first, and the
     * actMemoEachHole click then toggles it.
     */
    private var isExpanded = false
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Span count of the score grid. Every item takes one span, so each row holds 11 cells.
     */
    private var columnCount = 11
    /**
     * Values of 1 or more show the ranking container in initView.
     */
    private var roundType: Double = 0.0
    private var service: APIInterfaceImpl? = null
    /**
     * Bound to the looper of the thread that builds the fragment. Its pending posts are cleared in
     * onDestroyView, so the delayed setup cannot touch a destroyed view.
     */
    private val delayHandler = Handler()

    companion object {
        // Puts the course id, round id and round type in the arguments bundle, so onAttach can
        // read them back after the fragment is recreated. Each key is read from the new instance's
        // fields.
        fun newInstance(service: APIInterfaceImpl, courseId: String, roundId: Long, roundType: Double): FgDialogUploadScoreFinish {
            val dialog = FgDialogUploadScoreFinish()
            val args = Bundle()
            args.putString(dialog.KEY_COURSE_ID, courseId)
            args.putLong(dialog.KEY_ROUND_ID, roundId)
            args.putDouble(dialog.KEY_ROUND_TYPE, roundType)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Passed to the view model's selectedCategory by the four category buttons.
     */
    enum class CategoryType {
        EARNEST, ENJOY, BUSINESS, PRACTICE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // The course id is stored with putString and read back here as Serializable, which
            // works because String is Serializable. If the key is absent, courseId stays unset,
            // and initDataView reads it later.
            it.getSerializable(KEY_COURSE_ID)?.also {
                courseId = it as String
            }
        }
        arguments?.let {
            // getLong returns 0 when the key is missing.
            roundId = it.getLong(KEY_ROUND_ID)
        }
        arguments?.let {
            roundType = it.getDouble(KEY_ROUND_TYPE)
        }
        m_context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fg_dialog_upload_score_finish, container, false)
        mRootView = mLayoutBinding.root
        // The view model is scoped to this fragment, so it lives as long as the dialog.
        mViewModel = ViewModelProviders.of(this).get(DialogUploadScoreFinishViewModel::class.java)
        // binding variable id 1 holds the view model
        mLayoutBinding.setVariable(1, mViewModel)
        uploadingDialog = ProcessAnimationUploadScoreDialog(R.drawable.ic_animation_score_upload)
        // Back and outside taps cannot close the dialog while it loads. Only the no-network branch
        // turns this back on.
        isCancelable = false
        return mRootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onDetach() {
        super.onDetach()
        // Lets the view model release its work once the fragment leaves its activity.
        mViewModel.onClose()
        System.gc()
    }

    override fun onDestroyView() {
        // Drops both delayed posts, the animation dismissal and initDataView, if the view goes
        // away before they run.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a network nothing below runs: no views are bound, no click handlers or bus
        // listeners are set, and the dialog stays empty, so back may close it.
        if (NetworkUtils.isNetworkAvailable(context)) {
            activity?.runOnUiThread {
                fragmentManager?.also { uploadingDialog?.show(it, "dialog") }
            }
            // After 5000 ms the animation is hidden. Allowing state loss avoids an exception if
            // the activity has already saved its state.
            delayHandler.postDelayed({
                uploadingDialog?.dismissAllowingStateLoss()
            }, 5000)
            // Setup starts after 1000 ms, while the animation is still covering the screen.
            delayHandler.postDelayed({
                initDataView()
            }, 1000)
        } else {
            isCancelable = true
        }
    }

    private fun loadFiveAd() {
        mViewModel.tagShowEnjoy
        mViewModel.edtMemo
        // Makes the ad container visible before LoadFive fills it for this screen's slot id.
        mLayoutBinding.dialogScoreUploadLayout3.fiveAds.visibility = View.VISIBLE
        val loadFiveAd = LoadFive(context, activity, Constant.UPLOAD_SCORE_FINISH_FIVE_SLOT_ID)
        loadFiveAd.initFiveAds(mLayoutBinding.dialogScoreUploadLayout3.fiveAds)
    }

    private fun initProgressDialog() {
        // Built before the ShowProgressBar2 listener is registered, because that listener
        // dereferences it with !!.
        mProgressDialog = ProgressDialog(context)
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setMessage(GolfApplication.getContext().getString(R.string.msg_now_loading))
    }

    private fun initDataView() {
        // Order matters here. The progress dialog must exist before its bus listener, and
        // setExpandableListView must set isExpanded before setOnClick wires the toggle that reads
        // it.
        initProgressDialog()
        initView()
        loadDfp()
        loadFiveAd()
        mViewModel.onReady(courseId, roundId, roundType)
        setExpandableListView()
        setOnClick()

        // Sets the grid to the height in the message and grows its container by the same amount,
        // so repeated messages add up. For example, with a container of 400 and a message of 200,
        // the grid becomes 200 and the container 600; a second 200 makes the container 800. Fresh
        // LayoutParams replace the old ones, so margins are not kept.
        RxBus.listen(BusMessage.ChangeHeightOfView::class.java) { message ->
            mLayoutBinding.dialogScoreUploadFinishLayout1.rcOutScore.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    message.height
            )
            mLayoutBinding.dialogScoreUploadFinishLayout1.lnViewDialogUpload1.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mLayoutBinding.dialogScoreUploadFinishLayout1.lnViewDialogUpload1.layoutParams.height + message.height
            )
        }


        // Turns the save and history buttons on or off together. A later keystroke in the memo
        // field resets them through the text watcher.
        RxBus.listen(BusMessage.EnableButton::class.java) { button ->
            mLayoutBinding.dialogScoreUploadLayout3.actSaveMemoDialog.isEnabled = button.isEnable
            mLayoutBinding.dialogScoreUploadLayout3.actGoToHistory.isEnabled = button.isEnable
        }

        // The animation dialog is only shown when a fragment manager is available.
        RxBus.listen(BusMessage.ShowProgressBar::class.java) { bar ->
            if (bar.isShow) {
                fragmentManager?.apply {
                    uploadingDialog?.show(this, "dialog")
                }
            } else {
                uploadingDialog?.dismiss()
            }
        }

        RxBus.listen(BusMessage.ShowProgressBar2::class.java) { bar ->
            if (bar.isShow) {
                fragmentManager?.apply {
                    mProgressDialog!!.show()
                }
            } else {
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
            }
        }

        // Hides the soft keyboard for the window that holds the memo field.
        RxBus.listen(BusMessage.HideKeyBoard::class.java) {
            if (null != mLayoutBinding.dialogScoreUploadLayout3.edtMemnoDialog) {
                val inputMethodManager = m_context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(mLayoutBinding.dialogScoreUploadLayout3.edtMemnoDialog.windowToken, 0)
            }
        }

        // In half-score mode the per-hole memo section is hidden entirely.
        if (YgoSettings.isHalfScoreMode(activity)) {
            mLayoutBinding.dialogScoreUploadLayout3.holeMemoContainer.visibility = View.GONE
        }
    }

    private fun initView() {
        val gridLayoutManager = GridLayoutManager(context, columnCount, LinearLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        mLayoutBinding.dialogScoreUploadFinishLayout1.rcOutScore.layoutManager = gridLayoutManager

        // Dividers are drawn both between columns and between rows, with the same drawable.
        val itemDecorationHori = DividerItemDecoration(m_context, DividerItemDecoration.HORIZONTAL)
        val itemDecorationVerti = DividerItemDecoration(m_context, DividerItemDecoration.VERTICAL)

        itemDecorationHori.setDrawable(m_context.resources.getDrawable(R.drawable.vertical_divider))
        itemDecorationVerti.setDrawable(m_context.resources.getDrawable(R.drawable.vertical_divider))
        mLayoutBinding.dialogScoreUploadFinishLayout1.rcOutScore.addItemDecoration(itemDecorationHori)
        mLayoutBinding.dialogScoreUploadFinishLayout1.rcOutScore.addItemDecoration(itemDecorationVerti)

        // For example, a round type of 1.0 shows the ranking section and 0.0 hides it.
        if (roundType >= 1) {
            mLayoutBinding.dialogScoreUploadFinishLayout1.layoutRankingContainer.visibility = View.VISIBLE
        } else {
            mLayoutBinding.dialogScoreUploadFinishLayout1.layoutRankingContainer.visibility = View.GONE
        }
    }

    private fun setExpandableListView() {
        val instance = GolfDatabase.getInstance(GolfApplication.getContext())
        // Loads this round's score rows for the device owner from the local database, one memo per
        // row.
        val scoreCursor: ScoreCursor = instance.getScores(roundId, instance.owner.id)
        scoreCursor.moveToFirst()
        val stringsList: MutableList<String> = ArrayList()
        // An empty cursor gives an empty list. A null memo becomes an empty string, so each row
        // keeps its place.
        for (i in 0 until scoreCursor.count) {
            try {
                scoreCursor.moveToPosition(i)
                stringsList.add(scoreCursor.memo ?: "")
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        listDetail = ExpandableListDataPump.getData(context, stringsList)
        val listTitle: List<String> = ArrayList(listDetail.keys)
        adapter = MemoExpandableListViewAdapter(context, listTitle, listDetail)
        mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.setAdapter(adapter)
        // A group is expanded if any of its memos is non-blank. getGroupPosition maps the title to
        // its index.
        for (entry in listDetail.entries) {
            if (hasData(entry.value)) {
                mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.expandGroup(getGroupPosition(entry.key))
            } else {
                mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.collapseGroup(getGroupPosition(entry.key))
            }
        }
        // isExpanded becomes true if any group is expanded, and it is never reset to false here.
        // It then sets the icon and whether the whole list is shown.
        for (i in 0 until adapter.groupCount) {
            if (mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.isGroupExpanded(i)) {
                isExpanded = true
                break
            }
        }
        mLayoutBinding.dialogScoreUploadLayout3.imgGroupHoleMemo.setImageResource(if (isExpanded) R.drawable.ic_expand else R.drawable.ic_collapse)
        mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    /**
     * Returns true at the first non-null, non-blank entry; an empty list returns false.
     */
    private fun hasData(data: List<String?>): Boolean {
        var result = false
        for (i in data.indices) {
            if (!data[i].isNullOrBlank()) {
                result = true
                break
            }
        }
        return result
    }

    private fun loadDfp() {
        with(mLayoutBinding) {
            // The first DFP unit of the score-upload list goes in the top layout, the second in
            // the memo layout.
            loadViewDfpAds(dialogScoreUploadFinishLayout1.dfpAdDialogUpload1, DFPConfig.DFP_LIST_SCORE_UPLOAD[0])
            loadViewDfpAds(dialogScoreUploadLayout3.dfpAdDialogUpload2, DFPConfig.DFP_LIST_SCORE_UPLOAD[1])
        }
    }

    private fun getGroupPosition(groupKey: String): Int {
        // hole_group_1 maps to 0, hole_group_2 to 1, and every other title to 2.
        return if (groupKey == getString(R.string.hole_group_1)) 0 else if (groupKey == getString(R.string.hole_group_2)) 1 else 2
    }

    private fun showNativeAdPhotoScore() {
        // Opens the native ad popup for this round. Only its Cancel action saves the category and
        // closes this dialog; other actions leave it open.
        GolfApplication.stopInputTrace()
        var fgUploadScoreNativeAd = FgUploadScoreNativeAd.newInstance()
        fgUploadScoreNativeAd.setInterfaceListener {
            if (it == FgUploadScoreNativeAd.POPUP_ACTION.Cancel) {
                mViewModel.saveCategory()
                dismiss()
            }
        }
        fgUploadScoreNativeAd.setRoundId(roundId)
        activity?.supportFragmentManager?.also { fgUploadScoreNativeAd.show(it, "fgUploadScoreNativeAd") }
    }

    private fun setOnClick() {
        mLayoutBinding.dialogScoreUploadFinishLayout2.actEarnest.setOnClickListener {
            mViewModel.selectedCategory(CategoryType.EARNEST)
        }
        mLayoutBinding.dialogScoreUploadFinishLayout2.actEnjoy.setOnClickListener {
            mViewModel.selectedCategory(CategoryType.ENJOY)
        }
        mLayoutBinding.dialogScoreUploadFinishLayout2.actBusiness.setOnClickListener {
            mViewModel.selectedCategory(CategoryType.BUSINESS)
        }
        mLayoutBinding.dialogScoreUploadFinishLayout2.actPractice.setOnClickListener {
            mViewModel.selectedCategory(CategoryType.PRACTICE)
        }
        mLayoutBinding.dialogScoreUploadLayout3.actSaveMemoDialog.setOnClickListener {
            mViewModel.saveMemo()
        }
        mLayoutBinding.dialogScoreUploadLayout3.actGoToHistory.setOnClickListener {
            showNativeAdPhotoScore()
        }
        mLayoutBinding.titleDialogUploadScoreFinish.actClose.setOnClickListener {
            // Compares the memo as loaded with the text being edited. A null on either side
            // becomes the text "null", so the comparison still runs.
            val curTextMemo = mViewModel.textMemoTemp.get().toString()
            val edtTextMemo = mViewModel.edtMemo.get().toString()
            // If the memo changed, the warning appears, and its Yes saves the category without
            // closing. If nothing changed, the ad popup opens.
            if (curTextMemo != edtTextMemo) showWarningDialog()
            else showNativeAdPhotoScore()
        }
        mLayoutBinding.dialogScoreUploadLayout3.actMemoEachHole.setOnClickListener {
            // Flips visibility and icon together: ic_expand while the list is shown, ic_collapse
            // while it is hidden.
            if (isExpanded) {
                isExpanded = false
                mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.visibility = View.GONE
                mLayoutBinding.dialogScoreUploadLayout3.imgGroupHoleMemo.setImageResource(R.drawable.ic_collapse)
            } else {
                isExpanded = true
                mLayoutBinding.dialogScoreUploadLayout3.exHoleMemoList.visibility = View.VISIBLE
                mLayoutBinding.dialogScoreUploadLayout3.imgGroupHoleMemo.setImageResource(R.drawable.ic_expand)
            }
        }

        mLayoutBinding.dialogScoreUploadLayout3.edtMemnoDialog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // At 3000 or more characters both buttons are greyed out and disabled and the
                // over-limit notice appears. For example, 2999 characters keeps them enabled and
                // 3000 disables them.
                if (s!!.length >= lengthCharacterMemo) {
                    mLayoutBinding.dialogScoreUploadLayout3.actSaveMemoDialog.setBackgroundResource(R.drawable.btn_bg_save_dialog_upload_score_inactive)
                    mLayoutBinding.dialogScoreUploadLayout3.actGoToHistory.setBackgroundResource(R.drawable.btn_bg_save_dialog_upload_score_inactive)
                    mLayoutBinding.dialogScoreUploadLayout3.tvOvermemo.visibility = View.VISIBLE
                    mLayoutBinding.dialogScoreUploadLayout3.actSaveMemoDialog.isEnabled = false
                    mLayoutBinding.dialogScoreUploadLayout3.actGoToHistory.isEnabled = false
                } else {
                    mLayoutBinding.dialogScoreUploadLayout3.actSaveMemoDialog.setBackgroundResource(R.drawable.ripple_btn_item_dialog_upload_score_finish_selector)
                    mLayoutBinding.dialogScoreUploadLayout3.actGoToHistory.setBackgroundResource(R.drawable.ripple_btn_item_dialog_upload_score_finish_selector)
                    mLayoutBinding.dialogScoreUploadLayout3.tvOvermemo.visibility = View.GONE
                    mLayoutBinding.dialogScoreUploadLayout3.actSaveMemoDialog.isEnabled = true
                    mLayoutBinding.dialogScoreUploadLayout3.actGoToHistory.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Copies the full field text into the view model, which saveMemo and the close
                // check read.
                mViewModel.edtMemo.set(mLayoutBinding.dialogScoreUploadLayout3.edtMemnoDialog.text.toString())
            }
        })
        mLayoutBinding.dialogScoreUploadFinishLayout1.titleRankingDialogUploadScore.setOnClickListener {
            showRankingInfoDialog()
        }
        mLayoutBinding.dialogScoreUploadFinishLayout1.btnRankingDialogUploadScore.setOnClickListener {
            showRankingInfoDialog()
        }
        mLayoutBinding.dialogScoreUploadFinishLayout1.btnRankingApi.setOnClickListener {
            // Logs a Repro event before the view model asks for the ranking.
            Repro.track("Ranking_Create")
            mViewModel.getRankingScore(courseId)
        }
    }

    private fun showRankingInfoDialog() {
        val rankingInfoDialog = AlertDialog.Builder(m_context)
                .setMessage(R.string.text_ranking_explain_dialog_upload_score)
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
        rankingInfoDialog.show()
    }

    private fun showWarningDialog() {
        // Yes saves the category, and Cancel only closes the warning. It cannot be dismissed any
        // other way.
        val dialog = AlertDialog.Builder(m_context)
                .setMessage(R.string.warning_message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    mViewModel.saveCategory()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setCancelable(false)
                .create()
        dialog.show()
    }

    private fun loadViewDfpAds(mAdDfpView: FrameLayout, key: String) {
        // Throws if the fragment is detached, since context is asserted non-null.
        val adView = CustomDFPView(context!!)
        adView.setAdsInfo(key, AdUtils.getAdSize(context))
        adView.setDfpListener(object : CustomDFPView.CustomDFPListener {
            override fun onAdLoaded() {
                // If the ad loads again, the view is already inside a container. Clearing that
                // parent lets addView accept it instead of throwing for a child that already has a
                // parent.
                if (null != adView.parent)
                    (adView.parent as ViewGroup).removeAllViewsInLayout()
                mAdDfpView.addView(adView)
            }

            // On failure the container keeps whatever it already holds.
            override fun onAdFailedToLoad() {}
        })

        adView.loadViewAds()
    }

    override fun onClick(v: View?) {
        if (null == v) return
        when (v.id) {
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        YgoLog.e("Memory onLow")
    }
}
