/*
 * Builds a share poster from a photo handed over by a sticky PhotoPreviewBeanEvent: the chosen
 * bitmap is joined with a banner captured from the popup layout (logo, slogan and a QR code of the
 * share URL) and shown in a bottom PopupWindow. onPhotoPreviewEvent stores the list, then
 * initBitmapData reads the index and URL from the launch Intent and, after a 300 ms delay on
 * uiHandler, calls buildSharePopup. buildSharePopup sizes the views against a 375dp-wide
 * reference, captures the banner, combines the images and wires up the share targets. posterBitmap
 * is the state shared between the rendering runnable and the click handler, which shares it
 * through ShareUtil or the Weibo API registered in initViewListeners. Dismissing the popup,
 * tapping a target or touching the activity finishes it, and onDestroy clears the sticky event and
 * any pending handler work.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.imageviewer.MyImageAdapter;
import com.privoro.seaeyes.custom.imageviewer.PhotoViewPager;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.BitmapUtil;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.ScaleUtils;
import com.privoro.seaeyes.utils.ShareUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import appinfo.AppInstallChecker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.qrcode.QrCodeUtils;
import app.titlebar.TitleBar;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.util.DensityUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageCallback so the WeakHandler can be built with this activity; onMessageReceived
 * handles nothing, and the handler is used here only to post Runnables.
 */
public class PosterActivity extends AppActivity implements HandlerUtils.MessageCallback {
    public String logTag = getClass().getSimpleName();

    public PopupWindow sharePopup;
    public ImageView logoView, posterView;

    /**
     * Index into bitmapList of the photo to render, read from the "currentPosition" extra with 0
     * as the default; it must be below the list's size.
     */
    public int currentPosition;
    /**
     * Replaced wholesale by the event's list; the poster uses only the entry at currentPosition.
     */
    public List<PhotoPreviewBeanEvent.BitmapBean> bitmapList = new ArrayList<>();
    /**
     * sourceBitmap is the selected photo. posterBitmap is the photo combined with the banner; the
     * render runnable sets it and the share click handler reads it, ignoring taps while it is
     * null.
     */
    public Bitmap sourceBitmap, posterBitmap;

    public RelativeLayout posterContainer;
    public RelativeLayout.LayoutParams posterLayoutParams;

    /**
     * Created in initViewListeners; initBitmapData and buildSharePopup post through it, so that
     * method has to run first.
     */
    public HandlerUtils.WeakHandler uiHandler;
    /**
     * Encoded in the QR code; initBitmapData overwrites it with the "url" extra, which is null
     * when the Intent lacks it.
     */
    public String shareUrl = "https://downloads.example/app";
    public IWBAPI weiboApi;
    public File posterFile;
    public Bitmap fetchedBitmap;
    public TitleBar barHelper;
    /**
     * Set true by the loadBitmapFromUrl thread after decodeStream returns, even when decoding
     * yields null.
     */
    public boolean bitmapLoaded;
    public PhotoViewPager viewPager;

    public MyImageAdapter imageAdapter;

