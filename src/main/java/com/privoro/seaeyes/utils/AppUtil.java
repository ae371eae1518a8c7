/*
 * Static helpers shared across the app: click debouncing through one shared timestamp, completing
 * relative URLs against the OSS base, locale-driven choices, dialogs and popups for binding,
 * calling and reporting, number, date and price formatting, clipboard and email intents, QR
 * rendering, sensitive-word masking, a one-hour location cache and RecyclerView video autoplay.
 * The shared state is public static: lastClickTime for every debounce check, and lastLocationTime
 * with lastLocation for the location cache. xmg, setupAttrWithSize and chanageParams are native
 * declarations that no library backs and no caller reaches. calculateFromBitmap feeds a bitmap's
 * pixels to ColorMatrixUtil's analysis, and toFloatArray or computeCalulateResult turn that result into a float
 * array through ColorMatrixUtil. The dialog and popup helpers build views and windows, so they
 * must run on the main thread.
 */
package com.privoro.seaeyes.utils;

import com.blankj.utilcode.util.SpanUtils;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LanguageUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.gif.GifDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.privoro.seaeyes.CalulateParams;
import com.privoro.seaeyes.CalulateResult;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.BindPhoneNumberActivity;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.SingleButtonDialog;
import com.privoro.seaeyes.event.ReportEvent;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.service.DownloadService;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import app.util.DateHelper;
import app.util.DateHelper;
import app.util.StringUtils2;
import app.config.AppConstants;
import app.config.UrlConstants;
import crypto.CryptoUtil;

