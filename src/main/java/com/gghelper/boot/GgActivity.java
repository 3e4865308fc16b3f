/*
 * Launch gate. It shows the privacy dialog; on agree it shows the health advice, and once that
 * passes it starts the ad layer against this Activity, opens the game AppActivity and finishes
 * itself. Refusing only finishes.
 */
package com.gghelper.boot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrimex.dev.ad.Dayz;
import com.evrimex.dev.inter.IChoose;
import com.evrimex.dev.inter.ISyncResult;
import com.evrimex.dev.ui.AgreeDialog;
import com.evrimex.dev.ui.view.AgeHealthEr;

import org.cocos2dx.cpp.AppActivity;

/**
 * 隐私协议，健康游戏忠告，然后进入游戏
 */
public class GgActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AgreeDialog().show(this, new IChoose() {
            @Override
            public void agree() {
                AgeHealthEr healthEr = new AgeHealthEr(GgActivity.this);
                healthEr.showHealth(new ISyncResult() {
                    @Override
                    public void pass() {
                        // 第一次进去游戏界面
                        Dayz.getInstance().activityInit(GgActivity.this);
                        startActivity(new Intent(GgActivity.this, AppActivity.class));
                        // Finishing takes the gate off the back stack, so Back from the game does
                        // not return here.
                        finish();
                    }
                });
                // closeTips(3) is called after pass is registered; AppStart waits 3100 ms for the
                // advice to end before the game Activity starts.
                healthEr.closeTips(3);
            }

            @Override
            public void refuse() {
                // 用户拒绝，离开
                finish();
            }
        });
    }
}
