/*
 * Receives the account-registration reply through Gson's @SerializedName mapping; with no setters
 * or constructor, the fields get values only from deserialization and stay null for absent keys.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of /v1/register_account.json: the new account's e-mail, login token and user id.
 */
public class RegisterAccountResponse {

    @SerializedName("email")
    private String email;
    @SerializedName("auth_token")
    private String authToken;
    @SerializedName("user_id")
    private String userId;

    public String getEmail() {
        return email;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getUserId() {
        return userId;
    }
}
