/*
 * Builds a CourseInfo by hand with two tees and opens CourseDetail with it. The test picks the
 * second tee, taps download, and waits until the screen finishes with RESULT_OK. It then reads the
 * local GolfDatabase: the club stored under external id 1031, and the holes of tee 922 joined
 * through the tees table, expecting 18 holes whose first is a par 4 of 410 yards.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.ClubCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.model.CourseInfo;
import com.nordatra.golf.model.TeeInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older course screen downloads the chosen tee of a course into the local database. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theChosenTeeOfACourseIsDownloadedWithItsHoles() throws Exception {
        CourseInfo course = new CourseInfo();
        course.setYourGolfId("1031");
        course.setCourseName("Links Course");
        course.setClubName("Ocean View Golf Links");
        course.setAddress("7-1 Kaigan, Onna, Okinawa");
        for (String[] t : new String[][]{{"921", "Champion"}, {"922", "Regular"}}) {
            TeeInfo tee = new TeeInfo();
            tee.setId(t[0]);
            tee.setName(t[1]);
            course.getTees().add(tee);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetail.class);
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_course), course);
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_course_mode), 2);
        CourseDetail screen = Robolectric.buildActivity(CourseDetail.class, intent).setup().get();

        ListView tees = screen.findViewById(R.id.tees_choices);
        assertEquals(2, tees.getAdapter().getCount());
        // Index 1 is the second tee added above, id 922 ("Regular"), which is the id the query
        // below uses.
        tees.setItemChecked(1, true);
        screen.findViewById(R.id.download_course).performClick();
        // At most 200 passes of 25 ms, about 5 s of real time. Each idle runs main-thread
        // callbacks that are already due, such as the one finishing the screen.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        GolfDatabase db = GolfDatabase.getInstance(screen);
        // Only the club's existence is checked; the cursor is closed right after.
        ClubCursor club = db.getClubByExtId("1031");
        assertTrue(club.moveToFirst());
        club.close();
        // the Regular tee and its 18 holes are stored; its first hole is a par 4 of 410 yards
        android.database.Cursor holes = db.getReadableDatabase().rawQuery(
                "SELECT h.par, h.yard FROM holes h JOIN tees t ON h.tee_id = t._id WHERE t.tee_oob_id = ? ORDER BY h.hole_number",
                new String[]{"922"});
        assertEquals(18, holes.getCount());
        holes.moveToFirst();
        assertEquals(4, holes.getInt(0));
        assertEquals(410, holes.getInt(1));
        holes.close();
    }
}
