/*
 * Gson fills hashTags from the JSON key "HashTag", and the getter returns that same list, which is
 * null when the key was absent.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HashTagInfo implements Serializable {

    @SerializedName("HashTag")
    ArrayList<String> hashTags;

    public ArrayList<String> getHashTagInfo(){
        return hashTags;
    }

}
