/*
 * Builds the presenter for RegisterActivity and injects it. The constructor nests every provider
 * in one expression. AppComponent services feed the concrete RegisterModel, and RegisterModule
 * turns that into the presenter's model and also supplies the view. RegisterPresenterFactory
 * combines these with the error handler, application, image loader and app manager, and only the
 * presenter provider is kept as a field.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.RegisterModelFactory;
import com.ixdelin.huitongxin.di.module.RegisterModule;
import com.ixdelin.huitongxin.di.module.RegisterViewFactory;
import com.ixdelin.huitongxin.mvp.presenter.RegisterPresenter;
import com.ixdelin.huitongxin.mvp.presenter.RegisterPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires RegisterActivity like DaggerChangePhoneComponent: one model, bindings and presenter per
 * component; app-wide objects from AppComponent.
 */
public final class RegisterComponent implements RegisterComponent2 {
    private static final String NULL = "Cannot return null from a non-@Nullable component method";

    private Provider<RegisterPresenter> presenter;

    private RegisterComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Held in a variable because both the model factory and the presenter factory need the
        // Application provider.
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
        // Read inside out: the innermost create builds the concrete model, the module-level
        // RegisterModelFactory wraps it, and each DoubleCheck keeps one instance per component;
        // the trailing arguments follow the presenter factory's parameter order.
        this.presenter = DoubleCheck.provider(RegisterPresenterFactory.create(
                DoubleCheck.provider(RegisterModelFactory.create(builder.module, DoubleCheck.provider(
                        com.ixdelin.huitongxin.mvp.model.RegisterModelFactory.create(
                                () -> Preconditions.checkNotNull(app.repositoryManager(), NULL),
                                () -> Preconditions.checkNotNull(app.gson(), NULL), application)))),
                DoubleCheck.provider(RegisterViewFactory.create(builder.module)),
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL), application,
                () -> Preconditions.checkNotNull(app.imageLoader(), NULL),
                () -> Preconditions.checkNotNull(app.appManager(), NULL)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RegisterActivity activity) {
        // Hands over the provider rather than a presenter; because it is a DoubleCheck, any value
        // drawn from it is the same cached presenter.
        RegisterActivity_MembersInjector.create(presenter).injectMembers(activity);
    }

    public static final class Builder {
        private RegisterModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public RegisterComponent2 build() {
            // True only when registerModule was never called, since that setter throws on null;
            // the module check runs before the AppComponent one.
            if (module == null) throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new RegisterComponent(this);
        }

        public Builder registerModule(RegisterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
