package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MainModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = MainModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MainComponent2 {
    /**
     * Injects MainActivity from MainModule and the a_2 dependency.
     */
    void inject(MainActivity activity);
}
