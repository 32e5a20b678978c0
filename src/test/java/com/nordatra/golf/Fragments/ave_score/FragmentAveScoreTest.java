/*
 * Drives GolfTop's average-score tab with location permission granted and a GPS fix placed near
 * the seeded clubs. It checks the nearby list and its order, and that a club opens the server's
 * club page with the seeded average. It then checks that the search tab first shows the club just
 * viewed and afterwards the result of a name search. Every list is read through `names`, which
 * lays the RecyclerView out before reading its rows. The marker-icon factory must be installed
 * before GolfTop is built, because the nearby results are also put on a map.
 */
package com.nordatra.golf.Fragments.ave_score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The average-score tab of GolfTop lists the server's clubs near the device, and by name;
 * a club opens its page with its average score. */
@RunWith(RobolectricTestRunner.class)
public class FragmentAveScoreTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theNearbyTabListsTheClubsNearTheDeviceAndASearchByNameNarrowsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Must run before GolfTop is built, because the nearby results create map markers.
        noMapMarkerIcons();
        TestSession.loginAsTaro();
        // Both location permissions are granted, GPS is on and network is off, so the only last
        // known fix the tab can read is the GPS one set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.50);   // Ichihara, Chiba: by Sakura Hills (stubs/server/data/clubs.json)
        here.setLongitude(140.12);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity top = Robolectric.buildActivity(GolfTop.class, new Intent(context, GolfTop.class)).setup().get();
        ViewPager pager = top.findViewById(R.id.viewpager);
        // The pager's adapter is set after `setup` returns. The tab is selected by its position in
        // `TAB_INDEX`, not by a fixed index.
        TestSession.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(Constant.TAB_INDEX.indexOf(Constant.AVE_SCORE_TAB));
        TestSession.waitFor(() -> top.findViewById(R.id.btnNearBy) != null);

        top.findViewById(R.id.btnNearBy).performClick();
        RecyclerView nearBy = top.findViewById(R.id.recyclerViewNearBy);
        // within the server's 200 km, nearest first; Ocean View (Okinawa) is out of reach
        TestSession.waitFor(() -> names(nearBy).size() >= 3);
        assertEquals(List.of("Sakura Hills Golf Club", "Lakeside Country Club", "Fuji Valley Golf Resort"), names(nearBy));
        // The first row shows the club's address in the `history_course_downloaded_date` view.
        assertEquals("1-2-3 Sakuradai, Ichihara, Chiba, JP",
                ((TextView) nearBy.getChildAt(0).findViewById(R.id.history_course_downloaded_date)).getText().toString());
        // a club opens its page with its average score: taro's one round at Sakura Hills (seed.json) is 90
        nearBy.getChildAt(0).performClick();
        // The click starts an activity whose data is the club page URL: club 101 with the
        // `clubs_header=1` query.
        String page = shadowOf(top).getNextStartedActivity().getDataString();
        assertEquals(Constant.SERVER_URL + "/clubs/101?clubs_header=1", page);
        // The page is read whole with the "\\A" delimiter and must state the seeded average.
        assertTrue(new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next()
                .contains("Average score 90.0 (1 rounds)"));

        // the search tab first lists the browsing history (the club just viewed), then the search by name
        top.findViewById(R.id.btnSearch).performClick();
        RecyclerView byName = top.findViewById(R.id.recyclerViewSearch);
        // Before any search the list shows only the club opened above.
        TestSession.waitFor(() -> names(byName).equals(List.of("Sakura Hills Golf Club")));
        EditText keyword = top.findViewById(R.id.edtSearch);
        keyword.setText("lakeside");
        // `onEditorAction` with `IME_ACTION_SEARCH` calls the field's editor-action listener, as
        // the keyboard's search key does. The lower-case "lakeside" must match "Lakeside Country
        // Club".
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSession.waitFor(() -> names(byName).equals(List.of("Lakeside Country Club")));
    }

    /** Play services (absent here) would give the marker icons the nearby results put on the map: plain wrappers stand in. */
    private static void noMapMarkerIcons() throws Exception {
        // A proxy implements the factory interface that BitmapDescriptorFactory takes. Every call
        // returns an `ObjectWrapper` around the called method's name, except `asBinder`, which
        // returns null. Installing it through the static `zza` method means marker icons are built
        // without play services.
        Class<?> factory = Class.forName("com.google.android.gms.internal.maps.zze");
        Object icons = Proxy.newProxyInstance(factory.getClassLoader(), new Class<?>[]{factory},
                (proxy, method, args) -> method.getName().equals("asBinder") ? null : ObjectWrapper.wrap(method.getName()));
        BitmapDescriptorFactory.class.getMethod("zza", factory).invoke(null, icons);
    }

    /**
     * Lays the list out at 1080×1920 so its rows exist. Rows without a `history_course_name` view
     * are skipped.
     */
    private static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.history_course_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
