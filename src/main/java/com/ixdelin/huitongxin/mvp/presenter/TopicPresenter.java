/*
 * Drives a topic feed by keeping one mixed list of entries that the TopicAdapter, created in the
 * constructor, renders: an optional message-count notice at index 0, then topic entries, then a
 * trailing label once the last page arrives. refreshTopTopic rebuilds the list from the notice
 * request and only then calls loadTopics(true). loadTopics and reloadTopics append pages from two
 * different model sources, using pageIndex as an item offset. loadTopTopic only swaps the head
 * notice. Every change is pushed to the adapter and signalled back to the view.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.MessageCountResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class TopicPresenter extends BasePresenter<TopicContract.Model, TopicContract.View> {
    /**
     * Raw list mixing MessageCountResponse, TopicResponse and LabelItem entries. The same list
     * object is handed to the adapter here and again through replaceItems, so whatever is in it is
     * what the adapter is given to show.
     */
    private List items = new ArrayList();
    public TopicAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Offset of the next page request, counted in entries already held rather than in pages; zero
     * means start from the top.
     */
    private int pageIndex;

    @Inject
    public TopicPresenter(TopicContract.Model model, TopicContract.View rootView, RxErrorHandler errorHandler,
                          Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        adapter = new TopicAdapter(application, items);
    }

    public void setupAdapter() {
        mRootView.setAdapter(adapter);
    }

    /**
     * Updates only the head notice and leaves topics alone. A null message count removes an
     * existing notice at index 0. Otherwise the notice there is replaced in place, or inserted in
     * front when none exists, so this method never adds a second notice entry.
     */
    public void loadTopTopic() {
        mModel.loadTopicInfo()
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<MessageCountResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<MessageCountResponse> data) {
                        if(data.getContent().getMessageNum() == null) {
                            if(!items.isEmpty() && items.get(0) instanceof MessageCountResponse) {
                                items.remove(0);
                            }
                        }else {
                            if(!items.isEmpty() && items.get(0) instanceof MessageCountResponse) {
                                items.set(0, data.getContent());
                            }else {
                                items.add(0, data.getContent());
                            }
                        }
                        // The adapter gets the new content in every case, including when the count
                        // was null and the entry was removed.
                        adapter.updateNotice(data.getContent());
                        mRootView.resetPage();
                    }
                });
    }

    /**
     * Full refresh: the list is emptied and re-seeded with the notice only when it carries a
     * count. The topic request starts only after this reply, so the notice always sits before the
     * first page.
     */
    public void refreshTopTopic() {
        mModel.loadTopicInfo()
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<MessageCountResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<MessageCountResponse> data) {
                        mRootView.showStatus("000000");
                        items.clear();
                        if(data.getContent().getMessageNum() != null) {
                            items.add(data.getContent());
                        }
                        loadTopics(true);
                    }
                });
    }


    /**
     * Pull-to-refresh restarts at offset zero. The refresh path through refreshTopTopic has
     * already cleared the list before it calls this.
     */
    public void loadTopics(boolean pullToRefresh) {
        if (pullToRefresh) {
            pageIndex = 0;
        }
        mModel.loadTopicList(pageIndex)
                .compose(RxUtils.bindToRefresh(mRootView, pullToRefresh))
                .subscribe(new ResponseSubscriber<BaseResponse<List<TopicResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicResponse>> data) {
                        mRootView.showStatus("000000");
                        // An empty first page shows the empty status and leaves the list and
                        // adapter as they were. An empty or null later page instead falls through
                        // to the end-of-list branch below.
                        if(pullToRefresh && (data.getContent() == null || data.getContent().size() == 0)) {
                            mRootView.showStatus("100001");
                        }else {
                            if(pullToRefresh) {
                                adapter.clearBitmaps();
                            }
                            // Placeholders are added for exactly the number of topics received, or
                            // zero when the content is null.
                            adapter.addPlaceholders(data.getContent() == null ? 0 : data.getContent().size());
                            // A page shorter than 10 is taken as the last one. For example, 7
                            // topics are appended, then a label that has text only when the view
                            // is in load-more mode and is empty otherwise, and load-more is
                            // switched off. A full page of 10 keeps load-more on.
                            if (data.getContent() == null || data.getContent().size() < 10) {
                                if (data.getContent() != null) {
                                    items.addAll(data.getContent());
                                }
                                if (mRootView.isLoadMore()) {
                                    items.add(new LabelItem("已经到底啦"));
                                } else {
                                    items.add(new LabelItem(""));
                                }
                                mRootView.disableLoadMore();
                            } else {
                                mRootView.enableLoadMore();
                                items.addAll(data.getContent());
                            }
                            // the notice entry at the top is not counted as a topic
                            if(items.get(0) instanceof MessageCountResponse) {
                                // Example: a notice plus two full pages makes 21 items, so the
                                // next request starts at offset 20.
                                pageIndex = items.size() - 1;
                            }else {
                                pageIndex = items.size();
                            }
                            // The adapter receives the whole list and redraws every row rather
                            // than a ranged insert.
                            adapter.replaceItems(items);
                            adapter.notifyDataSetChanged();
                            mRootView.resetPage();
                        }
                    }
                });
    }

    /**
     * Same paging as loadTopics, but against the hot-topic source. Here a refresh empties the list
     * itself before the request is sent. The offset counts every item, with no adjustment for a
     * notice entry.
     */
    public void reloadTopics(boolean pullToRefresh) {
        if (pullToRefresh) {
            pageIndex = 0;
            items.clear();
        }
        mModel.loadHotTopics(pageIndex)
                .compose(RxUtils.bindToRefresh(mRootView, pullToRefresh))
                .subscribe(new ResponseSubscriber<BaseResponse<List<TopicResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicResponse>> data) {
                        mRootView.showStatus("000000");
                        if(pullToRefresh && (data.getContent() == null || data.getContent().size() == 0)) {
                            mRootView.showStatus("100001");
                        }else {
                            if(pullToRefresh) {
                                adapter.clearBitmaps();
                            }
                            adapter.addPlaceholders(data.getContent() == null ? 0 : data.getContent().size());
                            if (data.getContent() == null || data.getContent().size() < 10) {
                                if (data.getContent() != null) {
                                    items.addAll(data.getContent());
                                }
                                if (mRootView.isLoadMore()) {
                                    items.add(new LabelItem("已经到底啦"));
                                } else {
                                    items.add(new LabelItem(""));
                                }
                                mRootView.disableLoadMore();
                            } else {
                                mRootView.enableLoadMore();
                                items.addAll(data.getContent());
                            }
                            // Example: two full pages leave 20 items, so the next request asks
                            // from offset 20.
                            pageIndex = items.size();
                            adapter.replaceItems(items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Drops the injected references; the adapter and the item list are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers reach the same list the
     * adapter was given.
     */
    public List getItems() {
        return items;
    }

    /**
     * Forwards straight to the adapter; the presenter keeps no footer state of its own.
     */
    public void updateFooterState(boolean visible, int remaining) {
        adapter.toggleSpot(visible, remaining);
    }

    public void notifyItemInserted(int position) {
        adapter.addComment(position);
    }
}
