/*
 * Drives the signed-in user's profile tab: it fills views from server responses, routes taps to
 * other screens, and runs third-party sign-in (WeChat, Weibo and a hidden Facebook entry) followed
 * by IM sign-in. The request helpers created in initData post their results back into onSuccess2
 * and onProtoResponse, which branch on the request URL and then update both the views and
 * UserPrefs. Lifecycle callbacks (onResume, onHiddenChanged) and EventBus events re-read the login
 * flags from UserPrefs and request fresh profile data, so the screen is rebuilt from stored state
 * each time it becomes visible. The views must be bound in initView before initData creates the
 * helpers and registers the click listeners.
 */
package com.privoro.seaeyes.fragment;

import app.account.AppRequestService;
import app.account.CommerceApi;
import app.account.InformationRequester;
import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.PrefsStore;
import app.util.JsonUtil;
import app.util.StringUtils2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.CreateAccountActivity;
import com.privoro.seaeyes.activity.CameraActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.adapter.UrlImageAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.BannerBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MallCartCountResult;
import com.privoro.seaeyes.bean.SystemConfigBean;
import com.privoro.seaeyes.bean.UserInfoBean;
import com.privoro.seaeyes.bean.UserInfoResult;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.LevelUpDialog;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.event.UpdateMessageListEvent;
import com.privoro.seaeyes.model.LoginModel;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Holds the view references, the cached profile values and small pieces of request state that are
 * shared by the click handler, the response callbacks and the lifecycle hooks; the fragment itself
 * is the click listener for every tappable row.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    public final String logTag = getClass().getSimpleName();//用于Log输出
    /**
     * Only read when a third-party login succeeds, where it is handed to trackLoginSucceed;
     * nothing in this class assigns it.
     */
    public String pendingUserId;
    /**
     * Starts as an empty string rather than null so the equals() checks in onThirdPartyLogin and
     * onActivityResult are always safe to call; the click handler sets it before dispatching, and
     * its value is also forwarded as "type" to CreateAccountActivity on a first login.
     */
    public String loginType = "";
    /**
     * Image list for the avatar preview; bindUserInfo rebuilds it with exactly one entry and the
     * avatar click adds the "head" placeholder when it is empty, so the preview always gets an
     * item at position 0.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public TextView nicknameView, labelsView;
    public RelativeLayout userLayout, loginLayout, phoneLayout, emailLayout, wechatLayout, weiboLayout, facebookLayout, fansLayout, topicLayout, photoLayout,
            videoLayout, articleLayout, suggestionLayout, settingLayout, draftsLayout, certificateLayout, customerServiceLayout, inviteLayout, scoreLayout,
            unLoginLayout, orderLookLayout, orderLayout1, orderLayout2, orderLayout3, orderLayout4, orderLayout5, orderLayout6, orderLayout7, orderLayout8,
            scoreShopLayout, merchantsLayout;
    public TextView countryView;
    public TextView joinTypeView;
    public ImageView coachTagView, checkView, sexView;
    /**
     * Mirrors the agreement checkbox; the WeChat and Weibo paths refuse to start while it is
     * false, and updateLoginState forces it back to false whenever the user is logged out.
     */
    public boolean userAgreed = false;
    public LinearLayout userInfoLayout, followLayout, authLayout, levelLayout;
    public TextView followCountView, fansCountView, praiseCountView, loginTextView, introductionView, levelView, levelNameView, privacyView;
    public ImageView avatarView;
    public Banner banner;
    public FrameLayout bannerLayout;
    public Context context;
    public UserApiClient userPresenter;
    public String defaultName;
    /**
     * Last profile bound by bindUserInfo; it stays null until the first successful profile
     * response, which is why the level row click returns early on null.
     */
    public UserInfoBean userInfo;
    /**
     * fansTips drives the fans dot and the main red point; msgCount is pushed to MainActivity as
     * the system message count by updateMainActivityBadge.
     */
    public int fansTips, msgCount;
    public View fansPointView, settingBubbleView, signView;
    public String nickName;
    public RelativeLayout signLayout;
    public AppRequestService messagePresenter;
    public String customerServiceId;
    /**
     * Sequences the two system-config replies that arrive on the same URL: initData sets 2 before
     * asking for the invite switch, and the first reply moves it to 3 and requests the customer
     * service id, so the second reply is parsed by the other branch.
     */
    public int requestState;
    public CommerceApi cartPresenter;
    public TextView cartCountView, collectCountView;
    public AuthInfo weiboAuthInfo;
    public IWBAPI weiboApi;
    public String entranceLink;
    /**
     * Parsed from the INVITATION_ENABLE config value and used to show or hide the invite row.
     */
    public boolean invitationEnabled;
    public LinearLayout homepageLayout;
    public TextView joinView;
    public RelativeLayout rl_background;
    public LinearLayout ll_background;
    /**
     * Copied from the profile's isMerchant field; 1 sends the merchants row to the user's shop,
     * and any other value, including the initial 0, opens the merchant sign-up screen.
     */
    public int merchantFlag;

    /**
     * These static accessors let the anonymous listeners below reach private-looking state through
     * MineFragment.this; they simply return the field.
     */
    public static String getLogTag(MineFragment fragment) {
        return fragment.logTag;
    }

    public static Observer getUnreadCountObserver(MineFragment fragment) {
        return fragment.unreadCountObserver;
    }

    public static LinearLayout getBackgroundImageLayout(MineFragment fragment) {
        return fragment.ll_background;
    }

    public static RelativeLayout getBackgroundLayout(MineFragment fragment) {
        return fragment.rl_background;
    }

    public static UserApiClient getUserPresenter(MineFragment fragment) {
        return fragment.userPresenter;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * 重新显示时刷新登录状态与用户信息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            boolean isForceInitialization = UserPrefs.getInstance(context).isForceInitialization();
            boolean isLogin = UserPrefs.getInstance(context).isLogin();
            // The layout is switched to the stored login state first, so the correct rows show
            // before the profile reply arrives.
            updateLoginState(isLogin);
            Log.i(logTag, "===>test0621---onHiddenChanged(boolean hidden)---userController.getMyInfo() isForceInitialization=" + isForceInitialization + " isLogin=" + isLogin);
            if (!isForceInitialization){
                userPresenter.myInfo();
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // context is taken from the host activity here and used by nearly every later method for
        // UserPrefs and resources.
        context = getHostActivity();
        avatarView = view.findViewById(R.id.iv_user);
        coachTagView = view.findViewById(R.id.iv_coach_tag);
        nicknameView = view.findViewById(R.id.tv_user);
        countryView = view.findViewById(R.id.tv_country);
        userLayout = view.findViewById(R.id.rl_user);
        loginLayout = view.findViewById(R.id.rl_login);
        phoneLayout = view.findViewById(R.id.rl_phone);
        emailLayout = view.findViewById(R.id.rl_email);
        wechatLayout = view.findViewById(R.id.rl_wechat);
        weiboLayout = view.findViewById(R.id.rl_weibo);
        facebookLayout = view.findViewById(R.id.rl_facebook);
        followCountView = view.findViewById(R.id.tv_follow_counts);
        fansCountView = view.findViewById(R.id.tv_fans_counts);
        praiseCountView = view.findViewById(R.id.tv_praise_counts);
        followLayout = view.findViewById(R.id.ll_follow);
        bannerLayout = view.findViewById(R.id.fr_banner);
        banner = view.findViewById(R.id.banner);
        authLayout = view.findViewById(R.id.ll_auth);
        loginTextView = view.findViewById(R.id.tv_login);
        unLoginLayout = view.findViewById(R.id.rl_un_login);
        fansLayout = view.findViewById(R.id.rl_fans);
        userInfoLayout = view.findViewById(R.id.ll_user_info);
        topicLayout = view.findViewById(R.id.rl_topic);
        photoLayout = view.findViewById(R.id.rl_photo);
        videoLayout = view.findViewById(R.id.rl_video);
        articleLayout = view.findViewById(R.id.rl_article);
        labelsView = view.findViewById(R.id.tv_labels);
        checkView = view.findViewById(R.id.iv_check);
        settingBubbleView = view.findViewById(R.id.bubble_view_setting_new);
        suggestionLayout = view.findViewById(R.id.rl_suggestion);
        draftsLayout = view.findViewById(R.id.rl_drafts);
        certificateLayout = view.findViewById(R.id.rl_my_diving_certificate);
        customerServiceLayout = view.findViewById(R.id.rl_customer_service);
        inviteLayout = view.findViewById(R.id.rl_invite_earn_points);
        levelLayout = view.findViewById(R.id.ll_level);
        scoreLayout = view.findViewById(R.id.rl_my_score);
        settingLayout = view.findViewById(R.id.rl_setting);
        fansPointView = view.findViewById(R.id.v_fans_point);
        scoreShopLayout = view.findViewById(R.id.rl_score_shop);
        levelView = view.findViewById(R.id.tv_level);
        levelNameView = view.findViewById(R.id.tv_level_name);
        privacyView = view.findViewById(R.id.tv_privacy_policy);
        signLayout = view.findViewById(R.id.rl_sign);
        signView = view.findViewById(R.id.v_sign);
        merchantsLayout = view.findViewById(R.id.rl_merchants_enter);
        homepageLayout = view.findViewById(R.id.ll_homepage);
        sexView = view.findViewById(R.id.iv_sex);
        joinTypeView = view.findViewById(R.id.tv_join_type);
        joinView = view.findViewById(R.id.tv_join);
        introductionView = view.findViewById(R.id.tv_introduction);
        rl_background = view.findViewById(R.id.rl_background_img);
        ll_background = view.findViewById(R.id.ll_background_img);
        orderLookLayout = view.findViewById(R.id.rl_order_look);
        orderLayout1 = view.findViewById(R.id.rl_order_1);
        orderLayout2 = view.findViewById(R.id.rl_order_2);
        orderLayout3 = view.findViewById(R.id.rl_order_3);
        orderLayout4 = view.findViewById(R.id.rl_order_4);
        orderLayout5 = view.findViewById(R.id.rl_order_5);
        orderLayout6 = view.findViewById(R.id.rl_order_6);
        orderLayout7 = view.findViewById(R.id.rl_order_7);
        orderLayout8 = view.findViewById(R.id.rl_order_8);
        cartCountView = view.findViewById(R.id.tv_shop_cart_num);
        collectCountView = view.findViewById(R.id.tv_shop_collect_num);
    }

    /**
     * 获取图片资源后设置轮播图
     */
    @Override
    public void onSuccess2(String url, String result) {
        super.onSuccess2(url, result);
        if (url.equals(UrlConstants.sqlCodeBackupUrl)) {
            BannerBean bannerBean = JsonUtil.fromJson(result, BannerBean.class);
            if (bannerBean.isSuccess()) {
                Log.i(logTag, "test0707---showResultView(String url, String content) 11");
                // Visibility is decided twice: once on the raw list and again after filtering, so
                // a reply with five banners of which none match position 4 first shows the frame
                // and then hides it and returns.
                bannerLayout.setVisibility(bannerBean.getData().size() > 0 ? View.VISIBLE : View.GONE);
                if (bannerBean.getData().size() == 0) {
                    return;
                }
                // Keeps only the banners meant for position 4; the adapter URLs and the click
                // lookup both come from this same filtered list, so a click position indexes the
                // matching banner.
                List<BannerBean.DataBean> banners = AppUtil.filterBannersByPosition(bannerBean.getData(), 4);
                bannerLayout.setVisibility(banners.size() > 0 ? View.VISIBLE : View.GONE);
                if (banners.size() == 0) {
                    return;
                }
                UrlImageAdapter adapter = new UrlImageAdapter(AppUtil.getBannerUrls(banners), ImageView.ScaleType.CENTER_CROP);
                // The banner is bound to the fragment's lifecycle through
                // addBannerLifecycleObserver, and each click looks up the tapped banner by
                // position in the captured list.
                banner.setAdapter(adapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        BannerBean.DataBean bean = banners.get(position);
                        int type = bean.getType();
                        // The banner type picks which screen its address opens; a type outside 1
                        // to 10 matches no case and the click does nothing.
                        switch (type) {
                            case 1:
                                PageNavigator.openPersonalHome(getActivity(), bean.getAddress());
                                break;
                            case 2:
                                PageNavigator.openTopicDetail(getActivity(), bean.getAddress());
                                break;
                            case 3:
                                PageNavigator.openWebView(getActivity(), bean.getAddress(), bean.getName());
                                break;
                            case 4:
                                PageNavigator.openBookingDetail(getActivity(), bean.getAddress());
                                break;
                            case 5:
                                PageNavigator.openDiveShopDetails(getActivity(), bean.getAddress());
                                break;
                            case 6:
                                PageNavigator.openBrandDetailById(getActivity(), bean.getAddress());
                                break;
                            case 7:
                                PageNavigator.openDeviceDetail(getActivity(), bean.getAddress());
                                break;
                            case 8:
                                PageNavigator.openSubject(getActivity(), bean.getAddress());
                                break;
                            case 9:
                                // Type 9 is the only one opened with extra arguments, here -1 and
                                // null.
                                PageNavigator.openArticleDetailWithEntrance(getActivity(), bean.getAddress(), -1, null);
                                break;
                            case 10:
                                PageNavigator.openPointsProductDetails(getActivity(), bean.getAddress());
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The banner height is fixed at 80dp converted to pixels, for example 80dp becomes 240px
        // on a 3.0 density screen, and its corners are rounded by 10dp.
        layoutParams.height = DensityUtil.dp2px(getContext(), 80);
        banner.setLayoutParams(layoutParams);
        banner.setBannerRound2(DensityUtil.dp2px(getActivity(), 10f));
        setVisibleIfLoggedIn(settingBubbleView);
        userPresenter = new UserApiClient(this, getHostActivity());
        new InformationRequester(this, getContext()).requestBanner();
        messagePresenter = new AppRequestService(this, getContext());
        cartPresenter = new CommerceApi(this, getContext());
        // Must be set before getInviteSwitchStatus, because onProtoResponse uses this value to
        // tell the first system-config reply from the second.
        requestState = 2;
        messagePresenter.getInviteSwitchStatus();
        // The default nickname is read once here and later shown by resetUserInfoViews when nobody
        // is logged in.
        defaultName = context.getResources().getString(R.string.S0250);
        initEmptyState();
        initWeiboSdk();
        bindClickListeners();  // 统一注册点击事件
        // Cart and collect counts are only requested for a logged-in user; otherwise both badges
        // are hidden instead of showing stale numbers.
        if (UserPrefs.getInstance(context).isLogin()) {
            cartPresenter.getCartCount();
        } else {
            cartCountView.setVisibility(View.GONE);
            collectCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes a third-party token and login type straight to the user API; the Weibo flow calls
     * thirdLogin itself with type 5 instead.
     */
    public void loginByThirdAccount(String token, int type) {
        userPresenter.thirdLogin(token, type);
    }

    /**
     * Puts the profile area into its logged-out placeholder state; fansTips is zeroed so a later
     * updateMainActivityBadge clears the red point, while msgCount is left unchanged.
     */
    public final void resetUserInfoViews() {
        imageUrls.clear();
        // Restores the bundled default avatar because any loaded avatar belongs to the previous
        // user.
        avatarView.setImageDrawable(context.getResources().getDrawable(R.mipmap.image_ava));
        nicknameView.setText(defaultName);
        followCountView.setText("- -");
        fansCountView.setText("- -");
        praiseCountView.setText("- -");
        authLayout.setVisibility(View.GONE);
        fansPointView.setVisibility(View.GONE);
        coachTagView.setVisibility(View.GONE);
        userInfoLayout.setVisibility(View.GONE);
        signView.setVisibility(View.GONE);
        fansTips = 0;
    }

    /**
     * Copies the profile bean into the views and into UserPrefs; it is only called when a user id
     * is stored, and it also caches the bean in userInfo for the level row click.
     */
    public final void bindUserInfo(UserInfoBean userInfoBean) {
        userInfo = userInfoBean;
        // An empty server nickname falls back to the string resource S0070, and that value is what
        // the follow and fans lists receive.
        nickName = StringUtils2.isEmpty(userInfoBean.getNickName()) ? context.getResources().getString(R.string.S0070) : userInfoBean.getNickName();
        UserPrefs.getInstance(getHostActivity()).setCountryName(userInfoBean.getUserCountryName());
        UserPrefs.getInstance(getHostActivity()).setCountryEnglish(userInfoBean.getUserCountryEnglish());
        fansTips = userInfoBean.getFansTips();
        // signed is true only when getSignScore() is 0; the sign dot is shown for any other score
        // and the flag is also persisted.
        boolean signed = userInfoBean.getSignScore() == 0;
        UserPrefs.getInstance(getHostActivity()).setSigned(signed);
        // INVISIBLE rather than GONE keeps the space of the dots, so the surrounding layout does
        // not shift when they toggle.
        fansPointView.setVisibility(fansTips == 0 ? View.INVISIBLE : View.VISIBLE);
        signView.setVisibility(signed ? View.INVISIBLE : View.VISIBLE);
        setTextSafely(nicknameView, nickName);
        setTextSafely(followCountView, userInfoBean.getFollowCount() == 0 ? "0" : "" + userInfoBean.getFollowCount());
        setTextSafely(fansCountView, userInfoBean.getFansCount() == 0 ? "0" : "" + userInfoBean.getFansCount());
        setTextSafely(praiseCountView, userInfoBean.getGoodSum() == 0 ? "0" : "" + userInfoBean.getGoodSum());
        // With a country name the country and the join-days text are shown; without one the
        // alternative join-days view is shown instead and the country is hidden.
        if (!TextUtils.isEmpty(userInfoBean.getUserCountryName())) {
            setTextSafely(countryView, userInfoBean.getUserCountryName());
            countryView.setVisibility(View.VISIBLE);
            joinTypeView.setVisibility(View.GONE);
            joinView.setVisibility(View.VISIBLE);
        } else {
            countryView.setVisibility(View.GONE);
            joinTypeView.setVisibility(View.VISIBLE);
            joinView.setVisibility(View.GONE);
        }
        // The preview list is rebuilt from the avatar stored in UserPrefs, not from the bean; an
        // empty stored avatar becomes the single entry "head".
        imageUrls.clear();
        String imgUrl = UserPrefs.getInstance(context).getAvatar();
        imageUrls.add(TextUtils.isEmpty(imgUrl) ? "head" : imgUrl);
        loadImage(avatarView, UrlConstants.ossBaseUrl, imgUrl, true, R.mipmap.image_ava);
        String levelName = userInfoBean.getLevelName();
        // The level is shown with a "Lv." prefix, so a level of 3 becomes "Lv.3".
        String level = "Lv." + userInfoBean.getLevel();
        setTextSafely(levelView, level);
        setTextSafely(levelNameView, levelName);
        userInfoLayout.setVisibility(View.VISIBLE);
        updateAuthBadges(userInfoBean);
        // Stored so updateMainActivityBadge, which runs after binding, can pass the count to the
        // activity.
        msgCount = userInfoBean.getMsgCount();
    }

    /**
     * Publishes badge state outward: the red point flag is persisted as fansTips > 0, so fansTips
     * 2 stores true and 0 stores false, and the host activity gets the message count.
     */
    public final void updateMainActivityBadge() {
        boolean isShowRed = fansTips > 0;
        UserPrefs.getInstance(getActivity()).setVisibleRedPoint(isShowRed);
        // The host is cast to MainActivity, so this method expects to be hosted by it;
        // getActivity() returns null once the fragment is detached, hence the null check before
        // use.
        MainActivity mainActivity = (MainActivity) getActivity();
        setVisibleIfLoggedIn(settingBubbleView);
        if (mainActivity != null) {
            mainActivity.systemMsgCount = msgCount;
            mainActivity.registerNetworkReceiver();
            mainActivity.updateMessageTabBadge(0);
        }
    }

    public final void initEmptyState() {
    }

    /**
     * Creates the Weibo auth info and API and registers the app; weiboApi must exist before
     * startWeiboAuth or onActivityResult run, which is why initData calls this before any click
     * can happen.
     */
    public final void initWeiboSdk() {
        weiboAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
        weiboApi = WBAPIFactory.createWBAPI(getActivity());
        weiboApi.registerApp(getActivity(), weiboAuthInfo);
    }

    /**
     * Every tappable row is routed to onClick on this fragment, which switches on the view id.
     */
    public final void bindClickListeners() {
        phoneLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        // The Facebook row still gets the listener but is hidden, so it cannot be tapped while
        // GONE.
        facebookLayout.setVisibility(View.GONE);
        avatarView.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        topicLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
        articleLayout.setOnClickListener(this);
        suggestionLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        checkView.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        draftsLayout.setOnClickListener(this);
        certificateLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        scoreShopLayout.setOnClickListener(this);
        merchantsLayout.setOnClickListener(this);
        homepageLayout.setOnClickListener(this);
        orderLookLayout.setOnClickListener(this);
        orderLayout1.setOnClickListener(this);
        orderLayout2.setOnClickListener(this);
        orderLayout3.setOnClickListener(this);
        orderLayout4.setOnClickListener(this);
        orderLayout5.setOnClickListener(this);
        orderLayout6.setOnClickListener(this);
        orderLayout7.setOnClickListener(this);
        orderLayout8.setOnClickListener(this);
    }

    /**
     * Visibility follows only the isShowVersionPoint preference; the login state is not read here.
     */
    public final void setVisibleIfLoggedIn(View view) {
        boolean isShow = UserPrefs.getInstance(getHostActivity()).isShowVersionPoint();
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        String userId = UserPrefs.getInstance(getHostActivity()).getUserId();
        switch (v.getId()) {
            case R.id.tv_login:
                PageNavigator.openLogin(getContext());
                break;

            case R.id.rl_phone:
                PageNavigator.openLoginByType(context, AppConstants.accountTypePhone);
                break;

            case R.id.rl_email:
                PageNavigator.openLoginByType(context, AppConstants.accountTypeEmail);
                break;

            case R.id.rl_wechat:
                // loginType has to be set before onThirdPartyLogin, which chooses the flow from
                // it, and it is kept afterwards for the Weibo activity result and the
                // account-creation screen.
                loginType = "weChat";
                onThirdPartyLogin();
                break;

            case R.id.rl_weibo:
                loginType = "sina";
                onThirdPartyLogin();
                break;

            case R.id.rl_facebook:
                loginType = "facebook";
                onThirdPartyLogin();
                break;

            case R.id.iv_check:
                // Toggling flips both the checkbox state and the stored read-protocol flag, so the
                // third-party flows see the new value at once.
                userAgreed = !userAgreed;
                checkView.setSelected(userAgreed);
                UserPrefs.getInstance(context).setReadUserProtocol(userAgreed);
                break;

            case R.id.iv_user:
                // Guarantees the preview receives at least one image when the profile has not been
                // bound yet.
                if (imageUrls.size() == 0){
                    imageUrls.add("head");
                }
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", 0);
                bundle.putStringArrayList("mPreViewImageList", imageUrls);
                openActivity(PhotoPreviewActivity.class, bundle);
                break;

            case R.id.rl_user:
                PageNavigator.openEditProfile(getActivity());
                break;

            case R.id.ll_follow:
                // Logged-out users go to login; logged-in users open the list with the cached
                // nickname and fansTips.
                if (TextUtils.isEmpty(userId)) {
                    PageNavigator.openLoginForResult(this, "埋点-我的关注");
                } else {
                    PageNavigator.openFollowAndFansWithEntrance(getHostActivity(), "follow", nickName, fansTips, "埋点-我的关注");
                }
                break;

            case R.id.rl_fans:
                if (TextUtils.isEmpty(userId)) {
                    PageNavigator.openLoginForResult(this, "埋点-我的粉丝");
                } else {
                    PageNavigator.openFollowAndFansWithEntrance(getHostActivity(), "fans", nickName, fansTips, "埋点-我的粉丝");
                }
                break;

            case R.id.rl_topic:
                if (TextUtils.isEmpty(userId)) {
                    PageNavigator.openLoginForResult(this, "埋点-我的帖子");
                } else {
                    // The integer selects which posts tab opens: 0 for topics, 1 photos, 2 videos,
                    // 3 articles.
                    PageNavigator.openMyTopic(getActivity(), 0);
                }
                break;

            case R.id.rl_photo:
                if (TextUtils.isEmpty(userId)) {
                    PageNavigator.openLoginForResult(this, "埋点-我的帖子");
                } else {
                    PageNavigator.openMyTopic(getActivity(), 1);
                }
                break;

            case R.id.rl_video:
                if (TextUtils.isEmpty(userId)) {
                    PageNavigator.openLoginForResult(this, "埋点-我的帖子");
                } else {
                    PageNavigator.openMyTopic(getActivity(), 2);
                }
                break;

            case R.id.rl_article:
                if (TextUtils.isEmpty(userId)) {
                    PageNavigator.openLoginForResult(this, "埋点-我的帖子");
                } else {
                    PageNavigator.openMyTopic(getActivity(), 3);
                }
                break;

            case R.id.rl_suggestion:
                PageNavigator.openFeedback(getActivity());
                break;

            case R.id.rl_setting:
                PageNavigator.openSettingForResult(getHostActivity());
                break;

            case R.id.rl_my_score:
                PageNavigator.openMyPoints(this);
                break;

            case R.id.rl_drafts:
                PageNavigator.openDraftsList(getActivity());
                break;

            case R.id.rl_my_diving_certificate:
                PageNavigator.openMyDivingCertificate(getActivity());
                break;

            case R.id.rl_customer_service:
                PageNavigator.openMallService(getActivity(), null);
                break;

            case R.id.rl_score_shop:
                PageNavigator.openPointsMall(getActivity());
                break;

            case R.id.ll_level:
                // Before the first profile reply there is no level data, so the tap is ignored.
                if(userInfo == null) {
                    return;
                }
                int levelScore = userInfo.getLevelScore();
                int nextLevelScore = userInfo.getNextLevelScore();
                String levelName = userInfo.getLevelName();
                int level = userInfo.getLevel();
                // The level screen receives current score, next-level score, level name and level
                // number from the cached profile.
                PageNavigator.openLevel(getActivity(), levelScore, nextLevelScore, levelName, level, true);
                break;

            case R.id.rl_invite_earn_points:
                // entranceLink comes from the ENTRANCE_LINK config value and is still null if that
                // reply has not arrived.
                PageNavigator.openInviteFriendWebView(getContext(), entranceLink);
                break;

            case R.id.rl_merchants_enter:
                // Logged-out users are sent to login and the switch is left at once.
                if( StringUtils2.isEmpty(userId)){
                    PageNavigator.openLogin(getActivity());
                    return;
                }
                Log.i("000isMerchant:","isMerchant:"+merchantFlag);
                // merchantFlag reflects the last profile reply, so a user who just became a
                // merchant still sees the sign-up screen until the profile is fetched again.
                if (merchantFlag == 1){
                    Log.i("000isMerchant:","进去我的店铺");
                    PageNavigator.openMyShop(getActivity(), userId,"我的");
                }else {
                    PageNavigator.openMerchantsEnter(getActivity());
                }
                break;
            case R.id.ll_homepage:
                PageNavigator.openPersonalHomeSelf(this);    // 个人主页
                break;
            case R.id.rl_sign:
                PageNavigator.openMyPoints(this);
                break;
            case R.id.rl_order_look:
                // The first four order rows open the same list with a tab index from 0 to 3; rows
                // 4 to 8 each open their own screen.
                PageNavigator.openOrderList(getActivity(), 0);
                break;
            case R.id.rl_order_1:
                PageNavigator.openOrderList(getActivity(), 1);
                break;
            case R.id.rl_order_2:
                PageNavigator.openOrderList(getActivity(), 2);
                break;
            case R.id.rl_order_3:
                PageNavigator.openOrderList(getActivity(), 3);
                break;
            case R.id.rl_order_4:
                PageNavigator.openOrderAfterSale(getActivity());
                break;
            case R.id.rl_order_5:
                PageNavigator.openOrderEvaluationCenter(getActivity());
                break;
            case R.id.rl_order_6:
                PageNavigator.openOrderGoodsCollect(getActivity());
                break;
            case R.id.rl_order_7:
                PageNavigator.openMallShoppingCart(getActivity());
                break;
            case R.id.rl_order_8:
                PageNavigator.openAddressList(getActivity());
                break;
        }
    }

    /**
     * Rebuilds the agreement sentence with two tappable links each time onResume runs, so the
     * checkbox selection and link text reflect the current userAgreed.
     */
    public final void initAgreementText() {
        checkView.setSelected(userAgreed);
        privacyView.setText(R.string.lbabel_user_agreement);
        privacyView.setText(R.string.lbabel_privacy_policy);

        SpanUtils s = new SpanUtils();
        // The sentence is built from four strings: lead text, user agreement link, joining text
        // and privacy policy link, with the two link segments coloured blue and given click
        // handlers.
        s.append(getString(R.string.S0003)).append(getString(R.string.lbabel_user_agreement))
                .setForegroundColor(context.getResources().getColor(R.color.color_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openUserAgreement(getHostActivity());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_blue));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }).append(getString(R.string.S0005)).append(getString(R.string.lbabel_privacy_policy))
                .setForegroundColor(getResources().getColor(R.color.color_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openPrivacyPolicy(getHostActivity());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_blue));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                });

        privacyView.setText(s.create());
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns at once when shouldAcceptClick600 reports false, so repeated taps do not start
     * several flows; an unknown loginType matches no branch and does nothing.
     */
    public final void onThirdPartyLogin() {
        if (!AppUtil.shouldAcceptClick600()) {
            return;
        }
        if (loginType.equals("weChat")) {
            loginWithWeChat();
        }else if(loginType.equals("facebook")) {
            showFacebookAgreementTip();
        }else if (loginType.equals("sina")) {
            MainActivity mainActivity = (MainActivity) getActivity();
            startWeiboAuth();
        }
    }

    // 未勾选协议时提示
    public final void showFacebookAgreementTip() {
        if (!userAgreed) {
            ToastUtils2.showInfoDialog(getString(R.string.please_select_user_and_privacy));
        }
    }

    /**
     * Stops with a prompt when the agreement is unchecked and with an install message when WeChat
     * is missing; otherwise it records the event and asks UserPrefs to start the WeChat
     * authorization.
     */
    public final void loginWithWeChat() {
        if (!userAgreed) {
            ToastUtils2.showInfoDialog(getString(R.string.please_select_user_and_privacy));
            return;
        }
        if (!AppUtil.isWeChatInstalled(context)) {
            AppUtil.showMessageDialog(getActivity(), null, getString(R.string.install_wechat), null);
        } else {
            PrefsStore.putString(context, AppConstants.authorizesOperationTypeKey, "weChatLogin");
            UserPrefs.getInstance(context).requestWeChatAuthorization();
            AppConstants.weChatLoginSource = 3;
        }
    }

    /**
     * Requires the agreement box; the SDK then reports the outcome through the listener, and a
     * successful token is sent to the server as login type 5, whose reply arrives in
     * onProtoResponse under thirdLoginUrl.
     */
    public final void startWeiboAuth() {
        Log.i(logTag, "test0810---startAuth() isUserSelected=" + userAgreed);
        if (!userAgreed) {
            ToastUtils2.showInfoDialog(getString(R.string.please_select_user_and_privacy));
            return;
        }
        weiboApi.authorize(getActivity(), new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                Log.i(getLogTag(MineFragment.this), "test0810---startAuth()---onComplete()---loginByThirdAccount()");
                // The static accessor reaches the fragment's user API from inside the anonymous
                // listener.
                getUserPresenter(MineFragment.this).thirdLogin(oauth2AccessToken.getAccessToken(), 5);
            }
            @Override
            public void onError(UiError uiError) {
                Log.i(getLogTag(MineFragment.this), "test0810---startAuth()---onError(UiError error");
            }
            @Override
            public void onCancel() {
                Log.i(getLogTag(MineFragment.this), "test0810---startAuth()---onCancel()");
                // A cancelled authorization shows the S0505 message; an error is only logged.
                ToastUtils2.showDialogMessage(getString(R.string.S0505));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginType.equals("sina") && data != null) {
            weiboApi.authorizeCallback(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "===> onResume()");
        initAgreementText();
        boolean isLogin = UserPrefs.getInstance(context).isLogin();
        updateLoginState(isLogin);
        boolean isForceInitialization = UserPrefs.getInstance(context).isForceInitialization();
        Log.i(logTag, "===>test0621---onResume()---userController.getMyInfo() isForceInitialization=" + isForceInitialization +" isLogin=" + isLogin);
        if (!isForceInitialization) {
            userPresenter.myInfo();
        }
        if (!isLogin) {
            // Clearing here means a logout made on another screen shows placeholder values as soon
            // as this tab resumes.
            resetUserInfoViews();
        }
        if (isLogin) {
            cartPresenter.getCartCount();
        } else {
            cartCountView.setVisibility(View.GONE);
            collectCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows either the login block or the profile block; on logout the agreement checkbox is
     * cleared so a new login must agree again.
     */
    public final void updateLoginState(boolean isLogin) {
        loginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        unLoginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        userLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        homepageLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        introductionView.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (!isLogin) {
            checkView.setSelected(false);
            userAgreed = false;
        }
        // 延迟后让背景图区域不低于头部布局的高度
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                int rl_height = getBackgroundLayout(MineFragment.this).getHeight();
                int ll_height = getBackgroundImageLayout(MineFragment.this).getHeight();
                Log.i("backgroundHeight:","rl_height="+ rl_height);
                Log.i("backgroundHeight:","ll_height="+ ll_height);
                if (rl_height > ll_height) {
                    ViewGroup.LayoutParams params = getBackgroundImageLayout(MineFragment.this).getLayoutParams();
                    params.height = rl_height;
                    getBackgroundImageLayout(MineFragment.this).setLayoutParams(params);
                }
            }
        },200);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        String result = JsonUtil.toJson(response);
        // Profile reply: updates badges, gender icon, join days, introduction and stored profile
        // fields, then binds or clears the views depending on whether a user id is stored.
        if (url.equals(UrlConstants.myUserUrl)) {
            UserInfoResult userInfoResult = JsonUtil.fromJson(result, UserInfoResult.class);
            if (userInfoResult.isSuccess()) {
                Log.i(logTag, "===> showResultView() URL_GET_MY_USER_INFO");
                String userId = UserPrefs.getInstance(getHostActivity()).getUserId();
                UserInfoBean userInfoBean = userInfoResult.getData();
                if (userInfoBean != null) {
                    Log.i("000isMerchant:","111isMerchant:" + merchantFlag);
                    merchantFlag = userInfoBean.getIsMerchant();
                    String authUrl = userInfoBean.getAuthIcon();
                    AppUtil.loadImageWithRadius(avatarView, UrlConstants.ossBaseUrl, authUrl, true, R.mipmap.image_ava);
                    // A missing sex value and any value other than 1 or 2 both end in the neutral
                    // icon.
                    if(!StringUtils2.isEmpty(userInfoBean.getSex())){
                        switch (userInfoBean.getSex()){
                            case 1:
                                sexView.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_sex_man));
                                break;
                            case 2:
                                sexView.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_sex_woman));
                                break;
                            default:
                                sexView.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_sex_other));
                                break;
                        }
                    }else {
                        sexView.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_sex_other));
                    }
                    // Both join-days views get the same text, and an empty add-days value leaves
                    // them blank.
                    joinTypeView.setText(!StringUtils2.isEmpty(userInfoBean.getAddDays())? getResources().getString(R.string.label_add_days,userInfoBean.getAddDays()):"");
                    joinView.setText(!StringUtils2.isEmpty(userInfoBean.getAddDays())? getResources().getString(R.string.label_add_days,userInfoBean.getAddDays()):"");
                    String  introductionStr = userInfoBean.getIntroduction();
                    introductionView.setText(introductionStr);
                    UserPrefs.getInstance(getActivity()).setAuthIcon(userInfoBean.getAuthIcon());
                    UserPrefs.getInstance(getActivity()).setNickName(userInfoBean.getNickName());
                    UserPrefs.getInstance(getActivity()).setBackgroundUrl(userInfoBean.getBackgroupUrl());
                    UserPrefs.getInstance(getActivity()).setSex(String.valueOf(userInfoBean.getSex()));
                    UserPrefs.getInstance(getActivity()).setCountryName(userInfoBean.getUserCountryName());
                    UserPrefs.getInstance(getActivity()).setCountryEnglish(userInfoBean.getUserCountryEnglish());
                    UserPrefs.getInstance(getHostActivity()).setSigned(userInfoBean.getSignScore() == 0);
                    // A local User row is created only when none exists for this id; an existing
                    // row is not updated from the new profile.
                    User user = LitePal.where("userid = ?",userId).findFirst(User.class);
                    if (user == null){
                        User newUser = new User(userInfoBean.getAvatar(),userInfoBean.getNickName(),userId, userInfoBean.getAuthIcon());
                        newUser.save();
                    }
                    // With no stored user id the views fall back to placeholders, but msgCount is
                    // still taken from the reply for the badge update below.
                    if (!TextUtils.isEmpty(userId)) {
                        bindUserInfo(userInfoBean);
                    } else {
                        msgCount = userInfoBean.getMsgCount();
                        resetUserInfoViews();
                    }
                    // 本地没有等级记录或等级提升时，弹出等级提升
                    if (userInfoBean.getLevel() != 0) {
                        int level = UserPrefs.getInstance(context).getLevel();
                        if (level == 0) {
                            LevelUpDialog levelUpDialog = new LevelUpDialog(userInfoBean.getLevel(),userInfoBean.getLevelName());
                            // The dialog cannot be dismissed by back press or an outside tap.
                            levelUpDialog.setCancelable(false);
                            levelUpDialog.show(getChildFragmentManager(), "");
                            UserPrefs.getInstance(context).setLevel(userInfoBean.getLevel());
                        } else if (userInfoBean.getLevel() > level) {
                            LevelUpDialog levelUpDialog = new LevelUpDialog(userInfoBean.getLevel(),userInfoBean.getLevelName());
                            levelUpDialog.setCancelable(false);
                            levelUpDialog.show(getChildFragmentManager(), "");
                            UserPrefs.getInstance(context).setLevel(userInfoBean.getLevel());
                        }
                    }
                    int collectCount = userInfoBean.getCollectCount();
                    // The collect badge is hidden at 0 and capped in text, so 150 shows "99+" and
                    // 42 shows "42".
                    if (collectCount != 0) {
                        collectCountView.setVisibility(View.VISIBLE);
                        if(collectCount > 99) {
                            collectCountView.setText("99+");
                        }else {
                            collectCountView.setText("" + collectCount);
                        }
                    } else {
                        collectCountView.setVisibility(View.GONE);
                    }
                    // Runs after binding, so the red point and message count reflect the reply
                    // just processed.
                    updateMainActivityBadge();
                }
                // The layout follows whether a user id is stored, even when the reply carried no
                // data.
                updateLoginState(!TextUtils.isEmpty(userId));
            }
        } else if (url.equals(UrlConstants.systemConfigUrl)) {
            // System-config reply; which keys are read depends on requestState.
            SystemConfigBean bean = JsonUtil.fromJson(result, SystemConfigBean.class);
            if (bean.isSuccess()) {
                List<SystemConfigBean.DataBean.ValuesBean> values = bean.getData().getValues();
                if (requestState == 2) {
                    // The state moves to 3 before requesting the customer service id, so that
                    // reply is routed to the other branch; an empty value list returns after the
                    // request has already been sent.
                    requestState = 3;
                    messagePresenter.getCustomerServiceId();
                    if (values.size() == 0) {
                        return;
                    }
                    for (SystemConfigBean.DataBean.ValuesBean valuesBean : values) {
                        if (valuesBean.getParameterKey().equals("INVITATION_ENABLE")) {
                            // Boolean.parseBoolean is true only for "true" ignoring case; any
                            // other value, including null, hides the invite row.
                            invitationEnabled = Boolean.parseBoolean(valuesBean.getParameterValue());
                            inviteLayout.setVisibility(invitationEnabled ? View.VISIBLE : View.GONE);
                        } else if (valuesBean.getParameterKey().equals("ENTRANCE_LINK")) {
                            entranceLink = valuesBean.getParameterValue();
                        }
                    }
                } else if (requestState == 3) {
                    if (values.size() == 0) {
                        return;
                    }
                    for (SystemConfigBean.DataBean.ValuesBean value : values) {
                        if (value.getParameterKey().equals("CUSTOMER_SERVICE_ID")) {
                            customerServiceId = value.getParameterValue();
                            if (customerServiceId != null) {
                                StringUtils2.isEmpty(customerServiceId);
                            }
                        }
                    }
                }
            }
        } else if (url.equals(UrlConstants.thirdLoginUrl)) {
            // Third-party login reply; on success the pending invite id is cleared and the
            // agreement is recorded as read.
            LoginModel loginModel = JsonUtil.fromJson(JsonUtil.toJson(response), LoginModel.class);
            Log.i(logTag, "test0810---showResultView() url=" + url + "登录 成功！ loginModel.isSuccess()=" + loginModel.isSuccess());
            if (loginModel.isSuccess()) {
                UserPrefs.getInstance(context).setInviteUserId("");
                UserPrefs.getInstance(context).setReadUserProtocol(true);
                String logoffTime = loginModel.getData().getLogoffTime();    // logOffTime 不为空时弹出取消注销提示
                // A non-empty logoff time means the account is scheduled for removal, so the user
                // is asked before any login data is saved.
                if (!TextUtils.isEmpty(logoffTime)) {
                    showLogoffDialog(loginModel.getData(), logoffTime);
                } else {
                    UmengStatistics.getInstance(context).trackLoginSucceed(pendingUserId);
                    String userId = loginModel.getData().getUserId();
                    String token = loginModel.getData().getToken();
                    String avatar = loginModel.getData().getAvatar();
                    // The login time is stored as minutes precision, for example "2024-01-05
                    // 14:30" in this pattern.
                    String loginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                    Log.i(logTag, "test0810---showResultView() url=" + url + "登录 成功！ loginTime=" + loginTime);
                    // 保存三方账号的昵称等信息
                    UserPrefs.getInstance(context).saveThirdPartyNicknames(loginModel);
                    // The new id and token are saved before saveDevice and getUserInfo run, since
                    // those requests and the later IM login read them from UserPrefs.
                    UserPrefs.getInstance(context).saveLoginInfo("", avatar, "", userId, token, loginTime, true);
                    userPresenter.saveDevice();
                    userPresenter.getUserInfo();
                }
            }
        } else if (url.equals(UrlConstants.userInfoUrl)) {
            // User-info reply after a third-party login: "0" in isFirstLogin routes to account
            // creation and sets forced initialization so the tab stops fetching the profile; any
            // other value clears the flag and fetches it.
            UserInfoModel userInfoModel = JsonUtil.fromJson(JsonUtil.toJson(response), UserInfoModel.class);
            if (userInfoModel.isSuccess()) {
                UserPrefs.getInstance(getActivity()).saveUserInfo(userInfoModel);
                String state = userInfoModel.getData().getIsFirstLogin();
                if (!StringUtils2.isEmpty(state)) {
                    if (state.equals("0")) {
                        UserPrefs.getInstance(context).setForceInitialization(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", userInfoModel.getData().getUserId());
                        bundle.putString("type", loginType);
                        openActivity(CreateAccountActivity.class, bundle);
                    } else {
                        UserPrefs.getInstance(context).setForceInitialization(false);
                        userPresenter.myInfo();
                    }
                } else {
                    // An empty first-login state restarts MainActivity with CLEAR_TOP instead.
                    startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                // IM login runs in every successful case, using the id and token stored above.
                loginIm();
            }
        }
        if (url.equals(UrlConstants.cartCountUrl)) {
            MallCartCountResult bean = JsonUtil.fromJson(JsonUtil.toJson(response), MallCartCountResult.class);
            if (bean.isSuccess()) {
                // The cart badge follows the same rule as the collect badge: hidden at 0, "99+"
                // above 99.
                int cartNum = bean.getData().getCartNum();
                if (cartNum != 0) {
                    cartCountView.setVisibility(View.VISIBLE);
                    if(cartNum > 99) {
                        cartCountView.setText("99+");
                    }else {
                        cartCountView.setText("" + cartNum);
                    }
                } else {
                    cartCountView.setVisibility(View.GONE);
                }
            }
        }
    }


    // 账号处于注销期时弹窗，确认后撤销注销
    public final void showLogoffDialog(LoginModel.DataBean data, String logoffTime) {
        // Asks whether to undo the scheduled logoff; only the positive button calls cancelLogoff
        // with the user id and token from the login reply, and the other button just closes.
        DialogBean bean = new DialogBean()
                .setTitleText(getResources().getString(R.string.S0547, logoffTime)).setContentText(getResources().getString(R.string.S0548))
                .setNegativeText(getResources().getString(R.string.S0550)).setPositiveText(getResources().getString(R.string.S0549))
                .setPositiveTextColor(getResources().getColor(R.color.color_app_blue));
        AppUtil.showCustomDialog(context, bean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isPriority) {
                if (isPriority) {
                    getUserPresenter(MineFragment.this).cancelLogoff(data.getUserId(), data.getToken());
                }
            }
        });
    }

    /**
     * 登录云信 IM
     */
    public void loginIm() {
        // Logs into the IM service with the user id and token from UserPrefs; on success it posts
        // "yunxin_login_success", registers the unread-count observer and queries the unread
        // count, and on failure it only logs.
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(UserPrefs.getInstance(getActivity()).getUserId(), UserPrefs.getInstance(getActivity()).getToken()).build(), new LoginCallback<LoginInfo>() {
            @Override
            public void onSuccess(@Nullable LoginInfo loginInfo) {
                Log.i("LOGIN_STATA","login=_登录成功");
                EventBus.getDefault().post("yunxin_login_success");
                //获取系统消息未读数
                NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
                // 注册系统消息未读数变化
                NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(getUnreadCountObserver(MineFragment.this), true);
                //获取系统消息未读数
                NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
            }
            @Override
            public void onError(int i, @NonNull String s) {
                Log.i("LOGIN_STATA","login=_登录失败");
            }
        });
    }

    /**
     * 系统消息未读数变化监听
     */
    public Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        // Reacts to unread-count changes by posting a plain string event; the count itself is only
        // logged, so listeners must read it themselves.
        @Override
        public void onEvent(Integer integer) {
            Log.i("unreadCount", "onEvent-unreadCount=" + integer);
            //收到未读数后发送eventBus通知刷新界面
            EventBus.getDefault().post("yunxin_verify_msg_unreadCount");
        }
    };

    // 更新消息列表
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateMessageListEvent(UpdateMessageListEvent evt) {
        if (evt == null) {
            return;
        }
        boolean isForceInitialization = UserPrefs.getInstance(getHostActivity()).isForceInitialization();
        boolean isLogin = UserPrefs.getInstance(context).isLogin();
        if (!isForceInitialization) {
            userPresenter.myInfo();
        }
        updateLoginState(isLogin);
        Log.i(logTag, "===>test0621---Event(UpdateMessageListEvent event)---userController.getMyInfo() isForceInitialization=" + isForceInitialization);
    }

    // 移除粘性事件，避免重复刷新
    @Override
    public void onDestroyView() {
        // The sticky event is removed here so a recreated view does not receive the same stored
        // event again and refetch.
        super.onDestroyView();
        UpdateMessageListEvent stickyEvt = EventBus.getDefault().getStickyEvent(UpdateMessageListEvent.class);
        if(stickyEvt != null){
            EventBus.getDefault().removeStickyEvent(stickyEvt);
        }
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, false);
        super.onDestroy();
    }

    public final void updateAuthBadges(UserInfoBean userInfoBean) {
        // A non-empty auth icon shows the coach tag with the badge icon chosen by getVipBadgeIcon.
        if (!StringUtils2.isEmpty(userInfoBean.getAuthIcon())) {
            coachTagView.setVisibility(View.VISIBLE);
            coachTagView.setImageResource(AppUtil.getVipBadgeIcon(userInfoBean.getAuthIcon(), 2));
        } else {
            coachTagView.setVisibility(View.GONE);
        }
        StringBuilder builder = new StringBuilder();
        // getAuthList() is dereferenced directly, so the bean must carry a list, possibly empty.
        int size = userInfoBean.getAuthList().size();
        if (size > 0) {
            // Each entry adds its org name and a space, then a tab and its level name when
            // present, with two tabs between entries; org "A" with level "L1" followed by org "B"
            // without a level gives "A \tL1\t\tB ".
            for (int i = 0; i < size; i++) {
                Log.d("debugTest",userInfoBean.getAuthList().get(i).getOrgName());
                String orgName = userInfoBean.getAuthList().get(i).getOrgName();
                builder.append(orgName+" ");
                String levelName = userInfoBean.getAuthList().get(i).getLevelName();
                Log.i(logTag, "setCoachCertification() AAA i=" + i + " orgName=" + orgName);
                if (levelName != null) {
                    builder.append("\t");
                    builder.append(levelName);
                    Log.i(logTag, "setCoachCertification() BBB i=" + i + " levelName=" + levelName);
                }
                if (i != size - 1) {
                    builder.append("\t");
                    builder.append("\t");
                }
            }
            setTextSafely(labelsView, builder.toString());
            authLayout.setVisibility(View.VISIBLE);
        } else {
            authLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新购物车数量与收藏数量
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Only the two mall strings act; other string events, including the IM ones posted by this
        // class, are ignored, and nothing is requested when logged out.
        if (event == null) {
            return;
        }
        if (event.equals("mall_shopping_cart_count") && UserPrefs.getInstance(context).isLogin()) {
            cartPresenter.getCartCount();
        }
        if (event.equals("mall_shopping_collect_count") && UserPrefs.getInstance(context).isLogin()) {
            // The collect count comes from the profile reply, so refreshing it means fetching the
            // whole profile again.
            userPresenter.myInfo();
        }
    }


    /**
     * 检查存储与相机权限后开启相机
     */
    public final void openCameraIfPermitted() {
        // On Android 13 and above the three media-read permissions are checked; below that,
        // external storage read and write are checked; the camera permission is checked on every
        // version.
        boolean hasStoragePermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {    // 不低于安卓13
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO)) {
                hasStoragePermission = true;
            }
        } else {
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                hasStoragePermission = true;
            }
        }
        boolean hasCameraPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA);
        Log.i(logTag, "checkPermission()方法调用了" + " hasStoragePermission=" + hasStoragePermission + " hasCameraPermission=" + hasCameraPermission);
        // Only with both storage and camera granted does the camera open directly; otherwise the
        // request path is taken.
        if (hasStoragePermission && hasCameraPermission) {
            openActivity(CameraActivity.class);
        } else {
            requestCameraPermission();
        }
    }

    /**
     * 请求摄像头权限
     */
    public void requestCameraPermission() {
        // Asks for the camera permission only and opens the camera when it is granted; a refusal
        // does nothing.
        Log.i(logTag, "requestPermissions()方法调用了");
        XPermission
                .with(getActivity())
                .permissions(Permission.CAMERA)
                .request(new PermissionListener() {
                    @Override
                    public void onSucceed() {
                        openActivity(CameraActivity.class);
                    }
                    @Override
                    public void onFailed(String[] i) {
                    }
                });
    }
}
