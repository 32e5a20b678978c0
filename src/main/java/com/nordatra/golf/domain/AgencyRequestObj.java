/*
 * Holds a request's time as text, an image address and a loaded Bitmap. Each is returned exactly
 * as last set, or null if never set. The URL and the Bitmap are independent fields, so setting one
 * does not fill the other.
 */
package com.nordatra.golf.domain;

import android.graphics.Bitmap;

/**
 * A score-entry agency request of a round: when it was made and the photo of the score card.
 */
public class AgencyRequestObj {

    private String createdAt;
    private String imageUrl;
    private Bitmap image;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
