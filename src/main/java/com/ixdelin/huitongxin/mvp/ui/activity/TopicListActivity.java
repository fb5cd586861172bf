/*
 * Screen that only builds its Dagger component, injects the presenter and shows the toolbar back
 * control. It implements MenuContract.View without adding any view methods, and initData calls
 * nothing on the presenter.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerTopicListComponent;
import com.ixdelin.huitongxin.di.module.TopicListModule;
import com.ixdelin.huitongxin.mvp.contract.MenuContract;
import com.ixdelin.huitongxin.mvp.presenter.TopicListPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Topic list screen. Its presenter has no loading logic, so it shows only the toolbar and an
 * empty list.
 */
public class TopicListActivity extends BaseActivity<TopicListPresenter> implements MenuContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view module's argument and injects
        // mPresenter.
        DaggerTopicListComponent.builder()
                .appComponent(appComponent)
                .topicListModule(new TopicListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The back control is the only view this screen changes. Everything else comes from
        // activity_topic_list as inflated.
        findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
    }
}
