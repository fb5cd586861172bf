/*
 * Dagger component under activity scope that draws on TopicDetailModule and its AppComponent
 * dependency to fill the @Inject members of a TopicDetailActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.TopicDetailModule;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;

import dagger.Component;

/**
 * Description: 话题详情页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {TopicDetailModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface TopicDetailComponent {
    void inject(TopicDetailActivity activity);


}
