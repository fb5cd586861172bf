package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HomePeerModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomePeerFragment;

import dagger.Component;

/**
 * Built from HomePeerModule and the a_2 dependency; injects HomePeerFragment.
 */
@com.jess.arms.a.c.a_2
@Component(modules = HomePeerModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface HomePeerComponent2 {
    void inject(HomePeerFragment homePeerFragment);
}
