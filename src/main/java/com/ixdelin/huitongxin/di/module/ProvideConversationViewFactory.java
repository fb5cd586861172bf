/*
 * Adapts ConversationModule.provideView to a Factory of ConversationContract.View. get() delegates
 * to instance(), which returns the view held by the module after a null check. create() and
 * proxyProvideView() are static entry points.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ConversationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConversationViewFactory implements Factory<ConversationContract.View> {
    private final ConversationModule module;

    @Override
    public ConversationContract.View get() {
        return instance();
    }

    public ProvideConversationViewFactory(ConversationModule module) {
        this.module = module;
    }

    public ConversationContract.View instance() {
        // If the module was built with a null view, this throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConversationContract.View> create(ConversationModule module) {
        return new ProvideConversationViewFactory(module);
    }

    /**
     * Returns the module's view without checking it.
     */
    public static ConversationContract.View proxyProvideView(ConversationModule instance) {
        return instance.provideView();
    }
}
