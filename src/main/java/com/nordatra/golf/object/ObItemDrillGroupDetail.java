/*
 * Read-only pair of a group id and a display name; either one is null when absent.
 */
package com.nordatra.golf.object;

/**
 * A drill group: its id (a category code) and name.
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
