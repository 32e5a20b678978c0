/*
 * Plain holder filled by setters after a request; both fields start null.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;

/**
 * What a GetDataAPI request returned: the body text, or the error of the request (NONE when it
 * succeeded).
 */
public class ResponeServer {

    private String json;
    /**
     * Null until setErrorServer runs, so a caller that reads it too early cannot tell success from
     * a value not yet set.
     */
    private Constant.ErrorServer errorServer;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Constant.ErrorServer getErrorServer() {
        return errorServer;
    }

    public void setErrorServer(Constant.ErrorServer errorServer) {
        this.errorServer = errorServer;
    }
}
