// Stand-in for AdMob (an ad service, not rebuilt here): loads succeed and answer on the main looper.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
