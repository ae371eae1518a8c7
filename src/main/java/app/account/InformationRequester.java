/*
 * Builds and sends the app's feed, publishing, comment, channel, search and weather requests to
 * the server. Each method reads the signed-in user id, device code or token from UserPrefs, fills
 * either a protobuf builder or a JSON "data" string, and hands the result to an inherited
 * ApiClient post helper. The methods return void, so results reach the caller only through the
 * ResponseCallback given to the constructor. Most list calls share PAGE_LIMIT, and a caller with
 * no user id is identified by its device code instead. Apart from the application context, no
 * state is kept between calls, so the methods can be called in any order.
 */
package app.account;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.CommentProto.DelCommentRequest;
import com.shop.protobuf.CommentProto.SaveCommentRequest;
import com.shop.protobuf.EsProto;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.InformationProto.ArticleDetailRequest;
import com.shop.protobuf.InformationProto.ArticleStatusRequest;
import com.shop.protobuf.InformationProto.ChannelInfoRequest;
import com.shop.protobuf.InformationProto.ChannelRequest;
import com.shop.protobuf.InformationProto.ClickRequest;
import com.shop.protobuf.InformationProto.DelTopicRequest;
import com.shop.protobuf.InformationProto.HomeFollowRequest;
import com.shop.protobuf.InformationProto.HotNotesDynamicRequest;
import com.shop.protobuf.InformationProto.PublishDynamicRequest;
import com.shop.protobuf.InformationProto.SaveArticleRequest;
import com.shop.protobuf.InformationProto.SaveTopicRequest;
import com.shop.protobuf.InformationProto.ShareRequest;
import com.shop.protobuf.InformationProto.Subject;
import com.shop.protobuf.InformationProto.TopicDetailRequest;
import com.shop.protobuf.InformationProto.TopicDraftsDetailRequest;
import com.shop.protobuf.InformationProto.TopicRequest;
import com.shop.protobuf.InformationProto.TopicStatusRequest;
import com.shop.protobuf.UserProto.Pic;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.AppConstants;
import app.config.UrlConstants;
import app.network.ApiClient;
import app.network.ResponseCallback;
import app.util.StringUtils2;
import request.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method fires exactly one request, except searchResult, which may send none, and
 * keeps nothing of the reply.
 */
public class InformationRequester extends ApiClient {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name rather than this
     * one.
     */
    public String logTag = getClass().getSimpleName();

    public InformationRequester(ResponseCallback callback, Context context) {
        super(callback);
        // Stores the application context instead of the one passed in, so a long-lived requester
        // does not hold on to an Activity. A null context throws here.
        this.context = context.getApplicationContext();
    }

    /**
     * Used only to reach UserPrefs. It is set in the constructor, after super(callback) has run.
     */
    public Context context;
    /**
     * Sent as the limit of every paged request in this class except requestCommentDetails, which
     * sends 50.
     */
    public static final int PAGE_LIMIT = 10;//每页条数是10条.

    public static final int DEFAULT_COUNT = 6;//默认显示的条数.

    /**
     * Identity rule shared by most read calls: a signed-in user sends UserId and an empty
     * DeviceCode, and an anonymous one sends an empty UserId and the device token. With user id
     * "42", UserId="42" and DeviceCode=""; with an empty user id, UserId="" and DeviceCode=the
     * device token.
     */
    public void requestHotRecommendNotes(int page) {
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        InformationProto.HotRecommendNotesRequest.Builder builder = InformationProto.HotRecommendNotesRequest.newBuilder();
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");
        // The third argument is null, so this read is posted without the stored token, unlike the
        // publish and delete calls.
        postBytes(UrlConstants.hotRecommendNotesUrl, builder.build().toByteArray(), null);

    }

    /**
     * Same identity and paging as requestHotRecommendNotes, but posted to hotNotesUrl.
     */
    public void requestHotNotes(int page) {
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        InformationProto.HotNotesRequest.Builder builder = InformationProto.HotNotesRequest.newBuilder();
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");
        postBytes(UrlConstants.hotNotesUrl, builder.build().toByteArray(), null);
        Log.i("screen_log", "requestListData-page-->" + page);
    }

