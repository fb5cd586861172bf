/*
 * Builds a new UserModel on each get() from a single provider, the repository manager; unlike most
 * other model factories, it takes no Gson or Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserModelFactory implements Factory<UserModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

	public UserModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public UserModel get() {
		return new UserModel(
				repositoryManagerProvider.get());
	}

	/**
	 * Static shortcut for the constructor; the provider is not queried until get() runs.
	 */
	public static Factory<UserModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
		return new UserModelFactory(repositoryManagerProvider);
	}
}
