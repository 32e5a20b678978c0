/*
 * Holds one thumbnail of the design strip as plain mutable state. The three shorter constructors
 * all pass through the four-argument one, defaulting isSelected to false and name to null. After
 * construction only the selected flag can change, so a new choice is marked by calling setSelected
 * on existing items rather than by replacing them.
 */
package com.nordatra.golf;

import com.nordatra.golf.Constant;

/**
 * A choice of the score card design strip: its picture, the design it stands for, whether it is
 * the chosen one, and (on the preview screen) its caption.
 */
public class ItemThumb {

    private boolean isSelected;
    private String name;
    /**
     * An Android resource id for the thumbnail drawable, stored as given and never checked here.
     */
    private int thumbResourceId;
    private Constant.SHARE_TYPE type;

    public ItemThumb(int thumbResourceId, Constant.SHARE_TYPE type) {
        this(false, null, thumbResourceId, type);
    }

    public ItemThumb(boolean isSelected, int thumbResourceId, Constant.SHARE_TYPE type) {
        this(isSelected, null, thumbResourceId, type);
    }

    public ItemThumb(String name, int thumbResourceId, Constant.SHARE_TYPE type) {
        this(false, name, thumbResourceId, type);
    }

    public ItemThumb(boolean isSelected, String name, int thumbResourceId, Constant.SHARE_TYPE type) {
        this.isSelected = isSelected;
        this.name = name;
        this.thumbResourceId = thumbResourceId;
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getThumbResourceId() {
        return thumbResourceId;
    }

    public Constant.SHARE_TYPE getType() {
        return type;
    }
}
