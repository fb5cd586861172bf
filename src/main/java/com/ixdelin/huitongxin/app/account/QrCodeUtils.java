/*
 * Draws a QR code into a Bitmap pixel by pixel from ZXing's BitMatrix, optionally stamping a
 * centred logo. It also writes bitmaps as JPEG into an app folder under the public Pictures
 * directory, then asks the media scanner to index the file.
 */
package com.ixdelin.huitongxin.app.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ixdelin.huitongxin.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成与图片保存
 */
public class QrCodeUtils {

    /**
     * 生成 size x size 的二维码，logo 不为 null 时画在中间（占五分之一宽）；内容无法编码时返回 null
     */
    public static Bitmap createQrCodeWithLogoOfSize(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 中间盖了 logo，用最高纠错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps a one-module quiet zone instead of the wider default border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Throws WriterException when the content cannot be encoded at level H, which produces
            // the null return.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill, with index y * size + x, while BitMatrix.get takes x first.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // Example: size 500 gives half 50 and a square from 200 to 300, so the logo is 100
            // pixels, one fifth of the width. The logo is scaled into that square whatever its own
            // size.
            int half = size / 10;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null);
        }
        return bitmap;
    }

    /**
     * 保存到相册（图片目录下的应用文件夹）并通知系统扫描；保存失败时返回的文件不存在
     */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConfig.APP_NAME);
        // mkdirs returns false when the folder already exists; the result is ignored, and a folder
        // that could not be made surfaces as the IOException below.
        dir.mkdirs();
        // Named by the current time in milliseconds, so two saves in the same millisecond share
        // one file name.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return file;
        }
        // Reached only after a successful write, so the scanner is told about a complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
