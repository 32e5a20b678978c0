/*
 * Keeps a per-email browsing history of clubs in SharedPreferences as Gson JSON, and runs paged
 * club searches in three modes: keyword, nearby by coordinates, and history. search wraps a
 * blocking API call in a Single, and the chosen mode's SearchAveResult collects clubs across pages
 * while the call returns only the new page. setKeySearch and setLocation feed SEARCH and NEAR_BY,
 * so they must be called before those searches. browsingHistoryClubs is shared by load and save,
 * so load should run first or a save writes only what was added since.
 */
package com.nordatra.golf.Fragments.ave_score

import android.content.SharedPreferences
import com.nordatra.golf.Constant
import com.nordatra.golf.Fragments.ave_score.FragmentAveScore.SearchTapType
import com.nordatra.golf.GolfApplication
import com.nordatra.golf.domain.ClubObj
import com.nordatra.golf.web.CourseSearchJsonAPI
import com.nordatra.golf.web.HistoryClubAPI
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

internal class AveSearchViewModel {
    /**
     * The coordinates stay 0.0 and are sent as such for NEAR_BY until setLocation is called.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var searchJsonApi = CourseSearchJsonAPI()
    private var searchHistoryJsonApi = HistoryClubAPI()

    /**
     * Read only by SEARCH, and empty until setKeySearch is called.
     */
    private var keySearch = ""
    internal var searchResult = SearchAveResult()
        private set
    internal var nearBySearchResult = SearchAveResult()
        private set
    internal var historySearchResult = SearchAveResult()
        private set

    /**
     * Emits true for each request whose API status is a socket or connect timeout, and nothing
     * otherwise.
     */
    internal val errorObservable = PublishSubject.create<Boolean>()
    internal val browsingHistoryClubs = mutableListOf<ClubObj>()
    /**
     * Replaced wholesale on each successful load and rewritten from browsingHistoryClubs on each
     * save.
     */
    private var browsingHistoryObject = BrowsingHistoryObject()

    companion object {
        private const val BROWSING_HISTORY_COUNT = 50
    }

    internal fun getBrowsingHistoryFromLocal(
        pref: SharedPreferences,
        email: String
    ): Single<List<ClubObj>> {

        // The key is "BrowsingHistory" plus the email, so each account has its own entry. The
        // shared list is cleared and refilled here, so it holds only what the last load found.
        return Single.fromCallable<List<ClubObj>> {
            val browsingHistoryString = pref.getString("BrowsingHistory$email", null)
            browsingHistoryClubs.clear()
            if (browsingHistoryString != null && browsingHistoryString.isNotBlank()) {
                val value = Gson().fromJson(
                    browsingHistoryString, BrowsingHistoryObject::class.java
                )
                browsingHistoryObject = value
                browsingHistoryClubs.addAll(browsingHistoryObject.clubs)
            }
            browsingHistoryClubs
        }.onErrorReturn {
            mutableListOf<ClubObj>()
        }
    }

    internal fun saveClubToBrowsingHistory(club: ClubObj, pref: SharedPreferences, email: String) {
        // This caps the history at 50: when full, the last (oldest) entry is dropped before the
        // new club goes in at the front.
        if (browsingHistoryClubs.size == BROWSING_HISTORY_COUNT) {
            browsingHistoryClubs.removeAt(browsingHistoryClubs.size - 1)
        }
        // Matching on extId moves a revisited club to the front instead of storing it twice; for
        // example, saving B into [A, B, C] gives [B, A, C].
        val duplicatePosition = browsingHistoryClubs.indexOfFirst { it.extId == club.extId }
        if (duplicatePosition != -1) {
            browsingHistoryClubs.removeAt(duplicatePosition)
        }
        browsingHistoryClubs.add(0, club)
        browsingHistoryObject.clubs.clear()
        browsingHistoryObject.clubs.addAll(browsingHistoryClubs)
        // apply() writes to disk in the background, while the in-memory list is already up to
        // date.
        pref.edit().putString("BrowsingHistory$email", Gson().toJson(browsingHistoryObject))
                .apply()
    }

    internal fun setKeySearch(keySearch: String) {
        this.keySearch = keySearch
    }

    internal fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    internal fun search(
        currentPage: Int = 0,
        authToken: String,
        isRequestFromLive: Boolean,
        searchType: SearchTapType
    ): Single<List<ClubObj>> {
        return Single.fromCallable {
            val params = HashMap<String, String>()
            params["page"] = currentPage.toString()
            params["auth_token"] = authToken
            // This produces "android" followed by the app's version name.
            params["app"] = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName())

            when (searchType) {
                SearchTapType.SEARCH -> {
                    // Strips control characters and spaces from both ends
                    params["keywords"] = keySearch.trim { it <= ' ' }
                    setData(searchResult, params, currentPage, isRequestFromLive)
                }
                SearchTapType.NEAR_BY -> {
                    params["lat"] = latitude.toString() + ""
                    params["lng"] = longitude.toString() + ""

                    setData(nearBySearchResult, params, currentPage, isRequestFromLive)
                }
                SearchTapType.HISTORY -> {
                    // The history API takes Any-typed params, so page stays an Int here, and no
                    // keywords or coordinates are sent.
                    val params2 = HashMap<String, Any>()
                    params2["page"] = currentPage
                    params2["auth_token"] = authToken
                    params2["app"] = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName())
                    setHistoryData(params2, currentPage, isRequestFromLive)
                }
            }
        }
    }

    private fun setData(
        searchAveResult: SearchAveResult,
        params: HashMap<String, String>,
        currentPage: Int,
        isRequestFromLive: Boolean
    ): List<ClubObj> {
        // Page 0 starts a fresh result. Later pages append, so the list holds every page fetched
        // so far.
        if (currentPage == 0)
            searchAveResult.clubs.clear()

        if (isRequestFromLive) {
            params.put("only_yourgolf", "1")
        }

        // This is a blocking network call, and its status is read back from the API object
        // afterwards.
        val tempResult = searchJsonApi.getSearchResult(params)
        handleStatus(searchJsonApi.getmResult())
        searchAveResult.clubs.addAll(tempResult.getClubs())
        searchAveResult.currentPage = tempResult.getCurrentPage()
        // Only this page's clubs are returned, while searchAveResult keeps the running total.
        return tempResult.getClubs()
    }

    private fun setHistoryData(
        params: HashMap<String, Any>,
        currentPage: Int,
        isRequestFromLive: Boolean
    ): List<ClubObj> {
        if (currentPage == 0)
            historySearchResult.clubs.clear()

        if (isRequestFromLive) {
            params.put("only_yourgolf2", "1")
        }

        val tempResult = searchHistoryJsonApi.getSearchResult(params)
        historySearchResult.clubs.addAll(tempResult)
        // The page number comes from the API object rather than from the returned list.
        historySearchResult.currentPage = searchHistoryJsonApi.page
        handleStatus(searchHistoryJsonApi.getmResult())
        return tempResult
    }

    private fun handleStatus(status: Constant.ErrorServer) {
        if (status == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT ||
            status == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT
        ) {
            errorObservable.onNext(true)
        }
    }
}
