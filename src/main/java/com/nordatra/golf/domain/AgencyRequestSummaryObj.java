/*
 * Holds the counts and the flag exactly as set, with no check between them. Nothing keeps
 * requestedNumber or canceledNumber within max, and no remaining count is worked out here, so
 * callers derive it from the getters. Unset counts read 0 and the flag reads false.
 */
package com.nordatra.golf.domain;

/**
 * The user's score-entry agency allowance: how many requests may be made, were made and were
 * canceled, and whether the campaign was already used.
 */
public class AgencyRequestSummaryObj {

    private int max;
    private int requestedNumber;
    private int canceledNumber;
    private boolean campaignUserExperience;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getRequestedNumber() {
        return requestedNumber;
    }

    public void setRequestedNumber(int requestedNumber) {
        this.requestedNumber = requestedNumber;
    }

    public int getCanceledNumber() {
        return canceledNumber;
    }

    public void setCanceledNumber(int canceledNumber) {
        this.canceledNumber = canceledNumber;
    }

    public boolean getCampaignUserExperience() {
        return campaignUserExperience;
    }

    public void setCampaignUserExperience(boolean campaignUserExperience) {
        this.campaignUserExperience = campaignUserExperience;
    }
}
