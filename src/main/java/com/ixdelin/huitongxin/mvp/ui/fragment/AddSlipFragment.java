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

/**
 * Swipe-card screen. It fetches more cards as the user nears the end of the deck, and calls
 * `addSlip` for cards switched with type 1.
 */
public class AddSlipFragment extends BaseFragment<AddSlipPresenter> implements SlipCardContract.View2 {
    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    private CardSlidePanel.a_2 switchListener;
    private UserProfile card;


    public static AddSlipFragment newInstance() {
        AddSlipFragment fragment = new AddSlipFragment();
        return fragment;
    }

    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        AddSlipComponentImpl
                .builder()
                .initialize(appComponent)
                .addSlipModule(new AddSlipModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_slip, container, false);
        return view;
    }

    @Override
    public void c_() {
        f.setupAdapter();
        f.loadSlips();

        switchListener=new CardSlidePanel.a_2() {
            @Override
            public void a(int index) {
                // This asks for more while fewer than five cards remain from `index` on. For
                // example, if `b()` returns 20, indexes 16 and above each call `loadSlips`, so
                // loads can repeat until `b()` grows.
                if(slidePanel.getAdapter().b()<=index+4)
                f.loadSlips();
            }

            @Override
            public void a(int index, int type) {
                // Only type 1 adds a slip; any other type is ignored. The cast requires `a(index)`
                // to return a `UserProfile`, or it throws `ClassCastException`.
                if(type==1){
                    UserProfile up=(UserProfile)slidePanel.getAdapter().a(index);
                    f.addSlip(up.getThirdOpenId(),up.getThirdPhoneId());
                }
            }
        };
        slidePanel.setCardSwitchListener(switchListener);
    }

    @Override
    public void a(Object usearnameInput) {

    }


    @Override
    public void b_() {

    }

    @Override
    public void b() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void b(@NonNull String message) {
        com.jess.arms.b.i.a(message);
        com.jess.arms.b.a_2.a(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.b.i.a(intent);
        com.jess.arms.b.a_2.a(intent);
    }

    @Override
    public void e() {

    }

    @Override
    public void onResult(String result) {

    }

    @Override
    public void setSlipCardAdapter(SlipCardAdapter slipCardAdapter) {
        slidePanel.setAdapter(slipCardAdapter);
    }

    @Override
    public void showCardMessage(String msg) {
        final View textEntryView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_slip_tip,
                null);
        ImageView ivLike=textEntryView.findViewById(R.id.iv_like);
        TextView tv1=textEntryView.findViewById(R.id.tv1);
        TextView tv2=textEntryView.findViewById(R.id.tv2);
        TextView tvConfirm=textEntryView.findViewById(R.id.tv_confirm);

        // The popup fills the screen, and outside touches do not dismiss it. `tv_confirm` is the
        // dismiss path set up here.
        final PopupWindow pop = new SupportPopupWindow(textEntryView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);

        // Only "UPLIMIT" and "HAVETEN" change the icon and texts. Any other message shows the
        // popup with the layout's own defaults. `msg` must not be null, since `equals` is called
        // on it.
        if(msg.equals("UPLIMIT")){
            ivLike.setImageDrawable(com.jess.arms.b.a_2.f(getActivity(),R.mipmap.ic_slip_like_grey));
            tv1.setText(com.jess.arms.b.a_2.d(getActivity(),R.string.slip_tip_top_two));
            tv2.setText(com.jess.arms.b.a_2.d(getActivity(),R.string.slip_tip_bottom_two));
        }

        if(msg.equals("HAVETEN")){
            ivLike.setImageDrawable(com.jess.arms.b.a_2.f(getActivity(),R.mipmap.ic_slip_like));
            tv1.setText(com.jess.arms.b.a_2.d(getActivity(),R.string.slip_tip_top_one));
            tv2.setText(com.jess.arms.b.a_2.d(getActivity(),R.string.slip_tip_bottom_one));
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        pop.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is shown 500 ms after this call. `getActivity()` is read when the runnable
        // runs, and the activity layout must contain `R.id.rl` as the anchor.
        slidePanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                pop.showAtLocation(getActivity().findViewById(R.id.rl),
                        Gravity.CENTER, 0, 0);
            }
        },500);
    }

    @OnClick({R.id.iv_like, R.id.iv_unlike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
                slidePanel.a(1);
                break;
            case R.id.iv_unlike:
                slidePanel.a(0);
                break;
        }
    }
}
