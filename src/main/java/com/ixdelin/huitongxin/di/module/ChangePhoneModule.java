/*
 * Binds the BindPhoneContract.View passed to its constructor and exposes ChangePhoneModel as
 * BindPhoneContract.Model, both under @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.ixdelin.huitongxin.mvp.model.ChangePhoneModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 修改手机号module
 * <p>
 * ================================================
 */
@Module
public class ChangePhoneModule {
    /**
     * Assigned once in the constructor with no null check; provideView() returns it as stored.
     */
    private BindPhoneContract.View view;

    /**
     * 构建ChangePhoneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ChangePhoneModule(BindPhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindPhoneContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BindPhoneContract.Model provideModel(ChangePhoneModel model){
        // The model is built elsewhere; this only changes its declared type.
        return model;
    }
}
