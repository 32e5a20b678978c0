/*
 * Walks the app's launch path screen by screen, building each activity from the intent the
 * previous one started, and gathers every fault ScreenCheck reports into one list instead of
 * stopping at the first. next waits until a screen has started another and returns that intent.
 * open asserts that the intent names the expected class, then builds the screen, lets it settle
 * and checks it. The final assertion joins every collected fault, so one run reports all failing
 * screens at once.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.R;
import com.nordatra.golf.ScreenCheck;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start, by touch, on a phone of 360 by 740 dp: SplashAct, the walkthrough (Next to
 * the last page, then Start), GolfTop with its terms dialog, each tab of its pager (the reserve tab's guide
 * tapped through) and each item of its bottom navigation, and the settings its header button opens. On every screen each control and text
 * must have a size, lie on the screen and, for a control, be reached by a touch (ScreenCheck).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Each fault is prefixed with its screen's label, e.g. "tab 2: ...", so the failure message
     * tells where it came from.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyScreenFromTheStartShowsItsControlsWhereATouchReachesThem() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashAct.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Activity walkthrough = open(next(splash), WalkthroughAct.class);
        View btnNext = walkthrough.findViewById(R.id.walkthrough_btnNext);
        // Next stays shown until the last page, so each page is checked before its tap; the loop
        // exits without checking the last page, which is why it is checked once more after it.
        while (btnNext.isShown()) {
            check(walkthrough, "walkthrough");
            ScreenCheck.tap(btnNext);
            TestSession.step();
        }
        check(walkthrough, "walkthrough's last page");
        ScreenCheck.tap(walkthrough.findViewById(R.id.walkthrough_btnStart));

        GolfTop top = (GolfTop) open(next(walkthrough), GolfTop.class);
        // The terms dialog is expected to be open as soon as GolfTop starts; getLatestDialog
        // reaches it without a handle from the activity.
        Dialog terms = ShadowDialog.getLatestDialog();
        check(terms.getWindow().getDecorView(), "terms dialog");
        ScreenCheck.tap(terms.findViewById(R.id.btnAccept));

        TabLayout tabs = top.findViewById(R.id.tabLayout);
        // The tab strip is the TabLayout's first child, and its children are the tab views, so
        // each tab is tapped the way a user would tap it rather than selected through the API.
        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        View guide = top.findViewById(R.id.reserve_tab_guideline);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Scrolling to the tab's left edge first puts a tab beyond the visible width on screen
            // before it is tapped.
            tabs.scrollTo(tabStrip.getChildAt(i).getLeft(), 0);
            ScreenCheck.tap(tabStrip.getChildAt(i));
            // The copy is needed because the lambda can only capture an effectively final
            // variable.
            int tab = i;
            await(() -> tabs.getSelectedTabPosition() == tab);
            TestSession.step();
            // The guide is tapped at most three times, so a guide that never hides cannot hang the
            // loop; the check then sees the tab's own content.
            for (int taps = 0; guide.isShown() && taps < 3; taps++) ScreenCheck.tap(guide);
            check(top, "tab " + i);
        }

        BottomNavigationView navigation = top.findViewById(R.id.bottomNavigationView);
        // The item views are the children of the navigation's first child.
        ViewGroup items = (ViewGroup) navigation.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            ScreenCheck.tap(items.getChildAt(i));
            TestSession.step();
            // An item that started another activity has left GolfTop, so that screen is not
            // checked here; getNextStartedActivity also takes that intent off the queue, so it is
            // not mistaken for the next item's.
            if (shadowOf(top).getNextStartedActivity() == null) check(top, "bottom item " + i);
        }

        ScreenCheck.tap(top.findViewById(R.id.setting_btn));
        open(next(top), GolfSettings.class);

        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private Intent next(Activity activity) throws Exception {
        // The one-element array lets the lambda store the intent it polled, because
        // getNextStartedActivity removes it from the queue and a second call would return null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private Activity open(Intent intent, Class<? extends Activity> expected) throws Exception {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        TestSession.step();
        check(activity, expected.getSimpleName());
        return activity;
    }

    private void check(Activity activity, String screen) {
        check(activity.getWindow().getDecorView(), screen);
    }

    private void check(View root, String screen) {
        for (String fault : ScreenCheck.faults(root)) faults.add(screen + ": " + fault);
    }
}
