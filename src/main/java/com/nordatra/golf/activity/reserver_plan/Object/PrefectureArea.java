/*
 * Holds the paging state of a search in three fields that start at an empty code and page 1 of 1,
 * the same values that reset restores.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

/**
 * The area being searched in the easy reservation search: its area code, the page asked for
 * (1-based) and the number of pages the last answer reported.
 */
public class PrefectureArea {
    private String areaCode = "";
    private int page = 1;
    private int pageCount = 1;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getPage() {
        return page;
    }

    /**
     * The value is kept as given, with no check against pageCount.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Replaced with each new answer; reset sets it back to 1.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** Back to no area, first page. */
    public void reset() {
        areaCode = "";
        page = 1;
        pageCount = 1;
    }
}
