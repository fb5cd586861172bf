/*
 * Builds and opens a Umeng share board for one web link from a host Activity, then handles the
 * item the user taps. setupShareBoard fills the shareAction field with the native platforms whose
 * apps DeviceUtils reports as installed, adds the custom buttons, and registers
 * shareBoardListener. shareWeb then builds the UMWeb media, stores the url and opens the board. A
 * tap on a native platform shares that media through a fresh ShareAction whose callback is the one
 * ShareResultListener, which toasts the outcome. The QR code button shows a full-screen popup that
 * encodes the stored url. setupShareBoard has to run before shareWeb, because open() shows
 * whatever list, buttons and click callback shareAction holds at that moment.
 */
package com.ixdelin.huitongxin.app.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

public class UmengShareUtils {

    private Activity activity;
    /**
     * Root view of the activity window, read once in the constructor and used as the anchor for
     * the QR popup.
     */
    private View decorView;
    /**
     * The board that setupShareBoard configures and shareWeb opens; platform taps share through a
     * new ShareAction, not this one.
     */
    private ShareAction shareAction;
    private ShareResultListener shareResultListener;

    /**
     * Both are set only by shareWeb; the click listener and the QR popup read them, so they are
     * null until shareWeb has run.
     */
    private UMWeb media;
    private String url;

    /**
     * Keywords for custom buttons: addButton registers each one, and the click listener matches it
     * against SnsPlatform.mKeyword.
     */
    public static final String SHARE_QR_CODE = "qr_code";
    public static final String SHARE_SMS = "sms";
    public static final String SHARE_COPY_LINK = "copy_link";
    public static final String SHARE_SAVE_IMAGE = "save_image";

    /**
     * Names that setupShareBoard maps to SHARE_MEDIA values when the matching app is installed.
     */
    public static final String SHARE_WECHAT = "wechat";
    public static final String SHARE_WXCIRCLE = "wxcircle";
    public static final String SHARE_QQ = "qq";
    public static final String SHARE_QZONE = "qzone";
    public static final String SHARE_WEIBO = "weibo";

    /**
     * Thumbnail that shareWeb uses when no logo url is passed.
     */
    public static final String LOGO_URL = "http://cdn.example/banner_image/shareLogo.png";

