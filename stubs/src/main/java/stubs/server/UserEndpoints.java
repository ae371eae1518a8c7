/*
 * Backend stand-in endpoints of accounts: registration, e-mail codes, login, logout, account
 * cancellation and its undoing, the user's own and other users' info and profile updates (the
 * unread-message summary is ChatEndpoints'). Users are rows of the "user" table (seed: stubs/data/user.json); a login
 * gives the row a new token, which later requests send in their "token" header. The app sends the
 * login password digested with a random salt (UserApiClient.login), so the stand-in can't compare
 * it with the stored one: it checks that the account exists and that a password came.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.UserProto;

import java.util.Random;
import java.util.UUID;

import static stubs.server.BackendServer.ok;

public class UserEndpoints implements BackendServer.Endpoints {
    private final Random random = new Random();

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/user/register", this::registerUser);
        routes.on("diveProto/user/sendCode", this::sendCode);
        routes.on("diveProto/user/login", this::login);
        routes.on("diveProto/user/outLogin", this::outLogin);
        routes.on("diveProto/user/growthValue", this::growthValue);
        routes.on("diveProto/user/logoff", this::logoff);
        routes.on("diveProto/user/cancelLogoff", this::cancelLogoff);
        routes.on("diveProto/user/getUserInfo", this::getUserInfo);
        routes.on("diveProto/user/my", this::my);
        routes.on("diveProto/user/updateUserInfo", this::updateUserInfo);
    }

    Object registerUser(BackendServer.Call call) throws Exception {
        UserProto.RegisterRequest request = UserProto.RegisterRequest.parseFrom(call.proto());
        if (request.getEmail().isEmpty() || request.getPassword().isEmpty()) {
            throw new BackendServer.Failure(2001, "请输入邮箱和密码");
        }
        if (call.server.store.find("user", "email", request.getEmail()) != null) {
            throw new BackendServer.Failure(2007, "该邮箱已注册");
        }
        JsonObject user = call.server.store.insert("user", new JsonObject());
        user.addProperty("userId", String.valueOf(10000 + user.get("id").getAsLong()));
        user.addProperty("email", request.getEmail());
        user.addProperty("password", request.getPassword());
        user.addProperty("nickName", request.getEmail().replaceAll("@.*", ""));
        startLevel(user);
        // a new account goes through the account set-up screen first (CreateAccountActivity)
        user.addProperty("isFirstLogin", "0");
        return ok().setRegisterResponse(Proto.fill(UserProto.RegisterResponse.newBuilder(), publicFields(user)));
    }

    /** Keeps a new six-digit code for the address; there is no mail, so it is printed. */
    Object sendCode(BackendServer.Call call) throws Exception {
        UserProto.SendCodeRequest request = UserProto.SendCodeRequest.parseFrom(call.proto());
        String code = String.format("%06d", random.nextInt(1000000));
        call.server.store.delete("emailCode", "email", request.getEmail());
        JsonObject row = call.server.store.insert("emailCode", new JsonObject());
        row.addProperty("email", request.getEmail());
        row.addProperty("code", code);
        System.out.println("backend stand-in: code for " + request.getEmail() + " is " + code);
        return ok();
    }

    Object login(BackendServer.Call call) throws Exception {
        UserProto.LoginRequest request = UserProto.LoginRequest.parseFrom(call.proto());
        JsonObject user = call.server.store.find("user", "email", request.getEmail());
        if (user == null) {
            throw new BackendServer.Failure(2007, "账号不存在");
        }
        if (request.getPassword().isEmpty()) {
            throw new BackendServer.Failure(2001, "请输入密码");
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("deviceCode", request.getDeviceCode());
        return ok().setLoginResponse(Proto.fill(UserProto.LoginResponse.newBuilder(), publicFields(user)));
    }

    Object outLogin(BackendServer.Call call) {
        call.requireUser().remove("token");
        return ok();
    }

    /** Records a growth-value event (the user's behaviour code); the app sends it without waiting for an answer. */
    Object growthValue(BackendServer.Call call) throws Exception {
        UserProto.GrowthValueRequest request = UserProto.GrowthValueRequest.parseFrom(call.proto());
        JsonObject event = new JsonObject();
        event.addProperty("userId", request.getUserId());
        event.addProperty("behavior", request.getBehavior());
        call.server.store.insert("growth", event);
        return ok();
    }

    /** Starts the cooling-off period: the next login reports logoffTime until cancelLogoff. */
    Object logoff(BackendServer.Call call) {
        JsonObject user = call.requireUser();
        user.addProperty("logoffTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date()));
        user.remove("token");
        return ok();
    }

    Object cancelLogoff(BackendServer.Call call) throws Exception {
        UserProto.CancelLogoffRequest request = UserProto.CancelLogoffRequest.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        if (!user.get("userId").getAsString().equals(request.getUserId())) {
            throw new BackendServer.Failure(2001, "userId");
        }
        user.remove("logoffTime");
        return ok();
    }

    Object getUserInfo(BackendServer.Call call) throws Exception {
        UserProto.GetUserInfoRequest request = UserProto.GetUserInfoRequest.parseFrom(call.proto());
        call.requireUser();
        JsonObject user = call.server.store.find("user", "userId", request.getUserId());
        if (user == null) {
            throw new BackendServer.Failure(2007, "用户不存在");
        }
        return ok().setGetUserInfoResponse(Proto.fill(UserProto.GetUserInfoResponse.newBuilder(), publicFields(user)));
    }

    /** The "mine" page: the user's info and counts, or an empty page for a guest device. */
    Object my(BackendServer.Call call) throws Exception {
        UserProto.MyRequest request = UserProto.MyRequest.parseFrom(call.proto());
        UserProto.MyResponse.Builder response = UserProto.MyResponse.newBuilder();
        if (!request.getUserId().isEmpty()) {
            JsonObject user = call.server.store.find("user", "userId", request.getUserId());
            if (user == null) {
                throw new BackendServer.Failure(1003, "用户不存在");
            }
            JsonObject data = publicFields(user);
            data.addProperty("followCount", call.server.store.where("follow", "userId", request.getUserId()).size());
            data.addProperty("fansCount", call.server.store.where("follow", "followUserId", request.getUserId()).size());
            data.addProperty("topicCount", call.server.store.where("topic", "userId", request.getUserId()).size());
            Proto.fill(response, data);
        }
        return ok().setMyResponse(response);
    }

    /** Changes the fields that the request fills in; the app sends it with the userId and no token. */
    Object updateUserInfo(BackendServer.Call call) throws Exception {
        UserProto.UpdateUserInfoRequest request = UserProto.UpdateUserInfoRequest.parseFrom(call.proto());
        JsonObject user = call.user() != null ? call.user() : call.server.store.find("user", "userId", request.getUserId());
        if (user == null) {
            throw new BackendServer.Failure(1002, "请先登录");
        }
        String[][] fields = {{"avatar", request.getAvatar()}, {"backgroupUrl", request.getBackgroupUrl()},
                {"birth", request.getBirth()}, {"countryCode", request.getCountryCode()},
                {"introduction", request.getIntroduction()}, {"nickName", request.getNickName()},
                {"originalTag", request.getOriginalTag()}, {"sex", request.getSex()}, {"mobile", request.getMobile()},
                {"areaCode", request.getAreaCode()}, {"areaCountry", request.getAreaCountry()}};
        for (String[] field : fields) {
            if (!field[1].isEmpty()) {
                user.addProperty(field[0], field[1]);
            }
        }
        if (!request.getNickName().isEmpty()) {
            user.addProperty("isFirstLogin", "1");
        }
        if (!request.getCountryCode().isEmpty()) {
            // the user's info names the chosen country; "0" or an unknown code names none
            JsonObject country = call.server.store.find("country", "countryCode", request.getCountryCode());
            user.addProperty("userCountryName", country == null ? "" : country.get("countryName").getAsString());
            user.addProperty("userCountryEnglish", country == null ? "" : country.get("countryEnglish").getAsString());
        }
        return ok();
    }

    /** The user row without its password. */
    /** A new account starts at the first level, as the seed accounts show it. */
    static void startLevel(JsonObject user) {
        user.addProperty("level", 1);
        user.addProperty("levelName", "Beginner");
        user.addProperty("levelScore", 0);
        user.addProperty("nextLevelScore", 100);
    }

    static JsonObject publicFields(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
