/*
 * Lets the user edit a round memo and per-hole memos for one player's round, paging through the
 * holes in a view pager and saving on demand. onCreate reads the round, player and hole count from
 * the intent and builds the pager. It fills the round memo from a server fetch when a "score"
 * extra is present, and from shared preferences otherwise. On save, per-hole memo text is read
 * from indexed shared preference keys, written into the local database, and then removed from
 * preferences. In server mode the round memo is then uploaded and the activity finishes only on
 * success; otherwise the memo goes to preferences and the activity finishes at once.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.ScrollDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.FgHoleMemo;
import com.nordatra.golf.activity.score_input.WrapViewPager;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetScoreCardApi;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveMemoAct extends BaseActivity implements View.OnClickListener {

    String TAG = "SaveMemoAct" + "-golf";

    /**
     * Public because it is handed to every hole fragment; its enableScroll flag is reassigned on
     * each page change.
     */
    public WrapViewPager _pager;

    HoleMemoPageAdapter _adapter;


    private Button mBtnMenu;

    private Button btNextHole;

    private Button btPrevHole;

    private Button mBtnSave;

    private TextView tvNumHoleMemo;

    private EditText mEdtRoundMemo;

    private GolfDatabase mDb;

    /**
     * Local round key; together with ownerPlayerId it selects the score rows that the adapter
     * reads and that a save writes.
     */
    private long mPlayingRoundId;

    /**
     * Server-side round identifier, sent with both the score card fetch and the memo upload.
     */
    private String mRoundId;

    private Toast mToast;

    private Typeface type;

    /**
     * A non-null, non-empty value switches the screen to server mode: the card is fetched on open
     * and the memo is uploaded on save.
     */
    private String scoreFrom = "";

    /**
     * Raw starting hole from the intent, zero-based, parsed into _currentHoleIndex in onCreate.
     */
    private String holeIndex = "0";

    /**
     * Zero-based page on screen, kept in step by the prev/next buttons and by the page listener.
     */
    private int _currentHoleIndex = 0;

    /**
     * Number of holes from the hole_count extra; it stays 0 when the extra is missing or empty,
     * which gives the pager no pages.
     */
    private int holeScore = 0;

    private long ownerPlayerId;

    /**
     * Each fragment the adapter instantiates is appended here.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout picks it up.
        GolfApplication.setPumaTheme(this);
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this has to come before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.save_memo);

        // Cancelled is the default result; only a successful upload replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED);

        mRoundId = getIntent().getStringExtra("round_id");
        // Long.parseLong throws if the extra is absent or not numeric, so callers must pass this
        // id, and owner_player_i below, as numeric strings.
        mPlayingRoundId = Long.parseLong(getIntent().getStringExtra("playing_round_id"));
        scoreFrom = getIntent().getStringExtra("score");
        holeIndex = getIntent().getStringExtra("current_hole_index");
        ownerPlayerId = Long.parseLong(getIntent().getStringExtra("owner_player_i"));
        String temp = getIntent().getStringExtra("hole_count");
        if (temp != null && !temp.equals("")) {
            holeScore = Integer.parseInt(temp);
        }
        mDb = GolfDatabase.getInstance(this);

        type = Typeface.createFromAsset(this.getAssets(), "fonts/helveNeueConbold.ttf");

        mBtnMenu = (Button) findViewById(R.id.btMenu);
        mBtnSave = (Button) findViewById(R.id.btnSave);
        btNextHole = (Button) findViewById(R.id.btNextHole);
        btPrevHole = (Button) findViewById(R.id.btPrevHole);
        tvNumHoleMemo = (TextView) findViewById(R.id.tvNumHoleMemo);
        mEdtRoundMemo = (EditText) findViewById(R.id.edtContentRoundMemo);


        _pager = (WrapViewPager) this.findViewById(R.id.pager);
        _adapter = new HoleMemoPageAdapter(this.getSupportFragmentManager());
        // Keeps two pages on each side alive, so neighbouring hole fragments already exist before
        // they are swiped to.
        _pager.setOffscreenPageLimit(2);
        _pager.setAdapter(_adapter);
        _pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Swipes and the setCurrentItem calls from the buttons both arrive here. The
                // clamps keep the index within 0..holeScore-1, and the next button is hidden on
                // the last page; for example, with 18 holes, position 17 hides it.
                _currentHoleIndex = position;
                // scrollNext returns true in every case, so paging stays enabled after each
                // selection.
                _pager.enableScroll = scrollNext();
                if (_currentHoleIndex == holeScore - 1) {
                    btNextHole.setVisibility(View.INVISIBLE);
                    _currentHoleIndex = holeScore - 1;
                } else
                    btNextHole.setVisibility(View.VISIBLE);
                if (_currentHoleIndex < 0)
                    _currentHoleIndex = 0;
                setNumHoleMemo(_currentHoleIndex);
                // Re-selects the clamped page so that the pager and the counter label agree.
                _pager.setCurrentItem(_currentHoleIndex, true);

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });


        btPrevHole.setOnClickListener(this);
        btNextHole.setOnClickListener(this);
        mBtnMenu.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);


        // A start index that is absent or empty leaves the pager on hole 0.
        if (holeIndex != null && !holeIndex.equals("")) {
            _currentHoleIndex = Integer.parseInt(holeIndex);
        }
        if (_currentHoleIndex == holeScore)
            btNextHole.setVisibility(View.INVISIBLE);
        setNumHoleMemo(_currentHoleIndex);
        // The page listener is already registered, so moving to a different page here also runs
        // its clamps and button update.
        _pager.setCurrentItem(_currentHoleIndex, true);

        // Server mode fetches the card asynchronously; the memo field is filled when the task
        // finishes.
        if (scoreFrom != null && !scoreFrom.equals("")) {
            GetScoreCardTask getScoreCardTask = new GetScoreCardTask(this);
            getScoreCardTask.execute();
        } else {
            // In this branch updateView reads the round memo from preferences and ignores the
            // card, so the card only decides whether that restore runs.
            RoundScoreCard rs_tmp = (RoundScoreCard) getIntent().getSerializableExtra("round_cursor");
            if (rs_tmp != null) {
                updateView(rs_tmp);
            }
        }

        // Any value other than -1 for key_navi_memo hides the menu button.
        if (getIntent().getIntExtra("key_navi_memo", -1) != -1) {
            mBtnMenu.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Provides one hole-memo fragment per hole; FragmentStatePagerAdapter creates them on demand
     * and may destroy off-screen ones.
     */
    class HoleMemoPageAdapter extends FragmentStatePagerAdapter {
        public HoleMemoPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Queries the score rows again for every page built and passes them, the hole count
            // and the pager to the fragment factory.
            final ScoreCursor sc = mDb.getScores(mPlayingRoundId, ownerPlayerId);
            Fragment f = FgHoleMemo.getIns(position, holeScore, _pager, sc);
            return f;
        }

        @Override
        public int getCount() {
            return holeScore;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);

            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
            }
            fragmentList.add(createdFragment);

            return createdFragment;
        }

        /**
         * Returning null means the pager keeps no saved fragment state to restore later.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * The label is one-based: index 0 shows "1 " followed by the hole memo string.
     */
    private void setNumHoleMemo(int index) {
        String content = (index + 1) + " " + getResources().getString(R.string.hole_memo);
        tvNumHoleMemo.setText(content);
    }

    /**
     * Builds a fresh fragment through getItem, which also runs a score query, and then returns
     * true in every case.
     */
    boolean scrollNext() {
        Fragment f = _adapter.getItem(_currentHoleIndex);
        if (f != null) {
            if (f != null && f instanceof FgHoleMemo) {
                FgHoleMemo newFragment = (FgHoleMemo) f;
            }

        }
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                break;
            case R.id.btNextHole:
                // Increments first and then clamps at the last page; with 18 holes, index 16
                // becomes 17 and the next button is hidden.
                _currentHoleIndex++;
                if (_currentHoleIndex == holeScore - 1) {
                    btNextHole.setVisibility(View.INVISIBLE);
                    _currentHoleIndex = holeScore - 1;
                }
                setNumHoleMemo(_currentHoleIndex);
                _pager.setCurrentItem(_currentHoleIndex, true);
                break;
            case R.id.btPrevHole:
                // Decrements with a floor of 0 and always shows the next button again, because
                // leaving a page means moving below the last one.
                _currentHoleIndex--;
                if (_currentHoleIndex < 0)
                    _currentHoleIndex = 0;
                btNextHole.setVisibility(View.VISIBLE);
                setNumHoleMemo(_currentHoleIndex);
                _pager.setCurrentItem(_currentHoleIndex, true);
                break;
            case R.id.btnSave:
                hideKeyboard();
                // Disabled to block repeated taps. It is re-enabled right away in local mode, or
                // after the upload task ends in server mode.
                mBtnSave.setEnabled(false);

                // Hole memos reach the database in both modes before the round memo is handled.
                saveHolesMemoData();

                if ((scoreFrom != null && !scoreFrom.equals(""))) {
                    UpdateMemoToServer task = new UpdateMemoToServer();
                    task.execute();
                } else {
                    mBtnSave.setEnabled(true);
                    // The round memo is kept in preferences, and updateView restores it the next
                    // time this screen opens in local mode.
                    saveRoundMemoData();
                    finish();
                }
                break;
        }
    }

    private void updateView(RoundScoreCard rs) {

        // In server mode the fetched memo is shown unless it is null or the literal text "null",
        // which leaves the field as it is.
        if ((scoreFrom != null && !scoreFrom.equals(""))) {
            if ((rs.getMemo() == null) || (rs.getMemo() != null && rs.getMemo().equals("null"))) {
            } else {
                mEdtRoundMemo.setText(rs.getMemo());
            }
        } else {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (!sharedPrefs.getString("save_memo_text_key", "").equals("")) {
                mEdtRoundMemo.setText(sharedPrefs.getString("save_memo_text_key", ""));
            }
        }
    }

    /**
     * Removes the per-hole keys for indexes 0..totalHole-1 so that the next session starts without
     * stale hole memos.
     */
    private void clearHoleMemoSharedPref(int totalHole) {
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        SharedPreferences.Editor myEditor = myPrefs.edit();

        for (int i = 0; i < totalHole; i++) {
            myEditor.remove("save_memo_hole_text_key_" + i).apply();
        }
    }

    private void hideKeyboard() {
        if (mEdtRoundMemo != null) {
            // Uses the round memo field's window token, which closes the soft keyboard for this
            // window.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEdtRoundMemo.getWindowToken(), 0);
        }
    }


    @Override
    public void notifyMessage(int Id) {
        String s = getString(Id);
        notifyMessage(s);
    }

    @Override
    public void notifyMessage(String msg) {
        // One toast is reused, so a new message replaces the text shown instead of queueing
        // another toast. It is created as short and then set to long before each show.
        if (mToast == null) {
            mToast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    private void saveRoundMemoData() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor myEditor = sharedPrefs.edit();
        myEditor.putString("save_memo_text_key", mEdtRoundMemo.getText().toString());
        myEditor.apply();

    }

    /**
     * Pairs cursor row i with preference key save_memo_hole_text_key_i, so hole memos are matched
     * by row position rather than by hole id. An absent key writes an empty memo for that hole.
     */
    private void saveHolesMemoData() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPrefs.edit().putString("save_memo_text_key", mEdtRoundMemo.getText().toString());

        final ScoreCursor sc = mDb.getScores(mPlayingRoundId, ownerPlayerId);
        if (sc != null) {
            for (int i = 0; i < sc.getCount(); i++) {
                sc.moveToPosition(i);
                final long holeId = sc.getHoleId();
                try {
                    String holeMemoContent = sharedPrefs.getString("save_memo_hole_text_key_" + i, "");
                    mDb.updateScoreHoleMemo(mPlayingRoundId, holeId, ownerPlayerId, holeMemoContent);
                    YgoLog.i(TAG, "Updated at holeId " + i + ", memo: " + holeMemoContent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

        // Clears keys up to holeScore, the pager's hole count, not up to the number of cursor
        // rows.
        clearHoleMemoSharedPref(holeScore);
    }


    /**
     * Uploads the round memo and then either closes the screen with RESULT_OK or shows an error
     * mapped from the returned status.
     */
    private class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {

        private ProgressDialog mDialog;

        /**
         * Read when the task object is built on the UI thread, so the background thread never
         * touches the EditText.
         */
        String roundMemo = mEdtRoundMemo.getText().toString();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mDialog = new ProgressDialog(SaveMemoAct.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));

            // The dialog is shown only while the activity is not finishing, so no window is
            // attached to a closing screen.
            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... arg0) {
            PutScoreCardAPI apiRequest = new PutScoreCardAPI(SaveMemoAct.this);

            // A blocking network call, kept on the background thread.
            Constant.UPLOAD_STATUS_CODE upload_status = apiRequest.updateRoundMemo(mRoundId, roundMemo);

            if (upload_status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                YgoLog.d(TAG, "update to server done");
            }

            return upload_status;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE upload_status) {
            super.onPostExecute(upload_status);

            // Only success closes the screen; any other status leaves it open so the user can tap
            // save again.
            if (upload_status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                mDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            } else {
                mDialog.dismiss();
                if (upload_status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (upload_status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    notifyMessage(R.string.yourgolf_round_id_not_found);
                } else if (upload_status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    notifyMessage(R.string.yourgolf_round_id_dont_permission);
                } else if (upload_status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else {
                    // Any status not matched above, including null, is reported as a network
                    // problem.
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }

            mBtnSave.setEnabled(true);

        }
    }

    /**
     * Fetches the round's score card from the server to fill the round memo. The API object is
     * built in onPreExecute on the UI thread with the auth token and round id; doInBackground then
     * calls it.
     */
    private class GetScoreCardTask extends AsyncTask<Integer, Integer, RoundScoreCard> {

        private Context context;
        private ProgressDialog dialog;
        private ContextUtil contextUtil;
        private GetScoreCardApi api;

        public GetScoreCardTask(Context context) {
            this.context = context;

        }

        @Override
        protected RoundScoreCard doInBackground(Integer... params) {

            RoundScoreCard round_result = new RoundScoreCard();

            try {
                round_result = api.get();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                round_result.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
            }

            return round_result;
        }

        @Override
        protected void onPreExecute() {

            contextUtil = new ContextUtil(context);

            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            // Not cancelable, so the user waits until the fetch ends before the memo field is
            // filled.
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();

            Map<String, String> parameters = new HashMap<>();
            parameters.put("auth_token", contextUtil.getAuthToken());
            parameters.put("PARAM_ID", mRoundId);

            api = new GetScoreCardApi(parameters);
        }

        @Override
        protected void onPostExecute(RoundScoreCard result) {
            dialog.dismiss();
            // A null error status marks success; otherwise the error is handed to ContextUtil to
            // handle.
            if (result.getErrorStatus() == null) {
                updateView(result);
            } else {
                contextUtil.handleErrorStatus(result.getErrorStatus());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database and drops view references once the activity is destroyed.
        super.onDestroy();
        mDb.close();
        mDb = null;
        View v = findViewById(R.id.save_memo_top);
        CleanUpUtil.cleanupView(v);

        mBtnMenu = null;

        mBtnSave = null;

        mEdtRoundMemo = null;
    }

    /**
     * Shows a ScrollDialog whose OK callback dismisses it, and returns 0.
     */
    int showinteruption() {
        ScrollDialog AlertScrollDialog = new ScrollDialog();

        AlertScrollDialog.setListener(new ScrollDialog.OkClick() {

            @Override
            public void click(ScrollDialog myScrollDialog) {
                myScrollDialog.dismiss();
            }

        });
        AlertScrollDialog.show(getFragmentManager(), "zzz");
        return 0;
    }

    /**
     * Returns the first non-null visible fragment in support fragment manager order, or null when
     * none is visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }


}
