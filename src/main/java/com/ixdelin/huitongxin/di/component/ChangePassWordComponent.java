/*
 * Activity-scoped Dagger component whose inject call fills a ChangePassWordActivity's @Inject
 * members from ChangePassWordModule and the app-wide AppComponent it depends on.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ChangePassWordModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangePassWordActivity;

import dagger.Component;

/**
 * Description: 修改密码相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ChangePassWordModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ChangePassWordComponent {
    void inject(ChangePassWordActivity activity);


}
