/*
 * Renders a golf score card as a grid of inflated XML views and gives callers indexed setters and
 * colour helpers for each cell. Construction inflates the shell layout and fills its stub with a
 * 9, 18 or 27 hole centre chosen from XML attributes. The caller then sets mPlayNine, mPlay27,
 * mHoleColumn and mTableColumn and calls initScoreCard, which collects the cell views into lists
 * by building resource names such as player2_s_5 and resolving them with getIdentifier. After
 * setHoleClickListener, initControlPlayerHoleCell wires one shared listener to every clickable
 * cell, and getHoleNumberByResId turns a clicked view's resource name back into a hole and a
 * zero-based player. All rows share one column order, so index arithmetic such as OUT_POS - 1
 * reaches the same subtotal column in every list.
 */
package com.nordatra.golf.activity.score_card.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;

/**
 * A LinearLayout whose children all come from inflated XML; it draws nothing itself and only
 * finds, fills and colours views by resource id. Every list field stays null until initScoreCard
 * runs, so any update method called before that fails on the first list access.
 */
public class HorizontalTableView extends LinearLayout {
    public static final int HOLE_ID = 1;

    /**
     * OUT_POS, IN_POS and EXTRAS_POS are one-based column positions: subtracting one gives the
     * list index of the out, in and extras subtotal columns. For example, OUT_POS 10 gives index
     * 9, which is where initScoreCard inserts the out view just before hole 10.
     */
    public static final int OUT_POS = 10;
    public static final int IN_POS = 20;
    /**
     * IN_POS_LOOP is the hole counter value at which the 27-hole loop inserts the in subtotal.
     * That puts it at index 19, right after holes 10 to 18 at indices 10 to 18, which matches
     * IN_POS - 1.
     */
    public static final int IN_POS_LOOP = 19;
    public static final int EXTRAS_POS = 30;

    // position of view in cell
    public static final int PLAYER_NAME_VIEW = 0;
    /**
     * These kinds are switch keys for getTableView, getTableView1, getTableViewImage and getView,
     * not list indices. Each value is distinct, and the per-hole, out, in, total, net and extras
     * flavours of one row map to different resource ids.
     */
    public static final int YARD_VIEW = 1;
    public static final int YARD_OUT_VIEW = 2;
    public static final int YARD_IN_VIEW = 3;
    public static final int YARD_TOTAL_VIEW = 4;
    public static final int PAR_VIEW = 5;
    public static final int PAR_OUT_VIEW = 6;
    public static final int PAR_IN_VIEW = 7;
    public static final int PAR_TOTAL_VIEW = 8;
    public static final int STROKE_VIEW = 9;
    public static final int PUTT_VIEW = 10;
    public static final int STROKE_OUT_VIEW = 11;
    public static final int PUTT_OUT_VIEW = 12;
    public static final int STROKE_IN_VIEW = 13;
    public static final int PUTT_IN_VIEW = 14;
    public static final int STROKE_TOTAL_VIEW = 15;
    public static final int PUTT_TOTAL_VIEW = 16;
    public static final int EXTRA_VIEW = 17;
    public static final int EXTRA_OUT_VIEW = 18;
    public static final int EXTRA_IN_VIEW = 19;
    public static final int EXTRA_TOTAL_VIEW = 20;
    /**
     * The only kind that getView resolves; it names the per-player hole cell container that
     * updateCellColor and updateCellStableColor recolour.
     */
    public static final int LAYOUT_CELL_VIEW = 21; // cell

    /**
     * The control kinds from here down are resolved by getTableView1. It returns plain Views
     * because some per-hole control cells are looked up under img names and are checked with
     * instanceof before use.
     */
    public static final int TEE_OFF_CLUB_VIEW = 22; // Control
    public static final int TEE_OFF_CLUB_OUT_VIEW = 23; // Control
    public static final int TEE_OFF_CLUB_IN_VIEW = 24; // Control
    public static final int TEE_OFF_CLUB_TOTAL_VIEW = 25; // Control
    public static final int FAIRWAY_VIEW = 26;
    public static final int FAIRWAY_OUT_VIEW = 27;
    public static final int FAIRWAY_IN_VIEW = 28;
    public static final int FAIRWAY_TOTAL_VIEW = 29;
    public static final int GIR_VIEW = 30;
    public static final int GIR_OUT_VIEW = 31;
    public static final int GIR_IN_VIEW = 32;
    public static final int GIR_TOTAL_VIEW = 33;
    public static final int SAND_SHOT_VIEW = 34;
    public static final int SAND_SHOT_OUT_VIEW = 35;
    public static final int SAND_SHOT_IN_VIEW = 36;
    public static final int SAND_SHOT_TOTAL_VIEW = 37;
    public static final int OB_VIEW = 38;
    public static final int OB_OUT_VIEW = 39;
    public static final int OB_IN_VIEW = 40;
    public static final int OB_TOTAL_VIEW = 41;
    public static final int WATER_HAZARD_VIEW = 42;
    public static final int WATER_HAZARD_OUT_VIEW = 43;
    public static final int WATER_HAZARD_IN_VIEW = 44;
    public static final int WATER_HAZARD_TOTAL_VIEW = 45;

    // Player's handicap and net scores
    public static final int PLAYER_HDCP_VIEW = 46;
    /**
     * Net kinds name the last column of each row, which initScoreCard appends right after the
     * total.
     */
    public static final int YARD_NET_VIEW = 47;
    public static final int PAR_NET_VIEW = 48;
    public static final int STROKE_NET_VIEW = 49;
    public static final int PUTT_NET_VIEW = 50;
    public static final int EXTRA_NET_VIEW = 51;
    // Control's net scores
    public static final int TEE_OFF_CLUB_NET_VIEW = 52;
    public static final int FAIRWAY_NET_VIEW = 53;
    public static final int GIR_NET_VIEW = 54;
    public static final int SAND_SHOT_NET_VIEW = 55;
    public static final int OB_NET_VIEW = 56;
    public static final int WATER_HAZARD_NET_VIEW = 57;
    // Extras views
    public static final int YARD_EXTRAS_VIEW = 58;
    public static final int PAR_EXTRAS_VIEW = 59;
    public static final int STROKE_EXTRAS_VIEW = 60;
    public static final int PUTT_EXTRAS_VIEW = 61;
    public static final int EXTRA_EXTRAS_VIEW = 62;
    // Control extras views
    public static final int TEE_OFF_CLUB_EXTRAS_VIEW = 63;
    public static final int FAIRWAY_EXTRAS_VIEW = 64;
    public static final int GIR_EXTRAS_VIEW = 65;
    public static final int SAND_SHOT_EXTRAS_VIEW = 66;
    public static final int OB_EXTRAS_VIEW = 67;
    public static final int WATER_HAZARD_EXTRAS_VIEW = 69;
    // Player's avatar view
    public static final int PLAYER_AVATAR_VIEW = 70;;

    /**
     * The yard and par rows are shared by all players, and index i is the ith column of the table.
     * Holes 1 to 9 sit at indices 0 to 8 and holes 10 to 18 at 10 to 18; in 27-hole mode holes 19
     * to 27 sit at 20 to 28.
     */
    private ArrayList<TextView> mHoleYardView; // Field views
    private ArrayList<TextView> mHoleParView; // Field views
    /**
     * One entry per player slot, indexed by zero-based player, so index 0 is player1_name.
     */
    private ArrayList<TextView> mPlayerNameView;
    private ArrayList<AvatarImageLayout> mPlayerAvatarView;
    private ArrayList<TextView> mPlayerHdcpView;
    /**
     * The outer index is the zero-based player and the inner index follows the same column order
     * as mHoleYardView. One column index therefore addresses the same column in the stroke, putt
     * and extra rows of every player.
     */
    private ArrayList<ArrayList<TextView>> mPlayerStrokeView;
    private ArrayList<ArrayList<TextView>> mPlayerPuttView;
    private ArrayList<ArrayList<TextView>> mPlayerExtraView;
    /**
     * Control rows use the same column order as the yard row. Entries are typed View because the
     * per-hole fairway, GIR and sand shot cells come from img ids, and the update methods test
     * instanceof before writing to them.
     */
    private ArrayList<View> mTeeOffClubView; // Control views
    private ArrayList<View> mFairwayView; // Control views
    private ArrayList<View> mGirView; // Control views
    private ArrayList<View> mSandShotView; // Control views
    private ArrayList<View> mObView; // Control views
    private ArrayList<View> mWaterHazardView; // Control views
    /**
     * Shared by every clickable cell. initControlPlayerHoleCell hands each view the reference held
     * at the moment it runs, so this must be set with setHoleClickListener first.
     */
    private View.OnClickListener mHoleClickListener;
    /**
     * Layout flags read by initScoreCard and by the update methods. init does not set them from
     * the XML attributes, so the caller must keep them consistent with the stub layout that init
     * chose.
     */
    public boolean mPlayNine;
    public boolean mPlay27;
    /**
     * mHoleColumn is how far the initScoreCard hole counter runs. mTableColumn is the full column
     * count: updateHoleYardView and updateHoleParView write the total and net at mTableColumn - 2
     * and mTableColumn - 1, so it must equal the row length, for example 22 for 18 holes.
     */
    public int mHoleColumn;
    public int mTableColumn;
    /**
     * Loaded at the start of initScoreCard, before any lookup, because getTableView applies it to
     * every extra-row view it returns.
     */
    private Typeface mTextFont;

