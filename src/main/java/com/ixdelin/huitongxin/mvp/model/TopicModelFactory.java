/*
 * Supplies TopicModel instances. Each get() resolves the stored repository manager, Gson and
 * Application providers and passes the values to a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicModelFactory implements Factory<TopicModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public TopicModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public TopicModel get() {
		// Nothing is cached, so repeated calls give separate models; arguments follow the
		// constructor's repository manager, Gson, Application order.
		return new TopicModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static constructor wrapper; creating the factory resolves no dependency.
	 */
	public static Factory<TopicModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new TopicModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
