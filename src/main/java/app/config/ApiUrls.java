/*
 * Builds the app's server addresses as static strings, each one a base address joined to a
 * relative path. Three bases feed them: baseUrl, picked from the seaeyes.server system property or
 * SdkInitUtils.baseUrlEnabled; cdnBaseUrl, which honours the same property; and the fixed
 * siteBaseUrl. Every value is computed once, top to bottom, when the class first initialises, so a
 * base changed afterwards never reaches strings already built. The class declares only fields, no
 * methods, and those not marked final can be reassigned at run time.
 */
package app.config;

import com.privoro.seaeyes.utils.SdkInitUtils;

/**
 * 服务端接口地址
 */
public class ApiUrls {

    /**
     * A plain label string; no address in this class is built from it.
     */
    public static String constantsName = "UrlConstant";


    /**
     * Not final, but baseUrl copies it during class initialisation, so assigning a new value
     * afterwards changes only this field and none of the endpoint strings below.
     */
    public static String apiBaseUrl = "https://api.platform.example/";
    /**
     * A constant variable, since it is final and set from a literal, so the invite pages built
     * from it are constants too. They are folded into any class that reads them at compile time,
     * and they ignore both the baseUrlEnabled flag and the seaeyes.server property.
     */
    public static final String siteBaseUrl = "https://site.example/";
    /**
     * Chosen once, when the class is first initialised, from SdkInitUtils.baseUrlEnabled as it
     * stands at that moment. Changing the flag later moves neither this value nor any address
     * built from it. apiBaseUrl must stay declared above this line, because static fields
     * initialise in textual order. The system property seaeyes.server, when set, replaces both
     * choices, as in UrlConstants, and the CDN base follows it too.
     */
    public static String baseUrl = System.getProperty("seaeyes.server", SdkInitUtils.baseUrlEnabled?ApiUrls.apiBaseUrl:siteBaseUrl);
    /**
     * Relative, with no leading slash, because it is appended straight after a base that ends in a
     * slash. It is read only while the sqlCode addresses are built, so changing it later leaves
     * them as they were.
     */
    public static String sqlCodePath = "diveProto/template/json/sqlCode";
    /**
     * Any seaeyes.server value must end with a slash, because oss/ is appended with no separator.
     * For example, a value X/ gives X/oss/ here and X/oss/file/userAgreements.html for the first
     * page below.
     */
    public static String cdnBaseUrl = System.getProperty("seaeyes.server", "https://cdn.site.example/") + "oss/" ;
    /**
     * These four agreement and policy pages are fixed at the moment cdnBaseUrl is, so reassigning
     * cdnBaseUrl later does not rebuild them.
     */
    public static String userAgreementUrl = cdnBaseUrl +"file/userAgreements.html";
    public static String userAgreementEnUrl = cdnBaseUrl +"file/userAgreements_en.html";
    public static String privacyPolicyUrl = cdnBaseUrl +"file/privacyPolicys.html";
    public static String privacyPolicyEnUrl = cdnBaseUrl +"file/privacyPolicys_en.html";
    /**
     * Built from baseUrl rather than cdnBaseUrl, so these two level pages follow the flag or
     * property choice made for the API.
     */
    public static String userLevelIntroUrl = baseUrl +"static/userLevelIntroduce.html";
    public static String userLevelIntroEnUrl = baseUrl +"static/userLevelIntroduce_en.html";
    /**
     * Reads the flag on its own and carries no scheme or trailing slash. The seaeyes.server
     * property does not touch it, so with that property set, apiHost and baseUrl can name
     * different hosts.
     */
    public static String apiHost = SdkInitUtils.baseUrlEnabled?"api.site.example":"site.example";

    public static final String inviteReceiveUrl =  siteBaseUrl +"static/files/yaoqing/lingqu.html";
    public static final String inviteRulesUrl =  siteBaseUrl +"static/files/yaoqing/rules.html";
    public static final String scoreExplainUrl =  siteBaseUrl +"static/files/yaoqing/score_explain.html";
    public static final int port = 8901;

    public static final String publicKey = "ANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQ";
    public static final String inviteUrl = siteBaseUrl+"static/files/yaoqing/yaoqing.html";
    /**
     * Final, yet not a compile-time constant, because baseUrl is not final. It is computed at
     * class initialisation like the rest, but unlike the non-final fields it cannot be reassigned
     * later.
     */
    public static final String systemConfigUrl = baseUrl + "diveProto/systemCommon/getSystemConfig";
    public static final String maskTextUrl = baseUrl +"static/mask.txt";
    /**
     * Each non-final address from here on can be reassigned by any code at run time, and doing so
     * affects only that one field.
     */
    public static String shareUrl = baseUrl + "static/files/share/share.html";
    public static String articleShareUrl = baseUrl + "static/files/share/article.html";
    public static String registerUrl  = baseUrl +"diveProto/user/register";
    public static String loginUrl  = baseUrl +"diveProto/user/login";//登录
    /**
     * Most endpoint paths begin with diveProto/, then a module segment such as user, information,
     * comment, order or chat, then an action name; nothing else is appended here.
     */
    public static String uploadJsonUrl  = baseUrl +"diveProto/information/json/upload";//提交文章

