/*
 * Dagger module that binds WebContentContract.View to the instance given at construction and
 * WebContentContract.Model to an injected WebContentModel, both scoped with @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContentContract;
import com.ixdelin.huitongxin.mvp.model.WebContentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WebContentModule {
    private WebContentContract.View view;

    public WebContentModule(WebContentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WebContentContract.View provideView() {
        // Hands back the constructor argument as is.
        return this.view;
    }

    @ActivityScope
    @Provides
    WebContentContract.Model provideModel(WebContentModel model) {
        return model;
    }
}
