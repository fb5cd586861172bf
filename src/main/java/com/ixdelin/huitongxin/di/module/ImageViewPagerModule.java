/*
 * Dagger module binding a ShareContract view passed to its constructor and an injected
 * ImageViewPagerModel as the ShareContract pair, each kept once per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ShareContract;
import com.ixdelin.huitongxin.mvp.model.ImageViewPagerModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageViewPagerModule {
    private ShareContract.View view;

    public ImageViewPagerModule(ShareContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    ShareContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    ShareContract.Model provideModel(ImageViewPagerModel model) {
        return model;
    }

}
