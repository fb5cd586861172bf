/*
 * Presents the slip-card list through one SlipCardAdapter backed by the slips list, which it hands
 * to the view and fills from the model. setupAdapter gives the view that adapter, and loadSlips
 * and addCard change the same instance, so their updates reach whatever the view shows. Network
 * calls run on the io scheduler, deliver on the main thread and are bound to the view's lifecycle.
 * addSlip only reports a reply that is not a success and does not touch the list.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.SlipCardAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class AddSlipPresenter extends BasePresenter<SlipCardContract.Model, SlipCardContract.View> {

    private SlipCardAdapter slipAdapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Backing list passed to the adapter in the constructor; it starts empty.
     */
    private List<UserProfile> slips = new ArrayList<>();

    @Inject
    public AddSlipPresenter(SlipCardContract.Model model, SlipCardContract.View view, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // The adapter is built once, so the view from setupAdapter and the later load callbacks
        // work on the same instance.
        slipAdapter = new SlipCardAdapter(this.application, slips);
    }

    /**
     * Hands the view the adapter built in the constructor; calling it again gives the same
     * instance.
     */
    public void setupAdapter() {
        mRootView.setSlipCardAdapter(slipAdapter);
    }

    public void loadSlips() {
        mModel.getSlipCards()
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<UserProfile>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<UserProfile>> listBaseResponse) {
                        // Runs on the main thread because of observeOn above, so the adapter is
                        // changed on the UI thread; the whole list is redrawn after the loaded
                        // cards are added.
                        slipAdapter.addCards(listBaseResponse.getContent());
                        slipAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void addSlip(String openId, String remark){
        mModel.submitForm(openId, remark)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The view only sees a reply whose content differs from "SUCCESS", such as
                        // a server message; an exact "SUCCESS" leaves the screen unchanged and
                        // adds no card here.
                        if (!stringBaseResponse.getContent().equals("SUCCESS")) {
                            mRootView.showCardMessage(stringBaseResponse.getContent());
                        }
                    }
                });
    }

    /**
     * Puts one card at the head of the list locally, with no network call, then redraws every row.
     */
    public void addCard(UserProfile card) {
        slipAdapter.addCardFirst(card);
        slipAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown; slipAdapter and slips are kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
