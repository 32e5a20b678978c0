/*
 * Backs the score-upload finish dialog through data-binding observable fields that the view reads.
 * onReady loads the round from the local database, builds the scorecard rows and total, and fills
 * the best score, average, memo, category and new-record flag from server calls. Category icons
 * toggle in groups of icon, text colour and a 0/1 tag. saveCategory and the memo task send changes
 * to the server, while progress, keyboard, button, height and navigation requests go out as RxBus
 * messages. onReady must run before any other method, because it sets the lateinit database, round
 * cursor and toast, and onClose releases the round cursor.
 */
package com.nordatra.golf.dialog_upload_score_finish

import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.nordatra.golf.Constant.ErrorServer
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE
import com.nordatra.golf.GolfApplication
import com.nordatra.golf.R
import com.nordatra.golf.YgoSettings
import com.nordatra.golf.bus.BusMessage
import com.nordatra.golf.bus.RxBus
import com.nordatra.golf.common.Distance
import com.nordatra.golf.db.GolfDatabase
import com.nordatra.golf.db.RoundCursor
import com.nordatra.golf.db.ScoreCardCursor
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish.CategoryType
import com.nordatra.golf.domain.RankingObj
import com.nordatra.golf.httpclient.APIInterfaceImpl
import com.nordatra.golf.listener.ServiceListener
import com.nordatra.golf.`object`.ObHistoryAnalysisAvgAPI
import com.nordatra.golf.`object`.ObHistoryStaticYourGolfAPI
import com.nordatra.golf.utils.ConvertUtils
import com.nordatra.golf.utils.Utils
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.web.GetScoreCardApi
import com.nordatra.golf.web.HistoryStatisticsAnalysisAvgAPI
import com.nordatra.golf.web.HistoryStatisticsYourGolfAPI
import com.nordatra.golf.web.PutScoreCardAPI
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.repro.android.Repro

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@Suppress("PrivatePropertyName")
class DialogUploadScoreFinishViewModel : ViewModel() {
    /**
     * Filled from the application in onReady. getRankingScore uses a safe call and skips the
     * request while it is null, but saveCategory dereferences it with !! and throws.
     */
    var mService: APIInterfaceImpl? = null
    /**
     * Both are assigned only in onReady. Every loader, saveMemo and saveCategory read them, so
     * calling any of those before onReady throws on an uninitialised lateinit.
     */
    lateinit var DB: GolfDatabase
    lateinit var roundDB: RoundCursor
    /**
     * Copied from onReady. getScoreFromAPI makes no request while it is below 1 and otherwise
     * sends it as text, so 1.0 is sent as "1.0".
     */
    private var roundType: Double = 0.0
    /**
     * These text fields hold "-" placeholders from onReady until a loader replaces them, so a
     * failed load leaves the dash in place.
     */
    var textTotalScoreField: ObservableField<String> = ObservableField("")
    var textAvgScoreField: ObservableField<CharSequence> = ObservableField("")
    var textRankScoreField: ObservableField<CharSequence> = ObservableField("")
    var textBestScoreField: ObservableField<String> = ObservableField("")
    /**
     * A single toast is reused by notifyMessage, so each new message replaces the text of the one
     * toast instead of queuing another.
     */
    lateinit var mToast: Toast
    /**
     * Holds the memo last known to be on the server: it is set when getMemo loads it and after a
     * successful upload. edtMemo holds the text being edited.
     */
    var textMemoTemp = ObservableField<String>("")
    /**
     * Replaced as a whole by showScoreCardDb, never updated row by row.
     */
    var adapterRcScoreCard: ObservableField<UploadScoreCardAdapter> = ObservableField(UploadScoreCardAdapter(ArrayList()))

