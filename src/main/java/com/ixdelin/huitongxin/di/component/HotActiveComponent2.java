package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HotActiveModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;

import dagger.Component;

/**
 * Built from HotActiveModule and the a_2 dependency; injects HotActiveFragment.
 */
@com.jess.arms.a.c.a_2
@Component(modules = HotActiveModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface HotActiveComponent2 {
    void inject(HotActiveFragment hotActiveFragment);
}
