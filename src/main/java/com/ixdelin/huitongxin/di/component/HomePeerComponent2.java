/*
 * Declares a one-method injector for HomePeerFragment, with scoped bindings held once per
 * component instance.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HomePeerModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomePeerFragment;

import dagger.Component;

/**
 * Built from HomePeerModule and the AppComponent dependency; injects HomePeerFragment.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = HomePeerModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface HomePeerComponent2 {
    /**
     * Only members marked for injection in the fragment are set, so call it before they are read.
     */
    void inject(HomePeerFragment homePeerFragment);
}
