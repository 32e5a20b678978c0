/*
 * Wraps the reply's list of programs; getList returns null when the reply carried none.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

/**
 * The reply of drill_tv_program: the programs of a drill.
 */
public class ObDrillTVProgram {

    private ArrayList<ObItemTVProgram> list;

    public ArrayList<ObItemTVProgram> getList() {
        return list;
    }

    public void setList(ArrayList<ObItemTVProgram> list) {
        this.list = list;
    }
}
