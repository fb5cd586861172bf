package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HomeModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = HomeModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface HomeComponent {
    /**
     * Injects HomeFragment using HomeModule and the a_2 dependency.
     */
    void inject(HomeFragment homeFragment);
}
