/*
 * Adds a User-Agent header, built from the app version name and the JVM http.agent property, to
 * every outgoing request and returns the server's response.
 */
package com.nordatra.golf.httpclient

import com.nordatra.golf.GolfApplication
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class YgoInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // If the property is unset this is null, and the concatenation writes the text null into
        // the header.
        val sp = System.getProperty("http.agent")
        requestBuilder.addHeader(
            "User-Agent",
            "YourGolf/" + GolfApplication.getVersionName() + " " + sp
        )
        requestBuilder.method(chain.request().method(), chain.request().body())
        val originResponse = chain.proceed(requestBuilder.build())

        val newResponse = originResponse.newBuilder()
            .body(ResponseBody.create(originResponse.body()!!.contentType(), originResponse.body()?.toString() ?: ""))
            .build()
        return originResponse
    }
}
