/*
 * Health-advice screen. The constructor replaces the activity's content with a blank white
 * RelativeLayout. showHealth keeps the callback and adds an image matching the orientation.
 * closeTips later clears the layout on the main thread and calls the callback's pass.
 */
package com.evrimex.dev.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrimex.base.R;
import com.evrimex.dev.inter.ISyncResult;
import com.evrimex.dev.util.SdkConfig;

/**
 *  健康游戏忠告
 */
public final class AgeHealthEr {

    private final Activity zyActivity;
    private RelativeLayout zyLayout = null;
    /**
     * 继续玩游戏监听
     */
    private ISyncResult mAction;

    public AgeHealthEr(Activity tmpActivity) {
        this.zyActivity = tmpActivity;
        initLayout();
    }

    /**
     * 展示提示
     * @param action 点击播放回调
     */
    public void showHealth(ISyncResult action) {
        this.mAction = action;
        showTipPhoto();
    }

    public void closeTips(int seconds) {
        // The delay is seconds times 1000 plus 100 ms, so 3 seconds gives 3100 ms. showHealth must
        // have set mAction before the message is handled.
        mHandler.sendEmptyMessageDelayed(1,seconds * 1000L + 100L);
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        zyLayout = new RelativeLayout(zyActivity);
        zyActivity.setContentView(zyLayout);
        zyLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message's what value is not checked; any message sent to this handler clears the
            // screen and reports pass.
            zyLayout.removeAllViews();
            mAction.pass();
        }
    };

    /**
     * 显示提示图片
     */
    private void showTipPhoto() {
        ImageView tipView = new ImageView(zyActivity);
        // getGameIsShu returning true picks the zy_age_v drawable, and false picks zy_age_h.
        if (checkIsShu()) {
            tipView.setImageResource(R.drawable.zy_age_v);
        } else {
            tipView.setImageResource(R.drawable.zy_age_h);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        zyLayout.addView(tipView, params);
    }

    private boolean checkIsShu() {
        return SdkConfig.get().getGameIsShu();
    }
}
