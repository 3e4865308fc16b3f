/*
 * Confirm dialog with a title, a message and two buttons, configured through setters and rendered
 * from its layout. The setters only store values, and onCreate copies them into the views, so they
 * must be called before the dialog is first shown. Back presses and outside touches do not close
 * it, so a button listener has to dismiss it.
 */
package com.evrimex.dev.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrimex.base.R;

/**
 * 精致弹框
 */
public final class NiceDialog extends Dialog {

    /**
     * 两个按钮
     */
    private Button btnYes, btnNo;
    private TextView viewTitle;
    private TextView viewMessage;
    private SpannableString spaMessage;
    private String strTitle;
    private String strMessage;
    private String strYes,strNo;
    private View.OnClickListener mYesOnclick,mNoOnclick;


    public NiceDialog(Context context) {
        super(context, R.style.Nice_Dialog_Theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_nice_dialog);
        // 点击外部不消失
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置特殊键不起作用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置文字内容
     * @param title 标题
     * @param message 内容
     */
    public void setContent(String title, String message) {
        strTitle = title;
        strMessage = message;
    }

    /**
     * Sets a styled message instead of plain text; it is used only when no plain message was set
     * through setContent.
     */
    public void setClickTxt(String title, SpannableString spa) {
        strTitle = title;
        spaMessage = spa;
    }

    public void setBtnText(String yes, String no) {
        strYes = yes;
        strNo = no;
    }

    public void setListeners(View.OnClickListener tmpOk, View.OnClickListener tmpCancel){
        mYesOnclick = tmpOk;
        mNoOnclick = tmpCancel;
    }

    private void initView() {
        btnYes = findViewById(R.id.dialog_yes);
        btnNo = findViewById(R.id.dialog_no);

        viewTitle = findViewById(R.id.dialog_title);
        viewMessage = findViewById(R.id.dialog_message);
    }

    private void initData() {
        if (strTitle != null) {
            viewTitle.setText(strTitle);
        }
        if (strMessage != null) {
            // A plain message takes precedence over the spannable one when both are set.
            viewMessage.setText(strMessage);
        }else if (spaMessage != null) {
            viewMessage.setText(spaMessage);
            // LinkMovementMethod lets ClickableSpans in the message respond to taps.
            viewMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (strYes != null) {
            btnYes.setText(strYes);
        }

        if (strNo != null) {
            btnNo.setText(strNo);
        }
    }

    private void initEvent() {
        if (mYesOnclick != null) {
            btnYes.setOnClickListener(mYesOnclick);
        }
        // The no button is made visible only when a cancel listener is supplied; otherwise its
        // visibility stays as the layout defines it.
        if (mNoOnclick != null) {
            btnNo.setVisibility(View.VISIBLE);
            btnNo.setOnClickListener(mNoOnclick);
        }
    }
}
