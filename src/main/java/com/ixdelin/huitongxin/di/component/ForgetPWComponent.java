package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ForgetPWModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ForgetPWActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = ForgetPWModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ForgetPWComponent {
    /**
     * Injects ForgetPWActivity. Requires ForgetPWModule and the AppComponent dependency to build.
     */
    void inject(ForgetPWActivity activity);
}
