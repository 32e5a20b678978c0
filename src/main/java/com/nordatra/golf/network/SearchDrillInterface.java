/*
 * Retrofit endpoint declarations, relative to each client's base URL, and every call sends api_key
 * as a query parameter. The member lookup turns an authentication token into the member id that
 * search needs as member_main_id. The group list supplies ids and names, and the group detail
 * returns drill pages chosen by offset.
 */
package com.nordatra.golf.network;

import com.nordatra.golf.Response.TVMemberResponse;
import com.nordatra.golf.object.ObDrillItemListResponse;
import com.nordatra.golf.object.ObDrillItemSearchResponse;
import com.nordatra.golf.object.ObItemDrillGroup;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchDrillInterface {

    /**
     * Get User ID from User Token Key
     *
     * @param api_key             API KEY
     * @param authentication_code TOKEN
     * @return result call api
     */
    @GET("android_tv_member_data")
    Call<TVMemberResponse> getMemberId(@Query("api_key") String api_key,
                                       @Query("authentication_token") String authentication_code);

    /**
     * Requires a member id from getMemberId; the keyword is sent as search_word.
     */
    @GET("drill_tv_search")
    Call<ObDrillItemSearchResponse> getSearchDrill(@Query("api_key") String api_key,
                                                   @Query("member_main_id") String member_id,
                                                   @Query("search_word") String search_word);

    /**
     * The program reply is parsed into TVMemberResponse.
     */
    @GET("drill_tv_program")
    Call<TVMemberResponse> getTvProgram(@Query("api_key") String api_key,
                                        @Query("program_code") String program_id);

    @GET("drill_display_group")
    Call<ObItemDrillGroup> requestDrillGroup(@Query("api_key") String api_key,
                                             @Query("is_disp_slider") String is_disp_slider);

    /**
     * Pages of drills for one group id; RetrofitService treats offset 1 as the first page.
     */
    @GET("drill_display_group_detail")
    Call<ObDrillItemListResponse> getListGroupDrill(@Query("api_key") String api_key,
                                                    @Query("id") String id,
                                                    @Query("offset") int offset);

}
