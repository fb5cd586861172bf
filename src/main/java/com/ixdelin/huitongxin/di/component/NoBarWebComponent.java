package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.NoBarWebActivityModule;
import com.ixdelin.huitongxin.mvp.ui.activity.NoBarWebActivity;

import dagger.Component;

/**
 * description ：无头WebActivity
 */
@com.jess.arms.a.c.a_2
@Component(modules = NoBarWebActivityModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface NoBarWebComponent {
    /**
     * Uses NoBarWebActivityModule, not the module behind the WebActivity component, plus the a_2
     * dependency.
     */
    void inject(NoBarWebActivity noBarWebActivity);
}
