package com.nordatra.golf.httpclient;

/** The error body of the golf API: {"code": "E0181", "message": "..."}. */
public class ErrorResponse {
    private String code;
    private String message;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getMessage() {
        return message;
    }
}
