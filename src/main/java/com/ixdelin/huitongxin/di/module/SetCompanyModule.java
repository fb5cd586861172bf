/*
 * Binds CompanyContract.View to the instance given at construction and CompanyContract.Model to
 * SetCompanyModel, both under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.ixdelin.huitongxin.mvp.model.SetCompanyModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SetCompanyModule {
    /**
     * Kept as given; passing null is allowed here and only fails when SetCompanyViewFactory checks
     * it.
     */
    private CompanyContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public SetCompanyModule(CompanyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompanyContract.View provideView() {
        return this.view;
    }


    /**
     * Identity binding: requests for the interface receive the SetCompanyModel instance.
     */
    @ActivityScope
    @Provides
    CompanyContract.Model provideModel(SetCompanyModel model) {
        return model;
    }
}
