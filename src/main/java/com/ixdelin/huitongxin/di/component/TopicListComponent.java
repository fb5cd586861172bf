/*
 * Dagger component with activity scope whose inject call fills a TopicListActivity's @Inject
 * members from TopicListModule and AppComponent.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.TopicListModule;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicListActivity;

import dagger.Component;

/**
 * Description: 话题列表页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {TopicListModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface TopicListComponent {
    void inject(TopicListActivity activity);


}
