/*
 * Dagger module that binds VideoContract.View to the constructor's instance and
 * VideoContract.Model to an injected VideoModel, both under @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.VideoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoModule {
    private VideoContract.View view;

    public VideoModule(VideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoContract.Model provideModel(VideoModel model) {
        // Passes the Dagger-built VideoModel through as the contract Model.
        return model;
    }
}
