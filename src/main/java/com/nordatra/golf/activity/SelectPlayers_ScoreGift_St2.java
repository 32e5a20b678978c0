/*
 * Shows two tabs of recipients for sending a scorecard gift: an unsent list of players, loaded
 * when the screen opens, and a resend list of pending gifts, loaded the first time that tab is
 * opened. Each list is filled by its own AsyncTask. The task reads the login auth token, calls a
 * web API off the UI thread, and stores the result in a shared field (list or listResend). On the
 * UI thread it then swaps in a fresh adapter built on that field. Tapping a row, or on builds
 * where the isPuma() check passes, selecting an item, opens SendGiftAtc_St2 with the chosen
 * player's data. The two tab buttons swap which list is visible and rewire D-pad focus so
 * navigation leads into the visible list.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.GiftPendingObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.GetPendingPlayerApi;
import com.nordatra.golf.web.GiftGetPlayersAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Activity that owns both lists, both adapters and the tab state; it also handles clicks from the
 * back button and the two tab buttons.
 */
public class SelectPlayers_ScoreGift_St2 extends GolfActivity implements OnClickListener {

    private String TAG = SelectPlayers_ScoreGift_St2.class.getSimpleName();

    private PersonAdapter personAdapter;
    private PlayerResendAdapter personAdapterResend;
    private ListView giftPlayers;
    private ListView giftPlayersResend;
    /**
     * Player rows from GiftGetPlayersAPI, keyed by "name", "id", "rounds", "email", "round" and
     * "total_round". GetPlayersTask replaces the whole reference, and processUnsent reads its size
     * to decide whether the empty-list warning shows.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    private Button mBtnResend, mBtnUnsent;
    /**
     * Pending gifts from GetPendingPlayerApi. GetPendingPlayersTask clears it in its constructor
     * and then replaces it with the API result.
     */
    private ArrayList<GiftPendingObj> listResend = new ArrayList<>();
    /**
     * True while the unsent tab is showing, which matches the initial layout. processResend and
     * processUnsent act only when this flag says the tab is actually changing, so repeated taps on
     * the current tab do nothing.
     */
    private boolean mUnsentTab = true;
    private CustomDFPView mPublisherAdView;
    private TextView mTvWarning;

