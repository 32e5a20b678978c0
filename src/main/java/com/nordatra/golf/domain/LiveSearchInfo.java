/*
 * Gson fills lives from the JSON key "lives" as LiveSearchObj entries, and getLives returns that
 * same list, which is null if the key was absent.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveSearchInfo implements Serializable {

    @SerializedName("lives")
    ArrayList<LiveSearchObj> lives;

    public ArrayList<LiveSearchObj> getLives(){
        return lives;
    }
}
