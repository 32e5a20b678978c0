/*
 * Club name, phone, location and courses; the course list starts empty, not null.
 */
package com.nordatra.golf.models;

import java.util.ArrayList;
import java.util.List;

/**
 * manage club info
 */
public class ClubInfo {
  public String name;
  public String phone;
  public String location;
  public List<CourseInfo> course = new ArrayList<>();
}
