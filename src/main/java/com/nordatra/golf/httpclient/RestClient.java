/*
 * Builds Retrofit proxies of APIInterface for several base URLs. Three clients (TV, movies,
 * default) are built on first use and kept in static fields; every other factory builds a new
 * client on each call. Two OkHttp setups sit underneath. One adds optional body logging and
 * YgoInterceptor. The other adds a User-Agent header, buffers each response body and, when asked,
 * saves the response ETag in NotificationPreference under a caller-given pref key.
 */
package com.nordatra.golf.httpclient;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.httpclient.serializer.DateSerializer;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.utils.YgoLog;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestClient {
    /**
     * Shared clients built on first use; each stays null until its getter first runs, and setting
     * one back to null makes the next call rebuild it.
     */
    public static APIInterface apiInterfaceYgoDefault;
    public static APIInterface apiInterfaceTVMoviesYGo;
    public static APIInterface apiInterfaceTVYGo;

    private static String baseUrlTV = Constant.URL_PREFIX_TV_DRILL_YGO;
    private static String baseUrlTVMovies = Constant.URL_PREFIX_TV_DRILL_MOVIES;
    private static String baseUrlDefault = Constant.URL_GOLFDB;
    /**
     * Read timeout in milliseconds (30 s); CONNECT_TIMEOUT below is 5 s, and both OkHttp builders
     * apply this same pair.
     */
    private static final int TIMEOUT = 30000;
    private static final int CONNECT_TIMEOUT = 5000;

    /**
     * Builds the TV client once, with the plain Gson converter, and returns the cached instance on
     * later calls.
     */
    public static APIInterface getClientTvYgo() {
      if (apiInterfaceTVYGo == null) {
        OkHttpClient okHttpClient = getOkHttpClient();

        Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(baseUrlTV)
          .addConverterFactory(GsonConverterFactory.create())
          .client(okHttpClient)
          .build();

        apiInterfaceTVYGo = retrofit.create(APIInterface.class);
      }

      return apiInterfaceTVYGo;
    }

    /**
     * Same build-once pattern as getClientTvYgo, for the movies base URL.
     */
    public static APIInterface getClientMovies() {
      if (apiInterfaceTVMoviesYGo == null) {
        OkHttpClient okHttpClient = getOkHttpClient();

        Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(baseUrlTVMovies)
          .addConverterFactory(GsonConverterFactory.create())
          .client(okHttpClient)
          .build();

        apiInterfaceTVMoviesYGo = retrofit.create(APIInterface.class);
      }

      return apiInterfaceTVMoviesYGo;
    }
  
  /**
   * Cached client whose Gson reads and writes Date fields through DateSerializer; the TV and
   * movies clients use plain Gson.
   */
  public static APIInterface getClientDefault() {
		if (apiInterfaceYgoDefault == null) {
      OkHttpClient okHttpClient = getOkHttpClient();

      Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrlDefault)
        .addConverterFactory(
          GsonConverterFactory.create(
            new GsonBuilder()
              .registerTypeAdapter(Date.class, new DateSerializer())
              .create()
          )
        )
        .client(okHttpClient)
        .build();

      apiInterfaceYgoDefault = retrofit.create(APIInterface.class);
		}
		return apiInterfaceYgoDefault;
	}

  /**
   * Same converter setup as getClientDefault, but nothing is cached: each call builds a new
   * OkHttpClient and Retrofit for the given URL.
   */
  public static APIInterface getClientWithUrl(String baseUrl) {
    OkHttpClient okHttpClient = getOkHttpClient();

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(
        GsonConverterFactory.create(
          new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateSerializer())
            .create()
        )
      )
      .client(okHttpClient)
      .build();

    return retrofit.create(APIInterface.class);
	}

  /**
   * ScalarsConverterFactory lets interface methods take and return raw String bodies instead of
   * Gson-mapped objects.
   */
  public static APIInterface getClientWithUrlStringJson(String baseUrl) {
    OkHttpClient okHttpClient = getOkHttpClient();

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(ScalarsConverterFactory.create())
      .client(okHttpClient)
      .build();

    return retrofit.create(APIInterface.class);
  }

  public static APIInterface getClientWithUrlStringJsonGson(String baseUrl) {
    OkHttpClient okHttpClient = getOkHttpClient();

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build();

    return retrofit.create(APIInterface.class);
  }

  /**
   * Shared setup for the clients without a pref key. Bodies are logged only when YgoLog reports a
   * debuggable build. OkHttp runs interceptors in the order added, so requests are logged before
   * YgoInterceptor sees them.
   */
  private static OkHttpClient getOkHttpClient() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    if (YgoLog.isDebuggable()) {
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    } else {
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    return new OkHttpClient.Builder()
      .addInterceptor(loggingInterceptor)
      .addInterceptor(new YgoInterceptor())
      .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
      .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      .build();
  }

  /**
   * Always passes offsw 1, so every response's ETag is saved under prefKey.
   */
  public static APIInterface getClientWithUrl(String baseUrl, final String prefKey) {
    OkHttpClient okHttpClient = getOkHttpClient(prefKey, 1);

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build();

    return retrofit.create(APIInterface.class);
  }

  public static APIInterface getAPIClientWithoutExpose(String baseUrl) {
    OkHttpClient okHttpClient = getOkHttpClient();

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(
        GsonConverterFactory.create(
          new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        )
      )
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .client(okHttpClient)
      .build();

    return retrofit.create(APIInterface.class);
  }

  /**
   * offsw controls ETag saving: 1 saves it under prefKey, and any other value only adds the
   * User-Agent header.
   */
  public static APIInterface getClientWithUrlStringJson(String baseUrl, final String prefKey, int offsw) {
    OkHttpClient okHttpClient = getOkHttpClient(prefKey, offsw);

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(ScalarsConverterFactory.create())
      .client(okHttpClient)
      .build();

    return retrofit.create(APIInterface.class);
  }

  /**
   * This client has no logging interceptor and no YgoInterceptor. Its single interceptor sets
   * User-Agent from the app version name plus the platform http.agent property.
   */
  private static OkHttpClient getOkHttpClient(final String prefKey, final int offsw) {
    return new OkHttpClient.Builder()
      .addInterceptor(new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
          Request newRequest = chain.request().newBuilder()
            .addHeader("User-Agent", "YourGolf/" + GolfApplication.getVersionName() + " " + System.getProperty("http.agent"))
            .method(chain.request().method(), chain.request().body())
            .build();

          Response response = chain.proceed(newRequest);
          long t1 = System.nanoTime();
          YgoLog.d("Sending request &s on %s%n%s",
            newRequest.body() + "- "+chain.connection() + "-" + newRequest.headers());

          long t2 = System.nanoTime();
          YgoLog.d("Received response for %s in %.1ms%n%s",
            response.request().url() + " ---" + (t2 - t1) / 1e6 + "-" + response.headers());

          // Runs once the response has arrived and before the body is read, since it needs only
          // the headers.
          if(offsw == 1){
            updateNotifPreference(response, prefKey);
          }

          // Reading the body uses it up, so the text is kept in memory and wrapped in a new
          // ResponseBody with the same content type. Without this the caller would receive a body
          // that has already been read.
          String bodyString = response.body().string();
          YgoLog.d("response: ", bodyString);
          return response.newBuilder()
            .body(ResponseBody.create(response.body().contentType(), bodyString))
            .build();
        }
      })
      .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
      .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      .build();
  }

  /**
   * Checks both header spellings; a value found under ETag replaces one found under etag.
   */
  private static void updateNotifPreference(Response response, String prefKey) {
    String etag = "";
    if (response.headers().get("etag") != null) {
      etag = response.headers().get("etag");
      YgoLog.d("etag: ", etag + "-- tabIndex= " + prefKey);
    }

    if (response.headers().get("ETag") != null) {
      etag = response.headers().get("ETag");
      YgoLog.d("ETag: ", etag + "-- tabIndex= " + prefKey);
    }

    // Nothing is stored when prefKey is empty or no ETag header came back; prefKey itself must not
    // be null.
    if (!prefKey.isEmpty()) {
      if (!etag.isEmpty()) {
        NotificationPreference.updateEtagByPrefKey(prefKey, etag); //cache etag per tab index
      }
    }
  }
}
