package com.nordatra.golf.activity.score_input;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Fragments.ScrollDialog;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsAdapter;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsModel;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.listener.OnLoadApiListener;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.pref.AppPrefHelper;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.task.SendLiveScoreTask;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import java.util.ArrayList;
import java.util.List;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {
    private static final String TAG;

    GolfDatabase mDb;

    public long mRoundId;
    public long mTeeId;
    public long mTeeExtras9Id;
    public long[] mPlayerIds;

    public WrapViewPager _pager;
    HoleScoreModel.HeaderInfo roundInfo;

    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();

    SlideMenuInputScore viewMenu;

    private int _currentHoleIndex = 0;
    private int playerPosition = 0;

    HoleScorePageAdapter _adapter;

    private ProgressDialog mpPrDialog;

    CustomDFPView mPublisherAdView;

    ViewGroup adContainer;

    boolean isSwitchInputWithExtras = false;

    public String extType;
    public String roundServerId = "";
    String requestFromLive;

    public boolean stopAnim = false;

    protected RoundClubSetInfo roundClubSet;

    private ArrayList<PlayerObj> listSelected = new ArrayList<>();

    private int FLAG_PARENT = 1000;

    private RVHoleButtonsAdapter holeButtonsAdapter;
    private List<RVHoleButtonsModel> holeButtonsModelList;
    private RecyclerView rvHoleButtons;
    int currentSelectedIndex = 0;

    private RelativeLayout rlCoverLayout;

    private boolean isGotoNavi = false;

    private class MoveHoleTask extends AsyncTask<Long, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Void doInBackground(Long... longs) {
            long holeId = longs[0];
            moveToHoleId(holeId);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            updateUIAfterMoveHole(true);
            hideLoading();
        }
    }

    /**
     * Extra-nine holes are numbered from 1 within their own tee, so they are shifted past the main
     * course: extra hole 3 becomes 12 when the round is hole-in, or 21 otherwise. This queries the
     * database, so MoveHoleTask calls it off the main thread.
     */
    private void moveToHoleId(long holeId) {
        YgoLog.e("move to hole id:" + holeId);
        HoleCursor cHole = mDb.getHole(holeId);
        if (cHole.getIsHoleExtras9() == 1) {
            RoundCursor cRound = mDb.getRoundHaveExtras9ForName(mRoundId);
            if (cRound.getIsHoleIn() == 1) {
                moveToHoleNumber(cHole.getHoleNumber() + 9);
            } else {
                moveToHoleNumber(cHole.getHoleNumber() + 18);
            }
            cRound.close();
        } else {
            moveToHoleNumber(cHole.getHoleNumber());
        }

        cHole.close();
    }

    private void updateUIAfterMoveHole(boolean isShowAnimView) {
        // Jumps without the slide animation; the flag only decides whether the current page runs
        // its own animation.
        _pager.setCurrentItem(_currentHoleIndex, false);

        if (isShowAnimView) {
            FgHoleScoreNew fgCurrent = _adapter.getCurrentPageHole(_currentHoleIndex);
            fgCurrent.animationView(false);
        }

    }

    private void loadAds() {
        adContainer.setVisibility(View.VISIBLE);
        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }

    int showInteruption() {
        ScrollDialog dialog = new ScrollDialog();
        dialog.setListener(new ScrollDialog.OkClick() {


            @Override
            public void click(ScrollDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "zzz");
        return 0;
    }

    /**
     * Returns false only when the current page is a FgHoleScoreNew with a nonzero newFairway and
     * no owner fairway_club; any other page, or no page, allows scrolling.
     */
    boolean scrollNext() {
        Fragment fg = _adapter.getItem(_currentHoleIndex);

        if (fg == null) return true;
        if (fg instanceof FgHoleScoreNew) {
            FgHoleScoreNew fhsn = (FgHoleScoreNew) fg;
            if (fhsn.newFairway == 0) return true;
            if (TextUtils.isEmpty(fhsn._holeModel.getOwner().fairway_club)) return false;
        }

        return true;
    }

    private void moveHoleButtonsToPosition(int position) {
        // Reselecting the already selected button only hides the cover layout.
        if (currentSelectedIndex == position) rlCoverLayout.setVisibility(View.GONE);
        // Position 0 always reruns the selection, even when it is already selected. The old button
        // is cleared before the new one is set, so only one stays selected.
        if (position == 0 || currentSelectedIndex != position) {
            if (holeButtonsModelList != null && holeButtonsModelList.size() > 0) {
                holeButtonsModelList.get(currentSelectedIndex).setSelected(false);
                holeButtonsAdapter.notifyItemChanged(currentSelectedIndex);
                holeButtonsModelList.get(position).setSelected(true);
                holeButtonsAdapter.notifyItemChanged(position);
                currentSelectedIndex = position;
            }
            rvHoleButtons.smoothScrollToPosition(position);
        } else if (currentSelectedIndex == position) {
            // Reached only for a nonzero position that is already selected; the model is marked
            // without notifying the adapter.
            holeButtonsModelList.get(position).setSelected(true);
        }
    }


    /**
     * Animates the pager container's layout weight, e.g. from 1 to 0. The container must sit in a
     * LinearLayout for the cast below to hold.
     */
    private void startAnimateLayoutWeight(float startValue, float endValue) {

        final FrameLayout details = findViewById(R.id.pager_container);

        ValueAnimator anim = ValueAnimator.ofFloat(startValue, endValue);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (Float) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) details.getLayoutParams();
                layoutParams.weight = val;
                // The params are set again on every frame so the changed weight triggers a new
                // layout.
                details.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }

    private void setUpActionUI() {
        _pager.addOnPageChangeListener(pageChangeListener);
        // Posted so the handler also runs once for the page shown at start, which gets no
        // page-change callback.
        _pager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(_pager.getCurrentItem());
            }
        });
    }

    public void updateHeader(HoleScoreModel hModel) {
        HoleCursor hCursor;
        // Extra-nine holes are looked up on their own tee with flag 1, and main holes with flag 0.
        if(hModel.isExtras){
            hCursor = mDb.getTeeHoles(hModel.teeExtras9Id, hModel.holeNumber, 1);
        }
        else{
            hCursor = mDb.getTeeHoles(hModel.teeId, hModel.holeNumber, 0);
        }
        int holePar = hCursor.getPar();


        TextView tvHoleNumber = (TextView) findViewById(R.id.tvHoleNumber);
        TextView tvHolePar = (TextView) findViewById(R.id.tvHolePar);
        TextView tvParText = (TextView) findViewById(R.id.tvParText);
        TextView tvMeasure = (TextView) findViewById(R.id.tvMeasure);

        tvHolePar.setText("" + hCursor.getPar());


        // The labels are filled only once roundInfo is set; before that only the par text is
        // shown.
        if (roundInfo != null) {
            tvHolePar.setText("" + holePar);
            tvParText.setText("PAR.");
            tvMeasure.setText(getHoleMeasureString(hCursor.getYard()));
            if(hModel.isExtras){
                // Extra holes are labelled by their position in the score list, not by their
                // number within the extra tee.
                tvHoleNumber.setText(String.valueOf(hModel.holeScoreIndex + 1) + "H");
            }
            else{
                tvHoleNumber.setText(hCursor.getHoleNumber() + "H");
            }
        }

        hCursor.close();
    }

    private String getHoleMeasureString(int yards) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing setting counts as yards; any other stored value shows meters.
        String unit = prefs.getString(getString(R.string.key_owner_measure_unit), "yard");
        if (unit.equals("yard")) {
            return (yards) + " Yards";
        } else {
            return Distance.convertYardToMeter(yards) + " meters";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.e("#20982", "ActivityInputScoreNew onActivityResult");

        // Results from the score card: move to the returned hole on the main thread. A missing
        // hole id arrives as 0.
        if (requestCode == 10) {
            hideLoading();
            if (data != null) {
                long holeId = data.getLongExtra("playing_hole_id", 0);

                isSwitchInputWithExtras = data.getBooleanExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);

                mRoundId = data.getLongExtra("playing_round_id", 0);
                YgoLog.i("score card:" + holeId);

                moveToHoleId(holeId);
                updateUIAfterMoveHole(false);
            }
        } else if (requestCode == 9) {
            // update user
            if (resultCode == RESULT_OK) {
                getUserProfile(this, new OnLoadApiListener() {
                    @Override
                    public void onCompleteLoadUser(User user) {
                        if (user != null) {
                            long playerId = mDb.getOwner().getId();

                            String picUrl = user.getAvatarDefaultImagePath();
                            if (!ProfileUtils.checkAvailableString(picUrl)) {
                                picUrl = user.getAvatarImagePath();
                            }
                            mDb.updatePlayerNew(playerId, user.getFirstname(),
                                    user.getLastname(), picUrl, user.getNickname(), user.getGender());
                            if (_adapter != null) {
                                _adapter.notifyDataSetChanged();
                            }
                            FgHoleScoreNew f = _adapter.getCurrentPageHole(_currentHoleIndex);
                            if (f != null) {
                                f.loadPlayerList(playerPosition);
                            }
                        }
                    }
                });
            }
        } else if (requestCode == 1200 && resultCode == RESULT_OK) {
            if (data != null) {
                // Navigation results move the hole in MoveHoleTask, so the database lookup runs
                // off the main thread.
                long holeId = data.getLongExtra("navi_hole_id", 0);
                MoveHoleTask task = new MoveHoleTask();
                task.execute(holeId);
            }
        } else if (requestCode == 11) {
            roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
            FgHoleScoreNew f = _adapter.getCurrentPageHole(_currentHoleIndex);
            f.loadClubsList(true);
        } else if (requestCode == 1300) {
            stopAnim = true;
        } else if (requestCode == 13) {
            reloadDataOnly();
            AppPrefHelper pref = AppPrefs.Companion.getInstance(this);
            // The saved index is applied once and then removed, so a later result does not jump
            // back to it.
            if (pref.hasKey("hole_memo_index")) {
                _currentHoleIndex = pref.get("hole_memo_index", Integer.class);
                updateUIAfterMoveHole(true);
                moveHoleButtonsToPosition(_currentHoleIndex);
                pref.remove("hole_memo_index");
            }
        } else if (requestCode == FLAG_PARENT && resultCode == RESULT_OK) {
            if (data != null) {
                listSelected = (ArrayList<PlayerObj>) data.getSerializableExtra("player_selected");
                setPlayers(listSelected);
            }
        }

        // Checked after the per-request handling, so result code 123 closes this screen for any
        // request.
        if (resultCode == 123) {
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isGotoNavi) {
            isGotoNavi = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * showMenu
     */
    public void showMenu() {
        // The menu toggles only while the pager can scroll; otherwise a dialog is shown instead.
        if (_pager.enableScroll) {
            if (viewMenu.isMenuShowing()) viewMenu.showContent();
            else viewMenu.showMenu();
        } else {
            showInteruption();
        }
    }

    /**
     * Move Hole to ScoreCard
     */
    protected void showScoreCard() {
        showLoading();

        final GolfDatabase mDb = GolfDatabase.getInstance(this);

        Handler handler = new Handler();
        // Loading is shown at once, and the score card is opened after a 500 ms delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Void>() {
                    RoundCursor rCursor;
                    String roundId = "";
                    boolean is9Hole = false;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        rCursor = mDb.getRoundWithId(mRoundId);
                        roundId = rCursor.getYourGolfId();
                        // check for a 9 hole course
                        HoleCursor holeCursor = mDb.getTeeHoles(mTeeId, 0, 0);
                        // A tee with 9 holes or fewer is sent to the score card as a nine-hole
                        // round.
                        if (holeCursor.getCount() <= 9) {
                            is9Hole = true;
                        }
                        holeCursor.close();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        Intent intentScoreCard = IntentHelper.getScoreCardIntent(ActivityInputScoreNew.this);
                        intentScoreCard.putExtra("playing_round_id", mRoundId);
                        intentScoreCard.putExtra("player_ids", mPlayerIds);
                        intentScoreCard.putExtra("playing_tee_id", mTeeId);
                        intentScoreCard.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
                        intentScoreCard.putExtra("flag_hdcp", true);

                        intentScoreCard.putExtra("round_id", roundId);
                        intentScoreCard.putExtra("request_save_memo", "request_save_memo");
                        intentScoreCard.putExtra("play_nine", is9Hole);

                        intentScoreCard.putExtra("yourgolf", extType);
                        intentScoreCard.putExtra("request_golf_from_live", requestFromLive);
                        intentScoreCard.putExtra("parent_activity", TAG);
                        // Overwrites the extra-nine tee id put above with the round's own value
                        // whenever the round was read.
                        if (rCursor != null)
                            intentScoreCard.putExtra("playing_tee_id_extras9", rCursor.getTeeExtras9Id());

                        startActivity(intentScoreCard);
                        // This screen is closed after the score card starts, so it is not left
                        // underneath.
                        ActivityInputScoreNew.this.finish();
                    }
                }.execute();
            }
        }, 500);


    }

    /**
     * Set text for view
     */
    private void setText(View parent, int resId, String text) {
        TextView tv = (TextView) parent.findViewById(resId);
        if (tv != null) tv.setText(text);
    }

    /**
     * next hole event
     */
    public void nextHole() {

        // The index may reach _holeScores.size(), one page past the last hole; only size() + 1
        // stops the move.
        _currentHoleIndex++;
        // hien tai da vuot qua muc cho phep ,ko can lam gi ca
        if (_currentHoleIndex == _holeScores.size() + 1) {
            return;
        }

        setUpHonor();
        _pager.setCurrentItem(_currentHoleIndex, true);

        reloadClubsetWithoutApi();

    }

    public void prevHole() {
        _currentHoleIndex--;
        // Never moves below the first hole.
        if (_currentHoleIndex < 0) {
            _currentHoleIndex = 0;
        }
        _pager.setCurrentItem(_currentHoleIndex, true);
        reloadClubsetWithoutApi();
    }


    public int getCurHoleIndex() {
        return _currentHoleIndex;
    }

    public void showLoading() {
        // A single dialog is reused for every loading call.
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }

        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        mpPrDialog.show();

    }

    /**
     * Show loading
     *
     * @param resId
     */
    public void showLoading(int resId) {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }

        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(resId));
        mpPrDialog.show();
    }

    public void hideLoading() {
        // Any exception from dismiss is ignored.
        try {
            if (mpPrDialog != null)
                mpPrDialog.dismiss();
        } catch (Exception e) {

        }
    }



    /**
     * Switch to old UI
     */
    protected void switchToOldUI() {

        trackingEvent("Tap_ChgtoOldUI_InputScore");

        // remember old UI
        YgoSettings.setIsNewInputScoreMode(this, false);
        // open score input old

        GolfDatabase mDb = GolfDatabase.getInstance(this);

        try {

            RoundCursor cRound = mDb.getRoundWithId(mRoundId);
            // If the round id finds nothing, the round being played is tried, and then the one
            // being played that is not deleted.
            if (cRound == null || cRound.getCount() <= 0) {
                cRound = mDb.getRoundByPlaying(true);
                if (cRound == null || cRound.getCount() <= 0) {
                    cRound = mDb.getRoundByPlayingNotDelete(true);
                }
            }
            long courseId = cRound.getCourseId();
            long mTeeId = cRound.getTeeId();
            long courseExtras9Id = cRound.getCourseExtras9Id();
            long teeExtras9Id = cRound.getTeeExtras9Id();
            int holeNumber = 0;
            if (_holeScores.size() > 0) {
                // At the page past the last hole, the last hole's number is used.
                if (_currentHoleIndex == _holeScores.size()) {
                    holeNumber = _holeScores.get(_holeScores.size() - 1).holeNumber;
                } else {
                    HoleScoreModel holeScoreModel = _adapter.getCurrentPageHole(_currentHoleIndex)._holeModel;
                    holeNumber = holeScoreModel.holeNumber;
                }
            }

            HoleCursor cHole;
            if(_adapter.getCurrentPageHole(_currentHoleIndex)._holeModel.isExtras){
                cHole = mDb.getTeeHoles(teeExtras9Id, holeNumber, 1);
            }
            else{
                cHole = mDb.getTeeHoles(mTeeId, holeNumber, 0);
            }

            long holeId = cHole.getId();

            long[] playerIds = mDb.getPlayerIdsByRoundId(mRoundId);
            String extType = mDb.getExtType(mRoundId);

            Intent intent = new Intent(this, ScoreInputAct.class);
            // If the old screen is already in the history, the activities above it are cleared
            // rather than stacking a second copy.
            if (ActivityHistoryManager.checkActivityExist(ScoreInputAct.class)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            String liveEntryId = cRound.getLiveEntryId();
            String liveId = cRound.getLiveId();

            // A live entry id or live id marks the round as live; an empty value or the text
            // "null" counts as absent.
            if (!TextUtils.isEmpty(liveEntryId) && !"null".equals(liveEntryId)) {
                intent.putExtra("request_golf_from_live", "request_golf_from_live");
            } else if (!TextUtils.isEmpty(liveId) && !"null".equals(liveId)) {
                intent.putExtra("request_golf_from_live", "request_golf_from_live");
            }

            RoundPlayerCursor curPlayer = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, getPlayerId(0));
            if (curPlayer != null && curPlayer.getCount() > 0) {
                intent.putExtra("cur_player_hadicap", curPlayer.getPlayerHdcp());
            } else {
                // 99 is sent when the first player has no round record.
                intent.putExtra("cur_player_hadicap", 99);
            }

            // The saved LIVE_PLAYING setting also marks the round as live, even without live ids
            // on the round.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LIVE_PLAYING", false)) {
                intent.putExtra("request_golf_from_live", "request_golf_from_live");
            }

            intent.putExtra("playing_course_id", courseId);
            intent.putExtra("playing_course_id_extras9", courseExtras9Id);
            intent.putExtra("playing_tee_id", mTeeId);
            intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
            intent.putExtra("playing_round_id", mRoundId);

            intent.putExtra("playing_hole_id", holeId);
            intent.putExtra("player_ids", playerIds);

            intent.putExtra("round_id", cRound.getColClubExtId());
            intent.putExtra("yourgolf", extType);

            cRound.close();
            cHole.close();
            startActivity(intent);
        } catch (Exception e) {
            YgoLog.e(e);
        }

        // Runs even when the launch above throws, so this screen always closes.
        finish();
    }

    @Override
    public void openStandardBrowser(String url) {
        if (url.contains("http://") || url.contains("https://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Show leaderboard screen
     */
    protected void showLeaderBoard() {
        // The leaderboard task starts only with a network connection; otherwise a no-network toast
        // is shown.
        if (isNetworkAvailable()) {
            new OpenLeaderBoardTask()
                    .execute();
        } else {
            Utils.ToastNoNetwork(this);
        }
    }


    public void sendLiveScoreIfNeed(long holeId) {
        // if playing from live, send live score
        if (requestFromLive != null) {
            SendLiveScoreTask task = new SendLiveScoreTask(this);
            task.setHoleId(holeId);
            task.setPlayerId(mPlayerIds);
            task.setRoundId(mRoundId);
            task.sendLive();
        }
    }

}
