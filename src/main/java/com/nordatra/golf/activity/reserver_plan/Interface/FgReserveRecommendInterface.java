/*
 * Callbacks a view implements to receive recommendation results (a GORA response for a date, or a
 * Rakuten item list), scroll to the top, enable load-more, show server errors and toggle a loading
 * indicator.
 */
package com.nordatra.golf.activity.reserver_plan.Interface;

import com.nordatra.golf.Constant;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.object.ObjectGoraCubIds;

import java.util.ArrayList;
import java.util.Calendar;

public interface FgReserveRecommendInterface {
    void resultAPIGetGora(Calendar calendar, ObjectGoraCubIds response);

    void resultAPIGetListRakuten(ArrayList<ItemListRakuten> lstItem);

    void scrollToFirst();

    void enableLoadMore(boolean isEnable);

    void showErrorAPI(Constant.ErrorServer type);

    void hideLoading();

    void showLoading();
}
