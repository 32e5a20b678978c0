package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.LiveObj;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live requests LiveListAct, NewLiveAct and LiveListMembersAct send (L1-L3): a live made by one
 * user, joined by its code by another, listed, and a member removed by the admin.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveApiTest {
    private static final String TARO = "7a40a0000000000000000000000000a1";
    private static final String HANAKO = "4a40c0000000000000000000000000b2";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aLiveJoinedByItsCodeIsListedAndItsMemberCanBeRemoved() throws Exception {
        HashMap<String, String> p = new HashMap<>();
        p.put(CreateNewLiveAPI.KEY_TITLE, "Sunday cup");
        p.put(CreateNewLiveAPI.KEY_CLUB_ID, "101");
        p.put(CreateNewLiveAPI.KEY_AUTH_TOKEN, TARO);
        LiveInfo live = new CreateNewLiveAPI(RuntimeEnvironment.getApplication()).createNewLive(p);
        assertEquals(8, live.getCode().length());
        assertEquals(0, lives(HANAKO).size());

        // a wrong code is refused, the right one joins
        JoinLiveAPI wrong = new JoinLiveAPI();
        assertNull(wrong.execJoinLive(join(live.getCode().equals("00000000") ? "99999999" : "00000000")));
        assertEquals(ErrorServer.ERROR_E0142, wrong.getmResult());
        assertEquals(live.getId(), new JoinLiveAPI().execJoinLive(join(live.getCode())));

        ArrayList<LiveObj> mine = lives(HANAKO);
        assertEquals(1, mine.size());
        assertEquals("Sunday cup", mine.get(0).getTitle());
        assertEquals("Sakura Hills Golf Club", mine.get(0).getClubName());

        LiveInfo info = info(live.getId(), TARO);
        assertEquals(2, info.getMembers().size());
        String hanakoEntry = info.getMembers().get(1).getEntryId();
        // only the admin (or the member) may remove a member: Hanako can't remove Taro
        DeleteLiveMemberAPI refused = new DeleteLiveMemberAPI();
        refused.execDeleteMember(member(info.getEntryId(), HANAKO));
        assertEquals(ErrorServer.ERROR_E0144, refused.getmResult());
        DeleteLiveMemberAPI remove = new DeleteLiveMemberAPI();
        remove.execDeleteMember(member(hanakoEntry, TARO));
        assertEquals(ErrorServer.NONE, remove.getmResult());
        assertEquals(1, info(live.getId(), TARO).getMembers().size());
        assertEquals(0, lives(HANAKO).size());
    }

    private static HashMap<String, String> join(String code) {
        HashMap<String, String> p = new HashMap<>();
        p.put(JoinLiveAPI.KEY_PARAMS_CODE, code);
        p.put(JoinLiveAPI.KEY_PARAMS_AUTH_TOKEN, HANAKO);
        return p;
    }

    private static HashMap<String, String> member(String entryId, String token) {
        HashMap<String, String> p = new HashMap<>();
        p.put(DeleteLiveMemberAPI.KEY_PARAMS_MEMBER_ID, entryId);
        p.put(DeleteLiveMemberAPI.KEY_PARAMS_AUTH_TOKEN, token);
        return p;
    }

    private static ArrayList<LiveObj> lives(String token) {
        HashMap<String, String> p = new HashMap<>();
        p.put(ListLiveAPI.KEY_PARAMS_AUTH_TOKEN, token);
        p.put(ListLiveAPI.KEY_PARAMS_PAGE, "1");
        ArrayList<LiveObj> l = new ListLiveAPI().getListLive(p);
        return l == null ? new ArrayList<LiveObj>() : l;
    }

    private static LiveInfo info(String id, String token) throws Exception {
        HashMap<String, String> q = new HashMap<>();
        q.put("id", id);
        q.put("auth_token", token);
        return new GetLiveInfoApi(q).get();
    }
}
