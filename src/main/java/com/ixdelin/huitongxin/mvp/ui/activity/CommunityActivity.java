/*
 * Hosts one of four list fragments, chosen by the int extra EXTRA_TYPE, and sets the matching
 * toolbar title. Callers pass one of the TYPE_ constants. Only TYPE_TOPIC also shows the toolbar
 * image, which opens TopicPublishActivity when clicked. The fragment is added to R.id.fl on first
 * creation only, and a missing or unknown type leaves the screen with just the toolbar.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.CommunityComponentImpl;
import com.ixdelin.huitongxin.di.module.CommunityModule;
import com.ixdelin.huitongxin.mvp.contract.CommunityContract;
import com.ixdelin.huitongxin.mvp.presenter.CommunityPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.TopicFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 信贷相关的四个列表合在一起显示
 */
public class CommunityActivity extends BaseActivity<CommunityPresenter> implements CommunityContract.View {
    /**
     * The values 1, 2, 3 and 5 select a fragment in initData. Any other value, including the
     * default 0 when the extra is absent, selects none.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_HOT_ACTIVE = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_VIDEO = 5;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;// 我要发帖按钮
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CommunityComponentImpl
                .builder()
                .initialize(appComponent)
                .communityModule(new CommunityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_community;
    }

    /**
     * After recreation the fragment manager restores the earlier fragment itself. That is why a
     * new one is built but not added when savedInstanceState is present.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        BaseFragment fragment = null;
        // With the default of 0 no case matches, so fragment stays null and the title keeps
        // whatever the layout set.
        switch (getIntent().getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_COURSE:
                toolbarTitle.setText("信贷教程");
                fragment = CourseFragment.newInstance();
                break;
            case TYPE_HOT_ACTIVE:
                toolbarTitle.setText("热门活动");
                fragment = HotActiveFragment.newInstance(0);
                break;
            case TYPE_TOPIC:
                // The publish image is made visible and loaded only for the topic list; in the
                // other cases it keeps its layout visibility.
                toolbarIv.setVisibility(View.VISIBLE);
                GlideArms.with(this).load(R.mipmap.ic_home_publish).into(toolbarIv);
                toolbarTitle.setText("信贷吐槽");
                fragment = TopicFragment.newInstance(0);
                break;
            case TYPE_VIDEO:
                toolbarTitle.setText("实战视频");
                fragment = VideoFragment.newInstance(0);
                break;
            default:
                break;
        }

        // The fragment is added to R.id.fl only when the type matched a case and no earlier
        // fragment was restored from saved state.
        if (fragment != null && savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl, fragment).commit();
    }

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

    /**
     * Bound only to toolbar_iv, which initData makes visible only in the topic case.
     */
    @OnClick(R.id.toolbar_iv)
    public void onViewClicked() {
        launchActivity(new Intent(this, TopicPublishActivity.class));
    }
}
