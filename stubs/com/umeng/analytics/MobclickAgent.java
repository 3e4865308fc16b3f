// Stand-in for Umeng's analytics agent (its server can't be had here): counts the page sessions
// that onResume and onPause report, instead of sending them.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    private static Context resumed;
    private static int sessions;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            sessions++;
            resumed = null;
        }
    }

    /** Page sessions ended so far: a pause of the page that was resumed. */
    public static int getSessionCount() {
        return sessions;
    }
}
