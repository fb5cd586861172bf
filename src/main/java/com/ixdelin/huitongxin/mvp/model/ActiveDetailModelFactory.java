/*
 * Supplies ActiveDetailModel instances to the injection graph. The three providers are stored when
 * the factory is built, and each get() call asks every provider for a value and passes the three
 * values to the model's constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActiveDetailModelFactory implements Factory<ActiveDetailModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public ActiveDetailModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public ActiveDetailModel get() {
		// A fresh model is made on every call. The arguments are positional, so the repository
		// manager, Gson and Application order must match the constructor's parameter order.
		return new ActiveDetailModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static shortcut that only wraps the constructor; no provider is queried until get() runs.
	 */
	public static Factory<ActiveDetailModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new ActiveDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
