/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each method pairs a verb and a path
 * with annotated parameters, and Retrofit turns it into a Call that the caller executes or
 * enqueues. Paths with a leading slash resolve against the host root of the base URL, paths
 * without one resolve below the base URL's path, and @Url methods take a complete address. The
 * groups send the user token under different names (auth_token, authentication_token, api_key,
 * userId), so a caller must pass the one each method declares. Responses are converted to typed
 * objects or to String, or left as raw ResponseBody for the caller to read and close.
 */
package com.nordatra.golf.httpclient;

import com.nordatra.golf.activity.detail_analysis.AnalysisDetailResponse;
import com.nordatra.golf.activity.detail_analysis.YardageRespone;
import com.nordatra.golf.activity.detail_analysis.transition.data.StatisticAPIObject;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.reserver_plan.Object.ObCourseFrequentlyAPI;
import com.nordatra.golf.activity.tab_score_top.Object.ObGoraClub;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.ClubsDistanceInfo;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.domain.ListRounds;
import com.nordatra.golf.domain.LiveSearchInfo;
import com.nordatra.golf.domain.PurchaseNaviHistoryResponse;
import com.nordatra.golf.domain.PurchaseNaviResponse;
import com.nordatra.golf.domain.RankingObj;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObCustomMovieTab;
import com.nordatra.golf.object.ObDrillDisplay;
import com.nordatra.golf.object.ObDrillEvaluation;
import com.nordatra.golf.object.ObDrillHistory;
import com.nordatra.golf.object.ObDrillMemo;
import com.nordatra.golf.object.ObDrillRecommend;
import com.nordatra.golf.object.ObDrillTVProgram;
import com.nordatra.golf.object.ObDrillTVProgramGroup;
import com.nordatra.golf.object.ObDrillTVRecommendCorrespond;
import com.nordatra.golf.object.ObMovieItemListResponse;
import com.nordatra.golf.object.ObPhotoItemListResponse;
import com.nordatra.golf.object.ObRoundHistroy;
import com.nordatra.golf.object.ObScore500;
import com.nordatra.golf.object.ObjNews;
import com.nordatra.golf.domain.ObjPickUp;
import com.nordatra.golf.object.ObjThumbMoviePlayHistory;
import com.nordatra.golf.object.ObjectGoraCubIds;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.domain.RecentPhotoScorecard;
import com.nordatra.golf.domain.RegisterAccountResponse;
import com.nordatra.golf.object.ShortAnalysis;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * APIInterface.java
 * <p/>
 * API calls served by Retrofit
 */
public interface APIInterface {

    /*
     * =============================================================================================
     * 共通API
     * =============================================================================================
     */

    @GET("v1/guest.json")
    Call<GuestUser> requestTokenGuestUser();

    /**
     * Fetches the current account with token and app name. The path has no leading slash, so it
     * resolves relative to the base URL's path, while getUserProfile below reaches the same
     * resource from the host root; the two agree only when the base URL has no path segment.
     */
    @GET("v1/accounts/me.json")
    Call<User> requestUserTypeDrill(@Query("auth_token") String authToken, @Query("app") String app);

    /**
     * Same resource and parameters as requestUserTypeDrill; a null authToken or app is dropped
     * from the query by Retrofit rather than sent as an empty value.
     */
    @GET("/v1/accounts/me.json")
    Call<User> getUserProfile(@Query("auth_token") String authToken, @Query("app") String app);

    /**
     * Only the token is sent, and the response body is converted into ObScore500.
     */
    @GET("v1/free_score500_campaign_entry.json")
    Call<ObScore500> requestExpireOfScore(@Query("auth_token") String authToken);

    /*
     * =============================================================================================
     * プロフィール
     * =============================================================================================
     */

    @PUT("/v1/accounts/me.json")
    Call<ResponseBody> updateUserProfile(@Body HashMap<String, String> post, @Header("Accept-Language") String language);


    /**
     * The body comes back as a String, so the caller does its own parsing; this needs a
     * String-capable converter on the Retrofit instance used for this call.
     */
    @GET("apptop_player_epg_parts")
    Call<String> requestLiveMovie(@Query("api_key") String apiKey);


