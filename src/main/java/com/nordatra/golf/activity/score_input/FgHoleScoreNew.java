/*
 * Runs score entry for one hole of a round: it shows the hole's par, course and tee, a tab for
 * each player, and fields for shots, putts, fairway result with club, OB, water and sand, all fed
 * by a YgoInputScoreView keypad. Keypad callbacks go into setScoreValue, setFairwayScore and
 * setBunkerValue. These write into the selected PlayerScore, save it through that model, ask the
 * host activity to send a live score, and refresh running totals read back from GolfDatabase. A
 * FocusViewWatcher records whether shots, putts or fairway is selected, and that choice decides
 * which value a key press changes and where focus moves next. Hole navigation, adding a player,
 * switching to shots or putts, and changing player tabs first check the host pager's enableScroll
 * flag, and show a ScrollDialog instead when it is off. The code casts its host to
 * ActivityInputScoreNew in many places, and a hole-map action can hand off to an external app or
 * its store listing.
 */
package com.nordatra.golf.activity.score_input;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.ScrollDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.SearchRound.PreferenceUtils;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ResizableImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.repro.android.Repro;

import java.util.List;
import java.util.Locale;

/**
 * Fragment for one hole page inside the host's WrapViewPager; it keeps its own copies of the hole
 * model, round header and selected player, and reaches into ActivityInputScoreNew for the hole
 * list, club set, pager and navigation.
 */
public class FgHoleScoreNew extends FgBase implements View.OnClickListener {
    /**
     * Static, so it is shared by every hole page: the display event is sent once, and stays
     * suppressed until some page's onStop resets the flag.
     */
    private static boolean TRACKED = false;
    /**
     * Hole being edited; set by getIns or setData, then replaced in onViewCreated with the
     * activity's entry at position.
     */
    public HoleScoreModel _holeModel;
    public HoleScoreModel.HeaderInfo _roundInfo;
    /**
     * Database id of the hole row read in displayHoleScore, passed to sendLiveScoreIfNeed after
     * each save.
     */
    public long _holeId;
    YgoInputScoreView viewInputScore;
    YgoPlayerTab playerTabView;
    public LinearLayout btnPrevHole, btnNextHole;
    private LinearLayout btnGoToDetailInput, btnMemo, btnAddPlayer;
    private ImageView imgGoToDetailInput;
    private TextView tvGoToDetailInput;
    /**
     * Tracks which of the shots, putts or fairway views is selected, so key presses know which
     * value to change.
     */
    FocusViewWatcher focusViewWatcher;
    FairwayView _viewFairway;
    private TextView tvScoreShots, tvScorePutts;
    private TextView tvDetailInput;
    /**
     * The result and request codes are kept here by onActivityResult until onResume applies the
     * panel switch and resets both to -1.
     */
    int resultCode = -1;
    int requestCode = -1;
    /**
     * Request code matched in onActivityResult and onResume to decide whether to reopen the
     * fairway and club panels.
     */
    public static int BFST = (char) 2036133;
    /**
     * Player whose values the keypad edits; set on each tab change, or on demand from the selected
     * tab index in setScoreValue.
     */
    private PlayerScore currentPlayer;
    private GetScore getScore;
    /**
     * Tab index passed to loadPlayerList when the player list is rebuilt; comes from getIns.
     */
    private int playerPosition = 0;
    /**
     * Par of this hole, cached by displayHoleScore for score names and the par hint on the keypad.
     */
    private int holePar;
    private SharedPreferences pre;
    private List<ClubInfo> listClubInfo;
    String lclub = "";
    private GolfDatabase mDb;
    /**
     * True while the detail button leads into fairway input; false while it leads back to score
     * input.
     */
    private boolean checkGoToDetailInput = true;
    /**
     * Set for non-owner players so changeUIGoToDetailInput grays out and disables the detail
     * button.
     */
    private boolean checkDisableGoToDetailInput = false;

    View fairwayHolder;
    TextView tvFairwayClub, tvOb, tvWater, tvTotalPutt, tvTotalScore;
    WrapViewPager pager;
    private InputScoreViewModel inputScoreViewModel;
    private CompositeDisposable subscription;

    View viewDisplayTeedOfShot;
    /**
     * Index into the activity's _holeScores list; it must be valid before onViewCreated runs,
     * because that method reads the hole model from it.
     */
    public int position;
    GolfDayCampaignDownloadTask golfDayCampaignDownloadTask;
    /**
     * Last tab index chosen, used to pick the player whose totals are shown.
     */
    int curPlayerPosition = 0;

    /**
     * Stores its arguments directly in fields rather than in an arguments Bundle; onViewCreated
     * later overwrites the hole data from the activity using position.
     */
    public static FgHoleScoreNew getIns(HoleScoreModel.HeaderInfo roundInfo, HoleScoreModel hole, WrapViewPager pager, int playerScorePosition) {
        FgHoleScoreNew fhsn = new FgHoleScoreNew();
        fhsn._holeModel = hole;
        fhsn._roundInfo = roundInfo;
        fhsn.pager = pager;
        fhsn.playerPosition = playerScorePosition;
        return fhsn;
    }

    public void setData(HoleScoreModel.HeaderInfo roundInfo, HoleScoreModel hole) {
        _holeModel = hole;
        _roundInfo = roundInfo;
    }

