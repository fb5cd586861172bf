/*
 * Dagger module that binds AccountInfoContract's View to the constructor argument and its Model to
 * an injected VerificationLoginModel, each annotated @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.ixdelin.huitongxin.mvp.model.VerificationLoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VerificationLoginModule {
    private AccountInfoContract.View view;

    public VerificationLoginModule(AccountInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountInfoContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AccountInfoContract.Model provideModel(VerificationLoginModel model) {
        return model;
    }
}
