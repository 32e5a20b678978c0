/*
 * Holds the played-courses reply as Gson maps it: each @SerializedName ties a field to its JSON
 * key, and the getters only read what was filled. A key missing from the body leaves its field
 * null.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The reply of /v1/courses/played.json: the played courses and their number.
 */
public class RecentCourses implements Serializable {

    /**
     * The count comes as text and is never parsed here; it is a separate value, so it need not
     * equal the size of courses.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("courses")
    private List<Course> courses;

    /** A played course. */
    public static class Course implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("club_name")
        private String clubName;

        public String getName() {
            return name;
        }

        public String getClubName() {
            return clubName;
        }
    }

    public String getTotal() {
        return total;
    }

    public List<Course> getCourses() {
        return courses;
    }
}
