/*
 * Builds one player's score-entry panel for a hole. It has a stroke picker and a putt picker in
 * list mode, and +/- buttons with a number dialog in simple mode. Fairway and tee-club panels also
 * record a fairway side, a tee club, GB, WH and OB. Both entry modes edit the same selectedScore,
 * putt and puttDisabled fields, moving one value so putts do not exceed strokes, and report each
 * stroke or putt change through InputScoreViewListener.getPuttStroke. Fairway, club, GB, WH and OB
 * choices are written straight to GolfDatabase, keyed by round, hole and player id. Callers
 * construct the view, set its public fields and club list, then call draw(); destroy() detaches
 * the adapters.
 */
package com.nordatra.golf.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.SearchRound.PreferenceUtils;
import com.nordatra.golf.activity.club_set.ClubUtil;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.utils.InputFilterMinMax;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

/**
 * draw() reads name, selectedScore, putt, puttDisabled, mPar, fairway, fairwayOnlyClub and
 * playerId, so they must be set before it. setClubList must also come first whenever fairway or
 * fairwayOnlyClub is true, because initQueryClub and the database readers iterate clubsInfo.
 */
public class InputScoreTabView extends RelativeLayout {

    /**
     * Tag value placed on every stroke row. strokeListener parses a row's tag and ignores any
     * click whose tag is not this value; putt items keep the default type 0.
     */
    private static final int PICKER_STROKE = 11;
    /**
     * Index of the last entry in score_names that is used directly. Relative scores beyond it are
     * written as a count followed by that last name.
     */
    private static final int SCORE_NAME_MAX = 7;
    /**
     * Highest stroke or putt value. The stroke list holds 0..15 (16 rows); the putt list holds its
     * "-" row and then 0..15 (17 rows).
     */
    private static final int PICKER_NUM = 15;
    /**
     * Value carried by the putt row shown as "-". That row sits at adapter index 0, which shifts
     * every real putt value n to index n + 1.
     */
    private static final int ITEM_DISABLE_PUTT = -1;

    /**
     * Stroke count for the hole, 0..15, where 0 means no score and shows as the clear text or "-".
     * Stroke rows sit at the position equal to their value, so this is also the stroke list
     * position.
     */
    public int selectedScore = 0;
    /**
     * Putt count, 0..15. While puttDisabled is true it is held at 0 and displayed as "-".
     */
    public int putt;
    public ListView mStrokePicker;
    public ListView mPuttPicker;
    /**
     * Player name that setDataForView puts in group_entry_player.
     */
    public String name;

    private TextView mPlayer;
    private String[] mScoreNames;
    /**
     * Par of the hole, used to offset the score-name index. It is 4 unless a caller sets it before
     * draw().
     */
    public int mPar = 4;

    public ArrayAdapter<Item> mStrokeAdapter;
    public PuttAdapter mPuttAdapter;
    private Context mContext;

    private long mRoundId;
    private long mHoleId;

    private InputScoreViewListener mScoreViewListener;

    public long playerId;
    /**
     * Set in setDataForView: true for fairway or tee-club panels. Such players may always edit
     * putts; others may edit putts only when the friend putt preference is on.
     */
    private boolean isOwner = false;

    /**
     * Tap counters for WH and OB. Each cycles through 0..5 and is reloaded from the database
     * modulo 6.
     */
    private int countWH = 0;
    private int countOB = 0;
    private View viewGB;
    private View viewWH;
    private View viewOB;
    private ImageView ivLeft;
    private ImageView ivCenter;
    private ImageView ivRight;
    private TextView tvCenter;
    private TextView tvCenterPair3;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * fairway selects the full three-way fairway panel and fairwayOnlyClub the single tee-club
     * target. With neither set, draw() loads no club or fairway data.
     */
    public boolean fairway = false;
    public boolean fairwayOnlyClub = false;
    /**
     * Fairway side awaiting a club: -1 none, 0 left, 1 center, 2 right. The par-3 flow also uses
     * 1. setFairway consumes it and resets it to -1.
     */
    public int flagFairway = -1;
    public YgoClubViewListener backListener;
    /**
     * setDataForView uses this to pick the score area's visibility. The fairway flows update it as
     * they hide or restore that area.
     */
    public boolean isShowingStroke;
    private View viewFairwayLeft;
    private View viewFairwayCenter;
    private View viewFairwayRight;
    private View viewFairwayCenterPar_3;

    private String TAG = "InputScoreTabView";

    /**
     * Row height, measured once after the first layout pass and used in every centering offset.
     */
    private int itemHeight = 0;
    /**
     * List height, measured together with itemHeight. Both are 0 until that pass, so earlier
     * scroll calls use offset 0.
     */
    private int strokeHeight = 0;
    /**
     * True when putts show the "-" entry rather than a number. findCurrentPuttItem and the simple
     * view read it to choose what to display.
     */
    private boolean puttDisabled;

    // TV Input Mode
    public ViewPagerEx pager;
    /**
     * Constructor flags. When one is false, dispatchKeyEvent consumes D-pad presses that would
     * leave the score or putt item toward that side.
     */
    private boolean hasLeft = true;
    private boolean hasRight = true;
    private View inputScoreItem;
    private View inputPuttItem;
    private TextView tvScore;
    private TextView tvScoreName;
    private TextView tvPutt;
    private Button btnScorePlus;
    private Button btnScoreDiv;
    private Button btnPuttPlus;
    private Button btnPuttDiv;
    private GolfDatabase mDb;

    // TV Mode
    private boolean statusGB;
    /**
     * Club list copied in by setClubList. It fills the club buttons and maps stored club ids to
     * display names.
     */
    private List<ClubInfo> clubsInfo;

    /**
     * Inflates the layout into this view, hides the club panel, chooses the putt layout by device
     * size and looks up the simple-mode widgets. Picker and fairway data are not bound until
     * draw().
     */
    public InputScoreTabView(Context context, long roundId, long holeId, boolean h_left, boolean h_right, InputScoreViewListener listener, ViewPagerEx vp) {
        super(context);
        mContext = context;
        mRoundId = roundId;
        mHoleId = holeId;
        pager = vp;
        hasLeft = h_left;
        hasRight = h_right;
        mScoreViewListener = listener;
        mDb =  GolfDatabase.getInstance(mContext);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.input_score_layout, this, true);
        // The club panel starts hidden; only the fairway flows open it.
        findViewById(R.id.alert_dialog_select_club_layout).setVisibility(View.GONE);

