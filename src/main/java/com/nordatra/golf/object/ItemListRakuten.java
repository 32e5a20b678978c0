/*
 * Search-result row that wraps one ItemRakuten together with the adapter's view type. Rows sort in
 * ascending order by the item's area code. The course name, the first plan's price and its PC
 * reservation URL are all read through the wrapped item.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.utils.YgoLog;

public class ItemListRakuten extends ObjectParent implements Comparable {

    private AdapterReserveSearchResultItemList.ViewType viewType;

    private int count;
    private int first;
    private int last;
    private int page;
    private int pageCount;

    private ItemRakuten Item;

    public ItemRakuten getItem() {
        return Item;
    }

    public void setItem(ItemRakuten item) {
        Item = item;
    }

    public ItemListRakuten() {}

    public ItemListRakuten(AdapterReserveSearchResultItemList.ViewType m_viewType) {
        this.viewType = m_viewType;
    }

    public AdapterReserveSearchResultItemList.ViewType getViewType() {
        return viewType;
    }

    public void setViewType(AdapterReserveSearchResultItemList.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Subtracts area codes for ascending order: 13 against 27 gives -14, so 13 sorts first.
     * Comparing with any other type throws ClassCastException, and a null Item throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Object another) {
        int anotherAreaCode = ((ItemListRakuten) another).getItem().getAreaCode();

        // ascending order
        YgoLog.d(ItemListRakuten.class.getName(), "sort: "+getItem().getAreaCode()+"-"+anotherAreaCode);
        return getItem().getAreaCode() - anotherAreaCode;
    }

    public String getCourseName() {
        return getItem().getGolfCourseName();
    }

    /**
     * Reads plan index 0, so an empty plan list throws instead of returning a default.
     */
    public float getPriceFirstInfoPlan() {
        return getItem().getPlanInfoNext().get(0).getPlan().getPrice();
    }

    public String getFirstPlanReserveUrlPC() {
        return getItem().getPlanInfoNext().get(0).getPlan().getCallInfo().getReservePageUrlPC();
    }
}