    /**
     * All four ids travel as plain query values that Retrofit encodes, and the String result
     * leaves parsing to the caller.
     */
    @GET("Gora/GoraGolfCourseDetail/20131113")
    Call<String> getDetailGoraItem(@Query("format") String format
            , @Query("applicationId") String applicationId
            , @Query("affiliateId") String affiliateId
            , @Query("golfCourseId") String golfCourseId
    );
    /*
     * =============================================================================================
     * ムービーTOP画面
     * =============================================================================================
     */

    @GET("drill_tv_recommend_correspond")
    Call<ObDrillTVRecommendCorrespond> requestDrillTVRecommendCorrespond(@Query("api_key") String apiKey
            , @Query("spec") String spec
            , @Query("cref") String click_ref
            , @Query("code") String code
            , @Query("authentication_token") String auth_token
    );

    /**
     * num is declared as a String, so callers convert counts before calling; a null category_code
     * is omitted from the query.
     */
    @GET("drill_tv_recommend_list")
    Call<ObDrillRecommend> requestDrillRecommend(@Query("api_key") String apiKey,
                                                 @Query("spec") String spec,
                                                 @Query("category_code") String category_code,
                                                 @Query("authentication_token") String authentication_token,
                                                 @Query("num") String number);

    /**
     * id, limit and offset are primitive ints, so all three are always sent, zero included, and
     * can never be left out the way null Strings are.
     */
    @GET("apptop_player_display_group_detail")
    public Call<String> requestGolfMovie(@Query("api_key") String api_key, @Query("id") int id, @Query("limit") int limit, @Query("offset") int offset);


    /*
	 * =============================================================================================
	 * ドリル紹介
	 * =============================================================================================
	 */

    @GET("/home/drills.json")
    Call<ObDrillDisplay> requestDrillGroup();

    /**
     * drill_id is substituted into the path and URL-encoded by Retrofit, so a slash inside an id
     * becomes %2F rather than an extra path segment.
     */
    @GET("/v1/drill_memo/{drill_id}.json")
    Call<ObDrillMemo> requestDrillMemo(@Path("drill_id") String drill_id,
                                       @Query("auth_token") String auth_token
    );

    @FormUrlEncoded
    @PUT("/v1/drill_memo/{drill_id}.json")
    Call<ResponseBody> requestDrillMemoPut(@Path("drill_id") String drill_id,
                                           @Query("auth_token") String auth_token,
                                           @Field(value = "content", encoded = true) String content
    );

    /**
     * The three evaluation kinds each have a GET that reads the state and a PUT that sets it, all
     * returning ObDrillEvaluation. Right maps to valuable, Left to recommendation and Center to
     * indeed.
     */
    @GET("/v1/drill_evaluation/valuable/{drill_id}.json")
    Call<ObDrillEvaluation> requestDrillEvluationRight(@Path("drill_id") String drill_id,
                                                       @Query("auth_token") String auth_token
    );

    /**
     * This PUT carries no request body; the drill id in the path and the token in the query are
     * all the server receives.
     */
    @PUT("/v1/drill_evaluation/valuable/{drill_id}.json")
    Call<ObDrillEvaluation> requestDrillEvluationRightPut(@Path("drill_id") String drill_id,
                                                          @Query("auth_token") String auth_token
    );

    /**
     * Left reads the recommendation path, not valuable or indeed.
     */
    @GET("/v1/drill_evaluation/recommendation/{drill_id}.json")
    Call<ObDrillEvaluation> requestDrillEvluationLeft(@Path("drill_id") String drill_id,
                                                      @Query("auth_token") String auth_token
    );

    /**
     * Body-less PUT counterpart of requestDrillEvluationLeft, on the same recommendation path.
     */
    @PUT("/v1/drill_evaluation/recommendation/{drill_id}.json")
    Call<ObDrillEvaluation> requestDrillEvluationLeftPut(@Path("drill_id") String drill_id,
                                                         @Query("auth_token") String auth_token
    );

