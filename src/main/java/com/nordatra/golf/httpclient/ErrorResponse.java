/*
 * Only code is read; the message in the body has no field here.
 */
package com.nordatra.golf.httpclient;

/**
 * The error body of a failed API call: {"code": "E0xxx", "message": "..."}.
 */
public class ErrorResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
