/*
 * Stores app and account settings as key/value entries through PrefsStore, reading and writing
 * with a static application Context that getInstance assigns. Most members are get/set pairs over
 * one fixed key with a default for never-stored keys. Some keys are built from an argument or from
 * the current userId, and some list-like values are kept as comma-joined, "@"/"&"-joined or JSON
 * strings. Device identifiers can also go to plain files at the external storage root. The login
 * save methods write account fields in bulk, and logoutAndClearUserData resets them and posts an
 * EventBus string event.
 */
package com.privoro.seaeyes.utils;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.model.LoginModel;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.service.MyMqttService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.config.AppConstants;
import app.util.DateHelper;
import app.util.PrefsStore;
import app.util.LogUtil;
import app.util.StringUtils2;

// 用户偏好设置
public class UserPrefs {
    /**
     * Tag used for this class's Log and LogUtil calls; it holds the runtime simple class name.
     */
    public String logTag = getClass().getSimpleName();
    /**
     * Context shared by every accessor in this class. getInstance overwrites it with
     * MyApplication.getContext() on each call, so accessors depend on getInstance having run at
     * least once.
     */
    public static Context appContext;
    /**
     * Lazily created single instance. It is public and static, so it can also be read directly,
     * where it is null until getInstance first runs.
     */
    public static UserPrefs instance = null;


