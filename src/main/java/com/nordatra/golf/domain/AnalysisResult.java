/*
 * Collects analysis details under one title; the detail list starts empty, and addDetail appends
 * in call order and keeps duplicates.
 */
package com.nordatra.golf.domain;

import java.util.ArrayList;

/**
 * A titled group of analysis values.
 */
public class AnalysisResult {

    private String title;
    private ArrayList<AnalysisDetail> details = new ArrayList<AnalysisDetail>();

    public void addDetail(AnalysisDetail detail) {
        details.add(detail);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
