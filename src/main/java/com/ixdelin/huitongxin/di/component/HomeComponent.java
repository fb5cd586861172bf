/*
 * Declares the injector for one fragment; the annotations decide its module and its parent
 * component.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HomeModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;

import dagger.Component;

/**
 * Bindings marked ActivityScope are shared within one built component instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = HomeModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface HomeComponent {
    /**
     * Injects HomeFragment using HomeModule and the AppComponent dependency.
     */
    void inject(HomeFragment homeFragment);
}
