package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AboutHTHModule;
import com.ixdelin.huitongxin.mvp.ui.activity.AboutHTHActivity;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = AboutHTHModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface AboutHthComponent {
    /**
     * The dependency is the app component, and this method fills in the activity's injected
     * members.
     */
    void inject(AboutHTHActivity activity);
}
