// Stand-in for the Google Mobile Ads SDK v20+ API (no served version fits): an ad request (carries nothing).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
