/*
 * Robolectric test of the club picker. It seeds the shared club list in NaviUtils with two
 * unchosen clubs and opens ChooseClubActivity naming the second club as the current choice. It
 * then taps that club's row and reads the result intent, checking that the same club comes back
 * marked as chosen.
 */
package com.nordatra.golf.activity.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.utils.NaviUtils;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The club list the navi's recommendation opens: the club tapped is handed back as the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ChooseClubActivityTest {
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theClubAlreadyChosenStaysChosenWhenTapped() {
        // The list lives on the NaviUtils singleton and must be set before the activity is built,
        // so the screen lists these two clubs.
        NaviUtils.INSTANCE.setListClub(Arrays.asList(
                new ClubItem("1", R.drawable.ic_club_1w, "1W", 230, false),
                new ClubItem("7", R.drawable.ic_club_5i, "7I", 150, false)));
        // id_choose_club names the id of the item at position 1, so the row tapped below is the
        // club already chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseClubActivity.class)
                .putExtra("id_popup_recommend", 3).putExtra("id_choose_club", "7");
        ChooseClubActivity screen = Robolectric.buildActivity(ChooseClubActivity.class, intent).setup().get();
        // Idling lets the RecyclerView lay out; until then findViewHolderForAdapterPosition
        // returns null for unbound rows.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rvChooseClub);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The club handed back as the club_item parcelable must keep its id and have its chosen
        // flag set.
        ClubItem picked = shadowOf(screen).getResultIntent().getParcelableExtra("club_item");
        assertEquals("7", picked.getId());
        assertTrue(picked.isChoose());
    }
}
