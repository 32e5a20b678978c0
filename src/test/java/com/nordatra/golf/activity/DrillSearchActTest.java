/*
 * Drives the drill search screen against the test server: a signed-in user opens it with the
 * search-button extra set, taps the first tag in the tag panel, and the test then checks the drill
 * list. The checks wait for the panel to hide and the list to fill, lay the list out so its rows
 * exist, and expect the second row's end text to contain the tagged word.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A drill search by tag finds the server's drills. */
@RunWith(RobolectricTestRunner.class)
public class DrillSearchActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void aTagFindsTheServersDrills() throws Exception {
        TestSession.loginAsTaro();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrillSearchAct.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.para_drill_search_call_from_search_button), true);
        DrillSearchAct act = Robolectric.buildActivity(DrillSearchAct.class, intent).setup().get();
        View panel = act.findViewById(R.id.tagSearchPanel);
        ViewGroup tags = panel.findViewById(R.id.lstTag);
        await(() -> tags.getChildCount() > 0);
        TextView tag = (TextView) tags.getChildAt(0);
        // The "#" and surrounding spaces are dropped so the word can be matched inside row text;
        // for example "#putting " becomes "putting".
        String word = tag.getText().toString().replace("#", "").trim();

        tag.performClick();
        RecyclerView list = act.findViewById(R.id.rc_drill_list_main);
        // More than one item is required because adapter position 1 is read below.
        await(() -> panel.getVisibility() == View.GONE && list.getAdapter().getItemCount() > 1);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        TextView meta = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_drill_list_end);
        // The match ignores case, and the row's text becomes the failure message.
        assertTrue(meta.getText().toString(), meta.getText().toString().toLowerCase().contains(word.toLowerCase()));
    }
}