    /**
     * Passed for a player or hole that is not part of the resource name being built. With the
     * calls made here, it is only ever paired with kinds whose names ignore that argument, so it
     * never appears inside an id.
     */
    public static final int N_A = -1;

    public static final String CONSTANT_PAR = "par";
    public static final String CONSTANT_PLAYER = "player";
    public static final String CONSTANT_YARD = "yard";
    public static final String CONSTANT_EXTRA = "extra";
    /**
     * Number of player rows the layout provides. initScoreCard and initControlPlayerHoleCell build
     * ids for slots 1 to 4 regardless of how many people are playing.
     */
    public static final int MAX_PLAYER = 4;
    /**
     * Separator inside a full resource name of the form package:id/par5; getHoleNumberByResId
     * keeps only the part after it.
     */
    public static final String CONSTANT_ID_DASH = ":id/";
    public static final String CONSTANT_CELL = "cell";
    /**
     * These prefixes for the per-hole control ids serve both to attach click listeners and to
     * parse clicks back. The ll prefixes name containers that differ from the img views kept in
     * the control lists.
     */
    public static final String CONSTANT_SAND_SHOT = "llSandShot_";
    public static final String CONSTANT_FAIRWAY = "llFairway_";
    public static final String CONSTANT_WATER_HAZARD = "tvWaterHazard_";
    public static final String CONSTANT_GIR = "llGir_";
    public static final String CONSTANT_OB = "tvOb_";
    public static final String CONSTANT_TEE_OFF_CLUB = "tvTeeOffClub_";
    public static final String CONSTANT_CELL_HOLE = "tvCellHole_";
    /**
     * Resource type passed to getIdentifier, so every name lookup targets R.id entries in the
     * app's own package.
     */
    public static final String CONSTANT_DEF_TYPE = "id";
    public static final String CONSTANT_UNDERLINE = "_";

    /**
     * Log tag used by the click trace in getHoleNumberByResId and by the error log in
     * initControlPlayerHoleCell.
     */
    private String TAG = "HorizontalTableView" + "-golf";

    /**
     * Kept from construction for the asset, string and package-name access used in every later
     * lookup.
     */
    private Context context;

    /**
     * All three constructors share init, so views created in code, with null attributes, and views
     * created from XML go through the same inflation.
     */
    public HorizontalTableView(Context context) {
        super(context);

        init(context, null);
    }

    public HorizontalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public HorizontalTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    public boolean ismPlayNine() {
        return mPlayNine;
    }

    /**
     * The setters below have no side effect and only matter before initScoreCard, because the
     * lists are built once from these values.
     */
    public void setmPlayNine(boolean mPlayNine) {
        this.mPlayNine = mPlayNine;
    }

    public boolean ismPlay27() {
        return mPlay27;
    }

    public void setmPlay27(boolean mPlay27) {
        this.mPlay27 = mPlay27;
    }

    public int getmHoleColumn() {
        return mHoleColumn;
    }

    public void setmHoleColumn(int mHoleColumn) {
        this.mHoleColumn = mHoleColumn;
    }

    public int getmTableColumn() {
        return mTableColumn;
    }

    public void setmTableColumn(int mTableColumn) {
        this.mTableColumn = mTableColumn;
    }

    /**
     * Inflates the shell layout into this view, then replaces its stub with the centre table
     * chosen from the styleable attributes. Index 1 selects 9 holes, index 0 selects 27 holes when
     * 9 is off, and index 2 selects the gift variant.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.score_card_table_view, this);

        // Attributes are read by position rather than by named R.styleable constants, so the order
        // of the declared styleable attributes decides which flag is which.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTableView);
        if (ta != null) {
            boolean isPlayer9 = ta.getBoolean(1, false);
            boolean isPlay27 = ta.getBoolean(0, false);
            boolean isGift = ta.getBoolean(2, false);

            ViewStub stub = (ViewStub) findViewById(R.id.layout_stub);

            // Play 9 holes
            if (isPlayer9) {
                // In 9-hole mode the 27-hole flag is ignored. The gift flag changes the layout
                // choice only for 9 holes, but it hides the ads frame below in every mode.
                if (isGift) stub.setLayoutResource(R.layout.scorecard_gift_table_center_9);
                else stub.setLayoutResource(R.layout.scorecard_table_center_9);
            }
            // Play 18 holes
            else if (!isPlay27) {
                stub.setLayoutResource(R.layout.scorecard_table_center_18);
            }
            // Play 27 holes
            else {
                stub.setLayoutResource(R.layout.scorecard_table_center_27);
            }

            // Inflating replaces the stub in the hierarchy, so init can fill it only once per
            // view. The ads frame is looked up only after this, once the chosen centre is in
            // place.
            stub.inflate();
            if (isGift) {
                FrameLayout ads_view = ((FrameLayout) findViewById(R.id.ads_view));
                ads_view.setVisibility(GONE);
            }
            invalidate();
        }
    }

    /**
     * Builds every cell list in display column order from the flags and counts set beforehand.
     * Calling it again creates new lists and drops the old references.
     */
    public void initScoreCard() {
        mTextFont = Typeface.createFromAsset(context.getAssets(),
                "fonts/ms-pgothic.ttf");
        mHoleYardView = new ArrayList<TextView>();
        mHoleParView = new ArrayList<TextView>();
        mPlayerNameView = new ArrayList<TextView>();
        mPlayerAvatarView = new ArrayList<AvatarImageLayout>();
        mPlayerHdcpView = new ArrayList<TextView>();
        mPlayerStrokeView = new ArrayList<ArrayList<TextView>>();
        mPlayerPuttView = new ArrayList<ArrayList<TextView>>();
        mPlayerExtraView = new ArrayList<ArrayList<TextView>>();
        mTeeOffClubView = new ArrayList<View>();
        mFairwayView = new ArrayList<View>();
        mGirView = new ArrayList<View>();
        mSandShotView = new ArrayList<View>();
        mObView = new ArrayList<View>();
        mWaterHazardView = new ArrayList<View>();
        ArrayList<TextView> playerStrokeView;
        ArrayList<TextView> playerPuttView;
        ArrayList<TextView> playerExtraView;

        // The outer loop walks player slots 1 to 4. The shared hole, par, yard and control views
        // are collected inside it only when i is 1, so the shared rows are built once while each
        // slot builds its own stroke, putt and extra rows.
        for (int i = 1; i <= MAX_PLAYER; i++) {
            playerStrokeView = new ArrayList<TextView>();
            playerPuttView = new ArrayList<TextView>();
            playerExtraView = new ArrayList<TextView>();

            // Initialize player view
            mPlayerNameView.add(getTableView(PLAYER_NAME_VIEW, i, N_A));
            mPlayerAvatarView.add(getTableViewImage(PLAYER_AVATAR_VIEW, i, N_A));
            mPlayerHdcpView.add(getTableView(PLAYER_HDCP_VIEW, i, N_A));

            // Initialize hole view that have FrontNine + BackNine + Out + In
            for (int j = 1; j <= mHoleColumn; j++) {
                // hole/field views are collected only once, with the first player
                if (i == 1) {
                    // The out subtotal is inserted before hole 10 is added. With 18 holes the yard
                    // row therefore reads holes 1 to 9 at indices 0 to 8, out at 9 and hole 10 at
                    // 10. In 9-hole mode the control rows skip this insert and get their out
                    // column after the loop.
                    if (j == OUT_POS) {
                        mHoleYardView.add(getTableView(YARD_OUT_VIEW, N_A, j));
                        mHoleParView.add(getTableView(PAR_OUT_VIEW, N_A, j));
                        if (!mPlayNine) {
                            mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_OUT_VIEW, N_A, j));
                            mFairwayView.add(getTableView1(FAIRWAY_OUT_VIEW, N_A, j));
                            mGirView.add(getTableView1(GIR_OUT_VIEW, N_A, j));
                            mSandShotView.add(getTableView1(SAND_SHOT_OUT_VIEW, N_A, j));
                            mObView.add(getTableView1(OB_OUT_VIEW, N_A, j));
                            mWaterHazardView.add(getTableView1(WATER_HAZARD_OUT_VIEW, N_A, j));
                        }
                    }

                    // In 27-hole mode the in subtotal goes in before hole 19, giving it index 19
                    // (IN_POS - 1) and pushing holes 19 to 27 to indices 20 to 28.
                    if (ismPlay27() && (j == IN_POS_LOOP)) {
                        mHoleYardView.add(getTableView(YARD_IN_VIEW, N_A, j));
                        mHoleParView.add(getTableView(PAR_IN_VIEW, N_A, j));
                        mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_IN_VIEW, N_A, j));
                        mFairwayView.add(getTableView1(FAIRWAY_IN_VIEW, N_A, j));
                        mGirView.add(getTableView1(GIR_IN_VIEW, N_A, j));
                        mSandShotView.add(getTableView1(SAND_SHOT_IN_VIEW, N_A, j));
                        mObView.add(getTableView1(OB_IN_VIEW, N_A, j));
                        mWaterHazardView.add(getTableView1(WATER_HAZARD_IN_VIEW, N_A, j));
                    }

