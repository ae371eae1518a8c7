/*
 * Collects, as static string fields, every server endpoint and web page address the app uses, each
 * built by joining a base address with a relative path. The base used by most endpoints,
 * appBaseUrl, is chosen once from SdkInitUtils.baseUrlEnabled while the class initializes. Every
 * derived field is computed from it, in declaration order, during that same initialization. So the
 * flag must already hold its intended value before any code first touches UrlConstants, and later
 * changes to apiBaseUrl, appBaseUrl or ossBaseUrl do not reach fields already built from them.
 * Pages under ossBaseUrl and the invitation pages at the end never depend on the flag.
 */
package app.config;

import com.privoro.seaeyes.utils.SdkInitUtils;

/**
 * The class has no instances or methods; every member is static and is read directly as
 * UrlConstants.someField. Static initializers run top to bottom, so a field may only build on base
 * fields declared above it. Using the simple name of a field declared further down is rejected by
 * the compiler as a forward reference. The qualified UrlConstants form does compile, but it reads
 * null and yields addresses that start with the text null.
 */
public class UrlConstants {
    /**
     * Tag string for log output. It is not final, so any code may reassign it, and log calls made
     * after that would use the new value.
     */
    public static  String LOG_TAG = "UrlConstant";//打印路由

    /**
     * Base address for one of the two backend choices. It is not final, but appBaseUrl copies its
     * value during class initialization. Assigning a new value afterwards therefore changes
     * neither appBaseUrl nor any endpoint built from it. It must stay declared above appBaseUrl so
     * that the real value is copied rather than null.
     */
    public static String apiBaseUrl = "https://api.backend.example/";

    /**
     * Base used when SdkInitUtils.baseUrlEnabled is false. As a static final String with a literal
     * initializer it is a compile-time constant. Classes that read it have the value inlined when
     * they are compiled, so editing it here means rebuilding those classes too.
     */
    public static final String websiteBaseUrl = "https://portal.example/";

    /**
     * Compile-time int constant, inlined into reading classes the same way as websiteBaseUrl. No
     * address in this class includes it, since none of the base strings carries a port, so any use
     * of it happens where it is read.
     */
    public static final int port = 8901; // 端口号

    /**
     * Another compile-time constant, inlined at compile time into every class that reads it.
     * Changing it here takes effect only after those classes are rebuilt.
     */
    public static final String publicKey = "ANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQ";

    /**
     * Picks the base for nearly every endpoint below: a true SdkInitUtils.baseUrlEnabled gives
     * apiBaseUrl, and false gives websiteBaseUrl. The flag is read only once, when this class
     * initializes. For example, if the flag is false at first access, loginUrl becomes
     * websiteBaseUrl followed by diveProto/user/login, and it stays that way even if the flag
     * later turns true. Reassigning this non-final field afterwards does not rebuild the endpoints
     * either. The system property seaeyes.server (e.g. http://127.0.0.1:8901/), when set, replaces
     * both choices, and the OSS and CDN bases below follow it too: it points the app at the local
     * stand-in server.
     */
    public static  String appBaseUrl = System.getProperty("seaeyes.server", SdkInitUtils.baseUrlEnabled?UrlConstants.apiBaseUrl:websiteBaseUrl);

    /**
     * Relative path with no leading slash, appended to appBaseUrl by the four sqlCode fields near
     * the end. Because the base addresses end in a slash, the two join into one well-formed
     * address. Those fields copy the path at class initialization, so reassigning it later leaves
     * them unchanged.
     */
    public static String sqlCodePath = "diveProto/template/json/sqlCode";

    /**
     * Base for the agreement, privacy and merchant pages that follow. Those pages ignore
     * SdkInitUtils.baseUrlEnabled and always use this address as it stood at class initialization.
     * The address ends in a slash, so the file paths joined to it must not begin with one.
     */
    public static String ossBaseUrl = System.getProperty("seaeyes.server", "https://cdn.portal.example/") + "oss/";

