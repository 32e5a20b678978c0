/*
 * Retrofit declaration that fetches the static search-tag JSON file as an unparsed body, relative
 * to the client's base URL.
 */
package com.nordatra.golf.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PublicDrillTagInterface {
    /**
     * Get PublicDrillTag from JSON file
     */
    @GET("PracticeDrillSearchTag.json")
    Call<ResponseBody> getPublicDrillTag();
}
