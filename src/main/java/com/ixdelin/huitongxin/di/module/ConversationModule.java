package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SearchContract2;
import com.ixdelin.huitongxin.mvp.model.ConversationModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the conversation screen's SearchContract2 view and model; the view is fixed by the
 * constructor.
 */
@Module
public class ConversationModule {

    private SearchContract2.View2 view;

    public ConversationModule(SearchContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract2.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchContract2.Model provideModel(ConversationModel model) {
        return model;
    }
}
