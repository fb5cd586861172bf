/*
 * Shows one topic with its comment list, a like button with count, a comment count and a comment
 * input bar with an emotion panel, acting as the View for a presenter injected through Dagger.
 * initData takes the topic id and type from push payloads or launch extras, wires the list and
 * input listeners, then asks the presenter to load the topic. The presenter answers through
 * setAdapter, showSpotState, showCommentCount, enableLoadMore and the other view methods. Like and
 * comment totals live in the presenter's topic object, which onSpotChanged and onCommentAdded edit
 * in place, and each change is posted on EventBus with listPosition.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.emotion.model.event.RefreshEvent;
import com.ixdelin.emotion.ui.EmotionMainFragment;
import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.emotion.widget.EmotionInputHandler;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.DaggerTopicDetailComponent;
import com.ixdelin.huitongxin.di.module.TopicDetailModule;
import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.event.Bookmark;
import com.ixdelin.huitongxin.mvp.model.entity.event.Counter;
import com.ixdelin.huitongxin.mvp.model.entity.event.Item;
import com.ixdelin.huitongxin.mvp.model.entity.event.Reference;
import com.ixdelin.huitongxin.mvp.model.entity.event.State;
import com.ixdelin.huitongxin.mvp.presenter.TopicDetailPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicDetailAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.LoadingDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.RVmoveToPosition;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.DialogWithYesOrNoUtils;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.base.BaseActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description: 帖子详情
 */
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements BackEditText.BackListener, TopicDetailContract.View {

    /**
     * Intent extra keys read in initData; a caller sets TOPIC_ID and TOPIC_TYPE, and optionally
     * the list coordinates and the notice flag.
     */
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_TYPE = "topic_type";
    public static final String LIST_TYPE = "list_type";
    public static final String LIST_POSITION = "list_position";
    public static final String IS_NOTICE = "is_notice";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.iv_spot)
    ImageView ivSpot;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.bar_edit_text)
    BackEditText barEditText;

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_spot_count)
    TextView tvSpotCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    /**
     * Assigned only in onEmotionEvent, so every use below assumes a RefreshEvent has already
     * arrived from the emotion fragment.
     */
    private EmotionInputHandler emotionLayout;
    private EmotionMainFragment emotionFragment;
    private Dialog loadingDialog;
    private AppComponent appComponent;
    public LinearLayoutManager layoutManager;
    private RVmoveToPosition scrollHelper;
    private UmengShareUtils shareHelper;

    /**
     * A Long rather than long, so null means no id was supplied and loadTopicDetail is skipped in
     * initData.
     */
    private Long topicId;
    private String topicType;
    /**
     * Both stay -1 when not launched from a list; listPosition is carried in the State and Counter
     * events so the list screen can update the right row.
     */
    private int listType = -1;
    private int listPosition = -1;
    private boolean isOwner = false;
    private boolean isNotice = false;
    /**
     * Doubles as an in-flight guard and an end-of-data switch: the scroll listener sets it before
     * requesting a page, and the presenter clears it with enableLoadMore or keeps it set with
     * disableLoadMore.
     */
    private boolean isLoadingMore = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract View, and inject fills mPresenter;
        // appComponent is kept for the activity-list checks in the back handling.
        DaggerTopicDetailComponent
                .builder()
                .appComponent(appComponent)
                .topicDetailModule(new TopicDetailModule(this))
                .build()
                .inject(this);
        this.appComponent = appComponent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarIv.setVisibility(View.VISIBLE);
        com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(R.mipmap.ic_toolbar_more).into(toolbarIv);
        // Created before the extras are read, so emotionFragment exists before any input listener
        // below can need it.
        initEmotionFragment();
        // Both push handlers run before the extras are read, so a TOPIC_ID extra overrides any
        // topic id or type they set; their return values are not used.
        handleXgPush();
        handleMiPush();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(TOPIC_ID)) {
                // Defaults to 0 only if the extra is present but not a long, because hasExtra was
                // checked first.
                topicId = intent.getLongExtra(TOPIC_ID, 0);
                topicType = intent.getStringExtra(TOPIC_TYPE);
                listType = intent.getIntExtra(LIST_TYPE, -1);
                listPosition = intent.getIntExtra(LIST_POSITION, -1);
                isNotice = intent.getBooleanExtra(IS_NOTICE, false);
            }
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//禁止动画
        // The presenter builds the adapter and hands it back through setAdapter.
        mPresenter.initAdapter();
        scrollHelper = new RVmoveToPosition(recyclerView, layoutManager, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //空闲状态
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Loads when the last visible row is within four of the end: with 20 items and
                    // last visible position 16, 16 + 4 >= 20 triggers. The flag is set first so
                    // repeated idle states do not send duplicate requests.
                    if (!isLoadingMore && lastPosition + 4 >= layoutManager.getItemCount()) {
                        isLoadingMore = true;
                        mPresenter.loadComments(false, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Feeds each scroll step to scrollHelper, whose target is set by scrollToPosition.
                scrollHelper.moveTwo();
            }
        });
        barEditText.clearFocus();
        barEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Tapping the field while the emotion panel is open swaps the panel out; the
                    // content height stays locked until 200 ms later so the layout does not jump
                    // during the swap.
                    if (emotionLayout.emotionPanel.isShown()) {
                        emotionLayout.lockContentHeight();
                        emotionLayout.hideEmotionLayout(true);
                        barEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                emotionLayout.unlockContentHeight();
                            }
                        }, 200L);
                    } else {
                        tvSend.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false lets the EditText still process the touch, so focus and cursor
                // placement work normally.
                return false;
            }
        });
        barEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter ACTION_DOWN is swallowed so that one key press sends only once, on
                // ACTION_UP; actionId 0 also covers editor actions reported without a key event.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (actionId == 0 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        barEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled for any non-empty text, including spaces only;
                // sendComment rejects that case.
                if (tvSend != null) {
                    if (s.length() != 0) {
                        tvSend.setTextColor(ArmsUtils.getColor(TopicDetailActivity.this, R.color.white));
                        tvSend.setSelected(true);
                        tvSend.setClickable(true);
                    } else {
                        tvSend.setTextColor(ArmsUtils.getColor(TopicDetailActivity.this, R.color.text_cccccc));
                        tvSend.setSelected(false);
                        tvSend.setClickable(false);
                    }
                }
            }
        });
        if (topicId != null) {
            mPresenter.loadTopicDetail();
        }
        // Runs after the detail load is requested and uses whichever topic id and type were
        // settled above.
        if (isNotice) {
            mPresenter.handleNotice(topicId, topicType);
        }
    }

    private boolean handleXgPush() {
        // Returns the click result when the activity was opened from an XG notification, otherwise
        // null.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String customContent = click.getCustomContent();
            try {
                JSONObject json = new JSONObject(customContent);
                String eventType = json.getString("event_type");
                // event_url holds a nested JSON string; only a broadcast whose inner url is empty
                // is treated as an in-app page, and only page PEER_SQUARE sets the topic id and
                // type.
                if (eventType.equals("broadcast")) {
                    String eventUrl = json.getString("event_url");
                    JSONObject events = new JSONObject(eventUrl);
                    if (events.getString("url").equals("")) {
                        String pageValue = events.getString("page");
                        switch (pageValue) {
                            case "PEER_SQUARE":
                                topicId = events.getLong("topicId");
                                topicType = events.getString("topicType");
                                break;
                        }
                        // Posted sticky before the account checks, so the push id is recorded even
                        // when this screen redirects and closes.
                        EventBus.getDefault().postSticky(new Reference(events.getLong("pushId")));
                        // With no account or an incomplete profile, the welcome screen opens, this
                        // screen closes, and a sticky Bookmark lets a later screen reopen this
                        // topic.
                        if (UserManager.getAccount() == null || UserManager.getAccount().isProfileIncomplete()) {
                            ArmsUtils.startActivity(new Intent(this, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finishActivity();
                            EventBus.getDefault().postSticky(new Bookmark(topicId, topicType, null));
                            return false;
                        }
                        // If the main screen is not in the activity stack, the app is restarted
                        // through the splash screen, and the same Bookmark is left behind.
                        if (ArmsUtils.obtainAppComponentFromContext(this).appManager().findActivity(MainActivity.class) == null) {
                            ArmsUtils.startActivity(new Intent(this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finishActivity();
                            EventBus.getDefault().postSticky(new Bookmark(topicId, topicType, null));
                            return false;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns true when a click was present and no redirect happened, including when the
            // JSON failed to parse.
            return true;
        } else {
            return false;
        }
    }

    private boolean handleMiPush() {
        // The Mi push SDK delivers the message as a serializable extra under this key; without it
        // there is nothing to handle.
        MiPushMessage message = (MiPushMessage) getIntent().getSerializableExtra("key_message");
        try {
            if (message == null) {
                return false;
            }
            String eventType = (String) message.getExtra().get("event_type");
            // Same parsing and redirect rules as handleXgPush, except that the event_url value is
            // null-checked first.
            if ("broadcast".equals(eventType) && message.getExtra().get("event_url") != null) {
                String eventUrl = (String) message.getExtra().get("event_url");
                JSONObject events = new JSONObject(eventUrl);
                if (events.getString("url").equals("")) {
                    String pageValue = events.getString("page");
                    switch (pageValue) {
                        case "PEER_SQUARE":
                            topicId = events.getLong("topicId");
                            topicType = events.getString("topicType");
                            break;
                    }
                    if (UserManager.getAccount() == null || UserManager.getAccount().isProfileIncomplete()) {
                        ArmsUtils.startActivity(WelcomeActivity.class);
                        finishActivity();
                        EventBus.getDefault().postSticky(new Bookmark(topicId, topicType, null));
                        return false;
                    }
                    if (ArmsUtils.obtainAppComponentFromContext(this).appManager().findActivity(MainActivity.class) == null) {
                        ArmsUtils.startActivity(SplashActivity.class);
                        finishActivity();
                        EventBus.getDefault().postSticky(new Bookmark(topicId, topicType, null));
                        return false;
                    }
                    // Unlike the XG path, the Reference is posted only after both redirect checks
                    // pass.
                    EventBus.getDefault().postSticky(new Reference(events.getLong("pushId")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void showStatus(String message) {

    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading cancels the one created most recently.
        loadingDialog = LoadingDialog.createProgressDialog(-1, this, true);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    @Override
    public void disableLoadMore() {
        // Blocks the scroll listener from requesting more comments until enableLoadMore clears the
        // flag.
        isLoadingMore = true;
    }

    @Override
    public void enableLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public Long getTopicId() {
        return topicId;
    }

    @Override
    public String getTopicType() {
        return topicType;
    }

    @Override
    public void setAdapter(TopicDetailAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setCommentHint(String hint) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The default hint resets the bar: the keyboard and panel are hidden, the text cleared and
        // focus dropped, but only while the input method is active and a focused view has a window
        // token.
        if (hint.equals("发表评论")) {
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    emotionFragment.keyboard.hideAll();
                    tvSend.setVisibility(View.GONE);
                    barEditText.setText("");
                    barEditText.setHint(hint);
                    barEditText.clearFocus();
                }
            }
        } else {
            // Any other hint, such as a reply target, focuses the field, shows the send button and
            // toggles the soft keyboard open.
            barEditText.requestFocus();
            tvSend.setVisibility(View.VISIBLE);
            barEditText.setHint(hint);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 友盟分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Umeng share SDK receives its share callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSpotChanged(boolean isSpot) {
        // Updates the stored like count by one, relative to its current value: liking at 3 shows
        // and stores 4; unliking at 4 shows and stores 3.
        if (isSpot) {
            ivSpot.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_spot_red_lack));
            tvSpotCount.setVisibility(View.VISIBLE);
            tvSpotCount.setText("" + (mPresenter.getTopic().getLikeNum() + 1));
            mPresenter.getTopic().setLikeNum(mPresenter.getTopic().getLikeNum() + 1);
        } else {
            // Unliking the last like, 1 to 0, switches to the empty icon and hides the number; the
            // stored count still drops to 0 below.
            if (mPresenter.getTopic().getLikeNum() == 1) {
                ivSpot.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_spot_dark_full));
                tvSpotCount.setVisibility(View.GONE);
            } else {
                ivSpot.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_spot_dark_lack));
                tvSpotCount.setText("" + (mPresenter.getTopic().getLikeNum() - 1));
            }
            mPresenter.getTopic().setLikeNum(mPresenter.getTopic().getLikeNum() - 1);
        }
        EventBus.getDefault().post(new State(isSpot, listPosition));
    }

    @Override
    public void onCommentAdded(int count) {
        // The stored comment count (the count before this comment) is incremented by one and shown.
        mPresenter.getTopic().setCommentNum(mPresenter.getTopic().getCommentNum() + 1);
        // Switches to the same icon that showCommentCount uses for a non-zero count.
        ivComment.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_comment_dark_lack));
        tvCommentCount.setVisibility(View.VISIBLE);
        tvCommentCount.setText("" + mPresenter.getTopic().getCommentNum());
        // Tells the list screen that the row at listPosition gained a comment.
        EventBus.getDefault().post(new Counter(listPosition));
    }

    @Override
    public void showCommentCount(int count) {
        // A zero count gets the empty icon and no number; anything else shows the number.
        if (count != 0) {
            ivComment.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_comment_dark_lack));
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("" + count);
        } else {
            ivComment.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_comment_dark_full));
            tvCommentCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSpotState(int count, boolean isSpot) {
        // The shown number always comes from the topic's likeNum; count only decides whether an
        // unliked topic shows a number at all, e.g. count 0 hides it.
        if (isSpot) {
            ivSpot.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_spot_red_lack));
            tvSpotCount.setVisibility(View.VISIBLE);
            tvSpotCount.setText("" + mPresenter.getTopic().getLikeNum());
        } else {
            if (count == 0) {
                ivSpot.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_spot_dark_full));
                tvSpotCount.setVisibility(View.GONE);
            } else {
                ivSpot.setImageDrawable(ArmsUtils.getDrawablebyResource(this, R.mipmap.ic_spot_dark_lack));
                tvSpotCount.setText("" + mPresenter.getTopic().getLikeNum());
            }
        }
    }

    /**
     * True when the bar's top edge lies within 300 px of the screen bottom: with a screen height
     * of 1920 and top y 1700, 1700 + 300 = 2000 > 1920 gives true.
     */
    public boolean isEditTextNearBottom() {
        int[] location = new int[2];
        barEditText.getLocationInWindow(location);//获取view左上角在窗口中的位置
        int screenHeight = ArmsUtils.getScreenHeidth(this);
        return location[1] + 300 > screenHeight;
    }

    @Override
    public void scrollToPosition(int position, boolean toTop) {
        // Direction and target must be set before moveToPosition starts the scroll that onScrolled
        // continues.
        scrollHelper.setToTop(toTop);
        scrollHelper.setPosition(position);
        scrollHelper.moveToPosition();
    }

    @Override
    public int getListPosition() {
        return listPosition;
    }

    @Override
    public int getListType() {
        return listType;
    }

    @Override
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public void shareTopic() {
        // A new helper is built on each share, limited to the four listed platforms.
        shareHelper = new UmengShareUtils(this);
        String[] shares = {"wechat", "wxcircle", "qq", "qzone"};
        shareHelper.setupShareBoard(shares);
        // The link is the anonymous page URL with the topic id appended; the title is the content
        // with line breaks removed, the image is the first image URL or null, and the description
        // is the full content.
        shareHelper.shareWeb(WebUrls.ANONYMOUS_URL + topicId + "&appPlatform=androidV2.2.2", mPresenter.getTopic().getContent().replace("\n", ""),
                mPresenter.getTopic().getImageUrls().size() == 0 ? null : (String) mPresenter.getTopic().getImageUrls().get(0), mPresenter.getTopic().getContent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as handled, whether it only closed the panel or finished
        // the activity; other keys go to the default handling.
        boolean isTrue = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With exactly one entry, SplashActivity is started first, as the toolbar back does.
            if (!hideEmotionIfShown()) {
                if (appComponent.appManager().getActivityList().size() == 1) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finishActivity();
            }
        } else {
            isTrue = super.onKeyDown(keyCode, event);
        }
        return isTrue;
    }

    public void initEmotionFragment() {
        // The fragment drives the panel for the content layout and edit text given here;
        // emotionLayout is filled later from its keyboard field via RefreshEvent.
        emotionFragment = (EmotionMainFragment) EmotionMainFragment.createFragment(EmotionMainFragment.class, null);
        emotionFragment.setEditView(rlContent);
        emotionFragment.setInputText(barEditText);
        //用于控制在Activity上的嵌套Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Placed into the emotion container and added to the back stack; the commit runs
        // asynchronously.
        transaction.replace(R.id.fl_emotionview_main, emotionFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //<editor-fold desc="方法">
    @OnClick({R.id.toolbar_back, R.id.toolbar_iv, R.id.tv_send, R.id.iv_comment, R.id.rl_spot, R.id.emotion_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Hides the panel or finishes, after starting SplashActivity when this is the only
                // screen.
                if (!hideEmotionIfShown()) {
                    if (appComponent.appManager().getActivityList().size() == 1) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    finishActivity();
                }
                break;
            case R.id.toolbar_iv:
                showMorePopup();
                break;
            case R.id.emotion_button:
                // Three cases: an open panel is closed; with the keyboard up, the panel replaces
                // it under a height lock; with neither up, the panel opens and the send button
                // appears.
                if (emotionLayout.emotionPanel.isShown()) {
                    emotionLayout.lockContentHeight();
                    emotionLayout.hideEmotionLayout(true);
                    emotionLayout.unlockContentHeight();
                } else {
                    if (emotionLayout.isSoftInputShown()) {
                        emotionLayout.lockContentHeight();
                        emotionLayout.showEmotionLayout();
                        barEditText.requestFocus();
                        emotionLayout.unlockContentHeight();
                    } else {
                        emotionLayout.showEmotionLayout();
                        barEditText.requestFocus();
                        tvSend.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_spot:
                // The action is chosen from the current flag, 1 giving cancel and anything else
                // save, and the flag is flipped locally right away, before the request's result
                // arrives.
                mPresenter.spotTopic(null, 0, mPresenter.getTopic().getIsLiked() == 1 ? "cancel" : "save");
                mPresenter.getTopic().setIsLiked(mPresenter.getTopic().getIsLiked() == 1 ? 0 : 1);
                break;
            case R.id.iv_comment:
                // Toggles between positions: away from the top it jumps to position 0, and at the
                // top it jumps to position 1.
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    scrollToPosition(0, true);
                } else {
                    scrollToPosition(1, true);
                }
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    /**
     * Returns true only when the panel was open and the bar has been reset to its default state;
     * callers then skip finishing.
     */
    public boolean hideEmotionIfShown() {
        if (emotionLayout.emotionPanel.isShown()) {
            emotionLayout.hideAll();
            tvSend.setVisibility(View.GONE);
            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed2() {
        if (emotionLayout.isSoftInputShown()) {
            emotionLayout.hideAll();
            tvSend.setVisibility(View.GONE);
            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
            return true;
        }
        return false;
    }

    public void sendComment() {
        String content = barEditText.getText().toString();
        // Empty text and spaces-only text get separate prompts; only space characters are stripped
        // for the check, and the text is sent untrimmed.
        if (content.equals("")) {
            ArmsUtils.makeText(this, "请输入评论");
        } else if (barEditText.getText().toString().replace(" ", "").equals("")) {
            ArmsUtils.makeText(this, "不能全为空格哦");
        } else {
            mPresenter.addComment(content);
            // The bar is reset after handing the text to the presenter, so the content read above
            // is what gets sent.
            emotionLayout.hideAll();
            tvSend.setVisibility(View.GONE);
            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
        }
    }

    public void showMorePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_more, null);
        RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.rl);
        RelativeLayout rlComplain = (RelativeLayout) contentView.findViewById(R.id.rl_complain);
        RelativeLayout rlShare = (RelativeLayout) contentView.findViewById(R.id.rl_share);
        RelativeLayout rlDelete = (RelativeLayout) contentView.findViewById(R.id.rl_delete);
        // Owners see delete and not complain; everyone else sees the reverse.
        if (isOwner) {
            rlDelete.setVisibility(View.VISIBLE);
            rlComplain.setVisibility(View.GONE);
        } else {
            rlDelete.setVisibility(View.GONE);
            rlComplain.setVisibility(View.VISIBLE);
        }
        // Measuring without limits gives the menu's natural height, used with a fixed width of 350
        // px.
        rl.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popupWindow = new SupportPopupWindow(contentView, 350, rl.getMeasuredHeight());
        // Focusable plus outside-touchable lets a tap outside the menu dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        rlComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reportTopic(topicId, topicType);
                popupWindow.dismiss();
            }
        });
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTopic();
                popupWindow.dismiss();
            }
        });
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes as soon as the confirm dialog opens; the topic is deleted only
                // if the user confirms.
                DialogWithYesOrNoUtils.getInstance().showDialog(TopicDetailActivity.this, "确认删除本帖吗", new DialogWithYesOrNoUtils.DialogCallBack() {
                    @Override
                    public void executeEvent() {
                        mPresenter.deleteTopic(topicId, topicType);
                    }

                    @Override
                    public void executeEditEvent(String editText) {

                    }
                });
                popupWindow.dismiss();
            }
        });

        // Showing is posted to the main loop instead of done directly, so it happens after the
        // current click has been handled.
        toolbarIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAsDropDown(findViewById(R.id.toolbar_iv), 0, 0, Gravity.CENTER);
            }
        }, 0);
    }

    //</editor-fold>

    //<editor-fold desc="事件">
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEmotionEvent(RefreshEvent event) {
        // The panel controller only exists once the fragment has built it, so it is taken from the
        // fragment when this event signals that.
        emotionLayout = emotionFragment.keyboard;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onHWPushOpenEvent(Item item) {
        // Only an Item without an item code is treated as a topic to open; the topic is reloaded
        // and the sticky event removed so it is not delivered again.
        if (item.getItemCode() == null) {
            topicId = item.getItemId();
            topicType = item.getItemName();
            mPresenter.loadTopicDetail();
            EventBus.getDefault().removeStickyEvent(Item.class);
        }
    }
    //</editor-fold>


}
