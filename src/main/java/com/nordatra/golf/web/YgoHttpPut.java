/*
 * The constructor sets the shared User-Agent header; setHeader replaces any earlier value of that
 * name.
 */
package com.nordatra.golf.web;

import org.apache.http.client.methods.HttpPut;

/**
 * PUT request with the app's User-Agent (see {@link YgoHttpGet}).
 */
public class YgoHttpPut extends HttpPut {

    public YgoHttpPut(String url) {
        super(url);
        setHeader("User-Agent", YgoHttpGet.userAgent());
    }
}
