/*
 * Supplies TopicNoticeModel instances. It keeps one provider per constructor dependency, and each
 * get() reads all three and builds a fresh model from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicNoticeModelFactory implements Factory<TopicNoticeModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public TopicNoticeModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public TopicNoticeModel get() {
		// The three values are read in argument order on every call, and the order must match the
		// model constructor: repository manager, Gson, Application.
		return new TopicNoticeModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static shortcut for the constructor; no provider is queried until get() is called.
	 */
	public static Factory<TopicNoticeModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new TopicNoticeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
