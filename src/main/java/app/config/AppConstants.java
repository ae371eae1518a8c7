/*
 * App-wide constants (intent extra keys, preference keys, account and message types) and the
 * static flags that screens share while the app runs.
 */
package app.config;

import com.privoro.seaeyes.bean.TopicMultiItem;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {
    /** Intent extra key of the page that opened a screen. */
    public static final String pageFromValue = "pageFrom";
    public static final String EXTRA_PAGE_TYPE = pageFromValue;
    /** Preference key of the production-server switch. */
    public static final String formalEnvironmentFlagKey = "isFormalEnvironment";
    /** Analytics event id of third-party authorisations. */
    public static final String authorizesOperationTypeKey = "authorizes_operation_type";

    /** Account types (acctType) of login and binding: email, WeChat, Facebook, phone, Weibo. */
    public static final int accountTypeEmail = 1;
    public static final int accountTypeWeChat = 2;
    public static final int accountTypePhone = 4;
    public static final int accountTypeWeibo = 5;
    public static final int LOGIN_TYPE_ACCOUNT = accountTypeEmail;
    public static final int LOGIN_TYPE_PHONE = accountTypePhone;

    /** Chat message types (typeu): a plain message, and the block / unblock notices. */
    public static final int messageTypePlain = 1;
    public static final int messageTypeBlock = 10;
    public static final int messageTypeUnblock = 20;

    /** Set while the login page is open, so that no second one is started. */
    public static boolean isLoginPageShowing = false;
    /** When set, the next signed request sends the other language and clears it. */
    public static boolean languageSwitchPending = false;
    public static boolean cropSwitchTrueFlag = false;
    public static boolean cropEnabledFlag = false;
    public static boolean cropDisabledFlag = false;
    public static boolean shareEnabledFlag = false;
    public static boolean shareDisabledFlag = false;
    public static boolean autoPlayFlag = false;
    public static boolean topicJustPublished = false;
    public static boolean newFollowPostsPending = false;
    public static int weChatLoginSource = 0;
    public static int editingPhotoIndex = -1;
    public static int topicDetailPosition = 0;
    public static long followPageLeaveTime = 0;
    /** Id of the user whose posts were just screened. */
    public static String followFeedUserId = "";
    /** Country code, country name and admin area of the post being published. */
    public static String locationCountryCode = "";
    public static String locationCountryName = "";
    public static String locationAdminArea = "";
    /** Snapshot of the topic detail feed. */
    public static List<TopicMultiItem> topicMultiItemList = new ArrayList<>();
}
