/*
 * Tests AppActivity and the static entry points that the native game calls. On create it adds two
 * hidden, disabled banners and loads interstitial, rewarded and Unity ads. Reward calls pay the
 * game through ShadowAppActivity, whose paid list records each payment in order. Banner calls
 * toggle visibility and enabled state, and status queries follow the loads and the network. The ad
 * classes answer on the main looper, so steps idle before asserting. Static fields such as
 * mRewardedVideoAd and IsVideoLoaded carry over between calls, so tests set them directly.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.gghelper.boot.AppTestBase;
import com.google.android.gms.ads.AdView;
import com.meta.android.mpg.cm.MetaAdApi;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Jobs 4 and 16 to 19: the game activity and the entry points that the native game calls. */
public class AppActivityTest extends AppTestBase {
    /**
     * Tag for launchMarket's log entries; the last entry's message is compared when no market app
     * resolves.
     */
    private static final String TAG = "LOG================";

    private static AppActivity startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The bottom banner, then the top one, as SetupAdmob adds them. */
    private static AdView banner(AppActivity game, int index) {
        // Casts the content root's child directly, so any other view added there first would break
        // the cast.
        return (AdView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void gameScreenCreatesHiddenBannersAndLoadsAds() {
        AppActivity game = startGame();
        // Both banners start invisible and disabled until a show call turns one on.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.INVISIBLE, banner(game, i).getVisibility());
            assertFalse(banner(game, i).isEnabled());
        }
        assertNotNull(game.interstitial);
        assertNotNull(AppActivity.mRewardedVideoAd);
        assertTrue(UnityAds.isInitialized());
        assertTrue(AppActivity.IsLoadedBanner());
    }

    @Test
    public void rewardCallsPayTheGameThroughAdHelper() throws Exception {
        enterGame();
        startGame();
        // Each call is followed by an idle, so one video's show, reward and close sequence pays
        // before the next video starts. The expected list fixes both the order and the amounts;
        // for example, ShowFullCoins pays 500 through FullCoinsReward.
        Runnable[] calls = {AppActivity::ShowRewardVideo, AppActivity::ShowFullCoins, AppActivity::ShowGemsVideo,
                AppActivity::ShowFullGems, AppActivity::ShowVideoSpeed, AppActivity::ShowVideoEnergy,
                AppActivity::ShowReplayVideo, AppActivity::ShowRecoverVideo, AppActivity::ShowDoubleVideo};
        for (Runnable call : calls) {
            call.run();
            idle(0);
        }
        assertEquals(List.of("RewardVideo 150", "FullCoinsReward 500", "GemsReward 2", "FullGemsReward 8", "SpeedReward 1800",
                "EnergyReward 1", "ReplayReward 1", "RecoverReward 1", "DoubleReward 1"), ShadowAppActivity.paid);
    }

    @Test
    public void skippedOrFailedRewardVideoPaysNothing() throws Exception {
        enterGame();
        // SKIP shows the video but skips instead of rewarding, and FAIL never shows it, so neither
        // reaches a reward method. Each mode covers one video only, since showVideoAd resets it to
        // PLAY.
        MetaAdApi.get().setNextVideo(MetaAdApi.SKIP);
        AppActivity.ShowGemsVideo();
        idle(0);
        MetaAdApi.get().setNextVideo(MetaAdApi.FAIL);
        AppActivity.ShowGemsVideo();
        idle(0);
        assertTrue(ShadowAppActivity.paid.isEmpty());
    }

    @Test
    public void collectRewardVideoPaysTheFirstFlaggedRewardOnceAndClearsTheFlags() throws Exception {
        enterGame();
        startGame();
        // a reward task with only a Unity video flags its reward and goes through ShowUnity
        AppActivity.mRewardedVideoAd = null;
        AppActivity.IsVideoLoaded = true;
        AppActivity.isCoinReward = true;
        new GemRewardTask().run();
        // The payment arrives only once the looper runs, so IsComplete stays false until then.
        assertFalse(AppActivity.IsComplete());
        idle(0);
        assertEquals(List.of("GemsReward 2"), ShadowAppActivity.paid);
        assertTrue(AppActivity.IsComplete());
        assertFalse(AppActivity.isCoinReward || AppActivity.isGemReward);

        // With the flags already cleared, a second collect pays nothing, so the list stays at one
        // entry.
        AppActivity.CollectRewardVideo();
        assertEquals(1, ShadowAppActivity.paid.size());
    }

    @Test
    public void admobBannersShowHideAndLoad() throws Exception {
        AppActivity game = startGame();
        AdView bottom = banner(game, 0);
        AdView top = banner(game, 1);
        assertFalse(AppActivity.IsShowBanner());

        AppActivity.showBotAd();
        assertTrue(bottom.isEnabled() && bottom.getVisibility() == View.VISIBLE);
        assertTrue(AppActivity.IsShowBanner());

        // Showing the top banner hides and disables the bottom one, so the two are never visible
        // together here.
        AppActivity.showTopAd();
        assertTrue(top.isEnabled() && top.getVisibility() == View.VISIBLE);
        assertFalse(bottom.isEnabled() || bottom.getVisibility() == View.VISIBLE);

        AppActivity.hideTopAd();
        assertFalse(top.isEnabled() || top.getVisibility() == View.VISIBLE);
        // IsShowBanner is already false before hideBotAd runs, because showing the top banner had
        // hidden the bottom one.
        assertFalse(AppActivity.IsShowBanner());
        AppActivity.hideBotAd();

        // Clearing IsBannerLoad lets the test watch loadBannerTop set it again, which happens only
        // after the posted load callback runs.
        setStatic(AppActivity.class, "IsBannerLoad", false);
        AppActivity.loadBannerTop();
        assertFalse(AppActivity.IsLoadedBanner());
        idle(0);
        assertTrue(AppActivity.IsLoadedBanner());
        AppActivity.showBotAd();
        // After showBotAd, loadBannerBot reports loaded at once without idling, unlike
        // loadBannerTop above.
        setStatic(AppActivity.class, "IsBannerLoad", false);
        AppActivity.loadBannerBot();
        assertTrue(AppActivity.IsLoadedBanner());
    }

    @Test
    public void adStatusFollowsTheLoads() {
        AppActivity game = startGame();
        assertTrue(AppActivity.IsLoadInter());
        assertTrue(AppActivity.IsVideoRequest());
        assertFalse(AppActivity.IsCloseInter());
        // The interstitial posts its shown and dismissed callbacks, so IsCloseInter turns true
        // only after the idle.
        game.interstitial.show(game);
        idle(0);
        assertTrue(AppActivity.IsCloseInter());

        // Once the video plays on idle, the coin task pays RewardVideo 150 and IsComplete turns
        // true.
        new CoinRewardTask().run();
        assertFalse(AppActivity.IsComplete());
        idle(0);
        assertTrue(AppActivity.IsComplete());
        assertEquals(List.of("RewardVideo 150"), ShadowAppActivity.paid);

        // LoadUnity's result is posted, so IsVideoLoaded stays false until the looper runs.
        AppActivity.IsVideoLoaded = false;
        AppActivity.LoadUnity();
        assertFalse(AppActivity.IsVideoLoaded);
        idle(0);
        assertTrue(AppActivity.IsVideoLoaded);
    }

    @Test
    public void withoutNetworkNothingIsReady() {
        startGame();
        assertTrue(AppActivity.isNetworkConnected());
        // Without an active network, the interstitial, video-request and banner queries all report
        // false, even though the ads loaded earlier.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppActivity.isNetworkConnected());
        assertFalse(AppActivity.IsLoadInter());
        assertFalse(AppActivity.IsVideoRequest());
        assertFalse(AppActivity.IsShowBanner());
    }

    @Test
    public void launchMarketOpensThisPackagesStorePageOrOnlyLogs() {
        AppActivity game = startGame();
        AppActivity.launchMarket();
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + PACKAGE, market.getDataString());

        // With activity checking on, the market intent fails to resolve, and launchMarket logs
        // instead of starting anything.
        shadowOf(game.getApplication()).checkActivities(true);
        AppActivity.launchMarket();
        assertEquals("unable to find market app", ShadowLog.getLogsForTag(TAG).get(ShadowLog.getLogsForTag(TAG).size() - 1).msg);
    }
}
