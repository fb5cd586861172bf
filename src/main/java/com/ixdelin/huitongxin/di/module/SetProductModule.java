/*
 * Binds ProductContract.View to the view passed in and ProductContract.Model to SetProductModel,
 * both under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.ixdelin.huitongxin.mvp.model.SetProductModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SetProductModule {
    /**
     * Set once in the constructor; null is not refused here and fails only inside
     * SetProductViewFactory.get().
     */
    private ProductContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public SetProductModule(ProductContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductContract.View provideView() {
        return this.view;
    }


    /**
     * Identity binding: anything asking for the interface gets the SetProductModel instance.
     */
    @ActivityScope
    @Provides
    ProductContract.Model provideModel(SetProductModel model) {
        return model;
    }
}
