/*
 * Plain Serializable bean for a live course. arrHoles stays null until setArrHoles and is kept by
 * reference, so a change to a Hole's secret flag made through getArrHoles shows in this course and
 * in every holder of the same list.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A course of a live competition with its holes (the secret-hole settings act on them).
 */
public class CourseLiveObj implements Serializable {

    private String id;
    private String name;
    private ArrayList<Hole> arrHoles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Hole> getArrHoles() {
        return arrHoles;
    }

    public void setArrHoles(ArrayList<Hole> arrHoles) {
        this.arrHoles = arrHoles;
    }
}
