/*
 * Drives one hole's shot-recording page: it fills the hole header, loads or creates the score's
 * navigation record, places the markers on a composite course bitmap, and keeps distance popups
 * and the GPS and distance switches in step. The path is onViewCreated → getScoreId →
 * getDataNaviFeature, which either merges a saved record (getDataNaviFromSqlite) or starts from
 * course layout data (getDataNaviFromJson). Both paths zip the map bitmap with fresh markers, then
 * finish in handleWhenLoad…Done, which pushes naviMode and starts location updates. naviMode is a
 * bit set shared with DisplayMapView, and onPause writes the markers and flags back to the
 * database.
 */
package com.nordatra.golf.activity.navi

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.nordatra.golf.R
import com.nordatra.golf.activity.navi.dialog.NaviConfirmFragment
import com.nordatra.golf.activity.navi.dialog.NaviDialogType
import com.nordatra.golf.activity.navi.model.ClubItem
import com.nordatra.golf.activity.navi.model.DbLocation
import com.nordatra.golf.activity.navi.model.ExtraNaviData
import com.nordatra.golf.activity.navi.model.GreenInfo
import com.nordatra.golf.activity.navi.model.HoleInfo
import com.nordatra.golf.activity.navi.model.LatLngEvent
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo
import com.nordatra.golf.activity.navi.model.MapMarker
import com.nordatra.golf.activity.navi.model.MarkerType
import com.nordatra.golf.activity.navi.model.NaviHoleData
import com.nordatra.golf.activity.navi.model.RegisterGPSEvent
import com.nordatra.golf.activity.navi.model.TemporaryNaviData
import com.nordatra.golf.activity.navi.model.UpdateNaviStateEvent
import com.nordatra.golf.activity.navi.view.DisplayMapView
import com.nordatra.golf.activity.navi.view.GenericSwitchButtonView
import com.nordatra.golf.activity.navi.view.LocationStatusView
import com.nordatra.golf.activity.navi.view.PopupDistanceNaviToHole
import com.nordatra.golf.activity.navi.view.PopupDistanceNaviToHoleRight
import com.nordatra.golf.activity.navi.view.PopupDistanceNaviToMarker
import com.nordatra.golf.activity.navi.view.PopupDistanceNaviToMarkerRight
import com.nordatra.golf.activity.navi.view.SwitchGreenButtonView
import com.nordatra.golf.bus.RxBus
import com.nordatra.golf.databinding.FragmentShotRecordingBinding
import com.nordatra.golf.db.GolfDatabase
import com.nordatra.golf.db.ScoreDetailNaviCursor
import com.nordatra.golf.utils.FileUtil
import com.nordatra.golf.utils.NaviUtils
import com.nordatra.golf.utils.extensions.consumeClick
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import jp.co.valnolix.dgolf.activity.navi.view.PopupDistanceTargetToHole
import jp.co.valnolix.dgolf.activity.navi.view.PopupDistanceTargetToHoleRight
import jp.co.valnolix.dgolf.activity.navi.view.PopupDistanceTeeToTarget
import jp.co.valnolix.dgolf.activity.navi.view.PopupDistanceTeeToTargetRight

/**
 * One instance shows one hole page; several pages share SharedPreferences and RxBus events, so
 * switch state changed on one page is replayed on the others.
 */
class ShotRecordingFragment : Fragment(), NaviConfirmFragment.NaviConfirmListener {
    private var _binding: FragmentShotRecordingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    internal val binding get() = _binding!!
    /**
     * Page index of this hole; it numbers extra holes, picks which pages react to
     * UpdateNaviStateEvent, and is passed back to NaviActivity with switch changes.
     */
    internal var currentPage: Int = 0
    internal var playerId: Long = 0
    /**
     * Holds every subscription the view needs; onDestroyView clears it so no callback touches the
     * binding after it is nulled.
     */
    internal var subscription = CompositeDisposable()
    internal var holeId: Long = 0
    private var ownerPlayerId: Long = 0
    private var isLoadTargetFromDb = false
    internal var naviCursor: ScoreDetailNaviCursor? = null
    private var privatePreferencesShotRecording: SharedPreferences? = null
    /**
     * When it equals currentPage, onViewCreated shows the club item and applies a zero-length
     * animation with fillAfter to the map container.
     */
    private var firstTimePosition: Int = 0
    internal var roundId: Long = 0
    private var scoreId: Long = 0
    private var totalHole: Int = 0
    /**
     * Stays true until the first onResume, so RxBus switch events that arrive before the switches
     * are first initialised are ignored.
     */
    private var isFirstInitStateOfSwitch = true
    private var temporaryNaviDatas: List<TemporaryNaviData>? = null
    /**
     * Set once initDataForBallDrop succeeds inside the map area, and cleared whenever a fix falls
     * outside, so the next inside fix runs the set-up again.
     */
    private var isInitCurrentLocation = false
    private var mapBackground: Bitmap? = null
    private var preferencesShotRecording: SharedPreferences? = null
    private var mDb: GolfDatabase? = null
    private var isHistory: Boolean = false
    internal var naviHoleData: NaviHoleData? = null
    private var onOpenRecommendClub: ((clubId: Int, type: String) -> Unit)? = null
    private var onSwitchGpsEnable: ((isOnGpsEnable: Boolean) -> Unit)? = null
    private var holeInfo: HoleInfo? = null
    private var layoutDataHoleInfo: LayoutDataHoleInfo? = null
    private var locationIcon: Bitmap? = null
    private var isShowToUser = false
    private var clubUsed: ClubItem? = null
    /**
     * Assigned in onViewCreated and zipped by both marker-loading paths, so it must be set before
     * getDataNaviFeature runs.
     */
    private lateinit var taskGetImage: Single<Bitmap?>
    /**
     * Bit set of navigation states, starting with bit 2 set. updateModeStatus flips single bits,
     * DisplayMapView can overwrite the whole value through updateNaviMode, and saveDataToLocal
     * stores it.
     */
    private var naviMode: Int = 2

    /**
     * The KEY_SAVE_ constants are the only Bundle keys this fragment writes, and onViewCreated
     * reads back the same four.
     */
    companion object {
        private const val KEY_SAVE_HOLE_INFO = "hole_info"
        private const val KEY_SAVE_LAYOUT_DATA_HOLE_INFO = "layout_data_hole_info"
        private const val KEY_SAVE_CLUB_USED = "club_used"
        private const val KEY_SAVE_CURRENT_PAGE = "current_page"
        private const val KEY_SAVE_IS_INIT_MARKER = "is_init_marker"
        /**
         * Threshold compared against geoDistanceInYard results: below it the red marker is put
         * straight on the hole instead of a club-based point.
         */
        const val MIN_SPACE_SUGGEST = 200
        /**
         * Builds the page by assigning the values straight onto fields of the new instance; none
         * of them pass through a Fragment arguments Bundle.
         */
        fun newInstance(
            holeInfo: HoleInfo?,
            layoutDataHoleInfo: LayoutDataHoleInfo?,
            onOpenRecommendClub: ((clubId: Int, type: String) -> Unit),
            onSwitchGpsEnable: (isOnGpsEnable: Boolean) -> Unit,
            currentPage: Int,
            playerId: Long,
            naviHoleData: NaviHoleData,
            roundId: Long,
            ownerPlayerId: Long,
            totalHole: Int,
            temporaryNaviData: List<TemporaryNaviData>,
            isHistory: Boolean,
            firstTimePosition: Int,
            locationIcon: Bitmap?
        ): Fragment =
            ShotRecordingFragment().apply {
                this.holeInfo = holeInfo
                this.layoutDataHoleInfo = layoutDataHoleInfo
                this.onOpenRecommendClub = onOpenRecommendClub
                this.onSwitchGpsEnable = onSwitchGpsEnable
                this.currentPage = currentPage
                this.playerId = playerId
                this.naviHoleData = naviHoleData
                this.roundId = roundId
                this.ownerPlayerId = ownerPlayerId
                this.totalHole = totalHole
                this.temporaryNaviDatas = temporaryNaviData
                this.isHistory = isHistory
                this.firstTimePosition = firstTimePosition
                this.locationIcon = locationIcon
            }
    }

