/*
 * Draws a course map that can be zoomed and panned, with markers the user can drag, lines between
 * markers, distance arcs and distance popups, and it reports marker moves and popup side changes
 * to a listener. Callers pass in the map bitmap through setMap, the markers through initData and
 * the mode bit set through updateNaviStatus. onDraw then scales the bitmap once, and on every pass
 * it converts each marker from raw map units to view pixels through fitMapRatio and mapMatrix.
 * onTouchEvent and the fling runnable change mapMatrix with clamped translations and scales, while
 * a drag on an enabled, draggable marker rewrites that marker's position instead. mapValues is a
 * scratch copy of the matrix that several helpers read without refreshing, so they depend on an
 * earlier getValues call in the same pass.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import androidx.core.content.ContextCompat
import com.nordatra.golf.R
import com.nordatra.golf.activity.navi.model.MapMarker
import com.nordatra.golf.activity.navi.model.MarkerType
import com.nordatra.golf.utils.NaviUtils
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Three coordinate spaces meet here: raw map units held by each marker, image pixels of mapImages
 * (raw units times fitMapRatio), and view pixels (image pixels times the matrix scale plus its
 * translation). Touch input runs the other way: the translation is subtracted and the result
 * divided by the scale and, for marker drags, also by fitMapRatio.
 */
