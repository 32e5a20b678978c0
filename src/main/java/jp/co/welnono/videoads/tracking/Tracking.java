/*
 * One tracking URI bound to a playback event, plus a flag recording whether it has been sent. send
 * checks the event's consume policy and the subclass hook isIgnoreSending, replaces bracketed
 * macros through an IMacroConverter, validates the result as a URI and hands it to an
 * ITrackingSender. Equality and hashing use only the event type and the URI, which the trackers'
 * sets rely on; the sent flag is neither compared nor parcelled. Event maps tracking names from ad
 * data to enum values.
 */
package jp.co.welnono.videoads.tracking;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.UnsupportedException;
import jp.co.welnono.videoads.tracking.macro.IMacroConverter;

public class Tracking implements Cloneable, Parcelable {
    private static final String TAG = Tracking.class.getSimpleName();
    /**
     * Matches one macro: letters, digits and underscores inside square brackets, such as "[AB_1]".
     */
    private static final String MACRO_STRING_REGEX = "\\[[A-Za-z0-9\\_]+\\]";

    protected final Event mEventType;
    protected final String mUri;
    /**
     * Becomes true only after the sender returns. The Once policy check, isSent and subclasses all
     * read it.
     */
    protected boolean mIsSent;

    public Tracking(Event aEventType, String aUri) {
        mEventType = aEventType;
        mUri = aUri;
        mIsSent = false;
    }

    public Event getEventType() {
        return mEventType;
    }

    public String getUri() {
        return mUri;
    }

    public boolean isSent() {
        return mIsSent;
    }

    /**
     * Throws IllegalArgumentException for a null sender. An event with the Once policy that has
     * already been sent returns early, while Never events go out on every call. When the info or
     * the converter is missing, the raw URI is sent unchanged.
     */
    public void send(ITrackingSender aHandler, IAdvertisingInfo aInfo, IMacroConverter aMacroConverter) {
        if (aHandler == null) {
            throw new IllegalArgumentException("handler must be set");
        }

        final TrackingConsumePolicy type;
        try {
            // If the policy lookup throws UnsupportedException, the tracking is only logged and is
            // not sent.
            type = TrackingConsumePolicy.fromTrackingEvent(mEventType);
        }catch (UnsupportedException e) {
            Log.w(TAG, e.getMessage());
            return;
        }

        if (type == TrackingConsumePolicy.Once && mIsSent) {
            return;
        }

        if (isIgnoreSending(aInfo)) {
            return;
        }

        final String uri;
        if (aInfo == null || aMacroConverter == null) {
            uri = mUri;
        } else {
            uri = this.convertUri(aInfo, aMacroConverter);
        }

        try {
            // The URI is built only to validate it. A URISyntaxException logs a warning and leaves
            // mIsSent false, and so does an unchecked exception from aHandler.send, so a Once
            // tracking can be tried again later.
            new URI(uri);
            aHandler.send(uri, null, null);
            mIsSent = true;
        } catch (URISyntaxException e) {
            Log.w(TAG, "Uri was illegal", e);
        }
    }

    protected String convertUri(IAdvertisingInfo aInfo, IMacroConverter aMacroConverter) {
        String dest = new String(mUri);
        final Pattern p = Pattern.compile(MACRO_STRING_REGEX);
        // The matcher scans the original string, and assigning new strings to dest does not affect
        // it. A repeated macro is already gone after its first replace, so later matches of it
        // change nothing.
        final Matcher m = p.matcher(dest);
        while(m.find()) {
            final String macroStr = m.group();
            String replacement = null;

            if (aMacroConverter.isSupportedMacro(macroStr)) {
                try {
                    replacement = URLEncoder.encode(aMacroConverter.convertMacroString(macroStr, aInfo), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.w(TAG, "Unexpected Problem happened", e);
                }
            }

            if (TextUtils.isEmpty(replacement)) {
                dest = dest.replace(macroStr, "");
            } else {
                dest = dest.replace(macroStr, replacement);
            }
        }

        return dest;
    }

    @Override
    public String toString() {
        return "Tracking [mEventType=" + mEventType.name() + ", mUri=" + mUri + "]";
    }

    @Override
    public Tracking clone() {
        // The copy starts unsent, because the constructor clears the flag.
        return new Tracking(this.mEventType, new String(this.mUri));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mEventType == null) ? 0 : mEventType.hashCode());
        result = prime * result + ((mUri == null) ? 0 : mUri.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a Tracking and a ProgressTracking with the same event and
        // URI are not equal. Two ProgressTrackings that differ only in offset are equal, so a set
        // keeps just the first one added.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Tracking other = (Tracking) obj;
        if (mEventType != other.mEventType) {
            return false;
        }
        if (mUri == null) {
            if (other.mUri != null) {
                return false;
            }
        } else if (!mUri.equals(other.mUri)) {
            return false;
        }
        return true;
    }

