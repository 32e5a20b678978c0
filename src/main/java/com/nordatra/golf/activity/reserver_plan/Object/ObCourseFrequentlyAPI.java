/*
 * Holds one list of ItemSearchEasyOb items, which the course getter and setter store and return by
 * reference in the prefectures field.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import java.util.ArrayList;

public class ObCourseFrequentlyAPI {
    ArrayList<ItemSearchEasyOb> prefectures;

    public ArrayList<ItemSearchEasyOb> getCourses() {
        return prefectures;
    }

    public void setCourses(ArrayList<ItemSearchEasyOb> courses) {
        this.prefectures = courses;
    }
}