    /**
     * Inflates the view binding; every later use of binding depends on this having run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShotRecordingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: holeId must be copied from naviHoleData before getScoreId runs, and
     * taskGetImage must exist before getDataNaviFeature zips it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores only the hole info, layout data, club and page that onSaveInstanceState wrote,
        // before any of them is read below.
        savedInstanceState?.let {
            holeInfo = it.getParcelable(KEY_SAVE_HOLE_INFO)
            layoutDataHoleInfo = it.getParcelable(KEY_SAVE_LAYOUT_DATA_HOLE_INFO)
            clubUsed = it.getParcelable(KEY_SAVE_CLUB_USED)
            currentPage = it.getInt(KEY_SAVE_CURRENT_PAGE, 0)
        }

        // With no naviHoleData the header keeps its layout defaults and holeId stays 0, which
        // makes getScoreId return the cached id without touching the database.
        naviHoleData?.let { naviHoleData ->
            holeId = naviHoleData.holeId
            // setup font
            val tfBold1 = Typeface.createFromAsset(
                activity!!.resources.assets,
                "helveticaBoldCondensed.ttf"
            )
            binding.tvHoleNumber.typeface = tfBold1
            binding.tvPar.typeface = tfBold1
            binding.tvHolePar.typeface = tfBold1
            binding.tvMeasure.typeface = tfBold1

            // Extra holes are numbered by page position, so page index 3 shows hole 4; normal
            // holes show their own holeNum.
            binding.tvHoleNumber.text = String.format(
                getString(R.string.navi_left_information_hole_num),
                if (naviHoleData.isExtra) currentPage + 1 else naviHoleData.holeNum
            )
            binding.tvHolePar.text = naviHoleData.par.toString()
            // The stored length is in yards; in metre mode it is converted by
            // NaviUtils.calculatorDistanceInMeter before being formatted into the metre string.
            binding.tvMeasure.text = String.format(
                getString(
                    if (NaviUtils.currentUnit == NaviUtils.NaviUnit.YARD)
                        R.string.navi_screen_left_informaion_yard
                    else R.string.navi_screen_left_informaion_meter
                ),
                if (NaviUtils.currentUnit == NaviUtils.NaviUnit.YARD) {
                    naviHoleData.yard
                }
                else {
                    NaviUtils.calculatorDistanceInMeter(naviHoleData.yard.toFloat())
                }
            )
        }

        // Builds the composite hole map once per view; both loading paths share this Single
        // through Single.zip.
        taskGetImage = Single.just(getMapAndSetBackground()).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // Two stores are used: the activity's private preferences hold navi_tutorial, while the
        // default preferences hold the switch modes and the last round seen.
        privatePreferencesShotRecording = activity?.getPreferences(Context.MODE_PRIVATE)
        preferencesShotRecording = PreferenceManager.getDefaultSharedPreferences(context)
        context?.let { context ->
            mDb = GolfDatabase.getInstance(context)
        }

        // The score id is resolved first, and its value starts the whole marker-loading chain in
        // getDataNaviFeature.
        subscription.add(
            Single.just(getScoreId())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getDataNaviFeature(it) }, { handleWhenLoadDataError(it) })
        )

        // The green-switch button is enabled only when the hole has at least two greens; see
        // checkStatusOfBtnChangeGreen.
        binding.btnHoldMode.setStateButton(checkStatusOfBtnChangeGreen())

        handleViewListener()

        // Both bus subscriptions go into subscription, so they end with the view.
        addDisposables(
            RxBus.listenPublisher(UpdateNaviStateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateState ->
                        if (!isFirstInitStateOfSwitch && currentPage != updateState.clickPage) {
                            // The page that fired the event (clickPage) is skipped; every other
                            // page reloads both switches from the shared preferences.
                            preferencesShotRecording?.getBoolean("location_switch_mode", true)?.let { isRegisted ->
                                binding.switchGpsMode.setStatus(isRegisted)
                                // The GPS bit is changed without a push because the distance
                                // update just below calls updateMode, which pushes both bits at
                                // once.
                                updateModeStatus(isRegisted, 4, false)
                            }
                            preferencesShotRecording?.getBoolean("distance_switch_mode", true)?.let {
                                binding.switchDistanceMode.setStatus(it)
                                updateModeStatus(it, 8)
                            }
                        }
                    },
                    { it.printStackTrace() }
                ),
            RxBus.listenPublisher(RegisterGPSEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { registerState ->
                        if (!isFirstInitStateOfSwitch) {
                            // Enables or disables the GPS switch on this page whenever a
                            // permission registration event arrives.
                            handleLocationSwitchButtonState(registerState.isRegisted)
                        }
                    },
                    { it.printStackTrace() }
                )
        )

        // Runs only on the page that was first shown.
        this.takeIf { firstTimePosition == currentPage }?.apply {
            TranslateAnimation(0f, 0f, 0f, 0f).apply {
                fillAfter = true
            }.run {
                binding.mapContainView.startAnimation(this)
            }
            binding.clubItem.visibility = View.VISIBLE
        }
    }

    /**
     * Saves the same four values that onViewCreated restores; other fields are kept only on the
     * instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SAVE_HOLE_INFO, holeInfo)
        outState.putParcelable(KEY_SAVE_LAYOUT_DATA_HOLE_INFO, layoutDataHoleInfo)
        outState.putParcelable(KEY_SAVE_CLUB_USED, clubUsed)
        outState.putInt(KEY_SAVE_CURRENT_PAGE, currentPage)
    }

    /**
     * Switch state is reapplied on every resume, because another page or the permission state may
     * have changed it meanwhile.
     */
    override fun onResume() {
        super.onResume()
        updateStateSwitchButton()
    }

    /**
     * A new round is detected when key_navi_new_round differs from roundId; with no preferences
     * the comparison is false, so the new-round branch is taken. After this first run the flag
     * enables the RxBus switch listeners.
     */
    private fun updateStateSwitchButton() {
        handleSwitchButton(
            !(preferencesShotRecording?.getLong("key_navi_new_round", 0) == roundId)
        )
        (activity as? NaviActivity)?.getPermissionLocationStatus()?.let {
            handleLocationSwitchButtonState(it)
        }
        isFirstInitStateOfSwitch = false
    }

