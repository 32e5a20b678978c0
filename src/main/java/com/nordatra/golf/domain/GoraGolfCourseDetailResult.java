/*
 * Holds a success flag and a reservation-calendar URL. The flag starts false and the URL starts
 * null, and setting one never changes the other.
 */
package com.nordatra.golf.domain;

public class GoraGolfCourseDetailResult{
    private boolean success;
    private String reserveCalUrl;

    public String getReserveCalUrl() {
        return reserveCalUrl;
    }

    public void setReserveCalUrl(String reserveCalUrl) {
        this.reserveCalUrl = reserveCalUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
