/*
 * Signs Taro in, swaps the 5W in his bag for the 7W on the club selection screen, names the bag
 * and saves it, then reads the bag back from the server's clubset endpoint. The club list is a
 * RecyclerView that binds only the rows near its visible window, so each row is scrolled to and
 * waited for before it is touched. The selection screen is built by hand from the intent the club
 * list starts for a result, and its result intent is passed back to the club list as that result.
 * The save must finish, which closes the activity, before the server is queried.
 */
package com.nordatra.golf.activity.club_set;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.club_set.adapter.ClubsetAdapter;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;
import com.nordatra.golf.activity.club_set.object.ItemRecyclerView;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.pref.AppPrefs;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A club of my bag changed on the club list, and the bag saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class ClubsetActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Before
    public void setUp() {
        // Every test starts signed in as Taro, which the club list needs in order to load his bag.
        TestSession.loginAsTaro();
    }

    /** The row's position of the club with this id in the club list. */
    private static int rowOf(ClubsetAdapter adapter, String clubId) {
        // Walks the adapter's backing list rather than the views, so clubs that are not bound yet
        // are still found.
        ArrayList<ItemRecyclerView> rows = adapter.getClubSetList();
        for (int i = 0; i < rows.size(); i++) {
            // Only ItemClubOb rows carry a club id, so category rows are skipped by the instanceof
            // check.
            if (rows.get(i) instanceof ItemClubOb && clubId.equals(((ItemClubOb) rows.get(i)).getClubId())) return i;
        }
        // A missing club fails the test with its id instead of returning a position that does not
        // exist.
        throw new AssertionError("no club " + clubId);
    }

    /** The row at this position, scrolled into the list's small window. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A row's view holder exists only while the row is laid out, so the list is scrolled to it
        // first and then polled until the holder is bound.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aClubChosenAndTheBagSaved() throws Exception {
        ClubsetActivity act = Robolectric.buildActivity(ClubsetActivity.class).setup().get();
        TextView total = act.findViewById(R.id.clubset_number);
        // The bag's total is filled in only once the clubs have loaded, so an empty text means the
        // list is not ready yet.
        waitFor(() -> total.getText().length() > 0);

        // open the fairway woods, tap the 5W row, then 7W on the selection screen
        RecyclerView list = act.findViewById(R.id.rc_clubset);
        ClubsetAdapter adapter = (ClubsetAdapter) list.getAdapter();
        row(list, 1).findViewById(R.id.layout_club_cate_setting).performClick();
        row(list, rowOf(adapter, "5w")).findViewById(R.id.layout_club_selection).performClick();
        // Takes the intent the club list started for a result, which is later paired with the
        // selection's answer.
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();

        ClubSelectionActivity selection = Robolectric.buildActivity(ClubSelectionActivity.class, pick.intent).setup().get();
        RecyclerView clubs = selection.findViewById(R.id.rc_club_select);
        // Each candidate is scrolled into view before its name is read; the loop stops at the
        // first row named 7W.
        for (int i = 0; i < clubs.getAdapter().getItemCount(); i++) {
            View club = row(clubs, i);
            if ("7W".equals(((TextView) club.findViewById(R.id.tv_club_name)).getText().toString())) {
                club.findViewById(R.id.layout_club_item).performClick();
                break;
            }
        }
        // Finishing the selection screen is what fixes its result intent, which is then handed to
        // the club list as an OK result for the same request.
        selection.finish();
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selection).getResultIntent());

        ((EditText) act.findViewById(R.id.etClubset)).setText("Taro's bag");
        act.findViewById(R.id.btnSave).performClick();
        // Saving closes the screen, so isFinishing turning true marks the end of the save.
        waitFor(act::isFinishing);

        // The server's clubset endpoint is keyed by the user id kept in the stored profile.
        User me = AppPrefs.Companion.getInstance(act).get("user_profile", User.class);
        try (InputStream in = new URL(Constant.GOLF_NETWORK_PLUS_URL + "get/clubset/data?userId=" + me.getId()).openStream()) {
            JSONObject bag = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("Taro's bag", bag.getString("clubset_name"));
            // The second entry of the fairway wood array must now hold the id 7w, lower case,
            // although the screen shows the name 7W.
            assertEquals("7w", bag.getJSONObject("fairwaywood_obj").getJSONArray("club_info_ary").getJSONObject(1).getString("club_id"));
        }
    }
}
