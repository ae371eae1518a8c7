/*
 * Launches the app's screens. Each static method builds an explicit Intent for one target
 * Activity, fills in the extras that screen expects, and starts it from the given Context,
 * Activity or Fragment, sometimes for a result. Most login launchers share the static
 * AppConfig.isLoginPageOpened flag: they return early when it is set and set it after starting the
 * login screen, and nothing in this class resets it. Many openers first pass a click guard and a
 * stored user id check, and open login instead when no user is stored. The share helpers build
 * send intents over content URIs, getting images from the MediaStore and files from a
 * FileProvider.
 */
package app.analytics;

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
import com.privoro.seaeyes.activity.AddressListActivity;
import com.privoro.seaeyes.activity.ApplyRefundActivity;
import com.privoro.seaeyes.activity.ArticleDetailActivity;
import com.privoro.seaeyes.activity.BindPhoneNumberActivity;
import com.privoro.seaeyes.activity.BookingDetailActivity;
import com.privoro.seaeyes.activity.BrandDetailActivity;
import com.privoro.seaeyes.activity.ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity;
import com.privoro.seaeyes.activity.ChannelDetailsActivity;
import com.privoro.seaeyes.activity.ChannelListActivity;
import com.privoro.seaeyes.activity.ChatActivity;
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
import com.privoro.seaeyes.activity.MessageListActivity;
import com.privoro.seaeyes.activity.MyBookingActivity;
import com.privoro.seaeyes.activity.MyDivingCertificateActivity;
import com.privoro.seaeyes.activity.MyScoreActivity;
import com.privoro.seaeyes.activity.MyTopicActivity;
import com.privoro.seaeyes.activity.OrderDetailActivity;
import com.privoro.seaeyes.activity.PayOrderActivity;
import com.privoro.seaeyes.activity.PdfViewerActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;
import com.privoro.seaeyes.activity.PhoneLoginActivity;
import com.privoro.seaeyes.activity.PointsProductDetailsActivity;
import com.privoro.seaeyes.activity.PointsProductExchangeDetailsActivity;
import com.privoro.seaeyes.activity.PreviewArticleActivity;
import com.privoro.seaeyes.activity.ProductVideoPreviewActivity;
import com.privoro.seaeyes.activity.PublishArticleActivity;
import com.privoro.seaeyes.activity.RecognitionResultActivity;
import com.privoro.seaeyes.activity.RefundProgressActivity;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.activity.SearchSubjectActivity;
import com.privoro.seaeyes.activity.SearchTagActivity;
import com.privoro.seaeyes.activity.SearchUserActivity;
import com.privoro.seaeyes.activity.SelectCountryFilterActivity;
import com.privoro.seaeyes.activity.SplashActivity;
import com.privoro.seaeyes.activity.SubjectActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.activity.UseRecordActivity;
import com.privoro.seaeyes.activity.WebViewActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.BookingDetailBean;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.bean.FishDiscernResult;
import com.privoro.seaeyes.bean.OrderDetailBean;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.ScreenResult;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.config.ApiUrls;
import app.config.AppConfig;
import m.datetime.ObjectUtils;

/**
 * Holds no instance state. Every public member is static, and the only mutable state it touches is
 * the AppConfig login flag and its own public request-code fields.
 */
public class Navigator {
	/**
	 * Tag for the Log.i calls in logVideoUrl and the share helpers; the legal-page openers log
	 * under the calling activity's local class name instead.
	 */
	public final static String LOG_TAG = "g";

	/**
	 * Every login-for-result launcher uses this request code, so a caller's onActivityResult must
	 * compare against it to recognise a return from the login screen.
	 */
	public final static int REQUEST_CODE_LOGIN = 99;

	public static int REQUEST_CODE_RESERVED = 110;
	/**
	 * Shared by the certificate detail opener and the add/modify opener, so one result handler in
	 * the caller can catch a return from either screen with a single comparison.
	 */
	public static int REQUEST_CODE_CERTIFICATE = 120;

	/**
	 * Resolves the playable URL for the item at position through AppUtil.getVideoUrl and only logs
	 * it; no screen or download is started here. A position outside the list throws
	 * IndexOutOfBoundsException from list.get.
	 */
	public static void logVideoUrl(Fragment fragment, ArrayList<TopicListModel> list, int position) {
		String video_link = list.get(position).getVideoLink();
		String video_url = AppUtil.getVideoUrl(video_link);

		Log.i(LOG_TAG, "startLocalServerToDownloadVideos() video_url=" + video_url);
	}

