/*
 * Binds one screen's FriendContract pieces. The view is fixed when the module is constructed, and
 * the model is the injected NoBarWebActivityModel passed through as the interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FriendContract;
import com.ixdelin.huitongxin.mvp.model.NoBarWebActivityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 无标题栏的webView界面  对应的Module
 */

@Module
public class NoBarWebActivityModule {
    private FriendContract.View view;

    /**
     * 构建NoBarWebActivityModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public NoBarWebActivityModule(FriendContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument as given. A module built with null makes the matching view
     * factory's get() throw.
     */
    @ActivityScope
    @Provides
    FriendContract.View provideView() {
        return this.view;
    }

    /**
     * Adds no logic and only changes the static type.
     */
    @ActivityScope
    @Provides
    FriendContract.Model provideModel(NoBarWebActivityModel model) {
        return model;
    }
}