    /**
     * A successful return for the BFST request records both codes and shows the fairway and club
     * panels in place of the numeric and bunker panels; onResume repeats this and clears the
     * codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BFST) {
            if (resultCode == Activity.RESULT_OK) {
                this.requestCode = requestCode;
                this.resultCode = resultCode;
                viewMain.findViewById(R.id.v_fairway).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.v_numeric).setVisibility(View.GONE);
                viewMain.findViewById(R.id.viewClubs).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.viewBunker).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences are used by showHoleMap to remember the paused hole and whether it is on the
        // extra nine.
        this.pre = getActivity().getApplicationContext().getSharedPreferences(GolfActivity.nameSharePre, Context.MODE_PRIVATE);
        // Sends the display event to Repro once, then flips the static flag so later hole pages
        // skip it.
        if (!TRACKED) {
            Repro.track("Display_NewUI_InputScore");
            TRACKED = !TRACKED;
        }
        viewMain = inflater.inflate(R.layout.fg_hole_score_new, container, false);
        subscription = new CompositeDisposable();

        tvScorePutts = (TextView) viewMain.findViewById(R.id.tvScorePutts);
        tvScoreShots = (TextView) viewMain.findViewById(R.id.tvScoreShots);

        tvDetailInput = (TextView) viewMain.findViewById(R.id.tvDetailInput);
        _viewFairway = (FairwayView) viewMain.findViewById(R.id.view_fairway);
        tvFairwayClub = (TextView) viewMain.findViewById(R.id.tvFairwayClub);
        tvTotalPutt = (TextView) viewMain.findViewById(R.id.tvTotalPutt);
        tvTotalScore = (TextView) viewMain.findViewById(R.id.tvTotalScore);
        btnGoToDetailInput = (LinearLayout) viewMain.findViewById(R.id.btnGoToDetailInput);
        btnGoToDetailInput.setOnClickListener(this);
        tvGoToDetailInput = (TextView) viewMain.findViewById(R.id.tvGoToDetailInput);
        imgGoToDetailInput = (ImageView) viewMain.findViewById(R.id.imgGoToDetailInput);
        btnPrevHole = (LinearLayout) viewMain.findViewById(R.id.btnPrevHole);
        btnPrevHole.setOnClickListener(this);
        btnNextHole = (LinearLayout) viewMain.findViewById(R.id.btnNextHole);
        btnNextHole.setOnClickListener(this);
        playerTabView = (YgoPlayerTab) viewMain.findViewById(R.id.viewPlayerTab);
        btnMemo = (LinearLayout) viewMain.findViewById(R.id.btnMemo);
        btnMemo.setOnClickListener(this);
        btnAddPlayer = (LinearLayout) viewMain.findViewById(R.id.btnAddPlayer);
        btnAddPlayer.setOnClickListener(this);
        // A round opened from a live request offers no way to add players.
        if (((ActivityInputScoreNew) getActivity()).requestFromLive != null) {
            btnAddPlayer.setVisibility(View.GONE);
        }
        fairwayHolder = viewMain.findViewById(R.id.fairwayHolder);
        tvOb = (TextView) viewMain.findViewById(R.id.tvOB);
        tvWater = (TextView) viewMain.findViewById(R.id.tvWater);
        // The change listener does nothing; the watcher only holds the current view.
        focusViewWatcher = new FocusViewWatcher(null, new OnFocusViewChangeListener() {
            @Override
            public void onChange(View oldView, View newView) {

            }
        });
        playerTabView.setUpLayout();
        // Tab switches are vetoed while the pager's scroll is locked, for example after a fairway
        // result is picked but before a club is chosen, and the interruption dialog is shown
        // instead.
        playerTabView.beforeChangeListener = new YgoPlayerTab.changeTabOrNot() {
            @Override
            public boolean change() {
                boolean enableScroll = ((ActivityInputScoreNew) getActivity())._pager.enableScroll;
                if (!enableScroll) {
                    showinteruption();
                }
                return enableScroll;
            }
        };
        // On a tab change the chosen player's values are loaded into the labels, focus returns to
        // shots, and totals are recalculated for that player.
        playerTabView.setOnPlayerTabChanged(new YgoPlayerTab.YgoPlayerTabChanged() {
            @Override
            public void onTabChangePlayer(int position) {

                if (_holeModel.playerScores.size() == 4) {
                    btnAddPlayer.setVisibility(View.GONE);
                }
                if (_holeModel != null) {
                    if (focusViewWatcher.getCurrentView() != null) {
                        focusViewWatcher.getCurrentView().setSelected(false);
                    }
                    // The position from the tab must be a valid index into playerScores.
                    currentPlayer = _holeModel.playerScores.get(position);
                    displayPlayerScore(currentPlayer);
                    viewInputScore.setFocusOnShot(true);

                    // The OB and water labels are recolored from their current text only when the
                    // player has some fairway, OB, water or club data.
                    if (currentPlayer.fairwayValue == 0 && currentPlayer.obValue == 0 && currentPlayer.waterValue == 0 && currentPlayer.fairway_club.isEmpty() && currentPlayer.fairway_clubDb.isEmpty()) {

                    } else {
                        tvOb.setTextColor(getColorByValue(tvOb.getText().toString()));
                        tvWater.setTextColor(getColorByValue(tvWater.getText().toString()));
                    }

                    // Shot and putt labels are recolored from their displayed text whichever way
                    // the input flag is set.
                    if ((currentPlayer.isInputtedScore())) {
                        tvScoreShots.setTextColor(getColorByValue(tvScoreShots.getText().toString()));
                        tvScorePutts.setTextColor(getColorByValue(tvScorePutts.getText().toString()));
                    } else {
                        tvScoreShots.setTextColor(getColorByValue(tvScoreShots.getText().toString()));
                        tvScorePutts.setTextColor(getColorByValue(tvScorePutts.getText().toString()));
                    }
                }
                curPlayerPosition = position;
                displayTotalScore(position);
            }
        });
        mDb = GolfDatabase.getInstance(getActivity());

        RelativeLayout layoutTotal = (RelativeLayout) viewMain.findViewById(R.id.layoutTotal);

        viewDisplayTeedOfShot = viewMain.findViewById(R.id.viewFairway);
        // After each layout of the fairway view, its focus marker offset is the sum of the shot
        // width, the putt width, two dimension paddings, the total block width and 21dp; for
        // example 100+100+16+8+200+42 (21dp at density 2) gives 466, passed on with this view's
        // width.
        viewDisplayTeedOfShot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View shotView = viewMain.findViewById(R.id.viewShots);
                View puttView = viewMain.findViewById(R.id.viewPutts);

                // The offset needs the keypad view, which is assigned further down; the fairway
                // listener returns early in that case.
                if (viewInputScore == null && puttView != null && shotView != null) {
                    return;
                }
                int padding = getResources().getDimensionPixelSize(R.dimen.pleft_all);
                int paddingStrokeCnt = getResources().getDimensionPixelSize(R.dimen.p_score);
                int puttW = puttView.getWidth();
                int shotW = shotView.getWidth();
                int focus = shotW +
                        puttW
                        + (padding)
                        + (paddingStrokeCnt)
                        + layoutTotal.getWidth() + ConvertUtils.convertDpToPx(getContext(), 21);
                correctFocusPosition(focus, right - left);
            }
        });
        viewDisplayTeedOfShot.setOnClickListener(this);

        // The shot marker offset leaves out both field widths: paddings, the total block width and
        // 11dp, measured against the shot view's width.
        viewMain.findViewById(R.id.viewShots).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (viewInputScore == null) {
                    return;
                }
                int padding = getResources().getDimensionPixelSize(R.dimen.pleft_all);
                int paddingStrokeCnt = getResources().getDimensionPixelSize(R.dimen.p_score);
                int focus = (padding) + paddingStrokeCnt + layoutTotal.getWidth() + ConvertUtils.convertDpToPx(getContext(), 11);
                viewInputScore.correctPosionFocusShot(focus, right - left);
            }
        });
        viewMain.findViewById(R.id.viewShots).setOnClickListener(this);

        // The putt marker offset adds the shot view's width to the paddings, the total block width
        // and 16dp, so the marker lands after the shots field.
        viewMain.findViewById(R.id.viewPutts).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View shotView = viewMain.findViewById(R.id.viewShots);
                if (viewInputScore == null && shotView != null) {
                    return;
                }
                int padding = getResources().getDimensionPixelSize(R.dimen.pleft_all);
                int paddingStrokeCnt = getResources().getDimensionPixelSize(R.dimen.p_score);
                int shotW = shotView.getWidth();
                int focus = shotW +
                        (padding)
                        + (paddingStrokeCnt)
                        + layoutTotal.getWidth() + ConvertUtils.convertDpToPx(getContext(), 16);
                viewInputScore.correctPosionFocusPutt(focus, right - left);
            }
        });
        viewMain.findViewById(R.id.viewPutts).setOnClickListener(this);

        // Shots start selected, with the detail button in its "go to detail" state.
        viewMain.findViewById(R.id.viewShots).setSelected(true);
        changeUIGoToDetailInput(false);
        focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots));

        // The keypad is looked up after the layout listeners are registered; that is why those
        // listeners check it for null.
        viewInputScore = (YgoInputScoreView) viewMain.findViewById(R.id.viewInputScore);
        viewInputScore.setUpLayout();
        loadClubsList(false);
        // Keypad events come in here and are sent to the setters for the focused field.
        viewInputScore.setInputListener(new YgoInputScoreView.YgoInputViewListener() {
            @Override
            public void onInputScoreValue(int value) {
                if (focusViewWatcher.getCurrentView() == null) {
                    return;
                }
                // After a score key the labels are recolored, the over/under text refreshed, and
                // the par hint updated for the new focus.
                setScoreValue(value);
                tvScoreShots.setTextColor(getColorByValue(tvScoreShots.getText().toString()));
                tvScorePutts.setTextColor(getColorByValue(tvScorePutts.getText().toString()));
                refreshPut(currentPlayer);
                showParInNumberic();
            }

            @Override
            public void onInputFairwayValue(int value) {
                // A nonzero fairway result is held in newFairway and locks the pager until
                // onInputClubValue supplies a club; choosing 0 saves at once with the default
                // label and unlocks.
                newFairway = value;
                if (newFairway == 0) {
                    _holeModel.getOwner().fairwayValue = newFairway;
                    setFairwayScore(_holeModel.getOwner().fairwayValue, YgoString.getFairwayText(), "");
                    pager.enableScroll = true;
                } else {
                    pager.enableScroll = false;
                }
            }

            @Override
            public void onInputClubValue(String clubValue, String clubDB) {
                // Club choice completes the fairway entry: the owner's club and the held result
                // are written, saved through setFairwayScore, and scrolling is allowed again.
                _holeModel.getOwner().fairway_club = clubValue;
                _holeModel.getOwner().fairwayValue = newFairway;
                setFairwayScore(_holeModel.getOwner().fairwayValue, _holeModel.getOwner().fairway_club, clubDB);
                pager.enableScroll = true;
            }

            @Override
            public void onInputBunkerValue(int ob, int water, boolean hasSand) {
                // OB, water and sand always go to the player on the current tab, with that
                // player's existing memo kept.
                setBunkerValue(ob, water, hasSand, true, currentPlayer.getHoleMemo());
                tvOb.setTextColor(getColorByValue(tvOb.getText().toString()));
                tvWater.setTextColor(getColorByValue(tvWater.getText().toString()));
            }
        });
        // The keypad's club back action asks the host to open its club set screen, only when
        // hosted by ActivityInputScoreNew.
        viewInputScore.setBackListener(new YgoClubView.YgoClubViewListener() {
            @Override
            public void onSelectClub(String clubName, String clubId) {
                if (getActivity() instanceof ActivityInputScoreNew) {
                    ActivityInputScoreNew act = ((ActivityInputScoreNew) getActivity());
                    if (act != null) {
                        act.startClubSetAct();
                    }
                }
            }
        });
        tvScoreShots.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });

        return viewMain;
    }

    /**
     * Reloads the round's club set from the host when there is one, and rebuilds the keypad's club
     * layout when both the list and the keypad exist.
     */
    public void loadClubsList(boolean forceReloadView) {
        YgoLog.e("loadClubsList reload= " + forceReloadView);
        if (getActivity() instanceof ActivityInputScoreNew) {
            if (((ActivityInputScoreNew) getActivity()).roundClubSet != null) {
                YgoLog.e("loadClubsList 1");
                listClubInfo = ((ActivityInputScoreNew) getActivity()).roundClubSet.getAllClub();
            }
        }
        if (listClubInfo != null && viewInputScore != null) {
            YgoLog.e("loadClubsList 2 ");
            viewInputScore.setUpClubLayout(listClubInfo);
        }
        // A forced reload clicks the fairway view, which goes through clickViewFairway and calls
        // back here with false, so the call does not repeat.
        if (forceReloadView) {
            viewDisplayTeedOfShot.performClick();
        }
    }

