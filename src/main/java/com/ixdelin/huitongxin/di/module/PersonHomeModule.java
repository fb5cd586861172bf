/*
 * Binds the personal home page's PersonHomeContract view and model. The view comes from the
 * constructor, and the model is the injected PersonHomeModel passed through unchanged as the
 * interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;
import com.ixdelin.huitongxin.mvp.model.PersonHomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 个人主页  对应的Module
 */

@Module
public class PersonHomeModule {
    private PersonHomeContract.View view;

    /**
     * 构建PersonHomeModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public PersonHomeModule(PersonHomeContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored constructor argument. A null here makes PersonHomeViewFactory.get()
     * throw.
     */
    @ActivityScope
    @Provides
    PersonHomeContract.View provideView() {
        return this.view;
    }

    /**
     * Only changes the static type of the model.
     */
    @ActivityScope
    @Provides
    PersonHomeContract.Model provideModel(PersonHomeModel model) {
        return model;
    }
}
