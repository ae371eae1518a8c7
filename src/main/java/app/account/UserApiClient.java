/*
 * Builds and sends the app's account, address, follow and search requests to the server. The
 * request methods read what they need from UserPrefs (user id, login token, device token), fill a
 * protobuf builder from their arguments and stored values, and hand the serialized bytes to the
 * inherited postBytes together with an endpoint from UrlConstants. Every request method returns
 * void; results go to the ResponseCallback passed to ApiClient in the constructor. The third
 * postBytes argument is the stored token for some calls, null for others, and a caller-supplied
 * value in cancelLogoff. The last two methods post JSON form parameters through postWithDeviceInfo
 * instead of protobuf bytes.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.shop.protobuf.EsProto.AddKeywordRequest;
import com.shop.protobuf.EsProto.HotKeywordRequest;
import com.shop.protobuf.EsProto.SearchRequest;
import com.shop.protobuf.InformationProto.FollowRequest;
import com.shop.protobuf.InformationProto.HotUserDetailRequest;
import com.shop.protobuf.InformationProto.MyFollowRequest;
import com.shop.protobuf.InformationProto.ReportRequest;
import com.shop.protobuf.UserProto.AddressInfoRequest;
import com.shop.protobuf.UserProto.BecomeMerchantRequest;
import com.shop.protobuf.UserProto.BindRequest;
import com.shop.protobuf.UserProto.CancelLogoffRequest;
import com.shop.protobuf.UserProto.CertDetailRequest;
import com.shop.protobuf.UserProto.CheckRequest;
import com.shop.protobuf.UserProto.DeleteAddressRequest;
import com.shop.protobuf.UserProto.DeleteCertRequest;
import com.shop.protobuf.UserProto.DeleteRequest;
import com.shop.protobuf.UserProto.DraftsRequest;
import com.shop.protobuf.UserProto.ExchangeCommodityRequest;
import com.shop.protobuf.UserProto.FeedbackRequest;
import com.shop.protobuf.UserProto.GetAreaRequest;
import com.shop.protobuf.UserProto.GetCityRequest;
import com.shop.protobuf.UserProto.GetUserInfoRequest;
import com.shop.protobuf.UserProto.GrowthValueRequest;
import com.shop.protobuf.UserProto.LevelNameRequest;
import com.shop.protobuf.UserProto.LoginRequest;
import com.shop.protobuf.UserProto.LogoffRequest;
import com.shop.protobuf.UserProto.MobileLoginRequest;
import com.shop.protobuf.UserProto.ModifyEmailRequest;
import com.shop.protobuf.UserProto.ModifyPwdRequest;
import com.shop.protobuf.UserProto.MyRequest;
import com.shop.protobuf.UserProto.Pic;
import com.shop.protobuf.UserProto.RegisterRequest;
import com.shop.protobuf.UserProto.RelieveScreenedRequest;
import com.shop.protobuf.UserProto.RetrievePwdRequest;
import com.shop.protobuf.UserProto.SaveDeviceRequest;
import com.shop.protobuf.UserProto.SaveOrUpdateAddressRequest;
import com.shop.protobuf.UserProto.SaveOrUpdateCertRequest;
import com.shop.protobuf.UserProto.ScoreOrderDetailRequest;
import com.shop.protobuf.UserProto.ScoreRequest;
import com.shop.protobuf.UserProto.ScreenedRequest;
import com.shop.protobuf.UserProto.ScreenedlistRequest;
import com.shop.protobuf.UserProto.SendCodeRequest;
import com.shop.protobuf.UserProto.SendSmsRequest;
import com.shop.protobuf.UserProto.ThirdLoginRequest;
import com.shop.protobuf.UserProto.UnBindRequest;
import com.shop.protobuf.UserProto.UpdateUserInfoRequest;
import com.shop.protobuf.UserProto.VerifrySmsCodeRequest;
import com.shop.protobuf.UserProto.VerifyRequest;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MobileModel;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.AppConstants;
import app.config.UrlConstants;
import app.crypto.Md5;
import app.network.ApiClient;
import app.network.ResponseCallback;

import request.RequestParams;

import app.util.DateHelper;
import app.util.StringUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state besides the context. Each method creates a fresh builder, so calls do
 * not depend on one another. Methods that read the user id or token use whatever UserPrefs holds
 * at the moment of the call.
 */
public class UserApiClient extends ApiClient {


    /**
     * Uses getClass(), so a subclass instance logs under its own simple name. The log calls in
     * updateUserInfo and getScoreOrderDetail use this tag.
     */
    public String TAG4 = getClass().getSimpleName();
    /**
     * Every method that reads UserPrefs, loads a string resource or records a statistic goes
     * through this context, so it must be non-null before those calls. It is assigned in the
     * constructor but is public and can be replaced afterwards.
     */
    public Context context = null;

    /**
     * The callback is handed to ApiClient, which delivers the responses to every request made
     * through this instance.
     */
    public UserApiClient(ResponseCallback thiz, Context context) {
        super(thiz);
        this.context = context;
    }

    /**
     * 查询用户信息
     */
    public void getUserInfo(){
        // Sends the stored user's own id. Generated protobuf setters reject null with a
        // NullPointerException, so this request needs a non-null id from UserPrefs.
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        GetUserInfoRequest.Builder getUserInfoRequest = GetUserInfoRequest.newBuilder();
        getUserInfoRequest.setUserId(userId);
        Log.i("启动应用监听设备", "111111");
        postBytes(UrlConstants.userInfoUrl, getUserInfoRequest.build().toByteArray(), token);
    }

