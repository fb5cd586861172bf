/*
 * Assembles the dependency graph for the contacts search screen and injects its presenter into a
 * ContactsSearchActivity. ContactsSearchComponentBuilder takes a ContactsSearchModule and the
 * app-wide AppComponent through its set methods, and build refuses to proceed unless both are
 * present. The private constructor then calls initialize, which creates every provider in
 * dependency order. App-wide values come through nested providers that query AppComponent on each
 * get and reject null, while the model, the RecyclerContract model and view, and the presenter are
 * DoubleCheck-cached once per component.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ContactsSearchModule;
import com.ixdelin.huitongxin.di.module.ProvideContactsSearchModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideContactsSearchViewFactory;
import com.ixdelin.huitongxin.mvp.contract.RecyclerContract;
import com.ixdelin.huitongxin.mvp.model.ContactsSearchModel;
import com.ixdelin.huitongxin.mvp.model.ContactsSearchModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.ContactsSearchPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ContactsSearchPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ContactsSearchActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactsSearchComponentImpl implements ContactsSearchComponent {
  /**
   * Provides the repository manager from AppComponent as the first ContactsSearchModelFactory
   * input.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ContactsSearchModel> contactsSearchModel;

  /**
   * RecyclerContract.Model obtained through ProvideContactsSearchModelFactory from
   * contactsSearchModule and the cached contactsSearchModel; the presenter takes this contract
   * type.
   */
  private Provider<RecyclerContract.Model> contactsSearchContractProvider;

  /**
   * The RecyclerContract.View, derived from contactsSearchModule with no AppComponent input.
   */
  private Provider<RecyclerContract.View> contactsSearchContractHelperProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extraProvider;

  private Provider<ContactsSearchPresenter> contactsSearchPresenter;

  /**
   * Reached only from ContactsSearchComponentBuilder.build, after both inputs have passed its null
   * checks.
   */
  private ContactsSearchComponentImpl(ContactsSearchComponentBuilder builder) {
    initialize(builder);
  }

  public static ContactsSearchComponentBuilder builder() {
    return new ContactsSearchComponentBuilder();
  }

  /**
   * Steps run in dependency order because each create call keeps the provider references it
   * receives; if contactsSearchPresenter were wired before contactsSearchContractProvider, its
   * factory would keep a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContactsSearchComponentBuilder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first ContactsSearchModel built is kept by DoubleCheck and returned on every later get
    // from this component.
    this.contactsSearchModel =
        DoubleCheck.provider(
            ContactsSearchModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Cached too, so one contract model is produced per component, from the single cached
    // ContactsSearchModel.
    this.contactsSearchContractProvider =
        DoubleCheck.provider(
            ProvideContactsSearchModelFactory.create(
                builder.contactsSearchModule, contactsSearchModel));
    this.contactsSearchContractHelperProvider =
        DoubleCheck.provider(
            ProvideContactsSearchViewFactory.create(builder.contactsSearchModule));
    // These three stay uncached here; every get goes back to AppComponent.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    // Example: if ContactsSearchActivity is injected twice through one component, the second
    // injection receives the very presenter built during the first.
    this.contactsSearchPresenter =
        DoubleCheck.provider(
            ContactsSearchPresenterFactory.create(
                contactsSearchContractProvider,
                contactsSearchContractHelperProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extraProvider));
  }

  @Override
  public void inject(ContactsSearchActivity contactsSearchActivity) {
    injectContactsSearchActivity(contactsSearchActivity);
  }

  /**
   * Writes the presenter into the activity's field via BaseActivity's members injector; inject
   * discards the returned instance.
   */
  private ContactsSearchActivity injectContactsSearchActivity(
      ContactsSearchActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, contactsSearchPresenter.get());
    return instance;
  }

  /**
   * Setters throw on null right away, and build throws for any input never supplied.
   */
  public static final class ContactsSearchComponentBuilder {
    private ContactsSearchModule contactsSearchModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private ContactsSearchComponentBuilder() {}

    /**
     * The module is checked first, so when neither input was set the message names
     * ContactsSearchModule.
     */
    public ContactsSearchComponent build() {
      if (contactsSearchModule == null) {
        throw new IllegalStateException(ContactsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContactsSearchComponentImpl(this);
    }

    public ContactsSearchComponentBuilder setContactsSearchModule(
        ContactsSearchModule contactsSearchModule) {
      this.contactsSearchModule = Preconditions.checkNotNull(contactsSearchModule);
      return this;
    }

    /**
     * Just records the AppComponent; no provider exists until build constructs the component and
     * initialize runs.
     */
    public ContactsSearchComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like every nested provider here, it holds only the AppComponent and asks it again on each get.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null repository manager surfaces as a NullPointerException with this message instead of
      // flowing into the model.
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
   * Supplies the AppManager, used solely as the presenter factory's last argument.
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
