package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GuideModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GuideActivity;

import dagger.Component;

/**
 * Requires GuideModule and the a_2 dependency. Injects GuideActivity.
 */
@com.jess.arms.a.c.a_2
@Component(modules = GuideModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface GuideComponent {
    void inject(GuideActivity activity);
}