    /**
     * Set before the first pending-list request and never reset in this class. The resend list is
     * therefore fetched at most once per activity instance, and later visits to that tab reuse
     * what is already loaded.
     */
    private boolean mCallPendingApi = false;
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static SelectPlayers_ScoreGift_St2 seft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectplayer_score_gift);
        seft = this;
        setHeaderView();

        giftPlayers = (ListView)findViewById(R.id.lvSelectPlayerScoreGift);
        giftPlayersResend = (ListView)findViewById(R.id.lvSelectPlayerScoreGiftResend);

        // On small devices, list rows are allowed to take focus so D-pad navigation can reach the
        // row views.
        if (Distance.isSmallDevice(this)) {
            giftPlayers.setItemsCanFocus(true);
            giftPlayersResend.setItemsCanFocus(true);
        }

        giftPlayers.setVerticalScrollBarEnabled(false);
        giftPlayers.setHorizontalScrollBarEnabled(false);
        // Both lists start with empty adapters. Each task later replaces its adapter with one
        // built on the fetched data rather than adding items to this one.
        personAdapter = new PersonAdapter(this, new ArrayList<HashMap<String, Object>>());
        giftPlayers.setAdapter(personAdapter);

        giftPlayersResend.setVerticalScrollBarEnabled(false);
        giftPlayersResend.setHorizontalScrollBarEnabled(false);
        personAdapterResend = new PlayerResendAdapter(this, new ArrayList<GiftPendingObj>());
        giftPlayersResend.setAdapter(personAdapterResend);

        mBtnUnsent = (Button) findViewById(R.id.unsent_btn);
        mBtnResend = (Button) findViewById(R.id.resend_btn);
        mBtnUnsent.setOnClickListener(this);
        mBtnResend.setOnClickListener(this);

        mTvWarning = (TextView) findViewById(R.id.warning_text);

        // Initial focus chain for the unsent tab: down from the back button goes to the resend tab
        // button. processResend and processUnsent rewrite these ids whenever the tab changes.
        final View btnBack = findViewById(R.id.btMenu);
        btnBack.setNextFocusLeftId(R.id.btMenu);
        btnBack.setNextFocusRightId(R.id.btMenu);
        btnBack.setNextFocusDownId(R.id.resend_btn);

        // Right from the unsent button and left from the resend button both point at the resend
        // button while the unsent tab is active.
        mBtnUnsent.setNextFocusRightId(R.id.resend_btn);
        mBtnResend.setNextFocusLeftId(R.id.resend_btn);

        //Focus set for unsent button
        mBtnUnsent.requestFocus();

        // Starts the unsent-player fetch right away. The resend list is not fetched until its tab
        // is opened.
        getPlayers();
        loadAdViews();

        // Only logs focus changes of the unsent list. It has no effect on behavior.
        giftPlayers.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                YgoLog.e(TAG, "Unsent: hasFocus = " + hasFocus);

            }
        });
    }

    /**
     * When Distance.isJcomDevice() is true, the ad view is hidden and mPublisherAdView stays null.
     * The null checks in onResume, onPause and onDestroy then skip all ad calls.
     */
    private void loadAdViews() {
        if (Distance.isJcomDevice()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
        } else {
            mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
        }
    }

    private void setHeaderView() {
        Button btnEdit = (Button)findViewById(R.id.top_edit);
        btnEdit.setVisibility(View.INVISIBLE);
        TextView topTitle = (TextView)findViewById(R.id.top_title);
        topTitle.setText(R.string.title_score_card_gift);
        Button btnBack = (Button)findViewById(R.id.btMenu);
        btnBack.setText(R.string.back);
        btnBack.setOnClickListener(this);
    }

    /**
     * A new task is created on each call because an AsyncTask instance can be executed only once.
     */
    private void getPlayers() {
        GetPlayersTask getPlayers = new GetPlayersTask();
        getPlayers.execute();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPublisherAdView != null) {
         // Resume the AdView.
         mPublisherAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mPublisherAdView != null) {
         // Pause the AdView.
         mPublisherAdView.pause();
        }

    }

    @Override
    protected void onDestroy() {

        if (mPublisherAdView != null) {
         mPublisherAdView.destroy();
        }

        CleanUpUtil.cleanupView(findViewById(R.id.selectplayer_score_gift));
        if (list != null && !list.isEmpty()) {
            list.clear();
        }

        if (listResend != null && !listResend.isEmpty()) {
            listResend.clear();
        }

        if (giftPlayers!=null) {
            giftPlayers.setAdapter(null);
        }

        if (giftPlayersResend != null) {
            giftPlayersResend.setAdapter(null);
        }

        super.onDestroy();
        System.gc();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btMenu:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.unsent_btn:
                processUnsent();
                break;
            case R.id.resend_btn:
                processResend();
                break;
        }
    }

    /**
     * Switches to the resend tab only if the unsent tab is showing. It hides the unsent list and
     * its warning, restyles both buttons so resend looks selected, and points focus from the back
     * button and between the tab buttons at the unsent button.
     */
    private void processResend(){
        if (mUnsentTab) {
            //set nextFocus Id
            mUnsentTab = false;
            final View btnBack = findViewById(R.id.btMenu);
            btnBack.setNextFocusDownId(R.id.unsent_btn);

            mBtnUnsent.setNextFocusRightId(R.id.unsent_btn);
            mBtnResend.setNextFocusLeftId(R.id.unsent_btn);

            //change Layout
            mBtnUnsent.setBackgroundResource(R.drawable.tab_gps_btn_selector);
            mBtnUnsent.setTextColor(Color.WHITE);
            giftPlayers.setVisibility(View.GONE);
            mTvWarning.setVisibility(View.GONE);
            mBtnResend.setBackgroundResource(R.drawable.tab_b_selected);
            mBtnResend.setTextColor(Color.BLACK);
            giftPlayersResend.setVisibility(View.VISIBLE);

            //Do not recall get-pending-List API if it is called before
            if (!mCallPendingApi) {
                mCallPendingApi = true;
                //Get API data from server
                GetPendingPlayersTask getPendingPlayers = new GetPendingPlayersTask();
                getPendingPlayers.execute();
            }
        }
    }
    /**
     * Reverses processResend. The unsent warning comes back only when the fetched player list is
     * null or empty, so an empty result still shows the warning after switching tabs.
     */
    private void processUnsent(){
        if (!mUnsentTab) {
            mUnsentTab = true;
            final View btnBack = findViewById(R.id.btMenu);
            btnBack.setNextFocusDownId(R.id.resend_btn);

            mBtnUnsent.setNextFocusRightId(R.id.resend_btn);
            mBtnResend.setNextFocusLeftId(R.id.resend_btn);

            //change layout tab unsent
            mBtnUnsent.setBackgroundResource(R.drawable.tab_b_selected);
            mBtnUnsent.setTextColor(Color.BLACK);
            giftPlayers.setVisibility(View.VISIBLE);

            if (list == null || list.size() == 0) {
                mTvWarning.setVisibility(View.VISIBLE);
            } else
                mTvWarning.setVisibility(View.GONE);

            mBtnResend.setBackgroundResource(R.drawable.tab_gps_btn_selector);
            mBtnResend.setTextColor(Color.WHITE);
            giftPlayersResend.setVisibility(View.GONE);

        }
    }

    /**
     * Fetches pending gifts for the resend tab. It shows a loading dialog, calls
     * GetPendingPlayerApi in the background and, on success, binds a new PlayerResendAdapter.
     */
    private class GetPendingPlayersTask extends AsyncTask<String, Object, ErrorServer> {
        private ProgressDialog mDialog;

        public GetPendingPlayersTask() {
            // Runs on the thread that creates the task, which is the UI thread in processResend.
            // Old data is cleared before the request starts.
            listResend.clear();
            personAdapterResend.clear();
        }

        @Override
        protected ErrorServer doInBackground(String... sUrl) {
            ErrorServer value = ErrorServer.NONE;
            try {
                // get user infomation.
                final String authToken = Distance
                        .getAuthTokenLogin(SelectPlayers_ScoreGift_St2.this);

                // A missing network or an empty auth token skips the request and returns
                // ERROR_E0105. onPostExecute in this task shows a message only for the timeout and
                // general errors.
                if (isNetworkAvailable() && !authToken.equals("")) {
                    // call web api to get pending players.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("auth_token", authToken);

                    GetPendingPlayerApi api = new GetPendingPlayerApi(params);
                    // The field is replaced in the background thread and read again in
                    // onPostExecute, after doInBackground has finished.
                    listResend = api.get();
                    value = api.getStatus();

                } else { // Exception Network
                    value = ErrorServer.ERROR_E0105;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during the request is reported as ERROR_GENERAL, which
                // onPostExecute turns into a network error message.
                value = ErrorServer.ERROR_GENERAL;
            }
            return value;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(SelectPlayers_ScoreGift_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            // The dialog is created every time but shown only while the activity is not finishing.
            if (!SelectPlayers_ScoreGift_St2.this.isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ErrorServer result) {
            super.onPostExecute(result);
            mDialog.dismiss();
            if (result == ErrorServer.NONE) {
                if (listResend != null && !listResend.isEmpty()) {
                    // A new adapter is bound only when the result is non-empty. On an empty
                    // success, the list keeps the adapter that the constructor already cleared.
                    personAdapterResend = new PlayerResendAdapter(SelectPlayers_ScoreGift_St2.this,listResend);
                    giftPlayersResend.setAdapter(personAdapterResend);


                    // On builds where isPuma() is true, rows get no click listener in getView, so
                    // selection goes through this item listener instead.
                    if (GolfApplication.isPuma()){
                        giftPlayersResend.setOnItemClickListener(personAdapterResend);
                    }

                }

            } else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT
                    || result == ErrorServer.ERROR_SOCKET_TIMEOUT
                    || result == ErrorServer.ERROR_GENERAL) {
                notifyMessage(R.string.network_erro_or_not_connet);
            }
        }
    }

    /**
     * Fetches the players for the unsent tab. It follows the same flow as GetPendingPlayersTask,
     * but also toggles the empty warning and logs errors that are not network errors.
     */
    private class GetPlayersTask extends AsyncTask<String, Object, ErrorServer> {
        private ProgressDialog mDialog;

        public GetPlayersTask() {
            // Clears the shared player list and the current adapter on the UI thread before the
            // background work begins.
            list.clear();
            personAdapter.clear();
        }

        @Override
        protected ErrorServer doInBackground(String... sUrl) {
            ErrorServer value = ErrorServer.NONE;
            try {
                // get user infomation.
                final String authToken = Distance
                        .getAuthTokenLogin(SelectPlayers_ScoreGift_St2.this);

                if (isNetworkAvailable() && !authToken.equals("")) {
                    // call web api to get players.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("auth_token", authToken);
                    // Builds the "app" parameter as "android" followed by the app version name;
                    // for example, version 2.1 gives "android2.1".
                    String version = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());
                    params.put("app", version);

                    GiftGetPlayersAPI api = new GiftGetPlayersAPI();
                    // The API's returned list replaces the field's reference, and the status comes
                    // from the same API object.
                    list = api.getSearchResult(params);
                    value = api.getmResult();

                } else { // Exception Network
                    value = ErrorServer.ERROR_E0105;
                }
            } catch (Exception e) {
                e.printStackTrace();
                value = ErrorServer.ERROR_GENERAL;
            }
            return value;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(SelectPlayers_ScoreGift_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            if (!SelectPlayers_ScoreGift_St2.this.isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ErrorServer result) {
            super.onPostExecute(result);
            mDialog.dismiss();

            if (result == ErrorServer.NONE) {
                YgoLog.i(TAG, "GetPlayersTask..........");
                // With players, it hides the warning and binds a new adapter. With an empty list,
                // it shows the warning. A null list changes neither.
                if (list != null && !list.isEmpty()) {
                    try {
                        ((TextView) giftPlayers.findViewById(R.id.warning_text))
                                .setVisibility(View.GONE);
                    } catch (Exception e) {
                    }

                    personAdapter = new PersonAdapter(SelectPlayers_ScoreGift_St2.this, list);
                    giftPlayers.setAdapter(personAdapter);

                    if (GolfApplication.isPuma()){
                        giftPlayers.setOnItemClickListener(personAdapter);
                    }

                } else if (list != null && list.isEmpty()) {
                    try {
                        mTvWarning.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }

            } else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT
                    || result == ErrorServer.ERROR_SOCKET_TIMEOUT
                    || result == ErrorServer.ERROR_GENERAL) {
                notifyMessage(R.string.network_erro_or_not_connet);
            } else if (result == ErrorServer.ERROR_E0105) {
                YgoLog.e(TAG, "GetPlayersTask ERROR_E0105");
            } else {
                YgoLog.e(TAG, "GetPlayersTask ERROR!!!!!!!!!!!!!!!!!");
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the given title and message and a single OK button that
     * dismisses it.
     */
    private void showAlertMessage(String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(title).setMessage(message).setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Caches the views of one unsent-player row so recycled rows skip findViewById.
     */
    static class GiftPlayersListViewHolder {
        TextView playerName;
        TextView clubName;
        TextView clubNameMore;
        TextView clubNameMoreFull;
    }

    /**
     * Adapter for the unsent list. It reads the screen width once at construction and uses it in
     * getView to decide how the extra-round count is laid out next to the club name.
     */
    private class PersonAdapter extends ArrayAdapter<HashMap<String, Object>> implements OnItemClickListener{

        private final LayoutInflater mInflater;
        private int SCREEN_WIDTH;

        public PersonAdapter(Context context,
                ArrayList<HashMap<String, Object>> persons) {
            super(context, 0, persons);

            mInflater = LayoutInflater.from(context);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            SCREEN_WIDTH = displaymetrics.widthPixels;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            GiftPlayersListViewHolder holder;
            View view;

            if (convertView == null) {
                //If we weren't given a view, inflate one
                holder = new GiftPlayersListViewHolder();
                view = mInflater.inflate(
                        R.layout.selectplayers_scoregift_item, parent, false);
                holder.playerName = (TextView) view.findViewById(R.id.tvName);
                holder.clubName = (TextView) view.findViewById(R.id.tvClubName);
                holder.clubNameMore = (TextView) view.findViewById(R.id.tvClubNameMore);
                holder.clubNameMoreFull = (TextView) view.findViewById(R.id.tvClubNameMoreFull);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GiftPlayersListViewHolder) view.getTag();
            }
            //Get the current player for this view
            final HashMap<String, Object> player = getItem(position);

            // The name is shown only if it is a String. In Japanese locales a space and a fixed
            // character follow the name; in other locales "to " comes before it.
            Object nameObj = player.get("name");
            if (nameObj instanceof String) {
                String name = (String)nameObj;
                String formater;
                String locale = Locale.getDefault().getLanguage();
                if (locale.equals("ja")){
                    formater = name + " \u3078";
                } else {
                    formater = "to " + name;
                }
                holder.playerName.setText(formater);
            }

            Object roundObject = player.get("round");

            //Set club name
            if (roundObject instanceof HashMap) {
                HashMap progress = (HashMap)roundObject;
                String clubName = (String)progress.get("club_name");
                Integer totalRound = (Integer)player.get("total_round");

                // With more than one round, the row shows the first club plus a count of the rest.
                // For example, total_round 3 gives moreRound 2. Both the club name and the suffix
                // are measured in pixels at the club-name text size.
                if (totalRound > 1){ //Case more than one round
                    Integer moreRound = totalRound - 1;
                    //check the length
                    float pxName = getPX(clubName, holder.clubName.getTextSize());
                    float pxAdding = getPX("... & " + moreRound + " more...", holder.clubName.getTextSize());

                    // Compares the club name width with 94% of the screen minus the suffix width.
                    // For example, on a 1080px screen with a 200px suffix the limit is 1015.2 -
                    // 200 = 815.2px. A wider name uses the scoregift_more text in
                    // clubNameMoreFull; a narrower one uses scoregift_more_nodot, with a leading
                    // space, in clubNameMore.
                    if (pxName > (SCREEN_WIDTH * 0.94 - pxAdding)){
                        holder.clubNameMoreFull.setVisibility(View.VISIBLE);
                        holder.clubNameMore.setVisibility(View.GONE);

                        holder.clubNameMoreFull.setText(SelectPlayers_ScoreGift_St2.this.getString(R.string.scoregift_more, moreRound));
                        holder.clubName.setText(clubName);
                    } else {
                        holder.clubNameMoreFull.setVisibility(View.GONE);
                        holder.clubNameMore.setVisibility(View.VISIBLE);

                        holder.clubNameMore.setText(" " + SelectPlayers_ScoreGift_St2.this.getString(R.string.scoregift_more_nodot, moreRound));
                        holder.clubName.setText(clubName);
                    }

                } else {
                    // With one round or fewer, both extra-round views are hidden and only the club
                    // name shows.
                    holder.clubNameMoreFull.setVisibility(View.GONE);
                    holder.clubNameMore.setVisibility(View.GONE);
                    holder.clubName.setText(clubName);
                }
            }

            // Add CLick event
            if (!GolfApplication.isPuma()){//Disable Click event for player list on PUMA

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isNetworkAvailable()) {
                            Intent mIntent = new Intent(
                                    SelectPlayers_ScoreGift_St2.this,
                                    SendGiftAtc_St2.class);

                            mIntent.putExtra("player_name", (String) player.get("name"));
                            mIntent.putExtra("player_id", (String) player.get("id"));
                            mIntent.putExtra("rounds", player.get("rounds").toString());
                            mIntent.putExtra("email", (String) player.get("email"));
                            startActivity(mIntent);
                        } else {
                            Utils.ToastNoNetwork(SelectPlayers_ScoreGift_St2.this);
                        }
                    }
                });
            }

            // Up from the first row moves focus to the resend tab button.
            if (position == 0) {
                view.setNextFocusUpId(R.id.resend_btn);
            }

            return view;
        }

        /**
         * Returns the pixel width of the text drawn with an anti-aliased sans-serif normal
         * typeface at the given size in pixels.
         */
        private float getPX(String str, float textSize){
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);//unit px

            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF,
                    Typeface.NORMAL));
            return paint.measureText(str, 0, str.length());
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isNetworkAvailable()) {
                // Runs only when the selected item is a map, which is what this adapter holds.
                if (parent.getItemAtPosition(position) instanceof HashMap){
                    HashMap item = (HashMap)parent.getItemAtPosition(position);
                    Intent mIntent = new Intent(
                            SelectPlayers_ScoreGift_St2.this,
                            SendGiftAtc_St2.class);

                    mIntent.putExtra("player_name", (String) item.get("name"));
                    mIntent.putExtra("player_id", (String) item.get("id"));
                    mIntent.putExtra("rounds", item.get("rounds").toString());
                    mIntent.putExtra("email", (String) item.get("email"));
                    startActivity(mIntent);
                }

            } else {
                Utils.ToastNoNetwork(SelectPlayers_ScoreGift_St2.this);
            }
        }
    }

    /**
     * Caches the name and sent-date views of one resend row.
     */
    static class GiftPlayersResendListViewHolder {
        TextView playerName;
        TextView sentAtDate;
    }

    /**
     * Adapter for the resend list. Each pending gift opens the send screen with its gift id
     * instead of the player id and rounds.
     */
    private class PlayerResendAdapter extends ArrayAdapter<GiftPendingObj> implements OnItemClickListener{

        private final LayoutInflater mInflater;

        public PlayerResendAdapter(Context context, ArrayList<GiftPendingObj> persons) {
            super(context, 0, persons);

            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            GiftPlayersResendListViewHolder holder;
            View view;

            if (convertView == null) {
                //If we weren't given a view, inflate one
                holder = new GiftPlayersResendListViewHolder();
                view = mInflater.inflate(
                        R.layout.resendplayers_scoregift_item, parent, false);
                holder.playerName = (TextView) view.findViewById(R.id.tvName);
                holder.sentAtDate = (TextView) view.findViewById(R.id.tvSentAtDate);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GiftPlayersResendListViewHolder) view.getTag();
            }
            //Get the current pending gift for this view
            final GiftPendingObj player = getItem(position);

            // Uses the same locale-based name formatting as PersonAdapter.
            Object nameObj = player.getPlayerName();
            if (nameObj instanceof String) {
                String name = (String)nameObj;
                String formater;
                String locale = Locale.getDefault().getLanguage();
                if (locale.equals("ja")){
                    formater = name + " \u3078";
                } else {
                    formater = "to " + name;
                }
                holder.playerName.setText(formater);
            }

            // A send date of 0 shows "-". Any other value is formatted with the date_format1
            // pattern and handed to DateFormat.format as milliseconds since the epoch.
            if (player.getSendAtDate() == 0l) {
                holder.sentAtDate.setText("-");
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat(
                        getContext().getString(R.string.date_format1));
                holder.sentAtDate.setText(formatter.format(player.getSendAtDate()));
            }

            // Rows open the send screen with the player name and gift id, or show a no-network
            // toast when offline.
            if (!GolfApplication.isPuma()){//Disable Click event for player list on PUMA

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable()) {
                            Intent mIntent = new Intent(
                                    SelectPlayers_ScoreGift_St2.this,
                                    SendGiftAtc_St2.class);

                            mIntent.putExtra("player_name", player.getPlayerName());
                            mIntent.putExtra("gift_id", player.getId());
                            startActivity(mIntent);
                        } else {
                            Utils.ToastNoNetwork(SelectPlayers_ScoreGift_St2.this);
                        }
                    }
                });
            }

            // Up from the first resend row moves focus to the unsent tab button.
            if (position == 0) {
                view.setNextFocusUpId(R.id.unsent_btn);
            }
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isNetworkAvailable()) {
                if (parent.getItemAtPosition(position) instanceof GiftPendingObj){
                    GiftPendingObj item = (GiftPendingObj) parent.getItemAtPosition(position);
                    Intent mIntent = new Intent(
                            SelectPlayers_ScoreGift_St2.this,
                            SendGiftAtc_St2.class);

                    mIntent.putExtra("player_name", item.getPlayerName());
                    mIntent.putExtra("gift_id", item.getId());
                    startActivity(mIntent);
                }
            } else {
                Utils.ToastNoNetwork(SelectPlayers_ScoreGift_St2.this);
            }
        }
    }
}
