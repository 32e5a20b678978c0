/*
 * Runs the reserve search screen's course search. It reads the filter strings from the price,
 * timezone, frequently-used and area singletons, builds request maps for the course-list call, and
 * loads the parsed rows into one adapter while switching loading, error and load-more states on
 * the view interface. The "price" and "evaluation" sorts page through one combined query using the
 * paging fields of each response. "manual" walks the area list one area at a time, paging each
 * through currentArea and moving on when an area's pages run out. The paging counters, area list,
 * area index and adapter are shared by both paths and by the callbacks, so searchBtnTouch,
 * refreshSearchResult or sortRakuten reset them before a new search.
 */
package com.nordatra.golf.activity.reserver_plan.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.nordatra.golf.Constant;
import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.activity.reserver_plan.Interface.FgReserveSearchInterface;
import com.nordatra.golf.activity.reserver_plan.Object.ConvertJsonRakuten;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;
import com.nordatra.golf.activity.reserver_plan.Object.PrefectureArea;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.volApi.GetDataAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class FgReserveSearchPresenter {
    private Context context;
    private FgReserveSearchInterface fgReserveSearchInterface;
    private APIInterfaceImpl service;
    /**
     * Paging values copied from the last parsed response ("count", "page", "first", "last",
     * "pageCount"). pageAPI is also incremented by loadMore and decremented when parsing or a
     * request fails.
     */
    private int countAPI = 1;
    private int pageAPI = 1;
    private int firstAPI = 1;
    private int lastAPI = 1;
    private int pageCountAPI = 1;
    /**
     * Set to 1 by searchBtnTouch and sent as the first page; later pages use pageAPI.
     */
    private int page = 1;
    /**
     * Last sort sent; loadMore compares it with "manual" to choose between area walking and plain
     * paging.
     */
    private String sortType = "price";

    //load search resuls
    private String dateStr, lstAreaCodeStr, lstFrequentlyStr, obPriceStr, obTimeZoneStr, courseName;
    /**
     * Single adapter holding the rows for both search paths; its list is cleared in place before
     * each fresh search.
     */
    private AdapterReserveSearchResultItemList adapterReserveResult;

    //load by area
    private ArrayList<ItemSearchEasyOb> listAreaCodeFilter = new ArrayList<>();
    /**
     * Index into listAreaCodeFilter of the area currently being paged in manual mode.
     */
    private int areaIndex = 0;
    /**
     * Area code, page and page count for the manual walk; created on the first manual request and
     * reset on each new sort or refresh.
     */
    private PrefectureArea currentArea;
    /**
     * Creates the adapter and initialises the four filter singletons. Only ReserveFrequently
     * receives the service and the view interface.
     */
    public FgReserveSearchPresenter(Context context, APIInterfaceImpl service, FgReserveSearchInterface fgReserveSearchInterface) {
        this.context = context;
        this.service = service;
        this.fgReserveSearchInterface = fgReserveSearchInterface;
        adapterReserveResult = new AdapterReserveSearchResultItemList(context);
        ReserveFrequently.getInstance().init(context, service, fgReserveSearchInterface);
        ReservePrice.getInstance().init(context);
        ReserveTimezone.getInstance().init(context);
        ReserveAreas.getInstance().init(context);
    }

    /**
     * Loads the local option lists for price, areas and timezone; the frequently-used list is not
     * loaded here.
     */
    public void loadDataLocal() {
        ReservePrice.getInstance().loadPriceLocal();
        ReserveAreas.getInstance().loadAreas();
        ReserveTimezone.getInstance().loadTimezoneLocal();
    }

    /**
     * Clears all filter strings, reads them again from the singletons, reports which filter groups
     * were chosen, then requests page 1. The request always uses the "price" sort, whatever
     * sortType held before.
     */
    public void searchBtnTouch(String date, String _courseName) {
        lstAreaCodeStr = "";
        lstFrequentlyStr = "";
        obPriceStr = "";
        obTimeZoneStr = "";
        // Emptying the area list makes searchResultAPI rebuild it from the current area selection.
        if (listAreaCodeFilter != null) {
            listAreaCodeFilter.clear();
            areaIndex = 0;
        }

        obPriceStr = ReservePrice.getInstance().getStringToSend();
        obTimeZoneStr = ReserveTimezone.getInstance().getStringToSend();
        lstFrequentlyStr = ReserveFrequently.getInstance().getStringToSend();

        lstAreaCodeStr = ReserveAreas.getInstance().getStringToSend();

        // Repro && mix-panel
        boolean priceIsSelected = ReservePrice.getInstance().haveSent();
        boolean timeIsSelected = ReserveTimezone.getInstance().haveSent();
        boolean frequentLyIsSelected = ReserveFrequently.getInstance().haveSentFrequently();
        boolean regionIsSelected =  ReserveAreas.getInstance().haveSent();
        // The flags are passed in the order price, frequently, region, time, which differs from
        // the order they are read in.
        fgReserveSearchInterface.sendReproAndMixpanel(priceIsSelected, frequentLyIsSelected, regionIsSelected, timeIsSelected);

        this.dateStr = date;
        this.courseName = _courseName;
        page = 1;

        // The list is emptied without a notify call; the view is refreshed when the page-1
        // response replaces the data.
        if (adapterReserveResult.getList() != null && adapterReserveResult.getList().size() > 0) {
            adapterReserveResult.getList().clear();
        }
        searchResultAPI("price", String.valueOf(page));
    }

    public AdapterReserveSearchResultItemList getAdapterReserveResult() {
        return adapterReserveResult;
    }

    /**
     * With isResetData the adapter, area index and currentArea paging are cleared and load-more is
     * turned back on before the request. Without it, the rows already shown are kept.
     */
    public void refreshSearchResult(String sort, String page, boolean isResetData){
        if (isResetData) {
            areaIndex = 0;
            fgReserveSearchInterface.enableLoadMore(true);
            adapterReserveResult.getList().clear();
            adapterReserveResult.notifyDataSetChanged();
            if (currentArea != null) {
                currentArea.reset();
            }
        }
        searchResultAPI(sort, page);
    }

    /**
     * Sends one page of the combined query. The "manual" sort skips the page argument and hands
     * off to the area walk.
     */
    public void searchResultAPI(final String sort, final String page){
        if(sort.equals("manual")){
            searchResultAPIByArea(sort);
            return;
        }


        // Keeps the area list ready for a later switch to manual mode; this request itself uses
        // the joined area string.
        if (listAreaCodeFilter == null || listAreaCodeFilter.size() <= 0) {
            listAreaCodeFilter = ReserveAreas.getInstance().filterListSelected(listAreaCodeFilter);
        }

        // The area string is read again on every call, so any area change made after the search
        // button is pressed affects the pages loaded afterwards.
        lstAreaCodeStr = ReserveAreas.getInstance().getStringToSend();
        sortType = sort;
        HashMap<String, String> params = new HashMap<>();

        if(obPriceStr != null && !obPriceStr.isEmpty()) {
            params.put("maxPrice", obPriceStr);
        }

        if(obTimeZoneStr != null && !obTimeZoneStr.isEmpty()) {
            params.put("startTimeZone", obTimeZoneStr);
        }

        // Joins area codes and frequently-used codes with a comma, e.g. "x" and "y" give "x,y". If
        // only one is non-empty it is sent alone, and areaCode is left out when both are empty.
        String allArea = "";

        if(lstAreaCodeStr != null && !lstAreaCodeStr.isEmpty()) {
            allArea += lstAreaCodeStr;
        }

        if(lstFrequentlyStr != null && !lstFrequentlyStr.isEmpty()) {
            if(!allArea.isEmpty()) allArea += ",";
            allArea += lstFrequentlyStr;
        }

        if(!allArea.isEmpty()) {
            params.put("areaCode", allArea);
        }

        // playDate is always put, even when no date has been set.
        params.put("playDate", dateStr);

        if(courseName != null && !courseName.isEmpty()) {
            params.put("golfCourseName", courseName);
        }

        // An empty sort (from an unknown sortRakuten index) leaves the sort parameter out.
        if(!sort.isEmpty()) {
            params.put("sort", sort);
        }

        params.put("page", page);

        service.getListSearchEasyReserve(context, params, new ServiceListener<String>() {
            @Override
            public void onPreExecute() {
                fgReserveSearchInterface.showLoading();
            }

            @Override
            public void onPostExecute(String result) {
                // On a parse failure the old count and page count are kept, and pageAPI is stepped
                // back by one.
                YgoLog.d("TEST", "result : " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    countAPI = jsonObject.getInt("count");
                    pageAPI = jsonObject.getInt("page");
                    firstAPI = jsonObject.getInt("first");
                    lastAPI = jsonObject.getInt("last");
                    pageCountAPI = jsonObject.getInt("pageCount");
                } catch (Exception e) {
                    pageAPI--;
                }
                ArrayList<ItemListRakuten> lstLoadView = ConvertJsonRakuten.convertListRakuten(result);
                if(lstLoadView != null) {
                    if(lstLoadView.size() > 0) {
                        // With several pages, page 1 replaces the rows and later pages append. For
                        // example, page 2 of 3 is appended. A single-page result always replaces.
                        if(pageCountAPI > 1){
                            if(pageAPI == 1) {
                                justOncePage(lstLoadView);
                            }else {
                                adapterReserveResult.updateDataLoadMore(lstLoadView);
                            }
                        }else{
                            justOncePage(lstLoadView);
                        }
                    }
                    fgReserveSearchInterface.displaySearchResultSuccess();
                }else {
                    // A null list with count above 1 is shown as NULL, otherwise as NONE. The
                    // count may still be the one from the previous response if this one failed to
                    // parse.
                    if(countAPI > 1) {//không có data trong 1 page
                        fgReserveSearchInterface.displayErrorSearchResult(Constant.ErrorServer.NULL);
                    }else {//không có data
                        fgReserveSearchInterface.displayErrorSearchResult(Constant.ErrorServer.NONE);
                    }
                }

                // On the last page, load-more is turned off and the footer is hidden.
                if(pageAPI == pageCountAPI) {
                    fgReserveSearchInterface.enableLoadMore(false);
                    adapterReserveResult.hideLoadMoreView();
                }

                // checkLoadMore always calls enableLoadMore, comparing pageAPI with countAPI, so
                // its result is the state the view ends with.
                checkLoadMore();
                fgReserveSearchInterface.hideLoading();
            }

            @Override
            public void onError(Constant.ErrorServer statusCode) {
                YgoLog.e("Rakuten api error= " + statusCode.toString());
                fgReserveSearchInterface.hideLoading();
                // Rate-limit and not-found errors end the search only while no rows are shown. Any
                // other case steps pageAPI back, undoing loadMore's increment so the same page is
                // asked for next time.
                if (statusCode == Constant.ErrorServer.ERROR_429 && adapterReserveResult.getList().size() <= 0) {
                    fgReserveSearchInterface.displayErrorSearchResult(statusCode);
                    fgReserveSearchInterface.enableLoadMore(false);
                    adapterReserveResult.hideLoadMoreView();
                } else if (statusCode == Constant.ErrorServer.ERROR_404 && adapterReserveResult.getList().size() <= 0) {
                    fgReserveSearchInterface.displaySearchResultSuccess();
                    fgReserveSearchInterface.displayErrorSearchResult(Constant.ErrorServer.EMPTY);
                    fgReserveSearchInterface.enableLoadMore(false);
                    adapterReserveResult.hideLoadMoreView();
                }else {
                    pageAPI--;
                    // countAPI still at 1 (no earlier count read) shows the real status; otherwise
                    // NULL is shown.
                    if (countAPI == 1) {
                        fgReserveSearchInterface.displayErrorSearchResult(statusCode);
                    }else {
                        fgReserveSearchInterface.displayErrorSearchResult(Constant.ErrorServer.NULL);
                    }
                }
            }
        });
    }

    /**
     * Builds the parameters for the manual area walk. Unlike searchResultAPI it sends no
     * frequently-used codes, course name or sort, and it adds minPrice "1". areaCode must be
     * non-null because isEmpty is called on it.
     */
    private HashMap<String, String> getApiParam(String pageRequest, String areaCode) {
        HashMap<String, String> params = new HashMap<>();

        if(obPriceStr != null && !obPriceStr.isEmpty()) {
            params.put("maxPrice", obPriceStr);
        }

        if(obTimeZoneStr != null && !obTimeZoneStr.isEmpty()) {
            params.put("startTimeZone", obTimeZoneStr);
        }

        if(!areaCode.isEmpty()) {
            params.put("areaCode", areaCode);
        }

        params.put("playDate", dateStr);
        params.put("page", pageRequest);
        params.put("minPrice", "1");
        return params;
    }

    /**
     * Same header parsing as searchResultAPI, and it also stores pageCountAPI in currentArea.
     * currentArea must be non-null. After a parse failure the previous page count is stored.
     */
    private ArrayList<ItemListRakuten> parseJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            countAPI = jsonObject.getInt("count");
            pageAPI = jsonObject.getInt("page");
            firstAPI = jsonObject.getInt("first");
            lastAPI = jsonObject.getInt("last");
            pageCountAPI = jsonObject.getInt("pageCount");
        } catch (Exception e) {
            pageAPI--;
        }
        currentArea.setPageCount(pageCountAPI);
        return ConvertJsonRakuten.convertListRakuten(result);
    }

    /**
     * Requests the current page of the current area. The loading indicator is shown here because
     * onPreExecute is empty. Without a usable area, a new one is made and set to the first area in
     * the list.
     */
    public void searchResultAPIByArea(final String sort) {
        fgReserveSearchInterface.showLoading();
        if (currentArea == null || currentArea.getAreaCode() == null || currentArea.getAreaCode().isEmpty()) {
            currentArea = new PrefectureArea();
            loadFirstArea();
        }
        sortType = sort;
        service.getListSearchEasyReserve(context, getApiParam(currentArea.getPage() + "", currentArea.getAreaCode()), new ServiceListener<String>() {
            @Override
            public void onPreExecute() {}

            @Override
            public void onPostExecute(String result) {
                YgoLog.d("TEST", "result : " + result);
                ArrayList<ItemListRakuten> lstRakuten = parseJson(result);
                if (lstRakuten != null) {
                    YgoLog.e("AreaSearch", "area code= " + currentArea.getAreaCode() + " - page= " + currentArea.getPage() + " - lstRakuten count= " + lstRakuten.size());
                    if (lstRakuten.size() > 0) {
                        // Appends when rows are already shown; otherwise replaces and scrolls to
                        // the top.
                        if (adapterReserveResult.getList().size() > 0) {
                            adapterReserveResult.updateDataLoadMore(lstRakuten);
                            fgReserveSearchInterface.displaySearchResultSuccess();
                        } else {
                            justOncePage(lstRakuten);
                            fgReserveSearchInterface.displaySearchResultSuccess();
                        }

                        //call api tiep
                        if (lstRakuten.size() < 5
                                && adapterReserveResult.getList() != null
                                && adapterReserveResult.getList().size() < 5) {
                            loadNextPage();
                        }
                    } else {
                        // An empty page moves straight on to the next page, or to the next area
                        // after the last page.
                        loadNextPage();
                    }
                } else {
                    // Skips to the next area only when no rows are shown and checkEmptyData did
                    // not end the search on the last area.
                    if (!checkEmptyData(currentArea.getPage(), currentArea.getPageCount())
                            && adapterReserveResult.getList().size() <= 0) {
                        loadNextArea();
                    }
                }

                // The last page of the last area ends paging; checkLoadMoreManual below repeats
                // the same test and sets load-more either way.
                if (((areaIndex + 1) == listAreaCodeFilter.size()) && (currentArea.getPage() == currentArea.getPageCount())) {
                    fgReserveSearchInterface.enableLoadMore(false);
                    adapterReserveResult.hideLoadMoreView();
                }

                checkLoadMoreManual();
                fgReserveSearchInterface.hideLoading();
            }

            @Override
            public void onError(Constant.ErrorServer statusCode) {
                YgoLog.e("Rakuten api error= " + statusCode.toString());
                YgoLog.e("AreaSearch", "area code= " + currentArea.getAreaCode() + " -error: " + statusCode.toString());
                fgReserveSearchInterface.hideLoading();
                // Outside a rate limit with no rows, the walk goes on. With rows shown, the last
                // page of the area leads to loadNextPage (which moves to the next area) and any
                // other page leads to loadMore. With no rows, it goes to the next area.
                if (statusCode == Constant.ErrorServer.ERROR_429 && adapterReserveResult.getList().size() <= 0) {
                    fgReserveSearchInterface.displayErrorSearchResult(statusCode);
                    fgReserveSearchInterface.enableLoadMore(false);
                    adapterReserveResult.hideLoadMoreView();
                } else {
                    if (checkEmptyData(currentArea.getPage(), currentArea.getPageCount())) return;
                    if (adapterReserveResult.getList().size() > 0) {
                        if (currentArea.getPage() == currentArea.getPageCount()) {
                            //lam tiep
                            loadNextPage();
                        } else {
                            //load tiep page cua khu vuc nay
                            loadMore();
                        }
                    } else {
                        //lam khu khuc tiep
                        loadNextArea();
                    }
                }
            }
        });
    }

    /**
     * Fills the area list from the selected areas, or from all child areas when none are selected,
     * then points currentArea at the entry at areaIndex on page 1. The list must not be empty
     * here, because get is called on it.
     */
    private void loadFirstArea() {
        if (listAreaCodeFilter == null || listAreaCodeFilter.size() <= 0) {
            ArrayList<ItemSearchEasyOb> listAreaSelected = ReserveAreas.getInstance().getSelectedList();
            if (listAreaSelected != null && listAreaSelected.size() > 0) {
                listAreaCodeFilter = ReserveAreas.getInstance().filterListSelected(listAreaCodeFilter);
            } else {
                listAreaCodeFilter = ReserveAreas.getInstance().getAllChildAreaList();
            }
        }

        // A current area without a code means a fresh walk, so it starts again from index 0.
        if (currentArea.getAreaCode() == null || currentArea.getAreaCode().isEmpty())
            areaIndex = 0;
        String areaCode = listAreaCodeFilter.get(areaIndex).getValue();
        currentArea.setAreaCode(areaCode);
        currentArea.setPage(1);
    }

    /**
     * After 1500 ms on the calling thread's Handler, goes to the next page, or to the next area
     * once the last page is reached. For example, page 2 of 3 requests page 3, and page 3 of 3
     * moves on. A page above the page count does nothing.
     */
    private void loadNextPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(currentArea.getPage() < currentArea.getPageCount()) {
                    currentArea.setPage(currentArea.getPage() + 1);
                    searchResultAPIByArea(sortType);
                }else if(currentArea.getPage() == currentArea.getPageCount()) {
                    loadNextArea();
                }
            }
        }, 1500);
    }

    /**
     * An empty code restarts at index 0; otherwise the index moves forward. Past the end it
     * returns with no request and leaves currentArea unchanged. getAreaCode must be non-null.
     */
    private void loadNextArea() {
        if (currentArea.getAreaCode().isEmpty()) {
            areaIndex = 0;
        } else {
            areaIndex++;
            if (areaIndex >= listAreaCodeFilter.size()) {
                return;
            }
        }

        String areaCode = listAreaCodeFilter.get(areaIndex).getValue();
        currentArea.setAreaCode(areaCode);
        currentArea.setPage(1);

        searchResultAPIByArea(sortType);
    }

    /**
     * Returns true only on the last area when its page count is 0 or its last page is reached, and
     * the adapter holds no rows or just the load-more row. In that case it shows EMPTY and stops
     * load-more. Otherwise it has no side effects.
     */
    private boolean checkEmptyData(int page, int pageCount) {
        if ((areaIndex + 1) == listAreaCodeFilter.size() &&
                (pageCount == 0 || page == pageCount)) {
            if (adapterReserveResult.getList().size() <= 0) {
                fgReserveSearchInterface.displayErrorSearchResult(Constant.ErrorServer.EMPTY);
                fgReserveSearchInterface.enableLoadMore(false);
                adapterReserveResult.hideLoadMoreView();
                return true;
            } else if (adapterReserveResult.getList().size() == 1
                    && adapterReserveResult.getList().get(0).getViewType()
                    == AdapterReserveSearchResultItemList.ViewType.LOADMORE) {
                fgReserveSearchInterface.displayErrorSearchResult(Constant.ErrorServer.EMPTY);
                fgReserveSearchInterface.enableLoadMore(false);
                adapterReserveResult.hideLoadMoreView();
                return true;
            }
        }
        return false;
    }

    /**
     * Maps 0, 1 and 2 to "price", "evaluation" and "manual"; any other index gives an empty sort.
     * The local variable shadows the field, which searchResultAPI sets. The area list is kept, so
     * a manual walk reuses the last selection.
     */
    public void sortRakuten(int index){
        String sortType = "";
        if(index == 0){
            sortType = "price";
        }else if(index == 1){
            sortType = "evaluation";
        }else if(index == 2){
            sortType = "manual";
        }
        adapterReserveResult.getList().clear();
        adapterReserveResult.notifyDataSetChanged();

        areaIndex = 0;
        if (currentArea != null) {
            currentArea.reset();
        }
        searchResultAPI(sortType, "1");
    }

    /**
     * Fetches course details for the id and opens their reserveCalUrl with an ACTION_VIEW intent.
     * context must be an Activity for the cast. Parse or launch failures are swallowed, and the
     * loading indicator is hidden in every case.
     */
    public void openRakute(final String id) {
        new GetDataAPI((Activity)context) {
            @Override
            protected String getUrl() {
                return Constant.SERVER_URL + "/h/app.valvilio.co.jp/services/api/Gora/GoraGolfCourseDetail/20131113?format=json&applicationId=YOUR_APPLICATION_ID&affiliateId=YOUR_AFFILIATE_ID&golfCourseId=" + id;
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject itemOb = jsonObject.getJSONObject("Item");
                    String urlRakute = itemOb.getString("reserveCalUrl");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(urlRakute));
                    context.startActivity(i);
                } catch (Exception e) {
                }
                fgReserveSearchInterface.hideLoading();
            }

            @Override
            protected void onError(Constant.ErrorServer errorServer) {
                fgReserveSearchInterface.hideLoading();
            }

            @Override
            protected HashMap<String, String> getParam() {
                return null;
            }
        };
    }

    /**
     * Replaces the adapter data and scrolls the list back to the first item.
     */
    private void justOncePage(ArrayList<ItemListRakuten> lstLoadView) {
        adapterReserveResult.setData(lstLoadView);
        fgReserveSearchInterface.scrollToFirst();
    }

    /**
     * Load-more stays on until pageAPI reaches the total count.
     */
    private void checkLoadMore() {
        if(pageAPI == countAPI) {
            fgReserveSearchInterface.enableLoadMore(false);
        }else {
            fgReserveSearchInterface.enableLoadMore(true);
        }

    }

    /**
     * Load-more stays on until the last page of the last area is reached.
     */
    private void checkLoadMoreManual() {
        if (currentArea.getPage() == currentArea.getPageCount()
                && ((areaIndex + 1) == listAreaCodeFilter.size())) {
            fgReserveSearchInterface.enableLoadMore(false);
        } else {
            fgReserveSearchInterface.enableLoadMore(true);
        }
    }

    /**
     * Branches on pageAPI compared with pageCountAPI. In plain mode a page below the last
     * increments and requests, e.g. 2 of 5 requests "3". At the last page, plain mode does
     * nothing. Above it, pageAPI is only incremented. The footer is shown only in the below-last
     * branch.
     */
    public void loadMore() {
        YgoLog.d(FgReserveRecommendPresenter.class.getName(), "call load more");
        if (pageAPI > pageCountAPI) {
            if("manual" == sortType) {
                loadNextPage();
            }

            pageAPI++;
        } else if (pageAPI == pageCountAPI) {
            if("manual" == sortType) {
                loadNextArea();
            }
        } else {
            if("manual" == sortType) {
                //call next page
                loadNextPage();
            }else {
                pageAPI++;
                searchResultAPI(sortType, String.valueOf(pageAPI));
            }
            adapterReserveResult.showLoadMoreView();
        }
    }

    /**
     * Returns the last sort applied, which may be empty after an unknown sortRakuten index.
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * Clears the stored selections in all four filter singletons.
     */
    public void resetAllDataFrequentlyTokenChange() {
        ReserveFrequently.getInstance().resetData();
        ReserveTimezone.getInstance().resetData();
        ReserveAreas.getInstance().resetData();
        ReservePrice.getInstance().resetData();
    }
}
