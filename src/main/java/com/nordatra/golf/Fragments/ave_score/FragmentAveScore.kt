/*
 * Runs a screen with three tabs: keyword search, a map of nearby clubs, and history. Each tab has
 * its own adapter and list, and searchTapType decides which view-model result a finished search is
 * drawn into. A search sets a keyword or a location on the view model, then calls search(page) on
 * an io thread and returns to setLayoutAfterSearch on the main thread, which picks the list footer
 * and loads the data. Camera pans on the map are debounced by a 1.5 s CountDownTimer, and a device
 * location is obtained once and then reused. Clubs a user opens are saved to a browsing history in
 * shared preferences under the stored username, and that history fills the search tab until a
 * keyword search replaces it.
 */
package com.nordatra.golf.Fragments.ave_score

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nordatra.BaseConfig.BaseActivity
import com.nordatra.BaseConfig.BaseFragment
import com.nordatra.golf.Constant
import com.nordatra.golf.DFPAds.AdUtils
import com.nordatra.golf.Dialog.DialogCustomRequestSignInSearchCourse
import com.nordatra.golf.R
import com.nordatra.golf.activity.GolfTop
import com.nordatra.golf.bus.BusMessage
import com.nordatra.golf.bus.RxBus
import com.nordatra.golf.common.Distance
import com.nordatra.golf.databinding.FragmentAveScoreBinding
import com.nordatra.golf.domain.ClubObj
import com.nordatra.golf.utils.ContextUtil
import com.nordatra.golf.utils.Utils
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.view.CustomDFPView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own click, key and map listener and as the info-window adapter, so all of these
 * callbacks share the fields below.
 */
class FragmentAveScore : BaseFragment(), View.OnClickListener, View.OnKeyListener, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.InfoWindowAdapter {

    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null

    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null
    private var location: Location? = null
    private var locationTimer: Timer? = null
    /**
     * Shown while a search or a location lookup is running; onClick ignores taps while it is
     * visible.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Milliseconds counted by the location timeout timer, raised by 1000 on each tick.
     */
    private var time: Long = 0

    private var adapterSearch: AveSearchAdapter? = null
    private var adapterNearBySearch: AveSearchAdapter? = null
    private var adapterHistorySearch: AveSearchAdapter? = null

    private var countDownTimer: CountDownTimer? = null
    private var pref: SharedPreferences? = null
    /**
     * Becomes true once the history tab has loaded a page, so reopening that tab does not search
     * again; a RefreshBrowsingHistoryEvent clears it.
     */
    private var isHistoryInitializer = false
    /**
     * Set when a camera move starts, so onCameraIdle only reacts to idles that follow a real move.
     */
    private var isCameraMoving = false
    /**
     * Set by a RefreshBrowsingHistoryEvent and consumed by checkLogin; a keyword search clears it.
     */
    private var isRefreshBrowsingHistory = false

    private lateinit var viewModel: AveSearchViewModel
    /**
     * When true, the next detected location also starts a nearby search.
     */
    var locSearchFlg = false
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Last idle camera position, used by onMapReady to put a re-created map back where it was.
     */
    private var trackCenterCameraPoint: CameraPosition? = null

    private val TAG = FragmentAveScore::class.java.name

    private var _binding: FragmentAveScoreBinding? = null
    /**
     * Holds search requests; it is cleared on every tab switch so a late result cannot draw into
     * the wrong tab.
     */
    private var aveCompositeDisposable = CompositeDisposable()
    private var browsingHistoryDisposable = CompositeDisposable()
    /**
     * The tab that is active now; it picks the page counter, the adapter and the layout for every
     * search result.
     */
    private var searchTapType = SearchTapType.SEARCH

    /**
     * Skips reloading clubs on the first camera move after the map is shown
     */
    private var isFirstTimeMovingMap = true

    /**
     * True after a keyword search has returned; while true the browsing-history label stays
     * hidden.
     */
    private var isSearchWithKeyword = false

