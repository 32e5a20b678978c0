/*
 * Holds the groups as a list with a getter only; it is null when absent.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

/**
 * The reply of drill_display_group: the drill groups.
 */
public class ObItemDrillGroup {

    private ArrayList<ObItemDrillGroupDetail> list;

    public ArrayList<ObItemDrillGroupDetail> getList() {
        return list;
    }
}
