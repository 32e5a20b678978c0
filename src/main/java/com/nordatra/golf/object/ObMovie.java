/*
 * Holds a list of HoleSCore entries together with a count kept as a String. The size and index
 * accessors read the list directly, so setList must have been called first.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

public class ObMovie {
    private String count;
    private ArrayList<HoleSCore> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<HoleSCore> getList() {
        return list;
    }

    public void setList(ArrayList<HoleSCore> list) {
        this.list = list;
    }

    /**
     * Delegates to ArrayList.get, so an index outside 0 to getSize()-1 throws
     * IndexOutOfBoundsException.
     */
    public HoleSCore getListDrillDisplayDetailAtIndex(int position) {
        return list.get(position);
    }

    public int getSize() {
        return list.size();
    }
}
