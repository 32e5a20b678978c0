/*
 * Plain holder for an id and an expire_at value, both kept as Strings with no parsing or checks.
 */
package com.nordatra.golf.object;

public class ObScore500 {
    String id;
    String expire_at;

    public String getId() {
        return id;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }
}