    /**
     * The incoming type is remapped before sending: 1 is sent as "2", 2 is sent as "1", and any
     * other value, e.g. 3, goes out unchanged as "3".
     */
    public void requestHotUserDetail(int page, String userId, int type) {
        // 类型 1 和 2 互换后再发送
        if (type == 1) {
            type = 2;
        } else if (type == 2) {
            type = 1;
        }
        Log.i(logTag, "getHotUserDetail() type=" + type);
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        InformationProto.HotUserDetailRequest.Builder builder = InformationProto.HotUserDetailRequest.newBuilder();
        // userId here is the profile being requested. The signed-in user from prefs goes
        // separately into CurUserId, with the usual device-code fallback.
        builder.setUserId(userId);
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setType(type + "");
        builder.setCurUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");

        postBytes(UrlConstants.hotUserDetailUrl, builder.build().toByteArray(), null);
    }

    public void requestNearbyInfo(Location location, int page) {
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        // Both coordinates stay 0 when location is null, which the check below treats as "no
        // position".
        double longitude = 0;
        double latitude = 0;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        InformationProto.NearbyInfoRequest.Builder builder = InformationProto.NearbyInfoRequest.newBuilder();
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");
        // Coordinates are sent only when both are non-zero, so a fix with latitude 0 and longitude
        // 100 is sent with no position at all. They are sent as decimal strings from
        // String.valueOf.
        if (longitude != 0 && latitude != 0) {
            builder.setLongitude(String.valueOf(longitude));
            builder.setLatitude(String.valueOf(latitude));
        }
        postBytes(UrlConstants.nearbyInfoUrl, builder.build().toByteArray(), null);
        Log.i("screen_log", "requestListData-page-->" + page);
    }

