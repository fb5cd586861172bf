/*
 * Dagger module that supplies the ReportContract view passed to its constructor and binds
 * ReportContract.Model to ImageCheckModel, both under the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageCheckModule {

    private ReportContract.View view;

    public ImageCheckModule(ReportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportContract.View provideView() { return view; }

    @ActivityScope
    @Provides
    ReportContract.Model provideModel(ImageCheckModel model) { return model; }

}
