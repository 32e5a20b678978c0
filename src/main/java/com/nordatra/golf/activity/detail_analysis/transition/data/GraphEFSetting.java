/*
 * Mutable set of five on/off flags plus a marker telling graph F settings from graph E settings.
 * The flags are read and written through plain getters and setters, and the copy constructor lets
 * a caller edit a duplicate without touching the original.
 */
package com.nordatra.golf.activity.detail_analysis.transition.data;

public class GraphEFSetting {
    /**
     * All five flags start true, so a default instance has every category switched on.
     */
    private boolean onFairway = true;
    private boolean onFairRight = true;
    private boolean onFairLeft = true;
    private boolean onFairOver = true;
    private boolean onFairShort = true;

    /**
     * Defaults to false and changes only through the copy constructor or setGraphF.
     */
    private boolean isGraphF = false;

    public GraphEFSetting() {
    }

    /**
     * Copies all six flags, including isGraphF; passing null throws NullPointerException on the
     * first field read.
     */
    public GraphEFSetting(GraphEFSetting item) {
        this.onFairway = item.onFairway;
        this.onFairRight = item.onFairRight;
        this.onFairLeft = item.onFairLeft;
        this.onFairOver = item.onFairOver;
        this.onFairShort = item.onFairShort;
        this.isGraphF = item.isGraphF;
    }

    /**
     * Leaves isGraphF at its default false, so settings meant for graph F built this way need
     * setGraphF(true) afterwards.
     */
    public GraphEFSetting(boolean onFairway, boolean onFairRight, boolean onFairLeft, boolean onFairOver, boolean onFairShort) {
        this.onFairway = onFairway;
        this.onFairRight = onFairRight;
        this.onFairLeft = onFairLeft;
        this.onFairOver = onFairOver;
        this.onFairShort = onFairShort;
    }

    public boolean isOnFairway() {
        return onFairway;
    }

    public void setOnFairway(boolean onFairway) {
        this.onFairway = onFairway;
    }

    public boolean isOnFairRight() {
        return onFairRight;
    }

    public void setOnFairRight(boolean onFairRight) {
        this.onFairRight = onFairRight;
    }

    public boolean isOnFairLeft() {
        return onFairLeft;
    }

    public void setOnFairLeft(boolean onFairLeft) {
        this.onFairLeft = onFairLeft;
    }

    public boolean isOnFairOver() {
        return onFairOver;
    }

    public void setOnFairOver(boolean onFairOver) {
        this.onFairOver = onFairOver;
    }

    public boolean isOnFairShort() {
        return onFairShort;
    }

    public void setOnFairShort(boolean onFairShort) {
        this.onFairShort = onFairShort;
    }

    public boolean isGraphF() {
        return isGraphF;
    }

    public void setGraphF(boolean graphF) {
        isGraphF = graphF;
    }
}
