/*
 * The view gives out its Activity and RxPermissions instance for runtime permission requests, plus
 * load-more switches. The model returns a page of GithubUser items without a BaseResponse wrapper,
 * and takes a flag for pull-to-refresh.
 */
package com.ixdelin.huitongxin.mvp.contract;

import android.app.Activity;

import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface PermissionContract {
    interface View extends IView {
        Activity getActivity();

        RxPermissions getRxPermissions();

        /**
         * enableLoadMore and disableLoadMore re-declare inherited IView methods without changing their signatures.
         */
        @Override
        void enableLoadMore();

        @Override
        void disableLoadMore();
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<List<GithubUser>> loadPermissionList(int page, boolean pullToRefresh);
    }
}
