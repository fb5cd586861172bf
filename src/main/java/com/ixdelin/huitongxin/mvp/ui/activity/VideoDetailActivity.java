/*
 * Runs the detail screen for one video: a list of the video and its comments, a bottom comment bar
 * with an emoji panel, and collect and share buttons. initData reads the id, wires the list and
 * the comment bar listeners, and then asks the presenter for the collect status and the video
 * detail. The presenter answers through the contract methods setAdapter, setCollected,
 * markLoadingMore, clearLoadingMore, displayNotice and reloadVideo. The bar has two states:
 * collapsed, with llTwo shown and the default hint, and typing, with tvSend shown in place of
 * llTwo. Sending, hiding the emoji panel and closing the keyboard all return the bar to the
 * collapsed state with the same steps.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.ixdelin.emotion.model.event.RefreshEvent;
import com.ixdelin.emotion.ui.EmotionMainFragment;
import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.emotion.widget.EmotionInputHandler;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.di.component.DaggerVideoDetailComponent;
import com.ixdelin.huitongxin.di.module.VideoDetailModule;
import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.presenter.VideoDetailPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoDetailAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.RVmoveToPosition;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VideoDetailActivity extends com.jess.arms.base.BaseActivity<VideoDetailPresenter> implements BackEditText.BackListener, VideoDetailContract.View{

    /**
     * Callers must store the id as a long, because getLongExtra returns the default for an extra
     * of another type.
     */
    public static final String VIDEO_ID = "video_id";
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.bar_edit_text)
    BackEditText barEditText;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Built in initData with the argument 1; onScrolled calls moveTwo on every scroll step, and
     * reloadVideo calls moveToPosition.
     */
    private RVmoveToPosition rvMoveToPosition;
    /**
     * Blocks the load-more trigger while a load runs; the scroll listener or markLoadingMore sets
     * it, and only clearLoadingMore clears it.
     */
    private boolean isLoading = false;

    /**
     * Kept from setupActivityComponent so both back handlers can count the open activities through
     * appManager.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Holds the emoji fragment's keyboard handler. It is assigned only in onEmotionEvent, and the
     * touch, click and back handlers read it.
     */
    private EmotionInputHandler emotionLayout;
    /**
     * Created and attached in initEmotionFragment; displayNotice also uses its keyboard directly.
     */
    private EmotionMainFragment emotionFragment;

    /**
     * Replaced by a new helper on every share call.
     */
    private UmengShareUtils shareHelper;

    /**
     * Set from the intent in initData(Bundle). It is 0 when the extra is missing, and that 0 is then used
     * in queries and in the share link.
     */
    private Long videoId;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injection fills mPresenter, which initData, the click handlers and share all use.
        DaggerVideoDetailComponent
                .builder()
                .initialize(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build()
                .inject(this);

        this.appComponent = appComponent;

    }

    @Override
    public int initView(Bundle bundle) {
        // Layout whose view ids VideoDetailActivity_ViewBinding looks up.
        return R.layout.activity_video_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        // 开启分享功能和获得emotionLayout
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarIv.setVisibility(View.VISIBLE);
        com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(R.mipmap.ic_share_dark).into(toolbarIv);

        // The emoji fragment is set up before the listeners below are added, but emotionLayout
        // gets a value only when a RefreshEvent arrives.
        initEmotionFragment();

        // The id is read before any presenter call, so getVideoId already returns it when the
        // presenter asks.
        videoId = getIntent().getLongExtra(VIDEO_ID, 0);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager is set before the presenter sets up the list.
        mPresenter.setupRecyclerView();

        // The helper shares this layout manager, so its position work matches the list.
        rvMoveToPosition = new RVmoveToPosition(recyclerView, layoutManager, 1);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 在静止的时候
                    // 判断是否滚动到底部
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    if (!isLoading) {
                        // Prefetches when within 4 rows of the end. With 20 rows, stopping at
                        // position 16 loads more. isLoading stays true until clearLoadingMore, so
                        // another scroll stop before then does nothing.
                        if (lastCompletelyVisibleItemPosition + 4 >= layoutManager.getItemCount()) {
                            isLoading = true;

                            // 加载评论
                            mPresenter.loadComments(false, false);

                        }
                    }


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step, whether from the user or from code, reaches the helper; dx
                // and dy are not passed on.
                rvMoveToPosition.moveTwo();
            }
        });

        // Reports rows that enter and leave the window to JZVideoPlayer, which looks up
        // R.id.player_video in each attached row.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.player_video);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer.onChildViewDetachedFromWindow(view);
            }
        });

        // ADJUST_PAN moves the window for the keyboard instead of resizing it. Clearing focus
        // starts the bar in the collapsed state without a keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        barEditText.clearFocus();
        // Back pressed while the field has focus goes to onBackPressed2.
        barEditText.setBackListener(this);

        barEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Tap while the emoji panel is open: the content height is locked while
                        // the panel hides, and the unlock is posted 200 ms later so it runs after
                        // the switch.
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
                            // With no panel open, the tap puts the bar in typing state by swapping
                            // llTwo for tvSend.
                            llTwo.setVisibility(View.GONE);
                            tvSend.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning false lets the edit text handle the touch as well, so it still takes
                // focus and places the cursor.
                return false;
            }
        });

        barEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter sends IME_NULL on both key-down and key-up. Consuming the
                // key-down here means only the key-up sends; without it, one press would send
                // twice.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // IME_NULL also covers a soft-keyboard Enter that comes with no key event.
                if (actionId == EditorInfo.IME_NULL
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP)) {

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
                // tvSend is checked because unbind sets it to null, and text can still change
                // afterwards.
                if (tvSend != null) {
                    // Send looks enabled and is clickable only while the field has any text. A
                    // field of only spaces counts as text here, and sendComment rejects it later.
                    if (s.length() != 0) {
                        tvSend.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(VideoDetailActivity.this, R.color.white));
                        tvSend.setSelected(true);
                        tvSend.setClickable(true);
                    } else {
                        tvSend.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(VideoDetailActivity.this, R.color.text_cccccc));
                        tvSend.setSelected(false);
                        tvSend.setClickable(false);
                    }
                }
            }
        });

        // 查询是否被收藏
        mPresenter.queryCollectStatus();

        // Both requests run last, after videoId is set and the list and bar are ready.
        mPresenter.loadVideoDetail();
    }

    @Override
    public void showStatus(String message) {

    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, for example to leave full screen.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All playback stops each time the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void markLoadingMore() {
        // Lets the presenter block the scroll trigger during a load it starts itself.
        isLoading = true;
    }

    @Override
    public void clearLoadingMore() {
        // Only this reopens the scroll trigger, so every load must end here, whether it succeeds
        // or fails.
        isLoading = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before anything is shown.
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

    @Override
    public Long getVideoId() {
        return videoId;
    }

    @Override
    public void setAdapter(VideoDetailAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void displayNotice(String notice) {
        // The default hint collapses the bar, but only when the input method is active and the
        // focused view has a window token. Any other text is treated as a reply prompt: the field
        // takes focus, tvSend appears, the text becomes the hint, and the keyboard is toggled.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 判断是否为回复评论，若是的话activity自动弹起之
        if (notice.equals("发表评论")) {
            if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                emotionFragment.keyboard.hideAll();
                llTwo.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.GONE);

                barEditText.setText("");
                barEditText.setHint(notice);
                barEditText.clearFocus();
            }
        } else {
            barEditText.requestFocus();
            llTwo.setVisibility(View.GONE);
            tvSend.setVisibility(View.VISIBLE);

            barEditText.setHint(notice);
            // toggleSoftInput opens the keyboard when it is hidden, but closes it if it is already
            // showing.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng share SDK gets the result of the screen it opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断edittext是否靠近底部
     * @return true表示靠近底部
     */
    public boolean isBarNearBottom() {
        // Near the bottom means the bar's top edge plus 300 px passes the screen height. On a 1920
        // px screen, y=1700 gives 2000 > 1920, which is true; y=1500 gives 1800, which is false.
        int[] location = new int[2];
        barEditText.getLocationInWindow(location);
        int screenHeight = com.jess.arms.utils.ArmsUtils.getScreenHeidth(VideoDetailActivity.this);
        return location[1] + 300 > screenHeight;
    }

    @Override
    public void setCollected(boolean isCollected) {
        ivCollect.setSelected(isCollected);
    }

    @Override
    public void reloadVideo() {
        // Delegates to the helper that initData built with 1.
        rvMoveToPosition.moveToPosition();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_iv, R.id.iv_collect, R.id.iv_share_two, R.id.emotion_button, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // 判断emotionlayout是否已经显示了，若已经显示了，则隐藏掉
                if (!hideEmotionViewIfShown()) {
                    // 仅剩当前界面时回到启动页
                    if (appComponent.appManager().getActivityList().size() == 1) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // Unlike onKeyDown, this checks the emoji panel before the last-activity case
                    // and does not check an open keyboard.
                    killMyself();
                }
                break;
            case R.id.toolbar_iv:
                share("上");
                break;
            case R.id.iv_collect:
                mPresenter.toggleCollect();
                break;
            case R.id.iv_share_two:
                share("下");
                break;
            case R.id.emotion_button:
                // 获得是否EmotionView是开着的
                if (emotionLayout.emotionPanel.isShown()) {
                    emotionLayout.lockContentHeight();
                    emotionLayout.hideEmotionLayout(true);
                    // Here the unlock happens at once, while the touch path delays it by 200 ms.
                    emotionLayout.unlockContentHeight();
                } else if (emotionLayout.isSoftInputShown()) {
                    // 键盘开着，由键盘切换为emojicon
                    emotionLayout.lockContentHeight();
                    // Keyboard open: the panel takes its place while the height is locked, and
                    // focus stays on the field.
                    emotionLayout.showEmotionLayout();
                    barEditText.requestFocus();
                    emotionLayout.unlockContentHeight();
                } else {
                    // 键盘和Emojicon都没开
                    emotionLayout.showEmotionLayout();
                    barEditText.requestFocus();
                    llTwo.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    /**
     * 判断emotionlayout是否已经显示了，若已经显示了，则隐藏掉
     *
     * @return true: 已经有emotionview了
     */
    public boolean hideEmotionViewIfShown() {
        // Uses the same collapse steps as onBackPressed2 and sendComment: hide all input, show
        // llTwo, empty the field, restore the default hint and drop focus.
        if (emotionLayout.emotionPanel.isShown()) {
            // 隐藏表情框
            emotionLayout.hideAll();
            llTwo.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);

            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * 判断软键盘是否显示，若显示则自动隐藏。
     *
     * @return true:表示软键盘已经显示了
     */
    @Override
    public boolean onBackPressed2() {
        // Called through BackEditText.BackListener when back is pressed inside the field; true
        // means the keyboard was open and is now hidden.
        if (emotionLayout.isSoftInputShown()) {
            emotionLayout.hideAll();
            llTwo.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);

            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * 发送评论
     */
    public void sendComment() {
        // Empty text and text of only spaces each show their own toast. Tabs and newlines are not
        // removed, so they pass the check. The text goes to the presenter unchanged; for example,
        // "  a " is sent as "  a ".
        String comment = barEditText.getText().toString();
        if (comment.equals("")) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "请输入评论");
        } else if (barEditText.getText().toString().replace(" ", "").equals("")) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "不能全为空格哦");
        } else {
            mPresenter.sendComment(comment);
            // The bar collapses right after the text is handed over, without waiting for any
            // result.
            emotionLayout.hideAll();
            llTwo.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);

            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
        }
    }

    public void share(String url) {
        // A new helper is built on each tap and offered the four channel names below.
        shareHelper = new UmengShareUtils(this);
        String[] channelNames = {"wechat", "wxcircle", "qq", "qzone"};
        shareHelper.setupShareBoard(channelNames);
        // The link is WebUrls.VIDEO_URL followed by videoId, so a missing id gives a link ending
        // in 0. The title is used as both title and description, and the title and cover come from
        // the presenter's video detail.
        shareHelper.shareWeb(WebUrls.VIDEO_URL + videoId, mPresenter.getVideoDetail().getTitle(), mPresenter.getVideoDetail().getCover(), mPresenter.getVideoDetail().getTitle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Always consumed here, so this key never reaches onBackPressed. Order is full-screen
        // video, emoji panel, then keyboard, then finish. When only one screen is left, the splash
        // screen starts and this one finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            if (appComponent.appManager().getActivityList().size() == 1) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                killMyself();
            } else if (!hideEmotionViewIfShown() && !onBackPressed2()) {
                killMyself();
            }
            flag = true;
        } else {
            // Keys other than back keep the default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    //初始化表情控件
    public void initEmotionFragment() {
        // The fragment is created with no arguments and given the content layout and edit text
        // before it is attached.
        emotionFragment = (EmotionMainFragment) EmotionMainFragment.createFragment(EmotionMainFragment.class, null);
        //绑定主内容编辑框
        emotionFragment.setEditView(rlContent);
        emotionFragment.setInputText(barEditText);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_emotionview_main, emotionFragment);
        // The transaction is put on the back stack; commit is asynchronous, so the fragment is not
        // attached yet when initData continues.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The event bus delivers on the main thread. Each event replaces emotionLayout with the
     * fragment's current keyboard.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEmotionEvent(RefreshEvent event) {
        emotionLayout = emotionFragment.keyboard;
    }
}
