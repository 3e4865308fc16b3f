// Stand-in for the cocos2d-x engine's activity (a host, not rebuilt here): a plain Activity that
// hides the navigation buttons when asked before onCreate.
package com.sdkbox.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class SDKBoxActivity extends Activity {
    private boolean enableVirtualButton = true;

    public void setEnableVirtualButton(boolean enable) {
        enableVirtualButton = enable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!enableVirtualButton) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
