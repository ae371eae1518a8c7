/*
 * Static helpers that build explicit Intents and start the app's screens, the login pages, the
 * system share chooser, the dialer and the chat router, plus two MediaStore lookups that turn
 * image files into content URIs. Most open methods first pass through guards: login state read
 * from UserPrefs, AppUtil.shouldAcceptClick1000() to drop rapid repeat taps, or an empty id check.
 * They then pack their arguments as extras under string keys that each target screen must read
 * back with the same name and type. Every login entry shares the static flag
 * AppConstants.isLoginPageShowing, returning when it is set and setting it after starting a login
 * screen, and nothing in this class ever clears it. Screens started for result use
 * LOGIN_REQUEST_CODE, certificateRequestCode or fixed codes, which the calling Activity or
 * Fragment must match in onActivityResult.
 */
package com.privoro.seaeyes.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.RegisterActivity;
import com.privoro.seaeyes.activity.AddAddressActivity;
import com.privoro.seaeyes.activity.AddOrModifyDivingCertificateActivity;
import com.privoro.seaeyes.activity.AddWeatherActivity;
import com.privoro.seaeyes.activity.AddressListActivity;
import com.privoro.seaeyes.activity.ApplyRefundActivity;
import com.privoro.seaeyes.activity.ArticleDetailActivity;
import com.privoro.seaeyes.activity.BindPhoneNumberActivity;
import com.privoro.seaeyes.activity.BookingDetailActivity;
import com.privoro.seaeyes.activity.BrandDetailActivity;
import com.privoro.seaeyes.activity.ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity;
import com.privoro.seaeyes.activity.ChangeSkinActivity;
import com.privoro.seaeyes.activity.ChannelDetailsActivity;
import com.privoro.seaeyes.activity.ChannelListActivity;
import com.privoro.seaeyes.activity.ConfirmExchangeActivity;
import com.privoro.seaeyes.activity.ConfirmOrderActivity;
import com.privoro.seaeyes.activity.DeviceDetailActivity;
import com.privoro.seaeyes.activity.DeviceListActivity;
import com.privoro.seaeyes.activity.DiveSearchActivity;
import com.privoro.seaeyes.activity.DiveShopDetailsActivity;
import com.privoro.seaeyes.activity.DivingCertificateDetailsActivity;
import com.privoro.seaeyes.activity.DraftsListActivity;
import com.privoro.seaeyes.activity.DragParagraphActivity;
import com.privoro.seaeyes.activity.EditParagraphPicActivity;
import com.privoro.seaeyes.activity.EditParagraphTitleActivity;
import com.privoro.seaeyes.activity.EditProfileActivity;
import com.privoro.seaeyes.activity.ExchangeSuccessActivity;
import com.privoro.seaeyes.activity.FeedbackActivity;
import com.privoro.seaeyes.activity.FollowAndFansActivity;
import com.privoro.seaeyes.activity.HtmlTestActivity;
import com.privoro.seaeyes.activity.IntegralActivity;
import com.privoro.seaeyes.activity.InviteFriendWebViewActivity;
import com.privoro.seaeyes.activity.LevelActivity;
import com.privoro.seaeyes.activity.LoginActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.activity.MallAfterSaleScheduleActivity;
import com.privoro.seaeyes.activity.MallBannerTypeActivity;
import com.privoro.seaeyes.activity.MallEvaluationCenterDetailActivity;
import com.privoro.seaeyes.activity.MallEvaluationCenterSubmitActivity;
import com.privoro.seaeyes.activity.MallGoodsDetailActivity;
import com.privoro.seaeyes.activity.MallMyShopOrderInfoDetailActivity;
import com.privoro.seaeyes.activity.MallOrderPayActivity;
import com.privoro.seaeyes.activity.MallOrderSignFor2Activity;
import com.privoro.seaeyes.activity.MallOrderSignForActivity;
import com.privoro.seaeyes.activity.MallPaySuccessActivity;
import com.privoro.seaeyes.activity.MallSearchTagActivity;
import com.privoro.seaeyes.activity.MallServiceActivity;
import com.privoro.seaeyes.activity.MallShoppingCartActivity;
import com.privoro.seaeyes.activity.MallSubmitOrderActivity;
import com.privoro.seaeyes.activity.MallUserEvaluationListActivity;
import com.privoro.seaeyes.activity.MerchantsEnterActivity;
import com.privoro.seaeyes.activity.MessageListActivity;
import com.privoro.seaeyes.activity.MyBookingActivity;
import com.privoro.seaeyes.activity.MyDivingCertificateActivity;
import com.privoro.seaeyes.activity.MyPointsActivity;
import com.privoro.seaeyes.activity.MyShopActivity;
import com.privoro.seaeyes.activity.MyShopAddProductActivity;
import com.privoro.seaeyes.activity.MyShopAddShopActivity;
import com.privoro.seaeyes.activity.MyTopicActivity;
import com.privoro.seaeyes.activity.OrderActivity;
import com.privoro.seaeyes.activity.OrderAfterSaleActivity;
import com.privoro.seaeyes.activity.OrderAfterSaleApplyActivity;
import com.privoro.seaeyes.activity.OrderAfterSaleSelectActivity;
import com.privoro.seaeyes.activity.OrderDetailActivity;
import com.privoro.seaeyes.activity.OrderEvaluationCenterActivity;
import com.privoro.seaeyes.activity.OrderGoodsCollectActivity;
import com.privoro.seaeyes.activity.OriginalWebViewActivity;
import com.privoro.seaeyes.activity.PayOrderActivity;
import com.privoro.seaeyes.activity.PdfViewerActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;
import com.privoro.seaeyes.activity.PhoneLoginActivity;
import com.privoro.seaeyes.activity.PointsMallActivity;
import com.privoro.seaeyes.activity.PointsProductDetailsActivity;
import com.privoro.seaeyes.activity.PointsProductExchangeDetailsActivity;
import com.privoro.seaeyes.activity.PosterActivity;
import com.privoro.seaeyes.activity.PreviewArticleActivity;
import com.privoro.seaeyes.activity.ProductVideoPreviewActivity;
import com.privoro.seaeyes.activity.PublishArticleActivity;
import com.privoro.seaeyes.activity.PublishPhotoTopicActivity;
import com.privoro.seaeyes.activity.PublishVideoTopicActivity;
import com.privoro.seaeyes.activity.RecognitionResultActivity;
import com.privoro.seaeyes.activity.RefundProgressActivity;
import com.privoro.seaeyes.activity.ReturnGoodsFreightRuleActivity;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.activity.SearchSubjectActivity;
import com.privoro.seaeyes.activity.SearchTagActivity;
import com.privoro.seaeyes.activity.SearchUserActivity;
import com.privoro.seaeyes.activity.SearchWeatherActivity;
import com.privoro.seaeyes.activity.SelectCountryFilterActivity;
import com.privoro.seaeyes.activity.SettingActivity;
import com.privoro.seaeyes.activity.SplashActivity;
import com.privoro.seaeyes.activity.SubjectActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.activity.UseRecordActivity;
import com.privoro.seaeyes.activity.VideoPreviewActivity;
import com.privoro.seaeyes.activity.WeatherActivity;
import com.privoro.seaeyes.activity.WeatherDetailsActivity;
import com.privoro.seaeyes.activity.WebViewActivity;
import com.privoro.seaeyes.activity.YunxinChatAddressBookActivity;
import com.privoro.seaeyes.activity.YunxinChatAddressBookMyTeamActivity;
import com.privoro.seaeyes.activity.YunxinChatAddressBookSearchActivity;
import com.privoro.seaeyes.activity.YunxinChatAddressBookSearchAttentionActivity;
import com.privoro.seaeyes.activity.YunxinChatAddressBookSearchTeamActivity;
import com.privoro.seaeyes.activity.YunxinCustomChatP2PActivity;
import com.privoro.seaeyes.activity.YunxinCustomCreateTeamChatActivity;
import com.privoro.seaeyes.activity.YunxinCustomVerifyListActivity;
import com.privoro.seaeyes.activity.YunxinP2PChatSettingActivity;
import com.privoro.seaeyes.activity.YunxinTeamChatSettingActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.BookingDetailBean;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.bean.FishDiscernResult;
import com.privoro.seaeyes.bean.MallSubmitAddressBean;
import com.privoro.seaeyes.bean.MallSubmitOrderBean;
import com.privoro.seaeyes.bean.OrderDetailBean;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.ScreenResult;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.wxapi.WXPayEntryBeforeActivity;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.util.StringUtils2;
import app.config.AppConstants;
import app.config.UrlConstants;

/**
 * 页面跳转管理器
 */
public class PageNavigator {

    /**
     * Log tag used by the share methods and openPoster; the web page openers log under
     * activity.getLocalClassName() instead.
     */
    public static final String TAG = "a";

    /**
     * Request code that every openLoginForResult overload passes, so the caller's onActivityResult
     * can tell a returning login screen apart from its other results; unlike the two codes below
     * it is final.
     */
    public final static int LOGIN_REQUEST_CODE = 99;

