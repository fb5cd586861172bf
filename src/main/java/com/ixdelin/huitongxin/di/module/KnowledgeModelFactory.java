/*
 * Dagger factory for the CollectContract model: provide gets a KnowledgeModel from the provider,
 * passes it through KnowledgeModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CollectContract;
import com.ixdelin.huitongxin.mvp.model.KnowledgeModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModelFactory implements dagger.internal.Factory {
  private final KnowledgeModule module;

  /**
   * Called on each provide; reuse of one model instance depends on this provider's scoping.
   */
  private final Provider<KnowledgeModel> modelProvider;

  @Override
  public Object get() {
    // Untyped Object result because the raw Factory interface is used.
    return provide();
  }

  public KnowledgeModelFactory(KnowledgeModule module, Provider<KnowledgeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public CollectContract.Model provide() {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CollectContract.Model> create(KnowledgeModule module, Provider<KnowledgeModel> modelProvider) {
    return new KnowledgeModelFactory(module, modelProvider);
  }

  /** Proxies {@link KnowledgeModule#provideModel(KnowledgeModel)}. */
  public static CollectContract.Model provideModel(KnowledgeModule instance, KnowledgeModel model) {
    return instance.provideModel(model);
  }
}