    /**
     * Plain mutable static base address. Any code may read or replace it at any time, and nothing
     * in this class recomputes from it.
     */
    public static String cdnBaseUrl = System.getProperty("seaeyes.server", "https://cdn.portal.example/");
    //用户协议
    public static String userAgreementUrl = UrlConstants.ossBaseUrl + "file/userAgreements.html";
    /**
     * English counterpart of userAgreementUrl: the same directory, with _en inserted before the
     * extension. Each Chinese page below follows this pattern with an _en twin, so callers choose
     * one of the two fields by language.
     */
    public static String userAgreementEnUrl = UrlConstants.ossBaseUrl + "file/userAgreements_en.html";
    //隐私政策
    public static String privacyPolicyUrl = UrlConstants.ossBaseUrl + "file/privacyPolicys.html";
    /**
     * Built from ossBaseUrl at class initialization. If ossBaseUrl is reassigned later, this and
     * the other ossBaseUrl pages keep pointing at the old address.
     */
    public static String privacyPolicyEnUrl = UrlConstants.ossBaseUrl + "file/privacyPolicys_en.html";

    //商家资质说明
    public static String merchantRegistrationUrl = UrlConstants.ossBaseUrl + "file/MerchantRegistration.html";
    /**
     * English merchant qualification page, following the same _en naming pattern and served from
     * the same base as the Chinese version above it.
     */
    public static String merchantRegistrationEnUrl = UrlConstants.ossBaseUrl + "file/MerchantRegistration_en.html";
    //商家入驻
    public static String merchantRegistrationHelpUrl = UrlConstants.ossBaseUrl + "file/MerchantRegistrationHelp.html";
    /**
     * English help page for merchant registration. Like its pair above, it is fixed to ossBaseUrl
     * and is unaffected by the backend flag.
     */
    public static String merchantRegistrationHelpEnUrl = UrlConstants.ossBaseUrl + "file/MerchantRegistrationHelp_en.html";

    //积分规则
    public static String userLevelIntroUrl = UrlConstants.appBaseUrl + "static/userLevelIntroduce.html";
    /**
     * Unlike the pages above, the level introduction pages hang off appBaseUrl. Which host serves
     * them therefore follows SdkInitUtils.baseUrlEnabled at class initialization.
     */
    public static String userLevelIntroEnUrl = UrlConstants.appBaseUrl + "static/userLevelIntroduce_en.html";
    /**
     * Static HTML page under appBaseUrl in the static/files directory, the same directory that
     * holds the share pages further down.
     */
    public static String testUrl = UrlConstants.appBaseUrl + "static/files/test.html";
    /**
     * English variant of testUrl, differing only by the _en suffix before the extension.
     */
    public static String testEnUrl = UrlConstants.appBaseUrl + "static/files/test_en.html";


    /**
     * Host name selected by the same flag as appBaseUrl, but through its own literal strings.
     * Editing apiBaseUrl or websiteBaseUrl does not update it, so the two must be kept in step by
     * hand. It holds only a host, with no scheme, path or trailing slash.
     */
    public static String hostName = SdkInitUtils.baseUrlEnabled?"api.portal.example":"portal.example";


    //----------------------------------- system公共接口 ----------------------------------------------------
    //系统常量
    public static final String systemConfigUrl=appBaseUrl+"diveProto/systemCommon/getSystemConfig";

    //----------------------------------- 掩码表 ----------------------------------------------------
    public static final String maskUrl=appBaseUrl+"static/mask.txt";

    //分享页面
    public static String shareUrl = UrlConstants.appBaseUrl+"static/files/share/share.html";
    /**
     * English share page. Like shareUrl, it is a static HTML file under appBaseUrl rather than an
     * API endpoint.
     */
    public static String shareEnUrl = UrlConstants.appBaseUrl+"static/files/share/share_en.html";

    /**
     * Share page for a single article. It sits in the same static/files/share directory as the
     * general share pages, so moving that directory on the server means editing all four fields.
     */
    public static String articleShareUrl = UrlConstants.appBaseUrl+"static/files/share/article.html";
    /**
     * English version of articleShareUrl, built the same way from appBaseUrl.
     */
    public static String articleShareEnUrl = UrlConstants.appBaseUrl+"static/files/share/article_en.html";

    /**
     * From here on, most endpoints follow one pattern: appBaseUrl, then diveProto, then a module
     * segment such as user, information, order or merchandise, then an action name. Paths carry no
     * leading slash because the base already ends in one.
     */
    public static String registerUrl = UrlConstants.appBaseUrl + "diveProto/user/register";
    /**
     * Login endpoint in the user module. Like every appBaseUrl field, its host is fixed when the
     * class initializes.
     */
    public static String loginUrl = UrlConstants.appBaseUrl + "diveProto/user/login";