    /**
     * Center reads the indeed path.
     */
    @GET("/v1/drill_evaluation/indeed/{drill_id}.json")
    Call<ObDrillEvaluation> requestDrillEvluationCenter(@Path("drill_id") String drill_id,
                                                        @Query("auth_token") String auth_token
    );

    /**
     * Body-less PUT counterpart of requestDrillEvluationCenter. Keep each GET and PUT path pair
     * identical when changing either one.
     */
    @PUT("/v1/drill_evaluation/indeed/{drill_id}.json")
    Call<ObDrillEvaluation> requestDrillEvluationCenterPut(@Path("drill_id") String drill_id,
                                                           @Query("auth_token") String auth_token
    );


    /*
	 * =============================================================================================
	 * ドリルムービー視聴　画面（全体）
	 * =============================================================================================
	 */
    @GET("drill_tv_viewing_history")
    Call<ObDrillHistory> requestDrillTVViewingHistory(@Query("api_key") String api_key,
                                                      @Query("limit") String limit,
                                                      @Query("authentication_token") String authentication_token
    );

    /**
     * Looks up one program group by its code using only the api key; no user token is sent.
     */
    @GET("drill_tv_program_group")
    Call<ObDrillTVProgramGroup> requestDrillTVProgramGroup(@Query("api_key") String api_key,
                                                           @Query("program_group_code") String program_group_code
    );

    /**
     * Looks up a single program by code; like the group call, it sends only the api key.
     */
    @GET("drill_tv_program")
    Call<ObDrillTVProgram> requestDrillTVProgram(@Query("api_key") String api_key, @Query("program_code") String program_code);

    /*
	 * =============================================================================================
	 * 未ログイン画面
	 * =============================================================================================
	 */

    @FormUrlEncoded
    @POST("get_onetime_login_url")
    Call<ResponseBody> requestGetOnetimeLoginTVUrl(@Field("api_key") String api_key
            , @Field("authentication_token") String authentication_token
            , @Field("redirect_url") String redirect_url
    );

    /*
	 * =============================================================================================
	 * メールアドレス
	 * =============================================================================================
	 */

    @FormUrlEncoded
    @POST("get_onetime_login_url")
    Call<ResponseBody> requestGetOnetimeLoginUrl(@Field("api_key") String api_key
            , @Field("authentication_token") String authentication_token
            , @Field("redirect_url") String redirect_url
    );
    /*
     * =============================================================================================
     * ニュースTOP
     * =============================================================================================
     */

    @GET("/home/news.json")
    Call<ObjNews> requestContentNewsTab();

    /*
     * =============================================================================================
     * 動画TOP画面
     * =============================================================================================
     */

    @GET("/android_tv_recommend_list")
    Call<ObjThumbMoviePlayHistory> requestThumbMovie(@Query("api_key") String api_key,
                                                     @Query("spec") String spec,
                                                     @Query("authentication_token") String authentication_token,
                                                     @Query("num") String number
    );

    /*
     * =============================================================================================
     * ピックアップタブ
     * =============================================================================================
     */

    @GET("/v1/news/public?sports_id=7&referral=gnplus")
    Call<ObjPickUp> requestPickUpView1();

    /**
     * Public JSON with no parameters. The live tab and the major tab share the ObCustomMovieTab
     * response type.
     */
    @GET("/public/golf_movie_tab/custom_live_tab.json")
    Call<ObCustomMovieTab> requestCustomLiveTab();

    /**
     * Same response shape as the live tab, read from a sibling file.
     */
    @GET("/public/golf_movie_tab/custom_major_tab.json")
    Call<ObCustomMovieTab> requestCustomMajorTab();

    /**
     * Unlike its siblings, this tab returns a raw ResponseBody, which the caller must read and
     * close itself.
     */
    @GET("/public/golf_movie_tab/custom_movie2_tab.json")
    Call<ResponseBody> requestCustomMovieTab2();

    //RSS
	@GET("/rss/news.xml")
	Call<ResponseBody> requestRssNews();

    /**
     * RSS feeds come back as raw XML in a ResponseBody, so parsing and closing are left to the
     * caller.
     */
    @GET("/rss/column.xml")
    Call<ResponseBody> requestRssColumn();

