/*
 * Builds SetProductModel objects in two steps: construction with the repository manager, then
 * assignment of the gson and application fields through SetProductModelMembersInjector's static
 * setters. get() performs both steps each time it is called, and newInstance performs only
 * construction.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetProductModelFactory implements Factory<SetProductModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SetProductModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public SetProductModel get() {
		// Because the fields are filled after the constructor finishes, the constructor cannot
		// depend on gson or application having been supplied by this factory.
		SetProductModel instance = new SetProductModel(repositoryManagerProvider.get());
		// Calls the injector's static setters directly, so no injector instance is needed; gson is
		// assigned before application.
		SetProductModelMembersInjector.injectGson(instance, gsonProvider.get());
		SetProductModelMembersInjector.injectApplication(instance, applicationProvider.get());
		return instance;
	}

	public static Factory<SetProductModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new SetProductModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

	/**
	 * Only constructs the model; gson and application stay unassigned here, so callers must inject
	 * them, for example with SetProductModelMembersInjector.injectMembers.
	 */
	public static SetProductModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		return new SetProductModel(repositoryManager);
	}
}