    /**
     * Each resume rebuilds the keypad and club list, then applies any stored BFST result once and
     * clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewInputScore.setUpLayout();
        loadClubsList(false);
        if (requestCode == BFST) {
            if (resultCode == Activity.RESULT_OK) {
                viewMain.findViewById(R.id.v_fairway).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.v_numeric).setVisibility(View.GONE);
                viewMain.findViewById(R.id.viewClubs).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.viewBunker).setVisibility(View.GONE);
                requestCode = -1;
                resultCode = -1;
            }
        }
        boolean stopAnim = ((ActivityInputScoreNew) getActivity()).stopAnim;
    }

    /**
     * Fairway selection has no pager lock check; it moves the selection, switches the keypad to
     * mode 101 and flips the detail button to its "back to score" state.
     */
    private void clickViewFairway(View v) {
        loadClubsList(false);

        Repro.track("Tap_DetailInput_InputScore");
        if (focusViewWatcher.getCurrentView() != null) {
            focusViewWatcher.getCurrentView().setSelected(false);
        }
        v.setSelected(true);
        focusViewWatcher.setCurrentView(v);
        viewInputScore.switchInputMode(101);
        changeUIGoToDetailInput(true);
    }

    /**
     * Shots and putts both use keypad mode 100 and differ only in setFocusOnShot; both are blocked
     * while the pager lock is on.
     */
    private void clickViewShots(View v) {
        if (!checkInteruption()) {
            showinteruption();
            return;
        }
        if (focusViewWatcher.getCurrentView() != null) {
            focusViewWatcher.getCurrentView().setSelected(false);
        }
        v.setSelected(true);
        focusViewWatcher.setCurrentView(v);
        viewInputScore.switchInputMode(100);

        // The other field is deselected directly, because the watcher may have held the fairway
        // view instead.
        viewMain.findViewById(R.id.viewPutts).setSelected(false);
        viewInputScore.setFocusOnShot(true);
        changeUIGoToDetailInput(false);
    }

