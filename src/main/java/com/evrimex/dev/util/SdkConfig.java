/*
 * Eager singleton supplying this game's fixed AConfig values, each returned as a literal:
 * landscape, an SDK id and a Umeng key.
 */
package com.evrimex.dev.util;

import com.evrimex.dev.inter.AConfig;

/**
 * 本游戏的配置
 */
public final class SdkConfig extends AConfig {
    private static final SdkConfig instance = new SdkConfig();

    public static AConfig get() {
        return instance;
    }

    private SdkConfig() {
    }

    // 横屏游戏
    @Override
    public boolean getGameIsShu() {
        return false;
    }

    @Override
    public String getSdkId() {
        return "YOUR_META_SDK_ID";
    }

    @Override
    public String getUmengKey() {
        // DayzTest asserts that Umeng ends up with exactly this key, so the two must change
        // together.
        return "YOUR_UMENG_KEY";
    }
}
