package com.gghelper.boot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ad.sdk.ProxyBanner;
import com.evrimex.dev.function.config.Globals;
import com.evrimex.dev.function.config.WebData;
import com.evrimex.dev.util.Logger;
import com.evrimex.stub.ConfigServer;

import org.cocos2dx.cpp.ShadowAppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/**
 * Each test runs the app as it starts (GgApplication posts Dayz.appInit), against its own config
 * server stand-in. The ad layer's singletons outlive a test in Robolectric's sandbox, so their
 * state is reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PACKAGE = "com.evrimex.base";

    protected Properties data;
    protected ConfigServer server;

    @Before
    public void startConfigServer() throws Exception {
        data = ConfigServer.loadData();
        server = new ConfigServer(data);
        // appInit is posted when the app is created, not run at once, so setting DOMAIN here still
        // comes before the first fetch.
        Globals.DOMAIN = server.domain();
        // With a null bean, WebData answers with its defaults until a fetch succeeds.
        setStatic(WebData.class, "bean", null);
        // The banner close count carries over between tests, and five closes stop the banner, so
        // it is reset to zero.
        setStatic(ProxyBanner.class, "nowCloseBanner", 0);
        // Only activityInit sets this again, so every test starts with the SDK not ready.
        Dayz.getInstance().bAdSdkInitOk = false;
        Dayz.isPlayingAd = false;
        ShadowAppActivity.paid.clear();
        ShadowLog.clear();
    }

    @After
    public void stopConfigServer() {
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reaches private static fields by reflection; a renamed field throws NoSuchFieldException.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Sets one key of this package's ad config, as the server will answer it. */
    protected void config(String key, Object value) {
        String json = data.getProperty("config." + PACKAGE);
        // Writes the value raw in place of the first match, up to the next comma or brace. For
        // example, config("V_time", 1) turns "V_time":60 into "V_time":1. A null writes JSON null.
        data.setProperty("config." + PACKAGE, json.replaceFirst("\"" + key + "\":[^,}]*", "\"" + key + "\":" + value));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while background work answers on it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s, before the assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // idle(0) runs the tasks already posted to the main looper, which is where background
            // answers arrive.
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static boolean logged(String text) {
        // Only entries with Logger.TAG are searched.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** appInit has run and WebData holds the config it fetched. */
    protected static void appInitFetchesConfig() throws InterruptedException {
        waitFor(() -> !WebData.getInstance().AdFlow().isEmpty());
    }

    protected static void agreedBefore() {
        // commit writes the value before returning, so GgActivity reads it as already agreed.
        app().getSharedPreferences("AgreeDialog", Context.MODE_PRIVATE).edit()
                .putBoolean("user_agreement_result", true).commit();
    }

    /** A returning user enters the game: the health advice passes and Dayz.activityInit runs. */
    protected static GgActivity enterGame() throws InterruptedException {
        appInitFetchesConfig();
        agreedBefore();
        GgActivity gg = Robolectric.buildActivity(GgActivity.class).setup().get();
        // 3100 ms lets the 3 s health advice pass and activityInit run.
        idle(3100);
        // Only activityInit sets bAdSdkInitOk, so this is what marks the game as entered.
        waitFor(() -> Dayz.getInstance().bAdSdkInitOk);
        return gg;
    }
}
