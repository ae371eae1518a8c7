/*
 * Sends protobuf requests through the inherited postBytes for sign-in, make-up sign-in, event
 * reporting, sign-info lookup, the section list, the score commodity list and detail, and exchange
 * records. Replies go to the constructor's ResponseCallback. Most user-bound calls check the
 * stored user ID first. If it is empty, they open the login page through PageNavigator and return
 * without sending anything. The sign requests carry the device time zone ID from DateHelper.
 * reportEvent takes its user ID from the caller and has no login check.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import com.shop.protobuf.UserProto;

import app.util.DateHelper;
import app.util.StringUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.PageNavigator;
import app.config.ApiUrls;
import app.http.HttpClient;
import app.network.ResponseCallback;

/**
 * 1.签到
 * 2.补签
 * 3.查询签到信息
 */
public class ScoreApi extends HttpClient {

    public Context context;
    /**
     * Tag used for this class's log lines.
     */
    public String tag = ScoreApi.class.getSimpleName();
    /**
     * Fixed limit for both paged calls here. Only the page number comes from the caller.
     */
    public static final int PAGE_SIZE = 10;

    public ScoreApi(ResponseCallback callback, Context context) {
        super(callback);
        this.context = context;
    }

    /**
     * 签到
     *
     */
    public void signIn() {

        String userId = UserPrefs.getInstance(context).getUserId();
        // This check runs before the time zone and token are read, so an anonymous user only gets
        // the login page and no request.
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLogin(context);
            return;
        }
        String timeZone = DateHelper.getDeviceTimeZoneId();
        String token = UserPrefs.getInstance(context).getToken();
        Log.i(tag, "test0425---signIn() timeZone="+timeZone);
        UserProto.SignRequest.Builder builder = UserProto.SignRequest.newBuilder();
        builder.setUserId(userId);
        builder.setTimeZone(timeZone);

        postBytes(ApiUrls.signUrl, builder.build().toByteArray(), token);

    }

    /**
     * 补签
     *
     */
    public void supplementarySign(String signDate) {

        // An empty date returns silently before the login check, so no login page opens in that
        // case.
        if (StringUtils2.isEmpty(signDate)) {
            return;
        }
        String userId = UserPrefs.getInstance(context).getUserId();
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLogin(context);
            return;
        }
        String timeZone = DateHelper.getDeviceTimeZoneId();
        Log.i(tag, "test0419---supplementarySign(String userId, String signDate)  timeZone="+timeZone+" signDate="+signDate);

        // The token is read only after both checks pass.
        String token = UserPrefs.getInstance(context).getToken();

        UserProto.SupplementarySignRequest.Builder builder = UserProto.SupplementarySignRequest.newBuilder();
        builder.setUserId(userId);
        builder.setTimeZone(timeZone);
        builder.setSignDate(signDate);

        postBytes(ApiUrls.supplementarySignUrl, builder.build().toByteArray(), token);
    }


    /**
     * 上报 事件行为
     */
    public void reportEvent(String userId,int event,String topicId,String type,String isComplete) {

        // Only the token comes from prefs. The user ID is whatever the caller passes, empty or
        // not, because there is no login check here.
        String token = UserPrefs.getInstance(context).getToken();

        UserProto.ReportUserEventRequest.Builder builder = UserProto.ReportUserEventRequest.newBuilder();
        // The event number is sent as text through String.valueOf, so 7 becomes "7". The other
        // four strings are set exactly as given.
        builder.setUserId(userId)
                .setEvent(String.valueOf(event))
                .setTopicId(topicId)
                .setType(type)
                .setIsComplete(isComplete);

        Log.i("report_event","event--"+event+" topicId--"+topicId+" type--"+type+" isComplete--"+isComplete);

        postBytes(ApiUrls.reportUserEventUrl, builder.build().toByteArray(), token);
    }


    /**
     * 查询签到信息
     *
     */
    public void querySignInfo() {

        String userId = UserPrefs.getInstance(context).getUserId();
        String timeZone = DateHelper.getDeviceTimeZoneId();
        String token = UserPrefs.getInstance(context).getToken();
        // The time zone and token have already been read, but on an empty user ID they go unused
        // and the login page opens instead.
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLogin(context);
            return;
        }

        UserProto.SignInfoRequest.Builder builder = UserProto.SignInfoRequest.newBuilder();
        builder.setUserId(userId);
        builder.setTimeZone(timeZone);

        postBytes(ApiUrls.signInfoUrl, builder.build().toByteArray(), token);
    }

    /**
     * 查询全部主题信息
     *
     */
    public void queryAll() {

        // The section list takes no parameters, so an empty body is posted with no token.
        byte[] data = new byte[]{};
        postBytes(ApiUrls.sectionUrl, data, null);

    }


    /**
     * 查询全部兑换物品列表
     *
     */
    public void queryScoreCommodityList(int currentPage, int before, int after) {

        // Requires a login even though this request carries no user ID and no token.
        if (StringUtils2.isEmpty(UserPrefs.getInstance(context).getUserId())) {
            PageNavigator.openLogin(context);
            return;
        }
        Log.i(tag, "test0511 getScoreCommodityList(int page, int before, int after)  currentPage="+currentPage+" before="+before+" after="+after);

        UserProto.ScoreCommodityRequest.Builder builder = UserProto.ScoreCommodityRequest.newBuilder();
        builder.setPage(currentPage);
        builder.setLimit(PAGE_SIZE);

        // Both bounds are sent only when before is nonzero and after is not 1. For example,
        // before=5 and after=10 sends both, while before=0 or after=1 leaves both fields unset.
        if (before != 0 && after != 1){
            builder.setBefore(before);
            builder.setAfter(after);
        }

        postBytes(ApiUrls.scoreCommodityUrl, builder.build().toByteArray(), null);

    }



    /**
     * 查询兑换物品详情
     *
     */
    public void queryCommodityDetail(String commodityId) {
        // No login check and no token. The ID is set as given.
        UserProto.CommodityDetailRequest.Builder builder = UserProto.CommodityDetailRequest.newBuilder();
        builder.setId(commodityId);

        postBytes(ApiUrls.commodityDetailUrl, builder.build().toByteArray(), null);
    }


    /**
     * 查询兑换记录
     *
     */
    public void queryExchangeRecords(int currentPage) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        if (StringUtils2.isEmpty(userId)) {
            PageNavigator.openLogin(context);
            return;
        }
        // Paged by the caller's page number with a fixed limit of PAGE_SIZE.
        UserProto.ExchangeRecordRequest.Builder builder = UserProto.ExchangeRecordRequest.newBuilder();
        builder.setUserId(userId);
        builder.setPage(currentPage);
        builder.setLimit(PAGE_SIZE);
        postBytes(ApiUrls.exchangeRecordUrl, builder.build().toByteArray(), token);
    }

}
