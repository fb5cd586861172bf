/*
 * Builds SetCompanyModel objects in two steps: the constructor receives only the repository
 * manager, then the gson and application fields are written through
 * SetCompanyModelMembersInjector's static setters. get() performs both steps on every call, while
 * newInstance performs only the first.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetCompanyModelFactory implements Factory<SetCompanyModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SetCompanyModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public SetCompanyModel get() {
		// The fields are assigned only after the constructor returns, so code in the constructor
		// cannot rely on gson or application having been set by this factory.
		SetCompanyModel instance = new SetCompanyModel(repositoryManagerProvider.get());
		// Gson is written before Application; both use the injector's static methods, so no
		// injector object is created.
		SetCompanyModelMembersInjector.injectGson(instance, gsonProvider.get());
		SetCompanyModelMembersInjector.injectApplication(instance, applicationProvider.get());
		return instance;
	}

	public static Factory<SetCompanyModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new SetCompanyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

	/**
	 * Builds the model from a repository manager alone; gson and application are not assigned
	 * here, so the caller must set them, for example with
	 * SetCompanyModelMembersInjector.injectMembers.
	 */
	public static SetCompanyModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		return new SetCompanyModel(repositoryManager);
	}
}
