/*
 * Sets up the analytics and ad SDKs from keys held in the SdkConfig singleton, so that config must
 * be filled before either call. applicationInit configures Umeng analytics and then reports
 * success to the listener. initSDK starts MetaAdApi with the configured SDK id and passes its
 * success or failure to the listener. A missing key is logged and that SDK is skipped.
 */
package com.evrimex.dev.ad.sdk;

import android.app.Activity;
import android.content.Context;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.evrimex.dev.ad.listener.nor.IInitSdk;
import com.evrimex.dev.ad.proxy.nor.IFormProxy;
import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.SdkConfig;
import com.evrimex.dev.util.StringUtil;

/**
 * @apiNote 初始化广告SDK在这里处理；譬如友盟
 */
public class ProxyAdSdk implements IFormProxy {

    @Override
    public void applicationInit(Context context, IInitSdk l) {
        this.initUmeng(context);
        // initUmeng returns nothing, so success is reported here even when the Umeng key was
        // missing.
        if (l != null) {
            l.onInitSuccess();
        } else {
            Logger.myError("can't app init.");
        }
    }

    /**
     * 初始化SDK
     */
    @Override
    public void initSDK(Activity act, final IInitSdk l) {

        String sdkId = SdkConfig.get().getSdkId();

        // With no id the listener gets neither onInitSuccess nor onInitFailed, so a caller waiting
        // on it never hears back.
        if (StringUtil.isEmpty(sdkId)) {
            Logger.myError("AD SDK id is null. stop .");
            return;
        }

        // Passes the Application rather than the Activity, so act must be non-null. The code and
        // message from a failure are forwarded unchanged.
        MetaAdApi.get().init(act.getApplication(), sdkId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Logger.myLog("MetaAd", "onInitSuccess");
                if (l != null) {
                    l.onInitSuccess();
                }
            }

            @Override
            public void onInitFailed(int i, String s) {
                Logger.myFormatLog("onInitFailed: code: %d,  msg: %s", i, s);
                if (l != null) {
                    l.onInitFailed(i, s);
                }
            }
        });
    }

    private void initUmeng(Context context) {
        String umengKey = SdkConfig.get().getUmengKey();
        if (StringUtil.isEmpty(umengKey)) {
            Logger.myError("Umeng key is null.");
            return;
        }

        UMConfigure.init(context, umengKey, SdkConfig.get().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // Logging is switched off only after init, and AUTO page mode lets the analytics SDK
        // record pages without manual calls.
        UMConfigure.setLogEnabled(false);


        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
