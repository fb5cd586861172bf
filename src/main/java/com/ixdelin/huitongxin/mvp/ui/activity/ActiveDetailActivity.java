/*
 * Shows one activity's detail page and lets the user share it, collect it and sign up for it.
 * initData reads the id from the launching intent and asks the presenter for the detail, praise
 * status and share status. The DetailContract.View callbacks then update the page. The HTML body's
 * images go through HtmlImageGetter, which returns an empty placeholder at once and swaps in the
 * downloaded bitmap, scaled to screen width, when an AsyncTask finishes.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.di.component.DaggerActiveDetailComponent;
import com.ixdelin.huitongxin.di.module.ActiveDetailModule;
import com.ixdelin.huitongxin.mvp.contract.DetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActivityDetailResponse;
import com.ixdelin.huitongxin.mvp.presenter.ActiveDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ActiveDetailActivity extends BaseActivity<ActiveDetailPresenter> implements DetailContract.View {


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.ll)
    LinearLayout linearLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.div)
    View div;

    /**
     * Null until initData runs; after that it holds the intent extra, or 0 when the extra is
     * missing.
     */
    private Long activeId;
    private UmengShareUtils shareHelper;
    /**
     * Callers must put the id under this key as a long; otherwise getLongExtra falls back to 0.
     */
    public static final String EXTRA_ACTIVE_ID = "active_id";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActiveDetailComponent
                .builder()
                .appComponent(appComponent)
                .activeDetailModule(new ActiveDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_active_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarIv.setVisibility(View.VISIBLE);
        GlideArms.with(this).load(R.mipmap.ic_share_dark).into(toolbarIv);
        // The id is stored before the three presenter calls below, so getTopicId already returns
        // it while they run.
        activeId=getIntent().getLongExtra(EXTRA_ACTIVE_ID,0);
        mPresenter.fetchDetail();
        mPresenter.loadPraiseStatus();
        mPresenter.loadShareStatus();
    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showStatus(String errorMessage) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the Umeng share SDK, so it can complete shares whose
        // outcome arrives as an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_collect, R.id.toolbar_iv, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv: {
                showShareDialog();
                break;
            }
            case R.id.rl_collect: {
                mPresenter.toggleLike();
                break;
            }
            case R.id.tv_apply: {
                mPresenter.loadCollectStatus();
                break;

            }
        }

    }

    @Override
    public Long getTopicId() {
        return activeId;
    }

    @Override
    public void setLoading(boolean b) {
        ivCollect.setSelected(b);
    }

    @Override
    public void setRefreshing(boolean b) {
        // true locks the sign-up button: it is marked selected, relabelled as signed up and made
        // unclickable. false leaves the button as it was and only shows a short failure toast.
        if (b) {
            tvApply.setSelected(b);
            tvApply.setText("已报名");
            tvApply.setClickable(false);
        } else {
            Toast.makeText(this, "报名失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setDetail(ActivityDetailResponse detail) {
        tvTime.setText(detail.getActivityTime());
        GlideArms.with(this).load(detail.getImageUrl()).into(ivHead);
        tvTitle.setText(detail.getTitle());
        tvLocation.setText(detail.getAddress());
        // Images in the HTML body are resolved by HtmlImageGetter against tvText, so they appear
        // only after their downloads finish.
        tvText.setText(Html.fromHtml(detail.getContent(), new HtmlImageGetter(tvText), null));
        // The view count is followed by a fixed label, e.g. 120 becomes "120浏览".
        tvCount.setText(detail.getViews() + "浏览");
        // When isInvalid is 0, the bottom bar and its divider are hidden, and the body text gets
        // 15dp side padding and 30dp bottom padding instead. Any other value keeps the layout's
        // bar and padding.
        if (detail.getIsInvalid() == 0) {
            tvText.setPadding(ArmsUtils.dip2px(this, 15), 0, ArmsUtils.dip2px(this, 15), ArmsUtils.dip2px(this, 30));
            linearLayout.setVisibility(View.GONE);
            div.setVisibility(View.GONE);
        }

    }

    private void showShareDialog() {
        shareHelper = new UmengShareUtils(this);
        String[] shareChannels = new String[]{
                "wechat",
                "wxcircle",
                "qq",
                "qzone"
        };
        shareHelper.setupShareBoard(shareChannels);
        // The shared link is ACTIVITY_URL with the activity id appended, e.g. id 42 gives
        // ACTIVITY_URL + "42". The title, image and HTML content come from the presenter's current
        // detail.
        shareHelper.shareWeb(WebUrls.ACTIVITY_URL + mPresenter.getDetail().getActivityId(),
                mPresenter.getDetail().getTitle(),
                mPresenter.getDetail().getImageUrl(),
                mPresenter.getDetail().getContent());
    }

    /**
     * Image getter for the body text: each img tag gets its own placeholder drawable and its own
     * download task, both tied to the given TextView.
     */
    class HtmlImageGetter implements Html.ImageGetter {
        private TextView textView;

        public HtmlImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {

            // Level 0 holds no drawable, so the placeholder draws nothing until the task adds the
            // bitmap at level 1 and switches to it.
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            levelListDrawable.addLevel(0, 0, null);
            levelListDrawable.setBounds(0, 0, levelListDrawable.getIntrinsicWidth(), levelListDrawable.getIntrinsicHeight());
            // The placeholder is passed to the task, so the same object that Html puts into the
            // text can be filled in later.
            new ImageLoadTask(textView).execute(source, levelListDrawable);

            return levelListDrawable;
        }

        /**
         * Downloads one image off the UI thread and installs it in the placeholder. drawable is
         * set in decodeBitmap on the worker thread and read in applyBitmap on the UI thread.
         */
        class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {


            private TextView textView;
            private LevelListDrawable drawable;

            public ImageLoadTask(TextView textView) {
                this.textView = textView;
            }

            protected Bitmap decodeBitmap(Object... params) {

                String source = (String) params[0];
                drawable = (LevelListDrawable) params[1];
                try {
                    InputStream is = new URL(source).openStream();

                    try {
                        // decodeStream returns null for data it cannot decode, and applyBitmap
                        // treats that like a failed download.
                        return BitmapFactory.decodeStream(is);
                    } finally {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (FileNotFoundException e) {

                    // FileNotFoundException and MalformedURLException are subclasses of
                    // IOException, so they must be caught before it. All three print the trace and
                    // fall through to return null, which leaves the placeholder empty.
                    e.printStackTrace();
                } catch (MalformedURLException e) {

                    e.printStackTrace();
                } catch (IOException e) {

                    e.printStackTrace();
                }
                return null;


            }

            @Override
            protected Bitmap doInBackground(Object... params) {

                return decodeBitmap(params);


            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Runs on the UI thread, which is why the drawable and the text are changed here
                // rather than in doInBackground.
                applyBitmap(bitmap);
            }

            protected void applyBitmap(Bitmap bitmap) {

                if (bitmap != null) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    drawable.addLevel(1, 1, bitmapDrawable);

                    // scaleDrawable changes the bounds of the object it is given and returns that
                    // same object, so drawable still points at the placeholder inside the text.
                    LevelListDrawable levelListDrawable = scaleDrawable(ActiveDetailActivity.this, drawable, bitmap.getWidth(), bitmap.getHeight());
                    drawable = levelListDrawable;

                    drawable.setLevel(1);
                    textView.invalidate();

                    // re-setting the text makes the TextView lay out again with the loaded image
                    CharSequence t = textView.getText();
                    textView.setText(t);
                }

            }

            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable levelListDrawable, int w, int h) {
                WindowManager wm = ((Activity) context).getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // fit the image to the screen width, keeping its aspect ratio
                int widthScreen = dm.widthPixels;
                // Height keeps the bitmap's aspect ratio using integer division. For example, a
                // 1080 px wide screen and a 600 x 400 bitmap give 1080 * 400 / 600 = 720; the
                // result truncates, so 600 x 401 gives 721.
                int heightScreen = widthScreen * h / w;
                levelListDrawable.setBounds(0, 0, widthScreen, heightScreen);

                return levelListDrawable;
            }

        }



    }


}
