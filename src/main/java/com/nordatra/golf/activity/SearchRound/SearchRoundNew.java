package com.nordatra.golf.activity.SearchRound;

import com.nordatra.golf.activity.GolfSearchTeaAct;

/**
 * Round set-up for a club (course, tee, date, weather, start hole, then the players), opened from
 * the score input menus, the round detail and a live: it takes the extras of GolfSearchTeaAct
 * (the club under R.string.intent_club, the live markers) and works as that screen does.
 */
public class SearchRoundNew extends GolfSearchTeaAct {
}
