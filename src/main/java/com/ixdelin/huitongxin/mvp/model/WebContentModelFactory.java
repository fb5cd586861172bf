/*
 * Supplies WebContentModel instances. One provider is stored for each constructor dependency, and
 * every get() reads all three and passes them to a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebContentModelFactory implements Factory<WebContentModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public WebContentModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public WebContentModel get() {
		// Each call creates a separate model. Whether its Gson and Application values are shared
		// with earlier models depends on the provider bindings.
		return new WebContentModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Same as the constructor; none of the providers is queried when the factory is created.
	 */
	public static Factory<WebContentModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new WebContentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
