/*
 * Serializable, so a club's golfDayClubs list can travel with a ClubObj; it holds only the club
 * name, which is null until set.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;

/**
 * A club taking part in the golf day campaign.
 */
public class GolfDayClub implements Serializable {

    private String clubName;

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }
}