    public static String deleteInfoUrl  = baseUrl +"diveProto/information/delete";//删除文章
    public static String publishDynamicUrl  = baseUrl +"diveProto/information/publishDynamic";//发布动态
    public static String clickUrl  = baseUrl +"diveProto/information/click";//点赞
    public static String followUrl  = baseUrl +"diveProto/information/follow";//关注
    public static String countryUrl  = baseUrl +"diveProto/user/getCountry";//国家
    public static String updateUserInfoUrl  = baseUrl +"diveProto/user/updateUserInfo";//修改用户基本信息
    public static String saveCommentUrl  = baseUrl +"diveProto/comment/saveComment";//评论
    public static String commentDetailUrl  = baseUrl +"diveProto/comment/json/commentDetail";//评论和回复信息
    public static String hotNotesUrl  = baseUrl +"diveProto/information/hotNotes";//首页热点
    /**
     * Holds the same path as recommendNotesUrl further down, so the two fields start out equal.
     */
    public static String hotRecommendNotesUrl  = baseUrl +"diveProto/information/hotRecommendNotes";//首页推荐
    public static String hotUserDetailUrl  = baseUrl +"diveProto/information/hotUserDetail";//热点用户信息
    public static String myFollowUrl  = baseUrl +"diveProto/information/myFollow";//我的关注
    public static String homeFollowUrl  = baseUrl +"diveProto/information/homeFollow";//首页关注
    public static String getUserInfoUrl  = baseUrl +"diveProto/user/getUserInfo";//用户信息
    public static String myUrl  = baseUrl +"diveProto/user/my";//用户信息
    public static String nearbyInfoUrl  = baseUrl +"diveProto/information/nearbyInfo";//编辑帖子定位
    public static String topicDetailUrl  = baseUrl +"diveProto/information/topicDetail";//帖子详情
    public static String outLoginUrl  = baseUrl +"diveProto/user/outLogin";//登出
    public static String delTopicUrl  = baseUrl +"diveProto/information/delTopic";//删除帖子
    public static String delCommentUrl  = baseUrl +"diveProto/comment/delComment";//删除评论
    public static String sendCodeUrl  = baseUrl +"diveProto/user/sendCode";//发送验证码
    public static String retrievePwdUrl  = baseUrl +"diveProto/user/retrievePwd";//找回密码
    public static String msgUrl  = baseUrl +"diveProto/user/msg";//消息通知
    public static String msgListUrl  = baseUrl +"diveProto/user/msgList";//消息通知列表
    public static String readMsgUrl  = baseUrl +"diveProto/user/readMsg";//阅读消息
    public static String saveDeviceUrl  = baseUrl +"diveProto/user/saveDevice";//保存推送
    public static String recommendNotesUrl  = baseUrl +"diveProto/information/hotRecommendNotes";//推荐
    public static String reportUrl  = baseUrl +"diveProto/information/report";//举报
    public static String topicStatusUrl  = baseUrl +"diveProto/information/topicStatus";//发布状态
    public static String modifyPwdUrl  = baseUrl +"diveProto/user/modifyPwd";//修改密码
    public static String feedbackUrl  = baseUrl +"diveProto/user/feedback";//反馈
    public static String verifyUrl  = baseUrl +"diveProto/user/verify";//认证
    public static String setNotifySwitchUrl  = baseUrl +"diveProto/push/setNotifySwitch";//设置通知开关
    public static String queryNotifySwitchUrl  = baseUrl +"diveProto/push/queryNotifySwitch";//查询通知开关
    /**
     * Ends with a slash, as esSearchUrl does, so anything appended to it becomes a further path
     * segment.
     */
    public static String checkVersionUrl  = baseUrl +"diveProto/user/checkVersion/";//版本信息
    public static String esSearchUrl  = baseUrl +"diveProto/es/search/";//搜索
    public static String newSearchUrl  = baseUrl +"diveProto/es/newSearch";//搜索
    public static String addKeywordUrl  = baseUrl +"diveProto/es/addKeyword";//搜索历史
    public static String hotKeywordUrl  = baseUrl +"diveProto/es/hotKeyword";//热门搜索
    public static String searchResultUrl  = baseUrl +"diveProto/es/searchResult";//搜索结果
    /**
     * thirdLoginUrl through modifyEmailUrl are final, so code that tries to reassign them fails to
     * compile, while the non-final neighbours can be changed.
     */
    public static final String thirdLoginUrl = baseUrl + "diveProto/user/thirdLogin";//第三方登陆
    public static final String bindUrl = baseUrl + "diveProto/user/bind";//绑定
    public static final String unBindUrl = baseUrl + "diveProto/user/unBind";//解绑
    public static final String checkUrl = baseUrl + "diveProto/user/check";//检查绑定状态
    public static final String modifyEmailUrl = baseUrl + "diveProto/user/modifyEmail";//修改邮箱
    public static String sendSmsUrl  = baseUrl +"diveProto/user/sendSms";//发送短信
    public static String verifySmsCodeUrl  = baseUrl +"diveProto/user/verifrySmsCode";//校验短信验证码
    public static String mobileLoginUrl  = baseUrl +"diveProto/user/mobileLogin";//手机登陆
    public static String shopInfoUrl  = baseUrl +"diveProto/order/shopInfo";//商家基本信息
    public static String shopDetailUrl  = baseUrl +"diveProto/order/shopDetail";//商品明细
    public static String saveOrderUrl  = baseUrl +"diveProto/order/saveOrder";//保存订单
    public static String payUrl  = baseUrl +"diveProto/order/pay";//支付
    public static String ticketUrl  = baseUrl +"diveProto/order/ticket";//票信息
    public static String orderDetailUrl  = baseUrl +"diveProto/order/orderDetail";//订单详情
    public static String modifyOrderInfoUrl  = baseUrl +"diveProto/order/modifyOrderInfo";//修改订单旅客信息
    public static String saveRefundUrl  = baseUrl +"diveProto/order/saveRefund";//退款
    public static String refundInfoUrl  = baseUrl +"diveProto/order/refundInfo";//退款详情
    public static String getTicketUrl  = baseUrl +"diveProto/order/getTicket";//可使用或可发送的 ticket 信息
    public static String useRecordUrl  = baseUrl +"diveProto/order/useRecord";//订单使用记录
    /**
     * Its first segment is dive/ rather than diveProto/, so it names a different route from
     * systemConfigUrl even though both end in getSystemConfig.
     */
    public static final String orderSystemConfigUrl = baseUrl + "dive/order/getSystemConfig";//订单系统配置
    public static final String logoffUrl = baseUrl + "diveProto/user/logoff";//注销
    public static final String cancelLogoffUrl = baseUrl + "diveProto/user/cancelLogoff";//取消注销
    public static final String blacklistUrl = baseUrl + "diveProto/user/blacklist";//黑名单
    public static final String modifyBlacklistUrl = baseUrl + "diveProto/user/modifyBlacklist";//修改黑名单
    public static final String userInfoListUrl = baseUrl + "diveProto/user/getUserInfoList";//获取用户信息列表
    public static final String chatSyncUrl = baseUrl + "diveProto/chat/sync";//同步聊天
    public static final String updateChatUrl = baseUrl + "diveProto/chat/updateChat";//更新聊天设置
    public static final String isBlacklistUrl = baseUrl + "diveProto/user/isBlacklist";//判断用户是否在黑名单
    public static final String chatMsgUrl = baseUrl + "diveProto/chat/chatMsg";//聊天消息
    public static final String chatListUrl = baseUrl + "diveProto/chat/chatList";//获取聊天列表
    public static final String deleteChatUrl = baseUrl + "diveProto/chat/deleteChat";//删除聊天
    public static final String divingShopListUrl = baseUrl + "diveProto/shop/divingShopList";//店铺列表
    public static final String divingDetailUrl = baseUrl + "diveProto/shop/divingDetail";//店铺详情
    public static final String shareInfoUrl = baseUrl + "diveProto/information/share";//分享信息
    public static final String shareCopywritingUrl = baseUrl + "diveProto/information/shareCopywriting";//分享文案

