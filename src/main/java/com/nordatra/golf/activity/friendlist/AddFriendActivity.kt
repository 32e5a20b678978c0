/*
 * Shows the player's play-history list, paginated from the server, and lets the user pick at most
 * one player from it. Each resume clears the lists and fetches pages until a short page arrives,
 * then sorts and hands the result to the adapter. The spinner re-sorts the loaded list and the
 * search box filters it by name prefix. Done returns the pick with RESULT_OK and also stores it as
 * JSON in default preferences; back returns that stored list with RESULT_CANCELED.
 */
package com.nordatra.golf.activity.friendlist

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.nordatra.golf.R
import com.nordatra.golf.activity.GolfActivity
import com.nordatra.golf.adapter.HistoryFriendListAdapter
import com.nordatra.golf.databinding.AddFriendActivityBinding
import com.nordatra.golf.domain.PlayerObj
import com.nordatra.golf.utils.CleanUpUtil
import com.nordatra.golf.utils.NetworkUtils
import com.nordatra.golf.utils.SwipeRefreshHelper
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.view.CustomSpinner
import com.nordatra.golf.web.GetSelectPlayerHistoryAPI_St2
import com.nordatra.golf.web.NewPlayerUploadAPI_St2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

/**
 * Acts as the pull-to-refresh callback, so a swipe runs onStartRefresh and repeats the same full
 * reload that onResume does.
 */
class AddFriendActivity : GolfActivity(), SwipeRefreshHelper.OnStartRefreshCallback {

    private var mFriendListAdapter: HistoryFriendListAdapter? = null
    private var swipeRefreshLayout: SwipeLayoutExtend? = null
    private var preferences: SharedPreferences? = null
    private var swipeRefreshHelper: SwipeRefreshHelper? = null
    private var TAG = "AddFriendActivity"

    /**
     * Holds what the list shows when no search text is entered: a copy of listFriend in its
     * current sort order, rebuilt after loading and after each sort change.
     */
    private val listAll = ArrayList<PlayerObj>()
    /**
     * Collects every player from all loaded pages, and is the list that sorting and search work
     * on.
     */
    private val listFriend = ArrayList<PlayerObj>()
    /**
     * Holds the current selection, which has zero or one entry because each check clears it first.
     * It is replaced by the caller's "player_selected" extra when one is passed in.
     */
    private var listSelected: ArrayList<PlayerObj> = ArrayList()

    /**
     * Next page to request. It starts at 1 and only grows while full pages keep coming back.
     */
    private var pageIndex = 1

    lateinit var binding: AddFriendActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddFriendActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Reloads on every resume, so coming back to this screen always shows fresh server data.
     */
    override fun onResume() {
        super.onResume()
        swipeRefreshLayout?.isEnabled = true
        reloadData()
    }

    /**
     * Disables the swipe and stops any running refresh indicator before pausing, so no refresh
     * starts while the screen is hidden.
     */
    override fun onPause() {
        swipeRefreshLayout?.isEnabled = false
        if (swipeRefreshHelper != null) {
            swipeRefreshHelper?.onPause()
        }
        super.onPause()
    }

    /**
     * Resets paging and both lists before the first request, because the callback only appends and
     * would otherwise duplicate players.
     */
    private fun reloadData() {
        YgoLog.e(TAG, "reloadData friend list and request")
        pageIndex = 1
        listAll.clear()
        listFriend.clear()
        loadHistoryPlayer()
    }

    override fun onDestroy() {
        swipeRefreshHelper = null
        CleanUpUtil.cleanupView(this.findViewById(R.id.player_history_st2))
        super.onDestroy()
        System.gc()
    }

