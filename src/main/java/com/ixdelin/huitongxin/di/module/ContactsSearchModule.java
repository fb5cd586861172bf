/*
 * Dagger module that binds the constructor's view as RecyclerContract.View and exposes an injected
 * ContactsSearchModel as RecyclerContract.Model, both within ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RecyclerContract.Model;
import com.ixdelin.huitongxin.mvp.contract.RecyclerContract.View;
import com.ixdelin.huitongxin.mvp.model.ContactsSearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsSearchModule {
    private View view;

    /**
     * A null view is accepted here; ProvideContactsSearchViewFactory throws when it is requested.
     */
    public ContactsSearchModule(View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(ContactsSearchModel model) {
        return model;
    }
}
