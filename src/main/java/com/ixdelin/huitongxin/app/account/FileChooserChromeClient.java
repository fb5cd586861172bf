/*
 * Routes the web view's file-picker requests and page-load progress to two listeners given at
 * construction. Single-file requests arriving through openFileChooser go to the listener's
 * chooseFile, and multi-file requests from onShowFileChooser go to chooseFiles. Each progress
 * update reaches the progress listener before the base class handles it. Neither listener is
 * null-checked before use, so both must be supplied.
 */
package com.ixdelin.huitongxin.app.account;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * ================================================
 * 处理 {@link WebChromeClient} 的自定义行为
 * 以及 上传文件回调的处理
 * ================================================
 */
public class FileChooserChromeClient extends WebChromeClient {
    private FileChooserListener mFileChooser;
    private ProgressListener mProgressListener;

    public FileChooserChromeClient(FileChooserListener fileChooser, ProgressListener progressListener) {
        mFileChooser = fileChooser;
        mProgressListener = progressListener;
    }

    /**
     * 选择文件
     */
    public interface FileChooserListener {
        /**
         * 选择文件监听
         */
        void chooseFile(ValueCallback<Uri> filePathCallback, String acceptType);

        /**
         * 选择文件监听
         */
        void chooseFiles(ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams);
    }

    /**
     * 进度变化监听
     */
    public interface ProgressListener {
        void onProgress(int newProgress);
    }

    public void chooseFile(ValueCallback<Uri> filePathCallback) {
        // Delegates with an empty accept type, leaving the listener to decide what an empty filter
        // means.
        chooseFile(filePathCallback, "");
    }

    public void chooseFile(ValueCallback<Uri> filePathCallback, String acceptType) {
        mFileChooser.chooseFile(filePathCallback, acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        // The capture argument is dropped; only the callback and the accept type reach the
        // listener.
        chooseFile(filePathCallback, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mFileChooser.chooseFiles(filePathCallback, fileChooserParams);
        // Returning true tells the web view the request was taken, so the listener becomes
        // responsible for completing filePathCallback.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressListener.onProgress(newProgress);
        // The listener is notified first, then the base class sees the same value.
        super.onProgressChanged(view, newProgress);
    }
}