    //发布相关接口
    public static String jsonUploadUrl = UrlConstants.appBaseUrl + "diveProto/information/json/upload";
    //删除笔记接口
    public static String deleteInformationUrl = UrlConstants.appBaseUrl + "diveProto/information/delete";
    //动态发布接口

    public static String publishDynamicUrl = UrlConstants.appBaseUrl + "diveProto/information/publishDynamic";


    //点赞/收藏
    public static String clickInformationUrl = UrlConstants.appBaseUrl + "diveProto/information/click";

    //关注
    public static String followInformationUrl = UrlConstants.appBaseUrl + "diveProto/information/follow";

    /**
     * User-module action for the country data. It is a separate action from the shop module's
     * country list declared further down.
     */
    public static String countryUrl = UrlConstants.appBaseUrl + "diveProto/user/getCountry";
    /**
     * Non-final field: code elsewhere could replace this address at run time, whereas the final
     * groups further down can never be reassigned.
     */
    public static String updateUserInfoUrl = UrlConstants.appBaseUrl + "diveProto/user/updateUserInfo";
    /**
     * Comment-module action, one of only two endpoints here that use the comment segment.
     */
    public static String saveCommentUrl = UrlConstants.appBaseUrl + "diveProto/comment/saveComment";
    /**
     * Carries a json segment between module and action, as do discern, getCity, the weather
     * actions, citySeach and getOrderHandle. That segment is part of the path and must be kept
     * when an address is edited.
     */
    public static String commentDetailUrl = UrlConstants.appBaseUrl + "diveProto/comment/json/commentDetail";


    //获取热门笔记
    public static String hotNotesUrl = UrlConstants.appBaseUrl + "diveProto/information/hotNotes";

    //获取动态信息列表
    public static String hotNotesDynamicUrl = UrlConstants.appBaseUrl + "diveProto/information/hotNotesDynamic";

    //首页下拉刷新
    public static String hotRecommendNotesUrl = UrlConstants.appBaseUrl + "diveProto/information/hotRecommendNotes";


    //热门用户
    public static String hotUserDetailUrl = UrlConstants.appBaseUrl + "diveProto/information/hotUserDetail";

    //我的关注
    public static String myFollowUrl = UrlConstants.appBaseUrl + "diveProto/information/myFollow";

    //两个列表的首页和关注界面
    public static String homeFollowUrl = UrlConstants.appBaseUrl + "diveProto/information/homeFollow";

    //单个用户信息
    public static String userInfoUrl = UrlConstants.appBaseUrl + "diveProto/user/getUserInfo";

    //自己用户信息
    public static String myUserUrl = UrlConstants.appBaseUrl + "diveProto/user/my";

    //同城列表界面接口
    public static String nearbyInfoUrl = UrlConstants.appBaseUrl + "diveProto/information/nearbyInfo";

    //话题详情界面接口
    public static String topicDetailUrl = UrlConstants.appBaseUrl + "diveProto/information/topicDetail";

    //退出登录
    public static String outLoginUrl = UrlConstants.appBaseUrl + "diveProto/user/outLogin";

    //删除主题
    public static String deleteTopicUrl = UrlConstants.appBaseUrl + "diveProto/information/delTopic";

    //删除评论
    public static String deleteCommentUrl = UrlConstants.appBaseUrl + "diveProto/comment/delComment";

    //发送验证码
    public static String sendCodeUrl = UrlConstants.appBaseUrl + "diveProto/user/sendCode";

    //找回密码
    public static String retrievePwdUrl = UrlConstants.appBaseUrl + "diveProto/user/retrievePwd";

    //点赞收藏消息
    public static String msgUrl = UrlConstants.appBaseUrl + "diveProto/user/msg";

    //消息列表
    public static String msgListUrl = UrlConstants.appBaseUrl + "diveProto/user/msgList";

    //已读通知消息
    public static String readMsgUrl = UrlConstants.appBaseUrl + "diveProto/user/readMsg";

    //保存设备信息
    public static String saveDeviceUrl = UrlConstants.appBaseUrl + "diveProto/user/saveDevice";

    //首页下拉刷新
    public static String hotRecommendNotesAltUrl = UrlConstants.appBaseUrl + "diveProto/information/hotRecommendNotes";

    //举报接口
    public static String reportUrl = UrlConstants.appBaseUrl + "diveProto/information/report";

    //主题收藏和点赞状态
    public static String topicStatusUrl = UrlConstants.appBaseUrl + "diveProto/information/topicStatus";

    //修改密码
    public static String modifyPwdUrl = UrlConstants.appBaseUrl + "diveProto/user/modifyPwd";

