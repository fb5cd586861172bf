/*
 * Shows the signed-in user's profile header and a menu of rows. The header (name, avatar, company
 * line) is read from UserManager's account by updateUserInfo. It is drawn once in initData and
 * again whenever a Padding event arrives on the event bus. Taps on the six menu rows go to one
 * onViewClicked switch. Most rows start an activity through launchActivity; the invite row opens a
 * share board instead. The presenter is injected through Dagger in setupFragmentComponent.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.mvp.ui.activity.TopicHistroyActivity;
import com.ixdelin.huitongxin.di.component.DaggerMineComponent;
import com.ixdelin.huitongxin.di.module.MineModule;
import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.event.Padding;
import com.ixdelin.huitongxin.mvp.presenter.MinePresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.FeedBackActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MineInfoActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MyActiveActivity;
import com.jess.arms.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Of the view-contract callbacks, only showMessage and launchActivity do anything; the rest are
 * empty.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements FeedbackContract.View{

    @BindView(R.id.cl_invite)
    ConstraintLayout clInvite;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;


    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Snapshot replaced on every updateUserInfo call; nothing here writes back to it.
     */
    private Account account;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // MineModule receives this fragment so the component can supply it as the view to the
        // injected presenter.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this)) //将MineFragment提供出去
                .build()
                .inject(this); //依赖注入
        this.appComponent = appComponent;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 更新用户信息
        updateUserInfo();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showStatus(String center_text) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any snackbar is attempted.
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
     * One handler serves all six rows; the switch picks by view id, and an unlisted id does
     * nothing.
     */
    @OnClick({R.id.cl_head, R.id.cl_active, R.id.cl_invite, R.id.cl_feedback, R.id.cl_setting, R.id.cl_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_head:
                launchActivity(new Intent(getActivity(), MineInfoActivity.class));
                break;
            case R.id.cl_topic:
                launchActivity(new Intent(getActivity(), TopicHistroyActivity.class));
                break;
            case R.id.cl_active:
                launchActivity(new Intent(getActivity(), MyActiveActivity.class));
                break;
            // Logs the tap, then limits the share board to five targets and shares the campaign
            // page with a fixed title, logo image and description.
            case R.id.cl_invite:
                Analytics.trackEvent("mine", "邀请同行");
                UmengShareUtils utils = new UmengShareUtils(getActivity());
                utils.setupShareBoard(new String[]{"wechat", "wxcircle", "qq", "qzone", "qr_code"});
                utils.shareWeb(WebUrls.CAMPAIGN_URL, "100万信贷经理的同行社交圈",
                        "http://static.example/banner_image/shareLogo.png","一秒找到同行好友，在线获取甩单资源");
                break;
            // Setting and feedback are logged before launching; head, topic and active are not.
            case R.id.cl_setting:
                Analytics.trackEvent("mine", "设置");
                launchActivity(new Intent(getActivity(), MineSettingActivity.class));
                break;
            case R.id.cl_feedback:
                Analytics.trackEvent("mine", "意见反馈");
                launchActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
        }
    }

    /**
     * The event's content is ignored; any Padding posted on the bus just redraws the header on the
     * main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onUpdataUIEvent(Padding padding){
        updateUserInfo();
    }

    /**
     * The avatar is chosen in order. A non-null head URL wins. Otherwise sex 1 gives the male
     * placeholder and sex 2 the female one. Any other sex value with no URL leaves ivHead showing
     * whatever it had before.
     */
    private void updateUserInfo(){
        account = UserManager.getAccount();
        tvName.setText(account.getNickName());
        if (account.getHeadUrl() != null) {
            // The appended query asks the image host to scale the picture to fit within 250 by 250
            // before download.
            com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(account.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_250,w_250")
                    .into(ivHead);
        } else if (account.getSex() == 1) {
            com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(R.mipmap.head_man).into(ivHead);
        } else if (account.getSex() == 2) {
            com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(R.mipmap.head_woman).into(ivHead);
        }
        // Only null counts as missing: an empty company name still takes the grey branch and shows
        // blank text.
        if (account.getCompanyName() != null){
            tvLocation.setTextColor(getResources().getColor(R.color.text_grey));
            tvLocation.setText(account.getCompanyName());
        }else {
            tvLocation.setTextColor(getResources().getColor(R.color.text_colorPrimary));
            tvLocation.setText("请完善信息");
        }
    }
}
