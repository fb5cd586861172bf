package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedSeven;
import com.ixdelin.huitongxin.mvp.model.HomePeerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps ReservedSeven.Model to HomePeerModel.
 */
@Module
public class HomePeerModule {

    private ReservedSeven.View2 view;

    public HomePeerModule(ReservedSeven.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReservedSeven.View2 getView() { return view; }

    @ActivityScope
    @Provides
    ReservedSeven.Model provideModel(HomePeerModel model) { return model; }
}
