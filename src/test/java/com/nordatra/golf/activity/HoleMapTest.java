/*
 * Seeds the database directly with one hole, one score for player 3 in round 7, and three shot
 * rows. It then opens the hole map on those ids and counts the overlays on its map view. The
 * insert helper turns alternating column and value arguments into a row. The shot rows give two
 * placed shots and a putt at 0,0. The checks expect one marker per placed shot, one line between
 * them, and a hole point at the hole's own coordinates in microdegrees.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.view.ShotLineOverlay;
import com.nordatra.golf.view.ShotMarkerOverlay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older hole map shows a hole's shots (markers joined by lines) centred on the green. */
@RunWith(RobolectricTestRunner.class)
public class HoleMapTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Arguments alternate column name and value, and each value goes in as its String.valueOf
     * text. An odd count throws ArrayIndexOutOfBoundsException on the last value. The return is
     * the new row id, or -1 if the insert fails.
     */
    private static long insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return db.insert(table, null, values);
    }

    @Test
    public void aHolesShotsAreDrawnAndTheMapCentresOnTheGreen() {
        Context app = RuntimeEnvironment.getApplication();
        // A file named packageName + "_preferences" is the one PreferenceManager uses for default
        // preferences, so the screen sees this flag set to true when it reads them.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.preference_map_warn_flg), true).commit();
        SQLiteDatabase db = GolfDatabase.getInstance(app).getWritableDatabase();
        // The returned row id of the hole becomes the score's hole_id, and the score's id becomes
        // each shot's score_id, which ties the three rows together.
        long hole = insert(db, "holes", "tee_id", 1, "hole_number", 1, "par", 4, "latitude", 35.5, "longitude", 139.5);
        long score = insert(db, "scores", "round_id", 7, "hole_id", hole, "player_id", 3, "hole_score", 3);
        insert(db, "score_details", "score_id", score, "shot_number", 1, "club", "1W", "latitude", 35.498, "longitude", 139.498);
        insert(db, "score_details", "score_id", score, "shot_number", 2, "club", "7I", "latitude", 35.4995, "longitude", 139.4995);
        // The putt at latitude and longitude 0 is the shot the assertions expect to get neither a
        // marker nor a line.
        insert(db, "score_details", "score_id", score, "shot_number", 3, "club", "PT", "latitude", 0, "longitude", 0);

        // These ids must match the seeded round_id 7, player_id 3 and hole row for the screen to
        // find the shots.
        Intent intent = new Intent(app, HoleMap.class).putExtra("playing_player_id", 3L)
                .putExtra("playing_round_id", 7L).putExtra("playing_hole_id", hole);
        HoleMap map = Robolectric.buildActivity(HoleMap.class, intent).setup().get();

        MapView view = map.findViewById(R.id.mapview);
        // Only the two shot overlay types are counted, so any other overlay on the map leaves the
        // counts unchanged.
        int lines = 0, markers = 0;
        for (Overlay overlay : view.getOverlays()) {
            if (overlay instanceof ShotLineOverlay) lines++;
            if (overlay instanceof ShotMarkerOverlay) markers++;
        }
        // the putt has no place: two placed shots, one line between them
        assertEquals(1, lines);
        assertEquals(2, markers);
        // The hole point is in microdegrees: 35.5 × 1,000,000 = 35500000 and 139.5 × 1,000,000 =
        // 139500000. It comes from the hole row, not from either shot.
        assertEquals(35500000, map.holePoint.getLatitudeE6());
        assertEquals(139500000, map.holePoint.getLongitudeE6());
    }
}
