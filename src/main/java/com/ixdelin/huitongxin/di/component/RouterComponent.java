/*
 * Activity-scoped Dagger component combining RouterModule with AppComponent so that inject can
 * fill a RouterActivity's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.RouterModule;
import com.ixdelin.huitongxin.mvp.ui.activity.RouterActivity;

import dagger.Component;

/**
 * Description: 页面跳转相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {RouterModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface RouterComponent {
    void inject(RouterActivity activity);


}
