/*
 * Checks the config path: the server's JSON for this package fills WebData, while a missing,
 * malformed or empty answer is logged and leaves the defaults. It also checks the city lookup and
 * HttpConnectionHelper's encoding of params and headers. Most tests edit the served data first and
 * then wait for the fetch GgApplication starts, because results appear only in WebData or the log.
 */
package com.gghelper.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrimex.dev.function.config.CityUtils;
import com.evrimex.dev.function.config.WebData;
import com.evrimex.dev.function.network.HttpConnectionHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Jobs 5, 14 and 15: the remote ad config, the city lookup and the HTTP helper. */
public class ConfigTest extends AppTestBase {

    @Test
    public void webDataFetchesThisPackagesConfig() throws Exception {
        // config() rewrites one key in the served JSON; the other expected values, such as "RV"
        // and VFFirst 30, come from the loaded server data.
        config("ad_switch", 1);
        config("V_force_toR", 1);
        config("banner_zone", 0.5);
        // String concatenation writes the JSON literal null, so reserve is sent as null rather
        // than left out.
        config("reserve", null);
        appInitFetchesConfig();
        WebData web = WebData.getInstance();
        assertEquals("RV", web.AdFlow());
        assertEquals(60, web.VTime());
        assertEquals(1, web.AdSwitch());
        assertEquals(30, web.VFFirst());
        assertEquals(60, web.VFTime());
        // V_force_toR 1 is read back as VTurn2R true.
        assertTrue(web.VTurn2R());
        assertFalse(web.MoreAd());
        assertEquals(-1, web.PForce());
        assertEquals(0.5, web.BZone(), 0);
        assertEquals("PV", web.DFFlow());
    }

    @Test
    public void unknownPackageLeavesTheDefaults() throws Exception {
        // With no entry for the package the server answers 404; the logged code is the signal that
        // the fetch is over.
        data.remove("config." + PACKAGE);
        waitFor(() -> logged("广告配置失败 : 404"));
        WebData web = WebData.getInstance();
        // Defaults after the failure: VTime 60, AdSwitch 0, an empty AdFlow, VFFirst -1, DFFlow
        // "PV" and PZone 1.
        assertEquals(60, web.VTime());
        assertEquals(0, web.AdSwitch());
        assertEquals("", web.AdFlow());
        assertEquals(-1, web.VFFirst());
        assertFalse(web.VTurn2R());
        assertEquals("PV", web.DFFlow());
        assertEquals(1, web.PZone(), 0);
    }

    @Test
    public void malformedOrEmptyConfigIsNotKept() throws Exception {
        // Non-JSON text parses to no bean, which is logged.
        data.setProperty("config." + PACKAGE, "not json");
        waitFor(() -> logged("JsonBean is null."));
        // The automatic fetch has already run once, so the empty answer needs a second init call.
        data.setProperty("config." + PACKAGE, "");
        WebData.getInstance().init(app());
        waitFor(() -> logged("广告配置为空。"));
        // Neither bad answer replaced the empty default AdFlow.
        assertEquals("", WebData.getInstance().AdFlow());
    }

    @Test
    public void cityLookupLogsTheCallersCity() throws Exception {
        // whichCity reports only through the log, so waitFor polls the log for the city line.
        CityUtils.whichCity();
        waitFor(() -> logged("当前城市：杭州"));
    }

    @Test
    public void malformedCityAnswerIsLoggedAsSuch() throws Exception {
        // Without a city entry for the loopback address, the answer is treated as malformed and
        // logged with the IP.
        data.remove("city.127.0.0.1");
        CityUtils.whichCity();
        waitFor(() -> logged("当前城市 数据格式错误：127.0.0.1"));
    }

    @Test
    public void httpHelperSendsParamsAndHeadersAndGivesTheCode() throws Exception {
        // Port 0 lets the OS pick a free loopback port, read back later through getAddress.
        HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The echo reply is "method query body X-Game", so each assertion shows which part
            // carried the params and the header.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + body + " " + exchange.getRequestHeaders().getFirst("X-Game")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        echo.start();
        try {
            String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo";
            Map<String, Object> params = new HashMap<>();
            // A space and non-ASCII characters test form encoding: UTF-8 percent bytes, and '+'
            // for the space.
            params.put("name", "李 雷");
            Map<String, String> headers = Collections.singletonMap("X-Game", "cocos");

            HttpConnectionHelper.ConnectResult get = HttpConnectionHelper.get(url, params, headers);
            assertEquals(200, get.getResponseCode());
            // GET puts params in the query and sends no body, hence the two spaces before "cocos".
            assertEquals("GET name=%E6%9D%8E+%E9%9B%B7  cocos", get.getResult());

            HttpConnectionHelper.ConnectResult post = HttpConnectionHelper.post(url, params, headers);
            // POST sends params as the body; getRawQuery is null and prints as "null".
            assertEquals("POST null name=%E6%9D%8E+%E9%9B%B7 cocos", post.getResult());

            // An unmapped path gets 404, and the helper gives an empty result instead of throwing.
            HttpConnectionHelper.ConnectResult missing = HttpConnectionHelper.get(url.replace("echo", "missing"));
            assertEquals(404, missing.getResponseCode());
            assertEquals("", missing.getResult());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            echo.stop(0);
        }
    }
}
