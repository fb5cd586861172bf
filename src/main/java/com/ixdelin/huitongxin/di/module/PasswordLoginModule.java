/*
 * Binds the password-login screen's LoginContract view and model. The view is the object given to
 * the constructor, and the model is the injected PasswordLoginModel returned unchanged.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.LoginContract;
import com.ixdelin.huitongxin.mvp.model.PasswordLoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 密码登录  对应的Module
 */

@Module
public class PasswordLoginModule {
    private LoginContract.View view;

    /**
     * 构建PasswordLoginModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public PasswordLoginModule(LoginContract.View view) {
        this.view = view;
    }

    /**
     * Gives back the constructor argument. If that argument was null,
     * PasswordLoginViewFactory.get() throws.
     */
    @ActivityScope
    @Provides
    LoginContract.View provideView() {
        return this.view;
    }

    /**
     * Only widens the injected model to the interface type.
     */
    @ActivityScope
    @Provides
    LoginContract.Model provideModel(PasswordLoginModel model) {
        return model;
    }
}
