/*
 * Drives the launch flow in Robolectric. The launcher intent resolves to the splash screen, which
 * swallows Back and Home and then starts GgActivity and finishes. GgActivity's privacy dialog
 * gives a hint on the first refusal and closes the app on the second. Agreement is remembered
 * across launches, and the policy link opens a view intent. After agreement, a health-advice image
 * fills the screen until AppActivity starts about three seconds later.
 */
package com.gghelper.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrimex.base.R;
import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.ui.act.SplashActivity;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 3: the launcher, the privacy dialog and the health advice. */
public class LaunchTest extends AppTestBase {

    /**
     * Runs create, start and resume through setup, so any dialog shown during startup is already
     * open when this returns.
     */
    private static GgActivity newUserLaunch() {
        return Robolectric.buildActivity(GgActivity.class).setup().get();
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed privacy dialog reads as
     * null rather than as the old instance.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void launcherSplashJumpsToGgActivityAndSwallowsBackAndHome() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A true return means the splash consumes the key instead of letting Back or Home leave
        // it.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));

        // The start of GgActivity is only looked for after idling, once the splash's delayed step
        // has had time to run.
        idle(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GgActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRefusalHintsAndSecondLeaves() {
        GgActivity gg = newUserLaunch();
        Dialog dialog = privacyDialog();
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        // The first refusal only toasts the hint, keeping both the dialog and the activity alive.
        dialog.findViewById(R.id.dialog_no).performClick();
        assertEquals("同意后才能游玩游戏哟~", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(gg.isFinishing());

        // A second refusal closes the dialog and finishes the activity without starting anything.
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(gg.isFinishing());
        assertNull(shadowOf(gg).getNextStartedActivity());
    }

    @Test
    public void agreementIsRememberedAndNextLaunchSkipsTheDialog() {
        newUserLaunch();
        privacyDialog().findViewById(R.id.dialog_yes).performClick();
        assertNull(privacyDialog());

        // Clears the first launch's dialog so the check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        newUserLaunch();
        assertNull(privacyDialog());
    }

    @Test
    public void policyLinkOpensThePolicyAddress() {
        GgActivity gg = newUserLaunch();
        TextView message = privacyDialog().findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // Takes the first clickable span; the next line checks that it covers exactly the
        // bracketed policy title.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());

        link.onClick(message);
        Intent opened = shadowOf(gg).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.privacy-host.example/yinsizc.html", opened.getDataString());
    }

    @Test
    public void healthAdviceShowsThenTheGameStartsAfterThreeSeconds() throws Exception {
        appInitFetchesConfig();
        GgActivity gg = newUserLaunch();
        privacyDialog().findViewById(R.id.dialog_yes).performClick();

        ViewGroup advice = (ViewGroup) ((ViewGroup) gg.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) advice.getChildAt(0);
        // The advice image is the first child of the layout added to the content root, matched by
        // its drawable's resource id.
        assertEquals(R.drawable.zy_age_h, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Nothing has started after 3000 ms of idling, but 100 ms more empties the advice layout
        // and starts AppActivity, so the switch falls between 3000 and 3100 ms.
        idle(3000);
        assertNull(shadowOf(gg).getNextStartedActivity());
        idle(100);
        assertEquals(0, advice.getChildCount());
        assertEquals(AppActivity.class.getName(), shadowOf(gg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gg.isFinishing());
        // Ad SDK init completes asynchronously, so the test waits for Dayz's ready flag instead of
        // reading it once.
        waitFor(() -> Dayz.getInstance().bAdSdkInitOk);
    }
}
