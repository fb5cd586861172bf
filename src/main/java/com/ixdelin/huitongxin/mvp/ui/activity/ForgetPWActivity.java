/*
 * Password reset screen. One click handler serves both the send-code label and the confirm button:
 * it validates the phone number first, then branches on which view was clicked. The send-code path
 * asks the presenter to check the account. The confirm path requires the code and the new password
 * and passes all three values to updatePassword. The presenter calls finishReset to start the
 * resend countdown.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerForgetPWComponent;
import com.ixdelin.huitongxin.di.module.ForgetPWModule;
import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;
import com.ixdelin.huitongxin.mvp.presenter.ForgetPWPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.CountDownTextViewHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 忘记密码: phone, SMS code and new password; on success the presenter returns to WelcomeActivity.
 */
public class ForgetPWActivity extends BaseActivity<ForgetPWPresenter> implements ResetPasswordContract.View, View.OnClickListener {
    private EditText etMobile;
    private EditText etVerification;
    private EditText etPassword;
    private TextView tvVerify;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPWComponent.builder().appComponent(appComponent).forgetPWModule(new ForgetPWModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pw;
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
        // Spaces are stripped first, so a number typed as "123 4567 8901" counts as 11 characters.
        String mobile = etMobile.getText().toString().replace(" ", "");
        // Only the length is checked. Any text with 11 or more characters after removing spaces
        // passes, and empty text fails here before any branch on the clicked view.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.tv_verify) {
            mPresenter.checkAccount(mobile);
        } else if (TextUtils.isEmpty(etVerification.getText())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else {
            // The code and password are passed exactly as typed, spaces included. Only the phone
            // number is cleaned.
            mPresenter.updatePassword(mobile, etVerification.getText().toString(), etPassword.getText().toString());
        }
    }

    /** The code was sent: count down on tv_verify. */
    @Override
    public void finishReset() {
        // Starts a new CountDownTextViewHelper on tv_verify with the reset text "获取验证码", 60, 1 and
        // the dark text colour.
        new CountDownTextViewHelper(tvVerify, "获取验证码", 60, 1, getResources().getColor(R.color.text_dark)).start();
    }
}
