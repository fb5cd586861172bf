/*
 * Shows a course's details and comments in a RecyclerView, with a bottom comment bar and an
 * emotion panel hosted in EmotionMainFragment. The bar has two modes that are shown in turn: an
 * idle mode that shows llTwo, and an editing mode that shows tvSend. initData sets up the list,
 * scroll paging and input listeners, then asks the presenter to load the course and its praise
 * status; the presenter reports back through the contract methods such as setCourseDetailAdapter,
 * setFavoriteState and endLoadMore. The scroll listener and startLoadMore/endLoadMore share the
 * loadingMore flag, so only one comment page is requested at a time. Handlers that use
 * emotionKeyboard depend on onEmotionEvent having run, because that is the only place it is
 * assigned.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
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

import com.ixdelin.emotion.model.event.RefreshEvent;
import com.ixdelin.emotion.ui.EmotionMainFragment;
import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.emotion.widget.EmotionInputHandler;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.di.component.CourseDetailComponent;
import com.ixdelin.huitongxin.di.module.CourseDetailModule;
import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.presenter.CourseDetailPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseDetailAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.RVmoveToPosition;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 专栏详情
 */
public class CourseDetailActivity extends com.jess.arms.base.BaseActivity<CourseDetailPresenter>
        implements BackEditText.BackListener, CourseDetailContract.View {

    /**
     * Intent extra that holds the course id as a long; initData reads it with a default of 0 when
     * it is absent.
     */
    public static final String COURSE_ID_KEY = "course_id";

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;


    /**
     * Read once in initData, then used by getCourseId for the presenter and by share to build the
     * link.
     */
    private Long courseId;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.bar_edit_text)
    BackEditText barEditText;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private EmotionMainFragment emotionFragment;
    /**
     * Created in initData after the layout manager is attached; moveTwo runs on every scroll
     * callback and moveToPosition runs on reloadCourse.
     */
    private RVmoveToPosition scrollHelper;
    /**
     * Replaced with a new instance on every call to share.
     */
    private UmengShareUtils shareHelper;
    /**
     * Assigned only in onEmotionEvent from emotionFragment.keyboard; the touch, click and back
     * handlers dereference it, so they need that event to have been delivered.
     */
    private EmotionInputHandler emotionKeyboard;
    /**
     * Kept so that the back handlers can check how many activities appManager().getActivityList()
     * holds.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Keeps a second comment page from being requested while one is pending. It is set when the
     * list nears its end and cleared only by endLoadMore.
     */
    private boolean loadingMore = false;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injector with a module that receives this activity as its view, and injects
        // mPresenter, which initData and the click handlers then use.
        CourseDetailComponent.newBuilder()
                .initialize(appComponent)
                .courseDetailModule(new CourseDetailModule(this))
                .build()
                .inject(this);
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarIv.setVisibility(View.VISIBLE);
        com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(R.mipmap.ic_share_dark).into(toolbarIv);
        initEmotionFragment();
        // A missing extra yields 0, and that value is passed on unchanged to the presenter and the
        // share link.
        courseId = getIntent().getLongExtra(COURSE_ID_KEY, 0);
        // The layout manager is attached before the scroll listener and scrollHelper are created,
        // because both read it.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mPresenter.setupAdapter();
        scrollHelper = new RVmoveToPosition(
                recyclerView, layoutManager, 1);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging is checked only when scrolling stops. With 20 items and the last visible
                // position at 16, 16 + 4 = 20 >= 20, so the next page is requested, and
                // loadingMore then blocks further requests until endLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    if (!loadingMore && ((lastItem + 4) >= layoutManager.getItemCount())) {
                        loadingMore = true;
                        mPresenter.loadComments(false
                                , false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollHelper.moveTwo();
            }
        });

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        barEditText.clearFocus();
        barEditText.setBackListener(this);
        barEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up, an open emotion panel is hidden while the content height is
                // locked, and the lock is released 200 ms later; when no panel is open, the bar
                // switches to editing mode instead.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (emotionKeyboard.emotionPanel.isShown()) {
                        emotionKeyboard.lockContentHeight();
                        emotionKeyboard.hideEmotionLayout(true);

                        barEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                emotionKeyboard.unlockContentHeight();
                            }
                        }, 200L);
                    } else {
                        llTwo.setVisibility(View.GONE);
                        tvSend.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false lets the EditText handle the touch itself, so it still takes
                // focus and places the cursor.
                return false;
            }
        });

        barEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A hardware Enter key arrives as a down event and then an up event, both with
                // IME_NULL. The down event is consumed here so that sendComment runs only once, on
                // the up event or on an IME_NULL action that has no event.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if ((actionId == EditorInfo.IME_NULL) ||
                        ((event != null) &&
                                (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) &&
                                (event.getAction() == KeyEvent.ACTION_UP))) {
                    sendComment();
                    handled = true;
                }
                return handled;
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
                // tvSend is null-checked because unbind in the generated binding sets it to null.
                if (tvSend != null) {

                    // Any text makes the send button white, selected and clickable. Empty text
                    // makes it grey and unclickable, which also happens after each reset that
                    // calls setText("").
                    if (s.length() != 0) {
                        tvSend.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(CourseDetailActivity.this, R.color.white));
                        tvSend.setSelected(true);
                        tvSend.setClickable(true);
                    } else {
                        tvSend.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(CourseDetailActivity.this, R.color.text_cccccc));
                        tvSend.setSelected(false);
                        tvSend.setClickable(false);
                    }
                }
            }
        });

        // Loading starts only after every view and listener above has been set up.
        mPresenter.loadCourseDetail();
        mPresenter.loadPraiseStatus();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void startLoadMore() {
        // Lets the presenter mark a request as in progress through the same flag that the scroll
        // listener checks.
        loadingMore = true;
    }

    @Override
    public void endLoadMore() {
        loadingMore = false;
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

    public void onWarning(String warn) {

    }

    @Override
    public Long getCourseId() {
        return courseId;
    }

    @Override
    public void setCourseDetailAdapter(CourseDetailAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void displayCourseTip(String tip) {
        boolean isOpen;
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // When the tip is the default comment hint (the string hideEmotionPanel restores), the bar
        // is reset to idle mode, but only if the input method is active and the focused view still
        // has a window token. Any other tip focuses the box, shows the send button, uses the tip
        // as the hint and toggles the soft keyboard.
        if (tip.equals("发表评论")) {
            isOpen = imm.isActive();
            if (isOpen && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    emotionFragment.keyboard.hideAll();
                    llTwo.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                    barEditText.setText("");
                    barEditText.setHint(tip);
                    barEditText.clearFocus();
                }
            }
        } else {
            //打开键盘
            barEditText.requestFocus();
            llTwo.setVisibility(View.GONE);
            tvSend.setVisibility(View.VISIBLE);
            barEditText.setHint(tip);
            // toggleSoftInput flips the keyboard's current state, so it opens the keyboard when it
            // was closed.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isEditTextLow() {
        // True when the box's window y plus 300 exceeds the value from com.jess.arms.utils.ArmsUtils.getScreenHeidth. For
        // example, y 1700 against 1920 gives 2000 > 1920, so true.
        int[] location = new int[2];
        barEditText.getLocationInWindow(location);
        int height = com.jess.arms.utils.ArmsUtils.getScreenHeidth(this);

        if ((location[1] + 300) > height) {
            return true;
        }
        return false;
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
        ivCollect.setSelected(isFavorite);
    }

    @Override
    public void reloadCourse() {
        scrollHelper.moveToPosition();
    }

    @OnClick({R.id.toolbar_iv, R.id.tv_send, R.id.iv_share_two, R.id.toolbar_back, R.id.iv_collect, R.id.emotion_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv:
                // Both share buttons call share, which builds the link from courseId and the
                // loaded course info.
                share("上");
                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.iv_share_two:
                share("下");
                break;
            case R.id.toolbar_back:
                // When appComponent.appManager().getActivityList() holds exactly one entry, SplashActivity is started
                // before this screen closes. An open emotion panel is closed first, and the screen
                // finishes only if none was open.
                if (!hideEmotionPanel()) {
                    if (appComponent.appManager().getActivityList().size() == 1) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    killMyself();
                }
                break;
            case R.id.iv_collect:
                mPresenter.togglePraise();
                break;
            case R.id.emotion_button:
                // There are three cases. If the panel is open, it is hidden under a height lock.
                // If the soft keyboard is open, the panel is shown in its place under a lock, so
                // the content keeps its height during the swap. If neither is open, the panel is
                // shown and the bar enters editing mode.
                if (emotionKeyboard.emotionPanel.isShown()) {
                    emotionKeyboard.lockContentHeight();
                    emotionKeyboard.hideEmotionLayout(true);
                    emotionKeyboard.unlockContentHeight();
                } else {
                    if (emotionKeyboard.isSoftInputShown()) {
                        emotionKeyboard.lockContentHeight();
                        emotionKeyboard.showEmotionLayout();
                        barEditText.requestFocus();
                        emotionKeyboard.unlockContentHeight();
                    } else {
                        emotionKeyboard.showEmotionLayout();
                        barEditText.requestFocus();
                        llTwo.setVisibility(View.GONE);
                        tvSend.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when the panel was open and the bar was reset to idle mode (text cleared,
     * default hint, no focus); the back handlers finish the activity when it returns false.
     */
    public boolean hideEmotionPanel() {
        boolean isOpen = false;
        if (emotionKeyboard.emotionPanel.isShown()) {
            emotionKeyboard.hideAll();
            llTwo.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();

            isOpen = true;
        }
        return isOpen;
    }

    @Override
    public boolean onBackPressed2() {
        boolean isOpen = false;
        if (emotionKeyboard.isSoftInputShown()) {
            emotionKeyboard.hideAll();
            llTwo.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();

            isOpen = true;
        }
        return isOpen;
    }

    public void sendComment() {
        String comment = barEditText.getText().toString();
        // Empty text shows one prompt, and text made only of spaces shows another; for example, "
        // " becomes "" once spaces are removed. Any other text is posted as typed, with its spaces
        // kept, and the bar then returns to idle mode.
        if (comment.equals("")) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "请输入评论");
        } else if (barEditText.getText().toString().replace(" ", "").equals("")) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "不能全为空格哦");
        } else {
            mPresenter.postComment(comment);
            emotionKeyboard.hideAll();
            llTwo.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
            barEditText.setText("");
            barEditText.setHint("发表评论");
            barEditText.clearFocus();
        }
    }


    public void share(String pos) {
        // The link is WebUrls.ARTICLE_URL followed by courseId. The title, image and description
        // come from mPresenter.getCourseInfo(), so the course detail must already be loaded.
        shareHelper = new UmengShareUtils(this);
        String[] platforms = new String[]{"wechat", "wxcircle", "qq", "qzone"};
        shareHelper.setupShareBoard(platforms);
        shareHelper.shareWeb(WebUrls.ARTICLE_URL + courseId,
                mPresenter.getCourseInfo().getTitle(),
                mPresenter.getCourseInfo().getImageUrl(),
                mPresenter.getCourseInfo().getDescription());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI after the base handling, which the share
        // flow started in share relies on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. In the one-entry case SplashActivity is started and the screen
        // finishes. Otherwise the emotion panel is closed first, or the screen finishes.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (appComponent.appManager().getActivityList().size() == 1) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                killMyself();
            } else {
                if (!hideEmotionPanel()) {
                    killMyself();
                }
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 初始化表情面板
     */
    public void initEmotionFragment() {
        //创建修改实例
        emotionFragment = (EmotionMainFragment) EmotionMainFragment.createFragment(EmotionMainFragment.class, new Bundle());
        //绑定主内容编辑框
        emotionFragment.setEditView(rlContent);
        // Gives the fragment the content layout and the comment box it drives.
        emotionFragment.setInputText(barEditText);
        //把自己添加进去并提交事务
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_emotionview_main, emotionFragment);
        transaction.addToBackStack(null);
        // commit runs asynchronously, so the fragment's keyboard is not read here but later, in
        // onEmotionEvent.
        transaction.commit();
    }

    //接收到分发到内容
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEmotionEvent(RefreshEvent event) {
        // 通过事件监听，拿到表情面板的输入处理对象
        emotionKeyboard = emotionFragment.keyboard;
    }

}
