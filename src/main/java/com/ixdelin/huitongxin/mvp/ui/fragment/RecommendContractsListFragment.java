/*
 * Lists recommended contracts in a RecyclerView wrapped in a swipe-to-refresh layout. The
 * presenter's loadContracts is the only loader. It runs from initData, from a swipe and from any
 * FeedStub event on the bus. The presenter hands back an adapter through setAdapter and toggles
 * the spinner via showLoading and hideLoading. showSlipTip shows a full-screen tip popup whose
 * content depends on a message code.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerRecommendContractsListComponent;
import com.ixdelin.huitongxin.di.module.RecommendContractsListModule;
import com.ixdelin.huitongxin.mvp.contract.CommendContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedStub;
import com.ixdelin.huitongxin.mvp.presenter.RecommendContractsListPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.CommendContractsAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.jess.arms.base.BaseFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecommendContractsListFragment extends BaseFragment<RecommendContractsListPresenter> implements SwipeRefreshLayout.OnRefreshListener,CommendContract.View{


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;

    public static RecommendContractsListFragment newInstance() {
        RecommendContractsListFragment fragment = new RecommendContractsListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerRecommendContractsListComponent.builder()
                .appComponent(appComponent)
                .recommendContractsListModule(new RecommendContractsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_contracts_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager and refresh listener are set before the first load, so an adapter
        // delivered by setAdapter can lay out at once.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        sw.setOnRefreshListener(this);
        mPresenter.loadContracts();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Turns the swipe spinner on; hideLoading() turns it off. Both are driven from outside, not only by
        // swipes.
        sw.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        sw.setRefreshing(false);
    }

    @Override
    public void showStatus(String center_text) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * The fragment keeps no reference of its own to the adapter; rv holds it.
     */
    @Override
    public void setAdapter(CommendContractsAdapter adapter) {
        rv.setAdapter(adapter);
    }

    /**
     * The event's content is ignored; any FeedStub posted on the bus reloads the list on the main
     * thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAddContractRefreshEvent(FeedStub feedStub){
        mPresenter.loadContracts();
    }


    @Override
    public void showSlipTip(String message) {
        // message must be non-null because equals is called on it. "UPLIMIT" picks the grey icon
        // and the second pair of strings, and "HAVETEN" picks the coloured icon and the first
        // pair. Any other code shows the layout's own defaults.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_slip_tip, null);
        ImageView iv_like = contentView.findViewById(R.id.iv_like);
        TextView tv1 = contentView.findViewById(R.id.tv1);
        TextView tv2 = contentView.findViewById(R.id.tv2);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        final PopupWindow mPop = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//最后的两个参数设置控件的宽高
        mPop.setFocusable(true);
        // Outside touches are off, so tv_confirm's dismiss is the close path this code provides.
        mPop.setOutsideTouchable(false);
        if (message.equals("UPLIMIT")){
            iv_like.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(getActivity(), R.mipmap.ic_slip_like_grey));
            tv1.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(), R.string.slip_tip_top_two));
            tv2.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(), R.string.slip_tip_bottom_two));
        }
        if (message.equals("HAVETEN")){
            iv_like.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(getActivity(), R.mipmap.ic_slip_like));
            tv1.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(), R.string.slip_tip_top_one));
            tv2.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(), R.string.slip_tip_bottom_one));
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        mPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup appears 500 ms later, posted through rv. The anchor is looked up again from
        // the activity, so getActivity() must still be non-null when this runs.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPop.showAtLocation((View) getActivity().findViewById(R.id.rv), Gravity.CENTER, 0, 0);
            }
        },500);
    }

    /**
     * The spinner started by the swipe stays on until hideLoading is called.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadContracts();
    }
}
