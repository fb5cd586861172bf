/*
 * Singleton that downloads an app update package and hands it to the system installer. Callers set
 * the context with with() and the other fields through the chained setters, then call start. start
 * reads every field on the calling thread, so setter calls made afterwards do not affect a
 * download already under way. On success, the download thread removes the notification and opens
 * the installer. An I/O failure turns the notification into a dismissible failure notice.
 */
package com.ixdelin.update;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.ixdelin.huitongxin.app.account.UserManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用更新：在通知栏显示进度下载新版本安装包，下载完成后交给系统安装器
 */
public class UpdateManager {

    private static final String CHANNEL_ID = "update";
    private static final UpdateManager instance = new UpdateManager();

    /**
     * Holds the application context, not the activity, so the singleton does not keep a screen
     * alive. It is null until with() is called, and start needs it.
     */
    private Context context;
    /**
     * This is 0 unless set. The same id serves the progress notification, its cancel and the
     * failure notice.
     */
    private int notificationId;
    private String apkUrl;
    private String title;
    private String newVersionName;
    private String currentVersionName;

    public static UpdateManager getInstance() {
        return instance;
    }

    public UpdateManager with(Activity activity) {
        this.context = activity.getApplicationContext();
        return this;
    }

    public UpdateManager setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public UpdateManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateManager setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
        return this;
    }

    public UpdateManager setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
        return this;
    }

    public void start() {
        final Context context = this.context;
        final int id = notificationId;
        // 设置过服务器地址时，安装包也从该服务器下载
        String ip = UserManager.getIpConfig()[0];
        HttpUrl server = TextUtils.isEmpty(ip) ? null : HttpUrl.get(ip);
        // The scheme, host and port come from the saved server, and the path and query from
        // apkUrl. HttpUrl.get throws IllegalArgumentException for an address it cannot parse, and
        // that happens here, before the thread starts.
        final String url = server == null ? apkUrl : HttpUrl.get(apkUrl).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel with an existing id updates it, so
        // repeated starts do not fail here.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(currentVersionName + " → " + newVersionName)
                .setOngoing(true);
        // The file name includes the new version name, so downloading the same version again
        // overwrites the earlier file.
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-" + newVersionName + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response on both paths. A non-2xx status is turned
                // into an IOException so it ends in the same failure notice.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length. The bar is then
                    // indeterminate and percent stays 0.
                    long total = response.body().contentLength();
                    long done = 0;
                    int shown = -1;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                            // 12,000,000 = 25. Multiplying in long before dividing keeps whole
                            // percents without int overflow.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posting only when the percent changes gives at most about 101
                            // updates instead of one per 8 KB buffer. With an unknown length it
                            // posts once.
                            if (percent != shown) {
                                shown = percent;
                                manager.notify(id, builder.setProgress(100, percent, total <= 0).build());
                            }
                        }
                    }
                    // The ongoing notice is removed before the installer opens, so it does not
                    // outlive the download.
                    manager.cancel(id);
                    install(context, apk);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Turning off ongoing lets the user swipe the notice away, and a zero maximum
                    // with indeterminate off removes the progress bar.
                    manager.notify(id, builder.setOngoing(false).setProgress(0, 0, false).setContentText("下载失败").build());
                }
            }
        }).start();
    }

    /**
     * Android 7.0 起经 FileProvider（授权名 包名.fileprovider）把安装包交给安装器
     */
    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the stored context is the application context, which can start an
        // activity only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // Needs a FileProvider declared with this authority whose paths cover the download
            // folder. Otherwise getUriForFile throws IllegalArgumentException, which is not an
            // IOException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
