/*
 * Dagger module for ActiveContract: it returns the view given to its constructor and binds
 * ActiveContract.Model to HotActiveModel, both under the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.ixdelin.huitongxin.mvp.model.HotActiveModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HotActiveModule {

    private ActiveContract.View view;

    public HotActiveModule(ActiveContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ActiveContract.View getView() { return view; }

    @ActivityScope
    @Provides
    ActiveContract.Model provideModel(HotActiveModel model) { return model; }
}
