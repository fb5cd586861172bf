package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedFive;
import com.ixdelin.huitongxin.mvp.model.GroupNoticeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps ReservedFive.Model to the concrete
 * GroupNoticeModel.
 */
@Module
public class GroupNoticeModule {

    private ReservedFive.View2 view;

    public GroupNoticeModule(ReservedFive.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReservedFive.View2 getView() { return view; }

    @ActivityScope
    @Provides
    ReservedFive.Model provideModel(GroupNoticeModel model) { return model; }
}
