/*
 * Gson fills memberId from the JSON key member_main_id; there is no setter or constructor, so a
 * reply without that key leaves it null.
 */
package com.nordatra.golf.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of android_tv_member_data: the member id the drill search sends as member_main_id.
 */
public class TVMemberResponse {

    @SerializedName("member_main_id")
    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
