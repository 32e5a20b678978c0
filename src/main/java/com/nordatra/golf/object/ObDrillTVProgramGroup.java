/*
 * Wraps a list of TV program groups. The list stays null until setList is called, and getList
 * returns it as stored.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

public class ObDrillTVProgramGroup {
    /**
     * Default constructor
     */
    public ObDrillTVProgramGroup() {
    }

    private ArrayList<ObItemTVProgramGroup> list;

    public ArrayList<ObItemTVProgramGroup> getList() { return list; }

    public void setList(ArrayList<ObItemTVProgramGroup> list) {
        this.list = list;
    }

}
