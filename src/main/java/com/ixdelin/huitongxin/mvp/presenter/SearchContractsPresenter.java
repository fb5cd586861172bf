/*
 * Runs a paged contact search and a per-row apply action for the search screen, feeding one shared
 * list that the adapter displays. The constructor builds the adapter over that list and registers
 * this presenter as the adapter's action listener, so a row action comes back through
 * onContractAction into applyContract. loadContracts fetches a page at the offset kept in pageNum
 * and either replaces or extends the list. applyContract patches one row in place when its request
 * succeeds, and initAdapter hands the prebuilt adapter to the view.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PeerInfoResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.SearchContractsAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class SearchContractsPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> implements SearchContractsAdapter.OnContractActionListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private SearchContractsAdapter adapter;
    /**
     * Rows shown by the adapter. A refresh replaces this list, a later page is appended to it, and
     * applyContract indexes into it by adapter position.
     */
    private List<PeerInfoResponse> contracts = new ArrayList<>();
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Offset for the next search request. After each success it equals the number of rows held,
     * and a refresh resets it to 0.
     */
    private int pageNum;

    @Inject
    public SearchContractsPresenter(SearchContract.Model model, SearchContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        adapter = new SearchContractsAdapter(contracts, application);
        adapter.setActionListener(this);
    }

    public void initAdapter() {
        mRootView.setAdapter(adapter);
    }

    /**
     * With refresh true the offset restarts at 0 before the request, so the first page is asked
     * for; otherwise the offset left by the last success is used.
     */
    public void loadContracts(String keyword, boolean refresh) {
        if (refresh) {
            pageNum = 0;
        }
        mModel.searchContracts(keyword, pageNum).compose(RxUtils.<BaseResponse<List<PeerInfoResponse>>>bindLifecycle(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<List<PeerInfoResponse>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<PeerInfoResponse>> resp) {
                mRootView.showStatus("000000");
                // A null content is treated as an empty page, so the size checks below still run
                // without a null check.
                List<PeerInfoResponse> items = resp.getContent() == null ? new ArrayList<>() : resp.getContent();
                if (items.size() == 0) {
                    if (refresh) {
                        mRootView.showStatus("100001");
                    }
                }
                // A page of fewer than 10 rows calls beginLoadMore and a page of 10 or more calls
                // endLoadMore; for example, a page of 4 rows calls beginLoadMore.
                if (items.size() < 10) {
                    mRootView.beginLoadMore();
                } else {
                    mRootView.endLoadMore();
                }

                // A refresh replaces the list and a later page is appended; the next offset is the
                // number of rows held, e.g. two full pages give offset 20.
                if (refresh) contracts = items; else contracts.addAll(items);
                pageNum = contracts.size();
                adapter.setItems(contracts);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the keyword and messages for one row. On success the row at position gets status
     * APPLYED and the new description, and only that row is redrawn. The position must still index
     * the list when the response arrives.
     */
    public void applyContract(final int position, String keyword, String messages) {
        mModel.searchByKeyword(keyword, messages).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> resp) {
                        contracts.get(position).setPeerStatus("APPLYED");
                        contracts.get(position).setPeerStatusDesc("等待验证");
                        adapter.notifyItemChanged(position);
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown; the adapter and the list are
        // kept.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @Override
    public void onContractAction(int position, String keyword, String messages) {
        applyContract(position, keyword, messages);
    }
}
