/*
 * Phone-and-password login screen. The activity injects its dependencies from the app component,
 * then initData sets up the mobile field watcher and a prompt line whose tappable agreement title
 * opens a web page through WebLauncher. The OK tap checks the phone number and password locally,
 * stops at the first failure with a toast, and only then calls mPresenter.login. Every click
 * handler wraps its work so that the analytics aspect is notified in a finally block, even after
 * an early return or an exception.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.PasswordLoginComponentImpl;
import com.ixdelin.huitongxin.di.module.PasswordLoginModule;
import com.ixdelin.huitongxin.mvp.contract.LoginContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.presenter.PasswordLoginPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.ixdelin.huitongxin.mvp.ui.weight.MyTextWatcher;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.zhy.autolayout.AutoRelativeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PasswordLoginActivity extends BaseActivity<PasswordLoginPresenter>
	implements LoginContract.View
{

	//=============================================Aspect=============================================
	private static JoinPoint.StaticPart ajc$anno$0 = null;
	static {
		// Runs once at class load, so the static join-point descriptor is set before any click
		// reaches onViewClicked.
		initPointcuts();
	}

	//==============================================Data==============================================

	@BindView(R.id.toolbar_back)
	AutoRelativeLayout toolbarBack;
	@BindView(R.id.et_mobile)
	ClearEditText etMobile;
	@BindView(R.id.et_password)
	ClearEditText etPassword;
	@BindView(R.id.tv_prompt)
	TextView tvPrompt;

	/**
	 * Filled by the OK handler on each tap; mobile has its spaces removed, password is kept
	 * exactly as typed.
	 */
	private String mobile;
	private String password;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the login component from the shared app component with a module holding this
		// activity, then injects into this activity.
		PasswordLoginComponentImpl.builder().initialize(appComponent).passwordLoginModule(new PasswordLoginModule(this)).build().inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_password_login;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		toolbarBack.setVisibility(View.VISIBLE);
		// 内容改变监听
		etMobile.addTextChangedListener(new MyTextWatcher(etMobile, etPassword, etMobile));
		tvPrompt.setText(createAgreementText());
		tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());	// 要让Link响应点击，必须加上这句
	}

	/**
	 * The status and list-loading callbacks of the contract do nothing on this screen.
	 */
	@Override
	public void showStatus(String s) {

	}

	@Override
	public void disableLoadMore() {

	}

	@Override
	public void enableLoadMore() {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@OnClick({ R.id.btn_ok })
	public void onViewClicked(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$anno$0, this, this, view);
			try {
				switch (view.getId()) {
					case R.id.btn_ok:
						// Spaces are stripped first, so a 13-character entry containing two spaces
						// counts as 11 characters.
						mobile = etMobile.getText().toString().replace(" ", "");
						password = etPassword.getText().toString();
						if (TextUtils.isEmpty(mobile)) {
							Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
							return;
						}
						// Only a lower bound is checked: 10 characters is rejected, while 11 or
						// more passes on to the password check.
						if (mobile.length() < 11) {
							Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
							return;
						}
						if (TextUtils.isEmpty(password)) {
							Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
							return;
						}
						mPresenter.login(mobile, password);
						break;
				}
			} finally {
				// Runs on every exit, including the early returns after a failed check, so each
				// tap is reported once.
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The tap path is LinkMovementMethod, then the Clickable span, then the anonymous listener,
	 * which opens the protocol URL with WebLauncher.
	 */
	private CharSequence createAgreementText() {
		ClickableSpan clickableSpan = new Clickable(new View.OnClickListener() {
			private JoinPoint.StaticPart ajc$anno$0 = null;
			{
				initPointcuts();
			}

			private void initPointcuts() {
				Factory factory = new Factory("PasswordLoginActivity.java", getClass());
				ajc$anno$0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity$1", "android.view.View", "v", "", "void"), 153);
			}

			@Override
			public void onClick(View v) {
				try {
					JoinPoint joinPoint = Factory.makeJP(ajc$anno$0, this, this, v);
					try {
						WebLauncher.open(PasswordLoginActivity.this, WebUrls.PROTOCOL_URL);
					} finally {
						// The wrapping Clickable reports its own click too, so one tap on the link
						// reaches the aspect twice.
						ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
					}
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}
		});
		String content = "登录即表示阅读并同意《云帆达协议》";
		SpannableString spannableString = new SpannableString(content);
		// Indexes 10 to 16 of the 17-character text are the bracketed agreement title, brackets
		// included; the words before it stay plain.
		spannableString.setSpan(clickableSpan, 10, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Span that forwards taps to a wrapped listener; it is an inner class so updateDrawState can
	 * reach the activity's resources.
	 */
	class Clickable extends ClickableSpan implements View.OnClickListener {
		private JoinPoint.StaticPart ajc$anno$0 = null;
		{
			// Runs before the constructor body, so the descriptor is ready before clickListener is
			// assigned.
			initPointcuts();
		}

		private void initPointcuts() {
			Factory factory = new Factory("PasswordLoginActivity.java", Clickable.class);
			ajc$anno$0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity$Clickable", "android.view.View", "v", "", "void"), 172);
		}
		private final View.OnClickListener clickListener;

		public Clickable(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View v) {
			try {
				JoinPoint joinPoint = Factory.makeJP(ajc$anno$0, this, this, v);
				try {
					clickListener.onClick(v);
				} finally {
					ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
				}
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Replaces ClickableSpan's default link colour and underline each time the span is
			// drawn.
			ds.setColor(getResources().getColor(R.color.text_colorPrimary));
			ds.setUnderlineText(false);
		}
	}

	private static void initPointcuts() {
		Factory factory = new Factory("PasswordLoginActivity.java", PasswordLoginActivity.class);
		ajc$anno$0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity", "android.view.View", "view", "", "void"), 123);
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Callers let T be inferred as a runtime exception, so a checked Throwable passes with no
		// throws clause; the RuntimeException return type lets call sites write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
