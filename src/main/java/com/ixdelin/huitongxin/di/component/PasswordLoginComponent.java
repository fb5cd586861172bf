package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.PasswordLoginModule;
import com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity;

import dagger.Component;

/**
 * description ：密码登录界面
 */

@com.jess.arms.a.c.a_2
@Component(modules = PasswordLoginModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface PasswordLoginComponent {
    /**
     * Fills PasswordLoginActivity's injected members from PasswordLoginModule and the a_2
     * dependency.
     */
    void inject(PasswordLoginActivity passwordLoginActivity);
}
