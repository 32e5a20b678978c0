/*
 * Lets the user edit one memo for a golf round and one memo per hole, paging through the holes in
 * a ViewPager of FgHoleMemo pages. Hole memos are read from GolfDatabase score rows into two
 * SparseArrays, one as loaded and one as edited. They are also mirrored into the "HoleMemo" shared
 * preferences under one key per page index, and saving copies those keys back into the score rows
 * on a background task. The round memo lives in the default shared preferences when no score
 * source is given; otherwise it comes with a score card fetched from the server and is sent back
 * through PutScoreCardAPI. For rounds starting at hole 10, page indexes and cursor rows are mapped
 * with the same arithmetic in four places, and every exit path pops the back stack and records the
 * current page index.
 */
package com.nordatra.golf.activity.score_input;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.NewSaveMemoActivity;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetScoreCardApi;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FgSaveMemo extends FgBase implements View.OnClickListener {
    /**
     * Log tag used by the load and save logging below.
     */
    String TAG = "SaveMemoAct" + "-golf";
    HoleMemoPageAdapter _adapter;
    private String mRoundId;
    private EditText mEdtRoundMemo;
    private String scoreFrom = "";
    /**
     * Card handed in by getIns; it is displayed directly only when scoreFrom is empty, otherwise a
     * fresh card is fetched from the server.
     */
    private RoundScoreCard roundScoreCard;
    Button btnBack;

    private GolfDatabase mDb;
    private long mPlayingRoundId;
    private long ownerPlayerId;
    /**
     * Zero-based page index of the hole on screen; the page listener and the arrow buttons keep it
     * within 0..totalHole-1.
     */
    private int _currentHoleIndex = 0;
    public WrapViewPager _pager;
    /**
     * First hole of the round; 1 makes pages map straight to holes, 10 switches on the wrapped
     * page-to-row mapping, and setNumHoleMemo wraps any other value.
     */
    private int startHole = 0;
    private int totalHole = 0;
    private TextView tvNumHoleMemo;
    /**
     * Every fragment handed back by the adapter's instantiateItem is appended here.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Reset to false after each reload from the database and set to true once either save path
     * finishes.
     */
    public boolean dataSaved = false;

    /**
     * Round memo as first displayed; roundMemoHasChanged compares the EditText against it.
     */
    private String roundMemoTemp = "";
    /**
     * Hole memos as loaded from the database, keyed by cursor row; the baseline for
     * holeMemoHasChanged and the source the adapter reorders into page order.
     */
    private SparseArray<String> holeMemoListTemp = new SparseArray<>();
    /**
     * Hole memos as edited; filled with the same values as holeMemoListTemp on load, then
     * overwritten by pages through listener.onChange.
     */
    private SparseArray<String> holeMemoListCurrentTemp = new SparseArray<>();
    /**
     * True when startHole differs from the one the previous open stored in "HoleMemo" prefs; while
     * true, every reload pushes the stored page memos into the database.
     */
    private boolean isChangedStartHole = false;

    private Button btNextHole, btPrevHole;
    private Button mBtnSave, btMenu;

    /**
     * Copies the values straight into fields; currentHoleIndex is the zero-based page to open
     * first.
     */
    public static FgSaveMemo getIns(RoundScoreCard roundScoreCard, int totalHole, long ownerPlayerId, String roundId,
                                    long playingRoundId, String from, int currentHoleIndex, int startHole) {
        FgSaveMemo f = new FgSaveMemo();
        f.mRoundId = roundId;
        f.roundScoreCard = roundScoreCard;
        f.mPlayingRoundId = playingRoundId;
        f.scoreFrom = from;
        f.totalHole = totalHole;
        f._currentHoleIndex = currentHoleIndex;
        f.ownerPlayerId = ownerPlayerId;
        f.startHole = startHole;
        return f;
    }

    private void displayMemo() {
        final ActivityInputScoreNew activity = (ActivityInputScoreNew) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewMain = inflater.inflate(R.layout.save_memo, container, false);
        mDb = GolfDatabase.getInstance(getContext());
        mBtnSave = (Button) viewMain.findViewById(R.id.btnSave);
        btMenu = (Button) viewMain.findViewById(R.id.btMenu);
        btnBack = (Button) viewMain.findViewById(R.id.btBack);
        btNextHole = (Button) viewMain.findViewById(R.id.btNextHole);
        btPrevHole = (Button) viewMain.findViewById(R.id.btPrevHole);
        // The first page has no earlier hole, so Previous starts hidden.
        btPrevHole.setVisibility(View.INVISIBLE);
        tvNumHoleMemo = (TextView) viewMain.findViewById(R.id.tvNumHoleMemo);
        mEdtRoundMemo = (EditText) viewMain.findViewById(R.id.edtContentRoundMemo);
        // The new start hole is stored right after the old one is read, so the next open compares
        // against this one; the default is 1. Example: cached 1 and startHole 10 gives
        // isChangedStartHole true.
        SharedPreferences prefs = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
        int cacheStartHole = prefs.getInt("start_hole", 1);
        prefs.edit().putInt("start_hole", startHole).apply();
        isChangedStartHole = cacheStartHole != startHole;

        _pager = (WrapViewPager) viewMain.findViewById(R.id.pager);
        _pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps _currentHoleIndex in step with swipes, clamps it to the valid pages and shows
            // only the arrows that lead to an existing page.
            @Override
            public void onPageSelected(int position) {
                _currentHoleIndex = position;
                // Once the selected position equals the number of loaded memos, swiping is
                // switched off on the WrapViewPager.
                if (position == holeMemoListTemp.size()) {
                    _pager.enableScroll = false;
                }
                if (_currentHoleIndex >= (totalHole - 1)) {
                    btNextHole.setVisibility(View.INVISIBLE);
                    _currentHoleIndex = totalHole - 1;
                } else {
                    btNextHole.setVisibility(View.VISIBLE);
                }
                if (_currentHoleIndex <= 0) {
                    _currentHoleIndex = 0;
                    btPrevHole.setVisibility(View.INVISIBLE);
                } else {
                    btPrevHole.setVisibility(View.VISIBLE);
                }
                setNumHoleMemo(_currentHoleIndex);
                // Re-selects the page so a clamped index and the pager agree.
                _pager.setCurrentItem(_currentHoleIndex, true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        btPrevHole.setOnClickListener(this);
        btNextHole.setOnClickListener(this);
        btMenu.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // Next is hidden when the fragment opens with an index equal to totalHole.
        if (_currentHoleIndex == totalHole) {
            btNextHole.setVisibility(View.INVISIBLE);
        }
        // Builds the pager from whatever memos are loaded so far; database memos arrive later
        // through updateView, which reloads the pager again.
        reloadHoleMemoData();

        // Without a score source the passed card is shown at once; with one, GetScoreCardTask
        // fetches the card and calls updateView when it returns.
        if (scoreFrom == null || scoreFrom.equals("")) {
            if (roundScoreCard != null) {
                updateView(roundScoreCard);
            }
        } else {
            new GetScoreCardTask(getContext()).execute();
        }

        // Any "key_navi_memo" intent extra other than -1 hides the menu button.
        if (getActivity() != null) {
            if (getActivity().getIntent().getIntExtra("key_navi_memo", -1) != -1)
                btMenu.setVisibility(View.INVISIBLE);
        }
        setupUI(viewMain);
        return viewMain;
    }

    /**
     * Order matters: a pending start-hole update writes pref memos into the database first, then a
     * new adapter reorders holeMemoListTemp into pages and the saved page index is restored.
     */
    private void reloadHoleMemoData() {
        updateHoleMemoWhenChangeStartHole(isChangedStartHole);
        _adapter = new HoleMemoPageAdapter(getChildFragmentManager());
        _adapter.updateMemoList();
        // Keeps up to two pages on each side of the current one alive.
        _pager.setOffscreenPageLimit(2);
        _pager.setAdapter(_adapter);

        setNumHoleMemo(_currentHoleIndex);

        _pager.setCurrentItem(_currentHoleIndex, true);
    }

    /**
     * Only the given view gets the listener, not its children; touching it hides the keyboard and
     * returns false so the touch is still handled as usual.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }

            });
        }
    }

    /* shows the hole number for the given page index, wrapping for rounds not starting at hole 1 */
    private void setNumHoleMemo(int index) {
        int numHole = 0;
        // Example: startHole 1 and index 0 shows hole 1.
        if (startHole == 1) {    // for normal round
            numHole = index + 1;
        } else {
            // Example with startHole 10: index 0 gives 10; index 9 gives 19, minus 18 is 1; index
            // 18 gives 28, minus 9 is 19.
            numHole = index + startHole;
            if (numHole > 18 && numHole < 28) {
                numHole -= 18;
            } else if (numHole >= 28) {
                numHole -= 9;
            }
        }
        String strNumHole = numHole + " " + getResources().getString(R.string.hole_memo);
        tvNumHoleMemo.setText(strNumHole);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Does nothing until the fragment is attached and its view inflated.
        if (!isAdded() || viewMain == null) {
            return;
        }
        displayMemo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Next moves one page on and hides itself on the last page; with 18 holes, index 16
            // becomes 17 and Next disappears.
            case R.id.btNextHole:
                _currentHoleIndex++;
                if (_currentHoleIndex >= (totalHole - 1)) {
                    btNextHole.setVisibility(View.INVISIBLE);
                    _currentHoleIndex = totalHole - 1;
                }
                setNumHoleMemo(_currentHoleIndex);
                _pager.setCurrentItem(_currentHoleIndex, true);
                break;
            case R.id.btPrevHole:
                // Previous stops at page 0 and always shows Next again.
                _currentHoleIndex--;
                if (_currentHoleIndex < 0)
                    _currentHoleIndex = 0;
                btNextHole.setVisibility(View.VISIBLE);
                setNumHoleMemo(_currentHoleIndex);
                _pager.setCurrentItem(_currentHoleIndex, true);
                break;
            case R.id.btnSave:
                // Save stays disabled until a save path finishes and re-enables it, so it cannot
                // start a second save while the tasks run.
                hideKeyboard();
                mBtnSave.setEnabled(false);
                saveHolesMemoData();
                break;
            case R.id.btMenu:
                if (getActivity() instanceof NewSaveMemoActivity) {
                    ((NewSaveMemoActivity) getActivity()).showMenu();
                }
                break;
            case R.id.btBack:
                saveMemoAndBack();
                break;
            default:
                break;
        }
    }

    /**
     * Leaves the screen, asking first when the round memo or any hole memo differs from its loaded
     * value; only Yes leaves, Cancel only dismisses. The page index is returned at once, before
     * the dialog is answered.
     */
    public int saveMemoAndBack() {
        YgoLog.e("saveMemoAndBack", "saveMemoAndBack = " + _currentHoleIndex);
        // Display dialog
        if (roundMemoHasChanged() || holeMemoHasChanged()) {
            getWarningDialog(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            handleBackInNewSaveMemoActivity();
                        }
                    }
            ).show();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
            handleBackInNewSaveMemoActivity();
        }
        return _currentHoleIndex;
    }

    private void handleBackInNewSaveMemoActivity() {
        // Stores the page index in AppPrefs under "hole_memo_index", then finishes the activity
        // only when it is a NewSaveMemoActivity.
        AppPrefs.Companion.getInstance(getContext()).put("hole_memo_index", _currentHoleIndex);
        if (getActivity() instanceof NewSaveMemoActivity) {
            getActivity().finish();
        }
    }

    /**
     * Builds but does not show a Yes/Cancel dialog; the given listener runs only on Yes.
     */
    private Dialog getWarningDialog(final DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.warning_message)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * instantiateItem gives back the fragment the adapter already holds for the page, or creates
     * one through getItem, and also appends it to fragmentList; anything other than an FgHoleMemo
     * yields null.
     */
    public FgHoleMemo getCurrentHoleMemoFg() {
        Fragment obj = (Fragment) _adapter.instantiateItem(_pager,
                _currentHoleIndex);
        if (obj instanceof FgHoleMemo) {
            return (FgHoleMemo) obj;
        }

        return null;
    }

    /**
     * Supplies totalHole pages, each an FgHoleMemo seeded with its memo from holeMemos, which is
     * kept in page order.
     */
    class HoleMemoPageAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> holeMemos = new ArrayList<>();

        public HoleMemoPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            int hole = position;
            // Pages past the loaded memos start empty, as before the database has been read.
            String memo = holeMemos.size() == 0 || holeMemos.size() <= position ? "" : holeMemos.get(position);
            YgoLog.e("HoleMemoPageAdapter", "position= " + position + "--memo= " + memo);

            // The page position, not the mapped cursor row, is passed as the hole.
            return FgHoleMemo.getIns(hole, _pager, memo, listener);

        }

        @Override
        public int getCount() {
            return totalHole;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container,
                    position);

            if (fragmentList == null)
                fragmentList = new ArrayList<Fragment>();
            fragmentList.add(fragment);
            return fragment;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Reorders holeMemoListTemp, keyed by cursor row, into page order and tells the pager the
         * data changed.
         */
        public void updateMemoList() {
            holeMemos.clear();
            for (int i = 0; i < holeMemoListTemp.size(); i++) {
                int hole = i;
                // With startHole 10, pages 0..8 read rows 9..17, pages 9..17 read rows 0..8, and
                // pages 18 and up keep their own index; page 0 reads row 9 and page 9 reads row 0.
                if (startHole == 10) {
                    hole = startHole + i - 1;
                    if (hole > 17 && hole < 27) {
                        hole = i - startHole + 1;
                    } else if (hole >= 27) {
                        hole = i;
                    }
                }
                holeMemos.add(holeMemoListTemp.get(hole));
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Receives page edits and stores each under the key at position idx of
     * holeMemoListCurrentTemp's sorted keys, which is idx itself when the keys run 0..n-1 as
     * loaded.
     */
    FgHoleMemo.FgHoleMemoListener listener = new FgHoleMemo.FgHoleMemoListener() {

        @Override
        public void onChange(int idx, String memo) {

            YgoLog.d("onChange :" + idx + ":" + memo);

            holeMemoListCurrentTemp.put(holeMemoListCurrentTemp.keyAt(idx), memo);
        }
    };

    /**
     * Writes the round memo to the default shared preferences, under the key updateView reads back
     * when there is no score source.
     */
    private void saveRoundMemoData() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("save_memo_text_key", mEdtRoundMemo.getText().toString());
        editor.apply();
        editor.commit();
    }

    /**
     * Has the visible page store its memo before the save task reads the pref keys.
     */
    private void checkSaveLastHoleMemo() {
        FgHoleMemo fgHoleMemo = getCurrentHoleMemoFg();
        fgHoleMemo.saveMemoToHole();
    }

    private void saveHolesMemoData() {
        new SaveHoleMemoDb().execute();
    }

    /**
     * Reads this player's score rows, puts each row's memo into both SparseArrays and into the
     * page-indexed pref key, then rebuilds the pager.
     */
    private void loadHoleMemoDataToPref() {

        SharedPreferences prefs = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        ScoreCursor sc = mDb.getScores(mPlayingRoundId, ownerPlayerId);

        if (sc != null) {
            for (int i = 0; i < sc.getCount(); i++) {
                int holeId = i;
                if (startHole == 10) {
                    holeId = startHole + i - 1;
                    if (holeId > 17 && holeId < 27) {
                        holeId = i - startHole + 1;
                    } else if (holeId >= 27) {
                        holeId = i;
                    }
                }
                // The cursor row is holeId while the pref key uses the page index, so key i holds
                // what page i shows; with startHole 10, i 0 reads row 9 into key 0.
                sc.moveToPosition(holeId);

                holeMemoListTemp.put(holeId, sc.getMemo());
                holeMemoListCurrentTemp.put(holeId, sc.getMemo());

                try {
                    YgoLog.i(TAG, "load memo holeId " + "save_memo_hole_text_key_" + i + ", memo: " + sc.getMemo());

                    editor.putString("save_memo_hole_text_key_" + (i), sc.getMemo());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            sc.close();
        }

        editor.apply();
        editor.commit();
        reloadHoleMemoData();
        // What is shown now matches the database, so nothing counts as saved yet.
        dataSaved = false;
    }

    /**
     * While the start hole differs from the last open, writes each page-indexed pref memo into the
     * score row that page maps to under the current start hole.
     */
    private void updateHoleMemoWhenChangeStartHole(boolean isChangedStartHole) {
        SharedPreferences prefs = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);

        if (isChangedStartHole) {
            ScoreCursor sc = mDb.getScores(mPlayingRoundId, ownerPlayerId);
            if (sc != null) {
                for (int i = 0; i < sc.getCount(); i++) {
                    int holeId = i;
                    if (startHole == 10) {
                        holeId = startHole + i - 1;
                        if (holeId > 17 && holeId < 27) {
                            holeId = i - startHole + 1;
                        } else if (holeId >= 27) {
                            holeId = i;
                        }
                        sc.moveToPosition(holeId);
                    } else {
                        sc.moveToPosition(holeId);
                    }

                    long id = sc.getHoleId();

                    try {
                        String memo = prefs.getString("save_memo_hole_text_key_" + (i), "");
                        YgoLog.i(TAG, "Updated at holeId when change start hole " + "save_memo_hole_text_key_" + i + ", memo: " + memo);
                        mDb.updateScoreHoleMemo(mPlayingRoundId, id, ownerPlayerId, memo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sc.close();
            }
        }
    }

    /**
     * Blanks pref keys 0..totalHole-1; the "start_hole" key is left, so the next open can still
     * detect a changed start hole.
     */
    private void clearHoleMemoSharedPref(int totalHole) {
        SharedPreferences prefs = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        for (int i = 0; i < totalHole; i++) {
            editor.putString("save_memo_hole_text_key_" + (i), "");
        }

        editor.apply();
        editor.commit();
    }

    private void clearData() {
        clearHoleMemoSharedPref(totalHole);

        roundMemoTemp = "";
        holeMemoListTemp.clear();
        holeMemoListCurrentTemp.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Leaving the fragment drops the staged memos in prefs and memory.
        clearData();
        hideKeyboard();
    }

    /**
     * The round memo comes from default prefs when there is no score source, used only if
     * non-empty; otherwise from the card, skipped when null or the text "null". Hole memos then
     * always reload from the database.
     */
    private void updateView(RoundScoreCard card) {
        if (scoreFrom == null || scoreFrom.equals("")) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
            if (!settings.getString("save_memo_text_key", "").equals("")) {
                mEdtRoundMemo.setText(settings.getString("save_memo_text_key", ""));
                roundMemoTemp = settings.getString("save_memo_text_key", "");
            }
        } else {
            String memo_tmp = card.getMemo();

            if (!(memo_tmp == null) && !memo_tmp.equals("null")) {
                mEdtRoundMemo.setText(card.getMemo());
                roundMemoTemp = card.getMemo();
            }
        }

        loadHoleMemoDataToPref();
    }

    public boolean roundMemoHasChanged() {
        return !roundMemoTemp.equals(mEdtRoundMemo.getText().toString());
    }

    /**
     * Reads the edited list by key i and the baseline by position i, treating null as empty, and
     * stops at the first difference; an edited "" against a loaded null counts as unchanged.
     */
    public boolean holeMemoHasChanged() {
        boolean isChanged = false;
        for (int i = 0; i < holeMemoListCurrentTemp.size(); i++) {
            String keyCurrent = holeMemoListCurrentTemp.get(i) == null ? "" : holeMemoListCurrentTemp.get(i);
            String valueTemp = holeMemoListTemp.get(holeMemoListTemp.keyAt(i)) == null ? "" : holeMemoListTemp.get(holeMemoListTemp.keyAt(i));
            Log.i(TAG, "KeyTerm: " + holeMemoListTemp.keyAt(i) + " --> ValueTerm: " + valueTemp);
            if (!keyCurrent.equals(valueTemp)) {
                isChanged = true;
                break;
            }
        }
        return isChanged;
    }

    public void notifyMessage(int msgId) {
        // Does nothing once the fragment has no activity.
        if (getActivity() != null) {
            notifyMessage(getActivity().getString(msgId));
        }
    }
    /**
     * On the main thread it flushes the visible page and captures the round memo; in the
     * background it stores the round memo in "HoleMemo" prefs and copies every page-indexed pref
     * memo into its score row; back on the main thread it reloads, then either leaves or uploads.
     */
    private class SaveHoleMemoDb extends AsyncTask<Integer, Void, Integer> {
        private ProgressDialog mDialog;
        private String roundMemo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread before the background work, so the visible page's
            // saveMemoToHole has its effect before the per-page pref keys are read.
            checkSaveLastHoleMemo();
            // The text is read here on the main thread, since views must not be touched from
            // doInBackground.
            roundMemo = mEdtRoundMemo.getText().toString();
            mDialog = new ProgressDialog(getContext());
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getContext().getString(R.string.msg_now_loading));
            // The progress dialog is shown only while the activity is not finishing.
            if (!getActivity().isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Save roundMemo into shared_preference
            SharedPreferences prefs = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("save_memo_text_key", roundMemo);
            editor.apply();
            editor.commit();

            // Uses the same page-to-row mapping as updateMemoList, so pref key i lands on the row
            // page i shows.
            ScoreCursor sc = mDb.getScores(mPlayingRoundId, ownerPlayerId);
            if (sc != null) {
                for (int i = 0; i < sc.getCount(); i++) {
                    int holeId = i;
                    if (startHole == 10) {
                        holeId = startHole + i - 1;
                        if (holeId > 17 && holeId < 27) {
                            holeId = i - startHole + 1;
                        } else if (holeId >= 27) {
                            holeId = i;
                        }
                    }
                    sc.moveToPosition(holeId);
                    long id = sc.getHoleId();

                    try {
                        String memo = prefs.getString("save_memo_hole_text_key_" + (i), "");
                        YgoLog.i(TAG, "Updated at holeId " + "save_memo_hole_text_key_" + i + ", memo: " + memo);
                        mDb.updateScoreHoleMemo(mPlayingRoundId, id, ownerPlayerId, memo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sc.close();
            }
            // onPostExecute receives this value but does not use it.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            mDialog.dismiss();

            // Reloading makes the baselines equal the saved values, so later change checks start
            // clean.
            loadHoleMemoDataToPref();

            // With no score source the round memo is kept locally and the screen closes; otherwise
            // the round memo is uploaded first.
            if (scoreFrom == null || scoreFrom.equals("")) {
                mBtnSave.setEnabled(true);
                saveRoundMemoData();
                dataSaved = true;

                if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                handleBackInNewSaveMemoActivity();
            } else {
                new UpdateMemoToServer().execute();
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    private class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
        /**
         * The field initializer runs when the task is constructed, which happens on the main
         * thread in SaveHoleMemoDb.onPostExecute.
         */
        String roundMemo = mEdtRoundMemo.getText().toString();
        private ProgressDialog mDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(getContext());
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getContext().getString(R.string.msg_now_loading));
            if (!getActivity().isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
            PutScoreCardAPI putScoreCardAPI = new PutScoreCardAPI(getContext());
            Constant.UPLOAD_STATUS_CODE result = putScoreCardAPI.updateRoundMemo(mRoundId, roundMemo);

            if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                YgoLog.d(TAG, "update to server done");
            }
            return result;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
            super.onPostExecute(result);

            // Each known failure status has its own message; any other value, null included, is
            // reported as a network error.
            if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    notifyMessage(R.string.yourgolf_round_id_not_found);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    notifyMessage(R.string.yourgolf_round_id_dont_permission);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
            // The screen closes whether or not the upload succeeded; the hole memos are already in
            // the database by then.
            mBtnSave.setEnabled(true);
            dataSaved = true;
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }

            handleBackInNewSaveMemoActivity();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetScoreCardTask extends AsyncTask<Integer, Integer, RoundScoreCard> {
        private GetScoreCardApi api;
        private Context context;
        private ProgressDialog dialog;
        private ContextUtil contextUtil;

        public GetScoreCardTask(Context context) {
            this.context = context;
        }

        @Override
        protected RoundScoreCard doInBackground(Integer... params) {
            // If api.get throws, this empty card is returned with ERROR_GENERAL set, so
            // onPostExecute takes the error branch.
            RoundScoreCard roundScoreCard = new RoundScoreCard();
            try {
                roundScoreCard = api.get();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                roundScoreCard.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
            }

            return roundScoreCard;
        }

        @Override
        protected void onPreExecute() {
            contextUtil = new ContextUtil(this.context);
            dialog = new ProgressDialog(this.context);
            dialog.setIndeterminate(true);
            // The dialog cannot be cancelled, so the user waits for the request to end.
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();

            // The request carries the auth token from ContextUtil and the round id as PARAM_ID; it
            // is built here so doInBackground only performs the call.
            Map<String, String> parameters = new HashMap<>();
            parameters.put("auth_token", contextUtil.getAuthToken());
            parameters.put("PARAM_ID", mRoundId);

            this.api = new GetScoreCardApi(parameters);
        }

        @Override
        protected void onPostExecute(RoundScoreCard result) {
            dialog.dismiss();

            // A null error status marks a successful fetch.
            if (result.getErrorStatus() == null) {
                updateView(result);
            } else {
                contextUtil.handleErrorStatus(result.getErrorStatus());
            }
        }
    }

    private Toast mToast;

    /**
     * Reuses one Toast so a new message replaces the old text instead of queueing; it is created
     * short and then switched to long.
     */
    public void notifyMessage(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    private void hideKeyboard() {
        // Skipped before the view is inflated; the window token is shared by every view in the
        // window, so the keyboard hides whichever field has focus.
        if (mEdtRoundMemo != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEdtRoundMemo.getWindowToken(), 0);
        }
    }

}
