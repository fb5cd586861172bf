/*
 * Declares the activity-scoped Dagger component for TopicHistroyActivity, built from
 * TopicHistroyModule plus the app-wide AppComponent it depends on; its one method injects that
 * activity.
 */
package com.ixdelin.huitongxin.app.di.component;

import com.ixdelin.huitongxin.app.di.module.TopicHistroyModule;
import com.ixdelin.huitongxin.app.mvp.ui.activity.TopicHistroyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = TopicHistroyModule.class, dependencies = AppComponent.class)
public interface TopicHistroyComponent {
    void inject(TopicHistroyActivity activity);
}
