/*
 * Uploads a batch of bitmaps as JPEG over HTTP PUT on a new thread, one after another, and hands
 * the result back on the main thread. The outcome and the listener meet through urls, failed and
 * listener, which only the main-thread deliver() reads and clears. So whichever arrives second,
 * the result or setUploadListener, triggers delivery.
 */
package com.ixdelin.huitongxin.app.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixdelin.huitongxin.mvp.model.api.ApiConstants;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片到文件服务器，使用 BaseApplication 上保存的临时凭证。
 * 上传在后台线程进行，全部成功后在主线程把图片地址（与图片同序）交给监听；失败时提示并告知监听
 */
public class ImageUploader {

    /**
     * One client shared by all instances. It is a plain OkHttpClient, so the app-wide token
     * interceptor does not apply to these requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final BaseApplication application;
    private final String dir;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These three fields are written and read only on the main thread, through handler posts.
     */
    private UploadListener listener;
    private List<String> urls;
    private boolean failed;

    /**
     * @param dir 存放目录，如 "head"
     */
    public ImageUploader(Context context, String dir) {
        this.application = (BaseApplication) context.getApplicationContext();
        this.dir = dir;
    }

    public void uploadBitmaps(final List<Bitmap> bitmaps) {
        // 服务器地址：设置过的优先，否则用默认地址
        String ip = UserManager.getIpConfig()[0];
        // The configured address replaces OSS_BASE_URL. Either one must end with '/', since the
        // path is appended directly.
        final String baseUrl = TextUtils.isEmpty(ip) ? ApiConstants.OSS_BASE_URL : ip;
        // The token is read once, at call time, on the calling thread; a null token is sent as an
        // empty header.
        final String token = application.securityToken;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> result = new ArrayList<>();
                try {
                    // Uploading in sequence keeps result in the same order as bitmaps. The list
                    // must not change while this thread iterates it.
                    for (Bitmap bitmap : bitmaps) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        // With dir "head" the key is IMAGE_PATH + "head/" + a random UUID +
                        // ".jpg", so each upload gets a fresh name.
                        String key = ApiConstants.IMAGE_PATH + dir + "/" + UUID.randomUUID() + ".jpg";
                        Request request = new Request.Builder().url(baseUrl + "upload/" + key)
                                .header("x-oss-security-token", token == null ? "" : token)
                                .put(RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()))
                                .build();
                        // try-with-resources closes the response, and its body with it, after each
                        // image.
                        try (Response response = client.newCall(request).execute()) {
                            JSONObject json = new JSONObject(response.body().string());
                            if (!ApiConstants.CODE_SUCCESS.equals(json.optString("code"))) {
                                throw new IOException(json.optString("message"));
                            }
                            // getString throws JSONException when content is missing, which ends
                            // the batch like any other error.
                            result.add(json.getString("content"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ArmsUtils.makeText(application, "图片上传失败");
                            failed = true;
                            deliver();
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        urls = result;
                        deliver();
                    }
                });
            }
        }).start();
    }

    /**
     * 可在 uploadBitmaps 之后设置，上传已完成时也会收到结果
     */
    public void setUploadListener(UploadListener listener) {
        // The post makes deliver run on the main thread wherever this is called from, and lets a
        // result that already came back reach the new listener.
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    /**
     * Each outcome is delivered once: urls is set to null and failed is reset after use. With no
     * listener set, both wait here.
     */
    private void deliver() {
        if (listener != null && urls != null) {
            listener.onUploadComplete(urls);
            urls = null;
        }
        if (listener != null && failed) {
            failed = false;
            listener.onUploadFailed();
        }
    }

    public interface UploadListener {
        void onUploadComplete(List<String> urls);

        /** 上传失败，已提示过用户 */
        default void onUploadFailed() {
        }
    }
}
