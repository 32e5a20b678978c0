package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.ServerRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * F2 and F3 as their screens send them: Taro picks a playing partner (SelectPlayers_ScoreGift_St2),
 * sends her the cards of their rounds (SendGiftAtc_St2, which names only the player), and Hanako
 * finds the sender (ReceiveGift), the cards (ReceiveScorecard) and receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsApiTest {
    private static final String TARO = "7a40a0000000000000000000000000a1";
    private static final String HANAKO = "4a40c0000000000000000000000000b2";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCardSentToAPlayingPartnerIsReceivedByHer() throws Exception {
        HashMap<String, String> p = new HashMap<>();
        p.put("auth_token", TARO);
        HashMap<String, Object> hanako = null;
        for (HashMap<String, Object> player : new GiftGetPlayersAPI().getSearchResult(p))
            if ("Hanako".equals(player.get(GiftGetPlayersAPI.KEY_NAME))) hanako = player;
        assertEquals(1, hanako.get(GiftGetPlayersAPI.KEY_TOTAL_ROUND));

        HashMap<String, String> send = new HashMap<>();
        send.put("to_player_id", (String) hanako.get(GiftGetPlayersAPI.KEY_ID));
        send.put("to_email", (String) hanako.get(GiftGetPlayersAPI.KEY_EMAIL));
        send.put("message", "Nice round!");
        send.put("auth_token", TARO);
        send.put("app_type", Constant.APP_TYPE);
        GiftSendGiftAPI gift = new GiftSendGiftAPI(RuntimeEnvironment.getApplication());
        gift.SendGift(send);
        assertEquals(ErrorServer.NONE, gift.getmResult());

        HashMap<String, String> mine = new HashMap<>();
        mine.put(GiftListSendersAPI.KEY_PARAMS_AUTH_TOKEN, HANAKO);
        ArrayList<HashMap<String, String>> senders = new GiftListSendersAPI().getListSenders(mine);
        assertEquals(1, senders.size());
        assertEquals("Taro", senders.get(0).get(GiftListSendersAPI.KEY_FIRST_NAME));

        HashMap<String, String> q = new HashMap<>();
        q.put(ReceiveScoreCardApi.KEY_AUTH_TOKEN, HANAKO);
        q.put(ReceiveScoreCardApi.KEY_SENDER_ID, senders.get(0).get(GiftListSendersAPI.KEY_USER_ID));
        ReceiveScoreCardApi.Gift cards = new ReceiveScoreCardApi().getCards(q);
        assertEquals(1, cards.listgift.size());
        ReceiveScoreCardApi.UploadStatus12 accepted = new ReceiveScoreCardApi()
                .AcceptGift(new ArrayList<>(Arrays.asList(cards.listgift.get(0).cardId)), HANAKO, "android1");
        assertEquals(UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS, accepted.status);
        assertEquals(0, accepted.errItems.size());

        // received: the card is in Hanako's history beside her own round, and nothing is offered any more
        HashMap<String, String> headers = new HashMap<>();
        headers.put("auth_token", HANAKO);
        HashMap<String, String> page = new HashMap<>();
        page.put("page", "1");
        assertEquals(2, new RoundHistoryApi(headers).get(page).getHistories().size());
        ReceiveScoreCardApi again = new ReceiveScoreCardApi();
        assertNull(again.getCards(q));
        assertEquals(ErrorServer.ERROR_E0122, again.getmResult());
    }
}