    //反馈接口
    public static String feedbackUrl = UrlConstants.appBaseUrl + "diveProto/user/feedback";

    //验证接口
    public static String verifyUrl = UrlConstants.appBaseUrl + "diveProto/user/verify";

    //推送设置
    public static String setNotifySwitchUrl = UrlConstants.appBaseUrl + "diveProto/push/setNotifySwitch";

    //查询推送设置
    public static String queryNotifySwitchUrl = UrlConstants.appBaseUrl + "diveProto/push/queryNotifySwitch";

    /**
     * Unlike most endpoints here, this path ends with a slash, so any text appended to it becomes
     * a further path segment without an extra separator.
     */
    public static String checkVersionUrl = UrlConstants.appBaseUrl + "diveProto/user/checkVersion/";

    //搜索界面
    public static String esSearchUrl = UrlConstants.appBaseUrl + "diveProto/es/search/";

    //搜索界面 优化 版本
    public static String newSearchUrl = UrlConstants.appBaseUrl + "diveProto/es/newSearch";

    //添加搜索关键词
    public static String addKeywordUrl = UrlConstants.appBaseUrl + "diveProto/es/addKeyword";

    //热门搜索
    public static String hotKeywordUrl = UrlConstants.appBaseUrl + "diveProto/es/hotKeyword";

    //搜索
    public static String searchResultUrl = UrlConstants.appBaseUrl + "diveProto/es/searchResult";

    /**
     * This group is declared final, so the field can never be reassigned. Because appBaseUrl is
     * not a compile-time constant, the value is still computed at class initialization rather than
     * inlined into the classes that read it.
     */
    public static final String thirdLoginUrl = appBaseUrl + "diveProto/user/thirdLogin";
    /**
     * Binding action in the user module; together with unBindUrl it forms a paired add and remove
     * action.
     */
    public static final String bindUrl = appBaseUrl + "diveProto/user/bind";
    /**
     * Counterpart of bindUrl, differing only in the action name.
     */
    public static final String unBindUrl = appBaseUrl + "diveProto/user/unBind";
    /**
     * Generic check action in the user module. The final modifier gives it the same
     * fixed-at-initialization behaviour as the rest of this group.
     */
    public static final String checkUrl = appBaseUrl + "diveProto/user/check";
    /**
     * Email change action. Like the others in this group, it is built once from appBaseUrl.
     */
    public static final String modifyEmailUrl = appBaseUrl + "diveProto/user/modifyEmail";

    //发送手机验证码
    public static String sendSmsUrl = UrlConstants.appBaseUrl + "diveProto/user/sendSms";

    //验证手机验证码
    public static String verifySmsCodeUrl = UrlConstants.appBaseUrl + "diveProto/user/verifrySmsCode";

    //手机号登录
    public static String mobileLoginUrl = UrlConstants.appBaseUrl + "diveProto/user/mobileLogin";

    //门票首页数据
    public static String shopInfoUrl = UrlConstants.appBaseUrl + "diveProto/order/shopInfo";

    //门店详情接口
    public static String shopDetailUrl = UrlConstants.appBaseUrl + "diveProto/order/shopDetail";

    //保存订单
    public static String saveOrderUrl = UrlConstants.appBaseUrl + "diveProto/order/saveOrder";

    //确认付款
    public static String payUrl = UrlConstants.appBaseUrl + "diveProto/order/pay";

    //门票详情
    public static String ticketUrl = UrlConstants.appBaseUrl + "diveProto/order/ticket";

    //订单详情
    public static String orderDetailUrl = UrlConstants.appBaseUrl + "diveProto/order/orderDetail";

    //修改订单信息
    public static String modifyOrderInfoUrl = UrlConstants.appBaseUrl + "diveProto/order/modifyOrderInfo";

    //保存退款
    public static String saveRefundUrl = UrlConstants.appBaseUrl + "diveProto/order/saveRefund";

    //退款信息
    public static String refundInfoUrl = UrlConstants.appBaseUrl + "diveProto/order/refundInfo";

    //获取门票
    public static String getTicketUrl = UrlConstants.appBaseUrl + "diveProto/order/getTicket";

    //使用记录
    public static String useRecordUrl = UrlConstants.appBaseUrl + "diveProto/order/useRecord";


    //----------------------------------- order公共接口 ----------------------------------------------------
    //系统常量
    public static final String orderSystemConfigUrl = appBaseUrl + "dive/order/getSystemConfig";


