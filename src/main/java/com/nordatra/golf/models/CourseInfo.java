package com.nordatra.golf.models;

/**
 * manage course info
 */
public class CourseInfo {
  public String name;
  /**
   * Number of holes this course has.
   */
  public int totalHole;
}