    /**
     * The GPS switch always follows the saved location_switch_mode, defaulting to true. The
     * distance switch is forced on for a new round and otherwise follows distance_switch_mode.
     */
    private fun handleSwitchButton(isStartNewRound: Boolean) {
        preferencesShotRecording?.getBoolean("location_switch_mode", true)?.let { isRegisted ->
            binding.switchGpsMode.setStatus(isRegisted)
            updateModeStatus(isRegisted, 4, false)
        }
        if (isStartNewRound) {
            true.run { binding.switchDistanceMode.setStatus(this) }
            true.run {
                updateModeStatus(this, 8)
            }
            // Recording this roundId makes later resumes in the same round take the else branch
            // and keep the user's distance choice.
            preferencesShotRecording?.edit()?.putLong("key_navi_new_round", roundId)?.apply()
        } else {
            preferencesShotRecording?.getBoolean("distance_switch_mode", true)?.let {
                binding.switchDistanceMode.setStatus(it)
                updateModeStatus(it, 8)
            }
        }
    }

    /**
     * Sets the switch's availability from the location permission state and shows the GPS notice
     * when permission is missing.
     */
    private fun handleLocationSwitchButtonState(isRegisted: Boolean) {
        // While navi_tutorial is false, a granted permission turns the saved location mode back
        // on, for example after it had been saved as false.
        if (isRegisted && privatePreferencesShotRecording?.getBoolean("navi_tutorial", false) == false) {
            preferencesShotRecording?.edit()?.putBoolean("location_switch_mode", true)?.apply()
        }
        binding.switchGpsMode.setSwitchEnable(isRegisted)
        // A disabled switch is always shown off. An enabled one is turned on only when the saved
        // mode is true; a saved false leaves its current status alone.
        if (!binding.switchGpsMode.isSwitchEnable()) {
            binding.switchGpsMode.setStatus(false)
        } else {
            preferencesShotRecording?.getBoolean("location_switch_mode", true)?.let {
                if (it) binding.switchGpsMode.setStatus(it)
            }
        }
        binding.rlGpsNotification.visibility = if (isRegisted) View.GONE else View.VISIBLE
    }

    /**
     * Returns null when the layout has no picture name. Otherwise it layers the stored hole
     * picture over the tree background asset.
     */
    private fun getMapAndSetBackground(): Bitmap? {
        return layoutDataHoleInfo?.layoutInfo?.pictureName?.run {
            createMapWithBackground(
                getBitmapFromAsset("background_tree.png"),
                getImageFormInternalStorage(this)
            )
        }
    }

    /**
     * The result takes the size and config of the background. The target is drawn unscaled at the
     * origin, so any part beyond the background's bounds is cut off. Keeps the background in
     * mapBackground for setMap.
     */
    private fun createMapWithBackground(background: Bitmap, targetImage: Bitmap): Bitmap {
        mapBackground = background
        val result = Bitmap.createBitmap(background.width, background.height, background.config)
        Canvas(result).apply {
            drawBitmap(background, 0f, 0f, null)
            drawBitmap(targetImage, 0f, 0f, null)
        }
        return result
    }

