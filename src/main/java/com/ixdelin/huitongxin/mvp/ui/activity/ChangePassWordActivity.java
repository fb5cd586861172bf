/*
 * Screen for resetting the signed-in account's password with an SMS code. initData shows the
 * account's phone number and limits the password field to 8 characters with no spaces. Text
 * watchers on both inputs keep verifyCode, password and the two has-flags current, so
 * updateSubmitButton can mark the confirm button selected. Tapping tv_verify asks the presenter
 * for a code for the shown number. Tapping btn_ok checks both fields and asks the presenter to
 * reset the password. finishPage, a RegisterContract.View callback, starts the countdown on the
 * verify button.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.DaggerChangePassWordComponent;
import com.ixdelin.huitongxin.di.module.ChangePassWordModule;
import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
import com.ixdelin.huitongxin.mvp.presenter.ChangePassWordPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.ixdelin.huitongxin.mvp.ui.weight.CountDownTextViewHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> implements RegisterContract.View {
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_password)
    ClearEditText etPassword;//密码
    @BindView(R.id.et_verification)
    ClearEditText etVerification;//验证码
    @BindView(R.id.tv_verify)
    TextView tvVerify;//获取验证码
    @BindView(R.id.btn_ok)
    TextView tvOK;//确定
    /**
     * The text watchers write these on every edit, and onViewClicked reads them again from the
     * fields. Each has-flag is true when its text is non-empty, and only updateSubmitButton reads
     * the flags.
     */
    private String verifyCode;
    private boolean hasVerifyCode = false;
    private String password;
    private boolean hasPassword = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this activity as the view, then
        // injects the presenter that onViewClicked uses as mPresenter.
        DaggerChangePassWordComponent
                .builder()
                .initialize(appComponent)
                .changePassWordModule(new ChangePassWordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_pass_word;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        // The number shown here is the one sent with both the code request and the reset, so the
        // user cannot choose another phone on this screen.
        tvMobile.setText(UserManager.getAccount().getCellPhone());
        /**
         * 长度达到8位后不再接受输入，且不能输入空格
         */
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // dest is the text already in the field. An insertion is cut down to what still fits
                // in 8 characters. Deletions still apply, because for them the
                // replacement is empty anyway.
                int keep = 8 - (dest.length() - (dend - dstart));
                // Every space in the insertion is dropped. Returning null keeps the
                // source as typed.
                String input = source.subSequence(start, end).toString().replace(" ", ""); //判断空格
                // Worked example: dest holds 6 characters and nothing is selected, so keep is 2,
                // and typing "a b c" becomes "abc", then "ab". If dest is already longer than 8,
                // keep is negative and Math.max turns the cut into an empty insertion.
                if (input.length() > keep) input = input.substring(0, Math.max(keep, 0));
                // The lengths match only when no space was removed and nothing was cut off.
                if (input.length() != end - start) {
                    return input;
                }
                return null;
            }
        };
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so emptying the field clears hasVerifyCode and deselects the
                // confirm button at once.
                verifyCode = s.toString();
                hasVerifyCode = !TextUtils.isEmpty(verifyCode);
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the password field gets the filter; the verification field accepts any length and
        // spaces.
        etPassword.setFilters(new InputFilter[]{filter});
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                hasPassword = !TextUtils.isEmpty(password);
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
                mPresenter.getVerifyCode(tvMobile.getText().toString());
                break;
            case R.id.btn_ok://确定
                // The fields are read again here instead of relying on the watcher state, and
                // these checks run whether or not tvOK is selected. The code is checked before the
                // password, so with both fields empty only the code prompt appears.
                verifyCode = etVerification.getText().toString();
                password = etPassword.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.resetPassword(tvMobile.getText().toString(), verifyCode, password);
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
     * Each call builds and starts a new CountDownTextViewHelper on tvVerify with the label
     * "获取验证码", the values 60 and 1, and the text_dark colour.
     */
    @Override
    public void finishPage() {
        //开始倒计时
        CountDownTextViewHelper helper = new CountDownTextViewHelper(tvVerify, "获取验证码", 60, 1,
                getResources().getColor(R.color.text_dark));
        helper.start();
    }

    /**
     * The selected state is only a visual cue; the button stays clickable either way, and
     * onViewClicked does its own checks.
     */
    private void updateSubmitButton() {
        if (hasPassword && hasVerifyCode) {
            tvOK.setSelected(true);
        } else {
            tvOK.setSelected(false);
        }
    }
}
