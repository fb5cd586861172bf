/*
 * Backs a paged feed list: it keeps one shared item list and offset, hands an adapter built on
 * that list to the view, and fills the list from one of three model requests (hot list, search,
 * category). Each loader first checks its request tag; a refresh tag empties the list and resets
 * the offset. On success it appends the page, turns load-more on or off depending on whether 10
 * items came back, and moves the offset to the new item count. Like and share taps from the
 * adapter come back through onLike and onShare, which send a request and then patch the one item
 * in place.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedEntry;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHotAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomeHotPresenter extends BasePresenter<HomeHotContract.Model, HomeHotContract.View> implements HomeHotAdapter.OnItemActionListener {
    /**
     * Passed to every ResponseSubscriber here so failed requests are routed through it; cleared in
     * onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * The three request tags are compared with equals in the loaders and are handed out through
     * the getters near the end of the class.
     */
    private String refreshTag = "refresh";
    private String refreshNewTag = "refresh_new";
    private String loadMoreTag = "load_more";
    /**
     * Shared by all three loaders, so a load-more after any loader continues from whatever that
     * loader left here; adapter positions index straight into this list.
     */
    private List<FeedItem> hotItems = new ArrayList<>();//组装热点新闻
    /**
     * Holds an item offset, not a page number: after each success it becomes hotItems.size().
     */
    private int pageIndex;//分页索引
    private HomeHotAdapter adapter;//适配器

    @Inject
    public HomeHotPresenter(HomeHotContract.Model model, HomeHotContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // The adapter is built on the same list instance, and each success passes that list to it
        // again through replaceItems.
        adapter = new HomeHotAdapter(hotItems, this.application);
        // Registers this presenter as the adapter's listener, so taps arrive in onLike and onShare
        // below.
        adapter.setListener(this);//设置item点击监听
    }

    /**
     * 设置hotAdapter
     */
    public void setUpAdapter() {
        // The adapter takes the view's page type before it is handed to the view.
        adapter.setListType(mRootView.getHotType());
        mRootView.setAdapter(adapter);//初始化热门适配器
    }

    /**
     * 初始化热点列表数据
     *
     * @param showLoading
     * @param requestTag  请求标记
     */
    public void requestHotList(boolean showLoading, @NonNull String requestTag) {
        // A refresh tag drops the old items and cached bitmaps and notifies the adapter before the
        // request goes out, so the list shows empty while it loads; the load-more tag skips both
        // branches and keeps the current offset.
        if (requestTag.equals(refreshTag)) {//下拉刷新
            hotItems.clear();
            adapter.clearBitmaps();
            adapter.notifyDataSetChanged();
            pageIndex = 0;//初始化索引
        } else if (requestTag.equals(refreshNewTag)) {
            hotItems.clear();
            adapter.clearBitmaps();
            adapter.notifyDataSetChanged();
            pageIndex = -1;
        }
        mModel.getHotList(pageIndex)
                .compose(RxUtils.bindWithLoading(mRootView, showLoading))
                .subscribe(new ResponseSubscriber<BaseResponse<List<FeedItem>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedItem>> feedItems) {
                        mRootView.showStatus("000000");//成功回调
                        //刷新列表数据
                        mRootView.hideLoading();
                        if (feedItems.getContent() != null) {
                            // Placeholders are added for the size of the incoming page before the
                            // items join hotItems; a null page adds none.
                            adapter.addPlaceholders(feedItems.getContent().size());
                        }
                        // A page with fewer than 10 items, or none at all, is taken as the last
                        // one: the items are still appended, and then load-more is switched off.
                        if (feedItems.getContent() == null || feedItems.getContent().size() < 10) {//分页大小小于10
                            if (feedItems.getContent() != null) {
                                hotItems.addAll(feedItems.getContent());//添加请求的所有item
                            }
                            mRootView.disableLoadMore();//加载结束
                        } else {//当前页大于等于10个item
                            mRootView.enableLoadMore();//还有更多
                            hotItems.addAll(feedItems.getContent());//添加请求的所有item
                        }
                        // Example: two full pages of 10 give an offset of 20; a third page of 4
                        // gives 24 and turns load-more off.
                        pageIndex = hotItems.size();//索引加上请求的第一页下标
                        adapter.replaceItems(hotItems);//添加到适配器
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 搜索                              判断是下拉刷新还是上拉加载
     *
     * @param content    内容
     * @param isLoadMore
     */
    public void requestPeerList(@Nullable String content, boolean isLoadMore, @NonNull String mode) {
        // Both refresh tags reset the offset to 0 here, unlike requestHotList, which uses -1 for
        // "refresh_new".
        if (mode.equals(refreshTag) || mode.equals(refreshNewTag)) {//下拉刷新
            hotItems.clear();
            adapter.clearBitmaps();
            adapter.notifyDataSetChanged();
            pageIndex = 0;//初始化索引
        }
        // The search text goes to the model together with the shared offset, and isLoadMore is
        // passed as the flag for the loading indicator.
        mModel.searchHot(content, pageIndex)
                .compose(RxUtils.bindWithLoading(mRootView, isLoadMore))
                .subscribe(new ResponseSubscriber<BaseResponse<List<FeedItem>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedItem>> feedItems) {
                        mRootView.showStatus("000000");//成功回调
                        //刷新列表数据
                        mRootView.hideLoading();
                        if (feedItems.getContent() != null) {
                            adapter.addPlaceholders(feedItems.getContent().size());
                        }
                        if (feedItems.getContent() == null || feedItems.getContent().size() < 10) {//分页大小小于10
                            if (feedItems.getContent() != null) {
                                hotItems.addAll(feedItems.getContent());//添加请求的所有item
                            }
                            mRootView.disableLoadMore();//加载结束
                        } else {//当前页大于等于10个item
                            mRootView.enableLoadMore();//还有更多
                            hotItems.addAll(feedItems.getContent());//添加请求的所有item
                        }
                        pageIndex = hotItems.size();//索引加上请求的第一页下标
                        adapter.replaceItems(hotItems);//添加到适配器
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载更多热点列表
     *
     * @param mode 请求标记
     */
    public void loadMoreHotList(boolean showLoading, @NonNull String mode) {
        if (mode.equals(refreshTag) || mode.equals(refreshNewTag)) {//下拉刷新
            hotItems.clear();
            adapter.clearBitmaps();
            adapter.notifyDataSetChanged();
            pageIndex = 0;//初始化索引
        }
        // Same flow as requestPeerList, but the request goes to the category endpoint and
        // showLoading sets the loading indicator.
        mModel.getHotCategory(pageIndex)
                .compose(RxUtils.bindWithLoading(mRootView, showLoading))
                .subscribe(new ResponseSubscriber<BaseResponse<List<FeedItem>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedItem>> feedItems) {
                        mRootView.showStatus("000000");//成功回调
                        //刷新列表数据
                        mRootView.hideLoading();
                        if (feedItems.getContent() != null) {
                            adapter.addPlaceholders(feedItems.getContent().size());
                        }
                        if (feedItems.getContent() == null || feedItems.getContent().size() < 10) {//分页大小小于10
                            if (feedItems.getContent() != null) {
                                hotItems.addAll(feedItems.getContent());//添加请求的所有item
                            }
                            mRootView.disableLoadMore();//加载结束
                        } else {//当前页大于等于10个item
                            mRootView.enableLoadMore();//还有更多
                            hotItems.addAll(feedItems.getContent());//添加请求的所有item
                        }
                        pageIndex = hotItems.size();//索引加上请求的第一页下标
                        adapter.replaceItems(hotItems);//添加到适配器
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 更新热点点赞状态
     *
     * @param position
     * @param id
     * @param openId
     * @param actionType save/cancel(保存、取消操作)
     */
    public void saveAction(int position, Long id, String openId, String actionType) {
        // The second argument is sent as openId; onLike passes the feed type in this slot, and
        // actionType is "save" or "cancel".
        mModel.shareHotItem(id, openId, actionType)
                .compose(RxUtils.bindToLifecycle(mRootView))//管理生命周期的rx操作符
                .subscribe(new ResponseSubscriber<BaseResponse<LikeStatus>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<LikeStatus> result) {
                        // The position is taken when the request starts and used unchanged when
                        // the response arrives, so the item at that index gets the server's like
                        // state and like count.
                        hotItems.get(position).setIsLiked(result.getContent().getIsLiked());//点赞状态
                        hotItems.get(position).setLikeNumStr(result.getContent().getLikeNumStr());//点赞数量
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 增加热点转发数量
     *
     * @param position
     * @param id
     * @param openId
     */
    public void increaseCount(int position, Long id, String openId) {
        mModel.likeHotItem(id, openId)
                .compose(RxUtils.bindToLifecycle(mRootView))//管理生命周期的rx操作符
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // An empty forward count is first set to "0", so the increment below
                        // always parses a number string from this branch.
                        if (hotItems.get(position).getForwardNumStr().equals("")) {
                            hotItems.get(position).setForwardNumStr("0");
                        }
                        // The count is parsed, increased and stored back as text: "" becomes "0"
                        // and then "1", and "7" becomes "8". Integer.valueOf throws on text that
                        // is not a plain integer.
                        hotItems.get(position).setForwardNumStr(String.valueOf(Integer.valueOf(hotItems.get(position).getForwardNumStr()) + 1));//转发数量+1
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 各种action
     *
     * @param updateEvent
     */
    public void handleUpdateEvent(FeedEntry updateEvent) {
        // Type 0 copies the like count, like state, comment count and share count from the event
        // into the item at its position. Type 1 removes that item. Any other type is ignored.
        if (updateEvent.getUpdateType() == 0) {//feedItem更新
            hotItems.get(updateEvent.getPosition()).setLikeNumStr(updateEvent.getLikeNum());
            hotItems.get(updateEvent.getPosition()).setIsLiked(updateEvent.isLiked());
            hotItems.get(updateEvent.getPosition()).setCommentNumStr(updateEvent.getCommentNum());
            hotItems.get(updateEvent.getPosition()).setForwardNumStr(updateEvent.getShareNum());
            adapter.notifyItemChanged(updateEvent.getPosition());
        } else if (updateEvent.getUpdateType() == 1) {//删除item
            // Removing an item does not change pageIndex, so the next load-more still sends the
            // count from the last successful load.
            hotItems.remove(updateEvent.getPosition());
            adapter.notifyItemRemoved(updateEvent.getPosition());
        }
    }

    /**
     * 刷新请求方式
     *
     * @return
     */
    public String getRefreshTag() {
        // Callers pass these tags back into the loaders to choose between refreshing and
        // appending.
        return refreshTag;
    }

    /**
     * 最新tag
     *
     * @return
     */
    public String getRefreshNewTag() {
        return refreshNewTag;
    }

    /**
     * 加载tag
     *
     * @return
     */
    public String getLoadMoreTag() {
        return loadMoreTag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base presenter is torn down first, and then the injected references are dropped.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @Override
    public void onLike(int position, Long feedId, String feedType, int isLiked) {
        // An isLiked value of 1 sends "cancel"; any other value sends "save".
        saveAction(position, feedId, feedType, (isLiked == 1) ? "cancel" : "save");
    }

    @Override
    public void onShare(int position, Long feedId, String feedType) {
        // A share only bumps the forward count through increaseCount once the request succeeds.
        increaseCount(position, feedId, feedType);
    }

}