    public static final String brandListUrl = baseUrl + "diveProto/equipment/brandList";//品牌列表
    public static final String brandDetailUrl = baseUrl + "diveProto/equipment/brandDetail";//品牌详情
    public static final String productListUrl = baseUrl + "diveProto/equipment/productList";//商品列表
    public static final String productDetailUrl = baseUrl + "diveProto/equipment/productDetail";//商品详情

    /**
     * All four sqlCode addresses hold the same string, baseUrl plus sqlCodePath. The ApiUrls.
     * prefix escapes Java's forward-reference check, so moving these above baseUrl or sqlCodePath
     * would still compile but would read null and produce text containing null.
     */
    public static final String  sqlCodeFirstUrl = ApiUrls.baseUrl + ApiUrls.sqlCodePath;
    public static final String  sqlCodeSecondUrl = ApiUrls.baseUrl + ApiUrls.sqlCodePath;
    public static final String  sqlCodeThirdUrl = ApiUrls.baseUrl + ApiUrls.sqlCodePath;
    public static final String  sqlCodeFourthUrl = ApiUrls.baseUrl + ApiUrls.sqlCodePath;
    public static String topicUrl  = baseUrl +"diveProto/information/topic";//发布
    public static String discernUrl  = baseUrl +"diveProto/information/json/discern";//识别
    public static String channelInfoUrl  = baseUrl +"diveProto/information/channelInfo";//首页频道
    public static String channelUrl  = baseUrl +"diveProto/information/channel";//自定义频道
    public static String articleDetailUrl  = baseUrl +"diveProto/information/articleDetail";//文章详情
    public static String saveArticleUrl  = baseUrl +"diveProto/information/saveArticle";//保存文章
    public static String draftsUrl  = baseUrl +"diveProto/user/drafts";//草稿箱
    public static String userDeleteUrl  = baseUrl +"diveProto/user/delete";//删除
    public static String getCityInfoUrl = baseUrl + "diveProto/information/json/getCity";//获取位置
    public static String articleStatusUrl  = baseUrl +"diveProto/information/articleStatus";//文章状态
    public static String scoreUrl = baseUrl + "diveProto/user/score";//我的积分
    public static String growthValueUrl = baseUrl + "diveProto/user/growthValue";//成长值
    public static String orgNameUrl = baseUrl + "diveProto/user/orgName";//我的认证机构
    public static String levelNameUrl = baseUrl + "diveProto/user/levelName";//等级名称
    public static String certListUrl = baseUrl + "diveProto/user/certList";//我的证照列表
    public static String certDetailUrl = baseUrl + "diveProto/user/certDetail";//我的证照详情
    public static String saveOrUpdateCertUrl = baseUrl + "diveProto/user/saveOrUpdateCert";//保存或更新证照
    public static String deleteCertUrl = baseUrl + "diveProto/user/deleteCert";//删除证照
    public static String countryListUrl = baseUrl + "diveProto/shop/country";//国家列表
    public static String provinceUrl = baseUrl + "diveProto/shop/province";//省份列表
    public static String cityUrl = baseUrl + "diveProto/shop/city";//城市列表
    public static String productCategoryUrl = baseUrl + "diveProto/equipment/productCategory";//商品类目
    public static String recommendUrl = baseUrl + "diveProto/shop/recommend";//推荐