    //----------------------------------- user接口 ----------------------------------------------------
    //注销接口
    public static final String logoffUrl = appBaseUrl + "diveProto/user/logoff";
    //取消注销接口
    public static final String cancelLogoffUrl = appBaseUrl + "diveProto/user/cancelLogoff";
    //查询黑名单列表
    public static final String blacklistUrl = appBaseUrl + "diveProto/user/blacklist";
    //添加、移除黑名单
    public static final String modifyBlacklistUrl = appBaseUrl + "diveProto/user/modifyBlacklist";
    //根据用户ID获取用户信息
    public static final String userInfoListUrl = appBaseUrl + "diveProto/user/getUserInfoList";



    //----------------------------------- chat接口 ----------------------------------------------------
    //同步通讯录
    public static final String chatSyncUrl = appBaseUrl + "diveProto/chat/sync";
    //更新会话
    public static final String updateChatUrl = appBaseUrl + "diveProto/chat/updateChat";
    //检查黑名单
    public static final String isBlacklistUrl = appBaseUrl + "diveProto/user/isBlacklist";
    //发送聊天内容
    public static final String chatMsgUrl = appBaseUrl + "diveProto/chat/chatMsg";
    //收发消息列表
    public static final String chatListUrl = appBaseUrl + "diveProto/chat/chatList";
    //删除会话消息以及会话
    public static final String deleteChatUrl = appBaseUrl + "diveProto/chat/deleteChat";


    //----------------------------------- diveShop接口 ----------------------------------------------------
    //潜店列表
    public static final String divingShopListUrl = appBaseUrl + "diveProto/shop/divingShopList";
    //潜店详情
    public static final String divingDetailUrl = appBaseUrl + "diveProto/shop/divingDetail";

    //----------------------------------------information 分享拼接链接信息----------------------------------------------------
    //分享链接
    public static final String shareInformationUrl = appBaseUrl + "diveProto/information/share";
    //分享文案
    public static final String shareCopywritingUrl = appBaseUrl + "diveProto/information/shareCopywriting";

    //----------------------------------- EquipmentBrand接口 ----------------------------------------------------
    //品牌列表
    public static final String brandListUrl = appBaseUrl + "diveProto/equipment/brandList";
    //品牌详情
    public static final String brandDetailUrl = appBaseUrl + "diveProto/equipment/brandDetail";

    //----------------------------------- EquipmentProduct接口 ----------------------------------------------------
    //产品列表
    public static final String productListUrl = appBaseUrl + "diveProto/equipment/productList";
    //产品详情
    public static final String productDetailUrl = appBaseUrl + "diveProto/equipment/productDetail";
    //----------------------------------- DiveTemplate接口 ----------------------------------------------------
    //模板SqlCode
    public static final String sqlCodeUrl = appBaseUrl + UrlConstants.sqlCodePath;
    //模板SqlCode
    public static final String sqlCodeBackupUrl = appBaseUrl + UrlConstants.sqlCodePath;
    //模板SqlCode
    public static final String sqlCodeSecondaryUrl = appBaseUrl + UrlConstants.sqlCodePath;
    //模板SqlCode
    public static final String sqlCodeTertiaryUrl = appBaseUrl + UrlConstants.sqlCodePath;

    //topic相关--------------------------------------------------------
    public static String topicUrl = appBaseUrl + "diveProto/information/topic";

    //识别接口
    public static String discernUrl = appBaseUrl + "diveProto/information/json/discern";
    //获取文章列表
    public static String channelInfoUrl = appBaseUrl + "diveProto/information/channelInfo";
    //新文章列表
    public static String channelUrl = appBaseUrl + "diveProto/information/channel";
    //文章详情
    public static String articleDetailUrl = appBaseUrl + "diveProto/information/articleDetail";
    //保存草稿
    public static String saveArticleUrl = appBaseUrl + "diveProto/information/saveArticle";
    //草稿列表
    public static String draftsUrl = appBaseUrl + "diveProto/user/drafts";
    //删除用户
    public static String deleteUserUrl = appBaseUrl + "diveProto/user/delete";
    //获取城市
    public static String getCityInfoUrl = appBaseUrl + "diveProto/information/json/getCity";
    //草稿处理接口
    public static String articleStatusUrl = appBaseUrl + "diveProto/information/articleStatus";
    public static String originalStatusUrl = appBaseUrl + "diveProto/information/originalStatus";

