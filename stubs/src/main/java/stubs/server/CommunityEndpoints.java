/*
 * Backend stand-in endpoints of the community: the feeds (recommended, hot, nearby, followed,
 * channel, subject), a topic's or an article's details, likes, follows, comments, reports,
 * shares, a user's page, search, and publishing photo and video topics and articles, with
 * their drafts. Topics and articles are rows of the "topic" table (type 1 photo, 2 video,
 * 3 article; seed: stubs/data/community.json), newest first; a published one is stored there,
 * so the feeds, search and its author's page show it. Drafts are rows of "draft", comments of
 * "comment", likes of "good", follows of "follow" (userId follows followUserId). Topics and
 * authors that the viewer has hidden (AccountEndpoints' "screened" table), and topics that the
 * viewer has reported ("report"), leave the viewer's feeds. The feeds page by offset: "page" is
 * the number of rows the screen already holds, and isEnd is "Y" once no row is left after the
 * returned ones.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.MessageLite;
import com.shop.protobuf.CommentProto;
import com.shop.protobuf.EsProto;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.UserProto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static stubs.server.BackendServer.jsonOk;
import static stubs.server.BackendServer.ok;

public class CommunityEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/information/publishDynamic", this::publishDynamic);
        routes.on("diveProto/information/saveArticle", this::saveArticle);
        routes.on("diveProto/information/saveTopic", this::saveTopic);
        routes.on("diveProto/information/topicDraftsDetail", this::topicDraftsDetail);
        routes.on("diveProto/user/drafts", this::drafts);
        routes.on("diveProto/user/delete", this::delete);
        routes.on("diveProto/information/hotRecommendNotes", this::hotRecommendNotes);
        routes.on("diveProto/information/hotNotes", this::hotNotes);
        routes.on("diveProto/information/hotNotesDynamic", this::hotNotesDynamic);
        routes.on("diveProto/information/nearbyInfo", this::nearbyInfo);
        routes.on("diveProto/information/homeFollow", this::homeFollow);
        routes.on("diveProto/information/channel", this::channel);
        routes.on("diveProto/information/channelInfo", this::channelInfo);
        routes.on("diveProto/information/topic", this::subjectTopics);
        routes.on("diveProto/information/hotUserDetail", this::hotUserDetail);
        routes.on("diveProto/information/topicDetail", this::topicDetail);
        routes.on("diveProto/information/articleDetail", this::articleDetail);
        routes.on("diveProto/information/topicStatus", this::topicStatus);
        routes.on("diveProto/information/articleStatus", this::articleStatus);
        routes.on("diveProto/information/delTopic", this::delTopic);
        routes.on("diveProto/information/click", this::click);
        routes.on("diveProto/information/follow", this::follow);
        routes.on("diveProto/information/report", this::report);
        routes.on("diveProto/information/share", this::share);
        routes.on("diveProto/user/reportUserEvent", this::reportUserEvent);
        routes.on("diveProto/information/shareCopywriting", this::shareCopywriting);
        // the app writes this address with a double slash ("//diveProto/..."), which leaves this path
        routes.on("information/shareCopywriting", this::shareCopywriting);
        routes.on("diveProto/information/json/getCity", this::city);
        routes.on("diveProto/comment/saveComment", this::saveComment);
        routes.on("diveProto/comment/json/commentDetail", this::commentDetail);
        routes.on("diveProto/comment/delComment", this::delComment);
        routes.on("diveProto/es/searchResult", this::searchResult);
        routes.on("diveProto/es/hotKeyword", this::hotKeyword);
        routes.on("diveProto/es/addKeyword", this::addKeyword);
        routes.on("diveProto/es/search", this::suggest);
    }

    // ---- publishing ----

    Object publishDynamic(BackendServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        InformationProto.PublishDynamicRequest request = InformationProto.PublishDynamicRequest.parseFrom(call.proto());
        if (request.getContent().isEmpty() && request.getPicCount() == 0 && request.getVideoLink().isEmpty()) {
            throw new BackendServer.Failure(2001, "content");
        }
        JsonObject row = newTopic(call, user, request.getType().isEmpty() ? 1 : Integer.parseInt(request.getType()),
                request.getChannelId(), request.getIsOriginal(), subjects(call, request.getSubjectList()));
        // newContent keeps the "${subjectId}" marks that the app turns into subject links; content reads their names
        String content = request.getContent();
        for (JsonElement subject : row.getAsJsonArray("subject")) {
            content = content.replace("${" + subject.getAsJsonObject().get("subjectId").getAsString() + "}", subject.getAsJsonObject().get("subjectName").getAsString());
        }
        row.addProperty("content", content);
        row.addProperty("newContent", request.getContent());
        row.addProperty("provinces", request.getProvinces());
        row.addProperty("videoLink", request.getVideoLink());
        row.addProperty("videoPic", request.getVideoPic());
        JsonArray pics = new JsonArray();
        for (UserProto.Pic pic : request.getPicList()) {
            pics.add(pic.getPic());
        }
        row.add("pic", pics);
        row.addProperty("firstPic", pics.size() > 0 ? pics.get(0).getAsString() : request.getVideoPic());
        picSize(call, row, pics);
        publish(call, row, request.getId());
        return ok();
    }

    /** Event "2" publishes the article; any other event keeps it as a draft. */
    Object saveArticle(BackendServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        InformationProto.SaveArticleRequest request = InformationProto.SaveArticleRequest.parseFrom(call.proto());
        if (request.getTitle().isEmpty()) {
            throw new BackendServer.Failure(2001, "title");
        }
        JsonObject row = newTopic(call, user, 3, request.getChannelId(), request.getIsOriginal(),
                subjects(call, request.getSubjectList()));
        row.addProperty("title", request.getTitle());
        row.addProperty("cover", request.getCover());
        row.addProperty("firstPic", request.getCover());
        JsonArray article = new JsonArray();
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < request.getTextCount(); i++) {
            InformationProto.SaveArticleRequest.TextArray text = request.getText(i);
            JsonObject paragraph = new JsonObject();
            paragraph.addProperty("key", text.getKey());
            paragraph.addProperty("value", text.getValue());
            paragraph.addProperty("notes", text.getNotes());
            paragraph.addProperty("index", i);
            article.add(paragraph);
            if (text.getKey().equals("CONTENT")) {
                content.append(content.length() > 0 ? "\n" : "").append(text.getValue());
            }
        }
        row.add("article", article);
        row.addProperty("content", content.toString());
        row.addProperty("newContent", content.toString());
        String id = request.getEvent().equals("2") ? publish(call, row, request.getId()) : keepDraft(call, row, request.getId());
        return ok().setSaveArticleResponse(InformationProto.SaveArticleResponse.newBuilder().setId(id).setUserId(row.get("userId").getAsString()));
    }

    /** Keeps a photo or video topic as a draft (a new one, or over the draft of that id). */
    Object saveTopic(BackendServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        InformationProto.SaveTopicRequest request = InformationProto.SaveTopicRequest.parseFrom(call.proto());
        JsonObject row = newTopic(call, user, request.getType().isEmpty() ? 1 : Integer.parseInt(request.getType()),
                request.getChannelId(), request.getIsOriginal(), subjects(call, request.getSubjectList()));
        row.addProperty("content", request.getContent());
        row.addProperty("videoLink", request.getVideoLink());
        row.addProperty("videoPic", request.getVideoPic());
        JsonArray pics = new JsonArray();
        for (UserProto.Pic pic : request.getPicList()) {
            pics.add(pic.getPic());
        }
        row.add("pic", pics);
        row.addProperty("firstPic", pics.size() > 0 ? pics.get(0).getAsString() : request.getVideoPic());
        picSize(call, row, pics);
        String id = keepDraft(call, row, request.getId());
        return ok().setSaveTopicResponse(InformationProto.SaveTopicResponse.newBuilder().setId(id).setUserId(row.get("userId").getAsString()));
    }

    Object topicDraftsDetail(BackendServer.Call call) throws Exception {
        InformationProto.TopicDraftsDetailRequest request = InformationProto.TopicDraftsDetailRequest.parseFrom(call.proto());
        JsonObject draft = call.server.store.find("draft", "topicId", request.getId());
        // the app asks by the draft's id alone, with no token
        if (draft == null) {
            throw new BackendServer.Failure(2007, "草稿不存在");
        }
        JsonObject data = draft.deepCopy();
        data.addProperty("id", draft.get("topicId").getAsString());
        data.addProperty("type", draft.get("type").getAsString());
        return ok().setTopicDraftsDetailResponse(Proto.fill(InformationProto.TopicDraftsDetailResponse.newBuilder(), data));
    }

    /** The signed-in user's drafts, newest first. */
    Object drafts(BackendServer.Call call) throws Exception {
        UserProto.DraftsRequest.parseFrom(call.proto());
        UserProto.DraftsResponse.Builder response = UserProto.DraftsResponse.newBuilder();
        for (JsonObject draft : call.server.store.where("draft", "userId", call.requireUser().get("userId").getAsString())) {
            JsonObject data = new JsonObject();
            data.addProperty("id", draft.get("topicId").getAsString());
            data.addProperty("cover", draft.get("firstPic").getAsString());
            data.addProperty("createdTime", draft.get("createdTime").getAsString());
            data.addProperty("type", draft.get("type").getAsString());
            String title = draft.has("title") ? draft.get("title").getAsString() : draft.get("content").getAsString();
            data.addProperty("title", title);
            response.addResult(Proto.fill(UserProto.DraftsResponse.DraftsBean.newBuilder(), data));
        }
        return ok().setDraftsResponse(response);
    }

    /** The app sends no picture size: a topic's is its first uploaded picture's, as a server reads it. */
    private static void picSize(BackendServer.Call call, JsonObject row, JsonArray pics) {
        JsonObject media = pics.size() == 0 ? null : call.server.store.find("media", "picPath", pics.get(0).getAsString());
        if (media != null && media.has("width")) {
            row.add("width", media.get("width"));
            row.add("height", media.get("height"));
        }
    }

    private JsonObject newTopic(BackendServer.Call call, JsonObject user, int type, String channelId, String isOriginal, JsonArray subjects) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("userId").getAsString());
        row.addProperty("nickName", user.has("nickName") ? user.get("nickName").getAsString() : "");
        row.addProperty("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        row.addProperty("type", type);
        row.addProperty("channelId", channelId);
        JsonObject channel = call.server.store.find("channel", "channelId", channelId);
        row.addProperty("channelName", channel == null ? "" : channel.get("channelName").getAsString());
        row.addProperty("isOriginal", isOriginal);
        row.add("subject", subjects);
        row.addProperty("createdTime", now());
        row.addProperty("isEssence", "N");
        row.addProperty("isTopping", "N");
        row.addProperty("goodNum", 0);
        row.addProperty("sumComment", 0);
        row.addProperty("sumShare", 0);
        row.addProperty("viewNum", 0);
        row.addProperty("status", 1);
        return row;
    }

    /** Stores the topic first in the feed; a draft of the given id is published by it. */
    private String publish(BackendServer.Call call, JsonObject row, String draftId) {
        if (!draftId.isEmpty()) {
            call.server.store.delete("draft", "topicId", draftId);
        }
        row.addProperty("topicId", nextId(call));
        call.server.store.table("topic").add(0, row);
        return row.get("topicId").getAsString();
    }

    private String keepDraft(BackendServer.Call call, JsonObject row, String draftId) {
        if (!draftId.isEmpty() && call.server.store.delete("draft", "topicId", draftId)) {
            row.addProperty("topicId", draftId);
        } else {
            row.addProperty("topicId", nextId(call));
        }
        call.server.store.table("draft").add(0, row);
        return row.get("topicId").getAsString();
    }

    private static String nextId(BackendServer.Call call) {
        long next = 1001;
        for (String table : new String[]{"topic", "draft"}) {
            for (JsonObject row : call.server.store.table(table)) {
                next = Math.max(next, row.get("topicId").getAsLong() + 1);
            }
        }
        return String.valueOf(next);
    }

    /** The subject rows that the ids name, as {subjectId, subjectName}. */
    private static JsonArray subjects(BackendServer.Call call, List<InformationProto.Subject> ids) {
        JsonArray subjects = new JsonArray();
        for (InformationProto.Subject id : ids) {
            JsonObject subject = call.server.store.find("search_subject", "subjectId", id.getSubject());
            if (subject != null) {
                JsonObject bean = new JsonObject();
                bean.addProperty("subjectId", subject.get("subjectId").getAsString());
                bean.addProperty("subjectName", subject.get("subjectName").getAsString());
                subjects.add(bean);
            }
        }
        return subjects;
    }

    // ---- feeds ----

    Object hotRecommendNotes(BackendServer.Call call) throws Exception {
        InformationProto.HotRecommendNotesRequest request = InformationProto.HotRecommendNotesRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getUserId());
        List<JsonObject> topics = feed(call, viewer, row -> true);
        InformationProto.HotRecommendNotesResponse.Builder response = InformationProto.HotRecommendNotesResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.HotRecommendNotesResponse.TopicListModel::newBuilder, response::addHotList);
        response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit()));
        // "0" while a followed user has posted since the viewer's follow feed was last read
        response.setFollowTips(newFromFollowed(call, viewer) ? "0" : "1");
        return ok().setHotRecommendNotesResponse(response);
    }

    /** The hot feed: the most liked topics first. */
    Object hotNotes(BackendServer.Call call) throws Exception {
        InformationProto.HotNotesRequest request = InformationProto.HotNotesRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getUserId());
        List<JsonObject> topics = feed(call, viewer, row -> true);
        topics.sort(Comparator.comparingInt((JsonObject row) -> row.get("goodNum").getAsInt()).reversed());
        InformationProto.HotNotesResponse.Builder response = InformationProto.HotNotesResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.HotNotesResponse.TopicListModel::newBuilder, response::addHotList);
        return ok().setHotNotesResponse(response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit())));
    }

    /** The hot feed's photo and video topics, newest first. */
    Object hotNotesDynamic(BackendServer.Call call) throws Exception {
        InformationProto.HotNotesDynamicRequest request = InformationProto.HotNotesDynamicRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getUserId());
        List<JsonObject> topics = feed(call, viewer, row -> row.get("type").getAsInt() != 3);
        InformationProto.HotNotesDynamicResponse.Builder response = InformationProto.HotNotesDynamicResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.HotNotesDynamicResponse.TopicListModel::newBuilder, response::addHotList);
        return ok().setHotNotesDynamicResponse(response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit())));
    }

    /** Topics near the given point: without a point (no fix), every topic, newest first. */
    Object nearbyInfo(BackendServer.Call call) throws Exception {
        InformationProto.NearbyInfoRequest request = InformationProto.NearbyInfoRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getUserId());
        List<JsonObject> topics = feed(call, viewer, row -> true);
        InformationProto.NearbyInfoResponse.Builder response = InformationProto.NearbyInfoResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.NearbyInfoResponse.TopicListModel::newBuilder, response::addHotList);
        return ok().setNearbyInfoResponse(response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit())));
    }

    /** The topics of the users whom the signed-in user follows, and users to follow. */
    Object homeFollow(BackendServer.Call call) throws Exception {
        InformationProto.HomeFollowRequest request = InformationProto.HomeFollowRequest.parseFrom(call.proto());
        String viewer = call.requireUser().get("userId").getAsString();
        List<JsonObject> topics = feed(call, viewer, row -> follows(call, viewer, row.get("userId").getAsString()));
        InformationProto.HomeFollowResponse.Builder response = InformationProto.HomeFollowResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.HomeFollowResponse.TopicListModel::newBuilder, response::addFollowList);
        if (request.getPage() == 0) {
            for (JsonObject user : call.server.store.table("user")) {
                String userId = user.get("userId").getAsString();
                if (!userId.equals(viewer) && !follows(call, viewer, userId)) {
                    response.addRecommendList(Proto.fill(InformationProto.HomeFollowResponse.RecommendListBean.newBuilder(), profile(call, user, viewer)));
                }
            }
        }
        call.server.store.delete("followRead", "userId", viewer);
        JsonObject read = call.server.store.insert("followRead", new JsonObject());
        read.addProperty("userId", viewer);
        read.addProperty("topicCount", topics.size());
        return ok().setHomeFollowResponse(response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit())));
    }

    Object channel(BackendServer.Call call) throws Exception {
        InformationProto.ChannelRequest.parseFrom(call.proto());
        InformationProto.ChannelResponse.Builder response = InformationProto.ChannelResponse.newBuilder();
        for (JsonObject row : call.server.store.table("channel")) {
            response.addChannel(Proto.fill(InformationProto.ChannelResponse.DataBean.newBuilder(), row));
        }
        return ok().setChannelResponse(response);
    }

    /** One channel's topics, with the channel's layout (1 a topic grid, 2 an article list). */
    Object channelInfo(BackendServer.Call call) throws Exception {
        InformationProto.ChannelInfoRequest request = InformationProto.ChannelInfoRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getUserId());
        JsonObject channel = call.server.store.find("channel", "channelId", request.getChannelId());
        if (channel == null) {
            throw new BackendServer.Failure(2001, "频道不存在");
        }
        List<JsonObject> topics = feed(call, viewer, row -> request.getChannelId().equals(string(row, "channelId")));
        InformationProto.ChannelInfoResponse.Builder response = InformationProto.ChannelInfoResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.ChannelInfoResponse.TopicListModel::newBuilder, response::addRes);
        response.setLayout(channel.has("layout") ? channel.get("layout").getAsInt() : 1);
        return ok().setChannelInfoResponse(response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit())));
    }

    /** A subject's topics: type "hottest" the most liked first, any other type the newest first. */
    Object subjectTopics(BackendServer.Call call) throws Exception {
        InformationProto.TopicRequest request = InformationProto.TopicRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getUserId());
        JsonObject subject = call.server.store.find("search_subject", "subjectId", request.getSubjectId());
        if (subject == null) {
            throw new BackendServer.Failure(2001, "话题不存在");
        }
        List<JsonObject> topics = feed(call, viewer, row -> hasSubject(row, request.getSubjectId()));
        if (request.getType().equals("hottest")) {
            topics.sort(Comparator.comparingInt((JsonObject row) -> row.get("goodNum").getAsInt()).reversed());
        }
        InformationProto.TopicResponse.Builder response = InformationProto.TopicResponse.newBuilder();
        page(topics, request.getPage(), request.getLimit(), viewer, call, InformationProto.TopicResponse.TopicListModel::newBuilder, response::addNotes);
        response.setSubjectName(subject.get("subjectName").getAsString()).setTopicNum(topics.size());
        response.setSubjectCover(topics.isEmpty() ? "" : string(topics.get(0), "firstPic"));
        return ok().setTopicResponse(response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit())));
    }

    /** The profile of userId with its topics; type 3 lists the articles, any other type every topic. */
    Object hotUserDetail(BackendServer.Call call) throws Exception {
        InformationProto.HotUserDetailRequest request = InformationProto.HotUserDetailRequest.parseFrom(call.proto());
        String viewer = viewer(call, request.getCurUserId());
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject row : call.server.store.where("topic", "userId", request.getUserId())) {
            // type 1 photos, 2 videos, 3 articles; "0" or none: all
            if (request.getType().isEmpty() || request.getType().equals("0") || row.get("type").getAsString().equals(request.getType())) {
                own.add(row);
            }
        }
        InformationProto.HotUserDetailResponse.Builder response = InformationProto.HotUserDetailResponse.newBuilder();
        JsonObject user = call.server.store.find("user", "userId", request.getUserId());
        if (user != null) {
            JsonObject profile = profile(call, user, viewer);
            profile.remove("cover");
            Proto.fill(response, profile);
        } else if (!own.isEmpty()) {
            response.setNickName(own.get(0).get("nickName").getAsString());
        }
        int goods = 0;
        for (JsonObject row : own) {
            goods += row.get("goodNum").getAsInt();
        }
        response.setTopicCount(own.size()).setGoodSum(goods).setNum(own.size());
        page(own, request.getPage(), request.getLimit(), viewer, call, InformationProto.HotUserDetailResponse.TopicListModel::newBuilder, response::addNotes);
        response.setIsEnd(isEnd(own, request.getPage(), request.getLimit()));
        return ok().setHotUserDetailResponse(response);
    }

    // ---- one topic ----

    Object topicDetail(BackendServer.Call call) throws Exception {
        InformationProto.TopicDetailRequest request = InformationProto.TopicDetailRequest.parseFrom(call.proto());
        JsonObject row = topic(call, request.getTopicId());
        row.addProperty("viewNum", row.get("viewNum").getAsInt() + 1);
        JsonObject view = view(call, row, viewer(call, request.getUserId()));
        JsonObject author = call.server.store.find("user", "userId", row.get("userId").getAsString());
        view.addProperty("fansCount", call.server.store.where("follow", "followUserId", row.get("userId").getAsString()).size());
        view.addProperty("sumGood", row.get("goodNum").getAsInt());
        if (author != null && author.has("sex")) {
            view.addProperty("sex", author.get("sex").getAsString());
        }
        return ok().setTopicDetailResponse(Proto.fill(InformationProto.TopicDetailResponse.newBuilder(), view));
    }

    Object articleDetail(BackendServer.Call call) throws Exception {
        InformationProto.ArticleDetailRequest request = InformationProto.ArticleDetailRequest.parseFrom(call.proto());
        // a draft that the drafts list reopens in the editor, else a published article
        JsonObject row = call.server.store.find("draft", "topicId", request.getId());
        row = row != null ? row : topic(call, request.getId());
        row.addProperty("viewNum", row.get("viewNum").getAsInt() + 1);
        JsonObject view = view(call, row, viewer(call, request.getUserId()));
        view.remove("sex");
        view.add("articleMap", view.deepCopy());
        return ok().setArticleDetailResponse(Proto.fill(InformationProto.ArticleDetailResponse.newBuilder(), view));
    }

    Object topicStatus(BackendServer.Call call) throws Exception {
        InformationProto.TopicStatusRequest request = InformationProto.TopicStatusRequest.parseFrom(call.proto());
        JsonObject row = call.server.store.find("topic", "topicId", request.getTopicId());
        return ok().setTopicStatusResponse(InformationProto.TopicStatusResponse.newBuilder()
                .setEnable(0).setIsDel(row == null ? 1 : 0).setStatus(row == null ? 0 : row.get("status").getAsInt()));
    }

    Object articleStatus(BackendServer.Call call) throws Exception {
        InformationProto.ArticleStatusRequest request = InformationProto.ArticleStatusRequest.parseFrom(call.proto());
        JsonObject row = call.server.store.find("topic", "topicId", request.getId());
        // an article's status is 1 once it is disabled (a topic's "status" 1 is a shown one)
        return ok().setArticleStatusResponse(InformationProto.ArticleStatusResponse.newBuilder()
                .setEnable(0).setIsDel(row == null ? 1 : 0).setStatus(row == null || row.get("status").getAsInt() == 1 ? 0 : 1));
    }

    /** Deletes the signed-in user's own topic with its comments and likes. */
    Object delTopic(BackendServer.Call call) throws Exception {
        return deleteOwn(call, InformationProto.DelTopicRequest.parseFrom(call.proto()).getTopicId());
    }

    /** Deletes one of the signed-in user's drafts, or else their own topic or article of that id. */
    Object delete(BackendServer.Call call) throws Exception {
        String id = UserProto.DeleteRequest.parseFrom(call.proto()).getId();
        String userId = call.requireUser().get("userId").getAsString();
        boolean draft = call.server.store.table("draft").removeIf(row -> string(row, "topicId").equals(id) && string(row, "userId").equals(userId));
        return draft ? ok() : deleteOwn(call, id);
    }

    private Object deleteOwn(BackendServer.Call call, String topicId) {
        JsonObject row = topic(call, topicId);
        if (!row.get("userId").getAsString().equals(call.requireUser().get("userId").getAsString())) {
            throw new BackendServer.Failure(2007, "只能删除自己的帖子");
        }
        call.server.store.delete("topic", "topicId", topicId);
        call.server.store.delete("comment", "topicId", topicId);
        call.server.store.delete("good", "topicId", topicId);
        return ok();
    }

    /** Type "1" likes the topic, or takes the like back; type "2" counts a view. */
    Object click(BackendServer.Call call) throws Exception {
        InformationProto.ClickRequest request = InformationProto.ClickRequest.parseFrom(call.proto());
        JsonObject row = topic(call, request.getTopicId());
        if (request.getType().equals("2")) {
            row.addProperty("viewNum", row.get("viewNum").getAsInt() + 1);
            return ok().setClickResponse(InformationProto.ClickResponse.newBuilder().setType(request.getType()));
        }
        String userId = call.requireUser().get("userId").getAsString();
        boolean undone = call.server.store.table("good").removeIf(good -> good.get("userId").getAsString().equals(userId)
                && good.get("topicId").getAsString().equals(request.getTopicId()));
        if (!undone) {
            JsonObject good = call.server.store.insert("good", new JsonObject());
            good.addProperty("userId", userId);
            good.addProperty("topicId", request.getTopicId());
        }
        row.addProperty("goodNum", Math.max(0, row.get("goodNum").getAsInt() + (undone ? -1 : 1)));
        return ok().setClickResponse(InformationProto.ClickResponse.newBuilder().setUserId(userId).setType(request.getType()));
    }

    /** Follows the user, or unfollows a user already followed. */
    Object follow(BackendServer.Call call) throws Exception {
        InformationProto.FollowRequest request = InformationProto.FollowRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        AccountEndpoints.requireOther(call, userId, request.getFollowUserId());
        if (!call.server.store.table("follow").removeIf(row -> row.get("userId").getAsString().equals(userId)
                && row.get("followUserId").getAsString().equals(request.getFollowUserId()))) {
            JsonObject row = call.server.store.insert("follow", new JsonObject());
            row.addProperty("userId", userId);
            row.addProperty("followUserId", request.getFollowUserId());
        }
        return ok();
    }

    Object report(BackendServer.Call call) throws Exception {
        InformationProto.ReportRequest request = InformationProto.ReportRequest.parseFrom(call.proto());
        // the app's report request names its sender in the body and carries no token
        JsonObject user = call.user() != null ? call.user() : call.server.store.find("user", "userId", request.getUserId());
        if (user == null) {
            throw new BackendServer.Failure(1002, "请先登录");
        }
        if (request.getId().isEmpty() || request.getContent().isEmpty()) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject row = call.server.store.insert("report", new JsonObject());
        row.addProperty("userId", user.get("userId").getAsString());
        row.addProperty("reportId", request.getId());
        row.addProperty("type", request.getType());
        row.addProperty("content", request.getContent());
        return ok();
    }

    Object share(BackendServer.Call call) throws Exception {
        InformationProto.ShareRequest request = InformationProto.ShareRequest.parseFrom(call.proto());
        JsonObject row = topic(call, request.getTopicId().isEmpty() ? request.getId() : request.getTopicId());
        row.addProperty("sumShare", row.get("sumShare").getAsInt() + 1);
        return ok();
    }

    /** Records what a reader did with a topic (e.g. read an article to its end). */
    Object reportUserEvent(BackendServer.Call call) throws Exception {
        UserProto.ReportUserEventRequest request = UserProto.ReportUserEventRequest.parseFrom(call.proto());
        topic(call, request.getTopicId());
        JsonObject row = call.server.store.insert("userEvent", new JsonObject());
        row.addProperty("userId", viewer(call, ""));
        row.addProperty("topicId", request.getTopicId());
        row.addProperty("event", request.getEvent());
        row.addProperty("isComplete", request.getIsComplete());
        return ok();
    }

    /** The share copy library: {titleCopywriting: [...], contentCopywriting: [...]}. */
    Object shareCopywriting(BackendServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("titleCopywriting", call.server.store.array(call.server.store.where("shareCopywriting", "kind", "title")));
        data.add("contentCopywriting", call.server.store.array(call.server.store.where("shareCopywriting", "kind", "content")));
        return jsonOk(data);
    }

    /** The city of the caller's address: a loopback caller has none, so "" (the screen keeps its own label). */
    Object city(BackendServer.Call call) {
        return jsonOk(new com.google.gson.JsonPrimitive(""));
    }

    // ---- comments ----

    /** A comment on the topic, or (lastId set) a reply to one of its comments. */
    Object saveComment(BackendServer.Call call) throws Exception {
        CommentProto.SaveCommentRequest request = CommentProto.SaveCommentRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        if (request.getComment().trim().isEmpty()) {
            throw new BackendServer.Failure(2001, "请输入评论内容");
        }
        JsonObject topic = topic(call, request.getTopicId());
        JsonObject replied = request.getLastId().isEmpty() ? null : call.server.store.find("comment", "id", request.getLastId());
        if (!request.getLastId().isEmpty() && replied == null) {
            throw new BackendServer.Failure(2007, "评论不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("topicId", request.getTopicId());
        row.addProperty("userId", user.get("userId").getAsString());
        row.addProperty("nickName", string(user, "nickName"));
        row.addProperty("avatar", string(user, "avatar"));
        row.addProperty("comment", request.getComment());
        row.addProperty("createdTime", now());
        row.addProperty("status", "1");
        row.addProperty("enable", "0");
        row.addProperty("lastId", request.getLastId());
        // replies hang under the top comment of their thread
        row.addProperty("nodeId", replied == null ? "" : (string(replied, "nodeId").isEmpty() ? string(replied, "id") : string(replied, "nodeId")));
        row.addProperty("toUserId", replied == null ? "" : string(replied, "userId"));
        row.addProperty("toNickName", replied == null ? "" : string(replied, "nickName"));
        call.server.store.insert("comment", row);
        row.addProperty("id", row.get("id").getAsString());
        topic.addProperty("sumComment", call.server.store.where("comment", "topicId", request.getTopicId()).size());
        return ok().setSaveCommentResponse(CommentProto.SaveCommentResponse.newBuilder().setId(row.get("id").getAsString()));
    }

    /** data = {topicId, page (from 1), limit}: the top comments, newest first, each with its replies. */
    Object commentDetail(BackendServer.Call call) {
        JsonObject data = call.data();
        String topicId = data.has("topicId") ? data.get("topicId").getAsString() : "";
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject row : call.server.store.where("comment", "topicId", topicId)) {
            if (string(row, "nodeId").isEmpty()) {
                top.add(0, row);
            }
        }
        int limit = data.has("limit") ? data.get("limit").getAsInt() : 50;
        int page = data.has("page") ? Math.max(1, data.get("page").getAsInt()) : 1;
        JsonArray comments = new JsonArray();
        for (JsonObject row : slice(top, (page - 1) * limit, limit)) {
            JsonObject comment = row.deepCopy();
            int replies = call.server.store.where("comment", "nodeId", string(row, "id")).size();
            comment.add("nextNodes", replies(call, string(row, "id")));
            comment.addProperty("nextNodesSize", replies);
            comment.addProperty("nextCounts", replies);
            comments.add(comment);
        }
        return jsonOk(comments);
    }

    /** The replies to one comment, oldest first, each with the replies to it. */
    private static JsonArray replies(BackendServer.Call call, String commentId) {
        JsonArray replies = new JsonArray();
        for (JsonObject row : call.server.store.where("comment", "lastId", commentId)) {
            JsonObject reply = row.deepCopy();
            reply.add("nextNodes", replies(call, string(row, "id")));
            replies.add(reply);
        }
        return replies;
    }

    /** Deletes the signed-in user's own comment with its replies. */
    Object delComment(BackendServer.Call call) throws Exception {
        CommentProto.DelCommentRequest request = CommentProto.DelCommentRequest.parseFrom(call.proto());
        JsonObject row = call.server.store.find("comment", "id", request.getCommentId());
        if (row == null || !string(row, "userId").equals(call.requireUser().get("userId").getAsString())) {
            throw new BackendServer.Failure(2007, "只能删除自己的评论");
        }
        call.server.store.delete("comment", "id", request.getCommentId());
        call.server.store.delete("comment", "nodeId", request.getCommentId());
        JsonObject topic = call.server.store.find("topic", "topicId", string(row, "topicId"));
        if (topic != null) {
            topic.addProperty("sumComment", call.server.store.where("comment", "topicId", string(row, "topicId")).size());
        }
        return ok();
    }

    // ---- search ----

    /**
     * type "topic", "subject" or "user" pages that kind by offset; "Comprehensive" answers up to
     * five users and four subjects with a page of topics.
     */
    Object searchResult(BackendServer.Call call) throws Exception {
        EsProto.SearchResultRequest request = EsProto.SearchResultRequest.parseFrom(call.proto());
        String keyword = request.getKeyword().toLowerCase(java.util.Locale.ROOT);
        String viewer = viewer(call, request.getUserId());
        String type = request.getType();
        EsProto.SearchResultResponse.Builder response = EsProto.SearchResultResponse.newBuilder();
        List<JsonObject> found = new ArrayList<>();
        if (type.equals("user") || type.equals("Comprehensive")) {
            for (JsonObject user : call.server.store.table("user")) {
                if (string(user, "nickName").toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    found.add(profile(call, user, viewer));
                }
            }
            int limit = type.equals("user") ? request.getLimit() : 5;
            for (JsonObject user : slice(found, type.equals("user") ? request.getPage() : 0, limit)) {
                response.addUser(Proto.fill(EsProto.SearchResultResponse.UserListBean.newBuilder(), user));
            }
        }
        if (type.equals("subject") || type.equals("Comprehensive")) {
            found = new ArrayList<>();
            for (JsonObject subject : call.server.store.table("search_subject")) {
                if (string(subject, "subjectName").toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    found.add(subject);
                }
            }
            int limit = type.equals("subject") ? request.getLimit() : 4;
            for (JsonObject subject : slice(found, type.equals("subject") ? request.getPage() : 0, limit)) {
                response.addSubject(Proto.fill(EsProto.SearchResultResponse.SubjectBean.newBuilder(), subject));
            }
        }
        if (type.equals("topic") || type.equals("Comprehensive")) {
            // a topic is found by its words, its author's name and its subjects' names
            found = feed(call, viewer, row -> (string(row, "title") + " " + string(row, "content")).toLowerCase(java.util.Locale.ROOT).contains(keyword)
                    || string(view(call, row, viewer), "nickName").toLowerCase(java.util.Locale.ROOT).contains(keyword)
                    || call.server.store.table("search_subject").stream().anyMatch(subject -> hasSubject(row, string(subject, "subjectId"))
                            && string(subject, "subjectName").toLowerCase(java.util.Locale.ROOT).contains(keyword)));
            page(found, request.getPage(), request.getLimit(), viewer, call, EsProto.SearchResultResponse.TopicListModel::newBuilder, response::addTopic);
        }
        return ok().setSearchResultResponse(response.setIsEnd(isEnd(found, request.getPage(), request.getLimit())));
    }

    /** The keywords searched most often, most first. */
    Object hotKeyword(BackendServer.Call call) throws Exception {
        EsProto.HotKeywordRequest request = EsProto.HotKeywordRequest.parseFrom(call.proto());
        List<JsonObject> keywords = new ArrayList<>(call.server.store.where("keyword", "type", request.getType()));
        keywords.sort(Comparator.comparingInt((JsonObject row) -> row.get("count").getAsInt()).reversed());
        EsProto.HotKeywordResponse.Builder response = EsProto.HotKeywordResponse.newBuilder();
        for (JsonObject row : slice(keywords, 0, 10)) {
            response.addKeyword(EsProto.KeywordBean.newBuilder().setKeyword(row.get("keyword").getAsString()));
        }
        return ok().setHotKeywordResponse(response);
    }

    /** Counts a search of the keyword. */
    Object addKeyword(BackendServer.Call call) throws Exception {
        EsProto.AddKeywordRequest request = EsProto.AddKeywordRequest.parseFrom(call.proto());
        if (request.getKeyword().trim().isEmpty()) {
            throw new BackendServer.Failure(2001, "keyword");
        }
        for (JsonObject row : call.server.store.where("keyword", "type", request.getType())) {
            if (row.get("keyword").getAsString().equals(request.getKeyword())) {
                row.addProperty("count", row.get("count").getAsInt() + 1);
                return ok();
            }
        }
        JsonObject row = call.server.store.insert("keyword", new JsonObject());
        row.addProperty("type", request.getType());
        row.addProperty("keyword", request.getKeyword());
        row.addProperty("count", 1);
        return ok();
    }

    /** Suggestions while typing: the known keywords, subjects and titles that hold the text. */
    Object suggest(BackendServer.Call call) throws Exception {
        EsProto.SearchRequest request = EsProto.SearchRequest.parseFrom(call.proto());
        String text = request.getKeyword().toLowerCase(java.util.Locale.ROOT);
        List<String> words = new ArrayList<>();
        for (JsonObject row : call.server.store.table("keyword")) {
            words.add(row.get("keyword").getAsString());
        }
        for (JsonObject row : call.server.store.table("search_subject")) {
            words.add(string(row, "subjectName"));
        }
        for (JsonObject row : call.server.store.table("topic")) {
            words.add(row.has("title") ? string(row, "title") : string(row, "content"));
        }
        EsProto.SearchResponse.Builder response = EsProto.SearchResponse.newBuilder();
        words.stream().filter(word -> !text.isEmpty() && word.toLowerCase(java.util.Locale.ROOT).contains(text)).distinct().limit(10)
                .forEach(word -> response.addKeyword(EsProto.KeywordBean.newBuilder().setKeyword(word)));
        return ok().setSearchResponse(response);
    }

    // ---- helpers ----

    private static JsonObject topic(BackendServer.Call call, String topicId) {
        JsonObject row = call.server.store.find("topic", "topicId", topicId);
        if (row == null) {
            throw new BackendServer.Failure(2007, "内容已删除");
        }
        return row;
    }

    /** The signed-in user, else the user id that the request names ("" or "0" for a guest). */
    private static String viewer(BackendServer.Call call, String requested) {
        JsonObject user = call.user();
        return user != null ? user.get("userId").getAsString() : requested;
    }

    /** The topics that pass the filter and that the viewer has not hidden or reported, newest first. */
    private static List<JsonObject> feed(BackendServer.Call call, String viewer, Predicate<JsonObject> filter) {
        List<JsonObject> hidden = call.server.store.where("screened", "userId", viewer);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.table("topic")) {
            boolean shown = filter.test(row);
            for (JsonObject screened : hidden) {
                String id = string(screened, "screenedId");
                shown &= !(string(screened, "type").equals("1") ? row.get("userId").getAsString() : row.get("topicId").getAsString()).equals(id);
            }
            for (JsonObject report : call.server.store.where("report", "userId", viewer)) {
                // report type 1 is a topic, 4 an article
                shown &= !(string(report, "type").matches("[14]") && row.get("topicId").getAsString().equals(string(report, "reportId")));
            }
            if (shown) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row as the viewer sees it: whether the viewer liked it and follows its author. */
    private static JsonObject view(BackendServer.Call call, JsonObject row, String viewer) {
        JsonObject view = row.deepCopy();
        String author = row.get("userId").getAsString();
        boolean liked = false;
        for (JsonObject good : call.server.store.where("good", "topicId", row.get("topicId").getAsString())) {
            liked |= good.get("userId").getAsString().equals(viewer);
        }
        view.addProperty("isGood", liked ? 1 : 0);
        view.addProperty("isFollow", follows(call, viewer, author) ? 1 : 0);
        view.addProperty("isItFollow", follows(call, author, viewer) ? 1 : 0);
        JsonObject user = call.server.store.find("user", "userId", author);
        if (user != null) {
            view.addProperty("nickName", string(user, "nickName"));
            view.addProperty("avatar", string(user, "avatar"));
        }
        return view;
    }

    /** A user's public profile with counts, and whether the viewer follows them. */
    private static JsonObject profile(BackendServer.Call call, JsonObject user, String viewer) {
        String userId = user.get("userId").getAsString();
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"userId", "nickName", "avatar", "sex", "introduction", "level", "levelName", "levelScore", "nextLevelScore"}) {
            if (user.has(field)) {
                profile.add(field, user.get(field));
            }
        }
        List<JsonObject> topics = call.server.store.where("topic", "userId", userId);
        profile.addProperty("topicCount", topics.size());
        profile.addProperty("fansCount", call.server.store.where("follow", "followUserId", userId).size());
        profile.addProperty("followCount", call.server.store.where("follow", "userId", userId).size());
        profile.addProperty("isFollow", follows(call, viewer, userId) ? 1 : 0);
        profile.addProperty("isItFollow", follows(call, userId, viewer) ? 1 : 0);
        JsonArray covers = new JsonArray();
        topics.stream().limit(3).forEach(topic -> covers.add(string(topic, "firstPic")));
        profile.add("cover", covers);
        return profile;
    }

    private static boolean follows(BackendServer.Call call, String userId, String followUserId) {
        for (JsonObject row : call.server.store.where("follow", "userId", userId)) {
            if (row.get("followUserId").getAsString().equals(followUserId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a followed user has posted since the viewer last read the follow feed. */
    private static boolean newFromFollowed(BackendServer.Call call, String viewer) {
        JsonObject read = call.server.store.find("followRead", "userId", viewer);
        int count = feed(call, viewer, row -> follows(call, viewer, row.get("userId").getAsString())).size();
        return read != null && count > read.get("topicCount").getAsInt();
    }

    private static boolean hasSubject(JsonObject row, String subjectId) {
        if (row.has("subject")) {
            for (JsonElement subject : row.getAsJsonArray("subject")) {
                if (subject.getAsJsonObject().get("subjectId").getAsString().equals(subjectId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <B extends MessageLite.Builder> void page(List<JsonObject> rows, int offset, int limit, String viewer,
            BackendServer.Call call, Supplier<B> builder, java.util.function.Consumer<B> add) {
        for (JsonObject row : slice(rows, offset, limit)) {
            add.accept(Proto.fill(builder.get(), view(call, row, viewer)));
        }
    }

    /** The time now as the app reads a server time: "yyyy-MM-dd HH:mm:ss" in GMT+08:00. */
    static String now() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new java.util.Date());
    }

    private static String string(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static List<JsonObject> slice(List<JsonObject> rows, int offset, int limit) {
        int from = Math.max(0, offset);
        int size = limit > 0 ? limit : 10;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String isEnd(List<JsonObject> rows, int offset, int limit) {
        return Math.max(0, offset) + (limit > 0 ? limit : 10) >= rows.size() ? "Y" : "N";
    }
}
