/*
 * Screen for binding a new phone number to the account through an SMS code. Tapping tv_verify
 * strips spaces from etMobile and requires at least 11 characters. It then moves focus to
 * etVerification and asks the presenter for a code. Tapping btn_ok repeats the number check,
 * requires a non-empty code and asks the presenter to bind the phone. finishBinding, a
 * BindPhoneContract.View callback, starts the countdown on tv_verify.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerChangePhoneComponent;
import com.ixdelin.huitongxin.di.module.ChangePhoneModule;
import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.ixdelin.huitongxin.mvp.presenter.ChangePhonePresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.ixdelin.huitongxin.mvp.ui.weight.CountDownTextViewHelper;
import com.ixdelin.huitongxin.mvp.ui.weight.MyTextWatcher;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements BindPhoneContract.View {
    /**
     * Set from etMobile with spaces removed on each click, and sent to the presenter only after it
     * passes the checks in onViewClicked.
     */
    private String mobile;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangePhoneComponent
                .builder()
                .initialize(appComponent)
                .changePhoneModule(new ChangePhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        etMobile.addTextChangedListener(new MyTextWatcher(etMobile, etVerification, etMobile));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showStatus(String message) {

    }

    @OnClick({R.id.tv_verify, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify://获取验证码
                // Spaces are removed before the length test, so a grouped entry such as "123 4567
                // 8901" counts as 11 characters and passes. Only shorter numbers are rejected;
                // longer ones are not checked here.
                mobile = etMobile.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (mobile.length() < 11) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    //手机号码输入ok，验证码焦点
                    etMobile.clearFocus();
                    // Focus and the soft keyboard move to the code field before the request is
                    // made, so the user can type the code while it is being sent.
                    etVerification.requestFocus();
                    InputMethodManager imm = (InputMethodManager) etVerification.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // showSoftInput keeps the keyboard open for the code field, whether or not it
                    // was already showing.
                    imm.showSoftInput(etVerification, InputMethodManager.SHOW_IMPLICIT);
                    mPresenter.getVerifyCode(mobile);
                }
                break;
            case R.id.btn_ok://确定
                // Both fields are read again here, so this path does not depend on tv_verify
                // having been tapped first. The number is validated before the code is checked.
                mobile = etMobile.getText().toString().replace(" ", "");
                verifyCode = etVerification.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (mobile.length() < 11) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.bindPhone(mobile, verifyCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ChangePhoneActivity_ViewBinding fills the view fields below; verifyCode is written only in
     * onViewClicked.
     */
    private String verifyCode;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.et_verification)
    ClearEditText etVerification;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    /**
     * Each call builds and starts a new CountDownTextViewHelper on tvVerify with the label
     * "获取验证码", the values 60 and 1, and the text_dark colour.
     */
    @Override
    public void finishBinding() {
        //开始倒计时
        CountDownTextViewHelper helper = new CountDownTextViewHelper(tvVerify, "获取验证码", 60, 1,
                getResources().getColor(R.color.text_dark));
        helper.start();
    }
}