    /**
     * Returns the selection last saved by Done, read from preferences, not the in-memory
     * listSelected. It comes back as an empty list if nothing was saved.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val listSelected: Serializable = getArrayList("list_selected")
        intent.putExtra("player_selected", listSelected)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    fun initView() {

        val doneButtonText = getString(R.string.done_friend)
        binding.topMenuLayout.textTopRight.visibility = View.VISIBLE
        binding.topMenuLayout.textTopRight.text = doneButtonText
        // Saves the selection before finishing, so a later back press on this screen can return
        // the same list.
        binding.topMenuLayout.textTopRight.setOnClickListener { view ->
            saveArrayList(listSelected, "list_selected")
            val intent = Intent()
            intent.putExtra("player_selected", listSelected)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        val title = getString(R.string.sort_by_friend)
        setHeader(title, { onBackPressed() }, false)

        binding.mEdtSearch.addTextChangedListener(textWatcher)

        swipeRefreshLayout = binding.pullToRefreshFriendlist

        swipeRefreshHelper = SwipeRefreshHelper(
                swipeRefreshLayout as SwipeRefreshLayout?,
                this as SwipeRefreshHelper.OnStartRefreshCallback
        )

        binding.recyclerViewHistoryName.setIndexBarTextColor(R.color.black)
        binding.recyclerViewHistoryName.setIndexBarTransparentValue(0f)
        binding.recyclerViewHistoryName.setLayoutManager(LinearLayoutManager(this))
        mFriendListAdapter =
                HistoryFriendListAdapter(object : HistoryFriendListAdapter.Listener {
                    // Gives single selection: checking a player replaces the whole selection, and
                    // unchecking clears it. The adapter gets the updated list each time.
                    override fun setOnCheckedChangeListener(player: PlayerObj, mchecked: Boolean) {
                        if (mchecked) {
                            listSelected.clear()
                            listSelected.add(player)
                            mFriendListAdapter!!.setListSelected(listSelected)
                        } else {
                            listSelected.clear()
                            mFriendListAdapter!!.setListSelected(listSelected)
                        }
                    }
                })
        binding.recyclerViewHistoryName.adapter = mFriendListAdapter

        // Takes the caller's selection so its player shows as checked once the list loads.
        if (intent.getSerializableExtra("player_selected") != null) {
            listSelected = intent.getSerializableExtra("player_selected") as ArrayList<PlayerObj>
            mFriendListAdapter!!.setListSelected(listSelected)
        }
        setupSpinner()
    }

    override fun onStartRefresh() {
        // With no network it only stops the refresh indicator, and the lists stay as they are.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (swipeRefreshHelper != null) {
                swipeRefreshHelper?.onPause()
            }
            return
        }
        mFriendListAdapter!!.setIsLoadFromSort(true)
        reloadData()
    }

    /**
     * Hiding the loader also ends the swipe indicator, so both stop together when a load finishes
     * or fails.
     */
    private fun showLoading(isVisible: Boolean) {
        binding.prgLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            if (swipeRefreshHelper != null) {
                swipeRefreshHelper?.onPause()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on any RESULT_OK, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            reloadData()
        }
    }

