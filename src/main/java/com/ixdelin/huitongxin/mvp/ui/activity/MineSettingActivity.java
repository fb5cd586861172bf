/*
 * Shows the settings screen. After Dagger injects the presenter, initData fills in the account's
 * phone number and the text the presenter reports for the cache. onViewClicked turns taps on six
 * rows into navigation, a cache clear, a help page or logout. The AppComponent kept from setup is
 * used only by the logout branch, to reach the application context and the current activity.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.DaggerMineSettingComponent;
import com.ixdelin.huitongxin.di.module.MineSettingModule;
import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.event.Description;
import com.ixdelin.huitongxin.mvp.presenter.MineSettingPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.EventBus;

public class MineSettingActivity
    extends BaseActivity<MineSettingPresenter>
    implements TextContract.View{


  @BindView(R.id.toolbar_back)
  AutoRelativeLayout toolbarBack;

  @BindView(R.id.tv_phone)TextView tvPhone;
  @BindView(R.id.tv_cache)TextView tvCache;

  private Account account;
  private AppComponent appComponent;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component with this activity as the view for MineSettingModule and injects
    // mPresenter. The AppComponent is stored for the logout branch of onViewClicked.
    DaggerMineSettingComponent.builder()
      .initialize(appComponent)
      .module(new MineSettingModule(this))
      .build()
      .inject(this);
    this.appComponent = appComponent;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_mine_setting;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarBack.setVisibility(View.VISIBLE);
    // The account is read once; the phone label taken from it is not refreshed while the screen
    // stays open.
    this.account = UserManager.getAccount();

    tvPhone.setText(account.getCellPhone());
    // The cache label shows whatever string the presenter returns; the clear branch below reads it
    // again after clearing.
    tvCache.setText(mPresenter.getText());

  }

  /**
   * The status, loading and load-more callbacks from the contract are left empty, so presenter
   * calls to them have no visible effect.
   */
  @Override
  public void showStatus(String message) {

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
    // checkNotNull throws on a null message before the snackbar is shown.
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

  /**
   * ButterKnife binds this to six rows. The view's id picks the branch, and ids not listed do
   * nothing.
   */
  @OnClick({R.id.cl_change_phone, R.id.cl_change_password, R.id.cl_clear, R.id.cl_help,
      R.id.cl_about, R.id.cl_exit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cl_change_phone:
        //更换手机号
        launchActivity(new Intent(this, ChangePhoneActivity.class));
        break;
      case R.id.cl_change_password:
       //更换密码
        launchActivity(new Intent(this, ChangePassWordActivity.class));
        break;
      case R.id.cl_clear:
        //清除缓存
        mPresenter.clearData();
        tvCache.setText(mPresenter.getText());
        break;
      case R.id.cl_help:
        //帮助中心
        WebLauncher.launch(this,WebUrls.HELP_URL);
        break;
      case R.id.cl_about:
        //关于页面
        launchActivity(new Intent(this, AboutHTHActivity.class));
        break;
      case R.id.cl_exit:
        //退出登录
        ArmsUtils.startActivity(
            new Intent(appComponent.application(), WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The sticky Description event is posted on the UI thread of whichever activity the app
        // manager reports as current. Because it is sticky, it also reaches subscribers that
        // register later.
        appComponent.appManager().getCurrentActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            EventBus.getDefault().postSticky(new Description(""));
          }
        });
        break;
    }
  }
}