    //Category
    var drawableEarnest: ObservableField<Drawable> = ObservableField(Utils.getDrawable(R.drawable.ic_earnest_dialog_score_upload_off))
    /**
     * Each category keeps its icon, text colour and tag in step; all start with the "off" icon and
     * gray text to match tags of 0.
     */
    var drawableEnjoy: ObservableField<Drawable> = ObservableField(Utils.getDrawable(R.drawable.ic_enjoy_dialog_upload_score_off))
    var drawableBusiness: ObservableField<Drawable> = ObservableField(Utils.getDrawable(R.drawable.ic_business_dialog_upload_score_off))
    var drawablePractice: ObservableField<Drawable> = ObservableField(Utils.getDrawable(R.drawable.ic_practice_dialog_upload_score_off))
    var colorTextEarnest: ObservableField<Int> = ObservableField(Utils.getColor(R.color.gray))
    var colorTextEnjoy: ObservableField<Int> = ObservableField(Utils.getColor(R.color.gray))
    var colorTextBusiness: ObservableField<Int> = ObservableField(Utils.getColor(R.color.gray))
    /**
     * Tag 0 means the category is unselected and 1 means it is selected. selectedCategory reads it
     * to decide whether a tap selects or clears.
     */
    lateinit var tagShowEarnest: ObservableField<Int?>
    var colorTextPractice: ObservableField<Int> = ObservableField(Utils.getColor(R.color.gray))
    lateinit var tagShowEnjoy: ObservableField<Int?>
    lateinit var tagShowBusiness: ObservableField<Int?>
    lateinit var tagShowPractice: ObservableField<Int?>
    lateinit var edtMemo: ObservableField<String>
    /**
     * Null when no category is chosen. saveCategory turns it into the server code, and
     * checkSendRepro reads it for tracking.
     */
    var categorySelected: CategoryType? = null

    // new record
    lateinit var imgNewRecordVisibility: ObservableField<Int?>

    //Dialog Ranking
    lateinit var btnRankVisibility: ObservableField<Int?>
    lateinit var textRankVisibility: ObservableField<Int?>

    /**
     * Starting state: all tags are 0 to match the off icons, the ranking button shows and its text
     * is hidden. The new-record image starts visible, but onReady hides it before getMemo decides.
     */
    init {
        tagShowEarnest = ObservableField(0)
        tagShowEnjoy = ObservableField(0)
        tagShowBusiness = ObservableField(0)
        tagShowPractice = ObservableField(0)
        edtMemo = ObservableField("")
        imgNewRecordVisibility = ObservableField(View.VISIBLE)
        btnRankVisibility = ObservableField(View.VISIBLE)
        textRankVisibility = ObservableField(View.GONE)
    }

    /**
     * Row-band height in dp, which changeHeight multiplies by one, two or three.
     */
    var heightRecycler = 65
    /**
     * Labels for the subtotal rows that showScoreCardDb inserts after the last front, back and
     * extra hole.
     */
    var textOut = "OUT"
    var textIn = "IN"
    var textExtra = "EXTRA"
    var memoTemp = ""

    /**
     * Order matters: DB and roundDB come first because getScoreCard and getMemo read them, and the
     * toast must exist before any error message. The placeholders are set before the loaders so
     * that a loader which fails leaves "-" showing. The new-record image is hidden here, and
     * getMemo shows it again only when the server flags a record.
     */
    fun onReady(courseId: String, roundID: Long, _roundType: Double) {
        DB = GolfDatabase.getInstance(GolfApplication.getContext())
        roundDB = DB.getRoundById(roundID)
        mToast = Toast.makeText(GolfApplication.getContext(), "", Toast.LENGTH_SHORT)
        mService = GolfApplication.getService()
        textTotalScoreField.set("-")
        textAvgScoreField.set("-")
        textBestScoreField.set("-")
        imgNewRecordVisibility.set(View.INVISIBLE)
        roundType = _roundType
        getScoreCard(roundID)
        getScoreFromAPI(courseId)
        getGNAvg(courseId)
        getMemo(roundDB.yourGolfId)
    }

    /**
     * Releases the round cursor. Call it only after the last use of roundDB, because saveMemo and
     * saveCategory still read the round's id from it.
     */
    fun onClose() {
        roundDB.close()
    }

    //get Ranking Score
    fun getRankingScore(courseId: String) {
        val authToken = Distance.getAuthTokenLogin(GolfApplication.getContext())
        mService?.getRankingScore(GolfApplication.getContext(), roundDB.yourGolfId, courseId, authToken, roundDB.yourGolfId, courseId, object : ServiceListener<RankingObj> {
            override fun onPreExecute() {
                RxBus.publish(BusMessage.ShowProgressBar2(true))
            }

            override fun onError(errorServer: ErrorServer?) {
                RxBus.publish(BusMessage.ShowProgressBar2(false))
                YgoLog.e(errorServer?.toString())
            }

            override fun onPostExecute(result: RankingObj?) {
                RxBus.publish(BusMessage.ShowProgressBar2(false))
                result?.let {
                    btnRankVisibility.set(View.GONE)
                    textRankVisibility.set(View.VISIBLE)
                    YgoLog.e("ranking", it.toString())
                    val text = if (Locale.getDefault().language == "ja") " 位 / " else " / "
                    val formatString = Utils.getFormatTextBySize2(it.rankingScoreCard.toString() + text + it.totalScoreCards, GolfApplication.getContext(), 40, 25)
                    YgoLog.d("formatString = $formatString")
                    textRankScoreField.set(formatString)
                }
            }
        })
    }