    private void clickViewPutts(View v) {
        if (!checkInteruption()) {
            showinteruption();
            return;
        }
        if (focusViewWatcher.getCurrentView() != null) {
            focusViewWatcher.getCurrentView().setSelected(false);
        }
        v.setSelected(true);
        focusViewWatcher.setCurrentView(v);
        viewMain.findViewById(R.id.viewShots).setSelected(false);

        viewInputScore.switchInputMode(100);
        viewInputScore.setFocusOnShot(false);
        changeUIGoToDetailInput(false);
    }

    /**
     * True when the pager may scroll; false means a fairway entry is still waiting for its club.
     */
    private boolean checkInteruption() {
        return ((ActivityInputScoreNew) getActivity())._pager.enableScroll;
    }

    /**
     * The label and icon follow the mode; the disable flag then overrides with a gray, disabled
     * button, and only the owner path in displayPlayerScore turns it back on.
     */
    private void changeUIGoToDetailInput(boolean check) {
        if (check) {
            checkGoToDetailInput = false;
            tvGoToDetailInput.setText(getString(R.string.text_score_input_title));
            imgGoToDetailInput.setImageResource(R.drawable.input_score_icon_go_to_score_input);
        } else {
            checkGoToDetailInput = true;
            tvGoToDetailInput.setText(getString(R.string.text_detail_input_title));
            imgGoToDetailInput.setImageResource(R.drawable.input_score_icon_go_to_detail_input);
        }
        if (checkDisableGoToDetailInput) {
            tvGoToDetailInput.setTextColor(getResources().getColor(R.color.gray2));
            imgGoToDetailInput.setImageResource(R.drawable.input_score_icon_go_to_detail_input_disable);
            btnGoToDetailInput.setEnabled(false);
            btnGoToDetailInput.setFocusable(false);
            btnGoToDetailInput.setBackground(getContext().getDrawable(R.drawable.bg_round_border_gray_no_fill));
        }
    }

    /**
     * Routes every click registered in onCreateView; the hole navigation, add player and detail
     * buttons stop at the pager lock, while memo and fairway do not check it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddPlayer:
                if (!checkInteruption()) {
                    showinteruption();
                    return;
                }
                if (getActivity() instanceof ActivityInputScoreNew) {
                    ((ActivityInputScoreNew) getActivity()).displayDialogAddPlayer();
                }
                break;
            case R.id.btnGoToDetailInput:
                if (!checkInteruption()) {
                    showinteruption();
                    return;
                }
                // The detail button toggles between fairway input and shots, using
                // checkGoToDetailInput to know which side it is on.
                if (checkGoToDetailInput) {
                    viewMain.findViewById(R.id.viewShots).setSelected(false);
                    clickViewFairway(viewMain.findViewById(R.id.viewFairway));
                } else {
                    viewMain.findViewById(R.id.viewFairway).setSelected(false);
                    clickViewShots(viewMain.findViewById(R.id.viewShots));
                }
                break;
            case R.id.btnMemo:
                if (getActivity() instanceof ActivityInputScoreNew) {
                    ((ActivityInputScoreNew) getActivity()).trackingEvent("Tap_ScoreInput_Memo");
                    ((ActivityInputScoreNew) getActivity()).editNote();
                }
                break;
            case R.id.btnNextHole:
                if (!checkInteruption()) {
                    showinteruption();
                    return;
                }
                if (getActivity() instanceof ActivityInputScoreNew) {
                    ((ActivityInputScoreNew) getActivity()).nextHole();
                }
                break;
            case R.id.btnPrevHole:
                if (!checkInteruption()) {
                    showinteruption();
                    return;
                }
                if (getActivity() instanceof ActivityInputScoreNew) {
                    ((ActivityInputScoreNew) getActivity()).prevHole();
                }
                break;
            case R.id.viewFairway:
                clickViewFairway(v);
                break;
            case R.id.viewPutts:
                clickViewPutts(v);
                break;
            case R.id.viewShots:
                clickViewShots(v);
                break;
        }
    }

    /**
     * Fairway result chosen on the keypad but not yet saved; it is saved together with the club in
     * onInputClubValue.
     */
    public int newFairway = 0;

    /**
     * Reloads the hole and round data from the host at position, then listens on the shared view
     * model for animation events, reacting only to the event that equals this page's
     * holeScoreIndex.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityInputScoreNew activity = (ActivityInputScoreNew) getActivity();
        if (activity != null) {
            HoleScoreModel holeScoreModel = activity._holeScores.get(position);
            setData(activity.roundInfo, holeScoreModel);
            inputScoreViewModel = ViewModelProviders.of(activity).get(InputScoreViewModel.class);
            inputScoreViewModel.getListenerAnimation().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer event) {
                    if (event != null && event == _holeModel.holeScoreIndex) {
                        YgoLog.d("[Navi]", "Listener Animation trigger at " + _holeModel.holeScoreIndex);
                        Repro.track("Score_HoleMap_CourseGuide");
                        ActivityInputScoreNew activity = (ActivityInputScoreNew) getActivity();
                        if (activity != null) {
                            // An animation request while the pager is locked shows the
                            // interruption dialog instead of animating.
                            if (!activity._pager.enableScroll) {
                                showinteruption();
                            } else {
                                animationView(true);
                            }
                        }
                    }
                }
            });
        }
        // Hole header and player tabs are filled only when a hole model is present.
        if (_holeModel != null) {
            this.displayHoleScore();
        }
        // A back-key event on the bus runs the non-exit animation; the subscription is added to
        // the disposable created in onCreateView and cleared in onDestroyView.
        subscription.add(RxBus.INSTANCE.listenPublisher(BusMessage.BackKeyEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BusMessage.BackKeyEvent>() {
                    @Override
                    public void accept(BusMessage.BackKeyEvent backKeyEvent) throws Exception {
                        YgoLog.d("[Navi]", "Animation back from Navi at " + _holeModel.holeScoreIndex);
                        animationView(false);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.clear();
    }

    /**
     * Used by the host for a hole with nothing before it; the button is grayed out and cannot be
     * focused or clicked.
     */
    public void disableBtnPrevHole() {
        btnPrevHole.setEnabled(false);
        btnPrevHole.setFocusable(false);
        btnPrevHole.setBackground(getContext().getDrawable(R.drawable.bg_round_gray));
    }