    /**
     * A missing or unreadable asset gives a blank 240×320 ARGB_8888 bitmap instead of an
     * exception.
     */
    private fun getBitmapFromAsset(strName: String): Bitmap {
        return try {
            val assetManager = context?.assets
            val inputStream = assetManager?.open(strName)
            BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Reads the picture from the navi photo directory. A null context or a decoding exception
     * gives a blank 240×320 bitmap.
     */
    private fun getImageFormInternalStorage(imageName: String): Bitmap {
        return try {
            context?.let { BitmapFactory.decodeFile(FileUtil.getNaviPhotoDir(it) + File.separator + imageName) }
                ?: return Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        }
    }

    private fun getScoreId(): Long {
        // If any of round, hole or player id is 0, the cached scoreId is returned unchanged; it is
        // 0 until a lookup has succeeded.
        if (roundId == 0L || holeId == 0L || playerId == 0L) return scoreId

        // Gets the existing score row or creates one; without a database the id becomes 0.
        scoreId = mDb?.getScoreOrCreate(roundId, holeId, playerId)?.id ?: 0L
        return scoreId
    }

    /**
     * Picks the loading path. An existing navi record is read as a cursor and merged into fresh
     * markers; a missing one is first created empty and the markers are built from course data
     * only.
     */
    internal fun getDataNaviFeature(scoreId: Long) {
        mDb?.run {
            Single.just(isScoreDetailNaviExists(scoreId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isScoreDetailNaviExists ->
                        if (isScoreDetailNaviExists)
                            // The cursor must be stored in naviCursor before getDataNaviFromSqlite
                            // runs, because its merge and red-marker checks read that field.
                            subscription.add(
                                taskGetDataFromSqlite()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.computation())
                                    .subscribe(
                                        { cursor ->
                                            naviCursor = cursor
                                            subscription.add(
                                                getDataNaviFromSqlite()
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                        { markers -> handleWhenLoadDataLocalDone(markers) },
                                                        { handleWhenLoadDataError(it) }
                                                    )
                                            )
                                        },
                                        { it.printStackTrace() }
                                    )
                            )
                        else {
                            // Creates an empty record so the next visit to this score takes the
                            // saved-record branch and onPause has a row to update.
                            mDb?.createScoreDetailNaviWithNoContent(scoreId)
                            subscription.add(
                                getDataNaviFromJson()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { markers -> handleWhenLoadNewDataDone(markers) },
                                        { handleWhenLoadDataError(it) }
                                    )
                            )
                        }
                    },
                    { it.printStackTrace() }
                )
        }
    }

    /**
     * Reads the saved navi record for the current scoreId field.
     */
    private fun taskGetDataFromSqlite(): Single<ScoreDetailNaviCursor?> =
        Single.just(mDb?.getScoreDetailNaviDataWithId(scoreId)).subscribeOn(Schedulers.io())

    /**
     * Fresh markers from initDataToMapView, each placed on the layout and set to the current green
     * and tee.
     */
    private fun taskGetMapData(): Single<List<MapMarker>> =
        Single.just(initDataToMapView()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Saved-record path. Saved positions are merged first, then defaults are filled in only for
     * the red and purple markers that have no saved location; the map view is set up last.
     */
    internal fun getDataNaviFromSqlite(): Single<List<MapMarker>> =
        Single.zip(
            taskGetImage,
            taskGetMapData(),
            { map, listMarker ->
                mergeDataLocal(listMarker, naviCursor).apply {
                    // Defaults need both tee and hole markers; without either, the merged markers
                    // go to the map unchanged.
                    val teePosition = this.find { it.type == MarkerType.TEE }
                    val holePosition = this.find { it.type == MarkerType.HOLE }
                    if (teePosition != null && holePosition != null) {
                        // The default red marker is measured from a temporary marker at the tee's
                        // default coordinates, so a moved tee does not shift the suggestion.
                        if (naviCursor?.markerRedLocation == null) {
                            MapMarker(
                                x = 0f,
                                y = 0f,
                                status = 1
                            ).apply {
                                updateProcession(teePosition.processionOne, teePosition.processionTwo)
                                updateLocation(teePosition.getDefaultLatLng().latitude, teePosition.getDefaultLatLng().longitude)
                            }.let { suggestMarker ->
                                val distance =
                                    NaviUtils.geoDistanceInYard(
                                        suggestMarker.lat,
                                        suggestMarker.lng,
                                        holePosition.lat,
                                        holePosition.lng
                                    )
                                // Example: tee-to-hole distance 300, suggested club distance 240
                                // gives ratio 0.8 and factor 0.2, so the red marker sits 20% of
                                // the way from the hole back to the tee. A club distance of 350
                                // clamps the ratio to 1, which puts it on the hole.
                                if (distance >= MIN_SPACE_SUGGEST && NaviUtils.getClubsUsing(distance) != null) {
                                    NaviUtils.getClubsUsing(distance)?.let {
                                        (it.distance.toFloat() / distance).let { currentPercentDistance ->
                                            1 - if (currentPercentDistance > 1f) 1f else currentPercentDistance
                                        }.run {
                                            Pair(
                                                holePosition.x + (this * (suggestMarker.x - holePosition.x)),
                                                holePosition.y + (this * (suggestMarker.y - holePosition.y))
                                            )
                                        }
                                    }
                                } else Pair(
                                    holePosition.x,
                                    holePosition.y
                                )
                            }?.run {
                                // Moves the red marker to the computed point and makes that its
                                // last-step position.
                                find { it.type == MarkerType.MARKER_RED }?.let {
                                    it.updatePosition(this.first, this.second)
                                    it.setLastStepPosition()
                                }
                            }
                        }
                        // With no saved purple location, the purple marker starts on the hole.
                        if (naviCursor?.markerPurpleLocation == null) {
                            find { it.type == MarkerType.MARKER_PURPLE }?.let {
                                it.updatePosition(holePosition.x, holePosition.y)
                            }
                        }
                    }
                    // The map is set on the zip's computation path, before the markers reach
                    // handleWhenLoadDataLocalDone.
                    setMapWithConstructorData(map, this)
                }
            }
        )

    /**
     * Always five markers: hole, red, purple, current location and tee, all at (0, 0) with fixed
     * statuses and icons, so every find by type below matches one entry.
     */
    private fun initDataToMapView(): List<MapMarker> {
        val result = mutableListOf(
            MapMarker(
                x = 0f,
                y = 0f,
                status = 2,
                MarkerType.HOLE,
                R.drawable.ic_green_hole
            ),
            MapMarker(
                x = 0f,
                y = 0f,
                status = 5,
                MarkerType.MARKER_RED,
                R.drawable.ic_marker_enable,
                R.drawable.ic_marker_disable
            ),
            MapMarker(
                x = 0f,
                y = 0f,
                status = 1,
                MarkerType.MARKER_PURPLE,
                R.drawable.ic_marker_ball_drop_enable,
                R.drawable.ic_marker_ball_drop_disbale
            ),
            MapMarker(
                x = 0f,
                y = 0f,
                status = 1,
                MarkerType.CURRENT_LOCATION,
                R.drawable.ic_marker_current_location
            ),
            MapMarker(
                x = 0f,
                y = 0f,
                status = 2,
                MarkerType.TEE,
                R.drawable.ic_tee_point_not_register,
                R.drawable.ic_tee_registered_disable
            )
        )
        // Placement on the layout must come before updateMarkerWithNaviData, which assigns lat/lng
        // and the default and last-step positions.
        result.forEach {
            it.updateProcession(
                layoutDataHoleInfo?.layoutInfo?.procession1,
                layoutDataHoleInfo?.layoutInfo?.procession2
            )
            updateMarkerWithNaviData(it)
        }
        return result
    }

    /**
     * Only the hole and tee get coordinates here: the hole from the currently chosen green, the
     * tee from teeInfo; other marker types are left as they are.
     */
    private fun updateMarkerWithNaviData(marker: MapMarker) {
        when (marker.type) {
            MarkerType.HOLE -> {
                getHoleInfo()?.let { greenInfo ->
                    updateLatLngToMarker(
                        greenInfo.centerLat,
                        greenInfo.centerLon,
                        marker
                    )
                }
            }
            MarkerType.TEE -> {
                holeInfo?.teeInfo?.let { teeInfo ->
                    updateLatLngToMarker(
                        teeInfo.centerLat,
                        teeInfo.centerLon,
                        marker
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Chooses the green: the second entry when the button is not on the left green and there are
     * at least two, otherwise the first. A missing or empty list gives null.
     */
    private fun getHoleInfo(): GreenInfo? {
        holeInfo?.greenInfo?.let { listGreenInfo ->
            if (listGreenInfo.isNotEmpty()) {
                // For example, with the right green selected but only one green listed, the first
                // green is used.
                return if (getCurrentGreen() == 1 && listGreenInfo.size >= 2) {
                    listGreenInfo[1]
                } else {
                    listGreenInfo[0]
                }
            }
        }
        return null
    }

    /**
     * A null coordinate is stored as 0.0. Location, default coordinates and last step are all set
     * together, so a later reset returns to this point.
     */
    private fun updateLatLngToMarker(lat: Double?, lng: Double?, marker: MapMarker) {
        marker.updateLocation(lat ?: 0.0, lng ?: 0.0)
        marker.setDefaultLatLng(lat ?: 0.0, lng ?: 0.0)
        marker.setLastStepPosition()
    }

    /**
     * 1 means the right-hand green is selected and 0 the left; getHoleInfo reads this value.
     */
    private fun getCurrentGreen() = if (!binding.btnHoldMode.isLeftGreen) 1 else 0

    /**
     * Overlays saved locations from the cursor onto the fresh markers in place and returns the
     * same list; a null cursor returns it unchanged.
     */
    private fun mergeDataLocal(
        markers: List<MapMarker>,
        dataCursor: ScoreDetailNaviCursor?
    ): List<MapMarker> {
        // Without a cursor nothing is merged.
        dataCursor ?: return markers
        markers.forEach {
            when (it.type) {
                // A saved tee sets bit 16 without pushing to the map; handleWhenLoadDataLocalDone
                // pushes naviMode later.
                MarkerType.TEE -> {
                    dataCursor.teeLocation?.let { location ->
                        updateModeStatus(true, 16, false)
                        it.icon = R.drawable.ic_tee_point_not_register
                        it.updateLocation(location.latitude, location.longitude)
                    }
                }
                MarkerType.TARGET -> {
                    // A saved prediction location sets bit 32 only when the stored naviMode
                    // already has bit 32.
                    dataCursor.predictionLocation?.let { location ->
                        if ((dataCursor.naviMode and 32) == 32) {
                            updateModeStatus(true, 32, false)
                        }
                        it.updateLocation(location.latitude, location.longitude)
                        it.setLastStepPosition()
                    }
                }
                MarkerType.BALL_DROP -> {
                    // A saved fell location sets bit 64 and marker status 6.
                    dataCursor.fellLocation?.let { location ->
                        updateModeStatus(true, 64, false)
                        it.updateLocation(location.latitude, location.longitude)
                        it.status = 6
                        it.setLastStepPosition()
                    }
                }
                MarkerType.MARKER_RED -> {
                    dataCursor.markerRedLocation?.let { location ->
                        it.updateLocation(location.latitude, location.longitude)
                    }
                }
                MarkerType.MARKER_PURPLE -> {
                    dataCursor.markerPurpleLocation?.let { location ->
                        it.updateLocation(location.latitude, location.longitude)
                    }
                }
                else -> {
                    //ignore
                }
            }
        }
        return markers
    }

    /**
     * With a null image neither the map nor the markers are passed to the view.
     */
    private fun setMapWithConstructorData(image: Bitmap?, listMarker: List<MapMarker>) {
        image?.let {
            binding.mapView.setMap(it, mapBackground)
            binding.mapView.initData(listMarker, locationIcon)
        }
    }

    /**
     * Sets or clears one bit and pushes the result to the map view unless isUpdateNavi is false.
     * Example: naviMode 2 with type 4 and true gives 2 xor 4 = 6; 6 with type 4 and false gives 6
     * and ~4 = 2. A bit already in the requested state is left alone.
     */
    private fun updateModeStatus(
        status: Boolean,
        type: Int,
        isUpdateNavi: Boolean = true
    ) {
        // The xor runs only when the bit is clear, so here it acts as a set.
        if ((naviMode and type) != type && status) {
            naviMode = naviMode xor type
        } else if ((naviMode and type) == type && !status) {
            naviMode = naviMode and type.inv()
        }
        // Callers that change several bits pass false to all but the last, so the map view gets
        // one update.
        if (isUpdateNavi) {
            updateMode()
        }
    }

    /**
     * The map view reads naviMode only when this is called; bits changed with isUpdateNavi false
     * are not seen until then.
     */
    private fun updateMode() {
        binding.mapView.updateNaviStatus(naviMode)
    }

    /**
     * New-record path: no saved positions. The red marker is suggested from the tee's current
     * position and the purple marker stays at (0, 0).
     */
    private fun getDataNaviFromJson(): Single<List<MapMarker>> =
        Single.zip(
            taskGetImage,
            taskGetMapData(),
            { map, listMarker ->
                val teePosition = listMarker.find { it.type == MarkerType.TEE }
                val holePosition = listMarker.find { it.type == MarkerType.HOLE }
                // If either the tee or the hole is missing, no suggestion is made and the markers
                // go to the map as built.
                if (teePosition != null && holePosition != null) {
                    val distance =
                        NaviUtils.geoDistanceInYard(
                            teePosition.lat,
                            teePosition.lng,
                            holePosition.lat,
                            holePosition.lng
                        )
                    // Same club-ratio placement as the saved path, using the tee marker's own
                    // coordinates instead of its defaults.
                    val pair = if (distance >= MIN_SPACE_SUGGEST && NaviUtils.getClubsUsing(distance) != null) {
                        NaviUtils.getClubsUsing(distance)?.let {
                            (it.distance.toFloat() / distance).let { currentPercentDistance ->
                                1 - if (currentPercentDistance > 1f) 1f else currentPercentDistance
                            }.run {
                                Pair(
                                    holePosition.x + (this * (teePosition.x - holePosition.x)),
                                    holePosition.y + (this * (teePosition.y - holePosition.y))
                                )
                            }
                        }
                    } else {
                        Pair(
                            holePosition.x,
                            holePosition.y
                        )
                    }
                    // A null pair can only come from the second getClubsUsing call returning null;
                    // then the red marker is not moved.
                    pair?.let {
                        listMarker.find { marker -> marker.type == MarkerType.MARKER_RED }?.apply {
                            this.updatePosition(it.first, it.second)
                            this.setLastStepPosition()
                        }
                    }
                }
                setMapWithConstructorData(map, listMarker)
                listMarker
            }
        )

    internal fun handleWhenLoadDataError(throwable: Throwable) {
    }

    /**
     * Runs on the main thread after the saved record is merged. It pushes naviMode first so merged
     * bits such as 16 and 64 reach the map before the popups are drawn.
     */
    internal fun handleWhenLoadDataLocalDone(markers: List<MapMarker>) {
        updateMode()
        markers.find { it.type == MarkerType.MARKER_RED }?.let { targetPoint ->
            markers.find { it.type == MarkerType.HOLE }?.let { holePoint ->
                markers.find { it.type == MarkerType.TEE }?.let { teePoint ->
                    distanceFromTargetToTee(targetPoint, teePoint)
                    distanceFromTargetToHole(targetPoint, holePoint)
                    // A saved drive club name takes priority over the club computed from the
                    // hole-to-tee distance.
                    if (naviCursor?.drive.isNullOrEmpty()) {
                        NaviUtils.calculatorClubWithDistance(holePoint, teePoint)
                    } else {
                        naviCursor?.drive?.let { club -> activity?.let { NaviUtils.getClubWithName(club, it) } }
                    }
                }
            }
        }
        handleListenerLocation()
    }

    /**
     * Same as the saved-record finish, except the club is always computed from the hole-to-tee
     * distance.
     */
    internal fun handleWhenLoadNewDataDone(markers: List<MapMarker>) {
        updateMode()
        markers.find { it.type == MarkerType.MARKER_RED }?.let { targetPoint ->
            markers.find { it.type == MarkerType.HOLE }?.let { holePoint ->
                markers.find { it.type == MarkerType.TEE }?.let { teePoint ->
                    distanceFromTargetToTee(targetPoint, teePoint)
                    distanceFromTargetToHole(targetPoint, holePoint)
                    NaviUtils.calculatorClubWithDistance(holePoint, teePoint)
                }
            }
        }
        handleListenerLocation()
    }

    /**
     * True only when greenNum is at least 2 and greenInfo holds at least two entries; any null
     * gives false.
     */
    private fun checkStatusOfBtnChangeGreen(): Boolean =
        holeInfo?.greenNum?.let { greenNum ->
            holeInfo?.greenInfo?.let {
                if (greenNum >= 2 && it.size >= 2) true else false
            }
        } ?: false

    /**
     * Adds each disposable to subscription so all of them are cleared with the view.
     */
    private fun addDisposables(vararg ds: Disposable) {
        ds.forEach {
            subscription.add(it)
        }
    }

    /**
     * Wires clicks, map-view callbacks, both switches and the green button; it runs once per view
     * from onViewCreated.
     */
    private fun handleViewListener() {
        binding.rlCourse.setOnClickListener { consumeClick { rlCourseClickHandler(this@ShotRecordingFragment) } }
        binding.llInputScore.setOnClickListener { consumeClick { inputScoreClickHandler(this@ShotRecordingFragment) } }
        // Map-view callbacks turn marker moves into regenerated popup bitmaps; the isTarget flag
        // selects which popup position the left/right choice reads.
        binding.mapView.addOnDisplayMapViewListener(object :
            DisplayMapView.DisplayMapViewListener {
            override fun updateLeftRightRecommendClub(isLeft: Boolean) {
                //ignore
            }

            override fun updateLeftRightDistanceTeeToTarget(
                target: MapMarker,
                tee: MapMarker,
                isTarget: Boolean
            ) {
                distanceFromTargetToTee(target, tee, isTarget)
            }

            override fun updateLeftRightDistanceTargetToHole(
                target: MapMarker,
                hole: MapMarker,
                isTarget: Boolean
            ) {
                distanceFromTargetToHole(target, hole, isTarget)
            }

            override fun updateLeftRightDistanceNaviToMarker(
                purple: MapMarker,
                startMarker: MapMarker
            ) {
                distanceNaviToMarker(purple, startMarker)
            }

            override fun updateLeftRightPopupNaviToHole(
                purple: MapMarker,
                hole: MapMarker
            ) {
                distanceNaviToHole(purple, hole)
            }

            override fun updateLeftRightBallDropPopup(
                ball: MapMarker,
                tee: MapMarker
            ) {
                //ignore
            }

            // The map view can replace the whole bit set, which later updateModeStatus calls and
            // saveDataToLocal then use.
            override fun updateNaviMode(mode: Int) {
                this@ShotRecordingFragment.naviMode = mode
            }

            override fun onTeeChange(target: MapMarker, tee: MapMarker) {
                distanceFromTargetToTee(target, tee)
            }

            // Red-marker drags use the red-marker popup positions, so isTarget is false.
            override fun onMarkerChange(
                redMarker: MapMarker,
                tee: MapMarker,
                hole: MapMarker
            ) {
                distanceFromTargetToTee(redMarker, tee, false)
                distanceFromTargetToHole(redMarker, hole, false)
            }

            override fun onMarkerNaviChange(
                purpleMarker: MapMarker,
                hole: MapMarker,
                startMarker: MapMarker
            ) {
                distanceNaviToHole(purpleMarker, hole)
                distanceNaviToMarker(purpleMarker, startMarker)
            }
        })
        // onChange only forwards the new state to the host callback; onSwitchChange updates
        // naviMode and the ball-drop popup.
        binding.switchGpsMode.addOnSwitchButtonListener(object :
            LocationStatusView.LocationStatusListener {
            override fun onChange(isStatus: Boolean) {
                onSwitchGpsEnable?.invoke(isStatus)
            }

            // Only user clicks are reported to NaviActivity with this page index; programmatic
            // status changes are not.
            override fun onSwitchChange(isStatus: Boolean, isClickSwitcher: Boolean) {
                if (isClickSwitcher) (activity as? NaviActivity)?.seStatusSwitchLocation(isStatus, currentPage)
                // Bit 128 is read before updating bit 4; updateModeStatus here only touches bit 4,
                // so the value stays the same.
                val isOpenedBallDropWhenLocationChanged = (naviMode and 128) == 128
                updateModeStatus(isStatus, 4)
                // Turning GPS off while bits 64 and 128 are set rebuilds the ball-drop data with
                // the non-live popup. Turning it on with 128 set shows the live popup.
                if (!isStatus && (naviMode and 64) == 64 && isOpenedBallDropWhenLocationChanged
                    ) {
                    binding.mapView.initDataForBallDrop()
                    binding.mapView.updatePopupDistanceNavi(false)
                } else {
                    if (isStatus && (naviMode and 128) == 128) {
                        binding.mapView.initDataForBallDrop()
                        binding.mapView.updatePopupDistanceNavi(true)
                    }
                }
            }
        })
        // Bit 8 follows the distance switch; only user clicks are reported to NaviActivity.
        binding.switchDistanceMode.addOnSwitchButtonListener(object :
            GenericSwitchButtonView.GenericSwitchButtonListener {
            override fun onChange(isStatus: Boolean, isClickSwitcher: Boolean) {
                if (isClickSwitcher) (activity as? NaviActivity)?.seStatusSwitchDistance(isStatus, currentPage)
                updateModeStatus(isStatus, 8)
            }
        })
        // On a green change the hole marker is moved to the newly chosen green, the red marker is
        // suggested again, and distances and the club are refreshed.
        binding.btnHoldMode.addOnChangeGreenListener(object : SwitchGreenButtonView.SwitchGreenListener {
            override fun onGreenChanged(isLeft: Boolean) {
                binding.mapView.run {
                    // getHoleInfo reads the button, which has already changed, so the temporary
                    // hole takes the new green's centre.
                    updateMarkerWithNaviData(this.temporaryHole)
                    this.getDataMarker()?.let {
                        updateTargetPosition(this.temporaryTee, this.temporaryHole, it, true)
                    }
                    // Distance popups are refreshed only while bit 2 is set.
                    if ((this@ShotRecordingFragment.naviMode and 2) == 2) {
                        distanceFromTargetToTee(this.temporaryRedMarker, this.temporaryTee)
                        distanceFromTargetToHole(this.temporaryRedMarker, this.temporaryHole)
                    }
                    // With bit 32 clear the club is computed again from hole to tee; otherwise the
                    // map is only redrawn.
                    if ((this@ShotRecordingFragment.naviMode and 32) != 32) {
                        NaviUtils.calculatorClubWithDistance(this.temporaryHole, this.temporaryTee)
                    } else {
                        this.invalidate()
                    }
                }
            }
        })
        binding.btnMemo.setOnClickListener { consumeClick { memoClickHandler(this@ShotRecordingFragment) } }
    }

    /**
     * Repositions every red marker with the same club-ratio rule used at load time. With
     * isSwitchGreen true it also refreshes the ball-drop state for purple markers.
     */
    private fun updateTargetPosition(
        tee: MapMarker,
        hole: MapMarker,
        listMarker: List<MapMarker>,
        isSwitchGreen: Boolean = false
        ) {
        val distance =
            NaviUtils.geoDistanceInYard(
                tee.lat,
                tee.lng,
                hole.lat,
                hole.lng
            )
        // The literal 200 is the same threshold as MIN_SPACE_SUGGEST. Below it, or with no club
        // found, the red marker goes to the hole.
        val pair = if (distance >= 200 && NaviUtils.getClubsUsing(distance) != null) {
            NaviUtils.getClubsUsing(distance)?.let {
                (it.distance.toFloat() / distance).let { currentPercentDistance ->
                    1 - if (currentPercentDistance > 1f) 1f else currentPercentDistance
                }.run {
                    Pair(
                        hole.x + (this * (tee.x - hole.x)),
                        hole.y + (this * (tee.y - hole.y))
                    )
                }
            }
        } else Pair(
            hole.x,
            hole.y
        )
        // A null pair leaves every marker where it was.
        pair?.let { (x, y) ->
            for (marker in listMarker) {
                if (marker.type == MarkerType.MARKER_RED) {
                    updateMarkerPosition(marker, x, y)
                }
                if (isSwitchGreen && marker.type == MarkerType.MARKER_PURPLE) {
                    updateMarkerWhenTargetPointRegistered(marker)
                }
            }
        }
    }

    /**
     * With bits 128 and 4 both set the ball-drop popup shows live distance; otherwise, if bit 64
     * is set, it shows the non-live form; with neither case nothing changes.
     */
    private fun updatePurpleMarkerPosition(){
        if ((naviMode and 128) == 128
            && (naviMode and 4) == 4
        ) {
            binding.mapView.initDataForBallDrop()
            binding.mapView.updatePopupDistanceNavi(true)
        } else {
            if ((naviMode and 64) == 64) {
                binding.mapView.initDataForBallDrop()
                binding.mapView.updatePopupDistanceNavi(false)
            }
        }
    }

    /**
     * Acts only for purple markers; other types are ignored.
     */
    private fun updateMarkerWhenTargetPointRegistered(marker: MapMarker){
        if (marker.type == MarkerType.MARKER_PURPLE) {
            updatePurpleMarkerPosition()
        }
    }

    /**
     * Setting the last-step position with the new position makes the move the point a later step
     * starts from.
     */
    private fun updateMarkerPosition(
        marker: MapMarker,
        x: Float,
        y: Float
    ){
        marker.updatePosition(x, y)
        marker.setLastStepPosition()
    }

    /**
     * Draws the tee-to-target popup. The map view's left/right choice picks the view class, the
     * club comes from updateClubsRecommend, and the distance is formatted with the unit string.
     */
    private fun distanceFromTargetToTee(target: MapMarker, tee: MapMarker, isTarget: Boolean = true) {
        // isTarget selects which popup position the map view reports the left/right layout for.
        val isLeftLayout =
            binding.mapView.isPopupLocationChange(if (isTarget) DisplayMapView.PopupPositionType.TEE_TO_TARGET_POPUP else DisplayMapView.PopupPositionType.TEE_TO_RED_MARKER_POPUP)
        // Without a context no popup is built. The bitmap is delivered on the main thread through
        // subscription, so it is dropped once the view is destroyed.
        context?.let { context ->
            subscription.add(
                Single.just(
                    loadBitmapFromView (
                        if (isLeftLayout) {
                            PopupDistanceTeeToTarget(context).apply {
                                NaviUtils.updateClubsRecommend(target, tee)?.let {
                                    this.setClub(it.type)
                                }
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            target.lat,
                                            target.lng,
                                            tee.lat,
                                            tee.lng
                                        )
                                    )
                                )
                            }
                        } else {
                            PopupDistanceTeeToTargetRight(context).apply {
                                NaviUtils.updateClubsRecommend(target, tee)?.let {
                                    this.setClub(it.type)
                                }
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            target.lat,
                                            target.lng,
                                            tee.lat,
                                            tee.lng
                                        )
                                    )
                                )
                            }
                        }
                    )
                ).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap -> setPopupDistanceTeeToTarget(bitmap) }
            )
        }
    }

    /**
     * Same as the tee popup but from target to hole, with no club shown and the distance turned
     * into a string before formatting.
     */
    private fun distanceFromTargetToHole(target: MapMarker, hole: MapMarker, isTarget: Boolean = true) {
        val isLeftLayout =
            binding.mapView.isPopupLocationChange(if (isTarget) DisplayMapView.PopupPositionType.TARGET_TO_HOLE_POPUP else DisplayMapView.PopupPositionType.RED_MARKER_TO_HOLE_POPUP)
        context?.let { context ->
            subscription.add(
                Single.just(
                    loadBitmapFromView(
                        if (isLeftLayout) {
                            PopupDistanceTargetToHole(context).apply {
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            target.lat,
                                            target.lng,
                                            hole.lat,
                                            hole.lng
                                        ).toString()
                                    )
                                )
                            }
                        } else {
                            PopupDistanceTargetToHoleRight(context).apply {
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            target.lat,
                                            target.lng,
                                            hole.lat,
                                            hole.lng
                                        ).toString()
                                    )
                                )
                            }
                        }
                    )
                ).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap -> setPopupDistanceTargetToHole(bitmap) }
            )
        }
    }

    /**
     * Purple-marker popup measured from startMarker, with a club recommendation from startMarker
     * to the purple marker.
     */
    private fun distanceNaviToMarker(
        purple: MapMarker,
        startMarker: MapMarker
    ) {
        context?.let { context ->
            subscription.add(
                Single.just(
                    loadBitmapFromView(
                        if (binding.mapView.isPopupLocationChange(DisplayMapView.PopupPositionType.TEE_TO_PURPLE_MARKER_POPUP)) {
                            PopupDistanceNaviToMarker(context).apply {
                                NaviUtils.updateClubsRecommend(startMarker, purple)?.let {
                                    this.setClub(it.type)
                                }
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            startMarker.lat,
                                            startMarker.lng,
                                            purple.lat,
                                            purple.lng
                                        )
                                    )
                                )
                            }
                        } else {
                            PopupDistanceNaviToMarkerRight(context).apply {
                                NaviUtils.updateClubsRecommend(startMarker, purple)?.let {
                                    this.setClub(it.type)
                                }
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            startMarker.lat,
                                            startMarker.lng,
                                            purple.lat,
                                            purple.lng
                                        )
                                    )
                                )
                            }
                        }
                    )
                ).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap -> setPopupDistanceNaviToMarker(bitmap) }
            )
        }
    }

    /**
     * Purple-marker-to-hole popup; same left/right and delivery pattern as the other popups,
     * without a club.
     */
    private fun distanceNaviToHole(purple: MapMarker, hole: MapMarker) {
        context?.let { context ->
            subscription.add(
                Single.just(
                    loadBitmapFromView(
                        if (binding.mapView.isPopupLocationChange(DisplayMapView.PopupPositionType.PURPLE_TO_HOLE_POPUP)) {
                            PopupDistanceNaviToHole(context).apply {
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            purple.lat,
                                            purple.lng,
                                            hole.lat,
                                            hole.lng
                                        ).toString()
                                    )
                                )
                            }
                        } else {
                            PopupDistanceNaviToHoleRight(context).apply {
                                this.setDistance(
                                    String.format(
                                        getUnitOfNavi(),
                                        NaviUtils.geoDistanceInYard(
                                            purple.lat,
                                            purple.lng,
                                            hole.lat,
                                            hole.lng
                                        ).toString()
                                    )
                                )
                            }
                        }
                    )
                ).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap -> setPopupDistanceNaviToHole(bitmap) }
            )
        }
    }

    /**
     * Renders a view that has not been measured into an ARGB_8888 bitmap of its wrap-content size;
     * the setters below ignore a null result.
     */
    private fun loadBitmapFromView(view: View): Bitmap? {
        // The popups are created just before this call, so their measured height is still 0 and
        // the drawing branch runs.
        if (view.measuredHeight <= 0) {
            view.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.draw(canvas)
            return bitmap
        }
        // A view that was already measured yields null.
        return null
    }

    /**
     * The four setters forward a non-null bitmap to the matching map-view popup and do nothing on
     * null.
     */
    internal fun setPopupDistanceTeeToTarget(bitmap: Bitmap?) {
        bitmap?.let {
            binding.mapView.updatePopUpDistanceTeeToTarget(it)
        }
    }

    internal fun setPopupDistanceTargetToHole(bitmap: Bitmap?) {
        bitmap?.let {
            binding.mapView.updatePopupDistanceTargetToHole(it)
        }
    }

    internal fun setPopupDistanceNaviToHole(bitmap: Bitmap?) {
        bitmap?.let {
            binding.mapView.updatePopupNaviToHole(it)
        }
    }

    internal fun setPopupDistanceNaviToMarker(bitmap: Bitmap?) {
        bitmap?.let {
            binding.mapView.updatePopupNaviToMarker(it)
        }
    }

    /**
     * Format string for popup distances, chosen by NaviUtils.currentUnit.
     */
    private fun getUnitOfNavi() = getString(
        if (NaviUtils.currentUnit == NaviUtils.NaviUnit.YARD)
            R.string.navi_screen_popup_distance_yard
        else R.string.navi_screen_popup_distance_meter
    )

    override fun onConfirm(type: NaviDialogType) {
    }

    override fun onCancel(type: NaviDialogType) {
    }

    /**
     * True only when the layout has a picture domain, all eight corner coordinates are present,
     * and the point lies in the polygon they form in order upper-left, upper-right, lower-right,
     * lower-left.
     */
    private fun checkCurrentLocationInsideMap(lat: Double, lng: Double): Boolean =
        layoutDataHoleInfo?.layoutInfo?.pictureDomain?.run {
            // A single missing corner gives false, and any fix then counts as outside the map.
            if (
                this.lULat != null && this.lULon != null
                && this.rULat != null && this.rULon != null
                && this.rDLat != null && this.rDLon != null
                && this.lDLat != null && this.lDLon != null
            ) NaviUtils.pointInPolygon(
                LatLng(lat, lng),
                mutableListOf(
                    LatLng(this.lULat, this.lULon),
                    LatLng(this.rULat, this.rULon),
                    LatLng(this.rDLat, this.rDLon),
                    LatLng(this.lDLat, this.lDLon)
                )
            ) else false
        } ?: false

    /**
     * Location fixes are handled only while bit 4, which the GPS switch drives, is set.
     */
    internal fun updateCurrentLocation(latLngEvent: LatLngEvent) {
        // Inside the map the marker follows the fix and bit 128 is set; outside it, bit 128 is
        // cleared.
        if ((naviMode and 4) == 4) {
            if (checkCurrentLocationInsideMap(latLngEvent.lat, latLngEvent.lng)) {
                binding.mapView.updateCurrentLocation(latLngEvent.lat, latLngEvent.lng)
                // If initDataForBallDrop returns false, the flag stays false and the set-up is
                // tried again on the next fix.
                if (!isInitCurrentLocation) {
                    if (binding.mapView.initDataForBallDrop()) {
                        binding.mapView.updatePopupDistanceNavi(true)
                        updateModeStatus(true, 128, true)
                        isInitCurrentLocation = true
                    }
                } else {
                    // Once initialised, each later fix inside the map only refreshes the live
                    // popup and reasserts bit 128.
                    binding.mapView.updatePopupDistanceNavi(true)
                    updateModeStatus(true, 128, true)
                }
            } else {
                // Leaving the map resets the flag, so coming back runs initDataForBallDrop again.
                isInitCurrentLocation = false
                if ((naviMode and 64) == 64
                    && (naviMode and 128) == 128
                ) {
                    if (binding.mapView.initDataForBallDrop()) {
                        binding.mapView.updatePopupDistanceNavi(false)
                    }
                }
                // Clearing bit 128 always pushes the change to the map view, even when it was
                // already clear.
                updateModeStatus(false, 128)
            }
        }
    }

    /**
     * Started only after marker data has loaded, so fixes always arrive at a map with markers.
     */
    private fun handleListenerLocation() {
        subscription.add(
            RxBus.listenBehavior(LatLngEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { latLngEvent -> updateCurrentLocation(latLngEvent) }
        )
    }

    /**
     * Turns the map's markers into database locations and map coordinates. Registration flags come
     * from naviMode bits, and the saved distance is from tee to ball drop; nothing is written when
     * the map has no marker data.
     */
    private fun saveDataToLocal() {
        binding.mapView.getDataMarker()?.let {
            val teeLocation = DbLocation()
            val ballDropLocation = DbLocation()
            val targetLocation = DbLocation()
            val markerRedLocation = DbLocation()
            val markerPurpleLocation = DbLocation()
            val extraNaviData = ExtraNaviData()
            // Each marker type fills its own location; a type that is absent leaves its DbLocation
            // at defaults, which then go into the database as they are.
            it.forEach { marker ->
                when (marker.type) {
                    MarkerType.TEE -> {
                        teeLocation.apply {
                            // The tee counts as registered only while bit 16 is set.
                            this.isRegister = if ((naviMode and 16) == 16) true else false
                            lat = marker.lat
                            lng = marker.lng
                        }
                        extraNaviData.apply {
                            teePointX = marker.x
                            teePointY = marker.y
                        }
                    }
                    MarkerType.TARGET -> {
                        targetLocation.apply {
                            // The target is registered if it was loaded from the database or shown
                            // to the user.
                            this.isRegister = isLoadTargetFromDb || isShowToUser
                            lat = marker.lat
                            lng = marker.lng
                        }
                        extraNaviData.apply {
                            targetPointX = marker.x
                            targetPointY = marker.y
                        }
                    }
                    MarkerType.BALL_DROP -> {
                        ballDropLocation.apply {
                            this.isRegister = if ((naviMode and 64) == 64) true else false
                            lat = marker.lat
                            lng = marker.lng
                        }
                        extraNaviData.apply {
                            ballDropPointX = marker.x
                            ballDropPointY = marker.y
                        }
                    }
                    MarkerType.MARKER_RED -> {
                        markerRedLocation.apply {
                            this.isRegister = true
                            lat = marker.lat
                            lng = marker.lng
                        }
                        extraNaviData.apply {
                            teeMarkerPointX = marker.x
                            teeMarkerPointY = marker.y
                        }
                    }
                    MarkerType.MARKER_PURPLE -> {
                        // The purple marker is saved only with bit 64 set and the live state (bits
                        // 128 and 4 together) not active; otherwise its location stays at
                        // defaults.
                        if ((naviMode and 64) == 64
                            && ((naviMode and 128) != 128
                                    || (naviMode and 4) != 4)
                        ) {
                            markerPurpleLocation.apply {
                                this.isRegister = true
                                lat = marker.lat
                                lng = marker.lng
                            }
                            extraNaviData.apply {
                                ballDropMarkerPointX = marker.x
                                ballDropMarkerPointY = marker.y
                            }
                        }
                    }
                    else -> {
                        //ignore
                    }
                }
            }
            // Registration flags are repeated from bits 16, 64 and 32; the two modified flags come
            // from the map view.
            extraNaviData.apply {
                this.isRegistryTee = (naviMode and 16) == 16
                this.isRegistryBallDrop = (naviMode and 64) == 64
                this.isRegistryTarget = (naviMode and 32) == 32
                binding.mapView?.let { mapView ->
                    this.isMarkerBallDrop = mapView.isFirstModifyMarkerPurple
                    this.isTeeMarkerChanged = mapView.isFirstModifyMarkerRed
                }
                this.usedClubDistance = clubUsed?.distance?.toString()
            }

            // The club id and type are stored only when isShowToUser is true. The distance is the
            // raw tee-to-ball-drop distance cut to an Int.
            mDb?.updateScoreDetailNavi(
                scoreId,
                teeLocation,
                ballDropLocation,
                targetLocation,
                markerRedLocation,
                markerPurpleLocation,
                if (isShowToUser) clubUsed?.id else null,
                if (isShowToUser) clubUsed?.type else null,
                binding.btnHoldMode.isLeftGreen,
                naviMode,
                NaviUtils.geoDistanceInYardRaw(
                    teeLocation.lat,
                    teeLocation.lng,
                    ballDropLocation.lat,
                    ballDropLocation.lng
                ).toInt(),
                extraNaviData
            )
        }
    }

    /**
     * Saving needs the binding, so it has to finish here, before onDestroyView nulls it.
     */
    override fun onPause() {
        // Saved on every pause on the calling thread, while the view still exists. It is not added
        // to subscription, so the clear in onDestroyView does not cancel it.
        Completable.fromAction { saveDataToLocal() }
            .subscribeOn(Schedulers.trampoline())
            .subscribe({
                // ignore
            }, { it.printStackTrace() })
        super.onPause()
    }

    /**
     * Subscriptions are cleared before the binding is nulled, so no pending popup or location
     * callback can reach a null binding.
     */
    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable for a recreated
        // view.
        subscription.clear()
        super.onDestroyView()
        _binding = null
    }
}
