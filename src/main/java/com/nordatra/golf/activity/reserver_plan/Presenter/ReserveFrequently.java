/*
 * Fetches the user's frequently used courses from the server and reduces them to at most three
 * distinct prefectures. It shows them in its own search adapter, saves and restores their
 * selection, and merges them into the area filter. init supplies the context, service and callback
 * interface that the load needs. The response arrives through a ServiceListener: onPostExecute
 * runs loadPrefectureFrequently, and onError reports the error. getLisFrequentlySelected backs up
 * the selection, and setStateFrequentlyChooseBefore reapplies it to the list loaded since,
 * matching by city. destroy nulls every field, and onPostExecute and onError return early once the
 * interface is null.
 */
package com.nordatra.golf.activity.reserver_plan.Presenter;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Adapter.ReserveSearchEasyAdapter;
import com.nordatra.golf.activity.reserver_plan.Interface.FgReserveSearchInterface;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;
import com.nordatra.golf.activity.reserver_plan.Object.ObCourseFrequentlyAPI;
import com.nordatra.golf.activity.reserver_plan.Utils.ReserveUtils;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;

import java.util.ArrayList;

public class ReserveFrequently {

    private Context context;
    private ArrayList<ItemSearchEasyOb> lstPrefetureFrequently;
    /**
     * Holds a copy of the adapter's selections, filled by getLisFrequentlySelected and read by
     * setStateFrequentlyChooseBefore.
     */
    private ArrayList<ItemSearchEasyOb> lstPrefetureFrequentlySeletedBackup;

    private FgReserveSearchInterface fgReserveSearchInterface;
    private APIInterfaceImpl service;
    private ReserveSearchEasyAdapter adapterPrefectureFrequently;

    private static final ReserveFrequently ourInstance = new ReserveFrequently();

    public static ReserveFrequently getInstance() {
        return ourInstance;
    }

    private ReserveFrequently() {
        lstPrefetureFrequently = new ArrayList<>();
        lstPrefetureFrequentlySeletedBackup = new ArrayList<>();
    }

    public void init(Context mContext, APIInterfaceImpl mService, FgReserveSearchInterface mFgReserveSearchInterface) {
        lstPrefetureFrequently = new ArrayList<>();
        adapterPrefectureFrequently = new ReserveSearchEasyAdapter(mContext);
        context = mContext;
        service = mService;
        fgReserveSearchInterface = mFgReserveSearchInterface;
    }

    public void loadDataFromServePrefectureFrequently(String authToken) {
        // Starts from an empty list, so new results never append to those of an earlier request.
        lstPrefetureFrequently = new ArrayList<>();
        service.getCourseFrequently(authToken, context, new ServiceListener<ObCourseFrequentlyAPI>() {
            @Override
            public void onPreExecute() {
                fgReserveSearchInterface.showLoading();
            }

            @Override
            public void onPostExecute(ObCourseFrequentlyAPI obCourseFrequentlyAPI) {
                if (fgReserveSearchInterface == null) {
                    return;
                }
                // A null response is reported as an error with code NONE, just like an empty
                // course list.
                if (obCourseFrequentlyAPI != null) {
                    loadPrefectureFrequently(obCourseFrequentlyAPI.getCourses());
                } else {
                    fgReserveSearchInterface.displayErrorFrequently(Constant.ErrorServer.NONE);
                }
                fgReserveSearchInterface.hideLoading();
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                if (fgReserveSearchInterface == null) {
                    return;
                }
                fgReserveSearchInterface.displayErrorFrequently(error);
                fgReserveSearchInterface.hideLoading();
            }
        });
    }

    /**
     * Walks the courses in server order and stops once three prefectures are held. Entries are
     * skipped if the city is empty, the city is not in prefecture_names, or the city is already
     * listed. A kept entry's value becomes its 1-based position in prefecture_names. For example,
     * cities X at index 4, X again, and Y at index 0 give X with value "5" and Y with value "1".
     * getCity must not return null.
     */
    private void loadPrefectureFrequently(ArrayList<ItemSearchEasyOb> lstPrefetureFrequentlyAPI) {
        if (lstPrefetureFrequentlyAPI != null && lstPrefetureFrequentlyAPI.size() > 0) {
            for (int i = 0; i < lstPrefetureFrequentlyAPI.size(); i++) {
                ItemSearchEasyOb ob = lstPrefetureFrequentlyAPI.get(i);
                if (lstPrefetureFrequently.size() < 3) {
                    if (!ob.getCity().isEmpty()) {
                        if (getPositionOfPrefecture(ob.getCity()) != -1) {
                            ob.setValue(String.valueOf(getPositionOfPrefecture(ob.getCity())));
                            if (!isExitInList(ob)) {
                                lstPrefetureFrequently.add(ob);
                            }
                        }
                    }
                } else {
                    break;
                }
            }

            // Reported as success even if every course was skipped and the list is empty.
            adapterPrefectureFrequently.setData(lstPrefetureFrequently, true);
            fgReserveSearchInterface.displayGetFrequentlySuccess();
        } else {
            lstPrefetureFrequently = new ArrayList<>();
            fgReserveSearchInterface.displayErrorFrequently(Constant.ErrorServer.NONE);
        }
    }