class DisplayMapView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    // Map and View properties
    private var mapRawImages: Bitmap? = null
    /**
     * Optional backdrop. resizeBitmapFitScreen composes it with the map only when the view is
     * relatively wider than the map and this is non-null.
     */
    private var mapBackground: Bitmap? = null
    /**
     * Scaled copy of mapRawImages that onDraw paints through mapMatrix. Its size defines
     * image-pixel space, and the position helpers fall back to zeros, null or their input while it
     * is null.
     */
    private var mapImages: Bitmap? = null
    /**
     * Factor from raw map units to image pixels, set by resizeBitmapFitScreen. Example: a 240x320
     * raw bitmap in a 1080x1920 view gets max(4.5, 6) = 6, so raw (100, 50) lies at image pixel
     * (600, 300).
     */
    private var fitMapRatio = 1f
    /**
     * False makes onDraw rebuild mapImages and reposition the matrix. It becomes true only once a
     * raw map exists, so the rebuild is retried on every draw until setMap supplies one.
     */
    private var isInitImage = false
    /**
     * True after the first successful setup. A later rebuild, such as after a size change, then
     * clamps and reapplies deltaX and deltaY instead of centring the map again, and onSizeChanged
     * asks for a rebuild only when this is set.
     */
    private var isCanResizeImage = false
    private val paintMap = Paint().apply { isFilterBitmap = true }
    /**
     * Image-to-view transform. This class applies only equal x and y scales and translations to
     * it, so indexes 0 and 4 (scale) and 2 and 5 (translation) of mapValues describe it fully.
     */
    internal val mapMatrix = Matrix()
    /**
     * Snapshot of mapMatrix taken when a drag or pinch starts. Each move restores it before
     * applying the total offset or scale, so rounding does not pile up across move events.
     */
    private val mapSaveMatrix = Matrix()
    private val animationHandler = Handler()
    /**
     * Current FlingRunnable, kept so that ACTION_DOWN can remove its pending callbacks and stop
     * the fling.
     */
    private var animationRunnable: Runnable? = null

    // Touch Handling State
    private var currentMode = NONE
    /**
     * Pointer spacing in pixels at the start of a pinch. Zoom starts only when this exceeds 10, so
     * the later scale ratio never divides by a near-zero value.
     */
    private var oldDist = 0f
    /**
     * Anchor of the current gesture. It is set on ACTION_DOWN and ACTION_POINTER_DOWN but not on
     * each move, so offsets computed from it are totals since the gesture began.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Raw map position of the finger at the previous marker-drag move. It is null until the first
     * move of a drag, which makes that first move shift the marker by zero.
     */
    private var lastFocusX: Float? = null
    private var lastFocusY: Float? = null
    /**
     * Whether the finger was outside the raw map bounds at the previous marker-drag move. Coming
     * back inside snaps the marker to the finger.
     */
    private var lastOutOfMap = false
    /**
     * Pending translation: callers set it, run fitMapInsideScreen to clamp it, then post it to
     * mapMatrix. FlingRunnable writes it directly, which is why it is internal.
     */
    internal var deltaX = 0f
    internal var deltaY = 0f
    /**
     * Midpoint between the two pointers when the pinch started. Every scale step in that pinch
     * pivots on this point.
     */
    private var pointZoom = PointF()
    /**
     * Type of the marker being dragged, or null. While it is set, flings are refused and a second
     * pointer does not start a zoom.
     */
    private var focusMarker: MarkerType? = null
    /**
     * Set when a drag clamps the marker to a raw map edge. While it is set the relative offset is
     * not applied, so the marker rests on the edge. It is cleared at the end of any move whose
     * finger lies inside the map, so it persists only while the finger is outside.
     */
    private var touchLine = false

    // Map translation when a fling starts
    @JvmField
    internal var scrollX = 0f
    /**
     * Scroller position already applied to the matrix. onFling seeds both fields with the current
     * translation, and each frame FlingRunnable moves the map by the difference to the next
     * scroller position.
     */
    @JvmField
    internal var scrollY = 0f

    // Bitmaps for Markers
    private var teePointMaker: Bitmap? = null
    private var targetPointMaker: Bitmap? = null
    private var greenHolePointMaker: Bitmap? = null
    private var redMarker: Bitmap? = null
    private var purpleMarker: Bitmap? = null
    private var ballDropMaker: Bitmap? = null
    private var currentLocationMarker: Bitmap? = null
    private var recommendClub: Bitmap? = null
    private var naviMarker: Bitmap? = null
    private var distanceTeeToTarget: Bitmap? = null
    private var distanceTargetToHole: Bitmap? = null
    private var distanceBallDrop: Bitmap? = null
    private var distanceNaviToMarker: Bitmap? = null
    private var distanceNaviToHole: Bitmap? = null

    // Paints and Path
    private val teePaint = Paint()
    private val currentLocationPaint = Paint()
    private val teeRegisteredPaint = Paint()
    private val targetPaint = Paint()
    private val greenHolePaint = Paint()
    private val ballDropPaint = Paint()
    private val popupPaint = Paint()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaintBallDrop = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaintNavi = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cricleEndPointPaint = Paint()
    private val linePath = Path()
    private val linePathPurple = Path()
    private val textStrokeWidth = 4f
    private val pathArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var rectF = RectF()
    private val dashPath = DashPathEffect(floatArrayOf(4f, 3f), 1f)
    /**
     * Divisor that turns referenceDistance into raw map units for the arc radii. With the default
     * 1.0 the distance is used unchanged.
     */
    private var referenceRatio = 1.0f
    /**
     * Distance labelled on the middle arc. The other two arcs sit DEFAULT_SPACE_ARC below and
     * above it, and drawArc writes a label only for a value above zero.
     */
    private var referenceDistance = 0f

    // Marker Data
    private var markers: List<MapMarker>? = null
    /**
     * Scratch copy of mapMatrix filled by getValues. isPointHide, getTrueDistance and parts of
     * drawPopupInfo read it without refreshing, so they rely on a getValues call earlier in the
     * same draw pass.
     */
    private val mapValues = FloatArray(9)
    /**
     * Placeholder until onDraw stores the list's marker of this type here. After that, each
     * temporary field refers to the same object as the list entry, so a change made through
     * updatePosition on the entry shows through the field.
     */
    private var temporaryTarget = MapMarker(0f, 0f, 1)
    /**
     * Readable from outside, but only onDraw replaces it with the list's tee marker.
     */
    var temporaryTee = MapMarker(0f, 0f, 1)
        private set
    var temporaryHole = MapMarker(0f, 0f, 1)
        private set
    private var temporaryBallDrop = MapMarker(0f, 0f, 1)
    var temporaryRedMarker = MapMarker(0f, 0f, 1)
        private set
    private var temporaryPurpleMarker = MapMarker(0f, 0f, 1)
    private var temporaryCurrentLocation = MapMarker(0f, 0f, 1)

    /**
     * Set to true the first time the user drags the red marker. Only this class can write it, and
     * nothing here sets it back to false.
     */
    var isFirstModifyMarkerRed = false
        private set
    var isFirstModifyMarkerPurple = false
        private set

    // Popup related properties
    private var isPopupRecommendLeft = true
    /**
     * Last side reported for each popup, where true means left. The updateStatusOf methods notify
     * the listener only when a new side differs from the stored one, and isPopupLocationChange
     * exposes these flags.
     */
    private var isPopupTeeToTargetLeft = true
    private var isPopupTeeToRedMarkerLeft = true
    private var isPopupTeeToPurpleMarkerLeft = true
    private var isPopupTargetToHoleLeft = true
    private var isPopupRedMarkerToHoleLeft = true
    private var isPopupPurpleMarkerToHoleLeft = true
    private var isPopupBallDropLeft = true

    /**
     * Left-edge offset at which the recommend-club popup was last judged. A new offset within 10
     * pixels of it is ignored, so the popup does not flip sides on small moves.
     */
    private var lastRecommendPopupPosition: Float? = null
    /**
     * Height of the first tee-to-target popup bitmap seen. It is captured once and reused for
     * vertical placement, even if later bitmaps have a different height.
     */
    private var teeToTargetHeight = 0
    private var popupPadding = 0

    // Navigation properties (naviMode is a bit set)
    private var naviMode = 0
    /**
     * Radius in pixels of the filled circle drawn where the purple route starts.
     */
    private var circleEndPointNavi = 0

    // Scrolling/Flinging
    private var scroller: Scroller? = null
    private var gestureDetector: GestureDetector? = null

    // Listener
    private var listener: DisplayMapViewListener? = null

    /**
     * Reads dimensions and colours only when a context exists, sets up the stroke paints and
     * builds the fling detector. Without a context the line paints keep their default colours and
     * widths, and the arc paint falls back to green.
     */
    init {
        if (context != null) {
            popupPadding = context.resources.getDimensionPixelOffset(R.dimen.navi_screen_distance_padding)
            circleEndPointNavi = context.resources.getDimensionPixelOffset(R.dimen.navi_screen_purple_circle)
            cricleEndPointPaint.color = ContextCompat.getColor(context, R.color.navi_screen_display_mapview_line_marker_hole)
            linePaint.color = ContextCompat.getColor(context, R.color.navi_screen_display_mapview_line_color)
            linePaintBallDrop.color = ContextCompat.getColor(context, R.color.navi_screen_display_mapview_line_ball_drop)
            linePaintNavi.color = ContextCompat.getColor(context, R.color.navi_screen_display_mapview_line_marker_hole)
        }

        // Setup linePaint
        linePaint.style = Paint.Style.STROKE
        linePaint.pathEffect = null
        linePaint.isDither = true
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.strokeCap = Paint.Cap.ROUND

        linePaintBallDrop.style = Paint.Style.STROKE
        linePaintBallDrop.pathEffect = null
        linePaintBallDrop.isDither = true
        linePaintBallDrop.strokeJoin = Paint.Join.ROUND
        linePaintBallDrop.strokeCap = Paint.Cap.ROUND

        linePaintNavi.style = Paint.Style.STROKE
        linePaintNavi.pathEffect = null
        linePaintNavi.isDither = true
        linePaintNavi.strokeJoin = Paint.Join.ROUND
        linePaintNavi.strokeCap = Paint.Cap.ROUND
        cricleEndPointPaint.style = Paint.Style.FILL

        context?.resources?.let { res ->
            val mapLineWidth = res.getDimensionPixelSize(R.dimen.navi_screen_map_view_line).toFloat()
            linePaint.strokeWidth = mapLineWidth
            linePaintBallDrop.strokeWidth = mapLineWidth
            linePaintNavi.strokeWidth = mapLineWidth
        }

        // Setup pathArcPaint
        pathArcPaint.color = if (context != null) ContextCompat.getColor(context, R.color.navi_screen_arc_line_dot_color) else Color.GREEN
        // Stroke for the dashed arcs: dashPath draws 4 pixels on and 3 off.
        pathArcPaint.strokeWidth = 4f
        pathArcPaint.pathEffect = dashPath
        pathArcPaint.style = Paint.Style.STROKE

        // Setup textArcPaint
        textArcPaint.color = Color.WHITE
        textArcPaint.isAntiAlias = true
        textArcPaint.typeface = Typeface.DEFAULT_BOLD
        // Right alignment makes each arc label end at the point that getTextPosition computes.
        textArcPaint.textAlign = Paint.Align.RIGHT
        textArcPaint.textSize = resources.getDimensionPixelOffset(R.dimen.navi_screen_text_size_13).toFloat()

        scroller = Scroller(context)
        // The detector only drives flings. Taps and long presses are consumed without effect, and
        // onTouchEvent handles drag and zoom itself.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // No fling while a marker is being dragged, so lifting the finger after a marker
                // drag leaves the map in place.
                if (focusMarker != null) {
                    return false
                }
                mapMatrix.getValues(mapValues)
                val startX = mapValues[Matrix.MTRANS_X]
                val startY = mapValues[Matrix.MTRANS_Y]
                val scaleX = mapValues[Matrix.MSCALE_X]
                val scaleY = mapValues[Matrix.MSCALE_Y]

                // These bounds limit the scroller's translation. When the scaled map is wider than
                // the view, x may range from width minus the scaled width up to 0; otherwise x is
                // locked at its current value. Example: a scaled width of 1440 in a 1080 view
                // allows x from -360 to 0. With no map, all bounds stay 0.
                var minX = 0
                var maxX = 0
                var minY = 0
                var maxY = 0

                mapImages?.let { image ->
                    if (image.width * scaleX > width) {
                        minX = width - (image.width * scaleX).toInt()
                        maxX = 0
                    } else {
                        minX = startX.toInt()
                        maxX = startX.toInt()
                    }

                    if (image.height * scaleY > height) {
                        minY = height - (image.height * scaleY).toInt()
                        maxY = 0
                    } else {
                        minY = startY.toInt()
                        maxY = startY.toInt()
                    }
                }

                val currentScroller = scroller
                if (currentScroller != null) {
                    // The fling runs on the matrix translation itself rather than on a scroll
                    // offset, so a positive velocity raises the translation and moves the map
                    // right.
                    currentScroller.fling(
                        startX.toInt(),
                        startY.toInt(),
                        velocityX.toInt(),
                        velocityY.toInt(),
                        minX,
                        maxX,
                        minY,
                        maxY
                    )
                    // Seeds the last-applied position so that the first frame's delta is measured
                    // from the current translation.
                    this@DisplayMapView.scrollX = startX
                    this@DisplayMapView.scrollY = startY
                    animationRunnable = FlingRunnable(currentScroller, this@DisplayMapView)
                    animationHandler.post(animationRunnable!!)
                }
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
            }
        })
    }

    /**
     * Returns the list passed to initData, whose entries this view changes in place while markers
     * are dragged.
     */
    fun getDataMarker(): List<MapMarker>? {
        return markers
    }

    /**
     * If the map was set up before, marks it for a rebuild so that the next onDraw scales the raw
     * bitmap to the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateMapSize()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // First pass after setMap or a size change: scale the bitmap, then position the matrix.
        if (!isInitImage) {
            mapRawImages?.let {
                // resizeBitmapFitScreen also sets fitMapRatio, which every later conversion in
                // this pass uses.
                mapImages = resizeBitmapFitScreen(it)
            }

            if (isCanResizeImage) {
                // A rebuild after a size change keeps mapMatrix and reapplies the last deltaX and
                // deltaY, after clamping them against the new image.
                fitMapInsideScreen()
                mapMatrix.postTranslate(deltaX, deltaY)
            } else {
                // Center the map horizontally on first display
                mapImages?.let { mapImg ->
                    deltaX = (mapImg.width - width).div(2).times(-1).toFloat()
                    mapMatrix.postTranslate(deltaX, deltaY)
                }
            }

            if (mapRawImages == null) {
                isInitImage = false
                isCanResizeImage = false
            } else {
                isInitImage = true
                isCanResizeImage = true
            }
        }

        mapImages?.let {
            canvas?.drawBitmap(it, mapMatrix, paintMap)
        }

        // When bits 1 and 8 of naviMode are both set and a tee exists, three dashed arcs are drawn
        // around the tee: at referenceDistance minus DEFAULT_SPACE_ARC, at referenceDistance, and
        // at referenceDistance plus DEFAULT_SPACE_ARC.
        if ((naviMode and 1) == 1 && (naviMode and 8) == 8) {
            markers?.find { it.type == MarkerType.TEE }?.let { teeMarker ->
                val positionTee = teeMarker.getDefaultLocation()
                // calculatorMapPosition also refreshes mapValues, which getTrueDistance reads on
                // the next lines.
                val point = calculatorMapPosition(positionTee.first * fitMapRatio, positionTee.second * fitMapRatio)
                val connectLocationTeeX = point.first
                val connectLocationTeeY = point.second

                // Each radius is a distance in raw units, divided by referenceRatio, then
                // converted to view pixels through fitMapRatio and the vertical scale. Example:
                // referenceDistance 100, ratio 1, fitMapRatio 6 and scale 2 give radii of 960,
                // 1200 and 1440 pixels.
                val arcMinDistanceNew = getTrueDistance((referenceDistance - DEFAULT_SPACE_ARC) / referenceRatio)
                val arcCenterDistanceNew = getTrueDistance(referenceDistance / referenceRatio)
                val arcMaxDistanceNew = getTrueDistance((referenceDistance + DEFAULT_SPACE_ARC) / referenceRatio)

                drawArc(canvas, connectLocationTeeX, connectLocationTeeY, arcMinDistanceNew, referenceDistance - DEFAULT_SPACE_ARC)
                drawArc(canvas, connectLocationTeeX, connectLocationTeeY, arcCenterDistanceNew, referenceDistance)
                drawArc(canvas, connectLocationTeeX, connectLocationTeeY, arcMaxDistanceNew, referenceDistance + DEFAULT_SPACE_ARC)
            }
        }

        // Both paths are rebuilt from scratch on every frame.
        linePath.reset()
        linePathPurple.reset()

        // Walks the list in order. It chains eligible markers into linePath and records each
        // type's marker in the temporary fields that the rest of the draw pass and the touch
        // handler use.
        markers?.forEachIndexed { index, marker ->
            val pointMap = calculatorMapPosition(marker.x * fitMapRatio, marker.y * fitMapRatio)
            val connectLocationMarkerX = pointMap.first
            val connectLocationMarkerY = pointMap.second

            // With bit 1 set the red marker stays off the line; otherwise the target does. Ball
            // drop, purple and current location markers never join it, so the line joins the
            // remaining markers, such as tee, hole and either target or red, in list order.
            val shouldDrawLineToCurrentMarker = if ((naviMode and 1) == 1) {
                marker.type != MarkerType.MARKER_RED
            } else {
                marker.type != MarkerType.TARGET
            }

            if (shouldDrawLineToCurrentMarker &&
                marker.type != MarkerType.BALL_DROP &&
                marker.type != MarkerType.MARKER_PURPLE &&
                marker.type != MarkerType.CURRENT_LOCATION) {
                // moveTo is used only for the list's first element; every other eligible marker
                // extends the path with lineTo.
                if (index == 0) {
                    linePath.moveTo(connectLocationMarkerX, connectLocationMarkerY)
                } else {
                    linePath.lineTo(connectLocationMarkerX, connectLocationMarkerY)
                }
            }

            // Store temporary marker states
            when (marker.type) {
                MarkerType.TEE -> temporaryTee = marker
                MarkerType.TARGET -> temporaryTarget = marker
                MarkerType.HOLE -> temporaryHole = marker
                MarkerType.MARKER_RED -> temporaryRedMarker = marker
                MarkerType.BALL_DROP -> temporaryBallDrop = marker
                MarkerType.MARKER_PURPLE -> temporaryPurpleMarker = marker
                MarkerType.CURRENT_LOCATION -> temporaryCurrentLocation = marker
                else -> {}
            }
        }

        // linePath is drawn when bit 8 is set and either bit 2 is clear, or bit 0x40 is clear and
        // bits 0x80 and 4 are not both set.
        if ((naviMode and 8) == 8 && ((naviMode and 2) != 2 ||
                    (naviMode and 0x40) != 0x40 && ((naviMode and 0x80) != 0x80 || (naviMode and 4) != 4))) {
            canvas?.drawPath(linePath, linePaint)
        }

        // Line from tee to ball drop
        markers?.find { it.type == MarkerType.BALL_DROP && (it.status and MARKER_ENABLE) == MARKER_ENABLE }?.let { markerBallDrop ->
            if ((naviMode and 8) == 8 && (naviMode and 1) == 1 && (naviMode and 0x40) == 0x40) {
                val ballDropPosition = calculatorMapPosition(markerBallDrop.x * fitMapRatio, markerBallDrop.y * fitMapRatio)
                // The loop above has already refreshed temporaryTee, so this line uses the current
                // tee position.
                val teePosition = calculatorMapPosition(temporaryTee.x * fitMapRatio, temporaryTee.y * fitMapRatio)
                canvas?.drawLine(teePosition.first, teePosition.second, ballDropPosition.first, ballDropPosition.second, linePaintBallDrop)
            }
        }

        // The purple route runs from a start point to the purple marker and then to the hole. It
        // starts at the current location when bits 0x80 and 4 are set, otherwise at the ball drop
        // when bit 0x40 is set. With neither, no route is drawn.
        if ((naviMode and 2) == 2 && (naviMode and 8) == 8) {
            var startPointForLinePurple: Pair<Float, Float>? = null
            if ((naviMode and 0x80) == 0x80 && (naviMode and 4) == 4) { // Start from current location
                startPointForLinePurple = calculatorMapPosition(
                    temporaryCurrentLocation.x * fitMapRatio, temporaryCurrentLocation.y * fitMapRatio)
            } else if ((naviMode and 0x40) == 0x40) { // Start from ball drop location
                startPointForLinePurple = calculatorMapPosition(
                    temporaryBallDrop.x * fitMapRatio, temporaryBallDrop.y * fitMapRatio)
            }

            if (startPointForLinePurple != null) {
                val purpleMarkerPos = calculatorMapPosition(temporaryPurpleMarker.x * fitMapRatio, temporaryPurpleMarker.y * fitMapRatio)
                val holeMarkerPos = calculatorMapPosition(temporaryHole.x * fitMapRatio, temporaryHole.y * fitMapRatio)

                linePathPurple.moveTo(startPointForLinePurple.first, startPointForLinePurple.second)
                linePathPurple.lineTo(purpleMarkerPos.first, purpleMarkerPos.second)
                linePathPurple.lineTo(holeMarkerPos.first, holeMarkerPos.second)

                // The circle is drawn first so that the route line is painted over it.
                canvas?.drawCircle(startPointForLinePurple.first, startPointForLinePurple.second, circleEndPointNavi.toFloat(), cricleEndPointPaint)
                canvas?.drawPath(linePathPurple, linePaintNavi)
            }
        }

        // Marker icons are painted after all lines so they cover the line ends. The hole icon is
        // drawn whatever its status, anchored 30% across and 90% down its bitmap.
        greenHolePointMaker?.let {
            val hole = calculatorMapPosition(temporaryHole.x * fitMapRatio, temporaryHole.y * fitMapRatio)
            canvas?.drawBitmap(it, hole.first - it.width * 0.3f, hole.second - it.height * 0.9f, greenHolePaint)
        }

        // Only a status exactly equal to MARKER_DISABLE hides these markers. MARKER_ENABLE, with
        // or without the drag bit, shows them.
        if (temporaryTee.status != MARKER_DISABLE) {
            teePointMaker?.let {
                val tee = calculatorMapPosition(temporaryTee.x * fitMapRatio, temporaryTee.y * fitMapRatio)
                canvas?.drawBitmap(it, tee.first - it.width / 2, tee.second - it.height / 2, teePaint)
            }
        }

        // The ball-drop icon rests its bottom edge on the point, with the point 15% in from the
        // icon's left edge.
        if (temporaryBallDrop.status != MARKER_DISABLE) {
            val ballDrop = calculatorMapPosition(temporaryBallDrop.x * fitMapRatio, temporaryBallDrop.y * fitMapRatio)
            ballDropMaker?.let {
                canvas?.drawBitmap(it, ballDrop.first - (it.width * 0.15f), ballDrop.second - it.height, ballDropPaint)
            }
        }

        if (temporaryTarget.status != MARKER_DISABLE) {
            targetPointMaker?.let {
                val target = calculatorMapPosition(temporaryTarget.x * fitMapRatio, temporaryTarget.y * fitMapRatio)
                canvas?.drawBitmap(it, target.first - it.width / 2, target.second - it.height / 2, targetPaint)
            }
        }

        if (temporaryRedMarker.status != MARKER_DISABLE) {
            redMarker?.let {
                val red = calculatorMapPosition(temporaryRedMarker.x * fitMapRatio, temporaryRedMarker.y * fitMapRatio)
                canvas?.drawBitmap(it, red.first - it.width / 2, red.second - it.height / 2, targetPaint)
            }
        }

        if (temporaryPurpleMarker.status != MARKER_DISABLE) {
            purpleMarker?.let {
                val purple = calculatorMapPosition(temporaryPurpleMarker.x * fitMapRatio, temporaryPurpleMarker.y * fitMapRatio)
                canvas?.drawBitmap(it, purple.first - it.width / 2, purple.second - it.height / 2, targetPaint)
            }
        }

        // The current location tests the disable bit rather than comparing the whole status, and
        // its icon is anchored 90% down.
        if ((temporaryCurrentLocation.status and MARKER_DISABLE) != MARKER_DISABLE) {
            currentLocationMarker?.let {
                val currentLoc = calculatorMapPosition(temporaryCurrentLocation.x * fitMapRatio, temporaryCurrentLocation.y * fitMapRatio)
                canvas?.drawBitmap(it, currentLoc.first - it.width / 2, currentLoc.second - it.height * 0.9f, currentLocationPaint)
            }
        }
        // Popups go last so they sit above markers and lines.
        drawPopupInfo(canvas)
    }

    // Moves the start point onto the top or bottom edge of the visible map when it lies beyond it
    private fun getPointStartForPopup(x: Float, y: Float, lastX: Float, lastY: Float): Pair<Float, Float> {
        mapImages?.let { image ->
            val mapHeight = image.height.toFloat()
            mapMatrix.getValues(mapValues)
            val offYMap = -1 * mapValues[5]
            val scaleY = mapValues[4]
            // maxYMap and minYMap are the raw y values at the bottom and top of the visible part
            // of the map, taking the image height as the visible height. Example: image height
            // 640, scale 2, translation -320 and fitMapRatio 2 give max = 320 - (1280 - 960) / 2 /
            // 2 = 240 and min = 320 / 2 / 2 = 80.
            val maxYMap = MAX_RAW_HEIGHT_MAP - (scaleY * mapHeight - (mapHeight + offYMap)) / scaleY / fitMapRatio
            val minYMap = offYMap / scaleY / fitMapRatio

            // A point below the visible part is slid along its line toward (lastX, lastY) until it
            // meets the bottom edge; a point above it is slid to the top edge. The edge line spans
            // the raw width and is horizontal, so only its y matters.
            if (maxYMap < y) {
                val results = findIntersectionPoint(0f, maxYMap, MAX_RAW_WIDTH_MAP, maxYMap, x, y, lastX, lastY)
                return Pair(results.first, results.second)
            }
            if (y < minYMap) {
                val results = findIntersectionPoint(0f, minYMap, MAX_RAW_WIDTH_MAP, minYMap, x, y, lastX, lastY)
                return Pair(results.first, results.second)
            }
        }
        return Pair(x, y)
    }

    /**
     * Maps an image-pixel y to a view y: posY times the vertical scale plus the translation.
     * Example: 300 with scale 2 and translation -320 gives 280. Returns null when there is no map.
     */
    private fun calculatorPopupY(posY: Float): Float? {
        mapImages?.let { image ->
            val mapHeight = image.height
            mapMatrix.getValues(mapValues)
            val offYMap = -1 * mapValues[5]
            val scaleYMap = mapValues[4] * mapHeight
            return posY / mapHeight * scaleYMap - offYMap
        }
        return null
    }

    /**
     * Clamps y between the two end ys of a segment so that a popup stays beside its line. Example:
     * with ends at 200 and 800, y 900 becomes 800, y 100 becomes 200, and 500 is left as it is. If
     * either end is unknown, y is returned unchanged.
     */
    private fun getPopupCenterY(maxTee: Float?, maxTarget: Float?, y: Float): Float {
        if (maxTee == null || maxTarget == null) {
            return y
        }
        return if (y > maxTee && y > maxTarget) {
            if (maxTee > maxTarget) maxTee else maxTarget
        } else if (y < maxTee && y < maxTarget) {
            if (maxTee < maxTarget) maxTee else maxTarget
        } else {
            y
        }
    }

    private fun checkPopupOverlap(rect: Rect, rect2: Rect): Boolean = Rect.intersects(rect, rect2)

    /**
     * Lays out the distance popups for the active mode. Each segment's popup is centred on the
     * middle of the segment's visible part and tried on the left and right of that point; the
     * chosen side is reported to the listener when it changes. Nothing is drawn unless bit 8 is
     * set and the needed popup bitmaps exist.
     */
    private fun drawPopupInfo(canvas: Canvas?) {
        if ((naviMode and 8) == 8) {
            // Bit 1 branch: tee-to-target, target-to-hole and recommend-club popups around
            // temporaryTarget.
            if ((naviMode and 1) == 1) {
                val temporaryMarker = temporaryTarget
                distanceTeeToTarget?.let { distTeeToTargetPopup ->
                    targetPointMaker?.let { targetIcon ->
                        recommendClub?.let { recommendClubIcon ->
                            distanceTargetToHole?.let { distTargetToHolePopup ->

                                if (teeToTargetHeight == 0) {
                                    teeToTargetHeight = distTeeToTargetPopup.height
                                }

                                // First the tee end is clipped toward the target, then the target
                                // end toward the clipped tee. The midpoint of the two clipped ends
                                // is the middle of the segment's visible part.
                                val teeTargetMidRaw = getPointStartForPopup(temporaryTee.x, temporaryTee.y, temporaryMarker.x, temporaryMarker.y)
                                val teeTargetMidPoint = getPointStartForPopup(temporaryMarker.x, temporaryMarker.y, teeTargetMidRaw.first, teeTargetMidRaw.second)

                                // Left edge of the popup in scaled-image pixels without
                                // translation, which is the form isPointHide expects when
                                // isRawValue is false. It reads mapValues as the calls above left
                                // it.
                                val teeTargetLeftOff = (teeTargetMidRaw.first + teeTargetMidPoint.first) / 2f * fitMapRatio * mapValues[0] - distTeeToTargetPopup.width - popupPadding
                                val teeTargetPopupPoint = calculatorMapPosition(
                                    (teeTargetMidRaw.first + teeTargetMidPoint.first) / 2f * fitMapRatio,
                                    (teeTargetMidRaw.second + teeTargetMidPoint.second) / 2f * fitMapRatio
                                )
                                val mPointTeeTargetX = teeTargetPopupPoint.first
                                val mPointTeeTargetY = teeTargetPopupPoint.second
                                // View ys of the two segment ends, used to keep the popup's
                                // vertical centre between them.
                                val mMaxYTeePoint = calculatorPopupY(temporaryTee.y * fitMapRatio)
                                val mMaxYTargetPoint = calculatorPopupY(temporaryMarker.y * fitMapRatio)

                                val targetHoleMidRaw = getPointStartForPopup(temporaryHole.x, temporaryHole.y, temporaryMarker.x, temporaryMarker.y)
                                val targetHoleMidPoint = getPointStartForPopup(temporaryMarker.x, temporaryMarker.y, targetHoleMidRaw.first, targetHoleMidRaw.second)
                                val targetHolePopupPoint = calculatorMapPosition(
                                    (targetHoleMidRaw.first + targetHoleMidPoint.first) / 2f * fitMapRatio,
                                    (targetHoleMidRaw.second + targetHoleMidPoint.second) / 2f * fitMapRatio
                                )
                                val mPointTargetHoleX = targetHolePopupPoint.first
                                val mPointTargetHoleY = targetHolePopupPoint.second
                                val mMaxYHolePoint = calculatorPopupY(temporaryHole.y * fitMapRatio)

                                val targetDisplayPoint = calculatorMapPosition(temporaryTarget.x * fitMapRatio, temporaryTarget.y * fitMapRatio)
                                val mPointTargetX = targetDisplayPoint.first
                                val mPointTargetY = targetDisplayPoint.second
                                // Left edge of the recommend popup in scaled-image pixels when it
                                // sits left of the target icon.
                                val recommendClubOffX = temporaryTarget.x * fitMapRatio * mapValues[0] - recommendClubIcon.width - targetIcon.width / 2

                                val teeLeftX = mPointTeeTargetX - popupPadding - distTeeToTargetPopup.width
                                val teeRightX = mPointTeeTargetX + popupPadding
                                val teePopupCenterY = getPopupCenterY(mMaxYTeePoint, mMaxYTargetPoint, mPointTeeTargetY)
                                val recommendLeftOff = recommendClubOffX - popupPadding
                                val teePopupTop = teePopupCenterY - teeToTargetHeight / 2
                                val recommendLeftX = mPointTargetX - recommendClubIcon.width - targetIcon.width / 2 - popupPadding
                                val recommendRightX = mPointTargetX + targetIcon.width / 2 + popupPadding
                                val recommendTop = mPointTargetY - recommendClubIcon.height / 2
                                val holeLeftX = mPointTargetHoleX - popupPadding - distTargetToHolePopup.width
                                val holeRightX = mPointTargetHoleX + popupPadding
                                val holePopupTop = getPopupCenterY(mMaxYHolePoint, mMaxYTargetPoint, mPointTargetHoleY) - distTargetToHolePopup.height / 2

                                // Candidate rectangles for each popup on each side; the overlaps
                                // between them decide the sides below.
                                val rectTeeLeft = Rect(teeLeftX.toInt(), teePopupTop.toInt(), (distTeeToTargetPopup.width + teeLeftX).toInt(), (distTeeToTargetPopup.height + teePopupTop).toInt())
                                val rectTeeRight = Rect(teeRightX.toInt(), teePopupTop.toInt(), (distTeeToTargetPopup.width + teeRightX).toInt(), (teePopupTop + distTeeToTargetPopup.height).toInt())
                                val rectRecommendLeft = Rect(recommendLeftX.toInt(), recommendTop.toInt(), (recommendClubIcon.width + recommendLeftX).toInt(), (recommendClubIcon.height + recommendTop).toInt())
                                val rectRecommendRight = Rect(recommendRightX.toInt(), recommendTop.toInt(), (recommendClubIcon.width + recommendRightX).toInt(), (recommendClubIcon.height + recommendTop).toInt())
                                val rectTargetHoleLeft = Rect(holeLeftX.toInt(), holePopupTop.toInt(), (distTargetToHolePopup.width + holeLeftX).toInt(), (distTargetToHolePopup.height + holePopupTop).toInt())
                                val rectTargetHoleRight = Rect(holeRightX.toInt(), holePopupTop.toInt(), (distTargetToHolePopup.width + holeRightX).toInt(), (distTargetToHolePopup.height + holePopupTop).toInt())

                                // The tee-to-target popup is pushed right when its left placement
                                // would cover the target-to-hole popup on either side.
                                val canNotShowDistanceTeeToTarget = checkPopupOverlap(rectTeeLeft, rectTargetHoleLeft) || checkPopupOverlap(rectTeeLeft, rectTargetHoleRight)
                                // canNotShowRecommendClub forces the recommend popup to the left.
                                // canNotPopupLeft and canNotPopupRight record collisions between
                                // the target-to-hole and recommend popups on the same side.
                                val canNotShowRecommendClub = checkPopupOverlap(rectTeeLeft, rectRecommendLeft) || checkPopupOverlap(rectTeeLeft, rectRecommendRight) || checkPopupOverlap(rectTeeRight, rectRecommendRight)
                                val canNotPopupLeft = checkPopupOverlap(rectTargetHoleLeft, rectRecommendLeft)
                                val canNotPopupRight = checkPopupOverlap(rectTargetHoleRight, rectRecommendRight)

                                // Tee-to-target goes left only when the left spot is visible and
                                // clashes neither with the left recommend popup nor with the
                                // target-to-hole popup.
                                val isTeeToTargetLeft = !isPointHide(teeTargetLeftOff, false) && !checkPopupOverlap(rectTeeLeft, rectRecommendLeft) && !canNotShowDistanceTeeToTarget
                                updateStatusOfPopupTeeToTarget(isTeeToTargetLeft, true)
                                canvas?.drawBitmap(distTeeToTargetPopup, if (isTeeToTargetLeft) teeLeftX else teeRightX,
                                    getPopupCenterY(mMaxYTeePoint, mMaxYTargetPoint, mPointTeeTargetY) - distTeeToTargetPopup.height / 2, popupPaint)

                                // true means left. A forced-left case wins over a left collision.
                                // Otherwise the side depends on whether the left edge, with
                                // 10-pixel hysteresis, falls outside the visible range.
                                val flagShowPopupRecommend = if (canNotShowRecommendClub) {
                                    true
                                } else if (canNotPopupLeft) {
                                    false
                                } else {
                                    val lastPosition = lastRecommendPopupPosition
                                    if (lastPosition == null) {
                                        lastRecommendPopupPosition = recommendLeftOff
                                        !isPointHide(recommendLeftOff, false)
                                    } else {
                                        // Only follow the target once it moved more than 10px
                                        var position = lastPosition
                                        // Example: with 300 stored, a new offset of 305 still
                                        // tests 300, while 312 replaces the stored value and is
                                        // tested.
                                        if (recommendLeftOff > lastPosition + 10f || recommendLeftOff < lastPosition - 10f) {
                                            lastRecommendPopupPosition = recommendLeftOff
                                            position = recommendLeftOff
                                        }
                                        !isPointHide(position, false)
                                    }
                                }

                                updateStatusOfRecommendClub(flagShowPopupRecommend)
                                // The recommend icon is drawn with a new default Paint each frame,
                                // not with popupPaint.
                                canvas?.drawBitmap(recommendClubIcon, if (!flagShowPopupRecommend) recommendRightX else recommendLeftX, recommendTop, Paint())

                                // Equivalent to: go left when the tee popup was pushed aside, when
                                // the right spot collides with the recommend popup, or when the
                                // left spot stays visible. The hidden test takes a raw x: the
                                // popup width is converted back to raw units and subtracted,
                                // without the padding.
                                val isTargetToHoleLeft = !(!canNotShowDistanceTeeToTarget && !canNotPopupRight &&
                                        isPointHide((targetHoleMidRaw.first + targetHoleMidPoint.first) / 2f - distTargetToHolePopup.width / fitMapRatio / mapValues[0], true))
                                updateStatusOfPopupTargetToHole(isTargetToHoleLeft, true)
                                canvas?.drawBitmap(distTargetToHolePopup, if (isTargetToHoleLeft) holeLeftX else holeRightX, holePopupTop, popupPaint)
                            }
                        }
                    }
                }
            } else if ((naviMode and 0x40) != 0x40 && ((naviMode and 0x80) != 0x80 || (naviMode and 4) != 4)) {
                val temporaryMarker = temporaryRedMarker
                distanceTeeToTarget?.let { distTeeToMarkerPopup ->
                    distanceTargetToHole?.let { distMarkerToHolePopup ->
                        val teeMarkerMidRaw = getPointStartForPopup(temporaryTee.x, temporaryTee.y, temporaryMarker.x, temporaryMarker.y)
                        val teeMarkerMidPoint = getPointStartForPopup(temporaryMarker.x, temporaryMarker.y, teeMarkerMidRaw.first, teeMarkerMidRaw.second)
                        // x of the middle of the visible tee-to-red segment in raw units.
                        // Comparing it with the hole-side middle below decides which side each
                        // popup prefers.
                        val teeMarkerCenterX = (teeMarkerMidRaw.first + teeMarkerMidPoint.first) / 2f
                        val teePopupPointTemp = calculatorMapPosition(
                            (teeMarkerMidRaw.first + teeMarkerMidPoint.first) / 2f * fitMapRatio,
                            (teeMarkerMidRaw.second + teeMarkerMidPoint.second) / 2f * fitMapRatio
                        )
                        val mMaxXTeePoint = teePopupPointTemp.first
                        val mMaxYTeePoint = teePopupPointTemp.second
                        val mMaxTeePopY = calculatorPopupY(temporaryTee.y * fitMapRatio)
                        val mMaxTempPopY = calculatorPopupY(temporaryMarker.y * fitMapRatio)

                        val markerHoleMidRaw = getPointStartForPopup(temporaryHole.x, temporaryHole.y, temporaryMarker.x, temporaryMarker.y)
                        val markerHoleMidPoint = getPointStartForPopup(temporaryMarker.x, temporaryMarker.y, markerHoleMidRaw.first, markerHoleMidRaw.second)
                        val markerHoleCenterX = (markerHoleMidRaw.first + markerHoleMidPoint.first) / 2f
                        val holePopupPointTemp = calculatorMapPosition(
                            (markerHoleMidRaw.first + markerHoleMidPoint.first) / 2f * fitMapRatio,
                            (markerHoleMidRaw.second + markerHoleMidPoint.second) / 2f * fitMapRatio
                        )
                        val mMaxXHolePoint = holePopupPointTemp.first
                        val mMaxYHolePoint = holePopupPointTemp.second
                        val mMaxHolePopY = calculatorPopupY(temporaryHole.y * fitMapRatio)
                        val mMaxTempPopYHole = calculatorPopupY(temporaryMarker.y * fitMapRatio)

                        val teeLeftX = mMaxXTeePoint - popupPadding - distTeeToMarkerPopup.width
                        val teeRightX = mMaxXTeePoint + popupPadding
                        val teePopupTop = getPopupCenterY(mMaxTeePopY, mMaxTempPopY, mMaxYTeePoint) - distTeeToMarkerPopup.height / 2
                        val holeLeftX = mMaxXHolePoint - popupPadding - distMarkerToHolePopup.width
                        val holeRightX = mMaxXHolePoint + popupPadding
                        val holePopupTop = getPopupCenterY(mMaxHolePopY, mMaxTempPopYHole, mMaxYHolePoint) - distMarkerToHolePopup.height / 2

                        val rectTeeLeftToMarker = Rect(teeLeftX.toInt(), teePopupTop.toInt(), (distTeeToMarkerPopup.width + teeLeftX).toInt(), (distTeeToMarkerPopup.height + teePopupTop).toInt())
                        val rectTeeRightToMarker = Rect(teeRightX.toInt(), teePopupTop.toInt(), (distTeeToMarkerPopup.width + teeRightX).toInt(), (distTeeToMarkerPopup.height + teePopupTop).toInt())
                        val rectMarkerLeftToHole = Rect(holeLeftX.toInt(), holePopupTop.toInt(), (distMarkerToHolePopup.width + holeLeftX).toInt(), (distMarkerToHolePopup.height + holePopupTop).toInt())
                        val rectMarkerRightToHole = Rect(holeRightX.toInt(), holePopupTop.toInt(), (distMarkerToHolePopup.width + holeRightX).toInt(), (distMarkerToHolePopup.height + holePopupTop).toInt())

                        val overlapTeeLeftHoleLeft = checkPopupOverlap(rectTeeLeftToMarker, rectMarkerLeftToHole)
                        val overlapTeeRightHoleLeft = checkPopupOverlap(rectTeeRightToMarker, rectMarkerLeftToHole)
                        val overlapTeeLeftHoleRight = checkPopupOverlap(rectTeeLeftToMarker, rectMarkerRightToHole)

                        // When the tee-side middle is right of or level with the hole-side middle,
                        // the tee popup goes left only if it collides with nothing and stays
                        // visible. Otherwise it goes left unless it is free of collisions but
                        // hidden on the left.
                        val isTeeToMarkerLeft = if (teeMarkerCenterX >= markerHoleCenterX) {
                            !overlapTeeLeftHoleLeft && !overlapTeeRightHoleLeft &&
                                    !isPointHide(fitMapRatio * teeMarkerCenterX * mapValues[0] - distTeeToMarkerPopup.width - popupPadding, false)
                        } else {
                            !(!overlapTeeLeftHoleLeft && !overlapTeeRightHoleLeft &&
                                    isPointHide(fitMapRatio * teeMarkerCenterX * mapValues[0] - distTeeToMarkerPopup.width - popupPadding, false))
                        }

                        updateStatusOfPopupTeeToTarget(isTeeToMarkerLeft, false)
                        canvas?.drawBitmap(distTeeToMarkerPopup, if (isTeeToMarkerLeft) teeLeftX else teeRightX,
                            getPopupCenterY(mMaxTeePopY, mMaxTempPopY, mMaxYTeePoint) - distTeeToMarkerPopup.height / 2, popupPaint)

                        // The same rules for the red-to-hole popup, with the two cases swapped.
                        val isMarkerToHoleLeft = if (teeMarkerCenterX >= markerHoleCenterX) {
                            !(!overlapTeeLeftHoleLeft && !overlapTeeLeftHoleRight &&
                                    isPointHide(markerHoleCenterX - distMarkerToHolePopup.width / fitMapRatio / mapValues[0], true))
                        } else {
                            !overlapTeeLeftHoleLeft && !overlapTeeLeftHoleRight &&
                                    !isPointHide(markerHoleCenterX - distMarkerToHolePopup.width / fitMapRatio / mapValues[0], true)
                        }
                        updateStatusOfPopupTargetToHole(isMarkerToHoleLeft, isTarget = false)
                        canvas?.drawBitmap(distMarkerToHolePopup, if (isMarkerToHoleLeft) holeLeftX else holeRightX, holePopupTop, popupPaint)
                    }
                }
            } else {
                val temporaryMarker = temporaryPurpleMarker
                distanceNaviToMarker?.let { distNaviToMarkerPopup ->
                    distanceNaviToHole?.let { distNaviToHolePopup ->
                        val tempMarker = if ((naviMode and 4) == 4 && (naviMode and 0x80) == 0x80) {
                            temporaryCurrentLocation
                        } else {
                            temporaryBallDrop
                        }
                        // The same clipping as above, applied to the start-to-purple segment and
                        // then to the purple-to-hole segment.
                        val pointStartMidPoint = getPointStartForPopup(tempMarker.x, tempMarker.y, temporaryMarker.x, temporaryMarker.y)
                        val pointStartTemp = getPointStartForPopup(temporaryMarker.x, temporaryMarker.y, pointStartMidPoint.first, pointStartMidPoint.second)
                        val naviMarkerCenterX = (pointStartMidPoint.first + pointStartTemp.first) / 2f
                        val mapDisplayTee = calculatorMapPosition(
                            (pointStartMidPoint.first + pointStartTemp.first) / 2f * fitMapRatio,
                            (pointStartMidPoint.second + pointStartTemp.second) / 2f * fitMapRatio
                        )
                        val mMaxXTeePoint_draw = mapDisplayTee.first
                        val mMaxYTeePoint_draw = mapDisplayTee.second
                        val mMaxTeePopY = calculatorPopupY(temporaryMarker.y * fitMapRatio)
                        val mMaxTempPopY = calculatorPopupY(tempMarker.y * fitMapRatio)
                        val markerLeftX = mMaxXTeePoint_draw - popupPadding - distNaviToMarkerPopup.width
                        val markerRightX = mMaxXTeePoint_draw + popupPadding
                        val markerPopupTop = getPopupCenterY(mMaxTeePopY, mMaxTempPopY, mMaxYTeePoint_draw) - distNaviToMarkerPopup.height / 2

                        val pointStartMidPointPopupHole = getPointStartForPopup(temporaryHole.x, temporaryHole.y, temporaryMarker.x, temporaryMarker.y)
                        val pointStartTempPopupHole = getPointStartForPopup(temporaryMarker.x, temporaryMarker.y, pointStartMidPointPopupHole.first, pointStartMidPointPopupHole.second)
                        val holeCenterX = (pointStartMidPointPopupHole.first + pointStartTempPopupHole.first) / 2f
                        val mapDisplayHole = calculatorMapPosition(
                            (pointStartMidPointPopupHole.first + pointStartTempPopupHole.first) / 2f * fitMapRatio,
                            (pointStartMidPointPopupHole.second + pointStartTempPopupHole.second) / 2f * fitMapRatio
                        )
                        val mMaxXHolePoint_draw = mapDisplayHole.first
                        val mMaxYHolePoint_draw = mapDisplayHole.second
                        val mMaxHolePopY = calculatorPopupY(temporaryHole.y * fitMapRatio)
                        val mMaxTempPopY2 = calculatorPopupY(temporaryMarker.y * fitMapRatio)
                        val holeLeftX = mMaxXHolePoint_draw - popupPadding - distNaviToHolePopup.width
                        val holeRightX = mMaxXHolePoint_draw + popupPadding
                        val holePopupTop = getPopupCenterY(mMaxHolePopY, mMaxTempPopY2, mMaxYHolePoint_draw) - distNaviToHolePopup.height / 2

                        val rectTeeLeftToMarker = Rect(markerLeftX.toInt(), markerPopupTop.toInt(), (distNaviToMarkerPopup.width + markerLeftX).toInt(), (distNaviToMarkerPopup.height + markerPopupTop).toInt())
                        val rectTeeRightToMarker = Rect(markerRightX.toInt(), markerPopupTop.toInt(), (distNaviToMarkerPopup.width + markerRightX).toInt(), (distNaviToMarkerPopup.height + markerPopupTop).toInt())
                        val rectMarkerLeftToHole = Rect(holeLeftX.toInt(), holePopupTop.toInt(), (distNaviToHolePopup.width + holeLeftX).toInt(), (distNaviToHolePopup.height + holePopupTop).toInt())
                        val rectMarkerRightToHole = Rect(holeRightX.toInt(), holePopupTop.toInt(), (distNaviToHolePopup.width + holeRightX).toInt(), (distNaviToHolePopup.height + holePopupTop).toInt())

                        val overlapMarkerLeftHoleLeft = checkPopupOverlap(rectTeeLeftToMarker, rectMarkerLeftToHole)
                        val overlapMarkerRightHoleLeft = checkPopupOverlap(rectTeeRightToMarker, rectMarkerLeftToHole)
                        val overlapMarkerLeftHoleRight = checkPopupOverlap(rectTeeLeftToMarker, rectMarkerRightToHole)

                        // The same side rules as the red-marker branch, written as a negation.
                        // With the start-side middle right of or level with the hole-side middle,
                        // going left needs no collision and a visible left spot.
                        val isNaviToMarkerLeft = !(if (naviMarkerCenterX >= holeCenterX) {
                            overlapMarkerLeftHoleLeft || overlapMarkerRightHoleLeft ||
                                    isPointHide(fitMapRatio * naviMarkerCenterX * mapValues[0] - distNaviToMarkerPopup.width - popupPadding, false)
                        } else {
                            !overlapMarkerLeftHoleLeft && !overlapMarkerRightHoleLeft &&
                                    isPointHide(fitMapRatio * naviMarkerCenterX * mapValues[0] - distNaviToMarkerPopup.width - popupPadding, false)
                        })

                        updateStatusOfPopupNaviToMarker(isNaviToMarkerLeft, tempMarker)
                        canvas?.drawBitmap(distNaviToMarkerPopup, if (!isNaviToMarkerLeft) markerRightX else markerLeftX, markerPopupTop, popupPaint)

                        // Hole popup: in the first case it goes left unless it is free but hidden;
                        // in the second it goes left only if it is free and visible.
                        val isNaviToHoleLeft = if (naviMarkerCenterX >= holeCenterX) {
                            overlapMarkerLeftHoleLeft || overlapMarkerLeftHoleRight ||
                                    !isPointHide(holeCenterX - distNaviToHolePopup.width / fitMapRatio / mapValues[0], true)
                        } else {
                            !overlapMarkerLeftHoleLeft && !overlapMarkerLeftHoleRight &&
                                    !isPointHide(holeCenterX - distNaviToHolePopup.width / fitMapRatio / mapValues[0], true)
                        }

                        updateStatusOfPopupNaviToHole(isNaviToHoleLeft)
                        canvas?.drawBitmap(distNaviToHolePopup, if (!isNaviToHoleLeft) holeRightX else holeLeftX, holePopupTop, popupPaint)
                    }
                }
            }

            // Ball-drop popup, shown in bit-1 mode when the ball drop is enabled.
            if ((temporaryBallDrop.status and MARKER_ENABLE) == MARKER_ENABLE && (naviMode and 1) == 1) {
                distanceBallDrop?.let { distBallDropPopup ->
                    val offXPopup = temporaryBallDrop.x * fitMapRatio * mapValues[0] - distBallDropPopup.width - popupPadding
                    val popupPoint = calculatorMapPosition(
                        temporaryBallDrop.x * fitMapRatio,
                        temporaryBallDrop.y * fitMapRatio
                    )
                    val mPopupBallDropPointX = popupPoint.first
                    val mPopupBallDropPointY = popupPoint.second

                    // The popup goes left of the ball drop while its left edge stays visible, and
                    // right otherwise; the listener hears about side changes.
                    if (!isPointHide(offXPopup, false)) {
                        canvas?.drawBitmap(distBallDropPopup, mPopupBallDropPointX - popupPadding - distBallDropPopup.width, mPopupBallDropPointY - distBallDropPopup.height / 2, popupPaint)
                        updateStatusOfPopupBallDrop(true)
                    } else {
                        canvas?.drawBitmap(distBallDropPopup, mPopupBallDropPointX + popupPadding, mPopupBallDropPointY - distBallDropPopup.height / 2, popupPaint)
                        updateStatusOfPopupBallDrop(false)
                    }
                }
            }
        }
    }

    /**
     * Feeds the gesture detector first for flings, then runs its own modes: NONE, DRAG of the map,
     * ZOOM with two pointers, and MODIFY_MARKER for dragging a marker. Every event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        val eventX = event.x
        val eventY = event.y
        // Offset from the gesture anchor, not from the previous move. MODIFY_MARKER uses it only
        // as a start threshold.
        val deltaMoveDetected = PointF(eventX - lastTouchX, eventY - lastTouchY)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running fling before anything else happens.
                animationRunnable?.let { animationHandler.removeCallbacks(it) }
                scroller?.forceFinished(true)
                scroller?.abortAnimation()

                lastTouchX = eventX
                lastTouchY = eventY

                // Ball-drop markers cannot be picked up by touch. Any other enabled, draggable
                // marker under the finger starts a marker drag; otherwise the map drag begins from
                // the saved matrix.
                val touchedMarker = checkFocusPoint(eventX, eventY, MarkerType.BALL_DROP)
                if (touchedMarker != null) {
                    focusMarker = touchedMarker
                    currentMode = MODIFY_MARKER
                } else {
                    mapSaveMatrix.set(mapMatrix)
                    currentMode = DRAG
                }
            }
            MotionEvent.ACTION_UP -> {
                lastFocusX = null
                lastFocusY = null
                lastOutOfMap = false
                currentMode = NONE
                focusMarker = null
            }
            // Lifting one of the two pinch fingers ends the zoom. The remaining finger does not
            // pan, because the mode stays NONE until a new ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> {
                if (currentMode == ZOOM) {
                    currentMode = NONE
                    focusMarker = null
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (focusMarker == null) {
                    // event.x below is pointer 0, so the pinch's pan offset is measured from that
                    // finger.
                    oldDist = spacing(event).toFloat()
                    if (oldDist > 10f) {
                        mapSaveMatrix.set(mapMatrix)
                        lastTouchX = eventX
                        lastTouchY = eventY
                        setMidPoint(pointZoom, event)
                        currentMode = ZOOM
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (currentMode == DRAG) {
                    // In DRAG, lastTouchX and lastTouchY hold the ACTION_DOWN point, so deltaX and deltaY
                    // are the total travel since the finger went down. Each move therefore
                    // restarts from mapSaveMatrix rather than adding to the previous frame.
                    deltaX = eventX - lastTouchX
                    deltaY = eventY - lastTouchY
                    // Moves within 3 pixels of the start are ignored, so a tap does not nudge the
                    // map.
                    if (deltaX < -1 * 3f || deltaX > 3f || deltaY < -1 * 3f || deltaY > 3f) {
                        mapMatrix.set(mapSaveMatrix)
                        fitMapInsideScreen()
                        mapMatrix.postTranslate(deltaX, deltaY)
                        invalidate()
                    }
                } else if (currentMode == ZOOM) {
                    val newDist = spacing(event)
                    if (newDist > 10.0) {
                        mapMatrix.set(mapSaveMatrix)
                        mapMatrix.getValues(mapValues)
                        // The scale is measured against the saved matrix, so it is the total pinch
                        // ratio since the pinch started.
                        var scale = newDist / oldDist

                        val currentScaleY = mapValues[Matrix.MSCALE_Y]
                        // Keeps the resulting vertical scale within MIN_SCALE to MAX_SCALE.
                        // Example: a current scale of 8 and a ratio of 1.5 would give 12, so the
                        // ratio becomes 10 / 8 = 1.25. A scale already outside the range is pulled
                        // back to the nearest limit.
                        if (currentScaleY <= MAX_SCALE && currentScaleY >= MIN_SCALE) {
                            if (scale >= 1) {
                                if (currentScaleY * scale >= MAX_SCALE) {
                                    scale = MAX_SCALE.toDouble() / currentScaleY
                                }
                            } else {
                                if (currentScaleY * scale <= MIN_SCALE) {
                                    scale = MIN_SCALE.toDouble() / currentScaleY
                                }
                            }
                            mapMatrix.postScale(scale.toFloat(), scale.toFloat(), pointZoom.x, pointZoom.y)
                        } else if (currentScaleY > MAX_SCALE) {
                            val limitScale = MAX_SCALE / currentScaleY
                            mapMatrix.postScale(limitScale, limitScale, pointZoom.x, pointZoom.y)
                        } else if (currentScaleY < MIN_SCALE) {
                            val limitScale = MIN_SCALE / currentScaleY
                            mapMatrix.postScale(limitScale, limitScale, pointZoom.x, pointZoom.y)
                        }

                        // The pinch also pans by pointer 0's travel since the pinch started. The result
                        // is clamped so the map keeps covering the view.
                        deltaX = eventX - lastTouchX
                        deltaY = eventY - lastTouchY
                        fitMapInsideScreen()
                        mapMatrix.postTranslate(deltaX, deltaY)
                        invalidate()
                    }
                } else if (currentMode == MODIFY_MARKER) {
                    // A marker drag starts only after the finger has moved more than
                    // DISTANCE_BETWEEN_DRAG_AND_TAP pixels from where it went down.
                    if (deltaMoveDetected.x < -1 * DISTANCE_BETWEEN_DRAG_AND_TAP ||
                        deltaMoveDetected.x > DISTANCE_BETWEEN_DRAG_AND_TAP ||
                        deltaMoveDetected.y < -1 * DISTANCE_BETWEEN_DRAG_AND_TAP ||
                        deltaMoveDetected.y > DISTANCE_BETWEEN_DRAG_AND_TAP) {

                        mapMatrix.getValues(mapValues)
                        // Touch position in raw map coordinates
                        val connectLocationMarkerX = (eventX - mapValues[2]) / mapValues[0] / fitMapRatio
                        val connectLocationMarkerY = (eventY - mapValues[5]) / mapValues[4] / fitMapRatio

                        // The finger is out of the map when it falls outside 0 to
                        // MAX_RAW_WIDTH_MAP in x or 0 to MAX_RAW_HEIGHT_MAP in y.
                        var checkOutMap = connectLocationMarkerX > MAX_RAW_WIDTH_MAP || connectLocationMarkerX < 0
                        if (connectLocationMarkerY > MAX_RAW_HEIGHT_MAP || connectLocationMarkerY < 0) {
                            checkOutMap = true
                        }

                        markers?.find { it.type == focusMarker }?.let { markerToUpdate ->
                            var resultX = 0f
                            var resultY = 0f
                            val resultXtemp = lastFocusX
                            val resultYtemp = lastFocusY

                            // The marker moves by the finger's raw travel since the previous move,
                            // not to the finger, so the grab offset is kept. Example: the finger
                            // going from raw (100, 50) to (104, 48) moves a marker at (110, 60) to
                            // (114, 58).
                            if (!touchLine && resultXtemp != null && resultYtemp != null) {
                                resultX = connectLocationMarkerX - resultXtemp
                                resultY = connectLocationMarkerY - resultYtemp
                            }
                            var markerX = markerToUpdate.x + resultX
                            var markerY = markerToUpdate.y + resultY

                            // When the finger comes back into the map after leaving it, the marker
                            // jumps to the finger.
                            if (lastOutOfMap && !checkOutMap) {
                                markerX = connectLocationMarkerX
                                markerY = connectLocationMarkerY
                            }

                            // Clamps to the raw bounds and records the edge contact in touchLine.
                            if (markerX > MAX_RAW_WIDTH_MAP) {
                                markerX = MAX_RAW_WIDTH_MAP
                                touchLine = true
                            } else if (markerX < 0) {
                                markerX = 0f
                                touchLine = true
                            }

                            if (markerY > MAX_RAW_HEIGHT_MAP) {
                                markerY = MAX_RAW_HEIGHT_MAP
                                touchLine = true
                            } else if (markerY < 0) {
                                markerY = 0f
                                touchLine = true
                            }

                            markerToUpdate.updatePosition(markerX, markerY)

                            // Notifies the listener after the move. The temporary fields refer to
                            // the list entries, so they already hold the new position.
                            when (markerToUpdate.type) {
                                MarkerType.TEE -> {
                                    listener?.onTeeChange(temporaryTarget, temporaryTee)
                                }
                                MarkerType.MARKER_RED -> {
                                    isFirstModifyMarkerRed = true
                                    listener?.onMarkerChange(temporaryRedMarker, temporaryTee, temporaryHole)
                                }
                                MarkerType.MARKER_PURPLE -> {
                                    isFirstModifyMarkerPurple = true
                                    listener?.onMarkerNaviChange(temporaryPurpleMarker, temporaryHole,
                                        if ((naviMode and 4) == 4 && (naviMode and 0x80) == 0x80) {
                                            temporaryCurrentLocation
                                        } else {
                                            temporaryBallDrop
                                        }
                                    )
                                }
                                else -> { /* No action for other types */ }
                            }
                        }
                        // Remembers this move for the next one; touchLine is cleared once the
                        // finger is inside the map.
                        lastOutOfMap = checkOutMap
                        lastFocusX = connectLocationMarkerX
                        lastFocusY = connectLocationMarkerY
                        if (!checkOutMap) {
                            touchLine = false
                        }
                        invalidate()
                    }
                }
            }
        }
        return true
    }

    /**
     * Notifies only on change; isLeft true means the popup is drawn left of the target.
     */
    private fun updateStatusOfRecommendClub(isLeft: Boolean) {
        if (isLeft != isPopupRecommendLeft) {
            isPopupRecommendLeft = isLeft
            listener?.updateLeftRightRecommendClub(isPopupRecommendLeft)
        }
    }

    /**
     * isTarget picks which flag changes and which pair is reported: target-to-hole in bit-1 mode,
     * red-to-hole otherwise.
     */
    private fun updateStatusOfPopupTargetToHole(isLeft: Boolean, isTarget: Boolean) {
        if (isTarget) {
            if (isLeft != isPopupTargetToHoleLeft) {
                isPopupTargetToHoleLeft = isLeft
                listener?.updateLeftRightDistanceTargetToHole(temporaryTarget, temporaryHole, true)
            }
        } else {
            if (isLeft != isPopupRedMarkerToHoleLeft) {
                isPopupRedMarkerToHoleLeft = isLeft
                listener?.updateLeftRightDistanceTargetToHole(temporaryRedMarker, temporaryHole, false)
            }
        }
    }

    /**
     * Same pattern for the tee-side popup: the tee-to-target flag when isTarget is true, the
     * tee-to-red flag otherwise.
     */
    private fun updateStatusOfPopupTeeToTarget(isLeft: Boolean, isTarget: Boolean) {
        if (isTarget) {
            if (isLeft != isPopupTeeToTargetLeft) {
                isPopupTeeToTargetLeft = isLeft
                listener?.updateLeftRightDistanceTeeToTarget(temporaryTarget, temporaryTee, true)
            }
        } else {
            if (isLeft != isPopupTeeToRedMarkerLeft) {
                isPopupTeeToRedMarkerLeft = isLeft
                listener?.updateLeftRightDistanceTeeToTarget(temporaryRedMarker, temporaryTee, false)
            }
        }
    }

    /**
     * Reports the purple marker together with the route's start marker when the start-to-purple
     * popup changes side.
     */
    private fun updateStatusOfPopupNaviToMarker(isLeft: Boolean, tempMarker: MapMarker) {
        if (isLeft != isPopupTeeToPurpleMarkerLeft) {
            isPopupTeeToPurpleMarkerLeft = isLeft
            listener?.updateLeftRightDistanceNaviToMarker(temporaryPurpleMarker, tempMarker)
        }
    }

    private fun updateStatusOfPopupBallDrop(isLeft: Boolean) {
        if (isLeft != isPopupBallDropLeft) {
            isPopupBallDropLeft = isLeft
            listener?.updateLeftRightBallDropPopup(temporaryBallDrop, temporaryTee)
        }
    }

    private fun updateStatusOfPopupNaviToHole(isLeft: Boolean) {
        if (isLeft != isPopupPurpleMarkerToHoleLeft) {
            isPopupPurpleMarkerToHoleLeft = isLeft
            listener?.updateLeftRightPopupNaviToHole(temporaryPurpleMarker, temporaryHole)
        }
    }

    /**
     * Scales the raw map to the view. When the view is relatively wider than the map and a
     * background exists, the map is fitted by height and drawn at the left of a view-sized bitmap,
     * with the background scaled by the same ratio and aligned to the right edge. Otherwise the
     * larger ratio is used, so the map covers the view in both directions.
     */
    private fun resizeBitmapFitScreen(bitmapRaw: Bitmap): Bitmap {
        val heightRatio = height.toFloat() / bitmapRaw.height
        val widthRatio = width.toFloat() / bitmapRaw.width

        if (widthRatio > heightRatio) {
            mapBackground?.let { background ->
                fitMapRatio = heightRatio
                // Example: a 240x320 map in a 2000x1000 view gets ratio 3.125, so the map becomes
                // 750x1000 at the left of a 2000x1000 bitmap.
                val resultBitmap = Bitmap.createBitmap(width, height, bitmapRaw.config)
                val tempCanvas = Canvas(resultBitmap)

                val bg = Bitmap.createScaledBitmap(background, (background.width * fitMapRatio).toInt(), (background.height * fitMapRatio).toInt(), false)
                val rawMapSource = Bitmap.createScaledBitmap(bitmapRaw, (bitmapRaw.width * fitMapRatio).toInt(), (bitmapRaw.height * fitMapRatio).toInt(), false)
                tempCanvas.drawBitmap(bg, (resultBitmap.width - bg.width).toFloat(), 0f, null)
                tempCanvas.drawBitmap(rawMapSource, 0f, 0f, null)
                return resultBitmap
            }
        }
        // Example: raw 240x320 in a 1080x1920 view gives ratios 4.5 and 6, so the result is
        // 1440x1920 and 360 pixels extend past the view horizontally.
        fitMapRatio = if (widthRatio > heightRatio) widthRatio else heightRatio
        return Bitmap.createScaledBitmap(bitmapRaw, (bitmapRaw.width * fitMapRatio).toInt(), (bitmapRaw.height * fitMapRatio).toInt(), false)
    }

    /**
     * Distance between pointers 0 and 1. It is called only on ACTION_POINTER_DOWN and in ZOOM
     * mode, where two pointers are down.
     */
    private fun spacing(event: MotionEvent): Double {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble())
    }

    private fun setMidPoint(mPoint: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        mPoint.set(x / 2, y / 2)
    }

    // Limits deltaX/deltaY so the map keeps covering the view
    internal fun fitMapInsideScreen() {
        mapImages?.let { bitmap ->
            mapMatrix.getValues(mapValues)
            // Reads the live matrix, so callers run this after restoring or changing the matrix
            // and just before postTranslate.
            val currentOffsetX = mapValues[2]
            val currentOffsetY = mapValues[5]
            val mMatScale0 = mapValues[0]
            val mMatScale4 = mapValues[4]
            val rectWidth = bitmap.width * mMatScale0
            val rectHeight = bitmap.height * mMatScale4

            // The allowed translation is from -(scaled size - view size) to 0. Example: a scaled
            // width of 1440 in a 1080 view allows -360 to 0; with translation -300 and deltaX -100
            // the sum -400 goes too far, so deltaX becomes -60.
            if (currentOffsetX + deltaX < (-1 * (rectWidth - width))) {
                deltaX = -1 * (rectWidth - width) - currentOffsetX
            } else if (currentOffsetX + deltaX > 0) {
                deltaX = 0 - currentOffsetX
            }

            if (currentOffsetY + deltaY < (-1 * (rectHeight - height))) {
                deltaY = -1 * (rectHeight - height) - currentOffsetY
            } else if (currentOffsetY + deltaY > 0) {
                deltaY = 0 - currentOffsetY
            }
        }
    }

    /**
     * Converts image pixels to view pixels: x times the horizontal scale plus its translation, and
     * y likewise. Example: image x 600 with scale 2 and translation -180 gives 1020. Returns (0,
     * 0) when there is no map, and refreshes mapValues as a side effect.
     */
    private fun calculatorMapPosition(posX: Float, posY: Float): Pair<Float, Float> {
        var resultX = 0f
        var resultY = 0f
        mapImages?.let { image ->
            mapMatrix.getValues(mapValues)
            val offXMap = mapValues[2]
            val offYMap = -1 * mapValues[5]
            val scaleXMap = mapValues[0] * image.width
            val scaleYMap = mapValues[4] * image.height

            resultX = posX / image.width * scaleXMap - offXMap * -1
            resultY = posY / image.height * scaleYMap - offYMap
        }
        return Pair(resultX, resultY)
    }

    /**
     * Hit-tests the touch in image pixels against enabled, draggable markers and returns the first
     * match in list order. The box reaches one icon width and one icon height, divided by the
     * scale, on each side of the touch, so it is twice the icon size. typeWith limits the match to
     * one type and wins over typeWithout, which excludes one type.
     */
    private fun checkFocusPoint(xView: Float, yView: Float, typeWithout: MarkerType? = null, typeWith: MarkerType? = null): MarkerType? {
        mapMatrix.getValues(mapValues)
        val xMap = (xView - mapValues[2]) / mapValues[0] // M_TRANS_X, M_SCALE_X
        val yMap = (yView - mapValues[5]) / mapValues[4] // M_TRANS_Y, M_SCALE_Y

        markers?.forEach { mapMarker ->
            if (mapMarker.status != MARKER_DISABLE && (mapMarker.status and MARKER_DRAG) == MARKER_DRAG) {
                mapMarker.icon?.let { iconRes ->
                    val icon = BitmapFactory.decodeResource(context?.resources, iconRes)
                    icon?.let { markerIcon ->
                        val left = xMap - (markerIcon.width / mapValues[0])
                        val right = markerIcon.width / mapValues[0] + xMap
                        val bottom = markerIcon.height / mapValues[4] + yMap
                        val top = yMap - (markerIcon.height / mapValues[4])

                        val markerTrueX = mapMarker.x * fitMapRatio
                        val markerTrueY = mapMarker.y * fitMapRatio

                        if (markerTrueX < right && markerTrueX > left && markerTrueY < bottom && markerTrueY > top) {
                            if (typeWith != null) {
                                if ((mapMarker.status and MARKER_DRAG) == MARKER_DRAG && mapMarker.type == typeWith) {
                                    return mapMarker.type
                                }
                            } else if (typeWithout != null) {
                                if ((mapMarker.status and MARKER_DRAG) == MARKER_DRAG && mapMarker.type != typeWithout) {
                                    return mapMarker.type
                                }
                            } else if ((mapMarker.status and MARKER_DRAG) == MARKER_DRAG) {
                                return mapMarker.type
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    private fun findIntersectionPoint(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x4: Float, y4: Float): Pair<Float, Float> {
        // Line 1 slope and y-intercept
        val m1 = (y2 - y1) / (x2 - x1)
        val b1 = y1 - m1 * x1

        // Line 2 slope and y-intercept
        val m2 = (y4 - y3) / (x4 - x3)
        val b2 = y3 - m2 * x3

        // Intersection point (x, y)
        val x = (b1 - b2) / (m2 - m1)
        val y = m1 * x + b1
        return Pair(x, y)
    }

    /**
     * Draws a 50-degree dashed arc centred on straight up: 245 to 295 degrees, measured clockwise
     * from 3 o'clock. For a positive label it also writes the distance near the arc's right end,
     * rotated 25 degrees to follow the arc.
     */
    private fun drawArc(canvas: Canvas?, x: Float, y: Float, distance: Float, referenceDistance: Float) {
        rectF.set(x - distance, y - distance, x + distance, y + distance)
        path.addArc(rectF, ARC_START_ANGLE, ARC_SWEEP_ANGLE)
        canvas?.drawPath(path, pathArcPaint)
        // The shared path is reset after drawing so that the next arc does not repeat this one.
        path.reset()

        if (referenceDistance > 0) {
            val pf = getTextPosition(PointF(x, y), distance + ARC_TEXT_OFFSET, 25f)
            canvas?.save()
            canvas?.rotate(25f, pf.x, pf.y)
            canvas?.drawText(referenceDistance.toInt().toString(), pf.x, pf.y, textArcPaint)
            canvas?.restore()
        }
    }

    /**
     * Returns the point innerRadius away from the centre, startAngle degrees clockwise from
     * straight up. Example: radius 110 at 25 degrees gives an offset of about (+46.5, -99.7).
     */
    private fun getTextPosition(pf: PointF, innerRadius: Float, startAngle: Float): PointF {
        val dx = Math.sin(Math.toRadians(startAngle.toDouble())).toFloat() * innerRadius
        val dy = innerRadius * Math.sin(Math.toRadians((90 - startAngle).toDouble())).toFloat()
        return PointF(pf.x + dx, pf.y - dy)
    }

    /**
     * Converts raw units to view pixels using the vertical scale left in mapValues.
     */
    private fun getTrueDistance(distanceIncrease: Float): Float {
        return distanceIncrease * fitMapRatio * mapValues[4]
    }

    /**
     * Stores the bitmaps and makes onDraw rebuild. It does not invalidate, so the new map appears
     * on the next draw.
     */
    fun setMap(map: Bitmap, background: Bitmap?) {
        mapRawImages = map
        mapBackground = background
        isInitImage = false
    }

    private fun updateMapSize() {
        if (isCanResizeImage) {
            isInitImage = false
            invalidate()
        }
    }

    /**
     * Moves the current-location marker through its own updateLocation and redraws. If no marker
     * of that type exists, only the redraw happens.
     */
    fun updateCurrentLocation(posX: Double, posY: Double) {
        markers?.find { it.type == MarkerType.CURRENT_LOCATION }?.updateLocation(posX, posY)
        invalidate()
    }

    /**
     * Sets mode's bits when isCheck is true and they are not all set yet, and clears them when
     * isCheck is false and they are all set; otherwise naviMode stays as it is. For a single bit
     * the xor works as an or.
     */
    private fun updateModeStatus(isCheck: Boolean, mode: Int) {
        if ((naviMode and mode) != mode && isCheck) {
            naviMode = naviMode xor mode
        } else if ((naviMode and mode) == mode && !isCheck) {
            naviMode = naviMode and mode.inv()
        }
    }

    /**
     * Decodes the enabled icon when bit 8 is set and the disabled icon otherwise; returns null
     * when either resource id is missing.
     */
    private fun getCurrentMarker(enableMarker: Int?, disableMarker: Int?): Bitmap? {
        if (enableMarker == null || disableMarker == null) return null
        return BitmapFactory.decodeResource(
            context?.resources,
            if ((naviMode and 8) == 8) enableMarker else disableMarker
        )
    }

    // isRawValue is true when x is a raw map coordinate that first has to be converted to view pixels
    private fun isPointHide(x: Float, isRawValue: Boolean): Boolean {
        // True when x, in scaled-image pixels from the image's left edge, lies left of the visible
        // part (the absolute translation) or more than a view width to its right. Example:
        // translation -360 and width 1080 give a visible span of 360 to 1440, so 300 counts as
        // hidden.
        val checkX = if (isRawValue) x * fitMapRatio * mapValues[0] else x
        return checkX < abs(mapValues[2]) || checkX > abs(mapValues[2]) + width
    }

    /**
     * Stores the mode bit set, recomputes every marker's status and some icons from it, and
     * redraws. Statuses combine MARKER_DISABLE, MARKER_ENABLE and MARKER_DRAG, so a draggable
     * marker holds 2 or 4, which is 6.
     */
    fun updateNaviStatus(naviMode: Int) {
        this.naviMode = naviMode
        markers?.forEach { marker ->
            when (marker.type) {
                MarkerType.TEE -> {
                    // The tee is hidden when bits 0x80 and 4 are both set or bit 8 is clear. Its
                    // icon is reset to one fixed drawable whatever the mode.
                    if ((naviMode and 0x80) == 0x80 && (naviMode and 4) == 4 || (naviMode and 8) != 8) {
                        marker.status = MARKER_DISABLE
                    } else {
                        marker.status = MARKER_ENABLE
                    }
                    teePointMaker = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_tee_point_not_register)
                }
                MarkerType.TARGET -> {
                    if ((naviMode and 1) == 1) {
                        getCurrentMarker(marker.icon, marker.iconDisable)?.let { targetPointMaker = it }
                    }

                    // Target: draggable with bits 1 and 8 set and 0x40 clear, shown without drag
                    // in other bit-1 cases, and hidden without bit 1.
                    marker.status = if ((naviMode and 1) == 1) {
                        if ((naviMode and 0x40) != 0x40 && (naviMode and 8) == 8) MARKER_ENABLE or MARKER_DRAG else MARKER_ENABLE
                    } else {
                        MARKER_DISABLE
                    }
                }
                MarkerType.MARKER_RED -> {
                    val isRedMarkerMode = (naviMode and 2) == 2 && (naviMode and 0x40) != 0x40
                    if (isRedMarkerMode) {
                        getCurrentMarker(marker.icon, marker.iconDisable)?.let { redMarker = it }
                    }

                    // Red: enabled with bit 2 set, 0x40 clear and not both 0x80 and 4 set; bit 8
                    // also makes it draggable.
                    marker.status = if (isRedMarkerMode && ((naviMode and 0x80) != 0x80 || (naviMode and 4) != 4)) {
                        if ((naviMode and 8) == 8) MARKER_ENABLE or MARKER_DRAG else MARKER_ENABLE
                    } else {
                        MARKER_DISABLE
                    }
                }
                MarkerType.BALL_DROP -> {
                    if ((naviMode and 2) == 2 && (naviMode and 0x40) == 0x40) {
                        getCurrentMarker(marker.icon, marker.iconDisable)?.let { ballDropMaker = it }
                    } else {
                        marker.icon?.let { ballDropMaker = BitmapFactory.decodeResource(context?.resources, it) }
                    }

                    // Ball drop: with bit 1 it needs 0x40 and then also gets the drag bit; without
                    // bit 1, 0x40 shows it without drag. Touch still cannot pick it up, because
                    // checkFocusPoint is called with BALL_DROP excluded.
                    marker.status = if ((naviMode and 1) == 1) {
                        if ((naviMode and 0x40) == 0x40) MARKER_ENABLE or MARKER_DRAG else MARKER_DISABLE
                    } else if ((naviMode and 0x40) == 0x40) {
                        MARKER_ENABLE
                    } else {
                        MARKER_DISABLE
                    }
                }
                MarkerType.MARKER_PURPLE -> {
                    if ((naviMode and 2) == 2) {
                        getCurrentMarker(marker.icon, marker.iconDisable)?.let { purpleMarker = it }
                    }

                    // Purple: needs bit 2 plus either 0x40 or both 0x80 and 4; bit 8 also makes it
                    // draggable.
                    marker.status = if ((naviMode and 2) == 2 &&
                        ((naviMode and 0x40) == 0x40 || (naviMode and 0x80) == 0x80 && (naviMode and 4) == 4)) {
                        if ((naviMode and 8) == 8) MARKER_ENABLE or MARKER_DRAG else MARKER_ENABLE
                    } else {
                        MARKER_DISABLE
                    }
                }
                MarkerType.CURRENT_LOCATION -> {
                    // The current location is shown only when bits 4 and 0x80 are set together.
                    if ((naviMode and 4) == 4 && (naviMode and 0x80) == 0x80) {
                        marker.status = MARKER_ENABLE
                    } else {
                        marker.status = MARKER_DISABLE
                    }
                }
                else -> {}
            }
        }
        invalidate()
    }

    /**
     * Popup bitmaps come from outside. Each setter redraws so that drawPopupInfo can place the new
     * bitmap.
     */
    fun updatePopUpDistanceTeeToTarget(popup: Bitmap) {
        this.distanceTeeToTarget = popup
        invalidate()
    }

    fun updatePopupDistanceTargetToHole(popup: Bitmap) {
        this.distanceTargetToHole = popup
        invalidate()
    }

    fun updatePopupDistanceBallDrop(popup: Bitmap) {
        this.distanceBallDrop = popup
        invalidate()
    }

    fun updatePopupNaviToMarker(popup: Bitmap) {
        this.distanceNaviToMarker = popup
        invalidate()
    }

    fun updatePopupNaviToHole(popup: Bitmap) {
        this.distanceNaviToHole = popup
        invalidate()
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun addOnDisplayMapViewListener(listener: DisplayMapViewListener) {
        this.listener = listener
    }

    /**
     * Keeps the list itself, whose entries later drags change, and decodes each marker's icon into
     * its type's bitmap. A custom location icon wins over the decoded one. It does not redraw.
     */
    fun initData(markers: List<MapMarker>, customLocationIcon: Bitmap?) {
        this.markers = markers
        markers.forEach { marker ->
            marker.icon?.let {
                BitmapFactory.decodeResource(context?.resources, it)?.let { markerBitmap ->
                    when (marker.type) {
                        MarkerType.TEE -> teePointMaker = markerBitmap
                        MarkerType.TARGET -> targetPointMaker = markerBitmap
                        MarkerType.HOLE -> greenHolePointMaker = markerBitmap
                        MarkerType.MARKER_RED -> redMarker = markerBitmap
                        MarkerType.BALL_DROP -> ballDropMaker = markerBitmap
                        MarkerType.MARKER_PURPLE -> purpleMarker = markerBitmap
                        MarkerType.CURRENT_LOCATION -> {
                            currentLocationMarker = customLocationIcon ?: markerBitmap
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Places the MARKER_PURPLE entry on the line between the current location and the hole, using
     * their lat/lng distance in yards. Returns false when the hole or the current location is
     * missing.
     */
    fun initDataForBallDrop(): Boolean {
        val holeMarker = markers?.find { it.type == MarkerType.HOLE }
        val currentLocation = markers?.find { it.type == MarkerType.CURRENT_LOCATION }

        if (holeMarker == null || currentLocation == null) return false

        val lengthYard = NaviUtils.geoDistanceInYard(currentLocation.lat, currentLocation.lng, holeMarker.lat, holeMarker.lng)

        // Far from the hole: place the marker at the distance of the suggested club, otherwise on the hole
        val ballDropResult: Pair<Float, Float>? = if (lengthYard >= 200 && NaviUtils.getClubsUsing(lengthYard) != null) {
            NaviUtils.getClubsUsing(lengthYard)?.let { iron ->
                val scale = iron.distance.toFloat() / lengthYard
                val ratio = 1 - (if (scale > 1f) 1f else scale)
                Pair(
                    (currentLocation.x - holeMarker.x) * ratio + holeMarker.x,
                    (currentLocation.y - holeMarker.y) * ratio + holeMarker.y
                )
            }
        } else {
            Pair(holeMarker.x, holeMarker.y)
        }

        if (ballDropResult != null) {
            markers?.find { it.type == MarkerType.MARKER_PURPLE }?.updatePosition(ballDropResult.first, ballDropResult.second)
            return true
        }
        return false
    }

    /**
     * Sends the purple route's markers to onMarkerNaviChange, starting from the current location
     * or from the ball drop.
     */
    fun updatePopupDistanceNavi(isUpdateCurrentLocation: Boolean) {
        // A non-null type on both placeholders is taken to mean that onDraw has already replaced
        // them with list entries.
        if (temporaryCurrentLocation.type != null && temporaryBallDrop.type != null) {
            listener?.onMarkerNaviChange(
                temporaryPurpleMarker,
                temporaryHole,
                if (isUpdateCurrentLocation) temporaryCurrentLocation else temporaryBallDrop
            )
        } else {
            // Temporary markers are not filled yet before the first draw
            val hole = markers?.find { it.type == MarkerType.HOLE }
            val purple = markers?.find { it.type == MarkerType.MARKER_PURPLE }
            val startMarker = markers?.find { if (isUpdateCurrentLocation) it.type == MarkerType.CURRENT_LOCATION else it.type == MarkerType.BALL_DROP }

            if (hole != null && purple != null && startMarker != null) {
                listener?.onMarkerNaviChange(purple, hole, startMarker)
            }
        }
    }

    /**
     * Callbacks this view fires: marker drags report the moved marker with its neighbours, and the
     * updateLeftRight methods fire when a popup changes side.
     */
    interface DisplayMapViewListener {
        // Triggered when the user moves the red marker
        fun onMarkerChange(redMarker: MapMarker, tee: MapMarker, hole: MapMarker)

        /**
         * Fired while the purple marker is dragged and from updatePopupDistanceNavi; startMarker
         * is the current location or the ball drop.
         */
        fun onMarkerNaviChange(purpleMarker: MapMarker, hole: MapMarker, startMarker: MapMarker)

        // Triggered when the user moves the tee
        fun onTeeChange(target: MapMarker, tee: MapMarker)

        /**
         * Fired when the ball-drop popup changes side.
         */
        fun updateLeftRightBallDropPopup(ball: MapMarker, tee: MapMarker)

        /**
         * Fired when the start-to-purple popup changes side.
         */
        fun updateLeftRightDistanceNaviToMarker(purple: MapMarker, startMarker: MapMarker)

        /**
         * Fired when the target-to-hole or red-to-hole popup changes side; isTarget tells which
         * one.
         */
        fun updateLeftRightDistanceTargetToHole(target: MapMarker, hole: MapMarker, isTarget: Boolean)

        /**
         * Fired when the tee-to-target or tee-to-red popup changes side; isTarget tells which one.
         */
        fun updateLeftRightDistanceTeeToTarget(target: MapMarker, tee: MapMarker, isTarget: Boolean)

        fun updateLeftRightPopupNaviToHole(purple: MapMarker, hole: MapMarker)

        /**
         * isLeft is true when the recommend popup is drawn left of the target.
         */
        fun updateLeftRightRecommendClub(isLeft: Boolean)

        fun updateNaviMode(mode: Int)
    }

    /**
     * Returns the last side reported for the given popup type, where true means left; all flags
     * start as true.
     */
    fun isPopupLocationChange(type: PopupPositionType): Boolean {
        return when (type) {
            PopupPositionType.RECOMMEND_POPUP -> isPopupRecommendLeft
            PopupPositionType.TEE_TO_TARGET_POPUP -> isPopupTeeToTargetLeft
            PopupPositionType.TEE_TO_RED_MARKER_POPUP -> isPopupTeeToRedMarkerLeft
            PopupPositionType.TEE_TO_PURPLE_MARKER_POPUP -> isPopupTeeToPurpleMarkerLeft
            PopupPositionType.TARGET_TO_HOLE_POPUP -> isPopupTargetToHoleLeft
            PopupPositionType.RED_MARKER_TO_HOLE_POPUP -> isPopupRedMarkerToHoleLeft
            PopupPositionType.BALL_DROP_POPUP -> isPopupBallDropLeft
            PopupPositionType.PURPLE_TO_HOLE_POPUP -> isPopupPurpleMarkerToHoleLeft
        }
    }

    companion object {
        /**
         * Arc angles in degrees as Canvas measures them, clockwise from 3 o'clock, so 245 plus a
         * 50-degree sweep spans the top of the circle.
         */
        const val ARC_START_ANGLE = 245f
        const val ARC_SWEEP_ANGLE = 50f
        const val ARC_TEXT_OFFSET = 10f
        /**
         * Gap in raw units between the middle arc and each neighbouring arc.
         */
        const val DEFAULT_SPACE_ARC = 20f
        /**
         * Finger travel in pixels that a marker drag needs before the marker starts moving.
         */
        private const val DISTANCE_BETWEEN_DRAG_AND_TAP = 5f
        private const val DRAG = 1
        /**
         * Marker status bits, combined with or: 1 hidden, 2 shown, 4 draggable.
         */
        const val MARKER_DISABLE = 1
        const val MARKER_DRAG = 4
        const val MARKER_ENABLE = 2
        /**
         * Raw map bounds: marker drags clamp x to 0 to 240 and y to 0 to 320, and popup clipping
         * uses the same limits.
         */
        const val MAX_RAW_HEIGHT_MAP = 320f
        const val MAX_RAW_WIDTH_MAP = 240f
        /**
         * Limits for the matrix's vertical scale during a pinch.
         */
        private const val MAX_SCALE = 10
        private const val MIN_SCALE = 1
        private const val MODIFY_MARKER = 3
        /**
         * Touch modes for onTouchEvent.
         */
        private const val NONE = 0
        private const val ZOOM = 2
    }

    // Inner class for Fling Animation
    private class FlingRunnable(private val scroller: Scroller, private val view: DisplayMapView) : Runnable {
        /**
         * Each frame moves the map by the scroller's step since the last frame, clamped, then
         * reposts itself after 16 ms until the scroller finishes.
         */
        override fun run() {
            if (scroller.computeScrollOffset()) {
                val endX = scroller.currX
                val endY = scroller.currY

                // Delta from the last applied position. scrollX and scrollY then take the
                // scroller's value even when clamping made the applied delta smaller.
                view.deltaX = endX - view.scrollX
                view.deltaY = endY - view.scrollY

                view.fitMapInsideScreen()
                view.mapMatrix.postTranslate(view.deltaX, view.deltaY)
                view.scrollX = endX.toFloat()
                view.scrollY = endY.toFloat()
                view.invalidate()
                view.animationHandler.postDelayed(this, 16)
            }
        }
    }

    // Enum for Popup Position Types
    enum class PopupPositionType {
        RECOMMEND_POPUP,
        TEE_TO_TARGET_POPUP,
        TEE_TO_RED_MARKER_POPUP,
        RED_MARKER_TO_HOLE_POPUP,
        TEE_TO_PURPLE_MARKER_POPUP,
        BALL_DROP_POPUP,
        TARGET_TO_HOLE_POPUP,
        PURPLE_TO_HOLE_POPUP
    }
}