    /**
     * Ad variant of the column feed, with the same raw handling.
     */
    @GET("/rss/column_ad.xml")
    Call<ResponseBody> requestRssColumnAds();

    /**
     * Each of the three unread-mark checks fetches a home JSON file as a raw body with no
     * parameters. Any comparison with what was shown before happens in the caller.
     */
    @GET("/home/notice.json")
    Call<ResponseBody> checkRssToShowUnreadMarkNotice();

    /**
     * Same pattern as the notice check, for a different file.
     */
    @GET("/home/golook.json")
    Call<ResponseBody> checkRssToShowUnreadMarkGoLook();

    /**
     * Same pattern again, for the campaign file.
     */
    @GET("/home/campaign.json")
    Call<ResponseBody> checkRssToShowUnreadMarkCampaign();

    // photo album
    @GET("PhotoScoreHashTag.json")
    Call<HashTagInfo> getHashTagsInfo();

    /**
     * Round history filtered by any mix of last_month, year and course_id. Each filter is a
     * String, so a null filter is omitted from the query rather than sent empty.
     */
    @GET("/v1/histories/list_history.json")
    Call<ObRoundHistroy> requestRoundHistory(@Query("auth_token") String authToken
            , @Query("app") String app
            , @Query("last_month") String last_month
            , @Query("year") String year
            , @Query("course_id") String course_id
    );

    /**
     * The response is a JSON array converted straight into ScoreCardSummary[]; round_type narrows
     * which rounds are summarized.
     */
    @GET("/v1/score_cards/summary.json")
    Call<ScoreCardSummary[]> requestScoreCardSumary(@Query("auth_token") String authToken
            , @Query("app") String app
            , @Query("round_type") String round_type
    );


    /**
     * Shares its endpoint with getMovieCloud; the type value selects the kind of item, and it must
     * match the declared response type. page_size, page and from are boxed, so null leaves them
     * out of the query, while 0 is sent.
     */
    @GET("/v1/photo_score_cards.json")
    Call<ObPhotoItemListResponse> getPhotoCloud(@Query("auth_token") String access_token,
                                                @Query("page_size") Integer page_size,
                                                @Query("page") Integer page,
                                                @Query("from") Long from,
                                                @Query("type") String type
    );

    /**
     * Same query shape as getPhotoCloud but converted into ObMovieItemListResponse. The caller's
     * type value must select items of this shape, or conversion sees a body it does not expect.
     */
    @GET("/v1/photo_score_cards.json")
    Call<ObMovieItemListResponse> getMovieCloud(@Query("auth_token") String access_token,
                                                @Query("page_size") Integer page_size,
                                                @Query("page") Integer page,
                                                @Query("from") Long from,
                                                @Query("type") String type
    );

    /**
     * Sends round_id for the photo named in the path, with no request body.
     */
    @PUT("/v1/photo_score_cards/{photo_id}.json")
    Call<ResponseBody> updatePhotoCloud(@Path("photo_id") String photo_id, @Query("auth_token") String access_token, @Query("round_id") String round_id);

    /**
     * Form POST to the collection. The Java parameter player_id goes out under the field name
     * tee_id, and img_large_path and img_small_path fill the two card path fields. sort_by_time
     * and total_score are primitives, so they are always sent.
     */
    @FormUrlEncoded
    @POST("/v1/photo_score_cards.json")
    Call<ResponseBody> savePhotoCloud(@Field("app") String app
            , @Field("auth_token") String auth_token
            , @Field("club_id") String club_id
            , @Field("round_id") String round_id
            , @Field("tee_id") String player_id
            , @Field("course_id") String course_id
            , @Field("play_date") String play_date
            , @Field("sort_by_time") long sort_by_time
            , @Field("weather") String weather
            , @Field("total_score") int total_score
            , @Field("photo_score_card_path") String img_large_path
            , @Field("thumb_photo_score_card_path") String img_small_path
            , @Field("type") String type
    );

    /**
     * The stored photo path travels as a query value that Retrofit encodes, alongside the token
     * and app.
     */
    @DELETE(" v1/photo_score_cards/delete_photo_s3.json")
    Call<ResponseBody> deletePhotoByUrl(@Query("photo_path") String photo_path
            , @Query("auth_token") String auth_token
            , @Query("app") String app
    );

