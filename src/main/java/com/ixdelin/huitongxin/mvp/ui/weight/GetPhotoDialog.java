/*
 * Offers a choice between taking a photo and picking one from the gallery, then sends either image
 * through the system crop activity into a fixed file. show starts the camera or the picker with
 * this class's request codes. handleResultBySystemCrop, fed from the caller's onActivityResult,
 * passes a successful camera or gallery result to crop, and a crop result to the listener. The
 * camera and crop files have fixed names in one cache directory, so each run overwrites the
 * previous images.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照或从相册选图, 经系统裁剪(1:1)后得到文件. 调用方需先取得相机和存储权限,
 * 并在 onActivityResult 里转给 handleResultBySystemCrop.
 * 文件放在外部缓存目录, 经 FileProvider("包名.fileprovider")交给相机和裁剪程序.
 */
public class GetPhotoDialog {
    /**
     * These three codes tell the returns apart in handleResultBySystemCrop, so they must not clash
     * with the activity's other request codes.
     */
    private static final int REQUEST_CAMERA = 0x5101;
    private static final int REQUEST_ALBUM = 0x5102;
    private static final int REQUEST_CROP = 0x5103;
    private final Activity activity;
    private final File cameraFile;
    private final File cropFile;

    public interface OnGetFileListener {
        /** file 为 null 表示没有得到图片 */
        void AfterGetFile(File file);
    }

    public GetPhotoDialog(Activity activity) {
        this.activity = activity;
        // Falls back to the internal cache when getExternalCacheDir returns null, which happens
        // when external storage is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        cameraFile = new File(dir, "photo_camera.jpg");
        cropFile = new File(dir, "photo_crop.jpg");
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes straight into cameraFile, so the result handler crops that
                    // file through its URI instead of reading the returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cameraFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /** 拍照/选图的结果交给系统裁剪, 裁剪的结果交给 listener; 其它请求码不处理 */
    public void handleResultBySystemCrop(int requestCode, int resultCode, Intent data, OnGetFileListener listener) {
        // A cancelled or failed step returns without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            crop(uriOf(cameraFile));
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            crop(data.getData());
        } else if (requestCode == REQUEST_CROP) {
            // A missing or empty output file is reported as null.
            listener.AfterGetFile(cropFile.exists() && cropFile.length() > 0 ? cropFile : null);
        }
    }

    private void crop(Uri source) {
        // The old output is deleted first, so a stale crop is not reported when the crop app
        // writes nothing.
        cropFile.delete();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cropFile));
        // The clip data carries the output URI, so the grant flags below cover it as well as the
        // source URI.
        intent.setClipData(ClipData.newRawUri("", uriOf(cropFile)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private Uri uriOf(File file) {
        // The authority must match a FileProvider declared with this suffix for the package, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
