/*
 * Publishes a topic with images. loadBitmaps decodes the chosen photo paths off the main thread.
 * If the upload credentials stored on the BaseApplication have not expired, it uploads at once;
 * otherwise it first fetches fresh credentials through prepareUpload. Upload completion fills
 * imageUrls with the returned keys and calls submitTopic, which sends the view's keyword with
 * those keys and finishes the screen on success. Credentials and their expiry live on the shared
 * application object, so they persist beyond this presenter and are reused while still valid.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.ixdelin.huitongxin.app.account.ImageUploader;
import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class TopicPublishPresenter extends BasePresenter<MemberContract.Model, MemberContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private ImageUploader uploader;
    /**
     * Keys from the latest completed upload, which submitTopic sends with the topic.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();

    @Inject
    public TopicPublishPresenter(MemberContract.Model model, MemberContract.View rootView, RxErrorHandler errorHandler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * A new ImageUploader is created on every call. Its keys are appended to imageUrls on
     * completion, and only then is the topic submitted; a failed upload only ends the loading.
     */
    private void uploadImages(List<Bitmap> uploadThumbs) throws IOException {
        uploader = new ImageUploader(application, "topic");
        uploader.uploadBitmaps(uploadThumbs);
        uploader.setUploadListener(new ImageUploader.UploadListener() {
            @Override
            public void onUploadComplete(List<String> keys) {
                if (mModel == null || mRootView == null) {
                    return;
                }
                // Cleared before adding so the topic carries only this upload's keys and never
                // those of an earlier attempt.
                imageUrls.clear();
                imageUrls.addAll(keys);
                submitTopic();
            }

            @Override
            public void onUploadFailed() {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }

    /**
     * Fetches upload credentials, stores them with their expiry on the application object, and
     * then starts the upload with the given bitmaps.
     */
    public void prepareUpload(List<Bitmap> thumbs) {
        mModel.loadPersonInfo()
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<OssCredentials>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<OssCredentials> data) {
                        // The timestamp is read as UTC in the pattern yyyy-MM-dd'T'HH:mm:ss'Z'.
                        // The trailing Z is matched as a literal, not parsed as a zone. expireTime
                        // keeps the result in epoch milliseconds for the clock comparison made
                        // when bitmaps are handled.
                        DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
                        try {
                            // If parsing fails, nothing below runs: no credential field is
                            // overwritten and no upload starts.
                            Date date = iso8601.parse(data.getContent().getTimestamp());
                            ((BaseApplication) application).expireTime = date.getTime();
                            ((BaseApplication) application).accessKeyId = data.getContent().getAccessKeyId();
                            ((BaseApplication) application).accessKeySecret = data.getContent().getAccessKeySecret();
                            ((BaseApplication) application).securityToken = data.getContent().getToken();
                            uploadImages(thumbs);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the view's keyword and the current imageUrls. The request runs on io and the reply is
     * handled on the main thread, where loading is hidden, the screen finished and a confirmation
     * toast shown.
     */
    public void submitTopic() {
        mModel.updateMembers(mRootView.getKeyword(), imageUrls)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        mRootView.hideLoading();
                        mRootView.killMyself();
                        com.jess.arms.utils.ArmsUtils.makeText(application, "发布成功");
                    }
                });
    }

    /**
     * Decodes each path in list order on the computation scheduler and emits them as one list. The
     * handler then runs on an io thread, not the main thread, so any upload or credential request
     * is started from there.
     */
    public void loadBitmaps(ArrayList<String> photos) {
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                List<Bitmap> bitmaps = new ArrayList<Bitmap>();
                for(int i = 0; i < photos.size(); i++) {
                    bitmaps.add(com.jess.arms.utils.DataHelper.decodeBitmap(photos.get(i)));
                }
                emitter.onNext(bitmaps);
            }
        })
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleBitmaps((List<Bitmap>) o);
                    }

                    // The clock is compared with expireTime in milliseconds, and a time exactly
                    // equal to the expiry still counts as valid.
                    public void handleBitmaps(List<Bitmap> bitmaps) throws Exception {
                        try {
                            // upload credentials are still valid, otherwise fetch new ones first
                            if (System.currentTimeMillis() <= getExpireTime()) {
                                uploadImages(bitmaps);
                            } else {
                                prepareUpload(bitmaps);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from decoding arrive here and are only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Reads the expiry held on the shared application object, as written by prepareUpload.
     */
    public long getExpireTime() {
        return ((BaseApplication) application).expireTime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
