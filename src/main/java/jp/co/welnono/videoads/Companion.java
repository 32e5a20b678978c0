/*
 * Describes one companion ad: its size, image or script resources, click-through link and tracking
 * events. Instances come from the Builder, which checks the size rules on build, or from a Parcel.
 * CompanionAds uses canMerge and mergeWithSecondary to fold one companion's resources, tracking
 * and link into another of matching size. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and tracking entries are tagged with their class name so the
 * right subclass is rebuilt.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.videoads.tracking.ProgressTracking;
import jp.co.welnono.videoads.tracking.Tracking;

public class Companion implements Parcelable {
    private String mIdentifier;
    private List<Resource> mResources;
    private int mWidth;
    private int mHeight;
    private int mExpandedWidth;
    private int mExpandedHeight;
    private int mAssetWidth;
    private int mAssetHeight;
    private String mApiFrameworks;
    private String mAdSlotId;
    private String mClickThroughUrl;
    private List<Tracking> mTrackingList;
    private String mAdParameters;
    private String mAltText;

    private Companion() {
        // Both lists start empty so the Builder's add methods and the merge code can append
        // without null checks.
        mResources = new ArrayList<>();
        mTrackingList = new ArrayList<>();
    }

    /**
     * Two shapes pass: 0x0 with no resources, or both sides positive. For example 300x250 passes,
     * 0x0 with no resources passes, 0x0 with one resource throws, and 300x0 throws.
     */
    private void validate() throws VideoAdsException {
        if (mWidth == 0 && mHeight == 0) {
            if ((mResources != null) && (!mResources.isEmpty())) {
                throw new VideoAdsException("Width/Height are empty but contain any resource");
            }
        } else if ( (mWidth <= 0) || (mHeight <= 0) ) {
            throw new VideoAdsException("Either Width or Height is zero, invalid schema");
        }
    }

    public String getIdentifier() { return mIdentifier; }

    /**
     * The live list is returned, so changes by the caller change this companion.
     */
    public List<Resource> getResources() { return mResources; }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }

    public int getExpandedWidth() { return mExpandedWidth; }

    public int getExpandedHeight() { return mExpandedHeight; }

    public int getAssetWidth() { return mAssetWidth; }

    public int getAssetHeight() { return mAssetHeight; }

    public String getApiFrameworks() { return mApiFrameworks; }

    public String getAdSlotId() { return mAdSlotId; }

    public String getClickThroughUrl() { return mClickThroughUrl; }

    public List<Tracking> getTrackingList() { return mTrackingList; }

    public String getAdParameters() { return mAdParameters; }

    public String getAltText() { return mAltText; }

    /**
     * Two companions can merge only if at most one of them has resources. This one must then
     * either be an empty 0x0 placeholder or have the same positive size as the target. For
     * example, this 300x250 with one resource and a target of 300x250 with none gives true; both
     * having resources gives false whatever the size.
     */
    public boolean canMerge(Companion targetCompanion) {
        if (targetCompanion == null) {
            return false;
        }

        if (!mResources.isEmpty() && !targetCompanion.getResources().isEmpty()) {
            return false;
        }

        // Only this companion's size is checked for the auto-fit case; the target's size is
        // ignored there.
        boolean companionAutoFit = (mHeight == 0 && mWidth == 0 && mResources.isEmpty());
        boolean companionHeightWidthMatch = (mHeight > 0 && mWidth > 0 && mWidth == targetCompanion.mWidth && mHeight == targetCompanion.mHeight);

        return companionAutoFit || companionHeightWidthMatch;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder()
                .append("Companion [")
                .append("Identifier=").append(mIdentifier)
                .append(", Resources=").append(mResources)
                .append(", Width=").append(mWidth)
                .append(", Height=").append(mHeight)
                .append(", ExpandedWidth=").append(mExpandedWidth)
                .append(", ExpandedHeight=").append(mExpandedHeight)
                .append(", AssetWidth=").append(mAssetWidth)
                .append(", AssetHeight=").append(mAssetHeight)
                .append(", ApiFrameworks=").append(mApiFrameworks)
                .append(", AdSlotId=").append(mAdSlotId)
                .append(", TrackingList=").append(mTrackingList)
                .append(", AdParameters=").append(mAdParameters)
                .append(", AltText=").append(mAltText)
                .append("]");
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIdentifier);
        // A count comes before the items so the reader knows how many Resource records follow.
        if (mResources == null || mResources.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mResources.size());
            for (Resource resource : mResources) {
                resource.writeToParcel(dest, flags);
            }
        }
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mExpandedWidth);
        dest.writeInt(mExpandedHeight);
        dest.writeInt(mAssetWidth);
        dest.writeInt(mAssetHeight);
        dest.writeString(mApiFrameworks);
        dest.writeString(mAdSlotId);
        dest.writeString(mClickThroughUrl);
        if (mTrackingList == null || mTrackingList.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mTrackingList.size());
            for (Tracking tracking : mTrackingList) {
                // The class name is written before each entry so the reader can tell a plain
                // Tracking from a ProgressTracking.
                dest.writeString(tracking.getClass().getName());
                tracking.writeToParcel(dest, flags);
            }
        }

        dest.writeString(mAdParameters);
        dest.writeString(mAltText);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the two must be changed together.
     */
    public Companion(Parcel in) {
        mIdentifier = in.readString();

        mResources = new ArrayList<>();
        int resourceNum = in.readInt();
        for (int i = 0; i < resourceNum; i++) {
            mResources.add(Resource.CREATOR.createFromParcel(in));
        }
        mWidth = in.readInt();
        mHeight = in.readInt();
        mExpandedWidth = in.readInt();
        mExpandedHeight = in.readInt();
        mAssetWidth = in.readInt();
        mAssetHeight = in.readInt();
        mApiFrameworks = in.readString();
        mAdSlotId = in.readString();
        mClickThroughUrl = in.readString();

        mTrackingList = new ArrayList<>();
        int trackingNum = in.readInt();
        for (int i = 0; i < trackingNum; i++) {
            String baseClass = in.readString();
            // Each tracking entry is rebuilt by matching the class name written before it against
            // the two known tracking classes.
            if (Tracking.class.getName().equals(baseClass)) {
                mTrackingList.add(new Tracking(in));
            } else if (ProgressTracking.class.getName().equals(baseClass)) {
                mTrackingList.add(new ProgressTracking(in));
            }
        }

        mAdParameters = in.readString();
        mAltText = in.readString();
    }

    public static final Parcelable.Creator<Companion> CREATOR = new Creator<Companion>() {
        @Override
        public Companion createFromParcel(Parcel source) {
            return new Companion(source);
        }

        @Override
        public Companion[] newArray(int size) {
            return new Companion[size];
        }
    };

    /**
     * Appends the other companion's tracking and resources to this one, and takes its
     * click-through link only when that link is non-empty. The other companion is left unchanged
     * and may not be null.
     */
    public void mergeWithSecondary(Companion secondaryCompanion) {
        mTrackingList.addAll(secondaryCompanion.getTrackingList());
        mResources.addAll(secondaryCompanion.getResources());
        if (!TextUtils.isEmpty(secondaryCompanion.mClickThroughUrl)) {
            mClickThroughUrl = secondaryCompanion.mClickThroughUrl;
        }
    }

    /**
     * One resource of a companion: a non-empty URI and an optional type.
     */
    static public class Resource implements Parcelable {
        private final String mUri;
        private final ResourceType mType;

        public Resource(String uri, ResourceType type) {
            if (TextUtils.isEmpty(uri)) {
                throw new IllegalArgumentException("URI should be set");
            }
            mUri = uri;
            mType = type;
        }

        public String getUri() { return mUri; }

        public ResourceType getType() { return mType; }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder()
                    .append("Resource [")
                    .append("Uri=").append(mUri)
                    .append(", Type=").append(mType)
                    .append("]");

            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mUri);
            // A null type is written as an empty string, which the Parcel constructor turns back
            // into null.
            dest.writeString(mType != null ? mType.name() : "");
        }

        public Resource(Parcel in) {
            mUri = in.readString();
            // An empty string reads back as null; any other string must be an exact ResourceType
            // constant name, or valueOf throws.
            String type = in.readString();
            mType = TextUtils.isEmpty(type) ? null : ResourceType.valueOf(type);
        }

        public static final Parcelable.Creator<Resource> CREATOR = new Creator<Resource>() {
            @Override
            public Resource createFromParcel(Parcel source) {
                return new Resource(source);
            }

            @Override
            public Resource[] newArray(int size) {
                return new Resource[size];
            }
        };
    }

    public enum ResourceType {
        UNKNOWN,
        GIF,
        PNG,
        JPG,
        JAVA_SCRIPT,
        FLASH,
        HTML_IFRAME,
        HTML_SNIPPET;

        /**
         * Maps an exact MIME type string to a resource type; "image/jpg" and "image/jpeg" both
         * give JPG. Anything unmatched, including empty or null, gives UNKNOWN, and the two HTML
         * types are never produced here.
         */
        public static ResourceType fromString(String mimeType) {
            if (TextUtils.isEmpty(mimeType)) {
                return UNKNOWN;
            } else if (mimeType.equals("image/gif")) {
                return GIF;
            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg")) {
                return JPG;
            } else if (mimeType.equals("image/png")) {
                return PNG;
            } else if (mimeType.equals("application/x-javascript")) {
                return JAVA_SCRIPT;
            } else if (mimeType.equals("application/x-shockwave-flash")) {
                return FLASH;
            } else {
                return UNKNOWN;
            }
        }
    }

    /**
     * Each setter writes straight into one shared instance, so settings made after build also
     * change the companion already returned.
     */
    public static class Builder {
        private Companion newInstance;

        public Builder() {
            newInstance = new Companion();
        }

        public void setIdentifier(String id) {
            newInstance.mIdentifier = id;
        }

        public void addResource(Resource resource) {
            newInstance.mResources.add(resource);
        }

        public void setWidth(int width) {
            newInstance.mWidth = width;
        }

        public void setHeight(int height) {
            newInstance.mHeight = height;
        }

        public void setExpandedWidth(int expandedWidth) {
            newInstance.mExpandedWidth = expandedWidth;
        }

        public void setExpandedHeight(int expandedHeight) {
            newInstance.mExpandedHeight = expandedHeight;
        }

        public void setAssetWidth(int assetWidth) {
            newInstance.mAssetWidth = assetWidth;
        }

        public void setAssetHeight(int assetHeight) {
            newInstance.mAssetHeight = assetHeight;
        }

        public void setApiFrameworks(String apiFrameworks) {
            newInstance.mApiFrameworks = apiFrameworks;
        }

        public void setAdSlotId(String adSlotId) {
            newInstance.mAdSlotId = adSlotId;
        }

        public void setClickThroughUrl(String clickThroughUrl) {
            newInstance.mClickThroughUrl = clickThroughUrl;
        }

        public void addTracking(Tracking tracking) {
            newInstance.mTrackingList.add(tracking);
        }

        public void setAdParameters(String adParameters) {
            newInstance.mAdParameters = adParameters;
        }

        public void setAltText(String altText) {
            newInstance.mAltText = altText;
        }

        /**
         * Throws VideoAdsException when the size and resource rules in validate are broken;
         * otherwise returns the instance built so far.
         */
        public Companion build() throws VideoAdsException {
            newInstance.validate();
            return newInstance;
        }
    }
}
