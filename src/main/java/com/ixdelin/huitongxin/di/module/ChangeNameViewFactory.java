/*
 * Turns ChangeNameModule's stored view into a Factory for ModifyPasswordContract.View, with get()
 * and provideView() enforcing non-null and the static members offering construction and an
 * unchecked direct call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ModifyPasswordContract.View from ChangeNameModule, asking the module on every get().
 */
public final class ChangeNameViewFactory implements Factory<ModifyPasswordContract.View> {
    private final ChangeNameModule module;

    public ChangeNameViewFactory(ChangeNameModule module) {
        this.module = module;
    }

    @Override
    public ModifyPasswordContract.View get() {
        return provideView();
    }

    public ModifyPasswordContract.View provideView() {
        // A module built with a null view fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ModifyPasswordContract.View> create(ChangeNameModule module) {
        return new ChangeNameViewFactory(module);
    }

    /**
     * No null check on this path.
     */
    public static ModifyPasswordContract.View proxyProvideView(ChangeNameModule module) {
        return module.provideView();
    }
}
