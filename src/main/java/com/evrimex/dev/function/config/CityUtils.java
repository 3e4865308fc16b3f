/*
 * Looks up the current city from a server and writes it to the log. whichCity starts a GET request
 * on the shared pool through WebAccessThread. When the task finishes, the callback drops a null
 * result or any status other than 200, and passes the body to parseData. parseData splits the body
 * on '|' and logs the fourth of exactly five fields. The city is only logged; it is neither stored
 * nor returned.
 */
package com.evrimex.dev.function.config;

import com.evrimex.dev.function.network.HttpConnectionHelper;
import com.evrimex.dev.function.network.WebAccessThread;
import com.evrimex.dev.util.Logger;
import com.evrimex.dev.util.StringUtil;

import java.net.HttpURLConnection;

public final class CityUtils {

    /**
     * 当前城市。
     */
    public static void whichCity() {
        try {
            // false selects GET, and executeSafe is called with no parameter maps, so the URL is
            // requested without a query string.
            WebAccessThread task = new WebAccessThread(whichUrl(),
                    false, new WebAccessThread.WebAccessResponse() {
                @Override
                public void onResponse(HttpConnectionHelper.ConnectResult result) {
                    if (result == null) {
                        Logger.myLog("接口获取当前城市失败。");
                        return;
                    }
                    int responseCode = result.getResponseCode();
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        Logger.myLog("网络错误：" + responseCode);
                        return;
                    }
                    parseData(result.getResult());
                }
            });
            task.executeSafe();
        } catch (Exception e) {
            Logger.myException(e);
        }
    }

    private static String whichUrl() {
        return String.format("http://%s/%s.php/", Globals.DOMAIN, "which_city");
    }

    private static void parseData(String result) {
        if (StringUtil.isEmpty(result)) {
            Logger.myLog("当前城市 获取失败。");
            return;
        }
        // five fields separated by '|', the fourth one is the city
        String[] info = result.split("\\|");
        // A body with four fields, or with a sixth, is rejected here. Java's split drops trailing
        // empty strings, so a|b|c|d| yields four fields and also fails this check.
        if (info.length != 5) {
            Logger.myLog("当前城市 数据格式错误：" + result);
            return;
        }
        String city = info[3];
        Logger.myLog("当前城市：" + city);
    }
}