    /**
     * Subscriptions that live as long as the view; onDestroyView clears them.
     */
    private val subscription = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAveScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pref = PreferenceManager.getDefaultSharedPreferences(context)
        // The view model is built here, so it must exist before initView, and its errors are shown
        // as a no-network toast on the main thread.
        viewModel = AveSearchViewModel().apply {
            val disposableError = errorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleError()
                }
            this@FragmentAveScore.subscription.add(disposableError)
        }

        initView()
        // A browsing-history refresh clears the keyword; after sign-up it hides the history
        // instead of reloading it, and in both cases it leaves a flag for checkLogin.
        val disposableUpdateClub = RxBus.listen(BusMessage.RefreshBrowsingHistoryEvent::class.java)
            .subscribe {
                isHistoryInitializer = false
                binding.edtSearch.text.clear()
                if (it.isSignUp) {
                    //init browsing history case after signup
                    binding.tvBrowsingHistory.visibility = View.GONE
                    binding.recyclerViewSearch.visibility = View.GONE
                } else {
                    initBrowsingHistoryList()
                }

                isRefreshBrowsingHistory = true
            }
        subscription.add(disposableUpdateClub)
    }

    override fun onClick(v: View) {
        // While the dialog is showing, taps are dropped so that two requests cannot overlap.
        progressDialog?.let {
            if (it.isShowing) {
                return
            }
        }

        when (v.id) {
            R.id.btnSearch -> {
                openSearchTabWhenClick()
            }

            R.id.btnNearBy -> {
                ((activity as? GolfTop)?.let {
                    // The map tab opens only when checkPermissionRequirement returns false.
                    if (!it.checkPermissionRequirement(124)){
                        openMapTab()
                    }
                })
            }

            R.id.btnHistory -> {
                openHistoryTab()
            }
        }
    }

    /**
     * Switches to the search tab and reloads the history list if the history label is still
     * showing, meaning no keyword result is on screen.
     */
    private fun openSearchTabWhenClick(){
        openSearchTab()
        if (binding.tvBrowsingHistory.visibility == View.VISIBLE) {
            initBrowsingHistoryList()
        }
    }

    override fun onKey(v: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Only key-up is handled, so one press does not start two searches.
        if (keyEvent?.action != KeyEvent.ACTION_UP) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (v != null) {
                val keyWord = binding.edtSearch.text.toString()
                //check keyword empty or blank string
                if (keyWord.trim { it <= ' ' }.isBlank()) {
                    binding.edtSearch.clearFocus()
                    hideKeyboard()
                    return true
                }

                viewModel.setKeySearch(keyWord)
                searchAve()
            }
            // Enter and search are consumed even when no view was passed.
            return true
        }

        return false
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Returning a view here gives the whole balloon, so getInfoContents is never reached and
        // returns null.
        val view = layoutInflater.inflate(R.layout.balloon_overlay, null)
        val title = view.findViewById<TextView>(R.id.balloon_item_title)
        view.findViewById<View>(R.id.balloon_close).visibility = View.GONE
        view.findViewById<View>(R.id.balloon_disclosure).visibility = View.VISIBLE
        // Club markers show the club name and the location marker shows its string tag; any other
        // tag leaves the title as inflated.
        val tag = marker.tag
        when (tag) {
            is ClubObj -> {
                title.text = tag.clubName
            }

            is String -> {
                title.text = tag
            }
        }

        return view
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Restores the camera saved by onCameraIdle, falling back to 0.0 for a missing target;
        // otherwise it zooms to 14 at the map's current center.
        if (trackCenterCameraPoint != null) {
            googleMap?.let {
                val cameraPosition = trackCenterCameraPoint!!
                val latLng = LatLng(
                    cameraPosition.target?.latitude ?: 0.0,
                    cameraPosition.target?.longitude ?: 0.0
                )
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraPosition.zoom))
            }
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(map.cameraPosition.target, 14.0f))
        }

        // Listeners are attached only after the first camera placement.
        googleMap?.setOnCameraIdleListener(this@FragmentAveScore)
        googleMap?.setOnMarkerClickListener(this@FragmentAveScore)
        googleMap?.setOnCameraMoveStartedListener(this@FragmentAveScore)
        googleMap?.setInfoWindowAdapter(this@FragmentAveScore)
        googleMap?.setOnInfoWindowClickListener(this@FragmentAveScore)
    }

    override fun onCameraMoveStarted(reason: Int) {
        isCameraMoving = true
        // A new move cancels any pending debounced search, so a search runs only after the camera
        // has rested.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCameraIdle() {
        trackCenterCameraPoint = googleMap?.cameraPosition
        // The first move after the map is shown is the recentering done by setLayoutAfterSearch,
        // so it is skipped; later pans start the 1.5 s debounce.
        if (isCameraMoving) {
            if (!isFirstTimeMovingMap) {
                startUpdateClubInterval()
            }
            isFirstTimeMovingMap = false
            isCameraMoving = false
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true replaces the default marker handling, so tapping a marker only opens its
        // balloon.
        marker.showInfoWindow()
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        val tag = marker.tag
        when (tag) {
            is ClubObj -> {
                handleOnItemClick(tag)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On destroy the history disposables are disposed for good, and after that any added
        // subscription is disposed at once; search requests are only cleared.
        aveCompositeDisposable.clear()
        browsingHistoryDisposable.clear()
        browsingHistoryDisposable.dispose()
    }

    override fun onDestroyView() {
        // The view can be built again, so these are cleared but not disposed.
        super.onDestroyView()
        _binding = null
        subscription.clear()
        aveCompositeDisposable.clear()
        browsingHistoryDisposable.clear()
    }

    /**
     * Public entry point that shows the nearby tab.
     */
    fun setMap() {
        openMapTab()
        selectSearchTab(R.id.btnNearBy)
    }

    fun checkLogin() {
        // Does something only after a RefreshBrowsingHistoryEvent: it shows the search list,
        // reloads history once and lets the history tab search again.
        if (isRefreshBrowsingHistory) {
            binding.recyclerViewSearch.visibility = View.VISIBLE
            binding.edtSearch.text.clear()
            initBrowsingHistoryList()
            isHistoryInitializer = false
            isRefreshBrowsingHistory = false
        }
    }

    fun hideKeyboard() {
        binding.edtSearch.clearFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                InputMethodManager)?.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    /**
     * Adapters and the progress dialog must exist before initBrowsingHistoryList, whose result
     * fills adapterSearch and switches tabs.
     */
    private fun initView() {
        initAdapter()
        initMap()
        initProgressDialog()
        initListener()
        initBrowsingHistoryList()
        initAdview()
    }

    private fun initAdview() {
        binding.adViewAveScore.let { libDfp ->
            libDfp.setAdsInfo(getString(R.string.dfp_gnp_top_ave_score), AdUtils.getAdSize(context))
            libDfp.loadViewAds()
            libDfp.setDfpListener(object : CustomDFPView.CustomDFPListener {
                override fun onError() {
                }

                override fun onSuccess() {
                }

            })
        }
    }

    /**
     * Reads the history stored under the saved username, using an empty name when none is stored;
     * load errors are ignored.
     */
    private fun initBrowsingHistoryList(){
        if (pref == null) {
            return
        }

        val subscribeEvent =
            viewModel.getBrowsingHistoryFromLocal(
                pref!!,
                pref?.getString(context?.getString(R.string.yourgolf_account_username_key), "") ?: ""
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposableEvent = subscribeEvent.subscribe(
            {
                // Clearing the keyword flag lets the history label show again.
                isSearchWithKeyword = false
                handleDataBrowsing()
            },
            {

            }
        )

        browsingHistoryDisposable.add(disposableEvent)

    }

    private fun handleDataBrowsing() {
        adapterSearch?.setFooterViewType(FooterView.BROWSING_HISTORY)
        adapterSearch?.setData(viewModel.browsingHistoryClubs, SearchTapType.SEARCH)
        // Switches to the search tab without focusing the field, even if another tab was open.
        openSearchTab(false)
    }

    /**
     * The three adapters share the same handlers; callLoadMore uses searchTapType to find which
     * list asked for more.
     */
    private fun initAdapter() {
        adapterSearch = AveSearchAdapter()
        adapterNearBySearch = AveSearchAdapter()
        adapterHistorySearch = AveSearchAdapter()

        initSearchAdapter(adapterSearch, binding.recyclerViewSearch)
        initSearchAdapter(adapterNearBySearch, binding.recyclerViewNearBy)
        initSearchAdapter(adapterHistorySearch, binding.recyclerViewHistory)
    }

    private fun initSearchAdapter(adapter: AveSearchAdapter?, recyclerView: RecyclerView) {
        adapter?.onLoadMoreClicked = {
            callLoadMore()
        }
        adapter?.onSendMailClicked = {
            sendMailRequestSearch()
        }
        adapter?.onItemClicked = {
            handleOnItemClick(it)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            ItemDivider(recyclerView.context)
        )
        recyclerView.adapter = adapter
    }

    private fun initMap() {
        // The map is a child fragment; getMapAsync calls onMapReady once the map exists.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapNearBy) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
        binding.llNearBy.visibility = View.GONE
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(context).apply {
            isIndeterminate = true
            setMessage(getString(R.string.msg_now_loading))
        }
    }

    private fun initListener() {
        binding.btnHistory.setOnClickListener(this)
        binding.btnNearBy.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.edtSearch.setOnClickListener(this)
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edtSearch != null) {
                    val keyword = binding.edtSearch.text.toString()
                    //check keyword empty or blank string
                    if (keyword.trim { it <= ' ' }.isBlank()) {
                        binding.edtSearch.clearFocus()
                        hideKeyboard()
                        return@setOnEditorActionListener true
                    }

                    viewModel.setKeySearch(keyword)
                    searchAve()
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Restarts a 1.5 s countdown on each idle camera, so only the last idle in a burst searches:
     * idles at 0 s and 1.0 s give one search at 2.5 s. The 100 ms ticks do nothing.
     */
    private fun startUpdateClubInterval() {
        countDownTimer?.cancel()
        countDownTimer = null
        object : CountDownTimer(1500, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                updateSearchClub()
            }
        }.also {
            countDownTimer = it
            it.start()
        }
    }

    private fun updateSearchClub() {
        // Searches around the camera center, with 0.0 when there is no map.
        viewModel.setLocation(
            googleMap?.cameraPosition?.target?.latitude ?: 0.0,
            googleMap?.cameraPosition?.target?.longitude ?: 0.0
        )

        searchAve()
    }

    private fun searchAve() {
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(context)
        } else {
            // Page 0 starts a new result set; callLoadMore passes later pages.
            search(0)
        }
    }

    private fun search(currentPage: Int) {
        val token = Distance.getAuthTokenLogin(context)
        // The dialog opens on subscribe and is cancelled in doFinally, so it closes after success,
        // error or disposal. Errors get no handling here.
        val disposableResult = viewModel.search(currentPage, token, false, searchTapType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialog?.show() }
            .doFinally { progressDialog?.cancel() }
            .subscribe({ clubs: List<ClubObj> ->
                setLayoutAfterSearch(clubs.size, currentPage)
            }) { t: Throwable? ->

            }

        aveCompositeDisposable.add(disposableResult)
    }

    private fun callLoadMore() {
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(context)
        } else {
            val nextPage: Int
            when (searchTapType) {
                SearchTapType.SEARCH -> {
                    // Each tab pages through its own result, so the next page is that result's
                    // currentPage plus one: page 2 asks for page 3.
                    nextPage = viewModel.searchResult.currentPage + 1
                    search(nextPage)
                }

                SearchTapType.NEAR_BY -> {
                    // A nearby load-more uses the camera center at the time of the tap.
                    viewModel.setLocation(
                        googleMap?.cameraPosition?.target?.latitude ?: 0.0,
                        googleMap?.cameraPosition?.target?.longitude ?: 0.0
                    )
                    nextPage = viewModel.nearBySearchResult.currentPage + 1
                    search(nextPage)
                }

                SearchTapType.HISTORY -> {
                    nextPage = viewModel.historySearchResult.currentPage + 1
                    search(nextPage)
                }
            }
        }
    }

    private fun setLayoutAfterSearch(searchingSize: Int, currentPage: Int) {
        when (searchTapType) {
            SearchTapType.SEARCH -> {
                binding.recyclerViewSearch.visibility = View.VISIBLE

                // The flag is set before the label check below, so this branch always hides the
                // browsing-history label.
                isSearchWithKeyword = true
                isRefreshBrowsingHistory = false
                checkWithSearchType(viewModel.searchResult, searchingSize, adapterSearch)

                binding.tvBrowsingHistory
                    .visibility = if (viewModel.browsingHistoryClubs.isNotEmpty() && !isSearchWithKeyword) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Only a new search scrolls to the top; appended pages keep the scroll position.
                if (currentPage == 0) {
                    binding.recyclerViewSearch.scrollToPosition(0)
                }
            }

            SearchTapType.NEAR_BY -> {
                // On the first result after the map is shown, the camera moves to the stored
                // location, or to 0.0 if none, at the current zoom; onCameraIdle skips this move.
                if (isFirstTimeMovingMap) {
                    googleMap?.let {
                        val latLng = LatLng(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0
                        )
                        it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, googleMap?.cameraPosition?.zoom ?: 14.0f))
                    }
                }
                updateMapViewOverlay()
                checkWithSearchType(viewModel.nearBySearchResult, searchingSize, adapterNearBySearch)
                if (currentPage == 0) {
                    binding.recyclerViewNearBy.scrollToPosition(0)
                }
            }

            SearchTapType.HISTORY -> {
                // Marks history as loaded so openHistoryTab will not search again.
                isHistoryInitializer = true

                checkWithSearchType(viewModel.historySearchResult, searchingSize, adapterHistorySearch)

                if (currentPage == 0) {
                    binding.recyclerViewHistory.scrollToPosition(0)
                }
            }
        }
        hideKeyboard()
    }

    private fun updateMapViewOverlay() {
        // Clears all markers, then adds a pin for each nearby club, anchored at its bottom center
        // and tagged with its ClubObj for the balloon and click handlers.
        googleMap?.clear()
        if (viewModel.nearBySearchResult.clubs.size > 0) {
            viewModel.nearBySearchResult.clubs.forEach {
                val markerIcon: BitmapDescriptor =
                    BitmapDescriptorFactory.fromResource(R.drawable.a_map_pin)
                val markerOpts = MarkerOptions().position(
                    LatLng(
                        it.lat,
                        it.lng
                    )
                ).title(it.clubName).anchor(0.5f, 1f)
                    .zIndex(Constant.MAP_POINT_Z_INDEX)
                    .icon(markerIcon)
                val marker = googleMap?.addMarker(markerOpts)
                marker?.tag = it
            }
        }
        // The location marker is centered on the fix and tagged with a string that getInfoWindow
        // shows as its title.
        location?.let {
            val icon: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.mylocation)
            val myLocationMarker = googleMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                ).anchor(0.5f, 0.5f)
                    .zIndex(Constant.MAP_MY_LOCATION_Z_INDEX)
                    .icon(icon)
            )
            myLocationMarker?.tag = "Current Location"
        }
    }

    private fun checkWithSearchType(
        searchResult: SearchAveResult,
        searchingSize: Int,
        adapter: AveSearchAdapter?
    ) {
        // An empty page on result page 1 shows no results, an empty later page shows the last
        // page, and any clubs show the more button: an empty reply at currentPage 3 gives
        // SEARCH_LAST_PAGE.
        adapter?.setFooterViewType(if (searchingSize == 0) {
                //case no result
                //case load more
                if (searchResult.currentPage == 1) FooterView.SEARCH_NO_RESULT else FooterView.SEARCH_LAST_PAGE
            } else {
                //has data loading more
                FooterView.SEARCH_SHOW_MORE
            }
        )
        adapter?.setData(searchResult.clubs, searchTapType)
    }

    private fun showKeyboard() {
        binding.edtSearch.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            binding.edtSearch,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Leaving for search drops pending search requests and the map debounce timer, so neither can
     * redraw afterwards.
     */
    private fun openSearchTab(isRequestFocus: Boolean = true) {
        selectSearchTab(R.id.btnSearch, isRequestFocus)
        searchTapType = SearchTapType.SEARCH
        aveCompositeDisposable.clear()
        countDownTimer?.cancel()
        countDownTimer = null
        setLayout()
    }

    private fun openMapTab() {
        selectSearchTab(R.id.btnNearBy)
        searchTapType = SearchTapType.NEAR_BY
        setLayout()

        // With no stored fix, a lookup starts only if checkLocationService allows it, and
        // locSearchFlg makes the fix start a search; otherwise the stored fix is reused.
        if (location == null) {
            ((activity as? BaseActivity)?.let {
                if (it.checkLocationService()) {
                    locSearchFlg = true
                    progressDialog?.show()
                    startLocationService()
                }
            })
        } else {
            viewModel.setLocation(
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
            searchAve()
        }
    }

    private fun startLocationService() {
        // Stops any earlier lookup first, so only one timer and one listener are ever live.
        stopLocationService()
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {
            return
        }

        // The network provider is preferred and GPS is used when it is off.
        val provider = if (locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            LocationManager.GPS_PROVIDER
        }

        val lat = locationManager!!.getLastKnownLocation(provider)
        if (lat != null) {
            val currentTime = Date().time
            val timeDiff = currentTime - lat.time
            // A last-known fix is used only if it is at most 180000 ms (3 minutes) old: one 2
            // minutes old ends the lookup here, while one 4 minutes old falls through to live
            // updates.
            if (timeDiff <= 1000 * 60 * 3) {
                onLocationDetected(lat)
                return
            }
        }

        // A daemon timer ticks every 1000 ms and posts each tick to the handler of the thread that
        // called this method.
        locationTimer = Timer(true)
        time = 0L
        val handler = Handler()
        locationTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun cancel(): Boolean {
                return super.cancel()
            }

            override fun run() {
                handler.post(java.lang.Runnable {
                    // The tick that sees 18000 ms, about 18 s after the start, times out: it
                    // closes the dialog, stops the lookup and tells the user only if a search was
                    // waiting.
                    if (time >= 1000 * 18) {
                        val pDialog = progressDialog
                        if (pDialog != null && pDialog.isShowing) {
                            pDialog.cancel()
                            pDialog.dismiss()
                        }

                        stopLocationService()
                        if (locSearchFlg) {
                            ((activity as? BaseActivity)?.let {
                                it.notifyMessage(
                                    getString(R.string.location_undetermined_message)
                                )
                            })
                            // Cancels this task; stopLocationService has already cancelled the
                            // timer.
                            cancel()
                            return@Runnable
                        } else {
                            locSearchFlg = false
                        }
                    }

                    time += 1000
                })
            }
        }, 0, 1000)

        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                onLocationDetected(location)
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }

        // Requests updates at least 10 s apart with no minimum distance; the first update ends the
        // lookup through onLocationDetected.
        locationManager?.requestLocationUpdates(provider, 10000, 0f, locationListener!!)
    }

    /**
     * Can be called more than once; it cancels the timer, removes the listener and clears all
     * three fields.
     */
    fun stopLocationService() {
        locationTimer?.let {
            it.cancel()
            it.purge()
            locationTimer = null
        }

        locationManager?.let {
            locationListener?.let { li ->
                it.removeUpdates(li)
                locationListener = null
            }
            locationManager = null
        }
    }

    private fun onLocationDetected(location: Location) {
        progressDialog?.let { it ->
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // A single fix is enough, so updates stop as soon as one arrives.
        stopLocationService()
        this.location = location

        if (locSearchFlg) {
            viewModel.setLocation(location.latitude, location.longitude)
            searchAve()
        }
        // Clears the flag so later fixes do not search unless asked.
        locSearchFlg = false
    }

    private fun openHistoryTab() {
        selectSearchTab(R.id.btnHistory)
        searchTapType = SearchTapType.HISTORY
        setLayout()
        countDownTimer?.cancel()
        countDownTimer = null
        aveCompositeDisposable.clear()
        // History searches only the first time until a refresh event clears isHistoryInitializer.
        if (!isHistoryInitializer) {
            searchAve()
        }
    }

    private fun selectSearchTab(resource: Int, isRequestFocus: Boolean = true) {
        // Sets state, bold text and top margin on all three buttons, so exactly one tab looks
        // selected; any exception here is swallowed.
        try {
            binding.btnSearch.isActivated = resource == R.id.btnSearch
            binding.btnHistory.isActivated = resource == R.id.btnHistory
            binding.btnNearBy.isActivated = resource == R.id.btnNearBy

            setTextStyleTab(binding.btnHistory, resource == R.id.btnHistory)
            setTextStyleTab(binding.btnSearch, resource == R.id.btnSearch)
            setTextStyleTab(binding.btnNearBy, resource == R.id.btnNearBy)

            setMarginButton(binding.btnNearBy, resource == R.id.btnNearBy)
            setMarginButton(binding.btnSearch, resource == R.id.btnSearch)
            setMarginButton(binding.btnHistory, resource == R.id.btnHistory)

            binding.llBtnSearch.visibility =
                if (resource == R.id.btnSearch) View.VISIBLE else View.GONE
            binding.tvBrowsingHistory
                .visibility = if (resource == R.id.btnSearch && viewModel.browsingHistoryClubs.isNotEmpty() && !isSearchWithKeyword) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (resource != R.id.btnSearch) {
                hideKeyboard()
            } else if (isRequestFocus && userVisibleHint) {
                binding.edtSearch.requestFocus()
                showKeyboard()
            }
        } catch (ignored: Exception) {

        }
    }

    private fun setMarginButton(button: Button, isActivate: Boolean) {
        val params: LinearLayout.LayoutParams? = button.layoutParams as? LinearLayout.LayoutParams
        params?.let {
            // The active tab gets no top margin and the others get the dimension resource; a null
            // context throws here, which selectSearchTab's catch absorbs.
            it.topMargin = if (isActivate) 0 else context?.resources?.getDimension(R.dimen.ave_search_button_margin)?.toInt()!!
        }
        button.layoutParams = params
    }

    private fun setTextStyleTab(btn: Button, isActive: Boolean) {
        if (isActive) {
            btn.setTypeface(null, Typeface.BOLD)
        } else {
            btn.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Exactly one of the search list, the history list or the nearby layout is visible, matching
     * searchTapType.
     */
    private fun setLayout() {
        binding.llAreaSearch.visibility = View.VISIBLE
        when (searchTapType) {
            SearchTapType.SEARCH -> {
                showMap(false)
                binding.recyclerViewSearch.visibility = View.VISIBLE
                binding.recyclerViewHistory.visibility = View.GONE
                binding.llNearBy.visibility = View.GONE
            }

            SearchTapType.NEAR_BY -> {
                showMap(true)
                binding.recyclerViewSearch.visibility = View.GONE
                binding.recyclerViewHistory.visibility = View.GONE
                binding.llNearBy.visibility = View.VISIBLE
            }

            SearchTapType.HISTORY -> {
                showMap(false)
                binding.recyclerViewSearch.visibility = View.GONE
                binding.recyclerViewHistory.visibility = View.VISIBLE
                binding.llNearBy.visibility = View.GONE
            }
        }
    }

    private fun showMap(isVisible: Boolean) {
        mapFragment?.view?.let {
            if (isVisible) {
                it.visibility = View.VISIBLE
            } else {
                // Hiding the map re-arms the first-move flag, so the next nearby result recenters
                // the map without starting a pan search.
                isFirstTimeMovingMap = true
                it.visibility = View.GONE
            }
        }
    }

    private fun handleError() {
        try {
            // Shows the toast only while an activity is attached and not finishing; any exception
            // is ignored.
            if (activity != null && !requireActivity().isFinishing) {
                Utils.ToastNoNetwork(context)
            }
        } catch (ignored: Exception) {
        }
    }

    // ネットワークの接続チェック
    private fun isNetworkAvailable(): Boolean {
        // Returns true if any network is both available and connected.
        var isConnected = false
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfos = connectivityManager.allNetworkInfo
        for (info in networkInfos) {
            if (info.isAvailable && info.isConnected) {
                isConnected = true
            }
        }
        return isConnected
    }

    private fun sendMailRequestSearch() {
        try {
            // Builds a send intent with subject, recipient and a body built from the current
            // keyword.
            val emailIntent = Intent()
            emailIntent.action = Intent.ACTION_SEND
            emailIntent.type = getString(R.string.email_request_search_attached_type)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_request_search_subject))
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.mail_support_your_golf)))
            emailIntent.putExtra(Intent.EXTRA_TEXT, ContextUtil(context).getContentMail(binding.edtSearch.text.toString()))

            val pm = context?.packageManager
            val matches = pm?.queryIntentActivities(emailIntent, 0)
            var best: ResolveInfo? = null
            // A handler whose package ends in ".gm" or whose activity name contains "gmail" is
            // targeted directly; with several matches the last one wins.
            matches?.forEach {
                if (it.activityInfo.packageName.endsWith(".gm") || it.activityInfo.name.lowercase(Locale.getDefault())
                        .contains("gmail")
                ) {
                    best = it
                }
            }

            if (best != null) {
                emailIntent.setClassName(
                    best?.activityInfo?.packageName.toString(),
                    best?.activityInfo?.name.toString()
                )
            }

            // Failures such as having no handler are only printed.
            startActivity(emailIntent)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun openNewWebView(url: String) {
        // An empty URL does nothing; otherwise the URL with clubs_header=1 appended is handed to
        // whatever app handles ACTION_VIEW.
        if (!TextUtils.isEmpty(url)) {
            try {
                val clubUrl = Uri.parse("$url?clubs_header=1")
                val intentView = Intent(Intent.ACTION_VIEW, clubUrl)
                startActivity(intentView)
            } catch (e: Exception) {
                YgoLog.e(TAG, "Exception when load web view...", e)
            }
        }
    }

    private fun showDialogGuestUser() {
        context?.let {
            // The dialog's callback opens the login screen from the same context.
            DialogCustomRequestSignInSearchCourse(it) {
                val intentStartLoginScreen =
                    DialogCustomRequestSignInSearchCourse.createNewIntentStartLoginScreen(it)
                it.startActivity(intentStartLoginScreen)
            }.showDialog()
        }
    }

    private fun handleOnItemClick(clubObj: ClubObj) {
        //open web view
        val officialUrl = clubObj.url
        openNewWebView(officialUrl)

        //save to local
        if (searchTapType != SearchTapType.SEARCH || binding.tvBrowsingHistory.visibility != View.VISIBLE) {
            pref?.let {
                viewModel.saveClubToBrowsingHistory(
                    clubObj,
                    it,
                    it.getString(getString(R.string.yourgolf_account_username_key), "") ?: ""
                )
            }
        }
    }

    /**
     * Footer modes the adapters show below a list; the last three come from checkWithSearchType
     * and BROWSING_HISTORY from handleDataBrowsing.
     */
    enum class FooterView {
        BROWSING_HISTORY, SEARCH_LAST_PAGE, SEARCH_NO_RESULT, SEARCH_SHOW_MORE, NO
    }

    /**
     * Picks the active tab and, with it, the result, adapter and layout.
     */
    enum class SearchTapType {
        SEARCH, NEAR_BY, HISTORY
    }

    companion object {
        fun newInstance(): FragmentAveScore {
            return FragmentAveScore()
        }
    }

}
