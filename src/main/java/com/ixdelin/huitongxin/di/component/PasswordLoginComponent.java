package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.PasswordLoginModule;
import com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity;

import dagger.Component;

/**
 * description ：密码登录界面
 */

@com.jess.arms.di.scope.ActivityScope
@Component(modules = PasswordLoginModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface PasswordLoginComponent {
    /**
     * Fills PasswordLoginActivity's injected members from PasswordLoginModule and the AppComponent
     * dependency.
     */
    void inject(PasswordLoginActivity passwordLoginActivity);
}
