package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ForgetPWModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ForgetPWActivity;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = ForgetPWModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface ForgetPWComponent {
    /**
     * Injects ForgetPWActivity. Requires ForgetPWModule and the a_2 dependency to build.
     */
    void inject(ForgetPWActivity activity);
}
