/*
 * Dagger factory whose get() delegates to provideView, which reads the module's stored view and
 * fails fast on null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MemberContract.View stored in TopicPublishModule.
 */
public final class TopicPublishViewFactory implements Factory {
    private final TopicPublishModule module;

    @Override
    public Object get() {
        return provideView();
    }

    public TopicPublishViewFactory(TopicPublishModule module) {
        this.module = module;
    }

    public MemberContract.View provideView() {
        // A module built with a null view makes this throw NullPointerException at injection time.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberContract.View> create(TopicPublishModule module) {
        return new TopicPublishViewFactory(module);
    }

    /**
     * Returns the module's view as is, without the null check that provideView performs.
     */
    public static MemberContract.View proxyProvideView(TopicPublishModule instance) {
        return instance.provideView();
    }
}
