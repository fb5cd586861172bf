/*
 * Hosts an H5 page in a Tencent X5 WebView and answers the page's image-upload requests from the
 * album or the camera. initData configures the WebView, exposes a JsBridge to scripts as jsApi,
 * installs a chrome client that reports load progress and file-chooser requests back here, and
 * loads the URL taken from the arguments. A chooser request stores its callback in uploadMessage
 * or filePathCallback, then showPicPick checks storage and camera permissions before
 * showPickDialog starts the album or camera activity. onActivityResult, the dialog's cancel
 * listener and a permission denial answer the stored callback and clear it.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.DefaultWebViewClient;
import com.ixdelin.huitongxin.app.account.FileChooserChromeClient;
import com.ixdelin.huitongxin.di.component.WebContentComponent;
import com.ixdelin.huitongxin.di.module.WebContentModule;
import com.ixdelin.huitongxin.mvp.contract.WebContentContract;
import com.ixdelin.huitongxin.mvp.model.api2.JsBridge;
import com.ixdelin.huitongxin.mvp.model.entity.ImageHandleBean;
import com.ixdelin.huitongxin.mvp.presenter.WebContentPresenter;
import com.jess.arms.base.BaseFragment;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * ================================================
 * 承载具体H5应用信息的Fragment
 * ================================================
 */
