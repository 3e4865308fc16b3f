/*
 * Splash screen that shows a splash ad from the proxy collection and then launches the game
 * activity by class name. canJump gates the jump: a wantGotoGame call schedules gotoGame only if
 * canJump is already true, and otherwise just sets it; onResume sets it and onPause clears it.
 * gotoGame posts a delayed task on the main looper that clears the ad container, starts the game
 * activity and finishes this one.
 */
package com.evrimex.dev.ui.act;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.proxy.ISplashAd;
import com.evrimex.dev.ad.proxy.nor.IProxyAdCollection;
import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.StringUtil;

/**
 * 闪屏
 */
public class SplashActivity extends Activity {

    /**
     * 是否已准备好，
     */
    private boolean canJump = false;
    private ISplashAd splashProxyAd;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, for example when it is launched again
        // into an existing task, it finishes at once instead of replaying the splash.
        if (isTaskRoot()) {
            splashFlow();
        } else {
            finish();
        }
    }

    private void splashFlow() {
        IProxyAdCollection proxys = Dayz.getInstance().getProxys();
        if (proxys == null) {
            // canJump is still false here, so this call only sets it. The following onResume then
            // calls wantGotoGame(0, ""), which jumps after 100 ms.
            wantGotoGame(1, "Can't find proxy.");
            return;
        }
        splashProxyAd = proxys.getSplashProxyAd();
        if (splashProxyAd == null) {
            wantGotoGame(1, "No splash ad.");
            return;
        }
        beginShow();
    }

    /**
     * The steps run in the order init, load, show on the same proxy; what the ad does afterwards
     * is up to the ISplashAd implementation.
     */
    private void beginShow() {
        // 初始化
        splashProxyAd.initSplash(this);
        // 广告加载
        splashProxyAd.loadSplash();

        // 广告展示
        splashProxyAd.showSplash();
    }

    /**
     * 进入游戏
     *
     * @param delay 秒
     * @param hint  提示
     */
    private void wantGotoGame(int delay, String hint) {
        // Seconds become milliseconds plus a 100 ms margin: delay 1 gives 1100 ms and delay 0
        // gives 100 ms.
        long delayMillis = delay * 1000L + 100L;
        if (StringUtil.notEmpty(hint)) {
            Logger.myLog(hint);
        }
        if (canJump) {
            gotoGame(delayMillis);
        } else {
            // 第一次调用只标记为可跳转
            canJump = true;
        }
    }

    private void gotoGame(Long delay) {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                cleanSplash();
                enterGame();
            }

            private void cleanSplash() {
                // 清除闪屏广告
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer = null;
                }
            }

            private void enterGame() {
                ComponentName componentName = new ComponentName(getPackageName(),
                        "com.gghelper.boot.GgActivity");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(componentName);
                startActivity(intent);
                finish();
            }
        }, delay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump being true here means an earlier wantGotoGame call was deferred, so resuming
        // completes the jump.
        if (canJump) {
            wantGotoGame(0, "");
        }
        canJump = true;
        if (splashProxyAd != null) {
            splashProxyAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that no jump starts while the activity is in the background; the next
        // onResume sets it again.
        canJump = false;
        if (splashProxyAd != null) {
            splashProxyAd.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashProxyAd != null) {
            splashProxyAd.onDestroy();
        }
    }

    /**
     * 不走系统回退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home presses so they cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (splashProxyAd != null) {
            splashProxyAd.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
