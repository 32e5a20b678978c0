/*
 * Drives a recommended-course list in two requests. getRakutenIdRetro fetches club ids for an auth
 * token, keeps a copy in obGoraCubIds and passes them to the view. getListRound fetches rounds for
 * one date, reorders them by those ids with advertisement rows mixed in, and shows them five rows
 * at a time. Because sortRoundReserve returns null until ids are stored, getRakutenIdRetro must
 * succeed first. loadMore appends further pages from arrAllItem, and startItem tracks how far
 * paging has got.
 */
package com.nordatra.golf.activity.reserver_plan.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.activity.reserver_plan.Interface.FgReserveRecommendInterface;
import com.nordatra.golf.activity.reserver_plan.Object.ConvertJsonRakuten;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.object.ObjectGoraCubIds;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.volApi.GetDataAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class FgReserveRecommendPresenter {
    /**
     * Owns the rows on screen, which are always a prefix of arrAllItem.
     */
    private AdapterReserveSearchResultItemList adapterPlanList;
    /**
     * Full reordered result, ad rows included, that pages are cut from.
     */
    private ArrayList<ItemListRakuten> arrAllItem;
    private FgReserveRecommendInterface recommendInterface;
    /**
     * Written only by getRakutenIdRetro and read by sortRoundReserve to fix the display order.
     */
    ObjectGoraCubIds obGoraCubIds;
    /**
     * Size of the last page cut, recomputed by each loadData call.
     */
    private int itemsOfPageNumber = 5;
    /**
     * Index in arrAllItem where the next page starts, reset to the adapter's item count after each
     * page.
     */
    private int startItem = 0;
    private Context context;
    private APIInterfaceImpl service;

    public FgReserveRecommendPresenter(Context context, APIInterfaceImpl service, FgReserveRecommendInterface
            FgRecInterface) {
        this.context = context;
        this.recommendInterface = FgRecInterface;
        this.service = service;
        adapterPlanList = new AdapterReserveSearchResultItemList(context);
        arrAllItem = new ArrayList<>();
    }

    public void getRakutenIdRetro(final Calendar calendar, String auth_token) {
        service.getRakutenIdRoundReserver(context, auth_token, new ServiceListener<ObjectGoraCubIds>() {
            @Override
            public void onPreExecute() {
                recommendInterface.showLoading();
            }

            @Override
            public void onPostExecute(final ObjectGoraCubIds objectGoraCubIds) {
                try {
                    // A null id list throws here, and the catch below only logs it.
                    if (objectGoraCubIds != null && objectGoraCubIds.getGora_club_ids().size() > 0) {

                        // A separate copy of the ids is kept, so the order used later does not
                        // depend on the object handed to the view.
                        obGoraCubIds = new ObjectGoraCubIds(objectGoraCubIds.getGora_club_ids());
                        recommendInterface.resultAPIGetGora(calendar, objectGoraCubIds);

                    } else {
                        recommendInterface.showErrorAPI(Constant.ErrorServer.NONE);
                    }
                } catch (Exception ex) {
                    YgoLog.e("FgReserveRecommendPresenter", "crash ne: " + ex.toString());
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                recommendInterface.showErrorAPI(error);
            }
        });
    }

    public void getListRound(final Calendar calendar, String gora_club_ids) {
        // The Calendar is sent as a zero-padded year-month-day string.
        String date = formatDate(calendar.getTime());
        service.getListRakutenRoundReserveNotSort(context, "json", "YOUR_RAKUTEN_APP_ID", date, gora_club_ids, new ServiceListener<String>() {
            @Override
            public void onPreExecute() {
                recommendInterface.showLoading();
            }

            @Override
            public void onPostExecute(final String listRakuten) {
                try {
                    // Cleared before parsing, so the previous result set is dropped even when
                    // conversion fails.
                    arrAllItem = new ArrayList<>();
                    ArrayList<ItemListRakuten> lst = ConvertJsonRakuten.convertListRakuten(listRakuten);
                    if (lst != null) {
                        arrAllItem = sortRoundReserve(lst);
                        // The first page always starts at index 0; for example, 9 rows give a
                        // first page of indices 0 to 4, and startItem then becomes 5.
                        startItem = 0;
                        justOncePage(loadData());
                        recommendInterface.resultAPIGetListRakuten(adapterPlanList.getList());
                        startItem = adapterPlanList.getItemCount();
                    } else {
                        recommendInterface.showErrorAPI(Constant.ErrorServer.NONE);
                    }
                    // This runs after both branches; on the null branch arrAllItem is empty.
                    checkLoadMore();
                    recommendInterface.hideLoading();
                } catch (Exception ex) {
                    YgoLog.e("FgReserveRecommendPresenter", "crash ne: " + ex.toString());
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                recommendInterface.showErrorAPI(error);
                recommendInterface.hideLoading();
            }
        });
    }

    /**
     * Replaces the adapter contents rather than appending, then scrolls the view back to the top.
     */
    private void justOncePage(ArrayList<ItemListRakuten> lst) {
        adapterPlanList.setData(lst);
        scrollToFirst();
    }

    private void checkLoadMore() {
        // Load more stays enabled while the adapter holds fewer rows than arrAllItem.
        if (adapterPlanList.getItemCount() == (arrAllItem.size())) {
            recommendInterface.enableLoadMore(false);
        } else {
            recommendInterface.enableLoadMore(true);
        }
    }

    private String formatDate(Date dateFrom) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat.format accepts the long millisecond value as a Number.
        return simpleDate.format(dateFrom.getTime());
    }

    /**
     * Defines a request for one course's details whose success handler opens Item.reserveCalUrl
     * with ACTION_VIEW. The context must be an Activity, or the cast throws. The course id is
     * appended to the query unencoded. Any JSON or launch failure is ignored, and loading is
     * hidden on success and on error alike.
     */
    public void openRakute(final String rakut_id) {
        GetDataAPI getDataRakute = new GetDataAPI((Activity) context) {
            @Override
            protected String getUrl() {
                return Constant.SERVER_URL + "/h/app.valvilio.co.jp/services/api/Gora/GoraGolfCourseDetail/20131113?format=json&" +
                        "applicationId=YOUR_RAKUTEN_APP_ID" +
                        "&affiliateId=YOUR_RAKUTEN_AFFILIATE_ID" +
                        "&golfCourseId=" + rakut_id;
            }

            @Override
            protected HashMap<String, String> getParam() {
                return null;
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    object = object.getJSONObject("Item");
                    String link = object.getString("reserveCalUrl");
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.
                            parse(link));
                    context.startActivity(i);

                } catch (Exception ex) {

                }
                recommendInterface.hideLoading();
            }

            @Override
            protected void onError(Constant.ErrorServer error) {
                recommendInterface.hideLoading();
            }
        };
    }

    public AdapterReserveSearchResultItemList getAdapterPlanList() {
        return adapterPlanList;
    }

    public void loadMore() {
        YgoLog.d(FgReserveRecommendPresenter.class.getName(), "call load more");
        // Nothing is appended once every row is shown.
        if (arrAllItem.size() == adapterPlanList.getItemCount()) {
            return;
        }
        adapterPlanList.showLoadMoreView();
        adapterPlanList.updateDataLoadMore(loadData());
        // Advances the paging cursor past the rows just appended.
        startItem = adapterPlanList.getItemCount();
        checkLoadMore();
        recommendInterface.resultAPIGetListRakuten(adapterPlanList.getList());
    }

    public void scrollToFirst(){ recommendInterface.scrollToFirst();}

    /**
     * Returns up to five rows starting at startItem; for example, with 12 rows and startItem 10,
     * itemsOfPageNumber becomes 2 and indices 10 and 11 are returned.
     */
    private ArrayList<ItemListRakuten> loadData() {
        ArrayList<ItemListRakuten> lst = new ArrayList<>();
        if (arrAllItem.size() - startItem < 5) {
            itemsOfPageNumber = arrAllItem.size() - startItem;
        } else {
            itemsOfPageNumber = 5;
        }
        for (int i = startItem; i < (startItem + itemsOfPageNumber); i++) {
            lst.add(arrAllItem.get(i));
        }

        return lst;
    }

    // Orders the results by the club id order and inserts advertisement slots.
    private ArrayList<ItemListRakuten> sortRoundReserve(ArrayList<ItemListRakuten> lst) {
        ArrayList<ItemListRakuten> sorted = new ArrayList<>();
        // No stored ids gives null rather than an empty list.
        if (obGoraCubIds == null || obGoraCubIds.getCount() <= 0)
            return null;
        // For each id in order, the first item whose course id matches is appended, and the
        // labeled continue moves on to the next id. Ids without a match are skipped, items
        // matching no id are dropped, and a repeated id adds its item again.
        exitLoop:
        for (int i = 0; i < obGoraCubIds.getCount(); i++) {
            if (lst != null && lst.size() > 0) {
                for (ItemListRakuten item : lst) {
                    // The numeric course id is turned into text so it can be compared with the
                    // stored id string.
                    if (item != null && String.valueOf(item.getItem().getGolfCourseId()).equals(obGoraCubIds.getItem(i))) {
                        sorted.add(item);
                        YgoLog.d("https://app.valvilio.co.jp/services/: ", item.getItem().getGolfCourseId() + "");
                        continue exitLoop;
                    }
                }

            }
        }

        // One ad goes after the first course. For example, 7 matches become 8 rows, and since that
        // is over 5 a second ad goes at index 6, after five courses, for 9 rows. With 4 matches
        // there are 5 rows and only one ad. Ads are counted in paging like courses.
        if (sorted.size() > 0) {
            sorted.add(1, new ItemListRakuten(AdapterReserveSearchResultItemList.ViewType.ADVERTISEMENT));
        }
        if (sorted.size() > 5) {
            sorted.add(6, new ItemListRakuten(AdapterReserveSearchResultItemList.ViewType.ADVERTISEMENT));
        }

        return sorted;

    }
}
