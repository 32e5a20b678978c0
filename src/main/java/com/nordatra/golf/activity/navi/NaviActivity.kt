/*
 * Runs the on-course navigation screen, with one pager page per played hole. onCreate reads the
 * round from intent extras, starts and binds LocationService, and listens for GPS provider
 * changes, publishing RegisterGPSEvent on RxBus. It then builds the location marker bitmap off the
 * main thread, and once that finishes it parses the course JSON held in GolfApplication and builds
 * the NaviCourseAdapter pager. The holeScores list, the isSwitchPage gate and the companion
 * holeIndex are shared between the pager, the buttons, onResume and openMemo. The GolfApplication
 * course objects are written to and read back from the saved instance state so the pager can be
 * rebuilt after the process is recreated.
 */
package com.nordatra.golf.activity.navi

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.nordatra.golf.GolfApplication
import com.nordatra.golf.R
import com.nordatra.golf.YgoSettings
import com.nordatra.golf.activity.GolfActivity
import com.nordatra.golf.activity.NewSaveMemoActivity
import com.nordatra.golf.activity.navi.adapter.NaviCourseAdapter
import com.nordatra.golf.activity.navi.dialog.NaviTutorialDialog
import com.nordatra.golf.activity.navi.model.GolfInfo
import com.nordatra.golf.activity.navi.model.HoleInfo
import com.nordatra.golf.activity.navi.model.LatLngEvent
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo
import com.nordatra.golf.activity.navi.model.NaviData
import com.nordatra.golf.activity.navi.model.NaviHoleData
import com.nordatra.golf.activity.navi.model.RegisterGPSEvent
import com.nordatra.golf.activity.navi.model.TemporaryNaviData
import com.nordatra.golf.activity.navi.model.UpdateNaviStateEvent
import com.nordatra.golf.bus.RxBus
import com.nordatra.golf.common.Distance
import com.nordatra.golf.databinding.ActivityNaviBinding
import com.nordatra.golf.activity.navi.model.ClubItem
import com.nordatra.golf.db.GolfDatabase
import com.nordatra.golf.db.PlayerCursor
import com.nordatra.golf.domain.GolfDayCourse
import com.nordatra.golf.domain.RoundScoreCard
import com.nordatra.golf.pref.AppPrefs
import com.nordatra.golf.utils.NaviUtils
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.utils.extensions.consumeClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import com.google.gson.JsonParser

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlin.math.min

import org.json.JSONObject

class NaviActivity : GolfActivity() {

    companion object {
        /**
         * Index of the current pager page, kept in the companion object, so it is one value for
         * the whole process. It is seeded from the "current_hole_index" extra, updated in
         * onPageSelected, and passed on by openMemo.
         */
        var holeIndex = 0
        private const val KEY_CURRENT_PAGE = "current_page"
        private const val KEY_NAVI_MAP_OBJECT = "navi_map_object"
        private const val KEY_NAVI_MAP_LAYOUT_OBJECT = "navi_map_layout_object"
        private const val KEY_NAVI_MAP_EXTRA_9_OBJECT = "navi_map_extra_9_object"
        private const val KEY_NAVI_MAP_LAYOUT_EXTRA_9_OBJECT = "navi_map_layout_extra_9_object"
        private const val KEY_GOLF_DAY_COURSE_HASH_MAP = "golf_day_course_hash_map"
        private const val KEY_GOLF_DAY_COURSE_HASH_MAP_EXTRA_9 = "golf_day_course_hash_map_extra_9"
        /**
         * Only holes numbered 1 or 10 cause a course lookup in initViewPager, and each lookup
         * appends that course's whole hole list.
         */
        private const val START_1 = 1
        private const val START_10 = 10
        /**
         * holeScores entries at indices below 18 look up the main-course map, and later entries
         * look up the extra 9 map.
         */
        private const val MAIN_COURSE_SIZE = 18

        /**
         * Set back to true on every onCreate. While it is true, onSaveInstanceState stores the
         * hole on the current page through YgoSettings.
         */
        var shouldSetPlayingHoleNumber = true
    }

