/*
 * Dagger component scoped per activity that draws bindings from TopicPublishModule and
 * AppComponent and injects them into a TopicPublishActivity through inject.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.TopicPublishModule;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicPublishActivity;

import dagger.Component;

/**
 * Description: 发布话题页面
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {TopicPublishModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface TopicPublishComponent {
    void inject(TopicPublishActivity activity);


}
