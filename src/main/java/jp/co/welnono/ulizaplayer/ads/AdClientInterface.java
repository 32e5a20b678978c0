/*
 * Contract between the player and its ad client: load the ad playlist, queue and download ad
 * breaks, and pull downloaded ads by playback position, with progress reported through
 * AdClientListener.
 */
package jp.co.welnono.ulizaplayer.ads;

import jp.co.welnono.videoads.Ad;

public interface AdClientInterface {

    /**
     * 0x80000000 is Integer.MIN_VALUE, distinct from the pre-roll 0 and post-roll -1 markers.
     */
    int TIMEOFFSET_UNKNOWN = 0x80000000;
    int TIMEOFFSET_PREROLL = 0;
    int TIMEOFFSET_POSTROLL = -1;

    abstract class Condition {
        /**
         * Matches nothing unless a subclass overrides it; pos is a break's offset in seconds.
         */
        public boolean evaluateWithPosition(int pos) {
            return false;
        }
    }

    interface AdClientListener {
        void onInitDone();
        void onDownloadAd();
        void onDownloadQueueEmpty();
    }

    void init();

    boolean isInitDone();

    boolean isInitializing();

    void setListener(AdClientListener listener);

    void cancel();

    int downloadedAdCount();

    int downloadQueueCount();

    void startDownloadAdBreak();

    Ad pullAd(Condition condition);

    void resetAdBreakConsumeStatus(Condition condition);

    void clearDownloadAd(Condition condition);

    void clearDownloadQueue();

    void schedulePostRollDownload();

    void schedulePreRollDownload();

    void scheduleMidRollDownloadWithPlayingPosition(int pos);

    void scheduleMidRollDownloadWithSeekPosition(int pos);
}
