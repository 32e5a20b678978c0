/*
 * Holds a list of ObjItemThumbMovie items for play history, along with a String count and a
 * Constant.ErrorServer value that records a server error state.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.Constant;

import java.util.ArrayList;

public class ObjThumbMoviePlayHistory  {
    private String count;
    /**
     * Kept next to the list so a caller can read the error from the same object that would have
     * held the results.
     */
    private Constant.ErrorServer errorServer;
    private ArrayList<ObjItemThumbMovie> list;

    public Constant.ErrorServer getErrorServer() {
        return errorServer;
    }

    public void setErrorServer(Constant.ErrorServer errorServer) {
        this.errorServer = errorServer;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<ObjItemThumbMovie> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(ArrayList<ObjItemThumbMovie> list) {
        this.list = list;
    }

    /**
     * Throws NullPointerException if setList was never called.
     */
    private int getCountList() {
        return list.size();
    }
}
