/*
 * Counts tag uses: a tag starts at one when it is created, each further drill carrying it bumps
 * the count, and sort orders a list by that count.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A search tag of the drill list with how many drills carry it.
 */
public class SearchTagEntity {

    private String keyword;
    /**
     * Starts at 1 because creating the entity records the first use.
     */
    private int numOfUse = 1;

    public SearchTagEntity(String keyword) {
        this.keyword = keyword;
    }

    /** Counts one more drill with this tag. */
    public SearchTagEntity inScreaseNumOfUse() {
        numOfUse++;
        return this;
    }

    /** Most used tags first. */
    public static void sort(ArrayList<SearchTagEntity> tags) {
        // Sorts by count, highest first. Collections.sort is stable, so tags with equal counts
        // keep their order.
        Collections.sort(tags, (a, b) -> Integer.compare(b.numOfUse, a.numOfUse));
    }

    public String getKeyword() {
        return keyword;
    }
}
