/*
 * Exercises the ad layer through Dayz the way the game and the launch call it. Every test hands
 * the one Events recorder in as each listener, so its assertion is a single ordered list of
 * callbacks. Most tests first call enterGame so the SDK is initialised, set the next video outcome
 * with MetaAdApi.setNextVideo, and advance time with idle on the main looper or with Thread.sleep
 * where a cooldown has to pass.
 */
package com.gghelper.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.evrimex.dev.ad.AdController;
import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.ProxyAdCollection;
import com.evrimex.dev.ad.listener.IBannerProxyListener;
import com.evrimex.dev.ad.listener.IGameRewardProxyListener;
import com.evrimex.dev.ad.listener.IGameVideoProxyListener;
import com.evrimex.dev.ad.listener.ITrackPictureProxyListener;
import com.evrimex.dev.ad.listener.ITrackVideoProxyListener;
import com.evrimex.dev.function.config.WebData;
import com.meta.android.mpg.cm.MetaAdApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 6 to 13: the ad layer through Dayz, as the game and the start call it. */
public class DayzTest extends AppTestBase {
    /**
     * Failure texts for the reward and video positions; which one appears shows the route Dayz
     * chose, reward or video.
     */
    private static final String REWARD_POS = "No ad for position 999000000";
    private static final String VIDEO_POS = "No ad for position 999000001";

    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty list.
     */
    private final Events events = new Events();

    /** Records what the ad layer tells its listeners. */
    static class Events implements IGameRewardProxyListener, IGameVideoProxyListener, ITrackVideoProxyListener,
            ITrackPictureProxyListener, IBannerProxyListener {
        /**
         * Different listener types share labels ("show", "fail code msg", "close"), so the
         * expected lists read the same across reward, video and track tests.
         */
        final List<String> list = new ArrayList<>();

        public void onRewardShow() { list.add("show"); }
        public void onRewardFail(int code, String msg) { list.add("fail " + code + " " + msg); }
        public void onReward_Close() { list.add("reward close"); }
        public void onSkip_Close() { list.add("skip close"); }
        public void onVideoStart() { list.add("show"); }
        public void onVideoFail(int code, String msg) { list.add("fail " + code + " " + msg); }
        public void onVideoClose() { list.add("close"); }
        public void onTrackVideoShow() { list.add("show"); }
        public void onTrackVideoShowFail(int code, String msg) { list.add("fail " + code + " " + msg); }
        public void onTrackVideoClose() { list.add("close"); }
        public void onTrackPictureShowFail(int code, String msg) { list.add("fail " + code + " " + msg); }
        public void onBannerShow() { list.add("banner show"); }
        public void onBannerClose() { list.add("banner close"); }
    }

    @Test
    public void appInitAndActivityInitStartTheAdSdk() throws Exception {
        // After appInit alone, the proxies and Umeng are set up, but bAdSdkInitOk stays false
        // until activityInit runs.
        appInitFetchesConfig();
        assertSame(ProxyAdCollection.getInstance(), Dayz.getInstance().getProxys());
        assertEquals("YOUR_UMENG_KEY", UMConfigure.getAppKey());
        assertEquals("META", UMConfigure.getChannel());
        assertFalse(Dayz.getInstance().bAdSdkInitOk);

        // Once in the game, a banner listener attached within 3 seconds sees exactly one show.
        enterGame();
        AdController.getInstance().setBannerListener(events);
        idle(3000);
        assertEquals(Collections.singletonList("banner show"), events.list);
    }

    @Test
    public void rewardVideoClosesWithRewardOrSkip() throws Exception {
        enterGame();
        // With the default outcome the video plays to the end: show, then reward close.
        Dayz.getInstance().showAdReward(events);
        idle(0);
        // SKIP makes the next video close without a reward.
        MetaAdApi.get().setNextVideo(MetaAdApi.SKIP);
        Dayz.getInstance().showAdReward(events);
        idle(0);
        assertEquals(List.of("show", "reward close", "show", "skip close"), events.list);
        // isPlayingAd is cleared again after each close.
        assertFalse(Dayz.isPlayingAd);
    }

