/*
 * Pages topic notices into one list shared with the adapter, with a null separator row before the
 * first notice whose isNew flag is 0. loadNotices resets the list, offset and separator flag on
 * refresh, then appends each page. It sets load-more by whether 10 notices arrived and recomputes
 * the offset without the separator. appendNotices is the only place the separator is added, and it
 * adds it at most once per refresh.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicMessageResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicNoticeAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class TopicNoticePresenter extends BasePresenter<TopicNoticeContract.Model, TopicNoticeContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Built over notices, the same list later passed to setNotices.
     */
    private TopicNoticeAdapter adapter;
    /**
     * Offset of the next page: the number of notices already loaded, separator row excluded.
     */
    private int pageIndex = 0;
    private List notices = new ArrayList<>();
    /**
     * True until the separator has been placed; it stays true across pages that contain no notice
     * with isNew 0.
     */
    private boolean pendingSeparator = true;


    @Inject
    public TopicNoticePresenter(TopicNoticeContract.Model model, TopicNoticeContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        adapter = new TopicNoticeAdapter((TopicNoticeActivity) mRootView, notices);

    }

    /**
     * A refresh also re-attaches the adapter to the view before requesting page 0.
     */
    public void loadNotices(final boolean isRefresh) {

        if (isRefresh) {
            pageIndex = 0;
            notices.clear();
            mRootView.setAdapter(adapter);
            pendingSeparator = true;
        }

        mModel.loadNotices(pageIndex)
                .compose(RxUtils.bindLoading(mRootView, isRefresh))
                .subscribe(new ResponseSubscriber<BaseResponse<List<TopicMessageResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicMessageResponse>> response) {
                        // Resets the view status first, then either the empty status or the list
                        // is shown.
                        mRootView.showStatus("000000");

                        if (isRefresh && (response.getContent() == null || response.getContent().size() == 0)) {
                            //刷新且没有数据时显示空状态
                            mRootView.showStatus("100001");
                        } else {

                            if (isRefresh) {
                                adapter.clearPlaceholders();
                            }

                            // A null page counts as the last one; 10 or more notices keep
                            // load-more on.
                            if (response.getContent() == null || response.getContent().size() < 10) {
                                //最后一页
                                if (response.getContent() != null) {
                                    appendNotices(response.getContent());
                                }

                                mRootView.disableLoadMore();
                            } else {
                                mRootView.enableLoadMore();
                                appendNotices(response.getContent());
                            }

                            // After this, pageIndex counts only notices: 10 notices plus a
                            // separator give 10.
                            adapter.addPlaceholders(response.getContent() == null ? 0 : response.getContent().size());

                            //下一页从已加载的数量开始
                            pageIndex = pendingSeparator ? notices.size() : notices.size() - 1;

                            // With no separator yet, 10 notices give an offset of 10; once the
                            // separator is in, 21 rows give 20.
                            adapter.setNotices(notices);
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * Inserts into the caller's list itself, so the response page grows by one and the placeholder
     * count taken from it includes the separator. Example: a first page with isNew values 1, 1, 0
     * becomes notice, notice, null, notice. If every notice is 0, the null goes first.
     */
    private void appendNotices(List<TopicMessageResponse> l) {
        //在第一条getIsNew()为0的消息前插入分隔项(null)
        if (pendingSeparator) {
            for (int index = 0; index < l.size(); index++) {
                if (l.get(index).getIsNew() == 0) {
                    l.add(index, null);
                    pendingSeparator = false;
                    break;
                }
            }
        }

        notices.addAll(l);
    }


    /**
     * Base cleanup runs first; then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
