package com.nordatra.golf;

import java.util.ArrayList;

/**
 * The drill categories (drill_display_group).
 */
public class ObItemDrillGroup {
    private ArrayList<ObItemDrillGroupDetail> list;

    public ArrayList<ObItemDrillGroupDetail> getList() {
        return list;
    }
}
