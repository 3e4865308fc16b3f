// Stand-in for the Meta ad SDK's ad callback (an ad service, not rebuilt here).
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdReward();

        void onAdClickSkip();

        void onAdClose(Boolean rewarded);
    }
}
