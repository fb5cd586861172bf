/*
 * Declares the bindings for search contracts: the view passed to the constructor, and
 * SearchContractsModel bound as SearchContract.Model.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.ixdelin.huitongxin.mvp.model.SearchContractsModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SearchContractsModule {
    /**
     * Stored unchanged; the constructor does not reject null, and a null view is caught only when
     * SearchContractsViewFactory null-checks it.
     */
    private SearchContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public SearchContractsModule(SearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideView() {
        return this.view;
    }


    /**
     * Identity binding, so anything that asks for the interface gets the concrete
     * SearchContractsModel instance.
     */
    @ActivityScope
    @Provides
    SearchContract.Model provideModel(SearchContractsModel model) {
        return model;
    }
}
