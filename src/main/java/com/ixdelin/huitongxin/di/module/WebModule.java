/*
 * Dagger module that binds WebContract.View to the constructor argument and WebContract.Model to
 * an injected WebModel, both under @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContract;
import com.ixdelin.huitongxin.mvp.model.WebModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {
    private WebContract.View view;

    public WebModule(WebContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WebContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WebContract.Model provideModel(WebModel model) {
        // Dagger supplies the WebModel, which is returned unchanged.
        return model;
    }
}
