package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.FeedBackModule;
import com.ixdelin.huitongxin.mvp.ui.activity.FeedBackActivity;

import dagger.Component;

/**
 * Built from FeedBackModule plus the a_2 dependency, both required at build time.
 */
@com.jess.arms.a.c.a_2
@Component(modules = FeedBackModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity feedBackActivity);
}
