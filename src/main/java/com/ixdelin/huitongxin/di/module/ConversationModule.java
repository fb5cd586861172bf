package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.ixdelin.huitongxin.mvp.model.ConversationModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the conversation screen's ConversationContract view and model; the view is fixed by the
 * constructor.
 */
@Module
public class ConversationModule {

    private ConversationContract.View view;

    public ConversationModule(ConversationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConversationContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ConversationContract.Model provideModel(ConversationModel model) {
        return model;
    }
}
