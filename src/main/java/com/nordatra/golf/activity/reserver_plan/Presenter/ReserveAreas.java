/*
 * Builds a two-level list of prefecture areas from string-array resources, shows it through a
 * search adapter, and turns the adapter's selections into a filter list or a string to send. init
 * must run before loadAreas or any query, because every one of them uses the adapter and loadAreas
 * also reads resources through the stored context. destroy clears only the context, so adapter
 * queries still work afterwards but loadAreas needs a new init. getAllChildAreaList walks the list
 * from the most recent loadAreas, and filterListSelected merges in the selections held by the
 * ReserveFrequently singleton before sorting.
 */
package com.nordatra.golf.activity.reserver_plan.Presenter;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Adapter.ReserveSearchEasyAdapter;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;
import com.nordatra.golf.activity.reserver_plan.Object.SortByAreaCode;
import com.nordatra.golf.activity.reserver_plan.Utils.ReserveUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ReserveAreas {
    private Context context;
    private ArrayList<ItemSearchEasyOb> lstPrefecturArea;
    private ReserveSearchEasyAdapter adapterPrefectureArea;

    /**
     * An eager singleton, so every caller shares this one instance, its list and its adapter.
     */
    private static final ReserveAreas ourInstance = new ReserveAreas();

    public static ReserveAreas getInstance() {
        return ourInstance;
    }

    private ReserveAreas() {
        lstPrefecturArea = new ArrayList<>();
    }

    public void init(Context mContext) {
        context = mContext;
        adapterPrefectureArea = new ReserveSearchEasyAdapter(mContext);
    }

    public void destroy() {
        context = null;
    }

    /**
     * Pairs the name and value arrays by index. The value array must be at least as long as the
     * name array, or the loop throws ArrayIndexOutOfBoundsException. Each parent is replaced by
     * the result of loadChildAreas.
     */
    public void loadAreas() {
        lstPrefecturArea = new ArrayList<>();
        String[] arrPrefectureName = context.getResources().getStringArray(R.array.reserve_search_prefecture_area_name);
        String[] arrPrefectureValue = context.getResources().getStringArray(R.array.reserve_search_prefecture_area_value);
        for (int i = 0; i < arrPrefectureName.length; i++) {
            ItemSearchEasyOb obParent = new ItemSearchEasyOb(arrPrefectureName[i], arrPrefectureValue[i]);
            obParent.setType(ItemSearchEasyOb.Type.PARENT);
            lstPrefecturArea.add(loadChildAreas(obParent));
        }
        adapterPrefectureArea.setData(lstPrefecturArea, true);
    }

    private ItemSearchEasyOb loadChildAreas(ItemSearchEasyOb obParent) {
        // The child array names are built from the parent's value, so a parent with value "3"
        // looks up reserve_search_prefecture_area_name_3 and
        // reserve_search_prefecture_area_value_3. If either lookup returns 0, the parent is
        // returned with no children.
        int idArNamesChild = ReserveUtils.getResourceArrayId("reserve_search_prefecture_area_name_" + obParent.getValue(), context);
        int idArValuesChild = ReserveUtils.getResourceArrayId("reserve_search_prefecture_area_value_" + obParent.getValue(), context);
        if (idArNamesChild == 0 || idArValuesChild == 0) {
            return obParent;
        }
        ArrayList<ItemSearchEasyOb> lstChild = new ArrayList<>();
        // Every child list starts with an "all" entry of type NORMAL_ALL, with value "-1" and
        // linked back to its parent.
        ItemSearchEasyOb obAll = new ItemSearchEasyOb(context.getResources().getString(R.string.reserve_item_all), "-1");
        obAll.setParent(obParent);
        obAll.setType(ItemSearchEasyOb.Type.NORMAL_ALL);
        obAll.setParentCode(obParent.getValue());
        lstChild.add(obAll);
        String[] arrAreaNamesChild = context.getResources().getStringArray(idArNamesChild);
        String[] arrAreaValuesChild = context.getResources().getStringArray(idArValuesChild);
        for (int i = 0; i < arrAreaNamesChild.length; i++) {
            ItemSearchEasyOb ob = new ItemSearchEasyOb(arrAreaNamesChild[i], arrAreaValuesChild[i]);
            ob.setParentCode(obParent.getValue());
            lstChild.add(ob);
        }
        // Always true here because the "all" entry is already in the list. The list is padded with
        // EMPTY items to a multiple of 3. For example, "all" plus 6 areas gives 7, so remain is 1
        // and two EMPTY items make 9. When remain is 0, p would be 3, but the guard adds nothing.
        if (lstChild.size() > 0) {
            int remain = lstChild.size() % 3;
            int p = 3 - remain;
            if (remain > 0) {
                for (int i = 0; i < p; i++) {
                    lstChild.add(new ItemSearchEasyOb(ItemSearchEasyOb.Type.EMPTY));
                }
            }
            // The two LINE items are added after padding, so they are not counted in the multiple
            // of 3.
            lstChild.add(0, new ItemSearchEasyOb(ItemSearchEasyOb.Type.LINE));
            lstChild.add(new ItemSearchEasyOb(ItemSearchEasyOb.Type.LINE));
            obParent.addChildList(lstChild);
        }
        return obParent;
    }

    public ArrayList<ItemSearchEasyOb> getSelectedList() {
        return adapterPrefectureArea.getListSelected();
    }

    /**
     * Gathers each parent's normal children from the list built by the last loadAreas. Before any
     * load, the result is empty.
     */
    public ArrayList<ItemSearchEasyOb> getAllChildAreaList() {
        ArrayList<ItemSearchEasyOb> allChildArea = new ArrayList<>();
        for (ItemSearchEasyOb ob : lstPrefecturArea) {
            if (ob.hasChild()) {
                allChildArea.addAll(ob.getChildListNormal());
            }
        }
        return allChildArea;
    }

    /**
     * A selected parent with no selected child contributes all of its normal children, which means
     * the whole prefecture. A parent that has any selected child contributes nothing here. A
     * selected entry without children is added itself. The caller's list is modified in place and
     * also returned.
     */
    public ArrayList<ItemSearchEasyOb> filterListSelected(ArrayList<ItemSearchEasyOb> listAreaCodeFilter) {
        if (adapterPrefectureArea.getListSelected() != null && adapterPrefectureArea.getListSelected().size() > 0)
            for (ItemSearchEasyOb ob : adapterPrefectureArea.getListSelected()) {
                if (ob.hasChild()) {
                    boolean isPlusParent = false;
                    for (ItemSearchEasyOb child : ob.getChildListNormal()) {
                        if (child.isSelected()) {
                            isPlusParent = true;
                            break;
                        }
                    }
                    if (!isPlusParent) {
                        listAreaCodeFilter.addAll(ob.getChildListNormal());
                    }
                } else {
                    listAreaCodeFilter.add(ob);
                }
            }
        // Must run after the loop, because the frequent-prefecture merge adds or removes entries
        // depending on what the loop has already put in the list.
        listAreaCodeFilter = ReserveFrequently.getInstance().addUniqueAreaCode(listAreaCodeFilter);
        Collections.sort(listAreaCodeFilter, new SortByAreaCode());
        return listAreaCodeFilter;
    }

    /**
     * Formatting is left to ReserveUtils.getStringSend. An empty selection, or a null selection
     * list, gives an empty string.
     */
    public String getStringToSend() {
        if (adapterPrefectureArea.getListSelected() != null && adapterPrefectureArea.getListSelected().size() > 0) {
            String areaCodes = ReserveUtils.getStringSend(adapterPrefectureArea.getListSelected());

            return areaCodes;
        } else {
            return "";
        }
    }

    public boolean haveSent() {
        if (adapterPrefectureArea.getListSelected() != null && adapterPrefectureArea.getListSelected().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public ReserveSearchEasyAdapter getAdapterPrefectureArea() {
        return adapterPrefectureArea;
    }

    /**
     * Clears only the adapter's state. The loaded area list stays in place for
     * getAllChildAreaList.
     */
    public void resetData() {
        adapterPrefectureArea.resetData();
    }
}
