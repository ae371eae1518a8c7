/*
 * Backend stand-in endpoints of the community: publishing a photo or video topic, the recommended
 * feed, and a user's page (profile header and that user's topics). Topics are rows of the "topic"
 * table (seed: stubs/data/community.json), newest first; a published topic is stored there, so the
 * feed and its author's page show it. The feeds page by offset: "page" is the number of topics
 * the screen already holds, and isEnd is "Y" once no topic is left after the returned ones.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.protobuf.InformationProto;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.BackendServer.ok;

public class CommunityEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/information/publishDynamic", this::publishDynamic);
        routes.on("diveProto/information/hotRecommendNotes", this::hotRecommendNotes);
        routes.on("diveProto/information/hotUserDetail", this::hotUserDetail);
    }

    Object publishDynamic(BackendServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        InformationProto.PublishDynamicRequest request = InformationProto.PublishDynamicRequest.parseFrom(call.proto());
        if (request.getContent().isEmpty() && request.getPicCount() == 0 && request.getVideoLink().isEmpty()) {
            throw new BackendServer.Failure(2001, "content");
        }
        List<JsonObject> topics = call.server.store.table("topic");
        JsonObject row = new JsonObject();
        row.addProperty("topicId", String.valueOf(1000 + topics.size() + 1));
        row.addProperty("userId", user.get("userId").getAsString());
        row.addProperty("nickName", user.has("nickName") ? user.get("nickName").getAsString() : "");
        row.addProperty("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        row.addProperty("type", request.getType().isEmpty() ? 1 : Integer.parseInt(request.getType()));
        row.addProperty("content", request.getContent());
        row.addProperty("newContent", request.getContent());
        row.addProperty("provinces", request.getProvinces());
        row.addProperty("videoLink", request.getVideoLink());
        row.addProperty("videoPic", request.getVideoPic());
        JsonArray pics = new JsonArray();
        for (int i = 0; i < request.getPicCount(); i++) {
            pics.add(request.getPic(i).getPic());
        }
        row.add("pic", pics);
        row.addProperty("firstPic", pics.size() > 0 ? pics.get(0).getAsString() : request.getVideoPic());
        row.addProperty("createdTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        row.addProperty("isEssence", "N");
        row.addProperty("isTopping", "N");
        topics.add(0, row);
        return ok();
    }

    Object hotRecommendNotes(BackendServer.Call call) throws Exception {
        InformationProto.HotRecommendNotesRequest request = InformationProto.HotRecommendNotesRequest.parseFrom(call.proto());
        List<JsonObject> topics = call.server.store.table("topic");
        InformationProto.HotRecommendNotesResponse.Builder response = InformationProto.HotRecommendNotesResponse.newBuilder();
        for (JsonObject row : slice(topics, request.getPage(), request.getLimit())) {
            response.addHotList(Proto.fill(InformationProto.HotRecommendNotesResponse.TopicListModel.newBuilder(), row));
        }
        response.setIsEnd(isEnd(topics, request.getPage(), request.getLimit()));
        return ok().setHotRecommendNotesResponse(response);
    }

    /** The profile of userId with its topics; type 3 lists the articles, any other type every topic. */
    Object hotUserDetail(BackendServer.Call call) throws Exception {
        InformationProto.HotUserDetailRequest request = InformationProto.HotUserDetailRequest.parseFrom(call.proto());
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject row : call.server.store.where("topic", "userId", request.getUserId())) {
            if (!request.getType().equals("3") || row.get("type").getAsInt() == 3) {
                own.add(row);
            }
        }
        InformationProto.HotUserDetailResponse.Builder response = InformationProto.HotUserDetailResponse.newBuilder();
        JsonObject user = call.server.store.find("user", "userId", request.getUserId());
        if (user != null) {
            response.setNickName(user.has("nickName") ? user.get("nickName").getAsString() : "");
            response.setAvatar(user.has("avatar") ? user.get("avatar").getAsString() : "");
        } else if (!own.isEmpty()) {
            response.setNickName(own.get(0).get("nickName").getAsString());
        }
        response.setTopicCount(own.size());
        for (JsonObject row : slice(own, request.getPage(), request.getLimit())) {
            response.addNotes(Proto.fill(InformationProto.HotUserDetailResponse.TopicListModel.newBuilder(), row));
        }
        response.setIsEnd(isEnd(own, request.getPage(), request.getLimit()));
        return ok().setHotUserDetailResponse(response);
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
