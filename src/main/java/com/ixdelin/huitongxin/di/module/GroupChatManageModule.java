/*
 * The view cannot come from the object graph, so the component must be given an instance of this
 * module built with it; both bindings then last as long as the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.ixdelin.huitongxin.mvp.model.GroupChatManageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps GroupChatManageContract.Model to the concrete
 * GroupChatManageModel.
 */
@Module
public class GroupChatManageModule {

    /**
     * Not checked for null here; a null view only fails when it is first requested.
     */
    private GroupChatManageContract.View view;

    public GroupChatManageModule(GroupChatManageContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    GroupChatManageContract.View getView() { return view; }

    @ActivityScope
    @Provides
    GroupChatManageContract.Model provideModel(GroupChatManageModel model) { return model; }
}
