/*
 * Binds the registration screen's AccountContract view and model. The view comes from the
 * constructor, and the model is the injected RegisterInfoModel returned unchanged as the
 * interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.ixdelin.huitongxin.mvp.model.RegisterInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 注册  对应的Module
 */

@Module
public class RegisterInfoModule {
    private AccountContract.View view;

    /**
     * 构建RegisterInfoModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public RegisterInfoModule(AccountContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument. A null here makes RegisterInfoViewFactory.get() throw.
     */
    @ActivityScope
    @Provides
    AccountContract.View provideView() {
        return this.view;
    }

    /**
     * Only changes the static type of the model.
     */
    @ActivityScope
    @Provides
    AccountContract.Model provideModel(RegisterInfoModel model) {
        return model;
    }
}
