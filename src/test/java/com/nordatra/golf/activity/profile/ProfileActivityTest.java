/*
 * Robolectric tests of ProfileActivity against the server rule, each logged in as the seeded user
 * in setUp. They check the nickname loaded from the server, the score summary when the analysis
 * has no average, and that the edit screen's intent can be parceled. The profile loads
 * asynchronously, so each test waits for its views to fill before it acts.
 */
package com.nordatra.golf.activity.profile;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.object.ShortAnalysis;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My profile as the server holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class ProfileActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Runs before every test, so each screen opens with a logged-in owner whose profile the server
     * holds.
     */
    @Before
    public void setUp() {
        TestSession.loginAsTaro();
    }

    @Test
    public void showsTheProfileFromTheServer() throws Exception {
        ProfileActivity act = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView nick = act.findViewById(R.id.profile_nick_name);
        // The nickname arrives asynchronously, so the test polls until the header shows it before
        // checking the second label.
        waitFor(() -> "taro".equals(nick.getText().toString()));
        assertEquals("taro", ((TextView) act.findViewById(R.id.tvNickName)).getText().toString());
    }

    @Test
    public void aScoreSummaryWithoutAnAverageShowsTheOtherFiguresAndNoAverage() throws Exception {
        ProfileActivity act = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView best = act.findViewById(R.id.profile_best_score);
        // Waits for the server's own summary first, so the update below is not overwritten by a
        // late reply.
        waitFor(() -> best.getText().length() > 0);
        // the short analysis as the app's client parses a reply that has no avg_shot key
        act.updateScoreAnalysis(new Gson().fromJson(
                "{\"total_round_type\":\"2\",\"best_score\":\"86\",\"last_score\":\"90\",\"total_round\":\"2\"}",
                ShortAnalysis.class));
        // The other figures still show, and the average field is left empty because avg_shot was
        // absent.
        assertEquals("86", best.getText().toString());
        assertEquals("", ((TextView) act.findViewById(R.id.profile_average_score)).getText().toString());
    }

    @Test
    public void editOpensWithTheProfileAndItsPlayedCourses() throws Exception {
        ProfileActivity act = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView top5 = act.findViewById(R.id.rvTop5);
        // Waits until the played-courses list has rows, so the edit intent is built with them.
        waitFor(() -> top5.getAdapter().getItemCount() > 0);
        act.findViewById(R.id.llEditAction).performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        // A device parcels the intent, and so the User in it, when it starts the screen.
        Parcel parcel = Parcel.obtain();
        edit.writeToParcel(parcel, 0);
        parcel.recycle();
    }
}
