/*
 * Builds SetMoneyModel objects in two steps: the constructor takes only the repository manager,
 * then SetMoneyModelMembersInjector's static setters assign the gson and application fields. get()
 * runs both steps on each call, whereas newInstance runs only the construction step.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetMoneyModelFactory implements Factory<SetMoneyModel> {
	private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SetMoneyModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public SetMoneyModel get() {
		// Construction comes first; gson and application are still unassigned by this factory
		// while the constructor body runs.
		SetMoneyModel instance = new SetMoneyModel(repositoryManagerProvider.get());
		// The static setters are used directly, so no injector object or extra provider lookup is
		// involved.
		SetMoneyModelMembersInjector.injectGson(instance, gsonProvider.get());
		SetMoneyModelMembersInjector.injectApplication(instance, applicationProvider.get());
		return instance;
	}

	public static Factory<SetMoneyModel> create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new SetMoneyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

	/**
	 * Returns a model whose gson and application fields this method does not set; a caller must
	 * inject them before use, such as via SetMoneyModelMembersInjector.injectMembers.
	 */
	public static SetMoneyModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		return new SetMoneyModel(repositoryManager);
	}
}
