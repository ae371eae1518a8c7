/*
 * Builds request bodies for article, topic, comment, channel, search and publishing endpoints and
 * hands each one to the send methods inherited from HttpClient, whose constructor receives the
 * ResponseCallback. Most methods read the user id, device token and access token from UserPrefs,
 * fill a protobuf builder, serialize it to bytes and call postBytes. A few instead put a JSON
 * "data" string into RequestParams and call getWithBody or deleteWithBody. Identity is usually
 * chosen per user: a logged-in user sends the user id with an empty device code, while a guest
 * sends an empty or "0" user id plus the device token. Paged calls use PAGE_LIMIT, except comment
 * details, which asks for 50.
 */
package app.api;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.CommentProto;
import com.shop.protobuf.EsProto;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.bean.ParagraphBean;

import java.util.ArrayList;
import java.util.List;

import request.RequestParams;
import app.util.StringUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.config.ApiUrls;
import app.config.AppConstants;
import app.http.HttpClient;
import app.network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the context: each call reads current preferences afresh, so a login or
 * logout between calls changes the identity sent by the next request.
 */
public class InformationRequester extends HttpClient {

    /**
     * Log tag used by the Log.i calls in requestCommentDetails and requestHotUserDetail.
     */
    public String tag = InformationRequester.class.getSimpleName();
    /**
     * Used only to obtain the UserPrefs instance from which each request reads its user id, device
     * token or access token.
     */
    public Context mContext;
    /**
     * Page size put into the limit field of paged requests, so page 3 asks the server for items 21
     * to 30 if pages start at 1.
     */
    public static final int PAGE_LIMIT = 10;

