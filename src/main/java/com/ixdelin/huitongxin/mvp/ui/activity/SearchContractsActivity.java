/*
 * Contact search screen that shows either recommendations or search results. Empty input shows
 * RecommendContractsListFragment in the fl container; each non-empty edit asks the presenter for
 * fresh results, which are shown in rv. When the list is scrolled near its end, the presenter is
 * asked to load more. isLoadingMore gates those requests and is changed through beginLoadMore and
 * endLoadMore. showStatus receives a status code and switches between the list and an empty-state
 * panel carrying an image and a message.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerSearchContractsComponent;
import com.ixdelin.huitongxin.di.module.SearchContractsModule;
import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.ixdelin.huitongxin.mvp.presenter.SearchContractsPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.SearchContractsAdapter;
import com.ixdelin.huitongxin.mvp.ui.fragment.RecommendContractsListFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class SearchContractsActivity extends BaseActivity<SearchContractsPresenter> implements SearchContract.View {

    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Set when a load-more request is sent or beginLoadMore is called. Only endLoadMore clears it.
     */
    private boolean isLoadingMore = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchContractsComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .searchContractsModule(new SearchContractsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_contracts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout manager is set before the presenter builds the adapter. The scroll listener
        // below also reads positions from this same instance.
        rv.setLayoutManager(layoutManager);
        mPresenter.initAdapter();

        // Added only on a fresh start. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy in fl.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl, RecommendContractsListFragment.newInstance()).commit();
        // Results stay hidden until the user types.
        rv.setVisibility(View.GONE);

        //监听输入框
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence v, int start, int before, int count) {
                rlEmpty.setVisibility(View.GONE);
                // Clearing the input shows the recommendations again without calling the
                // presenter.
                if (v.toString().equals("")) {
                    rv.setVisibility(View.GONE);
                    fl.setVisibility(View.VISIBLE);
                } else {
                    // Every keystroke sends a request with true. The scroll listener sends false,
                    // so that flag is what tells the presenter a new query from a load-more
                    // request.
                    mPresenter.loadContracts(filterEdit.getText().toString(), true);
                    rv.setVisibility(View.VISIBLE);
                    fl.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence v, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable v) {
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停时监听
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取显示的最后一个条目的position
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Loads when at most four items remain below the last visible one. For
                    // example, with 20 items a last visible position of 16 gives 20 >= 20 and
                    // loads, while 15 gives 19 and does not.
                    if (!isLoadingMore && (lastVisibleItemPosition + 4) >= layoutManager.getItemCount()) {
                        //设置正在加载更多
                        isLoadingMore = true;
                        mPresenter.loadContracts(filterEdit.getText().toString(), false);
                    }
                }
            }
        });

    }

    /**
     * The cancel button simply closes the screen.
     */
    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showStatus(String state) {
        // The 150 px bottom padding and the hidden fl apply to every code, including unknown ones.
        rlEmpty.setPadding(0, 0, 0, 150);
        fl.setVisibility(View.GONE);
        switch (state) {
            // Success shows the list and hides the empty panel; isLoadingMore is left unchanged.
            case "000000":
                rv.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            case "999999":
                // Error states set isLoadingMore to true, which stops scroll-triggered loads until
                // endLoadMore is called.
                beginLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败");
                break;
            case "404404":
                beginLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络");
                break;
            // This is the no-results state. Its text says that no such person was found.
            case "100001":
                beginLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("查无此人～");
                break;

            // Any other code only applies the padding and hides fl, leaving rv and the panel as
            // they were.
            default:

                break;
        }
    }

    @Override
    public void beginLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {

        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(SearchContractsAdapter adapter) {
        rv.setAdapter(adapter);
    }

}