    @Test
    public void rewardVideoFailures() throws Exception {
        // Called before enterGame, the SDK flag is still false, so Dayz fails at once with 233.
        Dayz.getInstance().showAdReward(events);
        enterGame();
        // FAIL passes the SDK's code 1001 and the reward position text through.
        MetaAdApi.get().setNextVideo(MetaAdApi.FAIL);
        Dayz.getInstance().showAdReward(events);
        idle(0);
        // With isPlayingAd forced true, Dayz refuses a second ad.
        Dayz.isPlayingAd = true;
        Dayz.getInstance().showAdReward(events);
        idle(0);
        // before the ad flow has made the proxies, nothing is ready
        setStatic(AdController.class, "instance", null);
        Dayz.isPlayingAd = false;
        Dayz.getInstance().showAdReward(events);
        assertEquals(List.of("fail 233 Ad SDK not init ok.", "fail 1001 " + REWARD_POS,
                "fail 233 Another ad is showing, stop.", "fail 233 Reward is not ready, ad load now."), events.list);
    }

    @Test
    public void gameVideoWaitsForTheCooldownFromVTime() throws Exception {
        // V_time 1 gives a one-second cooldown; the call just after entering the game still fails,
        // and after 1.1 s of real time the next one plays.
        config("V_time", 1);
        enterGame();
        Dayz.getInstance().showAdVideo(events);
        Thread.sleep(1100);
        MetaAdApi.get().setNextVideo(MetaAdApi.SKIP);
        Dayz.getInstance().showAdVideo(events);
        idle(0);
        // The video that just closed restarts the cooldown, so the third call fails again.
        Dayz.getInstance().showAdVideo(events);
        assertEquals(List.of("fail 233 游戏视频 冷却中。", "show", "close", "fail 233 游戏视频 冷却中。"), events.list);
    }

    @Test
    public void gameVideoOnTheRewardRouteFailsWhenSkipped() throws Exception {
        config("V_time", 1);
        // With ad_switch 1 the game video takes the reward route, where a skip is reported as a
        // failure between show and close.
        config("ad_switch", 1);
        enterGame();
        Thread.sleep(1100);
        MetaAdApi.get().setNextVideo(MetaAdApi.SKIP);
        Dayz.getInstance().showAdVideo(events);
        idle(0);
        assertEquals(List.of("show", "fail 233 Video ad was skipped.", "close"), events.list);
    }

    @Test
    public void trackVideoWaitsForTheCooldownAndFollowsAdSwitch() throws Exception {
        config("V_time", 1);
        enterGame();
        // Track video shares the V_time cooldown with game video.
        Dayz.getInstance().showTrackAdVideo(events);
        Thread.sleep(1100);
        MetaAdApi.get().setNextVideo(MetaAdApi.FAIL);
        // With ad_switch 0 the failure names the video position.
        Dayz.getInstance().showTrackAdVideo(events);
        idle(0);
        // Fetch the config again with ad_switch 1, and wait until WebData holds it.
        config("ad_switch", 1);
        WebData.getInstance().init(app());
        waitFor(() -> WebData.getInstance().AdSwitch() == 1);
        MetaAdApi.get().setNextVideo(MetaAdApi.FAIL);
        // Now the failure names the reward position. Failures do not restart the cooldown, so this
        // call and the next both reach the SDK.
        Dayz.getInstance().showTrackAdVideo(events);
        idle(0);
        Dayz.getInstance().showTrackAdVideo(events);
        idle(0);
        // Only the played video restarted the cooldown, so this call fails.
        Dayz.getInstance().showTrackAdVideo(events);
        assertEquals(List.of("fail 233 游戏视频 冷却中。", "fail 1001 " + VIDEO_POS, "fail 1001 " + REWARD_POS,
                "show", "close", "fail 233 游戏视频 冷却中。"), events.list);
    }

