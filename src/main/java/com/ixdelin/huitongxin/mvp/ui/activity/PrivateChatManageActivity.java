/*
 * Shows the chat settings for one friend, whose open id arrives in the THIRD_OPEN_ID intent extra.
 * initData sends that id to the presenter to load the profile and the chat settings. The view
 * callbacks then fill in the screen: setInfo sets the avatar and names, setLoading sets the
 * notification switch and setRefreshing sets the pin-to-top switch. Toggling a switch or clicking
 * a bound view either sends a presenter request or opens another screen. A remark-rename event
 * updates both the label and the RongIM user cache.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.PrivateChatManageComponentImpl;
import com.ixdelin.huitongxin.di.module.PrivateChatManageModule;
import com.ixdelin.huitongxin.mvp.contract.InfoContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.ixdelin.huitongxin.mvp.presenter.PrivateChatManagePresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PrivateChatManageActivity extends com.jess.arms.base.BaseActivity<PrivateChatManagePresenter>
        implements CompoundButton.OnCheckedChangeListener, InfoContract.View {


    /**
     * Key for the friend's open id, read in initData and passed on to PersonHomeActivity and
     * ChangeNameActivity.
     */
    public static final String THIRD_OPEN_ID = "third_open_id";
    @BindView(R.id.friend_header)
    CircleImageView friendHeader;
    @BindView(R.id.friend_name)
    TextView friendName;
    @BindView(R.id.sw_friend_notfaction)
    SwitchButton swFriendNotfaction;
    @BindView(R.id.sw_freind_top)
    SwitchButton swFreindTop;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    private com.jess.arms.integration.AppManager appManager;


    /**
     * Set once in initData and reused for every presenter call and launched intent; it is null
     * when the extra is absent.
     */
    private String friendOpenId;
    /**
     * Cached by setInfo so onChangeNameEvent can rebuild the RongIM user with the same avatar; it
     * stays null until setInfo runs.
     */
    private String avatarUrl;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injection fills mPresenter, which every presenter call in this class relies on.
        PrivateChatManageComponentImpl.builder()
                .initialize(appComponent)
                .initModule(new PrivateChatManageModule(this))
                .build()
                .inject(this);

        appManager = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).appManager();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_private_chat_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        friendOpenId = getIntent().getStringExtra(THIRD_OPEN_ID);
        // Profile and settings are requested separately, so they may arrive in either order.
        mPresenter.loadFriendInfo(friendOpenId);
        mPresenter.loadChatSettings(friendOpenId);
        // Listeners are attached here; setLoading and setRefreshing detach them briefly whenever
        // the state is set from code.
        swFriendNotfaction.setOnCheckedChangeListener(this);
        swFreindTop.setOnCheckedChangeListener(this);
    }

    @Override
    public void showStatus(String errorEvent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        finish();
    }

    /**
     * A single handler serves four views and tells them apart by id.
     */
    @OnClick({R.id.friend_header, R.id.clean_friend, R.id.ll_remark, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend_header:  //点击头像进入个人主页
                Intent intent1 = new Intent(PrivateChatManageActivity.this, PersonHomeActivity.class);
                intent1.putExtra(THIRD_OPEN_ID, friendOpenId);
                launchActivity(intent1);
                break;
            case R.id.clean_friend:

                mPresenter.cleanFriend();
                break;
            case R.id.ll_remark:  //修改备注
                Intent intent2 = new Intent(PrivateChatManageActivity.this, ChangeNameActivity.class);
                // This type string is what onChangeNameEvent later matches to recognise a remark
                // rename.
                intent2.putExtra("name_type", "name_type_remark");
                intent2.putExtra(THIRD_OPEN_ID, friendOpenId);
                launchActivity(intent2);
                break;
            case R.id.tv_delete:  //删除好友
                mPresenter.deleteFriend(friendOpenId);
                break;
        }
    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }


    @Override
    public void setInfo(UserBrief userBrief) {
        // Glide loads the image asynchronously, so the header can stay empty briefly after setInfo
        // returns.
        com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(userBrief.getHeadUrl())
                .into(friendHeader);
        avatarUrl = userBrief.getHeadUrl();
        friendName.setText(userBrief.getRegisterName());
        // The remark label is filled only when the nickname differs from the register name. For
        // register name "Amy" and nickname "Amy", tvRemark keeps its layout text.
        if (!userBrief.getRegisterName().equals(userBrief.getNickName())) {
            tvRemark.setText(userBrief.getNickName());
        }

    }

    @Override
    public void setLoading(boolean pullToRefresh) {

        // Removing the listener first stops setChecked from firing onCheckedChanged, which would
        // send setNotificationEnabled with the value just received.
        swFriendNotfaction.setOnCheckedChangeListener(null);
        swFriendNotfaction.setChecked(pullToRefresh);
        swFriendNotfaction.setOnCheckedChangeListener(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // This is the same detach, set and reattach pattern, here keeping setTop from firing.
        swFreindTop.setOnCheckedChangeListener(null);
        swFreindTop.setChecked(refreshing);
        swFreindTop.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user toggles reach this point, because setLoading and setRefreshing detach the
        // listener while they set state.
        switch (buttonView.getId()) {
            case R.id.sw_friend_notfaction:  //是否开启通知
                mPresenter.setNotificationEnabled(isChecked);
                break;
            case R.id.sw_freind_top:  //是否将联系人至于顶部
                mPresenter.setTop(isChecked);
                break;
        }
    }

    /**
     * MAIN delivers the event on the UI thread, which the TextView update needs.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onChangeNameEvent(NameChangeEvent event) {
        // Events of any other name type are ignored.
        if (event.getType().equals("name_type_remark")) {
            tvRemark.setText(event.getName());
            // Refreshing RongIM's cache lets chat views show the new remark for this friend, with
            // the avatar from the last setInfo or no avatar.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendOpenId, event.getName(),
                    avatarUrl == null ? null : Uri.parse(avatarUrl)));
        }
    }
}
