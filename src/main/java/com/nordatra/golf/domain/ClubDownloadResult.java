/*
 * Pairs a downloaded ClubObj with a Constant.ErrorServer status. Both are set separately and start
 * as null, so either one may be absent.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;

/**
 * Result of Download Club
 */
public class ClubDownloadResult {

    private ClubObj club;
    private Constant.ErrorServer errorStatus;

    public ClubObj getClub() {
        return club;
    }

    public void setClub(ClubObj club) {
        this.club = club;
    }

    public Constant.ErrorServer getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(Constant.ErrorServer errorStatus) {
        this.errorStatus = errorStatus;
    }
}
