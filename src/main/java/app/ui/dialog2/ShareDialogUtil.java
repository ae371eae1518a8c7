/*
 * Offers three ways to share: a content link through a ShareContentDialog, and an invite link or a
 * bitmap through a bottom PopupWindow. Each path first works out what to share, which is a URL
 * built from an id and type, a URL built from the stored user id, or the given bitmap. It then
 * routes the chosen target to ShareHelper, the Facebook ShareDialog passed in, or the clipboard.
 * The popups dim the caller's window to half opacity while shown and restore it on dismiss. WeChat
 * targets are checked for installation first, and Weibo targets are skipped when no IWBAPI is
 * given.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.ShareContentDialog;
import com.privoro.seaeyes.utils.AppUtil;
import com.sina.weibo.sdk.openapi.IWBAPI;

import m.datetime.ObjectUtils;
import app.lib.core.utils.PackageUtils;
import app.config.ApiUrls;
import app.analytics.AppPreferences;
import app.analytics.Navigator;
import app.analytics.ShareHelper;

public class ShareDialogUtil {
    public static final String TAG = "ShareDialogUtil";

    /**
     * Builds the content share URL, then opens a ShareContentDialog whose callbacks each send that
     * URL to one target; title and thumbUrl travel only to the WeChat paths, and describe goes to
     * WeChat and Weibo.
     */
    public static void showShareContentDialog(
            final FragmentActivity fragmentActivity,
            final Window window,
            final String id,
            final int type,
            ShareDialog shareDialog,
            final String thumbUrl,
            final String title,
            final String describe,
            IWBAPI mWeiboShareAPI) {

        // Type 3 uses the article share endpoint and drops the type; any other type goes to the
        // general share URL with both values, e.g. id "42" and type 1 give shareUrl +
        // "?id=42&type=1".
        String url;
        if (type == 3) {
            url = ApiUrls.articleShareUrl + "?id=" + id;
        } else {
            url= ApiUrls.shareUrl + "?id=" + id + "&type=" + type;
        }

        ShareContentDialog dialog = new ShareContentDialog();
        // Copied into a final local so the anonymous listener below can capture it.
        final String finalUrl = url;
        dialog.setListener(new ShareContentDialog.ShareListener() {
            @Override
            public void onWeChatShare() {
                // The package check guards the WeChat SDK call; without the app installed the user
                // only sees a tip asking to install it.
                boolean isInstall = PackageUtils.isAppInstalled("com.tencent.mm");
                if (isInstall) {
                    // Scene 0 is passed for the chat button and 1 for the circle button below; the
                    // other arguments are the same.
                    ShareHelper.shareContentToWeChat(finalUrl, title, describe, thumbUrl, 0, fragmentActivity, type);
                } else {
                    AppUtil.showTipDialog(fragmentActivity, null, fragmentActivity.getString(R.string.install_wechat), null);
                }
            }

            @Override
            public void onLinkShare() {
                AppUtil.copyToClipboard(fragmentActivity, finalUrl, fragmentActivity.getString(R.string.S0133));
            }

            @Override
            public void onWeiboShare() {
                // With no Weibo API instance the tap does nothing and shows no message.
                if (mWeiboShareAPI != null) {
                    ShareHelper.shareLinkToWeibo(fragmentActivity, finalUrl, describe, mWeiboShareAPI);
                }
            }

            @Override
            public void onWeChatCircleShare() {
                boolean isInstall = PackageUtils.isAppInstalled("com.tencent.mm");
                if (isInstall) {
                    ShareHelper.shareContentToWeChat(finalUrl, title, describe, thumbUrl, 1, fragmentActivity, type);
                } else {
                    AppUtil.showTipDialog(fragmentActivity, null, fragmentActivity.getString(R.string.install_wechat), null);
                }
            }

            @Override
            public void onFacebookShare() {
                // Facebook receives only the URL; title, description and thumbnail are not sent on
                // this path.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(finalUrl))
                        .build();
                shareDialog.show(content);
            }
        });
        dialog.show(fragmentActivity.getSupportFragmentManager(), "");
    }

    /**
     * Shows the invite popup for the logged-in user; the passed window is both dimmed and used as
     * the popup's anchor.
     */
    public static void showInviteSharePopup (
            final Activity activity,
            final Window window,
            ShareDialog shareDialog,
            IWBAPI mWeiboShareAPI) {
        // Inviting needs a logged-in user because the link carries the user id; with none stored,
        // the login screen opens and no popup is shown.
        final String userId = AppPreferences.getInstance(activity).getUserId();
        if (ObjectUtils.isEmpty(userId)) {
            Navigator.openLogin(activity);
            return;
        }

        String title = activity.getResources().getString(R.string.label_share_invite_friend_title);
        String describe = activity.getResources().getString(R.string.label_share_invite_friend_describe);
        // The invite link is tied to the user by the userId query parameter.
        final String url = "https://app.example/static/files/yaoqing/lingqu.html?userId=" + userId;

        View pView = View.inflate(activity, R.layout.popup_share_layout, null);
        RelativeLayout weChatLayout = (RelativeLayout) pView.findViewById(R.id.rl_we_chat);
        RelativeLayout sinaLayout = (RelativeLayout) pView.findViewById(R.id.rl_sina_wb);
        RelativeLayout weChatCircleLayout = (RelativeLayout) pView.findViewById(R.id.rl_we_chat_circle);
        RelativeLayout facebookLayout = (RelativeLayout) pView.findViewById(R.id.rl_facebook);
        RelativeLayout linkLayout = (RelativeLayout) pView.findViewById(R.id.rl_link);
        RelativeLayout cancelLayout = (RelativeLayout) pView.findViewById(R.id.rl_cancel);

        PopupWindow pw = new PopupWindow(pView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside touchable lets a tap outside the
        // popup dismiss it; focusable lets the back key dismiss it too.
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The host window is dimmed to half opacity while the popup is up; the dismiss listener
        // below sets alpha back to 1, so any path that closes the popup restores it.
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
        pw.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the decor view with bottom gravity and zero offsets, so it sits flush with
        // the bottom of the window.
        pw.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                // One listener serves every button by switching on the view id; cancel has no case
                // and only reaches the dismiss at the end.
                switch (v.getId()) {
                    case R.id.rl_we_chat:
                        boolean isInstall = PackageUtils.isAppInstalled("com.tencent.mm");
                        if (isInstall) {
                            ShareHelper.shareLinkToWeChat(url, title, describe, 0, activity);
                        } else {
                            AppUtil.showTipDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            // Returning here skips the dismiss, so the popup stays open behind the
                            // install tip and the user can pick another target.
                            return;
                        }
                        break;
                    case R.id.rl_we_chat_circle:
                        boolean isInstall2 = PackageUtils.isAppInstalled("com.tencent.mm");
                        if (isInstall2) {
                            ShareHelper.shareLinkToWeChat(url, title, describe, 1, activity);
                        } else {
                            AppUtil.showTipDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        break;
                    case R.id.rl_sina_wb:
                        if (mWeiboShareAPI != null) {
                            // Without a Weibo API the popup still closes, since this case breaks
                            // rather than returns.
                            ShareHelper.shareLinkToWeibo(activity, url, describe, mWeiboShareAPI);
                        }
                        break;
                    case R.id.rl_facebook:
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(url))
                                .build();
                        shareDialog.show(content);
                        break;
                    case R.id.rl_link:
                        AppUtil.copyToClipboard(activity, url, activity.getString(R.string.S0133));
                        break;
                }
                // Reached after every share that runs, after the Weibo case with or without an
                // API, and after cancel.
                pw.dismiss();
            }
        };
        weChatLayout.setOnClickListener(clickListener);
        weChatCircleLayout.setOnClickListener(clickListener);
        sinaLayout.setOnClickListener(clickListener);
        facebookLayout.setOnClickListener(clickListener);
        linkLayout.setOnClickListener(clickListener);
        cancelLayout.setOnClickListener(clickListener);
    }

    /**
     * Shows the same popup layout for an image rather than a link, with the link button removed.
     */
    public static void showBitmapSharePopup(
            final Activity activity,
            final Window window,
            final Bitmap bitmap,
            ShareDialog shareDialog,
            IWBAPI mWeiboShareAPI) {
        View pView = View.inflate(activity, R.layout.popup_share_layout, null);
        RelativeLayout weChatLayout = (RelativeLayout) pView.findViewById(R.id.rl_we_chat);
        RelativeLayout sinaLayout = (RelativeLayout) pView.findViewById(R.id.rl_sina_wb);
        RelativeLayout weChatCircleLayout = (RelativeLayout) pView.findViewById(R.id.rl_we_chat_circle);
        RelativeLayout facebookLayout = (RelativeLayout) pView.findViewById(R.id.rl_facebook);
        RelativeLayout linkLayout = (RelativeLayout) pView.findViewById(R.id.rl_link);
        RelativeLayout cancelLayout = (RelativeLayout) pView.findViewById(R.id.rl_cancel);

        // No case below handles the link button, since a bitmap has no URL to copy, so it is
        // hidden.
        linkLayout.setVisibility(View.GONE);

        PopupWindow pw = new PopupWindow(pView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        // Same dimming as the invite popup: half opacity while shown, restored to 1 by the dismiss
        // listener.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
        pw.setAnimationStyle(R.style.main_menu_photo_anim);
        pw.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_we_chat:
                        boolean isInstall = PackageUtils.isAppInstalled("com.tencent.mm");
                        if (isInstall) {
                            // The bitmap is passed to ShareHelper with scene 0 here and 1 for the
                            // circle button; no title, description or URL is used on this path.
                            ShareHelper.shareImageToWeChat(bitmap, 0);
                        } else {
                            AppUtil.showTipDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        break;
                    case R.id.rl_we_chat_circle:
                        boolean isInstall2 = PackageUtils.isAppInstalled("com.tencent.mm");
                        if (isInstall2) {
                            ShareHelper.shareImageToWeChat(bitmap, 1);
                        } else {
                            AppUtil.showTipDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        break;
                    case R.id.rl_sina_wb:
                        if (mWeiboShareAPI != null) {
                            ShareHelper.shareImageToWeibo(activity, bitmap, mWeiboShareAPI);
                        }
                        break;
                    case R.id.rl_facebook:
                        // Facebook needs the bitmap wrapped as a SharePhoto inside
                        // ShareMediaContent, unlike the link paths, which use ShareLinkContent.
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bitmap)
                                .build();
                        ShareMediaContent content = new ShareMediaContent.Builder()
                                .addMedium(photo)
                                .build();
                        shareDialog.show(content);
                        break;
                }
                // As in the invite popup, only the branches where WeChat is not installed return
                // before this dismiss.
                pw.dismiss();
            }
        };
        weChatLayout.setOnClickListener(clickListener);
        weChatCircleLayout.setOnClickListener(clickListener);
        sinaLayout.setOnClickListener(clickListener);
        facebookLayout.setOnClickListener(clickListener);
        // The hidden link button still gets the listener, but a gone view receives no clicks.
        linkLayout.setOnClickListener(clickListener);
        cancelLayout.setOnClickListener(clickListener);
    }
}
