/*
 * Builds the app's requests for accounts, follows, certificates, addresses, points, search and
 * feedback, and sends each one through the HttpClient base class. Most methods read the current
 * user id, token, device codes or invite id from UserPrefs for the stored context. They then fill
 * a generated protobuf message and pass its bytes to postBytes with an ApiUrls endpoint;
 * getThesaurus and getUserData instead wrap a small JSON object in a "data" parameter for
 * deleteWithBody. No request state is kept between calls, so the methods have no required order,
 * and each one sends whatever the prefs hold at call time. Only confirmFollow, saveCert and
 * getRegion can return without posting.
 */
package app.api;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.EsProto;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MobileModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.UmengStatistics;
import app.util.DateHelper;
import app.util.StringUtils2;
import request.RequestParams;
import app.config.ApiUrls;
import app.config.AppConstants;
import app.http.HttpClient;
import app.network.ResponseCallback;
import app.crypto.Md5;
import com.privoro.seaeyes.custom.DoubleButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户请求接口
 */
public class UserRequests extends HttpClient {

    /**
     * Log tag used only by getScoreOrderDetail; addKeyword logs under its own literal "search"
     * tag.
     */
    public String tag = UserRequests.class.getSimpleName();
    /**
     * Used for every UserPrefs lookup and for showing the confirm-follow dialog.
     */
    public Context context;

    /**
     * The callback goes straight to the superclass constructor and is not read again here. The
     * context must be non-null before most methods run, since they pass it to
     * UserPrefs.getInstance or context.getString.
     */
    public UserRequests(ResponseCallback responseCallback, Context context){
        super(responseCallback);
        this.context = context;
    }

    /**
     * 绑定手机号
     * @param mobileModel mobile areaCode areaCountry code
     *                    acctType userId
     */
    public void bindAccount(MobileModel mobileModel){
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // The account type is fixed at "4", and the code, area code, country and number come from
        // mobileModel. bindThirdParty posts the same BindRequest type to the same bindUrl with a
        // type chosen by the caller.
        UserProto.BindRequest request = UserProto.BindRequest.newBuilder()
                .setUserId(userId)
                .setAcctType("4")
                .setCode(mobileModel.getCode())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setMobile(mobileModel.getMobile())
                .build();
        // Carries the stored token, while the login methods below pass null.
        postBytes(ApiUrls.bindUrl, request.toByteArray(), token);
    }

    /**
     * @param mobileModel mobile areaCode areaCountry code
     */
    public void mobileLogin(MobileModel mobileModel){
        // The device code is the stored Android id, the same value that login, thirdLogin and
        // quickMobileLogin send.
        String deviceCode = UserPrefs.getInstance(context).getAndroidId();
        UserProto.MobileLoginRequest.Builder builder = UserProto.MobileLoginRequest.newBuilder()
                .setMobile(mobileModel.getMobile())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setCode(mobileModel.getCode())
                .setDeviceCode(deviceCode);

        String userId = UserPrefs.getInstance(context).getInviteUserId();
        // The invite user id is attached only when non-empty, so with no stored inviter the userId
        // field stays unset.
        if (!StringUtils2.isEmpty(userId)){
            builder.setUserId(userId);
        }
        // Posted with a null token, like every login-type request in this class.
        postBytes(ApiUrls.mobileLoginUrl, builder.build().toByteArray(), null);
    }

    /**
     * @param email 邮箱
     */
    public void checkEmail(String email) {
        String token = UserPrefs.getInstance(context).getToken();
        // Same message as checkByType(email, 2) and posted to the same checkUrl with the token.
        UserProto.CheckRequest checkRequest = UserProto.CheckRequest.newBuilder()
                .setEmail(email)
                .build();
        postBytes(ApiUrls.checkUrl, checkRequest.toByteArray(), token);
    }

    /**
     * 根据type检测邮箱、手机、密码是否可用
     * @param value
     * @param type
     */
    public void checkByType(String value, int type){
        String token = UserPrefs.getInstance(context).getToken();
        UserProto.CheckRequest.Builder builder = UserProto.CheckRequest.newBuilder();
        // The type picks the single field to fill: 1 is password, 2 is email and 3 is mobile. Any
        // other value sets nothing, yet the empty CheckRequest is still posted; checkByType("x",
        // 4), for example, sends zero fields.
        switch (type){
            case 1:
                builder.setPassword(value);
                break;
            case 2:
                builder.setEmail(value);
                break;
            case 3:
                builder.setMobile(value);
                break;
        }

        postBytes(ApiUrls.checkUrl, builder.build().toByteArray(), token);
    }