    /**
     * Works only when the round cursor has rows. It loads the owner's score rows for the round's
     * tee and its extras tee, and publishes the new list height before building the rows. The
     * score cursor is closed once the rows are built, since the adapter receives plain item
     * objects.
     */
    private fun getScoreCard(roundID: Long) {
        if (roundDB != null && roundDB.count > 0) {
            val scoreCardDb = DB.getScoreCard(roundID, DB.owner.id, roundDB.teeId, roundDB.teeExtras9Id)
            if (scoreCardDb != null) {
                //change height of recycle view
                RxBus.publish(BusMessage.ChangeHeightOfView(changeHeight(scoreCardDb.count)))
                showScoreCardDb(scoreCardDb)
                scoreCardDb.close()
            }
        }
    }

    /**
     * Walks the cursor once and emits one item per hole, plus a subtotal item straight after hole
     * 9 (OUT), hole 18 (IN) and the closing extra hole (EXTRA). In normal mode the totals are
     * running sums; for example, nine front holes summing to 42 give an OUT row of 42. In
     * half-score mode the front, back and first extras totals are assigned from the stored
     * half-score record on each row, so the record's value replaces any sum.
     */
    private fun showScoreCardDb(scoreCardDb: ScoreCardCursor) {
        var totalScoreOut = 0
        var totalScoreIn = 0
        var totalScoreExtra = 0
        var isEmpty: Boolean
        scoreCardDb.moveToFirst()
        val dataCard = ArrayList<ItemScoreCardModel>()
        while (scoreCardDb.isAfterLast == false) {
            val itemOut = ItemScoreCardModel()
            // Gets a label only on a closing hole. Otherwise its number stays null and it is
            // dropped below.
            val itemTotal = ItemScoreCardModel()
            itemOut.par = scoreCardDb.par
            if (YgoSettings.isHalfScoreMode(GolfApplication.getContext())) {
                val halfScoreObjs = DB.getHalfScoreByRoundAndPlayerId(scoreCardDb.roundId, DB.owner.id)
                if (halfScoreObjs.size > 0) for (scoreObj in halfScoreObjs) {
                    scoreObj.totalShot
                }
            }
            // Regular holes split into 1–9 (front) and 10–18 (back). A regular hole outside both
            // ranges still gets a row but adds to no subtotal.
            if (!scoreCardDb.isExtra) {
                if (scoreCardDb.holeNumber in 1..9) {
                    if (YgoSettings.isHalfScoreMode(GolfApplication.getContext())) {
                        val halfScoreObj = DB.getHalfScore(scoreCardDb.roundId, "1-9", DB.owner.id)
                        totalScoreOut = halfScoreObj.totalShot.toInt()
                    } else {
                        totalScoreOut += scoreCardDb.holeScore
                    }
                    if (scoreCardDb.holeNumber == 9) {
                        itemTotal.number = textOut
                        itemTotal.value = totalScoreOut
                    }
                } else if (scoreCardDb.holeNumber in 10..18) {
                    if (YgoSettings.isHalfScoreMode(GolfApplication.getContext())) {
                        val halfScoreObj = DB.getHalfScore(scoreCardDb.roundId, "10-18", DB.owner.id)
                        totalScoreIn = halfScoreObj.totalShot.toInt()
                    } else {
                        totalScoreIn += scoreCardDb.holeScore
                    }
                    if (scoreCardDb.holeNumber == 18) {
                        itemTotal.number = textIn
                        itemTotal.value = totalScoreIn
                    }
                }
                itemOut.number = scoreCardDb.holeNumber.toString()
                itemOut.value = scoreCardDb.holeScore
            } else if (scoreCardDb.holeNumber in 0..9) {
                itemOut.number = (scoreCardDb.holeNumber + 18).toString()
                if (YgoSettings.isHalfScoreMode(GolfApplication.getContext())) {
                    val halfScoreObj = DB.getHalfScoreExtra(scoreCardDb.roundId, true, DB.owner.id)
                    totalScoreExtra = halfScoreObj.totalShot.toInt()
                } else {
                    totalScoreExtra += scoreCardDb.holeScore
                }
                if (scoreCardDb.holeNumber == 9) {
                    itemTotal.number = textExtra
                    itemTotal.value = totalScoreExtra
                }
            } else if (scoreCardDb.holeNumber in 10..18) {
                totalScoreExtra += scoreCardDb.holeScore
                if (scoreCardDb.holeNumber == 18) {
                    itemTotal.number = textExtra
                    itemTotal.value = totalScoreExtra
                }
                itemOut.number = (scoreCardDb.holeNumber + 9).toString()
            }
            // Applied to every row, including the extra-hole branches, which do not set a value
            // themselves.
            itemOut.value = scoreCardDb.holeScore
            dataCard.add(itemOut)
            // True when no subtotal label was assigned, so only OUT, IN or EXTRA rows are
            // appended.
            isEmpty = if (itemTotal.number != null) {
                itemTotal.number!!.isEmpty()
            } else {
                true
            }
            if (!isEmpty) dataCard.add(itemTotal)
            scoreCardDb.moveToNext()
        }
        adapterRcScoreCard.set(UploadScoreCardAdapter(dataCard))
        // Sums the three subtotals; for example, OUT 42 + IN 45 + EXTRA 0 shows "87". A sum of
        // zero shows " - " with surrounding spaces.
        textTotalScoreField.set(if (totalScoreIn + totalScoreOut + totalScoreExtra == 0) " - " else (totalScoreIn + totalScoreOut + totalScoreExtra).toString())
    }

