/*
 * Holds a remote ad configuration and answers typed queries about it, with a fixed fallback for
 * each. init requests the configuration with the app's package name as parameter p. Only on status
 * 200 with a non-empty body does checkData parse the text and store the result in a static field.
 * Every getter reads that field and returns its own default while nothing has been loaded. Because
 * the field is static and the instance is a lazily created singleton, all callers share one
 * configuration. A later successful load replaces it; a failed one leaves the previous
 * configuration in place.
 */
package com.evrimex.dev.function.config;

import android.content.Context;

import com.evrimex.dev.function.network.HttpConnectionHelper;
import com.evrimex.dev.function.network.WebAccessThread;
import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.StringUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;

public final class WebData {

    /**
     * Null until the first response that parses. A later failed request or parse does not clear
     * it.
     */
    private static AdConfigJsonParse.ConfigBean bean;
    private static WebData instance;

    public static WebData getInstance() {
        if (instance == null) {
            instance = new WebData();
        }
        return instance;
    }

    private WebData() {
    }

    public void init(Context context) {
        String url = String.format("http://%s/%s.php/", Globals.DOMAIN, "patch_apk_new");
        final HashMap<String, Object> params = new HashMap<>();
        params.put("p", context.getPackageName());
        try {
            WebAccessThread thread = new WebAccessThread(url, false,
                    new WebAccessThread.WebAccessResponse() {
                        @Override
                        public void onResponse(HttpConnectionHelper.ConnectResult result) {
                            int responseCode = result.getResponseCode();
                            if (responseCode != HttpURLConnection.HTTP_OK) {
                                Logger.myLog("广告配置失败 : " + responseCode);
                                return;
                            }
                            String value = result.getResult();
                            if (StringUtil.isEmpty(value)) {
                                Logger.myLog("广告配置为空。");
                                return;
                            }
                            // Every other outcome is only logged and leaves the stored
                            // configuration as it was.
                            checkData(value);
                        }
                    });
            thread.executeSafe(params);
        } catch (Exception e) {
            Logger.myError("init " + e);
        }
    }

    private void checkData(String value) {
        // This local variable shadows the static field. The field is assigned only after the null
        // check, so a body that fails to parse keeps the older configuration.
        AdConfigJsonParse.ConfigBean bean = new AdConfigJsonParse().parseJson(value);
        if (bean == null) {
            Logger.myLog("JsonBean is null.");
            return;
        }
        WebData.bean = bean;
    }


    ///////////////////////////////////////////// 获取配置

    public int VTime() {
        // Before a configuration is loaded, each getter returns a fixed value: 60 for the two
        // plain times, and -1 for the force values. Flags give false, the switch 0, AdFlow and
        // Reserve "", DFFlow "PV", and the two zones 1.
        if (bean == null) {
            return 60;
        }
        return bean.V_time;
    }

    public int PTime() {
        if (bean == null) {
            return 60;
        }
        return bean.P_time;
    }

    public int PForce() {
        if (bean == null) {
            return -1;
        }
        return bean.P_force_time;
    }

    public boolean MoreAd() {
        if (bean == null) {
            return false;
        }
        // Turns the int into a flag: any positive value gives true, and zero or a negative value
        // gives false.
        return bean.more_ad > 0;
    }

    /**
     * 广告开关
     *
     * @return value
     */
    public int AdSwitch() {
        if (bean == null) {
            return 0;
        }
        return bean.ad_switch;
    }

    public String AdFlow() {
        if (bean == null) {
            return "";
        }
        return bean.ad_flow;
    }

    public int VFFirst() {
        if (bean == null) {
            return -1;
        }
        return bean.V_force_first;
    }

    public int VFTime() {
        if (bean == null) {
            return -1;
        }
        return bean.V_force_time;
    }

    public boolean VTurn2R() {
        if (bean == null) {
            return false;
        }
        // Uses the same rule as MoreAd: only a positive V_force_toR turns the flag on.
        return bean.V_force_toR > 0;
    }

    public int DFFirst() {
        if (bean == null) {
            return -1;
        }
        return bean.D_force_first;
    }

    public int DFTime() {
        if (bean == null) {
            return -1;
        }
        return bean.D_force_time;
    }

    public String DFFlow() {
        if (bean == null) {
            // Unlike AdFlow, this fallback is "PV" rather than an empty string.
            return "PV";
        }
        return bean.D_force_flow;
    }

    public double BZone() {
        if (bean == null) {
            return 1;
        }
        // Once loaded, the stored double is returned unchanged; the 1 applies only before loading.
        return bean.banner_zone;
    }

    public double PZone() {
        if (bean == null) {
            return 1;
        }
        return bean.inter_zone;
    }

    /**
     * 保留字段
     *
     * @return value
     */
    public String Reserve() {
        if (bean == null) {
            return "";
        }
        return bean.reserve;
    }

}
