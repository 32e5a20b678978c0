/*
 * Holds the golf navigation helpers: map distances, coordinate conversion, polygon hit tests and
 * club choice. Distances come from an ellipsoid formula and are reported in yards or meters
 * according to the shared currentUnit. Two shared lists hold the user's clubs. clubItems is filled
 * by setUpClub or setListClub and is searched in its stored order. The recommendation list is
 * filled only by setListClub, sorted longest first. Changing currentUnit does not reconvert clubs
 * that are already cached.
 */
package com.nordatra.golf.utils

import android.content.Context
import com.nordatra.golf.R
import com.nordatra.golf.activity.club_set.ClubSetUtil
import com.nordatra.golf.activity.navi.model.ClubItem
import com.nordatra.golf.activity.navi.model.MapMarker
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object NaviUtils {

    enum class NaviUnit {
        YARD, METER;
    }

    /**
     * Read by geoDistanceInYard and getListClubRawData. Clubs loaded earlier keep the unit that
     * was active when they were loaded.
     */
    var currentUnit = NaviUnit.YARD

    private val clubItems = ArrayList<ClubItem>()
    private val clubsUsingForRecommendClub = ArrayList<ClubItem>()

    // Distance in meters between two coordinates on an ellipsoid (Hubeny's formula)
    private fun geoDistance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        val e2 = 0.006674
        val latRad1 = lat1 * Math.PI / 180
        val lonRad1 = lon1 * Math.PI / 180
        val latRad2 = lat2 * Math.PI / 180
        val lonRad2 = lon2 * Math.PI / 180
        val latDifRad = abs(latRad1 - latRad2)
        val lonDifRad = abs(lonRad1 - lonRad2)
        val latAve = latRad1 + (latRad2 - latRad1) / 2
        val wIter = 1 - e2 * (sin(latAve)).pow(2.0)
        val mIter = 6334834 / sqrt(wIter.pow(3.0))
        val nIter = 6377397 / sqrt(wIter)
        return sqrt(
            (latDifRad * mIter).pow(2.0) + (nIter * cos(
                latAve
            ) * lonDifRad).pow(2.0)
        )
    }

    fun geoDistanceInYard(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Int {
        // Despite the name, the result follows currentUnit. For example, 100.9 m becomes 110.35
        // and then 110 in YARD mode, and 100 in METER mode. Truncation, not rounding, is applied.
        val distanceInMeter = if (currentUnit == NaviUnit.YARD) geoDistance(
            lat1,
            lon1,
            lat2,
            lon2
        ) * 1.09361 else geoDistance(lat1, lon1, lat2, lon2)
        return distanceInMeter.toInt()
    }

    fun geoDistanceInYardRaw(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        // Always yards, fractional, and independent of currentUnit.
        val distanceInMeter = geoDistance(
            lat1,
            lon1,
            lat2,
            lon2
        ) * 1.09361
        return distanceInMeter
    }

    /**
     * Multiplies a 3x3 matrix by a 3-vector. It reads only the first three rows and columns.
     */
    private fun mmult(a: Array<DoubleArray>, v: DoubleArray): DoubleArray {
        val x = DoubleArray(3)
        val n = 3
        for (i in 0 until n) {
            for (j in 0 until 3) x[i] += a[i][j] * v[j]
        }
        return x
    }

    fun convertLocationAndPosition(
        lat: Double,
        lng: Double,
        procession1: List<Double>
    ): DoubleArray {
        // The first six values form the top two rows of an affine matrix, applied to (lng, lat,
        // 1). For example, [1,0,0,0,1,0] returns (lng, lat, 1). The list needs at least six
        // entries.
        val traffic = arrayOf(
            doubleArrayOf(procession1[0], procession1[1], procession1[2]),
            doubleArrayOf(procession1[3], procession1[4], procession1[5]),
            doubleArrayOf(0.0, 0.0, 1.0)
        )
        val v = Array(1) { DoubleArray(3) }
        return mmult(traffic, doubleArrayOf(lng, lat, 1.0))
    }

    fun setListClub(clubs: List<ClubItem>) {
        clubItems.clear()
        // clubItems must be filled before the sort, because listClub reads it.
        clubItems.addAll(clubs)
        clubsUsingForRecommendClub.clear()
        clubsUsingForRecommendClub.addAll(listClub.sortedByDescending { it.distance })
    }

    fun setUpClub(context: Context) {
        clubItems.clear()
        // Refreshes only clubItems. The recommendation list keeps whatever setListClub last
        // stored.
        clubItems.addAll(getListClubRawData(context))
    }

    private fun getListClubRawData(context: Context): List<ClubItem> {
        val clubList = mutableListOf<ClubItem>()
        val clubSets = ClubSetUtil.getDefaultClubSet(context)
        // Categories are appended in a fixed order, driver through putter, each with its own icon.
        // A missing id or name becomes "", and a missing distance becomes 0.
        clubSets?.driverObj?.clubArray?.forEach {
            clubList.add(
                ClubItem(
                    id = it.clubId ?: "",
                    icon = R.drawable.ic_club_1w,
                    type = it.clubName ?: "",
                    distance = it.flyingDistance
                        ?: 0,
                    false
                )
            )
        }

        clubSets?.fairwayObj?.clubArray?.forEach {
            clubList.add(
                ClubItem(
                    id = it.clubId ?: "",
                    icon = R.drawable.ic_club_3w,
                    type = it.clubName ?: "",
                    distance = it.flyingDistance
                        ?: 0,
                    false
                )
            )
        }

        clubSets?.utilityObj?.clubArray?.forEach {
            clubList.add(
                ClubItem(
                    id = it.clubId ?: "",
                    icon = R.drawable.ic_club_3u,
                    type = it.clubName ?: "",
                    distance = it.flyingDistance
                        ?: 0,
                    false
                )
            )
        }

        clubSets?.ironObj?.clubArray?.forEach {
            clubList.add(
                ClubItem(
                    id = it.clubId ?: "",
                    icon = R.drawable.ic_club_5i,
                    type = it.clubName ?: "",
                    distance = it.flyingDistance
                        ?: 0,
                    false
                )
            )
        }

        clubSets?.wedgeObj?.clubArray?.forEach {
            clubList.add(
                ClubItem(
                    id = it.clubId ?: "",
                    icon = R.drawable.ic_club_pw,
                    type = it.clubName ?: "",
                    distance = it.flyingDistance
                        ?: 0,
                    false
                )
            )
        }

        clubSets?.putterObj?.clubArray?.forEach {
            clubList.add(
                ClubItem(
                    id = it.clubId ?: "",
                    icon = R.drawable.ic_club_pt,
                    type = it.clubName ?: "",
                    distance = it.flyingDistance
                        ?: 0,
                    false
                )
            )
        }
        if (currentUnit == NaviUnit.METER) {
            clubList.forEach {
                // Stored distances are treated as yards. For example, 200 becomes 182.88 and then
                // 182.
                it.distance = (it.distance * 0.9144).toInt()
            }
        }
        return clubList
    }

    fun checkHasClub(clubId: String): Boolean{
        return clubItems.any { it.id == clubId}
    }

    val listClub: List<ClubItem>
        get() = clubItems

    fun getClubWithName(id: String, context: Context): ClubItem? {
        // Falls back to rereading the default set when the id is not cached. The fallback result
        // is not stored.
        return clubItems.find { it.id == id } ?: getListClubRawData(context).find { it.id == id }
    }

    /**
     * Expects the list sorted longest first. The list must be non-empty, or first() throws.
     */
    private fun getRecommendClubs(distance: Int): ClubItem? {
        if (distance >= clubsUsingForRecommendClub.first().distance) {
            return clubsUsingForRecommendClub.first()
        }
        var recommendClubs: ClubItem? = null
        // Keeps the last club that still reaches the distance, which is the shortest one. Ties
        // keep the earlier club. For example, with 250, 200 and 150 and a distance of 180, the
        // result is 200. With two clubs of 200, the first one stays.
        clubsUsingForRecommendClub.forEach {
            if (distance <= it.distance && (recommendClubs == null || recommendClubs!!.distance != it.distance)) {
                recommendClubs = it
            }
        }
        return recommendClubs
    }

    fun getClubsUsing(distance: Int): ClubItem? {
        if (listClub.size > 0) {
            // Walks clubItems in its stored order and returns the first club whose distance does
            // not exceed the target. If none qualifies, it returns the last club. For example,
            // with 250, 200 and 150 and a target of 180, the result is 150.
            listClub.forEach {
                if (distance >= it.distance) {
                    return it
                }
            }
            return listClub.last()
        }
        return null
    }

    fun updateClubsRecommend(from: MapMarker, to: MapMarker): ClubItem? {
        // The distance is in currentUnit, so club distances must be in the same unit.
        val distance = geoDistanceInYard(from.lat, from.lng, to.lat, to.lng)
        return getRecommendClubs(distance)
    }

    /**
     * Even-odd rule. Each polygon edge, including the closing edge from the last point to the
     * first, is tested once. An odd crossing count means the point is inside. For example, a point
     * in a square crosses one edge.
     */
    fun pointInPolygon(point: LatLng, path: List<LatLng>): Boolean {
        var currectPoint = 0
        for (i in path.indices) {
            val a = path[i]
            val b = if (i + 1 >= path.size) path[0] else path[i + 1]
            if (rayCrossesSegment(point, a, b)) {
                currectPoint++
            }
        }
        return currectPoint % 2 == 1
    }

    // Whether a ray cast from the point crosses the segment a-b
    private fun rayCrossesSegment(point: LatLng, a: LatLng, b: LatLng): Boolean {
        var px = point.longitude
        var py = point.latitude
        var ax = a.longitude
        var ay = a.latitude
        var bx = b.longitude
        var by = b.latitude
        // Orders the endpoints so that a is the lower one.
        if (ay > by) {
            ax = b.longitude
            ay = b.latitude
            bx = a.longitude
            by = a.latitude
        }
        // Shifts all longitudes by 360 when any is negative, so segments spanning the antimeridian
        // compare on one scale.
        if (px < 0 || ax < 0 || bx < 0) {
            px += 360
            ax += 360
            bx += 360
        }
        // Nudges a point level with a vertex so that the vertex is not counted by both of its
        // edges.
        if (py == ay || py == by) py += 0.00000001
        // Above, below, or to the right of the segment means no crossing. Left of both endpoints
        // means a sure crossing.
        if (py > by || py < ay || px > max(ax, bx)) return false
        if (px < min(ax, bx)) return true
        // Compares slopes from a to the point and from a to b. A vertical line counts as infinity.
        val aRed = if (ax != px) (py - ay) / (px - ax) else Double.POSITIVE_INFINITY
        val bRed = if (ax != bx) (by - ay) / (bx - ax) else Double.POSITIVE_INFINITY
        return aRed >= bRed
    }

    fun calculatorClubWithDistance(
        from: MapMarker,
        to: MapMarker
    ): ClubItem? {
        // Same distance source as updateClubsRecommend, but the club is chosen from clubItems in
        // its stored order.
        val distance = geoDistanceInYard(from.lat, from.lng, to.lat, to.lng)
        return getClubsUsing(distance)
    }

    fun calculatorDistanceInMeter(distance: Float): Int {
        // Yards to meters, truncated. For example, 100 becomes 91.
        return (distance*0.9144).toInt()
    }
}