    public void searchResult(String keywords, String type, int page) {

        // Null or empty keywords return before any request, so no callback fires for that call.
        if (TextUtils.isEmpty(keywords)) {
            return;
        }

        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        String user_Id = UserPrefs.getInstance(context).getUserId();
        EsProto.SearchResultRequest.Builder builder = EsProto.SearchResultRequest.newBuilder();
        builder.setKeyword(keywords);
        // type is passed through as a string and not checked here.
        builder.setType(type);
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setUserId(StringUtils2.isEmpty(user_Id) ? "" : user_Id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_Id) ? device_code : "");
        postBytes(UrlConstants.searchResultUrl, builder.build().toByteArray(), null);
        Log.i("screen_log", "requestListData-page-->" + page);
    }


    /**
     * Posts empty RequestParams through postWithDeviceToken; only what that helper adds goes with
     * it.
     */
    public void requestConfig() {
        RequestParams param = new RequestParams();
        postWithDeviceToken(UrlConstants.shareCopywritingUrl, param, null);
    }

    /**
     * Unlike the other list calls, only one identity field is set: UserId when signed in,
     * otherwise DeviceCode. The other field keeps its protobuf default and is not set to "".
     */
    public void requestTopicList(String subjectId, String type, int page) {

        Log.i("request_log", "page--" + page);
        Log.i("request_log", "type--" + type);

        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        TopicRequest.Builder builder = TopicRequest.newBuilder();
        builder.setType(type);
        builder.setSubjectId(subjectId);
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);

        if (!TextUtils.isEmpty(user_id)) {
            builder.setUserId(user_id);
        } else {
            builder.setDeviceCode(device_code);
        }
        postBytes(UrlConstants.topicUrl, builder.build().toByteArray(), null);
    }

    /**
     * Same identity fallback as the feed calls; posted without a token.
     */
    public void requestTopicDetail(String topicId) {
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        TopicDetailRequest.Builder builder = TopicDetailRequest.newBuilder();
        builder.setTopicId(topicId);
        builder.setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");
        postBytes(UrlConstants.topicDetailUrl, builder.build().toByteArray(), null);

    }

    //获取草稿详情
    public void requestTopicDraftDetail(String id) {

        // Only the draft id is sent, with no user id, device code or token attached.
        TopicDraftsDetailRequest.Builder builder = TopicDraftsDetailRequest.newBuilder();
        builder.setId(id);
        postBytes(UrlConstants.topicDraftsDetailUrl, builder.build().toByteArray(), null);
    }

    /**
     * The JSON body is wrapped as the string value of a "data" parameter, e.g.
     * data={"location":"x"}. A JSONException is only printed, and the request still goes out with
     * whatever was put so far.
     */
    public void requestLocationInfo(String location) {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("location", location);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));

        postWithDeviceToken(UrlConstants.weatherRealUrl, params, null);
    }

    /**
     * Same weatherRealUrl endpoint as requestLocationInfo, but keyed by a numeric cityId, so the
     * body becomes {"cityId":101} for city 101.
     */
    public void requestCityById(int cityId) {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("cityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));

        postWithDeviceToken(UrlConstants.weatherRealUrl, params, null);
    }

    /**
     * Posts the same location-keyed body as requestLocationInfo, but to weatherUniversal24hUrl.
     */
    public void requestLocationData(String location) {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("location", location);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));

        postWithDeviceToken(UrlConstants.weatherUniversal24hUrl, params, null);
    }

    /**
     * City-keyed counterpart of requestLocationData, on the same 24-hour URL.
     */
    public void requestCityData(int cityId) {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("cityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));

        postWithDeviceToken(UrlConstants.weatherUniversal24hUrl, params, null);
    }

    //获取收藏
    public void requestArticleStatus(String id) {
        // The token is passed as the third argument as read, with no check for null or empty.
        String token = UserPrefs.getInstance(context).getToken();

        ArticleStatusRequest.Builder builder = ArticleStatusRequest.newBuilder();
        builder.setId(id);
        postBytes(UrlConstants.articleStatusUrl, builder.build().toByteArray(), token);
    }

    //获取动态点赞
    public void requestTopicStatus(String topicId) {
        // Posts only the topic id, together with the stored token.
        String token = UserPrefs.getInstance(context).getToken();

        TopicStatusRequest.Builder builder = TopicStatusRequest.newBuilder();
        builder.setTopicId(topicId);
        postBytes(UrlConstants.topicStatusUrl, builder.build().toByteArray(), token);

    }

    //发布动态
    public void publishDynamic(String content, String type, String videoLink, List<String> mList, String videoPic, double longitude, double latitude, String countryCode,
                               String provinces, List<SubjectBean> mSubjects, String id, boolean isOriginal, String channelId) {
        // type must be non-null because type.equals is called on it, and mList and mSubjects must
        // be non-null because their size is read. The token from prefs goes with the request.
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        PublishDynamicRequest.Builder builder = PublishDynamicRequest.newBuilder();
        builder.setUserId(userId);
        builder.setType(type);
        builder.setId(id);
        // Empty or null content is sent as "". Values such as countryCode, channelId and id are
        // set as given, and protobuf-java builders throw NullPointerException on null strings.
        builder.setContent(TextUtils.isEmpty(content) ? "" : content);
        builder.setCountryCode(countryCode);
        builder.setChannelId(channelId);
        // The boolean goes over the wire as "Y" or "N".
        builder.setIsOriginal(isOriginal ? "Y" : "N");
        //所在
        builder.setProvinces(!TextUtils.isEmpty(provinces) ? provinces : "");

        //图集
        if (type.equals("1")) {
            // Only type "1" reads mList; each path becomes one Pic entry, in list order. For other
            // types the list is ignored.
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    builder.addPic(Pic.newBuilder().setPic(mList.get(i)));
                }
            }
        } else if (type.equals("2")) {
            // For type "2", videoLink is set as given, while videoPic is added only when it is
            // non-empty.
            builder.setVideoLink(videoLink);
            if (!StringUtils2.isEmpty(videoPic)) {
                builder.setVideoPic(videoPic);
            }
        }
        //判断当前位置信息
        if (latitude != 0 && longitude != 0) {
            builder.setLatitude(String.valueOf(latitude));
            builder.setLongitude(String.valueOf(longitude));
        }
        //判断主题所用
        if (mSubjects.size() > 0) {
            for (int i = 0; i < mSubjects.size(); i++) {
                builder.addSubject(Subject.newBuilder().setSubject(mSubjects.get(i).getSubjectId()));
            }
        }

        postBytes(UrlConstants.publishDynamicUrl, builder.build().toByteArray(), token);
    }

    //发布文章
    public void saveArticle(String title, String cover, ArrayList<ParagraphBean> bean, String ev, String id, String channelId, List<SubjectBean> subject, boolean isOriginal) {
        // bean and subject must be non-null since their sizes are read. Title, cover and paragraph
        // fields are coalesced to "", but channelId and ev are set as given.
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        SaveArticleRequest.Builder builder = SaveArticleRequest.newBuilder();
        // A null id is sent as "", because protobuf-java setters reject null.
        if (id == null) {
            builder.setId("");

        } else {
            builder.setId(id);
        }
        builder.setUserId(userId);
        builder.setChannelId(channelId);
        builder.setIsOriginal(isOriginal ? "Y" : "N");
        builder.setEvent(ev);
        // Each ParagraphBean becomes one TextArray entry in list order, with a null or empty key,
        // notes or value sent as "".
        if (bean.size() > 0) {
            for (ParagraphBean b : bean) {
                SaveArticleRequest.TextArray.Builder textBuilder = SaveArticleRequest.TextArray.newBuilder();
                textBuilder.setKey(TextUtils.isEmpty(b.getKey())?"":b.getKey());
                textBuilder.setNotes(TextUtils.isEmpty(b.getNotes())?"":b.getNotes());
                textBuilder.setValue(TextUtils.isEmpty(b.getValue())?"":b.getValue());
                builder.addText(textBuilder);
            }
        }
        //主题所用
        if (subject.size() > 0) {
            for (int i = 0; i < subject.size(); i++) {
                builder.addSubject(Subject.newBuilder().setSubject(subject.get(i).getSubjectId()));
            }
        }

        // Title and cover are set after the paragraphs and subjects. Builder fields have no order
        // on the wire, so this placement does not matter.
        builder.setTitle(TextUtils.isEmpty(title)?"":title);
        builder.setCover(TextUtils.isEmpty(cover)?"":cover);


        postBytes(UrlConstants.saveArticleUrl, builder.build().toByteArray(), token);
    }

    //保存草稿专用
    public void saveTopicDraft(String id, String type, String content, String videoPic, String videoLink, String channelId, boolean isOriginal, List<String> mList, List<SubjectBean> mSubjects) {
        // Draft variant of publishDynamic: no location, country or province is sent, id is set
        // without a null check, and both video fields are coalesced to "".
        Log.i("draft_log", "保存草稿");
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        Log.i("publish_test", "id--" + id + "--type--" + type + "--content--" + content + "--videoPic--" + videoPic + "--videoLink--" + videoLink + "--channelId--" + channelId + "--channelId--");
        SaveTopicRequest.Builder builder = SaveTopicRequest.newBuilder();

        builder.setId(id);
        builder.setUserId(userId);
        builder.setChannelId(channelId);
        builder.setIsOriginal(isOriginal ? "Y" : "N");
        builder.setContent(TextUtils.isEmpty(content)?"":content);

        // type must be non-null, because the equals calls below dereference it.
        builder.setType(type);

        //图集
        if (type.equals("1")) {
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    builder.addPic(Pic.newBuilder().setPic(mList.get(i)));
                }

            }
        } else if (type.equals("2")) {
            // Unlike publishDynamic, type "2" always sends both video fields, using "" for missing
            // ones.
            builder.setVideoLink(TextUtils.isEmpty(videoLink)?"":videoLink);
            builder.setVideoPic(TextUtils.isEmpty(videoPic)?"":videoPic);


        }

        //判断主题所用
        if (mSubjects.size() > 0) {
            for (int i = 0; i < mSubjects.size(); i++) {
                builder.addSubject(Subject.newBuilder().setSubject(mSubjects.get(i).getSubjectId()));
            }
        }
        // Posted with the token to saveTopicUrl.
        postBytes(UrlConstants.saveTopicUrl, builder.build().toByteArray(), token);

    }

    //搜索主题
    public void searchSubject(String keywords, int page) {
        // A page of 0 leaves out both page and limit. Page 2 builds
        // {"keyword":k,"page":2,"limit":10,"sqlCode":"search_subject"}.
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("keyword", keywords);
            if (page != 0) {
                data.put("page", page);
                data.put("limit", PAGE_LIMIT);
            }
            data.put("sqlCode", "search_subject");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        Log.i("启动应用监听", "222222222");
        // sqlCodeUrl is shared by sqlCode-keyed requests, so the sqlCode value inside the body is
        // what sets this search apart. requestBanner and requestChannelList use sqlCodeBackupUrl
        // instead.
        postWithDeviceInfo(UrlConstants.sqlCodeUrl, params, null);
    }

    //保存评论
    public void saveComment(String topicId, String comment, String toUserId, String lastId, String event) {
        // toUserId and lastId are optional and become "" when empty, while topicId, comment and
        // event are set as given.
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        SaveCommentRequest.Builder builder = SaveCommentRequest.newBuilder();

        builder.setTopicId(topicId);
        builder.setUserId(userId);
        builder.setComment(comment);
        builder.setEvent(event);
        builder.setToUserId(StringUtils2.isEmpty(toUserId) ? "" : toUserId);
        builder.setLastId(StringUtils2.isEmpty(lastId) ? "" : lastId);

        postBytes(UrlConstants.saveCommentUrl, builder.build().toByteArray(), token);

    }

    //帖子点击率｛动态｝
    public void reportTopicEvent(String topicId, String event) {
        // Records an event with Type "2"; reportTopicClick sends the same message to the same URL
        // with Type "1".
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();

        ClickRequest.Builder builder = ClickRequest.newBuilder();
        builder.setTopicId(topicId);
        builder.setType("2");
        builder.setEvent(event);
        builder.setUserId(StringUtils2.isEmpty(userId) ? "" : userId);
        // A device code is sent only when there is no user id.
        builder.setDeviceCode(StringUtils2.isEmpty(userId) ? device_code : "");
        postBytes(UrlConstants.clickInformationUrl, builder.build().toByteArray(), token);
    }

    //文章点击率｛帖子｝
    public void reportTopicClick(String topicId, String event) {
        String token = UserPrefs.getInstance(context).getToken();
        String userId = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();

        ClickRequest.Builder builder = ClickRequest.newBuilder();
        builder.setTopicId(topicId);
        builder.setType("1");
        builder.setEvent(event);
        // Unlike reportTopicEvent, a missing user id is sent as "0", not "".
        builder.setUserId(StringUtils2.isEmpty(userId) ? "0" : userId);
        builder.setDeviceCode(StringUtils2.isEmpty(userId) ? device_code : "");
        postBytes(UrlConstants.clickInformationUrl, builder.build().toByteArray(), token);
    }

    //推文转发
    public void shareTopic(String topicId, String event) {
        // A single Id field carries the user id when signed in, otherwise the device code. No
        // token is sent.
        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceCode = UserPrefs.getInstance(context).getDeviceToken();
        Log.i(logTag, "setTopicShare() 参数打印：topicId=" + topicId + " deviceCode=" + deviceCode + " event=" + event);
        ShareRequest.Builder builder = ShareRequest.newBuilder();
        builder.setTopicId(topicId);
        builder.setEvent(event);
        builder.setId(StringUtils2.isEmpty(userId) ? deviceCode : userId);
        postBytes(UrlConstants.shareInformationUrl, builder.build().toByteArray(), null);
        Log.i(logTag, "test1013---66 第三方分享接口调用了！");

    }

    //删除评论
    public void deleteComment(String commentId) {
        // Only the comment id and the stored token are posted.
        String token = UserPrefs.getInstance(context).getToken();

        DelCommentRequest.Builder builder = DelCommentRequest.newBuilder();
        builder.setCommentId(commentId);
        postBytes(UrlConstants.deleteCommentUrl, builder.build().toByteArray(), token);


    }

    //删除动态
    public void deleteTopic(String topicId) {
        // Only the topic id and the stored token are posted to deleteTopicUrl.
        String token = UserPrefs.getInstance(context).getToken();
        Log.i("del_log", "topicId--" + topicId);
        DelTopicRequest.Builder builder = DelTopicRequest.newBuilder();
        builder.setTopicId(topicId);
        postBytes(UrlConstants.deleteTopicUrl, builder.build().toByteArray(), token);

    }

    public void requestArticleDetail(String id) {
        // Same identity fallback as requestTopicDetail, posted to articleDetailUrl without a
        // token.
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        ArticleDetailRequest.Builder builder = ArticleDetailRequest.newBuilder();
        builder.setId(id);
        builder.setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");
        postBytes(UrlConstants.articleDetailUrl, builder.build().toByteArray(), null);

    }

    //Banner滚动
    public void requestBanner() {
        // An empty token is turned into null, so an anonymous caller posts the same as
        // requestChannelList. The token must not be null, since isEmpty is called on it.
        String token = UserPrefs.getInstance(context).getToken();
        JSONObject data = new JSONObject();
        RequestParams params = new RequestParams();
        try {
            data.put("sqlCode", "banner");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        Log.i("启动应用监听", "333333333");
        postWithDeviceInfo(UrlConstants.sqlCodeBackupUrl, params, token.isEmpty() ? null : token);
    }

    //当前频道的详情
    public void requestChannelInfo(int page, String channelId) {
        // Paged by channel, with the usual user-id or device-code fallback.
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();

        Log.i("screen_log", "requestListData-channelId-->" + channelId);
        ChannelInfoRequest.Builder builder = ChannelInfoRequest.newBuilder();
        builder.setChannelId(channelId);
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setUserId(StringUtils2.isEmpty(user_id)?"":user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id)?device_code:"");
        postBytes(UrlConstants.channelInfoUrl, builder.build().toByteArray(),null);
        Log.i("screen_log", "requestListData-page-->" + page);
    }

    //频道列表
    public void requestChannelList() {
        // Body is only {"sqlCode":"channel"}, posted to sqlCodeBackupUrl without a token.
        JSONObject data = new JSONObject();
        RequestParams params = new RequestParams();
        try {
            data.put("sqlCode", "channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        Log.i("启动应用监听", "444444444");
        postWithDeviceInfo(UrlConstants.sqlCodeBackupUrl, params, null);
    }

    public void requestChannel(String type) {
        // UserId is set only when signed in, and no device code is sent for anonymous callers.
        ChannelRequest.Builder builder = ChannelRequest.newBuilder();

        String user_id = UserPrefs.getInstance(context).getUserId();
        if (!StringUtils2.isEmpty(user_id)) {
            builder.setUserId(user_id);
        }
        builder.setType(type);
        postBytes(UrlConstants.channelUrl, builder.build().toByteArray(), null);

    }

    //请求城市
    public void requestAppConfig() {
        // Posts empty params to getCityInfoUrl through postWithDeviceInfo.
        RequestParams params = new RequestParams();
        Log.i("启动应用监听", "555555555");
        postWithDeviceInfo(UrlConstants.getCityInfoUrl, params, null);
    }


    //搜索城市
    public void requestSearchSuggest(String keywords) {
        // Unlike searchResult, an empty keyword is still sent.
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("keyword", keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        postWithDeviceToken(UrlConstants.citySearchUrl, params, null);

    }

    public void requestCommentDetails(String topicId, int page) {

        // Sends 50 per page instead of PAGE_LIMIT, together with the stored token, through
        // postWithDeviceInfo.
        String token = UserPrefs.getInstance(context).getToken();
        Log.i(logTag, "888=== 22 getCommentDetails() 执行了");
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();

        try {
            data.put("topicId", topicId);
            data.put("page", page);
            data.put("limit", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.putString("data", String.valueOf(data));
        Log.i("启动应用监听", "111111111");
        postWithDeviceInfo(UrlConstants.commentDetailUrl, params, token);
    }

    public void requestHomeFollow(int page) {
        // The user id is sent as read, with no device-code fallback, so this call assumes a
        // signed-in user.
        String user_id = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // Writes the current user id into the static AppConstants.followFeedUserId before
        // sending. This state is shared with any other code that reads that field.
        AppConstants.followFeedUserId = user_id;
        HomeFollowRequest.Builder builder = HomeFollowRequest.newBuilder();
        builder.setUserId(user_id);
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        postBytes(UrlConstants.homeFollowUrl,builder.build().toByteArray(),token);

    }

    /**
     * 热点详情---热门动态tab分页
     * @param page
     */
    public void requestHotNotesDynamic(int page){

        // Paged hot-notes-dynamic list with the usual identity fallback, posted without a token.
        String user_id = UserPrefs.getInstance(context).getUserId();
        String device_code = UserPrefs.getInstance(context).getDeviceToken();
        HotNotesDynamicRequest.Builder builder = HotNotesDynamicRequest.newBuilder();
        builder.setPage(page);
        builder.setLimit(PAGE_LIMIT);
        builder.setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id);
        builder.setDeviceCode(StringUtils2.isEmpty(user_id) ? device_code : "");
        postBytes(UrlConstants.hotNotesDynamicUrl, builder.build().toByteArray(),null);
        Log.i("screen_log", "requestListData-page-->" + page);
    }
}
