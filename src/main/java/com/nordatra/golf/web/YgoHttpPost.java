/*
 * The constructor sets the shared User-Agent header, so every POST built here carries it before
 * the caller adds other headers.
 */
package com.nordatra.golf.web;

import org.apache.http.client.methods.HttpPost;

/**
 * POST request with the app's User-Agent (see {@link YgoHttpGet}).
 */
public class YgoHttpPost extends HttpPost {

    public YgoHttpPost(String url) {
        super(url);
        setHeader("User-Agent", YgoHttpGet.userAgent());
    }
}