    /**
     * @param password 密码
     */
    public void checkPassword(String password) {
        String token = UserPrefs.getInstance(context).getToken();
        // Same as checkByType(password, 1), and the password is sent exactly as passed.
        UserProto.CheckRequest checkRequest = UserProto.CheckRequest.newBuilder()
                .setPassword(password)
                .build();
        postBytes(ApiUrls.checkUrl, checkRequest.toByteArray(), token);
    }

    /**
     * 取消注销
     */
    public void cancelLogoff(String userId, String token){
        // Both the user id and the token come from the caller, and nothing is read from UserPrefs.
        UserProto.CancelLogoffRequest request = UserProto.CancelLogoffRequest.newBuilder()
                .setUserId(userId)
                .build();
        postBytes(ApiUrls.cancelLogoffUrl, request.toByteArray(), token);
    }

    /**
     * @param email    邮箱
     * @param password 密码
     */
    public void login(String email, String password) {
        String deviceCode = UserPrefs.getInstance(context).getAndroidId();
        // The password goes through Md5.encode before it enters the message, so this method never
        // sends the raw value.
        String md5Password = Md5.encode(password);
        String userId = UserPrefs.getInstance(context).getInviteUserId();
        UserProto.LoginRequest.Builder builder = UserProto.LoginRequest.newBuilder()
                .setEmail(email)
                .setPassword(md5Password)
                .setDeviceCode(deviceCode);
        // Same optional invite-id rule as mobileLogin.
        if (!StringUtils2.isEmpty(userId)){
            builder.setUserId(userId);
        }
        postBytes(ApiUrls.loginUrl, builder.build().toByteArray(), null);
    }


    /**
     * 第三方登录
     * @param code 
     * @param acctType
     */
    public void thirdLogin(String code, int acctType){
        String deviceCode = UserPrefs.getInstance(context).getAndroidId();
        String userId = UserPrefs.getInstance(context).getInviteUserId();
        // acctType is sent as its decimal string, so 2 becomes "2"; code is copied unchanged.
        UserProto.ThirdLoginRequest.Builder builder = UserProto.ThirdLoginRequest.newBuilder()
                .setAcctType(acctType + "")
                .setCode(code)
                .setDeviceCode(deviceCode);
        if (!StringUtils2.isEmpty(userId)){
            builder.setUserId(userId);
        }
        postBytes(ApiUrls.thirdLoginUrl, builder.build().toByteArray(), null);
    }

    /**
     * @param email 邮箱
     */
    public void sendCode(String email) {
        String userId = UserPrefs.getInstance(context).getUserId();
        // userId is set on every call with whatever the prefs hold, and the post carries no token.
        UserProto.SendCodeRequest.Builder builder = UserProto.SendCodeRequest.newBuilder()
                .setEmail(email).setUserId(userId);
        postBytes(ApiUrls.sendCodeUrl, builder.build().toByteArray(), null);
    }

    /**
     * 删除记录
     * @param id
     */
    public void deleteRecord(String id){
        String token = UserPrefs.getInstance(context).getToken();
        // Uses the stored token and userDeleteUrl. deleteTopic, deleteCert and deleteAddress each
        // use their own endpoint.
        UserProto.DeleteRequest request = UserProto.DeleteRequest.newBuilder()
                .setId(id).build();
        postBytes(ApiUrls.userDeleteUrl, request.toByteArray(), token);
    }

    /**
     * @param email    邮箱
     * @param password 密码
     */
    public void register(String email, String password) {
        // Email and password are copied unchanged and posted without a token.
        UserProto.RegisterRequest registerRequest = UserProto.RegisterRequest.newBuilder()
                .setEmail(email)
                .setPassword(password)
                .build();
        postBytes(ApiUrls.registerUrl, registerRequest.toByteArray(), null);
    }

