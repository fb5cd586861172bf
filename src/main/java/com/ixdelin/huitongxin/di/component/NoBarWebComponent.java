package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.NoBarWebActivityModule;
import com.ixdelin.huitongxin.mvp.ui.activity.NoBarWebActivity;

import dagger.Component;

/**
 * description ：无头WebActivity
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = NoBarWebActivityModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface NoBarWebComponent {
    /**
     * Uses NoBarWebActivityModule, not the module behind the WebActivity component, plus the AppComponent
     * dependency.
     */
    void inject(NoBarWebActivity noBarWebActivity);
}