import app.image.ColorMatrixUtil;
import app.image.ImageLoaderHelper;
import network.NetworkUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class AppUtil {

    /**
     * Public and not final, so any code can reassign it; the report popups and getVideoDuration
     * log under whatever value it holds at call time.
     */
    public static String TAG = "AppUtil";

    public static final int DEFAULT_DELAY = 300;

    public static String getTag() {
        return TAG;
    }

    /**
     * Shared by shouldAcceptClick600, shouldAcceptClick1000, shouldAcceptClick200 and
     * toggleSelected, so a click accepted through any of them starts the window for all. Only
     * accepted clicks update it.
     */
    public static long lastClickTime;

    /**
     * Returns false when the last accepted click was under 600 ms ago, without moving the
     * timestamp. Example: with a click accepted at 10,000 ms, a tap at 10,400 gives 400 and is
     * rejected, and a tap at 10,700 gives 700 and is accepted. A difference of zero or less, as in
     * the same millisecond or after the clock is set back, is accepted.
     */
    public static boolean shouldAcceptClick600() {
        final long time = System.currentTimeMillis();
        final long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 600) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * Same rule as shouldAcceptClick600 with a 1000 ms window, reading and writing the same
     * lastClickTime.
     */
    public static boolean shouldAcceptClick1000() {
        final long time = System.currentTimeMillis();
        final long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * Same rule with a 200 ms window. Because the timestamp is shared, a 200 ms check made 300 ms
     * after any accepted click passes, while a 1000 ms check at that moment would fail.
     */
    public static boolean shouldAcceptClick200() {
        final long time = System.currentTimeMillis();
        final long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 200) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * Empty input returns "". A string containing "http" anywhere is returned untouched; anything
     * else is treated as a relative path and prefixed with UrlConstants.ossBaseUrl, with no slash
     * inserted, e.g. "img/a.png" becomes ossBaseUrl + "img/a.png".
     */
    public static String toFullUrl(String importUrl) {
        if (TextUtils.isEmpty(importUrl)) {
            return "";
        }
        if (!(importUrl.contains("http") || importUrl.contains("https"))) {
            importUrl = UrlConstants.ossBaseUrl + importUrl;
        }
        return importUrl;
    }

    /**
     * A vendor-channel push body as the vendor hands it on: a JSON text whose values may come
     * percent-encoded (a Meizu push arrives as an intent's data string, a URI). Returns the body
     * with those escapes decoded, e.g. {"text":"%E4%BD%A0"} becomes {"text":"你"}.
     */
    public static String decodePushBody(Context context, String body) {
        return Uri.decode(body);
    }

    /**
     * Takes the locale from LanguageUtils.getAppliedLanguage() and falls back to LanguageUtils.getSystemLanguage() when that is null. Every language
     * code that does not contain "zh" returns true, so French or Japanese also count as English
     * here.
     */
    public static boolean isEnglishLocale() {
        // 获取当前首选项区域设置
        Locale preferredLocale = LanguageUtils.getAppliedLanguage();
        if (preferredLocale == null) {
            preferredLocale = LanguageUtils.getSystemLanguage();
        }
        if (!preferredLocale.getLanguage().contains("zh")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Type 3 selects the article share URLs and every other type selects the general share URLs;
     * isEnglishLocale picks the English or Chinese variant of each.
     */
    public static String getTypeUrl(int type) {
        if (type == 3) {
            if (AppUtil.isEnglishLocale()) {
                return UrlConstants.articleShareEnUrl;
            } else {
                return UrlConstants.articleShareUrl;
            }
        } else {
            if (AppUtil.isEnglishLocale()) {
                return UrlConstants.shareEnUrl;
            } else {
                return UrlConstants.shareUrl;
            }
        }
    }

    /**
     * Exact string comparison against homeFollowUrl; url must be non-null because equals is called
     * on it.
     */
    public static boolean isSpecialType(String url) {
        if (url.equals(UrlConstants.homeFollowUrl)) {
            return true;
        }
        return false;
    }

    /**
     * True only for an exact match with one of the listed UrlConstants endpoints, so a URL with
     * extra query parameters or another base does not match. url must be non-null.
     */
    public static boolean isKnownSetting(String url) {
        if (url.equals(UrlConstants.registerUrl)
                || url.equals(UrlConstants.loginUrl)
                || url.equals(UrlConstants.mobileLoginUrl)
                || url.equals(UrlConstants.sendCodeUrl)
                || url.equals(UrlConstants.updateUserInfoUrl)
                || url.equals(UrlConstants.retrievePwdUrl)
                || url.equals(UrlConstants.modifyPwdUrl)
                || url.equals(UrlConstants.verifyUrl)
                || url.equals(UrlConstants.thirdLoginUrl)
                || url.equals(UrlConstants.bindUrl)
                || url.equals(UrlConstants.unBindUrl)
                || url.equals(UrlConstants.outLoginUrl)
                || url.equals(UrlConstants.modifyEmailUrl)
                || url.equals(UrlConstants.sendSmsUrl)
                || url.equals(UrlConstants.verifySmsCodeUrl)
                || url.equals(UrlConstants.saveOrderUrl)
                || url.equals(UrlConstants.payUrl)
                || url.equals(UrlConstants.modifyOrderInfoUrl)
                || url.equals(UrlConstants.articleDetailUrl)
                || url.equals(UrlConstants.commentDetailUrl)
                || url.equals(UrlConstants.deleteTopicUrl)
                || url.equals(UrlConstants.saveCommentUrl)
                || url.equals(UrlConstants.deleteCommentUrl)
                || url.equals(UrlConstants.esSearchUrl)
                || url.equals(UrlConstants.addKeywordUrl)
                || url.equals(UrlConstants.channelUrl)
                || url.equals(UrlConstants.recommendShopUrl)
                || url.equals(UrlConstants.divingShopListUrl)
                || url.equals(UrlConstants.divingDetailUrl)
                || url.equals(UrlConstants.brandListUrl)
                || url.equals(UrlConstants.brandDetailUrl)
                || url.equals(UrlConstants.productListUrl)
                || url.equals(UrlConstants.productDetailUrl)
                || url.equals(UrlConstants.shopInfoUrl)
                || url.equals(UrlConstants.shopDetailUrl)
                || url.equals(UrlConstants.msgUrl)
                || url.equals(UrlConstants.msgListUrl)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Looks the service up through the application context. True only when an active network
     * exists, reports connected and has state CONNECTED; a missing service, no active network or
     * any exception yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    return networkInfo.getState() == NetworkInfo.State.CONNECTED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * 判断是否安装相应apk
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // NameNotFoundException is the only not-installed signal; any other exception from the
        // lookup propagates to the caller.
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates a new IWXAPI on every call and returns its installed check; nothing is registered or
     * kept between calls.
     */
    public static boolean isWeChatInstalled(Context mContext) {
        // 判断是否安装微信
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        boolean isWXAppInstalled = wxAPI.isWXAppInstalled();
        if (isWXAppInstalled) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the application context from MyApplication, so it needs no Activity. When ApkInstaller
     * reports a finished download, it installs that file; otherwise it starts DownloadService with
     * file type "apk" and the given URL.
     */
    public static void downloadApk(String url) {
        Context context = MyApplication.getContext();
        if (ApkInstaller.isDownloaded(context)) {
            ApkInstaller.install(context);
        } else {
            AppUtil.startDownloadService(context, "apk", url);
        }
    }

    /**
     * A blank url returns without starting anything. The intent carries the file type, the target
     * path from StoragePathUtil.getDownloadPath for that type, and the URL under the literal keys
     * "fileType", "DOWNLOAD_PATH" and "url", so the receiving side must read exactly these
     * spellings.
     */
    public static void startDownloadService(Context context, String fileType, String url) {
        if (StringUtils2.isBlank(url)) {
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("fileType", fileType);
        intent.putExtra("DOWNLOAD_PATH", StoragePathUtil.getDownloadPath(context, fileType));
        intent.putExtra("url", url);
        context.startService(intent);
    }

    /**
     * Euclid's algorithm by recursion, after putting the larger value first. Example: (12, 18)
     * swaps to (18, 12); 18 % 12 = 6 recurses with (12, 6); 12 % 6 = 0 returns 6. A zero as the
     * smaller value makes the modulo throw ArithmeticException.
     */
    public static int getGreatestCommonDivisor(int first, int second) {
        if (first < second) {
            int temp = second;
            second = first;
            first = temp;
        }
        int remainder = first % second;
        return remainder != 0 ? getGreatestCommonDivisor(second, remainder) : second;
    }

    /**
     * Shows a non-cancellable custom dialog that closes only through its close icon or its confirm
     * button. Confirm dismisses the dialog first and then starts BindPhoneNumberActivity from the
     * given activity.
     */
    public static void showBindPhoneDialog(final Activity activity) {
        UserPrefs.getInstance(activity).isChangeSkin();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 注意：自定义布局
        View view = View.inflate(activity, R.layout.dialog_binding_phone, null);
        // 设置自定义布局
        builder.setView(view);
        // dialog的点外面不能消失
        builder.setCancelable(false);

        ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_close);
        TextView tvDetermine = (TextView) view.findViewById(R.id.dialog_confirm);

        // 创建 AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // 给Dialog设置背景透明色
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*关闭*/
        ivClose.setOnClickListener(v -> AppUtil.dismissAlertDialog(alertDialog, v));

        /*确定*/
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Only dismisses the dialog; the View parameter is there so the method fits the click-listener
     * lambda.
     */
    public static void dismissAlertDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Two lowercase hex digits followed by a space. Negative bytes print as their unsigned value,
     * so (byte) -1 gives "ff " and 10 gives "0a ".
     */
    public static String byteToHex(byte b) {
        return String.format("%02x ", b);
    }

    /**
     * Concatenates byteToHex for each byte, so n bytes yield 3n characters, ending in a space; {1,
     * -1} gives "01 ff ".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    /**
     * Returns a new array with bytes 8–15 moved to the front, bytes 0–7 placed after them and
     * everything from index 16 on unchanged. For a 20-byte input laid out A(0–7) B(8–15) C(16–19),
     * the result is B A C. Input shorter than 16 bytes is returned as the same instance, not a
     * copy.
     */
    public static byte[] swapHeaderBlocks(byte[] sourceByte) {
        if (sourceByte.length < 16) {
            return sourceByte; // 如果数组长度小于16，则直接返回原数组
        }

        byte[] startByte = new byte[8];
        byte[] endByte = new byte[8];
        byte[] otherByte = new byte[sourceByte.length - 16];
        byte[] newByte = new byte[sourceByte.length];

        System.arraycopy(sourceByte, 0, startByte, 0, 8);
        // Every block is logged in full hex at info level, so large inputs produce very long log
        // lines.
        Log.i("byte_test", "startByte--" + bytesToHex(startByte));
        System.arraycopy(sourceByte, 8, endByte, 0, 8);
        Log.i("byte_test", "endByte--" + bytesToHex(endByte));
        System.arraycopy(sourceByte, 16, otherByte, 0, otherByte.length);
        Log.i("byte_test", "otherByte--" + bytesToHex(otherByte));
        // 交换头和尾的8字节数据块
        System.arraycopy(endByte, 0, newByte, 0, 8);
        System.arraycopy(startByte, 0, newByte, 8, 8);
        System.arraycopy(otherByte, 0, newByte, 16, otherByte.length);
        Log.i("byte_test", "newByte--" + bytesToHex(newByte));
        return newByte; // 返回修改后的数组
    }

    /**
     * Explains the call permission in a non-cancellable dialog. Its icon is the plain one when
     * isChangeSkin is true and the _skin variant otherwise. Yes dismisses the dialog and requests
     * CALL_PHONE through XPermission; only a successful grant places an ACTION_CALL to phoneNum,
     * and a denial does nothing further. No only dismisses.
     */
    public static void showPermissionCallDialog(Activity activity, String phoneNum) {
        boolean isChangeSkin = UserPrefs.getInstance(activity).isChangeSkin();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 注意：自定义布局
        View view = View.inflate(activity, R.layout.dialog_permission_accessing, null);
        // 设置自定义布局
        builder.setView(view);
        // dialog的点外面不能消失
        builder.setCancelable(false);

        ImageView ivIcon = (ImageView) view.findViewById(R.id.access_icon);
        TextView tvTitle = (TextView) view.findViewById(R.id.access_title);
        TextView tvDescribe = (TextView) view.findViewById(R.id.access_describe);

        TextView tvNo = (TextView) view.findViewById(R.id.access_no);
        TextView tvYes = (TextView) view.findViewById(R.id.access_yes);

        // 创建 AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // 给Dialog设置背景透明色
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*赋值*/
        ivIcon.setImageResource(isChangeSkin? R.mipmap.icon_permission_accessing_phone : R.mipmap.icon_permission_accessing_phone_skin);
        tvTitle.setText(activity.getString(R.string.mall_sb_221));
        tvDescribe.setText(activity.getString(R.string.mall_sb_222));

        /*取消*/
        tvNo.setOnClickListener(v -> {
            AppUtil.dismissPermissionDialog(alertDialog, v);
        });

        /*去开启*/
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                XPermission.with(activity)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request(new PermissionListener() {
                            @Override
                            public void onSucceed() {
                                // The number is appended to "tel:" exactly as given, so the caller
                                // must pass it in dialable form.
                                Uri data = Uri.parse("tel:" + phoneNum);
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(data);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onFailed(String[] deniedPermission) {
                            }
                        });

            }
        });
    }

    /**
     * Shows a bottom sheet with the number. Tapping the number row either opens
     * showPermissionCallDialog when CALL_PHONE is not granted or calls at once, and closes the
     * sheet in both cases; Cancel only closes it.
     */
    public static void showCallPhoneDialog(final Activity activity, final String phone) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = View.inflate(activity, R.layout.popwindow_mall_call_phone, null);
        dialog.setContentView(view);
        // rl_all is looked up in the dialog's window rather than in the inflated view; tapping it
        // dismisses the sheet, and its background is then made transparent.
        dialog.getWindow().findViewById(R.id.rl_all).setOnClickListener(v -> {
            AppUtil.dismissBottomSheet(dialog, v);
        });
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);
        LinearLayout llPhone = (LinearLayout) view.findViewById(R.id.ll_phone);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView ivPhone = (TextView) view.findViewById(R.id.iv_phone);

        // The inflated view gets layout params only once setContentView attaches it to the sheet,
        // so this code must stay after that call. The height is fixed at 20% of the screen height,
        // e.g. 2400 px gives 480.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.2);
        view.setLayoutParams(layoutParams);
        dialog.show();
        ivPhone.setText(phone);

        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断有没有权限
                int checkCallPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
                //如果没有权限则先弹出权限说明对话框
                if (checkCallPermission != PackageManager.PERMISSION_GRANTED) {
                    // Without the grant, the explanatory dialog opens and the sheet closes; any
                    // call then depends on the permission request started from that dialog.
                    showPermissionCallDialog(activity, phone);
                    dialog.dismiss();
                } else {
                    Uri data = Uri.parse("tel:" + phone);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(data);
                    activity.startActivity(intent);
                    dialog.dismiss();
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only dismisses the sheet; the View argument is there so the method fits the listener lambda.
     */
    public static void dismissBottomSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Same as dismissBottomSheet, for an AlertDialog.
     */
    public static void dismissPermissionDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Same as loadAnimationWithLoops with a loop count of 1. The suffix check is case-sensitive,
     * so ".PNG" or any other ending leaves the ImageView unchanged.
     */
    public static void loadAnimation(String filePath, ImageView ivIcon) {
        if (StringUtils2.isBlank(filePath)) {
            return;
        }
        if (filePath.endsWith("png")) {
            FrameAnimationDrawable drawable = APNGDrawable.fromAsset(MyApplication.getContext(), filePath);
            // 设置运行次数
            drawable.setLoopLimit(1);
            ivIcon.setImageDrawable(drawable);
        } else if (filePath.endsWith("gif")) {
            FrameAnimationDrawable drawable = GifDrawable.fromAsset(MyApplication.getContext(), filePath);
            // 设置运行次数
            drawable.setLoopLimit(1);
            ivIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Returns the 25 odd-numbered frames from 1 to 49, in order. The list comes from
     * Arrays.asList, so it is fixed-size and add or remove throws UnsupportedOperationException.
     */
    public static List<Integer> getDivingAnimFrames() {
        return Arrays.asList(
                R.drawable.icon_anim_diving_1,
                R.drawable.icon_anim_diving_3,
                R.drawable.icon_anim_diving_5,
                R.drawable.icon_anim_diving_7,
                R.drawable.icon_anim_diving_9,
                R.drawable.icon_anim_diving_11,
                R.drawable.icon_anim_diving_13,
                R.drawable.icon_anim_diving_15,
                R.drawable.icon_anim_diving_17,
                R.drawable.icon_anim_diving_19,
                R.drawable.icon_anim_diving_21,
                R.drawable.icon_anim_diving_23,
                R.drawable.icon_anim_diving_25,
                R.drawable.icon_anim_diving_27,
                R.drawable.icon_anim_diving_29,
                R.drawable.icon_anim_diving_31,
                R.drawable.icon_anim_diving_33,
                R.drawable.icon_anim_diving_35,
                R.drawable.icon_anim_diving_37,
                R.drawable.icon_anim_diving_39,
                R.drawable.icon_anim_diving_41,
                R.drawable.icon_anim_diving_43,
                R.drawable.icon_anim_diving_45,
                R.drawable.icon_anim_diving_47,
                R.drawable.icon_anim_diving_49
        );
    }

    // 获取等级标题
    public static String getLevelLabel(int level) {
        // Levels 1 to 3 map to their strings. Any other level returns an empty string, never null.
        String levelStr = "";
        Context context = MyApplication.getContext();
        switch (level) {
            case 1:
                levelStr = context.getResources().getString(R.string.S0071);
                break;
            case 2:
                levelStr = context.getResources().getString(R.string.S0072);
                break;
            case 3:
                levelStr = context.getResources().getString(R.string.S0073);
                break;
        }
        return levelStr;
    }

    /**
     * Types 1 to 3 map to their own strings. Every other value, including 0 and negatives, falls
     * through to the default S0576.
     */
    public static String getPlanTitle(Context context, int programType) {
        String result = "";
        switch (programType) {
            case 1:
                result = context.getString(R.string.S0343);
                break;
            case 2:
                result = context.getString(R.string.S0577);
                break;
            case 3:
                result = context.getString(R.string.S0578);
                break;
            default:
                result = context.getString(R.string.S0576);
                break;
        }
        return result;
    }

    /**
     * Values 0–9999 are printed as they are. From 10,000 to 999,999 the value is divided by 1000
     * and shown with one decimal and K, e.g. 12,345 gives "12.3K". From 1,000,000 up it is divided
     * by a million, e.g. 2,500,000 gives "2.5M". String.format uses the default locale, so the
     * decimal mark can be a comma.
     */
    public static String formatNumberShort(int threshold) {
        if (threshold < 10000 && threshold >= 0) {
            return String.valueOf(threshold);
        } else if (threshold >= 10000 && threshold < 1000000) {
            double k = (double) threshold / 1000;
            return String.format("%.1f", k) + "K";
        } else {
            double m = (double) threshold / 1000000;
            return String.format("%.1f", m) + "M";
        }
    }

    /**
     * Same tiers as formatNumberShort, except that zero returns two spaces, keeping the slot's
     * width instead of showing "0".
     */
    public static String formatNumberSpaced(int threshold) {
        if (threshold == 0) {
            return "  ";
        } else if (threshold < 10000 && threshold > 0) {
            return String.valueOf(threshold);
        } else if (threshold >= 10000 && threshold < 1000000) {
            double k = (double) threshold / 1000;
            return String.format("%.1f", k) + "K";
        } else {
            double m = (double) threshold / 1000000;
            return String.format("%.1f", m) + "M";
        }
    }

    //支持上下文拷贝
    public static void copyToClipboard(Context context, String sourceText, String label) {
        // Blank text leaves the clipboard untouched. The clip label is always the literal "Label";
        // the label parameter is only the confirmation text, which is shown when it is not blank.
        if (StringUtils2.isBlank(sourceText)) {
            return;
        }
        ClipData clipData = ClipData.newPlainText("Label", sourceText);
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clipData);
        if (!StringUtils2.isBlank(label)) {
            ToastUtils2.showWarningDialog(label);
        }
    }

    /**
     * An empty url returns early, so the view keeps whatever it showed before. A path without
     * "http" gets the OSS base prefixed, and the request is downscaled to SdkInitUtils.screenWidth
     * × screenHeight. The view's current controller is passed as the old controller so Fresco can
     * reuse it.
     */
    public static void loadFrescoImage(SimpleDraweeView simpleDraweeView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains("http")) {
            url = UrlConstants.ossBaseUrl + url;
        }
        Uri uri = Uri.parse(url);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(SdkInitUtils.screenWidth, SdkInitUtils.screenHeight)).build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(imageRequest)
                .build();
        simpleDraweeView.setController(draweeController);
    }

    /**
     * 生成二维码
     */
    public static Bitmap createQrCode(String text, int widthPix, int heightPix, String charset, String errorCorrection, String margin, int colorBlack, int colorWhite) {
        // Returns null for empty text, for a negative width or height, and when ZXing throws
        // WriterException; any other exception propagates.
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            if (widthPix < 0 || heightPix < 0) {
                return null;
            }
            try {

                // Only non-empty strings become hints, so a null or empty value keeps ZXing's
                // default for that hint. All hint values, the margin included, are passed as
                // strings.
                Hashtable<EncodeHintType, String> hashtable = new Hashtable<>();
                if (!TextUtils.isEmpty(charset)) {
                    hashtable.put(EncodeHintType.CHARACTER_SET, charset);
                }
                if (!TextUtils.isEmpty(errorCorrection)) {
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
                }
                if (!TextUtils.isEmpty(margin)) {
                    hashtable.put(EncodeHintType.MARGIN, margin);
                }
                /*生成二维码矩阵信息*/
                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                BitMatrix encode = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, widthPix, heightPix, hashtable);

                /*定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息*/
                int[] pixels = new int[widthPix * heightPix];
                // Pixel (x, y) goes to index y * widthPix + x, the row-major layout that setPixels
                // reads with stride widthPix; e.g. x = 5, y = 2 at width 200 is index 405.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (encode.get(x, y)) {
                            pixels[y * widthPix + x] = colorBlack;
                        } else {
                            pixels[y * widthPix + x] = colorWhite;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);

                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    //加载动画控制次数
    public static void loadAnimationWithLoops(String filePath, ImageView ivIcon, int loops) {
        // The loop count is set on the drawable before it is attached. Only paths ending in "png"
        // or "gif" are handled; any other ending, like a blank path, changes nothing.
        if (StringUtils2.isBlank(filePath)) {
            return;
        }
        if (filePath.endsWith("png")) {
            FrameAnimationDrawable drawable = APNGDrawable.fromAsset(MyApplication.getContext(), filePath);
            // 设置运行次数
            drawable.setLoopLimit(loops);
            ivIcon.setImageDrawable(drawable);
        } else if (filePath.endsWith("gif")) {
            FrameAnimationDrawable drawable = GifDrawable.fromAsset(MyApplication.getContext(), filePath);
            // 设置运行次数
            drawable.setLoopLimit(loops);
            ivIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Appends the pieces in order with no separator and skips any that StringUtils2.isBlank
     * rejects. If "Shanghai" is first and "Pudong" third and the other two are blank, the result
     * is "ShanghaiPudong"; if all four are blank, it is "".
     */
    public static String concatNonEmpty(String str1, String str2, String str3, String str4) {
        StringBuilder buffer = new StringBuilder();
        if (!StringUtils2.isBlank(str1)) {
            buffer.append(str1);
        }
        if (!StringUtils2.isBlank(str2)) {
            buffer.append(str2);
        }
        if (!StringUtils2.isBlank(str3)) {
            buffer.append(str3);
        }
        if (!StringUtils2.isBlank(str4)) {
            buffer.append(str4);
        }
        return buffer.toString();
    }

    //显式的意图跳转
    public static void sendEmail(Context context, String email) {
        // The address reaches the user only through this clipboard copy: the launch intents built
        // below open each mail app's start screen and carry no recipient.
        AppUtil.copyToClipboard(context, email, context.getResources().getString(R.string.S0592));
        // 构建邮件的 Uri
        Uri uri = Uri.parse("mailto:");
        // 获取支持发送邮件的应用程序
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SENDTO, uri), 0);
        List<String> packageNames = new ArrayList<>();
        List<Intent> intentList = new ArrayList<>();
        // 遍历支持发送邮件的应用程序列表
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // One package can resolve several activities for mailto:, so the contains check keeps
            // a single launch intent per package.
            if (!packageNames.contains(packageName)) {
                packageNames.add(packageName);
                Intent intentEmail = context.getPackageManager().getLaunchIntentForPackage(packageName);
                // 添加到意图列表中
                intentList.add(intentEmail);
            }
        }
        // 如果意图列表不为空，选择第一个意图并设置到选择器中
        if (!intentList.isEmpty()) {
            // The first app's launch intent becomes the chooser's target and the rest go in as
            // EXTRA_INITIAL_INTENTS, so every app found appears once in the chooser.
            Intent chooserIntent = Intent.createChooser(intentList.remove(0), context.getResources().getString(R.string.label_select_email));
            if (chooserIntent != null) {
                // 将其余支持发送邮件的应用程序添加到初始意图数组中
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
                // 启动邮件客户端选择器
                context.startActivity(chooserIntent);
            } else {
                // 显示提示消息，表示未找到可用的邮件客户端
                ToastUtils2.showInfoDialog(context.getResources().getString(R.string.label_no_avaliable_email_client_was_found));
            }
        } else {
            // 显示提示消息，表示未找到可用的邮件客户端
            ToastUtils2.showInfoDialog(context.getResources().getString(R.string.label_no_avaliable_email_client_was_found));
        }
    }

    /**
     * Copies the address to the clipboard, then opens a chooser of apps that handle mailto:, with
     * the address in the URI and the subject and body as extras. EXTRA_EMAIL is set to a single
     * String here.
     */
    public static void sendEmailWithSubject(Context context, String subject, String content, String email) {
        AppUtil.copyToClipboard(context, email, context.getResources().getString(R.string.S0592));
        // 构建邮件的 Uri
        Uri uri = Uri.parse("mailto:" + email);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
        // 设置收件人邮箱地址
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email);

        // 设置主题
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // 设置邮件内容
        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
        // 显示包含所有邮件应用程序的对话框
        context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.label_select_email)));
    }

    /**
     * ACTION_SEND with text/plain lists every app that accepts plain text, not only mail clients.
     * The address is also copied to the clipboard first.
     */
    public static void shareByEmail(Context context, String subject, String content, String targetEmailAddress) {
        AppUtil.copyToClipboard(context, targetEmailAddress, context.getResources().getString(R.string.S0592));
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain"); // 设置 MIME 类型为纯文本
        emailIntent.putExtra(Intent.EXTRA_EMAIL, targetEmailAddress); // 设置收件人邮箱地址
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject); // 设置主题
        emailIntent.putExtra(Intent.EXTRA_TEXT, content); // 设置内容
        // 显示包含所有邮件应用程序的对话框
        context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.label_select_email)));
    }

    /**
     * Shows the report options as a popup at the bottom of the given Dialog and dims that dialog's
     * window to alpha 0.5 while the popup is open; the dismiss listener restores 1.0. Choosing any
     * option except cancel posts a ReportEvent with topicUrlId, toast and the option's trimmed
     * text through EventBus, then closes the popup.
     */
    public static void showReportDialog(Dialog dialog, String topicUrlId, String toast) {
        View popupView = View.inflate(dialog.getContext(), R.layout.popwindow_topic_details_report, null);
        TextView tvPolitical = (TextView) popupView.findViewById(R.id.tv_political_content);//政治
        TextView tvPornographic = (TextView) popupView.findViewById(R.id.tv_pornographic_contents);//涉黄
        TextView tvBloody = (TextView) popupView.findViewById(R.id.tv_bloody_violence);//血腥暴力
        TextView tvHarassment = (TextView) popupView.findViewById(R.id.tv_harassment_abuse);//骚扰辱骂
        TextView tvAdvertising = (TextView) popupView.findViewById(R.id.tv_advertising);//广告引流
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);//取消

        // 1.构造一个PopupWindow，参数依次是加载的View，宽高
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable combined with outside-touchable lets a tap outside the popup
        // dismiss it, and focusable lets Back close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 2.控制popWindow的背景
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.alpha = 0.5f;
        dialog.getWindow().setAttributes(params);  // 这个时候popWindow显示出来是暗色的
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//这里处理弹窗消失后窗口背景色的恢复问题
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.alpha = 1.0f;
                dialog.getWindow().setAttributes(lp);
            }
        });


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findViewById checks the view itself first, so for the option TextViews this
                // returns v. For a view without an id the lookup returns null and the handler
                // stops.
                TextView tv = (TextView) v.findViewById(v.getId());
                if (tv == null)
                    return;
                String text = tv.getText().toString().trim();
                // The text the option displays is posted as the report reason, so changing the
                // layout's strings changes what subscribers receive.
                if (v.getId() == R.id.tv_cancel) {
                    Log.i(TAG, "R.id.tv_cancel isClicked");
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    EventBus.getDefault().post(new ReportEvent(topicUrlId, toast, text));
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        };

        // 3.设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim); //在底部
        // Anchored to the bottom of the dialog's decor view at full width, from the MATCH_PARENT
        // width given to the constructor.
        popupWindow.showAtLocation(dialog.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // 4.设置点击监听
        tvPolitical.setOnClickListener(listener);
        tvPornographic.setOnClickListener(listener);
        tvBloody.setOnClickListener(listener);
        tvHarassment.setOnClickListener(listener);
        tvHarassment.setOnClickListener(listener);
        tvAdvertising.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);

        // 设置“点击”事件监听器 ，防止点击窗口外部后 popuWindow不消失
        popupView.setOnClickListener(listener);

    }

    /**
     * Same flow as showReportDialog, except that it dims and anchors to the Activity's own window
     * instead of a Dialog's.
     */
    public static void showReportPopup(Activity activity, String topicUrlId, String toast) {
        View popupView = View.inflate(activity, R.layout.popwindow_topic_details_report, null);
        TextView tvPolitical = (TextView) popupView.findViewById(R.id.tv_political_content);//政治
        TextView tvPornographic = (TextView) popupView.findViewById(R.id.tv_pornographic_contents);//涉黄
        TextView tvBloody = (TextView) popupView.findViewById(R.id.tv_bloody_violence);//血腥暴力
        TextView tvHarassment = (TextView) popupView.findViewById(R.id.tv_harassment_abuse);//骚扰辱骂
        TextView tvAdvertising = (TextView) popupView.findViewById(R.id.tv_advertising);//广告引流
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);//取消

        // 1.构造一个PopupWindow，参数依次是加载的View，宽高
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 2.控制popWindow的背景
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);  // 这个时候popWindow显示出来是暗色的
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//这里处理弹窗消失后窗口背景色的恢复问题
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v.findViewById(v.getId());
                if (tv == null)
                    return;
                String text = tv.getText().toString().trim();
                if (v.getId() == R.id.tv_cancel) {
                    Log.i(TAG, "R.id.tv_cancel isClicked");
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    // Each tap on an option posts exactly one ReportEvent and then closes the
                    // popup.
                    EventBus.getDefault().post(new ReportEvent(topicUrlId, toast, text));
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        };

        // 3.设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim); //在底部
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // 4.设置点击监听
        tvPolitical.setOnClickListener(listener);
        tvPornographic.setOnClickListener(listener);
        tvBloody.setOnClickListener(listener);
        tvHarassment.setOnClickListener(listener);
        tvHarassment.setOnClickListener(listener);
        tvAdvertising.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);

        // 设置“点击”事件监听器 ，防止点击窗口外部后 popuWindow不消失
        popupView.setOnClickListener(listener);

    }

    /**
     * Formats time through DateHelper, parses the text back with the yyyy-MM-dd HH:mm:ss pattern
     * and converts the result from GMT+08:00 to the device zone, then subtracts it from now. Under
     * a minute, future times included, gives S0096; under an hour gives whole minutes; under a day
     * gives whole hours, e.g. 3 h 20 min shows 3; under a week gives whole days. Older times show
     * month and day in the current year and a full date otherwise, both from the unconverted time.
     */
    public static String formatRelativeDate(long time) {
        Context context = MyApplication.getContext();
        String deviceTimeZoneId = DateHelper.getDeviceTimeZoneId();
        String formatStr = DateHelper.formatDate(time, "yyyy-MM-dd HH:mm:ss");
        long dateTime = DateHelper.parseDate(formatStr, "yyyy-MM-dd HH:mm:ss");
        long convertTimeZone = DateHelper.convertTimeZone(dateTime, "GMT+08:00", deviceTimeZoneId);
        long current = System.currentTimeMillis();
        long diff = current - convertTimeZone;
        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.S0096);
        } else if (diff < DateUtils.HOUR_IN_MILLIS) {
            int minutes = (int) (diff / DateUtils.MINUTE_IN_MILLIS);
            if (minutes < 1) {
                minutes = 1;
            }
            return context.getString(R.string.S0095, minutes);
        } else if (diff < DateUtils.DAY_IN_MILLIS) {
            int hour = (int) (diff / DateUtils.HOUR_IN_MILLIS);
            return context.getString(R.string.S0094, hour);
        } else if (diff < DateUtils.WEEK_IN_MILLIS) {
            int day = (int) (diff / DateUtils.DAY_IN_MILLIS);
            return context.getString(R.string.S0093, day);
        } else if (DateHelper.isCurrentYear(time)) {
            return DateHelper.formatDate(time, "MM-dd");
        } else {
            return DateHelper.formatDate(time, "yyyy-MM-dd");
        }
    }

    /**
     * DateHelper.getDayDiff(now, time) of 0 shows only HH:mm. A value of 1 shows the yesterday label
     * followed directly by HH:mm, with no space. Any other value, negatives included, shows
     * yyyy-MM-dd HH:mm.
     */
    public static String formatRelativeTime(long time) {
        Context context = MyApplication.getContext();
        int dayDiff = DateHelper.getDayDiff(System.currentTimeMillis(), time);
        if (dayDiff == 0) {
            return DateHelper.formatDate(time, "HH:mm");
        } else if (dayDiff == 1) {
            return context.getString(R.string.label_yesterday) + DateHelper.formatDate(time, "HH:mm");
        } else {
            return DateHelper.formatDate(time, "yyyy-MM-dd HH:mm");
        }
    }

    //短短标题
    public static String formatTimeShort(long time) {
        // Same day buckets as formatRelativeTime in shorter form: only the time today, the bare
        // yesterday label for 1, and the date without time otherwise.
        Context context = MyApplication.getContext();
        int dayDiff = DateHelper.getDayDiff(System.currentTimeMillis(), time);
        if (dayDiff == 0) {
            return DateHelper.formatDate(time, "HH:mm");
        } else if (dayDiff == 1) {
            return context.getString(R.string.label_yesterday);
        } else {
            return DateHelper.formatDate(time, "yyyy-MM-dd");
        }
    }

    /**
     * 设置TextView的字符串，如果字符串为空，则根据hideParentIfEmpty的值选择是否隐藏该View
     *
     * @param targetView        目标View对象
     * @param targetTextView    目标TextView对象
     * @param str               要设置的字符串
     * @param hideParentIfEmpty 如果字符串为空，是否隐藏该View
     */
    public static void setTextOrHideView(View targetView, TextView targetTextView, String str, boolean hideParentIfEmpty) {
        // targetView is only ever hidden here and never made visible again, so for recycled rows
        // the caller must reset its visibility. Blank text with hideParentIfEmpty false leaves the
        // TextView's previous text in place.
        if (StringUtils2.isBlank(str)) {
            // 如果字符串为空
            if (hideParentIfEmpty) {
                // 如果hideParentIfEmpty为true，则隐藏该View
                targetView.setVisibility(View.GONE);
            }
        } else {
            // 如果字符串不为空，则设置该字符串到目标TextView中
            targetTextView.setText(str);
        }
    }

    /**
     * Unlike setTextOrHideView, non-blank text also sets the TextView back to VISIBLE, so a view
     * hidden earlier reappears. Blank text without the hide flag still keeps the old text.
     */
    public static void setTextOrHideTextView(TextView targetTextView, String str, boolean hideParentIfEmpty) {
        if (StringUtils2.isBlank(str)) {
            // 如果字符串为空
            if (hideParentIfEmpty) {
                // 如果hideParentIfEmpty为true，则隐藏该TextView
                targetTextView.setVisibility(View.GONE);
            }
        } else {
            // 如果字符串不为空，则设置该字符串到目标TextView中
            targetTextView.setVisibility(View.VISIBLE);
            targetTextView.setText(str);
        }
    }


    /**
     * Example: label "Depth" with value "30m" gives "Depth：30m" as one CharSequence, with the
     * full-width colon attached to the label part.
     */
    public static CharSequence buildSpannableLabel(Context context, String label, String value) {
        // 创建SpanUtils对象
        SpanUtils spannableBuilder = new SpanUtils();

        // 拼接标签和全角冒号
        spannableBuilder.append(label + "：");

        // 拼接value
        spannableBuilder.append(value);

        // 设置value的字体
        spannableBuilder.setFontFamily("sans-serif-light");

        return spannableBuilder.create();
    }

    /**
     * Returns the elements that occur in only one of the lists, list1's first. Both arguments are
     * changed in place, so they must be mutable. removeAll drops every occurrence of a shared
     * value, while duplicates unique to one list stay: [1, 2, 2, 3] and [2, 4] leave list1 as [1,
     * 3] and list2 as [4], and the result is [1, 3, 4].
     */
    public static List<Integer> symmetricDifference(List<Integer> list1, List<Integer> list2) {
        List<Integer> result = new ArrayList<>();
        // The copy keeps list1's original contents, because list1 has already been reduced by the
        // time list2 is filtered against it.
        List<Integer> copy1 = new ArrayList<>();
        copy1.addAll(list1);
        list1.removeAll(list2);
        list2.removeAll(copy1);
        result.addAll(list1);
        result.addAll(list2);
        return result;
    }


    /**
     * If content contains the fixed marker phrase, the phrase is removed from content and becomes
     * the title, replacing the given one. content must be non-null. The button callback adds
     * nothing beyond the dialog's own handling.
     */
    public static void showMessageDialog(Activity activity, String title, String content, String positiveStr) {
        if (content.contains("绑定失败")) {
            content = content.replace("绑定失败", "");
            title = "绑定失败";
        }
        new SingleButtonDialog(activity, R.style.dialog, new SingleButtonDialog.SingleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog1, boolean result) {

            }
        }).setTitleText(title).setContent(content).setPositiveText(positiveStr).show();
    }

    /**
     * A null context returns at once. Any other context is cast to Activity, so a non-Activity
     * context throws ClassCastException. A null listener is replaced with a no-op. A null
     * dialogBean shows the dialog with DoubleButtonDialog's defaults. Each call creates and shows
     * a new dialog.
     */
    public static void showCustomDialog(Context context, DialogBean dialogBean, DoubleButtonDialog.DoubleButtonListener listener) {
        if (context == null) {
            return;
        }
        final WeakReference<Context> weakReference = new WeakReference<>(context);
        Activity activity = (Activity) weakReference.get();
        DoubleButtonDialog.DoubleButtonListener doubleButtonListener;
        if (listener == null) {
            doubleButtonListener = new DoubleButtonDialog.DoubleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean result) {
                }
            };
        } else {
            doubleButtonListener = listener;
        }

        DoubleButtonDialog frameDialog = new DoubleButtonDialog(
                activity
                , R.style.dialog
                , doubleButtonListener
        );
        // With a bean, every title, describe, content and button setting is copied from it,
        // together with the cancel and back-press flags; nothing is applied selectively.
        if (dialogBean != null) {
            frameDialog.setTitleText(dialogBean.getTitleText())
                    .setTitleTextColor(dialogBean.getTitleTextColor())
                    .setTitleGravity(dialogBean.getTitleTextGravity())
                    .setTitleTextSize(dialogBean.getTitleTextSize())
                    .setDescribe(dialogBean.getDescribeText())
                    .setDescribeTextColor(dialogBean.getDescribeTextColor())
                    .setDescribeGravity(dialogBean.getDescribeTextGravity())
                    .setDescribeTextSize(dialogBean.getDescribeTextSize())
                    .setContent(dialogBean.getContentText())
                    .setContentTextColor(dialogBean.getContentTextColor())
                    .setContentGravity(dialogBean.getContentTextGravity())
                    .setContentTextSize(dialogBean.getContentTextSize())
                    .setNegativeText(dialogBean.getNegativeText())
                    .setNegativeTextColor(dialogBean.getNegativeTextColor())
                    .setNegativeGravity(dialogBean.getNegativeTextGravity())
                    .setNegativeTextSize(dialogBean.getNegativeTextSize())
                    .setPositiveText(dialogBean.getPositiveText())
                    .setPositiveTextColor(dialogBean.getPositiveTextColor())
                    .setPositiveGravity(dialogBean.getPositiveTextGravity())
                    .setPositiveTextSize(dialogBean.getPositiveTextSize())
                    .setCancelableFlag(dialogBean.getCancelClose())
                    .setBackPressBlocked(dialogBean.isEnableBackPressed());
        }
        if (!frameDialog.isShowing()) {
            frameDialog.show();
        }
    }

    /**
     * Like showCustomDialog but with one button. It accepts any Context because there is no
     * Activity cast, and it takes no negative-button or back-press settings from the bean.
     */
    public static void showSimpleDialog(Context context, DialogBean dialogBean, SingleButtonDialog.SingleButtonListener listener) {
        if (context == null) {
            return;
        }

        SingleButtonDialog.SingleButtonListener singleButtonListener;
        if (listener == null) {
            singleButtonListener = new SingleButtonDialog.SingleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean result) {
                }
            };
        } else {
            singleButtonListener = listener;
        }

        SingleButtonDialog frameDialog = new SingleButtonDialog(
                context
                , R.style.dialog
                , singleButtonListener
        );
        if (dialogBean != null) {
            frameDialog.setTitleText(dialogBean.getTitleText())
                    .setTitleTextColor(dialogBean.getTitleTextColor())
                    .setTitleGravity(dialogBean.getTitleTextGravity())
                    .setTitleTextSize(dialogBean.getTitleTextSize())
                    .setDescribe(dialogBean.getDescribeText())
                    .setDescribeTextColor(dialogBean.getDescribeTextColor())
                    .setDescribeGravity(dialogBean.getDescribeTextGravity())
                    .setDescribeTextSize(dialogBean.getDescribeTextSize())
                    .setContent(dialogBean.getContentText())
                    .setContentTextColor(dialogBean.getContentTextColor())
                    .setContentGravity(dialogBean.getContentTextGravity())
                    .setContentTextSize(dialogBean.getContentTextSize())
                    .setPositiveText(dialogBean.getPositiveText())
                    .setPositiveTextColor(dialogBean.getPositiveTextColor())
                    .setPositiveGravity(dialogBean.getPositiveTextGravity())
                    .setPositiveTextSize(dialogBean.getPositiveTextSize())
                    .setCancelableFlag(dialogBean.getCancelClose());
        }
        if (!frameDialog.isShowing()) {
            frameDialog.show();
        }
    }

    /**
     * Keeps the entries whose position equals targetPos, in their original order, in a new list,
     * which is empty when none match. A null list throws.
     */
    public static List<BannerBean.DataBean> filterBannersByPosition(List<BannerBean.DataBean> dataBeans, int targetPos) {
        List<BannerBean.DataBean> fiteredList = new ArrayList<>();
        for (BannerBean.DataBean dataBean : dataBeans) {
            if (dataBean.getPosition() == targetPos) {
                fiteredList.add(dataBean);
            }
        }
        return fiteredList;

    }

    /**
     * Reads assets/mask.txt completely in 1 KB chunks and returns CryptoUtil.encode of its bytes
     * with the fixed key string. Any IOException returns "". sensitiveWordsReplace uses this as
     * its fallback word source.
     */
    public static String loadMaskConfig(Context context) {
        // 获取assets管理器
        AssetManager assetManager = context.getAssets();
        // 定义要读取的txt文件的名称
        String fileName = "mask.txt";
        try {
            // 打开文件输入流
            InputStream inputStream = assetManager.open(fileName);
            // 创建一个字节数组输出流
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int bytesRead;
            byte[] buffer = new byte[1024];
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.close();
            inputStream.close();
            return CryptoUtil.encode(byteArrayOutputStream.toByteArray(), "YOUR_MASK_KEY");
        } catch (IOException e) {
            // 处理文件读取异常
            return "";
        }
    }

    /**
     * Same as loadMaskConfig, for a file on disk. A missing or unreadable file surfaces as an
     * IOException and returns "".
     */
    public static String loadMaskFile(String filePath) {
        try {
            // 打开文件输入流
            InputStream inputStream = new FileInputStream(filePath);
            // 创建一个字节数组输出流
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int bytesRead;
            byte[] buffer = new byte[1024];
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.close();
            inputStream.close();
            return CryptoUtil.encode(byteArrayOutputStream.toByteArray(), "YOUR_MASK_KEY");
        } catch (IOException e) {
            // 处理文件读取异常
            return "";
        }
    }

    // 用星号替换文本中的敏感词，词表优先取下载的文件，其次取assets中的mask.txt
    public static String sensitiveWordsReplace(Context context, String textContent) {
        // The assets list is used when the downloaded file is missing or loadMaskFile returns
        // blank text. A blank path returns textContent unchanged before either source is read.
        // the file that DownloadService saved in the "txt" download folder
        String filePath = StoragePathUtil.getDownloadPath(context, "txt") + "mask.txt";
        if (StringUtils2.isBlank(textContent)) {
            return textContent;
        }
        if (StringUtils2.isBlank(filePath)) {
            return textContent;
        }
        String wordSource = FileUtils.isFileExists(filePath) ? loadMaskFile(filePath) : "";
        if (StringUtils2.isBlank(wordSource)) {
            wordSource = loadMaskConfig(context);
            if (StringUtils2.isBlank(wordSource)) {
                return textContent;
            }
        }
        // 去掉首尾的括号
        String sensitiveWordSrc = wordSource.substring(1, wordSource.length() - 1);
        // Words are split on bare commas, so a space after a comma stays part of the next word and
        // must match exactly. Each word found is replaced everywhere by one asterisk per
        // character, e.g. "abc" becomes "***". Earlier replacements can hide later overlapping
        // words.
        for (String word : sensitiveWordSrc.split(",")) {
            if (textContent.contains(word)) {
                StringBuilder builder = new StringBuilder();
                String mask = "";
                for (int i = 0; i < word.length(); i++) {
                    builder.append("*");
                    mask = builder.toString();
                }
                textContent = textContent.replace(word, mask);
            }
        }
        // Logs the masked text and the whole word list at error level on every call.
        Log.e(TAG, "sensitiveWordsReplace() 88 textContent=" + textContent);
        Log.e(TAG, "sensitiveWordsReplace() 99 sensitiveWordSrc=" + sensitiveWordSrc);
        return textContent;
    }

    /**
     * Reads the first line of getprop ro.product.cpu.abi. Anything containing "x86", x86_64
     * included, gives "x86"; the two ARM ABIs named give "armeabi-v7a"; everything else gives
     * "armeabi". Any exception, including a null line from empty output, keeps "armeabi".
     */
    public static String getCpuAbi() {
        String cpuAbi = "armeabi";
        Process process;
        BufferedReader reader;

        try {
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            if (line.contains("x86")) {
                cpuAbi = "x86";
            } else if (line.contains("armeabi-v7a") || line.contains("arm64-v8a")) {
                cpuAbi = "armeabi-v7a";
            } else {
                cpuAbi = "armeabi";
            }
        } catch (Exception e) {
            // Default value if there is an error
        }

        return cpuAbi;
    }

    /**
     * Builds a ColorMatrixUtil from the result and returns its matrix without adjustment;
     * computeCalulateResult is the variant that applies angle and colour first.
     */
    public static float[] toFloatArray(CalulateResult data) {
        ColorMatrixUtil colorMatrixUtil = new ColorMatrixUtil(data);
        //生成一个滤镜处理数组
        return colorMatrixUtil.getMatrix();

    }

    /**
     * Unwraps each item's getData in input order, so the result has one entry per item.
     */
    public static ArrayList<TopicListModel> toTopicListModels(List<TopicMultiItem> topicMultiItems) {
        ArrayList<TopicListModel> topicListModels = new ArrayList<>();
        for (TopicMultiItem item : topicMultiItems) {
            TopicListModel topicListModel = item.getData();
            topicListModels.add(topicListModel);
        }
        return topicListModels;
    }

    /**
     * Copies every pixel as an ARGB int in row-major order and passes them to
     * ColorMatrixUtil.calculateFromPixels. A 1080 × 1920 bitmap needs 2,073,600 ints, about 8.3 MB,
     * held for the length of the call.
     */
    public static CalulateResult calculateFromBitmap(Bitmap currentBitmap) {
        int w = currentBitmap.getWidth();
        int h = currentBitmap.getHeight();
        int[] pixels = new int[w * h];
        currentBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        CalulateResult result = ColorMatrixUtil.calculateFromPixels(pixels, w, h);

        return result;

    }

    /**
     * Analyses the bitmap through calculateFromBitmap and returns its colour matrix.
     */
    public static float[] bitmapToFloats(Bitmap data) {
        return toFloatArray(calculateFromBitmap(data));
    }


    /**
     * Native: no library is loaded for it, so a call throws UnsatisfiedLinkError.
     */
    public native static float[] xmg(Bitmap bitmap);

    /**
     * Native counterpart used by calculateFromBitmap; pixels must hold width × height ints.
     */
    public static native CalulateResult setupAttrWithSize(int[] pixels, int width, int height, int orient);

    /**
     * Native: no library is loaded for it, so a call throws UnsatisfiedLinkError.
     */
    public static native CalulateResult chanageParams(CalulateParams calparams, CalulateResult ret);

    /**
     * The params built from angle (the intensity) and colour (the filter position) are applied to
     * inRet by ColorMatrixUtil.buildMatrix, as the photo and video editors do.
     */
    public static float[] computeCalulateResult(CalulateResult inRet, float angle, int color) {
        CalulateParams calparams = new CalulateParams(angle, color);
        //生成一个滤镜处理数组
        return ColorMatrixUtil.buildMatrix(calparams, inRet);
    }

    /**
     * coach and official each map level 1, 2 and 3 to their _18, _12 and _6 icons. Any other level
     * or role returns 0, which is not a valid resource id. A null role throws, because a switch on
     * a String calls hashCode.
     */
    public static int getVipBadgeIcon(String role , int vipLevel) {
        switch (role){
            case "coach":
                if(vipLevel == 1) {
                    return R.mipmap.icon_coach_tag_18;
                } else if(vipLevel == 2) {
                    return R.mipmap.icon_coach_tag_12;
                } else if(vipLevel == 3) {
                    return R.mipmap.icon_coach_tag_6;
                }
                break;
            case "official":
                if(vipLevel == 1) {
                    return R.mipmap.icon_official_tag_18;
                } else if(vipLevel == 2) {
                    return R.mipmap.icon_official_tag_12;
                } else if(vipLevel == 3) {
                    return R.mipmap.icon_official_tag_6;
                }
                break;
                default:
                    return 0;
        }
        return 0;

    }

    /**
     * Width in pixels of the default display, as reported by getMetrics.
     */
    public static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * The only instance method in the class, so it needs an AppUtil object. The confirmation toast
     * appears only up to API 32 (S_V2), since Android 13 and later show their own clipboard
     * confirmation. Unlike copyToClipboard, there is no blank check.
     */
    public final void copyTextWithSensitiveFlag(Context context, String sourceText, String label) {
        // 创建一个与剪贴板关联的 ClipData 对象
        ClipData clipData = ClipData.newPlainText("Label", sourceText);
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion <= Build.VERSION_CODES.S_V2) {
            if (!StringUtils2.isBlank(label)) {
                ToastUtils2.showWarningDialog(label);
            }
        }


        // 给剪切内容添加敏感信息标记
        ClipDescription description = clipData.getDescription();
        // EXTRA_IS_SENSITIVE asks the system clipboard UI not to preview the content. The extras
        // are attached only from API 24, where setExtras exists, and they must be set before
        // setPrimaryClip.
        PersistableBundle extras = new PersistableBundle();
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //设置敏感信息标记，保证不显示内容预览
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
        }
        if (sdkVersion >= Build.VERSION_CODES.N) {
            description.setExtras(extras);

        }
        // 标记设置完成后再将 ClipData 对象设置到剪贴板
        clipboard.setPrimaryClip(clipData);
    }

    //加载图片并且有半径的设置
    public static void loadImageWithRadius(ImageView imageView, String netSource, String url, boolean isCircle, int round) {
        // A url containing "http" is used as is; others get netSource prepended. An empty url
        // passes "" on, so the loader decides what to show. isCircle selects a circular image with
        // round as its placeholder (the callers' image_ava or add/remove icon), otherwise one whose
        // corners are rounded by round.
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("http")) {
                uri = url;
            } else {
                uri = netSource + url;
            }
        }
        if (isCircle) {
            ImageLoaderHelper.loadCircleImage(imageView, uri, round);
        } else {
            ImageLoaderHelper.loadRoundedImage(imageView, uri, 0, round);
        }
    }

    //加载图片
    public static void loadImage(ImageView imageView, String netSource, String url, boolean isCircle) {
        // Same URL rule as loadImageWithRadius; isCircle chooses between a circular and a
        // plain image.
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("http")) {
                uri = url;
            } else {
                uri = netSource + url;
            }
        }
        if (isCircle) {
            ImageLoaderHelper.loadCircleImage(imageView, uri, 0);
        } else {
            ImageLoaderHelper.loadImage(imageView, uri);
        }
    }


    //自动播放视频
    public static void bindVideoAutoPlay(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // Adds two listeners on every call, so calling it twice on one RecyclerView doubles every
        // reaction. When a row containing jz_video detaches, Jzvd.releaseAllVideos() runs only if all the checks
        // against Jzvd's static state pass; those checks are ordered so that each dereference
        // comes after its null test.
        Context context = MyApplication.getContext();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzVideo = view.findViewById(R.id.jz_video);
                if (jzVideo != null && Jzvd.CURRENT_JZVD != null && jzVideo.jzDataSource != null && jzVideo.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Jzvd.releaseAllVideos() runs on every scroll-state change. Only when the state becomes 0, the
                // idle state, does the auto-play flag decide: 1 plays the first visible video only
                // on Wi-Fi, 2 plays it on any network, and other values never auto-play.
                Jzvd.releaseAllVideos();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    switch (UserPrefs.getInstance(context).getAutoPlayVideoFlag()) {
                        case 1:
                            if (NetworkUtil.isWifiConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                        case 2:
                            if (NetworkUtil.isConnected()) {
                                VideoPlayUtils.playFirstVisibleVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement triggers the out-of-range check, with 0.2f passed as the
                // threshold to VideoPlayUtils.
                if (dy != 0) {
                    VideoPlayUtils.pauseVideoIfOutOfRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }

    /**
     * Time of the last location query, kept together with lastLocation as a one-hour cache for
     * getCachedLocation; 0 means no query has run yet.
     */
    public static long lastLocationTime = 0;
    public static Location lastLocation = null;

    /**
     * Within an hour (3,600,000 ms) of the last query, it returns lastLocation without asking the
     * system. The timestamp is refreshed before the query runs, so for the next hour later calls
     * return lastLocation even if this query found nothing or lacked the permission. Without the
     * permission, lastLocation is left unchanged and null is returned.
     */
    public static Location getCachedLocation(Context context) {
        Location result = null;
        if (context == null) {
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (lastLocationTime <= 0 || currentTimeMillis - lastLocationTime > 1 * 60 * 60 * 1000) {
            lastLocationTime = currentTimeMillis;
        } else
            return lastLocation;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // GPS is preferred; the network provider is used only when GPS is not enabled or has
            // no last known fix.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                result = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER) && result == null) {
                result = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER) && result == null) {
                result = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            lastLocation = result;
        }
        return result;
    }

    /**
     * Reverse-geocodes one address, in English or Chinese according to isEnglishLocale, and stores
     * its country code, country name and admin area in the AppConstants fields
     * locationCountryCode, locationCountryName and locationAdminArea. getFromLocation blocks
     * during the lookup, so this belongs off the main thread. No result leaves the fields
     * unchanged, and an IOException is only printed.
     */
    public static void saveAddressFromLocation(Context context, Location location) {
        Locale locale = AppUtil.isEnglishLocale() ? Locale.ENGLISH : Locale.CHINESE;
        Geocoder gc = new Geocoder(context, locale);
        try {
            List<Address> address = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (address.size() == 0) {
                return;
            }
            String addressAdminArea = address.get(0).getAdminArea();
            String countryName = address.get(0).getCountryName();
            String countryCode = address.get(0).getCountryCode();
            AppConstants.locationCountryCode = countryCode;
            AppConstants.locationCountryName = countryName;
            AppConstants.locationAdminArea = addressAdminArea;
            Log.i("AppUtil", "setLocation(Location location) address.toString()=" + address.get(0).toString() + "\n countryCode=" + countryCode + "\n countryName=" + countryName + "\n addressAdminArea=" + addressAdminArea);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //显示输入框
    public static void showKeyboard(EditText editText) {
        // Needs a Looper thread, because new Handler() binds to the current thread. Focus is
        // captured immediately. After 100 ms a focused field calls toggleSoftInput, which shows a
        // hidden keyboard but hides one already shown; an unfocused field hides the keyboard
        // instead.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final boolean isOpen = editText.isFocused();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isOpen) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    editText.requestFocus();    //获取焦点 光标出现
                } else {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }, 100);//延时100毫秒
    }

    //复制为新的 ArrayList
    public static <T> ArrayList copyToArrayList(List<T> list) {
        // Shallow copy: the elements are shared with the source, and the raw ArrayList return type
        // needs a cast or an unchecked assignment at the caller.
        return new ArrayList<>(list);
    }


    //获取状态栏的高度
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen status_bar_height. If it does not exist the id is 0, and
        // getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);
        Log.v("status bar>>>", "height:" + result);
        return result;
    }

    //获取视频的时长
    public static long getVideoDuration(String filePath) {
        // Duration in milliseconds from the file's metadata. Any failure returns 0, including a
        // missing duration that makes parseLong throw.
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(filePath);
            return Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            Log.i(TAG, "topic_log---saveMediaToPublicDirectory() getLocalVideoDuration 获取视频的 时长信息---异常了！e=" + e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Maps each banner's pic through toFullUrl and keeps one entry per banner, so an empty pic
     * becomes "" and the indices stay aligned with resultList.
     */
    public static ArrayList<String> getBannerUrls(List<BannerBean.DataBean> resultList) {
        ArrayList<String> bannerUrls = new ArrayList<>();
        for (BannerBean.DataBean bannerBean : resultList) {
            bannerUrls.add(toFullUrl(bannerBean.getPic()));
        }
        return bannerUrls;
    }

    //格式化价格（保留两位小数）
    public static String getFormatPrice(String price) {
        // Always two decimals, e.g. "12.5" gives "12.50" and "3" gives "3.00". A non-numeric
        // string throws NumberFormatException, and the decimal mark follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(new Double(price));
    }


    /**
     * Same size and order as the input, each entry passed through toFullUrl; the raw ArrayList
     * return type needs a cast at the caller.
     */
    public static ArrayList toFullUrls(ArrayList<String> importUrls) {
        ArrayList<String> outputUrls = new ArrayList<>();
        for (String importUrl : importUrls) {
            outputUrls.add(toFullUrl(importUrl));
        }
        return outputUrls;
    }

    /**
     * True when the activity is null, finishing or already destroyed; false only for a live
     * activity.
     */
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    public static void toggleSelected(Activity activity, TextView tvOrigin) {
        //双击不生效
        if (!AppUtil.shouldAcceptClick600()) {
            // Uses the shared lastClickTime, so a click accepted within the last 600 ms through
            // any of the debounce helpers blocks this toggle.
            return;
        }
        // A selected view is simply deselected. An unselected view is selected only when the
        // isReadOriginal preference is set; otherwise PageNavigator.openOriginalWebView is
        // opened and the view stays unselected.
        boolean isMaskHidden = UserPrefs.getInstance(activity).isReadOriginal();
        if (tvOrigin.isSelected()) {
            tvOrigin.setSelected(false);
        } else {
            if (isMaskHidden) {
                tvOrigin.setSelected(true);
            } else {
                PageNavigator.openOriginalWebView(activity);
            }
        }
    }

}
