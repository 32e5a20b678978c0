/*
 * Stores a title and a value as plain text, each exactly as passed to its setter.
 */
package com.nordatra.golf.domain;

/**
 * One titled value of an analysis group.
 */
public class AnalysisDetail {

    private String title;
    private String value;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
