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

    private HomePeerContract.View2 view;

    public HomePeerModule(HomePeerContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomePeerContract.View2 getView() { return view; }

    @ActivityScope
    @Provides
    HomePeerContract.Model provideModel(HomePeerModel model) { return model; }
}
