/*
 * Runs the launch path under Robolectric, launcher, then GgActivity, privacy dialog, health advice
 * and game Activity, and ends by printing the ad config WebData fetched. Each Activity is built
 * from the Intent the previous one started, so one more or one fewer startActivity call changes
 * which class gets built.
 */
package com.gghelper.boot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrimex.base.R;
import com.evrimex.dev.function.config.WebData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, run by the README's start command: the launcher activity on Robolectric, with
 * the config server stand-in serving. Prints what a new user sees at each step.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launcher class comes from the package's launch Intent; idle(200) then runs whatever
        // that Activity posted to the main looper within 200 ms.
        Activity splash = start(app().getPackageManager().getLaunchIntentForPackage(PACKAGE));
        idle(200);
        // getNextStartedActivity is null if nothing was started, and start then fails with a
        // NullPointerException.
        Activity gg = start(shadowOf(splash).getNextStartedActivity());

        // The latest dialog is the privacy dialog that GgActivity.onCreate opened.
        Dialog privacy = ShadowDialog.getLatestDialog();
        say("隐私弹框标题: " + ((TextView) privacy.findViewById(R.id.dialog_title)).getText());
        say("隐私弹框内容: " + ((TextView) privacy.findViewById(R.id.dialog_message)).getText());
        say("用户点击: " + ((TextView) privacy.findViewById(R.id.dialog_yes)).getText());
        // Clicking the agree button runs IChoose.agree, which puts the health advice in the
        // content root that the next line reads.
        privacy.findViewById(R.id.dialog_yes).performClick();
        ViewGroup advice = (ViewGroup) ((ViewGroup) gg.findViewById(android.R.id.content)).getChildAt(0);
        say("健康游戏忠告: " + advice.getChildAt(0).getClass().getSimpleName() + " 图片显示 3 秒");
        // 3100 ms covers the 3-second advice with a margin; pass then starts AppActivity.
        idle(3100);
        Activity game = start(shadowOf(gg).getNextStartedActivity());
        // The config fetch runs off the main thread, so wait until WebData has an ad flow before
        // reading it.
        appInitFetchesConfig();
        say("游戏界面: " + game.getClass().getName() + (game.isFinishing() ? " (已结束)" : " 在前台"));
        WebData config = WebData.getInstance();
        say(String.format("广告配置: V_time=%d ad_switch=%d ad_flow=%s V_force_first=%d V_force_time=%d",
                config.VTime(), config.AdSwitch(), config.AdFlow(), config.VFFirst(), config.VFTime()));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the Intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        say("启动: " + type.getSimpleName());
        // setup() drives the Activity through create, start, resume and visible, as a real launch
        // would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
