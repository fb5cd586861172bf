/*
 * Declaration only; the annotations fix the component's inputs, and its one method is the entry
 * point.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GuideModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GuideActivity;

import dagger.Component;

/**
 * Requires GuideModule and the AppComponent dependency. Injects GuideActivity.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = GuideModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface GuideComponent {
    /**
     * Run this before the activity reads its injected fields.
     */
    void inject(GuideActivity activity);
}