    /**
     * Returns a 1-based position from an exact, case-sensitive match, so 0 never occurs and -1
     * means the city is not found.
     */
    private int getPositionOfPrefecture(String city) {
        String[] arrPrefectureName = context.getResources().getStringArray(R.array.prefecture_names);
        for (int i = 0; i < arrPrefectureName.length; i++) {
            if (city.equals(arrPrefectureName[i])) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Detects a duplicate by city against the loaded frequent list.
     */
    private boolean isExitInList(ItemSearchEasyOb item) {
        if (lstPrefetureFrequently.size() > 0) {
            for (ItemSearchEasyOb ob : lstPrefetureFrequently) {
                if (ob.getCity().equals(item.getCity())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only NORMAL items count as a match, so "all", EMPTY and LINE items with the same city are
     * ignored.
     */
    private boolean isExitInList(ArrayList<ItemSearchEasyOb> lstPrefectureArea, ItemSearchEasyOb item) {
        if (lstPrefectureArea != null && lstPrefectureArea.size() > 0) {
            for (ItemSearchEasyOb ob : lstPrefectureArea) {
                if (ob.getType() == ItemSearchEasyOb.Type.NORMAL && ob.getCity().equals(item.getCity())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the entries into a new list instead of keeping the adapter's list, so a later reset
     * of the adapter leaves the backup intact.
     */
    public void getLisFrequentlySelected() {
        lstPrefetureFrequentlySeletedBackup = new ArrayList<>();
        if (adapterPrefectureFrequently.getListSelected() != null && adapterPrefectureFrequently.getListSelected().size() > 0) {
            lstPrefetureFrequentlySeletedBackup.addAll(adapterPrefectureFrequently.getListSelected());
        }
    }

    /**
     * Backed-up items whose city is no longer in the freshly loaded list are dropped. Matching
     * items are re-added directly into the adapter's selected list, so that list must be non-null
     * whenever the backup is non-empty.
     */
    public void setStateFrequentlyChooseBefore() {
        if (lstPrefetureFrequentlySeletedBackup != null && lstPrefetureFrequentlySeletedBackup.size() > 0) {
            for (int i = 0; i < lstPrefetureFrequentlySeletedBackup.size(); i++) {
                if (frequentlySelectedBefore(lstPrefetureFrequentlySeletedBackup.get(i))) {
                    adapterPrefectureFrequently.getListSelected().add(lstPrefetureFrequentlySeletedBackup.get(i));
                }
            }
        }
    }

    /**
     * Besides answering, this marks the first row with a matching city as selected in the adapter.
     */
    public boolean frequentlySelectedBefore(ItemSearchEasyOb item) {
        for (int i = 0; i < lstPrefetureFrequently.size(); i++) {
            if (lstPrefetureFrequently.get(i).getCity().equals(item.getCity())) {
                adapterPrefectureFrequently.setSelectedView(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same formatting as the area selection. With no selection, it returns an empty
     * string.
     */
    public String getStringToSend() {
        if (adapterPrefectureFrequently.getListSelected() != null && adapterPrefectureFrequently.getListSelected().size() > 0) {
            String areaCodes = ReserveUtils.getStringSend(adapterPrefectureFrequently.getListSelected());

            return areaCodes;
        } else {
            return "";
        }
    }

    public boolean haveSentFrequently() {
        if (adapterPrefectureFrequently.getListSelected() != null && adapterPrefectureFrequently.getListSelected().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public ReserveSearchEasyAdapter getAdapter() {
        return adapterPrefectureFrequently;
    }

    /**
     * Toggles each selected frequent entry that has no children. If the filter list has no NORMAL
     * item with that city, the entry is added; otherwise remove is called with the same entry.
     * Entries with children are left alone. The caller's list is changed in place and also
     * returned.
     */
    public ArrayList<ItemSearchEasyOb> addUniqueAreaCode(ArrayList<ItemSearchEasyOb> listAreaCodeFilter) {
        if (adapterPrefectureFrequently.getListSelected() != null && adapterPrefectureFrequently.getListSelected().size() > 0)
            for (ItemSearchEasyOb ob : adapterPrefectureFrequently.getListSelected()) {
                if (!ob.hasChild()) {
                    if (!isExitInList(listAreaCodeFilter, ob)) {
                        listAreaCodeFilter.add(ob);
                    } else {
                        listAreaCodeFilter.remove(ob);
                    }
                }
            }
        return listAreaCodeFilter;
    }

    /**
     * Clears the selection and both lists but keeps the context, service and interface, so a new
     * load can follow without calling init.
     */
    public void resetData() {
        adapterPrefectureFrequently.resetData();
        lstPrefetureFrequently = new ArrayList<>();
        lstPrefetureFrequentlySeletedBackup = new ArrayList<>();
    }

    /**
     * After this, every other method needs a new init first.
     */
    public void destroy() {
        lstPrefetureFrequently = null;
        adapterPrefectureFrequently = null;
        context = null;
        service = null;
        fgReserveSearchInterface = null;
    }
}