    /**
     * The callback goes to the HttpClient superclass; the context is kept for the UserPrefs
     * lookups made in later calls.
     */
    public InformationRequester(ResponseCallback callback, Context context) {
        super(callback);
        mContext = context;
    }
    public void requestSearch(String key, String toUserId,int page){
        // A null or empty keyword sends nothing, so no result reaches the callback for that call.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        String userId = UserPrefs.getInstance(mContext).getUserId();
        // toUserId is sent in the type field, and a guest sends an empty user id; e.g. key "sea",
        // page 2 gives keyword "sea", page 2, limit 10.
        EsProto.SearchResultRequest.Builder searchResultRequest = EsProto.SearchResultRequest.newBuilder().setKeyword(key
        ).setType(toUserId).setPage(page).setLimit(PAGE_LIMIT).setUserId(StringUtils2.isEmpty(userId) ? "" : userId);
        postBytes(ApiUrls.searchResultUrl, searchResultRequest.build().toByteArray(), null);
    }
    /***
     * 热门推荐详情
     *
     * @param page
     */
    public void requestHotRecommendNotes(int page) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.HotRecommendNotesRequest.Builder builder = InformationProto.HotRecommendNotesRequest.newBuilder();
        // Logged in as "42" gives userId "42" and deviceCode ""; a guest gives userId "" and the
        // device token as deviceCode.
        builder.setPage(page)
                .setLimit(PAGE_LIMIT)
                .setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id)
                .setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken : "");
        postBytes(ApiUrls.hotRecommendNotesUrl, builder.build().toByteArray(), null);
    }

    /***
     * 热点详情
     *
     * @param page
     */
    public void requestHotNotes(int page) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.HotNotesRequest.Builder builder = InformationProto.HotNotesRequest.newBuilder();
        // Same identity rule as requestHotRecommendNotes: exactly one of userId and deviceCode is
        // non-empty, assuming a device token is stored.
        builder.setPage(page).setLimit(PAGE_LIMIT).setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken : "");
        postBytes(ApiUrls.hotNotesUrl, builder.build().toByteArray(), null);

    }

    //上报文章转发量
    public void reportShare(String articleId, String qrCode) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.ShareRequest.Builder builder = InformationProto.ShareRequest.newBuilder();
        // A single id field carries the user id when logged in and the device token otherwise;
        // qrCode travels in the event field.
        builder.setTopicId(articleId).setEvent(qrCode).setId(StringUtils2.isEmpty(user_id) ? deviceToken : user_id);
        postBytes(ApiUrls.shareInfoUrl, builder.build().toByteArray(), null);
    }

    /***
     * 话题--动态--状态
     *
     * @param topicId
     */
    public void requestTopicStatus(String topicId) {
        // Sends only the topic id, with no identity and no access token.
        InformationProto.TopicStatusRequest.Builder builder = InformationProto.TopicStatusRequest.newBuilder();
        builder.setTopicId(topicId);
        postBytes(ApiUrls.topicStatusUrl, builder.build().toByteArray(), null);
    }

    /***
     * 文章--转发时--加载转发文案
     */
    public void requestDefaultTopics() {
        // Empty parameters; the endpoint is reached through getWithBody rather than postBytes.
        RequestParams params = new RequestParams();
        getWithBody(ApiUrls.shareCopywritingUrl, params, null);
    }

    /***
     * 文章--转发时--加载城市列表
     */
    public void requestDefaultList() {
        // Empty parameters sent through deleteWithBody with no access token.
        RequestParams params = new RequestParams();
        deleteWithBody(ApiUrls.getCityInfoUrl, params, null);
    }

    /***
     * 删除动态
     *
     * @param topicId
     */
    public void requestDeleteTopic(String topicId) {
        // The stored access token is passed along so the server can check ownership; it is read
        // even when no user is logged in.
        String accessToken = UserPrefs.getInstance(mContext).getToken();

        InformationProto.DelTopicRequest.Builder builder = InformationProto.DelTopicRequest.newBuilder();
        builder.setTopicId(topicId);
        postBytes(ApiUrls.delTopicUrl, builder.build().toByteArray(), accessToken);
    }

    /***
     * 增加旅程点击次数1
     *
     */
    public void reportTopicClickType1(String topicId, String name) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.ClickRequest.Builder builder = InformationProto.ClickRequest.newBuilder();
        // Guests send userId "0" here, not "", plus the device token; the type string "1" is what
        // separates this from reportTopicClickType2.
        builder.setTopicId(topicId).setType("1").setEvent(name).
                setUserId(StringUtils2.isEmpty(user_id) ? "0" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken :"");
        postBytes(ApiUrls.clickUrl, builder.build().toByteArray(), accessToken);
    }

    /***
     * 分享后点击次数
     *
     */
    public void requestArticleStatus(String topicId) {
        InformationProto.ArticleStatusRequest.Builder builder = InformationProto.ArticleStatusRequest.newBuilder();
        builder.setId(topicId);
        postBytes(ApiUrls.articleStatusUrl, builder.build().toByteArray(), null);
    }

    /***
     * 根据坐标获取文章列表
     *
     */
    public void requestNearbyInfo(Location location, int page) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        // Both coordinates stay 0 when location is null.
        double longitude = 0;
        double latitude = 0;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        InformationProto.NearbyInfoRequest.Builder builder = InformationProto.NearbyInfoRequest.newBuilder();
        builder.setPage(page).setLimit(PAGE_LIMIT).setUserId(StringUtils2.isEmpty(user_id) ? "0" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken : "");
        // Coordinates are added only if both are non-zero, so latitude 0.0 with longitude 30.5 is
        // sent exactly like a missing location, with neither field set.
        if (longitude != 0 && latitude != 0) {
            // String.valueOf turns a double such as 121.47 into "121.47".
            builder.setLongitude(String.valueOf(longitude));
            builder.setLatitude(String.valueOf(latitude));
        }
        postBytes(ApiUrls.nearbyInfoUrl, builder.build().toByteArray(), null);
    }

    /***
     * 增加旅程点击次数2
     *
     */
    public void reportTopicClickType2(String topicId, String name) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.ClickRequest.Builder builder = InformationProto.ClickRequest.newBuilder();
        // Identical to reportTopicClickType1 except for type "2".
        builder.setTopicId(topicId).setType("2").setEvent(name).
                setUserId(StringUtils2.isEmpty(user_id) ? "0" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken :"");
        postBytes(ApiUrls.clickUrl, builder.build().toByteArray(), accessToken);
    }

    //频道子接口(不需要登录)
    public void requestChannelInfo() {
        InformationProto.ChannelInfoRequest.Builder builder = InformationProto.ChannelInfoRequest.newBuilder();
        String userId = UserPrefs.getInstance(mContext).getUserId();
        // The user id is set only when present; guests leave the field unset and send no device
        // code, page or limit.
        if (!StringUtils2.isEmpty(userId)) {
            builder.setUserId(userId);
        }
        postBytes(ApiUrls.channelUrl, builder.build().toByteArray(), null);
    }

    /**
     * 文章评论 - 删除
     *
     */
    public void deleteComment(String articles_id) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        // The articles_id argument is sent as the comment id, with the access token.
        CommentProto.DelCommentRequest.Builder delCommentRequest= CommentProto.DelCommentRequest.newBuilder();
        delCommentRequest.setCommentId(articles_id);
        postBytes(ApiUrls.delCommentUrl, delCommentRequest.build().toByteArray(), accessToken);
    }

    /**
     * 文章 - - 关键字搜索
     *
     * @param key
     * @param page
     */
    public void requestSearchSubject(String key, int page) {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("keyword", key);
            // Page 0 leaves out both page and limit, so the request carries only keyword and
            // sqlCode.
            if (page != 0) {
                data.put("page", page);
                data.put("limit", PAGE_LIMIT);
            }
            data.put("sqlCode", "search_subject");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf serializes the object to JSON text holding keyword, page, limit and
        // sqlCode, e.g. page 1 with limit 10.
        params.putString("data", String.valueOf(data));
        deleteWithBody(ApiUrls.sqlCodeFirstUrl, params, null);
    }

    /**
     * 文章 - 文章详情(不需要登录)
     */
    public void requestArticleDetail(String articles_id) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.ArticleDetailRequest.Builder articleDetail= InformationProto.ArticleDetailRequest.newBuilder();
        // Guests send userId "0" with the device token.
        articleDetail.setId(articles_id).setUserId(StringUtils2.isEmpty(user_id) ? "0" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken : "");
        postBytes(ApiUrls.articleDetailUrl, articleDetail.build().toByteArray(), null);
    }

    /***
     * 旅程话题 / 首页话题详情
     */
    public void requestTopicDetail(String keyword, String topic_id) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.TopicDetailRequest.Builder topicDetailRequest= InformationProto.TopicDetailRequest.newBuilder();
        // Only topic_id and identity are sent.
        topicDetailRequest.setTopicId(topic_id).setUserId(StringUtils2.isEmpty(user_id) ? "" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken : "");
        postBytes(ApiUrls.topicDetailUrl, topicDetailRequest.build().toByteArray(), null);
    }

    /***
     * 旅程 - 话题列表(不需要登录)
     */
    public void requestTopicList(String subject_id, String type, int page) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.TopicRequest.Builder topicRequest= InformationProto.TopicRequest.newBuilder();
        topicRequest.setType(type).setSubjectId(subject_id).setPage(page).setLimit(PAGE_LIMIT);
        // Exactly one of userId and deviceCode is set, and the other is left at its protobuf
        // default, unlike most methods, which set both.
        if (!TextUtils.isEmpty(user_id)) {
            topicRequest.setUserId(user_id);
        } else {
            topicRequest.setDeviceCode(deviceToken);
        }
        postBytes(ApiUrls.topicUrl, topicRequest.build().toByteArray(), null);
    }

    /**
     * 旅程 / 首页 - 评论详情
     *
     * @param topicId
     * @param page
     */
    public void requestCommentDetails(String topicId, int page) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        Log.i(tag, "888=== 22 getCommentDetails() 执行了");
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            data.put("topicId", topicId);
            data.put("page", page);
            // A fixed limit of 50 is used here instead of PAGE_LIMIT; the JSON is sent through
            // deleteWithBody with the access token.
            data.put("limit", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        deleteWithBody(ApiUrls.commentDetailUrl, params, accessToken);
    }

    /***
     *  选择频道
     */
    public void requestChannelList() {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            // Same URL as requestBanner; only the sqlCode value "channel" selects the result.
            data.put("sqlCode", "channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        deleteWithBody(ApiUrls.sqlCodeSecondUrl, params, null);
    }

    /**
     * 保存文章评论
     *
     * @param topicId
     * @param comment
     * @param toUserId
     * @param lastId
     * @param event
     */
    public void saveComment(String topicId, String comment, String toUserId, String lastId, String event) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        String userId = UserPrefs.getInstance(mContext).getUserId();
        CommentProto.SaveCommentRequest.Builder saveCommentRequest = CommentProto.SaveCommentRequest.newBuilder();
        // topicId, comment, event and the stored user id must be non-null because protobuf setters
        // reject null; toUserId and lastId are turned into "" when null or empty.
        saveCommentRequest.setTopicId(topicId).setUserId(userId).setComment(comment).setEvent(event)
                .setToUserId(StringUtils2.isEmpty(toUserId) ? "" : toUserId) //被评论用户id
                .setLastId(StringUtils2.isEmpty(lastId) ? "" : lastId);    //被拍的评论id
        postBytes(ApiUrls.saveCommentUrl, saveCommentRequest.build().toByteArray(), accessToken);
    }

    /**
     * 点击详情或者分组，获取更新数据(点赞、转发、评论、点击、视频)
     * 把type的1与2互换
     */
    public void requestHotUserDetail(int page, String topic_id,int type) {
        // Swaps 1 and 2 before sending; any other value such as 3 passes through unchanged, so
        // type 1 goes out as "2".
        switch (type) {
            case 1:
                type = 2;
                break;
            case 2:
                type = 1;
                break;
        }
        Log.i(tag, "getHotUserDetail() type=" + type);
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.HotUserDetailRequest.Builder hotUserDetailRequest= InformationProto.HotUserDetailRequest.newBuilder();
        // The topic_id argument fills the userId field, while the logged-in user goes into
        // curUserId, with the device token used for guests.
        hotUserDetailRequest.setUserId(topic_id)
                .setPage(page).setLimit(PAGE_LIMIT).setType(String.valueOf(type))
                .setCurUserId(StringUtils2.isEmpty(user_id) ? "" : user_id)
                .setDeviceCode(StringUtils2.isEmpty(user_id) ? deviceToken : "");
        postBytes(ApiUrls.hotUserDetailUrl, hotUserDetailRequest.build().toByteArray(), null);
    }

    // 首页关注接口
    public void requestHomeFollow(int page) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        // The user id is recorded in AppConstants before the request is sent. An empty user id is
        // still sent as it is, with no device-code fallback.
        AppConstants.followFeedUserId = user_id;
        // Sent with the access token, using page and PAGE_LIMIT.
        InformationProto.HomeFollowRequest.Builder  homeFollowRequest= InformationProto.HomeFollowRequest.newBuilder();
        homeFollowRequest.setUserId(user_id).setPage(page).setLimit(PAGE_LIMIT);
        postBytes(ApiUrls.homeFollowUrl, homeFollowRequest.build().toByteArray(), accessToken);
    }

    /***
     *  banner
     */
    public void requestBanner() {
        RequestParams params = new RequestParams();
        JSONObject data = new JSONObject();
        try {
            // Same URL as requestChannelList; the sqlCode value "banner" selects this result.
            data.put("sqlCode", "banner");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("data", String.valueOf(data));
        deleteWithBody(ApiUrls.sqlCodeSecondUrl, params, null);
    }

    /**
     * 频道列表
     */
    public void requestChannelInfoByPage(int page, String channelId) {
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        String deviceToken = UserPrefs.getInstance(mContext).getDeviceToken();
        InformationProto.ChannelInfoRequest.Builder channelInfoRequest = InformationProto.ChannelInfoRequest.newBuilder();
        // Guests send userId "0" with the device token; channelId must be non-null.
        channelInfoRequest.setChannelId(channelId).setPage(page).setLimit(PAGE_LIMIT).
                setUserId(StringUtils2.isEmpty(user_id) ? "0" : user_id).setDeviceCode(StringUtils2.isEmpty(user_id) ?  deviceToken :"");
        postBytes(ApiUrls.channelInfoUrl, channelInfoRequest.build().toByteArray(), null);
    }

    /**
     * 保存文章
     *
     * @param video_url 封面
     * @param paragraph 文字和图片和类型
     */
    public void saveArticle(String title, String video_url, ArrayList<ParagraphBean> paragraph, String type, String id,String channelId) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        InformationProto.SaveArticleRequest.Builder saveArticlerequest = InformationProto.SaveArticleRequest.newBuilder();
        // A null id becomes "", and type is sent as the event; the stored user id and channelId
        // must be non-null.
        saveArticlerequest.setId(id == null ? "" : id).setUserId(user_id).setChannelId(channelId).setEvent(type);
        // paragraph must be non-null; each bean becomes one TextArray entry in list order, so
        // three beans give three entries, with null or empty key, notes and value sent as "".
        if (paragraph.size() > 0) {
            for (ParagraphBean bean : paragraph) {
                saveArticlerequest.addText(InformationProto.SaveArticleRequest.TextArray.newBuilder().
                        setKey(TextUtils.isEmpty(bean.getKey()) ? "" : bean.getKey()).
                        setNotes(TextUtils.isEmpty(bean.getNotes()) ? "" : bean.getNotes()).
                        setValue(TextUtils.isEmpty(bean.getValue()) ? "" : bean.getValue()));
            }
        }
        // Title and cover are normalized to "" after the paragraphs are added; the order of fields
        // in the builder does not affect the encoding.
        saveArticlerequest.setTitle(TextUtils.isEmpty(title) ? "" : title);
        saveArticlerequest.setCover(TextUtils.isEmpty(video_url) ? "" : video_url);
        postBytes(ApiUrls.saveArticleUrl, saveArticlerequest.build().toByteArray(), accessToken);
    }

    /**
     * 发布动态
     */
    public void publishDynamic(String content, String type, String URL_original, List<String> stringImageList,
                               double longitude, double latitude, String countryCode, String provinces, List<String> subjectLists) {
        String accessToken = UserPrefs.getInstance(mContext).getToken();
        String user_id = UserPrefs.getInstance(mContext).getUserId();
        InformationProto.PublishDynamicRequest.Builder publishDynamicRequest = InformationProto.PublishDynamicRequest.newBuilder();
        // countryCode is set as given and must be non-null, while an empty provinces value is sent
        // as "".
        publishDynamicRequest.setUserId(user_id).setType(type).setContent(TextUtils.isEmpty(content) ? "" : content).

                setCountryCode(countryCode).setProvinces(!TextUtils.isEmpty(provinces) ? provinces : "");

        // type must be non-null: "1" attaches each image URL as a Pic in list order, "2" sets the
        // video link, and any other type attaches neither.
        if (type.equals("1")) {
            if(stringImageList.size() > 0){
                for (int i = 0; i < stringImageList.size(); i++) {
                    publishDynamicRequest.addPic(UserProto.Pic.newBuilder().setPic(stringImageList.get(i)));
                }
            }
        } else if (type.equals("2")) {
            publishDynamicRequest.setVideoLink(URL_original);
        }

        // As in requestNearbyInfo, coordinates are sent only when both are non-zero.
        if (latitude != 0 && longitude != 0) {
            publishDynamicRequest.setLatitude(String.valueOf(latitude));
            publishDynamicRequest.setLongitude(String.valueOf(longitude));
        }

        // subjectLists must be non-null; each entry becomes one Subject in order, and an empty
        // list adds none.
        if (subjectLists.size() > 0) {
            for (int i = 0; i < subjectLists.size(); i++) {
                publishDynamicRequest.addSubject(InformationProto.Subject.newBuilder().setSubject(subjectLists.get(i)));
            }
        }

        // Posted with the access token, and the result arrives through the callback given to the
        // constructor.
        postBytes(ApiUrls.publishDynamicUrl, publishDynamicRequest.build().toByteArray(), accessToken);
    }
}
