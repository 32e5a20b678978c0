/*
 * Shows the user's friend list in one of two modes, chosen by the "fromSetting" intent extra. In
 * settings mode it lists pending friend requests above the friends and opens add or confirm
 * screens. Otherwise the user picks up to three companions and returns them as the result. Each
 * reload bumps loadGeneration, clears the lists, and fetches requests (settings mode only) and
 * then paged friend history. Callbacks drop their result if a newer reload has started. The final
 * page is sorted by the spinner mode and merged into listAll, which feeds the adapter, while
 * listSelected is kept in step with both adapters.
 */
package com.nordatra.golf.activity.friendlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import com.nordatra.golf.activity.AddNewPlayer_St2
import com.nordatra.golf.activity.FriendActivity
import com.nordatra.golf.activity.FriendConfirmActivity
import com.nordatra.golf.activity.GolfActivity
import com.nordatra.golf.adapter.FriendListAdapter
import com.nordatra.golf.adapter.FriendSelectedAdapter
import com.nordatra.golf.databinding.SelectFriendActivityBinding
import com.nordatra.golf.domain.PlayerObj
import com.nordatra.golf.utils.CleanUpUtil
import com.nordatra.golf.utils.NetworkUtils
import com.nordatra.golf.utils.SwipeRefreshHelper
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.view.CustomSpinner
import com.nordatra.golf.web.GetFriendListRequestAPI
import com.nordatra.golf.web.GetSelectPlayerHistoryAPI_St2
import com.nordatra.golf.web.NewPlayerUploadAPI_St2

import java.io.Serializable

/**
 * Implements the swipe-refresh callback so a pull gesture calls onStartRefresh, which goes through
 * the same reloadData path as onResume.
 */
class SelectFriendActivity : GolfActivity(), SwipeRefreshHelper.OnStartRefreshCallback {

    lateinit var binding: SelectFriendActivityBinding

    //true: opened from settings
    private var fromSetting = false

    // Friend
    private lateinit var mFriendListAdapter: FriendListAdapter
    /**
     * Adapter for the horizontal strip of chosen companions, fed from listSelected.
     */
    private lateinit var mFriendSelectedAdapter: FriendSelectedAdapter
    private var swipeRefreshHelper: SwipeRefreshHelper? = null
    private var swipeRefreshLayout: SwipeLayoutExtend? = null
    private var TAG:String = "SelectFriendActivity"
    /**
     * Rows actually shown in the friend list: optional header rows plus requests and friends,
     * rebuilt by addAllData each time the data or sort changes.
     */
    private val listAll: ArrayList<PlayerObj> = ArrayList()
    /**
     * Pending friend requests, each flagged with setRequest(true) so onItemClick sends them to the
     * confirm screen.
     */
    private val listRequest: ArrayList<PlayerObj> = ArrayList()
    /**
     * Accumulates friends across all fetched pages, and is the only list that sorting and the
     * search filter look at.
     */
    private val listFriend: ArrayList<PlayerObj> = ArrayList()
    /**
     * Players picked in selection mode, matched by idServer rather than by identity and capped at
     * three when added through the checkbox. It can be replaced wholesale by the list passed in
     * through the "player_selected" extra.
     */
    private var listSelected: ArrayList<PlayerObj> = ArrayList()

