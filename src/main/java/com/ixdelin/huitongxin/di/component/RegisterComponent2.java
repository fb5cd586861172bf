/*
 * Activity-scoped Dagger component pairing RegisterModule with AppComponent; inject fills the
 * @Inject members of a RegisterActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.RegisterModule;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterActivity;

import dagger.Component;

/**
 * Description:  注册页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {RegisterModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface RegisterComponent2 {
    void inject(RegisterActivity activity);


}
