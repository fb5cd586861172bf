/*
 * Activity-scoped Dagger component whose inject call fills a PushListActivity's @Inject members
 * using PushListModule and the AppComponent dependency.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.PushListModule;
import com.ixdelin.huitongxin.mvp.ui.activity.PushListActivity;

import dagger.Component;

/**
 * Description: 推送列表页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {PushListModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface PushListComponent2 {
    void inject(PushListActivity activity);


}
