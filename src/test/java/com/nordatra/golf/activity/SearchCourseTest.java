/*
 * Runs the course search and the screens after it against the test server. openSearch builds
 * SearchCourse with the extras GolfTop sends, and searchAndPick types a keyword, waits for results
 * and taps the first. Each test then builds the next screen from the intent the previous one
 * started. The first test follows a club through GolfDetailsAct and GolfSearchTeaAct and checks
 * every extra handed to player selection. The second shows that a search opened for a live returns
 * its club as a result, and the third shows the details screen for a club without a phone number.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new round's course, date and tee, from the course search GolfTop opens to player selection. */
@RunWith(RobolectricTestRunner.class)
public class SearchCourseTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /** The search as GolfTop opens it for a new round (REQUEST_CODE_TO_PLAY_GOLF). */
    private static SearchCourse openSearch(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCourse.class);
        intent.putExtra("KEY_FROM_SCORE_AGENCY", false);
        intent.putExtra("KEY_IS_WEB_CHARGE_USER", 1);
        // A test's extras are added last, so they can add to the two defaults or replace them.
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(SearchCourse.class, intent).setup().get();
    }

    private static ClubObj searchAndPick(SearchCourse search, String keyword) throws Exception {
        ListView results = search.findViewById(R.id.yourgolf_courses_search_new);
        ((EditText) search.findViewById(R.id.yourgolf_keyword)).setText(keyword);
        search.findViewById(R.id.yourgolf_search).performClick();
        // Results arrive from the server asynchronously, so the wait polls until the adapter has a
        // row; tapping before then would hit an empty list.
        waitFor(() -> results.getAdapter().getCount() > 0);
        // A null view is enough here: performItemClick calls the list's item click listener with
        // position 0 and id 0.
        results.performItemClick(null, 0, 0);
        // The club is read from the same adapter position that was tapped, so callers get the club
        // the screen acted on.
        return (ClubObj) results.getAdapter().getItem(0);
    }

    @Test
    public void aClubFoundByNameLeadsWithItsDateAndTeeToPlayerSelection() throws Exception {
        SearchCourse search = openSearch(null);
        ListView results = search.findViewById(R.id.yourgolf_courses_search_new);
        // a blank keyword asks nothing
        ((EditText) search.findViewById(R.id.yourgolf_keyword)).setText("  ");
        search.findViewById(R.id.yourgolf_search).performClick();
        // Idling runs whatever the click posted, so an empty adapter afterwards means no results
        // came, not that they are still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.getAdapter().getCount());

        assertEquals("Sakura Hills Golf Club", searchAndPick(search, "sakura").getClubName());
        Intent toDetails = shadowOf(search).getNextStartedActivity();
        GolfDetailsAct details = Robolectric.buildActivity(GolfDetailsAct.class, toDetails).setup().get();
        assertEquals("Sakura Hills Golf Club", ((TextView) details.findViewById(R.id.clupname)).getText().toString());
        details.findViewById(R.id.top_edit).performClick();

        Intent toTee = shadowOf(details).getNextStartedActivity();
        GolfSearchTeaAct tee = Robolectric.buildActivity(GolfSearchTeaAct.class, toTee).setup().get();
        // the club's one course is chosen; its tees load in the background
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Sakura Course", ((TextView) tee.findViewById(R.id.tv_course)).getText().toString());
        tee.findViewById(R.id.dateItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only sets the picker's fields; the positive button hands the date to the
        // screen, and the idle after it lets that callback finish before the tee row is tapped.
        date.updateDate(2025, Calendar.MAY, 18);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tee.findViewById(R.id.teaItem).performClick();
        Dialog tees = ShadowDialog.getLatestDialog();
        ListView teeList = findList(tees);
        // The course offers three tees; the row at position 1 is the one later shown on the tee
        // row and sent on as tee_search.
        assertEquals(3, teeList.getAdapter().getCount());
        teeList.performItemClick(null, 1, 1);
        assertEquals("Regular", ((TextView) tee.findViewById(R.id.tv_tea)).getText().toString());
        tee.findViewById(R.id.top_edit).performClick();

        Intent toPlayers = shadowOf(tee).getNextStartedActivity();
        assertEquals(SelectPlayers_EditAct_St2.class.getName(), toPlayers.getComponent().getClassName());
        assertEquals("Sakura Hills Golf Club", ((ClubObj) toPlayers.getSerializableExtra("club_search")).getClubName());
        Course course = (Course) toPlayers.getSerializableExtra("course_search");
        assertEquals("1011", course.getYourGolfId());
        // Index 1 matches the position of the picked tee row, so its hole list agrees with the
        // hole_count extra of 18.
        assertEquals(18, course.getTees().get(1).getHoles().size());
        assertEquals("902", toPlayers.getStringExtra("tee_search"));
        assertEquals(18L, toPlayers.getLongExtra("hole_count", 0));
        Calendar played = Calendar.getInstance();
        // The date travels as epoch milliseconds and is turned back into a Calendar in the default
        // time zone, so that year, month and day can be compared.
        played.setTimeInMillis(toPlayers.getLongExtra("date_play_search", 0));
        assertEquals(2025, played.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, played.get(Calendar.MONTH));
        assertEquals(18, played.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void aClubTakenForALiveGoesBackToTheLiveUnderTheClubKey() throws Exception {
        // The live marker is an extra whose value equals its key; SearchCourse must pass it on to
        // the details screen, which the next assertion checks.
        Intent live = new Intent().putExtra("request_golf_from_live", "request_golf_from_live");
        SearchCourse search = openSearch(live);
        searchAndPick(search, "Ibaraki");
        Intent toDetails = shadowOf(search).getNextStartedActivity();
        assertEquals("request_golf_from_live", toDetails.getStringExtra("request_golf_from_live"));
        GolfDetailsAct details = Robolectric.buildActivity(GolfDetailsAct.class, toDetails).setup().get();
        details.findViewById(R.id.top_edit).performClick();
        // In the live flow, OK ends the details screen with a result instead of opening the tee
        // screen.
        assertTrue(details.isFinishing());

        // Robolectric does not pass results between activities built separately, so the details
        // screen's result intent is handed to the search by hand, as the system would on return.
        shadowOf(search).receiveResult(toDetails, android.app.Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertTrue(search.isFinishing());
        // The key is read from the same string resource the app uses, so the test does not repeat
        // its text.
        ClubObj club = (ClubObj) shadowOf(search).getResultIntent()
                .getSerializableExtra(search.getString(R.string.intent_club));
        assertEquals("Lakeside Country Club", club.getClubName());
    }

    @Test
    public void aClubWithoutAPhoneNumberShowsItsDetailsWithoutTheCallRow() throws Exception {
        SearchCourse search = openSearch(null);
        ClubObj club = searchAndPick(search, "sakura");
        // The returned club is the adapter's object; clearing its phone number and putting it
        // under the club key makes the details screen read a club with no number.
        club.setPhoneNumber(null);
        Intent toDetails = shadowOf(search).getNextStartedActivity().putExtra(search.getString(R.string.intent_club), club);
        GolfDetailsAct details = Robolectric.buildActivity(GolfDetailsAct.class, toDetails).setup().get();
        assertEquals("Sakura Hills Golf Club", ((TextView) details.findViewById(R.id.clupname)).getText().toString());
        // The call row is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(android.view.View.INVISIBLE, details.findViewById(R.id.call).getVisibility());
    }

    private static ListView findList(Dialog dialog) {
        return findList(dialog.getWindow().getDecorView());
    }

    private static ListView findList(android.view.View view) {
        // The search is depth first and the first ListView found wins; it returns null when the
        // tree has none, which would fail the caller's next call with a NullPointerException.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
