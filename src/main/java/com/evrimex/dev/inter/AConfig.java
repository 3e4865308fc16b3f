/*
 * Abstract SDK configuration that a game subclass fills in: it must supply the screen orientation,
 * the SDK id and the Umeng key. It may override the channel, which defaults to META, and the ad
 * position ids, which have fixed defaults.
 */
package com.evrimex.dev.inter;

public abstract class AConfig {
    /**
     * Channel names that getChannel may return; only META is used as the default here.
     */
    public static final String MOMOYU = "MOMOYU";
    public static final String OHAYOO = "OHAYOO";
    public static final String META = "META";

    // #ToNote:[重写]|important abstract|游戏是竖屏(或横屏)
    public abstract boolean getGameIsShu();

    // 渠道，默认META
    public String getChannel() {
        return META;
    }

    // #ToNote:[重写]+important abstract|sdk_id
    public abstract String getSdkId();
    // #ToNote:[重写]|umeng abstract|
    public abstract String getUmengKey();

    // #ToNote:[重写]|has better|激励视频posId
    public String getPosReward() {
        return "999000000";
    }

    // #ToNote:[重写]|has better|插全屏视频posId
    public String getPosVideo() {
        return "999000001";
    }

    // #ToNote:[重写]|has better|全屏Banner图posId
    @Deprecated
    public String getPosBanner() {
        return "999000002";
    }

    // #ToNote:[重写]|has better|插屏图posId
    public String getPosPicture() {
        return "999000003";
    }

    // #ToNote:[重写]|not need|闪屏posId
    @Deprecated
    public String getPosSplash() {
        return null;
    }

    // #ToNote:[重写]|not need|appId
    @Deprecated
    public String getAppId() {
        return null;
    }
}
