/*
 * Binds the registration screen's PasswordContract view and model. The view is fixed at
 * construction, and the model is the injected RegisterModel passed through as the interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PasswordContract;
import com.ixdelin.huitongxin.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 注册  对应的Module
 */

@Module
public class RegisterModule {
    private PasswordContract.View view;

    /**
     * 构建RegisterModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public RegisterModule(PasswordContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument. A null here makes RegisterViewFactory.get() throw.
     */
    @ActivityScope
    @Provides
    PasswordContract.View provideView() {
        return this.view;
    }

    /**
     * Only widens the model to the interface type.
     */
    @ActivityScope
    @Provides
    PasswordContract.Model provideModel(RegisterModel model) {
        return model;
    }
}