    /**
     * The ids go in the query parameter photo_score_card_ids even though the Java parameter is
     * named photo_path, so callers pass the id string here.
     */
    @PUT(" v1/photo_score_cards/remove_photos.json")
    Call<ResponseBody> deletePhotoAlbumDetail(@Query("photo_score_card_ids") String photo_path
            , @Query("auth_token") String auth_token
            , @Query("app") String app
    );

    /**
     * Call<Void> discards the response body, so only the status code tells the caller whether the
     * category was stored. category is an int and is always sent.
     */
    @PUT("/v1/rounds/{round_id}/score_card.json")
    Call<Void> updateCategory(@Path("round_id") String round_id
            , @Query("auth_token") String auth_token
            , @Query("category") int category
    );

    /**
     * The round and course ids are sent twice, once in the path and again as the id and course_id
     * query values, so callers supply each value to both parameters.
     */
    @GET("/v1/rounds/{round_id}/score_ranking/{course_id}.json")
    Call<RankingObj> getRankingScore(@Path("round_id") String round_id,
                                     @Path("course_id") String course_id,
                                     @Query("auth_token") String auth_token,
                                     @Query("id") String round_id2,
                                     @Query("course_id") String course_id2);

    /**
     * Same path as getPhotoCloud, but page and page_size are Strings and there is no type or from
     * filter. The body is converted into RecentPhotoScorecard.
     */
    @GET("/v1/photo_score_cards.json")
    Call<RecentPhotoScorecard> getPhotoScoreCards(@Query("auth_token") String auth_token,
                                                  @Query("page") String page,
                                                  @Query("page_size") String page_size);

    /**
     * Public club distance data, requested without a token.
     */
    @GET("/public/property/club_distance.json")
    Call<ClubsDistanceInfo> getClubsDistanceData();

    @GET
    Call<YardageRespone> getYardageList2(@Url String url, @Query("is_show_dummy") boolean showDummy);

    /**
     * Eight String filters plus the dummy flag. Null Strings are dropped, so a caller sets only
     * the filters it uses, while isShowDummy is a primitive boolean and always goes out as true or
     * false.
     */
    @GET("/v1/analysis/yardage.json")
    Call<YardageRespone> getYardageList(@Query("auth_token") String authcode,
                                        @Query("to") String to_date,
                                        @Query("round_type") String rounType,
                                        @Query("year") String year,
                                        @Query("category") String category,
                                        @Query("from") String from_date,
                                        @Query("last_month") String last_month,
                                        @Query("course_id") String course_id,
                                        @Query("is_show_dummy") boolean isShowDummy);


    /**
     * Returns the v3 analysis raw for the caller to parse. Compared with getScoreAnalysisNew on
     * the same path, it adds the date range, course_ext_id, category and is_show_dummy.
     */
    @GET("/v3/analysis/score_analysis.json")
    Call<ResponseBody> getScoreAnalysisVer2(@Query("auth_token") String auth_token,
                                            @Query("app") String app,
                                            @Query("year") String year,
                                            @Query("last_month") String last_month,
                                            @Query("language") String language,
                                            @Query("from") String from,
                                            @Query("to") String to,
                                            @Query("round_type") String round_type,
                                            @Query("course_ext_id") String course_ext_id,
                                            @Query("category") String cateogry,
                                            @Query("is_show_dummy") boolean is_show_dummy);

    /**
     * Same endpoint as getScoreAnalysisVer2 with only six filters and no is_show_dummy. The body
     * is converted into AnalysisDetailResponse.
     */
    @GET("/v3/analysis/score_analysis.json")
    Call<AnalysisDetailResponse> getScoreAnalysisNew(@Query("auth_token") String auth_token, @Query("app") String app, @Query("year") String year,
                                                     @Query("last_month") String last_month, @Query("language") String language, @Query("round_type") String round_type);

    /**
     * Full-URL variant: the caller supplies the prepared address, and only is_show_dummy is
     * appended.
     */
    @GET
    Call<AnalysisDetailResponse> getScoreAnalysisNew2(@Url String url, @Query("is_show_dummy") boolean is_show_dummy);

