/*
 * Hands out shared Retrofit instances: the first request for a base URL builds an OkHttp client
 * and a Gson-backed Retrofit and caches it, and later requests for the same string return that
 * instance.
 */
package com.nordatra.golf.network;

import com.google.gson.GsonBuilder;
import com.nordatra.golf.Constant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the drill search: the TV/drill API (by default URL_PREFIX_TV_DRILL_YGO, or
 * the base given) and the public JSON files (the practice drill tags). One client per base. Dates
 * come as the drill APIs send them ("yyyy-MM-dd HH:mm:ss", e.g. display_start_datetime).
 */
public class RetrofitClient {
    /**
     * Keyed by the exact base URL text, so two spellings of one host give two clients; guarded by
     * the synchronized getClient.
     */
    private static final Map<String, Retrofit> CLIENTS = new HashMap<>();

    public static Retrofit getClient() {
        return getClient(Constant.URL_PREFIX_TV_DRILL_YGO);
    }

    /**
     * Synchronized so two threads asking for a new base at the same time still end up sharing one
     * instance. Retrofit rejects a base URL that does not end in a slash.
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = CLIENTS.get(baseUrl);
        if (retrofit == null) {
            // Connecting and reading each give up after 30 seconds.
            OkHttpClient http = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(http)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                    .build();
            CLIENTS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static Retrofit getPraticeDrillJsonClient() {
        return getClient(Constant.URL_S3_BASE);
    }
}
