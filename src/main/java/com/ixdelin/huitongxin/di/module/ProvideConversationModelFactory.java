/*
 * Bridges ConversationModule.provideModel into a Dagger Factory. get() simply calls instance(), so
 * both return the same result. create() is the static constructor, and proxyProvideModel() calls
 * the module directly with a model supplied by the caller.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.ixdelin.huitongxin.mvp.model.ConversationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ConversationContract model by routing a ConversationModel from the provider through the
 * module; every get() calls the provider again.
 */
public final class ProvideConversationModelFactory implements Factory<ConversationContract.Model> {
    private final ConversationModule module;
    private final Provider<ConversationModel> modelProvider;

    @Override
    public ConversationContract.Model get() {
        return instance();
    }

    public ProvideConversationModelFactory(ConversationModule module, Provider<ConversationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public ConversationContract.Model instance() {
        // The provider value is taken first and then passed through the module. A null from the
        // module makes checkNotNull throw NullPointerException with this message, so injection
        // sites never receive null from this path.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConversationContract.Model> create(ConversationModule module, Provider<ConversationModel> modelProvider) {
        return new ProvideConversationModelFactory(module, modelProvider);
    }

    /**
     * Has no null check, unlike instance(); a null from the module is returned unchanged.
     */
    public static ConversationContract.Model proxyProvideModel(ConversationModule instance, ConversationModel model) {
        return instance.provideModel(model);
    }
}
