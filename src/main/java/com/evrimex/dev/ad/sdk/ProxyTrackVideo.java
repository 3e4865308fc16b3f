/*
 * Plays video ads at the configured video or reward position through MetaAdApi and passes events
 * to one ITrackVideoProxyListener. The two regular show methods send events to callback, whose
 * close updates the Dayz video ad time. The two force methods use forceCallback, whose close does
 * not. Every show sets Dayz.isPlayingAd first, and each callback clears it on failure or close. An
 * empty position is reported through the chosen callback's failure path with code 233. Both
 * callbacks ignore rewards and skips.
 */
package com.evrimex.dev.ad.sdk;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.listener.ITrackVideoProxyListener;
import com.evrimex.dev.ad.proxy.ITrackVideoAd;
import com.evrimex.dev.util.SdkConfig;
import com.evrimex.dev.util.StringUtil;

/**
 * 读取广告ID，调用广告SDK实现视频广告
 */
public class ProxyTrackVideo implements ITrackVideoAd {
    /**
     * Replaced by every show method and read by both callbacks, each of which checks it for null.
     */
    private ITrackVideoProxyListener mTrackVideoProxyListener;

    @Override
    public void initTrackVideo(Activity act) {

    }

    @Override
    public boolean isReady() {
        // Always true, since no loading is done here and loadTrackVideo is empty.
        return true;
    }

    @Override
    public void loadTrackVideo() {

    }

    @Override
    public void showTrackVideo(ITrackVideoProxyListener l) {
        this.mTrackVideoProxyListener = l;
        //读取本地广告位ID
        Dayz.isPlayingAd = true;
        String posVideo = SdkConfig.get().getPosVideo();
        //展示对应广告位
        if (StringUtil.notEmpty(posVideo)) {
            // A non-numeric position throws NumberFormatException out of this method, leaving
            // isPlayingAd true.
            int adID = Integer.parseInt(posVideo);
            MetaAdApi.get().showVideoAd(adID, callback);
        } else {
            callback.onAdShowFailed(233, "Can't find posVideo.");
        }
    }

    @Override
    public void showTrackVideoButR(ITrackVideoProxyListener l) {
        this.mTrackVideoProxyListener = l;
        //读取本地广告位ID
        Dayz.isPlayingAd = true;
        String posReward = SdkConfig.get().getPosReward();
        //展示对应广告位
        if (StringUtil.notEmpty(posReward)) {
            int adID = Integer.parseInt(posReward);
            // Uses the reward position but the regular callback, so a close still updates the
            // video ad time, as in showTrackVideo.
            MetaAdApi.get().showVideoAd(adID, callback);
        } else {
            callback.onAdShowFailed(233, "Can't find posReward.");
        }
    }

    /**
     * Forced videos use forceCallback, which clears the flag on close without updating the video
     * ad time.
     */
    @Override
    public void showForceVideo(ITrackVideoProxyListener l) {
        this.mTrackVideoProxyListener = l;
        //读取本地广告位ID
        Dayz.isPlayingAd = true;
        String posVideo = SdkConfig.get().getPosVideo();
        //展示对应广告位
        if (StringUtil.notEmpty(posVideo)) {
            int adID = Integer.parseInt(posVideo);
            // Same position lookup as showTrackVideo. Only the callback differs.
            MetaAdApi.get().showVideoAd(adID, this.forceCallback);
        } else {
            this.forceCallback.onAdShowFailed(233, "Can't find posVideo.");
        }
    }

    @Override
    public void showForceVideoButR(ITrackVideoProxyListener l) {
        this.mTrackVideoProxyListener = l;
        //读取本地广告位ID
        Dayz.isPlayingAd = true;
        String posReward = SdkConfig.get().getPosReward();
        //展示对应广告位
        if (StringUtil.notEmpty(posReward)) {
            int adID = Integer.parseInt(posReward);
            // The four show methods differ only in the position key and the callback passed here.
            MetaAdApi.get().showVideoAd(adID, this.forceCallback);
        } else {
            this.forceCallback.onAdShowFailed(233, "Can't find posReward.");
        }
    }

    /**
     * Used by showTrackVideo and showTrackVideoButR.
     */
    private final IAdCallback.IVideoIAdCallback callback = new IAdCallback.IVideoIAdCallback() {
        @Override
        public void onAdShow() {
            if (mTrackVideoProxyListener != null) {
                mTrackVideoProxyListener.onTrackVideoShow();
            }
        }

        @Override
        public void onAdShowFailed(int i, String s) {
            if (mTrackVideoProxyListener != null) {
                mTrackVideoProxyListener.onTrackVideoShowFail(i, s);
            }
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdReward() {

        }

        @Override
        public void onAdClose() {
            if (mTrackVideoProxyListener != null) {
                mTrackVideoProxyListener.onTrackVideoClose();
            }
            // The ad time is recorded before the flag is cleared, and both happen after the
            // listener's close has run.
            Dayz.getInstance().updateVideoAdTime();
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdClick() {

        }

        // A skip does nothing here; the ad ends for this class only through onAdClose or
        // onAdShowFailed.
        @Override
        public void onAdClickSkip() {

        }

        @Override
        public void onAdClose(Boolean aBoolean) {

        }
    };

    /**
     * Used by the two force methods. It matches callback except that its close does not touch the
     * ad time.
     */
    private final IAdCallback.IVideoIAdCallback forceCallback = new IAdCallback.IVideoIAdCallback() {
        @Override
        public void onAdShow() {
            if (mTrackVideoProxyListener != null) {
                mTrackVideoProxyListener.onTrackVideoShow();
            }
        }

        @Override
        public void onAdShowFailed(int i, String s) {
            if (mTrackVideoProxyListener != null) {
                mTrackVideoProxyListener.onTrackVideoShowFail(i, s);
            }
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdReward() {

        }

        @Override
        public void onAdClose() {
            if (mTrackVideoProxyListener != null) {
                mTrackVideoProxyListener.onTrackVideoClose();
            }
            // Only the flag is cleared. The video ad time in Dayz stays as it was before this
            // forced video.
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClickSkip() {

        }

        @Override
        public void onAdClose(Boolean aBoolean) {

        }
    };
}
