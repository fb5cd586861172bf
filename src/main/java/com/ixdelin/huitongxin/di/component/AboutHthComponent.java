/*
 * Activity-scoped Dagger component that draws on AppComponent's bindings plus AboutHTHModule to
 * fill the injected fields of an AboutHTHActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AboutHTHModule;
import com.ixdelin.huitongxin.mvp.ui.activity.AboutHTHActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = AboutHTHModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface AboutHthComponent {
    void inject(AboutHTHActivity activity);
}
