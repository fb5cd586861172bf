/*
 * Backs a paged notice list. loadPushList fetches pages from the model into one shared items list
 * that holds notices and footer label rows, and a single adapter shows that list once initAdapter
 * hands it to the view. Reading a notice, either through the adapter callback or through
 * updateItem, sends deletePush for its id, and updateItem also clears the row's new flag. A push
 * id passed to updateItem is kept and re-applied after every later load, so it works whether the
 * notice opens before or after its page arrives. markAllRead clears the notices on the server and
 * then reloads from the first page.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.NoticeResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.PushListActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.PushListAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import util.log.Logger;

@ActivityScope
public class PushListPresenter extends BasePresenter<PushContract.Model, PushContract.View> implements PushListAdapter.OnMessageReadListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Raw list that mixes NoticeResponse rows with LabelItem footer rows; its size becomes the
     * offset of the next request.
     */
    private List items = new ArrayList();
    private PushListAdapter adapter;
    private int pageIndex;
    //从推送打开的通知,可能先于列表到达
    private Long pushId;

    @Inject
    public PushListPresenter(PushContract.Model model, PushContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // The view must be a PushListActivity, or this cast fails when the presenter is injected.
        adapter = new PushListAdapter((PushListActivity) mRootView, items);
        adapter.setReadListener(this);
    }

    public void initAdapter() {
        mRootView.setAdapter(adapter);
    }

    /**
     * On refresh the rows and the offset are reset, and the adapter is notified at once, so the
     * old rows are not shown while the first page loads.
     */
    public void loadPushList(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            items.clear();
            adapter.notifyDataSetChanged();
        }

        mModel.loadPushList(pageIndex)
                .compose(RxUtils.bindWithLoading(mRootView,refresh))
                .subscribe(new ResponseSubscriber<BaseResponse<List<NoticeResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<NoticeResponse>> response) {
                        mRootView.showStatus("000000");
                        // An empty first page shows status 100001 in place of the list; an empty
                        // later page falls through to the else branch and only appends the footer.
                        if (refresh && (response.getContent() == null || response.getContent().size() == 0)) {
                            mRootView.showStatus("100001");
                        } else {
                            // fewer than a full page means this was the last page
                            if (response.getContent() == null || response.getContent().size() < 10) {
                                if (response.getContent() != null)
                                    items.addAll(response.getContent());
                                if (mRootView.isLoadMore()) {
                                    // The footer reads "reached the end" only while the view is
                                    // loading more; otherwise a blank footer row is added.
                                    items.add(new LabelItem("已经到底啦"));
                                } else
                                    items.add(new LabelItem(""));

                                mRootView.disableLoadMore();
                            } else {
                                mRootView.enableLoadMore();
                                items.addAll(response.getContent());
                            }
                            // pageIndex is the row offset of the next request: a full first page
                            // of 10 gives 10 (after a short page loading more is locked).
                            pageIndex = items.size();
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            // Re-applies a pending push id, so the notice opened from a push loses
                            // its new flag even when its row arrived after updateItem.
                            if (pushId != null) updateItem(pushId);

                        }
                    }
                });

    }

    public void deletePush(long id) {
        // Server delete for one notice id; a failed call is retried once, after the delay given by
        // RetryWithDelay's second argument, before it reaches the error handler.
        mModel.deletePush(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Logger.e(response.getContent());
                    }
                });
    }

    public void markAllRead() {
        mModel.clearPush()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler){
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if(response.isSuccess()){
                            loadPushList(true);
                        }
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
     * Marks a notice opened from a push notification as read: once on the server, as reading it in
     * the list does, and in its row now and after each load.
     */
    public void updateItem(Long id) {
        // The server call goes out only when the id differs from the stored one, so re-applying it
        // after each load does not repeat it; id must be non-null.
        if (!id.equals(pushId)) deletePush(id);
        pushId = id;
        for (Object item : items) {
            if (item instanceof NoticeResponse && id.equals(((NoticeResponse) item).getNoticeId())) {
                ((NoticeResponse) item).setNew(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageRead(long id) {
        // A notice read in the list goes to the same server call as one opened from a push.
        deletePush(id);
    }

}
