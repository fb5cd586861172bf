package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupNoticeContract;
import com.ixdelin.huitongxin.mvp.model.GroupNoticeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps GroupNoticeContract.Model to the concrete
 * GroupNoticeModel.
 */
@Module
public class GroupNoticeModule {

    private GroupNoticeContract.View view;

    public GroupNoticeModule(GroupNoticeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GroupNoticeContract.View getView() { return view; }

    @ActivityScope
    @Provides
    GroupNoticeContract.Model provideModel(GroupNoticeModel model) { return model; }
}
