/*
 * Shows the privacy consent flow once per install. A stored flag in private SharedPreferences
 * short-circuits straight to agree. Otherwise PrivacyEr's dialog runs, and an agree answer is
 * saved before it is forwarded to the caller's listener.
 */
package com.evrimex.dev.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evrimex.dev.inter.IChoose;
import com.evrimex.dev.ui.view.PrivacyEr;

/**
 * 协议弹框
 */
public final class AgreeDialog {

    /**
     * SharedPreferences
     */
    private static final String SP_NAME = "AgreeDialog";
    private SharedPreferences sharedPreferences;
    private static final String FIELD_NAME = "user_agreement_result";

    public void show(Activity zyActivity, IChoose agreementListener) {
        // checkAgreement also assigns the sharedPreferences field that userAgree later writes
        // through, so it must run first.
        if (checkAgreement(zyActivity)) {
            agreementListener.agree();
            return;
        }
        PrivacyEr mPrivacyEr = new PrivacyEr(zyActivity);
        mPrivacyEr.initConfig();
        mPrivacyEr.beginCheck(new IChoose() {
            @Override
            public void agree() {
                userAgree();
                agreementListener.agree();
            }

            @Override
            public void refuse() {
                // 拒绝服务
                agreementListener.refuse();
                // Nothing is stored on refusal, so the next show call asks again.
                userDisagree();
            }
        });
    }

    private boolean checkAgreement(Activity zyActivity) {
        sharedPreferences = zyActivity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(FIELD_NAME, false);
    }

    private void userAgree() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIELD_NAME, true);
        // apply updates the in-memory value at once and writes to disk asynchronously.
        editor.apply();
    }

    private void userDisagree() {

    }
}
