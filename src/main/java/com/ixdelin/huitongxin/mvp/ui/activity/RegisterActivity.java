/*
 * Registration screen. A single click handler covers both the send-code label and the confirm
 * button, checking the phone number before looking at which view was tapped. The code path calls
 * requestVerifyCode. The confirm path requires a code and a password and then calls register with
 * all three values. The presenter calls onCodeSent to start the resend countdown.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.RegisterComponent;
import com.ixdelin.huitongxin.di.module.RegisterModule;
import com.ixdelin.huitongxin.mvp.contract.PasswordContract;
import com.ixdelin.huitongxin.mvp.presenter.RegisterPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.CountDownTextViewHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 注册: phone, SMS code and password; on success the presenter opens RegisterInfoActivity.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements PasswordContract.View, View.OnClickListener {
    private EditText etMobile;
    private EditText etVerification;
    private EditText etPassword;
    private TextView tvVerify;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RegisterComponent.builder().appComponent(appComponent).registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etMobile = findViewById(R.id.et_mobile);
        etVerification = findViewById(R.id.et_verification);
        etPassword = findViewById(R.id.et_password);
        tvVerify = findViewById(R.id.tv_verify);
        tvVerify.setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Spaces are removed before validation, so "123 4567 8901" is treated as 11 characters.
        String mobile = etMobile.getText().toString().replace(" ", "");
        // Length is the only test. Any remaining text of 11 or more characters is accepted, and
        // empty text stops here whichever view was clicked.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.tv_verify) {
            mPresenter.requestVerifyCode(mobile);
        } else if (TextUtils.isEmpty(etVerification.getText())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // The code and password are sent unchanged, spaces included. Only the phone number is
            // cleaned.
            mPresenter.register(mobile, etVerification.getText().toString(), etPassword.getText().toString());
        }
    }

    /** The code was sent: count down on tv_verify. */
    @Override
    public void onCodeSent() {
        // Creates and starts a new CountDownTextViewHelper on tv_verify with the reset text
        // "获取验证码", 60, 1 and the dark text colour.
        new CountDownTextViewHelper(tvVerify, "获取验证码", 60, 1, getResources().getColor(R.color.text_dark)).start();
    }
}
