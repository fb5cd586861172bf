package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MineInfoModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MineInfoActivity;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = MineInfoModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MineInfoComponent {
    /**
     * Injects MineInfoActivity using MineInfoModule and the a_2 dependency.
     */
    void inject(MineInfoActivity activity);
}
