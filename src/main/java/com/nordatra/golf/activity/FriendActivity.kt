/*
 * Shows one friend's details and a paged list of that friend's rounds, and lets the user edit the
 * friend or open a round's detail. onCreate runs initView, parseData and then initListView;
 * parseData fills the lateinit playerObj from the launching Intent, and both history loading and
 * the edit button read it. Editing starts a child screen for a result, and onActivityResult copies
 * the returned fields into the views and playerObj and then reloads the history. Tapping a round
 * fetches its scorecard on a worker thread and, if it has a course, opens the history detail
 * screen. currentPage and isEditFriend are shared between the callbacks.
 */
package com.nordatra.golf.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.nordatra.BaseConfig.BaseActivity
import com.nordatra.golf.Constant
import com.nordatra.golf.R
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew
import com.nordatra.golf.activity.profile.util.ProfileUtils
import com.nordatra.golf.adapter.FriendHistoryAdapter
import com.nordatra.golf.adapter.ListObject
import com.nordatra.golf.common.Distance
import com.nordatra.golf.databinding.FriendActivityBinding
import com.nordatra.golf.domain.HistoryObj
import com.nordatra.golf.domain.ListRounds
import com.nordatra.golf.domain.PlayerObj
import com.nordatra.golf.domain.Round
import com.nordatra.golf.domain.RoundScoreCard
import com.nordatra.golf.listener.ServiceListener
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.web.GetScoreCardApi
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FriendActivity : BaseActivity(), FriendHistoryAdapter.Listener {
    /**
     * One-based page number sent to the history request; onLoadMore increments it and nothing
     * resets it, so a reload after an edit asks for the latest page reached.
     */
    private var currentPage = 1
    private lateinit var playerObj: PlayerObj

    companion object {
        /**
         * Request code for the edit screen; onActivityResult compares requestCode against it
         * before copying the returned player fields.
         */
        var REQUEST_CODE_EDIT_FRIEND = 1
    }

    private lateinit var binding: FriendActivityBinding
    /**
     * Read from the launching Intent and passed unchanged to the edit screen.
     */
    private var fromSetting = false
    /**
     * Set as soon as Edit is tapped, even if that edit is cancelled; onBackPressed then returns
     * RESULT_OK to the caller.
     */
    private var isEditFriend = false
    private lateinit var mFriendListAdapter: FriendHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FriendActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Must run before initListView, because loadHistoryPlayer reads playerObj.idServer and an
        // unset lateinit would throw.
        parseData()
        initListView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch depends on resultCode first; a child result of 1001 closes this screen
        // through onBackPressed, so isEditFriend is still reported.
        when (resultCode) {
            RESULT_OK -> {
                if (requestCode == REQUEST_CODE_EDIT_FRIEND) {
                    binding.apply {
                        friendName.setText(data?.getStringExtra("player_name"))
                        friendMail.setText(data?.getStringExtra("player_email"))
                        friendHDCP.setText(data?.getStringExtra("player_hdcp"))
                    }
                    // Keeps playerObj in step with the views, so a later Edit tap sends the
                    // updated player.
                    playerObj.name = data?.getStringExtra("player_name")
                    playerObj.email = data?.getStringExtra("player_email")
                    playerObj.playerHdcp = data?.getStringExtra("player_hdcp")
                    binding.apply {
                        ProfileUtils.displayAvatar(
                            iconFriend,
                            playerObj.avatar_path,
                            playerObj.nickName,
                            playerObj.lastName,
                            playerObj.firstName,
                            playerObj.name,
                            playerObj.gender,
                            playerObj.ownner_flag == 1L
                        )
                    }
                }
                // Any RESULT_OK reloads the history with the current page, whatever the request
                // code.
                loadHistoryPlayer()
            }
            1001 -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        if (isEditFriend) setResult(RESULT_OK)
        finish()
    }

    private fun initView() {
        binding.topMenuLayout.textTopRight.text = getString(R.string.edit)
        binding.topMenuLayout.textTopRight.visibility = View.VISIBLE
        binding.topMenuLayout.textTopRight.setOnClickListener {
            isEditFriend = true
            val playerRegisterIntent = Intent(this, UpdatePlayerAtc_St2::class.java)
            playerRegisterIntent.putExtra("player_selected", playerObj)
            playerRegisterIntent.putExtra("fromSetting", fromSetting)
            startActivityForResult(playerRegisterIntent, REQUEST_CODE_EDIT_FRIEND)
        }
        // The header back action goes through onBackPressed, so it sets the same result as the
        // system back key.
        setHeader(getString(R.string.friend_info), { onBackPressed() }, false)
    }

    @Suppress("DEPRECATION")
    private fun parseData() {
        // The cast throws if the "player_selected" extra is missing or is not a PlayerObj.
        playerObj = intent.getSerializableExtra("player_selected") as PlayerObj
        fromSetting = intent.getBooleanExtra("fromSetting", false)
        // set player selected
        if (playerObj.name.isNotEmpty()) if (playerObj.name != "null") binding.friendName.setText(
            playerObj.name
        )
        if (playerObj.email.isNotEmpty()) if (playerObj.email != "null") binding.friendMail.setText(
            playerObj.email
        )
        if (playerObj.playerHdcp.isNotEmpty()) if (playerObj.playerHdcp != "null") binding.friendHDCP.setText(
            playerObj.playerHdcp
        )
        binding.apply {
            ProfileUtils.displayAvatar(
                iconFriend,
                playerObj.avatar_path,
                playerObj.nickName,
                playerObj.lastName,
                playerObj.firstName,
                playerObj.name,
                playerObj.gender,
                playerObj.ownner_flag == 1L
            )
        }
        // With no realUser, the profile button is removed, and the logo is made INVISIBLE so it
        // still takes its layout space.
        if (playerObj.realUser.isEmpty()) binding.btnGotoFriendProfile.visibility = View.GONE
        if (playerObj.realUser.isEmpty()) binding.logo.visibility = View.INVISIBLE
        else binding.logo.visibility = View.VISIBLE

        binding.btnGotoFriendProfile.setOnClickListener {
            // The web profile address is Constant.URL_GOLF followed by "/profile/" and the
            // realUser value, opened with ACTION_VIEW.
            val urlGolfPage = Constant.URL_GOLF + "/profile/" + playerObj.realUser

            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(urlGolfPage)
            startActivity(browserIntent)
        }
    }

    private fun initListView() {
        mFriendListAdapter = FriendHistoryAdapter(this, this)
        binding.apply {
            recyclerViewFriendList.layoutManager = LinearLayoutManager(this@FriendActivity)
            recyclerViewFriendList.adapter = mFriendListAdapter
        }
        loadHistoryPlayer()
    }

    override fun onItemClick(round: Round) {
        // This spinner is hidden later, either in openHistoryDetail or in the empty-round branch.
        binding.prgLoading.visibility = View.VISIBLE
        val roundId = round.id
        getAndCheckRoundInfo(roundId)
    }

    override fun onLoadMore() {
        currentPage++
        loadHistoryPlayer()
    }

    private fun getAndCheckRoundInfo(roundId: String) {
        // The scorecard call is blocking, so it runs on a new thread, and view changes are posted
        // back with runOnUiThread.
        Thread {
            val params = HashMap<String, String?>()
            val auth_token: String = Distance.getAuthTokenLogin(this)
            params["auth_token"] = auth_token
            params["PARAM_ID"] = roundId
            val api = GetScoreCardApi(params)
            var roundCard = RoundScoreCard()

            try {
                roundCard = api.get()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // When the request fails, the empty RoundScoreCard is kept with an error status,
                // and the check below then decides whether a round can be shown.
                roundCard.errorStatus = Constant.ErrorServer.ERROR_GENERAL
            }

            // A round opens only when the scorecard has a non-empty course_id; otherwise the user
            // gets the empty-round toast.
            if (roundCard != null && !TextUtils.isEmpty(roundCard.course_id)) {
                val roundHistory = HistoryObj.clone(roundCard)
                // The id of the tapped round replaces the id on the copied history object.
                roundHistory.id = roundId

                // This is still on the worker thread; openHistoryDetail posts the spinner change
                // to the UI thread itself.
                this.openHistoryDetail(roundHistory)
            } else {
                this.runOnUiThread {
                    binding.prgLoading.visibility = View.GONE
                    Toast.makeText(
                        this, getString(R.string.photo_score_empty_round), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }.start()
    }

    private fun openHistoryDetail(historyItem: HistoryObj?) {
        this.runOnUiThread { binding.prgLoading.visibility = View.GONE }

        if (historyItem != null) {
            val playHistoryDetail =
                Intent(
                    this,
                    HistoryDetailActNew::class.java,
                )
            playHistoryDetail.putExtra("round_id", historyItem.id)
            playHistoryDetail.putExtra("club_name", historyItem.clubName)
            playHistoryDetail.putExtra("round_type", historyItem.round_type)
            // An empty string is put instead of a missing course name, so the extra always exists.
            if (!TextUtils.isEmpty(historyItem.course_name)) {
                playHistoryDetail.putExtra("course_name", historyItem.course_name)
            } else {
                playHistoryDetail.putExtra("course_name", "")
            }
            YgoLog.i("Photo Detail", "click Round_id=" + historyItem.id)
            playHistoryDetail.putExtra("play_history", historyItem)
            playHistoryDetail.putExtra("has_extra", historyItem.hasExtra)
            startActivity(playHistoryDetail)
        }
    }

    private fun loadHistoryPlayer() {
        // Reads the auth token from default SharedPreferences, using "" when none is stored.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val key = this.resources.getString(R.string.yourgolf_account_auth_token_key)
        val authenToken = preferences.getString(key, "")

        // Requests 5 rounds per page; the footer check below uses the same size.
        service.getHistoryFriendRounds(
            this,
            playerObj.idServer,
            authenToken,
            currentPage,
            5,
            object : ServiceListener<ListRounds> {
                override fun onPreExecute() {
                    binding.prgLoading.visibility = View.VISIBLE
                }

                override fun onPostExecute(listRounds: ListRounds) {
                    val listPlayers = ArrayList<ListObject>()
                    for (round in listRounds.rounds) {
                        val rowObject = ListObject()
                        rowObject.itemRound = round
                        rowObject.viewTypeRound = FriendHistoryAdapter.VIEW_TYPE_ROUND.ITEM_LIST
                        listPlayers.add(rowObject)
                    }
                    // append a footer only when a full page of rounds was loaded
                    if (listRounds.rounds.isNotEmpty() && listRounds.rounds.size >= 5) {
                        // For example, 5 rounds give 5 item rows plus this footer, while 3 rounds
                        // give 3 rows and no footer.
                        val footer = ListObject()
                        footer.viewTypeRound = FriendHistoryAdapter.VIEW_TYPE_ROUND.FOOTER
                        listPlayers.add(footer)
                    }

                    mFriendListAdapter.setPLayerList(listPlayers)
                    binding.prgLoading.visibility = View.GONE
                }

                // On error the spinner is only hidden: nothing is shown to the user, and
                // currentPage stays advanced.
                override fun onError(errorServer: Constant.ErrorServer) {
                    binding.prgLoading.visibility = View.GONE
                }
            })
    }
}
