/*
 * Fills the gson and application fields of a SetCompanyModel that already exists. injectMembers
 * reads one value from each stored provider and hands it to the matching static setter, and
 * SetCompanyModelFactory calls those setters directly after construction.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetCompanyModelMembersInjector implements MembersInjector<SetCompanyModel> {
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SetCompanyModelMembersInjector(Provider<Gson> gsonProvider,
	                                      Provider<Application> applicationProvider) {
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	public static MembersInjector<SetCompanyModel> create(
			Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new SetCompanyModelMembersInjector(gsonProvider, applicationProvider);
	}

	@Override
	public void injectMembers(SetCompanyModel instance) {
		injectGson(instance, gsonProvider.get());
		injectApplication(instance, applicationProvider.get());
	}

	/**
	 * Writes the field directly, so it must stay visible from this package; a null argument is
	 * stored as given.
	 */
	public static void injectGson(SetCompanyModel instance, Gson gson) {
		instance.gson = gson;
	}

	public static void injectApplication(SetCompanyModel instance, Application application) {
		instance.application = application;
	}
}
