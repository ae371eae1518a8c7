/*
 * Backend stand-in endpoints of the app's start: the sqlCode queries (splash screens, banners,
 * channels, subjects, thesaurus: rows of the table named by sqlCode), the system config keys, the
 * version check, the device registration, the sensitive-word list static/mask.txt (table "mask") and the invitation
 * page static/invite.html (the config's ENTRANCE_LINK). Seed data: stubs/data/start.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.protobuf.CommonProto;
import com.shop.protobuf.UserProto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.BackendServer.jsonOk;
import static stubs.server.BackendServer.ok;

public class StartEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/template/json/sqlCode", this::sqlCode);
        routes.on("diveProto/systemCommon/getSystemConfig", this::systemConfig);
        routes.on("diveProto/user/checkVersion", this::checkVersion);
        routes.on("diveProto/user/saveDevice", this::saveDevice);
        routes.on("static/mask.txt", this::mask);
        routes.on("static/invite.html", this::invite);
    }

    /**
     * data = {"sqlCode": table, other fields: filters on the rows that hold them, "keyword": a
     * part of the row's name, "page"/"limit": paging from page 1}.
     */
    Object sqlCode(BackendServer.Call call) {
        JsonObject data = call.data();
        if (!data.has("sqlCode")) {
            throw new BackendServer.Failure(2001, "sqlCode");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.table(data.get("sqlCode").getAsString())) {
            if (matches(row, data)) {
                rows.add(row);
            }
        }
        if (data.has("page") && data.has("limit")) {
            int limit = data.get("limit").getAsInt();
            int from = Math.min(rows.size(), (data.get("page").getAsInt() - 1) * limit);
            rows = rows.subList(from, Math.min(rows.size(), from + limit));
        }
        return jsonOk(call.server.store.array(rows));
    }

    private static boolean matches(JsonObject row, JsonObject data) {
        for (Map.Entry<String, JsonElement> filter : data.entrySet()) {
            String key = filter.getKey();
            String value = filter.getValue().getAsString();
            if (key.equals("keyword")) {
                String name = row.has("subjectName") ? "subjectName" : "name";
                if (!row.has(name) || !row.get(name).getAsString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) {
                    return false;
                }
            } else if (!key.equals("sqlCode") && !key.equals("page") && !key.equals("limit")
                    && row.has(key) && !row.get(key).getAsString().equals(value)) {
                return false;
            }
        }
        return true;
    }

    /** The sensitive words as the app reads the file: "[word1,word2,...]". */
    Object mask(BackendServer.Call call) {
        List<String> words = new ArrayList<>();
        for (JsonObject row : call.server.store.table("mask")) {
            words.add(row.get("word").getAsString());
        }
        return ("[" + String.join(",", words) + "]").getBytes(StandardCharsets.UTF_8);
    }

    /** The invitation page of the user that the app names (?userId=): who invites, and the user's invite code. */
    Object invite(BackendServer.Call call) {
        JsonObject user = call.server.store.find("user", "userId", call.form().getOrDefault("userId", ""));
        String invite = user == null ? "" : "<p>" + user.get("nickName").getAsString().replace("&", "&amp;").replace("<", "&lt;")
                + " invites you to dive with SeaEyes.</p><p>Invite code: <b>" + user.get("userId").getAsString() + "</b></p>";
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Invite friends</title></head><body><h2>Invite friends</h2>"
                + invite + "<button onclick=\"WebViewJavascriptBridge.callHandler('callAndroidMethod','inviteFriends')\">Invite friends</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Answers the asked keys' {parameterKey, parameterValue} rows; ENTRANCE_LINK is a page here, at this server's address. */
    Object systemConfig(BackendServer.Call call) throws Exception {
        CommonProto.GetSystemConfigRequest request = CommonProto.GetSystemConfigRequest.parseFrom(call.proto());
        JsonArray values = new JsonArray();
        for (String key : request.getKeysList()) {
            JsonObject row = call.server.store.find("systemConfig", "parameterKey", key);
            if (row != null && key.equals("ENTRANCE_LINK")) {
                row = row.deepCopy();
                row.addProperty("parameterValue", call.server.baseUrl() + row.get("parameterValue").getAsString());
            }
            if (row != null) {
                values.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("values", values);
        return ok().setGetSystemConfigResponse(Proto.fill(CommonProto.GetSystemConfigResponse.newBuilder(), data));
    }

    /** The newest version row for the device type. */
    Object checkVersion(BackendServer.Call call) throws Exception {
        UserProto.CheckVersionRequest request = UserProto.CheckVersionRequest.parseFrom(call.proto());
        List<JsonObject> versions = call.server.store.where("appVersion", "deviceType", request.getDeviceType());
        UserProto.CheckVersionResponse.Builder response = UserProto.CheckVersionResponse.newBuilder();
        if (!versions.isEmpty()) {
            Proto.fill(response, versions.get(versions.size() - 1));
        }
        return ok().setCheckVersionResponse(response);
    }

    /** Records the device (and its user, when logged in) once per device code. */
    Object saveDevice(BackendServer.Call call) throws Exception {
        UserProto.SaveDeviceRequest request = UserProto.SaveDeviceRequest.parseFrom(call.proto());
        JsonObject device = call.server.store.find("device", "deviceCode", request.getDeviceCode());
        if (device == null) {
            device = call.server.store.insert("device", new JsonObject());
            device.addProperty("deviceCode", request.getDeviceCode());
        }
        device.addProperty("deviceType", request.getDeviceType());
        device.addProperty("userId", request.getUserId());
        return ok();
    }
}
