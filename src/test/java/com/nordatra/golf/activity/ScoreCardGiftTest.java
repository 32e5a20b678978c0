/*
 * Follows a score-card gift from sender to receiver, switching the signed-in account with signIn
 * halfway through. The sender's screens are each built from the Intent the previous one started.
 * The receiver's side starts from the link in the newest mail listed at /dev/mails, which the
 * package manager resolves to GolfTop. Each later screen waits for its server-loaded rows with
 * await and row(). The test ends by checking on the server that her score cards total 2 and that
 * the added player is among her players. row() is also used by LiveDetailActTest and
 * LiveListActTest.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static com.nordatra.golf.TestSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.Fragments.FragmentPlayHistoryTest;
import com.nordatra.golf.activity.score_card.ScoreCardGiftNew;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From a round's "send score card" menu Taro picks his playing partner Hanako and sends
 * her the card (SelectPlayers_ScoreGift_St2 -> SendGiftAtc_St2). The mail's link opens her history
 * tab with the gift header; she taps it and finds him among the senders (ReceiveGift), looks at the
 * card (ScoreCardGiftNew), receives it (ReceiveScorecard) and adds the card's other player as her
 * friend (AddFriends_St2).
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardGiftTest {
    private static final String HANAKO = TestSession.HANAKO_TOKEN;

    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aCardSentToThePartnerIsReceivedWithItsPlayerAsHerFriend() throws Exception {
        signIn(TestSession.TARO_TOKEN);
        Activity partners = Robolectric.buildActivity(SelectPlayers_ScoreGift_St2.class).setup().get();
        ListView unsent = partners.findViewById(R.id.lvSelectPlayerScoreGift);
        // The partner list loads from the server, so the test waits for the row before clicking
        // it.
        await(() -> row(unsent, R.id.tvName, "Hanako") >= 0);
        // Clicking the inflated row view starts SendGiftAtc_St2 for that partner.
        unsent.getAdapter().getView(row(unsent, R.id.tvName, "Hanako"), null, unsent).performClick();
        Activity send = Robolectric.buildActivity(SendGiftAtc_St2.class,
                shadowOf(partners).getNextStartedActivity()).setup().get();
        // The send screen opens with the partner's mail address already filled in.
        assertEquals("hanako@example.com", ((EditText) send.findViewById(R.id.edt_email)).getText().toString());
        ((EditText) send.findViewById(R.id.edt_content)).setText("Nice round!");
        // top_edit sends the gift, and the screen finishes only after that, hence the await.
        send.findViewById(R.id.top_edit).performClick();
        await(send::isFinishing);
        // sent: the page shown after a gift opens
        assertEquals(GolfBrowserAct.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());

        // From here on, requests run as the receiver.
        signIn(HANAKO);
        // the mail's link opens the history tab, whose gift header she taps
        JSONArray mails = get("/dev/mails").getJSONArray("mails");
        // The newest mail is taken as the one this gift produced; its link becomes an ACTION_VIEW
        // Intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mails.getJSONObject(mails.length() - 1).getString("link")));
        // Resolving the link through the manifest shows that GolfTop handles it, and the resolved
        // class is then set on the Intent.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(GolfTop.class.getName(), handler.activityInfo.name);
        GolfTop top = FragmentPlayHistoryTest.openTop(link.setClassName(app, handler.activityInfo.name));
        TabLayout tabs = top.findViewById(R.id.tabLayout);
        View[] header = new View[1];
        // Waits both for the history tab to be selected and for its list to show the gift header
        // row. header is a one-element array so the lambda can hand the view out.
        await(() -> tabs.getSelectedTabPosition() == Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB) && (header[0] =
                FragmentPlayHistoryTest.row(top.findViewById(R.id.lst_history_fragment), R.id.message_receive_gift_tv)) != null);
        header[0].performClick();
        ReceiveGift senders = Robolectric.buildActivity(ReceiveGift.class, shadowOf(top).getNextStartedActivity()).setup().get();
        ListView from = senders.findViewById(R.id.list_friend_send_gift);
        await(() -> row(from, R.id.txt_friend_name, "Taro") >= 0);
        int at = row(from, R.id.txt_friend_name, "Taro");
        // The sender row is picked with performItemClick, passing its position as both position
        // and id.
        from.performItemClick(from.getAdapter().getView(at, null, from), at, at);
        Activity cards = Robolectric.buildActivity(ReceiveScorecard.class,
                shadowOf(senders).getNextStartedActivity()).setup().get();
        ListView list = cards.findViewById(R.id.list_gift);
        // An empty search text matches the first row whose play-date text is non-empty, because
        // row() also requires some text.
        await(() -> row(list, R.id.txtplaydate, "") >= 0);
        int card = row(list, R.id.txtplaydate, "");

        // the card, read-only
        list.getAdapter().getView(card, null, list).performClick();
        // peek leaves the Intent queued, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Activity sheet = Robolectric.buildActivity(ScoreCardGiftNew.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        assertEquals("Ocean View Golf Links", ((TextView) sheet.findViewById(R.id.club_name_txt)).getText().toString());

        // the card comes ticked; received, the card's other player is offered as a friend
        assertEquals(View.VISIBLE, list.getAdapter().getView(card, null, list).findViewById(R.id.imgCheck2).getVisibility());
        // The tick on the re-inflated row is checked before receiving; receiving must then start
        // AddFriends_St2.
        cards.findViewById(R.id.receive_btn).performClick();
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(AddFriends_St2.class.getName(), next.getComponent().getClassName());
        Activity friends = Robolectric.buildActivity(AddFriends_St2.class, next).setup().get();
        ListView players = friends.findViewById(R.id.list_players);
        // An empty text again picks the first player row that has a name; that name is checked on
        // the server at the end.
        await(() -> row(players, R.id.tvName, "") >= 0);
        String name = ((TextView) players.getAdapter().getView(row(players, R.id.tvName, ""), null, players)
                .findViewById(R.id.tvName)).getText().toString();
        friends.findViewById(R.id.receive_btn).performClick();
        await(friends::isFinishing);

        // the card is in her history, and its player among her friends
        assertEquals(2, get("/v1/score_cards.json?auth_token=" + HANAKO).getLong("total"));
        // The receiver's score-card total must be 2 once this card is received, and the chosen
        // player's name must appear in her player list.
        JSONArray friendsOfHers = get("/c/url_select_player_history_list_json?auth_token=" + HANAKO).getJSONArray("players");
        boolean listed = false;
        // Scans every player without stopping early; listed ends true if any name matches.
        for (int i = 0; i < friendsOfHers.length(); i++) listed |= name.equals(friendsOfHers.getJSONObject(i).getString("name"));
        assertTrue(name, listed);
    }

    /** The position of the list's first row whose text view contains this text, or -1. */
    static int row(ListView list, int textId, String text) {
        // Each row is inflated fresh from the adapter, so this works without the ListView being
        // laid out, and a null adapter gives -1. A row counts only if its text is non-empty, so an
        // empty search text finds the first row that has any text.
        ListAdapter rows = list.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            TextView t = row == null ? null : row.findViewById(textId);
            if (t != null && t.getText().toString().contains(text) && t.getText().length() > 0) return i;
        }
        return -1;
    }

    /**
     * Same request helper as in LiveDetailActTest: requires status 200 and parses the UTF-8 body
     * as JSON.
     */
    private static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
