/*
 * Hosts the sign-in screen, where a user logs in by phone with either an SMS code or a password,
 * and hands the checked input to WelcomePresenter, which reports back through the
 * WelcomeContract.View callbacks. Click handling swaps between the two login panels, validates the
 * phone field and routes to the register and forgot-password screens. A Description event from the
 * event bus tears down the current session and may show a popup. Back must be pressed twice within
 * two seconds to exit. In debuggable builds, repeated taps on the password label open a popup that
 * switches the server base URLs at runtime.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.WelcomeComponent;
import com.ixdelin.huitongxin.di.module.WelcomeModule;
import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.event.Description;
import com.ixdelin.huitongxin.mvp.presenter.WelcomePresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.ixdelin.huitongxin.mvp.ui.weight.CountDownTextViewHelper;
import com.ixdelin.huitongxin.mvp.ui.weight.MyTextWatcher;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGPushManager;

import io.rong.imkit.RongIM;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.retrofiturlmanager.onUrlChangeListener;

import okhttp3.HttpUrl;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WelcomeActivity extends com.jess.arms.base.BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    @Inject
    RxPermissions rxPermissions;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_verification)
    ClearEditText etVerification;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_password)
    TextView tvPassWord;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.bg)
    RelativeLayout bg;
    private String verifyCode;
    private Animation enterAnimation;
    private Animation exitAnimation;
    private String password;
    private String phoneNumber;
    /**
     * Kept from setupActivityComponent so a confirmed double back press can reach the app
     * manager's appExit.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Counts taps on tv_password; after five counted taps the sixth opens the server popup and
     * resets the count to zero.
     */
    private int passwordTapCount = 0;
    /**
     * Static, so it is shared by every instance of this screen; true only during the two-second
     * window after the first back press.
     */
    private static boolean exitPending = false;
    /**
     * Held as a field so onDestroy can unregister the same instance that initData registered.
     */
    private onUrlChangeListener urlChangeListener;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects rxPermissions and the other @Inject members; the framework calls this before
        // initData, which relies on mPresenter being set.
        WelcomeComponent.builder().appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build().inject(this);
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Permissions are requested first, before the input listeners are wired.
        mPresenter.requestPermissions();
        etPhone.addTextChangedListener(new MyTextWatcher(etPhone, etPassword, etPhone));
        // Selected means the password is masked; this pairs with the transformation set on the
        // next line, and the iv_see branch of onViewClicked depends on that pairing.
        ivSee.setSelected(true);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        tvPrompt.setText(buildAgreementText());
        // Without a link movement method the clickable span from buildAgreementText would draw but
        // never receive taps.
        tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.et_enter_anim);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.et_out_anim);
         // Only logs the old and new URL around each domain swap; it does not change any request.
         urlChangeListener = new onUrlChangeListener() {
             @Override
             public void onUrlChangeBefore(HttpUrl oldUrl, String domainName) {
                 Log.e("oldUrl", oldUrl + "----" + domainName);
             }

             @Override
             public void onUrlChanged(HttpUrl oldUrl, HttpUrl newUrl) {
                 //oldUrl 为上次被替换的URL,newUrl 为根据 DomainName 得到的与 oldUrl 对应的 newUrl
                 Log.e("newUrl", oldUrl + "----" + newUrl);
             }
         };
         RetrofitUrlManager.getInstance().registerUrlChangeListener(urlChangeListener);
    }

    @Override
    public void showStatus(String notice) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of passing it to the snackbar.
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
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, the superclass handler is skipped and false is returned, so exiting is decided
        // only by handleBackPress.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void handleBackPress() {
        // First press arms the flag and schedules its reset in 2000 ms; a second press before
        // exitHandler runs exits the whole app, not just this screen.
        if(!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            appComponent.appManager().appExit();
        }
    }
    // Resets the double-back flag once the exit window has passed
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    @Subscriber(mode = ThreadMode.MAIN)
    public void onExitLoginEvent(Description desc) {
        RongIM.getInstance().logout();
        // The push account is deleted by the stored openId before UserManager.clear wipes the
        // account, so this call must stay ahead of the clear; with no account, null is passed.
        XGPushManager.delAccount(WelcomeActivity.this, UserManager.getAccount() == null ? null : UserManager.getAccount().getOpenId());
        UserManager.clear();

        // The single "logged in elsewhere" message gets the blocking popup; any other non-empty
        // text becomes a short toast, and an empty text shows nothing.
        if(desc.getDescription().equals("您的账号已在其他地方登入")) {
            showExitPopup();
        } else if(!desc.getDescription().equals("")) {
            com.jess.arms.utils.ArmsUtils.makeText(this, desc.getDescription());
        }

        // Removing the sticky event keeps it from being replayed to a subscriber that registers
        // later, which would log out and show the popup again.
        EventBus.getDefault().removeStickyEvent(Description.class);
    }

    public void showExitPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_exit, null);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Full-screen, focusable and not dismissed by outside touches, so the only way out is the
        // confirm button.
        final PopupWindow popupWindow = new SupportPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Zero delay still defers the show to a later pass of the main queue, after the current
        // event has finished, so the popup is anchored to a laid-out bg view.
        bg.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation((View) WelcomeActivity.this.findViewById(R.id.bg), Gravity.CENTER, 0, 0);
            }
        }, 0);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void onVerifyCodeSent() {
        // The tv_verify label is handed to the countdown helper with 60 and 1; it starts only once
        // the presenter reports the code was sent, not on the tap itself.
        CountDownTextViewHelper countDownTextViewHelper = new CountDownTextViewHelper(tvVerify, "获取验证码", 60, 1, getResources().getColor(R.color.text_dark));
        countDownTextViewHelper.start();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData so the URL manager stops calling back into this
        // destroyed activity.
        RetrofitUrlManager.getInstance().unregisterUrlChangeListener(urlChangeListener);
        super.onDestroy();
    }

    @OnClick({R.id.tv_verify, R.id.tv_login, R.id.tv_forget, R.id.tv_register, R.id.tv_password, R.id.tv_login_password, R.id.iv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_see: {
                // When selected (masked), tapping shows plain text and deselects; when deselected
                // it masks again, so icon state and field state flip together.
                if (ivSee.isSelected()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ivSee.setSelected(!ivSee.isSelected());
            }
            break;
            case R.id.tv_forget: {
                Intent intent = new Intent(this, ForgetPWActivity.class);
                launchActivity(intent);
            }
            break;
            case R.id.tv_register: {
                Intent intent = new Intent(this, RegisterActivity.class);
                launchActivity(intent);
            }
            break;
            case R.id.tv_login: {
                // The visible panel decides the login mode: the code panel means SMS login,
                // otherwise password login.
                if (rlVerification.isShown()) {
                    // Spaces are stripped before checking, so a number typed with separators is
                    // counted by its digits; only a lower bound of 11 characters is enforced.
                    phoneNumber = etPhone.getText().toString().replace(" ", "");
                    verifyCode = etVerification.getText().toString();
                    // Checks run in order (empty phone, short phone, empty secret) and only the
                    // first failing one is toasted; the presenter is called only when all pass.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        Toast.makeText(WelcomeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    } else if (phoneNumber.length() < 11) {
                        Toast.makeText(WelcomeActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(verifyCode)) {
                        Toast.makeText(WelcomeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.loginByCode(phoneNumber, verifyCode);
                    }
                } else {
                    phoneNumber = etPhone.getText().toString().replace(" ", "");
                    password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        Toast.makeText(WelcomeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    } else if (phoneNumber.length() < 11) {
                        Toast.makeText(WelcomeActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(password)) {
                        Toast.makeText(WelcomeActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.loginByPassword(phoneNumber, password);
                    }
                }
            }
            break;
            case R.id.tv_login_password: {
                // Visibility is switched before the animations start, so the exit animation plays
                // on a panel already set to GONE and the enter animation on the one just made
                // visible.
                if (rlVerification.isShown()) {
                    rlVerification.setVisibility(View.GONE);
                    rlPassword.setVisibility(View.VISIBLE);
                    tvForget.setVisibility(View.VISIBLE);
                    // The toggle label names the other mode, so in password mode it offers the SMS
                    // option and vice versa.
                    tvLoginPassword.setText("手机快捷登录");
                    rlVerification.startAnimation(exitAnimation);
                    rlPassword.startAnimation(enterAnimation);
                } else {
                    rlVerification.setVisibility(View.VISIBLE);
                    rlPassword.setVisibility(View.GONE);
                    tvForget.setVisibility(View.GONE);
                    tvLoginPassword.setText("密码登录");
                    rlVerification.startAnimation(enterAnimation);
                    rlPassword.startAnimation(exitAnimation);

                }

            }
            break;
            // Uses the same phone checks as login, but here the empty case is tested in the outer
            // branch.
            case R.id.tv_verify: {
                phoneNumber = etPhone.getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (phoneNumber.length() < 11) {
                        Toast.makeText(WelcomeActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else {
                        // Focus and the soft keyboard move to the code field before the request is
                        // sent, so the user can type as soon as the SMS arrives.
                        etPhone.clearFocus();
                        etVerification.requestFocus();
                        InputMethodManager imm = (InputMethodManager) etVerification.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etVerification, InputMethodManager.SHOW_IMPLICIT);
                        mPresenter.sendVerifyCode(phoneNumber);
                    }
                } else {
                    Toast.makeText(WelcomeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.tv_password: {
                // Example: taps one to five raise the count from 0 to 5; the sixth tap sees 5 and
                // calls handleBackDoor, which resets it, so another six taps are needed.
                if (passwordTapCount == 5) {
                    handleBackDoor();
                } else {
                    passwordTapCount++;
                }
            }
            break;
            default:
                break;
        }
    }

    private CharSequence buildAgreementText() {
        Clickable protocolAgreement = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.open(WelcomeActivity.this, WebUrls.PROTOCOL_URL);
            }
        });
        String s = "登录或注册即表示同意遵守《易联达用户协议和隐私政策》";
        SpannableString spanableInfo = new SpannableString(s);
        // The span runs from the opening bracket through the closing one (end + 1 because the span
        // end is exclusive), so both brackets are clickable and coloured too.
        int start = s.indexOf("《");
        int end = s.indexOf("》");
        spanableInfo.setSpan(protocolAgreement, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    /**
     * Inner class so updateDrawState can read the activity's resources; the click is delegated to
     * the wrapped listener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.text_colorPrimary));
            // Drops the default link underline and keeps only the colour.
            ds.setUnderlineText(false);
        }
    }


    public void handleBackDoor() {
        // The count is reset before the debuggable check, so in other builds the taps simply start
        // counting again.
        passwordTapCount = 0;
        // 服务器切换只在可调试的构建中打开
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) return;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_back_door, null);
        final RadioButton test = (RadioButton) view.findViewById(R.id.test_rb);
        final RadioButton preannouncement = (RadioButton) view.findViewById(R.id.preannouncement_rb);
        final RadioButton official = (RadioButton) view.findViewById(R.id.official_rb);
        final EditText et = (EditText) view.findViewById(R.id.et);
        TextView comfirm = (TextView) view.findViewById(R.id.comfirm);
        // Sized to its content and dismissed by outside touches, unlike the exit popup.
        final PopupWindow popupWindow = new SupportPopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String domain;
                String domainH5;
                // Each preset sets both the API domain and the H5 base URL from string resources;
                // the free-text branch changes only the API domain and leaves WebUrls as it was.
                if (test.isChecked()) {
                    domain = com.jess.arms.utils.ArmsUtils.getString(WelcomeActivity.this, R.string.test_domain);
                    domainH5 = com.jess.arms.utils.ArmsUtils.getString(WelcomeActivity.this, R.string.test_domain_h5);
                    WebUrls.setBaseUrl(domainH5);
                } else if (preannouncement.isChecked()) {
                    domain = com.jess.arms.utils.ArmsUtils.getString(WelcomeActivity.this, R.string.preannouncement_domain);
                    domainH5 = com.jess.arms.utils.ArmsUtils.getString(WelcomeActivity.this, R.string.preannouncement_domain_h5);
                    WebUrls.setBaseUrl(domainH5);
                } else if (official.isChecked()) {
                    domain = com.jess.arms.utils.ArmsUtils.getString(WelcomeActivity.this, R.string.official_domain);
                    domainH5 = com.jess.arms.utils.ArmsUtils.getString(WelcomeActivity.this, R.string.official_domain_h5);
                    WebUrls.setBaseUrl(domainH5);
                } else {
                    // Trim is used only to test for blank input; a non-blank entry is stored as
                    // typed, surrounding spaces included, and blank input falls back to the
                    // built-in address.
                    if (!et.getText().toString().trim().equals("")) {
                        domain = et.getText().toString();
                    } else {
                        domain = "https://api-demo.example/";
                    }
                }

                // Re-points every request tagged with this domain name to the chosen base URL; the
                // listener registered in initData logs each rewrite.
                RetrofitUrlManager.getInstance().putDomain("domain_name", domain);
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Shown after 100 ms, centred on bg and shifted 200 px down.
        bg.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation((View) WelcomeActivity.this.findViewById(R.id.bg), Gravity.CENTER, 0, 200);
            }
        }, 100);
    }
}
