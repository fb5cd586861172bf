/*
 * Binds the ModifyPasswordContract.View passed in at construction and exposes ChangeNameModel as
 * ModifyPasswordContract.Model, both under @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.ixdelin.huitongxin.mvp.model.ChangeNameModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 修改名字module
 * <p>
 * ================================================
 */
@Module
public class ChangeNameModule {
    /**
     * Assigned once by the constructor and never null-checked here; ChangeNameViewFactory rejects
     * a null when the view is requested.
     */
    private ModifyPasswordContract.View view;

    /**
     * 构建ChangeNameModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ChangeNameModule(ModifyPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ModifyPasswordContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ModifyPasswordContract.Model provideModel(ChangeNameModel model){
        // Only a type change; the model is built by whoever supplies it.
        return model;
    }
}
