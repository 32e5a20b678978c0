/*
 * Runs the drill requests over Retrofit (keyword search, group listing, group name lookup and
 * public search tags) and reports results to one SearchDrillAPIListener, or to a callback for
 * group names. Search runs in two stages: the member id is fetched once with the token given to
 * the constructor and cached in memberId, then the search call runs. Later searches skip the first
 * stage. Unsuccessful HTTP responses are mapped to Constant.ErrorServer values by exPerformance,
 * and transport failures become ERROR_E0001. Every request is enqueued asynchronously, so results
 * arrive through listener methods rather than return values.
 */
package com.nordatra.golf.network;

import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Response.TVMemberResponse;
import com.nordatra.golf.activity.DrillSearchListAct;
import com.nordatra.golf.object.ObDrillItemListResponse;
import com.nordatra.golf.object.ObDrillItemSearchResponse;
import com.nordatra.golf.object.ObItemDrillGroup;
import com.nordatra.golf.object.ObItemDrillGroupDetail;
import com.nordatra.golf.object.SearchTagEntity;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitService {
    private SearchDrillInterface searchClient;
    Call<ObDrillItemSearchResponse> searchAPI;
    /**
     * Built once in the constructor and bound to the token; search enqueues clones, because a
     * Retrofit Call can be executed only once.
     */
    Call<TVMemberResponse> memberAPI;
    PublicDrillTagInterface publicTagInterface;
    /**
     * Empty until a member lookup succeeds; once it is set, search goes straight to searchDrill.
     */
    private String memberId;

    private SearchDrillAPIListener listenerRequestAPI;

    /**
     * Constructor for search Drill service.
     *
     * @param listener   is listener with {@link SearchDrillAPIListener}
     * @param apiKeyCode is authentication_token code
     */
    public RetrofitService(SearchDrillAPIListener listener, String apiKeyCode) {
        this.listenerRequestAPI = listener;
        // The API calls and the tag JSON file use two separately configured clients.
        searchClient = RetrofitClient.getClient().create(SearchDrillInterface.class);
        memberAPI = searchClient.getMemberId(Constant.API_KEY_MOVIE, apiKeyCode);
        publicTagInterface = RetrofitClient.getPraticeDrillJsonClient().create(PublicDrillTagInterface.class);
    }

    /**
     * Search Drill List API
     *
     * @param member_main_id is the member id
     * @param searchWork     keyword string to lookup
     * @return ApiInterface
     */
    private Call<ObDrillItemSearchResponse> getSearchAPI(String member_main_id, String searchWork) {
        searchAPI = searchClient.getSearchDrill(Constant.API_KEY_MOVIE, member_main_id, searchWork);
        return searchAPI;
    }

    /**
     * This function is called API on server to get DrillItem List Obj. <br />
     * Note: if memberId is not known yet, it is requested first and the search follows.
     *
     * @param keyword is keyword string to lookup from lookup drill.
     */
    public void search(final String keyword) {
        final Call<TVMemberResponse> searchAPI = memberAPI;
        if (TextUtils.isEmpty(memberId)) {
            // Cloning keeps memberAPI unexecuted, so the lookup can be repeated on a later search.
            searchAPI.clone().enqueue(new Callback<TVMemberResponse>() {
                @Override
                public void onResponse(Call<TVMemberResponse> call, Response<TVMemberResponse> response) {
                    if (response.isSuccessful()) {
                        TVMemberResponse body = response.body();
                        // A successful reply without a member id leaves memberId empty and starts
                        // no search, so the next search repeats the lookup.
                        if (body != null && !TextUtils.isEmpty(body.getMemberId())) {
                            memberId = body.getMemberId();
                            searchDrill(keyword);
                        }
                    } else {
                        listenerRequestAPI.onErrorOb(exPerformance(response));
                    }
                }

                @Override
                public void onFailure(Call<TVMemberResponse> call, Throwable throwable) {
                    listenerRequestAPI.onErrorOb(Constant.ErrorServer.ERROR_E0001);
                }
            });
        } else {
            searchDrill(keyword);
        }

        // onPreLoad is signalled in both branches, after the request has been queued.
        listenerRequestAPI.onPreLoad();
    }

    /**
     * This function is called API on server to get DrillItem List Obj. <br />
     * Note: This function must be called after the member id was requested.
     *
     * @param keyword is keyword string to lookup from lookup drill.
     */
    private void searchDrill(String keyword) {
        // Does nothing until memberId is set.
        if (!TextUtils.isEmpty(memberId)) {
            getSearchAPI(memberId, keyword).enqueue(new Callback<ObDrillItemSearchResponse>() {
                @Override
                public void onResponse(Call<ObDrillItemSearchResponse> call, Response<ObDrillItemSearchResponse> response) {
                    if (response.isSuccessful()) {
                        listenerRequestAPI.onSearchSuccess(response);
                    } else {
                        listenerRequestAPI.onErrorOb(exPerformance(response));
                    }
                }

                @Override
                public void onFailure(Call<ObDrillItemSearchResponse> call, Throwable throwable) {
                    listenerRequestAPI.onErrorOb(Constant.ErrorServer.ERROR_E0001);
                }
            });
        }
    }

    /**
     * This function is called request to get list drill item
     */
    public void getListGroupDrill(final String categoryCode, final int offset) {
        // Group lists use a client built on the drill-movies URL prefix, created anew on each
        // call.
        SearchDrillInterface searchDrillInterface = RetrofitClient.getClient(Constant.URL_PREFIX_TV_DRILL_MOVIES).create(SearchDrillInterface.class);
        //loadmore show progress dialog
        if (offset == 1)
            listenerRequestAPI.onPreLoad();
        // Only offset 1 triggers onPreLoad; the raw Response is passed to onGetListSuccess for the
        // listener to read.
        searchDrillInterface.getListGroupDrill(Constant.API_KEY_MOVIE, categoryCode, offset).enqueue(new Callback<ObDrillItemListResponse>() {
            @Override
            public void onResponse(Call<ObDrillItemListResponse> call, Response<ObDrillItemListResponse> response) {
                if (response.isSuccessful()) {
                    listenerRequestAPI.onGetListSuccess(response);
                } else {
                    listenerRequestAPI.onErrorOb(exPerformance(response));
                }
            }

            @Override
            public void onFailure(Call<ObDrillItemListResponse> call, Throwable t) {
                listenerRequestAPI.onErrorOb(Constant.ErrorServer.ERROR_E0001);
            }
        });
    }

    /**
     * It is call to get Tv video program.
     */
    public void getTvProgram() {
        // The response is only logged and failures are ignored, so no listener method is called.
        final Call<TVMemberResponse> programAPI = searchClient.getTvProgram(Constant.API_KEY_MOVIE, "PRC01Y0001Y000000001");
        programAPI.enqueue(new Callback<TVMemberResponse>() {
            public void onResponse(Call<TVMemberResponse> call, Response<TVMemberResponse> response) {
                YgoLog.i("s", "");
            }

            public void onFailure(Call<TVMemberResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Parse result from API
     *
     * @param response is response returned
     * @return Constant.ErrorServer
     */
    private Constant.ErrorServer exPerformance(Response response) {
        // 200, 400, 404 and 500 map directly. Other 4xx codes read a "code" field from the error
        // body, so a 403 whose body has code "X" becomes ERROR_X if that constant exists. Every
        // other status becomes ERROR_E0001.
        int statusCode = response.code();
        YgoLog.d("STATUS CODE: ", "STATUS CODE: " + String.valueOf(statusCode));

        Constant.ErrorServer result;
        if (statusCode == 200)
            result = Constant.ErrorServer.NONE;
        else if (statusCode == 400)
            result = Constant.ErrorServer.ERROR_400;
        else if (statusCode == 404)
            result = Constant.ErrorServer.ERROR_404;
        else if (statusCode == 500)
            result = Constant.ErrorServer.ERROR_500;
        else if (statusCode >= 400 && statusCode < 500) {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                String nameCode = jsonObject.getString("code");
                // The code must match an ErrorServer constant name. Otherwise valueOf throws
                // IllegalArgumentException, which gives ERROR_E0001.
                result = Constant.ErrorServer.valueOf("ERROR_" + nameCode);
            } catch (JSONException e) {
                result = Constant.ErrorServer.ERROR_E0001;
            } catch (IOException ex) {
                result = Constant.ErrorServer.ERROR_E0001;
            } catch (IllegalArgumentException ex) {
                result = Constant.ErrorServer.ERROR_E0001;
            }
        } else
            result = Constant.ErrorServer.ERROR_E0001;
        return result;
    }

    /**
     * Call API form JSON File to get Public Drill Tag
     */
    public void getPublicDrillTag() {
        // onPreLoad fires before the file request is queued.
        listenerRequestAPI.onPreLoad();
        Call<ResponseBody> resultPublicDrillTag = publicTagInterface.getPublicDrillTag();
        resultPublicDrillTag.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception here, such as a null body or a missing "practice_drill" key, is
                // caught and printed, and the listener receives no callback.
                ResponseBody body = response.body();
                try {
                    String result = body.string();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = (JSONArray) jsonObject.get("practice_drill");
                    ArrayList<SearchTagEntity> searchTagEntities = new ArrayList<>();
                    if (jsonArray != null) {
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            //Expected value of json is "practice_drill": ["soda","egg","boll"],
                            String value = jsonArray.get(i).toString();
                            searchTagEntities.add(new SearchTagEntity(value));
                        }
                    }
                    YgoLog.i("rroe", "onResponse " + result);
                    // An empty array delivers an empty list.
                    listenerRequestAPI.onGetPublicDrillTag(searchTagEntities);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is only logged; onErrorOb is not called.
                YgoLog.i("rroe", "onFailure");
            }
        });
    }

    /**
     * Looks up the display-name list and passes on the name of the first entry whose id matches
     * categoryCode, ignoring case. If nothing matches, neither onSuccess nor onError is called.
     */
    public void getDrillGroupName(final String categoryCode, final DrillSearchListAct.GetCategoryNameCallBack callBack) {
        SearchDrillInterface searchDrillInterface = RetrofitClient.getClient(Constant.URL_PREFIX_TV_DRILL_MOVIES).create(SearchDrillInterface.class);
        final Call<ObItemDrillGroup> request = searchDrillInterface.requestDrillGroup(Constant.API_KEY_MOVIE, "4");
        request.clone().enqueue(new Callback<ObItemDrillGroup>() {
            @Override
            public void onResponse(Call<ObItemDrillGroup> call, Response<ObItemDrillGroup> response) {
                if (response.isSuccessful()) {
                    ObItemDrillGroup result = response.body();
                    if (result != null && result.getList() != null) {
                        ArrayList<ObItemDrillGroupDetail> list = result.getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId() != null && list.get(i).getId().equalsIgnoreCase(categoryCode)) {
                                callBack.onSuccess(list.get(i).getName());
                                break;
                            }
                        }
                    }
                } else {
                    callBack.onError(exPerformance(response));
                }
            }

            @Override
            public void onFailure(Call<ObItemDrillGroup> call, Throwable t) {
                callBack.onError(Constant.ErrorServer.ERROR_E0001);
            }
        });
    }

    /**
     * onPreLoad precedes requests, the success methods receive the raw Response or the parsed
     * tags, and onErrorOb receives the mapped error.
     */
    public interface SearchDrillAPIListener {
        void onPreLoad();

        void OnLoadingDone(boolean isLoading);

        void onSearchSuccess(Response response);

        void onGetListSuccess(Response response);

        void onGetPublicDrillTag(ArrayList<SearchTagEntity> searchTagEntities);

        void onErrorOb(Constant.ErrorServer error);
    }
}
