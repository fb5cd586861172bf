/*
 * Supplies SplashModel instances. It keeps the three dependency providers and, on each get(),
 * resolves them and builds a new model from the results.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashModelFactory implements Factory<SplashModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SplashModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public SplashModel get() {
		// No instance is cached between calls. The values go to the constructor in repository
		// manager, Gson, Application order, which must match its parameters.
		return new SplashModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static form of the constructor; providers are untouched until get().
	 */
	public static Factory<SplashModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
