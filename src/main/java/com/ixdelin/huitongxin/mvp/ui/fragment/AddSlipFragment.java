/*
 * Runs a swipe-card deck of user profiles driven by AddSlipPresenter. initData asks the presenter
 * to set up the adapter and load slips. It then attaches a switch listener that requests more
 * cards near the end of the deck and calls addSlip with the ids of a profile that vanishes with
 * type 1. The panel gets its adapter only through setSlipCardAdapter. The like and unlike buttons
 * swipe the top card from code, and showCardMessage turns a message code into a delayed
 * full-screen tip popup.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.AddSlipComponentImpl;
import com.ixdelin.huitongxin.di.module.AddSlipModule;
import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.presenter.AddSlipPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.SlipCardAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.jess.arms.base.BaseFragment;
import com.stone.card.library.CardSlidePanel;

public class AddSlipFragment extends BaseFragment<AddSlipPresenter> implements SlipCardContract.View {
    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    private CardSlidePanel.CardSwitchListener switchListener;
    private UserProfile card;


    public static AddSlipFragment newInstance() {
        AddSlipFragment fragment = new AddSlipFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injection gives mPresenter a presenter wired to this fragment as its
        // SlipCardContract.View, since the module is built with this fragment.
        AddSlipComponentImpl
                .builder()
                .initialize(appComponent)
                .addSlipModule(new AddSlipModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_slip, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setupAdapter is called before loadSlips, and the listener is attached only after both
        // calls.
        mPresenter.setupAdapter();
        mPresenter.loadSlips();

        // onShow dereferences slidePanel.getAdapter(), so the panel must already hold an adapter
        // when the first card is shown, or getCount throws NullPointerException.
        switchListener=new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {
                // This asks for more while fewer than five cards remain from `index` on. For
                // example, if `getCount()` returns 20, indexes 16 and above each call `loadSlips`, so
                // loads can repeat until `getCount()` grows.
                if(slidePanel.getAdapter().getCount()<=index+4)
                mPresenter.loadSlips();
            }

            @Override
            public void onCardVanish(int index, int type) {
                // Only type 1 adds a slip; any other type is ignored. The cast requires `getItem(index)`
                // to return a `UserProfile`, or it throws `ClassCastException`.
                if(type==1){
                    UserProfile up=(UserProfile)slidePanel.getAdapter().getItem(index);
                    // Only the profile's third-party open id and phone id are passed on; the
                    // profile object itself is not kept.
                    mPresenter.addSlip(up.getThirdOpenId(),up.getThirdPhoneId());
                }
            }
        };
        slidePanel.setCardSwitchListener(switchListener);
    }

    @Override
    public void setData(Object usearnameInput) {

    }


    /**
     * The loading, refresh, result and close hooks are no-ops in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onRefresh() {

    }

    public void onComplete() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    public void onResult(String result) {

    }

    @Override
    public void setSlipCardAdapter(SlipCardAdapter slipCardAdapter) {
        // This is where the panel's adapter is set, and getAdapter() in the listener above is null
        // until it runs.
        slidePanel.setAdapter(slipCardAdapter);
    }

    @Override
    public void showCardMessage(String msg) {
        // The layout is inflated with a null parent, so the root's own layout params are dropped
        // and the popup's MATCH_PARENT size governs it.
        final View textEntryView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_slip_tip,
                null);
        ImageView ivLike=textEntryView.findViewById(R.id.iv_like);
        TextView tv1=textEntryView.findViewById(R.id.tv1);
        TextView tv2=textEntryView.findViewById(R.id.tv2);
        TextView tvConfirm=textEntryView.findViewById(R.id.tv_confirm);

        final PopupWindow pop = new SupportPopupWindow(textEntryView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The popup is focusable and ignores outside touches, so this full-screen tip takes input
        // and is closed through tvConfirm in this code.
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);

        // msg must not be null. UPLIMIT uses ic_slip_like_grey with the _two strings, and HAVETEN
        // uses ic_slip_like with the _one strings. Any other code shows the popup with whatever
        // pop_slip_tip itself defines.
        if(msg.equals("UPLIMIT")){
            ivLike.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(getActivity(),R.mipmap.ic_slip_like_grey));
            tv1.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(),R.string.slip_tip_top_two));
            tv2.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(),R.string.slip_tip_bottom_two));
        }

        if(msg.equals("HAVETEN")){
            ivLike.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(getActivity(),R.mipmap.ic_slip_like));
            tv1.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(),R.string.slip_tip_top_one));
            tv2.setText(com.jess.arms.utils.ArmsUtils.getString(getActivity(),R.string.slip_tip_bottom_one));
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        pop.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is shown 500 ms after this call, unless the fragment has left its activity by
        // then. The activity layout must contain `R.id.rl` as the anchor.
        slidePanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                pop.showAtLocation((View) getActivity().findViewById(R.id.rl),
                        Gravity.CENTER, 0, 0);
            }
        },500);
    }

    /**
     * Like passes 1 and unlike passes 0 to vanishOnBtnClick; 1 is the only type that onCardVanish
     * forwards to addSlip.
     */
    @OnClick({R.id.iv_like, R.id.iv_unlike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
                slidePanel.vanishOnBtnClick(1);
                break;
            case R.id.iv_unlike:
                slidePanel.vanishOnBtnClick(0);
                break;
        }
    }
}
