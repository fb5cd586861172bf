/*
 * Supplies AddContractsListModel instances by holding three providers and, on each get(), reading
 * one value from each and passing them to the model's constructor in a fixed order.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddContractsListModelFactory implements Factory<AddContractsListModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	/**
	 * Only stores the providers; nothing is resolved here, so a provider whose value is not ready
	 * yet causes no failure at this point.
	 */
	public AddContractsListModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public AddContractsListModel get() {
		// Each call builds a new model and reads every provider again; argument order must follow
		// the constructor's repository manager, Gson, Application order.
		return new AddContractsListModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	public static Factory<AddContractsListModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new AddContractsListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
