/*
 * Backend stand-in endpoints of the mall: a goods' detail, the shopping cart (count, list, add / re-count / tick /
 * tick-all, delete), the user's delivery addresses (list, save or update, delete) and orders (place from cart lines,
 * list by status, detail, delete / confirm receipt / cancel). Goods are rows of "mallGoods", cart lines of
 * "mallCart", addresses of "mallAddress" and orders of "mallOrder" (seed: stubs/data/mall.json); cart lines,
 * addresses and orders belong to the logged-in user. Order status: 1 unpaid (payable for PAY_SECONDS after it is
 * placed), 2 shipped, 3 completed, 4 closed. No payment is ever taken here: an order stays unpaid.
 * After-sale requests ("mallAfterSale") are made for one item of a shipped or completed order, within the item's
 * warranty days (baoxiuqi, 7) of receipt; status 1 pending, 2 returning, 3 awaiting refund, 4 done, 5 refused,
 * 6 cancelled by the user. The merchant's side answers each step MERCHANT_SECONDS after the last one (see advance).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.protobuf.MerchandiseProto;
import com.shop.protobuf.UserProto;

import java.util.List;

import static stubs.server.BackendServer.ok;

public class MallEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/merchandise/shopDetails", this::shopDetails);
        routes.on("diveProto/merchandise/cartCount", this::cartCount);
        routes.on("diveProto/merchandise/cartList", this::cartList);
        routes.on("diveProto/merchandise/changeCart", this::changeCart);
        routes.on("diveProto/merchandise/delCart", this::delCart);
        routes.on("diveProto/user/addressInfo", this::addressInfo);
        routes.on("diveProto/user/saveOrUpdateAddress", this::saveOrUpdateAddress);
        routes.on("diveProto/user/deleteAddress", this::deleteAddress);
        routes.on("diveProto/merchandise/addOrderV2", this::addOrderV2);
        routes.on("diveProto/merchandise/myShopOrder", this::myShopOrder);
        routes.on("diveProto/merchandise/shopOrderInfo", this::shopOrderInfo);
        routes.on("diveProto/merchandise/changeOrder", this::changeOrder);
        routes.on("diveProto/merchandise/afterSalesListV2", this::afterSalesListV2);
        routes.on("diveProto/merchandise/addAfterSalesV2", this::addAfterSalesV2);
        routes.on("diveProto/merchandise/afterSalesInfoV2", this::afterSalesInfoV2);
        routes.on("diveProto/merchandise/afterSalesFahuoV2", this::afterSalesFahuoV2);
        routes.on("diveProto/merchandise/changeAfterSalesV2", this::changeAfterSalesV2);
        routes.on("diveProto/merchandise/shopRecommend", this::shopRecommend);
        routes.on("diveProto/merchandise/shopSeach", this::shopSearch);
        routes.on("diveProto/merchandise/content", this::content);
        routes.on("diveProto/merchandise/userCommentCount", this::userCommentCount);
        routes.on("diveProto/merchandise/userComment", this::userComment);
        routes.on("diveProto/merchandise/checkAddressFree", this::checkAddressFree);
        routes.on("diveProto/merchandise/findCustomerPhone", this::findCustomerPhone);
        routes.on("diveProto/merchandise/changeCollect", this::changeCollect);
        routes.on("diveProto/merchandise/myShopCollect", this::myShopCollect);
        routes.on("diveProto/merchandise/orderCommentV2", this::orderCommentV2);
        routes.on("diveProto/merchandise/json/getOrderHandle", this::orderHandle);
        // Customer service: the robot's greeting, its questions and answers, and the account of the staff to chat with.
        routes.on("diveProto/merchandise/findCusJiqiren", call -> ok().setFindCusJiqirenResponse(
                Proto.fill(MerchandiseProto.FindCusJiqirenResponse.newBuilder(), call.server.store.table("mallService").get(0))));
        routes.on("diveProto/merchandise/findCusKaichan", call -> ok().setFindCusKaichanResponse(
                Proto.fill(MerchandiseProto.FindCusKaichanResponse.newBuilder(), call.server.store.table("mallService").get(0))));
        routes.on("diveProto/merchandise/findCusQuestion", call -> {
            MerchandiseProto.FindCusQuestionResponse.Builder response = MerchandiseProto.FindCusQuestionResponse.newBuilder();
            for (JsonObject row : call.server.store.table("mallQuestion")) {
                response.addCusQuestionArray(Proto.fill(MerchandiseProto.FindCusQuestionResponse.CusQuestionArray.newBuilder(), row));
            }
            return ok().setFindCusQuestionResponse(response);
        });
        routes.on("diveProto/merchandise/addOrderCommentV2", this::addOrderCommentV2);
        routes.on("diveProto/merchandise/orderCommentInfo", this::orderCommentInfo);
        routes.on("diveProto/user/getProvince", call -> ok().setGetProvinceResponse(UserProto.GetProvinceResponse.newBuilder()
                .addAllProvince(regions(call, "mallProvince", null, null))));
        routes.on("diveProto/user/getCity", call -> ok().setGetCityResponse(UserProto.GetCityResponse.newBuilder()
                .addAllCity(regions(call, "mallCity", "provinceCode", UserProto.GetCityRequest.parseFrom(call.proto()).getProvinceCode()))));
        routes.on("diveProto/user/getArea", call -> ok().setGetAreaResponse(UserProto.GetAreaResponse.newBuilder()
                .addAllArea(regions(call, "mallArea", "cityCode", UserProto.GetAreaRequest.parseFrom(call.proto()).getCityCode()))));
    }

    /** Days after receipt in which an item may go to after-sale; the app gets them in seconds (baoxiuqi). */
    static final int WARRANTY_DAYS = 7;

    /**
     * Type 1 lists the items of shipped or completed orders that have no open request (overdue once their warranty
     * days have passed), 2 the pending, returning and awaiting-refund requests, 3 the finished ones.
     */
    Object afterSalesListV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.AfterSalesListV2Request request = MerchandiseProto.AfterSalesListV2Request.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        List<MerchandiseProto.AfterSalesListV2Response.AfterSalesV2Array> rows = new java.util.ArrayList<>();
        for (JsonObject order : call.server.store.where("mallOrder", "userId", userId)) {
            for (JsonElement element : order.getAsJsonArray("orderItemArray")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject afterSale = advance(call.server.store.find("mallAfterSale", "itemId", item.get("itemId").getAsString()));
                int status = afterSale == null ? 0 : afterSale.get("status").getAsInt();
                boolean wanted;
                if (request.getType() == 1) {
                    int orderStatus = order.get("status").getAsInt();
                    wanted = (orderStatus == 2 || orderStatus == 3) && (status == 0 || status == 6);
                } else if (request.getType() == 2) {
                    wanted = status >= 1 && status <= 3;
                } else {
                    wanted = status >= 4;
                }
                if (!wanted) {
                    continue;
                }
                // The warranty days run from receipt; a shipped order not yet received is within them.
                long received = order.has("receivedAt") ? order.get("receivedAt").getAsLong() : System.currentTimeMillis();
                rows.add(0, MerchandiseProto.AfterSalesListV2Response.AfterSalesV2Array.newBuilder()
                        .setOrderId(order.get("id").getAsInt())
                        .setOrderSn(order.get("orderSn").getAsString())
                        .setItemId(item.get("itemId").getAsInt())
                        .setProductId(item.get("productId").getAsInt())
                        .setName(item.get("productName").getAsString())
                        .setPic(item.get("pic").getAsString())
                        .setSpData(item.get("spData").getAsString())
                        .setPrice(item.get("price").getAsString())
                        .setQuantity(item.get("quantity").getAsString())
                        .setPayAmount(item.get("realAmount").getAsString())
                        .setReceiveTime(order.has("receiveTime") ? order.get("receiveTime").getAsString() : "")
                        .setBaoxiuqi(WARRANTY_DAYS * 86400)
                        .setOverdue(System.currentTimeMillis() - received > WARRANTY_DAYS * 86400000L)
                        .setStatus(status)
                        .build());
            }
        }
        MerchandiseProto.AfterSalesListV2Response.Builder response = MerchandiseProto.AfterSalesListV2Response.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : 10;
        for (int i = request.getPage(); i >= 0 && i < rows.size() && i < request.getPage() + limit; i++) {
            response.addAfterSalesV2Array(rows.get(i));
        }
        return ok().setAfterSalesListV2Response(response);
    }

    /** Type 1 asks for return and refund, 2 for refund only; a reason is required. */
    Object addAfterSalesV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.AddAfterSalesV2Request request = MerchandiseProto.AddAfterSalesV2Request.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        if (request.getReason().isEmpty() || (request.getType() != 1 && request.getType() != 2)) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject[] found = item(call, userId, request.getItemId());
        JsonObject order = found[0], item = found[1];
        int orderStatus = order.get("status").getAsInt();
        long received = order.has("receivedAt") ? order.get("receivedAt").getAsLong() : System.currentTimeMillis();
        if (orderStatus != 2 && orderStatus != 3 || System.currentTimeMillis() - received > WARRANTY_DAYS * 86400000L) {
            throw new BackendServer.Failure(2007, "该商品不能申请售后");
        }
        JsonObject old = call.server.store.find("mallAfterSale", "itemId", String.valueOf(request.getItemId()));
        if (old != null && old.get("status").getAsInt() != 6) {
            throw new BackendServer.Failure(2007, "售后申请已提交");
        }
        if (old != null) {
            call.server.store.table("mallAfterSale").remove(old);
        }
        long now = System.currentTimeMillis();
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(now));
        JsonObject afterSale = new JsonObject();
        afterSale.addProperty("userId", userId);
        afterSale.addProperty("itemId", request.getItemId());
        afterSale.addProperty("orderId", order.get("id").getAsInt());
        afterSale.addProperty("productId", item.get("productId").getAsInt());
        afterSale.addProperty("name", item.get("productName").getAsString());
        afterSale.addProperty("pic", item.get("pic").getAsString());
        afterSale.addProperty("price", item.get("price").getAsString());
        afterSale.addProperty("spData", item.get("spData").getAsString());
        afterSale.addProperty("quantity", item.get("quantity").getAsInt());
        afterSale.addProperty("returnAmount", item.get("realAmount").getAsString());
        afterSale.addProperty("type", request.getType());
        afterSale.addProperty("status", 1);
        afterSale.addProperty("reason", request.getReason());
        afterSale.addProperty("description", request.getDescription());
        afterSale.addProperty("pics", request.getPics());
        afterSale.addProperty("createTime", time);
        afterSale.addProperty("afterSn", "AS" + now);
        afterSale.addProperty("movedAt", now);
        afterSale.addProperty("deliverySn", "");
        afterSale.addProperty("deliveryCompany", "");
        afterSale.addProperty("companyUser", "SeaEyes after-sale");
        afterSale.addProperty("companyPhone", "5550199");
        afterSale.addProperty("companyAddress", "2 Wharf Road, Monterey");
        afterSale.add("afterOperateArray", new JsonArray());
        step(afterSale, "售后申请已提交", request.getReason(), time);
        call.server.store.insert("mallAfterSale", afterSale);
        item.addProperty("isAfterSales", 1);
        afterSale.addProperty("afterId", afterSale.get("id").getAsInt());
        return ok();
    }

    Object afterSalesInfoV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.AfterSalesInfoV2Request request = MerchandiseProto.AfterSalesInfoV2Request.parseFrom(call.proto());
        JsonObject afterSale = afterSale(call, request.getItemId());
        return ok().setAfterSalesInfoV2Response(Proto.fill(MerchandiseProto.AfterSalesInfoV2Response.newBuilder(), afterSale));
    }

    /** The return parcel of a request that is returning goods. */
    Object afterSalesFahuoV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.AfterSalesFahuoV2Request request = MerchandiseProto.AfterSalesFahuoV2Request.parseFrom(call.proto());
        JsonObject afterSale = afterSale(call, request.getItemId());
        if (request.getDeliveryCompany().isEmpty() || request.getDeliverySn().isEmpty()) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        if (afterSale.get("type").getAsInt() != 1 || afterSale.get("status").getAsInt() != 2 || !afterSale.get("deliverySn").getAsString().isEmpty()) {
            throw new BackendServer.Failure(2007, "售后状态已改变");
        }
        afterSale.addProperty("deliveryCompany", request.getDeliveryCompany());
        afterSale.addProperty("deliverySn", request.getDeliverySn());
        afterSale.addProperty("movedAt", System.currentTimeMillis());
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        step(afterSale, "买家已寄回商品", request.getDeliveryCompany() + " " + request.getDeliverySn(), time);
        // the courier takes the parcel in: the first line of its tracking
        JsonObject trace = new JsonObject();
        trace.addProperty("deliverySn", request.getDeliverySn());
        trace.addProperty("AcceptTime", time);
        trace.addProperty("AcceptStation", request.getDeliveryCompany() + " picked up the parcel for "
                + afterSale.get("companyUser").getAsString());
        trace.addProperty("Action", 1);
        call.server.store.insert("mallTrace", trace);
        return ok();
    }

    /** The user withdraws a pending request. */
    Object changeAfterSalesV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.ChangeAfterSalesV2Request request = MerchandiseProto.ChangeAfterSalesV2Request.parseFrom(call.proto());
        JsonObject afterSale = afterSale(call, request.getItemId());
        if (afterSale.get("status").getAsInt() != 1) {
            throw new BackendServer.Failure(2007, "售后状态已改变");
        }
        afterSale.addProperty("status", 6);
        item(call, afterSale.get("userId").getAsString(), request.getItemId())[1].addProperty("isAfterSales", 0);
        step(afterSale, "买家已撤销申请", "", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        return ok();
    }

    /** Seconds the merchant's side takes to answer a step of an after-sale request. */
    static final int MERCHANT_SECONDS = 60;

    /**
     * Moves a request on as the merchant's side does, one step each MERCHANT_SECONDS: a pending return and refund is
     * agreed (2, the buyer sends the goods back), a pending refund only goes to awaiting refund (3), returned goods
     * are received once the buyer sent them (3), and an awaited refund is paid (4).
     */
    static JsonObject advance(JsonObject afterSale) {
        if (afterSale == null || !afterSale.has("movedAt")) {
            return afterSale;
        }
        long due = afterSale.get("movedAt").getAsLong() + MERCHANT_SECONDS * 1000L;
        int status = afterSale.get("status").getAsInt();
        while (System.currentTimeMillis() >= due && (status == 1 || status == 3 || status == 2 && !afterSale.get("deliverySn").getAsString().isEmpty())) {
            String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(due));
            if (status == 1 && afterSale.get("type").getAsInt() == 1) {
                status = 2;
                step(afterSale, "商家已同意，请寄回商品", afterSale.get("companyAddress").getAsString(), time);
            } else if (status == 3) {
                status = 4;
                step(afterSale, "退款已完成", "¥" + afterSale.get("returnAmount").getAsString(), time);
            } else {
                step(afterSale, status == 1 ? "商家已同意退款" : "商家已收到退货", "", time);
                status = 3;
            }
            afterSale.addProperty("status", status);
            afterSale.addProperty("movedAt", due);
            due += MERCHANT_SECONDS * 1000L;
        }
        return afterSale;
    }

    private static void step(JsonObject afterSale, String note, String remark, String time) {
        JsonObject step = new JsonObject();
        step.addProperty("note", note);
        step.addProperty("noteRemark", remark);
        step.addProperty("time", time);
        afterSale.getAsJsonArray("afterOperateArray").add(step);
    }

    private static JsonObject afterSale(BackendServer.Call call, int itemId) {
        String userId = call.requireUser().get("userId").getAsString();
        for (JsonObject row : call.server.store.where("mallAfterSale", "userId", userId)) {
            if (row.get("itemId").getAsInt() == itemId) {
                return advance(row);
            }
        }
        throw new BackendServer.Failure(2007, "售后申请不存在");
    }

    /** The user's order holding the item, and the item. */
    private static JsonObject[] item(BackendServer.Call call, String userId, int itemId) {
        for (JsonObject order : call.server.store.where("mallOrder", "userId", userId)) {
            for (JsonElement element : order.getAsJsonArray("orderItemArray")) {
                if (element.getAsJsonObject().get("itemId").getAsInt() == itemId) {
                    return new JsonObject[]{order, element.getAsJsonObject()};
                }
            }
        }
        throw new BackendServer.Failure(2007, "商品不存在");
    }

    /** Seconds an unpaid order can be paid after it is placed. */
    static final int PAY_SECONDS = 30 * 60;

    /** Places one order of the given cart lines at the sku's promotion price and takes them out of the cart. */
    Object addOrderV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.AddOrderV2Request request = MerchandiseProto.AddOrderV2Request.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        if (request.getCartAddOrderInfoCount() == 0) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject address = address(call, userId, String.valueOf(request.getAddressId()));
        JsonArray items = new JsonArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        int itemId = 0;
        for (JsonObject order : call.server.store.table("mallOrder")) {
            for (JsonElement item : order.getAsJsonArray("orderItemArray")) {
                itemId = Math.max(itemId, item.getAsJsonObject().get("itemId").getAsInt());
            }
        }
        for (MerchandiseProto.AddOrderV2Request.CartAddOrderInfo info : request.getCartAddOrderInfoList()) {
            // Cart id 0 is a "buy now" of one sku, with the quantity that the request carries.
            JsonObject line = info.getCartId() == 0 ? null : line(call, userId, info.getCartId());
            JsonObject goods = line != null ? goods(call, line.get("productId").getAsInt()) : goodsOfSku(call, info.getSkuId());
            JsonObject sku = sku(goods, line != null ? line.get("skuId").getAsInt() : info.getSkuId());
            int quantity = line != null ? line.get("quantity").getAsInt() : info.getQuantity();
            if (quantity < 1) {
                throw new BackendServer.Failure(2001, "数量错误");
            }
            java.math.BigDecimal amount = new java.math.BigDecimal(sku.get("price").getAsString()).multiply(java.math.BigDecimal.valueOf(quantity));
            total = total.add(amount);
            JsonObject item = new JsonObject();
            item.addProperty("itemId", ++itemId);
            item.addProperty("productId", goods.get("shopId").getAsInt());
            item.addProperty("productSkuId", sku.get("skuId").getAsInt());
            item.addProperty("productName", goods.get("name").getAsString());
            item.addProperty("pic", sku.get("pic").getAsString());
            item.addProperty("price", sku.get("price").getAsString());
            item.addProperty("quantity", quantity);
            item.addProperty("spData", sku.get("spData").getAsString());
            item.addProperty("realAmount", amount.toPlainString());
            item.addProperty("services", goods.get("services").getAsString());
            item.addProperty("baoxiuqi", WARRANTY_DAYS * 86400);
            items.add(item);
            call.server.store.table("mallCart").remove(line);
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("orderSn", "SE" + now);
        order.addProperty("status", 1);
        order.addProperty("createdAt", now);
        order.addProperty("createTime", String.valueOf(now));
        order.addProperty("payAmount", total.toPlainString());
        order.addProperty("totalAmount", total.toPlainString());
        order.addProperty("freightAmount", "0.00");
        order.addProperty("note", request.getNote());
        order.addProperty("receiverName", address.get("consignee").getAsString());
        order.addProperty("receiverPhone", address.get("mobile").getAsString());
        order.addProperty("receiverProvince", address.get("provinceName").getAsString());
        order.addProperty("receiverCity", address.get("cityName").getAsString());
        order.addProperty("receiverRegion", address.get("areaName").getAsString());
        order.addProperty("receiverDetailAddress", address.get("address").getAsString());
        order.add("orderItemArray", items);
        call.server.store.insert("mallOrder", order);
        return ok().setAddOrderV2Response(MerchandiseProto.AddOrderV2Response.newBuilder()
                .setOrderId(order.get("id").getAsInt())
                .setOrderSn(order.get("orderSn").getAsString())
                .setPayAmount(total.toPlainString())
                .setCreateTime(order.get("createTime").getAsString())
                .setPayExpirationTime(PAY_SECONDS));
    }

    /** Status 0 lists every order of the user, another status those in it; newest first, paged by offset. */
    /** The payment parameters of the user's unpaid mall order (OrderEndpoints' pay hands mall order numbers here); it stays unpaid. */
    static Object pay(BackendServer.Call call, String orderSn) {
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject order = call.server.store.find("mallOrder", "orderSn", orderSn);
        closeIfExpired(order);
        if (!order.get("userId").getAsString().equals(userId) || order.get("status").getAsInt() != 1) {
            throw new BackendServer.Failure(2007, "订单不是待支付状态");
        }
        return ok().setPayResponse(com.shop.protobuf.OrderProto.PayResponse.newBuilder()
                .setPrepayid("prepay-" + orderSn)
                .setNoncestr(Long.toHexString(order.get("createdAt").getAsLong()))
                .setTimestamp(String.valueOf(System.currentTimeMillis() / 1000))
                .setBody("out_trade_no=" + orderSn + "&total_amount=" + order.get("payAmount").getAsString()));
    }

    Object myShopOrder(BackendServer.Call call) throws Exception {
        MerchandiseProto.MyShopOrderRequest request = MerchandiseProto.MyShopOrderRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonObject order : call.server.store.where("mallOrder", "userId", userId)) {
            closeIfExpired(order);
            if (request.getStatus() == 0 || order.get("status").getAsInt() == request.getStatus()) {
                orders.add(0, order);
            }
        }
        MerchandiseProto.MyShopOrderResponse.Builder response = MerchandiseProto.MyShopOrderResponse.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : 10;
        for (int i = request.getPage(); i >= 0 && i < orders.size() && i < request.getPage() + limit; i++) {
            JsonObject order = orders.get(i);
            MerchandiseProto.MyShopOrderResponse.ShopOrderArray.Builder row = MerchandiseProto.MyShopOrderResponse.ShopOrderArray.newBuilder()
                    .setOrderId(order.get("id").getAsInt())
                    .setOrderSn(order.get("orderSn").getAsString())
                    .setStatus(order.get("status").getAsInt())
                    .setCreateTime(order.get("createTime").getAsString())
                    .setPayAmount(order.get("payAmount").getAsString())
                    .setPayExpirationTime(PAY_SECONDS)
                    .setCountTime(secondsLeft(order));
            for (JsonElement item : order.getAsJsonArray("orderItemArray")) {
                row.addOrderItemArray(Proto.fill(MerchandiseProto.MyShopOrderResponse.OrderItemArray.newBuilder(), item.getAsJsonObject()));
            }
            response.addShopOrderArray(row);
        }
        return ok().setMyShopOrderResponse(response);
    }

    Object shopOrderInfo(BackendServer.Call call) throws Exception {
        MerchandiseProto.ShopOrderInfoRequest request = MerchandiseProto.ShopOrderInfoRequest.parseFrom(call.proto());
        JsonObject order = order(call, request.getOrderId());
        closeIfExpired(order);
        MerchandiseProto.ShopOrderInfoResponse.Builder response = Proto.fill(MerchandiseProto.ShopOrderInfoResponse.newBuilder(), order);
        response.setPayExpirationTime(PAY_SECONDS);
        return ok().setShopOrderInfoResponse(response);
    }

    /** Type 1 deletes a completed or closed order, 2 confirms receipt of a shipped one, 3 cancels an unpaid one. */
    Object changeOrder(BackendServer.Call call) throws Exception {
        MerchandiseProto.ChangeOrderRequest request = MerchandiseProto.ChangeOrderRequest.parseFrom(call.proto());
        JsonObject order = order(call, request.getOrderId());
        closeIfExpired(order);
        int status = order.get("status").getAsInt();
        if (request.getType() == 1 && (status == 3 || status == 4)) {
            call.server.store.table("mallOrder").remove(order);
        } else if (request.getType() == 2 && status == 2) {
            order.addProperty("status", 3);
            order.addProperty("receivedAt", System.currentTimeMillis());
            order.addProperty("receiveTime", order.get("receivedAt").getAsString());
        } else if (request.getType() == 3 && status == 1) {
            order.addProperty("status", 4);
            order.addProperty("cancelMsg", request.getMsg());
        } else {
            throw new BackendServer.Failure(2007, "订单状态已改变");
        }
        return ok();
    }

    private static JsonObject order(BackendServer.Call call, int orderId) {
        String userId = call.requireUser().get("userId").getAsString();
        for (JsonObject order : call.server.store.where("mallOrder", "userId", userId)) {
            if (order.get("id").getAsInt() == orderId) {
                return order;
            }
        }
        throw new BackendServer.Failure(2007, "订单不存在");
    }

    /** Seconds left to pay an unpaid order, else 0. */
    static int secondsLeft(JsonObject order) {
        if (order.get("status").getAsInt() != 1) {
            return 0;
        }
        long left = PAY_SECONDS - (System.currentTimeMillis() - order.get("createdAt").getAsLong()) / 1000;
        return (int) Math.max(0, left);
    }

    /** An unpaid order whose time to pay has run out is closed. */
    static void closeIfExpired(JsonObject order) {
        if (order.get("status").getAsInt() == 1 && secondsLeft(order) == 0) {
            order.addProperty("status", 4);
        }
    }

    Object shopDetails(BackendServer.Call call) throws Exception {
        MerchandiseProto.ShopDetailsRequest request = MerchandiseProto.ShopDetailsRequest.parseFrom(call.proto());
        JsonObject goods = goods(call, request.getShopId());
        return ok().setShopDetailsResponse(Proto.fill(MerchandiseProto.ShopDetailsResponse.newBuilder(), goods));
    }

    Object cartCount(BackendServer.Call call) throws Exception {
        String userId = call.requireUser().get("userId").getAsString();
        int count = 0;
        for (JsonObject line : call.server.store.where("mallCart", "userId", userId)) {
            count += line.get("quantity").getAsInt();
        }
        return ok().setCartCountResponse(MerchandiseProto.CartCountResponse.newBuilder().setCartNum(count));
    }

    Object cartList(BackendServer.Call call) throws Exception {
        String userId = call.requireUser().get("userId").getAsString();
        MerchandiseProto.CartListResponse.Builder response = MerchandiseProto.CartListResponse.newBuilder();
        for (JsonObject line : call.server.store.where("mallCart", "userId", userId)) {
            JsonObject goods = goods(call, line.get("productId").getAsInt());
            JsonObject sku = sku(goods, line.get("skuId").getAsInt());
            response.addCartArray(MerchandiseProto.CartListResponse.CartArray.newBuilder()
                    .setCartId(line.get("id").getAsInt())
                    .setChooise(line.get("chooise").getAsInt())
                    .setQuantity(line.get("quantity").getAsInt())
                    .setSkuId(sku.get("skuId").getAsInt())
                    .setSpData(sku.get("spData").getAsString())
                    .setPic(sku.get("pic").getAsString())
                    .setPrice(sku.get("price").getAsString())
                    .setPromotionPrice(sku.get("promotionPrice").getAsString())
                    .setProductName(goods.get("name").getAsString())
                    .setProductId(goods.get("shopId").getAsString()));
        }
        return ok().setCartListResponse(response);
    }

    /**
     * Type 1 adds the sku to the cart (or raises the quantity of its line), 2 sets a line's quantity, 3 ticks or
     * unticks a line (chooise 1 ticked, 2 not), 4 ticks or unticks all of the user's lines.
     */
    Object changeCart(BackendServer.Call call) throws Exception {
        MerchandiseProto.ChangeCartRequest request = MerchandiseProto.ChangeCartRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        switch (request.getType()) {
            case 1: {
                JsonObject goods = goods(call, request.getProductId());
                sku(goods, request.getSkuId());
                if (request.getQuantity() < 1) {
                    throw new BackendServer.Failure(2001, "数量错误");
                }
                for (JsonObject line : call.server.store.where("mallCart", "userId", userId)) {
                    if (line.get("skuId").getAsInt() == request.getSkuId()) {
                        line.addProperty("quantity", line.get("quantity").getAsInt() + request.getQuantity());
                        return ok();
                    }
                }
                JsonObject line = new JsonObject();
                line.addProperty("userId", userId);
                line.addProperty("productId", request.getProductId());
                line.addProperty("skuId", request.getSkuId());
                line.addProperty("quantity", request.getQuantity());
                line.addProperty("chooise", 1);
                call.server.store.insert("mallCart", line);
                return ok();
            }
            case 2:
                if (request.getQuantity() < 1) {
                    throw new BackendServer.Failure(2001, "数量错误");
                }
                line(call, userId, request.getCartId()).addProperty("quantity", request.getQuantity());
                return ok();
            case 3:
                line(call, userId, request.getCartId()).addProperty("chooise", request.getChooise());
                return ok();
            case 4:
                for (JsonObject line : call.server.store.where("mallCart", "userId", userId)) {
                    line.addProperty("chooise", request.getChooise());
                }
                return ok();
            default:
                throw new BackendServer.Failure(2001, "参数错误");
        }
    }

    Object delCart(BackendServer.Call call) throws Exception {
        MerchandiseProto.DelCartRequest request = MerchandiseProto.DelCartRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        for (String cartId : request.getCartIdList()) {
            call.server.store.table("mallCart").removeIf(line -> line.get("userId").getAsString().equals(userId)
                    && line.get("id").getAsString().equals(cartId));
        }
        return ok();
    }

    Object addressInfo(BackendServer.Call call) throws Exception {
        String userId = call.requireUser().get("userId").getAsString();
        UserProto.AddressInfoResponse.Builder response = UserProto.AddressInfoResponse.newBuilder();
        for (JsonObject row : call.server.store.where("mallAddress", "userId", userId)) {
            response.addAddress(Proto.fill(UserProto.AddressInfoResponse.AddressBean.newBuilder(), row));
        }
        return ok().setAddressInfoResponse(response);
    }

    /** An empty id adds an address, another updates the user's address of that id; a default one unsets the others. */
    Object saveOrUpdateAddress(BackendServer.Call call) throws Exception {
        UserProto.SaveOrUpdateAddressRequest request = UserProto.SaveOrUpdateAddressRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        if (request.getConsignee().isEmpty() || request.getMobile().isEmpty() || request.getAddress().isEmpty()) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject row;
        if (request.getId().isEmpty() || request.getId().equals("0")) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            call.server.store.insert("mallAddress", row);
        } else {
            row = address(call, userId, request.getId());
        }
        int isDefault = "1".equals(request.getIsDefault()) ? 1 : 0;
        if (isDefault == 1) {
            for (JsonObject other : call.server.store.where("mallAddress", "userId", userId)) {
                other.addProperty("isDefault", 0);
            }
        }
        row.addProperty("consignee", request.getConsignee());
        row.addProperty("mobile", request.getMobile());
        // The app sends the regions' codes (province, city, area) and the phone's area code (areaCode).
        row.addProperty("mobileAreaCode", request.getAreaCode());
        row.addProperty("provinceCode", request.getProvince());
        row.addProperty("provinceName", regionName(call, "mallProvince", "provinceCode", request.getProvince(), "provinceName"));
        row.addProperty("cityCode", request.getCity());
        row.addProperty("cityName", regionName(call, "mallCity", "cityCode", request.getCity(), "cityName"));
        row.addProperty("areaCode", request.getArea());
        row.addProperty("areaName", regionName(call, "mallArea", "areaCode", request.getArea(), "areaName"));
        row.addProperty("address", request.getAddress());
        row.addProperty("isDefault", isDefault);
        return ok();
    }

    Object deleteAddress(BackendServer.Call call) throws Exception {
        UserProto.DeleteAddressRequest request = UserProto.DeleteAddressRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject row = address(call, userId, request.getId());
        call.server.store.table("mallAddress").remove(row);
        return ok();
    }

    /** The recommended goods, a page at a time. */
    Object shopRecommend(BackendServer.Call call) throws Exception {
        MerchandiseProto.ShopRecommendRequest request = MerchandiseProto.ShopRecommendRequest.parseFrom(call.proto());
        MerchandiseProto.ShopRecommendResponse.Builder response = MerchandiseProto.ShopRecommendResponse.newBuilder();
        List<JsonObject> rows = call.server.store.where("mallGoods", "recommandStatus", "1");
        int limit = request.getLimit() > 0 ? request.getLimit() : 10;
        int from = Math.max(request.getPage() - 1, 0) * limit;
        for (int i = from; i < rows.size() && i < from + limit; i++) {
            JsonObject goods = rows.get(i);
            response.addShopRecommendArray(Proto.fill(MerchandiseProto.ShopRecommendResponse.ShopRecommendArray.newBuilder(), goods)
                    .setPromotionPrice(goods.getAsJsonArray("skuStockArray").get(0).getAsJsonObject().get("promotionPrice").getAsString()));
        }
        return ok().setShopRecommendResponse(response);
    }

    /**
     * Goods on sale whose name or description holds the keyword, of the category when one is given (0: all), sorted
     * by rule 1 sales, 2 price high to low, 3 price low to high, 4 number of reviews (0: as stored); page is an offset.
     */
    Object shopSearch(BackendServer.Call call) throws Exception {
        MerchandiseProto.ShopSeachRequest request = MerchandiseProto.ShopSeachRequest.parseFrom(call.proto());
        String keyword = request.getKeyword().trim().toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject goods : call.server.store.where("mallGoods", "publishStatus", "1")) {
            String text = (goods.get("name").getAsString() + " " + goods.get("description").getAsString()).toLowerCase(java.util.Locale.ROOT);
            if (text.contains(keyword) && (request.getCategoryId() == 0 || goods.has("categoryId") && goods.get("categoryId").getAsInt() == request.getCategoryId())) {
                rows.add(goods);
            }
        }
        java.util.function.ToDoubleFunction<JsonObject> price = g -> Double.parseDouble(g.get("price").getAsString());
        if (request.getSortRule() == 1) rows.sort(java.util.Comparator.comparingInt((JsonObject g) -> g.get("sale").getAsInt()).reversed());
        if (request.getSortRule() == 2) rows.sort(java.util.Comparator.comparingDouble(price).reversed());
        if (request.getSortRule() == 3) rows.sort(java.util.Comparator.comparingDouble(price));
        if (request.getSortRule() == 4) rows.sort(java.util.Comparator.comparingInt((JsonObject g) ->
                call.server.store.where("mallComment", "productId", g.get("shopId").getAsString()).size()).reversed());
        MerchandiseProto.ShopSeachResponse.Builder response = MerchandiseProto.ShopSeachResponse.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : 10;
        for (int i = request.getPage(); i >= 0 && i < rows.size() && i < request.getPage() + limit; i++) {
            JsonObject goods = rows.get(i);
            response.addShopRecommendArray(Proto.fill(MerchandiseProto.ShopSeachResponse.ShopRecommendArray.newBuilder(), goods)
                    .setPromotionPrice(goods.getAsJsonArray("skuStockArray").get(0).getAsJsonObject().get("promotionPrice").getAsString()));
        }
        return ok().setShopSeachResponse(response);
    }

    /** The mall's adverts and categories (seed table "mallContent": rows of kind "advertise" or "category"). */
    Object content(BackendServer.Call call) throws Exception {
        MerchandiseProto.ContentResponse.Builder response = MerchandiseProto.ContentResponse.newBuilder();
        for (JsonObject row : call.server.store.where("mallContent", "kind", "advertise")) {
            response.addAdvertiseArray(Proto.fill(MerchandiseProto.ContentResponse.AdvertiseArray.newBuilder(), row));
        }
        for (JsonObject row : call.server.store.where("mallContent", "kind", "category")) {
            response.addCategorydArray(Proto.fill(MerchandiseProto.ContentResponse.CategorydArray.newBuilder(), row));
        }
        return ok().setContentResponse(response);
    }

    /** Comment type as the evaluation tabs ask for it (the order the goods page lists the counts): 0 all, 1 good (4-5 stars), 2 with pictures, 3 with a shop reply, 4 middle (3), 5 low (1-2). */
    static boolean commentOfType(JsonObject comment, int type) {
        int star = comment.get("star").getAsInt();
        switch (type) {
            case 1: return star >= 4;
            case 2: return !comment.get("pics").getAsString().isEmpty();
            case 3: return !comment.get("shopReplay").getAsString().isEmpty();
            case 4: return star == 3;
            case 5: return star <= 2;
            default: return true;
        }
    }

    Object userCommentCount(BackendServer.Call call) throws Exception {
        MerchandiseProto.UserCommentCountRequest request = MerchandiseProto.UserCommentCountRequest.parseFrom(call.proto());
        int[] counts = new int[6];
        for (JsonObject comment : call.server.store.where("mallComment", "productId", String.valueOf(request.getProductId()))) {
            for (int type = 0; type < 6; type++) {
                counts[type] += commentOfType(comment, type) ? 1 : 0;
            }
        }
        return ok().setUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse.newBuilder().setAllCount(counts[0])
                .setGoodCount(counts[1]).setPicCount(counts[2]).setReplayCount(counts[3]).setMiddleCount(counts[4]).setLowCount(counts[5]));
    }

    /** A page of a product's comments of one type; the page is an offset in pages of the limit. */
    Object userComment(BackendServer.Call call) throws Exception {
        MerchandiseProto.UserCommentRequest request = MerchandiseProto.UserCommentRequest.parseFrom(call.proto());
        MerchandiseProto.UserCommentResponse.Builder response = MerchandiseProto.UserCommentResponse.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : 10, seen = 0;
        for (JsonObject comment : call.server.store.where("mallComment", "productId", String.valueOf(request.getProductId()))) {
            if (commentOfType(comment, request.getType()) && seen++ >= request.getPage() * limit && response.getUserCommentArrayCount() < limit) {
                response.addUserCommentArray(Proto.fill(MerchandiseProto.UserCommentResponse.UserCommentArray.newBuilder(), comment));
            }
        }
        return ok().setUserCommentResponse(response);
    }

    /** Delivery is free (baoyou 1) to an address of the user's in a region that the mall ships to ("mallNoShipping" lists the others). */
    Object checkAddressFree(BackendServer.Call call) throws Exception {
        MerchandiseProto.CheckAddressFreeRequest request = MerchandiseProto.CheckAddressFreeRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject address = address(call, userId, String.valueOf(request.getAddressId()));
        boolean ships = call.server.store.find("mallNoShipping", "provinceName", address.get("provinceName").getAsString()) == null;
        return ok().setCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse.newBuilder().setBaoyou(ships ? 1 : 0));
    }

    Object findCustomerPhone(BackendServer.Call call) throws Exception {
        String phone = call.server.store.table("mallService").get(0).get("phone").getAsString();
        return ok().setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse.newBuilder().setPhone(phone));
    }

    /** Type 1 collects the product's skus, any other type drops the given skus from the user's collection. */
    Object changeCollect(BackendServer.Call call) throws Exception {
        MerchandiseProto.ChangeCollectRequest request = MerchandiseProto.ChangeCollectRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        for (String skuId : request.getSkuIdList()) {
            call.server.store.table("mallCollect").removeIf(row -> row.get("userId").getAsString().equals(userId)
                    && row.get("skuId").getAsString().equals(skuId));
            if (request.getType() == 1) {
                sku(goods(call, request.getProductId()), Integer.parseInt(skuId));
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("productId", request.getProductId());
                row.addProperty("skuId", skuId);
                call.server.store.insert("mallCollect", row);
            }
        }
        return ok();
    }

    Object myShopCollect(BackendServer.Call call) throws Exception {
        String userId = call.requireUser().get("userId").getAsString();
        MerchandiseProto.MyShopCollectResponse.Builder response = MerchandiseProto.MyShopCollectResponse.newBuilder();
        for (JsonObject row : call.server.store.where("mallCollect", "userId", userId)) {
            JsonObject goods = goods(call, row.get("productId").getAsInt());
            JsonObject sku = sku(goods, row.get("skuId").getAsInt());
            response.addMyShopCollect(Proto.fill(MerchandiseProto.MyShopCollectResponse.MyShopCollect.newBuilder(), sku)
                    .setProductName(goods.get("name").getAsString()).setProductId(row.get("productId").getAsInt()));
        }
        return ok().setMyShopCollectResponse(response);
    }

    /**
     * The courier's tracking of the user's order (type 2: of the return parcel of the after-sale request for the item
     * whose id comes as orderId), as the courier's service words it (EBusinessID, Traces of AcceptTime, AcceptStation,
     * Action) in a JSON string; empty while the parcel has no tracking yet.
     */
    Object orderHandle(BackendServer.Call call) {
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject order = call.data().has("type") && call.data().get("type").getAsInt() == 2
                ? afterSale(call, call.data().get("orderId").getAsInt())
                : call.server.store.find("mallOrder", "id", call.data().get("orderId").getAsString());
        if (order == null || !order.get("userId").getAsString().equals(userId)) {
            throw new BackendServer.Failure(2007, "订单不存在");
        }
        JsonArray traces = new JsonArray();
        if (order.has("deliverySn")) {
            call.server.store.where("mallTrace", "deliverySn", order.get("deliverySn").getAsString()).forEach(traces::add);
        }
        JsonObject tracking = new JsonObject();
        tracking.addProperty("EBusinessID", "stand-in");
        tracking.add("Traces", traces);
        return BackendServer.jsonOk(new com.google.gson.JsonPrimitive(traces.size() == 0 ? "" : tracking.toString()));
    }

    /** Type 1 lists the items of the user's completed orders that wait for a comment, 2 those that have one. */
    Object orderCommentV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.OrderCommentV2Request request = MerchandiseProto.OrderCommentV2Request.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        List<MerchandiseProto.OrderCommentV2Response.OrderCommentArrayV2> rows = new java.util.ArrayList<>();
        for (JsonObject order : call.server.store.where("mallOrder", "userId", userId)) {
            for (JsonElement element : order.getAsJsonArray("orderItemArray")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject comment = call.server.store.find("mallComment", "itemId", item.get("itemId").getAsString());
                if (request.getType() == 1 ? order.get("status").getAsInt() != 3 || comment != null : comment == null) {
                    continue;
                }
                MerchandiseProto.OrderCommentV2Response.OrderCommentArrayV2.Builder row = MerchandiseProto.OrderCommentV2Response.OrderCommentArrayV2.newBuilder()
                        .setOrderId(order.get("id").getAsInt()).setItemId(item.get("itemId").getAsInt())
                        .setName(item.get("productName").getAsString()).setPic(item.get("pic").getAsString())
                        .setSpData(item.get("spData").getAsString());
                if (comment != null) {
                    row.setCommentId(comment.get("id").getAsInt()).setShopReplay(comment.get("shopReplay").getAsString());
                }
                rows.add(row.build());
            }
        }
        int limit = request.getLimit() > 0 ? request.getLimit() : 10;
        return ok().setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response.newBuilder()
                .addAllOrderCommentArrayV2(rows.subList(Math.min(request.getPage(), rows.size()), Math.min(request.getPage() + limit, rows.size()))));
    }

    /** One comment (1 to 5 stars, a text) on an item of the user's completed order; it shows with the goods' comments. */
    Object addOrderCommentV2(BackendServer.Call call) throws Exception {
        MerchandiseProto.AddOrderCommentV2Request request = MerchandiseProto.AddOrderCommentV2Request.parseFrom(call.proto());
        JsonObject user = call.requireUser();
        JsonObject[] found = item(call, user.get("userId").getAsString(), request.getItemId());
        if (found[0].get("status").getAsInt() != 3 || call.server.store.find("mallComment", "itemId", String.valueOf(request.getItemId())) != null) {
            throw new BackendServer.Failure(2007, "该商品不能评价");
        }
        if (request.getStar() < 1 || request.getStar() > 5 || request.getContent().trim().isEmpty()) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject item = found[1], comment = new JsonObject();
        comment.addProperty("itemId", request.getItemId());
        comment.addProperty("productId", item.get("productId").getAsInt());
        comment.addProperty("userName", user.get("nickName").getAsString());
        comment.addProperty("userIcon", user.get("avatar").getAsString());
        comment.addProperty("star", request.getStar());
        comment.addProperty("content", request.getContent());
        comment.addProperty("pics", request.getPics());
        comment.addProperty("videoLink", request.getVideoLink());
        comment.addProperty("videoPic", "");
        comment.addProperty("spData", item.get("spData").getAsString());
        comment.addProperty("pic", item.get("pic").getAsString());
        comment.addProperty("name", item.get("productName").getAsString());
        comment.addProperty("shopReplay", "");
        comment.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        call.server.store.insert("mallComment", comment);
        return ok();
    }

    Object orderCommentInfo(BackendServer.Call call) throws Exception {
        MerchandiseProto.OrderCommentInfoRequest request = MerchandiseProto.OrderCommentInfoRequest.parseFrom(call.proto());
        JsonObject comment = call.server.store.find("mallComment", "id", String.valueOf(request.getCommentId()));
        if (comment == null) {
            throw new BackendServer.Failure(2007, "评价不存在");
        }
        return ok().setOrderCommentInfoResponse(Proto.fill(MerchandiseProto.OrderCommentInfoResponse.newBuilder(), comment));
    }

    /**
     * The regions of one level ("mallProvince", "mallCity", "mallArea"), those of a parent when given: each row carries
     * its own level's code and name only (the app reads the first level that is set), and its parent's code in "parent".
     */
    static List<UserProto.RegionBean> regions(BackendServer.Call call, String table, String parentField, String parentCode) {
        List<UserProto.RegionBean> regions = new java.util.ArrayList<>();
        for (JsonObject row : call.server.store.table(table)) {
            if (parentField == null || row.get("parent").getAsString().equals(parentCode)) {
                regions.add(Proto.fill(UserProto.RegionBean.newBuilder(), row).build());
            }
        }
        return regions;
    }

    static String regionName(BackendServer.Call call, String table, String codeField, String code, String nameField) {
        JsonObject row = call.server.store.find(table, codeField, code);
        return row == null ? code : row.get(nameField).getAsString();
    }

    static JsonObject goods(BackendServer.Call call, int shopId) {
        JsonObject goods = call.server.store.find("mallGoods", "shopId", String.valueOf(shopId));
        if (goods == null) {
            throw new BackendServer.Failure(2007, "商品不存在");
        }
        return goods;
    }

    static JsonObject goodsOfSku(BackendServer.Call call, int skuId) {
        for (JsonObject goods : call.server.store.table("mallGoods")) {
            for (JsonElement sku : goods.getAsJsonArray("skuStockArray")) {
                if (sku.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    return goods;
                }
            }
        }
        throw new BackendServer.Failure(2007, "规格不存在");
    }

    static JsonObject sku(JsonObject goods, int skuId) {
        for (JsonElement sku : goods.getAsJsonArray("skuStockArray")) {
            if (sku.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                return sku.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(2007, "规格不存在");
    }

    private static JsonObject line(BackendServer.Call call, String userId, int cartId) {
        for (JsonObject line : call.server.store.where("mallCart", "userId", userId)) {
            if (line.get("id").getAsInt() == cartId) {
                return line;
            }
        }
        throw new BackendServer.Failure(2007, "购物车商品不存在");
    }

    private static JsonObject address(BackendServer.Call call, String userId, String id) {
        List<JsonObject> rows = call.server.store.where("mallAddress", "userId", userId);
        for (JsonObject row : rows) {
            if (row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        throw new BackendServer.Failure(2007, "地址不存在");
    }
}
