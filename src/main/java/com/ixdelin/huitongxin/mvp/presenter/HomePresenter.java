/*
 * Loads the shortcut entries for the home page header and passes them to the view. loadHeadData
 * asks the model for the list, ties the request to the view's lifecycle, and on success builds a
 * fresh HomeHeadAdapter from the entries. It then tells the view how many entries there are before
 * giving it the adapter. onDestroy drops the injected references.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ShortcutItem;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHeadAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页头部 presenter
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeHeadContract.Model, HomeHeadContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Replaced by a new instance on each successful loadHeadData; it is not reused between loads.
     */
    private HomeHeadAdapter headAdapter;

    @Inject
    public HomePresenter(HomeHeadContract.Model model, HomeHeadContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取首页Head数据,用于头部菜单
     */
    public void loadHeadData() {
        mModel.getHomeHeads()
                .compose(RxUtils.bindToLifecycle(mRootView))//管理生命周期的rx操作符
                .subscribe(new ResponseSubscriber<BaseResponse<List<ShortcutItem>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ShortcutItem>> shortcutResult) throws Exception {
                        // The adapter gets the application context, which becomes null after
                        // onDestroy, and the response list itself.
                        headAdapter = new HomeHeadAdapter(application, shortcutResult.getContent());
                        // The entry count reaches the view before the adapter does.
                        mRootView.setHeadIndex(shortcutResult.getContent().size());
                        mRootView.setHomeHeadAdapter(headAdapter);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