    private fun setupSpinner() {
        val sortFriendArray = resources.getStringArray(R.array.sort_friend_array)
        val adapter = object : ArrayAdapter<String>(this, R.layout.item_sort_friend_search, R.id.sort_text, sortFriendArray) {

            // Reuses convertView when present. It marks with the check image only the row at the
            // spinner's current selected position.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                var view = convertView
                if (view == null) {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_friend_search_drop_down, parent, false)
                }
                val tvTitle = view!!.findViewById<View>(R.id.sort_text) as TextView?
                tvTitle?.text = sortFriendArray[position]
                val tvSelected = view.findViewById<View>(R.id.sort_selected) as ImageView
                tvSelected.visibility = if (position == binding.spSortFriend.selectedItemPosition) View.VISIBLE else View.INVISIBLE
                return view
            }
        }
        binding.spSortFriend.adapter = adapter
        // Selects the alphabetical sort after a 200 ms delay. This selection fires onItemSelected,
        // which sorts and rebuilds listAll.
        Handler().postDelayed({
            binding.spSortFriend.setSelection(AddFriendActivity.SORT_MODE.ALPHABET.value)
        }, 200)
        binding.spSortFriend.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Sorts listFriend for the chosen position, then clears listAll and refills it from
            // the sorted list, so the default view follows the new order. It then scrolls back to
            // the top.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                sortList(position)
                if (listAll.isNotEmpty()) {
                    listAll.clear()
                }
                addAllData()
                mFriendListAdapter!!.setListSelected(listSelected)
                mFriendListAdapter!!.setIsLoadFromSort(true)
                mFriendListAdapter!!.notifyDataSetChanged()
                binding.recyclerViewHistoryName.scrollToPosition(0)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                /*Do nothing*/
            }
        }
        binding.spSortFriend.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            // Marks the title and arrow in the closed spinner view as selected while the drop-down
            // is open, and onSpinnerClosed clears them.
            override fun onSpinnerOpened(spinner: Spinner) {
                val view = spinner.selectedView
                val tvTitle = view.findViewById<View>(R.id.sort_text) as TextView
                tvTitle.isSelected = true
                val ivArrow = view.findViewById<View>(R.id.arrow) as ImageView
                ivArrow.isSelected = true
            }
            override fun onSpinnerClosed(spinner: Spinner) {
                val view = spinner.selectedView
                val tvTitle = view.findViewById<View>(R.id.sort_text) as TextView
                tvTitle.isSelected = false
                val ivArrow = view.findViewById<View>(R.id.arrow) as ImageView
                ivArrow.isSelected = false
            }
        })
    }

    /**
     * Each value matches a spinner position, because sortList compares the selected position to
     * these values.
     */
    enum class SORT_MODE(val value: Int) {
        ALPHABET(0), RECENT_ROUND(1), ROUND_TIME(2)
    }

    /**
     * Alphabet sorts by name in ascending order, with null names first as Kotlin's sortBy does.
     * Recent round and round time sort in descending order, newest or largest first. Positions
     * that match no mode leave the order unchanged.
     */
    private fun sortList(value: Int) {
        if (value == AddFriendActivity.SORT_MODE.ALPHABET.value) {
            if (listFriend.size > 1) {
                listFriend.sortBy { it.name }
            }
            setVisibilityScrollBar(true)
        } else if (value == AddFriendActivity.SORT_MODE.RECENT_ROUND.value) {
            if (listFriend.size > 1) {
                listFriend.sortByDescending { it.recentRound }
            }
            setVisibilityScrollBar(false)
        } else if (value == AddFriendActivity.SORT_MODE.ROUND_TIME.value) {
            if (listFriend.size > 1) {
                listFriend.sortByDescending { it.roundTime }
            }
            setVisibilityScrollBar(false)
        }
    }

    /**
     * Each call fetches one page of PAGE_SIZE players at pageIndex. The callback calls this again
     * for the next page, so the requests run one after another.
     */
    private fun loadHistoryPlayer() {
        val task = GetSelectPlayerHistoryAPI_St2(
                this,
                false
        )
        task.setCallback(getCallback())
        task.execute(pageIndex, PAGE_SIZE)
        showLoading(true)
    }

    private fun getCallback(): NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>> {
        return NewPlayerUploadAPI_St2.TaskResultCallback { result, message ->
            if (result != null) {
                // Appends the page and replaces any selected entry that has the same idServer with
                // the freshly loaded object, so the selection holds the current data for that
                // player.
                for (player in result) {
                    listFriend.add(player)
                    for (i in listSelected.indices) {
                        if (listSelected[i].idServer == player.idServer) {
                            listSelected[i] = player
                        }
                    }
                }
                // A full page means more may follow, so request the next one
                if (result.size >= PAGE_SIZE) {
                    pageIndex += 1
                    loadHistoryPlayer()
                } else {
                    // Only after the last page is the list sorted by the spinner's current mode,
                    // copied into listAll, and given to the adapter.
                    sortList(binding.spSortFriend.selectedItemPosition)
                    addAllData()
                    mFriendListAdapter!!.setPLayerList(listAll)
                    mFriendListAdapter!!.setListSelected(listSelected)
                    showLoading(false)
                    if (swipeRefreshHelper != null) {
                        swipeRefreshHelper?.onPause()
                    }
                }
            } else {
                showLoading(false)
                if (swipeRefreshHelper != null) {
                    swipeRefreshHelper?.onPause()
                }
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(arg0: Editable) {
        }
        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
        }
        // Matches a name's leading characters, ignoring case, against the search text. For
        // example, "jo" keeps "John" and "JOANNA" but not "Ajo", and it skips names shorter than
        // the text. The search runs on listFriend, so results follow the current sort.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val strSearch = binding.mEdtSearch!!.text.toString()
            val lengthSearch = strSearch.length
            if (lengthSearch > 0) {
                val listNewData = ArrayList<PlayerObj>()
                for (player in listFriend) {
                    if (lengthSearch <= player.name!!.length) {
                        val tmp = player.name!!.substring(0, lengthSearch)
                        if (strSearch.equals(tmp, ignoreCase = true)) {
                            listNewData.add(player)
                        }
                    }
                }
                if (listSelected.size == 1) {
                    for (playerListNewData in listNewData){
                        mFriendListAdapter!!.setIsLoadFromSort(true)
                    }
                }
                mFriendListAdapter!!.setPLayerList(listNewData)
            } else {
                mFriendListAdapter!!.setPLayerList(listAll)
                mFriendListAdapter!!.setListSelected(listSelected)
                mFriendListAdapter!!.setIsLoadFromSort(true)
                binding.recyclerViewHistoryName.scrollToPosition(0)
            }
        }
    }

    /**
     * Appends to listAll without clearing it, so callers clear listAll first to avoid duplicates.
     */
    private fun addAllData() {
        if (listFriend.isNotEmpty()) {
            listAll.addAll(listFriend)
        }
    }

    private fun setVisibilityScrollBar(active: Boolean) {
        binding.recyclerViewHistoryName.setIndexBarVisibility(false)
        binding.recyclerViewHistoryName.invalidate()
    }

    /**
     * Stores the list as Gson JSON under the key in default preferences. The write uses apply, so
     * it finishes in the background.
     */
    fun saveArrayList(list: ArrayList<PlayerObj>, key: String) {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = defaultSharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    /**
     * Parses the JSON stored under the key back into a list. A missing or empty value gives a new
     * empty list.
     */
    fun getArrayList(key: String): ArrayList<PlayerObj> {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json = defaultSharedPreferences.getString(key, null)
        val type = object : TypeToken<ArrayList<PlayerObj>>() {}.type
        return if (json != null && json != "") {
            gson.fromJson(json, type)
        } else ArrayList()
    }

    companion object {
        var REQUEST_CODE_ADD_FRIEND = 1
        /**
         * Sets the number of players per request. A page shorter than this ends the paging.
         */
        var PAGE_SIZE = 50
    }
}
