/*
 * Holds paging values and a list of ObRoundHistoryItem rounds, with a private size helper.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

public class ObRoundHistroy {
        private int page;
    private int total;
    private ArrayList<ObRoundHistoryItem> rounds;

    private int getSizeList() {
        return rounds.size();
    }


}
