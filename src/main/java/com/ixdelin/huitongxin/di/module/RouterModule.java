/*
 * Binds the router screen's ScanContract view and model. The view comes from the constructor, and
 * the model is the injected RouterModel returned unchanged.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ScanContract;
import com.ixdelin.huitongxin.mvp.model.RouterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 路由  对应的Module
 */

@Module
public class RouterModule {
    private ScanContract.View view;

    /**
     * 构建RouterModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public RouterModule(ScanContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument. A null here makes RouterViewFactory.get() throw.
     */
    @ActivityScope
    @Provides
    ScanContract.View provideView() {
        return this.view;
    }

    /**
     * Only changes the static type.
     */
    @ActivityScope
    @Provides
    ScanContract.Model provideModel(RouterModel model) {
        return model;
    }
}
