/*
 * Backend stand-in endpoints of points: the points mall (point ranges, goods, a good's detail), exchanging a good for
 * points to a delivery address and the exchange orders, the user's points ledger, and the daily sign-in calendar with
 * make-up sign-ins. Goods are rows of "scoreCommodity", ranges of "scoreSection", ledger lines of "scoreLog" (score
 * is signed: earned above 0, spent below), sign-ins of "scoreSign" and exchange orders of "scoreOrder" (seed:
 * stubs/data/points.json). A user's points are the sum of their ledger.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.UserProto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static stubs.server.BackendServer.ok;
import static stubs.server.CommunityEndpoints.now;

/**
 * Every points change goes through ledger, which writes a signed scoreLog line typed 1 when
 * positive and 2 otherwise, and balance sums those lines, so spending checks compare against that
 * sum at the moment of the call. exchangeCommodity checks the address owner, the stock and the
 * balance before it takes one from surplusNum, inserts the scoreOrder and writes the negative
 * line. A sign-in writes a scoreSign row and a +5 line; a make-up first writes -15, so its net is
 * -10.
 */
public class PointsEndpoints implements BackendServer.Endpoints {
    /** Points a sign-in earns; a make-up sign-in of a missed day this month costs MAKE_UP_COST and earns the same. */
    static final int SIGN_SCORE = 5, MAKE_UP_COST = 15, MAKE_UPS_A_MONTH = 3;

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/user/section", call -> {
            UserProto.SectionResponse.Builder response = UserProto.SectionResponse.newBuilder();
            for (JsonObject row : call.server.store.table("scoreSection")) {
                response.addData(Proto.fill(UserProto.SectionResponse.DataBean.newBuilder(), row));
            }
            return ok().setSectionResponse(response);
        });
        routes.on("diveProto/user/scoreCommodity", this::scoreCommodity);
        routes.on("diveProto/user/commodityDetail", call -> ok().setCommodityDetailResponse(Proto.fill(UserProto.CommodityDetailResponse.newBuilder(),
                commodity(call, UserProto.CommodityDetailRequest.parseFrom(call.proto()).getId()))));
        routes.on("diveProto/user/exchangeCommodity", this::exchangeCommodity);
        routes.on("diveProto/user/scoreOrderDetail", this::scoreOrderDetail);
        routes.on("diveProto/user/exchangeRecord", this::exchangeRecord);
        routes.on("diveProto/user/score", this::score);
        routes.on("diveProto/user/signInfo", this::signInfo);
        routes.on("diveProto/user/sign", call -> sign(call, today(UserProto.SignRequest.parseFrom(call.proto()).getTimeZone()), false));
        routes.on("diveProto/user/supplementarySign", call -> {
            UserProto.SupplementarySignRequest request = UserProto.SupplementarySignRequest.parseFrom(call.proto());
            return sign(call, request.getSignDate(), true);
        });
    }

    /** A page of the goods whose point price lies in [before, after) when a range is given. */
    Object scoreCommodity(BackendServer.Call call) throws Exception {
        UserProto.ScoreCommodityRequest request = UserProto.ScoreCommodityRequest.parseFrom(call.proto());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.table("scoreCommodity")) {
            int price = row.get("scorePrice").getAsInt();
            // A range with after not above before (0 and 0 when none is sent) keeps every good;
            // before 100 and after 500 keeps prices 100 to 499.
            if (request.getAfter() <= request.getBefore() || price >= request.getBefore() && price < request.getAfter()) {
                rows.add(row);
            }
        }
        int limit = request.getLimit() > 0 ? request.getLimit() : 10, from = Math.max(request.getPage() - 1, 0) * limit;
        UserProto.ScoreCommodityResponse.Builder response = UserProto.ScoreCommodityResponse.newBuilder();
        for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()))) {
            response.addScoreCommodity(Proto.fill(UserProto.ScoreCommodityResponse.PointsProductOrBannerMultiBean.newBuilder(), row));
        }
        return ok().setScoreCommodityResponse(response);
    }

    /** Exchanges a good in stock for its point price, when the user has the points and an address of theirs is given. */
    Object exchangeCommodity(BackendServer.Call call) throws Exception {
        UserProto.ExchangeCommodityRequest request = UserProto.ExchangeCommodityRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject good = commodity(call, request.getCommodityId());
        JsonObject address = call.server.store.find("mallAddress", "id", request.getAddressId());
        if (address == null || !address.get("userId").getAsString().equals(userId)) {
            throw new BackendServer.Failure(2007, "请选择收货地址");
        }
        if (good.get("surplusNum").getAsInt() < 1) {
            throw new BackendServer.Failure(2007, "库存不足");
        }
        int price = good.get("scorePrice").getAsInt();
        if (balance(call, userId) < price) {
            throw new BackendServer.Failure(2007, "积分不足");
        }
        good.addProperty("surplusNum", good.get("surplusNum").getAsInt() - 1);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "P" + System.currentTimeMillis());
        order.addProperty("userId", userId);
        order.addProperty("score", price);
        order.addProperty("status", 1);
        order.addProperty("createdTime", now());
        order.addProperty("productName", good.get("productName").getAsString());
        order.addProperty("productCover", good.get("productCover").getAsString());
        order.addProperty("logisticsNo", "");
        order.addProperty("logisticsName", "");
        call.server.store.insert("scoreOrder", order);
        ledger(call, userId, "Exchange: " + good.get("productName").getAsString(), -price);
        return ok().setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.newBuilder()
                .setOrderId(order.get("orderId").getAsString()).setUserId(userId));
    }

    Object scoreOrderDetail(BackendServer.Call call) throws Exception {
        UserProto.ScoreOrderDetailRequest request = UserProto.ScoreOrderDetailRequest.parseFrom(call.proto());
        JsonObject order = call.server.store.find("scoreOrder", "orderId", request.getOrderId());
        // The app asks for it without its token (the order number is the key).
        if (order == null) {
            throw new BackendServer.Failure(2007, "订单不存在");
        }
        return ok().setScoreOrderDetailResponse(Proto.fill(UserProto.ScoreOrderDetailResponse.newBuilder(), order));
    }

    Object exchangeRecord(BackendServer.Call call) throws Exception {
        UserProto.ExchangeRecordRequest request = UserProto.ExchangeRecordRequest.parseFrom(call.proto());
        List<JsonObject> rows = call.server.store.where("scoreOrder", "userId", call.requireUser().get("userId").getAsString());
        UserProto.ExchangeRecordResponse.Builder response = UserProto.ExchangeRecordResponse.newBuilder();
        for (JsonObject row : page(rows, request.getPage(), request.getLimit())) {
            response.addRes(Proto.fill(UserProto.ExchangeRecordResponse.DataBean.newBuilder(), row));
        }
        return ok().setExchangeRecordResponse(response);
    }

    /** The ledger, newest first: type 0 all lines, 1 the points earned, 2 those spent. */
    Object score(BackendServer.Call call) throws Exception {
        UserProto.ScoreRequest request = UserProto.ScoreRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.where("scoreLog", "userId", userId)) {
            int score = row.get("score").getAsInt();
            if ("1".equals(request.getType()) ? score > 0 : "2".equals(request.getType()) ? score < 0 : true) {
                rows.add(0, row);
            }
        }
        UserProto.ScoreResponse.Builder response = UserProto.ScoreResponse.newBuilder().setSumScore(balance(call, userId));
        for (JsonObject row : page(rows, request.getPage(), request.getLimit())) {
            // the line carries the points unsigned; its type (1 earned, 2 spent) gives the sign
            response.addRes(Proto.fill(UserProto.ScoreResponse.ScoreBean.newBuilder(), row).setScore(Math.abs(row.get("score").getAsInt())));
        }
        return ok().setScoreResponse(response);
    }

    /**
     * Every day from a week before the first of this month to a week after its end, signed in ("Y") or not, with the
     * user's points: the sign-in calendar takes its week rows out of that list by index.
     */
    Object signInfo(BackendServer.Call call) throws Exception {
        UserProto.SignInfoRequest request = UserProto.SignInfoRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        String today = today(request.getTimeZone());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar cursor = Calendar.getInstance();
        cursor.setTime(day.parse(today));
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        cursor.add(Calendar.DAY_OF_MONTH, -7);
        Calendar end = Calendar.getInstance();
        end.setTime(day.parse(today));
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.add(Calendar.DAY_OF_MONTH, 7);
        UserProto.SignInfoResponse.Builder response = UserProto.SignInfoResponse.newBuilder();
        while (!cursor.after(end)) {
            String date = day.format(cursor.getTime());
            response.addSign(UserProto.SignInfoResponse.SignListBean.newBuilder().setSignDate(date).setUserId(userId)
                    .setIsSign(signed(call, userId, date) ? "Y" : "N").setSignScore(SIGN_SCORE));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        int continuous = 0;
        cursor.setTime(day.parse(today));
        // When today is not yet signed, counting starts at yesterday, so a streak that ended
        // yesterday still counts.
        if (!signed(call, userId, today)) {
            cursor.add(Calendar.DAY_OF_MONTH, -1);
        }
        while (signed(call, userId, day.format(cursor.getTime()))) {
            continuous++;
            cursor.add(Calendar.DAY_OF_MONTH, -1);
        }
        return ok().setSignInfoResponse(response.setContinuousSignCount(continuous)
                .setSumScore(String.valueOf(balance(call, userId)))
                .setSurplusCount(MAKE_UPS_A_MONTH - makeUps(call, userId, today.substring(0, 7))));
    }

    /** Signs the user in for a day: today, or (a make-up) a missed earlier day of this month, for points. */
    private Object sign(BackendServer.Call call, String date, boolean makeUp) {
        String userId = call.requireUser().get("userId").getAsString();
        // Today here is taken in the server's default time zone, while the plain sign route dates
        // the sign-in in the zone the app sends, so near midnight the make-up check can see a
        // different day.
        String today = today("");
        if (signed(call, userId, date)) {
            throw new BackendServer.Failure(2007, "已签到");
        }
        if (makeUp) {
            if (date.compareTo(today) >= 0 || !date.startsWith(today.substring(0, 7))) {
                throw new BackendServer.Failure(2001, "只能补签本月之前的日期");
            }
            if (makeUps(call, userId, today.substring(0, 7)) >= MAKE_UPS_A_MONTH || balance(call, userId) < MAKE_UP_COST) {
                throw new BackendServer.Failure(2007, "补签次数或积分不足");
            }
            ledger(call, userId, "Make-up sign-in", -MAKE_UP_COST);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("signDate", date);
        row.addProperty("makeUp", makeUp);
        call.server.store.insert("scoreSign", row);
        ledger(call, userId, "Sign-in", SIGN_SCORE);
        UserProto.SignResponse.Builder reply = UserProto.SignResponse.newBuilder().setUserId(userId).setRewardScore(String.valueOf(SIGN_SCORE));
        return makeUp ? ok().setSupplementarySignResponse(UserProto.SupplementarySignResponse.newBuilder()
                .setUserId(userId).setRewardScore(String.valueOf(SIGN_SCORE))) : ok().setSignResponse(reply);
    }

    private static boolean signed(BackendServer.Call call, String userId, String date) {
        for (JsonObject row : call.server.store.where("scoreSign", "userId", userId)) {
            if (row.get("signDate").getAsString().equals(date)) {
                return true;
            }
        }
        return false;
    }

    private static int makeUps(BackendServer.Call call, String userId, String month) {
        int count = 0;
        for (JsonObject row : call.server.store.where("scoreSign", "userId", userId)) {
            count += row.get("makeUp").getAsBoolean() && row.get("signDate").getAsString().startsWith(month) ? 1 : 0;
        }
        return count;
    }

    static int balance(BackendServer.Call call, String userId) {
        int sum = 0;
        for (JsonObject row : call.server.store.where("scoreLog", "userId", userId)) {
            sum += row.get("score").getAsInt();
        }
        return sum;
    }

    private static void ledger(BackendServer.Call call, String userId, String behavior, int score) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("behavior", behavior);
        row.addProperty("createdTime", now());
        row.addProperty("score", score);
        row.addProperty("type", score > 0 ? 1 : 2);
        call.server.store.insert("scoreLog", row);
    }

    private static JsonObject commodity(BackendServer.Call call, String id) {
        JsonObject good = call.server.store.find("scoreCommodity", "id", id);
        if (good == null) {
            throw new BackendServer.Failure(2007, "商品不存在");
        }
        return good;
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page, int limit) {
        int size = limit > 0 ? limit : 10, from = Math.max(page - 1, 0) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private static String today(String timeZone) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        if (!timeZone.isEmpty()) {
            day.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return day.format(new Date());
    }
}
