/*
 * Turns a JSON response holding an "Items" array into ItemListRakuten objects whose plans are
 * parsed separately. Each entry's Item.planInfo array is mapped with Gson to PlanInfoRakuten
 * objects and attached through setPlanInfoNext. A filter then keeps only entries with at least one
 * plan and marks them as ITEM rows. Any parsing exception makes the result null rather than a
 * partial list.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.object.PlanInfoRakuten;
import com.nordatra.golf.utils.YgoLog;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConvertJsonRakuten {
    private static String TAG = "com.nordatra.golf.activity.reserver_plan.Object.ConvertJsonRakuten";

    public static ArrayList<ItemListRakuten> convertListRakuten(final String data) {
        YgoLog.d(TAG, "get list rakuten " + data);
        ArrayList<ItemListRakuten> lstRakuten = new ArrayList<>();
        ArrayList<PlanInfoRakuten> lstPlan;

        try {
            JSONObject objJson = new JSONObject(data);
            JSONArray array = objJson.getJSONArray("Items");
            String strItems;
            for (int i = 0; i < array.length(); i++) {
                lstPlan = new ArrayList<>();
                JSONObject json = array.getJSONObject(i);
                strItems = array.getJSONObject(i).toString();
                JSONArray jsonArrayItem = new JSONArray();
                // Throws, and so yields null for the whole call, if an entry lacks Item or
                // planInfo; a planInfo that is not an array leaves the plan list empty, which
                // later drops the entry.
                Object objItem = json.getJSONObject("Item").get("planInfo");
                if (objItem instanceof JSONArray) {
                    jsonArrayItem = (JSONArray) objItem;
                }



                if (jsonArrayItem.length() > 0) {
                    for (int k = 0; k < jsonArrayItem.length(); k++) {
                        String strPlan = jsonArrayItem.get(k).toString();
                        // Each plan element is parsed from its own JSON text, and null results are
                        // skipped.
                        PlanInfoRakuten planInfoRakuten = new GsonBuilder().create().fromJson(strPlan, PlanInfoRakuten.class);
                        if (planInfoRakuten != null) {
                            lstPlan.add(planInfoRakuten);
                        }
                    }
                }

                // The whole entry is parsed again for the item fields; entries without an Item are
                // dropped here.
                ItemListRakuten rakuten = new GsonBuilder().create().fromJson(strItems, ItemListRakuten.class);
                if (rakuten != null && rakuten.getItem() != null) {
                    rakuten.getItem().setPlanInfoNext(lstPlan);
                    lstRakuten.add(rakuten);
                }
            }
            lstPlan = new ArrayList<>();
            lstRakuten = removeItemPlanInfoIsNull(lstRakuten);

            return lstRakuten;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Returns a new list holding only entries whose planInfoNext is non-empty, each tagged
     * ViewType.ITEM; empty input gives an empty list. Example: three entries with 2, 0 and 1 plans
     * yield two.
     */
    private static ArrayList<ItemListRakuten> removeItemPlanInfoIsNull(ArrayList<ItemListRakuten> lstRakuten){
        YgoLog.e(TAG, "lstRakuten size= "+lstRakuten.size());
        ArrayList<ItemListRakuten> lstRakutenTemp = new ArrayList<>();
        if (lstRakuten != null && lstRakuten.size() > 0) {
            for (ItemListRakuten listRakuten : lstRakuten) {
                if (listRakuten.getItem().getPlanInfoNext() != null && listRakuten.getItem().getPlanInfoNext().size() > 0) {
                    listRakuten.setViewType(AdapterReserveSearchResultItemList.ViewType.ITEM);
                    lstRakutenTemp.add(listRakuten);
                }
            }
        }
        YgoLog.e(TAG, "lstRakuten 2 size= "+lstRakutenTemp.size());
        return lstRakutenTemp;
    }
}
