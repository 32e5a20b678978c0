package com.nordatra.golf;

/**
 * A frame design offered for a photo or movie score card: its thumbnail and whether it is the
 * one chosen.
 */
public class ItemThumb {
    private final int thumbResourceId;
    private final Constant.SHARE_TYPE type;
    private boolean selected;

    public ItemThumb(int thumbResourceId, Constant.SHARE_TYPE type) {
        this(false, thumbResourceId, type);
    }

    public ItemThumb(boolean selected, int thumbResourceId, Constant.SHARE_TYPE type) {
        this.selected = selected;
        this.thumbResourceId = thumbResourceId;
        this.type = type;
    }

    public int getThumbResourceId() {
        return thumbResourceId;
    }

    public Constant.SHARE_TYPE getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
