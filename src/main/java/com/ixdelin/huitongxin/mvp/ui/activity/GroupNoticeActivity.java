/*
 * Lets the user write a group announcement and sends it to the group chat as a text message that
 * mentions every member. initData reads the group id from the launching intent. The toolbar text
 * button asks for confirmation, sends through RongIM to that group, and on success posts a Label
 * event with the announcement text over EventBus. The back button also asks before closing, and
 * the loading and status callbacks of the view contract do nothing here.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerGroupNoticeComponent;
import com.ixdelin.huitongxin.di.module.GroupNoticeModule;
import com.ixdelin.huitongxin.mvp.contract.GroupNoticeContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Label;
import com.ixdelin.huitongxin.mvp.presenter.GroupNoticePresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.DialogWithYesOrNoUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * @describe 群公告
 */
public class GroupNoticeActivity extends BaseActivity<GroupNoticePresenter> implements GroupNoticeContract.View {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    private String groupId;
    /**
     * Intent extra key under which the caller passes the group id; groupId stays null if the extra
     * is absent.
     */
    public static final String EXTRA_GROUP_ID = "group_id";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a module that holds this
        // view, then injects this activity's dependencies.
        DaggerGroupNoticeComponent
                .builder()
                .initialize(appComponent)
                .groupNoticeModule(new GroupNoticeModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTv.setVisibility(View.VISIBLE);
        // The toolbar text acts as the publish button, handled by the toolbar_tv case in
        // onViewClicked.
        toolbarTv.setText("完成");
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
    }

    @Override
    public void showStatus(String result) {

    }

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
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before showing it as a snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back asks for confirmation first; the activity is finished only from executeEvent,
            // and the edit-text callback is left empty.
            case R.id.toolbar_back:
                DialogWithYesOrNoUtils.getInstance().showDialog(this, "退出本次编辑", new DialogWithYesOrNoUtils.DialogCallBack() {
                    @Override
                    public void executeEditEvent(String editText) {

                    }
                    @Override
                    public void executeEvent() {
                        finish();
                    }

                });

                break;
            case R.id.toolbar_tv:
                // Only non-empty text is published; an empty area shows a prompt toast instead.
                // Text made only of spaces still passes this check.
                if(!editArea.getText().toString().equals("")){
                    DialogWithYesOrNoUtils.getInstance().showDialog(GroupNoticeActivity.this, "该公告会通知全部群成员，是否发布？", new DialogWithYesOrNoUtils.DialogCallBack() {
                        @Override
                        public void executeEditEvent(String editText) {

                        }
                        @Override
                        public void executeEvent() {
                            // The body is the everyone-mention prefix followed by the typed text,
                            // and a MentionedInfo of type ALL with no user list marks the message
                            // as mentioning all members.
                            TextMessage message = TextMessage.obtain("@所有人" + editArea.getText().toString());
                            message.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
                            // The message targets the group conversation identified by groupId;
                            // setValue(GROUP.getValue()) resolves back to the GROUP type.
                            RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.setValue(Conversation.ConversationType.GROUP.getValue()), message), null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }
                                @Override
                                public void onSuccess(Message message) {
                                    // The posted Label carries only the typed text, without the
                                    // mention prefix that the chat message has.
                                    EventBus.getDefault().post(new Label(editArea.getText().toString()));
                                }
                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    // The application context stays valid even when this callback
                                    // runs after the finish() call below.
                                    ArmsUtils.makeText(getApplicationContext(), "群公告发布失败");
                                }
                            });
                            // finish runs as soon as the send has been started, without waiting
                            // for onSuccess or onError.
                            finish();
                        }
                    });
                }else{
                    ArmsUtils.makeText(GroupNoticeActivity.this,"请输入群公告");
                }
                break;
        }
    }
}
