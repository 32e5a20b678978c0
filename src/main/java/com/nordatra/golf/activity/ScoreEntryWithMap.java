package com.nordatra.golf.activity;

import com.nordatra.golf.activity.score_input.ScoreInputAct;

/**
 * The score entry screen with the hole map, under the name the older screens (SelectPlayers,
 * GamePointEntry, the older score card) open it by: it takes the same extras ("playing_course_id",
 * "playing_tee_id", "playing_round_id", "playing_hole_id", "player_ids") and results
 * ("playing_hole_id", "SingleFlg") as ScoreInputAct and works as that screen does.
 */
public class ScoreEntryWithMap extends ScoreInputAct {
}
