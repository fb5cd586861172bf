/*
 * Sends a new name to the model and, on success, broadcasts it and closes the screen. changeName
 * passes type and name to the model's changePassword call, which is bound to the view's lifecycle.
 * The success callback first posts a NameChangeEvent on the default EventBus and then calls
 * killMyself, so listeners get the name before the view asks to finish.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class ChangeNamePresenter extends BasePresenter<ModifyPasswordContract.Model, ModifyPasswordContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public ChangeNamePresenter(ModifyPasswordContract.Model model, ModifyPasswordContract.View view, RxErrorHandler errorHandler,
                    Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Both parameters are final so the anonymous subscriber can read name; the event always
     * carries the fixed tag "name_type_remark", whatever type was sent to the model.
     */
    public void changeName(final String type, final String name) {
        mModel.changePassword(type, name)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        EventBus.getDefault().post(new NameChangeEvent("name_type_remark", name));
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown has run.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
