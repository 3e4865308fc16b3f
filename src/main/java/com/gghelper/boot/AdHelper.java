/*
 * Each public entry point wraps one AppActivity reward call in a Runnable and passes it to
 * showRewardVideo. That method starts a rewarded video through Dayz and returns at once. The
 * Runnable runs only from onReward_Close, so the game gets its reward only when the video is
 * watched to the end. Failures and skips are only logged.
 */
package com.gghelper.boot;

import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.listener.IGameRewardProxyListener;
import com.evrimex.dev.util.Logger;

import org.cocos2dx.cpp.AppActivity;

/**
 * 游戏的激励视频：看完视频后给游戏发奖励，跳过或失败不发
 */
public final class AdHelper {

    private AdHelper() {
    }

    public static void showReward() {
        // The literal argument in each entry point goes unchanged to its AppActivity method when
        // the video completes; here RewardVideo receives 150.
        showRewardVideo(() -> AppActivity.RewardVideo(150));
    }

    public static void ShowGemsVideo() {
        showRewardVideo(() -> AppActivity.GemsReward(2));
    }

    public static void ShowVideoEnergy() {
        showRewardVideo(() -> AppActivity.EnergyReward(1));
    }

    public static void ShowVideoSpeed() {
        showRewardVideo(() -> AppActivity.SpeedReward(1800));
    }

    public static void ShowReplayVideo() {
        showRewardVideo(() -> AppActivity.ReplayReward(1));
    }

    public static void ShowRecoverVideo() {
        showRewardVideo(() -> AppActivity.RecoverReward(1));
    }

    public static void ShowDoubleVideo() {
        showRewardVideo(() -> AppActivity.DoubleReward(1));
    }

    public static void ShowFullCoins() {
        showRewardVideo(() -> AppActivity.FullCoinsReward(500));
    }

    public static void ShowFullGems() {
        showRewardVideo(() -> AppActivity.FullGemsReward(8));
    }

    /**
     * 奖励任务已标记奖励，看完视频由 CollectRewardVideo 发放
     */
    public static void ShowUnity() {
        showRewardVideo(() -> AppActivity.CollectRewardVideo());
    }

    /**
     * Only the listener holds payReward, so if Dayz reports failure instead, for example SDK not
     * ready or another ad already showing, the reward is never paid and nothing retries.
     */
    private static void showRewardVideo(final Runnable payReward) {
        Dayz.getInstance().showAdReward(new IGameRewardProxyListener() {
            @Override
            public void onRewardShow() {
            }

            @Override
            public void onRewardFail(int code, String msg) {
                // The code and message come from Dayz; DayzTest shows 233 for its own refusals and
                // 1001 from the SDK.
                Logger.myFormatLog("激励视频失败 %d %s", code, msg);
            }

            @Override
            public void onReward_Close() {
                // This is the only place the reward is paid, once per completed video.
                payReward.run();
            }

            @Override
            public void onSkip_Close() {
                // A skip closes the video without calling payReward.
                Logger.myLog("激励视频被跳过，不发奖励。");
            }
        });
    }
}