    private lateinit var naviAdapter: NaviCourseAdapter
    /**
     * getCurrentPage matches this id against each NaviHoleData.holeId to pick the opening page,
     * and falls back to page 0 when there is no match.
     */
    private var inputScoreHoleId: Long = 0
    private lateinit var binding: ActivityNaviBinding
    private var isHistory: Boolean = false
    /**
     * Set only in onRestoreInstanceState. When non-null it wins over inputScoreHoleId in
     * getCurrentPage.
     */
    private var restoreNaviPage: Int? = null
    private var mDb: GolfDatabase? = null

    /**
     * Filled from the "hole_score_this_round" extra. Its index order is the pager order, and the
     * next button cannot move past its last index.
     */
    private val holeScores: MutableList<NaviHoleData> = mutableListOf()
    private var subscription: CompositeDisposable = CompositeDisposable()
    private var preferencesNavi: SharedPreferences? = null
    /**
     * Set only when the avatar Single succeeds; otherwise it stays null when it is handed to the
     * adapter.
     */
    private var locationIcon: Bitmap? = null
    private var locationService: LocationService? = null

    private var roundId: Long = 0
    lateinit var mPlayerIds: LongArray
    var mTeeId: Long = 0
    var mTeeExtras9Id: Long = 0
    private var holeStartAt = 1

    private var serverRoundId: String = ""
    var checkHasGameScore: Boolean = false
    /**
     * Both lists are appended to in initViewPager. They must end up the same size, and no larger
     * than holeScores, or the pager is not built.
     */
    private val listHoleInfo: MutableList<HoleInfo> = mutableListOf()
    private val listLayoutHoleInfo: MutableList<LayoutDataHoleInfo> = mutableListOf()
    private var temporaryNaviDatas: MutableList<TemporaryNaviData> = mutableListOf()
    private var totalHole: Int = 0
    private var ownerPlayerId: Long = 0
    /**
     * Mirrors the last RegisterGPSEvent seen on the main thread and is returned by
     * getPermissionLocationStatus.
     */
    private var isOpenGps: Boolean = true

    /**
     * Page-switch gate: a button tap sets it to false, and handleButtonClick sets it back to true
     * 300 ms later, so taps inside that window are ignored.
     */
    private var isSwitchPage = true