                    // The hole's own cell is always added after any subtotal inserted for the same
                    // counter value, which keeps the subtotal to its left.
                    mHoleYardView.add(getTableView(YARD_VIEW, N_A, j));
                    mHoleParView.add(getTableView(PAR_VIEW, N_A, j));

                    mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_VIEW, N_A, j));
                    mFairwayView.add(getTableView1(FAIRWAY_VIEW, N_A, j));
                    mGirView.add(getTableView1(GIR_VIEW, N_A, j));
                    mSandShotView.add(getTableView1(SAND_SHOT_VIEW, N_A, j));
                    mObView.add(getTableView1(OB_VIEW, N_A, j));
                    mWaterHazardView.add(getTableView1(WATER_HAZARD_VIEW, N_A, j));
                }

                // Player rows repeat the same insert points as the shared rows, so a column index
                // means the same column in every list. Unlike the control rows, this out insert is
                // not skipped in 9-hole mode.
                if (j == OUT_POS) {
                    playerStrokeView.add(getTableView(STROKE_OUT_VIEW, i, j));
                    playerPuttView.add(getTableView(PUTT_OUT_VIEW, i, j));
                    playerExtraView.add(getTableView(EXTRA_OUT_VIEW, i, j));
                }

                if (ismPlay27() && (j == IN_POS_LOOP)) {
                    playerStrokeView.add(getTableView(STROKE_IN_VIEW, i, j));
                    playerPuttView.add(getTableView(PUTT_IN_VIEW, i, j));
                    playerExtraView.add(getTableView(EXTRA_IN_VIEW, i, j));
                }

                playerStrokeView.add(getTableView(STROKE_VIEW, i, j));
                playerPuttView.add(getTableView(PUTT_VIEW, i, j));
                playerExtraView.add(getTableView(EXTRA_VIEW, i, j));
            }

            // This adds the closing subtotal after the last hole: out for 9 holes, extras for 27
            // and in for 18. With 18 holes it lands at index 19, and with 27 holes at index 29,
            // which is EXTRAS_POS - 1.
            if (mPlayNine) {
                playerStrokeView.add(getTableView(STROKE_OUT_VIEW, i, N_A));
                playerPuttView.add(getTableView(PUTT_OUT_VIEW, i, N_A));
                playerExtraView.add(getTableView(EXTRA_OUT_VIEW, i, N_A));
            } else {
                if (mPlay27) {
                playerStrokeView.add(getTableView(STROKE_EXTRAS_VIEW, i, N_A));
                playerPuttView.add(getTableView(PUTT_EXTRAS_VIEW, i, N_A));
                playerExtraView.add(getTableView(EXTRA_EXTRAS_VIEW, i, N_A));
                } else {
                    playerStrokeView.add(getTableView(STROKE_IN_VIEW, i, N_A));
                    playerPuttView.add(getTableView(PUTT_IN_VIEW, i, N_A));
                    playerExtraView.add(getTableView(EXTRA_IN_VIEW, i, N_A));
                }
            }
            // Total then net close every player row, so they are always its last two entries; for
            // 18 holes these are indices 20 and 21.
            playerStrokeView.add(getTableView(STROKE_TOTAL_VIEW, i, N_A));
            playerPuttView.add(getTableView(PUTT_TOTAL_VIEW, i, N_A));
            playerExtraView.add(getTableView(EXTRA_TOTAL_VIEW, i, N_A));

            playerStrokeView.add(getTableView(STROKE_NET_VIEW, i, N_A));
            playerPuttView.add(getTableView(PUTT_NET_VIEW, i, N_A));
            playerExtraView.add(getTableView(EXTRA_NET_VIEW, i, N_A));

            // Each slot's rows are appended in slot order, so index 0 of the outer lists is player
            // 1.
            mPlayerStrokeView.add(playerStrokeView);
            mPlayerPuttView.add(playerPuttView);
            mPlayerExtraView.add(playerExtraView);
        }

        // The shared rows get the same closing subtotal choice as the player rows, which keeps
        // every row the same length. With 18 holes each row has 22 entries, with 27 holes 32, and
        // with 9 holes and mHoleColumn 9 it has 12.
        if (mPlayNine) {
            mHoleYardView.add(getTableView(YARD_OUT_VIEW, N_A, N_A));
            mHoleParView.add(getTableView(PAR_OUT_VIEW, N_A, N_A));

            mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_OUT_VIEW, N_A, N_A));
            mFairwayView.add(getTableView1(FAIRWAY_OUT_VIEW, N_A, N_A));
            mGirView.add(getTableView1(GIR_OUT_VIEW, N_A, N_A));
            mSandShotView.add(getTableView1(SAND_SHOT_OUT_VIEW, N_A, N_A));
            mObView.add(getTableView1(OB_OUT_VIEW, N_A, N_A));
            mWaterHazardView.add(getTableView1(WATER_HAZARD_OUT_VIEW, N_A, N_A));
        } else {
            if (mPlay27) {
                mHoleYardView.add(getTableView(YARD_EXTRAS_VIEW, N_A, N_A));
                mHoleParView.add(getTableView(PAR_EXTRAS_VIEW, N_A, N_A));

                mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_EXTRAS_VIEW, N_A, N_A));
                mFairwayView.add(getTableView1(FAIRWAY_EXTRAS_VIEW, N_A, N_A));
                mGirView.add(getTableView1(GIR_EXTRAS_VIEW, N_A, N_A));
                mSandShotView.add(getTableView1(SAND_SHOT_EXTRAS_VIEW, N_A, N_A));
                mObView.add(getTableView1(OB_EXTRAS_VIEW, N_A, N_A));
                mWaterHazardView.add(getTableView1(WATER_HAZARD_EXTRAS_VIEW, N_A, N_A));
            } else {
                mHoleYardView.add(getTableView(YARD_IN_VIEW, N_A, N_A));
                mHoleParView.add(getTableView(PAR_IN_VIEW, N_A, N_A));

                mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_IN_VIEW, N_A, N_A));
                mFairwayView.add(getTableView1(FAIRWAY_IN_VIEW, N_A, N_A));
                mGirView.add(getTableView1(GIR_IN_VIEW, N_A, N_A));
                mSandShotView.add(getTableView1(SAND_SHOT_IN_VIEW, N_A, N_A));
                mObView.add(getTableView1(OB_IN_VIEW, N_A, N_A));
                mWaterHazardView.add(getTableView1(WATER_HAZARD_IN_VIEW, N_A, N_A));
            }
        }

        // Yard and par end with total then net, which match mTableColumn - 2 and mTableColumn - 1
        // in updateHoleYardView and updateHoleParView.
        mHoleYardView.add(getTableView(YARD_TOTAL_VIEW, N_A, N_A));
        mHoleParView.add(getTableView(PAR_TOTAL_VIEW, N_A, N_A));

        mHoleYardView.add(getTableView(YARD_NET_VIEW, N_A, N_A));
        mHoleParView.add(getTableView(PAR_NET_VIEW, N_A, N_A));

        // All six control totals are added before all six nets, but within each list the order is
        // still total then net.
        mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_TOTAL_VIEW, N_A, N_A));
        mFairwayView.add(getTableView1(FAIRWAY_TOTAL_VIEW, N_A, N_A));
        mGirView.add(getTableView1(GIR_TOTAL_VIEW, N_A, N_A));
        mSandShotView.add(getTableView1(SAND_SHOT_TOTAL_VIEW, N_A, N_A));
        mObView.add(getTableView1(OB_TOTAL_VIEW, N_A, N_A));
        mWaterHazardView.add(getTableView1(WATER_HAZARD_TOTAL_VIEW, N_A, N_A));
        mTeeOffClubView.add(getTableView1(TEE_OFF_CLUB_NET_VIEW, N_A, N_A));
        mFairwayView.add(getTableView1(FAIRWAY_NET_VIEW, N_A, N_A));
        mGirView.add(getTableView1(GIR_NET_VIEW, N_A, N_A));
        mSandShotView.add(getTableView1(SAND_SHOT_NET_VIEW, N_A, N_A));
        mObView.add(getTableView1(OB_NET_VIEW, N_A, N_A));
        mWaterHazardView.add(getTableView1(WATER_HAZARD_NET_VIEW, N_A, N_A));
    }

    /**
     * Looks up the avatar cell by the name player<position>_avatar, so slot 3 gives
     * player3_avatar. Any other key returns null, and the hole number plays no part.
     */
    private AvatarImageLayout getTableViewImage(int key, int position, int holeNumber){
        AvatarImageLayout view = null;
        String value = "player" + position + "_avatar";

                        if (PLAYER_AVATAR_VIEW == key) {
                            view = (AvatarImageLayout) findViewById(getResources().getIdentifier(value,
                            CONSTANT_DEF_TYPE, context.getPackageName()));
        }

        return view;
    }

    /**
     * Maps a view kind plus player slot and hole to a TextView. Subtotal, total, net and extras
     * cells of the shared rows use fixed R.id constants; player cells and per-hole cells build a
     * name and resolve it with getIdentifier.
     */
    private TextView getTableView(int key, int position, int holeNumber) {
        int id = 0;
        TextView result = null;
        switch (key) {
            case PAR_OUT_VIEW:
                id = R.id.par_out;
                break;
            case PAR_IN_VIEW:
                id = R.id.par_in;
                break;
            case PAR_NET_VIEW:
                id = R.id.par_net;
                break;
            case PAR_TOTAL_VIEW:
                id = R.id.par_total;
                break;
            case PAR_EXTRAS_VIEW:
                id = R.id.par_extras;
                break;
            case YARD_OUT_VIEW:
                id = R.id.yard_out;
                break;
            case YARD_IN_VIEW:
                id = R.id.yard_in;
                break;
            case YARD_NET_VIEW:
                id = R.id.yard_net;
                break;
            case YARD_TOTAL_VIEW:
                id = R.id.yard_total;
                break;
            case YARD_EXTRAS_VIEW:
                id = R.id.yard_extras;
                break;


            case PLAYER_NAME_VIEW:
                String playerName = "player" + position + "_name";
                // Position 2 gives player2_name; the hole argument is not used for player-level
                // cells.
                id = getResources().getIdentifier(playerName, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PLAYER_HDCP_VIEW:
                String playerHdcp = "player" + position + "_hdcp";
                id = getResources().getIdentifier(playerHdcp, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case STROKE_OUT_VIEW:
                // Player subtotal ids use s for the stroke row and p for the putt row, so slot 1
                // gives player1_s_out and player1_p_out.
                String strokeValueOut = "player" + position + "_s_out";
                id = getResources().getIdentifier(strokeValueOut, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case STROKE_IN_VIEW:
                String strokeValueIn = "player" + position + "_s_in";
                id = getResources().getIdentifier(strokeValueIn, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case STROKE_NET_VIEW:
                String strokeValueNet = "player" + position + "_s_net";
                id = getResources().getIdentifier(strokeValueNet, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case STROKE_TOTAL_VIEW:
                String strokeValueTotal = "player" + position + "_s_total";
                id = getResources().getIdentifier(strokeValueTotal, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case STROKE_EXTRAS_VIEW:
                String strokeValueExtras = "player" + position + "_s_extras";
                id = getResources().getIdentifier(strokeValueExtras, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PUTT_OUT_VIEW:
                String puttValueOut = "player" + position + "_p_out";
                id = getResources().getIdentifier(puttValueOut, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PUTT_IN_VIEW:
                String puttValueIn = "player" + position + "_p_in";
                id = getResources().getIdentifier(puttValueIn, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PUTT_NET_VIEW:
                String puttValueNet = "player" + position + "_p_net";
                id = getResources().getIdentifier(puttValueNet, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PUTT_TOTAL_VIEW:
                String puttValueTotal = "player" + position + "_p_total";
                id = getResources().getIdentifier(puttValueTotal, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PUTT_EXTRAS_VIEW:
                String puttValueExtras = "player" + position + "_p_extras";
                id = getResources().getIdentifier(puttValueExtras, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case EXTRA_OUT_VIEW:
                // Extra-row ids start with extra rather than player, so slot 4 gives extra4_total.
                String extraValueOut = "extra" + position + "_out";
                id = getResources().getIdentifier(extraValueOut, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case EXTRA_IN_VIEW:
                String extraValueIn = "extra" + position + "_in";
                id = getResources().getIdentifier(extraValueIn, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case EXTRA_NET_VIEW:
                String extraValueNet = "extra" + position + "_net";
                id = getResources().getIdentifier(extraValueNet, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case EXTRA_TOTAL_VIEW:
                String extraValueTotal = "extra" + position + "_total";
                id = getResources().getIdentifier(extraValueTotal, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case EXTRA_EXTRAS_VIEW:
                String extraValueExtras = "extra" + position + "_extras";
                id = getResources().getIdentifier(extraValueExtras, CONSTANT_DEF_TYPE, context.getPackageName());

                break;

            case STROKE_VIEW:
                // Per-hole ids append the hole counter, not the list index, so player 2 on hole 5
                // gives player2_s_5.
                String strokeValue = "player" + position + "_s_" + holeNumber;
                id = getResources().getIdentifier(strokeValue, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PUTT_VIEW:
                String puttValue = "player" + position + "_p_" + holeNumber;
                id = getResources().getIdentifier(puttValue, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case EXTRA_VIEW:
                // Player 3 on hole 12 gives extra3_12, the same pattern that getHoleNumberByResId
                // splits back into player index 2 and hole 12.
                String extraValue = "extra" + position + "_" + holeNumber;
                id = getResources().getIdentifier(extraValue, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case PAR_VIEW:
                // Shared per-hole ids carry no player, for example par7 and yard7.
                String parView = "par" + holeNumber;
                id = getResources().getIdentifier(parView, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            case YARD_VIEW:
                String yardView = "yard" + holeNumber;
                id = getResources().getIdentifier(yardView, CONSTANT_DEF_TYPE, context.getPackageName());

                break;
            default:
                break;
        }

        // An unmatched key leaves id at 0, which is also what getIdentifier returns when a name is
        // not defined.
        result = (TextView) findViewById(id);
        // Every extra-row cell gets the font loaded in initScoreCard, which is why mTextFont must
        // be set before these lookups run.
        if (key == EXTRA_NET_VIEW || key == EXTRA_IN_VIEW || key == EXTRA_TOTAL_VIEW || key == EXTRA_OUT_VIEW || key == EXTRA_EXTRAS_VIEW || key == EXTRA_VIEW) {
            result.setTypeface(mTextFont);
        }
        return result;
    }

    /**
     * Resolves control cells. Subtotal, total, net and extras use fixed ids, and per-hole cells
     * use names built from the hole counter; the position argument plays no part in any name.
     */
    private View getTableView1(int key, int position, int holeNumber) {
        int id = 0;
        View result;

        switch (key) {
            case FAIRWAY_OUT_VIEW :
                id = R.id.tvFairway_out;
                break;
            case FAIRWAY_IN_VIEW :
                id = R.id.tvFairway_in;
                break;
            case FAIRWAY_NET_VIEW :
                id = R.id.tvFairway_net;
                break;
            case FAIRWAY_TOTAL_VIEW :
                id = R.id.tvFairway_total;
                break;
            case FAIRWAY_EXTRAS_VIEW :
                id = R.id.tvFairway_extras;
                break;
            case FAIRWAY_VIEW :
                // Fairway, GIR and sand shot per-hole cells use the img prefixes, as in
                // imgFairway_4. These differ from the ll container ids that
                // initControlPlayerHoleCell wires for clicks.
                String fairwayValue = "imgFairway_" + holeNumber;
                id = getResources().getIdentifier(fairwayValue, CONSTANT_DEF_TYPE, context.getPackageName());
                break;

            case GIR_OUT_VIEW :
                id = R.id.tvGir_out;
                break;
            case GIR_IN_VIEW :
                id = R.id.tvGir_in;
                break;
            case GIR_NET_VIEW :
                id = R.id.tvGir_net;
                break;
            case GIR_TOTAL_VIEW :
                id = R.id.tvGir_total;
                break;
            case GIR_EXTRAS_VIEW :
                id = R.id.tvGir_extras;
                break;
            case GIR_VIEW :
                String girValue = "imgGir_" + holeNumber;
                id = getResources().getIdentifier(girValue, CONSTANT_DEF_TYPE, context.getPackageName());
                break;

            case SAND_SHOT_OUT_VIEW :
                id = R.id.tvSandShot_out;
                break;
            case SAND_SHOT_IN_VIEW :
                id = R.id.tvSandShot_in;
                break;
            case SAND_SHOT_NET_VIEW :
                id = R.id.tvSandShot_net;
                break;
            case SAND_SHOT_TOTAL_VIEW :
                id = R.id.tvSandShot_total;
                break;
            case SAND_SHOT_EXTRAS_VIEW :
                id = R.id.tvSandShot_extras;
                break;
            case SAND_SHOT_VIEW :
                String sandShotValue = "imgSandShot_" + holeNumber;
                id = getResources().getIdentifier(sandShotValue, CONSTANT_DEF_TYPE, context.getPackageName());
                break;

            case OB_OUT_VIEW :
                id = R.id.tvOb_out;
                break;
            case OB_IN_VIEW :
                id = R.id.tvOb_in;
                break;
            case OB_NET_VIEW :
                id = R.id.tvOb_net;
                break;
            case OB_TOTAL_VIEW :
                id = R.id.tvOb_total;
                break;
            case OB_EXTRAS_VIEW :
                id = R.id.tvOb_extras;
                break;
            case OB_VIEW :
                // OB, water hazard and tee-off club per-hole ids use the same tv names that the
                // click wiring and getHoleNumberByResId use, such as tvOb_4.
                String obValue = "tvOb_" + holeNumber;
                id = getResources().getIdentifier(obValue, CONSTANT_DEF_TYPE, context.getPackageName());
                break;

            case WATER_HAZARD_OUT_VIEW :
                id = R.id.tvWaterHazard_out;
                break;
            case WATER_HAZARD_IN_VIEW :
                id = R.id.tvWaterHazard_in;
                break;
            case WATER_HAZARD_NET_VIEW :
                id = R.id.tvWaterHazard_net;
                break;
            case WATER_HAZARD_TOTAL_VIEW :
                id = R.id.tvWaterHazard_total;
                break;
            case WATER_HAZARD_EXTRAS_VIEW :
                id = R.id.tvWaterHazard_extras;
                break;
            case WATER_HAZARD_VIEW :
                String waterHazardValue = "tvWaterHazard_" + holeNumber;
                id = getResources().getIdentifier(waterHazardValue, CONSTANT_DEF_TYPE, context.getPackageName());
                break;

            case TEE_OFF_CLUB_OUT_VIEW :
                id = R.id.tvTeeOffClub_out;
                break;
            case TEE_OFF_CLUB_IN_VIEW :
                id = R.id.tvTeeOffClub_in;
                break;
            case TEE_OFF_CLUB_NET_VIEW :
                id = R.id.tvTeeOffClub_net;
                break;
            case TEE_OFF_CLUB_TOTAL_VIEW :
                id = R.id.tvTeeOffClub_total;
                break;
            case TEE_OFF_CLUB_EXTRAS_VIEW :
                id = R.id.tvTeeOffClub_extras;
                break;
            case TEE_OFF_CLUB_VIEW :
                String teeOffClubValue = "tvTeeOffClub_" + holeNumber;
                id = getResources().getIdentifier(teeOffClubValue, CONSTANT_DEF_TYPE, context.getPackageName());
                break;
            default:
                break;
        }

        // Returned as a plain View so that the update methods can decide by instanceof how to fill
        // it.
        result = findViewById(id);
        return result;
    }

    /**
     * Takes a one-based player and hole. Only LAYOUT_CELL_VIEW resolves to a name, so player 1 on
     * hole 3 gives player1_cell3; for any other kind _id stays 0.
     */
    public View getView(int viewKind, int player, int hole) {
        int _id = 0;

        switch (viewKind) {
            case LAYOUT_CELL_VIEW :
                String cell = CONSTANT_PLAYER + player + CONSTANT_UNDERLINE + CONSTANT_CELL + hole;
                _id = getResources().getIdentifier(cell, CONSTANT_DEF_TYPE,
                        context.getPackageName());
                break;
        }

        return findViewById(_id);
    }

    /**
     * Attaches the listener only when a view with that id exists, so ids missing from the chosen
     * layout are skipped. An id of 0 from a failed getIdentifier falls into the same check.
     */
    private void setOnClickListenerForViewId(int viewId, OnClickListener clickListener) {
        if (null != findViewById(viewId))
            findViewById(viewId).setOnClickListener(clickListener);
    }
    /**
     * Attaches mHoleClickListener to every clickable cell, first by building id names for each
     * hole counter and player, then by walking every view in the shared rows. It needs
     * initScoreCard and setHoleClickListener to have run first.
     */
    public void initControlPlayerHoleCell() {
        try {
            String _packageName = context.getPackageName();
            String _id;
            // The player subtotal ids in the inner loop do not depend on _j, so they are set again
            // on every hole pass. Setting the same listener again only replaces it.
            for (int _j = 1; _j <= mHoleColumn; _j++) {
                for (int i = 1; i <= MAX_PLAYER; i++) {
                    // Player 2 on hole 5 gives player2_cell5, the form that getHoleNumberByResId
                    // decodes into player index 1 and hole 5.
                    _id = CONSTANT_PLAYER + i + CONSTANT_UNDERLINE + CONSTANT_CELL + _j;
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);
                    _id = CONSTANT_EXTRA + i + CONSTANT_UNDERLINE + _j;
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    // player<i>_cell_out splits into three parts on underscores, so a click on it
                    // decodes to hole -1 and player 0.
                    _id = CONSTANT_PLAYER + i + CONSTANT_UNDERLINE + CONSTANT_CELL + "_out";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_EXTRA + i + "_out";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_PLAYER + i + "_cell_in";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_EXTRA + i + "_in";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_PLAYER + i + "_cell_extra";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_EXTRA + i + "_extras";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_PLAYER + i + "_cell_total";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_EXTRA + i + "_total";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_PLAYER + i + "_cell_net";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);

                    _id = CONSTANT_EXTRA + i + "_net";
                    setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                                mHoleClickListener);
                }

                // Shared subtotal ids such as par_out do not change with _j either, so they are
                // also wired once per hole pass.
                _id = CONSTANT_PAR + "_out";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_PAR + "_in";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_PAR + "_extras";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_PAR + "_total";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_PAR + "_net";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_YARD + "_out";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_YARD + "_in";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_YARD + "_extras";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_YARD + "_total";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                _id = CONSTANT_YARD + "_net";
                setOnClickListenerForViewId(getResources().getIdentifier(_id, CONSTANT_DEF_TYPE, _packageName),
                                            mHoleClickListener);

                // hole cell button
                findViewById(getResources().getIdentifier(CONSTANT_CELL_HOLE + _j,
                        CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);
                // par cell button
                findViewById(getResources().getIdentifier(CONSTANT_PAR + _j,
                        CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);
                // yard cell button
                findViewById(getResources().getIdentifier(CONSTANT_YARD + _j,
                        CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);
                // TEE OFF Club button
                findViewById(
                        getResources().getIdentifier(
                                CONSTANT_TEE_OFF_CLUB + _j,
                                CONSTANT_DEF_TYPE,
                                _packageName)).setOnClickListener(
                        mHoleClickListener);
                // Fairway button
                findViewById(
                        getResources().getIdentifier(CONSTANT_FAIRWAY + _j,
                                CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);
                // Gir button
                findViewById(
                        getResources().getIdentifier(CONSTANT_GIR + _j,
                                CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);
                // Sand Shot button
                findViewById(
                        getResources()
                                .getIdentifier(CONSTANT_SAND_SHOT + _j,
                                        CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);

                // OB button
                findViewById(
                        getResources().getIdentifier(CONSTANT_OB + _j,
                                CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);
                // WaterHazard button
                findViewById(
                        getResources().getIdentifier(
                                CONSTANT_WATER_HAZARD + _j,
                                CONSTANT_DEF_TYPE, _packageName))
                        .setOnClickListener(mHoleClickListener);

            }
            // The per-hole lookups just above call setOnClickListener on their result directly,
            // without the null check used earlier. If one yields no view, control jumps to the
            // catch and these loops never run. The loops reach the subtotal, total and net columns
            // through the lists built by initScoreCard.
            for (View view : mHoleYardView) {
                view.setOnClickListener(mHoleClickListener);
            }

            for (View view : mHoleParView) {
                view.setOnClickListener(mHoleClickListener);
            }

            for (View view : mTeeOffClubView) {
                view.setOnClickListener(mHoleClickListener);
            }

            // Fairway, GIR and sand shot image cells are skipped here because their clicks arrive
            // through the ll containers wired in the hole loop. Only the non-image entries of
            // these lists, such as the subtotal cells, get the listener here.
            for (View view : mFairwayView) {
                if (!(view instanceof ImageView))
                    view.setOnClickListener(mHoleClickListener);
            }

            for (View view : mGirView) {
                if (!(view instanceof ImageView))
                    view.setOnClickListener(mHoleClickListener);
            }

            for (View view : mSandShotView) {
                if (!(view instanceof ImageView))
                    view.setOnClickListener(mHoleClickListener);
            }

            for (View view : mObView) {
                view.setOnClickListener(mHoleClickListener);
            }

            for (View view : mWaterHazardView) {
                view.setOnClickListener(mHoleClickListener);
            }
        } catch (Exception e) {
            // Any failure stops the wiring at that point and is only logged, so the view keeps
            // whatever listeners were set before it.
            YgoLog.e(TAG, "Exception when initial control player hole cell...",
                    e);
        }
    }

    /**
     * Only stores the listener. It reaches the cells when initControlPlayerHoleCell runs, so
     * setting it later does not change cells that are already wired.
     */
    public void setHoleClickListener(OnClickListener listener) {
        mHoleClickListener = listener;
    }

    /**
     * Decodes a clicked view id into a hole and a zero-based player by parsing its resource name.
     * The hole stays -1 and the player 0 for subtotal cells and for names no branch recognises.
     */
    public ScoreTableObject getHoleNumberByResId(int resId) {
        String name = getResources().getResourceName(resId);
        YgoLog.i(TAG, "Click on " + name);

        // A name ending in :id/player2_cell5 becomes player2_cell5.
        if (name.contains(CONSTANT_ID_DASH))
            name = name.substring(name.indexOf(CONSTANT_ID_DASH)
                    + CONSTANT_ID_DASH.length());

        int holeNumber = -1;
        int playerPosition = 0;

        // player2_cell5 splits into player2 and cell5. Dropping the six letters of player leaves
        // 2, and minus one gives player index 1; dropping the four letters of cell leaves hole 5.
        // Names with more parts, such as player2_cell_out, keep the defaults.
        if (name.startsWith(CONSTANT_PLAYER + "") && name.contains(CONSTANT_CELL)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2) {
                playerPosition = Integer.parseInt(splits[0].substring(6)) - 1;
                holeNumber = Integer.parseInt(splits[1].substring(4));
            }
        } else if (name.startsWith(CONSTANT_EXTRA)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2) {
                // extra3_12 gives player index 2 and hole 12, while extra3_out keeps hole -1
                // because out fails the digit test.
                playerPosition = Integer.parseInt(splits[0].substring(5)) - 1;
                if (splits[1].matches("\\d+"))
                    holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_CELL_HOLE)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2) {
                // tvCellHole_7 gives hole 7, with the player left at its default of 0.
                holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_PAR)) {
            // par7 gives hole 7, while par_out fails the digit test and keeps -1.
            if (name.substring(3).matches("\\d+"))
                holeNumber = Integer.parseInt(name.substring(3));
        } else if (name.startsWith(CONSTANT_YARD)) {
            // yard12 gives hole 12 by dropping the four letters of yard.
            if (name.substring(4).matches("\\d+"))
                holeNumber = Integer.parseInt(name.substring(4));
        } else if (name.startsWith(CONSTANT_TEE_OFF_CLUB)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            // tvTeeOffClub_4 gives hole 4, and the digit test leaves tvTeeOffClub_out at -1.
            if (splits.length == 2 && splits[1].matches("\\d+")) {
                holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_FAIRWAY)) {
            // llFairway_4, llGir_4 and llSandShot_4 each give hole 4; these three branches parse
            // the suffix without a digit test.
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2) {
                holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_GIR)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2) {
                holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_SAND_SHOT)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2) {
                holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_OB)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            // tvOb_4 and tvWaterHazard_4 give hole 4, and their out, in, total, net and extras
            // forms keep -1.
            if (splits.length == 2 && splits[1].matches("\\d+")) {
                holeNumber = Integer.parseInt(splits[1]);
            }
        } else if (name.startsWith(CONSTANT_WATER_HAZARD)) {
            final String[] splits = name.split(CONSTANT_UNDERLINE);
            if (splits.length == 2 && splits[1].matches("\\d+")) {
                holeNumber = Integer.parseInt(splits[1]);
            }
        }

        // The player is zero-based, while the hole is the one-based counter read from the name,
        // not a list index.
        return new ScoreTableObject(holeNumber, playerPosition);
    }

    /**
     * An empty or one-character value gets text size 22 and lifts its parent with a top margin of
     * -2; longer text leaves both untouched. A cell that once showed one character keeps the
     * change. The parent is cast to LinearLayout and its params to LinearLayout.LayoutParams.
     */
    private void setSizeInOutView(String text, final TextView inOutView) {
        if (text.length() < 2) {
            inOutView.setTextSize(22);
            if (inOutView.getParent() != null) {
                LinearLayout.LayoutParams params = (LayoutParams) ((LinearLayout)inOutView.getParent()).getLayoutParams();
                params.topMargin = -2;
            }
        }
    }

    /**
     * Number form of the same rule: any value below 10, including 0 and negatives, gets size 22
     * and the -2 top margin.
     */
    private void setSizeInOutView(int number, final TextView inOutView) {
        if (number < 10) {
            inOutView.setTextSize(22);
            if (inOutView.getParent() != null) {
                LinearLayout.LayoutParams params = (LayoutParams) ((LinearLayout)inOutView.getParent()).getLayoutParams();
                params.topMargin = -2;
            }
        }
    }

    /**
     * Colours one player's hole cell by strokes minus par, with player and hole both zero-based;
     * getView receives each plus one. For example, 3 strokes on a par 5 gives -2 and the eagle
     * colour. A stroke count of 0 means no score and resets the cell to the row colour, unless
     * GolfApplication.isPuma() is true, in which case the cell is left as it is.
     */
    public void updateCellColor(int mPlayerIndex, int holeNumber, int strokeNumber, int parNumber) {
        int colorInt = R.color.scorecard_bg_player;
        // Even indices, which are players 1 and 3, use scorecard_non_bg_player, and odd ones use
        // scorecard_bg_player.
        if(mPlayerIndex % 2 == 0)
            colorInt = R.color.scorecard_non_bg_player;

        View view = this.getView(LAYOUT_CELL_VIEW, mPlayerIndex + 1, holeNumber + 1);

        if((strokeNumber != 0) && (null != view)) {
            // Differences below -2 get a drawable rather than a flat colour. Every integer
            // difference hits exactly one branch; 6 strokes on a par 4 gives 2, the double bogey
            // colour.
            if(strokeNumber - parNumber < -2) // better than eagle
                view.setBackgroundResource(R.drawable.gold);
            else if(strokeNumber - parNumber == -2) // eagle
                view.setBackgroundColor(Color.parseColor("#FC1A3A"));
            else if(strokeNumber - parNumber == -1) // birdie
                view.setBackgroundColor(Color.parseColor("#F7931E"));
            else if(strokeNumber - parNumber == 0) // par
                view.setBackgroundColor(Color.parseColor("#05A2D3"));
            else if(strokeNumber - parNumber == 1) // bogey
                view.setBackgroundColor(Color.parseColor("#043377"));
            else if(strokeNumber - parNumber == 2) // double bogey
                view.setBackgroundColor(Color.parseColor("#215605"));
            else if(strokeNumber - parNumber > 2) // more than 2 score over par
                view.setBackgroundColor(Color.parseColor("#3A3A3A"));
        } else if (!GolfApplication.isPuma() && view != null) {
            view.setBackgroundColor(getResources().getColor(colorInt));
        }
    }

    /**
     * Returns a colour resource id, not a colour value, so callers pass it through getColor. In
     * both modes the stripe alternates by player index parity.
     */
    public int getColorStable(int mPlayerIndex) {
        if (!GolfApplication.isPuma()) {
            if(mPlayerIndex % 2 == 0)
                return R.color.scorecard_non_bg_player;
            else
                return R.color.scorecard_bg_player;
        } else {
            if (mPlayerIndex % 2 == 0)
                return R.color.white;
            else
                return R.color.puma_white_alpha_i_80;
        }
    }

    /**
     * Unlike updateCellColor it ignores par. When GolfApplication.isPuma() is false the cell
     * always gets the stripe colour; when it is true, any entered stroke above 0 makes it white.
     */
    public void updateCellStableColor(int mPlayerIndex, int holeNumber, int strokeNumber) {
        int mColor = getColorStable(mPlayerIndex);
        View view = this.getView(LAYOUT_CELL_VIEW, mPlayerIndex + 1, holeNumber + 1);
        if(!GolfApplication.isPuma()) {
            view.setBackgroundColor(getResources().getColor(mColor));
        } else {
            if (strokeNumber > 0)
                view.setBackgroundColor(getResources().getColor(R.color.white));
            else
                view.setBackgroundColor(getResources().getColor(mColor));
        }
    }

    public void setPlayerNameByIndex(String txt, int index) {
        // index is the zero-based player slot, so 0 fills player1_name.
        mPlayerNameView.get(index).setText(txt);
    }

    /**
     * Fills the slot's avatar from a PlayerCursor row and shows it, skipping slots without an
     * avatar view in this layout. The owner flag is passed as true only when it equals 1.
     */
    public void setPlayerAvatarByIndex(PlayerCursor pc, int type, int index) {
        AvatarImageLayout avatar = mPlayerAvatarView.get(index);
        if(avatar!=null) {
            ProfileUtils.displayAvatar(
                    avatar,
                    pc.getAvatar(),
                    pc.getNickName(),
                    pc.getLastName(),
                    pc.getFirstName(),
                    pc.getName(),
                    pc.getGender(),
                    pc.getOwnerFlg()==1
            );
            avatar.setVisibility(VISIBLE);
        }
    }

    /**
     * Same as setPlayerAvatarByIndex, but the data comes from a PlayerObj, using its avatar path
     * and owner flag.
     */
    public void setPlayerAvatarByIndexGif(PlayerObj playerObj, int type, int index) {
        AvatarImageLayout avatar = mPlayerAvatarView.get(index);
        if(avatar!=null) {
            ProfileUtils.displayAvatar(avatar,
                    playerObj.getAvatar_path(),
                    playerObj.getNickName(),
                    playerObj.getLastName(),
                    playerObj.getFirstName(),
                    playerObj.getName(),
                    playerObj.getGender(),
                    playerObj.getOwnner_flag()==1);
            avatar.setVisibility(VISIBLE);
        }
    }

    /**
     * A value of 99 hides the handicap label. Other values follow the R.string.hdcp text, and a
     * negative value is written as plus its magnitude: -2.5 shows as +2.5, while 12 shows as 12.0
     * because a float prints with a decimal.
     */
    public void setPlayerHDCPValueByIndex(float hdcpValue, int index) {
        if(hdcpValue==99){
            mPlayerHdcpView.get(index).setVisibility(GONE);
        }  else {
            if (hdcpValue < 0) {
                mPlayerHdcpView.get(index).setText(context.getString(R.string.hdcp) + " +" + Math.abs(hdcpValue));
            } else {
                mPlayerHdcpView.get(index).setText(context.getString(R.string.hdcp) + " " + hdcpValue);
            }
            mPlayerHdcpView.get(index).setVisibility(VISIBLE);
        }
    }

    /**
     * hole is a list index in column order, not a hole number, so 9 is the out column and 10 is
     * hole 10.
     */
    public void updateHoleYardHoleView(int hole, String txt) {
        mHoleYardView.get(hole).setText(txt);
    }

    public void updateHoleParHoleView(int hole, String txt) {
        mHoleParView.get(hole).setText(txt);
    }

    /**
     * Casts without a type check, so the entry at that index must be a TextView.
     */
    public void updateTeeOfClubView(int hole, String txt) {
        ((TextView) mTeeOffClubView.get(hole)).setText(txt);
    }

    /**
     * Only image entries change, so a subtotal index is ignored. A positive drawable id sets the
     * background, and 0 or below clears it.
     */
    public void updateFairwayBg(int pos, int fairwayNumberResource) {
        if (mFairwayView.get(pos) instanceof ImageView) {
            if (fairwayNumberResource > 0) {
                mFairwayView.get(pos).setBackgroundResource(fairwayNumberResource);
            } else {
                mFairwayView.get(pos).setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Here only -1 clears the background. Any other value, 0 included, goes to
     * setBackgroundResource, where 0 removes the background.
     */
    public void updateGirViewBg(int pos, int girNumberResource) {
        if (mGirView.get(pos) instanceof ImageView) {
            if (girNumberResource == -1) {
                mGirView.get(pos).setBackgroundDrawable(null);
            } else {
                mGirView.get(pos).setBackgroundResource(girNumberResource);
            }
        }
    }

    /**
     * A sum of exactly 1 shows the check_off drawable; 0 or any other sum clears the image.
     */
    public void updateSandShotViewBg(int pos, int sandShotSum) {
        if (mSandShotView.get(pos) instanceof ImageView) {
            if (sandShotSum == 1) {
                mSandShotView.get(pos).setBackgroundResource(
                        R.drawable.check_off);
            } else {
                mSandShotView.get(pos).setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Only text entries take the text; an entry of another type is left alone. The water hazard
     * method below follows the same rule.
     */
    public void updateObViewText(int pos, String txt) {
        if (mObView.get(pos) instanceof TextView) {
            ((TextView) mObView.get(pos)).setText(txt);
        }
    }

    public void updateWaterHazardViewText(int pos, String txt) {
        if (mWaterHazardView.get(pos) instanceof TextView) {
            ((TextView) mWaterHazardView.get(pos)).setText(txt);
        }
    }

    /**
     * Sets the putt text. When GolfApplication.isPuma() is true, a non-empty value at index 9 or
     * 19 turns the cell's grandparent white; these are the out and in columns in the 18 and 27
     * hole layouts. Any failure in that parent lookup is ignored.
     */
    public void updatePlayerPuttView(int player, int hole, String txt) {
        mPlayerPuttView.get(player).get(hole).setText(txt);
        if (GolfApplication.isPuma()) {
            // 配置色を白色に変更
            if (hole == 9 && !txt.isEmpty()) {
                try {
                    ((View) mPlayerPuttView.get(player).get(hole).getParent().getParent()).setBackgroundResource(R.color.white);
                } catch (Exception ex) {
                    // hide exception
                }
            }
            if (hole == 19 && !txt.isEmpty()) {
                try {
                    ((View) mPlayerPuttView.get(player).get(hole).getParent().getParent()).setBackgroundColor(getResources().getColor(R.color.white));
                } catch (Exception ex) {
                    // hide exception
                }
            }
        }
    }

    public void updatePlayerPuttViewTag(int player, int hole, ArrayList<Object> arr) {
        // Attaches caller data to the putt cell; nothing in this class reads it back.
        mPlayerPuttView.get(player).get(hole).setTag(arr);
    }

    public void updatePlayerStrokeView(int player, int hole, String txt) {
        // After the text is set, the one-character size rule of setSizeInOutView applies to the
        // same cell.
        mPlayerStrokeView.get(player).get(hole).setText(txt);
        setSizeInOutView(txt, mPlayerStrokeView.get(player).get(hole));
    }

    public void updatePlayerStrokeViewTag(int player, int hole, ArrayList<Object> arr) {
        mPlayerStrokeView.get(player).get(hole).setTag(arr);
    }

    /**
     * color is a colour value, not a resource id, since it goes straight to setTextColor.
     */
    public void updatePlayerStrokeViewTxtAndColor(int player, int hole, String txt, int color) {
        TextView textView = mPlayerStrokeView.get(player).get(hole);
        textView.setTextColor(color);
        textView.setText(txt);
        this.setSizeInOutView(txt, textView);
    }

    /**
     * Only when GolfApplication.isPuma() is true, recolours the stroke cell's grandparent from a
     * colour resource id. A missing parent or a bad index is swallowed by the catch.
     */
    public void updateBackgroundStrokeTextview(int player, int hole, int colorId) {
        if(GolfApplication.isPuma()) {
            try {
                View view = (View)mPlayerStrokeView.get(player).get(hole).getParent().getParent();
                view.setBackgroundColor(getResources().getColor(colorId));
            } catch(Exception ex) {

            }
        }
    }

    /**
     * Putt counterpart of updateBackgroundStrokeTextview, with the same grandparent lookup and the
     * same silent catch.
     */
    public void updateBackgroundPuttTextview(int player, int hole, int colorId) {
        if(GolfApplication.isPuma()) {
            try {
                View view = (View) mPlayerPuttView.get(player).get(hole).getParent().getParent();
                view.setBackgroundColor(getResources().getColor(colorId));
            } catch(Exception ex) {

            }
        }
    }

    public void updatePlayerExtraView(int player, int hole, String txt) {
        mPlayerExtraView.get(player).get(hole).setText(txt);
    }

    /**
     * Writes the in subtotals of the control rows at index IN_POS - 1, which is 19, so it needs
     * the 18 or 27 hole layout. Fairway and GIR are shown as percentages, so 45 gives 45%, and the
     * rest as counts.
     */
    public void updateShowInView(int inFairway, int inGir, int sandShot, int ob,
            int waterHazard) {
        ((TextView) mFairwayView.get(IN_POS - 1)).setText(inFairway + "%");
        ((TextView) mGirView.get(IN_POS - 1)).setText(inGir + "%");
        ((TextView) mSandShotView.get(IN_POS - 1)).setText("" + sandShot);
        ((TextView) mObView.get(IN_POS - 1)).setText("" + ob);
        ((TextView) mWaterHazardView.get(IN_POS - 1)).setText("" + waterHazard);
    }

    /**
     * Out subtotals sit at index OUT_POS - 1, which is 9, in every layout built by initScoreCard.
     */
    public void updateShowOutView(int outFairway, int outGir, int outSandShot, int outOb,
            int outWaterHazard) {
        ((TextView) mFairwayView.get(OUT_POS - 1)).setText(outFairway + "%");
        ((TextView) mGirView.get(OUT_POS - 1)).setText(outGir + "%");
        ((TextView) mSandShotView.get(OUT_POS - 1))
                .setText("" + outSandShot);
        ((TextView) mObView.get(OUT_POS - 1)).setText("" + outOb);
        ((TextView) mWaterHazardView.get(OUT_POS - 1)).setText("" + outWaterHazard);
    }

    /**
     * pos is the list index of the column to fill, such as the total at the row length minus two.
     */
    public void updateShowGrossView(int pos, int totalFairway, int totalGir, int cntSandShot, int cntOb,
            int cntWaterHazard) {
        ((TextView) mFairwayView.get(pos)).setText(totalFairway + "%");
        ((TextView) mGirView.get(pos)).setText(totalGir + "%");
        ((TextView) mSandShotView.get(pos)).setText("" + cntSandShot);
        ((TextView) mObView.get(pos)).setText("" + cntOb);
        ((TextView) mWaterHazardView.get(pos)).setText("" + cntWaterHazard);
    }

    /**
     * Writes index EXTRAS_POS - 1, which is 29 and exists only in the 27-hole layout.
     */
    public void updateShowExtrasView(int extrasFairway, int extrasGir, int sandShot, int ob,
            int waterHazard) {
        ((TextView) mFairwayView.get(EXTRAS_POS - 1)).setText(extrasFairway + "%");
        ((TextView) mGirView.get(EXTRAS_POS - 1)).setText(extrasGir + "%");
        ((TextView) mSandShotView.get(EXTRAS_POS - 1)).setText("" + sandShot);
        ((TextView) mObView.get(EXTRAS_POS - 1)).setText("" + ob);
        ((TextView) mWaterHazardView.get(EXTRAS_POS - 1)).setText("" + waterHazard);
    }

    /**
     * With 18 holes the in column is derived as total minus out, so 6500 and 3200 give 3300. With
     * 27 holes the given in is shown and extras is derived: 9600 - 3200 - 3300 gives 3100. With 9
     * holes only out, total and net are written.
     */
    public void updateHoleYardView(int outYard, int inYard, int cntYard) {

        if (!mPlayNine) {
            if (mPlay27) {
                mHoleYardView.get(IN_POS - 1).setText(
                        "" + inYard);
                mHoleYardView.get(EXTRAS_POS - 1)
                .setText("" + (cntYard - outYard - inYard));
            } else {
                mHoleYardView.get(IN_POS - 1).setText(
                        "" + (cntYard - outYard));
            }
        }
        mHoleYardView.get(OUT_POS - 1).setText("" + outYard);
        // Both the total and the net column receive cntYard; with 18 holes these are indices 20
        // and 21.
        mHoleYardView.get((mTableColumn - 2)).setText("" + cntYard);
        mHoleYardView.get((mTableColumn - 1)).setText("" + cntYard);
    }

    /**
     * Same arithmetic for par: with 18 holes, 72 total and 36 out give 36 in; with 27 holes, 108 -
     * 36 - 36 gives 36 for extras.
     */
    public void updateHoleParView(int outPar, int inPar, int cntPar) {
        if (!mPlayNine) {
            if (mPlay27) {
                mHoleParView.get(IN_POS - 1).setText(
                        "" + inPar);
                mHoleParView.get(EXTRAS_POS - 1)
                .setText("" + (cntPar - outPar - inPar));
            } else {
                mHoleParView.get(IN_POS - 1).setText(
                        "" + (cntPar - outPar));
            }
        }

        mHoleParView.get(OUT_POS - 1).setText("" + outPar);
        mHoleParView.get((mTableColumn - 2)).setText("" + cntPar);
        mHoleParView.get((mTableColumn - 1)).setText("" + cntPar);
    }

    /**
     * Inner class, so each instance is tied to this view. getHoleNumberByResId creates it with
     * hole -1 when no hole can be read and player 0 when no player can be read.
     */
    public class ScoreTableObject {
        private int hole;
        private int playerPosition;

        ScoreTableObject(int hole, int playerPosition) {
            this.hole = hole;
            this.playerPosition = playerPosition;
        }

        public int getHole() {
            return hole;
        }

        public int getPlayerPosition() {
            return playerPosition;
        }
    }
}
