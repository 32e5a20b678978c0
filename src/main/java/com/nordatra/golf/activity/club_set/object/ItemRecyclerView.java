/*
 * Base of the club-set list rows: getType tells a category row from a club row, and index holds
 * the value setIndex last stored, which is 0 until then. Subclasses travel as Serializable, so
 * their fields must be serializable too.
 */
package com.nordatra.golf.activity.club_set.object;

import java.io.Serializable;

/**
 * A row of the club-set list: a category (PARENT) or a club (CHILD). Rows travel between the
 * club-set screens as Serializable intent extras; index is the row's adapter position.
 */
public abstract class ItemRecyclerView implements Serializable {

    public enum ItemType {
        PARENT, CHILD
    }

    private int index;

    public abstract ItemType getType();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
