/*
 * Login screen that signs a user in with a mobile number and a one-time code. Dagger setup
 * supplies mPresenter, and the view binding fills the widget fields and routes taps to
 * onViewClicked. The send-code tap asks mPresenter for a code and moves focus and the keyboard to
 * the code field. The presenter then calls onCodeSent back, which starts the countdown on
 * tvVerify. The submit tap validates both fields and hands them to mPresenter.login, and the
 * footer text carries a tappable span that opens the protocol page.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.DaggerVerificationLoginComponent;
import com.ixdelin.huitongxin.di.module.VerificationLoginModule;
import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.presenter.VerificationLoginPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.ixdelin.huitongxin.mvp.ui.weight.CountDownTextViewHelper;
import com.ixdelin.huitongxin.mvp.ui.weight.MyTextWatcher;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Login screen using a mobile number and a verification code. The send button and the submit
 * button check the number the same way before calling mPresenter.
 */
public class VerificationLoginActivity extends com.jess.arms.base.BaseActivity<VerificationLoginPresenter> implements AccountInfoContract.View {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.et_verification)
    ClearEditText etVerification;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Holds the spaces-stripped number from the latest send or submit tap; each tap overwrites it
     * before validating.
     */
    private String mobile;
    /**
     * Taken from the code field as typed, without removing spaces, and refreshed on each submit
     * tap.
     */
    private String verificationCode;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app-wide graph plus a module wrapping this view, then
        // injects; this must happen before any tap reaches mPresenter.
        DaggerVerificationLoginComponent
                .builder()
                .initialize(appComponent)
                .verificationLoginModule(new VerificationLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_verification_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        // Registers the watcher on the mobile field only; the code field is passed in but gets no
        // watcher of its own here.
        etMobile.addTextChangedListener(new MyTextWatcher(etMobile, etVerification, etMobile));
        tvPrompt.setText(makeAgreementText());
        // Without LinkMovementMethod the ClickableSpan from makeAgreementText would draw but never
        // receive taps.
        tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Deliberately empty: this screen shows no loading, paging or status state for the presenter
     * to drive.
     */
    @Override
    public void showStatus(String mobile) {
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
        // Throws on a null message before reaching the snackbar call.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen, for example after the presenter finishes a successful login.
        finish();
    }

    @OnClick({R.id.tv_login_password,  R.id.tv_verify,  R.id.btn_ok})
    public void onViewClicked(View view) {
        // Dispatches on the ids wired by @OnClick; the password link opens PasswordLoginActivity
        // and leaves this screen on the back stack.
        switch (view.getId()) {
            case R.id.tv_login_password:
                launchActivity(new Intent(this,PasswordLoginActivity.class));
                break;
            case R.id.tv_verify:
                // Stripping spaces before the length test means an entry of 13 characters with two
                // spaces counts as 11 and passes, while 10 digits are rejected.
                mobile = etMobile.getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(mobile)) {
                    if (mobile.length() < 11) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    etMobile.clearFocus();
                    etVerification.requestFocus();
                    InputMethodManager imm = (InputMethodManager) etVerification.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // showSoftInput keeps the keyboard open for the code field, whether or not it
                    // was already showing.
                    imm.showSoftInput(etVerification, InputMethodManager.SHOW_IMPLICIT);
                    // The countdown on tvVerify does not start here. It starts only when
                    // onCodeSent is called.
                    mPresenter.requestVerificationCode(mobile);
                } else {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_ok:
                // Checks run in order (empty number, short number, empty code), and the first
                // failure shows its toast and returns without calling the presenter.
                mobile = etMobile.getText().toString().replace(" ", "");
                verificationCode = etVerification.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mobile.length() < 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.login(mobile,verificationCode);
                break;
        }

    }

    /**
     * A fresh helper is created on every call, so each sent code starts its own countdown on
     * tvVerify.
     */
    @Override
    public void onCodeSent() {
        //倒计时
        final CountDownTextViewHelper helper = new CountDownTextViewHelper(tvVerify, "获取验证码", 60, 1, getResources().getColor(R.color.text_dark));
        helper.start();
    }
    private CharSequence makeAgreementText() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.launch(VerificationLoginActivity.this, WebUrls.PROTOCOL_URL);
            }
        };
        // The lead-in before the title is 10 characters and the bracketed title is 7, so the text
        // is 17 characters long.
        SpannableString text = new SpannableString("登录即表示阅读并同意《安达云协议》");
        // the clickable part is the bracketed agreement title at the end
        text.setSpan(new Clickable(listener), 10, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
    /**
     * Inner, non-static class so updateDrawState can read the activity's resources; its
     * onClick(View) satisfies both ClickableSpan and View.OnClickListener with one method.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link styling with the primary text colour and no underline.
            ds.setColor(getResources().getColor(R.color.text_colorPrimary));
            ds.setUnderlineText(false);
        }

    }
}
