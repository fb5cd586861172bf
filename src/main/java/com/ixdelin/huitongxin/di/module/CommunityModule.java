/*
 * Dagger module that binds the view passed to its constructor as CommunityContract.View and
 * publishes an injected CommunityModel as CommunityContract.Model, both under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CommunityContract;
import com.ixdelin.huitongxin.mvp.model.CommunityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CommunityModule {
    private CommunityContract.View view;

    /**
     * A null view is stored as-is; ProvideCommunityViewFactory throws when it is later requested.
     */
    public CommunityModule(CommunityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommunityContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CommunityContract.Model provideModel(CommunityModel model) {
        return model;
    }
}
