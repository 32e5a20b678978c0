/*
 * Keeps one movie's ad breaks with a played flag each, and answers which pre-rolls, mid-rolls and
 * post-rolls are due. add keeps two lists sorted by offset value: every break wrapped in
 * AdBreakData, and the distinct offsets. Mid-roll queries find the latest offset at or before a
 * movie position. The seek query also limits how many offsets can fire to midrollMax and marks
 * earlier skipped breaks as played. Query methods never mark what they return; callers use
 * markAdBreakHasBeenPlayer, and unmarkAdBreak or clear reset state. Every public method is
 * synchronized on the instance.
 */
package jp.co.welnono.ulizaplayer.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.AdBreak.TimeOffset;

public class AdBreakDataModel {
    private static final String TAG = AdBreakDataModel.class.getSimpleName();
    private static final boolean DDEBUG = false; // Data Debug

    private final List<AdBreakData> mAdBreakDataList = new ArrayList<>();
    private final List<TimeOffset> mTimeOffsetList = new ArrayList<>(); // Only include TimeOffset SECOND
    private final AdBreakDataModelConfiguration mConfig;

    public static class AdBreakDataModelConfiguration {
        // Maximum number of MidRoll insterted in the movie
        public int midrollMax;
    }

    /**
     * The default evaluate returns false, so a subclass that does not override it makes
     * unmarkAdBreak change nothing.
     */
    public abstract static class Condition {
        public boolean evaluate(AdBreak adBreak) {
            return false;
        }
    }

    /**
     * Constructor
     */
    @SuppressWarnings("unused")
    private AdBreakDataModel() {
        // Blocks construction without a configuration, since the mid-roll queries read
        // mConfig.midrollMax.
        throw new IllegalStateException();
    }

    public AdBreakDataModel(AdBreakDataModelConfiguration config) {
        mConfig = config;
    }

    /**
     * Breaks with a null offset or a non-SECOND offset are dropped. An offset shared by several
     * breaks enters mTimeOffsetList once, but each add call wraps and stores its break, even a
     * repeated one.
     */
    public synchronized void add(final AdBreak adBreak) {
        Log.enter(TAG, "add", "adBreak=" + adBreak);

        if (adBreak == null || adBreak.getTimeOffset() == null) {
            return;
        }

        TimeOffset offset = adBreak.getTimeOffset();
        if (offset.getType() != TimeOffset.Type.SECOND) {
            return;
        }

        final AdBreakData adBreakData = new AdBreakData(adBreak);
        if (!mTimeOffsetList.contains(adBreakData.timeOffset)) {
            mTimeOffsetList.add(adBreakData.timeOffset);
            // Ascending by seconds. Collections.sort is stable, so in the break list below, breaks
            // sharing an offset keep the order they were added.
            Collections.sort(mTimeOffsetList, new Comparator<TimeOffset>() {
                @Override
                public int compare(TimeOffset lhs, TimeOffset rhs) {
                    Log.enter(TAG, "compare", "");
                    if (lhs.equals(rhs)) {
                        return 0;
                    }
                    return lhs.getValue() - rhs.getValue();
                }
            });
        }

        mAdBreakDataList.add(adBreakData);
        Collections.sort(mAdBreakDataList, new Comparator<AdBreakData>() {
            @Override
            public int compare(AdBreakData lhs, AdBreakData rhs) {
                Log.enter(TAG, "compare", "");
                if (lhs.timeOffset.equals(rhs.timeOffset)) {
                    return 0;
                }
                return lhs.timeOffset.getValue() - rhs.timeOffset.getValue();
            }
        });
    }

    /**
     * Returns unplayed pre-rolls in offset order, or null, never an empty list, when there are
     * none.
     */
    public synchronized List<AdBreak> getPreRolls() {
        List<AdBreak> preRolls = null;
        if (mAdBreakDataList.isEmpty()) {
            return preRolls;
        }

        preRolls = new ArrayList<>();
        for (AdBreakData data : mAdBreakDataList) {
            if (!data.adBreak.isPreRoll()) {
                continue;
            }
            if (data.isPlayed) {
                continue;
            }

            preRolls.add(data.adBreak);
        }

        if (preRolls.isEmpty()) {
            preRolls = null;
        }

        return preRolls;
    }

