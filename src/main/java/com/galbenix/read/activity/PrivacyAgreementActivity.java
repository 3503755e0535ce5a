/*
 * First-run gate for the privacy terms. A flag in the "READ" preferences file decides whether to
 * go straight to SplashActivity or to show the consent text. The text has two clickable spans
 * carrying AgreementSpan modes 0 and 1, and the agree and reject buttons get PrivacyClickListener
 * modes 0 and 1. onBackPressed does not call super, so the back key cannot dismiss this screen.
 */
package com.galbenix.read.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.galbenix.read.R;

import base.BaseActivity;

import app.ui.handlers.PrivacyClickListener;
import app.ui.handlers.AgreementSpan;

public class PrivacyAgreementActivity extends BaseActivity {
    private static final String PREF_NAME = "READ";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_privacy_agreement);

        // 检查是否已同意隐私政策
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // A missing key reads as false, so a first launch always shows the consent text.
        boolean isAgreed = prefs.getBoolean(KEY_PRIVACY_AGREED, false);

        if (isAgreed) {
            // 已同意，直接跳转到启动页
            startActivity(new Intent(this, SplashActivity.class));
            // Finishing after starting the splash screen removes this activity from the back
            // stack.
            finish();
            return;
        }

        // 首次启动，让用户选择是否同意
        setupPrivacyAgreement();



    }

    /**
     * Runs only when the flag is false, and after setContentView, since it looks up views from
     * that layout.
     */
    private void setupPrivacyAgreement() {
        TextView protocolContent = findViewById(R.id.text_content);
        TextView agreeBtn = findViewById(R.id.agree_btn);
        TextView rejectBtn = findViewById(R.id.reject_btn);

        // 创建隐私政策文本
        String text = "欢迎您使用大声英语软件。\n" +
                "在您使用前，请认真阅读《隐私政策》和《用户协议》的全部内容，以了解用户权利义务和个人信息处理规则。\n\n" +
                "点击同意即表示您已知悉并同意政策的全部条款";

        SpannableString spannableString = new SpannableString(text);

        // 设置隐私政策链接
        int privacyPolicyStart = text.indexOf("《隐私政策》");
        // 6 is the length of a bracketed title, both brackets included; in this text 《隐私政策》 starts
        // at index 24, so the span covers 24 to 30. If the marker were missing, indexOf would
        // return -1 and setSpan would throw.
        int privacyPolicyEnd = privacyPolicyStart + 6;
        spannableString.setSpan(new AgreementSpan(this, 0),
                privacyPolicyStart, privacyPolicyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置用户协议链接
        int userAgreementStart = text.indexOf("《用户协议》");
        // The same length rule gives 31 to 37, right after the 和 at index 30.
        int userAgreementEnd = userAgreementStart + 6;
        spannableString.setSpan(new AgreementSpan(this, 1),
                userAgreementStart, userAgreementEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolContent.setText(spannableString);
        // LinkMovementMethod is what delivers taps on the spans to their click handlers.
        protocolContent.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置按钮点击事件
        agreeBtn.setOnClickListener(new PrivacyClickListener(this, 0));

        rejectBtn.setOnClickListener(new PrivacyClickListener(this, 1));
    }

    // 拦截返回按钮
    @Override
    public final void onBackPressed() {
        // 不做任何处理，阻止返回操作
    }
}
