/*
 * Screen that hosts one HomeHotFragment in the fl container and has a toolbar button that opens a
 * publish popup. Dagger sets the presenter in setupActivityComponent, initView supplies the
 * layout, and initData shows the back button, adds the fragment on a fresh start and loads the
 * toolbar icon. Event subscribers forward refresh and feed-update events to the fragment at index
 * 0 of the fragment manager. The popup's two options open web pages through WebLauncher and then
 * close it. Most View callbacks do nothing.
 */
package com.ixdelin.huitongxin.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.di.component.DaggerTopicHistroyComponent;
import com.ixdelin.huitongxin.app.di.module.TopicHistroyModule;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.ixdelin.huitongxin.app.mvp.presenter.TopicHistroyPresenter;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.event.Blank;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedEntry;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeHotFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TopicHistroyActivity extends BaseActivity<TopicHistroyPresenter> implements TopicHistroyContract.View {


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app-level component plus a module that receives this
        // activity as the View; inject() then sets the presenter.
        DaggerTopicHistroyComponent
                .builder()
                .initialize(appComponent)
                .topicHistroyModule(new TopicHistroyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic_histroy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        // After recreation the fragment manager restores the fragment into fl by itself, so adding
        // it again here would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl, HomeHotFragment.newInstance(3)).commit();
        GlideArms.with(this).load(R.mipmap.ic_home_publish).into(toolbarIv);
        toolbarIv.setVisibility(View.VISIBLE);
    }


    @Override
    public void showStatus(String status) {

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


    @Subscriber(mode = ThreadMode.MAIN)
    public void onHotRefreshEvent(Blank feedEntry) {
        // Assumes the hosted HomeHotFragment is the first fragment: if the list is empty, get(0)
        // throws, and a different fragment at index 0 fails the cast.
        HomeHotFragment productFragment = (HomeHotFragment) getSupportFragmentManager().getFragments().get(0);
        productFragment.onRefresh();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onUpdateHomeListEvent(FeedEntry feedEntry) {
        // Only list type 0 reaches the hosted fragment; feed entries with any other list type are
        // ignored here.
        switch (feedEntry.getListType()) {
            case 0:
                HomeHotFragment productFragment = (HomeHotFragment) getSupportFragmentManager().getFragments().get(0);
                productFragment.updateFeedEntry(feedEntry);
                break;
        }
    }


    @OnClick(R.id.toolbar_iv)
    public void onViewClicked() {
        showPublishPopup();
    }

    public void showPublishPopup() {

        // Inflated with a null parent because the popup window, not a view in this hierarchy,
        // becomes its container.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_publish, null);
        ImageView closeIv = (ImageView) contentView.findViewById(R.id.iv_close);

        LinearLayout ll1 = (LinearLayout) contentView.findViewById(R.id.ll1);
        LinearLayout ll2 = (LinearLayout) contentView.findViewById(R.id.ll2);
        // 声明一个弹出框
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, -1, -1);
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        popupWindow.setFocusable(true);
        // The -1 width and height given above equal MATCH_PARENT, so the popup fills the window.
        popupWindow.setOutsideTouchable(false);

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both options append a different suffix to COMMUNITY_WRITE_URL, launch it, then
                // dismiss the popup.
                WebLauncher.launch(TopicHistroyActivity.this, WebUrls.COMMUNITY_WRITE_URL + "sale&channel=PEER_SQUARE");
                popupWindow.dismiss();

            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.launch(TopicHistroyActivity.this, WebUrls.COMMUNITY_WRITE_URL + "normal&channel=PEER_SQUARE");
                popupWindow.dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A zero delay still posts showAtLocation as a later message on fl's queue, so it runs
        // after the current click handling rather than inside it. The popup is centred over the fl
        // container.
        fl.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation((View) findViewById(R.id.fl), Gravity.CENTER, 0, 0);
            }
        },0);

    }
}
