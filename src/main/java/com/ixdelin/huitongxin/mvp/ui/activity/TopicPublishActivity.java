/*
 * Screen for writing a text post with optional photos and an emotion panel, then passing it to the
 * presenter. initData sets up the publish button, the photo grid, two text watchers and a touch
 * listener, and builds the emotion fragment. The fragment's keyboard handler reaches emotionLayout
 * only through onEmotionEvent, and every panel toggle reads that field. Publishing shows a dialog.
 * It then calls submitTopic() when the grid is empty, or loadBitmaps() with the photo paths
 * otherwise; the presenter can read the text back through getKeyword(). Photo picking passes a
 * permission check, then opens a picker or preview activity whose result updates the grid in
 * onActivityResult. Leaving posts a Sentinel event before finishing.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.ixdelin.emotion.model.event.RefreshEvent;
import com.ixdelin.emotion.ui.EmotionMainFragment;
import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.emotion.widget.EmotionInputHandler;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerTopicPublishComponent;
import com.ixdelin.huitongxin.di.module.TopicPublishModule;
import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Sentinel;
import com.ixdelin.huitongxin.mvp.presenter.TopicPublishPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.LoadingDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.MaxLengthTextWatcher;
import com.jess.arms.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TopicPublishActivity extends BaseActivity<TopicPublishPresenter> implements BGASortableNinePhotoLayout.Delegate, BackEditText.BackListener, EasyPermissions.PermissionCallbacks, MemberContract.View {

    /**
     * Used only for permission requests. Sharing the value 1 with REQUEST_CODE_CHOOSE_PHOTO causes
     * no clash, because permission results and activity results arrive through separate callbacks.
     */
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 1;

    /**
     * Request code for the photo chooser; its photos are appended to the grid only when the result
     * is RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    /**
     * Request code for the preview screen; its selection replaces the whole grid on return.
     */
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 2;
    @BindView(R.id.et_topic)
    BackEditText etTopic;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;

    private Dialog loadingDialog;
    /**
     * Assigned only in onEmotionEvent, from the fragment's keyboard. The touch listener, the
     * emotion button, hideEmotionPanelIfShown and onBackPressed2 all dereference it, so a
     * RefreshEvent must have arrived before any of them runs.
     */
    private EmotionInputHandler emotionLayout;


    private EmotionMainFragment emotionFragment;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerTopicPublishComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .topicPublishModule(new TopicPublishModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_topic_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTv.setVisibility(View.VISIBLE);
        toolbarTv.setText("发布");
        toolbarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped before measuring, so padding a short post with spaces cannot
                // push it past the required length of more than 6.
                if (com.jess.arms.utils.ArmsUtils.getTextLength(etTopic.getText().toString().replace(" ", ""))>6) {
                    // The dialog is opened before either request, so hideLoading() later has a
                    // dialog to cancel.
                    showLoading();
                    // An empty grid skips image loading and submits the text alone; otherwise the
                    // presenter gets the grid's list of photo paths.
                    if (mPhotosSnpl.getData().size() == 0) {
                        mPresenter.submitTopic();
                    } else {
                        mPresenter.loadBitmaps(mPhotosSnpl.getData());
                    }
                }else{
                    Toast.makeText(TopicPublishActivity.this,"吐槽内容不够哦",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Add, delete, tap and reorder events from the grid come back to the Delegate methods
        // below.
        mPhotosSnpl.setDelegate(this);
        mPhotosSnpl.setPlusDrawableResId(R.mipmap.bga_pp_ic_plus);
        etTopic.requestFocus();

        initEmotionFragment();
        // First watcher: a MaxLengthTextWatcher built with 200 and this field. Its onTextChanged
        // is overridden as empty here, so only its other callbacks act.
        etTopic.addTextChangedListener(new MaxLengthTextWatcher(200, etTopic) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etTopic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, an open emotion panel is hidden with the content height locked.
                // The height is released 200 ms later. With no panel open, rlTwo is made visible
                // instead.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (emotionLayout.emotionPanel.isShown()) {
                        emotionLayout.lockContentHeight();
                        emotionLayout.hideEmotionLayout(true);
                        etTopic.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                emotionLayout.unlockContentHeight();
                            }
                        }, 200);
                    }else {
                        rlTwo.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the touch to the EditText, so it still places the cursor
                // and handles input.
                return false;
            }
        });
        // Second watcher: keeps the counter up to date and trims text that reaches 145.
        etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etTopic.getText();
                // The counter shows getTextLength of the new text over 144.
                tvCount.setText(com.jess.arms.utils.ArmsUtils.getTextLength(s.toString())+"/144");
                int len = com.jess.arms.utils.ArmsUtils.getTextLength(s.toString());
                // At 145 or more, the last character is cut: two chars when it is an emoji, since
                // one can take two Java chars, and one otherwise. The cut is always at the end,
                // not at the cursor. setText re-enters this watcher, so cutting repeats one step
                // at a time until the length drops below 145.
                if (len >= 145) {
                    // The cursor end is saved before setText moves it, then restored and clamped
                    // to the new length. For example, a cursor at 146 in text cut to 145 chars
                    // lands at 145.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取
                    String newStr;
                    if (com.jess.arms.utils.ArmsUtils.isEmojiCharacter(s.charAt(s.length()-1))) {
                        newStr = str.substring(0, str.length() - 2);
                    }else {
                        newStr = str.substring(0, str.length() - 1);
                    }
                    etTopic.setText(newStr);
                    editable = etTopic.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showStatus(String message) {

    }


    @Override
    public void showLoading() {
        // Each call builds a new dialog and overwrites the field. hideLoading() cancels only the latest one
        // and needs showLoading() to have run first.
        loadingDialog = LoadingDialog.createProgressDialog(100,this,true);
        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent fails at checkNotNull before reaching ArmsUtils.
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
        // The Sentinel is posted first, then the activity finishes.
        EventBus.getDefault().post(new Sentinel());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. A press first closes an open emotion panel; only when none
        // is open does it run killMyself().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hideEmotionPanelIfShown()) {
                return true;
            }else {
                killMyself();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getKeyword() {
        // Returns the raw text with spaces included; only the publish check strips spaces, and
        // only for its length test.
        return etTopic.getText().toString();
    }

    /**
     * EasyPermissions calls this method again once REQUEST_CODE_PHOTO_PERMISSION is granted, so
     * granting resumes the pick without a second tap on the add cell.
     */
    @AfterPermissionGranted(REQUEST_CODE_PHOTO_PERMISSION)
    public void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera photos go to a SampleApp folder under external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SampleApp");

            // The picker may add only the room left: with a grid limit of 9 holding 3 photos, it
            // allows 6 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos((ArrayList<String>) null)
                    .pauseOnScroll(false)
                    .build();

            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Without both storage and camera permission, a request is made with a rationale text.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PHOTO_PERMISSION, perms);
        }
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Same rule as the Back key: an open emotion panel is closed first, and the screen
                // is left only when no panel was open.
                if (hideEmotionPanelIfShown()) {

                }else {
                    killMyself();
                }
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // After removal, an empty passed list turns grid editing off.
        mPhotosSnpl.removeItem(position);
        if (models.size() == 0) {
            mPhotosSnpl.setEditable(false);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens on the tapped photo, with the whole grid as both the preview set and
        // the selection. Its returned selection replaces the grid in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), REQUEST_CODE_PREVIEW_PHOTO);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions drives onPermissionsGranted/Denied and the re-run of
        // choicePhotoWrapper() marked by @AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION) {
            Toast.makeText(this, "您拒绝了「发布图片」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Chooser results are appended only on RESULT_OK, while preview results replace the grid
        // for any result code. Both branches turn editing back on.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(intent));
            mPhotosSnpl.setEditable(true);
        } else if (requestCode == REQUEST_CODE_PREVIEW_PHOTO) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(intent));
            mPhotosSnpl.setEditable(true);
        }
    }

    /**
     * The fragment is given the container ll and the input field, then replaces the content of
     * fl_emotionview_main and goes on the back stack. The commit is asynchronous, so the fragment
     * is not attached when this returns.
     */
    public void initEmotionFragment() {
        emotionFragment = (EmotionMainFragment) EmotionMainFragment.createFragment(EmotionMainFragment.class, null);
        emotionFragment.setEditView(ll);
        emotionFragment.setInputText(etTopic);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

        beginTransaction.replace(R.id.fl_emotionview_main, emotionFragment);
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /**
     * Runs the publish listener set in initData, so the same length check and loading dialog
     * apply.
     */
    public void triggerPublish() {
        toolbarTv.performClick();
    }

    /**
     * Three cases. An open panel is hidden. With the soft keyboard up, the panel is shown in its
     * place while the content height is locked. With neither showing, the panel simply opens; in
     * both latter cases the input keeps focus.
     */
    @OnClick(R.id.emotion_button)
    public void onViewClicked() {
        if (emotionLayout.emotionPanel.isShown()) {
            emotionLayout.lockContentHeight();
            emotionLayout.hideEmotionLayout(true);
            emotionLayout.unlockContentHeight();
        } else if (emotionLayout.isSoftInputShown()) {
            emotionLayout.lockContentHeight();
            emotionLayout.showEmotionLayout();
            etTopic.requestFocus();
            emotionLayout.unlockContentHeight();
        } else {
            emotionLayout.showEmotionLayout();
            etTopic.requestFocus();
        }
    }

    /**
     * Returns true only when it closed an open panel, which also hides rlTwo. The Back key and
     * toolbar back use this result to decide whether the press was used up.
     */
    public boolean hideEmotionPanelIfShown() {
        if (emotionLayout.emotionPanel.isShown()) {
            emotionLayout.hideAll();
            rlTwo.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    @Override
    public boolean onBackPressed2() {
        if (emotionLayout.isSoftInputShown()) {
            emotionLayout.hideAll();
            rlTwo.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEmotionEvent(RefreshEvent event) {
        this.emotionLayout = emotionFragment.keyboard;
    }
}
