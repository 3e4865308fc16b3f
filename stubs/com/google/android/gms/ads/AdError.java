// Stand-in for AdMob (an ad service, not rebuilt here): loads succeed and answer on the main looper.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