    /**
     * All five native names, in the order they are listed, ready to pass to setupShareBoard.
     */
    public static final String[] SHARE_PLATFORMS = {SHARE_WECHAT, SHARE_WXCIRCLE, SHARE_QQ, SHARE_QZONE, SHARE_WEIBO};

    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform item, SHARE_MEDIA share_media) {
            // Built on every tap and carries the media from the most recent shareWeb call.
            ShareAction shareAction = new ShareAction(activity)
                    .setCallback(shareResultListener)
                    .withMedia(media);
            switch (item.mKeyword) {
                case SHARE_QR_CODE:
                    showQrCodePopup();
                    break;
                case SHARE_SMS:
                    break;
                case SHARE_COPY_LINK:
                    break;
                case SHARE_SAVE_IMAGE:
                    break;
                case SHARE_WECHAT:
                    shareAction.setPlatform(share_media).share();
                    break;
                case SHARE_WXCIRCLE:
                    shareAction.setPlatform(share_media).share();
                    break;
                case SHARE_QQ:
                    shareAction.setPlatform(share_media).share();
                    break;
                case SHARE_QZONE:
                    shareAction.setPlatform(share_media).share();
                    break;
                case SHARE_WEIBO:
                    shareAction.setPlatform(share_media).share();
                    break;
            }
        }
    };

    /**
     * 分享平台接口实现回调
     */
    private class ShareResultListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The label comes from the SHARE_MEDIA's SnsPlatform show word, followed by the
            // success, failure or cancel text of each callback.
            Toast.makeText(activity, share_media.toSnsPlatform().mShowWord + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activity, share_media.toSnsPlatform().mShowWord + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activity, share_media.toSnsPlatform().mShowWord + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The activity must already have a window, since getWindow() is read here; the board action
     * and result listener are created once and reused for every share.
     */
    public UmengShareUtils(Activity activity) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.shareAction = new ShareAction(activity);
        this.shareResultListener = new ShareResultListener();
    }

    /**
     * Makes two passes over the same names. The first builds the native display list in input
     * order and drops a platform whose app is missing: {SHARE_WECHAT, SHARE_QQ} with only the QQ
     * app installed yields [QQ]. The second adds a custom button for each sms, copy link, save
     * image or qr code name. Names that no switch matches are ignored.
     */
    public void setupShareBoard(String[] sharePlatform) {
        ArrayList<SHARE_MEDIA> platformList = new ArrayList<>();
        for (int i = 0; i < sharePlatform.length; i++) {
            switch (sharePlatform[i]) {
                // These names add nothing to the native list; their buttons come from the second
                // pass.
                case UmengShareUtils.SHARE_SMS:
                    break;
                case UmengShareUtils.SHARE_COPY_LINK:
                    break;
                case UmengShareUtils.SHARE_SAVE_IMAGE:
                    break;

                case UmengShareUtils.SHARE_WECHAT:
                    if (DeviceUtils.isWeChatInstalled(activity))
                        platformList.add(SHARE_MEDIA.WEIXIN);
                    break;
                case UmengShareUtils.SHARE_WXCIRCLE:
                    if (DeviceUtils.isWeChatInstalled(activity))
                        platformList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case UmengShareUtils.SHARE_QQ:
                    if (DeviceUtils.isQqInstalled(activity))
                        platformList.add(SHARE_MEDIA.QQ);
                    break;
                case UmengShareUtils.SHARE_QZONE:
                    if (DeviceUtils.isQqInstalled(activity))
                        platformList.add(SHARE_MEDIA.QZONE);
                    break;
                case UmengShareUtils.SHARE_WEIBO:
                    if (DeviceUtils.isWeiboInstalled(activity))
                        platformList.add(SHARE_MEDIA.SINA);
                    break;
            }
        }
        // The array is sized exactly to the list, so toArray fills it in place.
        SHARE_MEDIA[] platforms = platformList.toArray(new SHARE_MEDIA[platformList.size()]);
        shareAction.setDisplayList(platforms);

        // Each addButton passes its keyword constant, which the click listener later reads back as
        // item.mKeyword.
        for (int i = 0; i < sharePlatform.length; i++) {
            switch (sharePlatform[i]) {
                case UmengShareUtils.SHARE_SMS:
                    shareAction.addButton("短信", SHARE_SMS, "umeng_socialize_sms", "umeng_socialize_sms");
                    break;
                case UmengShareUtils.SHARE_COPY_LINK:
                    shareAction.addButton("复制链接", SHARE_COPY_LINK, "umeng_socialize_copyurl", "umeng_socialize_copyurl");
                    break;
                case UmengShareUtils.SHARE_SAVE_IMAGE:
                    shareAction.addButton("保存至相册", SHARE_SAVE_IMAGE, "umeng_socialize_copy", "umeng_socialize_copy");
                    break;
                case UmengShareUtils.SHARE_QR_CODE:
                    shareAction.addButton("二维码", SHARE_QR_CODE, "umeng_socialize_qrcode", "umeng_socialize_qrcode");
                    break;
            }
        }
        shareAction.setShareboardclickCallback(shareBoardListener);
    }

    /**
     * A null url_logo falls back to LOGO_URL. A title longer than 30 characters is cut to its
     * first 30: a 45-character title keeps indexes 0 to 29, while a title of 30 characters or
     * fewer passes unchanged.
     */
    public void shareWeb(String url, String share_title, @Nullable String url_logo, String description){
        this.url = url;
        media = new UMWeb(url);
        media.setDescription(description);
        if (url_logo == null){
            media.setThumb(new UMImage(activity, LOGO_URL));
        }else{
            media.setThumb(new UMImage(activity, url_logo));
        }
        if (share_title.length() > 30){
            media.setTitle(share_title.substring(0,30));
        }else{
            media.setTitle(share_title);
        }
        shareAction.withMedia(media);
        shareAction.open();
    }

    /**
     * Inflates pop_qr_code into a full-screen SupportPopupWindow, sets a 280-size QR code of url
     * with the ic_logo bitmap as its logo, wires the save and exit controls, and shows the popup
     * centred on decorView.
     */
    private void showQrCodePopup(){
        View popupView = LayoutInflater.from(activity)
                .inflate(R.layout.pop_qr_code, null);
        ImageView ivQrCode = popupView.findViewById(R.id.qr_code);
        TextView textSaveQrCode = popupView.findViewById(R.id.tv_save_qr_code);
        ImageView ivExit = popupView.findViewById(R.id.iv_exit);
        RelativeLayout imageRL = popupView.findViewById(R.id.relativeLayout);
        final PopupWindow popupWindow = new SupportPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable lets the popup take input; with outside touch off, ivExit is the close control
        // set up here.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        Bitmap  bmp = BitmapFactory.decodeResource(activity.getResources(),R.mipmap.ic_logo);
        ivQrCode.setImageBitmap(QrCodeUtils.createQrCodeWithLogoOfSize(url, 280, bmp));

        textSaveQrCode.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes a snapshot of the layout that holds the QR code through the drawing cache.
                // A null cache skips saving and shows no toast, and success is judged by whether
                // the returned file exists.
                imageRL.setDrawingCacheEnabled(true);
                imageRL.buildDrawingCache();
                Bitmap bitmap = imageRL.getDrawingCache();
                if(bitmap!=null){
                    if (QrCodeUtils.saveImageToGallery(activity, bitmap).exists()) {
                        Toast.makeText(activity, "成功保存到相册", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(activity, "保存图片失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }));

        ivExit.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        }));

        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }
}