    @Test
    public void forcedVideoFirstAfterVForceFirstThenEveryFortyFiveSecondsWhileInFront() throws Exception {
        // V_force_time 30 with the served V_force_first 30; no forced attempt shows by 32 s after
        // entering the game, one does by 33 s.
        config("V_force_time", 30);
        enterGame();
        MetaAdApi.get().setNextVideo(MetaAdApi.FAIL);
        idle(3000 + 29_000);
        assertFalse(logged("onTrackVideoShowFail"));
        idle(1000);
        assertTrue(logged("onTrackVideoShowFail 1001 " + VIDEO_POS));

        // V_force_toR 1 moves the forced video to the reward position, as the next failure text
        // shows.
        config("V_force_toR", 1);
        WebData.getInstance().init(app());
        waitFor(() -> WebData.getInstance().VTurn2R());
        ShadowLog.clear();
        MetaAdApi.get().setNextVideo(MetaAdApi.FAIL);
        // After the first attempt at 33 s, none shows within 44 s and the next one appears by 45
        // s.
        idle(44_000);
        assertFalse(logged("onTrackVideoShowFail"));
        idle(1000);
        assertTrue(logged("onTrackVideoShowFail 1001 " + REWARD_POS));

        // Report this package's process at background importance, so the process-importance check
        // seen in AppUtils returns false and the next tick logs that it skips.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = PACKAGE;
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        idle(45_000);
        assertTrue(logged("应用不在前台，不展示强弹视频。"));
    }

    @Test
    public void forcedVideoIsOffWhenVForceFirstIsUnderTwenty() throws Exception {
        // V_force_first 19 turns the forced flow off; 3 s after entering, the log says so.
        config("V_force_first", 19);
        enterGame();
        idle(3000);
        assertTrue(logged("首次强弹视频时间段太短，强弹视频流程关闭。"));
    }

    @Test
    public void trackPictureHasNoProxyInThisBuild() throws Exception {
        // Before enterGame the SDK is not ready; afterwards no track picture proxy exists, so the
        // second failure is a different 233.
        Dayz.getInstance().showTrackAdPicture(events);
        enterGame();
        Dayz.getInstance().showTrackAdPicture(events);
        idle(0);
        assertEquals(List.of("fail 233 Ad SDK not init ok.", "fail 233 mTrackPictureAd not find."), events.list);
    }

    @Test
    public void bannerIsReshownEveryMinuteUntilHiddenOrFiveCloses() throws Exception {
        enterGame();
        AdController.getInstance().setBannerListener(events);
        // Timeline: shown on entry within 3 s, shown again after 60 s, then hidden; while hidden,
        // the next 60 s adds nothing.
        idle(3000);
        idle(60_000);
        Dayz.getInstance().hideBanner();
        idle(60_000);
        List<String> expected = new ArrayList<>(List.of("banner show", "banner show", "banner close"));
        // Closes 2 to 5: each show and hide pair adds one show and one close, giving 3 + 8 = 11
        // expected entries.
        for (int close = 2; close <= 5; close++) {
            Dayz.getInstance().showBanner();
            Dayz.getInstance().hideBanner();
            idle(0);
            expected.add("banner show");
            expected.add("banner close");
        }
        // After the fifth close showBanner adds nothing, even across a further minute, and the
        // limit is logged.
        Dayz.getInstance().showBanner();
        idle(60_000);
        assertEquals(expected, events.list);
        assertTrue(logged("banner关闭次数达到上限，不再显示banner。"));
    }

    @Test
    public void resumeAndPauseReachUmeng() throws Exception {
        Activity game = enterGame();
        // onResume and onPause leave the Umeng session count unchanged until the main looper runs;
        // then it rises by one.
        int sessions = MobclickAgent.getSessionCount();
        Dayz.getInstance().onResume(game);
        Dayz.getInstance().onPause(game);
        assertEquals(sessions, MobclickAgent.getSessionCount());
        idle(0);
        assertEquals(sessions + 1, MobclickAgent.getSessionCount());
    }
}