    /**
     * 1-based page sent to the history API, advanced while full pages keep arriving.
     */
    private var pageIndex = 1
    /**
     * Incremented on every reload. Each callback captures the value at creation and ignores its
     * result if it no longer matches, so a slow response from an earlier reload cannot append into
     * freshly cleared lists.
     */
    private var loadGeneration = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectFriendActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The list is re-fetched on every resume, so returning from the add, confirm or friend
        // screens shows current data.
        swipeRefreshLayout?.isEnabled = true
        reloadData()
    }

    override fun onPause() {
        // Disables pull-to-refresh while the screen is hidden and calls the helper's onPause, the
        // same call used to end a refresh elsewhere.
        swipeRefreshLayout?.isEnabled = false
        swipeRefreshHelper?.onPause()
        super.onPause()
    }

    private fun reloadData() {
        YgoLog.e(TAG, "reloadData friend list and request")
        // Bump the generation before clearing, so any in-flight callback from the previous load
        // sees a mismatch and returns without touching the lists.
        loadGeneration++
        pageIndex = 1
        listAll.clear()
        listRequest.clear()
        listFriend.clear()

        // In settings mode the request fetch runs first, and its callback then starts
        // loadHistoryPlayer. Selection mode fetches only friend history.
        if(fromSetting){
            loadFriendRequests()
        }else {
            loadHistoryPlayer()
        }
    }

    override fun onDestroy() {
        swipeRefreshHelper = null
        CleanUpUtil.cleanupView(findViewById(R.id.player_history_st2))
        super.onDestroy()
        System.gc()
    }

    override fun onBackPressed() {
        finish()
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Filters friends by case-insensitive name prefix, for example "ta" matches "Tanaka" but
        // not "Ota". Names shorter than the key are skipped before the subSequence call. Requests
        // and headers are never in the search result, and clearing the box restores listAll with
        // its headers.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val key = binding.mEdtSearch.text.toString()
            val lengthText = key.length
            if (lengthText > 0) {
                val listSearch: MutableList<PlayerObj> = ArrayList()
                val count = listFriend.size
                for (i in 0 until count) {
                    if (lengthText <= listFriend[i].name.length) {
                        val compareString = listFriend[i].name.subSequence(0, lengthText)
                        if (key.equals(compareString as String, ignoreCase = true)) {
                            listSearch.add(listFriend[i])
                        }
                    }
                }
                mFriendListAdapter.setPLayerList(listSearch)
            } else {
                mFriendListAdapter.setPLayerList(listAll)
            }
        }
    }

    fun initView() {
        // The mode must be read before anything else in initView, because the top-right button,
        // the title, the selected strip and the adapter all depend on it.
        fromSetting = intent.getBooleanExtra("fromSetting", false)

        if(fromSetting){
            val strTitle: String = getString(R.string.friend_registration)
            binding.topMenuLayout.textTopRight.visibility = View.VISIBLE
            binding.topMenuLayout.textTopRight.text = strTitle
            binding.topMenuLayout.textTopRight.setOnClickListener{
                val addFriendIntent = Intent(this, AddNewPlayer_St2::class.java)
                addFriendIntent.putExtra("fromSetting", fromSetting)
                startActivityForResult(addFriendIntent, REQUEST_CODE_ADD_FRIEND)
            }
        }else{
            val strTitle: String = getString(R.string.done_friend)
            binding.topMenuLayout.textTopRight.visibility = View.VISIBLE
            binding.topMenuLayout.textTopRight.text = strTitle
            binding.topMenuLayout.textTopRight.setOnClickListener{
                val addFriendIntent = Intent()
                // Returns the current selection to the caller under the same "player_selected" key
                // this screen reads on start.
                addFriendIntent.putExtra("player_selected", listSelected as Serializable)
                setResult(Activity.RESULT_OK, addFriendIntent)
                finish()
            }
        }

        var title: String = getString(R.string.add_companion)
        if(fromSetting){
            binding.selectedFriendLayout.visibility = View.GONE
            binding.tvSubTittle.visibility = View.GONE
            title = getString(R.string.title_friends_layer)
        }
        // In settings mode the selected strip and subtitle are hidden and the title changes, since
        // nothing is picked there.
        setHeader(title, { onBackPressed() }, false)
        binding.mEdtSearch.addTextChangedListener(textWatcher)

        mFriendSelectedAdapter = FriendSelectedAdapter(object : FriendSelectedAdapter.Listener{
            override fun onButtonDeleteClick(playerObj: PlayerObj) {
                // Deleting from the strip must update both adapters, so the list's checkboxes drop
                // the removed player too.
                removePlayer(playerObj)
                mFriendSelectedAdapter.notifyDataSetChanged()
                mFriendListAdapter.setListSelected(listSelected)
                mFriendListAdapter.notifyDataSetChanged()
                checkShowListSelected()
            }
        })

        swipeRefreshLayout = binding.pullToRefreshFriendlist
        swipeRefreshHelper = SwipeRefreshHelper(swipeRefreshLayout as SwipeRefreshLayout, this)
        val recyclerChoosedLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewFriendChoosed.layoutManager = recyclerChoosedLayoutManager
        binding.recyclerViewFriendChoosed.adapter = mFriendSelectedAdapter

        binding.recyclerViewHistoryName.setIndexBarTextColor(R.color.black)
        binding.recyclerViewHistoryName.setIndexBarTransparentValue(0f)
        binding.recyclerViewHistoryName.layoutManager = LinearLayoutManager(this)
        mFriendListAdapter = FriendListAdapter(fromSetting, object : FriendListAdapter.Listener{

            override fun setOnCheckedChangeListener(
                player: PlayerObj,
                isChecked: Boolean
            ) {
                if(isChecked){
                    // A check adds the player only if no entry with the same idServer exists and
                    // fewer than three are chosen. A fourth check leaves listSelected unchanged,
                    // and both adapters are then refreshed from it.
                    if (!checkContainPLayer(player) && listSelected.size < 3) {
                        listSelected.add(player)
                    }
                }else{
                    if(checkContainPLayer(player)){
                        removePlayer(player)
                    }
                }
                mFriendSelectedAdapter.setPLayerList(listSelected)
                mFriendListAdapter.setListSelected(listSelected)
                checkShowListSelected()
            }

            override fun onItemClick(playerObj: PlayerObj) {
                // Pending requests open the confirm screen. Existing friends open the friend
                // screen, which is started with FLAG_ACTIVITY_NO_HISTORY so it is not kept on the
                // back stack.
                if(playerObj.isRequest()){
                    val addFriendIntent = Intent(this@SelectFriendActivity, FriendConfirmActivity::class.java)
                    addFriendIntent.putExtra("player_selected", playerObj as Serializable)
                    addFriendIntent.putExtra("fromSetting", fromSetting)
                    startActivityForResult(addFriendIntent, REQUEST_CODE_ADD_FRIEND)
                }else{
                    val addFriendIntent = Intent(this@SelectFriendActivity, FriendActivity::class.java)
                    addFriendIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    addFriendIntent.putExtra("player_selected", playerObj as Serializable)
                    addFriendIntent.putExtra("fromSetting", fromSetting)
                    startActivityForResult(addFriendIntent, REQUEST_CODE_ADD_FRIEND)
                }
            }
        })
        binding.recyclerViewHistoryName.adapter = mFriendListAdapter

        // A preselection passed by the caller replaces the empty list. Later loads swap its
        // entries for the freshly fetched objects with matching idServer.
        var jrb = intent.getSerializableExtra("player_selected")
        if(jrb != null){
            listSelected = jrb as ArrayList<PlayerObj>
        }

        setupSpinner()
    }

    override fun onStartRefresh() {
        // When offline the refresh is ended without clearing or reloading, so the current rows
        // stay on screen.
        if (!NetworkUtils.isNetworkAvailable(this)){
            swipeRefreshHelper?.onPause()
            return
        }
        reloadData()
    }

    fun checkShowListSelected(){
        // The strip is shown only in selection mode and only while at least one player is chosen.
        if(fromSetting || listSelected.isEmpty()){
            binding.selectedFriendLayout.visibility = View.GONE
        }else{
            binding.selectedFriendLayout.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupSpinner() {
        val listSort = resources.getStringArray(R.array.sort_friend_array)
        val sortSpArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(this, R.layout.item_sort_friend_search, R.id.sort_text, listSort) {
            // Drop-down rows are inflated once and then reused through convertView. The
            // sort_selected icon is visible only on the row matching the spinner's current
            // position, for example row 1 when "recent round" is active.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                var convertView = convertView
                if (convertView == null) {
                    val inflater = LayoutInflater.from(parent.context)
                    convertView = inflater.inflate(R.layout.item_sort_friend_search_drop_down, parent, false)
                }
                val text = convertView!!.findViewById<View>(R.id.sort_text) as TextView?
                if (text != null) {
                    text.text = listSort[position]
                }
                val imageView = convertView.findViewById<View>(R.id.sort_selected) as ImageView
                imageView.visibility = if (position == binding.spSortFriend.selectedItemPosition) View.VISIBLE else View.INVISIBLE
                return convertView
            }
        }
        binding.spSortFriend.adapter = sortSpArrayAdapter

        // Select the first sort mode after a short delay
        Handler().postDelayed({ binding.spSortFriend.setSelection(0) }, 200)

        // A sort change reorders listFriend and then rebuilds listAll from scratch. The clear is
        // needed because addAllData only appends, so skipping it would duplicate every row.
        binding.spSortFriend.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                sortList(position)
                if(listAll.isNotEmpty()){
                    listAll.clear()
                }
                addAllData()
                mFriendListAdapter.notifyDataSetChanged()

                binding.recyclerViewHistoryName.scrollToPosition(0)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.spSortFriend.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            // While the drop-down is open, the collapsed view's text and arrow are put into the
            // selected state. Closing the drop-down resets them.
            override fun onSpinnerOpened(spinner: Spinner) {
                val selectedView = spinner.selectedView
                selectedView.findViewById<View>(R.id.sort_text).isSelected = true
                selectedView.findViewById<View>(R.id.arrow).isSelected = true
            }

            override fun onSpinnerClosed(spinner: Spinner) {
                val selectedView = spinner.selectedView
                selectedView.findViewById<View>(R.id.sort_text).isSelected = false
                selectedView.findViewById<View>(R.id.arrow).isSelected = false
            }
        })
    }

    /**
     * Spinner positions map to SORT_MODE values 0, 1 and 2. Alphabetical sorting is ascending by
     * name, while recent round and round time sort descending so the largest value comes first.
     * Lists of zero or one element are left untouched.
     */
    private fun sortList(position: Int) {
        if (position == SORT_MODE.ALPHABET.value) {
            if (listFriend.size > 1) {
                listFriend.sortBy{ it.name}
            }
            setVisibilityScrollBar(true)
        }
        else if (position == SORT_MODE.RECENT_ROUND.value) {
            if (listFriend.size > 1) {
                listFriend.sortByDescending{ it.recentRound}
            }
            setVisibilityScrollBar(false)
        } else if (position == SORT_MODE.ROUND_TIME.value) {
            if (listFriend.size > 1) {
                listFriend.sortByDescending{ it.roundTime}
            }
            setVisibilityScrollBar(false)
        }
    }

    private fun loadHistoryPlayer() {
        // Fetches one page of history with pageIndex and PAGE_SIZE. The result arrives in the
        // callback from getCallback, which may call this method again for the next page.
        val getFriendList = GetSelectPlayerHistoryAPI_St2(this, false)
        getFriendList.setCallback(getCallback())
        getFriendList.execute(pageIndex, PAGE_SIZE)
        showLoading(true)
    }

    private fun showLoading(isShow: Boolean) {
        binding.prgLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        // Hiding the loader also ends the swipe refresh through the helper, so both indicators
        // stop together.
        if (!isShow) {
            swipeRefreshHelper?.onPause()
        }
    }

    private fun loadFriendRequests() {
        val getFriendListRequest: GetFriendListRequestAPI = GetFriendListRequestAPI(this, false)
        getFriendListRequest.setCallback(getCallbackFriendRequest())
        getFriendListRequest.execute()
        showLoading(true)
    }

    /**
     * Replaces listRequest with the returned players, each marked as a request. Whether or not the
     * call succeeds, it then chains into loadHistoryPlayer, so friends still load even when the
     * request fetch fails.
     */
    private fun getCallbackFriendRequest(): NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>> {
        val generation = loadGeneration
        return NewPlayerUploadAPI_St2.TaskResultCallback { listPlayer, errorMessage ->
            if (generation != loadGeneration) return@TaskResultCallback
            if (listPlayer != null) {
                if(listRequest.isNotEmpty()){
                    listRequest.clear()
                }
                for(obj in listPlayer){
                    obj.setRequest(true)
                    listRequest.add(obj)
                }
            } else {
                showLoading(false)
            }
            swipeRefreshHelper?.onPause()
            loadHistoryPlayer()
        }
    }

    private fun getCallback(): NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>> {
        val generation = loadGeneration
        return NewPlayerUploadAPI_St2.TaskResultCallback { listPlayerObj, errorMessage ->
            if (generation != loadGeneration) return@TaskResultCallback
            if (listPlayerObj != null) {
                // Each returned friend is appended, and any selected entry with the same idServer
                // is replaced by this newer object.
                for(obj in listPlayerObj){
                    listFriend.add(obj)
                    for(i in listSelected.indices){
                        if(listSelected[i].idServer == obj.idServer){
                            listSelected[i] = obj
                        }
                    }
                }
                // A page that comes back full means more may follow. For example, 120 friends
                // arrive as pages of 50, 50 and 20, and only the 20-row page triggers sorting and
                // display.
                if (listPlayerObj.size >= PAGE_SIZE) {
                    pageIndex++
                    loadHistoryPlayer()
                } else {
                    // Runs once per reload, after the last page: sort by the current spinner mode,
                    // build listAll, then push the rows and the selection to both adapters and
                    // toggle the empty view.
                    sortList(binding.spSortFriend.selectedItemPosition)
                    addAllData()
                    mFriendListAdapter.setPLayerList(listAll)

                    mFriendSelectedAdapter.setPLayerList(listSelected)
                    mFriendListAdapter.setListSelected(listSelected)
                    checkDisplayListPlayer()
                    checkShowListSelected()
                    showLoading(false)
                }
            } else {
                // On a failed page, only the loader is hidden. Rows from earlier pages stay in
                // listFriend but are not pushed to the adapter in this path.
                showLoading(false)
            }
        }
    }

    /**
     * Appends rows in a fixed order: a request header and the requests when there are any, then a
     * friend header (settings mode only) and the friends. For example, 2 requests and 3 friends in
     * settings mode give 7 rows, and the same data in selection mode gives 6.
     */
    private fun addAllData(){
        if(listRequest.isNotEmpty()){
            var objHeaderRequest = PlayerObj()
            objHeaderRequest.setType(FriendListAdapter.TYPEVIEW.HEADER_REQUEST.ordinal)
            listAll.add(objHeaderRequest)
            listAll.addAll(listRequest)
        }

        if(listFriend.isNotEmpty()){
            if(fromSetting){
                val objHeaderFriend = PlayerObj()
                objHeaderFriend.setType(FriendListAdapter.TYPEVIEW.HEADER_LIST.ordinal)
                listAll.add(objHeaderFriend)
            }

            listAll.addAll(listFriend)
        }
    }

    private fun setVisibilityScrollBar(isShow: Boolean) {
        binding.recyclerViewHistoryName.setIndexBarVisibility(false)
        binding.recyclerViewHistoryName.invalidate()
    }

    private fun checkDisplayListPlayer() {
        // Checks the adapter's item count, so an empty result shows the "no player" text in place
        // of the list.
        if (mFriendListAdapter.getItemCount() <= 0) {
            binding.recyclerViewHistoryName.visibility = View.GONE
            binding.tvNoPlayer.visibility = View.VISIBLE
        } else {
            binding.recyclerViewHistoryName.visibility = View.VISIBLE
            binding.tvNoPlayer.visibility = View.GONE
        }
    }

    /**
     * Membership is decided by idServer, so two different objects for the same player count as the
     * same entry.
     */
    fun checkContainPLayer(playerObj: PlayerObj): Boolean {
        var isContain = false
        if (listSelected.isNotEmpty()) {
            for (obj in listSelected) {
                if (obj.idServer == playerObj.idServer) {
                    isContain = true
                    break
                }
            }
        }
        return isContain
    }

    fun removePlayer(playerObj: PlayerObj) {
        if(listSelected.isNotEmpty()){
            for (obj in listSelected) {
                if (obj.idServer == playerObj.idServer) {
                    // Returns right after the first removal, so the iteration does not continue
                    // over the list that was just modified. Only one entry per idServer is
                    // removed.
                    listSelected.remove(obj)
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Request code shared by every child screen this activity starts.
         */
        var REQUEST_CODE_ADD_FRIEND = 1
        /**
         * Page size sent to the history API, and also the threshold that decides whether another
         * page is requested.
         */
        var PAGE_SIZE = 50
    }

    /**
     * Values must match the order of R.array.sort_friend_array, because sortList compares them
     * against the spinner position.
     */
    enum class SORT_MODE(val value: Int) {
        ALPHABET(0),
        RECENT_ROUND(1),
        ROUND_TIME(2)
    }
}
