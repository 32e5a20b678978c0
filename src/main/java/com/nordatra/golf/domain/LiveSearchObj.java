/*
 * Gson maps five JSON keys to string fields. Only id, club_name and title have getters; play_date
 * and photo_url are held in package-private fields that have no getter.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveSearchObj implements Serializable {
    @SerializedName("play_date")
    String playDate;
    @SerializedName("club_name")
    String clubName;
    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("photo_url")
    String photoUrl;

    public String getId(){
        return id;
    }


    public String getClubName() {
        return clubName;
    }

    public String getTitle() {
        return title;
    }
}
