/*
 * Dagger module that binds VideoDetailContract.View to the instance passed to its constructor and
 * VideoDetailContract.Model to an injected VideoDetailModel, under @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.ixdelin.huitongxin.mvp.model.VideoDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDetailModule {
    private VideoDetailContract.View view;

    public VideoDetailModule(VideoDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoDetailContract.View provideView() {
        // Returns the constructor argument unchanged, so a null passed in is caught only by
        // VideoDetailViewFactory's null check.
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoDetailContract.Model provideModel(VideoDetailModel model) {
        return model;
    }
}
