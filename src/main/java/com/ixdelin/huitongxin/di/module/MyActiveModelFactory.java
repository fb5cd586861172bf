/*
 * Dagger factory for the GroupContract model: provide takes a MyActiveModel from the provider,
 * passes it through MyActiveModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupContract;
import com.ixdelin.huitongxin.mvp.model.MyActiveModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyActiveModelFactory implements dagger.internal.Factory {
  private final MyActiveModule module;

  /**
   * Queried on every provide; whether the same model instance is returned is up to this provider.
   */
  private final Provider<MyActiveModel> modelProvider;

  @Override
  public Object get() {
    // Untyped Object result because the raw Factory interface is used.
    return provide();
  }

  public MyActiveModelFactory(MyActiveModule module, Provider<MyActiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public GroupContract.Model provide() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GroupContract.Model> create(MyActiveModule module, Provider<MyActiveModel> modelProvider) {
    return new MyActiveModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyActiveModule#provideModel(MyActiveModel)}. */
  public static GroupContract.Model provideModel(MyActiveModule instance, MyActiveModel model) {
    return instance.provideModel(model);
  }
}
