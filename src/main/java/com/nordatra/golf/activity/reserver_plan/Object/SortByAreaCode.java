/*
 * Orders ItemSearchEasyOb items ascending by their getValue strings parsed as integers, so a
 * non-numeric value makes compare throw NumberFormatException.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import java.util.Comparator;

public class SortByAreaCode implements Comparator<ItemSearchEasyOb> {

    @Override
    public int compare(ItemSearchEasyOb itemSearchEasyOb, ItemSearchEasyOb t1) {

        return Integer.parseInt(itemSearchEasyOb.getValue()) - Integer.parseInt(t1.getValue()) ;
    }
}
