/*
 * Presenter for the topic history screen. It keeps the contract Model and View given to its
 * constructor, receives four collaborators by field injection after construction, and releases
 * them on destroy.
 */
package com.ixdelin.huitongxin.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TopicHistroyPresenter extends BasePresenter<TopicHistroyContract.Model, TopicHistroyContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public TopicHistroyPresenter(TopicHistroyContract.Model model, TopicHistroyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields only after the base teardown has run; anything that uses them
        // after onDestroy will see null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
