/*
 * Activity-scoped bindings for the home peer contract; because the view comes in through the
 * constructor, the component must be given an instance of this module, and a null view is only
 * caught when first requested.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.ixdelin.huitongxin.mvp.model.HomePeerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps HomePeerContract.Model to HomePeerModel.
 */
@Module
public class HomePeerModule {

    private HomePeerContract.View view;

    public HomePeerModule(HomePeerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomePeerContract.View getView() { return view; }

    @ActivityScope
    @Provides
    HomePeerContract.Model provideModel(HomePeerModel model) { return model; }
}
