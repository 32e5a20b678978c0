/*
 * Holds ad breaks waiting to be processed, kept in ascending order of their offset in seconds, so
 * popQueue always removes the earliest. Only breaks with a non-null SECOND offset are accepted;
 * others are silently skipped. Every public method is synchronized on the instance.
 */
package jp.co.welnono.ulizaplayer.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.AdBreak.TimeOffset;

public class AdBreakDownloadQueue {
    private static final String TAG = AdBreakDownloadQueue.class.getSimpleName();

    private final List<AdBreak> mQueue = new ArrayList<>();

    public synchronized boolean isEmpty() {
        return mQueue.isEmpty();
    }

    public synchronized AdBreak popQueue() {
        if (mQueue.isEmpty()) {
            return null;
        }
        // Removes from the front, which after sorting is the smallest offset. Returns null when
        // the queue is empty.
        return mQueue.remove(0);
    }


    public synchronized void addQueue(AdBreak adBreak) {
        if (adBreak == null || adBreak.getTimeOffset() == null) {
            return;
        }
        TimeOffset offset = adBreak.getTimeOffset();
        if (offset.getType() != TimeOffset.Type.SECOND) {
            return;
        }
        mQueue.add(adBreak);
        sortQueue();
    }

    /**
     * Invalid entries are skipped individually, and the queue is sorted once after the whole
     * batch.
     */
    public synchronized void addQueue(List<AdBreak> adBreaks) {
        if (adBreaks == null || adBreaks.isEmpty()) {
            return;
        }

        for (AdBreak adBreak : adBreaks) {
            if (adBreak == null || adBreak.getTimeOffset() == null) {
                continue;
            }
            TimeOffset offset = adBreak.getTimeOffset();
            if (offset.getType() != TimeOffset.Type.SECOND) {
                continue;
            }

            mQueue.add(adBreak);
        }

        sortQueue();
    }

    private void sortQueue() {
        // Stable sort, so breaks with equal offsets keep their insertion order.
        Collections.sort(mQueue, new Comparator<AdBreak>() {
            @Override
            public int compare(AdBreak lhs, AdBreak rhs) {
                Log.enter(TAG, "compare", "");
                if (lhs.getTimeOffset().equals(rhs.getTimeOffset())) {
                    return 0;
                }
                return lhs.getTimeOffset().getValue() - rhs.getTimeOffset().getValue();
            }
        });
    }

    public synchronized void clearQueue() {
        mQueue.clear();
    }

    public synchronized int size() {
        return mQueue.size();
    }
}