public class WebContentFragment extends BaseFragment<WebContentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, FileChooserChromeClient.ProgressListener
        , FileChooserChromeClient.FileChooserListener,
        WebContentContract.View, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "WebFragment";
    /**
     * Argument key read in initData for the page address; an absent or empty value leaves the
     * WebView without a page.
     */
    public static final String EXTRA_URL = "extra_url";

    /**
     * Shares the value 1 with CAMERA_REQUEST_CODE without conflict, since permission results and
     * activity results arrive through separate callbacks.
     */
    private static final int PERMISSION_REQUEST_CODE = 1; //权限请求码
    /**
     * Request codes passed to startActivityForResult in showPickDialog and switched on in
     * onActivityResult to tell an album pick from a camera shot.
     */
    private static final int ALBUM_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * These views are assigned by WebContentFragment_ViewBinding from the inflated layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.swipe_target)
    WebView webView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String currentUrl;

    /**
     * Single-Uri chooser callback stored by chooseFile; it is non-null only while a request is
     * waiting for an answer.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Array chooser callback stored by chooseFiles; it is answered with an array, which is empty
     * when no image was obtained, or with null on cancellation.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private JsBridge jsApiBridge;

    /**
     * No arguments are set here, so a caller must attach a Bundle holding EXTRA_URL before
     * initData runs, or no page is loaded.
     */
    public static WebContentFragment newInstance() {
        WebContentFragment fragment = new WebContentFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app component and a module given this fragment as the
        // view, then injects into this fragment.
        WebContentComponent
                .builder().
                appComponent(appComponent)
                .webContentModule(new WebContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_content, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pull-to-refresh starts disabled; setRefreshEnabled can switch it on, and onRefresh then
        // reloads the page.
        swipeRefreshLayout.setEnabled(false);//禁用下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);

        jsApiBridge = new JsBridge(getActivity(), this, webView);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     //不加载使用缓存的资源
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript has to be on for the jsApi bridge registered below to be reachable from page
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.addJavascriptInterface(jsApiBridge, "jsApi");

        webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(-1);
        }
        // The extension can be null, so scrollbar fading is only turned off when it is present.
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        //加入对上传文件的的监听
        webView.setWebChromeClient(new FileChooserChromeClient(WebContentFragment.this, WebContentFragment.this));
        //使用腾讯X5的WebViewClient
        webView.setWebViewClient(new DefaultWebViewClient());

        // Run before any page loads, so the external storage root exists when later picks or
        // captures use it.
        ensurePicsDirectory();

        // Loading comes last so the settings, bridge and clients set above already apply to the
        // first page.
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentUrl = arguments.getString(EXTRA_URL, "");
            timber.log.Timber.tag("webViewUrl").e(currentUrl);
            if (!TextUtils.isEmpty(currentUrl)) {
                webView.loadUrl(currentUrl);
            }
        }
    }


    /**
     * Delivers the outcome of the album or camera activity to whichever chooser callback is
     * waiting. Any result other than RESULT_OK answers both callbacks with null. For the camera,
     * the image is read from the same file that showPickDialog passed as EXTRA_OUTPUT; for the
     * album, it is the Uri carried by the returned Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result = null;
        if (resultCode != Activity.RESULT_OK) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } else {
            // Must match the EXTRA_OUTPUT target chosen in showPickDialog: the external storage
            // root, then pics/temp.jpg.
            File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/pics/temp.jpg");
            if (null != filePathCallback) {
                switch (requestCode) {
                    case CAMERA_REQUEST_CODE:
                        if (filePathCallback != null) {
                            if (file.exists()) {
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                            } else {
                                // An empty array answers the request with no file, which is
                                // distinct from the null used for cancellation.
                                filePathCallback.onReceiveValue(new Uri[]{});
                            }
                        }
                        break;
                    case ALBUM_REQUEST_CODE:
                        try {
                            Uri uri = null;
                            if (data != null && resultCode == Activity.RESULT_OK) {
                                uri = data.getData();
                            }
                            if (filePathCallback != null) {
                                if (null != uri) {
                                    filePathCallback.onReceiveValue(new Uri[]{uri});
                                } else {
                                    filePathCallback.onReceiveValue(new Uri[]{});
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // Cleared whatever the request code was, so a later result cannot reach this
                // callback.
                filePathCallback = null;
            }

            // The single-Uri branch mirrors the array branch above but answers with one Uri, or
            // with null.
            if (null != uploadMessage) {
                switch (requestCode) {
                    case CAMERA_REQUEST_CODE:
                        if (file.exists()) {
                            uploadMessage.onReceiveValue(Uri.fromFile(file));
                        } else {
                            uploadMessage.onReceiveValue(null);
                        }
                        break;
                    case ALBUM_REQUEST_CODE:
                        if (data != null && resultCode == Activity.RESULT_OK) {
                            result = data.getData();
                        }
                        try {
                            uploadMessage.onReceiveValue(result);
                            // answered once: the task below only reads the picked image
                            uploadMessage = null;
                            processPickedImage(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                uploadMessage = null;
            }
        }

    }

    /**
     * 处理选中的图片
     */
    private void processPickedImage(Uri fileUri) {
        // Runs on a background thread: it looks up the file path behind the picked Uri in
        // MediaStore's DATA column, decodes a small thumbnail and fills imageHandleBean. The task
        // returns the bean when a row was found, and otherwise false, including when an exception
        // is caught.
        new AsyncTask() {
            ImageHandleBean imageHandleBean = new ImageHandleBean();

            @Override
            protected Object doInBackground(Object[] params) {
                Object result = false;
                String fileName = null;
                String localPath = null;
                String remoteUrl = null;
                try {
                    String[] columns = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(fileUri, columns, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex(columns[0]));
                        cursor.close();
                        // Decodes at roughly 120 by 120 pixels through decodeSampledBitmap's
                        // sampling, so a large photo is not loaded at full size.
                        Bitmap bmp = decodeSampledBitmap(fileName, 120f, 120f);
                        // localPath is the text after the last slash and remoteUrl is the text
                        // after the first dot anywhere in the path; for example,
                        // /storage/pics/a.jpg gives a.jpg and jpg.
                        int start = fileName.lastIndexOf("/") + 1;
                        localPath = fileName.substring(start);

                        start = fileName.indexOf(".") + 1;
                        remoteUrl = fileName.substring(start, fileName.length());


                        imageHandleBean.setLocalPath(localPath);
                        imageHandleBean.setRemoteUrl(remoteUrl);
                        imageHandleBean.setBitmap(bmp);
                        imageHandleBean.setFileName(fileName);

                        if (fileName.isEmpty()) {
                            Toast.makeText(getActivity(), "选择本地相册失败，请重新选择！", Toast.LENGTH_LONG).show();
                        } else if (uploadMessage != null) {
                            Uri uri = Uri.fromFile(new File(imageHandleBean.getFileName()));
                            uploadMessage.onReceiveValue(uri);
                        }
                        result = imageHandleBean;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }
        }.execute();
    }


    /**
     * 打开图片选择器回调
     *
     * @param uploadMsg 这是弹出文件选择器之前H5传过来的回调
     */
    @Override
    public void chooseFile(ValueCallback<Uri> uploadMsg, String acceptType) {
        // The callback is stored before permissions are checked, because its answer comes later
        // through onActivityResult or one of the cancel paths.
        uploadMessage = uploadMsg;
        showPicPick();
    }

    /**
     * 这个是 X5 SDK回调,非系统回调
     */
    @Override
    public void chooseFiles(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParamsX5) {
        // Kept for onActivityResult, which answers it and then clears the field.
        this.filePathCallback = filePathCallback;
        showPicPick();

    }

    /**
     * 对话框选择相册或拍照
     */
    public void showPickDialog() {
        // Item 0 opens the album picker; any other item starts the camera.
        String[] provinces = {"相册", "拍照"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Dismissing the dialog without choosing an item answers the pending callbacks with null
        // through ChooserCancelListener.
        builder.setOnCancelListener(new ChooserCancelListener());
        builder.setTitle("选择图片");
        builder.setItems(provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, ALBUM_REQUEST_CODE);
                } else {
                    // The camera writes to pics/temp.jpg under external storage, creating pics
                    // first if needed; onActivityResult reads the same file.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pics");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file, "temp.jpg")));
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
            }
        });
        builder.show();
    }


    /**
     * Answers whichever chooser callbacks are pending with null and clears them. It never reads
     * its dialog argument, which is why onPermissionsDenied can call it with null.
     */
    private class ChooserCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * Creates the external storage root directory if it is missing; the pics subfolder itself is
     * made in showPickDialog when the camera is chosen.
     */
    private void ensurePicsDirectory() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File mediaStorageDir = new File(path);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
    }

    //二次采样
    public static Bitmap decodeSampledBitmap(String pathName,
                                             float rw, float rh) {
        // Reads only the image bounds first, then picks a sample size from the longer side. For
        // example, a 4000 by 3000 file with rw set to 120 gives (int)(4000/120) = 33. A square
        // image matches neither branch and keeps 1, as does one whose longer side is within the
        // limit, such as 100 by 80.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w > h && w > rw) {
            sampleSize = (int) (options.outWidth / rw);
        } else if (w < h && h > rh) {
            sampleSize = (int) (options.outHeight / rh);
        }
        // Keeps the sample size at 1 or more, whatever the division yields.
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeFile(pathName, options);
    }


    /**
     * Mirrors page-load progress reported by the chrome client and hides the bar at 100. The null
     * check covers calls that arrive while the views are not bound.
     */
    @Override
    public void onProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    public void onDataLoaded(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    public void showEmptyView() {

    }

    /**
     * Rejects a null message, then shows it as a snackbar through ArmsUtils.
     */
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before ArmsUtils starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public void hideEmptyView() {

    }

    public void onTitleChanged(String title) {

    }

    public void setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void onRefresh() {
        if (webView != null)
            webView.reload();
    }

    /**
     * Returns true when the WebView had history to go back through, so a host can consume the back
     * press; false means nothing changed. After one step back, if the page reached is one
     * particular fixed address, a second step is taken to skip past it.
     */
    public boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            String curUrl = webView.getUrl();
            if (curUrl.equals("https://m.douyu.com/")) {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, once every permission is held, runs the method annotated with
        // this request code again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed here, because the annotation on showPicPick re-runs it once the
     * permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only the image-picking request code is handled here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Toast.makeText(getActivity(), "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
            // 页面的文件选择同样以取消作答
            new ChooserCancelListener().onCancel(null);
        }
    }

    /**
     * When both storage write and camera permissions are held, the dialog opens at once. Otherwise
     * EasyPermissions shows the rationale and asks for them, and granting both calls this method
     * again through the annotation.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    public void showPicPick() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showPickDialog();
        } else {
            String msg = "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照";
            EasyPermissions.requestPermissions(this, msg, PERMISSION_REQUEST_CODE, perms);
        }
    }
}
