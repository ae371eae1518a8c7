/*
 * Shows share panels for an image, for a content page and for a user invite link. The image and
 * invite panels are PopupWindows inflated from one layout and anchored to the bottom of the given
 * window. That window is dimmed to alpha 0.5 while the panel is open and restored to 1.0 by the
 * dismiss listener; one click listener routes each row to ShareUtil by view id. The content panel
 * is a ShareContentDialog that calls back into a ShareListener built here. WeChat targets first
 * check that the WeChat package is installed, and show a message instead of sharing when it is
 * not.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ShareUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.sina.weibo.sdk.openapi.IWBAPI;

import java.lang.ref.WeakReference;

import appinfo.AppInstallChecker;
import app.util.StringUtils2;

// 分享对话框工具类.
public class ShareDialogUtil {
    public static final String TAG = "ShareDialogUtil";

    // 从底部弹出分享面板, 分享图片.
    public static void showShareDialog(final Activity activity, final Window window, final Bitmap bitmap, final IWBAPI wbApi) {
        // Inflated without a parent; the PopupWindow supplies the size, full width with height
        // wrapping the content.
        View popView = View.inflate(activity, R.layout.popup_share_layout, null);

        RelativeLayout wechat = popView.findViewById(R.id.rl_we_chat);
        RelativeLayout weiBo = popView.findViewById(R.id.rl_sina_wb);
        RelativeLayout wechatCircle = popView.findViewById(R.id.rl_we_chat_circle);
        RelativeLayout facebook = popView.findViewById(R.id.rl_facebook);
        RelativeLayout link = popView.findViewById(R.id.rl_link);
        TextView cancel = popView.findViewById(R.id.tv_cancel);
        // The image panel offers the two WeChat rows, Weibo and cancel. The facebook and link rows
        // are hidden but still receive the click listener.
        link.setVisibility(View.GONE);
        facebook.setVisibility(View.GONE);
        // 创建一个popupWindow时弹出分享面板
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 popupWindow 背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点背景源区域消失.
        popupWindow.setOutsideTouchable(true);
        // 获取弹框焦点.
        popupWindow.setFocusable(true);

        // 背景半透明.
        WindowManager.LayoutParams params = window.getAttributes();
        // The alpha applies to the whole activity window, so everything behind the popup stays
        // half transparent until onDismiss resets it.
        params.alpha = 0.5f;
        window.setAttributes(params);

        // 点击事件.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_we_chat:
                        // Returning here skips popupWindow.dismiss(), so the panel stays open
                        // behind the install message.
                        if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                            AppUtil.showMessageDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        // The second argument is 0 for the chat row and 1 for the circle row;
                        // ShareUtil handles the difference.
                        ShareUtil.shareImageToWeChat(bitmap, 0);
                        break;
                    case R.id.rl_we_chat_circle:
                        if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                            AppUtil.showMessageDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        ShareUtil.shareImageToWeChat(bitmap, 1);
                        break;
                    case R.id.rl_sina_wb:
                        // With no Weibo API object nothing is shared, but the break still reaches
                        // dismiss().
                        if (wbApi != null) {
                            ShareUtil.shareImageToWeibo(activity, bitmap, wbApi);
                        }
                        break;
                    default:
                        break;
                }
                // Reached by cancel and by every completed share; dismissal triggers the alpha
                // restore below.
                popupWindow.dismiss();
            }
        };
        wechat.setOnClickListener(onClickListener);
        wechatCircle.setOnClickListener(onClickListener);
        weiBo.setOnClickListener(onClickListener);
        facebook.setOnClickListener(onClickListener);
        link.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-reads the attributes at dismiss time and restores full opacity, however the
                // popup closed: by button, outside tap or back.
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1.0f;
                window.setAttributes(params);
            }
        });
        // 设置弹框变化动画.
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        // 设置对话框位置.
        popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares a content page as a link. The URL is the type's base URL plus the id, and the type is
     * appended only when it is not 3.
     */
    public static void showShareContentDialog(final FragmentActivity activity,
                                              final Window window,
                                              final String id,
                                              final int type,
                                              final String thumbUrl,
                                              final String title,
                                              final String describe,
                                              final IWBAPI wbApi,
                                              final ShareUtil.ShareDoneCallback callback) {
        final FragmentActivity host = new WeakReference<FragmentActivity>(activity).get();
        // Example: id "42" with type 2 gives base(2) + "?id=42&type=2", while type 3 gives base(3)
        // + "?id=42".
        final String shareUrl = type == 3 ? AppUtil.getTypeUrl(type) + "?id=" + id
                : AppUtil.getTypeUrl(type) + "?id=" + id + "&type=" + type;

        // The dialog renders the target rows; this listener only decides what each tap shares.
        ShareContentDialog shareContentDialog = new ShareContentDialog();
        shareContentDialog.setListener(new ShareContentDialog.ShareListener() {
            @Override
            public void onWeChat() {
                // host stands in for activity throughout and is dereferenced here, so it must be
                // non-null. A missing WeChat install shows a message and shares nothing.
                if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                    AppUtil.showMessageDialog(host, null, host.getString(R.string.install_wechat), null);
                    return;
                }

                // 0 and 1 pick the chat and circle targets as in showShareDialog, and callback is
                // passed through to ShareUtil.
                ShareUtil.shareWebpageToWeChat(shareUrl, title, describe, thumbUrl, 0, host, type, callback);
            }

            @Override
            public void onWeChatCircle() {
                if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                    AppUtil.showMessageDialog(host, null, host.getString(R.string.install_wechat), null);
                    return;
                }

                ShareUtil.shareWebpageToWeChat(shareUrl, title, describe, thumbUrl, 1, host, type, callback);
            }

            @Override
            public void onSinaWeibo() {

                if (wbApi != null) {
                    // Weibo receives the URL and the description as text; nothing happens if wbApi
                    // is null.
                    ShareUtil.shareTextToWeibo(host, shareUrl, describe, wbApi);
                }

            }

            @Override
            public void onFacebook() {

            }

            @Override
            public void onLink() {

                // Copies the share URL, passing the S0133 string along to copyToClipboard.
                AppUtil.copyToClipboard(host, shareUrl, host.getString(R.string.S0133));

            }
        });

        // Shown with an empty tag through the host's support fragment manager.
        shareContentDialog.show(host.getSupportFragmentManager(), "");


    }

    /**
     * Requires a logged-in user. With an empty user id it opens the login guard and shows no
     * panel.
     */
    public static void showInviteDialog(final Activity activity, final Window window, final IWBAPI wbApi) {
        String userId = UserPrefs.getInstance(activity).getUserId();
        if (StringUtils2.isEmpty(userId)) {
            // 未登录.
            PageNavigator.openLoginNewTask(activity);
            return;
        }

        final String title = activity.getResources().getString(R.string.label_share_invite_friend_title);
        final String describe = activity.getResources().getString(R.string.label_share_invite_friend_describe);
        // The English-locale link carries no user id; the other link appends userId as a query
        // parameter.
        final String url = AppUtil.isEnglishLocale() ? "https://api.invite.example/static/files/yaoqing/lingqu_en.html" : "https://api.invite.example/static/files/yaoqing/lingqu.html?userId=" + userId;

        // Same panel layout as showShareDialog, but here the facebook and link rows keep the
        // visibility the layout gives them.
        View popView = View.inflate(activity, R.layout.popup_share_layout, null);

        RelativeLayout wechat = popView.findViewById(R.id.rl_we_chat);
        RelativeLayout weiBo = popView.findViewById(R.id.rl_sina_wb);
        RelativeLayout wechatCircle = popView.findViewById(R.id.rl_we_chat_circle);
        RelativeLayout facebook = popView.findViewById(R.id.rl_facebook);
        RelativeLayout link = popView.findViewById(R.id.rl_link);
        TextView cancel = popView.findViewById(R.id.tv_cancel);
        // 创建一个popupWindow时弹出分享面板
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 popupWindow 背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点背景源区域消失.
        popupWindow.setOutsideTouchable(true);
        // 获取弹框焦点.
        popupWindow.setFocusable(true);

        // 背景半透明.
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the host window as in showShareDialog; onDismiss restores it to 1.0.
        params.alpha = 0.5f;
        window.setAttributes(params);

        // 微信邀请好友.

        // 点击事件.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_we_chat:
                        // A missing WeChat install leaves the panel open, since return skips
                        // dismiss().
                        if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                            AppUtil.showMessageDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        // Shares the invite URL with the title and describe strings, 0 for chat
                        // and 1 for circle.
                        ShareUtil.shareLinkToWeChat(url, title, describe, 0, activity);
                        break;
                    case R.id.rl_we_chat_circle:
                        if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                            AppUtil.showMessageDialog(activity, null, activity.getString(R.string.install_wechat), null);
                            return;
                        }
                        ShareUtil.shareLinkToWeChat(url, title, describe, 1, activity);
                        break;
                    case R.id.rl_sina_wb:
                        if (wbApi != null) {
                            // Weibo receives the invite URL plus the description as text, and only
                            // when wbApi is present.
                            ShareUtil.shareTextToWeibo(activity, url, describe, wbApi);
                        }
                        break;
                    case R.id.rl_link:
                        // Puts the invite URL on the clipboard, passing the S0133 string along.
                        AppUtil.copyToClipboard(activity, url, activity.getString(R.string.S0133));
                        break;
                    default:
                        break;
                }
                // facebook and cancel fall through default to here, so they only close the panel.
                popupWindow.dismiss();
            }
        };
        wechat.setOnClickListener(onClickListener);
        wechatCircle.setOnClickListener(onClickListener);
        weiBo.setOnClickListener(onClickListener);
        facebook.setOnClickListener(onClickListener);
        link.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        // Restores the window alpha to 1.0 whenever the panel closes, including outside taps.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1.0f;
                window.setAttributes(params);
            }
        });
        // 设置弹框变化动画.
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        // 设置对话框位置.
        popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);


    }


}
