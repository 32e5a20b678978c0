/*
 * Plain holder for a round's summary values; the constructor takes a context and round id but only
 * creates an empty players list.
 */
package com.nordatra.golf.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RoundInfo {
    public CourseInfo courseInfo;
    public String clubName;
    public String teePosionName;
    public long playDate;
    public int startHole;
    public int weather;
    public int sumPar;
    public int sumDistance;

    List<String> players;
    
    public RoundInfo(Context context, long roundId) {
        players = new ArrayList<String>();
    }
}
