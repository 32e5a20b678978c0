/*
 * Exercises the refusal paths of the live-session APIs against the ServerRule server. Taro creates
 * a live, and Hanako first tries to join with a code that cannot match, then joins with the real
 * one, then tries to remove Taro's entry. Each API object keeps the last ErrorServer in
 * getmResult, so a fresh object is used for each request whose result is read. The member count
 * fetched at the end shows that the removal did not happen.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.domain.LiveInfo;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live refusals behind LiveListAct and LiveListMembersAct (the accepted paths are the screen
 * tests'): a wrong code joins nothing, and a member who is not the admin can't remove another.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveApiTest {
    /**
     * Tokens of two seeded users; TARO creates the live and so is its admin in this scenario.
     */
    private static final String TARO = "7a40a0000000000000000000000000a1";
    private static final String HANAKO = "4a40c0000000000000000000000000b2";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWrongCodeAndARemovalByAMemberAreRefused() throws Exception {
        HashMap<String, String> p = new HashMap<>();
        p.put(CreateNewLiveAPI.KEY_TITLE, "Sunday cup");
        p.put(CreateNewLiveAPI.KEY_CLUB_ID, "101");
        p.put(CreateNewLiveAPI.KEY_AUTH_TOKEN, TARO);
        // The created live supplies the id and join code that every later step uses.
        LiveInfo live = new CreateNewLiveAPI(RuntimeEnvironment.getApplication()).createNewLive(p);

        JoinLiveAPI wrong = new JoinLiveAPI();
        // Picks a code that is certainly not the live's own: 00000000, or 99999999 if the real
        // code happens to be all zeros. A refused join returns null and leaves ERROR_E0142 on the
        // object.
        assertNull(wrong.execJoinLive(join(live.getCode().equals("00000000") ? "99999999" : "00000000")));
        assertEquals(ErrorServer.ERROR_E0142, wrong.getmResult());
        // Joining with the real code returns the live's id and makes Hanako the second member,
        // which the final count of 2 relies on.
        assertEquals(live.getId(), new JoinLiveAPI().execJoinLive(join(live.getCode())));

        // Hanako can't remove Taro, the admin
        DeleteLiveMemberAPI refused = new DeleteLiveMemberAPI();
        // The entry id is read with Taro's token, but the delete request is signed with Hanako's,
        // so a non-admin is asking to remove the admin.
        refused.execDeleteMember(member(info(live.getId(), TARO).getEntryId(), HANAKO));
        assertEquals(ErrorServer.ERROR_E0144, refused.getmResult());
        // Still two members, so Taro's entry survived the refused delete.
        assertEquals(2, info(live.getId(), TARO).getMembers().size());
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

    /**
     * Fetches the live as seen with the given token, sending the id and auth_token parameters to
     * GetLiveInfoApi.
     */
    private static LiveInfo info(String id, String token) throws Exception {
        HashMap<String, String> q = new HashMap<>();
        q.put("id", id);
        q.put("auth_token", token);
        return new GetLiveInfoApi(q).get();
    }
}