    /**
     * Sticky subscription on the main thread, so a list posted before this activity started is
     * still delivered; an empty list leaves the popup unbuilt.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoPreviewEvent(PhotoPreviewBeanEvent event) {
        Log.i(logTag, "===> Event(PhotoPreviewBeanEvent event)()---event.getBitmapList().size()=" + event.getBitmapList().size());
        bitmapList = event.getBitmapList();
        if (bitmapList != null && bitmapList.size() > 0) {
            initBitmapData();
        }
    }

    /**
     * Only the "sharePopWindow" key is handled; other names do nothing, and a null name throws
     * NullPointerException from the string switch. Nulling the field after dismissing keeps a
     * second call from touching the old popup.
     */
    public void dismissPopup(String name) {
        switch (name) {
            case "sharePopWindow":// 分享弹框
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                    sharePopup = null;
                }
                break;
        }
    }

    /**
     * Encodes shareUrl as a square bitmap ivQrCodeSize pixels per side, matching the size already
     * set on the view's layout params.
     */
    public final void loadQrCode(ImageView ivQrCode, int ivQrCodeSize) {
        Bitmap mQRCode = QrCodeUtils.createQrCode(shareUrl, ivQrCodeSize, true);
        ivQrCode.setImageBitmap(mQRCode);
    }

    /**
     * Reads the position and URL from the launch Intent, takes the matching bitmap, and schedules
     * buildSharePopup 300 ms later on uiHandler; the info toast is shown instead when the list is
     * empty.
     */
    public final void initBitmapData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        shareUrl = intent.getStringExtra("url");
        Log.i(logTag, "test1006---initBitmapData() url=" + shareUrl);
        sourceBitmap = bitmapList.get(currentPosition).getBitmap();
        if (bitmapList != null && bitmapList.size() > 0) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    buildSharePopup();
                }
            }, 300);
        } else {
            ToastUtils2.showInfoDialog(getResources().getString(R.string.S0109));
        }
    }

    public final void initPoster() {

    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_poster;
    }

    /**
     * 该方法会在子线程中执行，因此该方法返回时图片可能还没有加载完
     */
    public Bitmap loadBitmapFromUrl(final String imageUrl) {
        // The download runs on a new thread that writes fetchedBitmap and bitmapLoaded when it
        // finishes; nothing in this method waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for data it cannot decode, and bitmapLoaded is set
                    // in that case too.
                    fetchedBitmap = BitmapFactory.decodeStream(is);
                    bitmapLoaded = true;
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return fetchedBitmap;
    }

    /**
     * 保存图片并显示到媒体库中
     *
     * @param bitmap
     * @param filename 不带后缀名的文件名，如"offer_red_img_share"
     * @param fileType 文件后缀名，如".jpg"
     */
    public void saveBitmapToGallery(Bitmap bitmap, String filename, String fileType) {
        // The target folder is DCIM/Camera under the external storage root; it is not created
        // here, so the write needs it to exist already.
        String absolutePath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        String fileFolders = absolutePath;

        posterFile = null;
        FileOutputStream fos = null;
        String sPosterFileName = null;
        try {
            posterFile = new File(fileFolders, filename + fileType);
            sPosterFileName = posterFile.toString();
            // 通过FileOutputStream输出字节，并写入到文件中
            fos = new FileOutputStream(sPosterFileName);
            // Quality 100 is the JPEG maximum; the format is always JPEG whatever fileType says.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 最后通知图库更新
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, sPosterFileName, null);
        // The scan broadcast points at posterFile so the gallery indexes the written JPEG; the
        // MediaStore insert just before it adds a separate entry from the bitmap, titled with the
        // file path. A failed write returns above, before either.
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(posterFile);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * 分享回调
     */
    public final void handleShareResult(Intent intent) {
        // Result intents reach the Weibo API only after registerWeibo has created it.
        if (weiboApi != null) {
            weiboApi.doResultIntent(intent, new WbShareCallback() {
                @Override
                public void onComplete() {
                    ToastUtils2.showWarningDialog(getString(R.string.shared_successful));
                }

                @Override
                public void onError(UiError error) {
                    ToastUtils2.showDialogMessage(getString(R.string.shared_failure));
                    Log.i(logTag, "WeiboException---" + error.errorMessage);
                }

                @Override
                public void onCancel() {
                    ToastUtils2.showDialogMessage(getString(R.string.user_cancel_share));

                }
            });
        }
    }

    /**
     * Must run on the main thread with sourceBitmap set. Sizes come from a 375dp design width:
     * every dp size is divided by scaleRadio, so it takes the same share of the screen on any
     * device.
     */
    public final void buildSharePopup() {
        applyStatusBarTo(this);
        View contentView = View.inflate(this, R.layout.popup_share_photo_video_layout, null);
        ImageView ivQrCode = (ImageView) contentView.findViewById(R.id.iv_qr_code);
        RelativeLayout rlParent = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        logoView = (ImageView) contentView.findViewById(R.id.iv_logo);
        posterView = (ImageView) contentView.findViewById(R.id.iv_poster);
        TextView tvLogo = (TextView) contentView.findViewById(R.id.tv_logo);
        TextView tvSlogan = (TextView) contentView.findViewById(R.id.tv_slogan);

        RelativeLayout rlWeChat = (RelativeLayout) contentView.findViewById(R.id.rl_we_chat);
        RelativeLayout rlSinaWb = (RelativeLayout) contentView.findViewById(R.id.rl_sina_wb);
        RelativeLayout rlWeChatCircle = (RelativeLayout) contentView.findViewById(R.id.rl_we_chat_circle);
        RelativeLayout rlFacebook = (RelativeLayout) contentView.findViewById(R.id.rl_facebook);
        RelativeLayout rlLink = (RelativeLayout) contentView.findViewById(R.id.rl_link);
        rlLink.setVisibility(View.INVISIBLE);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        // 屏幕的宽度
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // 屏幕的高度
        int screenHeight = ScreenUtils.getScreenHeight(this);

        // Banner aspect ratio from the 375x70 dp design, so bannerHeight is screenWidth*70/375;
        // e.g. at density 3 on a 1080px screen, 1125/210 ≈ 5.357 and bannerHeight = 201.
        float sloganRatio_668 = 1.0f * DensityUtil.dp2px(this, 375) / DensityUtil.dp2px(this, 70);
        int bannerHeight = (int) (1.0f * screenWidth / sloganRatio_668);

        // 1. 定标比例
        float scaleRadio = 1.0f * DensityUtil.dp2px(this, 375) / screenWidth;

        // 根据比例进行缩放 logo
        int ivLogoWidth = (int) (DensityUtil.dp2px(this, 32) * 1.0f / scaleRadio);// 32dp
        // 根据比例进行缩放 二维码图片
        int ivQrCodeSize = (int) (DensityUtil.dp2px(this, 40) * 1.0f / scaleRadio);
        // 根据比例进行缩放 左标语文字
        int tvLogoSize = (int) (DensityUtil.sp2px(this, 14) * 1.0f / scaleRadio);
        // 根据比例进行缩放 右标语文字
        int tvSloganSize = (int) (DensityUtil.sp2px(this, 12) * 1.0f / scaleRadio);
        Log.i(logTag, "test1005---\n 1. DensityUtil.dp2px(this, 70)=" + DensityUtil.dp2px(this, 70)
                + "\n 2. screenWidth=" + screenWidth
                + "\n 3. DensityUtil.dp2px(this, 69)=" + DensityUtil.dp2px(this, 69) + " DensityUtil.dp2px(this, 68)=" + DensityUtil.dp2px(this, 68)
                + "\n 4. screenWidth - DensityUtil.dp2px(this, 69) - DensityUtil.dp2px(this, 68)=" + (screenWidth - DensityUtil.dp2px(this, 69) - DensityUtil.dp2px(this, 68))
                + "\n 5. scaleRadio=" + scaleRadio
                + "\n 6. bannerHeight=" + bannerHeight
                + "\n 7. ivQrCodeSize=" + ivQrCodeSize
                + "\n 9. tvLogoSize=" + tvLogoSize
                + "\n 10. tvSloganSize=" + tvSloganSize
        );

        // 1. 参考线框参考值(375,667)-(343,425) margin--h:32px v:242px
        int referenceWidth = screenWidth - (int) (DensityUtil.dp2px(this, 32) * 1.0f / scaleRadio);
        // Example at density 3 on a 1080x2340 screen: scaleRadio = 1125/1080 ≈ 1.042. The 32dp
        // margin becomes 92px, giving referenceWidth 988; the 242dp margin becomes 696px, giving
        // referenceHeight 1644 and sourceMaxAvailableHeight 1644 - 201 = 1443.
        int referenceHeight = screenHeight - (int) (DensityUtil.dp2px(this, 242) * 1.0f / scaleRadio);
        // 2. 图片最大可用高度 = 参考线框的宽高 - 横幅高度
        int sourceMaxAvailableHeight = referenceHeight - bannerHeight;
        // The wireframe is sized before the null check below, so the reference box gets its size
        // even when no photo is available.
        RelativeLayout rlWireframe = (RelativeLayout) contentView.findViewById(R.id.rl_wireframe);
        RelativeLayout.LayoutParams lpWireframe = (RelativeLayout.LayoutParams) rlWireframe.getLayoutParams();
        lpWireframe.width = referenceWidth;
        lpWireframe.height = referenceHeight;
        rlWireframe.setLayoutParams(lpWireframe);

        // Without a photo the method returns before creating the popup, so nothing is shown and
        // the activity stays open until touched.
        if (sourceBitmap == null) {
            return;
        }

        // 首先已经含有的固定的宽高
        int sourceWidth = sourceBitmap.getWidth();// 原始图片的宽度
        int sourceHeight = sourceBitmap.getHeight();

        RelativeLayout rlBottom = (RelativeLayout) contentView.findViewById(R.id.rl_bottom);// 底部logo标语的布局
        RelativeLayout.LayoutParams lpRlBottom = (RelativeLayout.LayoutParams) rlBottom.getLayoutParams();

        // The banner spans the full screen width with 16dp-scaled side padding; the captured
        // banner bitmap takes its size from this layout, which fixes the aspect ratio used later.
        lpRlBottom.width = screenWidth;
        rlBottom.setPadding((int) (DensityUtil.dp2px(this, 16) * 1.0f / scaleRadio), 0,
                (int) (DensityUtil.dp2px(this, 16) * 1.0f / scaleRadio), 0);

        lpRlBottom.height = bannerHeight;
        rlBottom.setLayoutParams(lpRlBottom);

        // The logo is square at 32dp scaled, e.g. 96px / 1.042 = 92px at density 3 on a 1080px
        // screen; its end margin is 10dp scaled the same way.
        RelativeLayout.LayoutParams lpLogo = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        lpLogo.width = ivLogoWidth;
        lpLogo.height = ivLogoWidth;
        lpLogo.setMarginEnd((int) (DensityUtil.dp2px(this, 10) * 1.0f / scaleRadio));
        logoView.setLayoutParams(lpLogo);

        // The QR view gets the same size passed to loadQrCode, so the generated bitmap fills it
        // without scaling.
        RelativeLayout.LayoutParams lpQrCode = (RelativeLayout.LayoutParams) ivQrCode.getLayoutParams();
        lpQrCode.width = ivQrCodeSize;
        lpQrCode.height = ivQrCodeSize;
        ivQrCode.setLayoutParams(lpQrCode);

        // Kept in fields so the render runnable can resize the poster container after the images
        // are combined.
        posterContainer = (RelativeLayout) contentView.findViewById(R.id.rl_poster);
        posterLayoutParams = (RelativeLayout.LayoutParams) posterContainer.getLayoutParams();
        Log.i(logTag, "test1005---\n 参考线框的 宽高：" + referenceWidth + "*" + referenceHeight
                + " 图片最大可用高度：" + sourceMaxAvailableHeight
                + "\n 图片原始的 宽高：" + sourceWidth + "*" + sourceHeight);

        // Full width, with height wrapping the content, so the sheet sits at the bottom at the
        // height of its layout.
        sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景透明
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置点击popupwindow外屏幕其它地方消失
        sharePopup.setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside dismiss the popup, which in
        // turn finishes the activity.
        sharePopup.setFocusable(true);
        // Dims the activity window to half alpha while the popup shows; the dismiss listener
        // restores 1.0 before finishing.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.alpha = 0.5f;
        getWindow().setAttributes(attrs);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.alpha = 1.0f;
                getWindow().setAttributes(attrs);

                // Every dismissal path ends the activity, including dismissPopup called from the
                // click handler.
                getActivity().finish();
            }
        });
        sharePopup.setAnimationStyle(R.style.main_menu_photo_anim);
        sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Re-reads the bitmap from the list; the popup is already showing at this point, so a null
        // here leaves the poster area empty.
        sourceBitmap = bitmapList.get(currentPosition).getBitmap();
        if (sourceBitmap == null) return;

        loadQrCode(ivQrCode, ivQrCodeSize);
        // Posted so it runs after showAtLocation returns; captureView needs rlBottom to have
        // nonzero width and height, since Bitmap.createBitmap rejects zero sizes.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The logo is set before the capture so that it appears in the banner bitmap.
                logoView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_union_dive_logo));
                Bitmap bmpBottom = captureView(rlBottom);

                if (bmpBottom == null) return;
                int wBottom = bmpBottom.getWidth();// 横幅的宽度
                int hBottom = bmpBottom.getHeight();// 横幅高度
                // E.g. a 1080x201 banner gives 5.373; with a 3000px-wide photo, bannerFitHeight =
                // 3000 / 5.373 = 558.
                float widthHeightSlogan = (wBottom * 1.0f) / hBottom;// 横幅宽高比

                int bannerFitWidth = sourceWidth;// 横幅适配后的宽度
                int bannerFitHeight = (int) (1.0f * bannerFitWidth / widthHeightSlogan);// 横幅适配后的高度

                Bitmap bannerBitmap = bmpBottom;
                // Scaled to the photo's width so both bitmaps share one width when passed to
                // combineBitmaps.
                Bitmap bannerBitmapFit = BitmapUtil.scaleBitmap(bannerBitmap, bannerFitWidth, bannerFitHeight);// 设置图片大小，使底部横幅和上边高度对齐

                Log.i(logTag,
                        "test1011---" + "33 生成banner图片" + "  OK\n 图片的 宽高：" + sourceWidth + "*" + sourceHeight
                                + "\n 屏幕的 宽高：" + screenWidth + "*" + screenHeight
                                + "\n 横幅的 宽高：" + screenWidth + "*" + hBottom
                                + "\n banner适配后的 宽高：" + bannerFitWidth + "*" + bannerFitHeight
                                + "\n bitmapPoster：" + sourceBitmap
                                + "\n bannerBitmap：" + bannerBitmap
                                + "\n bannerBitmapFit：" + bannerBitmapFit
                                + "\n bannerBitmap.getWidth()=" + bannerBitmap.getWidth() + " bannerBitmap.getHeight()=" + bannerBitmap.getHeight()
                                + "\n bannerBitmapFit.getWidth()=" + bannerBitmapFit.getWidth() + " bannerBitmapFit.getHeight()=" + bannerBitmapFit.getHeight());

                // posterBitmap is what gets shared; until this line yields a bitmap, the click
                // handler ignores taps.
                posterBitmap = BitmapUtil.combineBitmaps(sourceBitmap, bannerBitmapFit);
                if (posterBitmap == null) return;

                // A mutable copy is scaled for display, so posterBitmap keeps its full resolution
                // for sharing.
                Bitmap displayed = posterBitmap.copy(posterBitmap.getConfig(), true);
                if (displayed == null) return;

                // 按参考线框缩放
                ScaleUtils.scaleToFit(displayed.getWidth(), displayed.getHeight(), referenceWidth, referenceHeight);

                // The getters take no arguments and read the result of the scaleToFit call just
                // before, so they must stay right after it.
                int playerWidth = (int) ScaleUtils.getScaledWidth();
                int playerHeight = (int) ScaleUtils.getScaledHeight();

                // The container and the image view get the same fitted size, so the poster keeps
                // its aspect ratio inside the reference box.
                posterLayoutParams.width = playerWidth;
                posterLayoutParams.height = playerHeight;
                posterContainer.setLayoutParams(posterLayoutParams);

                RelativeLayout.LayoutParams lpIvPoster = (RelativeLayout.LayoutParams) posterView.getLayoutParams();
                lpIvPoster.width = playerWidth;
                lpIvPoster.height = playerHeight;
                posterView.setLayoutParams(lpIvPoster);

                Bitmap showWatermarkBitmap = BitmapUtil.scaleBitmap(displayed, playerWidth, playerHeight);
                if (showWatermarkBitmap == null) return;

                // Corner radius of 10dp, with all four corner flags passed as false.
                RoundedCornersTransformation transformation =
                        new RoundedCornersTransformation(DensityUtil.dp2px(PosterActivity.this, 10), 0, RoundedCornersTransformation.CornerType.ALL);

                com.bumptech.glide.Glide.with(PosterActivity.this)
                        .load(showWatermarkBitmap)
                        .skipMemoryCache(true)
                        .transform(transformation)
                        .into(posterView);
            }
        });

        // One listener serves every target, the background and cancel. After any share action, and
        // for the background, Facebook and cancel entries, which only fall through, the popup is
        // dismissed and the activity finished. While posterBitmap is null every tap is ignored,
        // cancel included.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posterBitmap == null) return;
                switch (view.getId()) {
                    case R.id.rl_we_chat: //微信
                        // Both WeChat targets check the package first and return without closing
                        // when it is missing, so the user stays on the poster after the message.
                        boolean isWeChat = AppInstallChecker.isAppInstalled("com.tencent.mm");
                        if (!isWeChat) {// false 未安装,true 安装
                            AppUtil.showMessageDialog(PosterActivity.this, null, getResources().getString(R.string.install_wechat), null);
                            return;
                        }

                        // The second argument selects the target: 0 for the chat entry, 1 for the
                        // circle entry below.
                        ShareUtil.shareImageToWeChatCopy(posterBitmap, 0);
                        break;
                    case R.id.rl_we_chat_circle:// 微信朋友圈
                        isWeChat = AppInstallChecker.isAppInstalled("com.tencent.mm");
                        if (!isWeChat) {// false 未安装,true 安装
                            AppUtil.showMessageDialog(PosterActivity.this, null, getResources().getString(R.string.install_wechat), null);
                            return;
                        }

                        ShareUtil.shareImageToWeChatCopy(posterBitmap, 1);
                        break;
                    case R.id.rl_sina_wb:// 新浪微博
                        // Skipped without a message when registerWeibo has not created the API;
                        // the popup still closes.
                        if (weiboApi != null) {
                            ShareUtil.shareImageToWeibo(PosterActivity.this, posterBitmap, weiboApi);

                        }
                        break;
                    // The link entry is hidden at the top of this method, so it gets no taps while
                    // that stays.
                    case R.id.rl_link:// 链接
                        AppUtil.copyToClipboard(PosterActivity.this, shareUrl, getResources().getString(R.string.S0133));
                        break;
                }

                // dismissPopup's listener already finishes the activity; the explicit finish still
                // closes it when the popup was already gone.
                dismissPopup("sharePopWindow");
                finish();
            }
        };
        rlParent.setOnClickListener(onClick);
        rlWeChat.setOnClickListener(onClick);
        rlWeChatCircle.setOnClickListener(onClick);
        rlSinaWb.setOnClickListener(onClick);
        rlFacebook.setOnClickListener(onClick);
        rlLink.setOnClickListener(onClick);
        tvCancel.setOnClickListener(onClick);
    }

    @Override
    public void initViewListeners(@Nullable View view) {
        super.initViewListeners(view);
        // A zero colour makes the activity window background fully transparent behind the popup.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));  // 设置背景透明

        // The handler must exist before initBitmapData runs, since that method posts
        // buildSharePopup through it.
        uiHandler = new HandlerUtils.WeakHandler(this);
        // 新浪微博分享
        registerWeibo();
    }

    @Override
    public void onMessageReceived(Message msg) {
    }

    /**
     * Creates weiboApi and registers it with the app key and redirect URL; handleShareResult and
     * the Weibo target both skip their work while it is null.
     */
    public final void registerWeibo() {
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://callback.example/wbcallback.html", "");
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap at its current size; Bitmap.createBitmap throws
     * when w or h is zero, which is the case before the view is laid out.
     */
    public final Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Log.i(logTag, "loadBitmapFromView(View v) w=" + w + " h=" + h);

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        // Lays the view out at the origin so its content starts at the bitmap's top-left corner;
        // this also moves the view to (0,0) within its parent.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * The drawing-cache settings are applied, but the bitmap comes from the direct draw in
     * loadBitmapFromView, not from the cache.
     */
    public final Bitmap captureView(View view) {
        Log.e(logTag, "生成图片：" + "11");
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(0xFFFFFFFF);
        return loadBitmapFromView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Weibo callback handler regardless of requestCode.
        handleShareResult(data);
    }

    @Override
    public void onDestroy() {
        // Removing the sticky event keeps a later PosterActivity from receiving this stale photo
        // list.
        PhotoPreviewBeanEvent stickyEvent = EventBus.getDefault().getStickyEvent(PhotoPreviewBeanEvent.class);
        if (stickyEvent != null) { // 移除sticky事件
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }

        // Drops the delayed buildSharePopup and the render runnable so neither touches views after
        // destroy.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself closes it.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void attachPopup(TitleBar statusBar) {
        // Hides the title bar so that only the popup and the dimmed window show.
        statusBar.setVisible(false);
    }
}
