/*
 * Sends sign-in, points-mall and user-event requests, each a protobuf message encoded to bytes and
 * posted with the inherited postBytes, with replies arriving through the ResponseCallback given to
 * the constructor. User id and token are read from UserPrefs on every call, so they reflect the
 * login at call time. Calls that need a user stop early when the stored user id is empty, most
 * after opening the login guard screen, some silently. Paged lists always ask for ten items per
 * page.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import app.config.UrlConstants;
import app.network.ApiClient;
import app.network.ResponseCallback;
import app.util.DateHelper;
import app.util.StringUtils2;

import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

/**
 * 签到、积分商城及用户事件api
 */
public class UserSignService extends app.network.ApiClient {
    /**
     * Application context, used only to reach UserPrefs and the login guard.
     */
    public Context appContext;
    public String logTag = getClass().getSimpleName();

    /**
     * Sent as the limit on both paged requests.
     */
    public static final int PAGE_SIZE = 10;

    public UserSignService(ResponseCallback callbackI, Context context) {
        super(callbackI);
        this.appContext = context.getApplicationContext();
    }

    /**
     * 商品详情
     */
    public void getCommodityDetail(String id) {
        UserProto.CommodityDetailRequest.Builder builder = UserProto.CommodityDetailRequest.newBuilder();
        builder.setId(id);
        byte[] bs = builder.build().toByteArray();
        // No token is passed for commodity details.
        postBytes(UrlConstants.commodityDetailUrl, bs, null);
    }

    /**
     * 兑换记录
     */
    public void getExchangeRecords(int currentPage) {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        String token = UserPrefs.getInstance(appContext).getToken();
        // An empty user id opens the login guard and sends nothing; the token read above is then
        // unused.
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLoginNewTask(appContext);
            return;
        }
        UserProto.ExchangeRecordRequest.Builder builder = UserProto.ExchangeRecordRequest.newBuilder();
        builder.setUserId(userId);
        // The page number is passed through unchecked.
        builder.setPage(currentPage);
        builder.setLimit(PAGE_SIZE);
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.exchangeRecordUrl, bs, token);
    }

    /**
     * 积分商城商品
     */
    public void getScoreCommodities(int currentPage, int before, int after) {
        UserProto.ScoreCommodityRequest.Builder builder = UserProto.ScoreCommodityRequest.newBuilder();
        builder.setPage(currentPage);
        builder.setLimit(PAGE_SIZE);
        // Both bounds are set only together: before=0, after=200 sets both; the All tab's range,
        // before=0 and after=1, leaves both unset.
        if (before != 0 || after != 1) {
            builder.setBefore(before);
            builder.setAfter(after);
        }
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.scoreCommodityUrl, bs, null);
    }

    /**
     * 查询签到相关配置
     */
    public void getSignConfig() {
        // Sends a zero-length body; this request carries no fields.
        byte[] bs = new byte[0];
        postBytes(UrlConstants.sectionUrl, bs, null);
    }

    /**
     * 查询签到信息
     */
    public void getSignInfo() {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        String timeZone = DateHelper.getDeviceTimeZoneId();
        String token = UserPrefs.getInstance(appContext).getToken();
        // Unlike the other user checks, this returns silently without opening the login guard.
        if (StringUtils2.isEmpty(userId)) {
            return;
        }
        UserProto.SignInfoRequest.Builder builder = UserProto.SignInfoRequest.newBuilder();
        builder.setUserId(userId);
        builder.setTimeZone(timeZone);
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.signInfoUrl, bs, token);
    }

    /**
     * 上报用户事件埋点
     */
    public void reportUserEvent(String userId, int event, String topicId, String type, String isComplete) {
        // No login check here: the caller supplies userId, and only the token comes from
        // UserPrefs.
        String token = UserPrefs.getInstance(appContext).getToken();
        UserProto.ReportUserEventRequest.Builder builder = UserProto.ReportUserEventRequest.newBuilder();
        builder.setUserId(userId);
        // The event code is sent as decimal text, e.g. 3 becomes "3".
        builder.setEvent(String.valueOf(event));
        builder.setTopicId(topicId);
        builder.setType(type);
        builder.setIsComplete(isComplete);
        Log.i("report_event", "event--" + event + " topicId--" + topicId + " type--" + type + " isComplete--" + isComplete);
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.reportUserEventUrl, bs, token);
    }

    /**
     签到
     */
    public void signIn() {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        // Checked before the time zone and token are read, so a logged-out call does no other
        // work.
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLoginNewTask(appContext);
            return;
        }
        String timeZone = DateHelper.getDeviceTimeZoneId();
        String token = UserPrefs.getInstance(appContext).getToken();
        Log.i(logTag, "test0425---signIn() timeZone=" + timeZone);
        UserProto.SignRequest.Builder builder = UserProto.SignRequest.newBuilder();
        builder.setUserId(userId);
        builder.setTimeZone(timeZone);
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.signUrl, bs, token);
    }

    /**
     补签
     */
    public void supplementarySign(String signDate) {
        // An empty date returns before the login check, so no login guard is shown in that case.
        if (StringUtils2.isEmpty(signDate)) {
            return;
        }
        String userId = UserPrefs.getInstance(appContext).getUserId();

        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLoginNewTask(appContext);
            return;
        }
        String timeZone = DateHelper.getDeviceTimeZoneId();
        Log.i(logTag, "test0419---supplementarySign(String userId, String signDate)  timeZone=" + timeZone + " signDate=" + signDate);
        String token = UserPrefs.getInstance(appContext).getToken();
        UserProto.SupplementarySignRequest.Builder builder = UserProto.SupplementarySignRequest.newBuilder();
        builder.setUserId(userId);
        builder.setTimeZone(timeZone);
        // The date string is sent as given; its format is not checked here.
        builder.setSignDate(signDate);
        byte[] bs = builder.build().toByteArray();
        postBytes(UrlConstants.supplementarySignUrl, bs, token);
    }

}
