/*
 * Details of one hole: number, par, distance, handicap, unit and id.
 */
package com.nordatra.golf.models;

import com.nordatra.golf.domain.GolfDayCourse;

import java.util.HashMap;

/**
 * manage hole info
 */
public class HoleInfo {
  public int holeNumber;
  public boolean isYardMeasure = true; // default is yds
  public int par;
  public int distance;
  public String hcp;
  public boolean hasGuildMap = false;
  public long holeId;

  /**
   * Stores holeIdx as the hole number and looks up its decimal string in the map, so 7 looks up
   * "7". A null map gives false.
   */
  public boolean setHoleMap(HashMap<String, GolfDayCourse> maps, int holeIdx) {
    holeNumber = holeIdx;
    hasGuildMap = (maps != null && maps.containsKey(holeIdx + ""));

    return hasGuildMap;
  }
}
