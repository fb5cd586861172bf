/*
 * Supplies ForgetPWActivity with a ForgetPWPresenter, wiring the whole provider chain as one
 * nested expression in the constructor. Builder holds a ForgetPWModule and an AppComponent, and
 * build() rejects either one being missing. Read from the inside out: AppComponent lambdas feed
 * the model factory, the cached model and the module feed the model binding, and that binding, the
 * view binding and the remaining services feed the presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ForgetPWModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.ForgetPWModule;
import com.ixdelin.huitongxin.di.module.ForgetPWModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.presenter.ForgetPWPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ForgetPWPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ForgetPWActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ForgetPWActivity like DaggerChangePhoneComponent: one model, bindings and presenter per
 * component; app-wide objects from AppComponent.
 */
public final class DaggerForgetPWComponent implements ForgetPWComponent {
    /**
     * Message for the NullPointerException that checkNotNull throws when an AppComponent accessor
     * returns null.
     */
    private static final String NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Holds the cached presenter chain; every inject on this component receives the same
     * presenter.
     */
    private Provider<ForgetPWPresenter> presenter;

    private DaggerForgetPWComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Kept as a variable because the same application provider goes to both the model factory
        // and the presenter factory; the other accessors are inline lambdas.
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
        // The presenter factory takes, in order, the model binding, the view binding, the error
        // handler, the application, the image loader and the app manager; each DoubleCheck layer
        // caches its first result.
        this.presenter = DoubleCheck.provider(ForgetPWPresenterFactory.create(
                DoubleCheck.provider(ForgetPWModule_ProvideModelFactory.create(builder.module, DoubleCheck.provider(
                        com.ixdelin.huitongxin.mvp.model.ForgetPWModelFactory.create(
                                () -> Preconditions.checkNotNull(app.repositoryManager(), NULL),
                                () -> Preconditions.checkNotNull(app.gson(), NULL), application)))),
                DoubleCheck.provider(ForgetPWModule_ProvideViewFactory.create(builder.module)),
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL), application,
                () -> Preconditions.checkNotNull(app.imageLoader(), NULL),
                () -> Preconditions.checkNotNull(app.appManager(), NULL)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ForgetPWActivity activity) {
        // The first get() builds the presenter along with the nested model objects; later injects
        // receive the cached instance.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private ForgetPWModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public ForgetPWComponent build() {
            // The module is checked first, so with both unset the exception names ForgetPWModule.
            if (module == null) throw new IllegalStateException(ForgetPWModule.class.getCanonicalName() + " must be set");
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerForgetPWComponent(this);
        }

        /**
         * Null throws NullPointerException at once; a later call replaces the stored module.
         */
        public Builder forgetPWModule(ForgetPWModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent for build(); the call order relative to forgetPWModule() does
         * not matter.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
