/*
 * Dagger module for the reset-password contract; it hands back the view given to its constructor
 * and binds ResetPasswordContract.Model to ForgetPWModel, both under the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;
import com.ixdelin.huitongxin.mvp.model.ForgetPWModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPWModule {

    private ResetPasswordContract.View view;

    public ForgetPWModule(ResetPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ResetPasswordContract.View getView() { return view; }

    @ActivityScope
    @Provides
    ResetPasswordContract.Model provideModel(ForgetPWModel model) { return model; }
}
