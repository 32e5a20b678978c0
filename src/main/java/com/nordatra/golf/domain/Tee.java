/*
 * Holds a tee and an ordered list of its holes, which starts empty and grows through addHole or is
 * replaced whole by setHoles.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tee of a course with its holes.
 */
public class Tee implements Serializable {

    private String oobId;
    private String name;
    private ArrayList<Hole> holes = new ArrayList<Hole>();
    /**
     * Defaults to false; only setContainTempData changes it.
     */
    private boolean containTempData;

    public void addHole(Hole hole) {
        // Appends to whatever list setHoles last stored, keeping insertion order and allowing
        // duplicates.
        holes.add(hole);
    }

    public String getOobId() {
        return oobId;
    }

    public void setOobId(String oobId) {
        this.oobId = oobId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Hole> getHoles() {
        return holes;
    }

    public void setHoles(ArrayList<Hole> holes) {
        this.holes = holes;
    }

    public boolean isContainTempData() {
        return containTempData;
    }

    public void setContainTempData(boolean containTempData) {
        this.containTempData = containTempData;
    }
}