    /**
     * Java names differ from wire names here: category1 goes out as period and category2 as
     * category. page is a boxed Integer, so null omits paging, while is_show_dummy is always sent.
     */
    @GET("/v1/analysis/statistics.json")
    Call<StatisticAPIObject> getScoreStatistic(@Query("auth_token") String auth_token,
                                               @Query("year") String year,
                                               @Query("last_month") String last_month,
                                               @Query("is_show_dummy") boolean is_show_dummy,
                                               @Query("period") String category1,
                                               @Query("from") String from_date_GMT,
                                               @Query("to") String to_date_GMT,
                                               @Query("round_type") String round_type,
                                               @Query("course_id") String course_id,
                                               @Query("page") Integer page,
                                               @Query("category") String category2,
                                               @Query("time_zone") String time_zone);

    /**
     * limit is sent as a String, and from and to pass through exactly as the caller formats them.
     */
    @GET("/v1/analysis/short_analysis.json")
    Call<ShortAnalysis> getShortAnalysis(@Query("auth_token") String auth_token,
                                         @Query("from") String from_date_GMT,
                                         @Query("to") String to_date_GMT,
                                         @Query("limit") String limit_date,
                                         @Query("course_id") String course_id,
                                         @Query("round_type") String round_type);


    /*
    * Upload the device's club set
    * */
    @POST("insert/clubset")
    Call<ResponseBody> uploadClubset(@Body UserClubSetInfo userClubSetInfo,
                                     @Query("userId") String userId);

    /**
     * The club-set endpoints identify the user by userId rather than by token; this one fetches
     * the stored set.
     */
    @GET("get/clubset/data")
    Call<UserClubSetInfo> getUserClubSetData(@Query("userId") String userId);

    /**
     * The Java parameter needPost is sent as completeFlg and, as a boolean, is always present.
     */
    @GET("get/clubsetlog/data")
    Call<RoundClubSetInfo> getRoundClubSetData(@Query("roundId") String roundId,
                                               @Query("completeFlg") boolean needPost);

    /**
     * The round's club set is serialized as the body by the converter. roundId and completeFlg go
     * in the query, matching getRoundClubSetData.
     */
    @POST("insert/clubsetlog")
    Call<ResponseBody> uploadClubsetLog(@Body RoundClubSetInfo roundClubSetInfo,
                                        @Query("roundId") String roundId,
                                        @Query("completeFlg") boolean needPost);

    /**
     * Removes the log for one round, identified by its id alone with no token.
     */
    @DELETE("delete/clubsetlog")
    Call<ResponseBody> deleteClubSetLog(@Query("roundId") String roundId);


    // RoundReserver
    @GET("api/Gora/GoraPlanSearch/20170623")
    Call<String> getReserveItemSearchEasy(@QueryMap HashMap<String, String> options);

    /**
     * Token-only request whose response body is converted into ObjectGoraCubIds.
     */
    @GET("/v1/histories/gora_club_ids.json")
    Call<ObjectGoraCubIds> requestRoundReserverGetRakutenID(@Query("auth_token") String auth_token);

    /**
     * golfCourseId is marked encoded, so Retrofit inserts it unchanged and the caller must
     * pre-encode it. This variant sends affiliateId and no sort, and its path starts at the host
     * root.
     */
    @GET("/services/api/Gora/GoraPlanSearch/20170623")
    Call<String> requestListRoundReserverNotSort(
            @Query("format") String format
            , @Query("applicationId") String applicationId
            , @Query("playDate") String playDate
            , @Query("affiliateId") String affiliateId
            , @Query(value = "golfCourseId", encoded = true) String golfcourseId
    );


    /**
     * Same search as requestListRoundReserverNotSort, but with a sort value and without
     * affiliateId. golfCourseId is again taken as already encoded.
     */
    @GET("/services/api/Gora/GoraPlanSearch/20170623")
    Call<String> requestListRoundReserver(
            @Query("format") String format
            , @Query("applicationId") String applicationId
            , @Query("playDate") String playDate
            , @Query(value = "golfCourseId", encoded = true) String golfcourseId
            , @Query("sort") String sort
    );

