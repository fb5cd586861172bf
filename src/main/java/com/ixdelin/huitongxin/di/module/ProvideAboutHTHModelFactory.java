/*
 * Adapts AboutHTHModule.provideModel to a Dagger Factory of BaseContract.Model. Each get() goes
 * through instance(), which takes a value from the AboutHTHModel provider, passes it through the
 * module and returns it. create() builds the factory, and proxyProvideModel() calls the module
 * directly for callers that already hold a model.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BaseContract;
import com.ixdelin.huitongxin.mvp.model.AboutHTHModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAboutHTHModelFactory implements Factory<BaseContract.Model> {
    private final AboutHTHModule module;
    private final Provider<AboutHTHModel> modelProvider;

    @Override
    public BaseContract.Model get() {
        return instance();
    }

    public ProvideAboutHTHModelFactory(AboutHTHModule module, Provider<AboutHTHModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BaseContract.Model instance() {
        // The provider is asked first and the module second. If the result is null, checkNotNull
        // throws NullPointerException with this message, so null never reaches an injection site.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseContract.Model> create(AboutHTHModule module, Provider<AboutHTHModel> modelProvider) {
        return new ProvideAboutHTHModelFactory(module, modelProvider);
    }

    /**
     * Skips the null check that instance() applies.
     */
    public static BaseContract.Model proxyProvideModel(AboutHTHModule instance, AboutHTHModel model) {
        return instance.provideModel(model);
    }
}
