/*
 * Populates the gson and application fields of an existing SetProductModel. injectMembers resolves
 * each stored provider once per call and passes the result to the matching static setter;
 * SetProductModelFactory uses the same setters after it constructs the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetProductModelMembersInjector implements MembersInjector<SetProductModel> {
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SetProductModelMembersInjector(Provider<Gson> gsonProvider,
	                                      Provider<Application> applicationProvider) {
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	public static MembersInjector<SetProductModel> create(
			Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new SetProductModelMembersInjector(gsonProvider, applicationProvider);
	}

	@Override
	public void injectMembers(SetProductModel instance) {
		injectGson(instance, gsonProvider.get());
		injectApplication(instance, applicationProvider.get());
	}

	/**
	 * Assigns the field directly, which requires it to be reachable from this package; null is
	 * stored as passed.
	 */
	public static void injectGson(SetProductModel instance, Gson gson) {
		instance.gson = gson;
	}

	public static void injectApplication(SetProductModel instance, Application application) {
		instance.application = application;
	}
}
