/*
 * Backend stand-in endpoints of the account, profile and settings screens: phone codes and phone
 * login, password reset and change, e-mail and phone binding and checks, third-party sign-in
 * (refused: no third-party account can sign in here), countries, feedback, the blacklist and the
 * hidden users, and the push switches. Codes that the stand-in sends are kept in the tables
 * "smsCode" and "emailCode" and printed, since there is no mail or SMS; a test or a tester reads
 * them from there. Seed: stubs/data/account.json (countries).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.protobuf.PushProto;
import com.shop.protobuf.UserProto;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import static stubs.server.BackendServer.ok;

public class AccountEndpoints implements BackendServer.Endpoints {
    static final String WECHAT = "2", FACEBOOK = "3", MOBILE = "4", WEIBO = "5";
    private final Random random = new Random();

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/user/sendSms", this::sendSms);
        routes.on("diveProto/user/mobileLogin", this::mobileLogin);
        routes.on("diveProto/user/verifrySmsCode", this::verifySmsCode);
        routes.on("diveProto/user/thirdLogin", this::thirdLogin);
        routes.on("diveProto/user/retrievePwd", this::retrievePwd);
        routes.on("diveProto/user/modifyPwd", this::modifyPwd);
        routes.on("diveProto/user/bind", this::bind);
        routes.on("diveProto/user/unBind", this::unBind);
        routes.on("diveProto/user/check", this::check);
        routes.on("diveProto/user/verify", this::verify);
        routes.on("diveProto/user/modifyEmail", this::modifyEmail);
        routes.on("diveProto/user/getCountry", this::country);
        routes.on("diveProto/user/feedback", this::feedback);
        routes.on("diveProto/user/blacklist", this::blacklist);
        routes.on("diveProto/user/modifyBlacklist", this::modifyBlacklist);
        routes.on("diveProto/user/screened", this::screened);
        routes.on("diveProto/user/relieveScreened", this::relieveScreened);
        routes.on("diveProto/user/screenedlist", this::screenedList);
        routes.on("diveProto/push/queryNotifySwitch", this::queryNotifySwitch);
        routes.on("diveProto/push/setNotifySwitch", this::setNotifySwitch);
    }

    /** Keeps a new six-digit code for the phone number; there is no SMS, so it is printed. */
    Object sendSms(BackendServer.Call call) throws Exception {
        UserProto.SendSmsRequest request = UserProto.SendSmsRequest.parseFrom(call.proto());
        if (request.getMobile().isEmpty()) {
            throw new BackendServer.Failure(2001, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        call.server.store.delete("smsCode", "mobile", request.getMobile());
        JsonObject row = call.server.store.insert("smsCode", new JsonObject());
        row.addProperty("mobile", request.getMobile());
        row.addProperty("code", code);
        System.out.println("backend stand-in: code for " + request.getMobile() + " is " + code);
        return ok();
    }

    /** Logs in with a phone code, creating the account on its first login. */
    Object mobileLogin(BackendServer.Call call) throws Exception {
        UserProto.MobileLoginRequest request = UserProto.MobileLoginRequest.parseFrom(call.proto());
        JsonObject code = call.server.store.find("smsCode", "mobile", request.getMobile());
        takeCode(call, "smsCode", "mobile", request.getMobile(), request.getCode());
        JsonObject user = call.server.store.find("user", "mobile", request.getMobile());
        if (user != null && has(user, "logoffTime")) {
            // the app logs in again with the same code once the user keeps the account
            call.server.store.insert("smsCode", code);
        }
        if (user == null) {
            user = call.server.store.insert("user", new JsonObject());
            user.addProperty("userId", String.valueOf(10000 + user.get("id").getAsLong()));
            user.addProperty("mobile", request.getMobile());
            user.addProperty("nickName", "");
        }
        user.addProperty("areaCode", request.getAreaCode());
        user.addProperty("areaCountry", request.getAreaCountry());
        user.addProperty("isFirstLogin", has(user, "nickName") ? "1" : "0");
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("deviceCode", request.getDeviceCode());
        return ok().setMobileLoginResponse(Proto.fill(UserProto.MobileLoginResponse.newBuilder(), UserEndpoints.publicFields(user)));
    }

    /** Checks a phone code; the code stays for the binding that follows. */
    Object verifySmsCode(BackendServer.Call call) throws Exception {
        UserProto.VerifrySmsCodeRequest request = UserProto.VerifrySmsCodeRequest.parseFrom(call.proto());
        JsonObject row = call.server.store.find("smsCode", "mobile", request.getMobile());
        if (row == null || !row.get("code").getAsString().equals(request.getCode())) {
            throw new BackendServer.Failure(2007, "验证码错误");
        }
        return ok();
    }

    /** No WeChat, Facebook or Weibo account can be verified here, so every code is refused. */
    Object thirdLogin(BackendServer.Call call) throws Exception {
        UserProto.ThirdLoginRequest.parseFrom(call.proto());
        throw new BackendServer.Failure(2007, "第三方登录不可用");
    }

    Object retrievePwd(BackendServer.Call call) throws Exception {
        UserProto.RetrievePwdRequest request = UserProto.RetrievePwdRequest.parseFrom(call.proto());
        JsonObject user = call.server.store.find("user", "email", request.getEmail());
        if (user == null) {
            throw new BackendServer.Failure(2007, "账号不存在");
        }
        takeCode(call, "emailCode", "email", request.getEmail(), request.getCode());
        user.addProperty("password", request.getPassword());
        return ok();
    }

    Object modifyPwd(BackendServer.Call call) throws Exception {
        UserProto.ModifyPwdRequest request = UserProto.ModifyPwdRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        if (!has(user, "password") || !user.get("password").getAsString().equals(request.getOldPassword())) {
            throw new BackendServer.Failure(2007, "原密码错误");
        }
        user.addProperty("password", request.getNewPassword());
        return ok();
    }

    /** Binds an e-mail (with its code and a password) or a phone number (with its code). */
    Object bind(BackendServer.Call call) throws Exception {
        UserProto.BindRequest request = UserProto.BindRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        if (request.getAcctType().equals(MOBILE)) {
            refuseTaken(call, user, "mobile", request.getMobile());
            takeCode(call, "smsCode", "mobile", request.getMobile(), request.getCode());
            user.addProperty("mobile", request.getMobile());
            user.addProperty("areaCode", request.getAreaCode());
            user.addProperty("areaCountry", request.getAreaCountry());
        } else if (request.getAcctType().equals("1")) {
            refuseTaken(call, user, "email", request.getEmail());
            takeCode(call, "emailCode", "email", request.getEmail(), request.getCode());
            user.addProperty("email", request.getEmail());
            user.addProperty("emailStatus", "1");
            if (!request.getPassword().isEmpty()) {
                user.addProperty("password", request.getPassword());
            }
        } else {
            throw new BackendServer.Failure(2007, "第三方账号不可用");
        }
        return ok();
    }

    Object unBind(BackendServer.Call call) throws Exception {
        UserProto.UnBindRequest request = UserProto.UnBindRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        String field = request.getAcctType().equals(WECHAT) ? "wxName"
                : request.getAcctType().equals(FACEBOOK) ? "fbName"
                : request.getAcctType().equals(WEIBO) ? "sinaName" : null;
        if (field == null || !has(user, field)) {
            throw new BackendServer.Failure(2007, "未绑定");
        }
        user.remove(field);
        return ok();
    }

    /** Checks the account's password, or that an e-mail or phone number is free to bind. */
    Object check(BackendServer.Call call) throws Exception {
        UserProto.CheckRequest request = UserProto.CheckRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        if (!request.getPassword().isEmpty()) {
            if (!has(user, "password") || !user.get("password").getAsString().equals(request.getPassword())) {
                throw new BackendServer.Failure(2007, "密码错误");
            }
        } else if (!request.getEmail().isEmpty()) {
            refuseTaken(call, user, "email", request.getEmail());
        } else if (!request.getMobile().isEmpty()) {
            refuseTaken(call, user, "mobile", request.getMobile());
        } else {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        return ok();
    }

    /** Checks an e-mail code; the signed-in account's e-mail then counts as verified. */
    Object verify(BackendServer.Call call) throws Exception {
        UserProto.VerifyRequest request = UserProto.VerifyRequest.parseFrom(call.proto());
        takeCode(call, "emailCode", "email", request.getEmail(), request.getCode());
        JsonObject user = call.user();
        if (user != null && request.getEmail().equals(string(user, "email"))) {
            user.addProperty("emailStatus", "1");
        }
        return ok();
    }

    Object modifyEmail(BackendServer.Call call) throws Exception {
        UserProto.ModifyEmailRequest request = UserProto.ModifyEmailRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        refuseTaken(call, user, "email", request.getEmail());
        user.addProperty("email", request.getEmail());
        user.addProperty("emailStatus", "1");
        return ok();
    }

    Object country(BackendServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("country", call.server.store.array(call.server.store.table("country")));
        return ok().setGetCountryResponse(Proto.fill(UserProto.GetCountryResponse.newBuilder(), data));
    }

    Object feedback(BackendServer.Call call) throws Exception {
        UserProto.FeedbackRequest request = UserProto.FeedbackRequest.parseFrom(call.proto());
        if (request.getContent().isEmpty()) {
            throw new BackendServer.Failure(2001, "请输入反馈内容");
        }
        JsonObject row = call.server.store.insert("feedback", new JsonObject());
        row.addProperty("userId", request.getUserId());
        row.addProperty("content", request.getContent());
        row.addProperty("concatMode", request.getConcatMode());
        row.addProperty("concatAccount", request.getConcatAccount());
        return ok();
    }

    /** The users whom the signed-in user has blacklisted. */
    Object blacklist(BackendServer.Call call) throws Exception {
        UserProto.BlacklistRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        JsonObject data = new JsonObject();
        data.add("data", users(call, call.server.store.where("blacklist", "userId", string(user, "userId")), "blackUserId"));
        return ok().setBlacklistResponse(Proto.fill(UserProto.BlacklistResponse.newBuilder(), data));
    }

    /** Puts a user on the blacklist, or takes them off when they are on it. */
    Object modifyBlacklist(BackendServer.Call call) throws Exception {
        UserProto.ModifyBlacklistRequest request = UserProto.ModifyBlacklistRequest.parseFrom(call.proto());
        String userId = string(call.requireUser(), "userId");
        requireOther(call, userId, request.getBlackUserId());
        if (!call.server.store.table("blacklist").removeIf(row -> string(row, "userId").equals(userId)
                && string(row, "blackUserId").equals(request.getBlackUserId()))) {
            JsonObject row = call.server.store.insert("blacklist", new JsonObject());
            row.addProperty("userId", userId);
            row.addProperty("blackUserId", request.getBlackUserId());
        }
        return ok();
    }

    Object screened(BackendServer.Call call) throws Exception {
        UserProto.ScreenedRequest request = UserProto.ScreenedRequest.parseFrom(call.proto());
        String userId = string(call.requireUser(), "userId");
        // type "1" hides an author; "2" and "3" a topic or an article
        if (request.getType().equals("1")) {
            requireOther(call, userId, request.getScreenedId());
        }
        removeScreened(call, userId, request.getScreenedId());
        JsonObject row = call.server.store.insert("screened", new JsonObject());
        row.addProperty("userId", userId);
        row.addProperty("type", request.getType());
        row.addProperty("screenedId", request.getScreenedId());
        return ok();
    }

    Object relieveScreened(BackendServer.Call call) throws Exception {
        UserProto.RelieveScreenedRequest request = UserProto.RelieveScreenedRequest.parseFrom(call.proto());
        if (!removeScreened(call, string(call.requireUser(), "userId"), request.getScreenedId())) {
            throw new BackendServer.Failure(2007, "未屏蔽");
        }
        return ok();
    }

    /** One page of the users whom the signed-in user has hidden. */
    Object screenedList(BackendServer.Call call) throws Exception {
        UserProto.ScreenedlistRequest request = UserProto.ScreenedlistRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        List<JsonObject> rows = call.server.store.where("screened", "userId", string(user, "userId"));
        int limit = request.getLimit() > 0 ? request.getLimit() : 10;
        int from = Math.max(request.getPage() - 1, 0) * limit;
        rows = rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
        JsonObject data = new JsonObject();
        data.add("data", users(call, rows, "screenedId"));
        return ok().setScreenedlistResponse(Proto.fill(UserProto.ScreenedlistResponse.newBuilder(), data));
    }

    static final String[] SWITCHES = {"wholeSwitch", "newFansSwitch", "commentSwitch", "clickSwitch",
            "privateLetterSwitch", "followNewTopicSwitch", "officialSwitch"};

    /** The user's push switches; every switch is on until the user sets them. */
    Object queryNotifySwitch(BackendServer.Call call) throws Exception {
        PushProto.QueryNotifySwitchRequest.parseFrom(call.proto());
        JsonObject row = call.server.store.find("notifySwitch", "userId", string(call.requireUser(), "userId"));
        JsonObject data = new JsonObject();
        for (String name : SWITCHES) {
            data.addProperty(name, row == null ? "open" : string(row, name));
        }
        return ok().setQueryNotifySwitchResponse(Proto.fill(PushProto.QueryNotifySwitchResponse.newBuilder(), data));
    }

    Object setNotifySwitch(BackendServer.Call call) throws Exception {
        PushProto.SetNotifySwitchRequest request = PushProto.SetNotifySwitchRequest.parseFrom(call.proto());
        String userId = string(call.requireUser(), "userId");
        call.server.store.delete("notifySwitch", "userId", userId);
        JsonObject row = call.server.store.insert("notifySwitch", new JsonObject());
        row.addProperty("userId", userId);
        String[] values = {request.getWholeSwitch(), request.getNewFansSwitch(), request.getCommentSwitch(),
                request.getClickSwitch(), request.getPrivateLetterSwitch(), request.getFollowNewTopicSwitch(),
                request.getOfficialSwitch()};
        for (int i = 0; i < SWITCHES.length; i++) {
            row.addProperty(SWITCHES[i], values[i]);
        }
        return ok();
    }

    // ---- helpers ----

    /** Uses up the code kept for the key; a missing or different code answers 2007. */
    static void takeCode(BackendServer.Call call, String table, String field, String key, String code) {
        JsonObject row = call.server.store.find(table, field, key);
        if (key.isEmpty() || row == null || !row.get("code").getAsString().equals(code)) {
            throw new BackendServer.Failure(2007, "验证码错误");
        }
        call.server.store.delete(table, field, key);
    }

    /** Answers 2007 when another account already holds the e-mail or phone number. */
    static void refuseTaken(BackendServer.Call call, JsonObject user, String field, String value) {
        if (value.isEmpty()) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject holder = call.server.store.find("user", field, value);
        if (holder != null && holder != user) {
            throw new BackendServer.Failure(2007, "已被其他账号绑定");
        }
    }

    static void requireOther(BackendServer.Call call, String userId, String otherId) {
        if (otherId.equals(userId) || call.server.store.find("user", "userId", otherId) == null) {
            throw new BackendServer.Failure(2001, "用户不存在");
        }
    }

    static boolean removeScreened(BackendServer.Call call, String userId, String screenedId) {
        return call.server.store.table("screened").removeIf(row -> string(row, "userId").equals(userId)
                && string(row, "screenedId").equals(screenedId));
    }

    /** The public fields of the users that the rows name in the given field, with that field, marked as listed. */
    static JsonArray users(BackendServer.Call call, List<JsonObject> rows, String field) {
        JsonArray users = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject other = call.server.store.find("user", "userId", string(row, field));
            if (other != null) {
                JsonObject item = UserEndpoints.publicFields(other);
                item.remove("token");
                item.addProperty(field, string(row, field));
                item.addProperty(field.equals("blackUserId") ? "black" : "screened", true);
                users.add(item);
            }
        }
        return users;
    }

    static boolean has(JsonObject row, String field) {
        return !string(row, field).isEmpty();
    }

    static String string(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
