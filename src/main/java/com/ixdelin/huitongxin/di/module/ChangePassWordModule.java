/*
 * Provides the RegisterContract.View given to its constructor and exposes ChangePassWordModel as
 * RegisterContract.Model, each as an @ActivityScope binding.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
import com.ixdelin.huitongxin.mvp.model.ChangePassWordModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 修改密码module
 * <p>
 * ================================================
 */
@Module
public class ChangePassWordModule {
    /**
     * Set only in the constructor; null is accepted here and caught later by
     * ChangePassWordViewFactory.
     */
    private RegisterContract.View view;

    /**
     * 构建ChangePassWordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ChangePassWordModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideModel(ChangePassWordModel model){
        // Returns the injected model unchanged, typed as the contract.
        return model;
    }
}
