// Stand-in for the Meta ad SDK (an ad service, not rebuilt here): init succeeds, a video plays
// through (show, reward, close) and a banner shows, with callbacks on the main looper as the SDK
// gives them. A test may ask for the next video to fail or to be skipped.
package com.meta.android.mpg.cm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public final class MetaAdApi {
    public static final int PLAY = 0;
    public static final int FAIL = 1;
    public static final int SKIP = 2;

    private static final MetaAdApi instance = new MetaAdApi();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextVideo = PLAY;
    private IAdCallback shownBanner;

    public static MetaAdApi get() {
        return instance;
    }

    public void init(Application application, String appKey, final InitCallback callback) {
        handler.post(callback::onInitSuccess);
    }

    /** How the next video ends: PLAY, FAIL or SKIP. */
    public void setNextVideo(int mode) {
        nextVideo = mode;
    }

    public void showVideoAd(int posId, final IAdCallback.IVideoIAdCallback callback) {
        final int mode = nextVideo;
        nextVideo = PLAY;
        handler.post(() -> {
            if (mode == FAIL) {
                callback.onAdShowFailed(1001, "No ad for position " + posId);
                return;
            }
            callback.onAdShow();
            if (mode == SKIP) {
                callback.onAdClickSkip();
            } else {
                callback.onAdReward();
            }
            callback.onAdClose();
            callback.onAdClose(mode == PLAY);
        });
    }

    public void showBannerAd(int posId, IAdCallback callback) {
        shownBanner = callback;
        handler.post(callback::onAdShow);
    }

    public void closeBannerAd() {
        final IAdCallback banner = shownBanner;
        shownBanner = null;
        if (banner != null) {
            handler.post(banner::onAdClose);
        }
    }
}