    //积分相关--------------------------------------------------------
    //用户积分详情
    public static String scoreUrl = appBaseUrl + "diveProto/user/score";
    //用户成长值
    public static String growthValueUrl = appBaseUrl + "diveProto/user/growthValue";
    //机构名称
    public static String orgNameUrl = appBaseUrl + "diveProto/user/orgName";
    //等级名称
    public static String levelNameUrl = appBaseUrl + "diveProto/user/levelName";
    //证书列表
    public static String certListUrl = appBaseUrl + "diveProto/user/certList";
    //证书详情
    public static String certDetailUrl = appBaseUrl + "diveProto/user/certDetail";
    //保存并修改证书
    public static String saveOrUpdateCertUrl = appBaseUrl + "diveProto/user/saveOrUpdateCert";
    //删除证书
    public static String deleteCertUrl = appBaseUrl + "diveProto/user/deleteCert";
    //国家列表
    public static String shopCountryUrl = appBaseUrl + "diveProto/shop/country";
    //省列表
    public static String shopProvinceUrl = appBaseUrl + "diveProto/shop/province";
    //市列表
    public static String shopCityUrl = appBaseUrl + "diveProto/shop/city";
    //商品类目
    public static String productCategoryUrl = appBaseUrl + "diveProto/equipment/productCategory";
    //推荐店铺
    public static String recommendShopUrl = appBaseUrl + "diveProto/shop/recommend";

    //------------------------------------------------用户接口-------------------------------------------------------
    public static final String reportUserEventUrl = appBaseUrl + "diveProto/user/reportUserEvent";

    /**
     * Three related user-module actions begin here. They share the prefix appBaseUrl plus
     * diveProto/user and differ only in the final action name.
     */
    public static final String signInfoUrl = appBaseUrl + "diveProto/user/signInfo";
    /**
     * Sign action. It is a separate address from signInfoUrl, so reading state and performing the
     * action are two different requests.
     */
    public static final String signUrl = appBaseUrl + "diveProto/user/sign";
    /**
     * Supplementary signing has its own action name rather than being a variant of signUrl, so it
     * is a distinct endpoint.
     */
    public static final String supplementarySignUrl = appBaseUrl + "diveProto/user/supplementarySign";
    //积分兑换列表
    public static final String sectionUrl = appBaseUrl + "diveProto/user/section";
    //商品积分兑换详情
    public static final String scoreCommodityUrl = appBaseUrl + "diveProto/user/scoreCommodity";
    //商品详情
    public static final String commodityDetailUrl = appBaseUrl + "diveProto/user/commodityDetail";

    //兑换记录
    public static final String exchangeRecordUrl = appBaseUrl + "diveProto/user/exchangeRecord";

    //获取省
    public static final String getProvinceUrl = appBaseUrl + "diveProto/user/getProvince";
    //获取市
    public static final String getCityUrl = appBaseUrl + "diveProto/user/getCity";
    //获取区
    public static final String getAreaUrl = appBaseUrl + "diveProto/user/getArea";
    //保存或修改地址
    public static final String saveOrUpdateAddressUrl = appBaseUrl + "diveProto/user/saveOrUpdateAddress";
    //地址管理详情
    public static final String addressInfoUrl = appBaseUrl + "diveProto/user/addressInfo";
    //删除地址
    public static final String deleteAddressUrl = appBaseUrl + "diveProto/user/deleteAddress";

    //兑换商品
    public static final String exchangeCommodityUrl = appBaseUrl + "diveProto/user/exchangeCommodity";
    //积分订单详情
    public static final String scoreOrderDetailUrl = appBaseUrl + "diveProto/user/scoreOrderDetail";

    //添加或编辑话题接口
    public static final String saveTopicUrl = appBaseUrl + "diveProto/information/saveTopic";

    //话题草稿详情
    public static final String topicDraftsDetailUrl = appBaseUrl + "diveProto/information/topicDraftsDetail";

    //屏蔽用户接口
    public static final String screenedUrl = appBaseUrl + "diveProto/user/screened";

    //取消屏蔽用户接口
    public static final String relieveScreenedUrl = appBaseUrl + "diveProto/user/relieveScreened";

    //屏蔽用户列表接口
    public static final String screenedListUrl = appBaseUrl + "diveProto/user/screenedlist";

//-------------------------------------shop接口-------------------------------

