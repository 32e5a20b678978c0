/*
 * Wraps one list of strings under practice_drill; the getter returns the stored list itself, so
 * callers share it, and it is null until set.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

public class PublicDrillTagResponse {
    private ArrayList<String> practice_drill;

    public ArrayList<String> getPractice_drill() {
        return practice_drill;
    }

    public void setPractice_drill(ArrayList<String> practice_drill) {
        this.practice_drill = practice_drill;
    }
}
