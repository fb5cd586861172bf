/*
 * Binds RefreshContract.View to the constructor's view and RefreshContract.Model to SplashModel,
 * both scoped with ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RefreshContract;
import com.ixdelin.huitongxin.mvp.model.SplashModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    /**
     * Held unchanged; null passes the constructor and is caught only by SplashViewFactory.get().
     */
    private RefreshContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public SplashModule(RefreshContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RefreshContract.View provideView() {
        return this.view;
    }


    /**
     * Returns its argument unchanged, so the interface resolves to the SplashModel instance.
     */
    @ActivityScope
    @Provides
    RefreshContract.Model provideModel(SplashModel model) {
        return model;
    }
}