    /**
     * 查询用户信息
     */
    public void getUserInfoById(String userId){
        // Same endpoint and token as getUserInfo, but the id comes from the caller, so any user's
        // info can be queried.
        String token = UserPrefs.getInstance(context).getToken();
        GetUserInfoRequest.Builder getUserInfoRequest = GetUserInfoRequest.newBuilder();
        getUserInfoRequest.setUserId(userId);
        Log.i("启动应用监听设备", "222222");
        postBytes(UrlConstants.userInfoUrl, getUserInfoRequest.build().toByteArray(), token);
    }

    /**
     * 新增或修改执照
     */
    public void saveOrUpdateCert(String id, String certNo, String orgName, String levelName, List<String> pics) {

        // When AppUtil.shouldAcceptClick600() returns false, the method returns before building
        // anything, and the callback receives nothing for that call.
        if(!AppUtil.shouldAcceptClick600())return;

        String token = UserPrefs.getInstance(context).getToken();
        SaveOrUpdateCertRequest.Builder saveOrUpdateCertRequest = SaveOrUpdateCertRequest.newBuilder();
        saveOrUpdateCertRequest.setCertNo(certNo);
        saveOrUpdateCertRequest.setOrgName(orgName);
        saveOrUpdateCertRequest.setLevelName(levelName);
        // An empty or null id leaves the id field unset, so the request carries only the
        // certificate data and pictures.
        if (!StringUtils2.isEmpty(id))
            saveOrUpdateCertRequest.setId(id);
        // pics must be non-null. Each string is wrapped in its own Pic message in list order, so
        // two entries give two Pic elements and an empty list sends none.
        for (int i = 0; i < pics.size(); i++) {
            saveOrUpdateCertRequest.addPic(Pic.newBuilder().setPic(pics.get(i)));
        }
        postBytes(UrlConstants.saveOrUpdateCertUrl, saveOrUpdateCertRequest.build().toByteArray(), token);
    }

    /**
     * 删除执照
     */
    public void deleteCert(String id) {
        String token = UserPrefs.getInstance(context).getToken();
        DeleteCertRequest.Builder deleteCertRequest = DeleteCertRequest.newBuilder();
        deleteCertRequest.setId(id);
        postBytes(UrlConstants.deleteCertUrl, deleteCertRequest.build().toByteArray(), token);
    }

    /**
     * 执照明细
     */
    public void getCertDetail(String id) {
        String token = UserPrefs.getInstance(context).getToken();
        CertDetailRequest.Builder certDetailRequest = CertDetailRequest.newBuilder();
        certDetailRequest.setId(id);
        postBytes(UrlConstants.certDetailUrl, certDetailRequest.build().toByteArray(), token);
    }

    /**
     * 执照列表
     */
    public void getAppConfig() {
        String token = UserPrefs.getInstance(context).getToken();
        // Sends an empty body with the stored token to certListUrl. No parameters are needed
        // because the server identifies the caller from the token.
        byte[] postdata = new byte[0];
        postBytes(UrlConstants.certListUrl, postdata, token);
    }


    /**
     * 更新用户信息
     */
    public void updateUserInfo(int flag, String input, String introduction) {
        // The user id comes from preferences, not from the caller, so this always updates the
        // stored user.
        String userId = UserPrefs.getInstance(context).getUserId();
        Log.i("CreateAccountActivity", "userId=" + userId);
        UpdateUserInfoRequest.Builder updateUserInfoRequest = UpdateUserInfoRequest.newBuilder();
        // Introduction is set on every call, whatever the flag. A null would throw in the protobuf
        // setter, so callers pass "" when they have no text, as updateUserMobile does.
        updateUserInfoRequest.setIntroduction(introduction);
        updateUserInfoRequest.setUserId(userId);
        // The flag selects the one field that receives input. 1 sets the nick name, 3 the avatar,
        // 4 the birth, 5 the sex, 6 the country code, 7 the background URL and 8 the original tag.
        // For example, flag 5 with "1" sets sex to "1". Flag 2 or any unlisted value sends only
        // the user id and introduction.
        switch (flag) {
            case 1:
                updateUserInfoRequest.setNickName(input);
                break;
            case 3:
                Log.i(TAG4, "test0808---1111 updateUserInfo() 更新用户头像  更新信息到后台，flag=" + flag);
                updateUserInfoRequest.setAvatar(input);
                break;
            case 4:
                updateUserInfoRequest.setBirth(input);
                break;
            case 5:
                updateUserInfoRequest.setSex(input);
                break;
            case 6:
                updateUserInfoRequest.setCountryCode(input);
                break;
            case 7:
                Log.i(TAG4, "test0808---1111 updateUserInfo() 更新用户背景图  更新信息到后台，flag=" + flag);
                updateUserInfoRequest.setBackgroupUrl(input);
                break;
            case 8:
                updateUserInfoRequest.setOriginalTag(input);
                break;
        }
        // Passes null as the token, unlike the other profile calls that send the stored token.
        postBytes(UrlConstants.updateUserInfoUrl, updateUserInfoRequest.build().toByteArray(), null);
    }

