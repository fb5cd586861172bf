/*
 * Drives a user's profile page, made of one header entry followed by a paged feed, all kept in the
 * items list given to the adapter. A refreshing loadPersonInfo resets that list and puts the
 * profile at index 0. When the view has no phone, it then chains into loadPersonList for the first
 * feed page, and later loadPersonList calls append pages using loadedCount as the offset. Like and
 * share taps come back from the adapter through the listener methods, which send a request and
 * patch the matching feed entry in place.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.ui.adapter.PersonHomeAdapter;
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
public class PersonHomePresenter extends BasePresenter<PersonHomeContract.Model, PersonHomeContract.View>
        implements PersonHomeAdapter.OnItemActionListener {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Built once in the constructor over the items list, with this presenter set as its item
     * action listener.
     */
    private PersonHomeAdapter adapter;
    /**
     * Set from the profile on each refreshing loadPersonInfo; null until the first one succeeds.
     */
    private String nickName;

    /**
     * Number of feed entries loaded so far, excluding the header; sent as the offset of the next
     * page request.
     */
    private int loadedCount = 0;
    /**
     * Raw list of mixed types: after a refresh, index 0 holds the ContactInfoResponse header and
     * the rest hold FeedItem objects, which the like and share handlers cast to.
     */
    private List items = new ArrayList();

    @Inject
    public PersonHomePresenter(PersonHomeContract.Model model, PersonHomeContract.View rootView
            , RxErrorHandler handler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;

        this.adapter = new PersonHomeAdapter(mApplication, items);
        this.adapter.setListener(this);
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * With isRefresh false, only the friend-status flag on the view is updated; the list, adapter
     * and nickName are left alone.
     */
    public void loadPersonInfo(final String userId, final String myUserId, final boolean isRefresh) {
        mModel.loadPersonInfo(userId, myUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<ContactInfoResponse>>(mErrorHandler) {

                    @Override
                    public void onSuccess(BaseResponse<ContactInfoResponse> s) {
                        if (isRefresh) {
                            loadedCount = 0;
                            // Clearing before the header is added keeps the header at index 0,
                            // which the offset arithmetic in loadPersonList depends on.
                            items.clear();
                            mRootView.setAdapter(adapter);
                            items.add(s.getContent());
                            // The view gets true only when friendStatus equals the exact string
                            // "YES".
                            mRootView.setLoading(s.getContent().getFriendStatus().equals("YES"));
                            nickName = s.getContent().getNickName();
                            // With no phone from the view, the feed is loaded next. Otherwise
                            // loading ends with just the header shown.
                            if (mRootView.getPhone() == null) {
                                loadPersonList(userId);
                            } else {
                                mRootView.disableLoadMore();
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            mRootView.setLoading(s.getContent().getFriendStatus().equals("YES"));
                        }
                    }
                });
    }


    /**
     * The argument goes straight to the model together with loadedCount, and loadPersonInfo passes
     * the user id here. A page of fewer than 10 entries, or a null one, is treated as the last
     * page and turns load-more off.
     */
    public void loadPersonList(String nickName) {
        mModel.loadPersonList(nickName, loadedCount)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<FeedItem>>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedItem>> response) {
                        // addPlaceholders receives the count of returned entries, 0 when content
                        // is null, before items is extended.
                        adapter.addPlaceholders(response.getContent() == null ? 0 : response.getContent().size());
                        if (response.getContent() == null || response.getContent().size() < 10) {
                            if (response.getContent() != null) {
                                items.addAll(response.getContent());
                            }
                            mRootView.disableLoadMore();
                        } else {
                            mRootView.enableLoadMore();
                            items.addAll(response.getContent());
                        }
                        // The header is not a feed entry: a header plus a first page of 10 gives
                        // 10, which is the offset for the next request.
                        loadedCount = items.size() - 1;
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Unlike the other requests here, this one binds to the view lifecycle and sets io and
     * main-thread schedulers itself rather than using RxUtils.applySchedulers. Success only shows
     * a fixed toast through the application context and changes no list state.
     */
    public void updatePersonInfo(String target, String type) {
        mModel.updatePersonInfo(target, type)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        com.jess.arms.utils.ArmsUtils.makeText(mApplication, "发送请求成功");
                    }
                });

    }

    /**
     * position must index a FeedItem in items, not the header. The response's liked flag and
     * like-count string overwrite that entry, and only that row is refreshed.
     */
    public void submitComment(final int position, Long id, String type, String action) {
        mModel.submitComment(id, type, action)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<LikeStatus>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<LikeStatus> response) {
                        ((FeedItem) items.get(position)).setIsLiked(response.getContent().getIsLiked());
                        ((FeedItem) items.get(position)).setLikeNumStr(response.getContent().getLikeNumStr());
                        adapter.notifyItemChanged(position);
                    }
                });
    }
    /**
     * The response content is stored as the entry's forward-count string, then that single row is
     * refreshed.
     */
    public void submitRemark(final int position,Long id, String content) {
        mModel.submitRemark(id, content)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ((FeedItem) items.get(position)).setForwardNumStr(response.getContent());
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Toggles the like: isLiked 1 sends action "cancel", and any other value, such as 0, sends
     * "save".
     */
    @Override
    public void onLike(int position, Long dominantId, String type, int isLiked) {
        submitComment(position,dominantId,type, isLiked ==1 ? "cancel" : "save");
    }

    /**
     * The type argument is forwarded as submitRemark's content parameter.
     */
    @Override
    public void onShare(int position, Long id, String type) {
        submitRemark(position,id,type);
    }
}