    /**
     * Picks the list height from the row count in bands. 0–10 rows give 65 dp, 11–19 give 130 dp
     * and 20–29 give 195 dp, converted to pixels. Any other count, including a negative one or 30
     * and above, gives 0. An 18-row card therefore gets 130 dp.
     */
    private fun changeHeight(count: Int): Int {
        var height = 0
        if (count >= 0 && count < 11) {
            height = ConvertUtils.convertDpToPx(GolfApplication.getContext(), heightRecycler)
        } else if (count in 11..19) {
            height = ConvertUtils.convertDpToPx(GolfApplication.getContext(), heightRecycler * 2)
        } else if (count in 20..29) {
            height = ConvertUtils.convertDpToPx(GolfApplication.getContext(), heightRecycler * 3)
        } else {
            height = ConvertUtils.convertDpToPx(GolfApplication.getContext(), 0)
        }
        return height
    }

    /**
     * The statistics call returns its result object directly. Status is detected by comparing its
     * error message with the localized string resources. A best score of "0" is shown as "-". An
     * invalid-token or network message raises a toast, and any other message leaves the field
     * unchanged.
     */
    private fun getScoreFromAPI(courseId: String) {
        if (roundType < 1) {
            textBestScoreField.set("-")
            return
        }

        val hApi = HistoryStatisticsYourGolfAPI(GolfApplication.getContext())
        val authToken = Distance.getAuthTokenLogin(GolfApplication.getContext())

        val rsObj: ObHistoryStaticYourGolfAPI = hApi.getStatisticUploadFinish(authToken, null, null, courseId, false, null, null, roundType.toString())
        if (rsObj.getmErrorMsg() == GolfApplication.getContext().getResources().getString(R.string.success)) {

            if (rsObj.getsBestScore() != "0") {
                textBestScoreField.set(rsObj.getsBestScore())
            } else {
                textBestScoreField.set("-")
            }
        } else if (rsObj.getmErrorMsg() == GolfApplication.getContext().getResources().getString(R.string.The_authentication_token_is_invalid)) {
            Utils.ToastString(GolfApplication.getContext(), R.string.The_authentication_token_is_invalid)
        } else if (rsObj.getmErrorMsg() == GolfApplication.getContext().getResources().getString(R.string.network_erro_or_not_connet)) {
            Utils.ToastString(GolfApplication.getContext(), R.string.network_erro_or_not_connet)
        }
    }