    /**
     * 校验密码
     */
    public void checkPassword(String password) {
        String token = UserPrefs.getInstance(context).getToken();
        // Gives the same request as check(password, 1).
        CheckRequest.Builder checkRequest = CheckRequest.newBuilder().setPassword(password);
        postBytes(UrlConstants.checkUrl, checkRequest.build().toByteArray(), token);
    }

    public void check(String str, int type) {
        String token = UserPrefs.getInstance(context).getToken();

        CheckRequest.Builder checkRequest = CheckRequest.newBuilder();
        // type 1 checks a password, 2 an email and 3 a mobile number. Any other type posts an
        // empty CheckRequest to the same endpoint.
        switch (type) {
            case 1:
                checkRequest.setPassword(str);
                break;
            case 2:
                checkRequest.setEmail(str);
                break;
            case 3:
                checkRequest.setMobile(str);
                // For a mobile check the area code is explicitly set to an empty string, not left
                // unset.
                checkRequest.setAreaCode("");
                break;
        }
        postBytes(UrlConstants.checkUrl, checkRequest.build().toByteArray(), token);
    }


    /**
     * Gives the same request as check(email, 2).
     */
    public void checkEmail(String email) {
        String token = UserPrefs.getInstance(context).getToken();
        CheckRequest.Builder checkRequest = CheckRequest.newBuilder();
        checkRequest.setEmail(email);
        postBytes(UrlConstants.checkUrl, checkRequest.build().toByteArray(), token);
    }

    /**
     * 绑定账号
     *
     * @param acctType 绑定类型
     * @param code     授权码
     */
    public void bind(int acctType, String code, String pwd, String email) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // The account type is sent as its decimal string, so acctType 2 becomes "2".
        BindRequest.Builder bindRequest = BindRequest.newBuilder()
                .setUserId(userId)
                .setAcctType(acctType + "")
                .setCode(code);

        // Password and email are set only for the email account type. Other types may pass null
        // for pwd and email, because those setters are never reached.
        if (acctType ==  AppConstants.accountTypeEmail){
            bindRequest
                    .setPassword(pwd)
                    .setEmail(email);
        }