    /**
     * The context argument is not used. appContext is reassigned before the null check, so even
     * callers that get the existing instance refresh the shared context.
     */
    public static UserPrefs getInstance(Context context) {
        appContext = MyApplication.getContext();
        if (instance == null) {
            // Double-checked creation: the second null test inside the lock stops two threads that
            // both saw null from each building an instance.
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    public String getSplashName() {
        // Name of the current splash entry; "" when never stored.
        return PrefsStore.getString(appContext, "splash_name", "");
    }

    public void setSplashName(String name) {
        PrefsStore.putString(appContext, "splash_name", name);
    }


    public String getSplashJumpAddress() {
        // Target the splash screen jumps to; "" when never stored. It is read together with
        // getSplashJumpType.
        return PrefsStore.getString(appContext, "splash_jump_address", "");
    }

    public void setSplashJumpAddress(String name) {
        PrefsStore.putString(appContext, "splash_jump_address", name);
    }

    public String getSplashIdList() {
        return PrefsStore.getString(appContext, "splash_id_list", "");
    }

    /**
     * Keeps a comma-joined history of splash ids. An id of 0 is not appended: it resets the
     * history to "". Example: stored "3,7" and splashId 9 gives "3,7,9"; stored "" and 5 gives
     * "5". Duplicates are not filtered, so appending 7 to "3,7,9" gives "3,7,9,7".
     */
    public void appendSplashId(int splashId) {
        if (splashId == 0) {
            PrefsStore.putString(appContext, "splash_id_list", "");
            return;
        }
        String splashIdList = getSplashIdList();
        Log.d("splash_log", "TTTT---splashIdList--" + splashIdList);
        // The builder starts from a fresh read of the same key, which holds the same value as
        // splashIdList, so new ids are always added after the existing history.
        StringBuilder stringBuilder = new StringBuilder(getSplashIdList());
        // The empty check keeps a leading comma off the first entry, so the stored string never
        // starts with ",".
        if (TextUtils.isEmpty(splashIdList)) {
            stringBuilder.append(splashId);
        } else {
            stringBuilder.append(",");
            stringBuilder.append(splashId);
        }
        Log.d("splash_log", "TTTT---stringBuilder--" + stringBuilder.toString());
        PrefsStore.putString(appContext, "splash_id_list", stringBuilder.toString());
    }

    /**
     * 获取闪屏时长
     */
    public int getSplashDuration() {
        // Returns 0 when no duration has been stored.
        return PrefsStore.getInt(appContext, "splash_duration", 0);
    }

    /**
     * 设置闪屏时长
     */
    public void setSplashDuration(int splashDuration) {
        PrefsStore.putInt(appContext, "splash_duration", splashDuration);
    }

    /**
     * 获取闪屏跳转方式
     */
    public int getSplashJumpType() {
        // Returns 0 when no jump type has been stored.
        return PrefsStore.getInt(appContext, "splash_jump_type", 0);
    }

    /**
     * 设置闪屏跳转方式
     */
    public void setSplashJumpType(int splashJumpType) {
        PrefsStore.putInt(appContext, "splash_jump_type", splashJumpType);
    }

    /**
     * The key joins a fixed prefix and sortId, so each splash slot keeps its own type. Example:
     * sortId 2 reads "splash_type&2". Slots never written read 0.
     */
    public int getSplashType(int sortId) {
        String name = "splash_type&" + sortId;
        return PrefsStore.getInt(appContext, name, 0);
    }

    /**
     * Writes to the same "splash_type&" + sortId key that getSplashType reads. Argument order is
     * value first, then slot.
     */
    public void setSplashType(int splashType, int sortId) {
        String name = "splash_type&" + sortId;
        PrefsStore.putInt(appContext, name, splashType);
    }

    public int getBannerHeight() {
        // Returns 0 when no banner height has been stored.
        return PrefsStore.getInt(appContext, "banner_height", 0);
    }

    public void setBannerHeight(int height) {
        PrefsStore.putInt(appContext, "banner_height", height);
    }

    /**
     * Per-slot URL with the same key scheme as getSplashType. Example: sortId 3 reads
     * "splash_url&3", and an unset slot gives "".
     */
    public String getSplashUrl(int sortId) {
        String name = "splash_url&" + sortId;
        return PrefsStore.getString(appContext, name, "");
    }

    /**
     * Value first, then slot id. This matches the key built in getSplashUrl.
     */
    public void setSplashUrl(String splashUrl, int sortId) {
        String name = "splash_url&" + sortId;
        PrefsStore.putString(appContext, name, splashUrl);
    }

    /**
     * 获取闪屏 ID
     */
    public int getSplashId() {
        return PrefsStore.getInt(appContext, "splash_id", 0);
    }

    /**
     * 设置闪屏 ID
     */
    public void setSplashId(int splashId) {
        PrefsStore.putInt(appContext, "splash_id", splashId);
    }

    /**
     * 修改 pay_from
     */
    public void setPayFrom(int payFrom) {
        // Origin of a payment as an int code; getPayFrom reads 0 until this is called.
        PrefsStore.putInt(appContext, "pay_from", payFrom);
    }

    public int getPayFrom() {
        return PrefsStore.getInt(appContext, "pay_from", 0);
    }

    /**
     * 获取商品id
     */
    public int getMallGoodsId() {
        return PrefsStore.getInt(appContext, "mall_goods_id", 0);
    }

    /**
     * 设置商品id
     */
    public void setMallGoodsId(int mallGoodsId) {
        PrefsStore.putInt(appContext, "mall_goods_id", mallGoodsId);
    }

    /**
     * 获取订单id
     */
    public int getMallOrderId() {
        return PrefsStore.getInt(appContext, "mall_order_id", 0);
    }

    /**
     * 设置订单id
     */
    public void setMallOrderId(int mallOrderId) {
        PrefsStore.putInt(appContext, "mall_order_id", mallOrderId);
    }

    public String getMallGoodsPayAmount() {
        // The key uses a capital "A" in "Amount". Keys are case-sensitive, so a reader elsewhere
        // must use exactly this spelling to see the value.
        return PrefsStore.getString(appContext, "mall_goods_pay_Amount", "");
    }

    public void setMallGoodsPayAmount(String mallGoodsPayAmount) {
        PrefsStore.putString(appContext, "mall_goods_pay_Amount", mallGoodsPayAmount);
    }


    /**
     * 获取文章编辑草稿内容
     */
    public String getArticleEditInfo() {
        return PrefsStore.getString(appContext, "article_edit_info", "");
    }

    /**
     * A non-empty draft also raises edit_info_state. Storing "" leaves that flag as it was, so
     * only clearDraftInfo or setEditInfoState(false) lowers it.
     */
    public void setArticleEditInfo(String articleEditInfo) {
        PrefsStore.putString(appContext, "article_edit_info", articleEditInfo);
        if (!TextUtils.isEmpty(articleEditInfo)) {
            setEditInfoState(true);
        }
    }


    /**
     * 获取话题编辑草稿内容
     */
    public String getTopicEditInfo() {
        return PrefsStore.getString(appContext, "topic_edit_info", "");
    }

    /**
     * 设置话题编辑草稿内容 - 内容非空时 edit_info_state 变为 true
     */
    public void setTopicEditInfo(String topicEditInfo) {
        // Same flag behaviour as setArticleEditInfo: article and topic drafts share one
        // edit_info_state.
        PrefsStore.putString(appContext, "topic_edit_info", topicEditInfo);
        if (!TextUtils.isEmpty(topicEditInfo)) {
            setEditInfoState(true);
        }
    }

    public boolean isEditInfoState() {
        // True after either draft setter stores non-empty text. It is false when never stored or
        // after clearDraftInfo.
        return PrefsStore.getBoolean(appContext, "edit_info_state", false);
    }

    public void setEditInfoState(boolean editInfoState) {
        PrefsStore.putBoolean(appContext, "edit_info_state", editInfoState);
    }

    /**
     * 获取草稿类型，默认 -1
     */
    public int getEditInfoType() {
        // -1 marks "no draft type"; clearDraftInfo writes -1 back so the reset matches a fresh
        // install.
        return PrefsStore.getInt(appContext, "edit_info_type", -1);
    }

    /**
     * 设置草稿类型
     */
    public void setEditInfoType(int editInfoType) {
        PrefsStore.putInt(appContext, "edit_info_type", editInfoType);
    }

    /**
     * 清除所有草稿信息
     */
    public void clearDraftInfo() {
        // Each of the four draft keys is reset to the default its getter uses: both texts "", type
        // -1, state false.
        PrefsStore.putString(appContext, "article_edit_info", "");
        PrefsStore.putString(appContext, "topic_edit_info", "");
        PrefsStore.putInt(appContext, "edit_info_type", -1);
        PrefsStore.putBoolean(appContext, "edit_info_state", false);
        Log.i("draft_log", "清除DraftInfo--");
    }

    /**
     * 获取用户输入的邮箱
     */
    public String getInputEmail() {
        return PrefsStore.getString(appContext, "input_email", "");
    }

    /**
     * 设置用户输入的邮箱
     */
    public void setInputEmail(String inputEmail) {
        PrefsStore.putString(appContext, "input_email", inputEmail);
    }

    /**
     * 是否关闭图片预览
     */
    public void setClosePictureView(boolean editorResult) {
        PrefsStore.putBoolean(appContext, "isClosePictureView", editorResult);
    }

    /**
     * 用户等级
     */
    public int getLevel() {
        // The key is the current userId plus "_level", so each account keeps its own level.
        // Example: user "42" reads "42_level". With no user stored the key is "_level", so
        // setUserId must run before this for the right account.
        String key = getUserId() + "_level";
        return PrefsStore.getInt(appContext, key, 0);
    }

    /**
     * 用户等级
     */
    public void setLevel(int level) {
        // Uses the same userId-based key as getLevel, so it writes to whatever account is stored
        // at call time.
        String key = getUserId() + "_level";
        PrefsStore.putInt(appContext, key, level);
    }

    /**
     * 是否显示版本提示点
     */
    public boolean isShowVersionPoint() {
        return PrefsStore.getBoolean(appContext, "is_show_version_point", false);
    }

    /**
     * 设置是否显示版本提示点
     */
    public void setShowVersionPoint(boolean isShowVersionPoint) {
        PrefsStore.putBoolean(appContext, "is_show_version_point", isShowVersionPoint);
    }

    /**
     * 广播是否已读  true 已读
     */
    public boolean isMsgRead(String msgId) {
        // Each broadcast gets its own flag under "msgId" followed by the id. Example: id "17"
        // reads "msgId17". Flags are only ever set to true here and are never removed.
        return PrefsStore.getBoolean(appContext, "msgId" + msgId, false);
    }

    /**
     * 标记广播已读
     */
    public void markMsgRead(String msgId) {
        PrefsStore.putBoolean(appContext, "msgId" + msgId, true);
    }

    public String getAuthIcon() {
        return PrefsStore.getString(appContext, "auth_icon", "");
    }

    /**
     * 认证图标
     */
    public void setAuthIcon(String authIcon) {
        PrefsStore.putString(appContext, "auth_icon", authIcon);
    }

    /**
     * 商城 mall_one 开关  true 开启
     */
    public boolean isMallOne() {
        // False when never stored, so the mall_one switch starts off.
        return PrefsStore.getBoolean(appContext, "mall_one", false);
    }

    /**
     * 商城 mall_one 开关
     */
    public void setMallOne(boolean mallOneState) {
        PrefsStore.putBoolean(appContext, "mall_one", mallOneState);
    }


    public String getInviteUserId() {
        return PrefsStore.getString(appContext, "inviteUserId", "");
    }

    public void setInviteUserId(String inviteUserId) {
        PrefsStore.putString(appContext, "inviteUserId", inviteUserId);
    }

    /**
     * Reading also writes: a non-empty stored phone sets isBindPhoneNum to true, so the bound flag
     * catches up with stored data. An empty phone leaves the flag unchanged.
     */
    public String getPhone() {
        String phone = PrefsStore.getString(appContext, "phone", "");
        if (!StringUtils2.isEmpty(phone)) {
            setBindPhoneNum(true);
        }
        return phone;
    }

    /**
     * Empty input is ignored, so this cannot clear a stored number. logoutAndClearUserData writes
     * the "phone" key directly to empty it.
     */
    public void setPhone(String phone) {
        if (!StringUtils2.isEmpty(phone)) {
            PrefsStore.putString(appContext, "phone", phone);
            setBindPhoneNum(true);
        }
    }

    /**
     * 手机号 国家简称
     */
    public String getPhoneBelongCountryCode() {
        // Country short code of the phone number's region, kept separately from the user's own
        // countryCode.
        return PrefsStore.getString(appContext, "phoneBelongCountryCode", "");
    }

    public void setPhoneBelongCountryCode(String phoneBelongCountryCode) {
        PrefsStore.putString(appContext, "phoneBelongCountryCode", phoneBelongCountryCode);
    }

    /**
     * 手机号 国家名称
     */
    public String getPhoneBelongCountryName() {
        return PrefsStore.getString(appContext, "phoneBelongCountryName", "");
    }

    public void setPhoneBelongCountryName(String phoneBelongCountryName) {
        PrefsStore.putString(appContext, "phoneBelongCountryName", phoneBelongCountryName);
    }

    /**
     * 区号
     */
    public String getAreaCode() {
        // Dialling area code, written by saveUserInfo only when a mobile number is present.
        return PrefsStore.getString(appContext, "areaCode", "");
    }

    public void setAreaCode(String areaCode) {
        PrefsStore.putString(appContext, "areaCode", areaCode);
    }

    /**
     * 国家简称
     */
    public String getCountryCode() {
        return PrefsStore.getString(appContext, "countryCode", "");
    }


    public void setCountryCode(String countryCode) {
        PrefsStore.putString(appContext, "countryCode", countryCode);
    }

    /**
     * 国家英文名
     */

    public String getCountryEnglish() {
        return PrefsStore.getString(appContext, "countryEnglish", "");
    }

    public void setCountryEnglish(String countryEnglish) {
        PrefsStore.putString(appContext, "countryEnglish", countryEnglish);
    }


    /**
     * 国家名称
     */
    public String getCountryName() {
        return PrefsStore.getString(appContext, "countryName", "");
    }


    public void setCountryName(String countryName) {
        PrefsStore.putString(appContext, "countryName", countryName);
    }

    /*用户背景图*/
    public String getBackgroundUrl() {
        return PrefsStore.getString(appContext, "backgroundUrl", "");
    }


    public void setBackgroundUrl(String backgroundUrl) {
        PrefsStore.putString(appContext, "backgroundUrl", backgroundUrl);
    }

    /**
     * 头像
     */
    public String getAvatar() {
        return PrefsStore.getString(appContext, "avatar", "");
    }

    public void setAvatar(String avatar) {
        PrefsStore.putString(appContext, "avatar", avatar);
    }

    /**
     * 性别，默认 "0"
     */
    public String getSex() {
        // Defaults to the string "0" rather than "", the same value logoutAndClearUserData
        // restores.
        return PrefsStore.getString(appContext, "sex", "0");
    }

    public void setSex(String sex) {
        PrefsStore.putString(appContext, "sex", sex);
    }

    public void setIntroduction(String introduction) {
        PrefsStore.putString(appContext, "introduction", introduction);
    }


    public String getIntroduction() {
        return PrefsStore.getString(appContext, "introduction", "");
    }

    /**
     * 生日
     */
    public String getBirth() {
        return PrefsStore.getString(appContext, "birth", "");
    }

    public void setBirth(String birth) {
        PrefsStore.putString(appContext, "birth", birth);
    }

    /**
     * 用户昵称
     */
    public String getNickName() {
        return PrefsStore.getString(appContext, "nickName", "");
    }

    public void setNickName(String nickName) {
        PrefsStore.putString(appContext, "nickName", nickName);
    }

    /**
     * 新浪名称
     */
    public String getSinaNickName() {
        return PrefsStore.getString(appContext, "sinaNickName", "");
    }

    public void setSinaNickName(String sinaNickName) {
        PrefsStore.putString(appContext, "sinaNickName", sinaNickName);
    }

    /**
     * 微信名称
     */
    public String getWeChatNickName() {
        return PrefsStore.getString(appContext, "weChatNickName", "");
    }

    public void setWeChatNickName(String weChatNickName) {
        PrefsStore.putString(appContext, "weChatNickName", weChatNickName);
    }

    /**
     * facebook
     */
    public String getFacebookNickName() {
        return PrefsStore.getString(appContext, "facebookNickName", "");
    }

    public void setFacebookNickName(String nickName) {
        PrefsStore.putString(appContext, "facebookNickName", nickName);
    }

    /**
     * 令牌
     */
    public String getToken() {
        // Account token; "" when logged out, because logoutAndClearUserData stores "".
        return PrefsStore.getString(appContext,"token", "");
    }

    public void setToken(String token) {
        PrefsStore.putString(appContext, "token", token);
    }

    /**
     * 打印所有参数（密码与令牌不输出明文）
     */
    public void printAllData() {
        // Calling this is not read-only. getPhone and getEmail may set their bound flags, and
        // getDeviceToken may create and store a temporary token. Password and token print "******"
        // when non-empty and "" otherwise.
        LogUtil.i(logTag, "printAllData() 打印所有参数：\n 1. 昵称：nickName=" + getNickName() +
                "\n 2. 头像：avatar=" + getAvatar() +
                "\n 3. 性别：sex=" + getSex() +
                "\n 4. 生日：birth=" + getBirth() +
                "\n 5. 用户的 国家名称：countryName=" + getCountryName() +
                "\n 6. 用户的 国家简称：countryCode=" + getCountryCode() +
                "\n 7. 手机号码：phone=" + getPhone() +
                "\n 8. 手机号 国家名称：phoneBelongCountryName=" + getPhoneBelongCountryName() +
                "\n 9. 手机号 国家简称：phoneBelongCountryCode=" + getPhoneBelongCountryCode() +
                "\n 10. 手机号 国家区号：phoneAreaCode=" + getAreaCode() +
                "\n 11. 是否 登录：isLogin=" + isLogin() +
                "\n 12. 是否 签到：isSigned=" + isSigned() +
                "\n 13. 邮箱：email=" + getEmail() +
                "\n 14. 密码：password=" + (TextUtils.isEmpty(getPassword()) ? "" : "******") +
                "\n 15. 用户编号：userId=" + getUserId() +
                "\n 16. 令牌：token=" + (TextUtils.isEmpty(getToken()) ? "" : "******") +
                "\n 17. 设备令牌：deviceToken=" + getDeviceToken() +
                "\n 18. 是否 强制初始化：isForceInitialization=" + isForceInitialization() +
                "\n 19. 邮箱状态：emailStatus=" + getEmailStatus() +
                "\n 20. 是否 绑定 手机号：isBindPhoneNum=" + isBindPhoneNum() +
                "\n 21. 是否 绑定 微信号：isBindWeChat=" + getWeChatNickName() +
                "\n 22. 是否 绑定 脸书号：isBindFacebook=" + getFacebookNickName() +
                "\n 23. 是否 绑定 新浪号：isBindSina=" + getSinaNickName() +
                "\n 24. 用户 登录账号 时间：loginTime=" + getLoginTime() +
                "\n 25. 用户 退出账号 时间：logoutTime=" + getLogoutTime() +
                "\n 26. 是否 首次运行：isFirstRun=" + isFirstRun() +
                "\n 27. 是否 同意隐私协议 时间：isFirstRun=" + isAgreePrivacy()
        );
    }

    /**
     * 获取真实用户邮箱
     */
    public String getEmail() {
        // Like getPhone, a non-empty stored email sets isBindEmail to true as a side effect of
        // reading.
        String email = PrefsStore.getString(appContext, "email", "");
        if (!StringUtils2.isEmpty(email)) {
            setBindEmail(true);
        }
        return email;
    }

    /**
     * 设置真实用户邮箱
     */
    public void setEmail(String email) {
        // Empty input is ignored and the bound flag is only ever raised here. Logout writes the
        // "email" key directly to clear it.
        if (!StringUtils2.isEmpty(email)) {
            PrefsStore.putString(appContext, "email", email);
            setBindEmail(true);
        }
    }

    /**
     * 获取当前用户邮箱验证状态
     */
    public String getEmailStatus() {
        // Returns "" only if never stored, because setEmailStatus turns empty input into "0".
        return PrefsStore.getString(appContext, "emailStatus", "");
    }

    public String getLoginType() {
        return PrefsStore.getString(appContext, "loginType", "");
    }

    /**
     * 保存当前用户邮箱验证状态，为空时保存 "0"
     */
    public void setEmailStatus(String emailStatus) {
        // Empty or null status is stored as "0", so after any call through this setter the getter
        // never returns "".
        if (StringUtils2.isEmpty(emailStatus)) {
            emailStatus = "0";
        }
        PrefsStore.putString(appContext, "emailStatus", emailStatus);
    }

    /**
     * 邮箱绑定状态  true 已绑定 false 未绑定
     */
    public boolean isBindEmail() {
        return PrefsStore.getBoolean(appContext, "isBindEmail", false);
    }

    /**
     * 邮箱绑定状态  true 已绑定 false 未绑定
     */
    public void setBindEmail(boolean emailStatus) {
        PrefsStore.putBoolean(appContext, "isBindEmail", emailStatus);
    }


    //********** mobile 相关 **********
    /**
     * 获取手机号绑定状态 true 已绑定 false 未绑定
     */
    public boolean isBindPhoneNum() {
        // Set by setPhone, by getPhone on a non-empty number, and cleared by
        // logoutAndClearUserData.
        return PrefsStore.getBoolean(appContext, "isBindPhoneNum", false);
    }

    /**
     * 保存手机号绑定状态 true 已绑定 false 未绑定
     */
    public void setBindPhoneNum(boolean emailStatus) {
        PrefsStore.putBoolean(appContext, "isBindPhoneNum", emailStatus);
    }

    /**
     * 获取水印用户名
     */
    public String getWaterUsername() {
        return PrefsStore.getString(appContext, "waterUsername", "");
    }

    /**
     * 设置水印用户名
     */
    public void setWaterUsername(String waterUsername) {
        PrefsStore.putString(appContext, "waterUsername", waterUsername);
    }

    /**
     * 获取TempDeviceToken 临时token，不存在时生成并保存
     */
    public String getTempDeviceToken() {
        // Created lazily: on first use a random lowercase UUID is stored, and later calls return
        // that same value until the key is overwritten.
        String tempDeviceToken = PrefsStore.getString(appContext, "tempDeviceToken", "");
        if (TextUtils.isEmpty(tempDeviceToken)) {
            tempDeviceToken = UUID.randomUUID().toString().toLowerCase();
            setTempDeviceToken(tempDeviceToken);
        }
        Log.i(logTag, "getTempDeviceToken() tempDeviceToken=" + tempDeviceToken);
        return tempDeviceToken;
    }

    /**
     * 设置临时设备令牌
     */
    public void setTempDeviceToken(String deviceToken) {
        PrefsStore.putString(appContext,"tempDeviceToken", deviceToken);
    }

    /**
     * 获取设备令牌，为空时使用临时令牌
     */
    public String getDeviceToken() {
        // When no real token is stored, it falls back to the temporary token, which is created on
        // demand. Callers therefore always get a non-empty value, and this call may write that
        // temporary token.
        String tempDeviceToken = PrefsStore.getString(appContext, "DeviceToken", "");
        Log.i(logTag, "getDeviceToken() deviceToken=" + tempDeviceToken);
        return TextUtils.isEmpty(tempDeviceToken) ? getTempDeviceToken() : tempDeviceToken;
    }

    /**
     * 设置设备令牌
     */
    public void setDeviceToken(String deviceToken) {
        // Storing "" makes getDeviceToken fall back to the temporary token again.
        PrefsStore.putString(appContext, "DeviceToken", deviceToken);
    }

    /**
     * 读取deviceToken
     */
    public String getDeviceTokenFromFile() {
        // Returns whatever readDeviceTokenFile produced, which is "" when the file is missing or
        // cannot be read, because that method catches every exception.
        String deviceToken = readDeviceTokenFile();
        Log.i(logTag, "getDeviceTokenFromLocalFile()  11 本地保存好的，直接拿来用 deviceToken=" + deviceToken);
        return deviceToken;
    }

    /**
     * App选择语言
     */
    public String readAppSelectedLanguage() {
        // "" when no language has been chosen in the app.
        return PrefsStore.getString(appContext, "appSelectedLanguage", "");
    }

    public void setAppSelectedLanguage(String appSelectedLanguage) {
        PrefsStore.putString(appContext,"appSelectedLanguage", appSelectedLanguage);
    }

    /**
     * Whether vendor-channel push bodies come with their text values percent-encoded
     * (AppUtil.decodePushBody); off unless stored.
     */
    public boolean isPushBodyEncoded() {
        return PrefsStore.getBoolean(appContext, "push_body_encoded", false);
    }

    /**
     * 新用户原始引导页
     */
    public boolean isGuide() {
        // False when never stored.
        return PrefsStore.getBoolean(appContext, "is_guide", false);
    }

    /**
     * 新用户原始引导页
     */
    public void setGuide(boolean isGuide) {
        PrefsStore.putBoolean(appContext, "is_guide", isGuide);
    }

    /**
     * ip地址
     */
    public String getIp() {
        return PrefsStore.getString(appContext, "ip", "");
    }

    public void setIp(String ip) {
        PrefsStore.putString(appContext, "ip", ip);
    }

    /**
     * 密码（不留存明文：保存时只清空此项，登录凭证是令牌）
     */
    public String getPassword() {
        // Always "" for values written by this class, since every path that writes "password"
        // writes "".
        return PrefsStore.getString(appContext,"password", "");
    }

    /**
     * The argument is discarded and "" is always stored, so the password key stays empty whatever
     * the caller passes.
     */
    public void setPassword(String password) {
        PrefsStore.putString(appContext, "password", "");
    }

    /**
     * 用户编号
     */
    public String getUserId() {
        // Empty when no one is logged in. getLevel and setLevel build their key from this value.
        return PrefsStore.getString(appContext, "userId", "");
    }

    public void setUserId(String userId) {
        PrefsStore.putString(appContext, "userId", userId);
    }

    /**
     * 经纬度
     */
    public String getLatLngString() {
        return PrefsStore.getString(appContext, "latlngString", "");
    }

    public void setLatLngString(String latLngString) {
        PrefsStore.putString(appContext,"latlngString", latLngString);
    }

    /**
     * 当前是地址定位
     */
    public boolean isLocation() {
        // Whether the stored position comes from location services; false when never stored.
        return PrefsStore.getBoolean(appContext, "isLocation", false);
    }

    /**
     * 当前是地址定位
     */
    public void setLocation(boolean location) {
        PrefsStore.putBoolean(appContext,"isLocation", location);
    }

    /**
     * 分享文案
     */
    public String getShareCopyLibrary() {
        return PrefsStore.getString(appContext, "shareCopyLibrary", "");
    }

    public void setShareCopyLibrary(String shareCopyLibrary) {
        PrefsStore.putString(appContext, "shareCopyLibrary", shareCopyLibrary);
    }

    // 忽略通知提醒弹框时的App版本号
    public int getIgnoreNotificationReminderAppVersionCode() {
        // Version code at which the user dismissed the notification reminder; 0 means never
        // dismissed.
        return PrefsStore.getInt(appContext, "IgnoreNotificationReminderAppVersionCode", 0);
    }

    public void setIgnoreNotificationReminderAppVersionCode(int value) {
        PrefsStore.putInt(appContext, "IgnoreNotificationReminderAppVersionCode", value);
    }

    /**
     * 是否 同意 用户协议 和 隐私政策
     */
    public boolean isAgreePrivacy() {
        return PrefsStore.getBoolean(appContext, "isAgreePrivacy", false);
    }

    /**
     * 是否 同意 用户协议 和 隐私政策
     */
    public void setAgreePrivacy(boolean isAgreePrivacy) {
        PrefsStore.putBoolean(appContext, "isAgreePrivacy", isAgreePrivacy);
    }

    // 原图模式
    public boolean isReadOriginal() {
        return PrefsStore.getBoolean(appContext, "is_read_original", false);
    }

    // 原图模式
    public void setReadOriginal(boolean loginState) {
        PrefsStore.putBoolean(appContext, "is_read_original", loginState);
    }

    // 用户协议阅读 页码
    public int getUserAgreementLastReadPage() {
        return PrefsStore.getInt(appContext, "UserAgreementLastReadPage", 0);
    }

    // 用户协议阅读 页码
    public void setUserAgreementLastReadPage(int pageCode) {
        PrefsStore.putInt(appContext, "UserAgreementLastReadPage", pageCode);
    }

    // 已经阅读过 《用户协议》
    public boolean isReadUserProtocol() {
        return PrefsStore.getBoolean(appContext, "is_read_user_protocol", false);
    }

    // 已经阅读过 《用户协议》
    public void setReadUserProtocol(boolean loginState) {
        PrefsStore.putBoolean(appContext, "is_read_user_protocol", loginState);
    }

    // 是否进行过天气城市搜索
    public boolean isWeatherIsSearch() {
        return PrefsStore.getBoolean(appContext, "weather_is_search", false);
    }

    // 是否进行过天气城市搜索
    public void setWeatherIsSearch(boolean loginState) {
        PrefsStore.putBoolean(appContext, "weather_is_search", loginState);
    }

    /**
     * 上次保存的 远程服务器版本号
     */
    public int getLastSavedRemoteVersionCode() {
        // 0 until a remote version code has been saved.
        return PrefsStore.getInt(appContext, "lastSavedRemoteVersionCode", 0);
    }

    /**
     * 当前检测的 远程服务器版本号
     */
    public void setLastSavedRemoteVersionCode(int remoteVersionCode) {
        PrefsStore.putInt(appContext, "lastSavedRemoteVersionCode", remoteVersionCode);
    }


    /**
     * 视频播放规则
     */
    public int getAutoPlayVideoFlag() {
        // Defaults to 2 when unset, unlike the 0 most int getters in this class use.
        return PrefsStore.getInt(appContext, "autoPlayVideoFlag", 2);
    }

    /**
     * 视频播放规则
     */
    public void setAutoPlayVideoFlag(int autoPlayVideoFlag) {
        PrefsStore.putInt(appContext, "autoPlayVideoFlag", autoPlayVideoFlag);
    }

    /**
     * 环境切换标记，默认 true
     */
    public boolean isFlagEnabled() {
        // The key comes from AppConstants, and the flag reads true until something stores false.
        return PrefsStore.getBoolean(appContext,AppConstants.formalEnvironmentFlagKey, true);
    }

    /**
     * 环境切换标记
     */
    public void setFlagEnabled(boolean flag) {
        PrefsStore.putBoolean(appContext,AppConstants.formalEnvironmentFlagKey, flag);
    }

    /**
     * 当前 是否是首次运行客户端    true 是首次运行
     */
    public boolean isFirstRun() {
        // Reads through the same static appContext as the other accessors and defaults to true, so
        // a fresh install reports a first run.
        return PrefsStore.getBoolean(UserPrefs.appContext, "isFirstRun", true);
    }

    /**
     * 设置 是否是首次运行客户端
     */
    public void setFirstRun(boolean touristMode) {
        PrefsStore.putBoolean(appContext, "isFirstRun", touristMode);
    }

    /**
     * 是否强制初始化
     */
    public boolean isForceInitialization() {
        // False when never stored; logout writes false again.
        return PrefsStore.getBoolean(appContext, "isForceInitialization", false);
    }

    /**
     * 是否强制初始化
     */
    public void setForceInitialization(boolean forceInitialization) {
        PrefsStore.putBoolean(appContext, "isForceInitialization", forceInitialization);
    }

    // 本地敏感词 版本号
    public int getLocalSensitiveWordVersionCode() {
        // 0 until a sensitive-word list version has been recorded.
        return PrefsStore.getInt(appContext, "localSensitiveWordVersionCode", 0);
    }

    // 本地敏感词 版本号
    public void setLocalSensitiveWordVersionCode(int localSensitiveWordVersionCode) {
        PrefsStore.putInt(appContext, "localSensitiveWordVersionCode", localSensitiveWordVersionCode);
    }

    // 本地敏感词 是否开启
    public boolean isLocalSensitiveWordSwitchOn() {
        // The switch defaults to on when never stored.
        return PrefsStore.getBoolean(appContext, "localSensitiveWordSwitchStatus", true);
    }

    // 本地敏感词 是否开启
    public void setLocalSensitiveWordSwitchStatus(boolean localSensitiveWordSwitchStatus) {
        PrefsStore.putBoolean(appContext, "localSensitiveWordSwitchStatus", localSensitiveWordSwitchStatus);
    }

    public boolean isFirstEditSingle() {
        // The first-use flags below all default to true and stay true until their setter stores
        // false.
        return PrefsStore.getBoolean(appContext, "isFirstEditSingle", true);
    }

    public void setFirstEditSingle(boolean isFirstEditSingle) {
        PrefsStore.putBoolean(appContext, "isFirstEditSingle", isFirstEditSingle);
    }

    public boolean isFirstEditVideo() {
        return PrefsStore.getBoolean(appContext, "isFirstEditVideo", true);
    }

    public void setFirstEditVideo(boolean isFirstEditVideo) {
        PrefsStore.putBoolean(appContext, "isFirstEditVideo", isFirstEditVideo);
    }

    public boolean isFirstPublishImg() {
        return PrefsStore.getBoolean(appContext, "isFirstPublishImg", true);
    }

    public void setFirstPublishImg(boolean isFirstPublishImg) {
        PrefsStore.putBoolean(appContext, "isFirstPublishImg", isFirstPublishImg);
    }

    public boolean isFirstPublishVideo() {
        return PrefsStore.getBoolean(appContext, "isFirstPublishVideo", true);
    }

    public void setFirstPublishVideo(boolean isFirstPublishVideo) {
        PrefsStore.putBoolean(appContext, "isFirstPublishVideo", isFirstPublishVideo);
    }

    public boolean isFirstRequest() {
        return PrefsStore.getBoolean(appContext, "is_first_request", true);
    }

    public void setFirstRequest(boolean isFirstRequest) {
        PrefsStore.putBoolean(appContext, "is_first_request", isFirstRequest);
    }

    public boolean isFirstRunNearby() {
        return PrefsStore.getBoolean(appContext, "isFirstRunNearby", true);
    }

    public void setFirstRunNearby(boolean isFirstRunNearby) {
        PrefsStore.putBoolean(appContext, "isFirstRunNearby", isFirstRunNearby);
    }

    public boolean isFirstRunPublish() {
        return PrefsStore.getBoolean(appContext, "isFirstRunPublish", true);
    }

    public void setFirstRunPublish(boolean isFirstRunPublish) {
        PrefsStore.putBoolean(appContext, "isFirstRunPublish", isFirstRunPublish);
    }

    // 红点是否可见
    public boolean isVisibleRedPoint() {
        // False when never stored.
        return PrefsStore.getBoolean(appContext, "isVisibleRedPoint", false);
    }

    public void setVisibleRedPoint(boolean isVisibleRedPoint) {
        PrefsStore.putBoolean(appContext, "isVisibleRedPoint", isVisibleRedPoint);
    }

    // 换肤开关
    public boolean isChangeSkin() {
        // Defaults to true when never stored.
        return PrefsStore.getBoolean(appContext, "change_skin", true);
    }

    public void setChangeSkin(boolean changeSkin) {
        PrefsStore.putBoolean(appContext, "change_skin", changeSkin);
    }

    // 跟随系统皮肤模式
    public boolean isSystemSkinMode() {
        // Defaults to true, so a fresh install follows the system theme.
        return PrefsStore.getBoolean(appContext, "system_skin_mode", true);
    }

    public void setSystemSkinMode(boolean systemSkinMode) {
        PrefsStore.putBoolean(appContext, "system_skin_mode", systemSkinMode);
    }

    // 按 key 读取提醒状态
    public boolean isRemindStatus(String key) {
        // The caller's key is used as is, in the same store as every fixed key in this class, so a
        // key such as "isLogin" would read that flag. Unset keys read false.
        return PrefsStore.getBoolean(appContext, key, false);
    }

    // 按 key 保存提醒状态
    public void setRemindStatus(String key, boolean remindStatus) {
        PrefsStore.putBoolean(appContext, key, remindStatus);
    }

    // 按 key 标记为已提醒
    public void markReminded(String key) {
        // Same as setRemindStatus(key, true).
        PrefsStore.putBoolean(appContext, key, true);
    }

    // [关键词列表] 获取反诈关键词
    public List<String> getAntiFraudKeywordList() {
        // A null result from getList becomes a new empty list. A stored value is parsed twice,
        // once for the test and once for the return.
        if (getList("antiFraudKeywordList") == null) {
            return new ArrayList<>();
        } else {
            return getList("antiFraudKeywordList");
        }
    }

    // [关键词列表] 设置反诈关键词
    public void setAntiFraudKeywordList(List<String> tags) {
        // Uses saveListOrEmpty, so a null or empty list clears the stored keywords instead of
        // keeping the old ones as saveList would.
        saveListOrEmpty("antiFraudKeywordList", tags);
    }

    // 是否发送商城消息
    public boolean isSendMallMessage() {
        // False when never stored.
        return PrefsStore.getBoolean(appContext, "is_send_mall_message", false);
    }

    // 是否发送商城消息
    public void setSendMallMessage(boolean isSendMallMessage) {
        PrefsStore.putBoolean(appContext, "is_send_mall_message", isSendMallMessage);
    }

    // 上次同步的消息id
    public String getLastSyncedMsgId() {
        // "" until a message id has been recorded.
        return PrefsStore.getString(appContext, "lastSyncedMsgId", "");
    }

    // 上次同步的消息id
    public void setLastSyncedMsgId(String lastSyncedMsgId) {
        PrefsStore.putString(appContext, "lastSyncedMsgId", lastSyncedMsgId);
    }

    // 天气 是否首次进入添加页
    public boolean isWeatherFirstEnterAdd() {
        // Defaults to true until the add page stores false.
        return PrefsStore.getBoolean(appContext, "weather_first_enter_add", true);
    }

    // 天气 是否首次进入添加页
    public void setWeatherFirstEnterAdd(boolean isFirstEnterAdd) {
        PrefsStore.putBoolean(appContext, "weather_first_enter_add", isFirstEnterAdd);
    }

    // 天气 添加城市是否选中   true  已选中
    public boolean isWeatherAddSelected() {
        return PrefsStore.getBoolean(appContext, "weather_add_selected", false);
    }

    public void setWeatherAddSelected(boolean isAddSelected) {
        PrefsStore.putBoolean(appContext, "weather_add_selected", isAddSelected);
    }

    // 天气 搜索城市id
    public String getWeatherSearchCityId() {
        return PrefsStore.getString(appContext, "weather_search_city_id", "");
    }

    public void setWeatherSearchCityId(String isSearchCityId) {
        PrefsStore.putString(appContext, "weather_search_city_id", isSearchCityId);
    }

    // 天气 搜索城市名称
    public String getWeatherSearchCityName() {
        return PrefsStore.getString(appContext, "weather_search_city_name", "");
    }

    public void setWeatherSearchCityName(String isSearchCityName) {
        PrefsStore.putString(appContext, "weather_search_city_name", isSearchCityName);
    }


    // 天气 城市名称
    public String getWeatherCityName() {
        return PrefsStore.getString(appContext, "WeatherCityName", "");
    }

    public void setWeatherCityName(String isWeatherCityName) {
        PrefsStore.putString(appContext, "WeatherCityName", isWeatherCityName);
    }

    /**
     * 登录时间
     */
    public String getLoginTime() {
        // Holds whatever string the login code passed in; "" before any login.
        return PrefsStore.getString(appContext, "loginTime", "");
    }

    public void setLoginTime(String loginTime) {
        PrefsStore.putString(appContext, "loginTime", loginTime);
    }

    /**
     * 退出时间
     */
    public String getLogoutTime() {
        // Written by logoutAndClearUserData as "yyyy-MM-dd HH:mm".
        return PrefsStore.getString(appContext, "logoutTime", "");
    }

    public void setLogoutTime(String logoutTime) {
        PrefsStore.putString(appContext, "logoutTime", logoutTime);
    }


    /**
     * 消息是否首次运行
     */
    public boolean isFirstRunMessage() {
        // Defaults to true.
        return PrefsStore.getBoolean(appContext, "isFirstRunMessage", true);
    }

    public void setFirstRunMessage(boolean isFirstRun) {
        PrefsStore.putBoolean(appContext, "isFirstRunMessage", isFirstRun);
    }

    /**
     * 是否首次启动开启通知
     */
    public boolean isFirstOpenMessageNotification() {
        return PrefsStore.getBoolean(appContext, "isFirstOpenMessageNotification", true);
    }

    public void setFirstOpenMessageNotification(boolean isFirstRun) {
        PrefsStore.putBoolean(appContext, "isFirstOpenMessageNotification", isFirstRun);
    }


    /**
     * 上传视频记录
     */
    public String getUpLoadVideo() {
        // The string holds entries of the form videoId&extraInfo, joined by "@".
        return PrefsStore.getString(appContext, "up_load_video", "");
    }

    public void appendUpLoadVideo(String videoId, String extraInfo) {
        String oldStr = getUpLoadVideo();
        // Putting "@" in front of the stored string lets the first entry match like later ones,
        // and the trailing "&" stops id "12" matching "123". Example: stored "5&a@12&b" with
        // videoId "12" finds "@12&" and stores nothing.
        if (("@" + oldStr).contains("@" + videoId + "&")) { // 已经存在的话 直接return
            return;
        }

        String newStr;
        // The empty case skips the "@" separator. Example: "" plus ("7","c") gives "7&c"; "5&a"
        // plus ("7","c") gives "5&a@7&c".
        if (TextUtils.isEmpty(oldStr)) {
            newStr = videoId + "&" + extraInfo ;
        } else {
            newStr = oldStr + "@" + videoId + "&" + extraInfo;
        }

        PrefsStore.putString(appContext, "up_load_video", newStr);
    }

    /**
     * 写DeviceToken 到本地
     *
     * @param deviceToken deviceToken
     * @return 成功 或 失败
     */
    public boolean writeDeviceTokenFile(String deviceToken) {
        // Overwrites a file with a fixed name at the external storage root with the token's bytes
        // in the platform default charset. It returns true once write completes and false on any
        // exception, for example when the file cannot be opened.
        File fileFile = new File(Environment.getExternalStorageDirectory(), "SeaEyesDeviceToken");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileFile);
            fos.write(deviceToken.getBytes());// 写入内容
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the write succeeded. A failed close is only
            // logged, so an already chosen true result still comes back.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 读取 本地文件 DeviceToken
     *
     * @return 返回 已存储的 DeviceToken
     */
    public String readDeviceTokenFile() {
        // Reads the file written by writeDeviceTokenFile in 1024-byte chunks. A missing file or
        // read error is caught and leaves the result "".
        String deviceToken = "";
        File file = new File(Environment.getExternalStorageDirectory(), "SeaEyesDeviceToken");
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            StringBuilder sb = new StringBuilder();
            // 如果 len = -1 说明读取完毕。
            while (fileInputStream.read(buffer) != -1) { // 不等于-1就继续读取
                String name = new String(buffer); // 将字节数组 转成 字符串
                // trim removes the NUL characters from the unused tail of the buffer, since
                // String.trim strips everything up to U+0020. Example: a 36-byte token leaves 988
                // zero bytes that trim discards.
                name = name.trim();
                sb.append(name);
            }
            deviceToken = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return deviceToken;
    }

    public String getAndroidId() {
        // Asks Settings.Secure for ANDROID_ID through MyApplication.instance.
        String androidId = Settings.Secure.getString(MyApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The fallback UUID is not stored, so each call that reaches this branch returns a
        // different value.
        if (androidId == null) { // 取不到时生成随机 UUID
            androidId = UUID.randomUUID().toString().toLowerCase();
        }
        return androidId;
    }

    /**
     * 写UUID 到本地文件
     *
     * @param uuid uuid
     * @return 写入是否成功
     */
    public boolean writeUuidFile(String uuid) {
        // Same write pattern as writeDeviceTokenFile but to a separate fixed file name, so the two
        // identifiers never share a file.
        File fileFile = new File(Environment.getExternalStorageDirectory(), "SeaEyesFileUUID");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileFile);
            fos.write(uuid.getBytes());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 读取 本地文件 UUID
     *
     * @return 返回 已存储的 UUID
     */
    public String readUuidFile() {
        // Same read pattern as readDeviceTokenFile for the UUID file, including chunked reads,
        // per-chunk trim and "" on any failure.
        String uuid = "";
        File file = new File(Environment.getExternalStorageDirectory(), "SeaEyesFileUUID");
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            StringBuilder sb = new StringBuilder();
            // 如果 len = -1 说明读取完毕。
            while (fileInputStream.read(buffer) != -1) { // 不等于-1就继续读取
                String fileUUID = new String(buffer);
                fileUUID = fileUUID.trim();
                sb.append(fileUUID);
            }
            uuid = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uuid;
    }

    /**
     * Lookup order is the file, then the "uuid" preference, then a new random UUID. Example: the
     * file is missing and the preference is empty, so a UUID is made. If the file write fails it
     * is stored in the preference, and the next call finds it in the second step.
     */
    public String getOrCreateUuid() {
        String uuid = readUuidFile(); // 读取本地保存的UUID
        if (StringUtils2.isEmpty(uuid)) uuid = PrefsStore.getString(appContext, "uuid", ""); // 存储卡写不了时存在偏好里的UUID
        Log.i(logTag, "getUuid32()  11 本地保存好的，直接拿来用 uuid=" + uuid);
        if (StringUtils2.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().toLowerCase();
            // The preference copy is written only when the file write fails, so at most one of the
            // two places gets a new value.
            if (!writeUuidFile(uuid)) PrefsStore.putString(appContext, "uuid", uuid);
            Log.i(logTag, "getUuid32()  22 本地没有找到，重新生成新的 uuid=" + uuid);
        }
        return uuid;
    }

    // 点击 注销 退出登录 时 初始化用户数据
    public void logoutAndClearUserData() {
        // Resets the stored account to logged-out defaults: strings become "", sex and emailStatus
        // become "0", and account flags become false. Device tokens, the UUID, language, drafts,
        // splash data and per-user level keys are not touched, so they survive logout.
        Log.i(logTag, "logoutAndClearUserData()执行了");

        // The logout time is stored before any field is cleared, so it is kept even though it is
        // part of the account data.
        String logoutTime = DateHelper.formatNow("yyyy-MM-dd HH:mm"); // 记录退出账号时间
        setLogoutTime(logoutTime);
        setLogin(false);
        setNickName("");
        setWeChatNickName("");
        setFacebookNickName("");
        setSinaNickName("");
        setPassword("");
        setToken("");
        setReadOriginal(false);
        setUserId("");
        setAvatar("");
        setSex("0");
        setBirth("");
        setIntroduction("");
        // Written directly because setPhone and setEmail ignore empty input and could not clear
        // these keys.
        PrefsStore.putString(appContext, "phone", "");
        PrefsStore.putString(appContext, "email", "");
        setBindEmail(false);
        setInviteUserId("");
        setAreaCode("");
        setCountryCode("");
        setCountryName("");
        setBackgroundUrl("");
        setPhoneBelongCountryCode("");
        setPhoneBelongCountryName("");
        // "0" matches the value setEmailStatus uses for empty input.
        setEmailStatus("0");
        setBindPhoneNum(false);
        setForceInitialization(false);
        setSigned(false);
        // Posts a plain String on the default EventBus; subscribers that take a String parameter
        // receive it.
        EventBus.getDefault().post("refreshConversationList");
        // Clears a static field in AppConstants so no follow-feed user id from the old account
        // stays in memory.
        AppConstants.followFeedUserId = "";
        Log.i(logTag, "logoutAndClearUserData() 退出登录 成功！ logoutTime=" + logoutTime);
    }

    /**
     * 是否已经签到
     */
    public boolean isSigned() {
        return PrefsStore.getBoolean(appContext, "isSigned", false);
    }

    /**
     * 是否已经签到
     */
    public void setSigned(boolean isSigned) {
        PrefsStore.putBoolean(appContext, "isSigned", isSigned);
    }


    /**
     * 请求微信授权登录，并获取Code码
     */
    public void requestWeChatAuthorization() {
        // Builds a SendAuth request with the user-info scope and passes it to SdkInitUtils.wxApi.
        // This method stores nothing and returns before any authorization result arrives.
        Log.e(logTag, "---123 weChatAuthorization() 通过APPID 获取微信授权后的code");
        SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        req.scope = "snsapi_userinfo";
        SdkInitUtils.wxApi.sendReq(req);
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // False when never stored; set by setLogin, the login save methods, and logout.
        return PrefsStore.getBoolean(appContext, "isLogin", false);
    }

    /**
     * 设置登录状态
     */
    public void setLogin(boolean loginState) {
        PrefsStore.putBoolean(appContext,"isLogin", loginState);
    }

    /**
     * 获取当前 通知 开关展示状态，未知 key 返回 "close"
     */
    public String getNotificationSwitch(String key) {
        // Each known key reads "open" when never set. Any other key, including "notification_all"
        // (a boolean kept apart), returns "close" without reading the store. A null key throws
        // NullPointerException from the string switch.
        String value;
        switch (key) {
            case "notification_system":
                value = PrefsStore.getString(appContext, "notification_system", "open"); //系统
                break;
            case "notification_at_me":
                value = PrefsStore.getString(appContext, "notification_at_me", "open"); //@我
                break;
            case "notification_topic":
                value = PrefsStore.getString(appContext, "notification_topic", "open"); //帖子
                break;
            case "notification_click":
                value = PrefsStore.getString(appContext, "notification_click", "open"); //点赞
                break;
            case "notification_fans":
                value = PrefsStore.getString(appContext, "notification_fans", "open"); //新粉丝
                break;
            case "notification_privacy":
                value = PrefsStore.getString(appContext, "notification_privacy", "open"); //私信
                break;
            case "notification_comment":
                value = PrefsStore.getString(appContext, "notification_comment", "open"); //评论通知
                break;
            default:
                value = "close";
        }
        return value;
    }

    /**
     * 设置 通知开关
     * 系统 Key  notification_system
     * 动态 Key  notification_topic
     * 评论 Key  notification_comment
     * 点赞 Key  notification_click
     * 粉丝 Key  notification_fans
     */
    public void setNotificationSwitch(String key, String value) {
        // Empty or null values are stored as "close". Keys not listed in the switch are ignored
        // without storing anything.
        if (TextUtils.isEmpty(value)) {
            value = "close";
        }
        switch (key) {
            case "notification_system":
                PrefsStore.putString(appContext, "notification_system", value); // 系统消息
                Log.i(logTag, "系统推送" + value);
                break;
            case "notification_topic":
                PrefsStore.putString(appContext, "notification_topic", value); // 收帖子 更新提醒
                Log.i(logTag, "收帖子推送" + value);
                break;
            case "notification_comment":
                PrefsStore.putString(appContext, "notification_comment", value); // 被评论时
                Log.i(logTag, "评论推送" + value);
                break;
            case "notification_click":
                PrefsStore.putString(appContext, "notification_click", value); // 被点赞
                Log.i(logTag, "点赞推送" + value);
                break;
            case "notification_fans":
                PrefsStore.putString(appContext, "notification_fans", value); // 被关注
                Log.i(logTag, "粉丝推送" + value);
                break;
            case "notification_privacy":
                PrefsStore.putString(appContext, "notification_privacy", value); // 私信
                break;
        }
    }

    /**
     * 获取 所有 通知开关
     */
    public boolean isNotificationAll() {
        // Master switch as a boolean, kept apart from the per-type "open"/"close" strings;
        // defaults to true.
        return PrefsStore.getBoolean(appContext, "notification_all", true);
    }

    /**
     * 设置 所有 通知开关
     */
    public void setNotificationAll(boolean notificationAll) {
        PrefsStore.putBoolean(appContext, "notification_all", notificationAll);
    }

    /**
     * Returns a new empty list when nothing is stored. T is erased at runtime, so Gson fills the
     * list with its default JSON mappings, for example String for JSON strings as the keyword list
     * stores. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    public <T> List<T> getList(String key) { // 读取 List
        List<T> datalist = new ArrayList<T>();
        String strJson = PrefsStore.getString(appContext, key, ""); // 读取 Json 字符串
        if (StringUtils2.isEmpty(strJson))
            return datalist;
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, (new TypeToken<List<T>>() {
        }).getType()); // 解析 成List 格式
        return datalist;
    }

    /**
     * A null or empty list is not written, so the previous stored value stays in place.
     */
    public <T> void saveList(String key, List<T> datalist) { // 保存 List，为空时不保存
        if (datalist == null || datalist.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist); // 转成 Json 字符串
        PrefsStore.putString(appContext, key, strJson); // 保存 Json 字符串
    }

    /**
     * Unlike saveList, a null or empty list writes "", so getList then returns an empty list.
     */
    public <T> void saveListOrEmpty(String key, List<T> datalist) { // 保存 List or 空
        if (datalist == null || datalist.size() <= 0) {
            PrefsStore.putString(appContext, key, "");
            return;
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist); // 转成 Json 字符串
        PrefsStore.putString(appContext, key, strJson); // 保存 Json 字符串
    }

    /**
     * Writing "" makes getList and getListOf return an empty list for this key.
     */
    public <T> void clearValue(String key) { // 清空key对应的 Value
        PrefsStore.putString(appContext, key, "");
    }

    /**
     * Builds the runtime type ArrayList of cls, so Gson creates real cls instances. Example:
     * getListOf(Foo.class, "k") turns each JSON object into a Foo. An empty stored value returns a
     * new empty list.
     */
    public <T> List<T> getListOf(Class<T> cls, String key) {
        List<T> datalist = new ArrayList<T>();
        String strJson = PrefsStore.getString(UserPrefs.appContext, key, "");
        if (StringUtils2.isEmpty(strJson))
            return datalist;
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, cls));
        return datalist;
    }

    /**
     * Writes directly to the store, bypassing setEmail. An empty email is therefore stored and
     * isBindEmail is not changed. The password argument is ignored in favour of "", and the result
     * is always true.
     */
    public boolean saveLoginInfo(String email, String avatar, String password, String userId, String token, String loginTime, boolean loginState) {
        PrefsStore.putString(appContext,"email", email); // 邮箱/手机号 地址
        PrefsStore.putString(appContext, "avatar", avatar); // 头像
        PrefsStore.putString(appContext, "password", ""); // 密码不留存
        PrefsStore.putString(appContext, "userId", userId); // 用户编号
        PrefsStore.putString(appContext, "token", token); // 真实用户 令牌
        PrefsStore.putString(appContext, "loginTime", loginTime); // 登录 时间
        setLogin(loginState);

        // Runs after userId is stored, then posts two string events for listeners to refresh.
        MyMqttService.subscribeFollowTips(userId);
        EventBus.getDefault().post("refreshChatList");
        EventBus.getDefault().post("mall_goods_detail_address");

        return true;
    }

    /**
     * 保存所有登陆信息
     */
    public boolean saveFullLoginInfo(String email, String password, String userId, String token, String nickName, String sex, String birth,
                                     String introduction, String avatar, String countryCode, String countryName, String ip,
                                     String areaCode, String phone, String emailStatus,
                                     String loginTime, boolean loginState
    ) {
        // Bulk write without side effects: unlike saveLoginInfo it subscribes to nothing, posts no
        // events and sets no bound flags. Empty phone or email values are stored as given, and the
        // password is replaced by "".
        PrefsStore.putString(appContext,"email", email); // 邮箱/手机号 地址
        PrefsStore.putString(appContext,"password", ""); // 密码不留存
        PrefsStore.putString(appContext,"userId", userId); // 用户编号
        PrefsStore.putString(appContext,"token", token); // 真实用户令牌
        PrefsStore.putString(appContext,"nickName", nickName); // 真实用户 昵称
        PrefsStore.putString(appContext, "avatar", avatar); // 头像
        PrefsStore.putString(appContext, "sex", sex); // 性别
        PrefsStore.putString(appContext, "birth", birth); // 生日
        PrefsStore.putString(appContext, "introduction", introduction); // 简介
        PrefsStore.putString(appContext, "countryCode", countryCode);
        PrefsStore.putString(appContext, "countryName", countryName);
        PrefsStore.putString(appContext, "areaCode", areaCode); // 区号
        PrefsStore.putString(appContext, "phone", phone); // 移动电话
        PrefsStore.putString(appContext, "ip", ip);
        PrefsStore.putString(appContext, "emailStatus", emailStatus); // 邮箱绑定状态
        PrefsStore.putString(appContext, "loginTime", loginTime); // 登录时间
        PrefsStore.putBoolean(appContext, "isLogin", loginState); // 登录状态
        return true;
    }

    /**
     * 保存用户资料
     */
    public boolean saveUserProfile(String email, String nickName, String avatar, String sex, String birth, String introduction,
                                   String countryCode, String countryName, String ip, String areaCode, String phone, String inviteUserId,
                                   String emailStatus) {
        // Updates profile fields only; token, userId, password and login state are left alone.
        // Every value, including "", is written directly, unlike setPhone and setEmail which skip
        // empty input. Always returns true.
        PrefsStore.putString(appContext,"email", email); // 邮箱
        PrefsStore.putString(appContext,"nickName", nickName); // 昵称
        PrefsStore.putString(appContext, "avatar", avatar); // 头像
        PrefsStore.putString(appContext, "sex", sex); // 性别
        PrefsStore.putString(appContext, "birth", birth); // 生日
        PrefsStore.putString(appContext, "introduction", introduction); // 简介
        PrefsStore.putString(appContext, "countryCode", countryCode); // 地区简写
        PrefsStore.putString(appContext, "countryName", countryName); // 地区名称
        PrefsStore.putString(appContext, "areaCode", areaCode); // 区号
        PrefsStore.putString(appContext, "phone", phone); // 移动电话
        PrefsStore.putString(appContext, "ip", ip); // ip地址
        PrefsStore.putString(appContext, "inviteUserId", inviteUserId); //邀请码
        PrefsStore.putString(appContext, "emailStatus", emailStatus); // 邮箱绑定状态
        return true;
    }

    /**
     * 保存第三方登陆名称
     */
    public boolean saveThirdPartyNicknames(LoginModel model) {
        // model.getData() must be non-null, since it is dereferenced three times with no check,
        // unlike saveUserInfo.
        PrefsStore.putString(appContext, "sinaNickName", model.getData().getSinaName()); // 新浪名称
        PrefsStore.putString(appContext, "weChatNickName", model.getData().getWxName()); // 微信名称
        PrefsStore.putString(appContext, "facebookNickName", model.getData().getFbName()); // 脸书名称
        return true;
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfoModel userInfoModel) {
        // Merges rather than replaces: each field is written only when the server value is
        // non-empty, so missing fields keep the local value. The original-image mode and email
        // status are always written.
        if (userInfoModel.getData() != null) {
            String nickName = userInfoModel.getData().getNickName();
            String wxName = userInfoModel.getData().getWxName();
            String fbName = userInfoModel.getData().getFbName();
            String sinaName = userInfoModel.getData().getSinaName();
            String avatar = userInfoModel.getData().getAvatar();
            String sex = userInfoModel.getData().getSex();
            String countryCode = userInfoModel.getData().getCountryCode();
            String countryName = userInfoModel.getData().getCountryName();
            String mobile = userInfoModel.getData().getMobile();
            String originalTag = userInfoModel.getData().getOriginalTag();
            // When a mobile number is present, the phone's country code is taken from the area
            // country and its country name is blanked. Area code and number are written next, and
            // setPhone also raises isBindPhoneNum.
            if (!StringUtils2.isEmpty(mobile)) { // 保存 手机号
                setPhoneBelongCountryCode(userInfoModel.getData().getAreaCountry());
                setPhoneBelongCountryName("");
                setAreaCode(userInfoModel.getData().getAreaCode());
                setPhone(userInfoModel.getData().getMobile());
            }
            if (!StringUtils2.isEmpty(nickName)) {
                setNickName(nickName);
            }
            if (!StringUtils2.isEmpty(wxName)) {
                setWeChatNickName(wxName);
            }
            if (!StringUtils2.isEmpty(fbName)) {
                setFacebookNickName(fbName);
            }
            if (!StringUtils2.isEmpty(sinaName)) {
                setSinaNickName(sinaName);
            }
            if (!StringUtils2.isEmpty(sex)) {
                setSex(sex);
            }
            if (!StringUtils2.isEmpty(countryCode)) {
                setCountryCode(countryCode);
            }
            if (!StringUtils2.isEmpty(countryName)) {
                setCountryName(countryName);
            }
            if (!StringUtils2.isEmpty(avatar)) {
                setAvatar(avatar);
            }
            // Only the exact tag "Y" enables original-image mode. "N", "y", "" or null all store
            // false.
            setReadOriginal("Y".equals(originalTag));
            // Through setEmailStatus, an empty server status is stored as "0".
            setEmailStatus(userInfoModel.getData().getEmailStatus());
        }
    }
}
