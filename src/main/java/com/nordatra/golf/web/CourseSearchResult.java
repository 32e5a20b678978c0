/*
 * Holds one search page as plain fields, with no checks between them.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a course search: the courses (OOB search) or clubs (YourGolf search) found, the page
 * the server returned and how many hits there are in all.
 */
public class CourseSearchResult {
    /**
     * Both lists start empty, so a result whose parse failed still gives an empty, non-null list,
     * unless a setter was passed null.
     */
    private List<Course> courses = new ArrayList<Course>();
    private List<ClubObj> clubs = new ArrayList<ClubObj>();
    /**
     * The page counters stay 0 until a parse sets them. A parse always sets total pages to at
     * least its default of 1, so 0 total pages means no page was read.
     */
    private int currentPage;
    private int total;
    private int totalPages;

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<ClubObj> getClubs() {
        return clubs;
    }

    public void setClubs(List<ClubObj> clubs) {
        this.clubs = clubs;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
