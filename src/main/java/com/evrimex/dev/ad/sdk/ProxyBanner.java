/*
 * Shows a banner through MetaAdApi at the configured position and keeps showing it again. Each
 * showBanner displays the ad and posts a delayed message on a main-looper Handler, whose callback
 * calls showBanner again. hideBanner removes the pending message and closes the banner, which
 * stops the cycle. Every close reported by the SDK raises a static counter shared by all
 * instances. Once it reaches MAX_BANNER, showBanner returns without showing or scheduling, which
 * also ends the cycle.
 */
package com.evrimex.dev.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.evrimex.dev.ad.listener.IBannerProxyListener;
import com.evrimex.dev.ad.proxy.IBannerAd;
import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.SdkConfig;
import com.evrimex.dev.util.StringUtil;

/**
 * 读取广告ID，调用广告SDK实现Banner
 */
public class ProxyBanner implements IBannerAd {
    /**
     * The counter is static and never reset, so after the fifth close no instance shows a banner
     * again for the rest of the process.
     */
    private static final int MAX_BANNER = 5;

    /**
     * The only message code posted. Both removeMessages calls rely on it to drop a pending
     * re-show.
     */
    private static final int MSG_CODE = 0x1;

    private IBannerProxyListener mBannerListener;

    //当前banner关闭次数
    private static int nowCloseBanner = 0;

    /**
     * Bound to the main looper, so a delayed re-show runs on the UI thread whichever thread first
     * called showBanner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CODE) {
                Logger.myLog("想要显示一次 banner...");
                ProxyBanner.this.showBanner();
            }
            // Returns true for every message, including ones with other codes.
            return true;
        }
    });

    @Override
    public void initBanner(Activity act) {

    }

    /**
     * vg and lp are ignored, because realShow passes only a position id to the SDK.
     */
    @Override
    public void setBannerContainer(ViewGroup vg, ViewGroup.LayoutParams lp) {

    }

    /**
     * 显示横幅广告
     */
    @Override
    public void showBanner() {
        if (nowCloseBanner >= MAX_BANNER) {
            Logger.myError("banner关闭次数达到上限，不再显示banner。");
            return;
        }

        this.realShow();
        // Each show schedules the next one; the banner is re-shown every 60 seconds until the
        // close limit is hit or hideBanner is called.
        this.wantRepeat();
    }

    /**
     * 隐藏横幅广告
     */
    @Override
    public void hideBanner() {
        // The queued message is removed first so it cannot reopen the banner right after it is
        // closed.
        this.handler.removeMessages(MSG_CODE);
        MetaAdApi.get().closeBannerAd();
    }

    /**
     * 设置Banner广告回调
     */
    @Override
    public void setBannerListener(IBannerProxyListener l) {
        this.mBannerListener = l;
    }

    private void realShow() {
        String posBanner = SdkConfig.get().getPosBanner();
        // An empty position skips this show quietly, though showBanner still schedules the next
        // try. A non-numeric position throws NumberFormatException.
        if (StringUtil.notEmpty(posBanner)) {
            int adId = Integer.parseInt(posBanner);
            MetaAdApi.get().showBannerAd(adId, this.callback);
        }
    }

    /**
     * Only show and close reach the listener. Show failures and clicks are just logged.
     */
    private final IAdCallback callback = new IAdCallback() {
        @Override
        public void onAdShow() {
            Logger.myLog("Banner onAdShow");
            if (mBannerListener != null) {
                mBannerListener.onBannerShow();
            }
        }

        @Override
        public void onAdShowFailed(int i, String s) {
            Logger.myFormatLog("Banner onAdShowFailed: code=%d,  msg=%s", i, s);
        }

        @Override
        public void onAdClick() {
            Logger.myLog("Banner onAdClick");
        }

        @Override
        public void onAdClose() {
            Logger.myLog("Banner onAdClose");
            if (mBannerListener != null) {
                mBannerListener.onBannerClose();
            }
            // The count rises after the listener runs, so a listener that calls showBanner from
            // onBannerClose still sees the old count.
            nowCloseBanner++;
        }
    };

    private void wantRepeat() {
        this.handler.removeMessages(MSG_CODE);

        // 60 * 1000 ms is 60 s. Clearing first keeps at most one re-show queued, even when
        // showBanner is called many times.
        this.handler.sendEmptyMessageDelayed(MSG_CODE, 60 * 1000);
    }
}
