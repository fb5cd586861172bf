/*
 * Activity-scoped Dagger component pairing UserModule with AppComponent so that inject fills a
 * UserActivity's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.UserModule;
import com.ixdelin.huitongxin.mvp.ui.activity.UserActivity;

import dagger.Component;

/**
 * Description: 个人信息页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {UserModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface UserComponent {
    void inject(UserActivity activity);


}