    /**
     * When the pager shows this page, the over/under text, totals and player tabs are refreshed,
     * since another page may have changed shared player data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            if (_holeModel.playerScores.size() > 0 && currentPlayer != null) {
                refreshPut(currentPlayer);
            }
        }
        if (isVisibleToUser && getActivity() != null) {
            displayTotalScore(curPlayerPosition);
            playerTabView.loadPlayerList(_holeModel.playerScores, playerPosition);
        }
    }

    /**
     * Totals come from the database score card for the player at this tab index: hole scores are
     * summed directly, and putts come from getPuttCount for each score row.
     */
    private void displayTotalScore(int playerPosition) {
        YgoLog.d("s", "checsfeg :");
        ActivityInputScoreNew activity = ((ActivityInputScoreNew) getActivity());
        final GolfDatabase mDb = GolfDatabase.getInstance(getActivity());
        getScore = new GetScore(getActivity(), mDb);
        // playerPosition must be within playersId, which is indexed in the same order as the tabs.
        long playerId = _roundInfo.playersId[playerPosition];
        final ScoreCardCursor scoreCardCursor = mDb.getScoreCard(_roundInfo.roundId, playerId, _roundInfo.teeId, _roundInfo.teeExtras9Id);
        if (scoreCardCursor != null && scoreCardCursor.getCount() > 0) {
            for (int i = 0; i < scoreCardCursor.getCount(); i++) {
                scoreCardCursor.moveToPosition(i);
                int score = scoreCardCursor.getHoleScore();
                if (score > 0) {
                    int par = scoreCardCursor.getPar();
                }
                if (scoreCardCursor.isPuttDisabled()) {
                    break;
                }
            }
            scoreCardCursor.moveToFirst();
        }
        int totalScore = 0;
        int totalPutt = 0;
        // For example, score rows 4, 5, 3 with 2, 1, 2 putt shots give a total of 12 and putts of
        // 5.
        for (int i = 0; i < scoreCardCursor.getCount(); i++) {
            scoreCardCursor.moveToPosition(i);
            int holeScoreTmp = scoreCardCursor.getHoleScore();
            int puttOfHole = getPuttCount(scoreCardCursor.getScoreId());
            totalScore = totalScore + holeScoreTmp;
            totalPutt = totalPutt + puttOfHole;

        }
        tvTotalScore.setText(String.valueOf(totalScore));
        tvTotalPutt.setText(String.valueOf(totalPutt));
        if (scoreCardCursor != null) {
            scoreCardCursor.close();
        }
    }

    /**
     * Counts the detail shots of one score whose club converts to "pt"; any exception while
     * reading makes the count 0.
     */
    private int getPuttCount(long scoreId) {
        try {
            GolfDatabase mDb = GolfDatabase.getInstance(getActivity());
            ScoreDetailCursor detailsCursor = mDb.getScoreDetailsByScoreId(scoreId);
            ClubConverter cc = new ClubConverter(getActivity());
            int countPutt = 0;
            for (int i = 0; i < detailsCursor.getCount(); i++) {
                detailsCursor.moveToPosition(i);
                String clubValue = cc.getValue(detailsCursor.getClub());
                if (clubValue.equals("pt")) {
                    countPutt++;
                }
            }
            if (detailsCursor != null) {
                detailsCursor.close();
            }
            return countPutt;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Passes the fairway marker offset to the keypad, doing nothing before the keypad exists.
     */
    public void correctFocusPosition(int fairwayFocusOffsetR, int itemWidth) {
        if (viewInputScore == null) {
            return;
        }
        viewInputScore.correctPosionFocusFairway(fairwayFocusOffsetR, itemWidth);
    }

    /**
     * Reads the tee hole row, using the extra-nine tee with 1 as the last argument or the main tee
     * with 0, to get par and hole id, then fills the club, course and tee labels.
     */
    public void displayHoleScore() {
        HoleCursor holeCursor;
        if (_holeModel.isExtras) {
            holeCursor = mDb.getTeeHoles(_holeModel.teeExtras9Id, _holeModel.holeNumber, 1);
        } else {
            holeCursor = mDb.getTeeHoles(_holeModel.teeId, _holeModel.holeNumber, 0);
        }
        int par = holeCursor.getPar();
        holePar = par;
        _holeId = holeCursor.getId();
        viewInputScore.viewFairwayTab.setUpDisplayFairway(par);
        if (_roundInfo != null) {
            setTextTextView(R.id.tvClubName, _roundInfo.clubName);
            if (_holeModel.isExtras) {
                setTextTextView(R.id.tvCourseName, getString(R.string.course_extras9));
                setTextTextView(R.id.tvTeePos, YgoString.getTeeName(_roundInfo.teeExtras9Name));
            } else {
                setTextTextView(R.id.tvCourseName, _roundInfo.courseName);
                setTextTextView(R.id.tvTeePos, YgoString.getTeeName(_roundInfo.teeName));
            }
            viewInputScore.showParInNumber(holePar, true);
        }
        playerTabView.loadPlayerList(_holeModel.playerScores, playerPosition);
        holeCursor.close();
    }

    public void loadPlayerList(int playerPosition) {
        playerTabView.loadPlayerList(_holeModel.playerScores, playerPosition);
    }

    private void refreshPut(PlayerScore pl) {
        setTextTextView(R.id.tvHoleRate, "" + pl.getOverOrUnderParString(getActivity()));
    }

    /**
     * Putts show "-" when no strokes are entered or putts are disabled. The owner gets every
     * detail control enabled with their own fairway, club and hazard values, while other players
     * see blank detail fields.
     */
    private void displayPlayerScore(PlayerScore pl) {
        setTextTextView(R.id.tvScoreShots, "" + pl.strokes);
        if (pl.strokes == 0 || (pl.strokes > 0 && pl.isPuttDisable)) {
            setTextTextView(R.id.tvScorePutts, "-");
        } else if (pl.strokes > 0 && !pl.isPuttDisable) {
            setTextTextView(R.id.tvScorePutts, "" + pl.putts);
        }
        setTextTextView(R.id.tvHoleRate, "" + pl.getOverOrUnderParString(getActivity()));
        setTextViewWithTypeface(R.id.tvScoreName, "" + pl.getScoreName(holePar));
        if (pl.isOwner) {
            viewInputScore.switchInputMode(100);
            checkDisableGoToDetailInput = false;
            changeUIGoToDetailInput(false);
            viewMain.findViewById(R.id.viewFairway).setEnabled(true);
            viewMain.findViewById(R.id.viewFairway).setSelected(false);
            tvDetailInput.setTextColor(getResources().getColor(R.color.in_score_dark_green));
            tvGoToDetailInput.setTextColor(getResources().getColor(R.color.in_score_dark_green));
            imgGoToDetailInput.setImageResource(R.drawable.input_score_icon_go_to_detail_input);

            // Keypad fairway and bunker state always come from the hole's owner, since only the
            // owner's details are edited here.
            viewInputScore.setFairway(_holeModel.getOwner().fairwayValue, _holeModel.getOwner().fairway_club);
            viewInputScore.setBunker(_holeModel.getOwner());

            if (TextUtils.isEmpty(pl.fairway_club)) {
                tvFairwayClub.setText(getActivity().getString(R.string.text_inputscore_fairway));
            } else {
                tvFairwayClub.setText(pl.fairway_club);
            }
            _viewFairway.setFairway(pl.fairwayValue, holePar);
            setBunkerValue(pl.obValue, pl.waterValue, pl.hasSand, true, pl.getHoleMemo());
            viewMain.findViewById(R.id.viewPutts).setEnabled(true);
            btnMemo.setEnabled(true);
            btnMemo.setFocusable(true);
            btnMemo.setBackground(getContext().getDrawable(R.drawable.sel_round_border_blue));
            btnGoToDetailInput.setEnabled(true);
            btnGoToDetailInput.setFocusable(true);
            btnGoToDetailInput.setBackground(getContext().getDrawable(R.drawable.sel_round_border_green));
        } else {
            // Other players keep shots only; the putt field is enabled only when the friend putt
            // preference is on, and the memo button is disabled.
            viewInputScore.switchInputMode(100);
            checkDisableGoToDetailInput = true;
            changeUIGoToDetailInput(false);
            viewMain.findViewById(R.id.viewFairway).setEnabled(false);
            _viewFairway.setFairway(0, 4);
            tvFairwayClub.setText(YgoString.getFairwayText());
            tvDetailInput.setTextColor(getResources().getColor(R.color.iron));
            setBunkerValue(pl.obValue, pl.waterValue, pl.hasSand, false, pl.getHoleMemo());
            if (PreferenceUtils.getPuttSettingFriend(getActivity())) {
                viewMain.findViewById(R.id.viewPutts).setEnabled(true);
            } else {
                viewMain.findViewById(R.id.viewPutts).setEnabled(false);
            }
            btnMemo.setEnabled(false);
            btnMemo.setFocusable(false);
            btnMemo.setBackground(getContext().getDrawable(R.drawable.sel_round_border_gray));
        }
        // Every player change ends with focus on shots.
        viewMain.findViewById(R.id.viewShots).setSelected(true);
        focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots));
    }

