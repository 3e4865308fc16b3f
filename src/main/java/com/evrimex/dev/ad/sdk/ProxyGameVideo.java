/*
 * Plays full-screen video ads through MetaAdApi and passes their events to one
 * IGameVideoProxyListener. showVideo uses the video position with interCallback, and showVideoButR
 * uses the reward position with videoCallback. Both set Dayz.isPlayingAd before showing, and each
 * callback clears it on failure or close. The two callbacks differ only on a skip, which
 * videoCallback reports as a failure. Each show replaces the listener field, so events that arrive
 * after a new show go to the newest listener.
 */
package com.evrimex.dev.ad.sdk;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.listener.IGameVideoProxyListener;
import com.evrimex.dev.ad.proxy.IGameVideoAd;
import com.evrimex.dev.util.SdkConfig;
import com.evrimex.dev.util.StringUtil;

public class ProxyGameVideo implements IGameVideoAd {
    /**
     * Set by each show call and read by both callbacks. It may be null, and every callback checks
     * for that.
     */
    private IGameVideoProxyListener mVideoListener;

    @Override
    public void initVideo(Activity act) {

    }

    @Override
    public boolean isReady() {
        // Always true, since nothing is loaded here and loadVideo is empty.
        return true;
    }

    @Override
    public void loadVideo() {

    }

    @Override
    public void showVideo(IGameVideoProxyListener listener) {
        this.mVideoListener = listener;
        //读取本地广告位ID
        Dayz.isPlayingAd = true;
        String posVideo = SdkConfig.get().getPosVideo();
        //展示对应广告位
        if (StringUtil.notEmpty(posVideo)) {
            // A non-numeric position throws NumberFormatException out of this method while
            // isPlayingAd is still true.
            int adID = Integer.parseInt(posVideo);

            MetaAdApi.get().showVideoAd(adID, interCallback);
        } else {
            // An empty position goes through the same failure path as an SDK failure, with code
            // 233, so the listener and the flag are handled in one place.
            interCallback.onAdShowFailed(233, "Can't find posVideo.");
        }
    }

    @Override
    public void showVideoButR(IGameVideoProxyListener listener) {
        this.mVideoListener = listener;
        Dayz.isPlayingAd = true;
        String posReward = SdkConfig.get().getPosReward();
        if (StringUtil.notEmpty(posReward)) {
            // Same flow as showVideo, but at the reward position and with events sent to
            // videoCallback.
            int adID = Integer.parseInt(posReward);
            MetaAdApi.get().showVideoAd(adID, videoCallback);
        } else {
            videoCallback.onAdShowFailed(233, "Can't find posReward.");
        }
    }

    /**
     * Used by showVideo. Skips are ignored here, so a skipped video is reported only by onAdClose,
     * as a normal close.
     */
    private final IAdCallback.IVideoIAdCallback interCallback = new IAdCallback.IVideoIAdCallback() {
        @Override
        public void onAdShow() {
            if (mVideoListener != null) {
                mVideoListener.onVideoStart();
            }
        }

        @Override
        public void onAdShowFailed(int i, String s) {
            if (mVideoListener != null) {
                mVideoListener.onVideoFail(i, s);
            }
            // A failure clears the flag directly and does not call endVideo, so the video ad time
            // is not updated.
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdReward() {

        }

        @Override
        public void onAdClose() {
            if (mVideoListener != null) {
                mVideoListener.onVideoClose();
            }
            // Runs after the listener, so during onVideoClose the listener still sees isPlayingAd
            // as true.
            ProxyGameVideo.this.endVideo();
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

    private final IAdCallback.IVideoIAdCallback videoCallback = new IAdCallback.IVideoIAdCallback() {
        @Override
        public void onAdShow() {
            if (mVideoListener != null) {
                mVideoListener.onVideoStart();
            }
        }

        @Override
        public void onAdShowFailed(int i, String s) {
            if (mVideoListener != null) {
                mVideoListener.onVideoFail(i, s);
            }
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdReward() {

        }

        @Override
        public void onAdClose() {
            if (mVideoListener != null) {
                mVideoListener.onVideoClose();
            }
            ProxyGameVideo.this.endVideo();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClickSkip() {//用户点击跳过提前关闭了视频，按失败回调
            if (mVideoListener != null) {
                mVideoListener.onVideoFail(233, "Video ad was skipped.");
            }
            // If the SDK also sends onAdClose after a skip, endVideo runs twice and the listener
            // gets both onVideoFail and onVideoClose.
            ProxyGameVideo.this.endVideo();
        }

        @Override
        public void onAdClose(Boolean aBoolean) {

        }
    };

    /**
     * Shared end path for both callbacks: it records the ad time in Dayz and then clears the
     * playing flag.
     */
    private void endVideo() {
        Dayz.getInstance().updateVideoAdTime();

        Dayz.isPlayingAd = false;
    }
}
