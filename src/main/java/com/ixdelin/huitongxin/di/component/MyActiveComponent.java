package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MyActiveModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MyActiveActivity;

import dagger.Component;

/**
 * description ： 我的活动
 */

@com.jess.arms.di.scope.ActivityScope
@Component(modules = MyActiveModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MyActiveComponent {
    /**
     * Fills MyActiveActivity's injected members from MyActiveModule and the AppComponent dependency.
     */
    void inject(MyActiveActivity myActiveActivity);
}
