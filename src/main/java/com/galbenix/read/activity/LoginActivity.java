/*
 * Login screen driven by phone number. The get-code button starts disabled and grey. A text
 * watcher on the phone field and a check listener on the agreement box react to input.
 * LoginClickListener modes 0 to 3 handle closing the screen, the two document links and the code
 * request. setGetCodeEnabled is the one place that sets the button's colour and its enabled state
 * together.
 */
package com.galbenix.read.activity;

import listener.AgreementCheckListener;

import android.os.Bundle;

import com.galbenix.read.R;
import com.galbenix.read.databinding.ActivityLoginBinding;

import base.BaseActivity;

import app.ui.handlers.InputTextWatcher;
import app.ui.handlers.LoginClickListener;

import app.network.ApiCallback;

public class LoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;




    /**
     * Built with this activity in onCreate, before any listener is attached.
     */
    public ApiCallback smsHelper;

    /**
     * Starts false, and no code in this class sets it again.
     */
    public boolean agreed = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        smsHelper = new ApiCallback(this);

        // 初始状态禁用获取验证码按钮
        setGetCodeEnabled(false);
        binding.etPhone.addTextChangedListener(new InputTextWatcher(this, 0));
        binding.cbAgreement.setOnCheckedChangeListener(new AgreementCheckListener(this, 1));

        // 关闭按钮点击事件
        binding.ivClose.setOnClickListener(new LoginClickListener(this, 0));

        // 用户协议点击事件
        binding.tvUserAgreement.setOnClickListener(new LoginClickListener(this, 1));

        // 隐私政策点击事件
        binding.tvPrivacyPolicy.setOnClickListener(new LoginClickListener(this, 2));

        // 获取验证码按钮点击事件
        binding.btnGetCode.setOnClickListener(new LoginClickListener(this, 3));
    }








    public final void setGetCodeEnabled(boolean enabled) {
        if (enabled) {
            binding.btnGetCode.setBackgroundColor(getBaseContext().getColor(R.color.brand));
            binding.btnGetCode.setEnabled(true);
        } else {
            binding.btnGetCode.setBackgroundColor(getBaseContext().getColor(R.color.grey));
            binding.btnGetCode.setEnabled(false);
        }
    }
}
