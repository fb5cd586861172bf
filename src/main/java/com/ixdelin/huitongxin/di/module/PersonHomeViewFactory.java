/*
 * Exposes the view held by a PersonHomeModule, both as an injectable Dagger Factory and through a
 * static call on a module passed in by the caller.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PersonHomeContract.View held by PersonHomeModule. Nothing is cached between get()
 * calls.
 */
public final class PersonHomeViewFactory implements Factory<PersonHomeContract.View> {
    private final PersonHomeModule module;

    public PersonHomeViewFactory(PersonHomeModule personHomeModule) {
        this.module = personHomeModule;
    }

    public static Factory<PersonHomeContract.View> create(PersonHomeModule personHomeModule) {
        return new PersonHomeViewFactory(personHomeModule);
    }

    /**
     * Has no null check, so a module built with a null view returns null.
     */
    public static PersonHomeContract.View proxyProvideView(PersonHomeModule personHomeModule) {
        return personHomeModule.provideView();
    }

    /**
     * A null view leads Preconditions.checkNotNull to throw a NullPointerException with the
     * message below rather than return.
     */
    @Override
    public PersonHomeContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
