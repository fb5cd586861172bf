/*
 * Dagger module that binds SimpleContract's View to the instance passed to the constructor and
 * answers the SimpleContract.Model request with an injected AddContractsListModel.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SimpleContract;
import com.ixdelin.huitongxin.mvp.model.AddContractsListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AddContractsListModule {
    private SimpleContract.View view;

    public AddContractsListModule(SimpleContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SimpleContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SimpleContract.Model provideModel(AddContractsListModel model){
        return model;
    }
}
