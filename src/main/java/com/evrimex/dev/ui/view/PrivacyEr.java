/*
 * Runs a privacy-consent dialog. initConfig sets the refusal hint count and the policy link, and
 * beginCheck builds a NiceDialog whose message holds a tappable span that opens the link, then
 * shows it. Agree dismisses the dialog and calls agree. Cancel shows a toast until nNeedHint hints
 * have been shown, then dismisses the dialog and calls refuse.
 */
package com.evrimex.dev.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.evrimex.dev.inter.IChoose;

/**
 *  隐私检测
 */
public final class PrivacyEr {
    // 点击次数
    private int nShownHint;
    // 需要点击
    private int nNeedHint;
    private final Activity zyActivity;
    private String mUrl;
    private NiceDialog mDialog;
    private IChoose mAction;

    public PrivacyEr(Activity tmpActivity) {
        zyActivity = tmpActivity;
    }

    /**
     * 初始化配置
     */
    public void initConfig() {
        // 拒绝前提示的次数
        this.nNeedHint = 1;
        // 隐私政策链接
        this.mUrl = "http://www.privacy-host.example/yinsizc.html";
    }

    public void beginCheck(IChoose action) {
        mAction = action;
        loadPrivacyDialog();
    }

    /**
     * 加载隐私弹框
     */
    private void loadPrivacyDialog() {
        createContent();
        showPrivacy();
    }

    /**
     * 创建内容
     */
    private void createContent() {
        String strMessage =
                "        欢迎游玩我司提供的休闲游戏，我司非常重视您的隐私保护，请认真阅读《隐私政策》全部条款。" +
                        "我司将严格按照各项条款，为您提供更好的服务。";
        SpannableString mSpannableString = new SpannableString(strMessage);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoUrl();
            }
        };
        // Characters 40 up to but not including 46 of strMessage become the clickable link, so
        // changing the text moves the clickable range.
        mSpannableString.setSpan(clickableSpan,40,46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mDialog = new NiceDialog(zyActivity);
        mDialog.setClickTxt("隐私政策",mSpannableString);
        mDialog.setBtnText("同意并进入","取消");
    }

    /**
     * 展示隐私弹框
     */
    private void showPrivacy() {

        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeAction();
            }
        };
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseAction();
            }
        };
        // Listeners are set before show because NiceDialog copies them into its buttons in
        // onCreate. Passing a cancel listener also makes the cancel button visible.
        mDialog.setListeners(okListener, cancelListener);
        mDialog.show();
    }

    /**
     * 同意隐私协议动作
     */
    private void agreeAction() {
        mDialog.dismiss();
        mAction.agree();
        agreePrivacy();
    }

    /**
     * 不同意动作，达到限制点击次数，则关闭弹框并回调拒绝
     */
    private void refuseAction() {
        // 还没到限制点击次数
        if (nShownHint < nNeedHint) {
            showHint();
            nShownHint += 1;
        } else {
            mDialog.dismiss();
            mAction.refuse();
        }
    }

    /**
     * 如果还没同意则提示
     */
    private void showHint() {
        Toast.makeText(zyActivity, "同意后才能游玩游戏哟~", Toast.LENGTH_SHORT).show();
    }

    private void agreePrivacy() {
    }

    /**
     * 跳转隐私协议
     */
    private void gotoUrl() {
        // An empty link disables opening the policy page.
        if ("".equals(mUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        // 设置在新的栈中运行
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        zyActivity.startActivity(intent);
    }
}
