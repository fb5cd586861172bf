package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SearchContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the conversation view held by ConversationModule; nothing is cached, so each get() asks
 * the module.
 */
public final class ProvideConversationViewFactory implements Factory<SearchContract2.View2> {
    private final ConversationModule module;

    @Override
    public SearchContract2.View2 get() {
        return instance();
    }

    public ProvideConversationViewFactory(ConversationModule module) {
        this.module = module;
    }

    public SearchContract2.View2 instance() {
        // A module built with a null view fails here with this message, not at the injection site.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract2.View2> create(ConversationModule module) {
        return new ProvideConversationViewFactory(module);
    }

    public static SearchContract2.View2 proxyProvideView(ConversationModule instance) {
        return instance.provideView();
    }
}
