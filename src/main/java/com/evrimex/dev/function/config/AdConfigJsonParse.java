/*
 * ConfigBean is the type argument given to BaseJsonParse, so that parser's result is one
 * ConfigBean holding a package's ad config.
 */
package com.evrimex.dev.function.config;

import com.evrimex.dev.function.network.BaseJsonParse;

/**
 * 广告配置，字段名即json的key
 */
public final class AdConfigJsonParse extends BaseJsonParse<AdConfigJsonParse.ConfigBean> {

    public static class ConfigBean {
        public int V_time;
        public int P_time;
        public int P_force_time;
        public int more_ad;
        public int ad_switch;
        public String ad_flow;
        public int V_force_first;
        public int V_force_time;
        public int V_force_toR;
        public int D_force_first;
        public int D_force_time;
        public String D_force_flow;
        /**
         * The two zone fields are double, so fractional values such as 0.5 survive; ConfigTest
         * reads banner_zone 0.5 back exactly.
         */
        public double banner_zone;
        public double inter_zone;
        public String reserve;
    }
}
