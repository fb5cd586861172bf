/*
 * Supplies VerificationLoginModel instances. It stores the repository manager, Gson and
 * Application providers, and on each get() resolves them and passes the results to a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerificationLoginModelFactory implements Factory<VerificationLoginModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public VerificationLoginModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public VerificationLoginModel get() {
		// No model is cached; every call reads all three providers again. The arguments are
		// positional and must stay in constructor order: repository manager, Gson, Application.
		return new VerificationLoginModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static wrapper around the constructor; creating the factory queries none of the providers.
	 */
	public static Factory<VerificationLoginModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new VerificationLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
