/*
 * Wraps each backend request of the golf app in one method that reports back through a
 * ServiceListener instead of returning a value. Most methods call onPreExecute, ask NetworkUtils
 * whether the device is online, build a Retrofit Call from a RestClient factory for the right base
 * URL, enqueue a clone of it and translate the outcome: a 2xx body goes to onPostExecute, an HTTP
 * error status becomes a Constant.ErrorServer value, and a transport failure is mapped by onFail.
 * Status mapping differs per endpoint, from parseServerError's two-way split to error-body codes
 * parsed with Gson. Apart from the lazily built singleton the class keeps no per-request state,
 * though a few success paths also write to the local database, AppPrefs or the TV navigation bar.
 */
package com.nordatra.golf.httpclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.tv.FragmentTVNavBar;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.AnalysisDetailResponse;
import com.nordatra.golf.activity.detail_analysis.YardageRespone;
import com.nordatra.golf.activity.detail_analysis.transition.data.StatisticAPIObject;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.reserver_plan.Object.ObCourseFrequentlyAPI;
import com.nordatra.golf.activity.tab_score_top.Object.ObGoraClub;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.AnalysisDetailV2Child;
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
import com.nordatra.golf.listener.ServiceListener;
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
import com.nordatra.golf.parser.ScoreAnalysisParser;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.YgoLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIInterfaceImpl {

    /**
     * Shared preferences taken from the GolfApplication passed to the second constructor; the
     * Context constructor does not assign it.
     */
    private SharedPreferences appPreferences;
    /**
     * Lazily created shared instance handed out by getInstance; being static, it lives for as long
     * as the class stays loaded.
     */
    private static APIInterfaceImpl mInstance;

    /**
     * Builds the shared instance on the first call and returns that same object on every later
     * call. The outer null check skips the lock once the instance exists; the inner check, made
     * while holding the class lock, keeps two threads that both saw null from each building an
     * instance. The argument is context.getApplicationContext(), whose static type is Context, so
     * Java resolves the call to the Context constructor below rather than the GolfApplication one.
     */
    public static APIInterfaceImpl getInstance(Context context){
        if(mInstance == null){
            synchronized (APIInterfaceImpl.class) {
                if(mInstance == null){
                    mInstance = new APIInterfaceImpl(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * Accepts a context but keeps nothing from it; this is the constructor that getInstance
     * reaches.
     */
    public APIInterfaceImpl (Context context){
    }


    /**
     * Reads the application's shared preferences once, at construction, through
     * GolfApplication.getAppPreferences.
     */
    public APIInterfaceImpl(GolfApplication app) {
        this.appPreferences = app.getAppPreferences();
    }

    /**
     * Turns a transport-level failure reported to Retrofit's onFailure into a Constant.ErrorServer
     * value and hands it to listener.onError. The four tested types are unrelated classes, so at
     * most one test can match and their order does not change the result; anything else falls to
     * ERROR_GENERAL. Example: a request that outlives the client's read timeout fails with
     * SocketTimeoutException and ends as ERROR_SOCKET_TIMEOUT. Retrofit also routes
     * body-conversion errors here, so an empty body the converter cannot read may arrive as
     * EOFException and become EMPTY. The listener must not be null.
     */
    private void onFail( Throwable t, ServiceListener listener){
        Constant.ErrorServer errorServer;
        if (t instanceof SocketTimeoutException) {
            errorServer = Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
        } else if (t instanceof ConnectException) {
            errorServer = Constant.ErrorServer.ERROR_CONNECT;
        } else if (t instanceof TimeoutException) {
            errorServer = Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } else if (t instanceof EOFException) {
            errorServer = Constant.ErrorServer.EMPTY;
        } else {
            errorServer = Constant.ErrorServer.ERROR_GENERAL;
        }
        listener.onError(errorServer);
    }

    /**
     * Fetches the drill group display from the URL_BASE_RENEWAL_S3 client and delivers the
     * converted ObDrillDisplay. onPreExecute fires before the connectivity check, so the listener
     * sees it even when the request is never sent. With a null context the check is skipped
     * entirely and the request goes out regardless of connectivity.
     */
    public void requestDrillGroup(int id, final Context context, final ServiceListener<ObDrillDisplay> listener) {
        listener.onPreExecute();
        // A false result from showInternetConnectionErrorIfnoInternet is treated as offline: the
        // listener gets ERROR_CONNECT, no Call is built and nothing is enqueued.
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        // The second argument to getClientWithUrl is an empty string here; getContentNewsTab and
        // the three RSS checks pass keyLocalMovieTV in the same position.
        Call<ObDrillDisplay> call = RestClient.getClientWithUrl(Constant.URL_BASE_RENEWAL_S3, "").requestDrillGroup();
        // A Retrofit Call can be executed only once, so a clone is enqueued and the original is
        // left untouched; the callback runs asynchronously, after this method has already
        // returned.
        call.clone().enqueue(new Callback<ObDrillDisplay>() {
            @Override
            public void onResponse(Call<ObDrillDisplay> call, Response<ObDrillDisplay> response) {

                // isSuccessful is true for every 2xx code; the converted body may still be null,
                // for example on a 204, and is passed through unchanged.
                if (response.isSuccessful()) {
                    ObDrillDisplay responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    // Only 400 gets its own value; 401, 404, 500 and every other non-2xx status
                    // become ERROR_INTERNAL_SERVER.
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillDisplay> call, Throwable t) {
                // Timeouts, refused connections and conversion failures land here instead of in
                // onResponse, and onFail picks the ErrorServer value.
                onFail(t,listener);
            }
        });
    }
    /**
     * Pages through the signed-in user's purchase history, asking the default client for the given
     * page with pageSize items and the fixed filter "all". Its order differs from most methods
     * here: a null context returns silently with no callback at all, and the offline check runs
     * before onPreExecute, so an offline listener receives onError without ever having seen
     * onPreExecute.
     */
    public void getPurchaseNaviHistory(Context context,  int page, int pageSize, final ServiceListener<PurchaseNaviHistoryResponse>  listener){
        if (context == null) return;;
        if (!NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        // The auth token is read through Distance.getAuthTokenLogin instead of being passed in, so
        // the request always uses the stored login token.
        String authToken = Distance.getAuthTokenLogin(context);

        RestClient.getClientDefault()
                .getPurchaseNaviHistory(authToken, page, pageSize, "all")
                .clone().enqueue(new Callback<PurchaseNaviHistoryResponse>() {
            @Override
            public void onResponse(Call<PurchaseNaviHistoryResponse> call, Response<PurchaseNaviHistoryResponse> response) {
                // Success needs both a 2xx status and exactly 200: a 201 or 204 drops into the
                // error branch, where parseServerError reports it as ERROR_INTERNAL_SERVER.
                if (response.isSuccessful() && response.code() == 200) {
                    PurchaseNaviHistoryResponse purchaseNaviHistoryResponse = response.body();
                    listener.onPostExecute(purchaseNaviHistoryResponse);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<PurchaseNaviHistoryResponse> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Asks the TV client for the viewing history; the request carries Constant.API_KEY_MOVIE, the
     * count string num and the auth value, in that order. Error mapping matches requestDrillGroup,
     * with 400 the only status told apart, and any 2xx body, null included, goes straight to
     * onPostExecute.
     */
    public void requestDrillTVViewingHistory(final Context context, String auth, String num, final ServiceListener<ObDrillHistory> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        // The API key comes from Constant rather than from the caller, unlike
        // requestDrillTVRecommendCorrespond and requestDrillTVProgram, which take it as a
        // parameter.
        Call<ObDrillHistory> call = RestClient.getClientTvYgo().requestDrillTVViewingHistory(Constant.API_KEY_MOVIE, num, auth);
        call.clone().enqueue(new Callback<ObDrillHistory>() {
            @Override
            public void onResponse(Call<ObDrillHistory> call, Response<ObDrillHistory> response) {

                if (response.isSuccessful()) {
                    ObDrillHistory responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillHistory> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Requests drill recommendations from the TV client. After the fixed API key, program_code,
     * code, auth and num are forwarded in the order they are received, so a change to either this
     * signature or the RestClient declaration must keep the two lists in step. A null body on a
     * 2xx reaches the listener as null.
     */
    public void requestDrillRecommend(final Context context, String program_code, String code, String auth, String num, final ServiceListener<ObDrillRecommend> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillRecommend> call = RestClient.getClientTvYgo().requestDrillRecommend(Constant.API_KEY_MOVIE, program_code, code, auth, num);
        call.clone().enqueue(new Callback<ObDrillRecommend>() {
            @Override
            public void onResponse(Call<ObDrillRecommend> call, Response<ObDrillRecommend> response) {

                if (response.isSuccessful()) {
                    ObDrillRecommend responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillRecommend> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Loads the signed-in user's profile and mirrors it locally before telling the listener: the
     * owner row in GolfDatabase and the AppPrefs copy are both updated first, so code run from
     * onPostExecute already reads the new values. The request passes token before keyapp, the
     * reverse of this method's own parameter order.
     */
    public void requestTypeUser(final Context context, String keyapp, String token, final ServiceListener<User> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<User> call = RestClient.getClientDefault().requestUserTypeDrill(token, keyapp);
        call.clone().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                if (response.isSuccessful()) {
                    User userResponse = response.body();

                    // Only an existing owner row is updated; when the database has no owner the
                    // database is left alone and only AppPrefs receives the profile.
                    GolfDatabase db = GolfDatabase.getInstance(context);
                    if (db.getOwner() != null) {
                        String avatarUrl = userResponse.getAvatarImagePath();
                        // A null or empty avatar path falls back to the default avatar path, so
                        // the stored avatar is the user's own image whenever the server sends one.
                        if(avatarUrl == null || TextUtils.isEmpty(avatarUrl)) avatarUrl = userResponse.getAvatarDefaultImagePath();
                        db.updatePlayer(db.getOwner().getId(), userResponse.getFirstname(), userResponse.getLastname(), userResponse.getNickname(),
                                userResponse.getGender(), avatarUrl);
                    }

                    // The null test on context guards only the AppPrefs write; the listener is
                    // notified afterwards in either case.
                    if(context != null)AppPrefs.Companion.getInstance(context).updateUserProfile(userResponse,context);
                    listener.onPostExecute(userResponse);
                } else {
                    Constant.ErrorServer errorServer;
                    int responseCode = response.raw().code();
                    // 401 maps to ERROR_E0105 here, as in the drill-evaluation, memo and
                    // profile-update methods; requestDrillGroup and the TV requests have no 401
                    // case and would report it as ERROR_INTERNAL_SERVER.
                    if (responseCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    }else if (responseCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Unlike the other TV requests, the API key is supplied by the caller as api; spec, cref,
     * stcje and auth follow it unchanged in that order. The result is the converted
     * ObDrillTVRecommendCorrespond, and only 400 is distinguished among error statuses.
     */
    public void requestDrillTVRecommendCorrespond(final Context context, String api, String spec, String cref, String stcje, String auth, final ServiceListener<ObDrillTVRecommendCorrespond> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillTVRecommendCorrespond> call = RestClient.getClientTvYgo().requestDrillTVRecommendCorrespond(api, spec, cref, stcje, auth);
        call.clone().enqueue(new Callback<ObDrillTVRecommendCorrespond>() {
            @Override
            public void onResponse(Call<ObDrillTVRecommendCorrespond> call, Response<ObDrillTVRecommendCorrespond> response) {

                if (response.isSuccessful()) {
                    ObDrillTVRecommendCorrespond responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillTVRecommendCorrespond> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Fetches one program from the TV client using a caller-supplied API key and program value; on
     * a non-2xx status 400 becomes ERROR_400 and everything else ERROR_INTERNAL_SERVER.
     */
    public void requestDrillTVProgram(final Context context, String api, String program, final ServiceListener<ObDrillTVProgram> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillTVProgram> call = RestClient.getClientTvYgo().requestDrillTVProgram(api, program);
        call.clone().enqueue(new Callback<ObDrillTVProgram>() {
            @Override
            public void onResponse(Call<ObDrillTVProgram> call, Response<ObDrillTVProgram> response) {

                if (response.isSuccessful()) {
                    ObDrillTVProgram responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillTVProgram> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Same request shape as requestDrillTVProgram, but built on getClientMovies instead of
     * getClientTvYgo, so it goes to that client's base URL and converts into
     * ObDrillTVProgramGroup.
     */
    public void requestDrillTVProgramGroup(final Context context, String api, String program, final ServiceListener<ObDrillTVProgramGroup> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillTVProgramGroup> call = RestClient.getClientMovies().requestDrillTVProgramGroup(api, program);
        call.clone().enqueue(new Callback<ObDrillTVProgramGroup>() {
            @Override
            public void onResponse(Call<ObDrillTVProgramGroup> call, Response<ObDrillTVProgramGroup> response) {

                if (response.isSuccessful()) {
                    ObDrillTVProgramGroup responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillTVProgramGroup> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Reads the left evaluation for a program with the user's token through the default client.
     * The six evaluation methods, Left, Center, Right and their Put variants, differ only in the
     * RestClient method they call: each takes program and token, delivers an ObDrillEvaluation and
     * maps 401 and 400 separately.
     */
    public void requestDrillEvaluationLeft(final Context context, String program, String token, final ServiceListener<ObDrillEvaluation> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillEvaluation> call = RestClient.getClientDefault().requestDrillEvluationLeft(program, token);
        call.clone().enqueue(new Callback<ObDrillEvaluation>() {
            @Override
            public void onResponse(Call<ObDrillEvaluation> call, Response<ObDrillEvaluation> response) {

                if (response.isSuccessful()) {
                    ObDrillEvaluation responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    // 401 and 400 each get their own value; any other non-2xx, such as 404 or 503,
                    // becomes ERROR_INTERNAL_SERVER.
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillEvaluation> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Center counterpart of requestDrillEvaluationLeft with the same arguments, callback order and
     * error mapping; only the endpoint differs.
     */
    public void requestDrillEvaluationCenter(final Context context, String program, String token, final ServiceListener<ObDrillEvaluation> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        // Only this RestClient call separates the center read from the left and right ones; the
        // response handling below is identical to theirs.
        Call<ObDrillEvaluation> call = RestClient.getClientDefault().requestDrillEvluationCenter(program, token);
        call.clone().enqueue(new Callback<ObDrillEvaluation>() {
            @Override
            public void onResponse(Call<ObDrillEvaluation> call, Response<ObDrillEvaluation> response) {

                if (response.isSuccessful()) {
                    ObDrillEvaluation responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillEvaluation> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Right counterpart of requestDrillEvaluationLeft with the same arguments, callback order and
     * error mapping.
     */
    public void requestDrillEvaluationRight(final Context context, String program, String token, final ServiceListener<ObDrillEvaluation> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillEvaluation> call = RestClient.getClientDefault().requestDrillEvluationRight(program, token);
        call.clone().enqueue(new Callback<ObDrillEvaluation>() {
            @Override
            public void onResponse(Call<ObDrillEvaluation> call, Response<ObDrillEvaluation> response) {

                if (response.isSuccessful()) {
                    ObDrillEvaluation responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillEvaluation> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Put variant for the left evaluation. It sends only program and token, so no value beyond
     * those two leaves this method, and the server's reply is still converted into an
     * ObDrillEvaluation and delivered.
     */
    public void requestDrillEvaluationLeftPut(final Context context, String program, String token, final ServiceListener<ObDrillEvaluation> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillEvaluation> call = RestClient.getClientDefault().requestDrillEvluationLeftPut(program, token);
        call.clone().enqueue(new Callback<ObDrillEvaluation>() {
            @Override
            public void onResponse(Call<ObDrillEvaluation> call, Response<ObDrillEvaluation> response) {

                if (response.isSuccessful()) {
                    ObDrillEvaluation responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillEvaluation> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Put variant for the center evaluation, mirroring requestDrillEvaluationLeftPut: only program
     * and token are sent and the reply is delivered as an ObDrillEvaluation.
     */
    public void requestDrillEvaluationCenterPut(final Context context, String program, String token, final ServiceListener<ObDrillEvaluation> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillEvaluation> call = RestClient.getClientDefault().requestDrillEvluationCenterPut(program, token);
        call.clone().enqueue(new Callback<ObDrillEvaluation>() {
            @Override
            public void onResponse(Call<ObDrillEvaluation> call, Response<ObDrillEvaluation> response) {

                if (response.isSuccessful()) {
                    ObDrillEvaluation responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillEvaluation> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Put variant for the right evaluation, mirroring requestDrillEvaluationLeftPut in arguments,
     * result type and error mapping.
     */
    public void requestDrillEvaluationRightPut(final Context context, String program, String token, final ServiceListener<ObDrillEvaluation> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillEvaluation> call = RestClient.getClientDefault().requestDrillEvluationRightPut(program, token);
        call.clone().enqueue(new Callback<ObDrillEvaluation>() {
            @Override
            public void onResponse(Call<ObDrillEvaluation> call, Response<ObDrillEvaluation> response) {

                if (response.isSuccessful()) {
                    ObDrillEvaluation responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillEvaluation> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Saves a memo for a program. The memo is URL-encoded as UTF-8 before it is handed to
     * Retrofit; on a 2xx the response body is not read and the listener receives an empty string
     * as its only success signal.
     */
    public void requestDrillMemoPut(final Context context, String program, String token, String memo, final ServiceListener<String> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        // Example: "a b&c" becomes "a+b%26c", since URLEncoder turns spaces into plus signs and
        // escapes reserved characters. If encoding throws, for instance on a null memo, the
        // exception is swallowed and the unencoded value is sent.
        try {
            memo = URLEncoder.encode(memo, "UTF-8");
        } catch (Exception e){}
        Call<ResponseBody> call = RestClient.getClientDefault().requestDrillMemoPut(program, token, memo);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    listener.onPostExecute("");
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Reads the stored memo for a program and delivers only its content string, not the
     * ObDrillMemo object.
     */
    public void requestDrillMemo(final Context context, String program, String token, final ServiceListener<String> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObDrillMemo> call = RestClient.getClientDefault().requestDrillMemo(program, token);
        call.clone().enqueue(new Callback<ObDrillMemo>() {
            @Override
            public void onResponse(Call<ObDrillMemo> call, Response<ObDrillMemo> response) {

                if (response.isSuccessful()) {
                    // If the body is null, getContent throws, the catch swallows it and the
                    // listener gets the initial empty string, so a missing memo and an empty memo
                    // look the same to the caller.
                    ObDrillMemo responseBody = null;
                    String content = "";
                    try {
                        responseBody = response.body();
                        content = responseBody.getContent();
                    }catch (Exception e){}
                    listener.onPostExecute(content);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObDrillMemo> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Asks the default client, through requestExpireOfScore, for the ObScore500 record tied to
     * token. A 2xx with a null body reaches the listener as null, so callers must check for it;
     * 401 and 400 have their own error values.
     */
    public void requestScore500ExpireInDrill(final Context context, String token, final ServiceListener<ObScore500> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObScore500> call = RestClient.getClientDefault().requestExpireOfScore(token);
        call.clone().enqueue(new Callback<ObScore500>() {
            @Override
            public void onResponse(Call<ObScore500> call, Response<ObScore500> response) {

                if (response.isSuccessful()) {
                    ObScore500 obScore500 = null;
                    try {
                        obScore500 = response.body();
                    }catch (Exception e){}
                    listener.onPostExecute(obScore500);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObScore500> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Fetches an ObjectGoraCubIds for token from the URL_GOLFDB client; a null body is delivered
     * as null and 401 maps to ERROR_E0105.
     */
    public void getRakutenIdRoundReserver(final Context context, String token, final ServiceListener<ObjectGoraCubIds> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObjectGoraCubIds> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).requestRoundReserverGetRakutenID(token);
        call.clone().enqueue(new Callback<ObjectGoraCubIds>() {
            @Override
            public void onResponse(Call<ObjectGoraCubIds> call, Response<ObjectGoraCubIds> response) {

                if (response.isSuccessful()) {
                    ObjectGoraCubIds obScore500 = null;
                    try {
                        obScore500 = response.body();
                    }catch (Exception e){}
                    listener.onPostExecute(obScore500);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObjectGoraCubIds> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Lists reservable rounds as raw JSON text: the string client built on Constant.SERVER_URL
     * plus a fixed path returns the body as a String, which goes to the listener unparsed.
     * classType, ID, age, playdate and type are forwarded in that order.
     */
    public void getListRakutenRoundReserve(final Context context, String classType, String ID,String age, String playdate, String type,final ServiceListener<String> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<String> call = RestClient.getClientWithUrlStringJson(Constant.SERVER_URL + "/h/app.valvilio.co.jp").requestListRoundReserver(classType, ID, age,playdate, type);
        call.clone().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    listener.onPostExecute(response.body());
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Takes the same five arguments as the raw-text round listing above, but sends them to the
     * URL_GOLFDB client and converts the reply into an ObRoundHistroy instead of returning text. A
     * null body is delivered as null.
     */
    public void getRoundPlayHistory(final Context context, String classType, String ID,String age, String playdate, String type,final ServiceListener<ObRoundHistroy> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObRoundHistroy> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).requestRoundHistory(classType, ID, age,playdate, type);
        call.clone().enqueue(new Callback<ObRoundHistroy>() {
            @Override
            public void onResponse(Call<ObRoundHistroy> call, Response<ObRoundHistroy> response) {

                if (response.isSuccessful()) {
                    ObRoundHistroy obRoundHistroy = null;
                    try {
                        obRoundHistroy = response.body();
                    }catch (Exception e){}
                    listener.onPostExecute(obRoundHistroy);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObRoundHistroy> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Loads movie thumbnails for the play history from the URL_GET_MOVIE_THUMB client with
     * classType, ID, age and type; unlike the round-history request it sends no play date.
     */
    public void requestMovieThumbHistory(final Context context, String classType, String ID,String age,  String type,final ServiceListener<ObjThumbMoviePlayHistory> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObjThumbMoviePlayHistory> call = RestClient.getClientWithUrl(Constant.URL_GET_MOVIE_THUMB).requestThumbMovie(classType, ID, age, type);
        call.clone().enqueue(new Callback<ObjThumbMoviePlayHistory>() {
            @Override
            public void onResponse(Call<ObjThumbMoviePlayHistory> call, Response<ObjThumbMoviePlayHistory> response) {

                if (response.isSuccessful()) {
                    ObjThumbMoviePlayHistory obRoundHistroy = null;
                    try {
                        obRoundHistroy = response.body();
                        // The body is logged as JSON before delivery; the surrounding try keeps a
                        // failure while serializing for the log from stopping onPostExecute.
                        YgoLog.d("FragmentPlayHistory"," sucess: ==="+new Gson().toJson(obRoundHistroy));
                    }catch (Exception e){}
                    listener.onPostExecute(obRoundHistroy);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObjThumbMoviePlayHistory> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Fetches score card summaries as an array from the URL_GOLFDB client. The Call is built fresh
     * on each invocation, so enqueueing it directly, without clone, still executes each Call only
     * once.
     */
    public void requestScoreCardSumary(final Context context, String classType, String ID,String age, final ServiceListener<ScoreCardSummary[]> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ScoreCardSummary[]> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).requestScoreCardSumary(classType, ID, age);
        call.enqueue(new Callback<ScoreCardSummary[]>() {
            @Override
            public void onResponse(Call<ScoreCardSummary[]> call, Response<ScoreCardSummary[]> response) {

                if (response.isSuccessful()) {
                    // A null body, as on an empty 2xx, is delivered as null rather than as an
                    // empty array, so callers must handle both.
                    ScoreCardSummary[] scoreCardSummary = null;
                    try {
                        scoreCardSummary = response.body();
                        YgoLog.d("FragmentPlayHistory"," sucess: requestScoreCardSumary ==="+new Gson().toJson(scoreCardSummary));
                    }catch (Exception e){}
                    listener.onPostExecute(scoreCardSummary);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ScoreCardSummary[]> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }


    /**
     * Fetches pickup content from a base URL written inline rather than taken from Constant, so
     * changing that host means editing this method. The body is logged, then delivered; 401 and
     * 400 are told apart on error.
     */
    public void requestPickUpView1(final Context context, final ServiceListener<ObjPickUp> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObjPickUp> call = RestClient.getClientWithUrl("https://pickup-proxy.example").requestPickUpView1();
        call.enqueue(new Callback<ObjPickUp>() {
            @Override
            public void onResponse(Call<ObjPickUp> call, Response<ObjPickUp> response) {

                if (response.isSuccessful()) {
                    ObjPickUp obRoundHistroy = null;
                    try {
                        obRoundHistroy = response.body();
                        YgoLog.d("FragmentPlayHistory"," sucess: requestScoreCardSumary ==="+new Gson().toJson(obRoundHistroy));
                    }catch (Exception e){}
                    listener.onPostExecute(obRoundHistroy);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObjPickUp> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Fetches one drill group's movie list as raw JSON text, then refreshes the unread marker on
     * the TV navigation bar. The string client is built from URL_PREFIX_TV_DRILL_MOVIES with
     * keyLocalMovieTV and index, and the request carries the API key, program id, group id and
     * index.
     */
    public void getDrillGroupDetailForMovie(final String keyLocalMovieTV, final Context context, int program_id_local, int groupIDLocal, int index, final ServiceListener<String> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<String> call = RestClient.getClientWithUrlStringJson(Constant.URL_PREFIX_TV_DRILL_MOVIES,keyLocalMovieTV,index).requestGolfMovie(Constant.API_KEY_MOVIE,program_id_local,groupIDLocal,index);
        call.clone().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String responseBody = response.body();
                    listener.onPostExecute(responseBody);
                    // Runs only after a successful onPostExecute; on an error status the tab is
                    // left untouched. The tab position is the index of MAJOR_MOVIE_TAB within
                    // TAB_INDEX_TV, the marker flag is read from NotificationPreference under
                    // keyLocalMovieTV, and FragmentTVNavBar.objTabCustomTV must already be set.
                    FragmentTVNavBar.objTabCustomTV.showHideNotificationTab(Constant.TAB_INDEX_TV.indexOf(Constant.MAJOR_MOVIE_TAB), NotificationPreference.isShowNotifByPrefKey(keyLocalMovieTV));
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Sends the same request as getDrillGroupDetailForMovie, with the same client arguments, but
     * with empty callbacks, no listener and no connectivity check; nothing in this method reads
     * the response or the failure. The Call is enqueued directly, which runs it once since it is
     * freshly built.
     */
    public void callAPIToCheckUnreadContentTv(final String keyLocalMovieTV, int program_id_local, int groupIDLocal, int index) {


        Call<String> call = RestClient.getClientWithUrlStringJson(Constant.URL_PREFIX_TV_DRILL_MOVIES,keyLocalMovieTV,index).requestGolfMovie(Constant.API_KEY_MOVIE,program_id_local,groupIDLocal,index);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Requests a guest user token from the default client; no values beyond the listener are sent.
     * Among error statuses only 400 is told apart.
     */
    public void getTokenUserGuest(Context context, final ServiceListener<GuestUser> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<GuestUser> call = RestClient.getClientDefault().requestTokenGuestUser();

        call.clone().enqueue(new Callback<GuestUser>() {
            @Override
            public void onResponse(Call<GuestUser> call, Response<GuestUser> response) {

                if (response.isSuccessful()) {
                    GuestUser responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<GuestUser> call, Throwable t) {
                onFail(t,listener);
            }
        });

    }

    /**
     * Loads hashtag data from the client for a separate base URL constant. Non-2xx codes go
     * through parseServerError, so only 400 is distinguished.
     */
    public void getHashTagsInfo(Context context, final ServiceListener<HashTagInfo> listener){
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<HashTagInfo> call = RestClient.getClientWithUrl(Constant.URL_YGO_AMAZON).getHashTagsInfo();
        call.clone().enqueue(new Callback<HashTagInfo>() {
            @Override
            public void onResponse(Call<HashTagInfo> call, Response<HashTagInfo> response) {
                if (response.isSuccessful()) {
                    HashTagInfo hashTagInfo = response.body();
                    listener.onPostExecute(hashTagInfo);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }
            @Override
            public void onFailure(Call<HashTagInfo> call, Throwable t) {
                // The stack trace is printed before onFail maps the throwable, leaving a record of
                // the failure even when the listener ignores the error.
                t.printStackTrace();
                onFail(t,listener);
            }
        });
    }

    /**
     * Pages through another user's rounds: friendId, authToken, page, pageSize and the fixed
     * filter "all" are sent to the default client, and the converted ListRounds is delivered.
     */
    public void getHistoryFriendRounds(Context context, String friendId, String authToken,int page, int pageSize, final ServiceListener<ListRounds> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ListRounds> call = RestClient.getClientDefault().getHistoryFriendRounds(friendId, authToken,page, pageSize,"all");
        call.clone().enqueue(new Callback<ListRounds>() {
            @Override
            public void onResponse(Call<ListRounds> call, Response<ListRounds> response) {
                if (response.isSuccessful()) {
                    ListRounds rounds = response.body();
                    listener.onPostExecute(rounds);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ListRounds> call, Throwable t) {
                t.printStackTrace();
                onFail(t,listener);
            }
        });
    }

    /**
     * Pages through the caller's own rounds with authToken, page and pageSize; unlike
     * getHistoryFriendRounds it sends no friend id and no "all" filter.
     */
    public void getRounds(Context context, String authToken,int page, int pageSize, final ServiceListener<ListRounds> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ListRounds> call = RestClient.getClientDefault().getHistoryRounds(authToken,page, pageSize);
        call.clone().enqueue(new Callback<ListRounds>() {
            @Override
            public void onResponse(Call<ListRounds> call, Response<ListRounds> response) {
                if (response.isSuccessful()) {
                    ListRounds rounds = response.body();
                    listener.onPostExecute(rounds);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ListRounds> call, Throwable t) {
                t.printStackTrace();
                onFail(t,listener);
            }
        });
    }

    /**
     * Fetches the custom movie tab header from the URL_PREFIX_PLAY_VIDE0 client as a raw body and
     * builds the ObCustomMovieTab by hand instead of through a converter.
     */
    public void getObCustomeMovie2(Context context, final ServiceListener<ObCustomMovieTab> listener) {

        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ResponseBody> call = RestClient.getClientWithUrl(Constant.URL_PREFIX_PLAY_VIDE0).requestCustomMovieTab2();
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Example:
                        // {"program_id":12,"title":{"en":"A","ja":"B"},"subtitle":{"en":"C","ja":"D"}}
                        // gives program id 12, title A and B, subtitle C and D. Every key is read
                        // with a get method that throws when absent, so one missing field, or a
                        // null body, ends in ERROR_GENERAL with nothing delivered.
                        JSONObject object = new JSONObject(response.body().string());

                        ObCustomMovieTab tab = new ObCustomMovieTab();

                        int programID = object.getInt("program_id");
                        tab.setProgram_id(programID);

                        JSONObject titleJSONObject = object.getJSONObject("title");
                        JSONObject subTitleJSONObject = object.getJSONObject("subtitle");

                        ObCustomMovieTab.TitleOB titleOB = new ObCustomMovieTab.TitleOB();
                        titleOB.setEn(titleJSONObject.getString("en"));
                        titleOB.setJa(titleJSONObject.getString("ja"));

                        tab.setTitle(titleOB);
                        ObCustomMovieTab.TitleOB subTileOB = new ObCustomMovieTab.TitleOB();

                        subTileOB.setEn(subTitleJSONObject.getString("en"));
                        subTileOB.setJa(subTitleJSONObject.getString("ja"));

                        tab.setSubtitle(subTileOB);
                        // onPostExecute sits inside the try, so an exception thrown by the
                        // listener is caught as well and followed by onError with ERROR_GENERAL.
                        listener.onPostExecute(tab);

                    } catch (Exception e) {
                        YgoLog.e("DevOne", "getScoreAnalysisVer2 error parse ");
                        listener.onError(Constant.ErrorServer.ERROR_GENERAL);
                    }
                } else {
                    Constant.ErrorServer errorServer;
                    int responseCode = response.raw().code();
                    if (responseCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevOne", "getScoreAnalysisVer2 error= " + responseCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                YgoLog.e("DevOne", "getScoreAnalysisVer2 onFailure");
                onFail(t, listener);
            }
        });

    }

    /**
     * Uses the same base URL as getObCustomeMovie2, but requestCustomMajorTab's body goes through
     * the client's converter straight into ObCustomMovieTab, with no hand parsing.
     */
    public void getObMajorMovie(Context context, final ServiceListener<ObCustomMovieTab> listener) {

        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObCustomMovieTab> call = RestClient.getClientWithUrl(Constant.URL_PREFIX_PLAY_VIDE0).requestCustomMajorTab();
        call.clone().enqueue(new Callback<ObCustomMovieTab>() {
            @Override
            public void onResponse(Call<ObCustomMovieTab> call, Response<ObCustomMovieTab> response) {

                if (response.isSuccessful()) {
                    ObCustomMovieTab ob = response.body();
                    listener.onPostExecute(ob);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ObCustomMovieTab> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Asks whether purchaseID has been bought for auth_token. Every non-2xx status, including 401
     * and 500, is reported as ERROR_400, and onPreExecute comes before the offline check.
     */
    public void checkPurchased(final Context context, String purchaseID, String auth_token, final ServiceListener<CheckNaviPurchaseResponse>  serviceListener){
        serviceListener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            serviceListener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        Call<CheckNaviPurchaseResponse> call = RestClient.getClientDefault()
                .checkPurchased(purchaseID, auth_token);
        call.clone().enqueue(new Callback<CheckNaviPurchaseResponse>() {
            @Override
            public void onResponse(Call<CheckNaviPurchaseResponse> call, Response<CheckNaviPurchaseResponse> response) {
                if(response.isSuccessful()){
                    CheckNaviPurchaseResponse checkNaviPurchaseResponse =response.body();
                    serviceListener.onPostExecute(checkNaviPurchaseResponse);
                }else {
                    serviceListener.onError(Constant.ErrorServer.ERROR_400);
                }
            }

            @Override
            public void onFailure(Call<CheckNaviPurchaseResponse> call, Throwable t) {
                onFail(t, serviceListener);
            }
        });
    }

    /**
     * Starts a trial purchase with a BasePurchaseNaviRequest body. 401 gives ERROR_E0105, a 400 is
     * refined from the JSON error body, and any other non-2xx becomes ERROR_INTERNAL_SERVER.
     */
    public void purchaseTrial(final Context context ,BasePurchaseNaviRequest request, String auth_token, final ServiceListener<PurchaseNaviResponse> serviceListener){
        serviceListener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            serviceListener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        Call<PurchaseNaviResponse> call = RestClient.getClientDefault()
                .purchaseTrial(request, auth_token);
        call.clone().enqueue(new Callback<PurchaseNaviResponse>() {
            @Override
            public void onResponse(Call<PurchaseNaviResponse> call, Response<PurchaseNaviResponse> response) {
                if(response.isSuccessful()){
                    PurchaseNaviResponse purchaseNaviResponse =response.body();
                    serviceListener.onPostExecute(purchaseNaviResponse);
                } else {
                    Constant.ErrorServer errorServer = null;
                    int status = response.raw().code();
                    if (status == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (status == 400) {
                        // For a 400 the error body is parsed into ErrorResponse: code E0181 or
                        // E0182 selects the matching value, an absent body or an IOException while
                        // reading gives ERROR_400, and any other code leaves errorServer null, so
                        // onError then receives null. string() consumes the stream, so the error
                        // body cannot be read a second time.
                        try {
                            if (response.errorBody() != null) {
                                ErrorResponse errorResponse = new GsonBuilder().create().fromJson(response.errorBody().string(), ErrorResponse.class);
                                if (errorResponse.getCode().equals("E0181")) {
                                    errorServer = Constant.ErrorServer.ERROR_E0181;
                                } else if (errorResponse.getCode().equals("E0182")) {
                                    errorServer = Constant.ErrorServer.ERROR_E0182;
                                }
                            } else {
                                errorServer = Constant.ErrorServer.ERROR_400;
                            }
                        } catch (IOException e) {
                            errorServer = Constant.ErrorServer.ERROR_400;
                        }
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    serviceListener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<PurchaseNaviResponse> call, Throwable t) {
                onFail(t, serviceListener);
            }
        });
    }

    /**
     * Completes a purchase with a PurchaseRequest body. The error mapping follows purchaseTrial,
     * except that errorServer starts as ERROR_INTERNAL_SERVER instead of null.
     */
    public void purchase(final Context context, PurchaseRequest request, String auth_token, final ServiceListener<PurchaseNaviResponse> serviceListener){
        serviceListener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            serviceListener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        Call<PurchaseNaviResponse> call = RestClient.getClientDefault()
                .purchase(request, auth_token);
        call.clone().enqueue(new Callback<PurchaseNaviResponse>() {
            @Override
            public void onResponse(Call<PurchaseNaviResponse> call, Response<PurchaseNaviResponse> response) {
                if(response.isSuccessful()){
                    PurchaseNaviResponse purchaseNaviResponse =response.body();
                    serviceListener.onPostExecute(purchaseNaviResponse);
                }else {
                    // Because of this starting value, a 400 whose code is neither E0181 nor E0182,
                    // say E0199, is reported as ERROR_INTERNAL_SERVER, as is any status other than
                    // 400 and 401.
                    Constant.ErrorServer errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    int status = response.raw().code();
                    if (status == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (status == 400) {
                        try {
                            if (response.errorBody() != null) {
                                ErrorResponse errorResponse = new GsonBuilder().create().fromJson(response.errorBody().string(), ErrorResponse.class);
                                if (errorResponse.getCode().equals("E0181")) {
                                    errorServer = Constant.ErrorServer.ERROR_E0181;
                                } else if (errorResponse.getCode().equals("E0182")) {
                                    errorServer = Constant.ErrorServer.ERROR_E0182;
                                }
                            } else {
                                errorServer = Constant.ErrorServer.ERROR_400;
                            }
                        } catch (IOException e) {
                            errorServer = Constant.ErrorServer.ERROR_400;
                        }
                    }
                    serviceListener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<PurchaseNaviResponse> call, Throwable t) {
                onFail(t, serviceListener);
            }
        });
    }



    /**
     * Loads the news tab content; the S3 client is built with keyLocalMovieTV as its second
     * argument, as in the three RSS checks below, and the converted ObjNews is delivered.
     */
    public void getContentNewsTab(String keyLocalMovieTV, final Context context, final ServiceListener<ObjNews> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObjNews> call = RestClient.getClientWithUrl(Constant.URL_BASE_RENEWAL_S3,keyLocalMovieTV).requestContentNewsTab();
        call.clone().enqueue(new Callback<ObjNews>() {
            @Override
            public void onResponse(Call<ObjNews> call, Response<ObjNews> response) {

                if (response.isSuccessful()) {
                    ObjNews objNews = response.body();
                    listener.onPostExecute(objNews);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObjNews> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Reads the live tab title through requestCustomLiveTab on the URL_PREFIX_PLAY_VIDE0 client;
     * failures and error statuses are logged before the listener hears of them.
     */
    public void getObLive(Context context, final ServiceListener<ObCustomMovieTab> listener) {

        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ObCustomMovieTab> call = RestClient.getClientWithUrl(Constant.URL_PREFIX_PLAY_VIDE0).requestCustomLiveTab();
        call.clone().enqueue(new Callback<ObCustomMovieTab>() {
            @Override
            public void onResponse(Call<ObCustomMovieTab> call, Response<ObCustomMovieTab> response) {
                if (response.isSuccessful()) {
                    ObCustomMovieTab ob = response.body();
                    listener.onPostExecute(ob);
                } else {
                    Constant.ErrorServer errorServer;
                    int responseCode = response.raw().code();
                    if (responseCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("devone", "get live title error= " + responseCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ObCustomMovieTab> call, Throwable t) {
                YgoLog.e("devone", "get live title onFailure");
                onFail(t, listener);
            }
        });

    }

    /**
     * Calls the same requestCustomLiveTab method as getObLive, only on the TV_TAB_TITLE_URL
     * client; the two methods share their log text, so in logs they are told apart only by
     * context.
     */
    public void getObTVTab(Context context, final ServiceListener<ObCustomMovieTab> listener) {

        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ObCustomMovieTab> call = RestClient.getClientWithUrl(Constant.TV_TAB_TITLE_URL).requestCustomLiveTab();
        call.clone().enqueue(new Callback<ObCustomMovieTab>() {
            @Override
            public void onResponse(Call<ObCustomMovieTab> call, Response<ObCustomMovieTab> response) {
                if (response.isSuccessful()) {
                    ObCustomMovieTab ob = response.body();
                    listener.onPostExecute(ob);
                } else {
                    Constant.ErrorServer errorServer;
                    int responseCode = response.raw().code();
                    if (responseCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("devone", "get live title error= " + responseCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ObCustomMovieTab> call, Throwable t) {
                YgoLog.e("devone", "get live title onFailure");
                onFail(t, listener);
            }
        });

    }

    /**
     * Fetches a feed from the S3 client built with keyLocalMovieTV and hands the unread
     * ResponseBody to the listener, which must therefore read and close it; this method never
     * looks at the content.
     */
    public void checkRssToShowUnreadMarkGoLook(String keyLocalMovieTV, final Context context, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ResponseBody> call = RestClient.getClientWithUrl(Constant.URL_BASE_RENEWAL_S3,keyLocalMovieTV).checkRssToShowUnreadMarkGoLook();
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody response1 = response.body();
                    listener.onPostExecute(response1);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Notice counterpart of checkRssToShowUnreadMarkGoLook; only the RestClient endpoint differs,
     * and the body is again passed on unread.
     */
    public void checkRssToShowUnreadMarkNotice(String keyLocalMovieTV, final Context context, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ResponseBody> call = RestClient.getClientWithUrl(Constant.URL_BASE_RENEWAL_S3,keyLocalMovieTV).checkRssToShowUnreadMarkNotice();
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody response1 = response.body();
                    listener.onPostExecute(response1);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Campaign counterpart of checkRssToShowUnreadMarkGoLook; same client, same unread body handed
     * over, different endpoint.
     */
    public void checkRssToShowUnreadMarkCampaign(String keyLocalMovieTV, final Context context, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ResponseBody> call = RestClient.getClientWithUrl(Constant.URL_BASE_RENEWAL_S3,keyLocalMovieTV).checkRssToShowUnreadMarkCampaign();
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody response1 = response.body();
                    listener.onPostExecute(response1);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Fetches live movie content as raw JSON text from URL_PREFIX_TV_DRILL_MOVIES using the
     * one-argument string client; only the API key is sent. Unlike getDrillGroupDetailForMovie it
     * leaves the TV tab marker untouched.
     */
    public void getLiveGroupDetailForMovie(final Context context, final ServiceListener<String> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<String> call = RestClient.getClientWithUrlStringJson(Constant.URL_PREFIX_TV_DRILL_MOVIES).requestLiveMovie(Constant.API_KEY_MOVIE);
        call.clone().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    int responseCode = response.raw().code();
                    if (responseCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("devone", "get live content error= " + responseCode);
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                YgoLog.e("devone", "get live content onFailure");
                onFail(t,listener);
            }
        });
    }

    /**
     * Requests a one-time login URL from the URL_GET_ONETIME_LOGIN client for the given app
     * version and target urlServer; the raw body is passed on unread, leaving parsing and closing
     * to the listener.
     */
    public void getOnetimeLoginUrl(final Context context, String appVersion, final String urlServer, final ServiceListener<ResponseBody> listener){

        listener.onPreExecute();

        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ResponseBody> call = RestClient.getClientWithUrlStringJson(Constant.URL_GET_ONETIME_LOGIN).requestGetOnetimeLoginUrl(Constant.API_KEY_MOVIE, appVersion, urlServer);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * TV variant of getOnetimeLoginUrl with its own base URL, URL_GET_ONETIME_LOGIN_TV, and
     * endpoint; arguments and handling are the same.
     */
    public void getOnetimeLoginTVUrl(final Context context, String appVersion, final String urlServer, final ServiceListener<ResponseBody> listener){

        listener.onPreExecute();

        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ResponseBody> call = RestClient.getClientWithUrlStringJson(Constant.URL_GET_ONETIME_LOGIN_TV).requestGetOnetimeLoginTVUrl(Constant.API_KEY_MOVIE, appVersion, urlServer);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Registers an uploaded photo's metadata through savePhotoCloud: club, round server id, tee,
     * course, play date, create time, weather, total score, cloud image path and cloud thumbnail
     * path.
     */
    public void updateCloudPhotoInfo(final Context context, String auth_token, PhotoScoreObject photoObj, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        // Replacing the VERSION_NAME placeholder yields "android" immediately followed by the
        // app's version name, with no separator.
        String app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());

        // The play date is converted from local time to UTC before sending; the last argument is
        // null for photos, whereas updateCloudMovieInfo sends "movie" there.
        Call<ResponseBody> call = RestClient.getClientDefault().savePhotoCloud(app, auth_token, photoObj.getClubId(), photoObj.getRoundServerId(), photoObj.getTeeId(), photoObj.getCourseId(), DateUtil.parseDateLocalTimeToUTC(photoObj.getPlayDate()), photoObj.getCreateTime(), photoObj.getWeather(), photoObj.getTotalScore(), photoObj.getCloudImagePath(), photoObj.getCloudThumbPath(), null);
        // The log uses DateUtil.sendDateServer, so the date it prints comes from a different
        // conversion than the parseDateLocalTimeToUTC value that is sent.
        YgoLog.d("Time_LINE","upload server: " + DateUtil.sendDateServer(photoObj.getPlayDate()) +"- create time " + photoObj.getCreateTime());

        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    ResponseBody reponse = response.body();
                    listener.onPostExecute(reponse);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    //API movie
    public void updateCloudMovieInfo(final Context context, String auth_token, MovieScoreObject movieObj, final ServiceListener<ResponseBody> listener) {
        // Posts a movie's metadata through the same savePhotoCloud endpoint as
        // updateCloudPhotoInfo, taking the same fields from a MovieScoreObject and marking the
        // entry with "movie" as the last argument.
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        String app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());

        Call<ResponseBody> call = RestClient.getClientDefault().savePhotoCloud(app, auth_token, movieObj.getClubId(), movieObj.getRoundServerId(), movieObj.getTeeId(), movieObj.getCourseId(), DateUtil.parseDateLocalTimeToUTC(movieObj.getPlayDate()), movieObj.getCreateTime(), movieObj.getWeather(), movieObj.getTotalScore(), movieObj.getCloudImagePath(), movieObj.getCloudThumbPath(), "movie");
        YgoLog.d("Time_LINE","upload server: " + DateUtil.sendDateServer(movieObj.getPlayDate())+"- create time "+movieObj.getCreateTime());
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    ResponseBody reponse = response.body();
                    listener.onPostExecute(reponse);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });

    }
    /**
     * Links an already registered photo, identified by its photo id, to a round through
     * updatePhotoCloud, using the photo's local round id and the token.
     */
    public void updateCloudPhotoRoundInfo(final Context context, String auth_token, PhotoScoreObject photoObj, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        String app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());


        Call<ResponseBody> call = RestClient.getClientDefault().updatePhotoCloud(photoObj.getPhotoId(), auth_token, photoObj.getRoundLocalId());

        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    ResponseBody reponse = response.body();
                    listener.onPostExecute(reponse);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });

    }

    /**
     * Deletes a photo album entry by photoID, sending the token and the "android" plus version app
     * string built the same way as in updateCloudPhotoInfo.
     */
    public void deletePhotoAlbumDetail(final Context context, String auth_token, String photoID, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        String app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());

        Call<ResponseBody> call = RestClient.getClientDefault().deletePhotoAlbumDetail(photoID, auth_token, app);

        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    ResponseBody reponse = response.body();
                    listener.onPostExecute(reponse);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Same arguments and handling as deletePhotoAlbumDetail, but on the deletePhotoByUrl endpoint;
     * the identifier is still passed as photoID.
     */
    public void deletePhotoByUrl(final Context context, String auth_token, String photoID, final ServiceListener<ResponseBody> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        String app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());

        Call<ResponseBody> call = RestClient.getClientDefault().deletePhotoByUrl(photoID, auth_token, app);

        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    ResponseBody reponse = response.body();
                    listener.onPostExecute(reponse);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }
    /**
     * Pages through cloud photos, filtered by fromDate and type, and delivers the converted
     * ObPhotoItemListResponse. The Call is fresh on each invocation, so it is enqueued without
     * clone.
     */
    public void getCloudPhotos(String authToken, int page, int pageSize, long fromDate , String type, Context context, final ServiceListener<ObPhotoItemListResponse> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        // pageSize is passed before page, the opposite of this method's parameter order; keep this
        // in step with getPhotoCloud's declaration if either changes.
        Call<ObPhotoItemListResponse> call = RestClient.getClientDefault().getPhotoCloud(authToken, pageSize, page,fromDate, type);

        call.enqueue(new Callback<ObPhotoItemListResponse>() {
            @Override
            public void onResponse(Call<ObPhotoItemListResponse> call, Response<ObPhotoItemListResponse> response) {
                if (response.isSuccessful()) {
                    ObPhotoItemListResponse list = null;
                    try {
                        list = response.body();
                        // When the body is null this line throws, the exception is logged, and
                        // onPostExecute still runs with null.
                        list.getList();
                        YgoLog.d("getContentPhoto", " sucess: requestScoreCardSumary ===" + new Gson().toJson(list));
                    } catch (Exception e) {
                        YgoLog.d("getContentPhoto", " Exception" + e.toString());
                    }
                    listener.onPostExecute(list);
                } else {
                    int status = response.raw().code();
                    // Starts at ERROR_INTERNAL_SERVER and is refined only for 401 and 400.
                    Constant.ErrorServer errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    if (status == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (status == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    }
                    listener.onError(errorServer);
                }
            }


            @Override
            public void onFailure(Call<ObPhotoItemListResponse> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Movie counterpart of getCloudPhotos: same arguments, same pageSize-before-page order, same
     * null-body and error handling, converted into ObMovieItemListResponse.
     */
    public void getCloudMovies(String authToken, int page, int pageSize, long fromDate , String type, Context context, final ServiceListener<ObMovieItemListResponse> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObMovieItemListResponse> call = RestClient.getClientDefault().getMovieCloud(authToken, pageSize, page,fromDate, type);

        call.enqueue(new Callback<ObMovieItemListResponse>() {
            @Override
            public void onResponse(Call<ObMovieItemListResponse> call, Response<ObMovieItemListResponse> response) {
                if (response.isSuccessful()) {
                    ObMovieItemListResponse list = null;
                    try {
                        list = response.body();
                        list.getList();
                        YgoLog.d("getContentPhoto", " sucess: requestScoreCardSumary ===" + new Gson().toJson(list));
                    } catch (Exception e) {
                        YgoLog.d("getContentPhoto", " Exception" + e.toString());
                    }
                    listener.onPostExecute(list);
                } else {
                    int status = response.raw().code();
                    Constant.ErrorServer errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    if (status == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (status == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    }
                    listener.onError(errorServer);
                }
            }


            @Override
            public void onFailure(Call<ObMovieItemListResponse> call, Throwable t) {
                onFail(t, listener);
            }
        });


    }

    /**
     * Fetches recent score cards with photos from the URL_GOLFDB client; roundIdLast and
     * roundIdPageSize are strings forwarded unchanged, with no checking here.
     */
    public void getPhotoScoreCards(Context context, String authTokenLogin, String roundIdLast, String roundIdPageSize, final ServiceListener<RecentPhotoScorecard> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<RecentPhotoScorecard> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getPhotoScoreCards(authTokenLogin, roundIdLast, roundIdPageSize);
        call.clone().enqueue(new Callback<RecentPhotoScorecard>() {
            @Override
            public void onResponse(Call<RecentPhotoScorecard> call, Response<RecentPhotoScorecard> response) {
                if (response.isSuccessful()) {
                    RecentPhotoScorecard recentPhotoScorecard = response.body();
                    listener.onPostExecute(recentPhotoScorecard);
                } else {
                    int statusCode = response.raw().code();
                    Constant.ErrorServer errorServer;
                    if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevTwo", "getPhotoScoreCards error= " + statusCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<RecentPhotoScorecard> call, Throwable t) {
                YgoLog.e("DevTwo", "getPhotoScoreCards onFailure");
                onFail(t, listener);
            }
        });
    }

    /**
     * Requests a short analysis from the URL_GOLFDB client; authToken, to, round_type, year,
     * category and from are sent in that order.
     */
    public void getShortAnalysis(Context context, String authToken, String to, String round_type, String year, String category, String from, final ServiceListener<ShortAnalysis> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ShortAnalysis> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getShortAnalysis(authToken, to, round_type, year, category, from);
        call.clone().enqueue(new Callback<ShortAnalysis>() {
            @Override
            public void onResponse(Call<ShortAnalysis> call, Response<ShortAnalysis> response) {
                if (response.isSuccessful()) {
                    ShortAnalysis shortAnalysis = response.body();
                    listener.onPostExecute(shortAnalysis);
                } else {
                    int statusCode = response.raw().code();
                    Constant.ErrorServer errorServer;
                    if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevTwo", "getShortAnalysis error= " + statusCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ShortAnalysis> call, Throwable t) {
                YgoLog.e("DevTwo", "getShortAnalysis onFailure");
                onFail(t, listener);
            }
        });
    }

    /**
     * Reads the score analysis as raw text and hands it to ScoreAnalysisParser.parseAnalysisV2
     * rather than to a converter; the trailing true in the request is fixed here.
     */
    public void getScoreAnalysisVer2(Context context, String auth_token, String app, String platform_key, String course_category_id, String api_key, String from, String to, String category, String raw, String is_reverse, final ServiceListener<AnalysisDetailV2> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ResponseBody> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getScoreAnalysisVer2(auth_token, app, platform_key, course_category_id, api_key, from, to, category, raw, is_reverse, true);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body into memory; any parse failure, or a null
                        // body, is reported as ERROR_GENERAL, and an exception thrown by the
                        // listener's onPostExecute is caught too and followed by onError.
                        String rawJson = response.body().string();
                        AnalysisDetailV2 analysisDetailV2 = ScoreAnalysisParser.parseAnalysisV2(rawJson);
                        listener.onPostExecute(analysisDetailV2);
                    } catch (Exception e) {
                        YgoLog.e("DevOne", "getScoreAnalysisVer2 error parse ");
                        listener.onError(Constant.ErrorServer.ERROR_GENERAL);
                    }
                } else {
                    int statusCode = response.raw().code();
                    Constant.ErrorServer errorServer;
                    if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevOne", "getScoreAnalysisVer2 error= " + statusCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                YgoLog.e("DevOne", "getScoreAnalysisVer2 onFailure");
                onFail(t, listener);
            }
        });
    }

    /**
     * Sends the very same getScoreAnalysisVer2 request with the same arguments; only the parser
     * differs, parseAnalysisV2Child producing an AnalysisDetailV2Child.
     */
    public void getScoreAnalysisVer2New(Context context, String auth_token, String app, String platform_key, String course_category_id, String api_key, String from, String to, String category, String raw, String is_reverse, final ServiceListener<AnalysisDetailV2Child> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ResponseBody> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getScoreAnalysisVer2(auth_token, app, platform_key, course_category_id, api_key, from, to, category, raw, is_reverse, true);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String rawJson = response.body().string();
                        AnalysisDetailV2Child analysisDetailV2Child = ScoreAnalysisParser.parseAnalysisV2Child(rawJson);
                        listener.onPostExecute(analysisDetailV2Child);
                    } catch (Exception e) {
                        YgoLog.e("DevOne", "getScoreAnalysisVer2 error parse ");
                        listener.onError(Constant.ErrorServer.ERROR_GENERAL);
                    }
                } else {
                    int statusCode = response.raw().code();
                    Constant.ErrorServer errorServer;
                    if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevOne", "getScoreAnalysisVer2 error= " + statusCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                YgoLog.e("DevOne", "getScoreAnalysisVer2 onFailure");
                onFail(t, listener);
            }
        });
    }

    /**
     * Fetches score statistics from the URL_GOLFDB client; the twelve request values after context
     * are forwarded in declaration order, including the boolean is_from_api_defined and the
     * Integer page.
     */
    public void getScoreStatistic(Context context, String auth_token, String last_month,String year, boolean is_from_api_defined, String api_key, String from, String to, String round_type, String course_id, Integer page, String category, String time_zone, final ServiceListener<StatisticAPIObject> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<StatisticAPIObject> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getScoreStatistic(auth_token, last_month,year, is_from_api_defined, api_key, from, to, round_type, course_id, page, category, time_zone);
        call.clone().enqueue(new Callback<StatisticAPIObject>() {
            @Override
            public void onResponse(Call<StatisticAPIObject> call, Response<StatisticAPIObject> response) {
                if (response.isSuccessful()) {
                    // Only onPostExecute can throw here; if it does, the exception is logged and
                    // no further callback follows.
                    try {
                       StatisticAPIObject object = response.body();
                        listener.onPostExecute(object);
                    } catch (Exception e) {
                        YgoLog.e("DevOne", "getScoreAnalysisVer2 error parse ");
                    }
                } else {
                    int statusCode = response.raw().code();
                    Constant.ErrorServer errorServer;
                    if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevOne", "getScoreAnalysisVer2 error= " + statusCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<StatisticAPIObject> call, Throwable t) {
                YgoLog.e("DevOne", "getScoreAnalysisVer2 onFailure");
                onFail(t, listener);
            }
        });
    }

    /**
     * Lists recently played courses; page, pageSize and the two hole filters are strings forwarded
     * unchanged to the URL_GOLFDB client.
     */
    public void getTopRecentCourses(Context context, String authToken, String page, String pageSize, String onlyPlay18Holes, String onlyPlayAllHoles, final ServiceListener<RecentCourses> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<RecentCourses> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getTopRecentCourses(authToken, page, pageSize, onlyPlay18Holes, onlyPlayAllHoles);
        call.clone().enqueue(new Callback<RecentCourses>() {
            @Override
            public void onResponse(Call<RecentCourses> call, Response<RecentCourses> response) {
                if (response.isSuccessful()) {
                    RecentCourses recentCourses = response.body();
                    listener.onPostExecute(recentCourses);
                } else {
                    int statusCode = response.raw().code();
                    Constant.ErrorServer errorServer;
                    if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    YgoLog.e("DevTwo", "getTopRecentCourses error= " + statusCode);
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<RecentCourses> call, Throwable t) {
                YgoLog.e("DevTwo", "getTopRecentCourses onFailure");
                onFail(t, listener);
            }
        });
    }

    /**
     * Loads the profile for authenToken and appVersion and writes it to AppPrefs before calling
     * onPostExecute, like requestTypeUser but without touching the local database.
     */
    public void getUserProfile(final Context context, String authenToken, String appVersion, final ServiceListener<User> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        Call<User> call = RestClient.getClientDefault().getUserProfile(authenToken, appVersion);
        YgoLog.d("EditProfileActivity", appVersion);
        call.clone().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    User user = response.body();
                    if(context != null)AppPrefs.Companion.getInstance(context).updateUserProfile(user,context);
                    listener.onPostExecute(user);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Sends the profile fields in params together with the app's yourgolf_account_language string
     * resource, read from context. On a 2xx the body is ignored and the listener receives an empty
     * string.
     */
    public void updateUserProfile(final Context context, HashMap<String,String> params ,final ServiceListener<String> listener){
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ResponseBody> call = RestClient.getClientDefault()
                .updateUserProfile(params,context.getString(R.string.yourgolf_account_language));
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.onPostExecute("");
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t,listener);
            }
        });

    }

    /**
     * Fetches frequently played courses with the fixed arguments 50 and "JP" after the token,
     * neither of which the caller can change. The Call is enqueued directly since it is freshly
     * built.
     */
    public void getCourseFrequently(String token, Context context,
                                    final ServiceListener<ObCourseFrequentlyAPI> listener){
        listener.onPreExecute();

        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<ObCourseFrequentlyAPI> call = RestClient.getClientDefault().getFrequentlyCourse(token,50,"JP");
        call.enqueue(new Callback<ObCourseFrequentlyAPI>()
        {
            @Override
            public void onResponse(Call<ObCourseFrequentlyAPI> call, Response<ObCourseFrequentlyAPI> response)
            {
                if (response.isSuccessful()) {
                    YgoLog.d("TAST",response.body().toString());
                    ObCourseFrequentlyAPI courseFrequently = null;
                    try {
                        courseFrequently = response.body();
                    }catch (Exception e){}

                    listener.onPostExecute(courseFrequently);
                }
                else
                {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode==401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    }else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ObCourseFrequentlyAPI> call, Throwable t) {
                onFail(t, listener);
            }
        });

    }

    /**
     * Runs an item search on the services path under Constant.SERVER_URL and hands the raw JSON
     * text to the listener.
     */
    public void getListSearchEasyReserve(final Context context,HashMap<String,String> values ,final ServiceListener<String> listener){
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        // Defaults are put first and values is merged after them, so a caller key overrides a
        // default: passing hits=10 sends hits 10 instead of 5.
        HashMap<String,String> params = new HashMap<>();
        params.put("format","json");
        params.put("applicationId","YOUR_RAKUTEN_APPLICATION_ID");
        params.put("affiliateId","YOUR_RAKUTEN_AFFILIATE_ID");
        params.put("hits","5");
        params.putAll(values);
        Call<String> call = RestClient
                .getClientWithUrlStringJson(Constant.SERVER_URL + "/h/app.valvilio.co.jp/services/")
                .getReserveItemSearchEasy(params);
        call.clone().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    listener.onPostExecute(response.body());
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    YgoLog.e("devone","error code= " + statusCode);
                    // This is the only request here that also tells 429 and 404 apart from other
                    // error statuses.
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else if (statusCode == 429) {
                        errorServer = Constant.ErrorServer.ERROR_429;
                    } else if (statusCode == 404) {
                        errorServer = Constant.ErrorServer.ERROR_404;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Raw-text round listing like the one earlier in this class, but without the type argument; a
     * fixed id literal is inserted between age and playdate.
     */
    public void getListRakutenRoundReserveNotSort(final Context context, String classType, String ID,String age, String playdate,final ServiceListener<String> listener){
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<String> call = RestClient.getClientWithUrlStringJson(Constant.SERVER_URL + "/h/app.valvilio.co.jp")
                .requestListRoundReserverNotSort(classType, ID, age,"YOUR_RAKUTEN_AFFILIATE_ID", playdate);
        call.clone().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    listener.onPostExecute(response.body());
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Fetches the ObGoraClub for token from the default client; a null body is passed on as null.
     */
    public void getGoraCub(final Context context,String token,final ServiceListener<ObGoraClub> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<ObGoraClub> call = RestClient.getClientDefault().getGoraClub(token);
        call.clone().enqueue(new Callback<ObGoraClub>() {
            @Override
            public void onResponse(Call<ObGoraClub> call, Response<ObGoraClub> response) {

                if (response.isSuccessful()) {
                    ObGoraClub obGoraClub = null;
                    try {
                        obGoraClub = response.body();
                    }catch (Exception e){}
                    listener.onPostExecute(obGoraClub);
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<ObGoraClub> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Fetches one item's detail as raw JSON text; the format "json" and two fixed id literals
     * precede the item id.
     */
    public void getItemDetailGoraRakuten(final Context context,String id,final ServiceListener<String> listener){
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<String> call = RestClient.getClientWithUrlStringJson(Constant.SERVER_URL + "/h/app.valvilio.co.jp/services/api/")
                .getDetailGoraItem("json","YOUR_RAKUTEN_APPLICATION_ID","YOUR_RAKUTEN_AFFILIATE_ID",id);
        call.clone().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    listener.onPostExecute(response.body());
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onFail(t,listener);
            }
        });

    }

    /**
     * Sets the category number of round_id. The response type is Void, so onPostExecute always
     * receives null and only signals that a 2xx came back.
     */
    public void updateCategory(Context context, String round_id, String token, int category, final ServiceListener<Void> listener){
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<Void> call = RestClient.getClientDefault().updateCategory(round_id, token, category);
        call.clone().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onPostExecute(response.body());
                } else {
                    Constant.ErrorServer errorServer;
                    int statusCode = response.raw().code();
                    if (statusCode == 401) {
                        errorServer = Constant.ErrorServer.ERROR_E0105;
                    } else if (statusCode == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }

    /**
     * Searches live content by id with token; non-2xx codes go through parseServerError, so a 401
     * becomes ERROR_INTERNAL_SERVER here.
     */
    public void getSearchLive(final Context context, String token, String id, final ServiceListener<LiveSearchInfo> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        Call<LiveSearchInfo> call = RestClient.getClientDefault().searchLive(token, id);
        YgoLog.d("getSearchLive", id);
        call.clone().enqueue(new Callback<LiveSearchInfo>() {
            @Override
            public void onResponse(Call<LiveSearchInfo> call, Response<LiveSearchInfo> response) {
                if (response.isSuccessful()) {
                    LiveSearchInfo liveSearchInfo = response.body();
                    listener.onPostExecute(liveSearchInfo);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<LiveSearchInfo> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Shared two-way status mapping: 400 becomes ERROR_400, every other code
     * ERROR_INTERNAL_SERVER. Example: a 204 in deleteClubsetLog passes isSuccessful but fails the
     * exact-200 test, arrives here and becomes ERROR_INTERNAL_SERVER.
     */
    private Constant.ErrorServer parseServerError(int code) {
        if (code == 400) {
            return Constant.ErrorServer.ERROR_400;
        } else {
            return Constant.ErrorServer.ERROR_INTERNAL_SERVER;
        }
    }


    /**
     * Deletes the club set log of roundId on the GOLF_NETWORK_PLUS_URL client. The offline check
     * comes before onPreExecute, so an offline listener gets only onError; success needs exactly
     * 200 and yields true.
     */
    public void deleteClubsetLog(Context context, String roundId, final ServiceListener<Boolean> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<ResponseBody> call = RestClient.getAPIClientWithoutExpose(Constant.GOLF_NETWORK_PLUS_URL).deleteClubSetLog(roundId);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(true);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Loads club distance data from the URL_S3_BASE client. A null context returns without any
     * callback, so a listener waiting on this call would never hear back.
     */
    public void getClubsDistanceData(Context context, final ServiceListener<ClubsDistanceInfo> listener) {
        if (context == null) return;;
        if (!NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<ClubsDistanceInfo> call = RestClient.getAPIClientWithoutExpose(Constant.URL_S3_BASE).getClubsDistanceData();
        call.clone().enqueue(new Callback<ClubsDistanceInfo>() {
            @Override
            public void onResponse(Call<ClubsDistanceInfo> call, Response<ClubsDistanceInfo> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(response.body());
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ClubsDistanceInfo> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Uploads the user's club set; req is the request body and its getUserID value goes along as
     * the second argument, so req must not be null.
     */
    public void uploadClubset(Context context, UserClubSetInfo req, final ServiceListener<Boolean> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<ResponseBody> call = RestClient.getAPIClientWithoutExpose(Constant.GOLF_NETWORK_PLUS_URL).uploadClubset(req, req.getUserID());
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(true);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Uploads the club set used in roundId with a fixed true flag; same callback order and
     * exact-200 rule as uploadClubset.
     */
    public void uploadClubsetLog(Context context, RoundClubSetInfo req, String roundId, final ServiceListener<Boolean> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<ResponseBody> call = RestClient.getAPIClientWithoutExpose(Constant.GOLF_NETWORK_PLUS_URL).uploadClubsetLog(req, roundId, true);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(true);
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Reads the club set of userID; a null context returns silently, as in getClubsDistanceData.
     */
    public void getUserClubSetData(Context context, String userID, final ServiceListener<UserClubSetInfo> listener) {
        if (context == null) return;;
        if (!NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<UserClubSetInfo> call = RestClient.getAPIClientWithoutExpose(Constant.GOLF_NETWORK_PLUS_URL).getUserClubSetData(userID);
        call.clone().enqueue(new Callback<UserClubSetInfo>() {
            @Override
            public void onResponse(Call<UserClubSetInfo> call, Response<UserClubSetInfo> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(response.body());
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<UserClubSetInfo> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Reads the club set log for roundServerId; isGetBag is forwarded unchanged and a null context
     * returns silently.
     */
    public void getRoundClubSetLog(Context context, String roundServerId, boolean isGetBag, final ServiceListener<RoundClubSetInfo> listener) {
        if (context == null) return;;
        if (!NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<RoundClubSetInfo> call = RestClient.getAPIClientWithoutExpose(Constant.GOLF_NETWORK_PLUS_URL).getRoundClubSetData(roundServerId, isGetBag);
        call.clone().enqueue(new Callback<RoundClubSetInfo>() {
            @Override
            public void onResponse(Call<RoundClubSetInfo> call, Response<RoundClubSetInfo> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(response.body());
                } else {
                    listener.onError(parseServerError(response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<RoundClubSetInfo> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Requests analysis data from a caller-built url with a fixed true flag on the URL_GOLFDB
     * client, letting the converter produce AnalysisDetailResponse.
     */
    public void getScoreAnalysisVer2New2(Context context, String url, final ServiceListener<AnalysisDetailResponse> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<AnalysisDetailResponse> call = RestClient.getClientWithUrl(Constant.URL_GOLFDB).getScoreAnalysisNew2(url, true);
        call.clone().enqueue(new Callback<AnalysisDetailResponse>() {
            @Override
            public void onResponse(Call<AnalysisDetailResponse> call, Response<AnalysisDetailResponse> response) {

                if (response.isSuccessful()) {
                    try {
                        // The try guards only the listener call; an exception thrown inside
                        // onPostExecute is dropped silently, with no log and no onError.
                        listener.onPostExecute(response.body());
                    }catch (Exception e){}
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }
            @Override
            public void onFailure(Call<AnalysisDetailResponse> call, Throwable t) {
                onFail(t,listener);
            }
        });
    }


    /**
     * Requests yardage data from the default client; the eight strings are forwarded in
     * declaration order, followed by a fixed true.
     */
    public void getYardageAnalysis(Context context, String auth_token, String to, String round_type, String year, String category, String from, String is_from_api_defined, String courseID, final ServiceListener<YardageRespone> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }
        Call<YardageRespone> call = RestClient.getClientDefault().getYardageList(auth_token, to, round_type, year, category, from, is_from_api_defined , courseID,true);
        call.clone().enqueue(new Callback<YardageRespone>() {
            @Override
            public void onResponse(Call<YardageRespone> call, Response<YardageRespone> response) {
                if (response.isSuccessful()) {
                    try {
                        listener.onPostExecute(response.body());
                    } catch (Exception e) {
                    }
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<YardageRespone> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * URL-driven variant of getYardageAnalysis: the caller supplies the whole url, again with true
     * appended.
     */
    public void getYardageAnalysis2(Context context, String url, final ServiceListener<YardageRespone> listener) {
        listener.onPreExecute();
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            if (listener != null) {
                listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            }
            return;
        }

        Call<YardageRespone> call = RestClient.getClientDefault().getYardageList2(url,true);
        call.clone().enqueue(new Callback<YardageRespone>() {
            @Override
            public void onResponse(Call<YardageRespone> call, Response<YardageRespone> response) {
                if (response.isSuccessful()) {
                    try {
                        listener.onPostExecute(response.body());
                    } catch (Exception e) {
                    }
                } else {
                    Constant.ErrorServer errorServer;

                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<YardageRespone> call, Throwable t) {
                onFail( t, listener);
            }
        });
    }

    /**
     * Lists played courses with the two play counts and the status filter; the offline check
     * precedes onPreExecute.
     */
    public void getPlayedCourse(Context context, String auth_token, int last_18_play, int last_all_play, String status, final ServiceListener<RecentCourses> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<RecentCourses> call = RestClient.getClientDefault().getPlayedCourse(auth_token, last_18_play, last_all_play, status);
        call.clone().enqueue(new Callback<RecentCourses>() {
            @Override
            public void onResponse(Call<RecentCourses> call, Response<RecentCourses> response) {
                if (response.isSuccessful()) {
                    RecentCourses recentCourses = response.body();
                    listener.onPostExecute(recentCourses);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<RecentCourses> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Registers an email address. Success requires exactly 200; every other outcome reads the
     * error body for a code.
     */
    public void registerEmail(Context context, String email, final ServiceListener<ResponseBody> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<ResponseBody> call = RestClient.getClientDefault().registerEmail(email);
        call.clone().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPostExecute(response.body());
                } else {
                    // E0101 and E0191 get their own values; any other code, a missing error body
                    // or an IOException gives ERROR_INTERNAL_SERVER. Example: a 201 passes
                    // isSuccessful but not the 200 test, and because Retrofit leaves errorBody
                    // null on 2xx responses, it ends as ERROR_INTERNAL_SERVER.
                    Constant.ErrorServer errorServer = null;
                    try {
                        if (response.errorBody() != null) {
                            ErrorResponse errorResponse = new GsonBuilder().create().fromJson(response.errorBody().string(), ErrorResponse.class);
                            if (errorResponse.getCode().equals("E0101")) {
                                errorServer = Constant.ErrorServer.ERROR_E0101;
                            } else if (errorResponse.getCode().equals("E0191")) {
                                errorServer = Constant.ErrorServer.ERROR_E0191;
                            } else {
                                errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                            }
                        } else {
                            errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                        }
                    } catch (IOException e) {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Fetches rankings for country; two separate auth tokens are sent, authToken first and
     * authToken2 third, followed by app and appVersion.
     */
    public void getRankingScore(Context context, String authToken, String country, String authToken2, String app, String appVersion, final ServiceListener<RankingObj> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<RankingObj> call = RestClient.getClientDefault().getRankingScore(authToken, country, authToken2, app, appVersion);
        call.clone().enqueue(new Callback<RankingObj>() {
            @Override
            public void onResponse(Call<RankingObj> call, Response<RankingObj> response) {
                if (response.isSuccessful()) {
                    RankingObj rankingObj = response.body();
                    listener.onPostExecute(rankingObj);
                } else {
                    Constant.ErrorServer errorServer;
                    if (response.raw().code() == 400) {
                        errorServer = Constant.ErrorServer.ERROR_400;
                    } else {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<RankingObj> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }

    /**
     * Creates an account from email and password, with the same error-body handling as
     * registerEmail except that the second recognised code is E0192.
     */
    public void registerAccount(Context context, final String email, final String password, final ServiceListener<RegisterAccountResponse> listener) {
        if (context != null && !NetworkUtils.showInternetConnectionErrorIfnoInternet(context)) {
            listener.onError(Constant.ErrorServer.ERROR_CONNECT);
            return;
        }
        listener.onPreExecute();
        Call<RegisterAccountResponse> call = RestClient.getClientDefault().registerAccount(email,password);
        call.clone().enqueue(new Callback<RegisterAccountResponse>() {
            @Override
            public void onResponse(Call<RegisterAccountResponse> call, Response<RegisterAccountResponse> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    RegisterAccountResponse responseBody = response.body();
                    listener.onPostExecute(responseBody);
                } else {
                    Constant.ErrorServer errorServer = null;
                    try {
                        if (response.errorBody() != null) {
                            ErrorResponse errorResponse = new GsonBuilder().create().fromJson(response.errorBody().string(), ErrorResponse.class);
                            if (errorResponse.getCode().equals("E0101")) {
                                errorServer = Constant.ErrorServer.ERROR_E0101;
                            } else if (errorResponse.getCode().equals("E0192")) {
                                errorServer = Constant.ErrorServer.ERROR_E0192;
                            } else {
                                errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                            }
                        } else {
                            errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                        }
                    } catch (IOException e) {
                        errorServer = Constant.ErrorServer.ERROR_INTERNAL_SERVER;
                    }
                    listener.onError(errorServer);
                }
            }

            @Override
            public void onFailure(Call<RegisterAccountResponse> call, Throwable t) {
                onFail(t, listener);
            }
        });
    }
}
