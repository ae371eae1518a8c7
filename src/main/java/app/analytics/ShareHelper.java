/*
 * Builds and sends share requests to WeChat and Weibo, plus the bitmap and text helpers they need.
 * WeChat methods wrap a webpage or image in a WXMediaMessage with a JPEG thumbnail, tag it with a
 * timestamped transaction id, and hand it to the shared SdkInitUtils.wxApi. Weibo methods fill a
 * WeiboMultiMessage for the IWBAPI the caller passes in. Empty titles and descriptions come from
 * randomShareTitle and randomShareContent, which prefer a JSON copy library stored in
 * AppPreferences. Only shareWebPageWithThumb is asynchronous: it does its work in the
 * loadBitmapAsync callback.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ShareCopyLibraryBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import m.datetime.JsonUtil;
import m.datetime.ObjectUtils;

public class ShareHelper {

    /**
     * 分享链接（WX）
     */
    public static void shareWebPageWithThumb(final String url, final String title, final String description, final String thumbUrl, final int shareSce, final Context context,final int type) {
        // Everything below runs on the loader's worker thread, and only if the thumbnail
        // downloaded. On a bad URL, an IO failure or undecodable data nothing is shared and the
        // caller is not told.
        loadBitmapAsync(thumbUrl, bitmap -> {
            if (bitmap == null) {
                return;
            }

            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;

            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
            mediaMessage.title = ObjectUtils.isEmpty(title) ? randomShareTitle(context) : title;

            mediaMessage.description = ObjectUtils.isEmpty(description) ? randomShareContent(context) : description;

            // For type 2, the play icon is drawn over the centre of the downloaded image before it
            // is shrunk to 120x120. compressBitmap then recycles the resized bitmap it was handed.
            mediaMessage.thumbData = compressBitmap(resizeBitmap(type == 2?BitmapUtils.overlay(bitmap,BitmapFactory.decodeResource(context.getResources(),com.luck.picture.lib.R.drawable.picture_icon_video_play), BitmapUtils.POSITION_CENTER,20):bitmap,120,120), true);

            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = appendTimestamp("webpage");
            request.message = mediaMessage;
            request.scene = shareSce;

            // This runs on the loader's worker thread, not on the thread that called
            // shareWebPageWithThumb.
            SdkInitUtils.wxApi.sendReq(request);

        });
    }

    /**
     * 分享链接（WX）
     */
    public static void shareWebPageToWeChat(final String url, final String title, final String des, final int shareSce, final Activity context) {
        // The bundled logo is decoded locally with the 300 and 200 arguments, so this variant
        // needs no download and sends before returning.
        Bitmap bmp = BitmapUtils.decodeResource(context.getResources(), R.mipmap.icon_union_dive_logo, 300, 200);

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = ObjectUtils.isEmpty(title) ? randomShareTitle(context) : title;

        mediaMessage.description = ObjectUtils.isEmpty(des) ? randomShareContent(context) : des;

        // The thumbnail is always 120x120 whatever the logo's shape, because scaleBitmap stretches
        // each axis separately.
        mediaMessage.thumbData = compressBitmap(scaleBitmap(bmp, 120, 120), true);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = appendTimestamp("webpage");
        request.message = mediaMessage;
        request.scene = shareSce;

        SdkInitUtils.wxApi.sendReq(request);
    }

    /**
     * 分享图片（WX）
     */
    public static void shareImageToWeChat(final Bitmap bitmap, final int shareSce) {
        // The same bitmap serves as the full image and, compressed to JPEG at full size, as the
        // thumbnail.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // recycle is false, so the caller's bitmap, also handed to WXImageObject above, stays
        // usable.
        mediaMessage.thumbData = compressBitmap(bitmap, false);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = appendTimestamp("img");
        request.message = mediaMessage;
        request.scene = shareSce;

        SdkInitUtils.wxApi.sendReq(request);
    }

    /**
     * 分享文本（WB）
     */
    public static void shareTextToWeibo(final Activity context, final String path, final String shareText, IWBAPI mIWBAPI) {
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The text is the fixed prefix, then the caller's text (or a random library line when it
        // is empty), then ">>" and the path, so the link always comes last.
        String test = "来自#联潜#的分享，"
                + (ObjectUtils.isEmpty(shareText) ? randomShareContent(context) : shareText)
                + ">>" + path;
        textObject.text = test;
        multiMessage.textObject = textObject;
        mIWBAPI.shareMessage(context, multiMessage, false);
    }

    /**
     * 分享图片（WB）
     */
    public static void shareImageToWeibo(final Activity context, final Bitmap bitmap, IWBAPI mIWBAPI) {
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        // Only an image object is set; with no text object, the Weibo share carries the bitmap
        // alone.
        imageObject.setImageData(bitmap);
        multiMessage.imageObject = imageObject;
        mIWBAPI.shareMessage(context, multiMessage, false);
    }

    /**
     * 压缩图片
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 keeps every pixel of the bitmap passed in, so output size depends on its
        // dimensions; that is why the web-page paths shrink to 120x120 first.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Recycling happens only after compress has written all the bytes; with recycle true, the
        // caller must not touch the bitmap afterwards.
        if (recycle) bitmap.recycle();

        byte[] result = output.toByteArray();
        // ByteArrayOutputStream.close has no effect, so result is already complete whatever the
        // catch sees.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap resizeBitmap(Bitmap origin, int newWidth, int newHeight) {
        // Delegates unchanged to scaleBitmap, so both names stretch to exactly the requested size.
        return scaleBitmap(origin, newWidth, newHeight);
    }

    public static String randomShareTitle(Context context) {
        // The stored copy library is a JSON string; when it is absent or empty, the built-in
        // titles below are used.
        String shareCopyLibrary = AppPreferences.getInstance(context).getShareCopyLibrary();
        if (!ObjectUtils.isEmpty(shareCopyLibrary)) {
            ShareCopyLibraryBean shareCopyLibraryBean = JsonUtil.fromJson(shareCopyLibrary, ShareCopyLibraryBean.class);
            // All three checks must pass before indexing, so nextInt never receives a size of
            // zero.
            if (shareCopyLibraryBean.getData() != null && shareCopyLibraryBean.getData().getTitleCopywriting() != null && !shareCopyLibraryBean.getData().getTitleCopywriting().isEmpty()) {
                List<ShareCopyLibraryBean.DataBean.TitleCopywritingBean> titleCopywriting = shareCopyLibraryBean.getData().getTitleCopywriting();
                int index = new Random().nextInt(titleCopywriting.size());
                boolean english = AppUtil.isEnglish();
                ShareCopyLibraryBean.DataBean.TitleCopywritingBean titleCopywritingBean = titleCopywriting.get(index);
                // One entry is picked at random; with three entries the index is 0, 1 or 2. If
                // that entry's title in the current language is empty, the method drops to the
                // built-in list rather than trying another entry.
                String s = english ? titleCopywritingBean.getTitle_en() : titleCopywritingBean.getTitle_zh();
                if (!ObjectUtils.isEmpty(s)) {
                    return s;
                }
            }
        }
        List<String> titles = new ArrayList<>();
        // Built-in titles are read through MyApplication's context, not the context argument, so
        // that context's resources decide the language.
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_1));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_2));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_3));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_4));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_5));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_6));
        // Each of the six built-in titles is equally likely.
        int index = new Random().nextInt(titles.size());
        return titles.get(index);
    }

    public static String randomShareContent(Context context) {
        String shareCopyLibrary = AppPreferences.getInstance(context).getShareCopyLibrary();
        if (!ObjectUtils.isEmpty(shareCopyLibrary)) {
            ShareCopyLibraryBean shareCopyLibraryBean = JsonUtil.fromJson(shareCopyLibrary, ShareCopyLibraryBean.class);
            // Same guard and fallback rules as randomShareTitle, applied to the contentCopywriting
            // list.
            if (shareCopyLibraryBean.getData() != null && shareCopyLibraryBean.getData().getContentCopywriting() != null && !shareCopyLibraryBean.getData().getContentCopywriting().isEmpty()) {
                List<ShareCopyLibraryBean.DataBean.ContentCopywritingBean> contentCopywriting = shareCopyLibraryBean.getData().getContentCopywriting();
                int index = new Random().nextInt(contentCopywriting.size());
                boolean english = AppUtil.isEnglish();
                String s = english ? contentCopywriting.get(index).getContent_en() : contentCopywriting.get(index).getContent_zh();
                if (!ObjectUtils.isEmpty(s)) {
                    return s;
                }
            }
        }
        List<String> describeList = new ArrayList<>();
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_1));
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_2));
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_3));
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_4));
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_5));
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_6));
        describeList.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_7));
        // There are seven built-in descriptions, so nextInt(7) yields an index from 0 to 6.
        int index = new Random().nextInt(describeList.size());
        return describeList.get(index);
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        Log.e("width", "width:" + width);
        Log.e("height", "height:" + height);
        // Each axis is scaled on its own, so aspect ratio is not kept; for example, 240x180 to
        // 120x120 gives factors 0.5 and about 0.667.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        // The matrix is applied to the whole source with filtering on; origin is not recycled
        // here.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        newBM.getWidth();
        newBM.getHeight();
        Log.e("newWidth", "newWidth" + newBM.getWidth());
        Log.e("newHeight", "newHeight" + newBM.getHeight());
        return newBM;
    }

    public static void sendWeChatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        // sendReq only dispatches the request with the snsapi_userinfo scope; this method returns
        // nothing from it.
        req.scope = "snsapi_userinfo";
        SdkInitUtils.wxApi.sendReq(req);
    }

    /**
     * 拼接当前时间戳
     */
    public static String appendTimestamp(String prefix) {
        // A null prefix yields the bare millisecond count; otherwise prefix and millis are joined
        // with no separator, e.g. "img" at 12345 ms gives "img12345". Two calls in the same
        // millisecond with the same prefix produce equal ids.
        return prefix == null ? String.valueOf(System.currentTimeMillis())
                : prefix + System.currentTimeMillis();
    }

    /**
     * 异步加载图片为Bitmap
     */
    public static void loadBitmapAsync(final String url, final BitmapCallback callback) {
        // Every call starts a new thread and returns at once; the callback runs on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL targetUrl = null;
                try {
                    targetUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the thread without ever calling back.
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) targetUrl.openConnection();
                    try {
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        try {
                            // decodeStream returns null for data it cannot decode, and that null
                            // is still passed to the callback; shareWebPageWithThumb checks for
                            // it.
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            callback.onBitmapLoaded(bitmap);
                        } finally {
                            // The stream, and then the connection, are closed only after
                            // onBitmapLoaded returns, so a slow callback keeps the connection
                            // open.
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    // Connection or read failures end the thread with no callback; a
                    // RuntimeException from the callback is not caught here and ends the thread as
                    // well.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 图片加载回调接口
     */
    public interface BitmapCallback {
        /**
         * Called at most once per loadBitmapAsync call, on its worker thread, and the bitmap may
         * be null.
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static final String TAG = ObjectUtils.class.getSimpleName();
}
