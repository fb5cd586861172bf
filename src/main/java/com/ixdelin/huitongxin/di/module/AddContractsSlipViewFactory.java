/*
 * Supplies AddContractsSlipContract.View by reading AddContractsSlipModule.provideView() each time
 * get() is called; the factory keeps no instance of its own.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddContractsSlipViewFactory implements Factory<AddContractsSlipContract.View> {
    private final AddContractsSlipModule module;

    public AddContractsSlipViewFactory(AddContractsSlipModule module) {
        this.module = module;
    }

    @Override
    public AddContractsSlipContract.View get() {
        return provideView();
    }

    public AddContractsSlipContract.View provideView() {
        // Rejects a null view with NullPointerException carrying this message, so a module built
        // with a null view fails at injection time.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddContractsSlipContract.View> create(AddContractsSlipModule module) {
        return new AddContractsSlipViewFactory(module);
    }

    /**
     * Bypasses the null check.
     */
    public static AddContractsSlipContract.View proxyProvideView(AddContractsSlipModule module) {
        return module.provideView();
    }
}
