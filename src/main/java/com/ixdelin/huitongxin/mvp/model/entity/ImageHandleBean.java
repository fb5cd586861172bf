/*
 * Serializable bean that tracks one image by local path, remote URL, decoded Bitmap and file name,
 * through plain getters and setters with no derived state.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageHandleBean implements Serializable {

    /**
     * A fixed serial id keeps the serialized form readable across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -9176029089737387994L;

    private String localPath;
    private String remoteUrl;
    private Bitmap bitmap;
    private String fileName;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
