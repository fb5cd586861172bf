/*
 * Splash screen that fades its layout in and then sends the user to the next screen. initData
 * registers for sticky EventBus events. When the activity was only brought to the front, it
 * finishes at once. Otherwise it plays the fade, and the end of the fade triggers jumpToNextPage.
 * jumpToNextPage may refresh stored data, then opens the guide, welcome or main screen and closes
 * itself. The loading, status and load-more hooks are empty.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerSplashComponent;
import com.ixdelin.huitongxin.di.module.SplashModule;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.RefreshContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.presenter.SplashPresenter;

import org.simple.eventbus.EventBus;

/**
 * 启动页
 */
public class SplashActivity extends com.jess.arms.base.BaseActivity<SplashPresenter> implements RefreshContract.View {
    @BindView(R.id.rl_open_pic)
    RelativeLayout rlOpenPic;

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    /**
     * Only calls through to the base class.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sticky registration also delivers events that were posted before this activity
        // subscribed.
        EventBus.getDefault().registerSticky(this);
        // The flag is set when an existing task is just brought forward, so the splash is skipped
        // and the screen already on top is shown.
        if (!((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            // Opacity rises from 0.3 to 1.0 over 1500 ms, so the splash lasts about one and a half
            // seconds before routing.
            AlphaAnimation a = new AlphaAnimation(0.3f, 1.0f);
            a.setDuration(1500);
            rlOpenPic.startAnimation(a);
            // The listener is attached right after start; the animation runs on later frames, so
            // onAnimationEnd still reaches it.
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    jumpToNextPage();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Status messages from the presenter are ignored on this screen.
     */
    @Override
    public void showStatus(String message) {

    }

    /**
     * Checks run in order: version refresh, then the first-launch guide, then welcome for a
     * missing or incomplete account, else main. Every branch closes the splash through killMyself().
     */
    private void jumpToNextPage() {
        // 保存的版本号与当前版本不同时重新初始化
        if (UserManager.getVersionName() == null || !UserManager.getVersionName().equals("2.2.2")) {
            // Runs when no version is stored yet or the stored one differs, for example on a fresh
            // install.
            mPresenter.initData();
            // Saving the version means later launches of this build skip the re-initialisation.
            UserManager.saveVersionName("2.2.2");
        }
        // 首次进入
        if (UserManager.getFirstEnterState() == -1) {
            // The state is saved before the guide opens, so the guide appears only on the first
            // launch.
            UserManager.saveFirstEnterState();
            // 启动引导页
            launchActivity(new Intent(this, GuideActivity.class));
            killMyself();
        } else {
            // The stored account decides between the welcome screen and the main screen.
            Account account = UserManager.getAccount();
            // Both a missing account and an incomplete profile lead to the welcome screen.
            if (account == null || account.isProfileIncomplete()) {
                // 跳转到欢迎页
                launchActivity(new Intent(this, WelcomeActivity.class));
                killMyself();
            } else {
                // Only a stored account with a complete profile reaches the main screen.
                launchActivity(new Intent(this, MainActivity.class));
                killMyself();
            }
        }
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
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Shows the message as a snackbar after rejecting null.
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closing the splash removes it from the back stack, so Back does not return to it.
        finish();
    }
}
