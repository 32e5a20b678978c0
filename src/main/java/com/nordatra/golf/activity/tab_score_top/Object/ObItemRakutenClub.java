/*
 * Mutable pair of string identifiers, id and rakuten_id, for one club entry; ObGoraClub collects
 * these in its list.
 */
package com.nordatra.golf.activity.tab_score_top.Object;

public class ObItemRakutenClub {
    String id;
    String rakuten_id;

    public ObItemRakutenClub(String id, String rakuten_id) {
        this.id = id;
        this.rakuten_id = rakuten_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRakuten_id() {
        return rakuten_id;
    }

    public void setRakuten_id(String rakuten_id) {
        this.rakuten_id = rakuten_id;
    }
}
