// Stand-in for AdMob (an ad service, not rebuilt here): loads succeed and answer on the main looper.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
