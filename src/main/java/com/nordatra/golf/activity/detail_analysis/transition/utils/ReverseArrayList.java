/*
 * An ArrayList that grows at the front: each addAllArray call puts the given items at the front,
 * last item first. Before that, it moves the x value of every chart Entry already held forward by
 * the size of the batch.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReverseArrayList<E> extends ArrayList<E> {
    public ReverseArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public ReverseArrayList() {
        super();
    }

    public ReverseArrayList(Collection c) {
        super(c);
    }

    /**
     * Example: with entries at x 0 and 1, adding a three-item list moves them to x 3 and 4 and
     * puts the new items, reversed, at indices 0 to 2; the new items' own x values are left as
     * given.
     */
    public void addAllArray(ArrayList arr) {
        // Null or empty input changes nothing, not even the existing x values.
        if (arr != null) {
            if (arr.size() > 0) {
                adjustIndex(arr.size());
                ArrayList arrAdd = new ArrayList();
                for (int i = arr.size() - 1; i >= 0; i--) {
                    arrAdd.add(arr.get(i));
                }
                addAll(0, arrAdd);
            }
        }
    }

    public void addAllArray(List arr) {
        if (arr != null) {
            if (arr.size() > 0) {
                adjustIndex(arr.size());
                ArrayList arrAdd = new ArrayList();
                for (int i = arr.size() - 1; i >= 0; i--) {
                    arrAdd.add(arr.get(i));
                }
                addAll(0, arrAdd);
            }
        }
    }

    /**
     * Only elements that are Entry instances are shifted; elements of other types pass through
     * unchanged.
     */
    private void adjustIndex(int addedSize) {
        if (this.size() > 0) {
            for (Object e : this) {
                if (e instanceof Entry) {
                    Entry en = (Entry) e;
                    en.setX(en.getX() + addedSize);
                }
            }
        }
    }
}
