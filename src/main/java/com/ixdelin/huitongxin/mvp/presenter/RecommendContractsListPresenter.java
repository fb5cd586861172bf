/*
 * Loads recommended contacts into an adapter and turns the adapter's add action into a friend
 * request. loadContracts attaches the adapter, swaps in the server list and posts a Spacer event
 * on the default EventBus. sendFriendRequest removes the accepted contact's row and, when no rows
 * remain, loads a new batch; any other server reply is shown as a tip.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.CommendContract;
import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.Spacer;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CommendContractsAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RecommendContractsListPresenter extends BasePresenter<CommendContract.Model, CommendContract.View> implements CommendContractsAdapter.ContractClickListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Holds the list last returned by loadContracts; sendFriendRequest reads positions from it and
     * removes accepted contacts from it.
     */
    private List<UserProfile> contracts = new ArrayList<>();
    private CommendContractsAdapter adapter;

    @Inject
    public RecommendContractsListPresenter(CommendContract.Model model, CommendContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        adapter = new CommendContractsAdapter(contracts, this.application);
        adapter.setClickListener(this);
    }

    public void loadContracts() {
        mModel.loadContracts()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<UserProfile>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<UserProfile>> response) {
                        // The adapter is handed to the view on each successful load, not in the
                        // constructor.
                        mRootView.setAdapter(adapter);
                        contracts = response.getContent();
                        adapter.replaceContracts(contracts);
                        adapter.notifyDataSetChanged();
                        // A new Spacer is posted after each successful load, once the adapter has
                        // been notified.
                        EventBus.getDefault().post(new Spacer());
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

    /**
     * The contact at position is captured when the request starts and its current row is looked up when it succeeds. Any
     * content other than exactly "SUCCESS" (e.g. "UPLIMIT", "HAVETEN") goes to the slip tip popup.
     */
    public void sendFriendRequest(int position, String recipientId, String text) {
        // A position out of range gives null, so the request is still sent but no row is removed.
        final UserProfile contract = position >= 0 && position < contracts.size() ? contracts.get(position) : null;
        // bindToLifecycle ties the request to the view, and the reply is handled on the main
        // thread, where the adapter is changed.
        mModel.submitRequest(recipientId, text).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (!response.getContent().equals("SUCCESS")) {
                            mRootView.showSlipTip(response.getContent());
                        } else {
                            // Looking the contact up again keeps the removal right if rows shifted
                            // meanwhile. A contact captured at position 2, with row 0 removed
                            // before the reply, is found and removed at 1. If a reload replaced
                            // the list, indexOf gives -1 and nothing is removed.
                            int current = contract == null ? -1 : contracts.indexOf(contract);
                            if (current >= 0) {
                                contracts.remove(current);
                                // The same index is removed from the adapter, and
                                // notifyItemRemoved animates only that row.
                                adapter.removeContract(current);
                                adapter.notifyItemRemoved(current);
                            }
                            ArmsUtils.makeText(application, "成功申请添加好友");
                            // reload once every recommendation has been handled
                            if(adapter.getItemCount() == 0)
                                loadContracts();
                        }
                    }
                });
    }

    @Override
    public void onAddContract(int position, String userId, String title) {
        // Adapter callback that forwards the row position, user id and text unchanged.
        sendFriendRequest(position,userId,title);
    }
}
