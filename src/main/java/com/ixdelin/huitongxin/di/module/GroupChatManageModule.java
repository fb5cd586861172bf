package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract2;
import com.ixdelin.huitongxin.mvp.model.GroupChatManageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps MemberContract2.Model to the concrete
 * GroupChatManageModel.
 */
@Module
public class GroupChatManageModule {

    private MemberContract2.View2 view;

    public GroupChatManageModule(MemberContract2.View2 view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    MemberContract2.View2 getView() { return view; }

    @ActivityScope
    @Provides
    MemberContract2.Model provideModel(GroupChatManageModel model) { return model; }
}