    public static final String reportUserEventUrl = baseUrl +  "diveProto/user/reportUserEvent";//上报用户事件
    /*用户签到*/
    public static final String signInfoUrl = baseUrl +  "diveProto/user/signInfo";//签到信息
    public static final String signUrl = baseUrl +  "diveProto/user/sign";//签到
    public static final String supplementarySignUrl = baseUrl +  "diveProto/user/supplementarySign";//补签
    public static final String sectionUrl = baseUrl +  "diveProto/user/section";//分区
    public static final String scoreCommodityUrl = baseUrl +  "diveProto/user/scoreCommodity";//兑换商品列表
    public static final String commodityDetailUrl = baseUrl +  "diveProto/user/commodityDetail";//兑换品详情
    public static final String exchangeRecordUrl = baseUrl +  "diveProto/user/exchangeRecord";//用户兑换记录
    /**
     * Same last segments as the shop/ province and city lists earlier, but under user/, and
     * followed by getArea, which the shop/ set lacks. The two sets are distinct routes.
     */
    public static final String getProvinceUrl = baseUrl +  "diveProto/user/getProvince";//省份列表
    public static final String getCityUrl = baseUrl +  "diveProto/user/getCity";//城市列表
    public static final String getAreaUrl = baseUrl +  "diveProto/user/getArea";//区县列表
    public static final String saveOrUpdateAddressUrl = baseUrl +  "diveProto/user/saveOrUpdateAddress";//保存修改地址
    public static final String addressInfoUrl = baseUrl +  "diveProto/user/addressInfo";//地址信息
    public static final String deleteAddressUrl = baseUrl +  "diveProto/user/deleteAddress";//删除地址
    public static final String exchangeCommodityUrl = baseUrl +  "diveProto/user/exchangeCommodity";//兑换商品
    /**
     * Any address added after this one is still initialised after baseUrl, as textual order
     * requires.
     */
    public static final String scoreOrderDetailUrl = baseUrl +  "diveProto/user/scoreOrderDetail";//明细

}
