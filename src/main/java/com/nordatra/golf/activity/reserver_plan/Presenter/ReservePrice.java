/*
 * Loads price options from paired name and value string-array resources into a shared search
 * adapter, then reports the chosen option's value. init must run before loadPriceLocal or any
 * query, because both use the adapter and loading also reads resources through the context.
 * destroy clears only the context, so queries still work but loading needs a new init.
 */
package com.nordatra.golf.activity.reserver_plan.Presenter;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Adapter.ReserveSearchEasyAdapter;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;

import java.util.ArrayList;

public class ReservePrice {
    private Context context;
    private ArrayList<ItemSearchEasyOb> lstPrice;
    private ReserveSearchEasyAdapter adapterPrice;

    private static final ReservePrice ourInstance = new ReservePrice();

    public static ReservePrice getInstance() {
        return ourInstance;
    }

    private ReservePrice() {
        lstPrice = new ArrayList<>();
    }

    public void init(Context mContext) {
        context = mContext;
        adapterPrice = new ReserveSearchEasyAdapter(mContext);
    }

    public void destroy() {
        context = null;
    }

    /**
     * Pairs the names and values by index, so the value array must be at least as long as the name
     * array.
     */
    public void loadPriceLocal() {
        lstPrice = new ArrayList<>();
        String[] arrayNames = context.getResources().getStringArray(R.array.reserve_search_price_name);
        String[] arrayValues = context.getResources().getStringArray(R.array.reserve_search_price_value);
        for (int i = 0; i < arrayNames.length; i++) {
            lstPrice.add(new ItemSearchEasyOb(arrayNames[i], arrayValues[i]));
        }
        adapterPrice.setData(lstPrice, false);
    }

    /**
     * Only the first selected entry's value is sent. With no selection, the result is an empty
     * string.
     */
    public String getStringToSend() {
        if (adapterPrice.getListSelected() != null && adapterPrice.getListSelected().size() > 0) {
            String prizeCodes = adapterPrice.getListSelected().get(0).getValue();

            return prizeCodes;
        } else {
            return "";
        }
    }

    public boolean haveSent() {
        if (adapterPrice.getListSelected() != null && adapterPrice.getListSelected().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public ReserveSearchEasyAdapter getAdapterPrice() {
        return adapterPrice;
    }

    /**
     * Clears the adapter's selection only, and the loaded price list stays in place.
     */
    public void resetData() {
        adapterPrice.resetData();
    }

}
