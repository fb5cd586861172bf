/*
 * Holds the View instance passed in at construction and offers it, along with
 * AddContractsSlipModel exposed as its contract Model, as @ActivityScope bindings for injection.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.ixdelin.huitongxin.mvp.model.AddContractsSlipModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 保存联系人module
 * ================================================
 */
@Module
public class AddContractsSlipModule {
    /**
     * Set only by the constructor; a null here is not rejected until
     * AddContractsSlipViewFactory.provideView() checks it.
     */
    private AddContractsSlipContract.View view;

    /**
     * 构建AddContractsSlipModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AddContractsSlipModule(AddContractsSlipContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddContractsSlipContract.View provideView() {
        // Returns the same stored view on every call.
        return this.view;
    }

    /**
     * Exposes AddContractsSlipModel as AddContractsSlipContract.Model. The instance is built elsewhere and
     * passed in.
     */
    @ActivityScope
    @Provides
    AddContractsSlipContract.Model provideModel(AddContractsSlipModel model){
        return model;
    }
}
