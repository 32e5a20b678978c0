/*
 * An HttpGet that stamps the app's User-Agent when it is constructed. The POST and PUT variants
 * reuse userAgent() from here.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.BuildConfig;

import org.apache.http.client.methods.HttpGet;

/**
 * GET request with the app's User-Agent, the same one YgoInterceptor puts on the Retrofit
 * requests: "YourGolf/<version> <system http.agent>".
 */
public class YgoHttpGet extends HttpGet {

    public YgoHttpGet(String url) {
        super(url);
        setHeader("User-Agent", userAgent());
    }

    static String userAgent() {
        // The http.agent property is appended as-is, so a missing property yields "null" at the
        // end.
        return "YourGolf/" + BuildConfig.VERSION_NAME + " " + System.getProperty("http.agent");
    }
}
