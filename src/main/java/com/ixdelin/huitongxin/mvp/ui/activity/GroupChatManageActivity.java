/*
 * Shows and edits one group's settings. The group id arrives in an intent extra; onResume asks the
 * presenter to load member info and group settings, and the presenter sends results back through
 * setMemberInfo, setEditable, setRefreshing and setMemberAdapter. setMemberInfo records the user's
 * role in isManager, which then gates the portrait, name and announcement actions in
 * onViewClicked. Switch toggles and text edits go out through the presenter. A portrait change
 * passes through a permission check, GetPhotoDialog and onActivityResult before it is uploaded. A
 * Label event delivered on the main thread sends new notice text to the presenter.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerGroupChatManageComponent;
import com.ixdelin.huitongxin.di.module.GroupChatManageModule;
import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Label;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.presenter.GroupChatManagePresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupGridAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.GetPhotoDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.DemoGridView;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.DialogWithYesOrNoUtils;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.emoticon.AndroidEmoji;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GroupChatManageActivity extends com.jess.arms.base.BaseActivity<GroupChatManagePresenter> implements CompoundButton.OnCheckedChangeListener, GroupChatManageContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Request code shared by the request in showPicPick, the AfterPermissionGranted annotation
     * that re-runs it, and the check in onPermissionsDenied. All three must stay equal or the
     * retry and the denial toast stop matching.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Intent extra key for the group id. It is read in initData and passed on to the member list
     * and notice screens.
     */
    public static final String EXTRA_GROUP_ID = "group_id";
    @BindView(R.id.gridview)
    DemoGridView gridview;
    @BindView(R.id.group_member_size)
    TextView groupMemberSize;
    @BindView(R.id.group_member_size_item)
    RelativeLayout groupMemberSizeItem;
    @BindView(R.id.group_header)
    CircleImageView groupHeader;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_announcement)
    LinearLayout groupAnnouncement;
    @BindView(R.id.sw_group_notfaction)
    SwitchButton swGroupNotfaction;
    @BindView(R.id.sw_group_top)
    SwitchButton swGroupTop;
    @BindView(R.id.group_clean)
    LinearLayout groupClean;
    @BindView(R.id.group_quit)
    Button groupQuit;
    @BindView(R.id.group_dismiss)
    Button groupDismiss;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.ll_group_port)
    LinearLayout llGroupPort;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    private GetPhotoDialog photoDialog;
    /**
     * Stays false until setMemberInfo sees role MANAGER. Before the first load finishes,
     * manager-only clicks get the refusal toast, or nothing at all for the name row.
     */
    private boolean isManager;
    /**
     * Read from the intent once in initData and returned by getMemberKeyword, so it is the id the
     * presenter loads with. It is null if the extra is absent.
     */
    private String groupId;

    // 注入依赖
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerGroupChatManageComponent
                .builder()
                .initialize(appComponent)
                .groupChatManageModule(new GroupChatManageModule(this))
                .build()
                .inject(this);
    }

    // 页面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_manage;
    }

    // 初始化页面
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        photoDialog = new GetPhotoDialog(this);
        // Listeners are attached before onResume starts the first settings load. setEditable and
        // setRefreshing detach them while they apply loaded values.
        swGroupTop.setOnCheckedChangeListener(this);
        swGroupNotfaction.setOnCheckedChangeListener(this);
    }

    /**
     * The loading, load-more and status callbacks of the contract do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showStatus(String code) {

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
     * Dispatches the seven bound clicks. The portrait, announcement and name rows depend on
     * isManager. Clear, quit and dismiss go straight to the presenter, and both the quit and
     * dismiss buttons call quitGroup.
     */
    @OnClick({R.id.group_member_size_item, R.id.ll_group_port, R.id.ll_group_name, R.id.group_announcement, R.id.group_clean, R.id.group_quit, R.id.group_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_group_port:
                if (isManager) {
                    showPicPick();
                } else {
                    com.jess.arms.utils.ArmsUtils.makeText(this, "只有管理员能更改群头像");
                }
                break;
            case R.id.group_clean:
                mPresenter.clearGroupMessages();
                break;
            case R.id.group_quit:
                mPresenter.quitGroup();
                break;
            case R.id.group_dismiss:
                mPresenter.quitGroup();
                break;
            case R.id.group_member_size_item:
                // The member row opens SelectContractsActivity with type "type_all" and the
                // current group id.
                Intent intent = new Intent(this, SelectContractsActivity.class);
                intent.putExtra("type","type_all");
                intent.putExtra(EXTRA_GROUP_ID,groupId);
                launchActivity(intent);
                break;
            case R.id.group_announcement:
                if (isManager) {
                    Intent intentAnnouncement = new Intent(this, GroupNoticeActivity.class);
                    intentAnnouncement.putExtra(EXTRA_GROUP_ID,groupId);
                    launchActivity(intentAnnouncement);
                } else {
                    com.jess.arms.utils.ArmsUtils.makeText(this, "只有管理员能更改群公告");
                }
                break;
            case R.id.ll_group_name:
                // Unlike the portrait and announcement rows, non-managers get no toast here; the
                // click just falls through to break.
                if (isManager) {
                    DialogWithYesOrNoUtils.getInstance().showEditDialog(this,"新的群名称", "确认", new DialogWithYesOrNoUtils.DialogCallBack() {
                        @Override
                        public void executeEvent() {

                        }

                        @Override
                        public void executeEditEvent(String editText) {
                            // Empty input is ignored silently. Length is counted in UTF-16 chars:
                            // "ab" passes the 2–10 check and an 11-char name is rejected. If
                            // isEmoji reports true, names shorter than 4 are also refused, so a
                            // 3-char name can pass the first check and still fail the second.
                            if(!TextUtils.isEmpty(editText)){
                                if(editText.length()<2 || editText.length()>10){
                                    com.jess.arms.utils.ArmsUtils.makeText(GroupChatManageActivity.this,"群名称应为 2-10 字");
                                }else if(AndroidEmoji.isEmoji(editText) && editText.length()<4){
                                    com.jess.arms.utils.ArmsUtils.makeText(GroupChatManageActivity.this,"群名称表情过短");
                                }else{
                                    // "NAME" selects which field updateMemberInfo replaces.
                                    // onChangeGroupNoticeEvent uses the same method with "NOTICE".
                                    mPresenter.updateMemberInfo(editText,"NAME");
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public boolean isEditMode() {
        return isManager;
    }

    @Override
    public String getMemberKeyword() {
        return groupId;
    }

    @Override
    public void setMemberInfo(GroupInfo groupInfo) {
        // Refilled on every onResume load, so changes made on other screens appear after
        // returning.
        groupMemberSize.setText("全部群成员(" + groupInfo.getMemberCount() + ")");
        com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(groupInfo.getPortraitUri()).into(groupHeader);
        groupName.setText(groupInfo.getName());
        // A manager sees only the dismiss button and an ordinary member only the quit button. Any
        // other role leaves both buttons and isManager as they were.
        if (groupInfo.getRole().equals("MANAGER")) {
            groupDismiss.setVisibility(View.VISIBLE);
            groupQuit.setVisibility(View.GONE);
            isManager = true;
        } else if (groupInfo.getRole().equals("ORDINARY")) {
            groupDismiss.setVisibility(View.GONE);
            groupQuit.setVisibility(View.VISIBLE);
            isManager = false;
        }
    }

    @Override
    public void setEditable(boolean isChecked) {
        // The listener is removed around setChecked so that applying the loaded value does not
        // fire onCheckedChanged. Otherwise changeNotificationStatus would be called with the value
        // the presenter just supplied.
        swGroupNotfaction.setOnCheckedChangeListener(null);
        swGroupNotfaction.setChecked(isChecked);
        swGroupNotfaction.setOnCheckedChangeListener(this);
    }

    @Override
    public void setRefreshing(boolean isChecked) {
        // The same detach and reattach pattern applies here, so loading the value does not call
        // changeTopStatus.
        swGroupTop.setOnCheckedChangeListener(null);
        swGroupTop.setChecked(isChecked);
        swGroupTop.setOnCheckedChangeListener(this);
    }

    @Override
    public void setMemberAdapter(GroupGridAdapter groupGridAdapter) {
        gridview.setAdapter(groupGridAdapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user toggles reach here, because programmatic updates run with the listener
        // removed. Each toggle is sent to the presenter at once.
        switch (buttonView.getId()) {
            case R.id.sw_group_notfaction:
                mPresenter.changeNotificationStatus(isChecked);
                break;
            case R.id.sw_group_top:
                mPresenter.changeTopStatus(isChecked);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is handed to GetPhotoDialog, which decides
        // whether it is a crop result. Only a non-null file is wrapped in a one-element path list
        // and uploaded.
        photoDialog.handleResultBySystemCrop(requestCode, resultCode, data, new GetPhotoDialog.OnGetFileListener() {
            @Override
            public void AfterGetFile(File file) {
                if (file != null) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(file.toString());
                    mPresenter.uploadGroupPortrait(images);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied and re-run showPicPick through the AfterPermissionGranted
        // annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed here, because showPicPick runs again through its annotation once all
     * requested permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs both storage write and camera. With both held it opens the photo dialog; otherwise it
     * asks with a rationale and is called again after the grant.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    public void showPicPick() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            photoDialog.show();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PERMISSION_REQUEST_CODE, perms);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onChangeGroupNoticeEvent(Label label) {
        // Notice text from the event becomes the group notice through the same update call used
        // for the name.
        mPresenter.updateMemberInfo(label.getLabel(), "NOTICE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes role, name, portrait and switch states after
        // returning from the notice or member screens.
        mPresenter.loadMemberInfo();
        mPresenter.loadGroupSettings();
    }


}
