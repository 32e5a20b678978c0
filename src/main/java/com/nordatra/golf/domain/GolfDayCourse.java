/*
 * Immutable holder of three ids, set once in the constructor and read through getters; with no
 * setters, a changed hole needs a new object.
 */
package com.nordatra.golf.domain;

/**
 * A golf day campaign hole: the club, course and hole number of the campaign.
 */
public class GolfDayCourse {

    private int golfDayClubId;
    private int golfDayCourseId;
    private int golfDayHole;

    /**
     * Arguments go in club, course, hole order; all are ints, so a swapped call still compiles.
     */
    public GolfDayCourse(int golfDayClubId, int golfDayCourseId, int golfDayHole) {
        this.golfDayClubId = golfDayClubId;
        this.golfDayCourseId = golfDayCourseId;
        this.golfDayHole = golfDayHole;
    }

    public int getGolfDayClubId() {
        return golfDayClubId;
    }

    public int getGolfDayCourseId() {
        return golfDayCourseId;
    }

    public int getGolfDayHole() {
        return golfDayHole;
    }
}
