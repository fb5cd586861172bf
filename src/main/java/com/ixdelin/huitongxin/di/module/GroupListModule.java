/*
 * Dagger module for the group list contract: it returns the view passed to its constructor and
 * binds GroupListContract.Model to GroupListModel, both under the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.ixdelin.huitongxin.mvp.model.GroupListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupListModule {

    private GroupListContract.View view;

    public GroupListModule(GroupListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GroupListContract.View getView() { return view; }

    @ActivityScope
    @Provides
    GroupListContract.Model provideModel(GroupListModel model) { return model; }
}
