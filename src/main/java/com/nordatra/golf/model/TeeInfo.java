/*
 * Bean for one tee: its id, name, temporary-data flag and hole list, serialised together with its
 * course, so Hole must be serializable as well.
 */
package com.nordatra.golf.model;

import com.nordatra.golf.domain.Hole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tee of a CourseInfo with its holes (empty until they are downloaded). tempData marks a tee
 * whose stored holes hold temporary values that a download would replace.
 */
public class TeeInfo implements Serializable {
    private String id;
    private String name;
    /**
     * False until setTempData(true) is called.
     */
    private boolean tempData;
    /**
     * Empty until filled; getHoles returns this live list, and setHoles replaces it outright.
     */
    private List<Hole> holes = new ArrayList<Hole>();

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

    public boolean hasTempData() {
        return tempData;
    }

    public void setTempData(boolean tempData) {
        this.tempData = tempData;
    }

    public List<Hole> getHoles() {
        return holes;
    }

    public void setHoles(List<Hole> holes) {
        this.holes = holes;
    }

    /** The tee's name, as the tee choice list shows it. */
    @Override
    public String toString() {
        // Returns null when no name has been set.
        return name;
    }
}
