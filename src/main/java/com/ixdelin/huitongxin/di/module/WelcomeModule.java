/*
 * Binds the WelcomeContract.View passed to its constructor, exposes WelcomeModel as
 * WelcomeContract.Model, and builds an RxPermissions from that view's host activity, all under
 * @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;
import com.ixdelin.huitongxin.mvp.model.WelcomeModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 欢迎页module
 * <p>
 * ================================================
 */
@Module
public class WelcomeModule {
    /**
     * Also read by provideRxPermissions(), so it must be non-null before RxPermissions is
     * requested.
     */
    private WelcomeContract.View view;

    /**
     * 构建WelcomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public WelcomeModule(WelcomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.Model provideModel(WelcomeModel model) {
        return model;
    }
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Builds a new RxPermissions on each call from the view's host activity; a null view fails
        // here with NullPointerException.
        return new RxPermissions(view.getHostActivity());
    }
}
