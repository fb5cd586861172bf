/*
 * Activity-scoped Dagger component using TopicModule plus AppComponent bindings so that inject
 * fills a TopicFragment's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.TopicModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.TopicFragment;

import dagger.Component;

/**
 * Description: 话题相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {TopicModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface TopicFragmentComponent {
    void inject(TopicFragment fragment);


}