    //入驻商家接口
    public static final String becomeMerchantUrl = appBaseUrl + "diveProto/user/becomeMerchant";
    //我的商店
    public static final String myShopUrl = appBaseUrl + "diveProto/shop/myShop";
    //添加商品接口
    public static final String addProductUrl = appBaseUrl + "diveProto/equipment/addProduct";
    //修改商品接口
    public static final String updateProductUrl = appBaseUrl + "diveProto/equipment/updateProduct";
    //删除商品接口
    public static final String removeProductUrl = appBaseUrl + "diveProto/equipment/removeProduct";
    //商店基本配置
    public static final String shopConfigUrl = appBaseUrl + "diveProto/shop/shopConfig";
    //添加潜店
    public static final String addDivingShopUrl = appBaseUrl + "diveProto/shop/addDivingShop";
    //修改潜店
    public static final String updateDivingShopUrl = appBaseUrl + "diveProto/shop/updateDivingShop";
    //删除潜店
    public static final String removeDivingShopUrl = appBaseUrl + "diveProto/shop/removeDivingShop";
    //店铺翻译
    public static final String shopTranslateUrl = appBaseUrl + "diveProto/shop/shopTranslate";

    //-------------------------------------common接口 公共接口-------------------------------
        //实时天气
        public static final String weatherRealUrl = appBaseUrl + "diveProto/weather/json/real";
        //24小时天气
        public static final String weatherUniversal24hUrl = appBaseUrl + "diveProto/weather/json/universal24h";


    //-------------------------------------es接口 公共接口-------------------------------
        //城市无条件查询
        public static final String citySearchUrl = appBaseUrl + "diveProto/es/json/citySeach";

    //-------------------------------------IM聊天-------------------------------
    //创建IM账号
    public static final String createImAccountUrl = appBaseUrl + "diveProto/chat/createWangyiImAccount";
    //群信息
    public static final String teamInfoUrl = appBaseUrl + "diveProto/chat/wangyiTeamInfo";
    //建群通知
    public static final String teamCreateNotifyUrl = appBaseUrl + "diveProto/chat/wangyiTeamCreateNotify";

    //-------------------------------------商城-------------------------------
        //首页推荐内容
        public static final String merchandiseContentUrl = appBaseUrl + "diveProto/merchandise/content";
        //店铺推荐
        public static final String shopRecommendUrl = appBaseUrl + "diveProto/merchandise/shopRecommend";
        //商城搜索
        public static final String shopSearchUrl = appBaseUrl + "diveProto/merchandise/shopSeach";
        //商品详情
        public static final String shopDetailsUrl = appBaseUrl + "diveProto/merchandise/shopDetails";
        //检查收货地址保邮价格
        public static final String checkAddressFreeUrl = appBaseUrl + "diveProto/merchandise/checkAddressFree";

        //新增商品订单version1
        public static final String addOrderV1Url = appBaseUrl + "diveProto/merchandise/addOrderV1";
        //新增商品订单version2
        public static final String addOrderV2Url = appBaseUrl + "diveProto/merchandise/addOrderV2";

        //我的订单列表version1
        public static final String myShopOrderV1Url = appBaseUrl + "diveProto/merchandise/myShopOrderV1";
        //我的订单列表
        public static final String myShopOrderUrl = appBaseUrl + "diveProto/merchandise/myShopOrder";

        //订单详情version1
        public static final String shopOrderInfoV1Url = appBaseUrl + "diveProto/merchandise/shopOrderInfoV1";
        //订单详情
        public static final String shopOrderInfoUrl = appBaseUrl + "diveProto/merchandise/shopOrderInfo";

        //订单取消
        public static final String changeOrderUrl = appBaseUrl + "diveProto/merchandise/changeOrder";

        //订单商品评价列表
        public static final String orderCommentUrl = appBaseUrl + "diveProto/merchandise/orderComment";
        //订单商品评价列表
        public static final String orderCommentV2Url = appBaseUrl + "diveProto/merchandise/orderCommentV2";

        //订单商品评价
        public static final String addOrderCommentUrl = appBaseUrl + "diveProto/merchandise/addOrderComment";

        //订单商品评价 version
        public static final String addOrderCommentV2Url = appBaseUrl + "diveProto/merchandise/addOrderCommentV2";

        //个人商品评价数量
        public static final String userCommentCountUrl = appBaseUrl + "diveProto/merchandise/userCommentCount";
        //个人商品评价
        public static final String userCommentUrl = appBaseUrl + "diveProto/merchandise/userComment";
        //订单商品评价
        public static final String orderCommentInfoUrl = appBaseUrl + "diveProto/merchandise/orderCommentInfo";