    /* Parcelable interface */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEventType.name());
        dest.writeString(mUri);
    }

    /**
     * Reads in writeToParcel's order. mIsSent is not in the parcel, so the copy starts with its
     * default of false.
     */
    public Tracking(Parcel aIn) {
        mEventType = Event.valueOf(aIn.readString());
        mUri = aIn.readString();
    }

    /**
     * Hook that lets subclasses hold a send back; the base class never does.
     */
    protected boolean isIgnoreSending(IAdvertisingInfo aInfo) {
        return false;
    }

    public static final Parcelable.Creator<Tracking> CREATOR = new Parcelable.Creator<Tracking>() {
        @Override
        public Tracking createFromParcel(Parcel source) {
            return new Tracking(source);
        }

        @Override
        public Tracking[] newArray(int size) {
            return new Tracking[size];
        }
    };

    public enum Event {
        Unknown,
        CreativeView,
        Start,
        FirstQuartile,
        Midpoint,
        ThirdQuartile,
        Complete,
        Mute,
        Unmute,
        Pause,
        Rewind,
        Resume,
        Fullscreen,
        ExitFullscreen,
        Expand,
        Collapse,
        AcceptInvitation,
        AcceptInvitationLinear,
        Close,
        CloseLinear,
        Skip,
        Progress,
        Impression,
        Error,
        LinearVideoClickTracking,
        LinearVideoCustomClick,
        AdBreakStart,
        AdBreakEnd,
        CompanionClickTracking,
        ;

        /**
         * Matching is exact and case-sensitive: "Impression" maps but "impression" does not, while
         * error accepts both cases. "VideoClick" gives LinearVideoClickTracking, and no name
         * yields CompanionClickTracking. Null, empty or unrecognised names give Unknown.
         */
        static public Event fromString(String aValue) {
            if (TextUtils.isEmpty(aValue)) {
                return Event.Unknown;
            } else if (aValue.equals("creativeView")) {
                return CreativeView;
            } else if (aValue.equals("start")) {
                return Start;
            } else if (aValue.equals("firstQuartile")) {
                return FirstQuartile;
            } else if (aValue.equals("midpoint")) {
                return Midpoint;
            } else if (aValue.equals("thirdQuartile")) {
                return ThirdQuartile;
            } else if (aValue.equals("complete")) {
                return Complete;
            } else if (aValue.equals("mute")) {
                return Mute;
            } else if (aValue.equals("unmute")) {
                return Unmute;
            } else if (aValue.equals("pause")) {
                return Pause;
            } else if (aValue.equals("rewind")) {
                return Rewind;
            } else if (aValue.equals("resume")) {
                return Resume;
            } else if (aValue.equals("fullscreen")) {
                return Fullscreen;
            } else if (aValue.equals("exitFullscreen")) {
                return ExitFullscreen;
            } else if (aValue.equals("expand")) {
                return Expand;
            } else if (aValue.equals("collapse")) {
                return Collapse;
            } else if (aValue.equals("acceptInvitation")) {
                return AcceptInvitation;
            } else if (aValue.equals("acceptInvitationLinear")) {
                return AcceptInvitationLinear;
            } else if (aValue.equals("close")) {
                return Close;
            } else if (aValue.equals("closeLinear")) {
                return CloseLinear;
            } else if (aValue.equals("skip")) {
                return Skip;
            } else if (aValue.equals("progress")) {
                return Progress;
            } else if (aValue.equals("Impression")) {
                return Impression;
            } else if (aValue.equals("Error") || aValue.equals("error")) {
                return Error;
            } else if (aValue.equals("VideoClick")) {
                return LinearVideoClickTracking;
            } else if (aValue.equals("VideoCustomClick")) {
                return LinearVideoCustomClick;
            } else if (aValue.equals("breakStart")) {
                return AdBreakStart;
            } else if (aValue.equals("breakEnd")) {
                return AdBreakEnd;
            } else {
                return Event.Unknown;
            }
        }
    }
}
