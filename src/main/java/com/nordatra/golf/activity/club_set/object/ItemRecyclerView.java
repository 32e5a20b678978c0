package com.nordatra.golf.activity.club_set.object;

/**
 * A row of the club set list: a category (PARENT) or a club (CHILD), with the adapter position it
 * was last bound at.
 */
public abstract class ItemRecyclerView {

    public enum ItemType {
        PARENT, CHILD
    }

    private int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract ItemType getType();
}
