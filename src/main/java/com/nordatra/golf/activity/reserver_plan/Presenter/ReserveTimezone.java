/*
 * Loads time-zone options from paired name and value string-array resources into a shared search
 * adapter, then reports the chosen option's value. A single instance is shared by all callers.
 * init must come first, because loading and every query go through the adapter it creates, and
 * loading also reads resources through the context. destroy clears only the context, so loading
 * again needs a new init.
 */
package com.nordatra.golf.activity.reserver_plan.Presenter;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Adapter.ReserveSearchEasyAdapter;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;

import java.util.ArrayList;

public class ReserveTimezone {
    private Context context;
    private ArrayList<ItemSearchEasyOb> lstTimezone;

    private ReserveSearchEasyAdapter adapterTimezone;

    private static final ReserveTimezone ourInstance = new ReserveTimezone();

    public static ReserveTimezone getInstance() {
        return ourInstance;
    }

    private ReserveTimezone() {
        lstTimezone = new ArrayList<>();
    }

    public void init(Context mContext) {
        context = mContext;
        adapterTimezone = new ReserveSearchEasyAdapter(mContext);
    }

    public void destroy() {
        context = null;
    }

    /**
     * Names and values are matched by index, so the value array must be at least as long as the
     * name array, or the loop throws.
     */
    public void loadTimezoneLocal() {
        lstTimezone = new ArrayList<>();
        String[] arrTimezoneName = context.getResources().getStringArray(R.array.reserve_search_time_zone_name);
        String[] arrTimezoneValue = context.getResources().getStringArray(R.array.reserve_search_time_zone_value);
        for (int i = 0; i < arrTimezoneName.length; i++) {
            lstTimezone.add(new ItemSearchEasyOb(arrTimezoneName[i], arrTimezoneValue[i]));
        }
        adapterTimezone.setData(lstTimezone, false);
    }

    /**
     * Returns the value of the first selected entry only. With no selection, or a null selection
     * list, it returns an empty string.
     */
    public String getStringToSend() {
        if (adapterTimezone.getListSelected() != null && adapterTimezone.getListSelected().size() > 0) {
            String timezoneCodes = adapterTimezone.getListSelected().get(0).getValue();

            return timezoneCodes;
        } else {
            return "";
        }
    }

    public boolean haveSent() {
        if (adapterTimezone.getListSelected() != null && adapterTimezone.getListSelected().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public ReserveSearchEasyAdapter getAdapterTimezone() {
        return adapterTimezone;
    }

    /**
     * Clears only the adapter's selection and keeps the loaded list.
     */
    public void resetData() {
        adapterTimezone.resetData();
    }

}
