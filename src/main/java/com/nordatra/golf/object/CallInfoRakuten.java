/*
 * Getters only, so nothing here changes the booking page or free slot count once they are filled;
 * stockCount reads 0 if never set.
 */
package com.nordatra.golf.object;

/**
 * How to book a Rakuten GORA plan: the reservation page and the number of free slots.
 */
public class CallInfoRakuten extends ObjectParent {

    private String reservePageUrlPC;
    private int stockCount;

    public String getReservePageUrlPC() {
        return reservePageUrlPC;
    }

    public int getStockCount() {
        return stockCount;
    }
}