    /**
     * @param email 邮箱
     * @param code  验证码
     */
    public void verifyEmailCode(String email, String code) {
        String userId = UserPrefs.getInstance(context).getUserId();
        boolean login = UserPrefs.getInstance(context).isLogin();
        UserProto.VerifyRequest.Builder builder = UserProto.VerifyRequest.newBuilder()
                .setEmail(email)
                .setCode(code);
        // The user id is added only when isLogin() is true, so a signed-out caller sends just
        // email and code.
        if (login){
            builder.setUserId(userId);
        }
        postBytes(ApiUrls.verifyUrl, builder.build().toByteArray(), null);
    }

    /**
     * @param mobile 手机号码
     * @param areaCode 区号
     * @param countryCode 国家代码
     */
    public void sendSms(String mobile, String areaCode, String countryCode) {
        // No prefs lookup and no token; the three strings go straight into the message.
        UserProto.SendSmsRequest request = UserProto.SendSmsRequest.newBuilder()
                .setMobile(mobile)
                .setAreaCode(areaCode)
                .setCountryCode(countryCode)
                .build();
        postBytes(ApiUrls.sendSmsUrl, request.toByteArray(), null);
    }


    /**
     * 验证手机号或邮箱
     *
     * @param mobile 手机号 (手机、邮箱)
     * @param code   验证码
     */
    public void verifySmsCode(String mobile, String code) {
        // mobile and code are copied unchanged and posted without a token.
        UserProto.VerifrySmsCodeRequest request = UserProto.VerifrySmsCodeRequest.newBuilder()
                .setMobile(mobile)
                .setCode(code)
                .build();
        postBytes(ApiUrls.verifySmsCodeUrl, request.toByteArray(), null);
    }

    /**
     * 找回密码
     * @param email 邮箱
     */
    public void retrievePassword(String email, String code, String password) {
        // Email, code and new password go out together in one request with no token.
        UserProto.RetrievePwdRequest retrievePwdRequest = UserProto.RetrievePwdRequest.newBuilder()
                .setEmail(email)
                .setCode(code)
                .setPassword(password)
                .build();
        postBytes(ApiUrls.retrievePwdUrl, retrievePwdRequest.toByteArray(), null);
    }

    /**
     * 展示用户有关信息
     */
    public void getMyInfo(){
        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceToken = UserPrefs.getInstance(context).getDeviceToken();
        // The time zone id is sent on every call, whichever identity branch runs.
        String zoneId = DateHelper.getDeviceTimeZoneId();
        UserProto.MyRequest.Builder myRequest = UserProto.MyRequest.newBuilder()
                .setTimeZone(zoneId);
        // A non-empty user id is sent on its own. Otherwise the device token is sent, plus the
        // temp device token when one is stored. For example, a signed-out device with a stored
        // temp token sends deviceCode, tempDeviceCode and timeZone.
        if(!TextUtils.isEmpty(userId)){
            myRequest.setUserId(userId);
        }else{
            myRequest.setDeviceCode(deviceToken);
            String tempDeviceToken = UserPrefs.getInstance(context).getTempDeviceToken();
            if(!TextUtils.isEmpty(tempDeviceToken)){
                myRequest.setTempDeviceCode(tempDeviceToken);
            }
        }
        // Posted without a token, even when the user-id branch ran.
        postBytes(ApiUrls.myUrl, myRequest.build().toByteArray(), null);
    }

