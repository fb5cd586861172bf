/*
 * Supplies MessageFragment with a MessagePresenter. Builder holds a MessageModule and an
 * AppComponent, and build() checks both before the constructor wires the providers directly.
 * AppComponent accessors feed MessageModel. Model and module yield the NoticeContract model and
 * view bindings, which join app-wide services in the presenter factory. inject() hands the
 * presenter to the fragment through BaseFragment_MembersInjector, and it can only be called on a
 * built component.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MessageModule;
import com.ixdelin.huitongxin.di.module.MessageModelFactory;
import com.ixdelin.huitongxin.di.module.MessageViewFactory;
import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.ixdelin.huitongxin.mvp.model.MessageModel;
import com.ixdelin.huitongxin.mvp.presenter.MessagePresenter;
import com.ixdelin.huitongxin.mvp.presenter.MessagePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.MessageFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires MessageFragment. Model, module bindings and presenter are built once per component; the app-wide
 * objects are read from AppComponent on every get().
 */
public final class DaggerMessageComponent implements MessageComponent2 {
  /**
   * Message of the NullPointerException thrown when AppComponent returns null from an accessor.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Assigned once here; DoubleCheck makes each inject on this component get the same presenter.
   */
  private Provider<MessagePresenter> presenter;

  private DaggerMessageComponent(Builder builder) {
    // Non-null at this point, since only build() reaches this private constructor and it checks
    // both builder fields first.
    final AppComponent app = builder.appComponent;
    // Each lambda calls checkNotNull inside get(), so a null accessor fails when that object is
    // first needed.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    Provider<MessageModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.MessageModelFactory.create(repositoryManager, gson, application));
    // The NoticeContract bindings come from the same module instance, and caching keeps one model
    // object behind them.
    Provider<NoticeContract.Model> modelBinding = DoubleCheck.provider(MessageModelFactory.create(builder.module, model));
    Provider<NoticeContract.View> viewBinding = DoubleCheck.provider(MessageViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(MessagePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MessageFragment target) {
    // The first presenter.get() builds the presenter; a second fragment injected by this component
    // receives the same one.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public MessageComponent2 build() {
      // The module is tested first, so with nothing set the message names MessageModule.
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * Null throws NullPointerException immediately; a later call replaces the earlier module.
     */
    public Builder messageModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent only; wiring waits for build().
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
