package com.nordatra.golf;

/**
 * One drill category: its code and its name.
 */
public class ObItemDrillGroupDetail {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
