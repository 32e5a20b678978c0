/*
 * Holds the review-prompt state in two independent fields: shouldRemind is set from outside, and
 * status is chosen by one of the two setAs methods, with the later call winning.
 */
package com.nordatra.golf.domain;

/**
 * The app-review prompt: whether the server wants it shown, and the user's answer to send back.
 */
public class ReviewStatus {

    private boolean shouldRemind;
    /**
     * Null until setAsReviewd or setAsCanceled runs; renaming a constant changes the value the
     * server receives.
     */
    private Status status;

    /** The user's answer; its name is the form value sent to the server. */
    public enum Status {
        REVIEWED,
        CANCELED
    }

    public void setAsReviewd() {
        status = Status.REVIEWED;
    }

    public void setAsCanceled() {
        status = Status.CANCELED;
    }

    public boolean getShouldRemind() {
        return shouldRemind;
    }

    public void setShouldRemind(boolean shouldRemind) {
        this.shouldRemind = shouldRemind;
    }

    public Status getStatus() {
        return status;
    }
}