    /**
     * On success the average is shown through getFormatTextBySize with sizes 35 and 25, unless the
     * server returned "0" or the text "null", which both show "-". Any exception is logged and
     * recorded in Crashlytics, leaving the "-" placeholder set by onReady.
     */
    private fun getGNAvg(courseId: String) {
        val hAnalysisAvg = HistoryStatisticsAnalysisAvgAPI(GolfApplication.getContext())
        val rsObj: ObHistoryAnalysisAvgAPI = hAnalysisAvg.sendRequireStatisticsHistory(courseId)

        try {
            if (rsObj.getmErrorMsg() == GolfApplication.getContext().getResources().getString(R.string.success)) {
                // show score
                if (rsObj.getsAvgGnUser() != "0" && !rsObj.getsAvgGnUser().equals("null", ignoreCase = true)) {
                    val formatString = Utils.getFormatTextBySize(rsObj.getsAvgGnUser(), GolfApplication.getContext(), 35, 25)
                    YgoLog.d("formatString = $formatString")
                    textAvgScoreField.set(formatString)
                } else {
                    YgoLog.d("formatString = empty")
                    textAvgScoreField.set("-")
                }
            } else if (rsObj.toString() == GolfApplication.getContext().getResources().getString(R.string.The_authentication_token_is_invalid)) {
                Utils.ToastString(GolfApplication.getContext(), R.string.The_authentication_token_is_invalid)
            } else if (rsObj.toString() == GolfApplication.getContext().getResources().getString(R.string.network_erro_or_not_connet)) {
                Utils.ToastString(GolfApplication.getContext(), R.string.network_erro_or_not_connet)
            }
        } catch (e: Exception) {
            YgoLog.e("Exception " +e.localizedMessage)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    //send memo
    private inner class UpdateMemoToServer : AsyncTask<Int, Void, UPLOAD_STATUS_CODE>() {
        /**
         * Runs on the main thread before the upload: it hides the keyboard, shows progress and
         * disables the button so the memo cannot be sent twice while in flight.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            // HIDE KEYBOARD
            RxBus.publish(BusMessage.HideKeyBoard())
            RxBus.publish(BusMessage.ShowProgressBar(true))
            RxBus.publish(BusMessage.EnableButton(false))
        }

        /**
         * Sends the current edtMemo text for the round's server id. The vararg parameters are not
         * read.
         */
        override fun doInBackground(vararg params: Int?): UPLOAD_STATUS_CODE {
            val mPutScoreCardAPI = PutScoreCardAPI(GolfApplication.getContext())
            return mPutScoreCardAPI.updateRoundMemo(roundDB.yourGolfId, edtMemo.get())
        }

        /**
         * Maps each status to a message, and any status not listed falls to the network-error
         * text. Only on success is textMemoTemp updated to the sent text. The button is re-enabled
         * and progress hidden on every outcome.
         */
        override fun onPostExecute(status: UPLOAD_STATUS_CODE) {
            super.onPostExecute(status)
            when (status) {
                UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS -> {
                    notifyMessage(R.string.success)
                    textMemoTemp.set(edtMemo.get().toString())
                }

                UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN -> notifyMessage(R.string.yourgolf_account_auth_token_key)
                UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND -> notifyMessage(R.string.yourgolf_round_id_not_found)
                UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION -> notifyMessage(R.string.yourgolf_round_id_dont_permission)
                UPLOAD_STATUS_CODE.YOURGOLF_ERROR -> notifyMessage(R.string.status_send_error)
                else -> notifyMessage(R.string.network_erro_or_not_connet)
            }
            RxBus.publish(BusMessage.EnableButton(true))
            RxBus.publish(BusMessage.ShowProgressBar(false))
        }
    }

    /**
     * A fresh task is created on every call, because an AsyncTask instance can be executed only
     * once.
     */
    fun saveMemo() {
        UpdateMemoToServer().execute()
    }

    /**
     * Resolves the resource id to text and shows it through the shared toast. The String overload
     * sets the long duration each time, since the toast was created short.
     */
    fun notifyMessage(msgId: Int) {
        val mMessage = GolfApplication.getContext().getResources().getString(msgId)
        notifyMessage(mMessage)
    }

    fun notifyMessage(message: String) {
        mToast.setText(message)
        mToast.duration = Toast.LENGTH_LONG
        mToast.show()
    }


    /**
     * Sends the tracking event first, then computes the server code as the selected ordinal plus
     * one, or 0 with nothing selected. The server is called only when that code differs from the
     * round's stored category. On success the local round is updated and the top screen is
     * requested. On error the error name is shown and the dialog stays open. An unchanged category
     * navigates at once.
     */
    fun saveCategory() {
        checkSendRepro()
        val category: Int = categorySelected?.ordinal?.plus(1) ?: 0
        if (roundDB.category != category) {
            val authToken = Distance.getAuthTokenLogin(GolfApplication.getContext())

            mService!!.updateCategory(GolfApplication.getContext(), roundDB.yourGolfId, authToken, category, object : ServiceListener<Void> {
                override fun onPreExecute() {
                    RxBus.publish(BusMessage.ShowProgressBar(true))
                }

                override fun onPostExecute(result: Void?) {
                    RxBus.publish(BusMessage.ShowProgressBar(false))
                    notifyMessage(R.string.success)
                    DB.updateRoundCategory(roundDB.id, category)
                    RxBus.publish(BusMessage.StartGolfTopAct())
                }

                override fun onError(errorServer: ErrorServer) {
                    RxBus.publish(BusMessage.ShowProgressBar(false))
                    notifyMessage(errorServer.name)
                }
            })
        } else {
            RxBus.publish(BusMessage.StartGolfTopAct())
        }
    }

    /**
     * Called with the round's server id. With no error status, the memo is copied into both memo
     * fields only when it is non-empty and not the text "null"; then the server category and the
     * new-record flag are applied. On an error status or any exception, the locally stored
     * category is shown instead, and the new-record image stays hidden.
     */
    fun getMemo(roundID: String) {
        val params: MutableMap<String, String> = HashMap()
        val auth = Distance.getAuthTokenLogin(GolfApplication.getContext())
        params["auth_token"] = auth
        params["PARAM_ID"] = roundID
        val load = GetScoreCardApi(params)
        try {
            val scoreCardObj = load.get()
            if (scoreCardObj.errorStatus == null) {
                if (!TextUtils.isEmpty(scoreCardObj.memo) && scoreCardObj.memo != null && scoreCardObj.memo != "null") {
                    edtMemo.set(scoreCardObj.memo)
                    textMemoTemp.set(scoreCardObj.memo)
                }
                val categoryServer = scoreCardObj.category
                showCategoryDefault(categoryServer)
                if (scoreCardObj.isNewRecord) {
                    imgNewRecordVisibility.set(View.VISIBLE)
                } else {
                    imgNewRecordVisibility.set(View.INVISIBLE)
                }
            } else {
                showCategoryDefault(roundDB.category)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showCategoryDefault(roundDB.category)
        }
    }

    /**
     * Maps stored codes to the UI: 0 clears every category, 1–4 select one and any other value
     * changes nothing. selectedCategory toggles, so this selects only while that category's tag is
     * still 0, as it is after init.
     */
    private fun showCategoryDefault(category: Int) {
        when (category) {
            0 -> resetCategorySelected()
            1 -> selectedCategory(CategoryType.EARNEST)
            2 -> selectedCategory(CategoryType.ENJOY)
            3 -> selectedCategory(CategoryType.BUSINESS)
            4 -> selectedCategory(CategoryType.PRACTICE)
            else -> {}
        }
    }

    /**
     * Clears all four visual groups and the selection together, so the tags and categorySelected
     * stay consistent.
     */
    private fun resetCategorySelected() {
        categoryEarnestUnSelected()
        categoryEnjoyUnseleted()
        categoryBusinessUnselected()
        categoryPracticeUnSelected()
        categorySelected = null
    }

    /**
     * Each selected/unselected pair sets the icon, text colour and tag together. The tag must
     * change with the icon because selectedCategory reads only the tag.
     */
    private fun categoryEarnestSelected() {
        drawableEarnest.set(Utils.getDrawable(R.drawable.ic_earnest_dialog_upload_score_on))
        colorTextEarnest.set(Utils.getColor(R.color.menu_golf_top))
        tagShowEarnest.set(1)
    }

    private fun categoryEarnestUnSelected() {
        drawableEarnest.set(Utils.getDrawable(R.drawable.ic_earnest_dialog_score_upload_off))
        colorTextEarnest.set(Utils.getColor(R.color.gray))
        tagShowEarnest.set(0)
    }

    private fun categoryEnjoySelected() {
        drawableEnjoy.set(Utils.getDrawable(R.drawable.ic_enjoy_dialog_upload_score_on))
        colorTextEnjoy.set(Utils.getColor(R.color.menu_golf_top))
        tagShowEnjoy.set(1)
    }

    private fun categoryEnjoyUnseleted() {
        drawableEnjoy.set(Utils.getDrawable(R.drawable.ic_enjoy_dialog_upload_score_off))
        colorTextEnjoy.set(Utils.getColor(R.color.gray))
        tagShowEnjoy.set(0)
    }

    private fun categoryBusinessSelected() {
        drawableBusiness.set(Utils.getDrawable(R.drawable.ic_business_dialog_upload_score_on))
        colorTextBusiness.set(Utils.getColor(R.color.menu_golf_top))
        tagShowBusiness.set(1)
    }

    private fun categoryBusinessUnselected() {
        drawableBusiness.set(Utils.getDrawable(R.drawable.ic_business_dialog_upload_score_off))
        colorTextBusiness.set(Utils.getColor(R.color.gray))
        tagShowBusiness.set(0)
    }

    private fun categoryPracticeSelected() {
        drawablePractice.set(Utils.getDrawable(R.drawable.ic_practice_dialog_upload_score_on))
        colorTextPractice.set(Utils.getColor(R.color.menu_golf_top))
        tagShowPractice.set(1)
    }

    private fun categoryPracticeUnSelected() {
        drawablePractice.set(Utils.getDrawable(R.drawable.ic_practice_dialog_upload_score_off))
        colorTextPractice.set(Utils.getColor(R.color.gray))
        tagShowPractice.set(0)
    }

    /**
     * Works as a single-choice toggle. Tapping an unselected category selects it and clears the
     * other three, while tapping the selected one clears only it and leaves nothing chosen. The
     * final branch handles PRACTICE and any other type value.
     */
    fun selectedCategory(type: CategoryType) {
        when (type) {
            CategoryType.EARNEST -> {
                if (tagShowEarnest.get() != null && tagShowEarnest.get() == 0) {
                    categoryEarnestSelected()
                    categoryEnjoyUnseleted()
                    categoryBusinessUnselected()
                    categoryPracticeUnSelected()
                    categorySelected = CategoryType.EARNEST
                } else {
                    categoryEarnestUnSelected()
                    categorySelected = null
                }
            }

            CategoryType.ENJOY -> {
                if (tagShowEnjoy.get() != null && tagShowEnjoy.get() == 0) {
                    categoryEarnestUnSelected()
                    categoryEnjoySelected()
                    categoryBusinessUnselected()
                    categoryPracticeUnSelected()
                    categorySelected = CategoryType.ENJOY
                } else {
                    categoryEnjoyUnseleted()
                    categorySelected = null
                }
            }

            CategoryType.BUSINESS -> {
                if (tagShowBusiness.get() != null && tagShowBusiness.get() == 0) {
                    categoryEarnestUnSelected()
                    categoryEnjoyUnseleted()
                    categoryBusinessSelected()
                    categoryPracticeUnSelected()
                    categorySelected = CategoryType.BUSINESS
                } else {
                    categoryBusinessUnselected()
                    categorySelected = null
                }
            }

            else -> {
                if (tagShowPractice.get() != null && tagShowPractice.get() == 0) {
                    categoryEarnestUnSelected()
                    categoryEnjoyUnseleted()
                    categoryBusinessUnselected()
                    categoryPracticeSelected()
                    categorySelected = CategoryType.PRACTICE
                } else {
                    categoryPracticeUnSelected()
                    categorySelected = null
                }
            }
        }
    }

    /**
     * Sends one tracking event named for the current selection, and nothing when no category is
     * selected.
     */
    fun checkSendRepro() {
        categorySelected?.let {
            when (it) {
                CategoryType.EARNEST -> Repro.track("Tap_ScoreUpload_Earnest")
                CategoryType.ENJOY -> Repro.track("Tap_ScoreUpload_Enjoy")
                CategoryType.BUSINESS -> Repro.track("Tap_ScoreUpload_Business")
                CategoryType.PRACTICE -> Repro.track("Tap_ScoreUpload_PracticeLesson")
                else -> {}
            }
        }
    }
}
