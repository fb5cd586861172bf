package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MyActiveModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MyActiveActivity;

import dagger.Component;

/**
 * description ： 我的活动
 */

@com.jess.arms.a.c.a_2
@Component(modules = MyActiveModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MyActiveComponent {
    /**
     * Fills MyActiveActivity's injected members from MyActiveModule and the a_2 dependency.
     */
    void inject(MyActiveActivity myActiveActivity);
}
