/*
 * Starts the ad layer's application-level init when the process starts, before any Activity; the
 * result is only logged, and GgActivity later runs activityInit.
 */
package com.gghelper.boot;

import android.app.Application;

import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.listener.nor.IInitSdk;
import com.evrimex.dev.util.Logger;

public class GgApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Dayz.getInstance().appInit(this, new IInitSdk() {
            @Override
            public void onInitSuccess() {
                Logger.myLog("应用初始化成功。");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                Logger.myFormatLog("应用初始化失败: %d %s", code, msg);
            }
        });
    }
}