        // Small devices get the simple score/putt layout; others get the full picker layout.
        if (Distance.isSmallDevice(mContext)) {
            findViewById(R.id.score_putts_full).setVisibility(View.GONE);
            findViewById(R.id.score_putts_simple).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.score_putts_full).setVisibility(View.VISIBLE);
            findViewById(R.id.score_putts_simple).setVisibility(View.GONE);
        }
        // On small devices, unless GolfApplication.isPuma() returns true, the entry area's top
        // padding shrinks by counter_mode_height.
        if(!GolfApplication.isPuma() && Distance.isSmallDevice(mContext)){
            View v = findViewById(R.id.rel_score_entry);
            int top = v.getPaddingTop() - (int)mContext.getResources().getDimension(R.dimen.counter_mode_height);
           v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
        }

        initView();
        // A failure while looking up the simple-mode widgets is swallowed and leaves those fields
        // null. The simple-mode methods wrap their use in their own catch blocks.
        try {
            inputScoreItem = findViewById(R.id.inputScoreItem);
            inputPuttItem = findViewById(R.id.inputPuttItem);
            tvScore = (TextView) findViewById(R.id.tvScore);
            tvScoreName = (TextView) findViewById(R.id.tvScoreName);
            tvPutt = (TextView) findViewById(R.id.tvPutt);
            btnScorePlus = (Button) findViewById(R.id.score_plus);
            btnScoreDiv = (Button) findViewById(R.id.score_div);
            btnPuttPlus = (Button) findViewById(R.id.putt_plus);
            btnPuttDiv = (Button) findViewById(R.id.putt_div);
        } catch (Exception ex) {
        }
    }

    /**
     * True while a fairway tap has started a club choice that no club button has finished.
     * chooseFairway and chooseFairwayPar3 set cfway non-empty and clubTF false; a club button sets
     * clubTF true; clearing a choice empties cfway and sets clubTF true.
     */
    public boolean getIntrup(){
        return !TextUtils.isEmpty(cfway) && !clubTF;
    }

    /**
     * The "-" placeholders set here are the marker chooseFairway and chooseFairwayPar3 test for: a
     * label showing "-" has no club yet.
     */
    private void initView(){
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvCenter = (TextView) findViewById(R.id.tvCenter);
        tvCenterPair3 = (TextView) findViewById(R.id.tvCenter_par_3);
        tvLeft.setText("-");
        tvRight.setText("-");
        tvCenter.setText("-");
        tvRight.setText("-");
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivCenter = (ImageView) findViewById(R.id.ivCenter);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        viewGB = findViewById(R.id.gb);
        viewWH = findViewById(R.id.wh);
        viewOB = findViewById(R.id.ob);
        viewFairwayLeft = findViewById(R.id.fairway_left);
        viewFairwayCenter = findViewById(R.id.fairway_center);
        viewFairwayRight = findViewById(R.id.fairway_right);
        viewFairwayCenterPar_3 =  findViewById(R.id.fairway_center_par_3) ;
    }

    /**
     * Builds the pickers before setDataForView, because that method scrolls the lists and
     * refreshes their adapters. In the fairway branches the club buttons are filled before the
     * saved fairway, GB, WH and OB values are read, since those readers map club ids through
     * clubsInfo.
     */
    public void draw() {
        // Names are indexed by stroke minus par plus 6, both in the stroke rows and in the simple
        // view.
        mScoreNames = mContext.getResources().getStringArray(R.array.score_names);
        initPickerDialog();
        setDataForView();

        initForSimpleView();
        setDataForSimpleView();
        // Full fairway panels wire the three side targets; tee-club-only panels wire the single
        // par-3 target instead. Both share the GB, WH and OB wiring.
        if (fairway) {
            viewFairwayLeft.setOnClickListener(fairwayListener);
            viewFairwayCenter.setOnClickListener(fairwayListener);
            viewFairwayRight.setOnClickListener(fairwayListener);
            viewGB.setOnClickListener(fairwayListener);
            viewWH.setOnClickListener(fairwayListener);
            viewOB.setOnClickListener(fairwayListener);
            initQueryClub();
            setFairwayHitForOwner();
        }
        else if(fairwayOnlyClub){
            viewFairwayCenterPar_3.setOnClickListener(fairwayListener);
            viewGB.setOnClickListener(fairwayListener);
            viewWH.setOnClickListener(fairwayListener);
            viewOB.setOnClickListener(fairwayListener);
            initQueryClub();
            setFairwayHitForOwner();
        }else{
            findViewById(R.id.alert_dialog_select_club_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Creates both adapters from fresh item lists on each call. If the list height is still
     * unknown, it waits for the first layout to measure it and center the current rows.
     */
    private void initPickerDialog() {
        mStrokePicker = (ListView) findViewById(R.id.strokes_picker);
        mPuttPicker = (ListView) findViewById(R.id.putts_picker);

        mStrokePicker.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mPuttPicker.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Get Stroke adapter
        List<InputScoreTabView.Item> items = new ArrayList<InputScoreTabView.Item>();
        // Row i carries stroke value i, so a row's position, its view id and its value are the
        // same number.
        for (int i = 0; i <= PICKER_NUM; i++) {
            Item item = new Item(i, PICKER_STROKE);
            item.setOnClickListener(strokeListener);
            items.add(item);
        }
        mStrokeAdapter = new StrokeAdapter(mContext, items);
        mStrokePicker.setAdapter(mStrokeAdapter);

        // Get Putt adapter
        List<Item> puttItems = createPuttItems();
        // The putt row to highlight comes from puttDisabled and putt, so both must be set before
        // draw().
        Item currentPutt = findCurrentPuttItem(puttItems);
        mPuttAdapter = new PuttAdapter(mContext, puttItems, currentPutt);
        mPuttPicker.setAdapter(mPuttAdapter);
        mPuttPicker.setOnItemClickListener(puttListener);

        // Only the first layout pass is needed. The listener removes itself, so later relayouts
        // keep the measured heights.
        if (strokeHeight <= 0) {
            mStrokePicker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    mStrokePicker.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    strokeHeight = mStrokePicker.getHeight();

                    // Center the selected item: offset = height / 2 - item height / 2
                    View tempView = mStrokePicker.getChildAt(0);
                    // The first child's height is taken as every row's height. If no child exists
                    // yet, itemHeight keeps its earlier value, which is 0 on first use.
                    if (tempView != null) {
                        itemHeight = tempView.getHeight();
                    }
                    // Example: a 300 px list with 60 px rows gives 150 - 30 = 120 px, which puts
                    // the selected row's middle at the list's middle.
                    mStrokePicker.setSelectionFromTop(selectedScore, strokeHeight / 2 - itemHeight / 2);
                    mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);
                }
            });
        }
    }

    /**
     * Update value from counter mode <br>
     * Use for stroke only
     * @param strokeValue
     */
    public void selectedScoreFromCounterMode(int strokeValue) {
        // Applies a stroke value from counter mode with the same rules as strokeListener, and also
        // scrolls each changed picker to center its selection.
        selectedScore = strokeValue;
        mStrokeAdapter.notifyDataSetChanged();
        mStrokePicker.setSelectionFromTop(selectedScore, strokeHeight / 2 - itemHeight / 2);

        boolean isPuttChanged = false;
        // Score 0 from an owner, or from a friend when the friend putt preference is on, clears
        // putts to the "-" row at adapter index 0. For other friends the score is pushed back to
        // the current putt count, so with putt 2 the score becomes 2.
        if (selectedScore == 0) {
            if (isOwner) {
                putt = 0;
                Item item = mPuttAdapter.getItem(0);
                mPuttAdapter.setSelectedItem(item);
                mPuttAdapter.notifyDataSetChanged();
                puttDisabled = true;
                mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);
            } else if (PreferenceUtils.getPuttSettingFriend(mContext)) {
                putt = 0;
                Item item = mPuttAdapter.getItem(0);
                mPuttAdapter.setSelectedItem(item);
                mPuttAdapter.notifyDataSetChanged();
                puttDisabled = true;
                mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);
            } else {
                selectedScore = putt < 0 ? 0 : putt;
                mStrokePicker.setSelection(selectedScore);
                mStrokeAdapter.notifyDataSetChanged();
                mStrokePicker.setSelectionFromTop(selectedScore, strokeHeight / 2 - itemHeight / 2);
            }

            isPuttChanged = true;
        } else if (selectedScore < putt) {
            if (isOwner) {
                // Change putt value
                putt = selectedScore;
                mPuttPicker.setSelection(putt);
                Item item = mPuttAdapter.getItem(putt + 1);
                mPuttAdapter.setSelectedItem(item);
                mPuttAdapter.notifyDataSetChanged();
                mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);
            } else if (PreferenceUtils.getPuttSettingFriend(mContext)) {
                // Change putt value
                putt = selectedScore;
                mPuttPicker.setSelection(putt);
                Item item = mPuttAdapter.getItem(putt + 1);
                mPuttAdapter.setSelectedItem(item);
                mPuttAdapter.notifyDataSetChanged();
                mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);
            } else {
                // if select stroke value is smaller than putt value
                // Change stroke value too
                selectedScore = putt;
                mStrokePicker.setSelection(selectedScore);
                mStrokeAdapter.notifyDataSetChanged();
                mStrokePicker.setSelectionFromTop(selectedScore, strokeHeight / 2 - itemHeight / 2);
            }

            isPuttChanged = true;
        }

        // Reached on every path. isPuttChanged is true only when one of the branches above
        // adjusted a value.
        mScoreViewListener.getPuttStroke(isPuttChanged, putt, selectedScore);
    }

    /**
     * Reset putt value
     */
    public void resetPuttValue() {
        YgoLog.e("CanNC", "Reset puttString...");
        // Clears putts to the "-" state: index 0 of the putt adapter is the ITEM_DISABLE_PUTT row.
        // The listener hears isPuttChanged true even if putts were already cleared.
        putt = 0;
        puttDisabled = true;
        // Show putt picker
        mPuttPicker.setSelection(0);
        Item item = mPuttAdapter.getItem(putt);
        mPuttAdapter.setSelectedItem(item);
        mPuttAdapter.notifyDataSetChanged();
        mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);
        mScoreViewListener.getPuttStroke(true, putt, selectedScore);
    }

    // Build putt items
    private List<Item> createPuttItems() {
        // Index 0 is the "-" row; putt values 0..15 follow at indexes 1..16. These items get no
        // click listener because putt taps go through puttListener.
        List<InputScoreTabView.Item> puttItems = new ArrayList<InputScoreTabView.Item>();
        puttItems.add(new Item(ITEM_DISABLE_PUTT));
        for (int i = 0; i <= PICKER_NUM; i++) {
            puttItems.add(new Item(i));
        }
        return puttItems;
    }

    /**
     * Returns the "-" row when putts are disabled, otherwise the row whose value equals putt. If
     * putt is outside 0..15 it returns null, and no row is highlighted.
     */
    private Item findCurrentPuttItem(List<Item> puttItems) {
        if (puttDisabled) {
            for (Item item : puttItems) {
                if (item.getNo() == ITEM_DISABLE_PUTT) {
                    return item;
                }
            }
        }

        for (Item item : puttItems) {
            if (item.getNo() == putt) {
                return item;
            }
        }
        return null;
    }

    // Button from stroke adapter
    private View.OnClickListener strokeListener = new View.OnClickListener() {
        // Handles taps on stroke rows, which arrive through Item.onClick; the row's view id is its
        // stroke value. Taps are ignored while the hosting activity's game-point panel is visible,
        // and mContext must be an Activity for that check's cast.
        @Override
        public void onClick(View v) {
            // value choive game point
            if(((Activity)mContext).findViewById(R.id.rel_game_point).getVisibility() == View.VISIBLE)
                return;
            // Tags are set from Item.getPickerType in the adapters, so only stroke rows parse to
            // PICKER_STROKE.
            final int pickerType = Integer.parseInt("" + v.getTag());
            if (pickerType == PICKER_STROKE) {
                selectedScore = v.getId();
                mStrokeAdapter.notifyDataSetChanged();

                boolean isPuttChanged = false;
                // Example: a friend without the putt preference, with putt 2, taps the blank row
                // 0; the score is set back to 2. Unlike selectedScoreFromCounterMode, no
                // recentering scroll is done here.
                if (selectedScore == 0) {
                    if (isOwner) {
                        putt = 0;
                        Item item = mPuttAdapter.getItem(putt);
                        mPuttAdapter.setSelectedItem(item);
                        mPuttAdapter.notifyDataSetChanged();
                        puttDisabled = true;
                    } else if (PreferenceUtils.getPuttSettingFriend(mContext)) {
                        putt = 0;
                        Item item = mPuttAdapter.getItem(putt);
                        mPuttAdapter.setSelectedItem(item);
                        mPuttAdapter.notifyDataSetChanged();
                        puttDisabled = true;
                    } else {
                        selectedScore = putt < 0 ? 0 : putt;
                        mStrokePicker.setSelection(selectedScore);
                        mStrokeAdapter.notifyDataSetChanged();
                    }

                    isPuttChanged = true;
                } else if (selectedScore < putt) {
                    // Owners, and friends with the putt preference, pull putt down to the score;
                    // adapter index putt + 1 holds that value. Other friends keep their putts and
                    // the score is raised back to them.
                    if (isOwner) {
                        // Change putt value
                        putt = selectedScore;
                        mPuttPicker.setSelection(putt);
                        Item item = mPuttAdapter.getItem(putt + 1);
                        mPuttAdapter.setSelectedItem(item);
                        mPuttAdapter.notifyDataSetChanged();
                    } else if (PreferenceUtils.getPuttSettingFriend(mContext)) {
                        // Change putt value
                        putt = selectedScore;
                        mPuttPicker.setSelection(putt);
                        Item item = mPuttAdapter.getItem(putt + 1);
                        mPuttAdapter.setSelectedItem(item);
                        mPuttAdapter.notifyDataSetChanged();
                    } else {
                        // if select stroke value is smaller than putt value
                        // Change stroke value too
                        selectedScore = putt;
                        mStrokePicker.setSelection(selectedScore);
                        mStrokeAdapter.notifyDataSetChanged();
                    }

                    isPuttChanged = true;
                }

                mScoreViewListener.getPuttStroke(isPuttChanged, putt, selectedScore);
            }
        }
    };

    // Put adapter
    private AdapterView.OnItemClickListener puttListener = new AdapterView.OnItemClickListener() {
        // Tapping "-" disables putts and stores 0. Tapping a number sets putt and raises the
        // stroke if it was lower; for example, stroke 2 then putt 3 makes the stroke 3.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Item item = mPuttAdapter.getItem(position);
            if (item.getNo() == ITEM_DISABLE_PUTT) {
                puttDisabled = true;
                putt = 0;
            } else {
                puttDisabled = false;
                putt = item.getNo();
                if (putt > selectedScore) {
                    selectedScore = putt;
                    mStrokeAdapter.notifyDataSetChanged();
                    mStrokePicker.setSelection(selectedScore);
                }
            }
            mPuttAdapter.setSelectedItem(item);
            mPuttAdapter.notifyDataSetChanged();
            // Reports isPuttChanged true for every putt tap, including a tap on the row that is
            // already selected.
            mScoreViewListener.getPuttStroke(true, putt, selectedScore);
        }
    };

    // Listener for the fairway, GB, WH, OB and club buttons
    private View.OnClickListener fairwayListener = new View.OnClickListener() {
        // Shared by the fairway targets, the GB/WH/OB toggles, the club buttons and the club
        // panel's back button, and dispatches on view id. Like strokeListener, it ignores taps
        // while the game-point panel is visible.
        public void onClick(View v) {
            getIntrup();
            // value choive game point
            if(((Activity)mContext).findViewById(R.id.rel_game_point).getVisibility() == View.VISIBLE)
                return;
            // score_putts is GONE while the club panel is open. Side, GB, WH and OB taps are
            // ignored then, so only club buttons and back take effect.
            final int visibility = findViewById(R.id.score_putts).getVisibility();

            switch (v.getId()) {
                case R.id.wh:
                case R.id.ob:
                    if (visibility != View.VISIBLE) {
                        return;
                    }
                    // Each tap adds one and wraps at 6: from 5 the next tap gives 0, which also
                    // unselects the label. The new count is written to the database at once.
                    if (v.getId() == R.id.wh) {
                        countWH++;
                        countWH %= 6;
                        TextView tvwh = (TextView) findViewById(R.id.tvwh);
                        tvwh.setText("" + countWH);
                        if (countWH == 0) {
                            tvwh.setSelected(false);
                        } else {
                            tvwh.setSelected(true);
                        }
                        mDb.updateScoreWH(mRoundId, mHoleId, playerId, countWH);
                    } else {
                        countOB++;
                        countOB %= 6;
                        TextView tvob = (TextView) findViewById(R.id.tvob);
                        tvob.setText("" + countOB);
                        if (countOB == 0) {
                            tvob.setSelected(false);
                        } else {
                            tvob.setSelected(true);
                        }
                        mDb.updateScoreOB(mRoundId, mHoleId, playerId, countOB);
                    }
                    break;

                case R.id.gb:
                    if (visibility != View.VISIBLE) {
                        return;
                    }
                    // Flips the GB state loaded by setFairwayHitForOwner, where a stored 1 means
                    // on, and persists the new state.
                    if (statusGB) {
                        statusGB = false;
                    } else {
                        statusGB = true;
                    }
                    findViewById(R.id.ivgb).setSelected(statusGB);
                    mDb.updateScoreGB(mRoundId, mHoleId, playerId, statusGB);
                    break;

                case R.id.fairway_left:
                    if (visibility != View.VISIBLE) {
                        return;
                    }
                    // Remembered so focus can return to this target when the club panel closes
                    // (see strokeAnimationListener).
                    lastSelectedView = v;
                    chooseFairway(tvLeft, visibility);
                    break;

                case R.id.fairway_center:
                    if (visibility != View.VISIBLE) {
                        return;
                    }
                    lastSelectedView = v;
                    chooseFairway(tvCenter, visibility);
                    break;

                case R.id.fairway_right:
                    if (visibility != View.VISIBLE) {
                        return;
                    }
                    lastSelectedView = v;
                    chooseFairway(tvRight, visibility);
                    break;
                case R.id.fairway_center_par_3:
                    if (visibility != View.VISIBLE) {
                        return;
                    }
                    lastSelectedView = v;
                    chooseFairwayPar3(visibility);
                    break;
                // Back only forwards to backListener with a null id and name; it does not close
                // the panel itself.
                case R.id.club_back:
                    if(backListener != null) {
                        backListener.onSelectClub(null, null);
                    }
                    break;
                case R.id.club_btn0:
                case R.id.club_btn1:
                case R.id.club_btn2:
                case R.id.club_btn3:
                case R.id.club_btn4:
                case R.id.club_btn5:
                case R.id.club_btn6:
                case R.id.club_btn7:
                case R.id.club_btn8:
                case R.id.club_btn9:
                case R.id.club_btn10:
                case R.id.club_btn11:
                case R.id.club_btn12:
                // Club buttons carry the club id in their tag and the display name as their text,
                // both set in initQueryClub. After the choice is stored, the pending-club state
                // ends and paging is turned back on.
                case R.id.club_btn13: {
                    Button button = ((Button) v);
                    String showText = button.getText().toString().trim();
                    String clubId = button.getTag().toString().trim();
                    setFairway(clubId, showText, visibility);
                    clubTF = true;
                    pager.enableScroll = true;
                    break;
                }
            }
        }
    };

    private View lastSelectedView;

    /**
     * Toggles the single tee-club target. A label that already shows a club is cleared, and its
     * stored fairway and club are emptied; a "-" label opens the club panel.
     */
    private void chooseFairwayPar3(int visibility) {
        String fairway_center_par_3 = tvCenterPair3.getText().toString().trim();

        // Marks a club choice as pending (non-empty cfway with clubTF false) and stops pager
        // swiping until a club is picked or the choice is cleared.
        cfway = "zzz";
        pager.enableScroll = false;
        clubTF = false;

        // Check selected or not
        if (!fairway_center_par_3.equals("-")) {
            lastSelectedView = null;
            // Restore score_puts view
            if (visibility == View.GONE) {
                Animation animationOutToTop = outToTopAnimation();
                findViewById(R.id.score_putts).setAnimation(animationOutToTop);
                findViewById(R.id.score_putts).setVisibility(View.VISIBLE);
            }

            // Clearing undoes everything set above: no flag, a "-" label, empty cfway and paging
            // on.
            flagFairway = -1;

            tvCenterPair3.setText("-");
            tvCenterPair3.setSelected(false);
            cfway = "";
            pager.enableScroll = true;
            clubTF = true;

            // clear DB
            mDb.updateScore(mRoundId, mHoleId, playerId, "", "");
        } else {
            // Opening the panel disables the fairway and GB/WH/OB targets and moves focus to the
            // first club button, so D-pad input lands on the clubs.
            findViewById(R.id.alert_dialog_select_club_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.club_btn0).requestFocus();
            setEnableButtons(false);
            // 1 is the center flag. With lnFairwayLeftNotPar3 invisible, setFairway writes the
            // par-3 label and does not use the flag.
            flagFairway = 1;

            // Hide score_putts using animation
            if (visibility == View.VISIBLE) {
                Animation animationOutToBottom = outToBottomAnimation();
                findViewById(R.id.score_putts).setAnimation(animationOutToBottom);
                findViewById(R.id.score_putts).setVisibility(View.GONE);
                isShowingStroke = false;
            }
        }
    }

    /**
     * Toggles one of the three fairway targets. A target that already shows a club is cleared on
     * screen and in the database. A "-" target records its side in flagFairway, marks only its own
     * image selected, opens the club panel and slides the score area away.
     */
    private void chooseFairway(TextView tvFairway, int visibility) {
        String fairayText = tvFairway.getText().toString().trim();
        // Paging stays off until a club is chosen or the choice is cleared, so a swipe cannot
        // leave the hole mid-choice.
        pager.enableScroll = false;
        clubTF = false;

        // Check selected or not
        if (!fairayText.equals("-")) {
            lastSelectedView = null;
            // Restore score_puts view
            if (visibility == View.GONE) {
                // Animation
                Animation animationOutToTop = outToTopAnimation();
                findViewById(R.id.score_putts).startAnimation(animationOutToTop);
                findViewById(R.id.score_putts).setVisibility(View.VISIBLE);
            }

            flagFairway = -1;

            tvFairway.setText("-");
            tvFairway.setSelected(false);

            // select image
            if (tvFairway.getId() == R.id.tvLeft) {
                ivLeft.setSelected(false);
            } else if (tvFairway.getId() == R.id.tvCenter) {
                ivCenter.setSelected(false);
            } else if (tvFairway.getId() == R.id.tvRight) {
                ivRight.setSelected(false);
            }
            cfway = "";
            pager.enableScroll = true;
            clubTF = true;
            // clear DB
            mDb.updateScore(mRoundId, mHoleId, playerId, "", "");
        } else {
            cfway = "right";
            // Example: tapping the center target while it shows "-" sets flagFairway to 1, selects
            // ivCenter and unselects the other images and labels.
            if (tvFairway.getId() == R.id.tvLeft) {
                flagFairway = 0;
                ivLeft.setSelected(true);
                ivRight.setSelected(false);
                ivCenter.setSelected(false);
                tvRight.setSelected(false);
                tvCenter.setSelected(false);
            } else if (tvFairway.getId() == R.id.tvCenter) {
                flagFairway = 1;
                ivCenter.setSelected(true);
                ivLeft.setSelected(false);
                ivRight.setSelected(false);
                tvRight.setSelected(false);
                tvLeft.setSelected(false);
            } else if (tvFairway.getId() == R.id.tvRight) {
                flagFairway = 2;
                ivRight.setSelected(true);
                ivLeft.setSelected(false);
                ivCenter.setSelected(false);
                tvLeft.setSelected(false);
                tvCenter.setSelected(false);
            } else {
                flagFairway = -1;
            }

            // Show club selection
            findViewById(R.id.alert_dialog_select_club_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.club_btn0).requestFocus();
            setEnableButtons(false);

            // Hide score_putts using animation
            if (visibility == View.VISIBLE) {
                Animation animationOutToBottom = outToBottomAnimation();
                findViewById(R.id.score_putts).startAnimation(animationOutToBottom);
                findViewById(R.id.score_putts).setVisibility(View.GONE);
                isShowingStroke = false;
            }
        }
    }

    /**
     * Cancels an open club choice. On full fairway panels it unselects the pending side's image
     * and redraws the saved fairway from the database. It then clears the flag and slides the
     * score area back; strokeAnimationListener closes the club panel and re-enables the targets
     * when the slide ends.
     */
    private void onBackFairwayClubTee(int visibility) {
        // Don't selected on Fairway OB, processing for restore data for the club fairway cancelled
        if (findViewById(R.id.lnFairwayLeftNotPar3).getVisibility() == View.VISIBLE) {

            // Reset current fairway image to unselected
            if (flagFairway == 0) {
                ivLeft.setSelected(false);
            } else if (flagFairway == 1) {
                ivCenter.setSelected(false);
            } else if (flagFairway == 2) {
                ivRight.setSelected(false);
            }
            // Get fairway and club of selected buttons
            ScoreCursor data = mDb.getScore(mRoundId, mHoleId, playerId);
            setFairwayFromDB(data);
            data.close();
        }

        flagFairway = -1;

        // Show stroke using animation
        if (visibility == View.GONE) {
            Animation animationOutToTop = outToTopAnimation();
            animationOutToTop.setAnimationListener(strokeAnimationListener);
            findViewById(R.id.score_putts).startAnimation(animationOutToTop);

            isShowingStroke = true;
        }
    }

    // set fairway
    private void setFairway(String clubId, String showText, int visibility) {
        if (visibility == View.GONE) {
            Animation animationOutToTop = outToTopAnimation();
            animationOutToTop.setAnimationListener(strokeAnimationListener);
            findViewById(R.id.score_putts).startAnimation(animationOutToTop);
            isShowingStroke = true;
        }
        cclub = clubId;
        // An empty club id clears the flag and writes nothing.
        if (clubId == null || clubId.equals("")) {
            YgoLog.e("setFairway", "fairwayText is null: Code ga` moi vo day");
            flagFairway = -1;
            return;
        }
        int fairway_able = findViewById(R.id.lnFairwayLeftNotPar3).getVisibility();
        YgoLog.e("update fairway:" + flagFairway + ",clubText:" + clubId);
        // Check can update into fairway_left, fairway_right or fairway_center
        if (fairway_able != View.VISIBLE) {
            YgoLog.e("setFairway", "set fairway par 3");

            // Update fairway_able selected to club
            TextView tvFairawayPar3 = (TextView) findViewById(R.id.tvCenter_par_3);
            tvFairawayPar3.setText(showText);
            tvFairawayPar3.setSelected(true);

            mDb.updateScore(mRoundId, mHoleId, playerId, "", clubId);
        } else if (flagFairway == 0) {
            tvLeft.setText(showText);
            tvLeft.setSelected(true);
            tvRight.setText("-");
            tvCenter.setText("-");
            mDb.updateScore(mRoundId, mHoleId, playerId, "left", clubId);
        } else if (flagFairway == 1) {
            TextView tvFairawayCenter = (TextView) findViewById(R.id.tvCenter);
            tvFairawayCenter.setText(showText);
            tvFairawayCenter.setSelected(true);
            tvRight.setText("-");
            tvLeft.setText("-");
            cfway = "center";
            mDb.updateScore(mRoundId, mHoleId, playerId, "center", clubId);
        } else if (flagFairway == 2) {
            tvRight.setText(showText);
            tvRight.setSelected(true);
            tvLeft.setText("-");
            tvCenter.setText("-");
            cfway = "right";
            mDb.updateScore(mRoundId, mHoleId, playerId, "right", clubId);
        } else {
            YgoLog.e("setFairway", "Code ga` moi vo day");
        }

        // Reset so that a later club press without a new side tap stores nothing for the three
        // sides.
        flagFairway = -1;
    }

    /**
     * Redraws the score area on short delays while it slides in. At the end it makes the area
     * visible, re-enables the targets disabled when the panel opened, hides the club panel and
     * returns focus to the target that opened it.
     */
    private Animation.AnimationListener strokeAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            findViewById(R.id.score_putts).postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.score_putts).refreshDrawableState();
                    findViewById(R.id.score_putts).invalidate();
                }
            }, 100);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            findViewById(R.id.score_putts).postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.score_putts).refreshDrawableState();
                    findViewById(R.id.score_putts).invalidate();
                }
            }, 100);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            findViewById(R.id.score_putts).setVisibility(View.VISIBLE);
            findViewById(R.id.score_putts).refreshDrawableState();
            findViewById(R.id.score_putts).postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.score_putts).refreshDrawableState();
                    findViewById(R.id.score_putts).invalidate();
                }
            }, 500);
            setEnableButtons(true);

            // Hide Fairway select
            findViewById(R.id.alert_dialog_select_club_layout).setVisibility(View.GONE);
            if (lastSelectedView != null) {
                lastSelectedView.requestFocus();
                lastSelectedView = null;
            }
        }
    };

    // Animation to top
    private Animation outToTopAnimation() {
        // Starts one full own height below its place and slides up into place over 350 ms; used
        // when the score area comes back.
        Animation outtotop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        outtotop.setDuration(350);
        return outtotop;
    }

    // Animation to bottom
    private Animation outToBottomAnimation() {
        // Slides from its place down by one own height over 350 ms, speeding up as it goes; used
        // when the score area is hidden.
        Animation outtotop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        outtotop.setDuration(350);
        outtotop.setInterpolator(new AccelerateInterpolator());
        return outtotop;
    }

    /**
     * False while a fairway tap is waiting for a club; see getIntrup.
     */
    public boolean clubTF = true;


    /**
     * Fills the 14 club buttons from clubsInfo in list order, tags each with its club id and hides
     * the unused ones. A null clubsInfo fails here.
     */
    public void initQueryClub() {
        int count = 0;
        final Button[] BUTTONS = {
                (Button) findViewById(R.id.club_btn0),
                (Button) findViewById(R.id.club_btn1),
                (Button) findViewById(R.id.club_btn2),
                (Button) findViewById(R.id.club_btn3),
                (Button) findViewById(R.id.club_btn4),
                (Button) findViewById(R.id.club_btn5),
                (Button) findViewById(R.id.club_btn6),
                (Button) findViewById(R.id.club_btn7),
                (Button) findViewById(R.id.club_btn8),
                (Button) findViewById(R.id.club_btn9),
                (Button) findViewById(R.id.club_btn10),
                (Button) findViewById(R.id.club_btn11),
                (Button) findViewById(R.id.club_btn12),
                (Button) findViewById(R.id.club_btn13)

        };
        int BUTTON_MAX = BUTTONS.length;

        // Bind the club buttons to the club list
        for (int i = 0; i < clubsInfo.size(); i++) {
            // Indexing is bounded because the loop breaks once count reaches 14. With 9 clubs,
            // buttons 0..8 are shown and 9..13 are hidden.
            Button button = BUTTONS[count];
            button.setOnClickListener(fairwayListener);
            button.setText(ClubUtil.getDisplayClub(clubsInfo.get(i).getClubId(), mContext));
            button.setTag(clubsInfo.get(i).getClubId());
            button.setVisibility(View.VISIBLE);
            count++;

            // Limit : 14 clubs
            if (count > 13)
                break;
        }

        // Unused buttons keep their space but cannot be seen or tapped.
        for (int i = count; i < BUTTON_MAX; i++) {
            BUTTONS[i].setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.club_back).setOnClickListener(fairwayListener);
    }

    /**
     * Turns the fairway, par-3 and GB/WH/OB targets on or off together, for both touch and D-pad
     * focus, while the club panel is open.
     */
    private void setEnableButtons(boolean enableButton) {
        viewFairwayCenterPar_3.setEnabled(enableButton);
        viewFairwayCenterPar_3.setFocusable(enableButton);
        viewFairwayLeft.setEnabled(enableButton);
        viewFairwayLeft.setFocusable(enableButton);
        viewFairwayCenter.setEnabled(enableButton);
        viewFairwayCenter.setFocusable(enableButton);
        viewFairwayRight.setEnabled(enableButton);
        viewFairwayRight.setFocusable(enableButton);
        viewGB.setEnabled(enableButton);
        viewGB.setFocusable(enableButton);
        viewWH.setEnabled(enableButton);
        viewWH.setFocusable(enableButton);
        viewOB.setEnabled(enableButton);
        viewOB.setFocusable(enableButton);
    }

    // data of fairway of owner
    private void setFairwayHitForOwner() {
        //Get data from the database
        ScoreCursor data = mDb.getScore(mRoundId, mHoleId, playerId);
        // Loads the saved fairway, club, GB, OB and WH for this player and hole. With no pending
        // side the saved choice is drawn as selected. With a pending side, resumeFairwayFromDB
        // keeps the labels unselected and re-marks the pending image.
        if (data != null) {
            // Fairway is selected
            if (flagFairway == -1) {
                setFairwayFromDB(data);
            } else {
                resumeFairwayFromDB(data);
            }

            // Each column is read in its own try, so one failure does not skip the rest. A GB read
            // error shows GB as off.
            try{
                int GB = data.getGB();
                if(GB  == 1){
                    statusGB = true;
                }else{
                    statusGB = false;
                }
                findViewById(R.id.ivgb).setSelected(statusGB);
            }catch(Exception ex){
                statusGB = false;
                findViewById(R.id.ivgb).setSelected(statusGB);
            }


            try {
                TextView tvob = (TextView) findViewById(R.id.tvob);
                int OB = data.getOB();
                // Saved counts are folded into the 0..5 tap cycle; a stored 7 shows as 1.
                if (OB > 0) {
                    countOB = OB % 6;
                    tvob.setSelected(true);
                } else {
                    countOB = 0;
                    tvob.setSelected(false);
                }
                tvob.setText("" + countOB);
            } catch (Exception ex) {
            }

            try {
                int WH = data.getWH();
                TextView tvwh = (TextView) findViewById(R.id.tvwh);
                if (WH > 0) {
                    countWH = WH % 6;
                    tvwh.setSelected(true);

                } else {
                    countWH = 0;
                    tvwh.setSelected(false);
                }
                tvwh.setText("" + countWH);
            } catch (Exception ex) {
            }

            // Closed only after all three column reads.
            data.close();
        }
    }

    /**
     * Draws a saved row. The club id becomes its display name when clubsInfo has a match;
     * otherwise the raw id is shown. The saved side gets the name and the selected state, and the
     * par-3 label shows the name whenever a club is stored.
     */
    private void setFairwayFromDB(ScoreCursor data) {
        if (data == null) {
            return;
        }
        // Any read error is swallowed and leaves the labels as they were.
        try {
            String fairwayText = data.getFairway();
            String clubId = data.getFairwayClub();

            if (clubId != null && !clubId.isEmpty() && !clubId.equals("")) {
                clubId = clubId.trim();
                // Replace text by clubName
                for (int idx = 0; idx < clubsInfo.size(); idx++) {
                    if (clubId.equals(clubsInfo.get(idx).getClubId())) {
                        clubId = ClubUtil.getDisplayClub(clubsInfo.get(idx).getClubId(), mContext);
                        break;
                    }
                }
            }

            if (fairwayText != null && !fairwayText.isEmpty() && !fairwayText.equals("")) {
                fairwayText = fairwayText.trim();
                if (fairwayText.equals("left")) {
                    ivLeft.setSelected(true);
                    tvLeft.setText(clubId);
                    tvLeft.setSelected(true);
                } else if (fairwayText.equals("center")) {
                    ivCenter.setSelected(true);
                    tvCenter.setText(clubId);
                    tvCenter.setSelected(true);
                } else if (fairwayText.equals("right")) {
                    ivRight.setSelected(true);
                    tvRight.setText(clubId);
                    tvRight.setSelected(true);
                }
            }

            if (clubId != null && !clubId.isEmpty() && !clubId.equals("")) {
                tvCenterPair3.setText(clubId);
                tvCenterPair3.setSelected(true);
            }
        } catch (Exception ex) {
        }
    }

    private void resumeFairwayFromDB(ScoreCursor data) {
        if (data != null) {
            try {
                // A null column makes trim throw. The catch then skips every label update, but the
                // image for the pending side below is still selected.
                String fairwayText = data.getFairway().trim();
                String clubId = data.getFairwayClub().trim();
                for (int idx = 0; idx < clubsInfo.size(); idx++) {
                    if (clubId.equals(clubsInfo.get(idx).getClubId())) {
                        clubId = ClubUtil.getDisplayClub(clubsInfo.get(idx).getClubId(), mContext);
                        break;
                    }
                }

                if (fairwayText.equals("left")) {
                    tvLeft.setText(clubId);
                    tvLeft.setSelected(false);
                } else if (fairwayText.equals("center")) {
                    tvCenter.setText(clubId);
                    tvCenter.setSelected(false);
                } else if (fairwayText.equals("right")) {
                    tvRight.setText(clubId);
                    tvRight.setSelected(false);
                }

                if (!clubId.equals("")) {
                    tvCenterPair3.setText(clubId);
                    tvCenterPair3.setSelected(true);
                }
            } catch (Exception ex) {
            }
        }

        // Re-marks the side whose club is still being chosen.
        if (flagFairway == 0) {
            ivLeft.setSelected(true);
        } else if (flagFairway == 1) {
            ivCenter.setSelected(true);
        } else if (flagFairway == 2) {
            ivRight.setSelected(true);
        }
    }
    /**
     * Id of the last club passed to setFairway, including empty ids.
     */
    public String cclub = "";
    /**
     * Non-empty while a fairway tap is pending; getIntrup reads only whether it is empty.
     */
    public String cfway = "";
    /**
     * Receives club picks. The club panel's back button calls it with both values null.
     */
    public interface YgoClubViewListener {
        void onSelectClub(String CLUBID, String CLUBNAME);
    }
    /**
     * Applies the name, selections and panel layout, and derives isOwner: true for fairway and
     * tee-club panels, false otherwise.
     */
    private void setDataForView() {
        mPlayer = (TextView) findViewById(R.id.group_entry_player);
        mPlayer.setText(name);
        mStrokePicker.setSelection(selectedScore);
        mPuttPicker.setSelection(putt);
        mStrokeAdapter.notifyDataSetChanged();
        mPuttAdapter.notifyDataSetChanged();
        // check fairway & club and set layout
        if (fairway) {
            findViewById(R.id.group_fairway).setVisibility(View.VISIBLE);
            isOwner = true;
        } else if(fairwayOnlyClub){
            // Tee-club-only panels swap the three-way fairway row for the single par-3 target and
            // retitle the panel. setFairway and onBackFairwayClubTee test this row's visibility to
            // tell the two layouts apart.
            findViewById(R.id.lnFairwayLeftNotPar3).setVisibility(View.INVISIBLE);
            findViewById(R.id.lnFairwayLeftPar3).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tvFairwayTitle)).setText(mContext.getString(R.string.scorecard_tee_off_club));
            isOwner = true;
        }else{
            findViewById(R.id.group_fairway).setVisibility(View.INVISIBLE);
            isOwner = false;
        }

        if (isShowingStroke) {
            findViewById(R.id.score_putts).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.score_putts).setVisibility(View.GONE);
        }

        // Before the first measure both heights are 0, so this scroll uses offset 0. The global
        // layout listener repeats the scroll with the real offset.
        mStrokePicker.setSelectionFromTop(selectedScore, strokeHeight / 2 - itemHeight / 2);
        mPuttPicker.setSelectionFromTop(putt, strokeHeight / 2 - itemHeight / 2);

        // Putts are editable for owners, and for others only when the friend putt preference is
        // on.
        if (!isOwner) {
            if (PreferenceUtils.getPuttSettingFriend(mContext)) {
                mPuttPicker.setEnabled(true);
            } else {
                mPuttPicker.setEnabled(false);
            }

        } else {
            mPuttPicker.setEnabled(true);
        }
    }

    /**
     * Refreshes the simple-mode labels. Setting the text also fires the watchers in
     * initForSimpleView, which enable or disable the +/- buttons.
     */
    private void setDataForSimpleView() {
        try {
            if (selectedScore > 0) {
                tvScore.setText(String.valueOf(selectedScore));
            } else {
                tvScore.setText("-");
            }
            if (!isPuttDisabled()) {
                tvPutt.setText(String.valueOf(putt));
            } else {
                tvPutt.setText("-");
            }

            // Example with mPar 4: stroke 3 gives index 5; stroke 5 gives 7, the last direct name;
            // stroke 7 gives 9 and the text "3 " plus name 7.
            int pos = selectedScore - mPar + 6;
            String buttonText = "";
            if (selectedScore <= 0) {
                buttonText = mContext.getString(R.string.score_clear);
            } else if (pos <= SCORE_NAME_MAX) {
                buttonText = mScoreNames[pos];
            } else {
                buttonText = (pos - SCORE_NAME_MAX + 1) + " " + mScoreNames[SCORE_NAME_MAX];
            }

            tvScoreName.setText(String.valueOf(buttonText));
        } catch (Exception ex) {
            // A missing widget, or an index outside the names array, lands here and is only
            // logged.
            YgoLog.e("setDataForSimpleView", "Exception...", ex);
        }
    }

    // Block D-pad moves out of the view where there is nothing to move to
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down presses are filtered. Returning true consumes the press, so focus stays
        // where it is.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            View curFocus = findFocus();
            if(curFocus == null) return super.dispatchKeyEvent(event);
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Right from putt + is blocked while putts show "-". At the putt item the press is
                // also consumed when hasRight is false.
                if (curFocus == btnPuttPlus && isPuttDisabled() == true) {
                    return true;
                }
                if(hasRight == false && curFocus.getId() == R.id.inputPuttItem) return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Left from score − is blocked at 15. At the score item the press is consumed when
                // hasLeft is false.
                if (curFocus == btnScoreDiv && selectedScore == 15) {
                    return true;
                }
                if(hasLeft == false && curFocus.getId() == R.id.inputScoreItem) return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // TV Mode
    private void initForSimpleView() {
        // Wires simple mode. Text watchers keep the +/- buttons' enabled state, focusability and
        // D-pad neighbors in line with the shown value. The buttons and the dialog edit
        // selectedScore and putt through exeSimpleViewStrokeEdit and exeSimpleViewPuttEdit.
        try {
            tvScore.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {

                        String strScore = s.toString();
                        // "-" is the minimum (score 0), so only + can act and it becomes its own
                        // right neighbor. "15" is the maximum, so only − can act. In between, both
                        // act and point to each other.
                        if (strScore.equals("-")) {
                            btnScorePlus.setEnabled(true);
                            btnScorePlus.setFocusable(true);
                            btnScoreDiv.setEnabled(false);
                            btnScoreDiv.setFocusable(false);
                            inputScoreItem.setNextFocusDownId(R.id.score_plus);
                            btnScorePlus.setNextFocusRightId(R.id.score_plus);
                        } else if (strScore.equals(String.valueOf(15))) {
                            btnScorePlus.setEnabled(false);
                            btnScorePlus.setFocusable(false);
                            btnScoreDiv.setEnabled(true);
                            btnScoreDiv.setFocusable(true);
                            inputScoreItem.setNextFocusDownId(R.id.score_div);
                            btnScoreDiv.setNextFocusLeftId(R.id.score_div);

                        } else {
                            btnScorePlus.setEnabled(true);
                            btnScorePlus.setFocusable(true);
                            btnScoreDiv.setEnabled(true);
                            btnScoreDiv.setFocusable(true);

                            inputScoreItem.setNextFocusDownId(R.id.score_plus);
                            btnScorePlus.setNextFocusRightId(R.id.score_div);
                            btnScoreDiv.setNextFocusLeftId(R.id.score_plus);

                        }
                    }
                }
            });
            // Same rules for putts, where "-" means putts are disabled.
            tvPutt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {

                        String strPutt = s.toString();
                        if (strPutt.equals("-")) {
                            btnPuttPlus.setEnabled(true);
                            btnPuttPlus.setFocusable(true);
                            btnPuttDiv.setEnabled(false);
                            btnPuttDiv.setFocusable(false);
                            inputPuttItem.setNextFocusDownId(R.id.putt_plus);
                            btnPuttPlus.setNextFocusRightId(R.id.putt_plus);
                        } else if (strPutt.equals(String.valueOf(15))) {
                            btnPuttPlus.setEnabled(false);
                            btnPuttPlus.setFocusable(false);
                            btnPuttDiv.setEnabled(true);
                            btnPuttDiv.setFocusable(true);
                            inputPuttItem.setNextFocusDownId(R.id.putt_div);
                            btnPuttDiv.setNextFocusLeftId(R.id.putt_div);
                        } else {
                            btnPuttPlus.setEnabled(true);
                            btnPuttPlus.setFocusable(true);
                            btnPuttDiv.setEnabled(true);
                            btnPuttDiv.setFocusable(true);
                            inputPuttItem.setNextFocusDownId(R.id.putt_plus);
                            btnPuttPlus.setNextFocusRightId(R.id.putt_div);
                            btnPuttDiv.setNextFocusLeftId(R.id.putt_plus);
                        }
                    }
                }
            });

            // btnScorePlus
            btnScorePlus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Capped at 15, the top stroke row.
                    int newScoreValue = selectedScore + 1;
                    if (newScoreValue > 15) {
                        return;
                    }

                    selectedScore = newScoreValue;
                    exeSimpleViewStrokeEdit();
                }
            });

            // btnScoreDiv
            btnScoreDiv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Stops at 0, the cleared score.
                    int newScoreValue = selectedScore - 1;
                    if (newScoreValue < 0) {
                        return;
                    }

                    selectedScore = newScoreValue;
                    exeSimpleViewStrokeEdit();
                }
            });
            // btnPuttPlus
            btnPuttPlus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int newPuttValue;
                    // From "-" the first press gives 0; after that, each press adds one up to 15.
                    // A press at 15 still marks putts enabled but changes nothing else.
                    if (isPuttDisabled()) {
                        setPuttDisabled(false);
                        newPuttValue = 0;
                    } else {
                        setPuttDisabled(false);
                        newPuttValue = putt + 1;
                        if (newPuttValue > 15) {
                            return;
                        }
                    }

                    putt = newPuttValue;
                    exeSimpleViewPuttEdit();
                }
            });
            // btnPuttDiv
            btnPuttDiv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // − does nothing on "-", and from 0 it returns to "-". The full sequence is
                    // "-", 0, 1 … 15.
                    if (isPuttDisabled()) {
                        return;
                    }

                    int newPuttValue;
                    if (putt - 1 < 0) {
                        newPuttValue = 0;
                        setPuttDisabled(true);
                    } else {
                        newPuttValue = putt - 1;
                        setPuttDisabled(false);
                    }
                    putt = newPuttValue;
                    exeSimpleViewPuttEdit();
                }
            });

            // Input Popup
            inputScoreItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showInputPopup(true);
                }
            });
            // The score item takes focus first, so D-pad input starts there.
            inputScoreItem.requestFocus();
            inputPuttItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputPopup(false);
                }
            });

        } catch (Exception ex) {
            YgoLog.e("initForSimpleView", "Exception...", ex);
        }
    }

    public boolean isPuttDisabled() {
        return puttDisabled;
    }

    public void setPuttDisabled(boolean puttDisabled) {
        this.puttDisabled = puttDisabled;
    }

    /**
     * Focuses the score item when the score area is showing; otherwise focuses the first club
     * button of the open panel.
     */
    public void requestFirstFocus(){
        try {
            if (findViewById(R.id.score_putts).getVisibility() == View.VISIBLE) {
                inputScoreItem.requestFocus();
            } else {
                findViewById(R.id.club_btn0).requestFocus();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A hidden score area means the club panel is open, so back should close it through
     * executeBackPress.
     */
    public boolean willExecuteBackPress(){
        try {
            if (findViewById(R.id.score_putts).getVisibility() == View.GONE) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }
    /**
     * Cancels the open club choice through onBackFairwayClubTee; any error is swallowed.
     */
    public void executeBackPress(){
        try {
            onBackFairwayClubTee(findViewById(R.id.score_putts).getVisibility());
        } catch (Exception ex) {
        }
    }

    /**
     * Raises the stroke to at least the putt count, moves focus off any button the refresh will
     * disable, then redraws and reports with isPuttChanged true.
     */
    private void exeSimpleViewPuttEdit() {

        // if putt is bigger than stroke
        // change stroke value same as putt value
        if (putt > selectedScore) {
            selectedScore = putt;
        }

        // change focus
        if (!isPuttDisabled()) {
            // At 15 the watcher will disable +, and with putts disabled it will disable −. Focus
            // moves to the button that stays usable before setDataForSimpleView changes the text.
            if (putt == 15) {
                btnPuttDiv.requestFocus();
            }
        } else {
            btnPuttPlus.requestFocus();
        }

        setDataForSimpleView();
        mScoreViewListener.getPuttStroke(true, putt, selectedScore);
    }

    /**
     * Score 0 clears putts to "-". A score below the putts pulls putts down to it; for example,
     * putt 3 with score 2 gives putt 2. Friends get the same treatment as owners here.
     */
    private void exeSimpleViewStrokeEdit() {
        boolean isPuttChanged = false;

        // if selected stroke is 0
        if (selectedScore == 0) {
            // disable putt change putt value = 0
            setPuttDisabled(true);
            putt = 0;
            isPuttChanged = true;

            // if selected stroke small than putt
            // change putt value = selected stroke value
        } else if (selectedScore < putt) {
            putt = selectedScore;
            isPuttChanged = true;
        }

        // change focus
        if (selectedScore == 0) {
            // Focus moves before the refresh, because the watcher disables − at 0 and + at 15.
            btnScorePlus.requestFocus();
        } else if (selectedScore == 15) {
            btnScoreDiv.requestFocus();
        }

        setDataForSimpleView();

        mScoreViewListener.getPuttStroke(isPuttChanged, putt, selectedScore);
    }

    /**
     * Opens a number dialog for the score or the putts, with an InputFilterMinMax built from "0"
     * and "15". OK sends the value through the same edit methods as the +/- buttons.
     */
    private void showInputPopup(final boolean isInputScore) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        final EditText input = new EditText(mContext);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (isInputScore) {
            alert.setTitle(mContext.getString(R.string.simple_layout_score));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilterMinMax("0", "15");
            input.setFilters(FilterArray);
        } else {
            alert.setTitle(mContext.getString(R.string.simple_layout_putt));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilterMinMax("0", "15");
            input.setFilters(FilterArray);
        }
        alert.setView(input);
        alert.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String value = input.getText().toString();
                if (isInputScore) {
                    // An empty score entry changes nothing.
                    if (!TextUtils.isEmpty(value)) {
                        selectedScore = Integer.valueOf(value);
                        exeSimpleViewStrokeEdit();
                    }
                } else {
                    // An empty putt entry sets putts to "-".
                    if (!TextUtils.isEmpty(value)) {
                        putt = Integer.valueOf(value);
                        setPuttDisabled(false);
                    } else {
                        putt = 0;
                        setPuttDisabled(true);
                    }
                    exeSimpleViewPuttEdit();
                }
            }
        });
        // Cancel only dismisses the dialog.
        alert.setNegativeButton(mContext.getString(R.string.cancel), null);
        alert.show();
    }

    /**
     * Receives each stroke or putt change. isPuttChanged is false only for stroke edits that
     * needed no adjustment between the two values.
     */
    public interface InputScoreViewListener {
        public void getPuttStroke(boolean isPuttChanged, int putt, int strock);
    }

    /**
     * Detaches, empties and drops both adapters. Methods that use them, such as
     * selectedScoreFromCounterMode and resetPuttValue, must not be called afterwards.
     */
    public void destroy() {
        if (mPuttPicker != null) {
            mPuttPicker.setAdapter(null);
        }
        if (mPuttAdapter != null) {
            mPuttAdapter.clear();
            mPuttAdapter.notifyDataSetChanged();
            mPuttAdapter = null;
        }
        if (mStrokePicker != null) {
            mStrokePicker.setAdapter(null);
        }
        if (mStrokeAdapter != null) {
            mStrokeAdapter.clear();
            mStrokeAdapter.notifyDataSetChanged();
            mStrokeAdapter = null;
        }
    }

    /**
     * Putt rows. The highlighted row is the one whose Item is the same object as selectedItem, so
     * setSelectedItem needs an item taken from this adapter.
     */
    private static class PuttAdapter extends ArrayAdapter<Item> {
        Item selectedItem;
        LayoutInflater mInflater;

        public PuttAdapter(Context context, List<Item> items, Item currentPutt) {
            super(context, 0, items);
            selectedItem = currentPutt;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated without a parent and reused through convertView.
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }

            Item item = getItem(position);
            // The view id is the position and the tag is the item's picker type, which is 0 for
            // putt items.
            convertView.setId(position);
            convertView.setTag(item.getPickerType());

            TextView puttNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            if (item.getNo() == ITEM_DISABLE_PUTT) {
                puttNo.setText("-");
            } else {
                puttNo.setText("" + item.getNo());
            }

            if (item == selectedItem) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                puttNo.setTextColor(getContext().getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                puttNo.setTextColor(getContext().getResources().getColor(R.color.black));
            }

            return convertView;
        }

        public void setSelectedItem(Item selectedItem) {
            this.selectedItem = selectedItem;
        }
    }

    /**
     * An inner class, because each row reads mPar, mScoreNames and selectedScore from the
     * enclosing view.
     */
    private class StrokeAdapter extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public StrokeAdapter(Context context, List<Item> items) {
            super(context, 0, items);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_item, null);
            }

            Item item = getItem(position);
            convertView.setId(position);
            convertView.setTag(item.getPickerType());

            int no = item.getNo();

            int pos = no - mPar + 6;
            String buttonText = "";
            // Row 0 shows the clear text and no number. Other rows show the score name, computed
            // as in setDataForSimpleView.
            if (position <= 0) {
                buttonText = mContext.getString(R.string.score_clear);
            } else if (position > 0 && pos <= SCORE_NAME_MAX) {
                buttonText = mScoreNames[pos];
            } else {
                buttonText = (pos - SCORE_NAME_MAX + 1) + " " + mScoreNames[SCORE_NAME_MAX];
            }

            TextView tvScoreName = (TextView) convertView.findViewById(R.id.score_entry_group_item1);
            TextView tvScore = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            tvScore.setGravity(Gravity.RIGHT);

            tvScoreName.setText(buttonText);

            if (position > 0) {
                tvScore.setText("" + no);
            } else {
                tvScore.setText("");
            }

            // The highlight follows selectedScore by position, so calling notifyDataSetChanged
            // after changing selectedScore is enough to move it.
            if (selectedScore == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                tvScore.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                tvScore.setTextColor(getResources().getColor(R.color.black));
            }

            // The Item itself is the row's click listener and forwards the click to
            // strokeListener.
            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    /**
     * One picker row: its value, its picker type (0 unless given) and an optional forwarded click
     * listener.
     */
    private class Item implements View.OnClickListener {
        private int mNo;
        private int mPickerType;
        private View.OnClickListener mListener;

        public Item(int no, int pickerType) {
            mNo = no;
            mPickerType = pickerType;
        }

        public Item(int no) {
            mNo = no;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            mListener = listener;
        }

        public int getNo() {
            return mNo;
        }

        public int getPickerType() {
            return mPickerType;
        }

        /**
         * Items without a listener, such as putt items, ignore clicks here.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list do not alter the
     * buttons or the name lookups. A null argument throws.
     */
    public void setClubList(List<ClubInfo> clubsInfo) {
        this.clubsInfo = new ArrayList<ClubInfo>();
        this.clubsInfo.addAll(clubsInfo);
    }
}
