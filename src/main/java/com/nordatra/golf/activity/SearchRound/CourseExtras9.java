/*
 * A Course that also records which nine-hole half, in or out, the user picked, plus an extras id
 * and a course id; the adapter reads the pick to highlight a half and hands the object back
 * through the button callbacks.
 */
package com.nordatra.golf.activity.SearchRound;

import com.nordatra.golf.domain.Course;

public class CourseExtras9 extends Course {
    /**
     * is = 1 =================> choose value "in"
     * is = 0 =================> choose value "out"
     * value = -1 =================> none  choose "in" or "out"
     */
    private int isHoleIn = -1;

    private String courseExtrasId;
    private long courseId;

    public CourseExtras9() {
    }

    public CourseExtras9(Course course) {
        super(course);
    }

    public int getIsHoleIn() {
        return isHoleIn;
    }

    /**
     * Writes the in/out flag; the adapter treats 1 as in, 0 as out and every other value like -1.
     */
    public void setIsHoleIn(int isHoleOut) {
        this.isHoleIn = isHoleOut;
    }

    public String getCourseExtrasId() {
        return courseExtrasId;
    }

    public void setCourseExtrasId(String courseExtrasId) {
        this.courseExtrasId = courseExtrasId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

}