        //售后列表
        public static final String afterSalesListUrl = appBaseUrl + "diveProto/merchandise/afterSalesList";

        //售后列表version2
        public static final String afterSalesListV2Url = appBaseUrl + "diveProto/merchandise/afterSalesListV2";

        //申请售后version1
        public static final String addAfterSalesUrl = appBaseUrl + "diveProto/merchandise/addAfterSales";
        //申请售后version2
        public static final String addAfterSalesV2Url = appBaseUrl + "diveProto/merchandise/addAfterSalesV2";

        //订单审核信息
        public static final String orderHandleUrl = appBaseUrl + "diveProto/merchandise/json/getOrderHandle";

        //售后信息 version1
        public static final String afterSalesInfoUrl = appBaseUrl + "diveProto/merchandise/afterSalesInfo";
        //售后信息 version2
        public static final String afterSalesInfoV2Url = appBaseUrl + "diveProto/merchandise/afterSalesInfoV2";

        //订单售后发货 version1
        public static final String afterSalesFahuoUrl = appBaseUrl + "diveProto/merchandise/afterSalesFahuo";
        //订单售后发货 version2
        public static final String afterSalesFahuoV2Url = appBaseUrl + "diveProto/merchandise/afterSalesFahuoV2";

        //处理售后
        public static final String changeAfterSalesUrl = appBaseUrl + "diveProto/merchandise/changeAfterSales";

        //处理售后  version2
        public static final String changeAfterSalesV2Url = appBaseUrl + "diveProto/merchandise/changeAfterSalesV2";

        //查询推荐客服
        public static final String findCustomerPhoneUrl = appBaseUrl + "diveProto/merchandise/findCustomerPhone";

        //修改购物车
        public static final String changeCartUrl = appBaseUrl + "diveProto/merchandise/changeCart";

        //购物车列表
        public static final String cartListUrl = appBaseUrl + "diveProto/merchandise/cartList";

        //删除购物车
        public static final String delCartUrl = appBaseUrl + "diveProto/merchandise/delCart";

        //收藏商品/店铺
        public static final String changeCollectUrl = appBaseUrl + "diveProto/merchandise/changeCollect";

        //收藏列表
        public static final String myShopCollectUrl = appBaseUrl + "diveProto/merchandise/myShopCollect";

        //首页购物车商品数量
        public static final String cartCountUrl = appBaseUrl + "diveProto/merchandise/cartCount";

        //客户问题列表
        public static final String findCusQuestionUrl = appBaseUrl + "diveProto/merchandise/findCusQuestion";

        //机器人聊天接口
        public static final String findCusJiqirenUrl = appBaseUrl + "diveProto/merchandise/findCusJiqiren";

        //机器人开场白
        public static final String findCusKaichanUrl = appBaseUrl + "diveProto/merchandise/findCusKaichan";


    //---------------------------------------邀请码------------------------------------------------------
        // 分享拉新
    public static final String yaoqingUrl = "https://portal.example/static/files/yaoqing/yaoqing.html";
    // 活动领取话题
    public static final String yaoqingLingquUrl = "https://api.backend.example/static/files/yaoqing/lingqu.html";
    /**
     * Full literal address with no base field involved, so neither baseUrlEnabled nor edits to
     * apiBaseUrl affect it. Its host matches the literal in apiBaseUrl, while the neighbouring
     * rules and score pages use the host from websiteBaseUrl.
     */
    public static final String yaoqingLingquEnUrl = "https://api.backend.example/static/files/yaoqing/lingqu_en.html";
    // 活动说明
    public static final String yaoqingRulesUrl = "https://portal.example/static/files/yaoqing/rules.html";
    /**
     * English rules page, hard-coded on the same host as yaoqingUrl and insensitive to the backend
     * flag.
     */
    public static final String yaoqingRulesEnUrl = "https://portal.example/static/files/yaoqing/rules_en.html";
    // 积分说明
    public static final String yaoqingScoreExplainUrl = "https://portal.example/static/files/yaoqing/score_explain.html";
    /**
     * English score explanation page. Like every invitation page here it is a complete literal, so
     * a host change must be edited in each of these fields individually.
     */
    public static final String yaoqingScoreExplainEnUrl = "https://portal.example/static/files/yaoqing/score_explain_en.html";
}