    /**
     * Request code shared by openDivingCertificateDetails and openAddOrModifyDivingCertificate; it
     * is a mutable static, so assigning it anywhere changes the code used by every later call to
     * both methods.
     */
    public static int certificateRequestCode = 120;
    public static int otherRequestCode = 110;
    
    //微信分享
    public static void shareToWeChat(Context context, ArrayList<PhotoPreviewBeanEvent.BitmapBean> bitmapBeanList) {
        //微信发给朋友
        ComponentName friendComp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        //微信发到朋友圈
        ComponentName timelineComp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        // The action given here is replaced by ACTION_SEND_MULTIPLE further down before the intent
        // is started, so only the later action reaches the receiver.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null list, or one with no entries, shows the S0450 toast and returns before any extras
        // are added or anything is started.
        if (bitmapBeanList == null || bitmapBeanList.size() == 0) {
            ToastUtils2.showToastMessageShort(context.getString(R.string.S0450));
            return;
        }
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<>();
        // Entries for which StringUtils2.isEmpty is true are skipped, so imageUris can be shorter
        // than the input list; each kept entry adds the Uri it already carries, with no file
        // existence check and no FileProvider wrapping, unlike shareImages.
        for (int j = 0; j < bitmapBeanList.size(); j++) {
            if (!StringUtils2.isEmpty(bitmapBeanList.get(j))) {
                Uri uri = bitmapBeanList.get(j).getImageUri();
                imageUris.add(uri);
                Log.i(TAG, "shareMsg(String imgPath) ---> uri:路径打印\n uri=" + uri + "\n uri.getPath()=" + uri.getPath());
            }
        }
        // Pins the intent to component friendComp, which the comment above it describes as the
        // send-to-friend screen, so the chooser below offers only that one receiving screen.
        intent.setComponent(friendComp);
        String shareBody = context.getText(R.string.S0088).toString();
        // ACTION_SEND_MULTIPLE is what lets EXTRA_STREAM carry the whole ArrayList of URIs; the
        // same S0088 text fills the subject, the body and the chooser title.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // NEW_TASK lets this run from a non-Activity Context; setFlags replaces every earlier
        // flag, so the URI grant flags must be added after it with addFlags, as the next line
        // does, or they would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The grant flags give the receiving app temporary read and write access to the content
        // URIs in EXTRA_STREAM; they are set on the inner intent and carried through the chooser.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, shareBody));
    }

    /**
     * 视频剪辑页面，未登录或未绑定手机号时先跳转对应页面
     *
     * @param entrance   上传入口
     */
    public static void openVideoClip(Context context, String path, String entrance) {
        // One Intent serves all three branches below; only its target class and extras differ, and
        // each branch starts it itself.
        Intent intent = new Intent();
        // A rejected fast click returns before the login checks, so a quick second tap opens no
        // screen at all, not even login.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        // Checks run in a fixed order: a logged-out user goes to phone login, a logged-in user
        // without a bound phone goes to phone binding, and only a user who passes both reaches the
        // clip screen. This login path starts PhoneLoginActivity directly and neither reads nor
        // sets AppConstants.isLoginPageShowing, unlike the openLogin methods, and the clip screen
        // is not reopened after login.
        if (!UserPrefs.getInstance(context).isLogin()) {
            intent.setClass(context, PhoneLoginActivity.class);
            context.startActivity(intent);
        } else if (!UserPrefs.getInstance(context).isBindPhoneNum()) {
            intent.setClass(context, BindPhoneNumberActivity.class);
            context.startActivity(intent);
        } else {
            // path and entrance are passed through unchanged under path and upload_entrance,
            // together with the fixed page type 3 under AppConstants.EXTRA_PAGE_TYPE that the clip
            // screen reads.
            intent.setClass(context, VideoClipActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("upload_entrance", entrance);
            intent.putExtra(AppConstants.EXTRA_PAGE_TYPE, 3);
            context.startActivity(intent);
        }

    }

    /**
     * Builds one share chooser for images read from disk by path. A null list returns silently,
     * while an empty list shows the S0450 toast; the S0088 text always goes along as subject, body
     * and chooser title.
     */
    public static void shareImages(Activity context, List<PhotoPreviewBeanEvent.BitmapBean> bitmapBeanList) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        if (bitmapBeanList == null) {
            return;
        }
        if (bitmapBeanList.size() == 0) {
            ToastUtils2.showToastMessageShort(context.getString(R.string.S0450));
            return;
        }
        // The action follows the number of beans, not the number of files that survive the
        // existence check below; with two beans of which only one file exists, the intent is still
        // ACTION_SEND_MULTIPLE carrying a one-element list, and a single bean always gives
        // ACTION_SEND.
        Intent intent = new Intent(bitmapBeanList.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("image/*");
        for (PhotoPreviewBeanEvent.BitmapBean bitmapBean : bitmapBeanList) {
            // A bean whose path is missing on disk or names a directory is skipped without any
            // message, so the share can contain fewer images than beans.
            File file = new File(bitmapBean.getImagePath());
            Uri imageUri;
            if (file.exists() && file.isFile()) {
                // From API 24 on, file URIs may not be handed to other apps, so the file is
                // wrapped by FileProvider under a fixed authority; getUriForFile throws if no
                // provider with that authority is declared or its paths do not cover the file.
                // Older releases still accept Uri.fromFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.example.app" + ".fileprovider", file);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                imageUris.add(imageUri);
            }
        }
        String shareBody = context.getText(R.string.S0088).toString();
        // When no file survived the check, EXTRA_STREAM is left out entirely and the chooser
        // shares only the S0088 text.
        if (imageUris.size() > 0)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // NEW_TASK is set first with setFlags, which overwrites all flags, and the URI grant flags
        // are then added on top so that both survive.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, shareBody));
    }

    /**
     * Converts every file to a URI, FileProvider from API 24 and Uri.fromFile before that, and
     * sets ACTION_SEND_MULTIPLE on a local Intent. A null list throws on the first loop, since a
     * for-each over null fails.
     */
    public static void buildShareMultipleIntent(Context context, ArrayList<File> imageFileList){
        Intent intent = new Intent();
        ArrayList<Uri> imageUris = new ArrayList<>();
        Uri imageUri;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (File imageFile : imageFileList) {
                // The authority here is built from context.getPackageName() plus a suffix, so it
                // follows the installed package name rather than a fixed string as in shareImages
                // and shareVideo.
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() +".fileprovider", imageFile);
                imageUris.add(imageUri);
            }
        } else {
            for (File imageFile : imageFileList) {
                imageUri = Uri.fromFile(imageFile);
                imageUris.add(imageUri);
            }
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
    }