	/**
	 * The UI language decides the target: English opens LoginActivity, any other language opens
	 * PhoneLoginActivity. Because of the flag check, a burst of taps opens only one login screen.
	 */
	public static void openLogin(Context context) {
		// 登录页已打开时不再重复打开
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(context, LoginActivity.class);
		} else {
			intent = new Intent(context, PhoneLoginActivity.class);
		}
		// A non-Activity context such as the application context has no task to start into, so
		// FLAG_ACTIVITY_NEW_TASK is required there or startActivity throws.
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		// Set only after startActivity returns. If the start throws, the flag stays clear and a
		// later call can try again.
		AppConfig.isLoginPageOpened = true;
	}

	//直接进入登录页面
	public static void openLoginClearTop(Context context) {
		// Unlike the guarded login openers, this one neither checks nor sets isLoginPageOpened, so
		// it opens even while the flag is set. CLEAR_TOP finishes any activities above an existing
		// login instance in the task. No NEW_TASK is added, so the caller needs an Activity
		// context.
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(context, LoginActivity.class);
		} else {
			intent = new Intent(context, PhoneLoginActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	//直接进入登录页面 无参数来源
	public static void openLoginActivity(Context context) {
		// Same flag guard and language choice as openLogin, but without the NEW_TASK fallback, so
		// it expects an Activity context.
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		if (AppUtil.isEnglish()) {
			context.startActivity(new Intent(context, LoginActivity.class));
		} else {
			context.startActivity(new Intent(context, PhoneLoginActivity.class));
		}
		AppConfig.isLoginPageOpened = true;
	}

	//带入口参数到登录页面
	public static void openLoginWithEntrance(Context context, String login_entrance) {
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(context, LoginActivity.class);
		} else {
			intent = new Intent(context, PhoneLoginActivity.class);
		}
		// The entrance label travels under login_signup_entrance, the same key that openRegister
		// and two of the follow-list openers use.
		intent.putExtra("login_signup_entrance", login_entrance);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		AppConfig.isLoginPageOpened = true;
	}

	public static void openRegister(Context context, String login_entrance) {
		// The registration entry is reported to the statistics helper before the screen is
		// started, so the event is recorded even if the start fails. The login-page flag plays no
		// part here.
		UmengStatisticsUtils.getInstance(context).signupEnter(login_entrance);
		Intent intent = new Intent(context, RegisterActivity.class);
		intent.putExtra("login_signup_entrance", login_entrance);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void openLoginForResult(Activity activity) {
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(activity, LoginActivity.class);
		} else {
			intent = new Intent(activity, PhoneLoginActivity.class);
		}
		// The result returns to this activity with REQUEST_CODE_LOGIN. No NEW_TASK handling is
		// needed because the caller is always an Activity.
		activity.startActivityForResult(intent, Navigator.REQUEST_CODE_LOGIN);
		AppConfig.isLoginPageOpened = true;
	}

	/**
	 * Starting through the fragment sends the result to the fragment's own onActivityResult.
	 * fragment.getContext() is null once the fragment is detached, so call this only while it is
	 * attached.
	 */
	public static void openLoginForResultFragment(Fragment fragment) {
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(fragment.getContext(), LoginActivity.class);
		} else {
			intent = new Intent(fragment.getContext(), PhoneLoginActivity.class);
		}
		fragment.startActivityForResult(intent, Navigator.REQUEST_CODE_LOGIN);
		AppConfig.isLoginPageOpened = true;
	}

	public static void openLoginWithEntranceForResult(Activity activity, String entrance) {
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(activity, LoginActivity.class);
		} else {
			intent = new Intent(activity, PhoneLoginActivity.class);
		}
		intent.putExtra("login_signup_entrance", entrance);
		// Combines the entrance extra with a for-result start, so the activity receives
		// REQUEST_CODE_LOGIN after a login that was tagged with entrance.
		activity.startActivityForResult(intent, Navigator.REQUEST_CODE_LOGIN);
		AppConfig.isLoginPageOpened = true;
	}

	public static void openLoginWithEntranceFragment(Fragment fragment, String entrance) {
		if (AppConfig.isLoginPageOpened) {
			return;
		}
		Intent intent;
		if (AppUtil.isEnglish()) {
			intent = new Intent(fragment.getContext(), LoginActivity.class);
		} else {
			intent = new Intent(fragment.getContext(), PhoneLoginActivity.class);
		}
		intent.putExtra("login_signup_entrance", entrance);
		// Fragment form of openLoginWithEntranceForResult, with the same attachment precondition
		// as openLoginForResultFragment.
		fragment.startActivityForResult(intent, Navigator.REQUEST_CODE_LOGIN);
		AppConfig.isLoginPageOpened = true;
	}

	/**
	 * Parameter names differ from the extra keys. currentPoints is sent as currentScore,
	 * nextPoints as nextScore, levelName as scoreName and levelCount as level, and the level
	 * screen must read those keys.
	 */
	public static void openLevel(Context context, int currentPoints, int nextPoints, String levelName, int levelCount) {
		Intent intent = new Intent(context, LevelActivity.class);
		intent.putExtra("currentScore", currentPoints);
		intent.putExtra("nextScore", nextPoints);
		intent.putExtra("scoreName", levelName);
		intent.putExtra("level", levelCount);
		context.startActivity(intent);
	}

	public static void openChangeEmailVerify(Context context, int type, String email) {
		Intent intent = new Intent(context, ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("email", email);
		context.startActivity(intent);
	}

	/**
	 * Sends flag 1 with CLEAR_TOP. If MainActivity is already in the task, every activity above it
	 * is finished and it comes back to the top rather than stacking a new copy.
	 */
	public static void openMainHome(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("flag", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void openMainWithSplash(Context context, List<ScreenResult.ScreenBean> screens) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		// The list is copied into a new ArrayList because putParcelableArrayListExtra accepts only
		// an ArrayList. A null screens list throws NullPointerException in the copy constructor.
		intent.putParcelableArrayListExtra("splashList", new ArrayList<>(screens));
		context.startActivity(intent);
	}

	/**
	 * Always sends flag 1. openOrderDetailForResult sends position and type instead and no flag,
	 * so the screen can tell the two entry paths apart by which extras are present.
	 */
	public static void openOrderDetail(Context context, String orderId) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("flag", 1);
		context.startActivity(intent);
	}

	public static void openPointsProductDetails(Context context, String id) {
		Intent intent = new Intent(context, PointsProductDetailsActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/**
	 * payType is fixed at 2, and only payState and orderNo come from the caller.
	 */
	public static void openWxPayResult(Context context, int payState, String orderNo) {
		Intent intent = new Intent(context, WXPayEntryActivity.class);
		intent.putExtra("payType", 2);
		intent.putExtra("payState", payState);
		intent.putExtra("orderNo", orderNo);
		context.startActivity(intent);
	}

	public static void openDiveShopDetails(Context context, String shopId) {
		Intent intent = new Intent(context, DiveShopDetailsActivity.class);
		intent.putExtra("divingShopId", shopId);
		context.startActivity(intent);
	}

	/**
	 * Both guards return silently: when AppUtil.isClickAllowed rejects the tap, and when url is
	 * null or empty. In either case no screen opens and the caller gets no signal.
	 */
	public static void openInviteFriendWebView(Context context, String url) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (ObjectUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, InviteFriendWebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * Passes the whole loaded list with the tapped position and current page, so the detail screen
	 * starts from the tapped item. Request code 119 is shared by every list-based topic detail
	 * opener and by openPhotoPreview. A very large list can exceed the binder transaction size,
	 * and then the start fails.
	 */
	public static void openTopicDetailWithChannelFromActivity(Activity activity, ArrayList<TopicListModel> list, String channelId, String channelName, int postion, int type, int page) {
		Intent intent = new Intent(activity, TopicDetailActivity.class);
		intent.putExtra("position", postion);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		intent.putExtra("channelId", channelId);
		intent.putExtra("channelName", channelName);
		intent.putParcelableArrayListExtra("list", list);
		activity.startActivityForResult(intent, 119);
	}

	/**
	 * Fragment form of the channel variant. The result comes back to the fragment under 119.
	 */
	public static void openTopicDetailWithChannel(Fragment fragment, ArrayList<TopicListModel> list, String channelId, String channelName, int postion, int type, int page) {
		Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
		intent.putExtra("position", postion);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		intent.putExtra("channelId", channelId);
		intent.putExtra("channelName", channelName);
		intent.putParcelableArrayListExtra("list", list);
		fragment.startActivityForResult(intent, 119);
	}

	/**
	 * searchCount is a String extra and takes the place of the channel extras of the previous two
	 * variants.
	 */
	public static void openTopicDetailWithSearchCount(Fragment fragment, ArrayList<TopicListModel> list, int position, int type, int page, String searchCount) {
		Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		intent.putExtra("searchCount", searchCount);
		intent.putParcelableArrayListExtra("list", list);
		fragment.startActivityForResult(intent, 119);
	}

	/**
	 * Sends only topicId and type 13, with no list, position or page. It uses plain startActivity,
	 * so unlike the list-based variants nothing comes back to the caller.
	 */
	public static void openTopicDetailById(Activity activity, String id) {
		Intent intent = new Intent(activity, TopicDetailActivity.class);
		intent.putExtra("topicId", id);
		intent.putExtra("type", 13);
		activity.startActivity(intent);
	}

	/**
	 * Base list variant with no channel, subject, search or entrance extra. The other variants add
	 * one such extra to the same position, type, page and list set.
	 */
	public static void openTopicDetailFromFragment(Fragment fragment, ArrayList<TopicListModel> list, int position, int type, int page) {
		Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		intent.putParcelableArrayListExtra("list", list);
		fragment.startActivityForResult(intent, 119);
	}

	public static void openTopicDetailFromActivity(Activity activity, ArrayList<TopicListModel> list, int position, int type, int page) {
		Intent intent = new Intent(activity, TopicDetailActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		intent.putParcelableArrayListExtra("list", list);
		activity.startActivityForResult(intent, 119);
	}

	//以下带专题的话题详情
	public static void openTopicDetailWithSubject(Fragment fragment, ArrayList<TopicListModel> list, int position, String subjectId, int type, int page) {
		Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("type", type);
		intent.putExtra("subjectId", subjectId);
		intent.putExtra("page", page);
		intent.putParcelableArrayListExtra("list", list);
		fragment.startActivityForResult(intent, 119);
	}

	//带有入口的话题详情
	public static void openTopicDetailWithEntrance(Fragment fragment, ArrayList<TopicListModel> list, int position, int type, int page, String post_entrance) {
		Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		intent.putExtra("post_entrance", post_entrance);
		intent.putParcelableArrayListExtra("list", list);
		fragment.startActivityForResult(intent, 119);
	}

	/**
	 * Returns without doing anything when followUserId is null or empty. Otherwise NEW_TASK is
	 * added only for non-Activity contexts, as in openLogin.
	 */
	public static void openPersonalHomePage(Context context, String followUserId) {
		if (ObjectUtils.isEmpty(followUserId)) {
			return;
		}
		Intent intent = new Intent(context, PersonalHomePageActivity.class);
		intent.putExtra("followUserId", followUserId);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * The caller picks the request code through result. The same empty-id guard applies, and a
	 * skipped start means no result arrives.
	 */
	public static void openPersonalHomePageForResult(Activity activity, String followUserId, int result) {
		if (ObjectUtils.isEmpty(followUserId)) {
			return;
		}
		Intent intent = new Intent(activity, PersonalHomePageActivity.class);
		intent.putExtra("followUserId", followUserId);
		activity.startActivityForResult(intent, result);
	}

	public static void openDeviceDetail(Context context, String id) {
		Intent intent = new Intent(context, DeviceDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static void openBrandDetail(Context context, String id) {
		Intent intent = new Intent(context, BrandDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static void openSubject(Context context, String id) {
		Intent intent = new Intent(context, SubjectActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/**
	 * Order matters: the click guard runs first, so a rejected tap never reaches the login
	 * redirect either. With no stored user id, openLogin runs instead, which itself does nothing
	 * while the login flag is set.
	 */
	public static void openHtmlTest(Context context) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (ObjectUtils.isEmpty(AppPreferences.getInstance(context).getUserId())) {
			openLogin(context);
			return;
		}
		Intent intent = new Intent(context, HtmlTestActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * searchPageType is sent under the key type here, while openSearchTag sends the same kind of
	 * value under searchPageType.
	 */
	public static void openSearchUser(Context context, String searchPageType) {
		Intent intent = new Intent(context, SearchUserActivity.class);
		intent.putExtra("type", searchPageType);
		context.startActivity(intent);
	}

	public static void openSearchTag(Context context, String searchPageType, String keyword) {
		Intent intent = new Intent(context, SearchTagActivity.class);
		// An empty keyword is left out entirely, so the tag screen sees the extra as absent rather
		// than as an empty string.
		if (!ObjectUtils.isEmpty(keyword)) {
			intent.putExtra("keyword", keyword);
		}
		intent.putExtra("searchPageType", searchPageType);
		context.startActivity(intent);
	}

	/**
	 * No extras; the caller chooses requestCode and gets the chosen subject back in its
	 * onActivityResult.
	 */
	public static void openSearchSubjectForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, SearchSubjectActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The user-specific variant forces newFansCount to 0. The count variants below omit
	 * followUserId, so each call sends either a user id or a count.
	 */
	public static void openFollowAndFans(Context context, String from, String nickName, String followUserId) {
		Intent intent = new Intent(context, FollowAndFansActivity.class);
		intent.putExtra("followOrFans", from);
		intent.putExtra("nickName", nickName);
		intent.putExtra("followUserId", followUserId);
		intent.putExtra("newFansCount", 0);
		context.startActivity(intent);
	}

	public static void openFollowAndFansWithCount(Context context, String from, String nickName, int newFansCount) {
		Intent intent = new Intent(context, FollowAndFansActivity.class);
		intent.putExtra("followOrFans", from);
		intent.putExtra("nickName", nickName);
		intent.putExtra("newFansCount", newFansCount);
		context.startActivity(intent);
	}

	/**
	 * Same as the count variant plus the login_signup_entrance label.
	 */
	public static void openFollowAndFansWithEntrance(Context context, String from, String nickName, int newFansCount, String login_signup_entrance) {
		Intent intent = new Intent(context, FollowAndFansActivity.class);
		intent.putExtra("followOrFans", from);
		intent.putExtra("nickName", nickName);
		intent.putExtra("newFansCount", newFansCount);
		intent.putExtra("login_signup_entrance", login_signup_entrance);
		context.startActivity(intent);
	}

	public static void openFollowAndFansWithUser(Context context, String from, String nickName, String followUserId, String login_signup_entrance) {
		Intent intent = new Intent(context, FollowAndFansActivity.class);
		intent.putExtra("followOrFans", from);
		intent.putExtra("nickName", nickName);
		intent.putExtra("followUserId", followUserId);
		intent.putExtra("newFansCount", 0);
		intent.putExtra("login_signup_entrance", login_signup_entrance);
		context.startActivity(intent);
	}

	/**
	 * from is sent under position and brandId under typeId.
	 */
	public static void openDeviceList(Context context, int from, String brandId) {
		Intent intent = new Intent(context, DeviceListActivity.class);
		intent.putExtra("position", from);
		intent.putExtra("typeId", brandId);
		context.startActivity(intent);
	}

	public static void openSearchResult(Context context, String type, String keyword) {
		// Only the exact string "1" selects the community search results; every other value opens
		// dive search. type must not be null, because equals is called on it.
		Intent intent = new Intent(context, type.equals("1") ? SearchCommunityResultActivity.class : DiveSearchActivity.class);
		intent.putExtra("keyword", keyword);
		context.startActivity(intent);
	}

	/**
	 * Sends the whole BrandBean under item, while openBrandDetail sends only an id under id. The
	 * same screen is reached both ways.
	 */
	public static void openBrandDetailBean(Context context, BrandBean item) {
		Intent intent = new Intent(context, BrandDetailActivity.class);
		intent.putExtra("item", item);
		context.startActivity(intent);
	}

	public static void openIntegral(Activity activity, String score) {
		// TextUtils.isEmpty treats a null and an empty user id alike, and both open login for
		// result instead of the points screen.
		if (TextUtils.isEmpty(AppPreferences.getInstance(activity).getUserId())) {
			openLoginForResult(activity);
			return;
		}
		Intent intent = new Intent(activity, IntegralActivity.class);
		intent.putExtra("score", score);
		activity.startActivity(intent);
	}

	/**
	 * The caller supplies the request code as requst. position and type go along so the returning
	 * result can be matched to the list row it came from.
	 */
	public static void openOrderDetailForResult(Fragment fragment, String orderId, int position, int type, int requst) {
		Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("position", position);
		intent.putExtra("type", type);
		fragment.startActivityForResult(intent, requst);
	}

	public static void openApplyRefund(Activity activity, OrderDetailBean item, int requestCode) {
		Intent intent = new Intent(activity, ApplyRefundActivity.class);
		intent.putExtra("item", item);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Keys cross over: unitCount is sent as buyNum while quantity goes out as count. orderNo also
	 * travels under orderId and productImg under headPic. For example, unitCount 2 with quantity 3
	 * arrives as buyNum 2 and count 3.
	 */
	public static void openRefundProgress(Context context, String orderNo, String name, String productImg, double unitPrice, int unitCount, int quantity) {
		Intent intent = new Intent(context, RefundProgressActivity.class);
		intent.putExtra("orderId", orderNo);
		intent.putExtra("name", name);
		intent.putExtra("headPic", productImg);
		intent.putExtra("price", unitPrice);
		intent.putExtra("count", quantity);
		intent.putExtra("buyNum", unitCount);
		context.startActivity(intent);
	}

	/**
	 * position is sent under topicType.
	 */
	public static void openMyTopic(Activity activity, int position) {
		Intent intent = new Intent(activity, MyTopicActivity.class);
		intent.putExtra("topicType", position);
		activity.startActivity(intent);
	}

	/**
	 * With no user the login result returns to the fragment under REQUEST_CODE_LOGIN. With a user,
	 * MyScoreActivity starts without any result.
	 */
	public static void openMyScore(Fragment fragment) {
		if (TextUtils.isEmpty(AppPreferences.getInstance(fragment.getContext()).getUserId())) {
			openLoginForResultFragment(fragment);
			return;
		}
		fragment.startActivity(new Intent(fragment.getContext(), MyScoreActivity.class));
	}

	public static void openEditProfile(Activity activity) {
		if (TextUtils.isEmpty(AppPreferences.getInstance(activity).getUserId())) {
			// A logged-out user goes to login with a fixed entrance label, so that login is tagged
			// with this entry point.
			openLoginWithEntranceForResult(activity, "埋点-我的-登录");
			return;
		}
		activity.startActivity(new Intent(activity, EditProfileActivity.class));
	}

	public static void openChannelList(Activity activity, int requestCode, String channelId, String channelName) {
		Intent intent = new Intent(activity, ChannelListActivity.class);
		intent.putExtra("channelId", channelId);
		intent.putExtra("channelName", channelName);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same login-or-open pattern as openHtmlTest, but without the click guard. The NEW_TASK
	 * fallback covers non-Activity callers.
	 */
	public static void openMyBooking(Context context) {
		if (ObjectUtils.isEmpty(AppPreferences.getInstance(context).getUserId())) {
			openLogin(context);
			return;
		}
		Intent intent = new Intent(context, MyBookingActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void openBookingDetail(Context context, String shopId) {
		Intent intent = new Intent(context, BookingDetailActivity.class);
		intent.putExtra("shopId", shopId);
		context.startActivity(intent);
	}

	/**
	 * The selected product bean travels whole under product, together with the shop id.
	 */
	public static void openConfirmOrder(Context context, String shopId, BookingDetailBean.ProductList product) {
		Intent intent = new Intent(context, ConfirmOrderActivity.class);
		intent.putExtra("shopId", shopId);
		intent.putExtra("product", product);
		context.startActivity(intent);
	}

	/**
	 * paySurplusTime is sent as cutDown and from as flag.
	 */
	public static void openPayOrder(Context context, String id, String price, int paySurplusTime, int from) {
		Intent intent = new Intent(context, PayOrderActivity.class);
		intent.putExtra("orderId", id);
		intent.putExtra("price", price);
		intent.putExtra("cutDown", paySurplusTime);
		intent.putExtra("flag", from);
		context.startActivity(intent);
	}

	/**
	 * Request code 0. A null draftId is still put, so the extra exists with a null value.
	 */
	public static void openPublishArticle(Activity activity, String draftId) {
		Intent intent = new Intent(activity, PublishArticleActivity.class);
		intent.putExtra("id", draftId);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * Same login-or-open pattern as openMyBooking.
	 */
	public static void openDraftsList(Context context) {
		if (ObjectUtils.isEmpty(AppPreferences.getInstance(context).getUserId())) {
			openLogin(context);
			return;
		}
		Intent intent = new Intent(context, DraftsListActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Sends the paragraph list together with the title, cover and channel, so the preview can
	 * render without a save.
	 */
	public static void openPreviewArticle(Context context, ArrayList<ParagraphBean> list, String title, String coverUrl, String channelId, String channelName) {
		Intent intent = new Intent(context, PreviewArticleActivity.class);
		intent.putParcelableArrayListExtra("list", list);
		intent.putExtra("title", title);
		intent.putExtra("cover", coverUrl);
		intent.putExtra("channelId", channelId);
		intent.putExtra("channelName", channelName);
		context.startActivity(intent);
	}

	/**
	 * isUser is sent under pageFrom. It is an int even though its name reads like a flag.
	 */
	public static void openArticleDetail(Context context, String id, int isUser) {
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("pageFrom", isUser);
		context.startActivity(intent);
	}

	public static void openSelectCountryFilter(Activity activity, String countryCode, String countryName, String countryEnglish, int requestCode) {
		Intent intent = new Intent(activity, SelectCountryFilterActivity.class);
		// Sends 6 under AppConfig.pageFromKey along with the current country code, name and
		// English name. The pick returns under the caller's requestCode.
		intent.putExtra(AppConfig.pageFromKey, 6);
		intent.putExtra("countryCode", countryCode);
		intent.putExtra("countryName", countryName);
		intent.putExtra("countryEnglish", countryEnglish);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * adTime is sent under the key type and imgHtmlLink under url.
	 */
	public static void openSplash(Activity activity, String imgHtmlLink, int adTime) {
		Intent intent = new Intent(activity, SplashActivity.class);
		intent.putExtra("url", imgHtmlLink);
		intent.putExtra("type", adTime);
		activity.startActivity(intent);
	}

	public static void openPdfViewer(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, PdfViewerActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	/**
	 * Both this and openPdfViewer send the same title and url keys, only to different screens.
	 */
	public static void openWebView(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	/**
	 * The URL is chosen between the English and default level-intro addresses in ApiUrls by UI
	 * language. The title extra is the literal string levelExplain.
	 */
	public static void openLevelExplain(Activity activity) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		String url_user_agreement = "";
		if (AppUtil.isEnglish()) {
			url_user_agreement = ApiUrls.userLevelIntroEnUrl;
		} else {
			url_user_agreement = ApiUrls.userLevelIntroUrl;
		}
		// Logged under the calling activity's local class name, not under LOG_TAG.
		Log.i(activity.getLocalClassName(), "url_user_agreement=" + url_user_agreement);
		intent.putExtra("title", "levelExplain");
		intent.putExtra("url", url_user_agreement);
		activity.startActivity(intent);
	}

	/**
	 * Same language switch as openLevelExplain, but choosing between the two user-agreement URLs,
	 * with the title userAgreement.
	 */
	public static void openUserAgreement(Activity activity) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		String url_user_agreement;
		if (AppUtil.isEnglish()) {
			url_user_agreement = ApiUrls.userAgreementEnUrl;
		} else {
			url_user_agreement = ApiUrls.userAgreementUrl;
		}
		Log.i(activity.getLocalClassName(), "url_user_agreement=" + url_user_agreement);
		intent.putExtra("title", "userAgreement");
		intent.putExtra("url", url_user_agreement);
		activity.startActivity(intent);
	}

	/**
	 * Same pattern again for the privacy-policy URLs, with the title privacyPolicy.
	 */
	public static void openPrivacyPolicy(Activity activity) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		String url_privacy_policy;
		if (AppUtil.isEnglish()) {
			url_privacy_policy = ApiUrls.privacyPolicyEnUrl;
		} else {
			url_privacy_policy = ApiUrls.privacyPolicyUrl;
		}
		Log.i(activity.getLocalClassName(), "url_privacy_policy=" + url_privacy_policy);
		intent.putExtra("title", "privacyPolicy");
		intent.putExtra("url", url_privacy_policy);
		activity.startActivity(intent);
	}

	public static void openFeedback(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}

	/**
	 * Three early exits, in order: rejected click, empty certificate id, then no stored user,
	 * which opens login instead. The result returns under REQUEST_CODE_CERTIFICATE.
	 */
	public static void openDivingCertificateDetails(Activity activity, String divingCertificateId) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (ObjectUtils.isEmpty(divingCertificateId)) {
			return;
		}
		if (ObjectUtils.isEmpty(AppPreferences.getInstance(activity).getUserId())) {
			openLogin(activity);
			return;
		}
		Intent intent = new Intent(activity, DivingCertificateDetailsActivity.class);
		intent.putExtra("divingCertificateId", divingCertificateId);
		activity.startActivityForResult(intent, REQUEST_CODE_CERTIFICATE);
	}

	/**
	 * A null or empty id leaves the divingCertificateId extra out altogether; only a non-empty id
	 * is forwarded. Unlike the details opener, an empty id does not stop the start.
	 */
	public static void openAddDivingCertificate(Activity activity, String divingCertificateId) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (ObjectUtils.isEmpty(AppPreferences.getInstance(activity).getUserId())) {
			openLogin(activity);
			return;
		}
		Intent intent = new Intent(activity, AddOrModifyDivingCertificateActivity.class);
		if (!ObjectUtils.isEmpty(divingCertificateId)) {
			intent.putExtra("divingCertificateId", divingCertificateId);
		}
		activity.startActivityForResult(intent, REQUEST_CODE_CERTIFICATE);
	}

	/**
	 * No extras. The caller chooses the request code.
	 */
	public static void openAddAddress(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, AddAddressActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Uses request code 0, as do openAddressList, openPublishArticle and openProductVideoPreview.
	 * A caller that starts more than one of them needs another way to tell the results apart.
	 */
	public static void openAddAddressWithBean(Activity activity, AddressBean address) {
		Intent intent = new Intent(activity, AddAddressActivity.class);
		intent.putExtra("address", address);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * score is an int sent as scorePrice, while money is a String sent as freight.
	 */
	public static void openConfirmExchange(Activity activity, String id, String headPic, String name, int score, String money) {
		Intent intent = new Intent(activity, ConfirmExchangeActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("imgUrl", headPic);
		intent.putExtra("productName", name);
		intent.putExtra("scorePrice", score);
		intent.putExtra("freight", money);
		activity.startActivity(intent);
	}

	public static void openExchangeSuccess(Activity activity, String orderId) {
		Intent intent = new Intent(activity, ExchangeSuccessActivity.class);
		intent.putExtra("orderId", orderId);
		activity.startActivity(intent);
	}

	/**
	 * isFromOrder is always true, and the boolean parameter goes out as isEmpty.
	 */
	public static void openAddressList(Activity activity, boolean address) {
		Intent intent = new Intent(activity, AddressListActivity.class);
		intent.putExtra("isFromOrder", true);
		intent.putExtra("isEmpty", address);
		activity.startActivityForResult(intent, 0);
	}

	public static void openPointsProductExchange(Context context, String productId) {
		Intent intent = new Intent(context, PointsProductExchangeDetailsActivity.class);
		intent.putExtra("id", productId);
		context.startActivity(intent);
	}

	/**
	 * Type 3 skips the login check. Every other type requires isLogin; otherwise login opens for
	 * result and the message list does not.
	 */
	public static void openMessageList(Activity activity, int messageType) {
		if (messageType != 3) {
			if (!AppPreferences.getInstance(activity).isLogin()) {
				openLoginForResult(activity);
				return;
			}

		}
		Intent intent = new Intent(activity, MessageListActivity.class);
		intent.putExtra("type", messageType);
		activity.startActivity(intent);
	}

	/**
	 * The login check comes before the receiver check, so a logged-out user is sent to login even
	 * when receiver is empty. A logged-in user with an empty receiver gets nothing.
	 */
	public static void openChat(Activity activity, String receiver) {
		if (!AppPreferences.getInstance(activity).isLogin()) {
			openLoginForResult(activity);
			return;
		}
		if (ObjectUtils.isEmpty(receiver)) {
			return;
		}
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("friendId", receiver);
		activity.startActivity(intent);
	}

	/**
	 * Click guard, then an empty-channelId guard, then the NEW_TASK fallback for non-Activity
	 * contexts. channelName is not checked and may be null.
	 */
	public static void openChannelDetails(Context context, String channelId, String channelName) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (ObjectUtils.isEmpty(channelId)) {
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

	/**
	 * A null or empty image list starts nothing, and position is not range-checked here. from is
	 * fixed to detail, and the result returns under 119, the same code as the topic detail
	 * openers.
	 */
	public static void openPhotoPreview(Activity activity, int position, ArrayList<String> images) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (images == null || images.size() == 0) {
			return;
		}
		Intent intent = new Intent(activity, PhotoPreviewActivity.class);
		intent.putExtra("currentPosition", position);
		intent.putExtra("mPreViewImageList", images);
		intent.putExtra("from", "detail");
		activity.startActivityForResult(intent, 119);
	}

	/**
	 * post_entrance is added only when it is non-empty, unlike openTopicDetailWithEntrance, which
	 * always puts it.
	 */
	public static void openArticleDetailWithEntrance(Context context, String id, int isUser, String post_entrance) {
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("pageFrom", isUser);
		if (!ObjectUtils.isEmpty(post_entrance)) {
			intent.putExtra("post_entrance", post_entrance);
		}
		context.startActivity(intent);
	}

	/**
	 * Request codes 1, 2 and 3 for the title, picture and drag editors let the article editor tell
	 * them apart in its onActivityResult.
	 */
	public static void openEditParagraphTitle(Activity context, boolean isAdd, String content) {
		Intent intent = new Intent(context, EditParagraphTitleActivity.class);
		intent.putExtra("isAdd", isAdd);
		intent.putExtra("content", content);
		context.startActivityForResult(intent, 1);
	}

	public static void openEditParagraphPic(Activity context, String content, String coverUrl) {
		Intent intent = new Intent(context, EditParagraphPicActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("picUrl", coverUrl);
		context.startActivityForResult(intent, 2);
	}

	public static void openDragParagraph(Activity context, ArrayList<ParagraphBean> list) {
		Intent intent = new Intent(context, DragParagraphActivity.class);
		intent.putParcelableArrayListExtra("list", list);
		context.startActivityForResult(intent, 3);
	}

	/**
	 * The recognition results go under list and the source image path under path. It starts
	 * without a result.
	 */
	public static void openRecognitionResult(Activity context, ArrayList<FishDiscernResult.ResultBean> result, String imagePath) {
		Intent intent = new Intent(context, RecognitionResultActivity.class);
		intent.putParcelableArrayListExtra("list", result);
		intent.putExtra("path", imagePath);
		context.startActivity(intent);
	}

	/**
	 * The click guard comes first. The login redirect here always opens PhoneLoginActivity
	 * whatever the language, and it bypasses isLoginPageOpened. One Intent object is reused for
	 * whichever target is chosen, and each branch sets its class and returns.
	 */
	public static void openVideoClip(Context context, String imagePath, String entrance) {
		Intent intent = new Intent();
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (!AppPreferences.getInstance(context).isLogin()) {
			intent.setClass(context, PhoneLoginActivity.class);
			context.startActivity(intent);
			return;
		}
		// A logged-in user without a bound phone number is sent to bind one first. Only after both
		// checks pass does the clip screen open.
		if (!AppPreferences.getInstance(context).isBindPhoneNum()) {
			intent.setClass(context, BindPhoneNumberActivity.class);
			context.startActivity(intent);
			return;
		}

		intent.setClass(context, VideoClipActivity.class);
		intent.putExtra("path", imagePath);
		intent.putExtra("upload_entrance", entrance);
        // The clip screen is tagged with 3 under pageFromKey, next to the path and the upload
        // entrance label.
        intent.putExtra(AppConfig.pageFromKey, 3);
		context.startActivity(intent);
	}

	/**
	 * time is a long sent under currentTime, so the preview can resume from it. The result returns
	 * under request code 0.
	 */
	public static void openProductVideoPreview(Activity context, String url, long time) {
		Intent intent = new Intent(context, ProductVideoPreviewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("currentTime", time);
		context.startActivityForResult(intent, 0);
	}

	/**
	 * Same click-guard and login-or-open pattern as openHtmlTest.
	 */
	public static void openMyDivingCertificate(Context context) {
		if (!AppUtil.isClickAllowed()) {
			return;
		}
		if (ObjectUtils.isEmpty(AppPreferences.getInstance(context).getUserId())) {
			openLogin(context);
			return;
		}
		Intent intent = new Intent(context, MyDivingCertificateActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void openBindPhone(Context context) {
		Intent intent = new Intent(context, BindPhoneNumberActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Keys are renamed on the way: mobileAreaCode becomes areaCode and mobileNumber becomes phone,
	 * while countryCode keeps its name.
	 */
	public static void openBindPhoneWithCode(Context context, String countryCode, String mobileAreaCode, String mobileNumber) {
		Intent intent = new Intent(context, BindPhoneNumberActivity.class);
		intent.putExtra("countryCode", countryCode);
		intent.putExtra("areaCode", mobileAreaCode);
		intent.putExtra("phone", mobileNumber);
		context.startActivity(intent);
	}

	/**
	 * id is sent under itemId.
	 */
	public static void openUseRecord(Context context, String id) {
		Intent intent = new Intent(context, UseRecordActivity.class);
		intent.putExtra("itemId", id);
		context.startActivity(intent);
	}

	// 有可用SIM卡时打开拨号界面
	public static void openDial(Context context, String phone) {
		// The dialer opens only when the SIM state is SIM_STATE_READY. A missing telephony service
		// or any other SIM state shows a toast instead. ACTION_DIAL only pre-fills the number, so
		// no call permission is needed. For example, phone 12345 becomes the URI tel:12345.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
		} else {
			ToastUtils.show(R.string.label_donot_surrport_dial_phone);
		}
	}

    public static Uri getMediaImageUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Images.Media._ID};

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.ImageColumns.DATA + "=? ", new String[]{path}, null);
        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
            }
            // The cursor is closed whether or not a row was found, before any insert runs.
            cursor.close();
        }

        if (uri == null) {
            ContentValues value = new ContentValues();
            value.put(MediaStore.Images.Media.DATA, path);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        }
        return uri;
    }


    /**
     * Targets one external app's share component by package and class name. An empty or null list
     * shows the error toast and returns before any intent setup.
     */
    public static void shareImagesToWeChat(Context context, ArrayList<PhotoPreviewBeanEvent.BitmapBean> localImagePaths) {
        //分享至微信好友
        final ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        ArrayList<Uri> uris = new ArrayList<Uri>();
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (localImagePaths == null || localImagePaths.size() == 0) {
            ToastUtils.showError(context.getString(R.string.S0450));
            return;
        }

        intent.setType("image/*");
        Uri uri = null;
        for (int i = 0; i < localImagePaths.size(); i++) {
            // Entries for which ObjectUtils.isEmpty holds are skipped. Every other entry
            // contributes its getImageUri value as is, without a file or provider check.
            if (ObjectUtils.isEmpty(localImagePaths.get(i))) {
                continue;
            }
            uri = localImagePaths.get(i).getImageUri();
            uris.add(uri);

            Log.i(LOG_TAG, "shareMsg(String imgPath) ---> uri:路径打印\n uri=" + uri + "\n uri.getPath()=" + uri.getPath());
        }

        intent.setComponent(componentName);
        String shareText = context.getText(R.string.S0088).toString();
        // Replaces the ACTION_SEND given at construction with ACTION_SEND_MULTIPLE, to match the
        // EXTRA_STREAM list.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read and write grants let the receiving app open the content URIs listed in
        // EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, shareText));
    }

    public static void shareVideo(Context context, String localVideoPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // A null or empty path goes to the error toast in the else branch. Any other path opens
        // the chooser even when no file exists.
        if (localVideoPath != null && !localVideoPath.equals("")) {
            Uri uri = null;
            intent.setType("video/*");
            File f = new File(localVideoPath);

            // When the path is not an existing regular file, EXTRA_STREAM is never set, and the
            // chooser still opens with text only.
            if (f.exists() && f.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context.getApplicationContext(),
                            "com.privoro.seaeyes" + ".fileprovider", f);
                } else {
                    uri = Uri.fromFile(f);
                }
                Log.i(LOG_TAG, "shareMsg(String imgPath) ---> uri:路径打印\n uri=" + uri + "\n uri.getPath()=" + uri.getPath());

                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }

            String shareText = context.getText(R.string.S0088).toString();
            intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, shareText));
        } else {
            ToastUtils.showError(context.getString(R.string.S0450));
        }
    }

    /**
     * localImagePaths must not be null, because size is read without a check. An empty list shows
     * the error toast and returns.
     */
    public static void shareImagesFromPreview(Activity activity, List<PhotoPreviewBeanEvent.BitmapBean> localImagePaths) {
        Uri uri;
        ArrayList<Uri> uris = new ArrayList<Uri>();
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        if (localImagePaths.size() == 0) {
            ToastUtils.showError(activity.getString(R.string.S0450));
            return;
        }
        intent.setType("image/*");
        for (PhotoPreviewBeanEvent.BitmapBean bitmapBean : localImagePaths) {
            File file = new File(bitmapBean.getImagePath());
            // Paths that are missing or not regular files are skipped silently. If none remain,
            // the chooser still opens with only the subject and text.
            if (file.exists() && file.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                            "com.privoro.seaeyes" + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                uris.add(uri);
            }
        }

        String shareText = activity.getText(R.string.S0088).toString();
        // EXTRA_STREAM is added only when at least one file produced a URI.
        if (uris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, shareText));
    }

    public static void shareFiles(Context context, ArrayList<File> fileArrayList) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (File file : fileArrayList) {
                Uri uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", file);
                uris.add(uri);
            }
        } else {
            for (File file : fileArrayList) {
                uris.add(Uri.fromFile(file));
            }
        }

        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
    }

    //分享图片至微信
    private void shareImageToWeChat(Context context, int type, String imgPath) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_ava);

        //分享至微信朋友
        final ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");

        //分享至微信朋友圈
        final ComponentName componentName2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");

        File file = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "share.jpg";
            file = new File(path);

            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);

            fos.flush();
            fos.close();

            FileProvider.getUriForFile(context, "com.lipuwulian.blesample.provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        imageUris.add(findOrInsertImageUri(context, new File(imgPath)));
        imageUris.add(findOrInsertImageUri(context, file));

        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        //分享在微信好友，0微信朋友圈，1微信好友
        if (type == 0) {
            share_intent.setComponent(componentName2);
        } else if (type == 1) {
            share_intent.setComponent(componentName);
        }
        share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        share_intent.setType("image/*");
        context.startActivity(share_intent);
    }

    //获取分享图片视屏的Uri
    public static Uri findOrInsertImageUri(Context context, File f) {

        String filePath = f.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Images.Media._ID};

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.ImageColumns.DATA + "=? ", new String[]{filePath}, null);
        Uri pointrUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int n = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                pointrUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + n);
            }
            // Closed before the fallback insert, so no cursor stays open on either path.
            cursor.close();
        }

        if (pointrUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            // Returns null if the provider rejects the insert, so callers that add the result to a
            // stream list can end up adding a null entry.
            pointrUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return pointrUri;
    }

}
