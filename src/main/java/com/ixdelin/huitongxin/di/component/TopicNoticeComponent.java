/*
 * Activity-scoped Dagger component that combines TopicNoticeModule with the AppComponent it
 * depends on to fill the @Inject members of a TopicNoticeActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.TopicNoticeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;

import dagger.Component;

/**
 * Description: 话题通知页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {TopicNoticeModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface TopicNoticeComponent {
    void inject(TopicNoticeActivity activity);


}
