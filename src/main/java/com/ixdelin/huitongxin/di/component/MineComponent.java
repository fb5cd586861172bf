package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MineModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.MineFragment;

import dagger.Component;

/**
 * Requires MineModule and the a_2 dependency. Injects MineFragment.
 */
@com.jess.arms.a.c.a_2
@Component(modules = MineModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);
}
