/*
 * Holds a list of club entries and offers lookups by position plus one joined string of their
 * rakuten_id values.
 */
package com.nordatra.golf.activity.tab_score_top.Object;

import java.util.ArrayList;

public class ObGoraClub {

    ArrayList<ObItemRakutenClub> gora_clubs;

    public ObGoraClub() {

    }

    public ArrayList<ObItemRakutenClub> getGora_clubs() {
        return gora_clubs;
    }

    public void setGora_clubs(ArrayList<ObItemRakutenClub> gora_clubs) {
        this.gora_clubs = gora_clubs;
    }

    /**
     * Joins each entry's rakuten_id with %2C, the percent-encoded comma, leaving no trailing
     * separator: ids 12, 34, 56 give "12%2C34%2C56". A null or empty list gives "", and a null id
     * is appended as the text null.
     */
    public String getStringGoraID() {
        String strGoraId = "";
        if (getGora_clubs() != null) {
            for (int i = 0; i < getGora_clubs().size(); i++) {
                String str = getGora_clubs().get(i).getRakuten_id();
                if (i == getGora_clubs().size() - 1) {
                    strGoraId += str;
                } else {
                    strGoraId += str + "%2C";
                }
            }
        }
        return strGoraId;
    }

    /**
     * p must be a valid index into a non-null list, or the get call throws.
     */
    public String getIdClub(int p) {
        String id = getGora_clubs().get(p).getId();
        return id;
    }

    public String getGoraId(int p) {
        String id = getGora_clubs().get(p).getRakuten_id();
        return id;
    }
}
