/*
 * Holds one side-menu entry as four nullable strings: display name, thumbnail alias, title and
 * URL. The constructor is private, so instances come only from the nested Builder, whose create()
 * requires a non-empty display name and URL. equals and hashCode compare all four fields, with two
 * nulls counting as equal, so entries with the same text match each other in collections.
 */
package jp.co.welnono.ulizaplayer.sidemenu;

import android.text.TextUtils;

public class SidemenuItem implements SidemenuItemInterface {

    public String mDisplayName;
    public String mThumbnailAlias;
    public String mTitle;
    public String mUrl;

    /**
     * Private Constructor
     */
    private SidemenuItem() {
    }

    /* Getters
     */

    @Override
    public String getThumbnailAlias() {
        return mThumbnailAlias;
    }

    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the four fields in declaration order. With every field
        // null the result is 31^4 = 923521, and each non-null field adds its string hash scaled by
        // the power of 31 for its place.
        final int prime = 31;
        int result = 1;
        result = prime * result + (mDisplayName == null ? 0 : mDisplayName.hashCode());
        result = prime * result + (mThumbnailAlias == null ? 0 : mThumbnailAlias.hashCode());
        result = prime * result + (mTitle == null ? 0 : mTitle.hashCode());
        result = prime * result + (mUrl == null ? 0 : mUrl.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // SidemenuItem.
        if (getClass() != obj.getClass())
            return false;
        SidemenuItem other = (SidemenuItem) obj;
        if (mDisplayName == null) {
            if (other.mDisplayName != null)
                return false;
        } else if (!mDisplayName.equals(other.mDisplayName))
            return false;
        if (mThumbnailAlias == null) {
            if (other.mThumbnailAlias != null)
                return false;
        } else if (!mThumbnailAlias.equals(other.mThumbnailAlias))
            return false;
        if (mTitle == null) {
            if (other.mTitle != null)
                return false;
        } else if (!mTitle.equals(other.mTitle))
            return false;
        if (mUrl == null) {
            if (other.mUrl != null)
                return false;
        } else if (!mUrl.equals(other.mUrl))
            return false;
        return true;
    }

    /*
     * Builder
     */
    public static class Builder {
        private final SidemenuItem mItem;

        /**
         * The Builder writes into this one instance, and create() hands out that same object, so a
         * setter called afterwards changes the item already returned.
         */
        public Builder() {
            mItem = new SidemenuItem();
        }

        public Builder setDisplayName(String displayName) {
            mItem.mDisplayName = displayName;
            return this;
        }

        public Builder setTitle(String title) {
            mItem.mTitle = title;
            return this;
        }

        public Builder setThumbnailAlias(String thumbnailAlias) {
            mItem.mThumbnailAlias = thumbnailAlias;
            return this;
        }

        public Builder setUrl(String url) {
            mItem.mUrl = url;
            return this;
        }

        public SidemenuItem create() {
            // TextUtils.isEmpty counts both null and "" as empty, while title and thumbnail alias
            // may still be null.
            if (TextUtils.isEmpty(mItem.mDisplayName) || TextUtils.isEmpty(mItem.mUrl)) {
                throw new IllegalStateException("DisplayName and URL must be set");
            }
            return mItem;
        }
    }
}
