/*
 * Dagger module that returns its constructor's view as ContactsListContract.View and exposes the
 * injected ContactsModel as ContactsListContract.Model, both activity-scoped.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContactsListContract.Model;
import com.ixdelin.huitongxin.mvp.contract.ContactsListContract.View;
import com.ixdelin.huitongxin.mvp.model.ContactsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsModule {
    private View view;

    /**
     * Storing null is allowed here, but ProvideContactsViewFactory rejects it at request time.
     */
    public ContactsModule(View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(ContactsModel model) {
        return model;
    }
}
