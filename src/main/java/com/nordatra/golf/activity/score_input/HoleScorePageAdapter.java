/*
 * Supplies the score-entry pager with one page per hole, followed by a single finish page. The
 * owner passes the hole list through setHoleScoreList and the round, tee, player and header values
 * through setUpData. getItem reads those fields when the pager asks for a page, so both must be
 * set before pages are built. Hole pages are found again through the registry kept by the base
 * adapter.
 */
package com.nordatra.golf.activity.score_input;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nordatra.golf.activity.score_input.util.SmartFragmentStatePagerAdapter;
import com.nordatra.golf.models.HoleScoreModel;

import java.util.ArrayList;
import java.util.List;

public class HoleScorePageAdapter extends SmartFragmentStatePagerAdapter {

    private List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();

    private long mRoundId;
    private long mTeeId;
    private long mTeeExtras9Id;
    private long[] mPlayerIds;
    private HoleScoreModel.HeaderInfo roundInfo = null;
    private int playerPosition;

    private WrapViewPager _pager;

    public void setUpData(long roundId, long teeId, long teeExtras9Id, long[] playerIds, HoleScoreModel.HeaderInfo headerInfo, WrapViewPager pager, int playerPosition) {
        mRoundId = roundId;
        mTeeId = teeId;
        mTeeExtras9Id = teeExtras9Id;
        mPlayerIds = playerIds;
        roundInfo = headerInfo;
        _pager = pager;
        this.playerPosition = playerPosition;
    }

    public HoleScorePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setHoleScoreList(List<HoleScoreModel> holeScores) {
        this._holeScores = holeScores;
    }

    /**
     * Returning null means no saved page state is handed back to the pager on restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        // The extra page is the finish page: 18 holes give 19 pages, with positions 0 to 17 for
        // holes and 18 for finishing.
        return _holeScores.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list still yields one page, at position 0, and it is the finish page.
        if (position == _holeScores.size() || _holeScores.size() == 0) {
            return FgScoreFinish.getIns(mRoundId, mTeeId, mTeeExtras9Id, mPlayerIds);
        }
        HoleScoreModel holeScoreModel = _holeScores.get(position);

        FgHoleScoreNew fragment = FgHoleScoreNew.getIns(roundInfo, holeScoreModel, _pager, playerPosition);
        fragment.position = position;

        return fragment;

    }


    /**
     * Returns null when the page at that index is the finish page or is not currently registered.
     */
    public FgHoleScoreNew getCurrentPageHole(int _currentHoleIndex) {
        Fragment fr = getRegisteredFragment(_pager, _currentHoleIndex);
        if (fr instanceof FgHoleScoreNew) {
            return (FgHoleScoreNew) fr;
        }
        return null;
    }
}
