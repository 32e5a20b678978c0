/*
 * Holds LiveData for a player's score-analysis screen and fills it from two asynchronous calls on
 * an APIInterfaceImpl that must already be posted into service. With no service, both fetch
 * methods return without doing anything. Results are published with postValue, so callbacks may
 * arrive on any thread while observers receive them on the main thread. The yardage response is
 * flattened into a fixed-order list of twelve labelled buckets.
 */
package com.nordatra.golf.activity.detail_analysis;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordatra.golf.Constant;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.models.AnalysisYardage;
import com.nordatra.golf.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class AuTotalAnalysisActViewModel extends ViewModel {
    MutableLiveData<AnalysisDetailResponse> analysisDetail = new MutableLiveData<>();
    MutableLiveData<List<AnalysisYardage>> yardages = new MutableLiveData<>();
    /**
     * Must be set before either fetch call. The fetch methods read it once through getValue, which
     * still returns the old value while a postValue has not yet been dispatched.
     */
    MutableLiveData<APIInterfaceImpl> service = new MutableLiveData<>();
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public void getDataAnalysisDetail2(Context context, String playerId) {
        if (service.getValue() != null) {
            // isLoading turns true before the request and back to false in both onPostExecute and
            // onError, so it clears once either callback runs.
            isLoading.postValue(true);
            service.getValue().getScoreAnalysisVer2New2(context, playerId, new ServiceListener<AnalysisDetailResponse>() {
                @Override
                public void onPreExecute() {
                    //do nothing
                }

                @Override
                public void onPostExecute(AnalysisDetailResponse result) {
                    DebugLog.d("data :" + result);
                    isLoading.postValue(false);
                    analysisDetail.postValue(result);
                }

                @Override
                public void onError(Constant.ErrorServer error) {
                    DebugLog.d("data :" + error);
                    isLoading.postValue(false);
                }
            });
        }
    }

    /**
     * Does not touch isLoading, and an error posts nothing, so yardages keeps its previous value.
     */
    public void getYardages2(Context context, String playerId) {
        if (service.getValue() != null) {
            service.getValue().getYardageAnalysis2(context, playerId, new ServiceListener<YardageRespone>() {
                @Override
                public void onPreExecute() {
                    //do nothing
                }

                @Override
                public void onPostExecute(YardageRespone analysisYardages) {
                    parseYardageResponeData(analysisYardages);
                }

                @Override
                public void onError(Constant.ErrorServer error) {
                    //do nothing
                }
            });
        }
    }

    /**
     * The buckets are not in ascending order. They form three runs of four ranges with the highest
     * run first, so index 0 is 6400~6599, index 4 is 5600~5799 and index 8 is less~5000. A range
     * missing from the JSON is passed to AnalysisYardage as null.
     */
    private void parseYardageResponeData(YardageRespone respone) {
        List<AnalysisYardage> listYardage = new ArrayList<>();

        AnalysisYardage f5000_5199 = new AnalysisYardage("5000~5199", respone.getF5000_5199());
        AnalysisYardage f5200_5399 = new AnalysisYardage("5200~5399", respone.getF5200_5399());
        AnalysisYardage f5400_5599 = new AnalysisYardage("5400~5599", respone.getF5400_5599());
        AnalysisYardage f5600_5799 = new AnalysisYardage("5600~5799", respone.getF5600_5799());
        AnalysisYardage f5800_5999 = new AnalysisYardage("5800~5999", respone.getF5800_5999());
        AnalysisYardage f6000_6199 = new AnalysisYardage("6000~6199", respone.getF6000_6199());
        AnalysisYardage f6200_6399 = new AnalysisYardage("6200~6399", respone.getF6200_6399());
        AnalysisYardage f6400_6599 = new AnalysisYardage("6400~6599", respone.getF6400_6599());
        AnalysisYardage f6600_6799 = new AnalysisYardage("6600~6799", respone.getF6600_6799());
        AnalysisYardage f6800_6999 = new AnalysisYardage("6800~6999", respone.getF6800_6999());
        AnalysisYardage f7000_more = new AnalysisYardage("7000~more", respone.getF7000_more());
        AnalysisYardage less5000 = new AnalysisYardage("less~5000", respone.getLess5000());

        listYardage.add(f6400_6599);
        listYardage.add(f6600_6799);
        listYardage.add(f6800_6999);
        listYardage.add(f7000_more);

        listYardage.add(f5600_5799);
        listYardage.add(f5800_5999);
        listYardage.add(f6000_6199);
        listYardage.add(f6200_6399);

        listYardage.add(less5000);
        listYardage.add(f5000_5199);
        listYardage.add(f5200_5399);
        listYardage.add(f5400_5599);

        yardages.postValue(listYardage);
    }
}
