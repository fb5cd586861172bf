/*
 * Declares the activity-scoped Dagger component that is built from ActiveDetailModule plus the
 * shared AppComponent and injects ActiveDetailActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ActiveDetailModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ActiveDetailActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = ActiveDetailModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ActiveDetailComponent {
    void inject(ActiveDetailActivity activity);
}
