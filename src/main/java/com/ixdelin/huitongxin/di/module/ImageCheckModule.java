package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModel;
import com.jess.arms.a.c.a_2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps ReportContract.Model to the concrete
 * ImageCheckModel.
 */
@Module
public class ImageCheckModule {

    private ReportContract.View2 view;

    public ImageCheckModule(ReportContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    ReportContract.View2 getView() { return view; }

    @a_2
    @Provides
    ReportContract.Model provideModel(ImageCheckModel model) { return model; }

}