    /**
     * @param userId 用户id
     * @param modifyUserId 修改用户id
     */
    public void confirmFollow(String userId, final String modifyUserId){
        // The text comes from a string resource, and the follow request waits for the dialog's
        // answer.
        DialogBean dialogBean = new DialogBean()
                .setContentText(context.getString(R.string.S0233));

        AppUtil.showCustomDialog(context, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isRight) {
                // Only the right button acts; a callback with isRight false posts nothing.
                if (isRight) {
                    // The analytics event fires only for a non-empty modifyUserId. It runs before
                    // follow, so it is recorded whatever the post's outcome.
                    if (!StringUtils2.isEmpty(modifyUserId)){
                        UmengStatistics.getInstance(context)
                                .trackUserUnfollowClick(modifyUserId);
                    }
                    // userId is read from the enclosing method; it is never reassigned, so it is
                    // effectively final as the anonymous listener requires.
                    follow(userId);
                }
            }
        });
    }

    /**
     * 关注
     * @param userId 用户id
     */
    public void follow(String userId){
        // The stored user goes in as userId (the follower) and the argument as followUserId (the
        // target). Swapping them reverses the relationship sent.
        String followUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        InformationProto.FollowRequest request = InformationProto.FollowRequest.newBuilder()
                .setUserId(followUserId)
                .setFollowUserId(userId)
                .build();
        postBytes(ApiUrls.followUrl, request.toByteArray(), token);
    }

    /**
     * 获取我关注的用户
     * @param page
     * @param postUid
     * @param type
     * @param keyword
     */
    public void getMyFollows(int page, String postUid, String type, String keyword){
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // An empty postUid falls back to the current user. With stored id "42", getMyFollows(1,
        // "", type, null) sends userId "42" and curUserId "42".
        if (TextUtils.isEmpty(postUid)){
            postUid = uid;
        }
        // Page size is fixed at 20, and type is passed as given.
        InformationProto.MyFollowRequest.Builder request = InformationProto.MyFollowRequest.newBuilder()
                .setUserId(postUid)
                .setLimit(20)
                .setPage(page)
                .setType(type)
                .setCurUserId(uid);
        // The name filter is set only for a non-empty keyword.
        if (!TextUtils.isEmpty(keyword)){
            request.setName(keyword);
        }
        postBytes(ApiUrls.myFollowUrl, request.build().toByteArray(), token);
    }


    /**
     * @param mobileModel mobile code areaCode areaCountry
     */
    public void quickMobileLogin(MobileModel mobileModel){
        String deviceCode = UserPrefs.getInstance(context).getAndroidId();
        // Same message type and endpoint as mobileLogin, but the invite user id is never attached.
        UserProto.MobileLoginRequest request = UserProto.MobileLoginRequest.newBuilder()
                .setMobile(mobileModel.getMobile())
                .setCode(mobileModel.getCode())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setDeviceCode(deviceCode)
                .build();
        postBytes(ApiUrls.mobileLoginUrl, request.toByteArray(), null);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Same request as getUserInfoById with the stored user id; both post to getUserInfoUrl
        // with the token.
        UserProto.GetUserInfoRequest.Builder request = UserProto.GetUserInfoRequest.newBuilder();
        request.setUserId(uid);
        postBytes(ApiUrls.getUserInfoUrl, request.build().toByteArray(), token);
    }

    /**
     * 获取用户ByID
     */
    public void getUserInfoById(String userId){
        String token = UserPrefs.getInstance(context).getToken();
        UserProto.GetUserInfoRequest.Builder request = UserProto.GetUserInfoRequest.newBuilder();
        request.setUserId(userId);
        postBytes(ApiUrls.getUserInfoUrl, request.build().toByteArray(), token);
    }

    /**
     * @param index         1：昵称   3：头像   4：生日   5：性别   6：国家/地区
     * @param content       修改内容
     * @param introduction  介绍
     */
    public void updateUserField(int index, String content, String introduction){
        String uid = UserPrefs.getInstance(context).getUserId();
        // Introduction and userId are set on every call. Protobuf-java setters throw
        // NullPointerException for null, so introduction must not be null.
        UserProto.UpdateUserInfoRequest.Builder request = UserProto.UpdateUserInfoRequest.newBuilder()
                .setIntroduction(introduction)
                .setUserId(uid);
        // The index selects one field: 1 nickname, 3 avatar, 4 birth, 5 sex, 6 country code. Index
        // 2 or any other value sets none, so only userId and introduction are posted.
        switch (index){
            case 1:
                request.setNickName(content);
                break;
            case 3:
                request.setAvatar(content);
                break;
            case 4:
                request.setBirth(content);
                break;
            case 5:
                request.setSex(content);
                break;
            case 6:
                request.setCountryCode(content);
                break;
        }
        // Posted without a token.
        postBytes(ApiUrls.updateUserInfoUrl, request.build().toByteArray(), null);
    }

    /**
     * 更新/修改手机号
     *
     */
    public void updateMobile(MobileModel mobileModel){
        String uid = UserPrefs.getInstance(context).getUserId();
        // Same UpdateUserInfoRequest and endpoint as updateUserField. Here the mobile fields are
        // filled and the introduction is set to "" so that setter still gets a non-null value.
        UserProto.UpdateUserInfoRequest.Builder request = UserProto.UpdateUserInfoRequest.newBuilder()
                .setUserId(uid)
                .setMobile(mobileModel.getMobile())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setIntroduction("");
        postBytes(ApiUrls.updateUserInfoUrl, request.build().toByteArray(), null);
    }

    /**
     * 更新/修改邮箱
     *
     */
    public void modifyEmail(String email){
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Unlike updateMobile, this email change goes to its own endpoint and carries the stored
        // token.
        UserProto.ModifyEmailRequest.Builder request = UserProto.ModifyEmailRequest.newBuilder()
                .setUserId(uid)
                .setEmail(email);
        postBytes(ApiUrls.modifyEmailUrl, request.build().toByteArray(), token);
    }

    /**
     * 保存用户设备信息
     */
    public void saveDevice(){
        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceToken = UserPrefs.getInstance(context).getDeviceToken();
        UserProto.SaveDeviceRequest.Builder builder = UserProto.SaveDeviceRequest.newBuilder();
        // userId is optional, but the device token and the fixed device type "0" are always set.
        if (!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }
        builder.setDeviceCode(deviceToken).setDeviceType("0");
        postBytes(ApiUrls.saveDeviceUrl, builder.build().toByteArray(), null);
    }

    /**
     * 注销
     */
    public void logoff(){
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Only the stored user id is sent, together with the token.
        UserProto.LogoffRequest request = UserProto.LogoffRequest.newBuilder()
                .setUserId(uid)
                .build();
        postBytes(ApiUrls.logoffUrl, request.toByteArray(), token);
    }

    /**
     * 退出登录
     */
    public void logOutLogin(){
        String token = UserPrefs.getInstance(context).getToken();
        // The body is zero bytes, so the token is the only data this request carries.
        byte[] bytes = new byte[0];
        postBytes(ApiUrls.outLoginUrl, bytes, token);
    }

    public void getCertDetail(String id){
        String token = UserPrefs.getInstance(context).getToken();
        // Looks up a single certificate by id, using the token.
        UserProto.CertDetailRequest request = UserProto.CertDetailRequest.newBuilder()
                .setId(id)
                .build();
        postBytes(ApiUrls.certDetailUrl, request.toByteArray(), token);
    }

    public void saveCert(String id, String certNo, String orgName, String levelName, List<String> pics){
        // When AppUtil.shouldAcceptClick200() returns false the method returns silently. No request is
        // posted, so the callback gets no result for this call.
        if (!AppUtil.shouldAcceptClick200()){
            return;
        }
        String token = UserPrefs.getInstance(context).getToken();
        // certNo, orgName and levelName are set on every call.
        UserProto.SaveOrUpdateCertRequest.Builder request = UserProto.SaveOrUpdateCertRequest.newBuilder()
                .setCertNo(certNo)
                .setOrgName(orgName)
                .setLevelName(levelName);
        // An empty id leaves the id field unset.
        if (!StringUtils2.isEmpty(id)){
            request.setId(id);
        }
        // Adds one Pic per list entry, in list order. pics must not be null, and an empty list
        // adds no pictures.
        for (int i = 0; i < pics.size(); i++) {
            request.addPic(UserProto.Pic.newBuilder().setPic(pics.get(i)));
        }
        postBytes(ApiUrls.saveOrUpdateCertUrl, request.build().toByteArray(), token);
    }

    /**
     * 获取证书/查看证书
     */
    public void fetchSettings() {
        String token = UserPrefs.getInstance(context).getToken();
        // Sends an empty body to certListUrl with the token.
        postBytes(ApiUrls.certListUrl, new byte[0], token);
    }

    /**
     * 删除证书
     */
    public void deleteCert(String id){
        String token = UserPrefs.getInstance(context).getToken();
        // Sends only the certificate id, with the token.
        UserProto.DeleteCertRequest request = UserProto.DeleteCertRequest.newBuilder()
                .setId(id)
                .build();
        postBytes(ApiUrls.deleteCertUrl, request.toByteArray(), token);
    }

    /**
     * 设置修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void modifyPassword(String oldPassword, String newPassword) {
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Both passwords are copied unchanged, alongside the stored user id and token.
        UserProto.ModifyPwdRequest modifyPwdRequest = UserProto.ModifyPwdRequest.newBuilder()
                .setUserId(uid)
                .setOldPassword(oldPassword)
                .setNewPassword(newPassword)
                .build();
        postBytes(ApiUrls.modifyPwdUrl, modifyPwdRequest.toByteArray(), token);
    }

    /**
     * 获取城市列表
     * @param id 省份编码
     */
    public void getCity(String id) {
        // Sends only the province code, with no token.
        UserProto.GetCityRequest request = UserProto.GetCityRequest.newBuilder()
                .setProvinceCode(id)
                .build();
        postBytes(ApiUrls.getCityUrl, request.toByteArray(), null);
    }

    /**
     * 获取区/县列表
     * @param id 城市编码
     */
    public void getArea(String id) {
        // Sends only the city code, with no token.
        UserProto.GetAreaRequest request = UserProto.GetAreaRequest.newBuilder()
                .setCityCode(id)
                .build();
        postBytes(ApiUrls.getAreaUrl, request.toByteArray(), null);
    }

    /**
     * 按级别获取地区：0 省份，1 城市，2 区/县
     * @param level 级别
     * @param code  上级编码
     */
    public void getRegion(int level, String code){
        // Level 0 fetches provinces through getTypeList and ignores code. Levels 1 and 2 need a
        // non-empty parent code, so getRegion(1, "") posts nothing, and any other level also posts
        // nothing.
        switch (level){
            case 0:
                getTypeList();
                break;
            case 1:
                if (!TextUtils.isEmpty(code)){
                    getCity(code);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(code)){
                    getArea(code);
                }
                break;
        }
    }

    /**
     * @param name 认证机构名称
     */
    public void getLevelName(String name){
        // Sends only the org name, with no token.
        UserProto.LevelNameRequest request = UserProto.LevelNameRequest.newBuilder()
                .setOrgName(name)
                .build();
        postBytes(ApiUrls.levelNameUrl, request.toByteArray(), null);
    }

    public void fetchRegions() {
        // Posts an empty body to orgNameUrl without a token.
        postBytes(ApiUrls.orgNameUrl, new byte[0], null);
    }

    /**
     * 获取省份列表
     */
    public void getTypeList(){
        // Posts an empty body to getProvinceUrl without a token.
        postBytes(ApiUrls.getProvinceUrl, new byte[0], null);
    }

    /**
     * 获取积分列表
     * @param type 类型
     * @param page 页码
     */
    public void getScoreList(int type, int page){
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Page size is fixed at 10, and type becomes its decimal string; getScoreList(2, 1) sends
        // type "2", page 1, limit 10.
        UserProto.ScoreRequest request = UserProto.ScoreRequest.newBuilder()
                .setUserId(uid)
                .setLimit(10)
                .setType(type + "")
                .setPage(page)
                .build();
        postBytes(ApiUrls.scoreUrl, request.toByteArray(), token);
    }

    /**
     * 兑换商品
     */
    public void exchangeCommodity(String id, int addressId){
        String uid = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // addressId is sent as a decimal string, so 15 becomes "15".
        UserProto.ExchangeCommodityRequest request = UserProto.ExchangeCommodityRequest.newBuilder()
                .setCommodityId(id)
                .setAddressId(addressId + "")
                .setUserId(uid)
                .build();
        postBytes(ApiUrls.exchangeCommodityUrl, request.toByteArray(), token);
    }

    /**
     * 积分订单详情
     *
     * @param orderId
     */
    public void getScoreOrderDetail(String orderId){
        // Logs the order id under tag before posting, and the post carries no token.
        Log.i(tag, orderId + "--orderId");
        UserProto.ScoreOrderDetailRequest request = UserProto.ScoreOrderDetailRequest.newBuilder()
                .setOrderId(orderId)
                .build();
        postBytes(ApiUrls.scoreOrderDetailUrl, request.toByteArray(), null);
    }

    /**
     * 云端记录动态
     * @param userId
     * @param page
     */
    public void getHotUsers(String userId, int page){
        String deviceToken = UserPrefs.getInstance(context).getDeviceToken();
        String curUserId = UserPrefs.getInstance(context).getUserId();
        // When a user id is stored, curUserId carries it and deviceCode is "". Otherwise curUserId
        // is "" and deviceCode carries the device token. The unused field is always sent as an
        // empty string.
        InformationProto.HotUserDetailRequest request = InformationProto.HotUserDetailRequest.newBuilder()
                .setLimit(10)
                .setCurUserId(StringUtils2.isEmpty(curUserId) ? "" : curUserId)
                .setDeviceCode(StringUtils2.isEmpty(curUserId) ? deviceToken : "")
                .setUserId(userId)
                .setPage(page)
                .build();
        postBytes(ApiUrls.hotUserDetailUrl, request.toByteArray(), null);
    }

    /**
     * 获取词库
     */
    public void getThesaurus(){
        RequestParams params = new RequestParams();
        // The body is {"sqlCode":"thesaurus"}, sent as the "data" string through deleteWithBody
        // rather than postBytes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sqlCode", "thesaurus");
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(jsonObject));
        deleteWithBody(ApiUrls.sqlCodeSecondUrl, params, null);
    }

    /**
     * 添加搜索关键词
     */
    public void addKeyword(String type, String keyword) {
        EsProto.AddKeywordRequest request = EsProto.AddKeywordRequest.newBuilder()
                .setType(type)
                .setKeyword(keyword)
                .build();
        // Logs the type under the literal "search" tag, then posts without a token.
        Log.i("search", "type--" + type);
        postBytes(ApiUrls.addKeywordUrl, request.toByteArray(), null);
    }

    /**
     * es搜索
     */
    public void search(String type, String keyword) {
        // Type and keyword are copied unchanged and posted to esSearchUrl without a token.
        EsProto.SearchRequest request = EsProto.SearchRequest.newBuilder()
                .setType(type)
                .setKeyword(keyword)
                .build();
        postBytes(ApiUrls.esSearchUrl, request.toByteArray(), null);
    }

    /**
     * es搜索热词
     */
    public void searchHotKeyword(String type) {
        // Sends only the type, with no token.
        EsProto.HotKeywordRequest request = EsProto.HotKeywordRequest.newBuilder().setType(type).build();
        postBytes(ApiUrls.hotKeywordUrl, request.toByteArray(), null);
    }

    /**
     * 收货地址列表
     */
    public void getAddressList(){
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Sends only the stored user id, with the token.
        UserProto.AddressInfoRequest request = UserProto.AddressInfoRequest.newBuilder()
                .setUserId(userId)
                .build();
        postBytes(ApiUrls.addressInfoUrl, request.toByteArray(), token);
    }

    /**
     * 保存地址
     */
    public void saveAddress(AddressBean model) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // isDefault becomes "1" for true and "0" for false. Province, city and area take the
        // model's code values.
        UserProto.SaveOrUpdateAddressRequest.Builder builder = UserProto.SaveOrUpdateAddressRequest.newBuilder()
                .setUserId(userId)
                .setConsignee(model.getConsignee())
                .setAreaCode(model.getMobileAreaCode())
                .setMobile(model.getMobile())
                .setProvince(model.getProvinceCode())
                .setCity(model.getCityCode())
                .setAddress(model.getAddress())
                .setIsDefault((model.isDefault() ? 1 : 0) + "")
                .setArea(model.getAreaCode());
        // An id of 0 leaves the id field unset, while a nonzero id such as 7 is sent as "7".
        if(model.getId() != 0){
            builder.setId(model.getId() + "");
        }

        postBytes(ApiUrls.saveOrUpdateAddressUrl, builder.build().toByteArray(), token);
    }

    /**
     * 删除地址
     *
     * @param id
     */
    public void deleteAddress(int id) {
        String token = UserPrefs.getInstance(context).getToken();
        // The int id is sent as its decimal string, with the token.
        UserProto.DeleteAddressRequest request = UserProto.DeleteAddressRequest.newBuilder()
                .setId(id + "")
                .build();

        postBytes(ApiUrls.deleteAddressUrl, request.toByteArray(), token);
    }

    /**
     * 添加成长值
     */
    public void addGrowthValue(int behavior) {
        String userId = UserPrefs.getInstance(context).getUserId();
        // behavior is sent as a decimal string with the stored user id, and the post carries no
        // token.
        UserProto.GrowthValueRequest request = UserProto.GrowthValueRequest.newBuilder()
                .setUserId(userId)
                .setBehavior(behavior + "")
                .build();
        postBytes(ApiUrls.growthValueUrl, request.toByteArray(), null);
    }

    /**
     * 问题反馈
     *
     * @param content      内容
     * @param concatMode   联系方式
     * @param concatAcount 联系账号
     */
    public void submitFeedback(String content, String concatMode, String concatAcount) {
        String userId = UserPrefs.getInstance(context).getUserId();
        // Null or empty inputs become "" before they are set, since protobuf setters reject null.
        UserProto.FeedbackRequest.Builder builder = UserProto.FeedbackRequest.newBuilder()
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setConcatMode(TextUtils.isEmpty(concatMode) ? "" : concatMode)
                .setConcatAccount(TextUtils.isEmpty(concatAcount) ? "" : concatAcount);
        // userId is added only when non-empty, so feedback can also be sent with no signed-in
        // user.
        if (!StringUtils2.isEmpty(userId)){
            builder.setUserId(userId);
        }

        postBytes(ApiUrls.feedbackUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取草稿
     */
    public void getDrafts() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Sends only the stored user id, with the token.
        UserProto.DraftsRequest request = UserProto.DraftsRequest.newBuilder()
                .setUserId(userId)
                .build();
        postBytes(ApiUrls.draftsUrl, request.toByteArray(), token);
    }


    /**
     * 获取城市
     */
    public void getUserData(){
        String userId = UserPrefs.getInstance(context).getUserId();
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        // With no stored user id the data parameter is "{}"; with id "42" it is {"userId":"42"}.
        // Either way it goes through deleteWithBody to countryUrl without a token.
        if (!StringUtils2.isEmpty(userId)){
            try {
                jsonObject.put("userId", userId);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        params.putString("data", String.valueOf(jsonObject));
        deleteWithBody(ApiUrls.countryUrl, params, null);
    }

    /**
     * 删除动态
     * @param id
     */
    public void deleteTopic(String id){
        String token = UserPrefs.getInstance(context).getToken();
        // Sends the topic id as topicId, with the token.
        InformationProto.DelTopicRequest request = InformationProto.DelTopicRequest.newBuilder()
                .setTopicId(id).build();
        postBytes(ApiUrls.delTopicUrl, request.toByteArray(), token);
    }

    /**
     * 举报
     *
     * @param contentId
     * @param contentType
     * @param contentInfo
     */
    public void reportContent(String contentId, String contentType, String contentInfo){
        String userId = UserPrefs.getInstance(context).getUserId();
        // Id, content and type are always set, while userId is added only when one is stored; the
        // post carries no token.
        InformationProto.ReportRequest.Builder request = InformationProto.ReportRequest.newBuilder()
                .setId(contentId)
                .setContent(contentInfo)
                .setType(contentType);
        if (!StringUtils2.isEmpty(userId)){
            request.setUserId(userId);
        }
        postBytes(ApiUrls.reportUrl, request.build().toByteArray(), null);
    }

    /**
     * 解綁賬號
     * @param type 账号类型
     */
    public void unbindAccount(int type) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // The account type is sent as its decimal string, with the stored user id and token.
        UserProto.UnBindRequest request = UserProto.UnBindRequest.newBuilder()
                .setUserId(userId)
                .setAcctType(type + "")
                .build();
        postBytes(ApiUrls.unBindUrl, request.toByteArray(), token);
    }

    /**
     * 第三方帳號綁定
     * @param type 账号类型
     */
    public void bindThirdParty(final int type,  final String code, final String password, final String email) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        UserProto.BindRequest.Builder request = UserProto.BindRequest.newBuilder()
                .setUserId(userId)
                .setAcctType(type + "")
                .setCode(code);
        // Only for AppConstants.accountTypeEmail are password and email added; every other type
        // sends just userId, acctType and code.
        if (type == AppConstants.accountTypeEmail){// 此类型需要同时提交密码和邮箱
            request.setPassword(password).setEmail(email);
        }
        postBytes(ApiUrls.bindUrl, request.build().toByteArray(), token);
    }

}
