package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.FeedBackModule;
import com.ixdelin.huitongxin.mvp.ui.activity.FeedBackActivity;

import dagger.Component;

/**
 * Built from FeedBackModule plus the AppComponent dependency, both required at build time.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = FeedBackModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity feedBackActivity);
}