    /**
     * Same contract as getPreRolls, for unplayed post-rolls.
     */
    public synchronized List<AdBreak> getPostRolls() {
        List<AdBreak> postRolls = null;
        if (mAdBreakDataList.isEmpty()) {
            return postRolls;
        }

        postRolls = new ArrayList<>();
        for (AdBreakData data : mAdBreakDataList) {
            if (!data.adBreak.isPostRoll()) {
                continue;
            }
            if (data.isPlayed) {
                continue;
            }

            postRolls.add(data.adBreak);
        }

        if (postRolls.isEmpty()) {
            postRolls = null;
        }

        return postRolls;
    }

    /**
     * Specify movie position when user seek movie.
     * @param movieSeekPosition movie seek position
     * @return the list of MidRolls which should be played
     */
    public synchronized List<AdBreak> getMidRollsWithSeekPosition(int movieSeekPosition) {
        List<AdBreak> midRolls = null;
        if (mAdBreakDataList.isEmpty()) {
            return midRolls;
        }

        // With midrollMax 0, seeking plays no mid-roll. Every unplayed mid-roll at or before the
        // seek position, inclusive, is marked played and null is returned.
        if (mConfig.midrollMax == 0) {
            for (AdBreakData data : mAdBreakDataList) {
                if (data.isPlayed
                        || data.adBreak.isPreRoll()
                        || data.adBreak.isPostRoll()) {
                    continue;
                }
                if (data.timeOffset.getValue() > movieSeekPosition) {
                    continue;
                }
                markAdBreakHasBeenPlayer(data.adBreak);
            }
            return midRolls;
        }

        // Null for a position of 0 or less, or when no offset lies at or before it.
        TimeOffset timeOffset = findNearestTimeOffset(movieSeekPosition);
        if (timeOffset == null) {
            return midRolls;
        }

        if (timeOffset.getType() != TimeOffset.Type.SECOND) {
            return midRolls;
        }

        int timeOffsetPos = mTimeOffsetList.indexOf(timeOffset);
        int from = 0;
        // Window of the last midrollMax offsets ending at the nearest one. With offsets [30, 60,
        // 90, 120], a seek to 100 and a maximum of 2, the nearest is 90 at index 2, so size 3
        // becomes from 1, size 2, and the window is [60, 90].
        int size = timeOffsetPos + 1;
        if (size > mConfig.midrollMax) {
            from = size - mConfig.midrollMax;
            size = mConfig.midrollMax;
        }

        List<TimeOffset> offsetList = mTimeOffsetList.subList(from, from + size);
        midRolls = new ArrayList<>();

        for (AdBreakData data : mAdBreakDataList) {
            if (data.adBreak.isPreRoll()) {
                continue;
            }
            if (data.adBreak.isPostRoll()) {
                continue;
            }
            if (data.isPlayed) {
                continue;
            }

            if (offsetList.contains(data.timeOffset)) {
                midRolls.add(data.adBreak);
            } else {
                // Mid-rolls strictly before the seek position but outside the window are marked
                // played, so they are never returned later. In the example, the break at 30 is
                // marked and the one at 120 is left untouched.
                if (data.timeOffset.getValue() < movieSeekPosition) {
                    markAdBreakHasBeenPlayer(data.adBreak);
                }
            }
        }

        if (midRolls.isEmpty()) {
            midRolls = null;
        }

        return midRolls;
    }

    /**
     * Specify movie position before entering MidRoll.
     * @param playingPosition movie playing position.
     * @return The AdBreak which should be played at playingPosition
     */
    public synchronized List<AdBreak> getMidRollsWithPlayingPosition(int playingPosition) {
        // Returns the unplayed mid-rolls at exactly the latest offset not after the position, with
        // no midrollMax limit. With offsets 30 and 60, position 75 yields the breaks at 60 even if
        // the ones at 30 were never played.
        List<AdBreak> midRolls = null;
        if (mAdBreakDataList.isEmpty()) {
            return midRolls;
        }

        TimeOffset timeOffset = findNearestTimeOffset(playingPosition);
        if (timeOffset == null) {
            return midRolls;
        }

        if (timeOffset.getType() != TimeOffset.Type.SECOND) {
            return midRolls;
        }

        midRolls = new ArrayList<>();

        for (AdBreakData data : mAdBreakDataList) {
            if (data.adBreak.isPreRoll()) {
                continue;
            }
            if (data.adBreak.isPostRoll()) {
                continue;
            }
            if (data.isPlayed) {
                continue;
            }

            if (timeOffset.equals(data.timeOffset)) {
                midRolls.add(data.adBreak);
            }
        }

        if (midRolls.isEmpty()) {
            midRolls = null;
        }

        return midRolls;
    }