    /**
     * Starts VideoPreviewActivity for result with request code 0, passing type and path unchanged;
     * the result comes back to this activity's onActivityResult, where code 0 is also used by
     * several other openers here.
     */
    public static void openVideoPreview(Activity activity, String type, String videoPath) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path", videoPath);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * currentSecond travels as a long under currentTime, so the receiver must read it with
     * getLongExtra; a typed Bundle getter of another type returns its default instead of the
     * value.
     */
    public static void openProductVideoPreview(Activity context, String url, long currentSecond) {
        Intent intent = new Intent(context, ProductVideoPreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("currentTime", currentSecond);
        context.startActivityForResult(intent, 0);
    }

    /**
     * 识别结果页面
     * @param activity
     * @param list
     * @param path
     */
    public static void openRecognitionResult(Activity activity, ArrayList<FishDiscernResult.ResultBean> list, String path) {
        // The result list is parceled into the intent under list, so every ResultBean travels by
        // value and a long list counts against the binder transaction size limit.
        Intent intent = new Intent(activity, RecognitionResultActivity.class);
        intent.putParcelableArrayListExtra("list",list);
        intent.putExtra("path",path);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param topicType
     */
    public static void openMyTopic(Activity activity, int topicType) {
        // topicType is forwarded as an int extra with no range or login check.
        Intent it = new Intent(activity, MyTopicActivity.class);
        it.putExtra("topicType", topicType);
        activity.startActivity(it);
    }

    /**
     * 天气页面
     * @param activity
     */
    public static void openWeather(Activity activity) {
        Intent it = new Intent(activity, WeatherActivity.class);
        activity.startActivity(it);
    }

    /**
     * 潜水证详情
     *
     * @param activity
     * @param divingCertificateId
     */
    public static void openDivingCertificateDetails(Activity activity, String divingCertificateId) {
        // Guards run in order: fast click, empty certificate id, then missing user id. The first
        // two return silently; only the third redirects, through openLoginNewTask, which starts
        // login as a normal activity rather than for result.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        if (StringUtils2.isEmpty(divingCertificateId)) {
            return;
        }
        // Login is tested here by an empty user id from UserPrefs, while openOrderList and
        // others use isLoggedIn(); both styles appear throughout this class.
        if (StringUtils2.isEmpty(UserPrefs.getInstance(activity).getUserId())) {
            PageNavigator.openLoginNewTask(activity);
            return;
        }

        Intent intent = new Intent(activity, DivingCertificateDetailsActivity.class);
        intent.putExtra("divingCertificateId", divingCertificateId);
        // Uses the shared certificateRequestCode, the same code as
        // openAddOrModifyDivingCertificate, so the caller cannot tell which of the two screens
        // returned by request code alone.
        activity.startActivityForResult(intent, certificateRequestCode);
    }

    /**
     * 订单列表
     *
     * @param activity
     * @param orderType
     */
    public static void openOrderList(Activity activity, int orderType) {
        // A logged-out user gets the login screen for result with LOGIN_REQUEST_CODE; nothing here
        // reopens the order list after a successful login, so the caller must do that on return if
        // it is wanted.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("order_type", orderType);
        activity.startActivity(intent);
    }

    /**
     * 天气台页面
     * @param activity
     */
    public static void openWeatherDetails(Activity activity) {
        // Opens the weather detail screen with no extras or guards.
        Intent it = new Intent(activity, WeatherDetailsActivity.class);
        activity.startActivity(it);
    }

    /**
     * 草稿列表
     *
     * @param context
     */
    public static void openDraftsList(Context context) {
        // An empty user id redirects to login through openLoginNewTask and the drafts list is not
        // opened.
        if (StringUtils2.isEmpty(UserPrefs.getInstance(context).getUserId())) {
            PageNavigator.openLoginNewTask(context);
            return;
        }
        Intent intent = new Intent(context, DraftsListActivity.class);
        // A non-Activity Context, such as the application context, has no task to join, so
        // NEW_TASK is required there; from an Activity the new screen stays in the caller's task.
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 售后订单显示页面
     *
     * @param activity
     */
    public static void openOrderAfterSale(Activity activity) {
        // Same isLoggedIn gate as openOrderList, redirecting to login for result before the
        // after-sale list opens.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        activity.startActivity(new Intent(activity, OrderAfterSaleActivity.class));
    }

    /**
     * title and url are passed as given with no login check and no empty-url check.
     */
    public static void openWebView(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    /**
     * Request code 3 here, 1 in openEditParagraphTitle and 2 in openEditParagraphPic are distinct,
     * so an editing screen that uses all three can route each result by its code.
     */
    public static void openDragParagraph(Activity activity, ArrayList<ParagraphBean> list) {
        Intent intent = new Intent(activity, DragParagraphActivity.class);
        intent.putParcelableArrayListExtra("list",list);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * processType is stored under the title key; orderId is an int here while openOrderDetail
     * passes its orderId as a String, so each receiver must read the key with the matching type.
     */
    public static void openOrderAfterSaleApply(Activity activity, String processType, int orderId, String payAmount) {
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        // Built only after the login gate passes, so a logged-out user reaches login for result
        // and never this screen.
        Intent  intent = new Intent(activity, OrderAfterSaleApplyActivity.class);
        intent.putExtra("title", processType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payAmount", payAmount);
        activity.startActivity(intent);
    }

    public static void openYunxinAddressBookMyTeam(Activity activity) {
        Intent it = new Intent(activity, YunxinChatAddressBookMyTeamActivity.class);
        activity.startActivity(it);
    }

    /**
     * 新增地址页面
     * @param activity
     * @param item
     */
    public static void openAddAddress(Activity activity, AddressBean item) {
        // The address bean goes under address and the result returns with request code 0, the same
        // code openAddressListForOrder and openVideoPreview use.
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("address",item);
        activity.startActivityForResult(intent,0);
    }

    /**
     * Same login gate as openOrderAfterSaleApply; the chat message bean travels under
     * chatCustomMessageBean, the key openMallService also uses.
     */
    public static void openOrderAfterSaleSelect(Activity activity, int orderId, String payAmount,
                                                ChatCustomMessageBean messageBean) {
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        Intent  intent = new Intent(activity, OrderAfterSaleSelectActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("chatCustomMessageBean",messageBean);
        activity.startActivity(intent);
    }

    public static void openYunxinAddressBookSearch(Activity activity) {
        Intent it = new Intent(activity, YunxinChatAddressBookSearchActivity.class);
        activity.startActivity(it);
    }

    /**
     * Request code 1; see openDragParagraph for how the three paragraph editor codes differ.
     */
    public static void openEditParagraphTitle(Activity activity, boolean isAdd, String content) {
        Intent intent = new Intent(activity, EditParagraphTitleActivity.class);
        intent.putExtra("isAdd",isAdd);
        intent.putExtra("content",content);
        activity.startActivityForResult(intent,1);
    }

    /**
     * Unlike most for-result openers here, the caller chooses the request code, and the order bean
     * travels under item.
     */
    public static void openApplyRefund(Activity activity, OrderDetailBean t, int requestCode) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("item", t);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Request code 2, paired with the content and picture URL extras.
     */
    public static void openEditParagraphPic(Activity activity, String content, String picUrl) {
        Intent intent = new Intent(activity, EditParagraphPicActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("picUrl",picUrl);
        activity.startActivityForResult(intent,2);
    }

    /**
     * orderId goes as a String with flag fixed at 1, while openOrderDetailForResult sends position
     * and type and no flag, so the detail screen receives a different set of extras depending on
     * which entry point was used.
     */
    public static void openOrderDetail(Context context, String orderID) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("flag", 1);
        context.startActivity(intent);
    }

    /**
     * A missing user id sends the user to login for result with a fixed entrance label, which
     * openLoginForResult stores under login_signup_entrance.
     */
    public static void openEditProfile(Activity activity) {
        if (TextUtils.isEmpty(UserPrefs.getInstance(activity).getUserId())) {
            PageNavigator.openLoginForResult(activity, "埋点-我的-登录");
            return;
        }
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }

    /**
     * Starting through the Fragment routes the result to the fragment's onActivityResult; the
     * fragment must be attached, since getContext() is null otherwise and the Intent cannot be
     * built.
     */
    public static void openOrderDetailForResult(Fragment fragment, String orderId, int position, int type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * orderId is passed as given with no guard.
     */
    public static void openExchangeSuccess(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ExchangeSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Same isLoggedIn gate as the other order screens before the evaluation center opens.
     */
    public static void openOrderEvaluationCenter(Activity activity) {
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        activity.startActivity(new Intent(activity, OrderEvaluationCenterActivity.class));
    }

    /**
     * No NEW_TASK flag is added here, so callers should pass an Activity rather than the
     * application context.
     */
    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same isLoggedIn gate; login is started for result on this activity.
     */
    public static void openOrderGoodsCollect(Activity activity) {
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        activity.startActivity(new Intent(activity, OrderGoodsCollectActivity.class));
    }

    /**
     * First of four FollowAndFans variants, which all fill followOrFans, nickName and
     * newFansCount; the ByUser forms add followUserId and force newFansCount to 0, and the
     * WithEntrance forms add login_signup_entrance.
     */
    public static void openFollowAndFans(Context context, String type, String nickName, int newFansCount) {
        Intent intent = new Intent(context, FollowAndFansActivity.class);
        intent.putExtra("followOrFans", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("newFansCount", newFansCount);
        context.startActivity(intent);
    }

    /**
     * The fast-click guard drops repeat taps; the URL is chosen between two constants by
     * AppUtil.isEnglishLocale(), and the result returns under request code 77.
     */
    public static void openOriginalWebView(Activity activity) {
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        String url = AppUtil.isEnglishLocale() ? UrlConstants.testEnUrl : UrlConstants.testUrl;
        Intent intent = new Intent(activity, OriginalWebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, 77);
    }

    /**
     * As openFollowAndFans plus the entrance string under login_signup_entrance.
     */
    public static void openFollowAndFansWithEntrance(Context context, String type, String nickName, int newFansCount, String entrance) {
        Intent intent = new Intent(context, FollowAndFansActivity.class);
        intent.putExtra("followOrFans", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("newFansCount", newFansCount);
        intent.putExtra("login_signup_entrance", entrance);
        context.startActivity(intent);
    }

    /**
     * countTime is stored under cutDown, id under orderId and flag under flag; nothing is checked
     * before starting.
     */
    public static void openPayOrder(Context context, String id, String price, int countTime, int flag) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("price", price);
        intent.putExtra("cutDown", countTime);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Picks account login when AppUtil.isEnglishLocale() is true and phone login otherwise; CLEAR_TOP
     * finishes the activities above an existing login screen in the task. Unlike the other login
     * entries it neither checks nor sets isLoginPageShowing, so it still opens while that flag is
     * set.
     */
    public static void openLoginAndClearTop(Context context) {
        Intent loginIntent = AppUtil.isEnglishLocale() ? new Intent(context, LoginActivity.class) : new Intent(context, PhoneLoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(loginIntent);
    }

    /**
     * Views another user's list: followUserId is added and newFansCount is always 0.
     */
    public static void openFollowAndFansByUser(Context context, String type, String nickName, String followUserId) {
        Intent intent = new Intent(context, FollowAndFansActivity.class);
        intent.putExtra("followOrFans", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("followUserId", followUserId);
        intent.putExtra("newFansCount", 0);
        context.startActivity(intent);
    }

    /**
     * payType is fixed at 2 and num travels as payState, with orderNo under orderNo.
     */
    public static void openWxPayResult(Context context, int num, String orderNo) {
        Intent intent = new Intent(context, WXPayEntryBeforeActivity.class);
        intent.putExtra("payType", 2);
        intent.putExtra("payState", num);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    /**
     * Returns a MediaStore content URI for an image file: it first looks up a row whose DATA
     * column equals the absolute path, and if none is found inserts a new row holding only that
     * path. The result is null when the lookup finds nothing and the insert also returns null.
     */
    public static Uri getImageUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null) {
            // Only the first matching row is read; further rows for the same path are ignored.
            if (cursor.moveToFirst()) {
                // The row id is appended to EXTERNAL_CONTENT_URI as a path segment, so an id of 42
                // gives the external images URI followed by /42.
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
            // The cursor is closed before any insert, whether or not a row matched.
            cursor.close();
        }

        // The insert runs only when the lookup produced no URI; the new row's single value is the
        // file path in DATA.
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

    /**
     * Combines the ByUser and WithEntrance variants: followUserId, newFansCount fixed at 0 and the
     * entrance string.
     */
    public static void openFollowAndFansByUserWithEntrance(Context context, String type, String nickName, String followUserId, String entrance) {
        Intent intent = new Intent(context, FollowAndFansActivity.class);
        intent.putExtra("followOrFans", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("followUserId", followUserId);
        intent.putExtra("newFansCount", 0);
        intent.putExtra("login_signup_entrance", entrance);
        context.startActivity(intent);
    }

    /**
     * title and url are passed unchanged to the PDF viewer with no checks.
     */
    public static void openPdfViewer(Activity activity, String url, String title) {
        Intent  intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    /**
     * Same lookup-then-insert as getImageUri; String.valueOf(id) here yields the same path segment
     * as the string concatenation used there.
     */
    public static Uri getImageUriAlt(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
            cursor.close();
        }

        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore .Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        return uri;
    }

    /**
     * html测试入口
     * @param context
     */
    public static void openHtmlTest(Context context) {
        // Fast-click guard, then an empty user id redirects to login; NEW_TASK is added only for a
        // non-Activity Context, as in openDraftsList.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        if (StringUtils2.isEmpty(UserPrefs.getInstance(context).getUserId())) {
            PageNavigator.openLoginNewTask(context);
            return;
        }

        Intent intent = new Intent(context, HtmlTestActivity.class);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPersonalHomeSelf(Fragment fragment) {
        // The logged-in user's own id is used as followUserId, so an empty id doubles as the
        // not-logged-in test; login then opens through openLoginNewTask with the fragment's
        // context rather than for result.
        String followUserId = UserPrefs.getInstance(fragment.getContext()).getUserId();
        if (StringUtils2.isEmpty(followUserId)) {
            PageNavigator.openLoginNewTask(fragment.getContext());
            return;
        }
        Intent intent = new Intent(fragment.getContext(), PersonalHomePageActivity.class);
        intent.putExtra("followUserId", followUserId);
        // Started through the fragment, so its result handling, if any, goes to the fragment.
        fragment.startActivity(intent);
    }

    public static void openP2PChat(Activity activity, String chatAccountId) {
        // The login gate runs before the id check, so a logged-out user always sees login even
        // when chatAccountId is empty; a logged-in user with an empty id gets a silent return.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        if (StringUtils2.isEmpty(chatAccountId)) return;
        // Navigation goes through XKitRouter by route key rather than an explicit class; the key
        // and the chat_account_id parameter name must match what the chat kit registers for its
        // peer-to-peer page.
        XKitRouter.withKey("imkit://chat/p2pChat.page")
                .withParam("chat_account_id", chatAccountId)
                .withContext(activity)
                .navigate();
    }

    public static void openIntegral(Activity activity, String score) {
        // Empty user id sends the user to login for result; score travels as a String.
        if (TextUtils.isEmpty(UserPrefs.getInstance(activity).getUserId())) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        Intent it = new Intent(activity, IntegralActivity.class);
        it.putExtra("score",score);
        activity.startActivity(it);
    }

    public static void openPersonalHomeForResult(Activity activity, String followUserId, int requestCode) {
        Activity context = new WeakReference<>(activity).get();
        // An empty followUserId returns before anything starts; otherwise the result returns with
        // the caller's requestCode.
        if (StringUtils2.isEmpty(followUserId)) {
            return;
        }
        Intent intent = new Intent(activity, PersonalHomePageActivity.class);
        intent.putExtra("followUserId", followUserId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void openYunxinAddressBook(Activity activity) {
        // Same isLoggedIn gate as the other chat screens before the address book opens.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        Intent it = new Intent(activity, YunxinChatAddressBookActivity.class);
        activity.startActivity(it);
    }

    public static void openInviteFriendWebView(Context context, String url) {
        // Only the fast-click guard applies; the url is neither checked nor changed.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        Intent intent = new Intent(context, InviteFriendWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openPersonalHome(Context context, String followUserId) {
        // An empty id returns silently with no message; NEW_TASK is added only for a non-Activity
        // Context.
        if (StringUtils2.isEmpty(followUserId)) {
            return;
        }
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        intent.putExtra("followUserId", followUserId);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param shopId  门店id
     */
    public static void openDiveShopDetails(Context context, String shopId) {
        // shopId is stored under divingShopId, the same key openMyShopAddShop uses.
        Intent intent = new Intent(context, DiveShopDetailsActivity.class);
        intent.putExtra("divingShopId", shopId);
        context.startActivity(intent);
    }

    public static void openLevel(Context context, int currentScore, int upgradeScore, String levelName, int level, boolean myUserIntegralContext) {
        // upgradeScore travels as nextScore, levelName as scoreName and myUserIntegralContext as
        // isMyself, so the receiver reads these keys rather than the parameter names.
        Intent intent = new Intent(context, LevelActivity.class);
        intent.putExtra("currentScore", currentScore);
        intent.putExtra("nextScore", upgradeScore);
        intent.putExtra("scoreName", levelName);
        intent.putExtra("level", level);
        intent.putExtra("isMyself", myUserIntegralContext);
        context.startActivity(intent);
    }

    public static void openPhotoPreview(Activity activity, int position, ArrayList<String> list) {
        // Fast-click guard first, then a null or empty list returns; position is passed as given
        // and is not checked against the list size.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        if (list == null || list.size() == 0) return;
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("currentPosition", position);
        // The list is passed as a Serializable ArrayList of strings, with from fixed to detail;
        // the result uses request code 119, the same code as the topic detail openers.
        intent.putExtra("mPreViewImageList", list);
        intent.putExtra("from", "detail");
        activity.startActivityForResult(intent, 119);
    }

    public static void openAgreement(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The URL is picked by AppUtil.isEnglishLocale(); the title extra is empty here, while the
        // sibling web pages pass a fixed key string as title.
        String url_user_agreement = AppUtil.isEnglishLocale() ? UrlConstants.userAgreementEnUrl : UrlConstants.userAgreementUrl;
        Log.i(activity.getLocalClassName(), "url_user_agreement=" + url_user_agreement);
        intent.putExtra("title","");
        intent.putExtra("url",url_user_agreement);
        activity.startActivity(intent);
    }

    public static void openLevelExplain(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Same pattern as openAgreement with the level explanation URL pair and title
        // levelExplain.
        String url_level_agreement = AppUtil.isEnglishLocale() ? UrlConstants.userLevelIntroEnUrl : UrlConstants.userLevelIntroUrl;
        Log.i(activity.getLocalClassName(), "url_user_agreement=" + url_level_agreement);
        intent.putExtra("title", "levelExplain");
        intent.putExtra("url", url_level_agreement);
        activity.startActivity(intent);
    }

    public static void openPointsProductDetails(Context context, String id) {
        // The id is passed as given to the points product screen.
        Intent intent = new Intent(context, PointsProductDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openMerchantRegistration(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Same pattern as openAgreement with the merchant registration URL pair and title
        // merchantRegistration.
        String url_merchant_registration = AppUtil.isEnglishLocale() ? UrlConstants.merchantRegistrationEnUrl : UrlConstants.merchantRegistrationUrl;
        Log.i(activity.getLocalClassName(), "url_merchant_registration=" + url_merchant_registration);
        intent.putExtra("title", "merchantRegistration");
        intent.putExtra("url", url_merchant_registration);
        activity.startActivity(intent);
    }

    /**
     * 跳转登录页面
     *
     * @param context
     */
    public static void openLoginNewTask(Context context) {
        // While the shared flag is set this returns at once, so a second call before other code
        // clears the flag opens nothing.
        if (AppConstants.isLoginPageShowing) return;
        // AppUtil.isEnglishLocale() picks account login, otherwise phone login; no entrance extra is
        // attached in this overload.
        Intent loginIntent = AppUtil.isEnglishLocale() ? new Intent(context, LoginActivity.class) : new Intent(context, PhoneLoginActivity.class);
        // NEW_TASK only for a non-Activity Context; from an Activity the login screen joins the
        // caller's task.
        if (!(context instanceof Activity))
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
        // The flag is set after startActivity, so if starting throws the flag stays false and a
        // later call can try again.
        AppConstants.isLoginPageShowing = true;
    }

    public static void openPointsProductExchangeDetails(Context context, String id) {
        // The id is passed as given to the exchange details screen.
        Intent intent = new Intent(context, PointsProductExchangeDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openMessageList(Activity activity, int type) {
        // Type 3 skips the login check, so that list opens for a logged-out user; every other type
        // requires login and redirects to it for result.
        if (type != 3) {
            if (!UserPrefs.getInstance(activity).isLogin()) {
                PageNavigator.openLoginForResult(activity);
                return;
            }
        }
        Intent intent = new Intent(activity, MessageListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 跳转登录页面
     *
     * @param context
     * @param signupEntrance 入口页面
     */
    public static void openLoginNewTask(Context context, String signupEntrance) {
        // Same flag handling as the single-argument openLoginNewTask.
        if (AppConstants.isLoginPageShowing) return;
        Intent loginIntent = AppUtil.isEnglishLocale() ? new Intent(context, LoginActivity.class) : new Intent(context, PhoneLoginActivity.class);
        // The entrance is stored under login_signup_entrance, the key every entrance-carrying
        // login and register opener here uses.
        loginIntent.putExtra("login_signup_entrance", signupEntrance);
        if (!(context instanceof Activity))
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
        // Set only after the screen was started, matching the other login entries.
        AppConstants.isLoginPageShowing = true;
    }

    public static void openPointsMall(Activity activity) {
        activity.startActivity(new Intent(activity, PointsMallActivity.class));
    }

    public static void openPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Same pattern as openAgreement with the privacy policy URL pair and title privacyPolicy.
        String url_privacy_policy = AppUtil.isEnglishLocale() ? UrlConstants.privacyPolicyEnUrl : UrlConstants.privacyPolicyUrl;
        Log.i(activity.getLocalClassName(), "url_privacy_policy=" + url_privacy_policy);
        intent.putExtra("title", "privacyPolicy");
        intent.putExtra("url", url_privacy_policy);
        activity.startActivity(intent);
    }

    /**
     * 登录页面
     *
     * @param context
     * @param loginType
     */
    public static void openLoginByType(Context context, int loginType) {
        // Shares the isLoginPageShowing check and set with the other login entries, but the screen
        // follows loginType instead of AppUtil.isEnglishLocale().
        if (AppConstants.isLoginPageShowing) return;
        Class<?> cls = null;
        // LOGIN_TYPE_PHONE maps to phone login and LOGIN_TYPE_ACCOUNT to account login.
        if (loginType == AppConstants.LOGIN_TYPE_PHONE){
            //手机号登录
            cls = PhoneLoginActivity.class;
        } else if (loginType == AppConstants.LOGIN_TYPE_ACCOUNT) {
            cls = LoginActivity.class;
        }

        Intent loginIntent = new Intent(context, cls);
        if (!(context instanceof Activity))
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
        AppConstants.isLoginPageShowing = true;
    }

    public static void openPoster(Activity activity, Bitmap bitmap, int position, String url) {
        // The single bitmap is wrapped in a one-element list so it can travel in a
        // PhotoPreviewBeanEvent.
        ArrayList<PhotoPreviewBeanEvent.BitmapBean> bitmapBeanList = new ArrayList<>();
        PhotoPreviewBeanEvent.BitmapBean bitmapBean = new PhotoPreviewBeanEvent.BitmapBean(bitmap, "", null);
        bitmapBeanList.add(bitmapBean);
        Log.i(TAG, "test0928---toSharePicture() bitmapBeanList.size()=" + bitmapBeanList.size()
                + " bitmapBeanList.get(position).getBitmap()=" + bitmapBeanList.get(0).getBitmap());
        if (bitmapBeanList.size() > 0) {
            // The bitmap is handed over by posting the event sticky before PosterActivity starts
            // (it subscribes sticky), so it never goes into the intent; only the position and url
            // travel as extras.
            EventBus.getDefault().postSticky(new PhotoPreviewBeanEvent(bitmapBeanList));
            Intent mIntent = new Intent(activity, PosterActivity.class);
            mIntent.putExtra("currentPosition", position);
            mIntent.putExtra("url", url);
            activity.startActivity(mIntent);
            // Called right after startActivity, overridePendingTransition(0, 0) turns off the
            // enter and exit animations for this switch.
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void openUserAgreement(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Same pattern as openAgreement with the user agreement URL pair and title userAgreement.
        String url_user_agreement = AppUtil.isEnglishLocale() ? UrlConstants.userAgreementEnUrl : UrlConstants.userAgreementUrl;
        Log.i(activity.getLocalClassName(), "url_user_agreement=" + url_user_agreement);
        intent.putExtra("title", "userAgreement");
        intent.putExtra("url", url_user_agreement);
        activity.startActivity(intent);
    }

    /**
     * 跳转登录页面
     *
     * @param activity
     */
    public static void openLoginForResult(Activity activity) {
        // Returns at once while the login flag is set; otherwise starts login for result with
        // LOGIN_REQUEST_CODE and sets the flag.
        if (AppConstants.isLoginPageShowing) return;
        Activity context = new WeakReference<>(activity).get();
        Intent intent = AppUtil.isEnglishLocale() ? new Intent(activity, LoginActivity.class) : new Intent(activity, PhoneLoginActivity.class);
        context.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        AppConstants.isLoginPageShowing = true;

    }

    public static void openPreviewArticle(Context context, ArrayList<ParagraphBean> list, String title, String cover,
                                          String channelId, String channelName, ArrayList<SubjectBean> subjectList,
                                          boolean isOriginal) {
        // Both lists travel as parcelable array lists, with title, cover, channel id and name as
        // strings and isOriginal as a boolean.
        Intent intent = new Intent(context, PreviewArticleActivity.class);
        intent.putParcelableArrayListExtra("list",list);
        intent.putParcelableArrayListExtra("subjectList",subjectList);
        intent.putExtra("title",title);
        intent.putExtra("isOriginal",isOriginal);
        intent.putExtra("cover",cover);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        context.startActivity(intent);
    }

    public static void openLoginForResult(Activity activity, String signupEntrance) {
        // Same as openLoginForResult(Activity) plus the entrance string under
        // login_signup_entrance.
        if (AppConstants.isLoginPageShowing) return;
        Intent loginIntent = AppUtil.isEnglishLocale() ? new Intent(activity, LoginActivity.class) : new Intent(activity, PhoneLoginActivity.class);
        loginIntent.putExtra("login_signup_entrance", signupEntrance);
        activity.startActivityForResult(loginIntent, LOGIN_REQUEST_CODE);
        AppConstants.isLoginPageShowing = true;
    }

    /**
     * 跳转登录页面
     *
     * @param fragment
     */
    public static void openLoginForResult(Fragment fragment) {
        // Started through the fragment, so the LOGIN_REQUEST_CODE result reaches the fragment's
        // onActivityResult rather than the activity's.
        if (AppConstants.isLoginPageShowing) return;
        Intent intent = AppUtil.isEnglishLocale() ? new Intent(fragment.getContext(), LoginActivity.class) : new Intent(fragment.getContext(), PhoneLoginActivity.class);
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        AppConstants.isLoginPageShowing = true;
    }

    public static void openPublishTopic(Activity activity, String id, String type) {
        Intent intent = new Intent();
        // type selects the screen: 1 photo, 2 video and 3 article, as the case comments mark; the
        // id and request code 0 are the same for all three.
        switch (type) {
            case "1":  // 照片
                intent.setClass(activity, PublishPhotoTopicActivity.class);
                break;
            case "2":  // 视频
                intent.setClass(activity, PublishVideoTopicActivity.class);
                break;
            case "3": //文章
                intent.setClass(activity, PublishArticleActivity.class);
                break;
        }
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 0);

    }

    /**
     * Opens the article publisher directly, the same as openPublishTopic with type 3.
     */
    public static void openPublishArticle(Activity activity, String id) {
        Intent intent = new Intent(activity, PublishArticleActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 跳转登录页面
     *
     * @param fragment
     * @param signupEntrance 入口页面
     */
    public static void openLoginForResult(Fragment fragment, String signupEntrance) {
        // Fragment form with entrance: flag check, isOverseas choice, entrance extra, then start
        // for result and set the flag.
        if (AppConstants.isLoginPageShowing) return;
        Intent loginIntent = AppUtil.isEnglishLocale() ? new Intent(fragment.getContext(), LoginActivity.class) : new Intent(fragment.getContext(), PhoneLoginActivity.class);
        loginIntent.putExtra("login_signup_entrance", signupEntrance);
        fragment.startActivityForResult(loginIntent, LOGIN_REQUEST_CODE);
        AppConstants.isLoginPageShowing = true;
    }

    public static void openRefundProgress(Context context, String id, String title, String pic, double price, int number,
                                          int time) {
        // time goes under count and number under buyNum, so the parameter order differs from the
        // key order; check the keys when changing either.
        Intent intent = new Intent(context, RefundProgressActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("name", title);
        intent.putExtra("headPic", pic);
        intent.putExtra("price", price);
        intent.putExtra("count", time);
        intent.putExtra("buyNum", number);
        context.startActivity(intent);
    }

    /**
     * 分享视频
     *
     * @param context
     * @param shareVideoPath
     */
    public static void shareVideo(Context context, String shareVideoPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty path shows the S0450 toast; otherwise the chooser always opens, even
        // when the file does not exist, in which case EXTRA_STREAM is omitted and only the S0088
        // text is shared.
        if (shareVideoPath != null && !shareVideoPath.equals("")) {
            intent.setType("video/*");
            Uri uri;
            File file = new File(shareVideoPath);
            if (file.exists() && file.isFile()) {
                // Same API 24 FileProvider rule and fixed authority as in shareImages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.example.app" + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                Log.i(TAG, "shareMsg(String imgPath) ---> uri:路径打印\n uri=" + uri + "\n uri.getPath()=" + uri.getPath());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            String shareBody = context.getText(R.string.S0088).toString();
            intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // NEW_TASK is set with setFlags before the grant flags are added, so both survive.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, shareBody));
        } else {
            ToastUtils2.showToastMessageShort(context.getString(R.string.S0450));
        }
    }

    public static void openChangeEmailVerify(Context context, int type, String email) {
        // type and email are passed unchanged to the email verification screen.
        Intent intent = new Intent(context, ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    public static void openDeviceDetail(Context context, String id) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openMyShopAddProduct(Context context, boolean isUpdateProduct, String productId) {
        // isUpdateProduct and productId are passed as given; the product id is not checked.
        Intent intent = new Intent(context, MyShopAddProductActivity.class);
        intent.putExtra("isUpdateProduct", isUpdateProduct);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    public static void openDeviceList(Context context, int position, String typeId) {
        // position and typeId are forwarded unchanged to the device list.
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    /**
     * 添加或修改潜水店页面
     *
     * @param context
     */
    public static void openMyShopAddShop(Context context, int cite, boolean isUpdateShop, String divingShopId) {
        // cite is stored under add_shop_type and divingShopId under the same key
        // openDiveShopDetails uses.
        Intent intent = new Intent(context, MyShopAddShopActivity.class);
        intent.putExtra("add_shop_type", cite);
        intent.putExtra("isUpdateShop", isUpdateShop);
        intent.putExtra("divingShopId", divingShopId);
        context.startActivity(intent);
    }

    public static void openConfirmExchange(Activity activity, String itemId, String pic, String name, int score, String expense) {
        // Not logged in opens login through openLoginNewTask; otherwise score travels as
        // scorePrice and expense as freight.
        if (StringUtils2.isEmpty(UserPrefs.getInstance(activity).getUserId())) {
            PageNavigator.openLoginNewTask(activity);
            return;
        }
        Intent intent = new Intent(activity, ConfirmExchangeActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("imgUrl", pic);
        intent.putExtra("productName", name);
        intent.putExtra("scorePrice", score);
        intent.putExtra("freight", expense);
        activity.startActivity(intent);
    }

    public static void openMyPoints(Fragment fragment) {
        // Empty user id triggers the fragment login overload, so the LOGIN_REQUEST_CODE result
        // returns to this fragment.
        if (TextUtils.isEmpty(UserPrefs.getInstance(fragment.getContext()).getUserId())) {
            PageNavigator.openLoginForResult(fragment);
            return;
        }
        Intent it = new Intent(fragment.getContext(), MyPointsActivity.class);
        fragment.startActivity(it);
    }

    public static void openUseRecord(Context context, String id) {
        // id is stored under itemId.
        Intent it = new Intent(context, UseRecordActivity.class);
        it.putExtra("itemId", id);
        context.startActivity(it);
    }

    public static void openMyBooking(Context context) {
        // Empty user id redirects to login; NEW_TASK is added only for a non-Activity Context.
        if (StringUtils2.isEmpty(UserPrefs.getInstance(context).getUserId())) {
            PageNavigator.openLoginNewTask(context);
            return;
        }
        Intent intent = new Intent(context, MyBookingActivity.class);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMyShop(Context context, String followUserId, String nickname) {
        // followUserId and nickname are passed without a login or empty check.
        Intent intent = new Intent(context, MyShopActivity.class);
        intent.putExtra("followUserId", followUserId);
        intent.putExtra("nickName", nickname);
        context.startActivity(intent);
    }

    public static void openBookingDetail(Context context, String id) {
        // The id is stored under shopId, the key openConfirmOrder also uses.
        Intent intent = new Intent(context, BookingDetailActivity.class);
        intent.putExtra("shopId", id);
        context.startActivity(intent);
    }

    public static void openMallOrderSignFor(Context context, int orderId, int itemAfterSales) {
        // itemAfterSales is stored under type.
        Intent intent = new Intent(context, MallOrderSignForActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", itemAfterSales);
        context.startActivity(intent);
    }

    public static void openBrandDetail(Context context, BrandBean item) {
        // One of two ways into the brand screen: the full BrandBean under item here, or only its
        // id under id in openBrandDetailById, so the screen must handle either extra.
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    public static void openBrandDetailById(Context context, String id) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openConfirmOrder(Context context, String shopId, BookingDetailBean.ProductList item) {
        // shopId and the product bean are passed as given.
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("product", item);
        context.startActivity(intent);
    }

    public static void openBindPhoneNumber(Context context) {
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        context.startActivity(intent);
    }

    public static void openBindPhoneNumberWithArea(Context context, String countryCode, String countryName, String countryEnglish) {
        // countryName is stored as areaCode and countryEnglish as phone, so the receiver reads
        // those keys rather than the parameter names.
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("areaCode", countryName);
        intent.putExtra("phone", countryEnglish);
        context.startActivity(intent);
    }

    public static void openTopicDetail(Activity activity, String topicId) {
        // A single topic by id with type fixed at 13, whereas the list-based topic openers pass
        // pageFrom as type.
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("type", 13);
        activity.startActivity(intent);
    }

    public static void openArticleDetail(Context context, String id, int pageFrom) {
        // id and pageFrom go unchanged with no login check.
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageFrom", pageFrom);
        context.startActivity(intent);
    }

    public static void openArticleDetailWithEntrance(Context context, String id, int pageFrom, String postEntrance) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageFrom", pageFrom);
        // postEntrance is added only when non-empty, so the receiver sees no post_entrance extra
        // at all rather than an empty value.
        if (!StringUtils2.isEmpty(postEntrance)) {
            intent.putExtra("post_entrance", postEntrance);
        }
        context.startActivity(intent);
    }

    public static void openSubject(Context context, String supplicantId) {
        // The id is stored under id.
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("id", supplicantId);
        context.startActivity(intent);
    }

    /**
     * 天气搜索页面
     * @param activity
     */
    public static void openSearchWeather(Activity activity) {
        Intent intent  = new Intent(activity, SearchWeatherActivity.class);
        activity.startActivity(intent);
    }

    public static void openAddAddressForResult(Activity activity, int requestCode) {
        // No address extra is passed, so the screen starts without one; the caller picks the
        // request code.
        Intent intent  = new Intent(activity, AddAddressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openMallGoodsDetail(Context context, int goodsDetailId) {
        // goodsDetailId is stored under goods_detail_id, the same key the pay and submit screens
        // use.
        Intent intent = new Intent(context, MallGoodsDetailActivity.class);
        intent.putExtra("goods_detail_id", goodsDetailId);
        context.startActivity(intent);
    }

    public static void openSelectCountryFilter(Activity activity, String code, String name, String english, int requestCode) {
        Intent  intent = new Intent(activity, SelectCountryFilterActivity.class);
        // Fixed page type 6 under AppConstants.EXTRA_PAGE_TYPE, plus the current country code,
        // name and English name.
        intent.putExtra(AppConstants.EXTRA_PAGE_TYPE, 6);
        intent.putExtra("countryCode", code);
        intent.putExtra("countryName", name);
        intent.putExtra("countryEnglish", english);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAddOrModifyDivingCertificate(Activity activity, String itemId) {
        // Fast-click guard, then an empty user id redirects to login through openLoginNewTask.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        if (StringUtils2.isEmpty(UserPrefs.getInstance(activity).getUserId())) {
            PageNavigator.openLoginNewTask(activity);
            return;
        }

        Intent intent = new Intent(activity, AddOrModifyDivingCertificateActivity.class);
        // An empty itemId omits divingCertificateId, which the inline comment marks as the add
        // case; a non-empty id opens that certificate for change.
        if (!StringUtils2.isEmpty(itemId)) {//修改
            intent.putExtra("divingCertificateId", itemId);
        }
        activity.startActivityForResult(intent, certificateRequestCode);
    }

    public static void openMallMyShopOrderInfoDetail(Context context, int orderId) {
        // orderId is an int here, stored under orderId.
        Intent intent = new Intent(context, MallMyShopOrderInfoDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openSettingForResult(Activity activity) {
        // Result returns with request code 0.
        activity.startActivityForResult(new Intent(activity, SettingActivity.class), 0);
    }

    public static void openAddWeather(Activity activity) {
        Intent intent = new Intent(activity, AddWeatherActivity.class);
        activity.startActivity(intent);
    }

    public static void openMallOrderPay(Context context, int goodsDetailId, int orderId, String orderNo, String payAmount, String publishTime, int id, int payStatus, int type) {
        // orderNo goes under orderSn, publishTime under createTime, id under payExpirationTime and
        // payStatus under whatPay, so the receiver reads these keys rather than the parameter
        // names.
        Intent intent = new Intent(context, MallOrderPayActivity.class);
        intent.putExtra("goods_detail_id", goodsDetailId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderSn", orderNo);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("createTime", publishTime);
        intent.putExtra("payExpirationTime", id);
        intent.putExtra("whatPay", payStatus);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openSplash(Activity activity, String link, int link_type) {
        // link goes under url and link_type under type.
        Intent intent  = new Intent(activity, SplashActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("type" , link_type);
        activity.startActivity(intent);
    }

    public static void openMallBannerType(Activity activity, String type, int id, String tittle) {
        // type, id and tittle go under the mall_banner keys, tittle as mall_banner_keyword.
        Intent intent = new Intent(activity, MallBannerTypeActivity.class);
        intent.putExtra("mall_banner_type", type);
        intent.putExtra("mall_banner_categoryId", id);
        intent.putExtra("mall_banner_keyword", tittle);
        activity.startActivity(intent);
    }

    public static void openAddressListForOrder(Activity activity, boolean isEmpty) {
        // isFromOrder is always true here and the result returns with request code 0.
        Intent intent  = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isFromOrder", true);
        intent.putExtra("isEmpty", isEmpty);
        activity.startActivityForResult(intent,0);
    }

    /**
     * 拨打电话，无可用SIM卡时提示不支持
     * @param context
     * @param phoneNumber
     */
    public static void dialPhone(Context context, String phoneNumber) {
        // getSystemService can return null when the device offers no telephony service, hence the
        // null check.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; it is tried only when the SIM state is READY, otherwise a toast says dialing is
        // unsupported.
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } else {
            ToastUtils2.showToastResInfo(R.string.label_donot_surrport_dial_phone);
        }
    }

    public static void openMallOrderSignFor2(Context context, int orderId, int itemAfterSales, String company, String number, String companyAddress) {
        // itemAfterSales goes under type, alongside the delivery company, tracking number and
        // company address.
        Intent intent = new Intent(context, MallOrderSignFor2Activity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", itemAfterSales);
        intent.putExtra("deliveryCompany", company);
        intent.putExtra("deliverySn", number);
        intent.putExtra("companyAddress", companyAddress);
        context.startActivity(intent);
    }

    public static void openSearchSubject(Activity activity, int requestCode) {
        // Caller chooses the request code for the subject search.
        Intent intent = new Intent(activity, SearchSubjectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openMallSearchTag(Context context) {
        // No extras or guards.
        Intent intent = new Intent(context, MallSearchTagActivity.class);
        context.startActivity(intent);
    }

    public static void openTopicDetailWithVideoType(Activity activity, ArrayList<TopicListModel> list, int position, int pageFrom, int page, int videoType, boolean hasMoreData) {
        // The topic list openers all pass the already loaded list, the tapped position, pageFrom
        // under type and the page number, and start for result with 119 so the caller can update
        // its list on return; this variant adds videoType and hasMoreData.
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putExtra("videoType", videoType);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putParcelableArrayListExtra("list", list);
        activity.startActivityForResult(intent, 119);
    }

    public static void openTopicDetailResult(Activity activity, ArrayList<TopicListModel> list, int position, int pageFrom, int page, boolean hasMoreData) {
        // As openTopicDetailWithVideoType without videoType.
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putParcelableArrayListExtra("list", list);
        activity.startActivityForResult(intent, 119);
    }

    public static void openTopicDetailWithEntrance(Fragment fragment, ArrayList<TopicListModel> list, int position, int pageFrom, int page, String topicFromEntrance, boolean hasMoreData) {
        // Fragment form that adds the entrance under post_entrance, the same key
        // openArticleDetailWithEntrance uses.
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putExtra("post_entrance", topicFromEntrance);
        intent.putParcelableArrayListExtra("list", list);
        fragment.startActivityForResult(intent, 119);
    }

    public static void openTopicDetailBySubject(Fragment fragment, ArrayList<TopicListModel> list, int position, String subjectId, int pageFrom, int page, boolean hasMoreData) {
        // Fragment form that adds subjectId.
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("page", page);
        intent.putParcelableArrayListExtra("list", list);
        fragment.startActivityForResult(intent, 119);
    }

    public static void openSearchTag(Context context, String id, String tax) {
        Intent intent = new Intent(context, SearchTagActivity.class);
        // The keyword is added only when tax is non-empty; id goes under searchPageType.
        if (!StringUtils2.isEmpty(tax)) {
            intent.putExtra("keyword", tax);
        }
        intent.putExtra("searchPageType", id);
        context.startActivity(intent);
    }

    public static void openChangeSkin(Activity activity) {
        // Result returns with request code 0.
        Intent intent = new Intent(activity, ChangeSkinActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    public static void openMallEvaluationCenterDetail(Context context, int itemId) {
        // A logged-out user goes through openLogin, which starts login as a plain activity from
        // the given Context with no NEW_TASK flag.
        if (!UserPrefs.getInstance(context).isLogin()) {
            PageNavigator.openLogin(context);
            return;
        }
        Intent intent = new Intent(context, MallEvaluationCenterDetailActivity.class);
        intent.putExtra("commentId", itemId);
        context.startActivity(intent);
    }

    public static void openMerchantsEnter(Context context) {
        Intent intent = new Intent(context, MerchantsEnterActivity.class);
        context.startActivity(intent);
    }

    /**
     * itemId goes under goods_orderId and itemAfterSales under itemId, so the receiver reads these
     * keys rather than the parameter names.
     */
    public static void openMallEvaluationCenterSubmit(Context context, int itemId, String goodsPic, String goodsSpData, String goodsName, int itemAfterSales) {
        if (!UserPrefs.getInstance(context).isLogin()) {
            PageNavigator.openLogin(context);
            return;
        }
        Intent intent = new Intent(context, MallEvaluationCenterSubmitActivity.class);
        intent.putExtra("goods_orderId", itemId);
        intent.putExtra("goods_pic", goodsPic);
        intent.putExtra("goods_spData", goodsSpData);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("itemId", itemAfterSales);
        context.startActivity(intent);
    }

    public static void openMallUserEvaluationList(Context context, int itemId, ArrayList<String> list) {
        // The comment counts travel as a string ArrayList under comment_count_list.
        Intent intent = new Intent(context, MallUserEvaluationListActivity.class);
        intent.putExtra("goods_detail_id", itemId);
        intent.putStringArrayListExtra("comment_count_list", list);
        context.startActivity(intent);
    }

    public static void openSubmitOrder(Context context, int goodsDetailId, MallSubmitAddressBean addressBean, ArrayList<MallSubmitOrderBean> orderBeanList, int type) {
        // Logged-out users go to openLogin and the order page is not opened afterwards by this
        // method.
        if (!UserPrefs.getInstance(context).isLogin()) {
            openLogin(context);
            return;
        }

        Intent intent = new Intent(context, MallSubmitOrderActivity.class);
        intent.putExtra("goods_detail_id", goodsDetailId);
        intent.putExtra("submitAddressBean", addressBean);
        // The order beans travel as a parcelable list alongside the address bean and type.
        intent.putParcelableArrayListExtra("submitOrderBeanList",orderBeanList);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openMallAfterSaleSchedule(Context context, int orderId) {
        // orderId is an int.
        Intent intent = new Intent(context, MallAfterSaleScheduleActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openTopicDetailFromFragment(Fragment fragment, ArrayList<TopicListModel> list, int position, int pageFrom, int page) {
        // Fragment form with no hasMoreData extra, so the receiver sees that key missing.
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putParcelableArrayListExtra("list", list);
        fragment.startActivityForResult(intent, 119);
    }

    public static void openTopicDetailWithSearchCount(Fragment fragment, ArrayList<TopicListModel> list, int position, int pageFrom, int page, String searchCount, boolean hasMoreData) {
        // Fragment form that adds searchCount as a String.
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putExtra("searchCount", searchCount);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putParcelableArrayListExtra("list", list);
        fragment.startActivityForResult(intent, 119);
    }

    public static void openMallPaySuccess(Context context, String payAmount, int goodsId, int orderId) {
        // payAmount is a String, goods and order ids ints.
        Intent intent = new Intent(context, MallPaySuccessActivity.class);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("goods_detail_id", goodsId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openChannelList(Activity mContext, int requestCode, String channelId, String channelName, String type) {
        // Caller picks the request code; channel id, name and type are passed as given.
        Intent intent = new Intent(mContext, ChannelListActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putExtra("type", type);
        mContext.startActivityForResult(intent, requestCode);
    }

    public static void openYunxinCustomChatP2P(Activity activity, String chatAccountId) {
        // Opens the custom chat screen directly by class, unlike openP2PChat, which goes through
        // XKitRouter and checks login.
        Intent intent = new Intent(activity, YunxinCustomChatP2PActivity.class);
        intent.putExtra("chat_account_id", chatAccountId);
        activity.startActivity(intent);
    }

    public static void openAddressList(Context context) {
        // Logged-out users go through openLogin before the address list.
        if (!UserPrefs.getInstance(context).isLogin()) {
            openLogin(context);
            return;
        }
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    public static void openChannelDetails(Context context, String channelId, String channelName) {
        // Fast-click guard, then an empty channelId returns silently; NEW_TASK is added only for a
        // non-Activity Context.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        if (StringUtils2.isEmpty(channelId)) {
            return;
        }
        Intent intent = new Intent(context, ChannelDetailsActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSearchResult(Context context, String type, String keyword) {
        // type 1 picks the community result screen and any other value the dive search screen;
        // type must be non-null because equals is called on it.
        Intent intent = new Intent(context, type.equals("1") ? SearchCommunityResultActivity.class : DiveSearchActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    public static void openSearchUser(Context context, String type) {
        // type is forwarded as a String.
        Intent intent = new Intent(context, SearchUserActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openChannelTopicDetailFromFragment(Fragment fragment, ArrayList<TopicListModel> list, String channelId, String channelName, int position, int pageFrom, int page, boolean hasMoreData) {
        // Fragment form that adds channel id and name.
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putParcelableArrayListExtra("list", list);
        fragment.startActivityForResult(intent, 119);
    }

    public static void openTopicDetailInChannel(Activity activity, ArrayList<TopicListModel> list, String channelId, String channelName, int position, int pageFrom, int page, boolean hasMoreData) {
        // Activity form of the channel variant.
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", pageFrom);
        intent.putExtra("page", page);
        intent.putExtra("hasMoreData", hasMoreData);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putParcelableArrayListExtra("list", list);
        activity.startActivityForResult(intent, 119);
    }

    public static void openMallService(Context context, ChatCustomMessageBean data) {
        // Logged-out users go through openLogin; the chat message bean goes under
        // chatCustomMessageBean.
        if (!UserPrefs.getInstance(context).isLogin()) {
            PageNavigator.openLogin(context);
            return;
        }
        Intent intent = new Intent(context, MallServiceActivity.class);
        intent.putExtra("chatCustomMessageBean", data);
        context.startActivity(intent);
    }

    public static void openMallShoppingCart(Activity activity) {
        // Same isLoggedIn gate redirecting to login for result.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        activity.startActivity(new Intent(activity, MallShoppingCartActivity.class));
    }

    public static void openYunxinCustomCreateTeamChat(Activity activity, int pageType, String chatAccountId) {
        // Login gate first; pageType 0 starts the screen plainly and any other value starts it for
        // result with code 0.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        Intent intent = new Intent(activity, YunxinCustomCreateTeamChatActivity.class);
        intent.putExtra("enter_team_type", pageType);
        intent.putExtra("team_chat_id", chatAccountId);
        if (pageType == 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 0);
        }
    }

    public static void openYunxinCustomVerifyList(Activity context) {
        // Same isLoggedIn gate as the other chat screens.
        if (!UserPrefs.getInstance(context).isLogin()) {
            PageNavigator.openLoginForResult(context);
            return;
        }
        Intent it = new Intent(context, YunxinCustomVerifyListActivity.class);
        context.startActivity(it);
    }

    public static void openYunxinAddressBookSearchAttention(Activity context, String str) {
        // str is stored under keyword.
        Intent intent = new Intent(context, YunxinChatAddressBookSearchAttentionActivity.class);
        intent.putExtra("keyword", str);
        context.startActivity(intent);
    }

    public static void openYunxinAddressBookSearchTeam(Activity context, String str) {
        // str is stored under keyword.
        Intent intent = new Intent(context, YunxinChatAddressBookSearchTeamActivity.class);
        intent.putExtra("keyword", str);
        context.startActivity(intent);
    }

    public static void openYunxinP2PChatSetting(Activity activity, String chatAccountId) {
        // chatAccountId is stored under p2p_chat_id.
        Intent intent = new Intent(activity, YunxinP2PChatSettingActivity.class);
        intent.putExtra("p2p_chat_id", chatAccountId);
        activity.startActivity(intent);
    }

    public static void openYunxinTeamChatSetting(Activity activity, String teamChatId) {
        // teamChatId is stored under team_chat_id, the key openYunxinCustomCreateTeamChat also
        // uses.
        Intent intent = new Intent(activity, YunxinTeamChatSettingActivity.class);
        intent.putExtra("team_chat_id", teamChatId);
        activity.startActivity(intent);
    }

    public static void openMyDivingCertificate(Context context) {
        // Fast-click guard, then an empty user id redirects to login; NEW_TASK is added only for a
        // non-Activity Context.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        if (StringUtils2.isEmpty(UserPrefs.getInstance(context).getUserId())) {
            PageNavigator.openLoginNewTask(context);
            return;
        }
        Intent intent = new Intent(context, MyDivingCertificateActivity.class);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        // Base login entry used by the mall methods: flag check, AppUtil.isEnglishLocale() choice,
        // start, then set the flag; no NEW_TASK is added, so an Activity Context is expected.
        if (AppConstants.isLoginPageShowing) return;
        Intent loginIntent = AppUtil.isEnglishLocale() ? new Intent(context, LoginActivity.class) : new Intent(context, PhoneLoginActivity.class);
        context.startActivity(loginIntent);
        AppConstants.isLoginPageShowing = true;
    }

    public static void openRegister(Context context, String signupEntrance) {
        // The entrance is tracked through UmengStatistics before RegisterActivity starts with the
        // same entrance string; this opener does not touch isLoginPageShowing.
        UmengStatistics.getInstance(context).trackSignupEnter(signupEntrance);
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("login_signup_entrance", signupEntrance);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMainClearTop(Context context) {
        // CLEAR_TOP returns to an existing MainActivity in the task and finishes every screen
        // above it; flag is fixed at 1.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("flag", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openMainWithSplash(Context mContext, List<ScreenResult.ScreenBean> data) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        // The data list is copied into an ArrayList because putParcelableArrayListExtra accepts
        // only ArrayList; a null data throws in the copy constructor.
        ArrayList<ScreenResult.ScreenBean> list = new ArrayList<>(data);
        intent.putParcelableArrayListExtra("splashList", list);
        mContext.startActivity(intent);
    }

    public static void openReturnGoodsFreightRule(Activity activity) {
        // Same isLoggedIn gate redirecting to login for result.
        if (!UserPrefs.getInstance(activity).isLogin()) {
            PageNavigator.openLoginForResult(activity);
            return;
        }
        activity.startActivity(new Intent(activity, ReturnGoodsFreightRuleActivity.class));
    }

    /**
     * Unlike the rest of the class this is an instance method. It writes the image_ava mipmap to
     * share.jpg at the external storage root, then shares that file together with folderPath as
     * two MediaStore URIs; type 0 targets timelineComp, type 1 targets friendComp, and any other value sets no
     * component.
     */
    public final void shareImage(Context context, int type, String folderPath) {
        // 从资源获取Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.image_ava);
        FileOutputStream fs;
        //分享到微信朋友界面
        ComponentName friendComp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        //分享到朋友圈时
        ComponentName timelineComp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        File file = null;
        try {
            String sdcardPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();// 获取根目录
            String path = sdcardPath + File.separator + "share.jpg";
            file = new File(path);
            // Parent directories and the file are created only when the file is absent; an
            // existing file is overwritten by the output stream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fs = new FileOutputStream(file);
            // PNG compression ignores the quality argument, so 80 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fs);
            fs.flush();
            fs.close();
            Uri uri = FileProvider.getUriForFile(context, "com.example.blesample.provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        ArrayList<Uri> imageUris = new ArrayList<>();
        // Both files go through getImageUriAlt, so each is looked up in or inserted into
        // MediaStore before sharing; folderPath is treated as the path of one image file.
        Uri imageUri = getImageUriAlt(context, new File(folderPath));
        imageUris.add(imageUri);
        imageUri = getImageUriAlt(context, file);
        imageUris.add(imageUri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // type 0 picks timelineComp, described above as the timeline screen; type 1 picks friendComp, the
        // send-to-friend screen.
        if (type == 0) {
            intent.setComponent(timelineComp);
        } else if (type == 1) {
            intent.setComponent(friendComp);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        // Started without a chooser, so when a component is set the named screen opens directly.
        context.startActivity(intent);
    }
}
