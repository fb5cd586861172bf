/*
 * Shows a person's profile, identified by an open id and an optional phone number from the
 * launching intent, in a list whose adapter arrives through setAdapter. Profile loads are
 * requested from initData, every onResume and remark name change events; setLoading then decides
 * whether the add or send button is visible. Idle scrolling near the list end asks for more rows,
 * and the loading flag blocks a second request until hideLoading clears it. Taps either call
 * updatePersonInfo or open a private RongIM chat.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.PersonHomeComponentImpl;
import com.ixdelin.huitongxin.di.module.PersonHomeModule;
import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.presenter.PersonHomePresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.PersonHomeAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongIM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PersonHomeActivity extends BaseActivity<PersonHomePresenter>
	implements PersonHomeContract.View
{

	// 手机号码
	public static final String PHONE_EXTRA = "third_phone";

	/**
	 * Both keys are read once in initData; a missing extra leaves the matching field null.
	 */
	public static final String OPEN_ID_EXTRA = "third_open_id";

	//=============================================Aspect=============================================
	private static JoinPoint.StaticPart ajc$anno$0 = null;
	static {
		initPointcuts();
	}

	@BindView(R.id.toolbar_back)
	AutoRelativeLayout toolbarBack;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tv_add)
	TextView tvAdd;
	@BindView(R.id.tv_send)
	TextView tvSend;

	private String openId = null;
	private String phone = null;
	/**
	 * True while a list load is in flight; set by the scroll listener and showLoading, cleared
	 * only by hideLoading.
	 */
	private boolean loading;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		PersonHomeComponentImpl.builder().initialize(appComponent).personHomeModule(new PersonHomeModule(this)).build().inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_person_home;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		toolbarBack.setVisibility(View.VISIBLE);
		openId = getIntent().getStringExtra(OPEN_ID_EXTRA);
		phone = getIntent().getStringExtra(PHONE_EXTRA);
		// Change animations are turned off just below so updated rows do not cross-fade; that cast
		// assumes the default item animator, which is a SimpleItemAnimator.
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int lastPosition = layoutManager.findLastVisibleItemPosition();
					// Loads when the last visible row is within four of the end: with 20 items,
					// position 16 triggers (16 + 4 = 20) but 15 does not. An empty list reports
					// position -1, so 3 >= 0 also triggers.
					if (!loading && (lastPosition + 4) >= layoutManager.getItemCount()) {
						loading = true;
						mPresenter.loadPersonList(openId);
					}
				}
			}
		});
		mPresenter.loadPersonInfo(openId, phone, true);
	}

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
		loading = true;
	}

	@Override
	public void hideLoading() {
		loading = false;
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

	@Override
	public void setAdapter(PersonHomeAdapter adapter) {
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setLoading(boolean isPhone) {
		// Checked in order: no open id shows add; the signed-in account's own open id hides both;
		// otherwise isPhone picks send or add. Send is thus only visible with a non-null open id
		// that is not the account's own, which is the id the send tap passes to the chat.
		if (openId == null) {
			tvAdd.setVisibility(View.VISIBLE);
			tvSend.setVisibility(View.GONE);
		} else if (openId.equals(UserManager.getAccount().getOpenId())) {
			tvAdd.setVisibility(View.GONE);
			tvSend.setVisibility(View.GONE);
		} else if (isPhone) {
			tvAdd.setVisibility(View.GONE);
			tvSend.setVisibility(View.VISIBLE);
		} else {
			tvAdd.setVisibility(View.VISIBLE);
			tvSend.setVisibility(View.GONE);
		}
	}

	@Override
	public String getPhone() {
		// Null when the launching intent had no phone extra.
		return phone;
	}

	@OnClick({ R.id.tv_add, R.id.tv_send })
	public void onViewClicked(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$anno$0, this, this, view);
			try {
				switch (view.getId()) {
					case R.id.tv_add:
						mPresenter.updatePersonInfo(openId, phone);
						break;
					case R.id.tv_send:
						// Opens a private chat with openId as the target and the presenter's
						// nickname as the title.
						RongIM.getInstance().startPrivateChat(this, openId, mPresenter.getNickName());
						break;
				}
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return to the foreground, passing false as the last argument where
		// initData and the name event pass true.
		mPresenter.loadPersonInfo(openId, phone, false);
	}

	@Subscriber(mode = ThreadMode.MAIN)
	public void onChangeNameEvent(NameChangeEvent event) {
		// Only remark name changes trigger a reload; other event types are ignored.
		if (event.getType().equals("name_type_remark")) {
			mPresenter.loadPersonInfo(openId, phone, true);
		}
	}

	private static void initPointcuts() {
		Factory factory = new Factory("PersonHomeActivity.java", PersonHomeActivity.class);
		ajc$anno$0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity", "android.view.View", "view", "", "void"), 176);
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Lets checked throwables escape the click handler without a throws clause, through the
		// unchecked cast to an inferred T.
		throw (T) thrown;
	}
}
