/*
 * Builds the contacts fragment's dependency graph for Dagger and injects its presenter into a
 * ContactsFragment. ContactsComponentBuilder gathers a ContactsModule and the app-wide
 * AppComponent, build verifies both, and the private constructor runs initialize to wire all
 * providers. Nested provider classes pull six shared values from AppComponent each time they are
 * asked, failing on null. Providers for the model, contract model, view and presenter are
 * DoubleCheck-wrapped, so a single instance of each serves this component for its lifetime.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ContactsModule;
import com.ixdelin.huitongxin.di.module.ProvideContactsModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideContactsViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ContactsListContract;
import com.ixdelin.huitongxin.mvp.model.ContactsModel;
import com.ixdelin.huitongxin.mvp.model.ContactsModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.ContactsPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ContactsPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.ContactsFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactsComponentImpl implements ContactsFragmentComponent {
  /**
   * Repository manager source from AppComponent, passed with gsonProvider and applicationProvider
   * into ContactsModelFactory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ContactsModel> contactsModel;

  /**
   * Built by ProvideContactsModelFactory from contactsModule and the cached contactsModel; this
   * contract-typed provider is what the presenter depends on.
   */
  private Provider<ContactsListContract.Model> contactsContractProvider;

  /**
   * Its value comes from contactsModule only, not from AppComponent.
   */
  private Provider<ContactsListContract.View> contactsContractHelperProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extraProvider;

  private Provider<ContactsPresenter> contactsPresenter;

  /**
   * Private constructor: the only way in is ContactsComponentBuilder.build, which has already
   * validated both inputs.
   */
  private ContactsComponentImpl(ContactsComponentBuilder builder) {
    initialize(builder);
  }

  public static ContactsComponentBuilder builder() {
    return new ContactsComponentBuilder();
  }

  /**
   * Each field must be assigned before the create call that takes it, because a factory captures
   * the provider references passed at that moment; reordering so contactsPresenter is set first
   * would hand its factory null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContactsComponentBuilder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first ContactsModel, so the contract model provider and any later get
    // on this component share it.
    this.contactsModel =
        DoubleCheck.provider(
            ContactsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.contactsContractProvider =
        DoubleCheck.provider(
            ProvideContactsModelFactory.create(builder.contactsModule, contactsModel));
    this.contactsContractHelperProvider =
        DoubleCheck.provider(
            ProvideContactsViewFactory.create(builder.contactsModule));
    // Not cached here: the error handler, image loader and app manager providers query
    // AppComponent on every get.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    // Example: injecting two ContactsFragment instances with one component calls get twice, and
    // both fragments receive the same cached presenter.
    this.contactsPresenter =
        DoubleCheck.provider(
            ContactsPresenterFactory.create(
                contactsContractProvider,
                contactsContractHelperProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extraProvider));
  }

  @Override
  public void inject(ContactsFragment contactsFragment) {
    injectContactsFragment(contactsFragment);
  }

  /**
   * Uses BaseFragment's members injector, not BaseActivity's, because the target is a fragment;
   * the return value goes unused by inject.
   */
  private ContactsFragment injectContactsFragment(ContactsFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, contactsPresenter.get());
    return instance;
  }

  /**
   * Setters fail fast on null, and build fails on any input left unset.
   */
  public static final class ContactsComponentBuilder {
    private ContactsModule contactsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private ContactsComponentBuilder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the exception message
     * names ContactsModule.
     */
    public ContactsFragmentComponent build() {
      if (contactsModule == null) {
        throw new IllegalStateException(ContactsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContactsComponentImpl(this);
    }

    public ContactsComponentBuilder contactsModule(ContactsModule contactsModule) {
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      return this;
    }

    /**
     * Only records the AppComponent; provider wiring happens afterwards in the component's
     * initialize, reached through build.
     */
    public ContactsComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider asks AppComponent afresh on every get and stores nothing but the
   * component reference.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message rather than
      // passing it on.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager; its sole consumer here is the presenter factory.
   */
  private static class ExtraProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
