/*
 * Supplies SlipCardContract.View by asking AddSlipModule for its stored view each time, with get()
 * and provideView() throwing NullPointerException if that view is null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSlipViewFactory implements Factory<SlipCardContract.View> {
    private final AddSlipModule module;

    public AddSlipViewFactory(AddSlipModule module) {
        this.module = module;
    }

    @Override
    public SlipCardContract.View get() {
        return provideView();
    }

    public SlipCardContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SlipCardContract.View> create(AddSlipModule module) {
        return new AddSlipViewFactory(module);
    }

    /**
     * Returns the module's view as is, null included, since it skips the check in provideView().
     */
    public static SlipCardContract.View proxyProvideView(AddSlipModule module) {
        return module.provideView();
    }
}
