/*
 * Exercises the friend list opened as from settings, the add, friend, edit and request screens
 * reached from it, and the history filter's friend picker. The tests run against the test server
 * and, for contacts, a fake contacts provider. Each screen is reached by clicking in the previous
 * one and building the activity from its next started intent. Results are checked in the views and
 * by reading the server's JSON over HTTP. Rows are found by laying out the RecyclerView at full
 * height and matching a child's playerName text exactly.
 */
package com.nordatra.golf.activity.friendlist;

import static com.nordatra.golf.TestSession.await;
import static com.nordatra.golf.TestSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.AddNewPlayer_St2;
import com.nordatra.golf.activity.FriendActivity;
import com.nordatra.golf.activity.FriendConfirmActivity;
import com.nordatra.golf.activity.UpdatePlayerAtc_St2;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.PlayerObj;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * From the settings' "player name" row: the friend list. A player registered from it is listed,
 * renamed through his friend screen, and a friend request shown on the list is accepted. And the
 * friend picker of the history's filter.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectFriendActivityTest {
    /**
     * Two account tokens: the lists belong to TARO, and HANAKO sends the friend request.
     */
    private static final String TARO = TestSession.TARO_TOKEN, HANAKO = TestSession.HANAKO_TOKEN;

    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aPlayerRegisteredFromTheListIsRenamedThroughHisFriendScreen() throws Exception {
        signIn(TARO);
        // The list is kept as a controller, so pause and resume can make it reload after the other
        // screens return.
        ActivityController<SelectFriendActivity> list = openList();
        list.get().findViewById(R.id.textTopRight).performClick();
        AddNewPlayer_St2 adder = Robolectric.buildActivity(AddNewPlayer_St2.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        ((EditText) adder.findViewById(R.id.edt_name)).setText("Jiro");
        // The add button saves the new player, and the wait covers the screen closing itself once
        // that is done.
        adder.findViewById(R.id.btn_add_player).performClick();
        await(adder::isFinishing);

        // Pausing and resuming makes the list reload; the wait covers the new data coming back.
        list.pause().resume();
        await(() -> row(list.get(), "Jiro") != null);
        // The row's friendListItem view opens the friend screen for that player.
        row(list.get(), "Jiro").performClick();
        FriendActivity friend = Robolectric.buildActivity(FriendActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertEquals("Jiro", ((TextView) friend.findViewById(R.id.friendName)).getText().toString());
        friend.findViewById(R.id.textTopRight).performClick();
        UpdatePlayerAtc_St2 edit = Robolectric.buildActivity(UpdatePlayerAtc_St2.class,
                shadowOf(friend).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edt_name)).setText("Jiro Sato");
        edit.findViewById(R.id.btn_add_player).performClick();
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        list.pause().resume();
        await(() -> row(list.get(), "Jiro Sato") != null);
        // Rows match names exactly, so "Jiro" no longer matches once the row reads "Jiro Sato".
        assertNull(row(list.get(), "Jiro"));
        // On the server the player was renamed, not added again: the new name is there and the old
        // one is gone.
        assertNotNull(player(TARO, "Jiro Sato"));
        assertNull(player(TARO, "Jiro"));
    }

    @Test
    public void aFriendRequestOnTheListIsAcceptedAndLinksHerPlayerToHim() throws Exception {
        // Hanako adds Taro by his e-mail: he gets a request
        http("POST", "/c/url_new_player_upload?auth_token=" + HANAKO + "&name=Taro&email=taro@example.com");
        signIn(TARO);
        ActivityController<SelectFriendActivity> list = openList();
        // the request shows her nickname, above his friends (among them his own player "Hanako")
        await(() -> row(list.get(), "hanako") != null);
        // The lower-case "hanako" is her nickname on the request row; the exact match keeps it
        // apart from his own player "Hanako".
        row(list.get(), "hanako").performClick();
        Intent confirm = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(FriendConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        FriendConfirmActivity screen = Robolectric.buildActivity(FriendConfirmActivity.class, confirm).setup().get();
        // The confirm screen starts with her nickname in the name field, which is replaced before
        // saving.
        assertEquals("hanako", ((EditText) screen.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Hanako Suzuki");
        screen.findViewById(R.id.btn_add_player).performClick();
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Once the request is accepted, no pending confirmation is left on his side.
        assertEquals(0, new JSONObject(http("GET", "/c/url_friend_list_request_json?auth_token=" + TARO))
                .getJSONArray("player_confirms").length());
        // his friend, linked to her account, under the name he gave her
        String hanakoUser = new JSONObject(http("GET", "/v1/accounts/me.json?auth_token=" + HANAKO)).getString("id");
        // The real_user of his player holds her account id.
        assertEquals(hanakoUser, player(TARO, "Hanako Suzuki").getString("real_user"));
    }

    /** His player linked to Hanako's account, saved with the name field cleared: her nickname, the field's hint, is the name here as on the server. */
    @Test
    public void aLinkedPlayerSavedWithoutANameTakesTheNicknameShownAsItsHint() throws Exception {
        signIn(TARO);
        GolfDatabase db = GolfDatabase.getInstance(app);
        // His server player "Hanako" is stored locally under its server id, so the edit screen
        // below edits that same player; local keeps the local row id for the last check.
        long local = db.insertPlayer("Hanako", player(TARO, "Hanako").getString("id"), "", "hanako", "Suzuki", "Hanako", "female");
        UpdatePlayerAtc_St2 edit = editScreen("Hanako").get();
        ((EditText) edit.findViewById(R.id.edt_name)).setText("");
        // With the field emptied, the hint still shows "hanako".
        assertEquals("hanako", ((EditText) edit.findViewById(R.id.edt_name)).getHint().toString());
        edit.findViewById(R.id.btn_add_player).performClick();
        await(edit::isFinishing);

        // The save took the hint as the name, both on the server and in the local row.
        assertNotNull(player(TARO, "hanako"));
        PlayerCursor stored = db.getPlayerById(local);
        assertEquals("hanako", stored.getName());
        stored.close();
    }

    /** The contacts asked for before their permission is granted are listed on the next tap once it is. */
    @Test
    public void theContactsGrantedAfterTheFirstTapAreListedOnTheNext() throws Exception {
        signIn(TARO);
        // Registers the fake provider under the contacts authority so the screen's contact queries
        // reach it; READ_CONTACTS is not granted yet.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        UpdatePlayerAtc_St2 edit = editScreen("Ken").get();
        edit.findViewById(R.id.btn_get_phonebook).performClick();
        await(() -> contactsDialog() != null);
        // Without the permission, the first tap still shows the dialog, but empty.
        assertEquals(0, contactsDialog().getListView().getCount());
        contactsDialog().dismiss();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The screen asked for the permission on the first tap; that request's code and
        // permissions are passed back with a grant, as the framework would after the user allows
        // it.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        edit.findViewById(R.id.btn_get_phonebook).performClick();
        await(() -> contactsDialog() != null);
        // Now the provider's single contact is listed by its display name.
        assertEquals(1, contactsDialog().getListView().getCount());
        assertEquals("Jiro Sato", contactsDialog().getListView().getItemAtPosition(0));
    }

    @Test
    public void theAddScreenListsThePhonesContacts() throws Exception {
        addScreenWithContacts().get().findViewById(R.id.btn_get_phonebook).performClick();
        await(() -> contactsDialog() != null);
        assertEquals(1, contactsDialog().getListView().getCount());
        assertEquals("Jiro Sato", contactsDialog().getListView().getItemAtPosition(0));
    }

    /** Leaving the add or the edit screen while its contacts still load: no contacts dialog comes up for it. */
    @Test
    public void aScreenLeftWhileItsContactsLoadShowsNoContacts() throws Exception {
        ActivityController<AddNewPlayer_St2> adder = addScreenWithContacts();
        ActivityController<UpdatePlayerAtc_St2> edit = editScreen("Ken");
        ArrayList<Runnable> loads = new ArrayList<>();
        // From here on, AsyncTask work is captured in loads instead of being run, so each screen's
        // contacts load can wait until after that screen is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        for (ActivityController<?> screen : Arrays.asList(adder, edit)) {
            screen.get().findViewById(R.id.btn_get_phonebook).performClick();
            // The screen goes through pause, stop and destroy while its load is still waiting.
            screen.pause().stop().destroy();
            // Runs the load this screen queued, on the test thread, then lets the main looper
            // deliver what it posts back; no contacts dialog may appear for the destroyed screen.
            loads.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(contactsDialog());
        }
    }

    /** The add screen, opened from the list, with the phone's contacts granted. */
    private ActivityController<AddNewPlayer_St2> addScreenWithContacts() throws Exception {
        // Signs in, registers the fake contacts and grants READ_CONTACTS before any screen is
        // built.
        signIn(TARO);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<SelectFriendActivity> list = openList();
        list.get().findViewById(R.id.textTopRight).performClick();
        return Robolectric.buildActivity(AddNewPlayer_St2.class, shadowOf(list.get()).getNextStartedActivity()).setup();
    }

    /** The phone's contacts: one, with an e-mail address. */
    public static class Contacts extends ContentProvider {
        /**
         * Every URI gets a MatrixCursor over the requested projection, but only the e-mail URI
         * gets a row; addRow needs one value per column, so this row fits a two-column projection
         * of address then display name.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) rows.addRow(new Object[]{"jiro@example.com", "Jiro Sato"});
            return rows;
        }

        /**
         * The provider only answers queries: onCreate reports it ready, and the other operations
         * change nothing and return null or zero.
         */
        @Override
        public boolean onCreate() { return true; }
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The shown dialog that is not a progress dialog, or null. */
    private static AlertDialog contactsDialog() {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded by name; a dismissed
        // dialog also counts as none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** The edit screen of his player of this name, opened from the list through the friend screen. */
    private ActivityController<UpdatePlayerAtc_St2> editScreen(String name) throws Exception {
        // Opens a fresh list, waits for the named row, and goes through the friend screen's
        // top-right button to the edit screen.
        ActivityController<SelectFriendActivity> list = openList();
        await(() -> row(list.get(), name) != null);
        row(list.get(), name).performClick();
        FriendActivity friend = Robolectric.buildActivity(FriendActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        friend.findViewById(R.id.textTopRight).performClick();
        return Robolectric.buildActivity(UpdatePlayerAtc_St2.class, shadowOf(friend).getNextStartedActivity()).setup();
    }

    @Test
    public void aFriendPickedForTheHistoryFilterIsHandedBack() throws Exception {
        signIn(TARO);
        // as the history's friend filter opens it, with no pick yet
        AddFriendActivity picker = Robolectric.buildActivity(AddFriendActivity.class,
                new Intent(app, AddFriendActivity.class).putExtra("player_selected", new ArrayList<PlayerObj>())).setup().get();
        // The picker lists the account's players from the server; Hanako's row appearing means the
        // list has loaded.
        await(() -> rowView(picker, "Hanako") != null);
        ((EditText) picker.findViewById(R.id.mEdtSearch)).setText("ke");
        // Typing "ke" filters the list, so Hanako's row disappears while Ken's stays.
        await(() -> rowView(picker, "Hanako") == null);
        rowView(picker, "Ken").performClick();
        // The checkbox icon turning visible marks Ken as picked.
        await(() -> rowView(picker, "Ken").findViewById(R.id.iconCheckbox).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.textTopRight).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picks come back as a serializable list of PlayerObj under the same player_selected
        // key the picker was opened with.
        ArrayList<?> picked = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("player_selected");
        assertEquals(1, picked.size());
        assertEquals("Ken", ((PlayerObj) picked.get(0)).getName());
    }

    private ActivityController<SelectFriendActivity> openList() {
        // fromSetting set to true opens the list the way the settings row does.
        Intent intent = new Intent(app, SelectFriendActivity.class).putExtra("fromSetting", true);
        return Robolectric.buildActivity(SelectFriendActivity.class, intent).setup();
    }

    /** The list's row showing this name (the first one), or null. */
    private static View row(Activity list, String name) {
        // Narrows the matched row to its friendListItem view, the part the tests click.
        View row = rowView(list, name);
        return row == null ? null : row.findViewById(R.id.friendListItem);
    }

    /** The row itself. */
    private static View rowView(Activity list, String name) {
        ViewGroup rows = list.findViewById(R.id.recyclerViewHistoryName);
        // laid out at full length, so that every row is there to be found
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        // Only direct children are searched; the first whose playerName text equals the name
        // exactly wins, and rows without a playerName view are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.playerName);
            if (text != null && name.contentEquals(text.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Looks up a player by exact name in the account's history list on the server, returning the
     * first match or null.
     */
    private static JSONObject player(String token, String name) throws Exception {
        JSONArray players = new JSONObject(http("GET", "/c/url_select_player_history_list_json?auth_token=" + token))
                .getJSONArray("players");
        for (int i = 0; i < players.length(); i++)
            if (name.equals(players.getJSONObject(i).getString("name"))) return players.getJSONObject(i);
        return null;
    }

    static String http(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        c.setRequestMethod(method);
        // A non-GET request opens and closes the output stream with nothing written, so it goes
        // out with an empty body.
        if (!"GET".equals(method)) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { /* no body */ }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
