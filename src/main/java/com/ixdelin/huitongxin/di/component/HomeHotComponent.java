package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HomeHotModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeHotFragment;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = HomeHotModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface HomeHotComponent {
    /**
     * Injects HomeHotFragment using HomeHotModule plus the a_2 dependency.
     */
    void inject(HomeHotFragment homeHotFragment);
}
