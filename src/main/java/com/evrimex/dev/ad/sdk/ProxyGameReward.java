package com.evrimex.dev.ad.sdk;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.listener.IGameRewardProxyListener;
import com.evrimex.dev.ad.proxy.IGameRewardAd;
import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.SdkConfig;
import com.evrimex.dev.util.StringUtil;

/**
 * 读取广告ID，调用广告SDK实现激励视频广告
 */
public class ProxyGameReward implements IGameRewardAd {

    private IGameRewardProxyListener mRewardListener;

    /**
     * 0x8 marks that the reward was earned; any other value means closed without reward.
     */
    private int trustPoint = 0x0;

    @Override
    public void initReward(Activity act) {
    }

    @Override
    public void loadReward() {

    }

    @Override
    public void showReward(IGameRewardProxyListener listener) {
        this.mRewardListener = listener;
        // Reset on every show so a reward from an earlier ad does not carry over.
        this.trustPoint = 0x0;
        Dayz.isPlayingAd = true;
        String posReward = SdkConfig.get().getPosReward();
        if (StringUtil.notEmpty(posReward)) {
            // A non-numeric position throws NumberFormatException; an empty one fails the show.
            int adID = Integer.parseInt(posReward);
            MetaAdApi.get().showVideoAd(adID, callback);
        } else {
            callback.onAdShowFailed(233, "Can't find posReward.");
        }
    }

    @Override
    public boolean isReady() {
        // Always reports ready; availability is only known when the show fails.
        return true;
    }

    private final IAdCallback.IVideoIAdCallback callback = new IAdCallback.IVideoIAdCallback() {
        @Override
        public void onAdShow() {
            if (mRewardListener != null) {
                mRewardListener.onRewardShow();
            }
        }

        @Override
        public void onAdShowFailed(int i, String s) {
            if (mRewardListener != null) {
                mRewardListener.onRewardFail(i, s);
            }
            Logger.myError("Reward show fail :" + s);
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdReward() {
            trustPoint = 0x8;
        }

        @Override
        public void onAdClose() {
            // Unlike the other callbacks, mRewardListener is not null-checked here, so showReward
            // must have been given a listener.
            if (trustPoint == 0x8) {
                mRewardListener.onReward_Close();
            } else {
                mRewardListener.onSkip_Close();
            }
            Dayz.isPlayingAd = false;
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClickSkip() {
            // A skip earns no reward, so the close reports onSkip_Close.
        }

        @Override
        public void onAdClose(Boolean aBoolean) {

        }
    };
}
