/*
 * Provides one shared object that reads and writes the app's user, login, device and display
 * settings as string, int and boolean entries through AnalyticsUtil, each under a fixed key.
 * Callers get it with getInstance(context), which replaces the shared static context on every
 * call, so the store accessors all use the context from the latest getInstance call. Login,
 * profile and social-name saves write many keys in one pass, and logoutAndClearUserData2 blanks
 * most of them again after recording a logout time. Device identifiers come from external-storage
 * files, from the store, or from a newly generated random UUID that is then saved. Lists are kept
 * as Gson JSON strings under a key the caller chooses.
 */
package app.analytics;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import m.datetime.AnalyticsUtil;
import m.datetime.DateUtils;
import m.datetime.LogUtils;
import m.datetime.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.model.LoginModel;
import com.privoro.seaeyes.service.MyMqttService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import l.c.b.b.a;

/**
 * 配置管理器
 **/
public class ConfigManager {
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    public static ConfigManager instance;
    /**
     * Context passed to every AnalyticsUtil call in this class; getInstance overwrites it on each
     * call, even when the instance already exists.
     */
    public static Context mContext;
    /**
     * Tag for Log output; it resolves to the simple class name, ConfigManager.
     */
    public String logTag = ConfigManager.class.getSimpleName();

    /**
     * Stores the given context first and then builds the instance under a class lock only when
     * none exists yet.
     */
    public static ConfigManager getInstance(Context context) {
        mContext = context;
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes true as the default, so an install that never wrote this flag counts as a first run
     * until setFirstRunNearby(false) is called.
     */
    public boolean isFirstRunNearby() {
        return AnalyticsUtil.getBoolean(mContext, "isFirstRunNearby", true);
    }

    public boolean isFirstRunPublish() {
        return AnalyticsUtil.getBoolean(mContext, "isFirstRunPublish", true);
    }

    public void setNickName(String nickName) {
        AnalyticsUtil.putString(mContext, "nickName", nickName);
    }

    public void setPassword(String pwd) {
        AnalyticsUtil.putString(mContext, "password", pwd);
    }

    /**
     * A number that ObjectUtils reports as empty is ignored, so this setter never clears the
     * stored phone or the bind flag. A non-empty number also sets isBindPhoneNum to true. Clearing
     * happens only through logoutAndClearUserData2, saveProfile or saveAccountDetails, which write
     * the key directly.
     */
    public void setPhone(String phone) {
        if (!ObjectUtils.isEmpty((Object) phone)){
            AnalyticsUtil.putString(mContext, "phone", phone);
            setBindPhoneNum(true);
        }
    }

    public void setPhoneBelongCountryCode(String countryCode) {
        AnalyticsUtil.putString(mContext, "phoneBelongCountryCode", countryCode);
    }

    /**
     * Defaults to false, so the red point stays hidden until setVisibleRedPoint(true) is stored.
     */
    public boolean isVisibleRedPoint() {
        return AnalyticsUtil.getBoolean(mContext, "isVisibleRedPoint", false);
    }

    /**
     * Returns 0 when nothing is stored, so any positive remote version code compares as newer on
     * first use.
     */
    public int getLastSavedRemoteVersionCode() {
        return AnalyticsUtil.getInt(mContext, "lastSavedRemoteVersionCode", 0);
    }

    public String getLastSyncedMsgId() {
        return AnalyticsUtil.getString(mContext, "lastSyncedMsgId", "");
    }

    /**
     * The sensitive-word switch defaults to on (true) until setLocalSensitiveWordSwitchStatus
     * writes a value.
     */
    public boolean isLocalSensitiveWordSwitchStatus() {
        return AnalyticsUtil.getBoolean(mContext, "localSensitiveWordSwitchStatus", true);
    }

    public int getLocalSensitiveWordVersionCode() {
        return AnalyticsUtil.getInt(mContext, "localSensitiveWordVersionCode", 0);
    }

    /**
     * Defaults to false; saveLoginCredentials and saveAccountDetails set it from their isLogin
     * argument and logoutAndClearUserData2 sets it back to false.
     */
    public boolean isLogin() {
        return AnalyticsUtil.getBoolean(mContext, "isLogin", false);
    }

    /**
     * Each message gets its own boolean key made by prefixing "msgId" to the id, so id 42 is
     * stored under msgId42; isMsgRead reads the same key with false as the default.
     */
    public void markMessageRead(String msgId) {
        AnalyticsUtil.putBoolean(mContext, "msgId" + msgId, true);
    }

    public String getLogoutTime() {
        return AnalyticsUtil.getString(mContext, "logoutTime", "");
    }

    public String getNickName() {
        return AnalyticsUtil.getString(mContext, "nickName", "");
    }

    public String getPassword() {
        return AnalyticsUtil.getString(mContext, "password", "");
    }

    public void setWeChatNickName(String weChatNickName) {
        AnalyticsUtil.putString(mContext, "weChatNickName", weChatNickName);
    }

    /**
     * Reading has a side effect: a non-empty stored phone writes isBindPhoneNum = true on every
     * call. Clearing only that flag while keeping the phone is therefore undone by the next
     * getPhone, including the call made inside printAllData2.
     */
    public String getPhone() {
        String phone = AnalyticsUtil.getString(mContext, "phone", "");
        if (!ObjectUtils.isEmpty((Object) phone)){
            setBindPhoneNum(true);
        }
        return phone;
    }

    public String getPhoneBelongCountryCode() {
        return AnalyticsUtil.getString(mContext, "phoneBelongCountryCode", "");
    }

    public String getPhoneBelongCountryName() {
        return AnalyticsUtil.getString(mContext, "phoneBelongCountryName", "");
    }

    /**
     * Defaults to "3" for a key that was never written, while logoutAndClearUserData2 writes "0",
     * so a never-set value and a cleared one read back differently.
     */
    public String getSex() {
        return AnalyticsUtil.getString(mContext, "sex", "3");
    }

    public String getShareCopyLibrary() {
        return AnalyticsUtil.getString(mContext, "shareCopyLibrary", "");
    }

    public String getSinaNickName() {
        return AnalyticsUtil.getString(mContext, "sinaNickName", "");
    }

    public int getSplashDuration() {
        return AnalyticsUtil.getInt(mContext, "splash_duration", 0);
    }

    public int getSplashId() {
        return AnalyticsUtil.getInt(mContext, "splash_id", 0);
    }

    public String getSplashIdList() {
        return AnalyticsUtil.getString(mContext, "splash_id_list", "");
    }

    public String getSplashJumpAddress() {
        return AnalyticsUtil.getString(mContext, "splash_jump_address", "");
    }

    public void setAgreePrivacy(boolean isAgreePrivacy) {
        AnalyticsUtil.putBoolean(mContext, "isAgreePrivacy", isAgreePrivacy);
    }

    public int getSplashJumpType() {
        return AnalyticsUtil.getInt(mContext, "splash_jump_type", 0);
    }

    public String getAppSelectedLanguage() {
        return AnalyticsUtil.getString(mContext, "appSelectedLanguage", "");
    }

    public String getSplashName() {
        return AnalyticsUtil.getString(mContext, "splash_name", "");
    }

    public void setLastSavedRemoteVersionCode(int lastSavedRemoteVersionCode) {
        AnalyticsUtil.putInt(mContext, "lastSavedRemoteVersionCode", lastSavedRemoteVersionCode);
    }

    /**
     * Creates the temporary token on first demand. When the stored value is empty, a random UUID
     * string is generated and saved through setTempDeviceToken, so later calls return that same
     * string until the key is overwritten.
     */
    public String getTempDeviceToken2() {
        String tempDeviceToken = AnalyticsUtil.getString(mContext, "tempDeviceToken", "");
        if (TextUtils.isEmpty(tempDeviceToken)) {
            tempDeviceToken = UUID.randomUUID().toString().toLowerCase();
            setTempDeviceToken(tempDeviceToken);
        }
        Log.i(logTag, "getTempDeviceToken() tempDeviceToken=" + tempDeviceToken);
        return tempDeviceToken;
    }

    public void setFirstOpenMessageNotification(boolean isFirstOpenMessageNotification) {
        AnalyticsUtil.putBoolean(mContext, "isFirstOpenMessageNotification", isFirstOpenMessageNotification);
    }

    public String getToken() {
        return AnalyticsUtil.getString(mContext, "token", "");
    }

    public void setFirstRequest(boolean isFirstRequest) {
        AnalyticsUtil.putBoolean(mContext, "is_first_request", isFirstRequest);
    }

    public int getUserAgreementLastReadPage() {
        return AnalyticsUtil.getInt(mContext, "UserAgreementLastReadPage", 0);
    }

    public void setFirstRun(boolean isFirstRun) {
        AnalyticsUtil.putBoolean(mContext, "isFirstRun", isFirstRun);
    }

    public String getUserId() {
        return AnalyticsUtil.getString(mContext, "userId", "");
    }

    public void setFirstRunNearby(boolean isFirstRunNearby) {
        AnalyticsUtil.putBoolean(mContext, "isFirstRunNearby", isFirstRunNearby);
    }

    /**
     * Looks for the UUID in three places in order: the external-storage file, then the "uuid"
     * store key, then a newly generated value.
     */
    public String getUuid322() {
        String uuid = readUuidFile();
        if (ObjectUtils.isEmpty((Object) uuid)) uuid = AnalyticsUtil.getString(mContext, "uuid", ""); // 存储卡写不了时存在偏好里的UUID

        Log.i(logTag, "getUuid32()  11 本地保存好的，直接拿来用 uuid=" + uuid);

        // Reached only when both the file and the store key are empty. The new value goes to the
        // file first and is written to the store only when saveUuidToFile returns false.
        if (ObjectUtils.isEmpty((Object) uuid)) {
            uuid = UUID.randomUUID().toString().toLowerCase();
            if (!saveUuidToFile(uuid)) AnalyticsUtil.putString(mContext, "uuid", uuid);

            Log.i(logTag, "getUuid32()  22 本地没有找到，重新生成新的 uuid=" + uuid);
        }
        return uuid;
    }

    public void setAppSelectedLanguage(String appSelectedLanguage) {
        AnalyticsUtil.putString(mContext, "appSelectedLanguage", appSelectedLanguage);
    }

    public String getWeChatNickName() {
        return AnalyticsUtil.getString(mContext, "weChatNickName", "");
    }

    public void setForceInitialization(boolean isForceInitialization) {
        AnalyticsUtil.putBoolean(mContext, "isForceInitialization", isForceInitialization);
    }

    public boolean isReadUserProtocol() {
        return AnalyticsUtil.getBoolean(mContext, "is_read_user_protocol", false);
    }

    public String getCountryName() {
        return AnalyticsUtil.getString(mContext, "countryName", "");
    }

    public boolean isShowVersionPoint() {
        return AnalyticsUtil.getBoolean(mContext, "is_show_version_point", false);
    }

    public void setAvatar(String avatar) {
        AnalyticsUtil.putString(mContext, "avatar", avatar);
    }

    /**
     * Records the logout time first and then resets the account keys. Keys such as DeviceToken,
     * tempDeviceToken, uuid, input_email, isAgreePrivacy and the first-run and splash entries are
     * not touched, so device identity and onboarding state remain after a logout.
     */
    public void logoutAndClearUserData2() {
        Log.i(logTag, "logoutAndClearUserData()执行了");

        // The pattern passed here stops at minutes, so two logouts within the same minute store
        // identical text.
        String logoutTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        AnalyticsUtil.putString(mContext, "logoutTime", logoutTime);

        AnalyticsUtil.putBoolean(mContext, "isLogin", false);
        AnalyticsUtil.putString(mContext, "nickName", "");
        AnalyticsUtil.putString(mContext, "weChatNickName", "");
        AnalyticsUtil.putString(mContext, "facebookNickName", "");
        AnalyticsUtil.putString(mContext, "sinaNickName", "");
        AnalyticsUtil.putString(mContext, "password", "");
        AnalyticsUtil.putString(mContext, "token", "");
        AnalyticsUtil.putString(mContext, "userId", "");
        AnalyticsUtil.putString(mContext, "avatar", "");

        // sex is reset to "0", not to the "3" that getSex returns for a key that was never
        // written.
        AnalyticsUtil.putString(mContext, "sex", "0");
        AnalyticsUtil.putString(mContext, "birth", "");
        AnalyticsUtil.putString(mContext, "introduction", "");
        AnalyticsUtil.putString(mContext, "phone", "");
        AnalyticsUtil.putString(mContext, "areaCode", "");

        AnalyticsUtil.putString(mContext, "countryCode", "");
        AnalyticsUtil.putString(mContext, "countryName", "");
        AnalyticsUtil.putString(mContext, "phoneBelongCountryCode", "");
        AnalyticsUtil.putString(mContext, "phoneBelongCountryName", "");
        // emailStatus is reset to "0", the same value setEmailStatus substitutes for empty input.
        AnalyticsUtil.putString(mContext, "emailStatus", "0");
        AnalyticsUtil.putString(mContext, "email", "");
        AnalyticsUtil.putString(mContext, "inviteUserId", "");
        AnalyticsUtil.putString(mContext, "ip", "");
        AnalyticsUtil.putString(mContext, "loginTime", "");


        // These flags need an explicit reset because getPhone and getEmail only ever set the bind
        // flags to true. With phone and email already emptied above, the flags stay false
        // afterward.
        AnalyticsUtil.putBoolean(mContext, "isBindPhoneNum", false);
        AnalyticsUtil.putBoolean(mContext, "isBindEmail", false);
        AnalyticsUtil.putBoolean(mContext, "isForceInitialization", false);
        AnalyticsUtil.putBoolean(mContext, "isSigned", false);

        // 通知会话列表界面刷新
        a.c().a("refreshConversationList");

        AppConfig.cachedUserState = "";

        Log.i(logTag, "logoutAndClearUserData() 退出登录 成功！ logoutTime=" + logoutTime);
    }

    public void setBirth(String birth) {
        AnalyticsUtil.putString(mContext, "birth", birth);
    }

    /**
     * Builds a single multi-line log message from the getters, masking password and token as
     * ****** when they are non-empty. Because it calls getPhone, getEmail and getDeviceToken2,
     * printing can also set the bind flags and create and save a temporary device token.
     */
    public void printAllData2() {
        LogUtils.log(logTag,
                "printAllData() 打印所有参数：\n 1. 昵称：nickName=" + getNickName()
                        + "\n 2. 头像：avatar=" + getAvatar()
                        + "\n 3. 性别：sex=" + getSex()
                        + "\n 4. 生日：birth=" + getBirth()
                        + "\n 5. 用户的 国家名称：countryName=" + getCountryName()
                        + "\n 6. 用户的 国家简称：countryCode=" + getCountryCode()
                        + "\n 7. 手机号码：phone=" + getPhone()
                        + "\n 8. 手机号 国家名称：phoneBelongCountryName=" + getPhoneBelongCountryName()
                        + "\n 9. 手机号 国家简称：phoneBelongCountryCode=" + getPhoneBelongCountryCode()
                        + "\n 10. 手机号 国家区号：phoneAreaCode=" + getAreaCode()
                        + "\n 11. 是否 登录：isLogin=" + isLogin()
                        + "\n 12. 是否 签到：isSigned=" + isSigned()
                        + "\n 13. 邮箱：email=" + getEmail()
                        + "\n 14. 密码：password=" + (TextUtils.isEmpty(getPassword()) ? "" : "******")
                        + "\n 15. 用户编号：userId=" + getUserId()
                        + "\n 16. 令牌：token=" + (TextUtils.isEmpty(getToken()) ? "" : "******")
                        + "\n 17. 设备令牌：deviceToken=" + getDeviceToken2()
                        + "\n 18. 是否 强制初始化：isForceInitialization=" + isForceInitialization()
                        + "\n 19. 邮箱状态：emailStatus=" + getEmailStatus()

                        + "\n 20. 是否 绑定 手机号：isBindPhoneNum=" + isBindPhoneNum()
                        + "\n 21. 是否 绑定 微信号：isBindWeChat=" + getWeChatNickName()
                        + "\n 22. 是否 绑定 脸书号：isBindFacebook=" + getFacebookNickName()
                        + "\n 23. 是否 绑定 新浪号：isBindSina=" + getSinaNickName()

                        + "\n 24. 用户 登录账号 时间：loginTime=" + getLoginTime()
                        + "\n 25. 用户 退出账号 时间：logoutTime=" + getLogoutTime()

                        + "\n 26. 是否 首次运行：isFirstRun=" + isFirstRun()
                        + "\n 27. 是否 同意隐私协议 时间：isFirstRun=" + isAgreePrivacy()
        );
    }

    public void setVisibleRedPoint(boolean isVisibleRedPoint) {
        AnalyticsUtil.putBoolean(mContext, "isVisibleRedPoint", isVisibleRedPoint);
    }

    /**
     * 读取存储卡上的数据
     */
    public String readDeviceTokenFile() {
        // Returns the file content, or an empty string when the file is missing or any step
        // throws. Every exception is printed and swallowed, so callers cannot tell a missing file
        // from an empty one.
        FileInputStream inputStream = null;
        try {
            // 获取存储卡的路径
            File file = new File(Environment.getExternalStorageDirectory(), "SeaEyesDeviceToken");
            // 文件输入流
            inputStream = new FileInputStream(file);
            // 准备一个字节数组
            byte[] buffer = new byte[1024];
            StringBuilder stringBuilder = new StringBuilder();
            while (inputStream.read(buffer) != -1) {
                // Each chunk is decoded from the whole 1024-byte buffer. A token shorter than the
                // buffer leaves zero bytes after it on the first read, and these decode to NUL
                // characters that trim() removes.
                String string = new String(buffer);
                stringBuilder.append(string.trim());

            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is null when the FileInputStream constructor threw, so close is attempted
            // only on a stream that was actually opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, because a completed read returns from inside the try.
        return "";
    }

    public void setLocalSensitiveWordSwitchStatus(boolean localSensitiveWordSwitchStatus) {
        AnalyticsUtil.putBoolean(mContext, "localSensitiveWordSwitchStatus", localSensitiveWordSwitchStatus);
    }

    /**
     * 读取存储卡上的数据
     */
    public String readUuidFile() {
        // Follows the same read path as readDeviceTokenFile, using the UUID file instead. Its
        // empty-string result is what sends getUuid322 on to the store key.
        FileInputStream inputStream = null;
        try {
            // 获取存储卡的路径
            File file = new File(Environment.getExternalStorageDirectory(), "SeaEyesFileUUID");
            // 文件输入流
            inputStream = new FileInputStream(file);
            // 准备一个字节数组
            byte[] buffer = new byte[1024];
            StringBuilder stringBuilder = new StringBuilder();
            while (inputStream.read(buffer) != -1) {
                String string = new String(buffer);
                stringBuilder.append(string.trim());

            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public String getFacebookNickName() {
        return AnalyticsUtil.getString(mContext, "facebookNickName", "");
    }

    /**
     * The notification master switch defaults to true until setNotificationAll writes a value.
     */
    public boolean isNotificationAll() {
        return AnalyticsUtil.getBoolean(mContext, "notification_all", true);
    }

    public void setNotificationAll(boolean notificationAll) {
        AnalyticsUtil.putBoolean(mContext, "notification_all", notificationAll);
    }

    /**
     * 通过APPID 获取微信授权后的code
     */
    public void requestWeChatAuthorization() {
        Log.e(logTag, "---123 weChatAuthorization() 通过APPID 获取微信授权后的code");

        // Builds an authorization request with the snsapi_userinfo scope and hands it to
        // WxApiHolder.wxApi. The method returns nothing, so the resulting authorization code is
        // not delivered through it.
        SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        req.scope = "snsapi_userinfo";
        WxApiHolder.wxApi.sendReq(req);
    }

    /**
     * Works like setPhone: empty input is skipped, and a non-empty address is stored and sets
     * isBindEmail to true.
     */
    public void setEmail(String email) {
        if (!ObjectUtils.isEmpty((Object) email)){
            AnalyticsUtil.putString(mContext, "email", email);
            setBindEmail(true);
        }
    }

    public void setShowVersionPoint(boolean isShowVersionPoint) {
        AnalyticsUtil.putBoolean(mContext, "is_show_version_point", isShowVersionPoint);
    }

    public void setFacebookNickName(String facebookNickName) {
        AnalyticsUtil.putString(mContext, "facebookNickName", facebookNickName);
    }

    public boolean isAgreePrivacy() {
        return AnalyticsUtil.getBoolean(mContext, "isAgreePrivacy", false);
    }

    public void setIp(String ip) {
        AnalyticsUtil.putString(mContext, "ip", ip);
    }

    public void setInputEmail(String email) {
        AnalyticsUtil.putString(mContext, "input_email", email);
    }

    public boolean isFirstOpenMessageNotification() {
        return AnalyticsUtil.getBoolean(mContext, "isFirstOpenMessageNotification", true);
    }

    /**
     * Defaults to true, so the first request counts as first until setFirstRequest(false) is
     * stored.
     */
    public boolean isFirstRequest() {
        return AnalyticsUtil.getBoolean(mContext, "is_first_request", true);
    }

    /**
     * Defaults to true on a fresh install; setFirstRun writes the same isFirstRun key.
     */
    public boolean isFirstRun() {
        return AnalyticsUtil.getBoolean(mContext, "isFirstRun", true);
    }

    public void setLoginTime(String loginTime) {
        AnalyticsUtil.putString(mContext, "loginTime", loginTime);
    }

    public void setLogoutTime(String logoutTime) {
        AnalyticsUtil.putString(mContext, "logoutTime", logoutTime);
    }

    public boolean isForceInitialization() {
        return AnalyticsUtil.getBoolean(mContext, "isForceInitialization", false);
    }

    /**
     * Uses the key named by AppConfig.isFormalEnvironmentKey rather than a literal, with true as
     * the default. setPreferenceEnabled writes the same key.
     */
    public boolean isPreferenceEnabled() {
        return AnalyticsUtil.getBoolean(mContext, AppConfig.isFormalEnvironmentKey, true);
    }

    public boolean isSigned() {
        return AnalyticsUtil.getBoolean(mContext, "isSigned", false);
    }

    public void setPhoneBelongCountryName(String phoneBelongCountryName) {
        AnalyticsUtil.putString(mContext, "phoneBelongCountryName", phoneBelongCountryName);
    }

    public void setSex(String sex) {
        AnalyticsUtil.putString(mContext, "sex", sex);
    }

    public void setShareCopyLibrary(String shareCopyLibrary) {
        AnalyticsUtil.putString(mContext, "shareCopyLibrary", shareCopyLibrary);
    }

    public void setSinaNickName(String sinaNickName) {
        AnalyticsUtil.putString(mContext, "sinaNickName", sinaNickName);
    }

    public void setSplashJumpAddress(String splash_jump_address) {
        AnalyticsUtil.putString(mContext, "splash_jump_address", splash_jump_address);
    }

    public void setSplashName(String splash_name) {
        AnalyticsUtil.putString(mContext, "splash_name", splash_name);
    }

    public String getLoginTime() {
        return AnalyticsUtil.getString(mContext, "loginTime", "");
    }

    public void setTempDeviceToken(String tempDeviceToken) {
        AnalyticsUtil.putString(mContext, "tempDeviceToken", tempDeviceToken);
    }

    public void setToken(String token) {
        AnalyticsUtil.putString(mContext, "token", token);
    }

    public void setUserId(String userId) {
        AnalyticsUtil.putString(mContext, "userId", userId);
    }

    public int getPayFrom() {
        return AnalyticsUtil.getInt(mContext, "pay_from", 0);
    }

    /**
     * Splash URLs are stored per layer under "splash_url&" followed by the index, so layer 2 reads
     * splash_url&2. setSplashUrl builds the same key.
     */
    public String getSplashUrl(int layer_index) {
        String key = "splash_url&" + layer_index;
        return AnalyticsUtil.getString(mContext, key, "");
    }

    public void setBindEmail(boolean isBindEmail) {
        AnalyticsUtil.putBoolean(mContext, "isBindEmail", isBindEmail);
    }

    /**
     * Each of the seven recognised keys reads its own entry with "open" as the default, so an
     * unset switch reads as open. Any other key returns "close" without touching the store. A null
     * key throws NullPointerException from the string switch.
     */
    public String getNotificationSwitch(String key) {
        String result;
        switch (key) {
            case "notification_click":
                result = AnalyticsUtil.getString(mContext, "notification_click", "open");
                break;
            case "notification_fans":
                result = AnalyticsUtil.getString(mContext, "notification_fans", "open");
                break;
            case "notification_comment":
                result = AnalyticsUtil.getString(mContext, "notification_comment", "open");
                break;
            case "notification_at_me":
                result = AnalyticsUtil.getString(mContext, "notification_at_me", "open");
                break;
            case "notification_privacy":
                result = AnalyticsUtil.getString(mContext, "notification_privacy", "open");
                break;
            case "notification_topic":
                result = AnalyticsUtil.getString(mContext, "notification_topic", "open");
                break;
            case "notification_system":
                result = AnalyticsUtil.getString(mContext, "notification_system", "open");
                break;
            default:
                result = "close";
        }
        return result;
    }

    public void setLocalSensitiveWordVersionCode(int localSensitiveWordVersionCode) {
        AnalyticsUtil.putInt(mContext, "localSensitiveWordVersionCode", localSensitiveWordVersionCode);
    }

    /**
     * Returns 2 when nothing has been stored; setAutoPlayVideoFlag writes the same key.
     */
    public int getAutoPlayVideoFlag() {
        return AnalyticsUtil.getInt(mContext, "autoPlayVideoFlag", 2);
    }

    public String getAvatar() {
        return AnalyticsUtil.getString(mContext, "avatar", "");
    }

    public String getBirth() {
        return AnalyticsUtil.getString(mContext, "birth", "");
    }

    public void setFirstRunPublish(boolean isFirstRunPublish) {
        AnalyticsUtil.putBoolean(mContext, "isFirstRunPublish", isFirstRunPublish);
    }

    public String getCountryEnglish() {
        return AnalyticsUtil.getString(mContext, "countryEnglish", "");
    }

    public void setAuthIcon(String authIcon) {
        AnalyticsUtil.putString(mContext, "auth_icon", authIcon);
    }

    public void setGuide(boolean isGuide) {
        AnalyticsUtil.putBoolean(mContext, "is_guide", isGuide);
    }

    public void setSigned(boolean isSigned) {
        AnalyticsUtil.putBoolean(mContext, "isSigned", isSigned);
    }

    /**
     * Has the same side effect as getPhone: a non-empty stored email writes isBindEmail = true on
     * every read.
     */
    public String getEmail() {
        String email = AnalyticsUtil.getString(mContext, "email", "");
        if (!ObjectUtils.isEmpty((Object) email)){
            setBindEmail(true);
        }
        return email;
    }

    public String getEmailStatus() {
        return AnalyticsUtil.getString(mContext, "emailStatus", "");
    }

    public void setCountryName(String countryNmaeCn) {
        AnalyticsUtil.putString(mContext, "countryName", countryNmaeCn);
    }

    public String getIp() {
        return AnalyticsUtil.getString(mContext, "ip", "");
    }

    public String getIntroduction() {
        return AnalyticsUtil.getString(mContext, "introduction", "");
    }

    public String getInviteUserId() {
        return AnalyticsUtil.getString(mContext, "inviteUserId", "");
    }

    /**
     * Writes true under any key the caller gives; getBooleanByKey reads it back with false as the
     * default.
     */
    public void setFlagTrue(String key) {
        AnalyticsUtil.putBoolean(mContext, key, true);
    }

    public boolean isBindEmail() {
        return AnalyticsUtil.getBoolean(mContext, "isBindEmail", false);
    }

    public boolean isBindPhoneNum() {
        return AnalyticsUtil.getBoolean(mContext, "isBindPhoneNum", false);
    }

    public void setIntroduction(String introduction) {
        AnalyticsUtil.putString(mContext, "introduction", introduction);
    }

    public void setInviteUserId(String inviteUserId) {
        AnalyticsUtil.putString(mContext, "inviteUserId", inviteUserId);
    }

    public void setLastSyncedMsgId(String lastSyncedMsgId) {
        AnalyticsUtil.putString(mContext, "lastSyncedMsgId", lastSyncedMsgId);
    }

    /**
     * Generic int read under any caller key, returning 0 when nothing has been stored; setIntByKey
     * writes it.
     */
    public int getIntByKey(String key) {
        return AnalyticsUtil.getInt(mContext, key, 0);
    }

    public boolean isMsgRead(String msgId) {
        return AnalyticsUtil.getBoolean(mContext, "msgId" + msgId, false);
    }

    public void setPayFrom(int payFrom) {
        AnalyticsUtil.putInt(mContext, "pay_from", payFrom);
    }

    public void setSplashDuration(int splash_duration) {
        AnalyticsUtil.putInt(mContext, "splash_duration", splash_duration);
    }

    public void setSplashId(int splashId) {
        AnalyticsUtil.putInt(mContext, "splash_id", splashId);
    }

    public String getCountryCode() {
        return AnalyticsUtil.getString(mContext, "countryCode", "");
    }

    public void setAreaCode(String countryAreaCode) {
        AnalyticsUtil.putString(mContext, "areaCode", countryAreaCode);
    }

    public void setPreferenceEnabled(boolean enabled) {
        AnalyticsUtil.putBoolean(mContext, AppConfig.isFormalEnvironmentKey, enabled);
    }

    /**
     * Prefers the token saved by setDeviceToken under "DeviceToken". When that is empty, it falls
     * back to getTempDeviceToken2, which may generate and save a UUID. Both paths check for empty
     * text, so the returned string is never empty.
     */
    public String getDeviceToken2() {
        String deviceToken = AnalyticsUtil.getString(mContext, "DeviceToken", "");
        Log.i(logTag, "getDeviceToken() deviceToken=" + deviceToken);

        if (TextUtils.isEmpty(deviceToken)) {
            return getTempDeviceToken2();
        } else {
            return deviceToken;
        }
    }

    /**
     * Only reads the file and logs the result. Unlike getUuid322, it never generates or saves a
     * value, so it returns an empty string when the file is absent.
     */
    public String getDeviceTokenFromLocalFile2() {
        String string = readDeviceTokenFile();
        Log.i(logTag, "getDeviceTokenFromLocalFile()  11 本地保存好的，直接拿来用 deviceToken=" + string);
        return string;
    }

    public void setCountryEnglish(String countryEnglish) {
        AnalyticsUtil.putString(mContext, "countryEnglish", countryEnglish);
    }

    public void setLogin(boolean isLogin) {
        AnalyticsUtil.putBoolean(mContext, "isLogin", isLogin);
    }

    public void setDeviceToken(String deviceToken) {
        AnalyticsUtil.putString(mContext, "DeviceToken", deviceToken);
    }

    /**
     * Empty input is stored as "0", the same value that logoutAndClearUserData2 writes, so the key
     * never holds an empty status through this setter.
     */
    public void setEmailStatus(String emailStatus) {
        if (ObjectUtils.isEmpty((Object) emailStatus)){
            emailStatus = "0";
        }
        AnalyticsUtil.putString(mContext, "emailStatus", emailStatus);
    }

    public boolean isGuide() {
        return AnalyticsUtil.getBoolean(mContext, "is_guide", false);
    }

    public void setIntByKey(String key, int value) {
        AnalyticsUtil.putInt(mContext, key, value);
    }

    public void setAutoPlayVideoFlag(int autoPlayVideoFlag) {
        AnalyticsUtil.putInt(mContext, "autoPlayVideoFlag", autoPlayVideoFlag);
    }

    public String getAuthIcon() {
        return AnalyticsUtil.getString(mContext, "auth_icon", "");
    }

    /**
     * Generic boolean read under any caller key with false as the default; it is paired with
     * setBooleanByKey and setFlagTrue.
     */
    public boolean getBooleanByKey(String key) {
        return AnalyticsUtil.getBoolean(mContext, key, false);
    }

    /**
     * 保存数据到存储卡上
     */
    public boolean saveDeviceTokenToFile(String tempDeviceToken) {
        // 获取存储卡的路径
        File file = new File(Environment.getExternalStorageDirectory(), "SeaEyesDeviceToken");
        // Overwrites the file, because the stream is opened without append, with the string's
        // bytes in the platform charset. It returns true only when the write finishes without an
        // exception. A null argument throws inside the try, is caught, and gives false.
        FileOutputStream outputStream = null;
        try {
            // 创建一个文件输出流
            outputStream = new FileOutputStream(file);
            // 把字符串转换成一个字节数组
            outputStream.write(tempDeviceToken.getBytes());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 保存数据到存储卡上
     *
     * @param uuid 设备uuid
     * @return 已保存的设备id是否成功
     */
    public boolean saveUuidToFile(String uuid) {
        // 获取存储卡的路径
        File file = new File(Environment.getExternalStorageDirectory(), "SeaEyesFileUUID");
        // Writes the same way as saveDeviceTokenToFile. A false result is what makes getUuid322
        // keep the new UUID in the store instead.
        FileOutputStream outputStream = null;
        try {
            // 创建一个文件输出流
            outputStream = new FileOutputStream(file);
            // 把字符串转换成一个字节数组
            outputStream.write(uuid.getBytes());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Zero resets the list: it empties the stored text and returns without appending. Otherwise
     * the id is joined with a comma, so stored "3,7" plus 9 becomes "3,7,9", and an empty list
     * plus 9 becomes "9". Duplicates are not checked, so appending 7 again gives "3,7,9,7".
     */
    public void appendSplashId(int splashId) {
        if (splashId == 0) {
            AnalyticsUtil.putString(mContext, "splash_id_list", "");
            return;
        }

        String splashIdList = getSplashIdList();
        Log.d("splash_log", "TTTT---splashIdList--" + splashIdList);

        StringBuilder stringBuilder = new StringBuilder(getSplashIdList());
        if (TextUtils.isEmpty(splashIdList)) {
            stringBuilder.append(splashId);
        } else {
            stringBuilder.append(",");
            stringBuilder.append(splashId);
        }
        Log.d("splash_log", "TTTT---stringBuilder--" + stringBuilder.toString());
        AnalyticsUtil.putString(mContext, "splash_id_list", stringBuilder.toString());
    }

    public void setSplashJumpType(int splashJumpType) {
        AnalyticsUtil.putInt(mContext, "splash_jump_type", splashJumpType);
    }

    public void setUserAgreementLastReadPage(int userAgreementLastReadPage) {
        AnalyticsUtil.putInt(mContext, "UserAgreementLastReadPage", userAgreementLastReadPage);
    }

    public String getInputEmail() {
        return AnalyticsUtil.getString(mContext, "input_email", "");
    }

    /**
     * Returns a new empty list when nothing is stored under the key; otherwise it parses the
     * stored JSON with Gson. Because T is erased at runtime, Gson builds elements from the JSON
     * itself. Strings come back as strings, which is what getAntiFraudKeywordList relies on.
     */
    public <T> List<T> getList(String key) {
        List<T> objList = new ArrayList<>();
        // 读取json格式字符串
        String saveStrList = AnalyticsUtil.getString(mContext, key, "");
        if (ObjectUtils.isEmpty((Object) saveStrList)) {
            // 如果读取的json格式字符串为空，说明数据还没保存进去，直接返回空的列表即可
            return objList;
        }
        //使用TypeToken对我们自定义的类型进行封装
        Type type = new TypeToken<List<T>>() {
        }.getType();
        // 使用gson，将json格式的字符串转化回相应的集合对象
        objList = new Gson().fromJson(saveStrList, type);
        return objList;
    }

    public void setCountryCode(String countryCode) {
        AnalyticsUtil.putString(mContext, "countryCode", countryCode);
    }

    public void setReadUserProtocol(boolean isReadUserProtocol) {
        AnalyticsUtil.putBoolean(mContext, "is_read_user_protocol", isReadUserProtocol);
    }

    public void setClosePictureView(boolean closePictureVide) {
        AnalyticsUtil.putBoolean(mContext, "isClosePictureView", closePictureVide);
    }

    /**
     * Empty input is stored as "close". Keys outside the seven handled cases are dropped without
     * writing, so this method can only write the keys that getNotificationSwitch reads.
     */
    public void setNotificationSwitch(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            value = "close";
        }
        switch (key) {
            case "notification_click":
                AnalyticsUtil.putString(mContext, "notification_click", value);
                Log.i(logTag, "点赞推送" + value);
                break;
            case "notification_fans":
                AnalyticsUtil.putString(mContext, "notification_fans", value);
                Log.i(logTag, "粉丝推送" + value);
                break;
            case "notification_comment":
                AnalyticsUtil.putString(mContext, "notification_comment", value);
                Log.i(logTag, "评论推送" + value);
                break;
            case "notification_at_me":
                AnalyticsUtil.putString(mContext, "notification_at_me", value);
                break;
            case "notification_privacy":
                AnalyticsUtil.putString(mContext, "notification_privacy", value);
                break;
            case "notification_topic":
                AnalyticsUtil.putString(mContext, "notification_topic", value);
                Log.i(logTag, "收帖子推送" + value);
                break;
            case "notification_system":
                AnalyticsUtil.putString(mContext, "notification_system", value);
                Log.i(logTag, "系统推送" + value);
                break;
            default:
                break;
        }
    }

    public String getAreaCode() {
        return AnalyticsUtil.getString(mContext, "areaCode", "");
    }

    public void setBindPhoneNum(boolean isBindPhoneNum) {
        AnalyticsUtil.putBoolean(mContext, "isBindPhoneNum", isBindPhoneNum);
    }

    /**
     * The null check covers Gson returning null, for example when the stored text is the JSON
     * literal null. A non-null result comes from a second getList call that parses the text again.
     */
    public List<String> getAntiFraudKeywordList() {
        return getList("antiFraudKeywordList") == null ? new ArrayList<>() : getList("antiFraudKeywordList");
    }

    /**
     * Uses the same per-layer key scheme as the splash URL, "splash_type&" plus the index, with 0
     * as the default; setSplashType writes it.
     */
    public int getSplashType(int layer_index) {
        String key = "splash_type&" + layer_index;
        return AnalyticsUtil.getInt(mContext, key, 0);
    }

    public void setSplashType(int splashType, int layer_index) {
        String key = "splash_type&" + layer_index;
        AnalyticsUtil.putInt(mContext, key, splashType);
    }

    public void setSplashUrl(String splashUrl, int layer_index) {
        String key = "splash_url&" + layer_index;
        AnalyticsUtil.putString(mContext, key, splashUrl);
    }

    /**
     * 获取 获取设备唯一标识
     *
     * @return 返回的安卓设备id（理论上不会重复）
     */
    public String getAndroidId() {
        // Uses MyApplication.appContext rather than mContext, so the result does not depend on
        // which context getInstance stored last. When Settings.Secure returns null, a random UUID
        // is returned instead. That UUID is not saved, so each such call returns a different
        // value.
        String androidId = Settings.Secure.getString(MyApplication.appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = UUID.randomUUID().toString().toLowerCase();
        }
        return androidId;
    }

    public void setBooleanByKey(String key, boolean value) {
        AnalyticsUtil.putBoolean(mContext, key, value);
    }

    /**
     * A null list is ignored and leaves any stored JSON in place. An empty list is saved as "[]",
     * which getList parses back to an empty list.
     */
    public <T> void setList(String key, List<T> objList) {
        if (objList != null) {
            // 转换成json数据，再保存
            String strJson = new Gson().toJson(objList);
            AnalyticsUtil.putString(mContext, key, strJson);
        }
    }

    /**
     * Writes an empty string rather than removing the key, and getList treats that empty value as
     * nothing stored.
     */
    public <T> void clearValue(String key) {
        AnalyticsUtil.putString(mContext, key, "");
    }

    /**
     * 保存用户登录的凭证信息
     */
    public boolean saveLoginCredentials(String inputEmail, String avatar, String password, String userId, String token, String loginTime, boolean isLogin) {
        // 保存用户登录的凭证信息
        AnalyticsUtil.putString(mContext, "email", inputEmail);
        // inputEmail is written directly to the email key, bypassing setEmail, so isBindEmail
        // becomes true only on a later getEmail call. userId is written to the store before it is
        // passed to MyMqttService.subscribeFollowTips below. The method returns true on every path
        // that completes.
        AnalyticsUtil.putString(mContext, "avatar", avatar);
        AnalyticsUtil.putString(mContext, "password", password);
        AnalyticsUtil.putString(mContext, "userId", userId);
        AnalyticsUtil.putString(mContext, "token", token);
        AnalyticsUtil.putString(mContext, "loginTime", loginTime);
        AnalyticsUtil.putBoolean(mContext, "isLogin", isLogin);

        MyMqttService.subscribeFollowTips(userId);

        // 通知会话列表界面刷新
        a.c().a("refreshChatList");

        return true;
    }

    /**
     * 保存社交账号的用户名称
     */
    public boolean saveSocialNames(LoginModel loginModel) {
        // sinaName string 新浪名称
        // wxName string 微信名称
        // fbName string Facebook名称
        AnalyticsUtil.putString(mContext, "sinaNickName", loginModel.getData().getSinaName());
        // Names are copied without any emptiness check, so a missing name in the response
        // overwrites the one stored before. loginModel and its data must be non-null, or the first
        // getter call throws.
        AnalyticsUtil.putString(mContext, "weChatNickName", loginModel.getData().getWxName());
        AnalyticsUtil.putString(mContext, "facebookNickName", loginModel.getData().getFbName());
        return true;
    }

    /**
     * 更新用户个人信息
     */
    public boolean saveProfile(String inputEmail, String nickName, String avatar, String sex, String birthTime, String introduction, String countryCode, String countryName, String ip, String areaCode, String phone, String userId, String emailStatus) {
        // Overwrites the profile keys in one pass without the emptiness checks that setPhone and
        // setEmail apply. An empty phone or email here does clear the stored value, and the bind
        // flags are left unchanged.
        AnalyticsUtil.putString(mContext, "email", inputEmail);
        AnalyticsUtil.putString(mContext, "nickName", nickName);
        AnalyticsUtil.putString(mContext, "avatar", avatar);
        AnalyticsUtil.putString(mContext, "sex", sex);

        AnalyticsUtil.putString(mContext, "birth", birthTime);
        AnalyticsUtil.putString(mContext, "introduction", introduction);

        AnalyticsUtil.putString(mContext, "countryCode", countryCode);
        AnalyticsUtil.putString(mContext, "countryName", countryName);

        AnalyticsUtil.putString(mContext, "areaCode", areaCode);
        AnalyticsUtil.putString(mContext, "phone", phone);

        AnalyticsUtil.putString(mContext, "ip", ip);
        // The userId parameter is stored under inviteUserId, not userId, so this call leaves the
        // logged-in userId as it was.
        AnalyticsUtil.putString(mContext, "inviteUserId", userId);

        AnalyticsUtil.putString(mContext, "emailStatus", emailStatus);
        return true;
    }

    /**
     * Writes the credential keys of saveLoginCredentials together with most profile keys of
     * saveProfile. Unlike those methods, it does not call MyMqttService, does not signal a
     * refresh, and does not write inviteUserId. It always returns true.
     */
    public boolean saveAccountDetails(String inputEmail,
                                      String password,
                                      String userId,
                                      String token,

                                      String nickName,
                                      String sex,
                                      String birthTime,
                                      String introduction,

                                      String avatar,
                                      String countryCode,
                                      String countryName,

                                      String ip,
                                      String areaCode,
                                      String phone,

                                      String emailStatus,

                                      String loginTime,
                                      boolean isLogin) {
        AnalyticsUtil.putString(mContext, "email", inputEmail);
        AnalyticsUtil.putString(mContext, "password", password);
        AnalyticsUtil.putString(mContext, "userId", userId);
        AnalyticsUtil.putString(mContext, "token", token);

        AnalyticsUtil.putString(mContext, "nickName", nickName);
        AnalyticsUtil.putString(mContext, "avatar", avatar);
        AnalyticsUtil.putString(mContext, "sex", sex);
        AnalyticsUtil.putString(mContext, "birth", birthTime);
        AnalyticsUtil.putString(mContext, "introduction", introduction);

        AnalyticsUtil.putString(mContext, "countryCode", countryCode);
        AnalyticsUtil.putString(mContext, "countryName", countryName);
        AnalyticsUtil.putString(mContext, "areaCode", areaCode);
        AnalyticsUtil.putString(mContext, "phone", phone);

        AnalyticsUtil.putString(mContext, "ip", ip);
        AnalyticsUtil.putString(mContext, "emailStatus", emailStatus);

        AnalyticsUtil.putString(mContext, "loginTime", loginTime);
        AnalyticsUtil.putBoolean(mContext, "isLogin", isLogin);

        return true;
    }

    /**
     * Stores the list through setList under the key that getAntiFraudKeywordList reads; a null
     * list leaves the previous keywords stored.
     */
    public void setAntiFraudKeywordList(List<String> antiFraudKeywordList) {
        setList("antiFraudKeywordList", antiFraudKeywordList);
    }
}
