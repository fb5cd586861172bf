/*
 * Declares the main activity's injector; the annotations choose its module and its parent
 * component.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MainModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;

import dagger.Component;

/**
 * Scoped bindings are created once per built component.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MainModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MainComponent2 {
    /**
     * Injects MainActivity from MainModule and the AppComponent dependency.
     */
    void inject(MainActivity activity);
}
