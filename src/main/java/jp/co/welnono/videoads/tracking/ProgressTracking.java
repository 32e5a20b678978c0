/*
 * A Tracking that fires only once playback reaches an offset. The offset stays -1 until it is
 * given, and setOffsetFromDuration derives it for quartile events from the ad duration.
 * isIgnoreSending then holds the request back while the reported video position is still below it.
 */
package jp.co.welnono.videoads.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.welnono.videoads.IAdvertisingInfo;

public class ProgressTracking extends Tracking {
    /**
     * -1 means no offset, so the position check passes for any position of -1 or more.
     */
    private int mOffset;

    public ProgressTracking(Event aEventType, String aUri) {
        this(aEventType, aUri, -1);
    }

    public ProgressTracking(Event aEventType, String aUri, int aOffset) {
        super(aEventType, aUri);
        mOffset = aOffset;
    }

    /**
     * Reads in the order writeToParcel writes: the base fields first, then the offset.
     */
    public ProgressTracking(Parcel aIn) {
        super(aIn);
        mOffset = aIn.readInt();
    }

    public static final Parcelable.Creator<ProgressTracking> CREATOR = new Parcelable.Creator<ProgressTracking>() {
        @Override
        public ProgressTracking createFromParcel(Parcel aIn) {
            return new ProgressTracking(aIn);
        }

        @Override
        public ProgressTracking[] newArray(int aSize) {
            return new ProgressTracking[aSize];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mOffset);
    }

    @Override
    public String toString() {
        return "ProgressTracking [eventType=" + mEventType.name() + ", uri=" + mUri + ", offset=" + mOffset+ "]";
    }

    @Override
    public ProgressTracking clone() {
        ProgressTracking dest = new ProgressTracking(this.mEventType, new String(this.mUri));
        dest.mOffset = this.mOffset;
        return dest;
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * Leaves an offset that is already set. With a duration of 10 and integer division,
     * FirstQuartile gets 2, Midpoint 5 and ThirdQuartile 5 + 2 = 7; other event types keep -1.
     */
    public void setOffsetFromDuration(int aDuration) {
        if (mOffset >= 0) {
            return;
        }

        switch (getEventType()) {
        case FirstQuartile:
            mOffset = aDuration / 4;
            break;
        case Midpoint:
            mOffset = aDuration / 2;
            break;
        case ThirdQuartile:
            mOffset = (aDuration / 2) + (aDuration / 4);
            break;
        default:
        }
    }

    @Override
    protected boolean isIgnoreSending(IAdvertisingInfo aInfo) {
        // Skipped when there is no info, and after one successful send whatever the event's
        // policy; otherwise skipped while the offset is still ahead of the position.
        if (aInfo == null || mIsSent) {
            return true;
        }

        return mOffset > aInfo.getAdvertiseVideoPosition();
    }

}
