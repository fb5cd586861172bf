/*
 * Supplies VideoModel instances. Each get() resolves the repository manager, Gson and Application
 * providers stored at construction and builds a new model from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoModelFactory implements Factory<VideoModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public VideoModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public VideoModel get() {
		// Nothing is reused between calls; the argument order must match the constructor's
		// repository manager, Gson, Application parameters.
		return new VideoModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static constructor wrapper; it resolves no dependency.
	 */
	public static Factory<VideoModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new VideoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
