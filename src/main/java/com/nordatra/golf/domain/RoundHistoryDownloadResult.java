/*
 * Accumulates paged history results: each downloaded page is merged into one running result with
 * addListIntoList, and hasMoreResult then tells whether to request another page.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the play history list (RoundHistoryApi): its rounds, the page number and the
 * number of pages ("total"), or the error of the request.
 */
public class RoundHistoryDownloadResult implements Serializable {

    private ArrayList<HistoryObj> histories = new ArrayList<HistoryObj>();
    private int page;
    private int total;
    private Constant.ErrorServer errorStatus;

    /** Appends another page's rounds and takes over its page position. */
    public void addListIntoList(RoundHistoryDownloadResult other) {
        // Null check because setHistories may have stored null on the other page.
        if (other.histories != null) {
            histories.addAll(other.histories);
        }
        // Overwritten, not summed: merging page 2 of 3 leaves page 2, total 3, so hasMoreResult is
        // true; after page 3 it is false. errorStatus is not copied.
        page = other.page;
        total = other.total;
    }

    /** More pages follow this one. */
    public boolean hasMoreResult() {
        // With nothing set both fields are 0 and this returns false.
        return page < total;
    }

    public ArrayList<HistoryObj> getHistories() {
        return histories;
    }

    public void setHistories(ArrayList<HistoryObj> histories) {
        this.histories = histories;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Constant.ErrorServer getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(Constant.ErrorServer errorStatus) {
        this.errorStatus = errorStatus;
    }
}
