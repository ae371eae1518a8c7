/*
 * Builds share requests for the WeChat and Weibo SDKs: image, webpage and link messages go to
 * WeChat through SdkInitUtils.wxApi, and image and text messages go through a caller's IWBAPI,
 * along with a WeChat login request. Helpers turn bitmaps into JPEG bytes and thumbnails, scale
 * them with a Matrix, and fetch images on a new thread. Other helpers pick random share titles and
 * descriptions from a JSON copy library in UserPrefs, falling back to string resources. Webpage
 * sharing is asynchronous: the cover is downloaded first, the request is sent from that download
 * thread, and ShareDoneCallback fires afterwards.
 */
package com.privoro.seaeyes.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ShareCopyLibraryBean;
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

import app.util.JsonUtil;
import app.util.StringUtils2;

public class ShareUtil {

    public static final String TAG = StringUtils2.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Alias for resizeBitmap, so the bitmap is stretched to exactly width by height without
     * keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return resizeBitmap(bitmap, width, height);
    }

    // 将 Bitmap 转换为 byte[]
    public static byte[] bitmapToJpegBytes(Bitmap bitmap, boolean recycle) {
        // Quality 100 is the highest JPEG setting; with recycle true the bitmap is recycled only
        // after compress has read it, so callers must not draw or reuse it afterwards.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    // 将 Bitmap 转换为 byte[]
    public static byte[] bitmapToThumbBytes(Bitmap bitmap, boolean recycle) {
        // ScaleUtils is asked to fit the source into a 150 by 150 box, and the size it computed is
        // read back; a zero or negative result returns an empty array without touching the bitmap.
        ScaleUtils.scaleToFit(bitmap.getWidth(), bitmap.getHeight(), (double) 150, (double) 150);
        int width = (int) ScaleUtils.getScaledWidth();
        int height = (int) ScaleUtils.getScaledHeight();
        boolean canRun = true;
        if (width <= 0 || height <= 0) {
            canRun = false;
        }
        if (canRun) {
            Bitmap bitmapTmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmapTmp);
            // Source and destination rects are identical, so the top-left width by height pixels
            // are copied unscaled into an RGB_565 bitmap, which has no alpha.
            canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (recycle) {
                bitmap.recycle();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmapTmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // The temporary bitmap is always recycled; the source is recycled above only when
            // recycle is true, and both WeChat image methods pass false, so their image stays
            // usable.
            bitmapTmp.recycle();
            byte[] bytes = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
                height = bitmap.getHeight();
                width = bitmap.getHeight();
            }
            return bytes;
        }
        return new byte[0];
    }

    /**
     * Gives a per-call transaction id such as "img" followed by the current millisecond count; a
     * null source yields just the number.
     */
    public static String appendTimestamp(String source) {
        if (source == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return source + System.currentTimeMillis();
        }
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();


        Log.e("width", "width:" + width);
        Log.e("height", "height:" + height);

        Matrix matrix = new Matrix();

        // The x and y factors are separate: 600 by 400 to 120 by 120 gives 0.2 and 0.3, so the
        // result fills the target size and the aspect ratio is lost.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        matrix.postScale(scaleWidth, scaleHeight);

        // Filtering set to true smooths the scaled pixels, and the source bitmap is not recycled
        // here.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        int newWidhts = resizedBitmap.getWidth();
        int newHeights = resizedBitmap.getHeight();

        Log.e("newWidth", "newWidth" + resizedBitmap.getWidth());
        Log.e("newHeight", "newHeight" + resizedBitmap.getHeight());
        return resizedBitmap;
    }


    /**
     * Called on the loader's own thread, not the main thread.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Each call starts a new thread. A malformed URL, an I/O failure or an undecodable body
     * reaches the callback as null.
     */
    public static void loadBitmapFromUrl(String url, final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (imageUrl == null) {
                    callback.onBitmapLoaded(null);
                    return;
                }
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream inputStream = conn.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        // The stream is closed and the connection released before the callback
                        // runs.
                        inputStream.close();
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                callback.onBitmapLoaded(bitmap);
            }
        }).start();
    }

    /**
     * Picks a random entry from the stored copy library's content list, in English or Chinese by
     * locale. It falls back to one of seven string resources when the JSON is empty, the list is
     * missing or empty, or the chosen text is empty.
     */
    public static String getRandomShareDescription(Context context) {
        String jsonData = UserPrefs.getInstance(context).getShareCopyLibrary();
        if (!StringUtils2.isEmpty(jsonData)) {
            ShareCopyLibraryBean shareCopyLibraryBean = JsonUtil.fromJson(jsonData, ShareCopyLibraryBean.class);
            if (shareCopyLibraryBean.getData() != null && shareCopyLibraryBean.getData().getContentCopywriting() != null && !shareCopyLibraryBean.getData().getContentCopywriting().isEmpty()) {
                List<ShareCopyLibraryBean.DataBean.ContentCopywritingBean> contentList = shareCopyLibraryBean.getData().getContentCopywriting();
                int randomIndex = new Random().nextInt(contentList.size());
                boolean isEnglish = AppUtil.isEnglishLocale();
                ShareCopyLibraryBean.DataBean.ContentCopywritingBean contentCopywritingBean = contentList.get(randomIndex);
                String randomContent;
                if (isEnglish) {
                    randomContent = contentCopywritingBean.getContent_en();
                } else {
                    randomContent = contentCopywritingBean.getContent_zh();
                }
                // The entry is chosen before its text is checked, so an empty translation does not
                // retry another entry; it drops to the resource list instead.
                if (!StringUtils2.isEmpty(randomContent)) {
                    return randomContent;
                }
            }
        }
        // Fallback pool; nextInt(7) below yields indices 0 to 6, so each of the seven resources is
        // equally likely.
        List<String> descriptions = new ArrayList<>();
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_1));
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_2));
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_3));
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_4));
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_5));
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_6));
        descriptions.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_describe_7));
        //随机数范围 0-descriptions.size()
        int randomIndex = new Random().nextInt(descriptions.size());
        return descriptions.get(randomIndex);
    }

    /**
     * Same selection as getRandomShareDescription, but over the title list and six title
     * resources, giving indices 0 to 5 in the fallback.
     */
    public static String getRandomShareTitle(Context context) {
        String jsonData = UserPrefs.getInstance(context).getShareCopyLibrary();
        if (!StringUtils2.isEmpty(jsonData)) {
            ShareCopyLibraryBean shareCopyLibraryBean = JsonUtil.fromJson(jsonData, ShareCopyLibraryBean.class);
            if (shareCopyLibraryBean.getData() != null && shareCopyLibraryBean.getData().getTitleCopywriting() != null && !shareCopyLibraryBean.getData().getTitleCopywriting().isEmpty()) {
                List<ShareCopyLibraryBean.DataBean.TitleCopywritingBean> titleList = shareCopyLibraryBean.getData().getTitleCopywriting();
                int randomIndex = new Random().nextInt(titleList.size());
                boolean isEnglish = AppUtil.isEnglishLocale();
                ShareCopyLibraryBean.DataBean.TitleCopywritingBean titleCopywritingBean = titleList.get(randomIndex);
                String randomContent;
                if (isEnglish) {
                    randomContent = titleCopywritingBean.getTitle_en();
                } else {
                    randomContent = titleCopywritingBean.getTitle_zh();
                }
                if (!StringUtils2.isEmpty(randomContent)) {
                    return randomContent;
                }
            }
        }
        List<String> titles = new ArrayList<>();
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_1));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_2));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_3));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_4));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_5));
        titles.add(MyApplication.getContext().getResources().getString(R.string.label_repository_share_title_6));
        //随机数范围 0-titles.size()
        int randomIndex = new Random().nextInt(titles.size());
        return titles.get(randomIndex);
    }

    /**
     * Sends the bitmap itself as the image with a thumbnail from bitmapToThumbBytes, and the
     * bitmap is never recycled; shareType is passed through as the WeChat scene.
     */
    public static void shareImageToWeChat(Bitmap image, int shareType) {
        // 初始化一个WXImageObject对象，并设置图片数据
        WXImageObject imageObj = new WXImageObject(image);
        // 初始化一个WXMediaMessage对象，并设置媒体消息
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        //设置缩略图
        byte[] thumbData = bitmapToThumbBytes(image, false);
        msg.thumbData = thumbData;

        // 初始化一个SendMessageToWX.Req对象，并设置请求参数
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "img" prefix plus the current milliseconds tags this request so its response can be
        // matched to it.
        req.transaction = appendTimestamp("img");
        req.message = msg;
        req.scene = shareType;
        // 发送请求
        SdkInitUtils.wxApi.sendReq(req);
        Log.i(TAG, "test1014---99");
    }

    /**
     * Builds and sends exactly the same request as shareImageToWeChat.
     */
    public static void shareImageToWeChatCopy(Bitmap image, int shareType) {
        // 初始化一个WXImageObject对象，并设置图片数据
        WXImageObject imageObj = new WXImageObject(image);
        // 初始化一个WXMediaMessage对象，并设置媒体消息
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        //设置缩略图
        byte[] thumbData = bitmapToThumbBytes(image, false);
        msg.thumbData = thumbData;

        // 初始化一个SendMessageToWX.Req对象，并设置请求参数
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("img");
        req.message = msg;
        req.scene = shareType;
        // 发送请求
        SdkInitUtils.wxApi.sendReq(req);
        Log.i(TAG, "test1014---99");
    }

    /**
     * Returns at once. The cover download, the message build and sendReq all happen on the loader
     * thread, and shareDoneCallback runs there after sendReq; if the cover fails to load, the
     * request is sent without a thumbnail.
     */
    public static void shareWebpageToWeChat(String url, String title, String description, String image, int shareType, Context context, int contentType, ShareDoneCallback shareDoneCallback) {

        loadBitmapFromUrl(image, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap image) {
                // 初始化一个WXWebpageObject对象，并设置链接地址
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;

                // 初始化一个WXMediaMessage对象，并设置媒体消息
                WXMediaMessage msg = new WXMediaMessage(webpage);

                // A blank title or description is replaced by random copy chosen with the given
                // context.
                msg.title = StringUtils2.isEmpty(title) ? getRandomShareTitle(context) : title;

                msg.description = StringUtils2.isEmpty(description) ? getRandomShareDescription(context) : description;

                //视频类型 cover 图片添加视频的小图标
                if (contentType == 2 && image != null) {

                    // The overlay result replaces image, so the thumbnail below is built from the
                    // marked cover.
                    image = BitmapUtil.overlay(image, BitmapFactory.decodeResource(context.getResources(), R.drawable.picture_icon_video_play), BitmapUtil.overlayPosition, 20);
                }
                //设置缩略图
                byte[] thumbData = image == null ? null : bitmapToJpegBytes(scaleBitmap(image, 120, 120), true);
                // scaleBitmap yields a new 120 by 120 bitmap, which bitmapToJpegBytes recycles
                // after encoding; the downloaded cover itself is not recycled.
                msg.thumbData = thumbData;

                // 初始化一个SendMessageToWX.Req对象，并设置请求参数
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = appendTimestamp("webpage");
                req.message = msg;
                req.scene = shareType;
                // 发送请求
                SdkInitUtils.wxApi.sendReq(req);
                Log.i(getTag(), "test1013--22");
                if (shareDoneCallback != null) {
                    shareDoneCallback.onShareDone();
                }
            }
        });
    }

    /**
     * Shares a link with the app logo as its thumbnail, built synchronously on the calling thread;
     * a blank title or description gets random copy.
     */
    public static void shareLinkToWeChat(String webUrl, String title, String description, int type, Activity activity) {
        // The logo is decoded with 300 by 200 passed to decodeScaledResource, then stretched to
        // 120 by 120 below.
        Bitmap bitmap = BitmapUtil.decodeScaledResource(activity.getResources(), R.mipmap.icon_union_dive_logo, 300,200);

        // 初始化一个WXWebpageObject对象，并设置链接地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        // 初始化一个WXMediaMessage对象，并设置媒体消息
        WXMediaMessage msg = new WXMediaMessage(webpage);

        if (StringUtils2.isEmpty(title)) {
            title = getRandomShareTitle(activity);
        }
        msg.title = title;

        if (StringUtils2.isEmpty(description)) {
            description = getRandomShareDescription(activity);
        }
        msg.description = description;

        //设置缩略图
        Bitmap thumbImage = resizeBitmap(bitmap, 120, 120);

        // Only the resized thumbnail is recycled here; the decoded logo bitmap is not.
        byte[] thumbData = bitmapToJpegBytes(thumbImage, true);
        msg.thumbData = thumbData;

        // 初始化一个SendMessageToWX.Req对象，并设置请求参数
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("webpage");
        req.message = msg;
        req.scene = type;
        // 发送请求
        SdkInitUtils.wxApi.sendReq(req);
    }

    /**
     * Sends only an image to Weibo, with no text object attached.
     */
    public static void shareImageToWeibo(Activity activity, Bitmap bitmap, IWBAPI mWBAPI) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        weiboMessage.imageObject = imageObject;
        mWBAPI.shareMessage(activity, weiboMessage, false);
    }

    public static void shareTextToWeibo(Activity activity, String webUrl, String description, IWBAPI mWBAPI) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        if (StringUtils2.isEmpty(description)) {
            description = getRandomShareDescription(activity);
        }
        // The text is the "shared from" resource, then the description, then ">>" and the URL,
        // joined with no spaces added.
        textObject.text = activity.getResources().getString(R.string.label_shared_from_union_dive) + description + ">>" + webUrl;
        weiboMessage.textObject = textObject;
        mWBAPI.shareMessage(activity, weiboMessage, false);
    }

    /**
     * Builds a WeChat auth request with the snsapi_userinfo scope, which asks for the user's
     * profile info, and sends it through the shared API object.
     */
    public static void requestWeChatLogin() {
        // 准备请求参数
        final SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        req.scope = "snsapi_userinfo";


        // 发送请求
        SdkInitUtils.wxApi.sendReq(req);
    }

    /**
     * Runs on the loader thread once shareWebpageToWeChat has sent its request.
     */
    public interface ShareDoneCallback {
        void onShareDone();
    }
}