    /**
     * Matches by AdBreak.equals and marks only the first matching entry. A break added twice keeps
     * its second copy unplayed, and an unknown break changes nothing.
     */
    public synchronized void markAdBreakHasBeenPlayer(AdBreak adBreak) {
        for (AdBreakData data : mAdBreakDataList) {
            if (data.adBreak.equals(adBreak)) {
                Log.d(TAG, "Mark AdBreak has been played: adBreak=" + data.adBreak);
                data.isPlayed = true;
                return;
            }
        }

    }

    public synchronized void unmarkAdBreak(Condition condition) {

        if (mAdBreakDataList.isEmpty()) {
            return;
        }

        for (AdBreakData data : mAdBreakDataList) {
            // The condition must be non-null whenever the list holds entries. It is only asked
            // about breaks that are currently marked played.
            if (data.isPlayed && condition.evaluate(data.adBreak)) {
                Log.d(TAG, "Unmark AdBreak: adBreak=" + data.adBreak);
                data.isPlayed = false;
            }
        }
    }

    public synchronized boolean wasPlayedAlready(AdBreak adBreak) {
        if (mAdBreakDataList.isEmpty()) {
            return false;
        }

        for (AdBreakData data : mAdBreakDataList) {
            // Matches by reference, not equals, so an equal but different AdBreak object reports
            // false.
            if (data.adBreak == adBreak) {
                return data.isPlayed;
            }
        }

        return false;
    }

    /**
     * mTimeOffsetList is cleared too, so offsets of cleared breaks no longer count toward the
     * midrollMax window.
     */
    public synchronized void clear() {
        mAdBreakDataList.clear();
        mTimeOffsetList.clear();
    }

    /**
     * timeOffsetList is sorted.
     * The list is searched from the end to find the greatest matching offset.
     * @param movieSeekPosition movie position
     * @return the nearest SECOND offset not after movieSeekPosition, or null
     */
    private TimeOffset findNearestTimeOffset(int movieSeekPosition) {
        // Position 0 never matches, so offsets at 0 cannot be found through this search.
        if (movieSeekPosition <= 0) {
            return null;
        }

        // Reversing a copy leaves the shared sorted list intact. With offsets [30, 60, 90] and
        // position 60, the copy is walked 90, 60 and returns 60, because the match is inclusive.
        List<TimeOffset> offsetList = new ArrayList<>(mTimeOffsetList);
        Collections.reverse(offsetList);
        TimeOffset matchedOffset = null;

        for (TimeOffset offset : offsetList) {
            if (offset.getType() != TimeOffset.Type.SECOND) {
                continue;
            }
            if (offset.equals(AdBreak.TIME_OFFSET_START)) {
                continue;
            }
            if (offset.equals(AdBreak.TIME_OFFSET_END)) {
                continue;
            }
            if (offset.getValue() <= movieSeekPosition) {
                matchedOffset = offset;
                break;
            }

        }

        return matchedOffset;
    }


    /**
     * Pairs a break with its offset read once at add time and with the played flag that the query
     * methods filter on.
     */
    private class AdBreakData {
        private AdBreak adBreak;
        private TimeOffset timeOffset;
        private boolean isPlayed;

        public AdBreakData(AdBreak adBreak) {
            this.adBreak = adBreak;
            this.timeOffset = adBreak.getTimeOffset();
            this.isPlayed = false;
        }

        @Override
        public boolean equals(Object o) {
            Log.enter(TAG, "equals", "");
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AdBreakData that = (AdBreakData) o;

            // Equality also compares isPlayed, so two wrappers of the same break stop being equal
            // once only one is marked.
            if (isPlayed != that.isPlayed) {
                return false;
            }
            if (adBreak != null ? !adBreak.equals(that.adBreak) : that.adBreak != null) {
                return false;
            }
            return !(timeOffset != null ? !timeOffset.equals(that.timeOffset) : that.timeOffset != null);
        }
    }
}
