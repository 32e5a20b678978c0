/*
 * Gson fills rounds from the JSON key "rounds" as Round objects, and getRounds returns that list
 * itself rather than a copy.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListRounds implements Serializable {

    @SerializedName("rounds")
    ArrayList<Round> rounds;

    public ArrayList<Round> getRounds(){
        return rounds;
    }
}