    /**
     * Ids not found in this layout are ignored.
     */
    public void setTextTextView(int id, String text) {
        TextView view = (TextView) viewMain.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Loads the bold condensed font from assets on every call before setting the text.
     */
    public void setTextViewWithTypeface(int id, String text) {
        Typeface type = Typeface.createFromAsset(getActivity().getResources().getAssets(), "helveticaBoldCondensed.ttf");
        TextView view = (TextView) viewMain.findViewById(id);
        view.setTypeface(type);
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Running value for a two-key entry: 10 is held here until the next key, then reset to 0 after
     * the value is applied.
     */
    int scoreValue = 0;

    /**
     * Applies a keypad value to the focused shots or putts field of currentPlayer, keeping putts
     * no higher than strokes. The result is then saved, a live update is requested, and the labels
     * and totals are refreshed.
     */
    public void setScoreValue(int value) {
        if (focusViewWatcher.getCurrentView() != null) {
            if (currentPlayer == null) {
                currentPlayer = _holeModel.playerScores.get(playerTabView.getSelectedIndex());
            }
            // Key 10 only shows "1_" and waits; the next key adds to it, so 10 then 3 stores 13,
            // while 10 then 9 gives 19 and is capped at 15.
            if (value == 10) {
                scoreValue = value;
                TextView text = (TextView) focusViewWatcher.getCurrentView().findViewWithTag("score_value");
                if (text == null) {
                    return;
                }
                if (text != null) {
                    text.setText("1_");
                }
            } else {
                scoreValue = scoreValue + value;
                if (scoreValue > 15) {
                    scoreValue = 15;
                }
                // The tag of the focused view, "shots" or "putts", decides which value the number
                // goes to.
                if (focusViewWatcher.getCurrentView().getTag() != null) {
                    String tag = focusViewWatcher.getCurrentView().getTag().toString();
                    if (tag != null) {
                        if (tag.equalsIgnoreCase("shots")) {
                            YgoLog.e("update shots");
                            currentPlayer.strokes = scoreValue;
                        }
                        if (tag.equalsIgnoreCase("putts")) {
                            YgoLog.e("update putts");
                            currentPlayer.putts = scoreValue;
                            currentPlayer.setInputtedPutts(true);
                            tvScorePutts.setText("" + currentPlayer.putts);
                        }
                    }
                    // Zero strokes clears putts to -1 for the owner, or for a friend when the putt
                    // preference is on; otherwise a friend's strokes are set back to their putts,
                    // or 0 if putts are unset.
                    if (currentPlayer.strokes == 0) {
                        //disable putt
                        if (currentPlayer.isOwner) {
                            currentPlayer.putts = -1;
                            currentPlayer.setInputtedPutts(false);
                            currentPlayer.isPuttDisable = false;
                            tvScorePutts.setText("-");
                        } else {
                            if (PreferenceUtils.getPuttSettingFriend(getActivity())) {
                                currentPlayer.putts = -1;
                                currentPlayer.setInputtedPutts(false);
                                currentPlayer.isPuttDisable = false;
                                tvScorePutts.setText("-");
                            } else {
                                currentPlayer.strokes = currentPlayer.putts < 0 ? 0 : currentPlayer.putts;
                                scoreValue = currentPlayer.strokes;
                            }
                        }
                    } else if (currentPlayer.strokes < currentPlayer.putts) {
                        //invalid score
                        currentPlayer.isPuttDisable = false;
                        if (currentPlayer.isOwner) {
                            YgoLog.e("invalid score!");
                            currentPlayer.putts = currentPlayer.strokes;
                            scoreValue = currentPlayer.strokes;
                            tvScorePutts.setText("" + currentPlayer.putts);
                        } else {
                            if (PreferenceUtils.getPuttSettingFriend(getActivity())) {
                                YgoLog.e("invalid score!");
                                currentPlayer.putts = currentPlayer.strokes;
                                scoreValue = currentPlayer.strokes;
                                tvScorePutts.setText("" + currentPlayer.putts);
                            } else {
                                currentPlayer.strokes = currentPlayer.putts;
                                scoreValue = currentPlayer.strokes;
                            }
                        }
                    } else if (currentPlayer.putts == -1) {
                        currentPlayer.isPuttDisable = true;
                    }
                }
                // The shot label is refreshed, the accumulator reset, and focus moved on, for both
                // shots and putts entries.
                tvScoreShots.setText("" + currentPlayer.strokes);
                scoreValue = 0;
                nextFocus();
            }
            currentPlayer.setInputtedScore(true);
        }
        // The steps below run even when no field is focused, and they save currentPlayer each
        // time.
        setTextTextView(R.id.tvScoreName, "" + currentPlayer.getScoreName(holePar));
        currentPlayer.saveScore(getActivity());
        if (getActivity() instanceof ActivityInputScoreNew) {
            ((ActivityInputScoreNew)getActivity()).sendLiveScoreIfNeed(_holeId);
        }
        setTextTextView(R.id.tvHoleRate, currentPlayer.getOverOrUnderParString(getActivity()));
        displayTotalScore(curPlayerPosition);
    }

    /**
     * Shots go on to putts when the player is the owner or friend putts are on, otherwise shots
     * stay selected; from any other tagged view focus returns to shots.
     */
    public void nextFocus() {
        if (focusViewWatcher.getCurrentView() == null) {
            return;
        }
        focusViewWatcher.getCurrentView().setSelected(false);
        if (focusViewWatcher.getCurrentView().getTag() == null) {
            return;
        }
        if (focusViewWatcher.getCurrentView().getTag().toString().equalsIgnoreCase("shots")) {
            if (PreferenceUtils.getPuttSettingFriend(getActivity()) || currentPlayer.isOwner) {
                viewMain.findViewById(R.id.viewPutts).setSelected(true);
                changeUIGoToDetailInput(false);
                focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewPutts));
                viewInputScore.setFocusOnShot(false);
            } else {
                viewMain.findViewById(R.id.viewShots).setSelected(true);
                changeUIGoToDetailInput(false);
                focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots));
                viewInputScore.setFocusOnShot(true);
            }
        } else {
            viewMain.findViewById(R.id.viewShots).setSelected(true);
            changeUIGoToDetailInput(false);
            focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots));
            viewInputScore.setFocusOnShot(true);
        }
    }

    /**
     * With enableEvent set, the values go into currentPlayer and are saved only once strokes are
     * above 0; without it the labels show 0 and sand is disabled, and the player is left
     * unchanged.
     */
    public void setBunkerValue(int ob, int wh, boolean hasSand, boolean enableEvent, String memo) {
        if (enableEvent) {
            setTextTextView(R.id.tvOB, "" + ob);
            setTextTextView(R.id.tvWater, "" + wh);
            viewMain.findViewById(R.id.tvSand).setEnabled(hasSand);
            currentPlayer.obValue = ob;
            currentPlayer.waterValue = wh;
            currentPlayer.hasSand = hasSand;
            currentPlayer.setHoleMemo(memo);
            if (currentPlayer.strokes > 0) {
                currentPlayer.saveScore(getActivity());
            }
        } else {
            setTextTextView(R.id.tvOB, "0");
            setTextTextView(R.id.tvWater, "0");
            tvOb.setTextColor(getColorByValue(tvOb.getText().toString()));
            tvWater.setTextColor(getColorByValue(tvWater.getText().toString()));
            viewMain.findViewById(R.id.tvSand).setEnabled(false);
        }
    }

    /**
     * The drawing uses the owner's stored fairwayValue, while the argument goes into
     * currentPlayer; the database update and live send happen only after strokes are entered.
     */
    public void setFairwayScore(int fairwayValue, String club, String clubDB) {
        _viewFairway.setFairway(_holeModel.getOwner().fairwayValue, holePar);
        tvFairwayClub.setText(club);
        currentPlayer.fairwayValue = fairwayValue;
        currentPlayer.fairway_club = club;
        currentPlayer.fairway_clubDb = clubDB;
        if (currentPlayer.strokes > 0) {
            currentPlayer.updateFairway(getActivity());
            if (getActivity() instanceof ActivityInputScoreNew) {
                ((ActivityInputScoreNew)getActivity()).sendLiveScoreIfNeed(_holeId);
            }
        }
        viewInputScore.setFairway(fairwayValue, club);
    }

    /**
     * Looks up this hole's course entry in the static map for the main or extra nine by hole
     * number, and records which nine it is. When an entry exists, a download task runs, and its
     * result code 0 opens the hole map directly while 1 shows the confirmation dialog first.
     */
    public void showHoleMap() {
        GolfDayCourse golfDayCourse = null;
        if (_holeModel.isExtras) {
            golfDayCourse = GolfApplication.mGolfDayCourseHashMapExtra9.get("" + _holeModel.holeNumber);
            pre.edit().putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true).commit();
        } else {
            golfDayCourse = GolfApplication.mGolfDayCourseHashMap.get("" + _holeModel.holeNumber);
            pre.edit().putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false).commit();
        }
        if (golfDayCourse != null) {
            final GolfDayCourse finalGolfDayCourse = golfDayCourse;
            golfDayCampaignDownloadTask = new GolfDayCampaignDownloadTask(getContext(), golfDayCourse);
            golfDayCampaignDownloadTask.setOnTaskListener(new GolfDayCampaignDownloadTask.YgoTaskListener() {
                @Override
                public void onTaskCompleted(int resultCode, String resultMessage) {

                    // The hole number is stored before opening, whatever the result code.
                    pre.edit().putInt(getString(R.string.pref_score_detail_pause), _holeModel.holeNumber).commit();
                    if (resultCode == 0) {
                        openGolfDay(false, resultMessage, String.valueOf(finalGolfDayCourse.getGolfDayClubId()),
                                String.valueOf(finalGolfDayCourse.getGolfDayCourseId()), String.valueOf(finalGolfDayCourse.getGolfDayHole()), Constant.CALL_FROM.HOLE_SCREEN);
                    } else if (resultCode == 1) {
                        openGolfDay(true, resultMessage, String.valueOf(finalGolfDayCourse.getGolfDayClubId()),
                                String.valueOf(finalGolfDayCourse.getGolfDayCourseId()), String.valueOf(finalGolfDayCourse.getGolfDayHole()), Constant.CALL_FROM.HOLE_SCREEN);
                    }
                }
            });
            golfDayCampaignDownloadTask.execute();
        }
    }

    /**
     * With isShowMessage set, a full-screen confirm dialog is shown first; its text view is hidden
     * unless the device language is "ja", the image depends on whether isCampaign is "true", and
     * the checkbox marks the message as not to be shown again.
     */
    public void openGolfDay(boolean isShowMessage, final String isCampaign, final String golfDayClubId, final String golfDayCourseId, final String golfDayHole, final Constant.CALL_FROM isCallFrom) {
        if (isShowMessage) {
            final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_golf_day_confirm);
            dialog.setCancelable(true);

            String lang = Locale.getDefault().getLanguage();
            if (!lang.equals("ja")) {
                View view = dialog.findViewById(R.id.tvGolfDayMessage);
                view.setVisibility(View.GONE);
            }
            final CheckBox dialogCb = (CheckBox) dialog.findViewById(R.id.golf_day_show_dialog_cb);
            if (isCampaign.equals("true")) {
                ((ResizableImageView) dialog.findViewById(R.id.golf_day_campaign_img)).setImageResource(R.drawable.golfnavi_message_cmpgn);
            } else {
                ((ResizableImageView) dialog.findViewById(R.id.golf_day_campaign_img)).setImageResource(R.drawable.golfnavi_message_normal);
            }

            dialog.findViewById(R.id.golf_day_confirm_course_map_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCb.isChecked()) {
                        Distance.markDonNotShowGolfDayMessage(getContext());
                    }
                    openGolfDay(golfDayClubId, golfDayCourseId, golfDayHole, isCampaign, isCallFrom);
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.golf_day_confirm_cancel_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            openGolfDay(golfDayClubId, golfDayCourseId, golfDayHole, isCampaign, isCallFrom);
        }
    }

    /**
     * An empty club id stops here. Otherwise the installed packages are scanned for the target
     * app: if it is missing its store page opens, and if it is present it starts with the club id.
     */
    private void openGolfDay(String golfDayClubId, String golfDayCourseId, String golfDayHole, String isCampaign, Constant.CALL_FROM isCallFrom) {
        if (TextUtils.isEmpty(golfDayClubId)) return;
        PackageManager packageManager = getContext().getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        boolean isInstalled = false;
        for (int i = 0; i < packages.size(); i++) {
            ApplicationInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equals("jp.mappleon.golfnavisu")) {
                isInstalled = true;
                break;
            }
        }
        int clubId = 0;
        int courseId = 0;
        int hole = 0;
        // A field that fails to parse leaves it and any later fields at 0; the error is only
        // logged.
        try {
            clubId = Integer.parseInt(golfDayClubId);
            courseId = Integer.parseInt(golfDayCourseId);
            hole = Integer.parseInt(golfDayHole);
        } catch (Exception e) {
            YgoLog.e(e);
        }
        if (!isInstalled) {
            AppCommonUtil.installAppFromGooglePlay(getContext(), "jp.mappleon.golfnavisu");
        } else {
            // The user type is 11022 when member status is positive or the campaign flag is
            // "true", otherwise 11021.
            int type = Distance.getMemberStatus(getContext()) > 0 || isCampaign.equals("true") ? 11022 : 11021;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            ComponentName comp = new ComponentName("jp.mappleon.golfnavisu", "jp.mappleon.golfnavisu.SplashActivity");
            intent.setComponent(comp);
            intent.putExtra("user", type);
            intent.putExtra("golf_course", clubId);
            // The hole map is requested only when both course and hole ids are given; otherwise
            // the course menu opens.
            if (!TextUtils.isEmpty(golfDayCourseId) && !TextUtils.isEmpty(golfDayHole)) {
                intent.putExtra("m", "hole_map");
                intent.putExtra("course", courseId);
                intent.putExtra("hole", hole);
            } else {
                intent.putExtra("m", "course_menu");
            }
            getContext().startActivity(intent);
        }
    }

    /**
     * Stopping any page lets the next display event be tracked again, and cancels a pending course
     * download.
     */
    @Override
    public void onStop() {
        super.onStop();
        TRACKED = false;
        if (golfDayCampaignDownloadTask != null) {
            golfDayCampaignDownloadTask.cancel(true);
        }
    }

    /**
     * Maps label text to a highlight color: "1_" counts as 10, "-" as 0, and any other text must
     * parse as an integer; values above 0 get the highlight color, others white.
     */
    private int getColorByValue(String value) {
        Integer temp = 0;
        if (value.equals("1_")) {
            temp = 10;
        } else if (value.equals("-")) {
            temp = 0;
        } else {
            temp = Integer.parseInt(value);
        }
        int defaultColor = getResources().getColor(R.color.white);
        if (temp > 0) {
            return getResources().getColor(R.color.score_non_zero_fairway);
        }
        return defaultColor;
    }

    /**
     * Holds the selected input view and reports each replacement to a listener.
     */
    private static class FocusViewWatcher {

        private View currentView;
        private OnFocusViewChangeListener changeListener;

        public FocusViewWatcher(final View currentView, final OnFocusViewChangeListener changeListener) {
            this.currentView = currentView;
            this.changeListener = changeListener;
        }

        /**
         * The listener receives the old and new views, even when they are the same.
         */
        public void setCurrentView(final View view) {
            final View oldvalue = this.currentView;
            this.currentView = view;
            this.changeListener.onChange(oldvalue, view);
        }

        public View getCurrentView() {
            return this.currentView;
        }

        private OnFocusViewChangeListener getChangeListener() {
            return changeListener;
        }

        public void setChangeListener(OnFocusViewChangeListener changeListener) {
            this.changeListener = changeListener;
        }
    }

    private interface OnFocusViewChangeListener {
        void onChange(View oldView, View newView);
    }

    /**
     * Shows the dialog that blocks leaving the hole while the pager is locked; it uses the
     * framework fragment manager and always returns 0.
     */
    int showinteruption() {
        ScrollDialog books = new ScrollDialog();
        books.setListener(new ScrollDialog.OkClick() {
            @Override
            public void click(ScrollDialog dialog) {
                dialog.dismiss();
            }
        });
        books.show(getActivity().getFragmentManager(), "zzz");
        return 0;
    }

    /**
     * Returns 0 when no player has been selected yet.
     */
    public long getCurrentPlayerId() {
        if (currentPlayer != null) {
            return currentPlayer.playerId;
        }
        return 0;
    }

    public void setPlayerTabSelect(int playerPosition) {
        playerTabView.setTabSelect(playerPosition);
    }

    /**
     * The par hint is shown only while shots are focused and the shot label has no pending "1_"
     * entry.
     */
    public void showParInNumberic() {
        if (viewInputScore.checkShotFocus()) {
            if (!tvScoreShots.getText().toString().contains("_")) {
                viewInputScore.showParInNumber(holePar, true);
                return;
            }
            viewInputScore.showParInNumber(holePar, false);
            return;
        }
        viewInputScore.showParInNumber(holePar, false);
    }

    /**
     * A zero-distance translation serves only as a timing hook: when it starts, a 700 ms delayed
     * task tells the view model the input animation started, but only for the exit direction.
     */
    public void animationView(final boolean isExit) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isExit) {
                            inputScoreViewModel.startedAnimInput();
                        }
                    }
                }, 700);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        viewMain.findViewById(R.id.inputScoreLayout).startAnimation(anim);
    }
}