    /**
     * One-shot callback: it publishes the first fix as a LatLngEvent through RxBus.behavior and
     * then unregisters itself from the service.
     */
    private val currentLocationCallback = object: LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val location = locationResult.lastLocation
            location?.let { RxBus.behavior(LatLngEvent(location.latitude, location.longitude)) }
            locationService?.removeExactlyCallBackLocation(this)
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // A binder of any other type leaves locationService null, and getCurrentLocation then
            // does nothing.
            val binder = iBinder as? LocationService.LocationBinder
            if (binder == null) return
            locationService = binder.getService()
            // Publishes the GPS state once the service is available, so listeners learn it even
            // before the first provider change.
            checkLocationPermission()
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {

        }
    }

    private val locationGPSReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is compared as a regex against the provider-change action string, which
            // matches the filter registered in onCreate.
            val isProviderChanged = intent.action?.matches("android.location.PROVIDERS_CHANGED".toRegex()) == true
            // Without location permission, a provider change publishes nothing and leaves the
            // stored setting untouched.
            if (isProviderChanged && LocationUtils.hasLocationPermissions(this@NaviActivity)) {
                val isOpenGps = LocationUtils.checkIsOpenGPS(this@NaviActivity)
                if (isOpenGps) getCurrentLocation()

                RxBus.publish(RegisterGPSEvent(isOpenGps))
                // Stores whether permission is held. The adapter's settings callback reads this
                // flag to choose between the app-details screen and the location settings screen.
                // If preferencesNavi is not assigned yet, the safe calls make this a no-op.
                preferencesNavi?.edit()?.putBoolean("navi_location_setting", LocationUtils.hasLocationPermissions(this@NaviActivity))?.apply()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId = R.style.AppTheme
        setTheme(themeId)
        window.navigationBarColor = getColor(R.color.in_score_dark_green)
        window.statusBarColor = getColor(R.color.in_score_dark_green)
        binding = ActivityNaviBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order of these steps matters: getExtraParams must set ownerPlayerId before the
        // avatar Single is subscribed, because getAvatar reads that field on the computation
        // thread.
        NaviUtils.setUpClub(this@NaviActivity)
        mDb = GolfDatabase.getInstance(this)
        isHistory = Distance.GetPreferHistory(this)
        showProgressDialog()
        getExtraParams()
        checkPermissionRequirement(124)
        initService()
        registerReceiver(locationGPSReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

        // Must be assigned before showTutorialDialog runs, because that method does nothing while
        // preferencesNavi is null.
        preferencesNavi = getPreferences(Context.MODE_PRIVATE)
        shouldSetPlayingHoleNumber = true
        // Keeps isOpenGps in step with every GPS-state event, including the ones this activity
        // publishes itself.
        subscription.add(RxBus.listen(RegisterGPSEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isOpenGps = it.isRegisted })

        // doAfterTerminate runs after setLocationIcon on success, so the pager is built with the avatar
        // marker when there is one. It runs on error too, so the pager is built either way.
        val avatarObservable = Single.fromCallable { getAvatar() }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Uses the owner id from the database, not the "owner_player_i" extra. If the
                    // database has no owner, getCourseInformation is not called and no pager is
                    // built.
                    getPlayerIdOwner()?.let { getCourseInformation(it) }
                }
        subscription.add(avatarObservable.subscribe {setLocationIcon(it) })

        // previous and next hole buttons
        binding.run {
            rlPreviousHole.setOnClickListener {
                consumeClick {
                    if(isSwitchPage) {
                        isSwitchPage = false
                        // The previous button is hidden on page 0 by onPageSelected, so in normal
                        // use this step moves back from page 1 or later.
                        viewPagerNavi.currentItem = viewPagerNavi.currentItem - 1
                        handleButtonClick()
                    }
                }
            }

            rlNextHole.setOnClickListener {
                consumeClick {
                    if(isSwitchPage) {
                        isSwitchPage = false
                        // The bound check keeps the index inside holeScores. handleButtonClick
                        // still runs so the gate reopens even when the page does not change.
                        if (viewPagerNavi.currentItem + 1 < holeScores.size) {
                            viewPagerNavi.currentItem = viewPagerNavi.currentItem + 1
                        }
                        handleButtonClick()
                    }
                }
            }
        }

        // Shown while "navi_tutorial" is false in the activity preferences; nothing in this class
        // ever sets that key.
        showTutorialDialog()
        val extras = this.intent.extras

        val params = binding.viewAdContainer.layoutParams as RelativeLayout.LayoutParams
        // The ad container height comes straight from the "ad_height" extra.
        params.height = extras?.getInt("ad_height")!!
        binding.viewAdContainer.layoutParams = params

        val myPrefer: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(this)
        // Reads the game-point switch from the default preferences; it is false when the key is
        // missing.
        checkHasGameScore = myPrefer != null && myPrefer.getBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false)
    }

    private fun setLocationIcon(icon: Bitmap) {
        locationIcon = icon
    }

    /**
     * Saves the pager position and the GolfApplication course state. A null JSON object is written
     * as "{}" so the restore parse always has an object to read.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.apply {
            putInt(KEY_CURRENT_PAGE, binding.viewPagerNavi.currentItem)
            putString(KEY_NAVI_MAP_OBJECT, (GolfApplication.mNaviMapObject ?: "{}").toString())
            putString(KEY_NAVI_MAP_LAYOUT_OBJECT, (GolfApplication.mNaviMapLayoutObject ?: "{}").toString())
            putString(KEY_NAVI_MAP_EXTRA_9_OBJECT, (GolfApplication.mNaviMapExtra9Object ?: "{}").toString())
            putString(KEY_NAVI_MAP_LAYOUT_EXTRA_9_OBJECT, (GolfApplication.mNaviMapLayoutExtra9Object ?: "{}").toString())
            putSerializable(KEY_GOLF_DAY_COURSE_HASH_MAP, GolfApplication.mGolfDayCourseHashMap)
            putSerializable(KEY_GOLF_DAY_COURSE_HASH_MAP_EXTRA_9, GolfApplication.mGolfDayCourseHashMapExtra9)

            // holeScores is indexed by the pager position, so this records the hole number and
            // extra flag of the page being shown.
            if (shouldSetPlayingHoleNumber) {
                YgoSettings.setPlayingHoleNumber(this@NaviActivity, holeScores[binding.viewPagerNavi.currentItem].holeNum, holeScores[binding.viewPagerNavi.currentItem].isExtra)
            }
        }
    }

    /**
     * Each saved string is parsed with Gson's JsonParser and then rebuilt as an org.json
     * JSONObject, the type GolfApplication holds.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreNaviPage = savedInstanceState.getInt(KEY_CURRENT_PAGE, 0)

        val jsonParser = JsonParser()
        GolfApplication.mNaviMapObject = JSONObject(jsonParser.parse(savedInstanceState.getString(KEY_NAVI_MAP_OBJECT)).asJsonObject.toString())
        GolfApplication.mNaviMapLayoutObject = JSONObject(jsonParser.parse(savedInstanceState.getString(KEY_NAVI_MAP_LAYOUT_OBJECT)).asJsonObject.toString())
        GolfApplication.mNaviMapExtra9Object = JSONObject(jsonParser.parse(savedInstanceState.getString(KEY_NAVI_MAP_EXTRA_9_OBJECT)).asJsonObject.toString())
        GolfApplication.mNaviMapLayoutExtra9Object = JSONObject(jsonParser.parse(savedInstanceState.getString(KEY_NAVI_MAP_LAYOUT_EXTRA_9_OBJECT)).asJsonObject.toString())
        // The safe cast yields null if the saved value is not a HashMap.
        GolfApplication.mGolfDayCourseHashMap = savedInstanceState.getSerializable(KEY_GOLF_DAY_COURSE_HASH_MAP) as? HashMap<String, GolfDayCourse>
        GolfApplication.mGolfDayCourseHashMapExtra9 = savedInstanceState.getSerializable(KEY_GOLF_DAY_COURSE_HASH_MAP_EXTRA_9) as? HashMap<String, GolfDayCourse>
    }
    
    private fun getPlayerIdOwner(): Long? {
        val owner = mDb?.owner
        return owner?.id
    }

    /**
     * Builds the current-location marker: the plain marker drawable, with the owner's avatar drawn
     * into its top. Glide's submit().get() blocks, which is why onCreate calls this from
     * Schedulers.computation(). Any exception while composing leaves the plain marker as the
     * result.
     */
    private fun getAvatar(): Bitmap {
        var bitmap: Bitmap
        var bitmapAvatar: Bitmap
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_marker_current_location)
        try {
            // With no owner id from the extras, the plain marker is returned without a database
            // lookup.
            if (ownerPlayerId == 0L) {
                return bitmap
            }
            val player: PlayerCursor? = mDb?.getPlayerById(ownerPlayerId)
            val sProfilePhotoUrl = player?.avatar ?: ""

            // Picks the avatar source from the stored avatar string: a remote URL, a chibi
            // drawable name, a coloured drawable with the player's initials, or a gender icon with
            // initials.
            bitmapAvatar = if (sProfilePhotoUrl.contains("http")) {
                Glide.with(this)
                        .asBitmap()
                        .load(sProfilePhotoUrl)
                        .apply(RequestOptions()
                                .circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .submit()
                        .get()
            } else if (sProfilePhotoUrl.contains("avatar_chibi")) {
                // The avatar string is used as a drawable resource name. If the lookup or decode
                // fails, the exception path returns the plain marker.
                val id = resources.getIdentifier(sProfilePhotoUrl, "drawable",
                        packageName)
                BitmapFactory.decodeResource(resources, id)

            } else if (sProfilePhotoUrl.contains("avatar_color")) {
                val id = resources.getIdentifier(sProfilePhotoUrl, "drawable",
                        packageName)
                generateAvatar(id, getNameToDisplay(player))

            } else {
                val gender = player?.gender
                // A null gender, or one equal to "male" ignoring case and surrounding spaces,
                // gives the man icon; any other value gives the woman icon.
                val idGender = if (gender != null && !gender.trim().equals("male", ignoreCase = true)){
                    R.drawable.icon_woman
                } else {
                    R.drawable.icon_man
                }
                generateAvatar(idGender, getNameToDisplay(player))
            }

            // The avatar is scaled to a square 51% of the marker's height, e.g. a 100 px tall
            // marker gets a 51 by 51 px avatar.
            val bitmapAvatarScale = Bitmap.createScaledBitmap(bitmapAvatar,
                    (bitmap.height * 0.51).toInt()
                    , (bitmap.height * 0.51).toInt(), false)
            // Decoded resource bitmaps are copied into a mutable ARGB_8888 bitmap because a Canvas
            // can only draw into a mutable bitmap.
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(mutableBitmap)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            // The avatar is centred horizontally and placed 7.2% of the marker height from the
            // top, e.g. 7.2 px down on a 100 px marker.
            canvas.drawBitmap(bitmapAvatarScale, (bitmap.width / 2.0f - bitmapAvatarScale.width / 2.0f), (bitmap.height * 0.072f), paint)
            bitmap = mutableBitmap

        } catch (e: Exception) {

        }
        return bitmap
    }

    /**
     * Draws the given text in white over a resource image, centred on both axes, and returns a
     * mutable copy. The text size is the width divided by 1.75, e.g. 40 px text on a 70 px wide
     * image.
     */
    private fun generateAvatar(id: Int, name: String): Bitmap {
        val bitmap = BitmapFactory.decodeResource(resources, id)
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)

        val paint = Paint()
        paint.apply {
            isAntiAlias = true
            isSubpixelText = true
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = bitmap.width / 1.75f
            textAlign = Paint.Align.CENTER
        }

        val bounds = Rect()
        // Only the first character is measured. Its height moves the baseline half a glyph below
        // the centre so the text sits visually centred.
        paint.getTextBounds(name, 0, 1, bounds)
        canvas.drawText(name, bitmap.width / 2.0f, bitmap.height / 2.0f + bounds.height() / 2.0f, paint)
        return mutableBitmap
    }

    /**
     * Uses the nickname, then the last name, then the profile_me_text string, shortened by
     * getStringToShow. orEmpty turns a null name into "" so it fails the availability check.
     */
    private fun getNameToDisplay(playerCursor: PlayerCursor?): String {
        var resultValue: String  = if (checkAvailableString(playerCursor?.nickName.orEmpty())) {
            getStringToShow(playerCursor?.nickName)
        } else if (checkAvailableString(playerCursor?.lastName.orEmpty())) {
            getStringToShow(playerCursor?.lastName)
        } else {
            resources.getString(R.string.profile_me_text)
        }
        return resultValue
    }

    private fun checkAvailableString(string: String?): Boolean {
        return !(string == null || string.isEmpty())
    }

    private fun getStringToShow(orgString: String?): String {
        if (orgString == null || orgString.isEmpty()) return resources.getString(R.string.profile_me_text)
        // Keeps one character when the whole string is ASCII letters, digits, dots or spaces, and
        // two characters otherwise, e.g. "Tom" gives "T" and a two-character kana name is kept
        // whole. min keeps a one-character name from overrunning.
        return orgString.substring(0, min(if (isEnglish(orgString)) 1 else 2, orgString.length))
    }

    private fun isEnglish(string: String): Boolean {
        return string.matches("^[A-Za-z0-9. ]+$".toRegex())
    }


    /**
     * Copies the round parameters from the intent. Missing numeric keys read as 0. mPlayerIds
     * stays uninitialized when "player_ids" is absent.
     */
    private fun getExtraParams() {
        val extras = this.intent.extras
        if (extras != null) {
            roundId = extras.getLong("playing_round_id")
            serverRoundId = extras.getString("SERVER_ROUND_ID") ?: ""
            inputScoreHoleId = extras.getLong("current_hole_id_navi")
            holeIndex = extras.getInt("current_hole_index")
            totalHole = extras.getInt("hole_count")
            ownerPlayerId = extras.getLong("owner_player_i")
            val listAvailableClub = extras.getParcelableArrayList<ClubItem>("list_use_club")
            // The club list held by NaviUtils is replaced only when a non-empty list was passed.
            if (listAvailableClub != null && listAvailableClub.size > 0) {
                NaviUtils.setListClub(listAvailableClub)
            }

            extras.getParcelableArrayList<NaviHoleData>("hole_score_this_round")?.let {
                holeScores.addAll(it)
            }

            holeStartAt = extras.getInt("hole_start_at", 1)
            extras.getLongArray("player_ids")?.let { mPlayerIds = it }
            mTeeId = extras.getLong("playing_tee_id")
            mTeeExtras9Id = extras.getLong("playing_tee_id_extras9")
        }
    }

    override fun onResume() {
        super.onResume()

        // GPS counts as available only when the provider is on and permission is held. Both the
        // event and the stored "navi_location_setting" flag are refreshed on every resume, since
        // settings may have changed while the activity was paused.
        val isPermissionLocationGranted = LocationUtils.checkIsOpenGPS(this) && LocationUtils.hasLocationPermissions(this)
        RxBus.publish(RegisterGPSEvent(isPermissionLocationGranted))
        if (isPermissionLocationGranted) getCurrentLocation()
        preferencesNavi?.edit()?.putBoolean("navi_location_setting", LocationUtils.hasLocationPermissions(this))?.apply()

        val prefs = AppPrefs.getInstance(this)
        // A stored "hole_memo_index" moves the pager to that index once. The key is then removed
        // so later resumes do not jump again.
        if (prefs.hasKey("hole_memo_index")) {
            val memoIndex: Int? = prefs.get("hole_memo_index", Int::class.javaObjectType)
            consumeClick {
                if(isSwitchPage) {
                    isSwitchPage = false
                    binding.viewPagerNavi.currentItem = memoIndex!!
                    handleButtonClick()
                }
            }
            prefs.remove("hole_memo_index")
        }
    }

    override fun onBackPressed() {
        // disable back press here
    }

    /**
     * Undoes onCreate's setup: it clears all Rx subscriptions, unbinds and stops LocationService,
     * and unregisters the GPS receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        setNullProgressDialog()
        subscription.clear()
        unbindService(serviceConnection)
        unregisterReceiver(locationGPSReceiver)

        val intentService = Intent(this, LocationService::class.java)
        stopService(intentService)
    }

    /**
     * The service is both started and bound, so it keeps running while bound and is stopped
     * explicitly in onDestroy.
     */
    private fun initService() {
        val intentService = Intent(this, LocationService::class.java)
        startService(intentService)
        bindService(intentService, serviceConnection, BIND_AUTO_CREATE)
    }

    // For view pager
    private fun initViewPager(
            naviData: NaviData,
            naviExtra9Data: NaviData?,
            playerId: Long,
    ) {
        // Collects hole and layout info by walking holeScores. For a 27-hole round numbered 1 to
        // 18 and then 1 to 9, index 0 (hole 1) reads main key "1", index 9 (hole 10) reads main
        // key "10", and index 18 (hole 1) reads extra 9 key "1". A course id found in the map but
        // missing from the parsed data adds nothing.
        holeScores.forEachIndexed { index, gameHole ->
            // the first 18 holes use the main course, the rest use the extra 9 course
            if (index < MAIN_COURSE_SIZE) {
                if (gameHole.holeNum == START_1 || gameHole.holeNum == START_10) {
                    val golfDayCourse = GolfApplication.mGolfDayCourseHashMap[gameHole.holeNum.toString()]
                    if (golfDayCourse != null) {
                        val golfDayCourseId = golfDayCourse.golfDayCourseId

                        // LAYOUT FILE
                        naviData.golfLayoutInfo.run {
                            this.courseInfo?.firstOrNull { it?.courseId == golfDayCourseId }?.holeInfo?.let { listLayoutHoleInfo.addAll(it) }
                        }

                        // HOLE FILE
                        naviData.golfInfo.run {
                            this.courseInfo?.firstOrNull { it.courseId == golfDayCourseId }?.holeInfo?.let { listHoleInfo.addAll(it) }
                        }
                    }
                }
            } else {
                if (gameHole.holeNum == START_1 || gameHole.holeNum == START_10) {
                    val golfDayCourse = GolfApplication.mGolfDayCourseHashMapExtra9[gameHole.holeNum.toString()]
                    if (golfDayCourse != null) {
                        val golfDayCourseId = golfDayCourse.golfDayCourseId

                        // LAYOUT FILE
                        naviExtra9Data?.golfLayoutInfo?.run {
                            this.courseInfo?.firstOrNull { it?.courseId == golfDayCourseId  }?.holeInfo?.let { listLayoutHoleInfo.addAll(it) }
                        }

                        // HOLE FILE
                        naviExtra9Data?.golfInfo?.run {
                            this.courseInfo?.firstOrNull { it.courseId == golfDayCourseId }?.holeInfo?.let { listHoleInfo.addAll(it) }
                        }
                    }
                }
            }
        }

        //checking data
        if (listHoleInfo.size > holeScores.size || listHoleInfo.size != listLayoutHoleInfo.size) {
            dismissProgressDialog()
            return
        }

        // end checking data
        naviAdapter = NaviCourseAdapter(
                supportFragmentManager,
            listHoleInfo,
            listLayoutHoleInfo,
            { idPopupRecommend, idChooseClub ->
                val intent = Intent(this, ChooseClubActivity::class.java)
                intent.putExtra("id_popup_recommend", idPopupRecommend)
                intent.putExtra("id_choose_club", idChooseClub)
                // The result for request 12001 reaches this activity and is forwarded to every
                // fragment by onActivityResult.
                startActivityForResult(intent, 12001)
            },
            {
                // When the stored flag says permission was missing, this callback opens the
                // app-details screen; otherwise it opens the location-source settings.
                val isOpen = preferencesNavi != null && !preferencesNavi!!.getBoolean("navi_location_setting", false)
                openAppSetting(isOpen)
            },
                playerId, holeScores, roundId, ownerPlayerId, totalHole, temporaryNaviDatas, isHistory, getCurrentPage(), locationIcon
        )

        binding.viewPagerNavi.apply {
            // The pager does not restore its own state. The page is restored through
            // restoreNaviPage and getCurrentPage instead.
            isSaveFromParentEnabled = false
            adapter = naviAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                override fun onPageSelected(i: Int) {
                    holeIndex = i
                    binding.rlPreviousHole.visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
                    // Each button is hidden at its end of the page range, so the previous button
                    // is never shown on page 0.
                    binding.rlNextHole.visibility = if (i == listHoleInfo.size - 1) View.INVISIBLE else View.VISIBLE
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })
            currentItem = getCurrentPage()
        }

        dismissProgressDialog()
    }

    /**
     * The page is chosen in this order: a restored page, then the index of the hole id passed in,
     * then 0.
     */
    private fun getCurrentPage(): Int {
        restoreNaviPage?.let {
            return it
        }

        holeScores.forEachIndexed { index, data ->
            if (inputScoreHoleId == data.holeId) {
                return index
            }
        }

        return 0
    }

    private fun addDisposables(vararg disposables: Disposable) {
        for (disposable in disposables) {
            subscription.add(disposable)
        }
    }

    /**
     * generate data
     */
    private fun getNaviDataObject(mapObject: JSONObject?, mapLayoutObject: JSONObject?): NaviData? {
       try {
           val golfInfo: GolfInfo = Gson().fromJson(mapObject.toString(), GolfInfo::class.java)
           val layoutGolfInfo: LayoutDataGolfInfo = Gson().fromJson(mapLayoutObject.toString(), LayoutDataGolfInfo::class.java)
           return NaviData(golfInfo, layoutGolfInfo)
       } catch (e: Exception) {
           YgoLog.e("parse json wrong")
           return null
       }
    }

    /**
     * builds the course data of the main course and the extra 9 holes and sets up the pager
     */
    private fun getCourseInformation(playerId: Long) {
        // The extra 9 data may be null, but without main-course data the pager is not built at
        // all.
        val naviDataExtra9 = getNaviDataObject(GolfApplication.mNaviMapExtra9Object, GolfApplication.mNaviMapLayoutExtra9Object)
        getNaviDataObject(GolfApplication.mNaviMapObject, GolfApplication.mNaviMapLayoutObject)?.let {
            initViewPager(it, naviDataExtra9, playerId)
        }
    }

    /**
     * Publishes false when permission is missing, and otherwise publishes whether the GPS provider
     * is on.
     */
    private fun checkLocationPermission() {
        if (!LocationUtils.hasLocationPermissions(this)) {
            RxBus.publish(RegisterGPSEvent(false))
        } else {
            val isOpenGps = LocationUtils.checkIsOpenGPS(this)
            RxBus.publish(RegisterGPSEvent(isOpenGps))
        }
    }

    private fun openAppSetting(isOpenPermission: Boolean) {
        val intent = if (isOpenPermission) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        } else {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The settings screen is launched as a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Asks the service for one fix through the one-shot callback and starts its interval updates;
     * both calls do nothing while the service is unbound.
     */
    private fun getCurrentLocation(callback: LocationCallback = currentLocationCallback) {
        locationService?.startAndGetExactlyLocation(callback)
        locationService?.startLocationUpdateByStepInterval()
    }

    private fun showTutorialDialog() {
        preferencesNavi?.let {
            if (!it.getBoolean("navi_tutorial", false)) {
                val dialog = NaviTutorialDialog.newInstanceGuidance()
                dialog.show(supportFragmentManager, NaviTutorialDialog::class.java.name)
            }
        }
    }

    // Allows page switching again after a short delay
    private fun handleButtonClick() {
        // The timer fires on the main thread, and its disposable is added to the activity's set so
        // onDestroy clears it.
        val observable = Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                isSwitchPage = true
            }
        addDisposables(observable)
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments: List<Fragment> = supportFragmentManager.fragments
        // Each result is passed to every fragment in the manager, so the page that asked for a
        // club choice receives it.
        for(f in fragments) f.onActivityResult(requestCode, resultCode, data)
    }

    // For setting.
    fun getPermissionLocationStatus(): Boolean {
        return isOpenGps
    }

    /**
     * Persists the distance switch, then publishes UpdateNaviStateEvent with the page so listeners
     * can refresh it.
     */
    fun seStatusSwitchDistance(isStatus: Boolean, currentPage: Int) {
        val myPrefer: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(this)
        myPrefer?.edit()?.putBoolean("distance_switch_mode", isStatus)?.apply()

        RxBus.publish(UpdateNaviStateEvent(currentPage))
    }

    /**
     * Same flow as the distance switch, but for the location switch key.
     */
    fun seStatusSwitchLocation(isStatus: Boolean, currentPage: Int) {
        val myPrefer: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(this)
        myPrefer?.edit()?.putBoolean("location_switch_mode", isStatus)?.apply()

        RxBus.publish(UpdateNaviStateEvent(currentPage))
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
    ) {
        when (requestCode) {
            125 -> {
                grantResults[0]
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Opens the memo screen for this round. cur_round_id is the server round id when one was
     * passed, and otherwise the yourGolfId of the local round from the database. An empty
     * RoundScoreCard is passed along with the "score" extra from the incoming intent.
     */
    fun openMemo() {
        val cardId = intent.getStringExtra("score")
        val roundCursor = RoundScoreCard()
        val intent = Intent(this, NewSaveMemoActivity::class.java)
        // mDb is assigned in onCreate before any page can call openMemo.
        val roundCursor1 = mDb!!.getRoundWithId(roundId)
        if (serverRoundId != "") {
            intent.putExtra("cur_round_id", this.serverRoundId)
        } else {
            intent.putExtra("cur_round_id", roundCursor1.yourGolfId)
        }
        intent.putExtra("round_cursor", roundCursor as Serializable)
        intent.putExtra("hole_num", totalHole.toLong())
        intent.putExtra("owner_player_i", ownerPlayerId)
        intent.putExtra("round_id", roundId)
        intent.putExtra("score", cardId)
        // Passes the current page index, so the memo screen can return the user to the same hole.
        intent.putExtra("current_hole_index", holeIndex)
        startActivity(intent)
    }
}
