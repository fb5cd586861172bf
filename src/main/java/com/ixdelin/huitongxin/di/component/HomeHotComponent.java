/*
 * Interface naming the fragment's injector; the annotation on it fixes its module and its parent
 * component.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HomeHotModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeHotFragment;

import dagger.Component;

/**
 * Scoped bindings last as long as one component object, and a rebuilt component makes fresh ones.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = HomeHotModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface HomeHotComponent {
    /**
     * Injects HomeHotFragment using HomeHotModule plus the AppComponent dependency.
     */
    void inject(HomeHotFragment homeHotFragment);
}