    /**
     * The relative path resolves below the base URL's path, unlike the rooted /v1/histories call
     * above.
     */
    @GET("v1/histories/gora_clubs.json")
    Call<ObGoraClub> getGoraClub(@Query("auth_token") String access_token);


    /**
     * page_size is a primitive int and always sent; a null country is left out.
     */
    @GET("v1/prefectures/played.json")
    Call<ObCourseFrequentlyAPI> getFrequentlyCourse(
            @Query("auth_token") String auth_token
            , @Query("page_size") int page_size
            , @Query("country") String country
    );

    /**
     * The two only_played flags are ints here and always sent. getTopRecentCourses passes the same
     * flags as Strings, which a null removes.
     */
    @GET("/v1/courses/played.json")
    Call<RecentCourses> getPlayedCourse(
            @Query("auth_token") String auth_token
            , @Query("only_played_18_holes") int only_played_18_holes
            , @Query("only_played_all_holes") int only_played_all_holes
            , @Query("course_id") String course_id
    );

    /**
     * Paged variant of the played-courses call. Every value is a String, so any null one is left
     * out of the query.
     */
    @GET("/v1/courses/played.json")
    Call<RecentCourses> getTopRecentCourses(
            @Query("auth_token") String auth_token
            , @Query("page") String page
            , @Query("page_size") String page_size
            , @Query("only_played_18_holes") String only_played_18_holes
            , @Query("only_played_all_holes") String only_played_all_holes
    );


    /**
     * player_id is placed in the path. page and page_size are ints and always sent, while
     * round_type is dropped when null.
     */
    @GET("/v1/players/{player_id}/score_cards.json")
    Call<ListRounds> getHistoryFriendRounds(
            @Path("player_id") String player_id,
            @Query("auth_token") String auth_token,
            @Query("page") int page,
            @Query("page_size") int page_size,
            @Query("round_type") String round_type
    );
    /**
     * The user's own rounds, paged with two ints that are always sent.
     */
    @GET("/v1/score_cards.json")
    Call<ListRounds> getHistoryRounds(@Query("auth_token") String auth_token,
                                      @Query("page") int page,
                                      @Query("page_size") int page_size);

    /**
     * The club id goes in the path and the token in the query; the result is converted into
     * CheckNaviPurchaseResponse.
     */
    @GET("/v1/clubs/{club_id}/purchased.json")
    Call<CheckNaviPurchaseResponse> checkPurchased(
            @Path("club_id") String clubId, @Query("auth_token") String authToken
    );

    /**
     * app_type is the only String filter; page and pageSize are always sent.
     */
    @GET("/v1/club_purchased.json")
    Call<PurchaseNaviHistoryResponse> getPurchaseNaviHistory(
            @Query("auth_token") String authToken
            , @Query("page") int page
            , @Query("page_size") int pageSize
            , @Query("app_type") String appType
    );

    /**
     * The request object is serialized as the body by the converter, and the token goes in the
     * query.
     */
    @POST("/v1/clubs/android/purchases.json")
    Call<PurchaseNaviResponse> purchase(@Body PurchaseRequest request, @Query("auth_token") String authToken);

    /**
     * Trial
     */
    @POST("/v1/clubs/android/trial_purchases.json")
    Call<PurchaseNaviResponse> purchaseTrial(@Body BasePurchaseNaviRequest request, @Query("auth_token") String authToken);

    /**
     * A null liveCode is omitted from the query, leaving only the token.
     */
    @GET("/v1/lives/search.json")
    Call<LiveSearchInfo> searchLive(@Query("auth_token") String authToken, @Query("live_code") String liveCode);

    /**
     * Form POST, so the token and password travel in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/v1/register_account.json")
    Call<RegisterAccountResponse> registerAccount(@Field("token") String token, @Field("password") String password);

    /**
     * A POST with no body: the address travels in the query string, encoded by Retrofit.
     */
    @POST("/v1/register_email.json")
    Call<ResponseBody> registerEmail(@Query("email") String email);
}