        postBytes(UrlConstants.bindUrl, bindRequest.build().toByteArray(), token);
    }


    /**
     * 绑定手机
     *
     * @param mobileModel 手机号、区号及验证码
     */
    public void bindMobile(MobileModel mobileModel) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // Phone binding uses the fixed account type "4" and takes the code, area code, area
        // country and number from the model. All four getters must return non-null values.
        BindRequest.Builder bindRequest = BindRequest.newBuilder()
                .setUserId(userId)
                .setAcctType("4")
                .setCode(mobileModel.getCode())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setMobile(mobileModel.getMobile());

        postBytes(UrlConstants.bindUrl, bindRequest.build().toByteArray(), token);
    }

    /**
     * 解除绑定
     *
     * @param acctType 账号类型
     */
    public void unbind(int acctType) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // Only the user id and the account type string are sent, so the server unbinds that type
        // from the stored user.
        UnBindRequest.Builder unBindRequest = UnBindRequest.newBuilder()
                .setUserId(userId)
                .setAcctType(acctType + "");

        postBytes(UrlConstants.unBindUrl, unBindRequest.build().toByteArray(), token);
    }

    /**
     * 第三方登录
     *
     * @param code     授权码
     * @param acctType 登录类型
     */
    public void thirdLogin(String code, int acctType) {
        // The device token is always sent. The stored user id is attached only when it is
        // non-empty, so a first-time third-party login carries no user id. No auth token is
        // passed.
        String deviceCode = UserPrefs.getInstance(context).getDeviceToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        ThirdLoginRequest.Builder thirdLoginRequest = ThirdLoginRequest.newBuilder();
        thirdLoginRequest.setAcctType(acctType + "");
        thirdLoginRequest.setCode(code);
        thirdLoginRequest.setDeviceCode(deviceCode);
        if (!StringUtils2.isEmpty(userId))
            thirdLoginRequest.setUserId(userId);

        postBytes(UrlConstants.thirdLoginUrl, thirdLoginRequest.build().toByteArray(), null);
    }

    /**
     * 新增或修改收货地址
     */
    public void saveOrUpdateAddress(AddressBean addressBean) {

        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        SaveOrUpdateAddressRequest.Builder saveOrUpdateAddressRequest = SaveOrUpdateAddressRequest.newBuilder();

        // Every address field is copied from the bean, so none of the getters may return null.
        saveOrUpdateAddressRequest.setUserId(userId);
        saveOrUpdateAddressRequest.setConsignee(addressBean.getConsignee());
        // The request's areaCode field takes the phone area code. The region's area code goes into
        // setArea further down.
        saveOrUpdateAddressRequest.setAreaCode(addressBean.getMobileAreaCode());
        saveOrUpdateAddressRequest.setMobile(addressBean.getMobile());
        saveOrUpdateAddressRequest.setProvince(addressBean.getProvinceCode());
        saveOrUpdateAddressRequest.setCity(addressBean.getCityCode());
        saveOrUpdateAddressRequest.setAddress(addressBean.getAddress());
        // The boolean default flag is sent as "1" for true and "0" for false.
        saveOrUpdateAddressRequest.setIsDefault(addressBean.isDefault() ? "1" : "0");
        saveOrUpdateAddressRequest.setArea(addressBean.getAreaCode());

        // An id of 0 leaves the id unset. Any other id is sent as a string, so an existing address
        // such as 27 is sent as "27".
        if (addressBean.getId() != 0) {
            saveOrUpdateAddressRequest.setId(addressBean.getId() + "");
        }

        postBytes(UrlConstants.saveOrUpdateAddressUrl, saveOrUpdateAddressRequest.build().toByteArray(), token);
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(int id) {
        String token = UserPrefs.getInstance(context).getToken();
        // The int id is turned into its string form, so 15 becomes "15".
        DeleteAddressRequest.Builder deleteAddressRequest = DeleteAddressRequest.newBuilder().setId("" + id);

        postBytes(UrlConstants.deleteAddressUrl, deleteAddressRequest.build().toByteArray(), token);
    }

    /**
     * 获取收货地址
     */
    public void getAddressInfo() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        AddressInfoRequest.Builder addressInfoRequest = AddressInfoRequest.newBuilder().setUserId(userId);

        // Fetches the stored user's addresses using their id and token.
        postBytes(UrlConstants.addressInfoUrl, addressInfoRequest.build().toByteArray(), token);
    }

    /**
     * 所有国家
     */
    public void getCountryList() {

        // Posts an empty body without a token to orgNameUrl.
        byte[] postdata = new byte[0];
        postBytes(UrlConstants.orgNameUrl, postdata, null);
    }

    /**
     * 获取区县列表
     *
     * @param cityCode 城市编码
     */
    public void getArea(String cityCode) {
        // Takes the city code chosen one level up. getRegionByLevel calls this for level 2 only
        // when the code is non-empty.
        GetAreaRequest.Builder getAreaRequest = GetAreaRequest.newBuilder();
        getAreaRequest.setCityCode(cityCode);

        Log.i("启动应用监听设备", "777777");
        postBytes(UrlConstants.getAreaUrl, getAreaRequest.build().toByteArray(), null);
    }


    /**
     * 获取城市列表
     */
    public void getCity(String provinceCode) {
        // Takes a province code returned by getProvinces. getRegionByLevel reaches this for level
        // 1.
        GetCityRequest.Builder getCityRequest = GetCityRequest.newBuilder();
        getCityRequest.setProvinceCode(provinceCode);

        Log.i("启动应用监听设备", "666666");
        postBytes(UrlConstants.getCityUrl, getCityRequest.build().toByteArray(), null);
    }


    /**
     * 按级别获取省、城市或区县列表
     */
    public void getRegionByLevel(int level, String code) {
        // Level 0 loads provinces and needs no code. Level 1 loads the cities of the province in
        // code. Level 2 loads the areas of the city in code. For levels 1 and 2 an empty or null
        // code sends nothing, and any other level is ignored.
        switch (level) {
            case 0:// 省
                getProvinces();
                break;
            case 1:// 城市
                if (!TextUtils.isEmpty(code)) {
                    getCity(code);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(code)) {
                    getArea(code);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 意见反馈
     */
    public void sendFeedback(String content, String way, String account) {
        String userId = UserPrefs.getInstance(context).getUserId();

        // Each optional text is turned into "" when null or empty, because the protobuf setters
        // would throw on null.
        FeedbackRequest.Builder feedbackRequest = FeedbackRequest.newBuilder()
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setConcatMode(TextUtils.isEmpty(way) ? "" : way)
                .setConcatAccount(TextUtils.isEmpty(account) ? "" : account);

        // The user id is attached only when a user is stored, so feedback can be sent while signed
        // out. No token is passed.
        if (!StringUtils2.isEmpty(userId))
            feedbackRequest.setUserId(userId);

        postBytes(UrlConstants.feedbackUrl, feedbackRequest.build().toByteArray(), null);
    }

    /**
     * 举报
     */
    public void report(String id, String type, String content) {
        String userId = UserPrefs.getInstance(context).getUserId();

        // id, content and type go straight into protobuf setters and must be non-null. The user id
        // is added only when stored.
        ReportRequest.Builder reportRequest = ReportRequest.newBuilder()
                .setId(id)
                .setContent(content)
                .setType(type);

        if (!StringUtils2.isEmpty(userId))
            reportRequest.setUserId(userId);

        postBytes(UrlConstants.reportUrl, reportRequest.build().toByteArray(), null);
    }

    /**
     * 执照等级列表
     */
    public void getLevelName(String orgName) {
        // Requests the level names for one organisation, without a token. The result feeds the
        // levelName of saveOrUpdateCert.
        LevelNameRequest.Builder levelNameRequest = LevelNameRequest.newBuilder();
        levelNameRequest.setOrgName(orgName);
        postBytes(UrlConstants.levelNameUrl, levelNameRequest.build().toByteArray(), null);
    }

    /**
     * 修改手机号
     */
    public void updateUserMobile(MobileModel mobileModel) {
        String userId = UserPrefs.getInstance(context).getUserId();
        // Uses the same endpoint as updateUserInfo, but sets the mobile fields and an empty
        // introduction, with no token.
        UpdateUserInfoRequest.Builder updateUserInfoRequest = UpdateUserInfoRequest.newBuilder()
                .setUserId(userId)
                .setMobile(mobileModel.getMobile())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setIntroduction("");

        postBytes(UrlConstants.updateUserInfoUrl, updateUserInfoRequest.build().toByteArray(), null);
    }


    /**
     * 请求验证验证码是否正确
     */
    public void verifySmsCode(String mobile, String code) {
        // Sends only the number and code, with no area code.
        VerifrySmsCodeRequest.Builder verifrySmsCodeRequest = VerifrySmsCodeRequest.newBuilder()
                .setMobile(mobile)
                .setCode(code);

        postBytes(UrlConstants.verifySmsCodeUrl, verifrySmsCodeRequest.build().toByteArray(), null);
    }

    /**
     * 发送短信
     */
    public void sendSms(String mobile, String areaCode, String countryCode) {
        // All three arguments are passed to protobuf setters and must be non-null.
        SendSmsRequest.Builder sendSmsRequest = SendSmsRequest.newBuilder()
                .setMobile(mobile)
                .setAreaCode(areaCode)
                .setCountryCode(countryCode);

        postBytes(UrlConstants.sendSmsUrl, sendSmsRequest.build().toByteArray(), null);
    }


    /**
     * 注册用户
     */
    public void register(String email, String pwd) {
        // The password is sent exactly as given. Only login runs it through Md5.encode first.
        RegisterRequest.Builder registerRequest = RegisterRequest.newBuilder().setEmail(email).setPassword(pwd);

        postBytes(UrlConstants.registerUrl, registerRequest.build().toByteArray(), null);
    }

    /**
     * 账号登录
     *
     * @param email
     * @param pwd
     */
    public void login(String email, String pwd) {
        String deviceCode = UserPrefs.getInstance(context).getDeviceToken();
        // The password is passed through Md5.encode, and only the encoded value goes into the
        // request.
        String encodePwd = Md5.encode(pwd);

        String userId = UserPrefs.getInstance(context).getUserId();
        LoginRequest.Builder loginRequest = LoginRequest.newBuilder()
                .setEmail(email)
                .setPassword(encodePwd)
                .setDeviceCode(deviceCode);
        // The stored user id is attached only when one exists, alongside the device token, and no
        // auth token is passed.
        if (!StringUtils2.isEmpty(userId))
            loginRequest.setUserId(userId);

        postBytes(UrlConstants.loginUrl, loginRequest.build().toByteArray(), null);
    }

    /**
     * 手机号登录
     *
     * @param mobileModel 手机号、区号及验证码
     */
    public void mobileLogin(MobileModel mobileModel) {

        String deviceCode = UserPrefs.getInstance(context).getDeviceToken();
        // Same fields as mobileLoginSimple, plus the stored user id when one exists.
        MobileLoginRequest.Builder mobileLoginRequest = MobileLoginRequest.newBuilder()
                .setMobile(mobileModel.getMobile())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setCode(mobileModel.getCode())
                .setDeviceCode(deviceCode);

        String userId = UserPrefs.getInstance(context).getUserId();
        if (!StringUtils2.isEmpty(userId))
            mobileLoginRequest.setUserId(userId);

        postBytes(UrlConstants.mobileLoginUrl, mobileLoginRequest.build().toByteArray(), null);
    }

    /**
     * 手机号登录
     *
     * @param mobileModel 手机号、区号及验证码
     */
    public void mobileLoginSimple(MobileModel mobileModel) {
        // Never attaches a user id, unlike mobileLogin. The device token is read inline.
        MobileLoginRequest.Builder mobileLoginRequest = MobileLoginRequest.newBuilder()
                .setMobile(mobileModel.getMobile())
                .setCode(mobileModel.getCode())
                .setAreaCode(mobileModel.getAreaCode())
                .setAreaCountry(mobileModel.getAreaCountry())
                .setDeviceCode(UserPrefs.getInstance(context).getDeviceToken());

        postBytes(UrlConstants.mobileLoginUrl, mobileLoginRequest.build().toByteArray(), null);
    }

    /**
     * 找回密码
     *
     * @param email 邮箱
     * @param pwd   新密码
     * @param code  验证码
     */
    public void retrievePassword(String email, String code, String pwd) {
        // Email, code and new password are sent unchanged.
        RetrievePwdRequest.Builder retrievePwdRequest = RetrievePwdRequest.newBuilder().setEmail(email).setCode(code).setPassword(pwd);

        postBytes(UrlConstants.retrievePwdUrl, retrievePwdRequest.build().toByteArray(), null);
    }

    /**
     * 发送邮件验证码
     *
     * @param email 邮箱
     */
    public void sendCode(String email) {
        String userId = UserPrefs.getInstance(context).getUserId();

        // The stored user id is set unconditionally here, unlike verify, so it must be non-null
        // even when signed out.
        SendCodeRequest.Builder sendCodeRequest = SendCodeRequest.newBuilder().setEmail(email)
                .setUserId(userId);

        postBytes(UrlConstants.sendCodeUrl, sendCodeRequest.build().toByteArray(), null);
    }

    /**
     * 校验验证码是否正确
     *
     * @param email 邮箱
     * @param code  验证码
     */
    public void verify(String email, String code) {
        String userId = UserPrefs.getInstance(context).getUserId();
        // The user id is added only when UserPrefs reports a logged-in state. Otherwise the
        // request holds just the email and code.
        boolean isLogin = UserPrefs.getInstance(context).isLogin();
        VerifyRequest.Builder verifyRequest = VerifyRequest.newBuilder()
                .setEmail(email)
                .setCode(code);

        // 登录状态的校验验证码接口需获取用户id
        if (isLogin) {
            verifyRequest.setUserId(userId);
        }

        postBytes(UrlConstants.verifyUrl, verifyRequest.build().toByteArray(), null);
    }

    /**
     * 获取省份列表
     */
    public void getProvinces() {
        // Posts an empty body without a token. It is the top level of the region chain that
        // getRegionByLevel walks.
        byte[] postdata = new byte[0];
        Log.i("启动应用监听设备", "555555");
        postBytes(UrlConstants.getProvinceUrl, postdata, null);
    }

    /**
     * 保存设备信息
     */
    public void saveDevice() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceToken = UserPrefs.getInstance(context).getDeviceToken();

        // The user id is added only when present. The device token and the fixed device type "0"
        // are sent on every call.
        SaveDeviceRequest.Builder saveDeviceRequest = SaveDeviceRequest.newBuilder();
        if (!TextUtils.isEmpty(userId)) {
            saveDeviceRequest.setUserId(userId);
        }
        saveDeviceRequest.setDeviceCode(deviceToken);
        saveDeviceRequest.setDeviceType("0");

        Log.i("启动应用监听设备", "000000");
        postBytes(UrlConstants.saveDeviceUrl, saveDeviceRequest.build().toByteArray(), null);
    }

    /**
     * 获取用户信息
     */
    public void myInfo() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceCode = UserPrefs.getInstance(context).getDeviceToken();;
        // The device time zone id is sent with every request.
        String timeZone = DateHelper.getDeviceTimeZoneId();
        MyRequest.Builder myRequest = MyRequest.newBuilder().setTimeZone(timeZone);
        // A signed-in user is identified by user id alone. When no user id is stored, the device
        // token is sent instead, plus the temporary device token if one is stored.
        if (!TextUtils.isEmpty(userId)) {
            myRequest.setUserId(userId);
        } else {
            myRequest.setDeviceCode(deviceCode);
            String tempDeviceCode = UserPrefs.getInstance(context).getTempDeviceToken();
            if (!TextUtils.isEmpty(tempDeviceCode)) {
                myRequest.setTempDeviceCode(tempDeviceCode);
            }
        }

        Log.i("启动应用监听设备", "333333");
        postBytes(UrlConstants.myUserUrl, myRequest.build().toByteArray(), null);
    }

    /**
     * 邮箱修改
     */
    public void modifyEmail(String email) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Sends the stored user id, the new email and the stored token.
        ModifyEmailRequest.Builder modifyEmailRequest = ModifyEmailRequest.newBuilder().setUserId(userId).setEmail(email);

        postBytes(UrlConstants.modifyEmailUrl, modifyEmailRequest.build().toByteArray(), token);
    }

    /**
     * 账户设置列表
     */
    public void getAccountSettings() {
        // Posts an empty body with the stored token to outLoginUrl.
        String token = UserPrefs.getInstance(context).getToken();
        byte[] postdata = new byte[0];
        postBytes(UrlConstants.outLoginUrl, postdata, token);
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String oldPwd, String newPwd) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Both passwords are sent as given, with no encoding, together with the stored user id and
        // token.
        ModifyPwdRequest.Builder modifyPwdRequest = ModifyPwdRequest.newBuilder().setUserId(userId)
                .setOldPassword(oldPwd)
                .setNewPassword(newPwd);

        postBytes(UrlConstants.modifyPwdUrl, modifyPwdRequest.build().toByteArray(), token);
    }

    /**
     * 删除草稿
     */
    public void deleteDrafts(String orderNo) {

        String token = UserPrefs.getInstance(context).getToken();
        Log.i("del_log", "draftsId--" + orderNo);

        // The draft number goes into the DeleteRequest id and is posted to deleteUserUrl with the
        // token.
        DeleteRequest.Builder deleteRequest = DeleteRequest.newBuilder()
                .setId(orderNo);

        postBytes(UrlConstants.deleteUserUrl, deleteRequest.build().toByteArray(), token);
    }

    /**
     * 我的草稿
     */
    public void getDrafts() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // Lists the drafts of the stored user.
        DraftsRequest.Builder draftsRequest = DraftsRequest.newBuilder().setUserId(userId);

        postBytes(UrlConstants.draftsUrl, draftsRequest.build().toByteArray(), token);
    }

    /**
     * 增长值请求
     *
     * @param behavior 用户行为代码
     */
    public void addGrowthValue(int behavior) {
        String userId = UserPrefs.getInstance(context).getUserId();

        // The behavior code is sent as a string, so 3 becomes "3". No token is passed.
        GrowthValueRequest.Builder growthValueRequest = GrowthValueRequest.newBuilder().setUserId(userId).setBehavior(behavior + "");

        postBytes(UrlConstants.growthValueUrl, growthValueRequest.build().toByteArray(), null);
    }

    /**
     * 获取积分明细
     */
    public void getScoreList(int type, int page) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // The page size is fixed at 10. The type is sent as a string and the page as an int, so
        // page 2 asks for items 11 to 20.
        ScoreRequest.Builder scoreRequest = ScoreRequest.newBuilder().setUserId(userId).setLimit(10).setType(type + "").setPage(page);

        postBytes(UrlConstants.scoreUrl, scoreRequest.build().toByteArray(), token);
    }

    /**
     * 添加屏蔽和关注
     *
     * @param type 类型
     * @param id   关注用户id / 屏蔽id
     */
    public void addScreened(String type, String id) {
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        // The type is passed through unchanged and tells the server whether id is a block or a
        // follow target.
        ScreenedRequest.Builder screenedRequest = ScreenedRequest.newBuilder().setUserId(userId).setType(type).setScreenedId(id);

        postBytes(UrlConstants.screenedUrl, screenedRequest.build().toByteArray(), token);
    }

    /**
     * 解除屏蔽和关注
     *
     * @param id 关注用户id / 屏蔽id
     */
    public void relieveScreened(String id) {
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        // Sends no type, only the stored user id and the target id.
        RelieveScreenedRequest.Builder screenedRequest = RelieveScreenedRequest.newBuilder().setUserId(userId).setScreenedId(id);

        postBytes(UrlConstants.relieveScreenedUrl, screenedRequest.build().toByteArray(), token);
    }

    /**
     * 屏蔽关注列表
     *
     * @param page  页码
     * @param limit 每页条数
     */
    public void getScreenedList(int page, int limit) {
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        // Unlike the score and follow lists, the page size here comes from the caller.
        ScreenedlistRequest.Builder screenedlistRequest = ScreenedlistRequest.newBuilder().setUserId(userId).setLimit(limit).setPage(page);

        postBytes(UrlConstants.screenedListUrl, screenedlistRequest.build().toByteArray(), token);
    }

    /**
     * 积分订单详情
     *
     * @param orderId 需要查询的积分订单号
     */
    public void getScoreOrderDetail(String orderId) {

        Log.i(TAG4, orderId + "--orderId");

        // Only the order id is sent. No user id or token is attached.
        ScoreOrderDetailRequest.Builder scoreOrderDetailRequest = ScoreOrderDetailRequest.newBuilder().setOrderId(orderId);

        postBytes(UrlConstants.scoreOrderDetailUrl, scoreOrderDetailRequest.build().toByteArray(), null);
    }

    /**
     * 积分兑换
     *
     * @param commodityId 需要兑换的商城商品id
     * @param addressId   收货地址id
     */
    public void exchangeCommodity(String commodityId, int addressId) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // The address id is sent as a string, so 8 becomes "8", together with the commodity and
        // the stored user id.
        ExchangeCommodityRequest.Builder exchangeCommodityRequest = ExchangeCommodityRequest.newBuilder().setCommodityId(commodityId).setAddressId(addressId + "").setUserId(userId);

        postBytes(UrlConstants.exchangeCommodityUrl, exchangeCommodityRequest.build().toByteArray(), token);
    }

    /**
     * 直接注销用户
     */
    public void logoff() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Uses the stored user id and token, and takes no confirmation step in this method.
        LogoffRequest.Builder logoffRequest = LogoffRequest.newBuilder().setUserId(userId);

        postBytes(UrlConstants.logoffUrl, logoffRequest.build().toByteArray(), token);
    }

    /**
     * 取消注销用户申请
     *
     * @param userId 用户序号
     * @param sign   用户的token
     */
    public void cancelLogoff(String userId, String sign) {
        // The caller's sign is passed where other methods pass the stored token, so this works
        // with a user id and sign that are not the stored ones.
        CancelLogoffRequest.Builder cancelLogoffRequest = CancelLogoffRequest.newBuilder().setUserId(userId);

        postBytes(UrlConstants.cancelLogoffUrl, cancelLogoffRequest.build().toByteArray(), sign);
    }

    /**
     * 全文搜索
     *
     * @param type    类别
     * @param keyword 搜索内容
     */
    public void search(String type, String keyword) {
        // type and keyword must be non-null. No token is passed.
        SearchRequest.Builder searchRequest = SearchRequest.newBuilder().setType(type).setKeyword(keyword);

        postBytes(UrlConstants.esSearchUrl, searchRequest.build().toByteArray(), null);
    }

    /**
     * 搜索添加热词
     *
     * @param type    类别
     * @param keyword 搜索内容
     */
    public void addSearchKeyword(String type, String keyword) {
        // Records a keyword under a category, without a token.
        AddKeywordRequest.Builder addKeywordRequest = AddKeywordRequest.newBuilder().setType(type).setKeyword(keyword);

        Log.i("search", "type--" + type);
        postBytes(UrlConstants.addKeywordUrl, addKeywordRequest.build().toByteArray(), null);
    }

    /**
     * 热词列表
     *
     * @param type 类别
     */
    public void getHotKeywords(String type) {
        // Fetches hot keywords for one category.
        HotKeywordRequest.Builder hotKeywordRequest = HotKeywordRequest.newBuilder().setType(type);

        postBytes(UrlConstants.hotKeywordUrl, hotKeywordRequest.build().toByteArray(), null);
    }

    /**
     * 热门用户明细
     *
     * @param userId 用户序号(userID)
     * @param page   页码
     */
    public void getHotUserDetail(String userId, int page) {
        String deviceCode = UserPrefs.getInstance(context).getDeviceToken();
        String curUserId = UserPrefs.getInstance(context).getUserId();
        // The page size is fixed at 10. When a user is stored, curUserId carries that id and the
        // device code is "". When no user is stored, curUserId is "" and the device token is sent
        // instead.
        HotUserDetailRequest.Builder hotUserDetailRequest = HotUserDetailRequest.newBuilder().setLimit(10).setCurUserId(StringUtils2.isEmpty(curUserId) ? "" : curUserId).setDeviceCode(StringUtils2.isEmpty(curUserId) ? deviceCode : "").setUserId(userId).setPage(page);

        postBytes(UrlConstants.hotUserDetailUrl, hotUserDetailRequest.build().toByteArray(), null);
    }

    /**
     * 成为商家（申请品牌签约）
     */
    public void becomeMerchant() {
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        Log.i("000userId:", "userId:" + userId);
        BecomeMerchantRequest.Builder becomeMerchantRequest = BecomeMerchantRequest.newBuilder().setUserId(userId);

        postBytes(UrlConstants.becomeMerchantUrl, becomeMerchantRequest.build().toByteArray(), token);
    }

    /**
     * 我关注的人
     *
     * @param page   分页页码
     * @param userId 被查询人id（为空默认为当前人）
     * @param type   类型
     */
    public void getMyFollow(int page, String userId, String type, String name) {
        String curUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // An empty or null userId falls back to the stored user, so the list is the current user's
        // own.
        if (TextUtils.isEmpty(userId)) {
            userId = curUserId;
        }
        // The page size is fixed at 20. curUserId is always the stored user, even when another
        // user's list is queried.
        MyFollowRequest.Builder myFollowRequest = MyFollowRequest.newBuilder()
                .setUserId(userId)
                .setLimit(20)
                .setPage(page)
                .setType(type)
                .setCurUserId(curUserId);

        // The name filter is set only when non-empty.
        if (!TextUtils.isEmpty(name)) {
            myFollowRequest.setName(name);
        }

        postBytes(UrlConstants.myFollowUrl, myFollowRequest.build().toByteArray(), token);
    }

    /**
     * 关注用户
     *
     * @param followUserId 被关注用户id
     */
    public void follow(String followUserId) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Sends the stored user id and the followed user's id with the token.
        FollowRequest.Builder followRequest = FollowRequest.newBuilder().setUserId(userId).setFollowUserId(followUserId);

        postBytes(UrlConstants.followInformationUrl, followRequest.build().toByteArray(), token);
    }

    /**
     * 弹出确认框，确认后统计事件并提交关注请求
     */
    public void showFollowConfirmDialog(Activity activity, String followUserId, String eventId) {
        // get() on a reference created on this line returns the activity passed in. The early
        // return therefore happens only when activity itself is null.
        Activity currentActivity = new WeakReference<>(activity).get();
        if (currentActivity == null) {
            return;
        }
        // The dialog text comes from a string resource loaded through the stored context, not the
        // activity.
        AppUtil.showCustomDialog(currentActivity, new DialogBean().setContentText(context.getString(R.string.S0233)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {
                        // On confirm, the event is recorded through the statistics helper only
                        // when eventId is non-empty, and then follow() sends the request. Cancel
                        // does nothing.
                        if (confirm) {
                            if (!StringUtils2.isEmpty(eventId)) {
                                UmengStatistics.getInstance(context).trackUserUnfollowClick(eventId);
                            }
                            follow(followUserId);
                        }
                    }
                });
    }

    /**
     * 弹出确认框，确认后统计事件并提交关注请求，取消时恢复按钮可点击
     */
    public void showFollowConfirmDialogWithView(Activity activity, String followUserId, String eventId, View button) {
        Activity currentActivity = new WeakReference<>(activity).get();
        if (currentActivity == null) {
            return;
        }
        // Same dialog and confirm path as showFollowConfirmDialog.
        AppUtil.showCustomDialog(currentActivity, new DialogBean().setContentText(context.getString(R.string.S0233)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (!StringUtils2.isEmpty(eventId)) {
                                UmengStatistics.getInstance(context).trackUserUnfollowClick(eventId);
                            }
                            follow(followUserId);
                        } else {
                            // On cancel, the given view is re-enabled. A null view is skipped, and
                            // on confirm the view is left as it is.
                            if (button != null) {
                                button.setEnabled(true);
                            }
                        }
                    }
                });
    }

    /**
     * 获取词库
     */
    public void requestThesaurus() {
        RequestParams requestParams = new RequestParams();
        // JSONObject.put declares a checked JSONException, so the catch is required. A string key
        // with a string value does not throw here.
        JSONObject secondayPostJsonObject = new JSONObject();
        try {
            secondayPostJsonObject.put("sqlCode", "thesaurus");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as text under the form key "data", giving {"sqlCode":"thesaurus"}.
        requestParams.putString("data", String.valueOf(secondayPostJsonObject));
        Log.i("启动应用监听", "777777777");
        // Unlike the protobuf calls, this goes through postWithDeviceInfo with form parameters and
        // null as the third argument.
        postWithDeviceInfo(UrlConstants.sqlCodeSecondaryUrl, requestParams, null);
    }

    /**
     * 获取国家等信息
     */
    public void requestUserData() {
        String userId = UserPrefs.getInstance(context).getUserId();
        RequestParams requestSearchParams = new RequestParams();
        JSONObject uploadData = new JSONObject();
        // userId is added only when stored, so a signed-out call sends "data" as "{}".
        if (!StringUtils2.isEmpty(userId)) {
            try {
                uploadData.put("userId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        requestSearchParams.putString("data", String.valueOf(uploadData));
        Log.i("启动应用监听", "666666666");
        postWithDeviceInfo(UrlConstants.countryUrl, requestSearchParams, null);
    }

}
