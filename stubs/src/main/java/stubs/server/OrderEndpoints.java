/*
 * Backend stand-in endpoints of dive-ticket orders: a shop's bookable products, placing an order, the user's
 * orders by status, one order's detail, cancelling / deleting / revoking, and the pay request. Shops with products
 * are rows of "orderShop" (seed: stubs/data/order.json), orders rows of "diveOrder". The order's money is worked out
 * here from the product's price and the quantity, not taken from the app. Order status: 1 awaiting payment,
 * 2 awaiting use, 3 used, 4 cancelled, 5 refunding, 6 refunded. Payment is not rebuilt: the pay request answers
 * the payment parameters but never marks an order paid, so every order stays unpaid until it is cancelled.
 * Also: the ticket and dive shop list of the ticket screen, a paid order's ticket, its use records, and the
 * refund request (rows of "orderRefund"; refund status 1 submitted, 2 approved, 3 refunded) with its progress.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.OrderProto;
import com.shop.protobuf.ShopProto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.BackendServer.ok;

/**
 * Each handler parses its protobuf request from call.proto(), reads or changes JsonObject rows in
 * call.server.store, and returns ok() with a response built by Proto.fill from a row or a copy of
 * one. Orders are reached through ownOrder, which accepts only the caller's own rows that have no
 * isDel; ownTicket first maps a ticket's itemId to its order. saveOrder inserts an empty row first
 * so the store's id can name it: id 7 gives orderId "D00000007" and itemId "T00000007". Status
 * moves by changing the row that store.find returns, with no separate save: cancel 1 to 4,
 * saveRefund 2 to 5, revoke 5 to 2. pay hands a mall order's orderSn to MallEndpoints.pay.
 */
public class OrderEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/order/shopDetail", this::shopDetail);
        routes.on("diveProto/order/saveOrder", this::saveOrder);
        routes.on("diveProto/order/ticket", this::ticket);
        routes.on("diveProto/order/orderDetail", this::orderDetail);
        routes.on("diveProto/order/modifyOrderInfo", this::modifyOrderInfo);
        routes.on("diveProto/order/pay", this::pay);
        routes.on("diveProto/order/shopInfo", this::shopInfo);
        routes.on("diveProto/order/getTicket", this::getTicket);
        routes.on("diveProto/order/useRecord", this::useRecord);
        routes.on("diveProto/order/saveRefund", this::saveRefund);
        routes.on("diveProto/order/refundInfo", this::refundInfo);
    }

    /**
     * Every dive shop (of "divingShop") that matches the keyword and region codes, in the order of the sort (see
     * ShopEndpoints.divingShopList); a shop that sells tickets (a row of "orderShop") comes as its ticket shop with
     * its lowest product price.
     */
    Object shopInfo(BackendServer.Call call) throws Exception {
        OrderProto.ShopInfoRequest request = OrderProto.ShopInfoRequest.parseFrom(call.proto());
        ShopProto.DivingShopListRequest.Builder query = ShopProto.DivingShopListRequest.newBuilder()
                .setKeyword(request.getKeyword()).setSort(request.getSort()).setLatitude(request.getLatitude())
                .setLongitude(request.getLongitude()).setCountryCode(request.getCountryCode())
                .setProvinceCode(request.getProvinceCode()).setCityCode(request.getCityCode());
        OrderProto.ShopInfoResponse.Builder response = OrderProto.ShopInfoResponse.newBuilder();
        for (JsonObject row : ShopEndpoints.page(ShopEndpoints.shops(call, query.build()), request.getPage(), request.getLimit())) {
            JsonObject data = row.deepCopy();
            JsonObject ticketShop = call.server.store.find("orderShop", "shopId", row.get("divingShopId").getAsString());
            if (ticketShop != null) {
                data.remove("divingShopId"); // a ticket row: the app tells it by its shopId alone
                data.addProperty("shopId", ticketShop.get("shopId").getAsString());
                data.addProperty("shopName", ticketShop.get("shopName").getAsString());
                data.addProperty("shopCover", ticketShop.get("shopCover").getAsString());
                // A ticket shop whose productList is empty leaves lowest at MAX_VALUE, and is then
                // shown with price 0.
                double lowest = Double.MAX_VALUE;
                for (com.google.gson.JsonElement product : ticketShop.getAsJsonArray("productList")) {
                    lowest = Math.min(lowest, product.getAsJsonObject().get("productPrice").getAsDouble());
                }
                data.addProperty("productPrice", lowest == Double.MAX_VALUE ? 0 : lowest);
            }
            response.addShopInfo(Proto.fill(OrderProto.ShopInfoResponse.DiveShopTickerBean.newBuilder(), data));
        }
        return ok().setShopInfoResponse(response);
    }

    /** The ticket of a paid order: its code, the order's own id, which the screen shows as a QR code and opens as the order. */
    Object getTicket(BackendServer.Call call) throws Exception {
        OrderProto.GetTicketRequest request = OrderProto.GetTicketRequest.parseFrom(call.proto());
        JsonObject order = call.server.store.find("diveOrder", "orderId", request.getOrderId());
        if (order == null || order.get("status").getAsInt() == 1 || order.get("status").getAsInt() == 4) {
            throw new BackendServer.Failure(2007, "订单未支付");
        }
        return ok().setGetTicketResponse(OrderProto.GetTicketResponse.newBuilder()
                .setOrderId(order.get("orderId").getAsString()).setPicPath(""));
    }

    /** The uses of a ticket (rows of "orderUse"), newest first, with how many of its dives are used. */
    Object useRecord(BackendServer.Call call) throws Exception {
        OrderProto.UseRecordRequest request = OrderProto.UseRecordRequest.parseFrom(call.proto());
        JsonObject order = ownTicket(call, request.getItemId());
        OrderProto.UseRecordResponse.Builder response = OrderProto.UseRecordResponse.newBuilder()
                .setCount(order.get("count").getAsInt() * order.get("buyNum").getAsInt())
                .setType(order.get("type").getAsString());
        int used = 0;
        for (JsonObject use : call.server.store.where("orderUse", "itemId", request.getItemId())) {
            used += use.get("useCount").getAsInt();
            response.addUse(0, Proto.fill(OrderProto.UseRecordResponse.UseList.newBuilder(), use));
        }
        if (order.has("effectiveDate")) {
            response.setEffectiveDate(order.get("effectiveDate").getAsString());
        }
        return ok().setUseRecordResponse(response.setUsageCount(used));
    }

    /** A refund request of a paid, unused ticket: the order turns to refunding (5) and the request is stored. */
    Object saveRefund(BackendServer.Call call) throws Exception {
        OrderProto.SaveRefundRequest request = OrderProto.SaveRefundRequest.parseFrom(call.proto());
        JsonObject order = ownTicket(call, request.getOrderId());
        if (order.get("status").getAsInt() != 2) {
            throw new BackendServer.Failure(2007, "订单不能退款");
        }
        if (request.getReason().isEmpty()) {
            throw new BackendServer.Failure(2001, "reason");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("orderId", order.get("orderId").getAsString());
        refund.addProperty("money", order.get("orderMoney").getAsDouble());
        refund.addProperty("reason", request.getReason());
        refund.addProperty("explains", request.getExplain());
        com.google.gson.JsonArray pics = new com.google.gson.JsonArray();
        for (com.shop.protobuf.UserProto.Pic pic : request.getPicList()) {
            pics.add(pic.getPic());
        }
        refund.add("pic", pics);
        refund.addProperty("status", 1);
        refund.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        call.server.store.delete("orderRefund", "orderId", order.get("orderId").getAsString());
        call.server.store.insert("orderRefund", refund);
        order.addProperty("status", 5);
        order.addProperty("refundStatus", "1");
        return ok();
    }

    Object refundInfo(BackendServer.Call call) throws Exception {
        OrderProto.RefundInfoRequest request = OrderProto.RefundInfoRequest.parseFrom(call.proto());
        ownOrder(call, request.getOrderId());
        JsonObject refund = call.server.store.find("orderRefund", "orderId", request.getOrderId());
        if (refund == null) {
            throw new BackendServer.Failure(2007, "没有退款申请");
        }
        JsonObject data = refund.deepCopy();
        data.addProperty("id", data.get("id").getAsString());
        return ok().setRefundInfoResponse(Proto.fill(OrderProto.RefundInfoResponse.newBuilder(), data));
    }

    private static JsonObject ownTicket(BackendServer.Call call, String itemId) {
        JsonObject order = call.server.store.find("diveOrder", "itemId", itemId);
        // An unknown itemId passes "" on, so ownOrder fails with the same "order does not exist"
        // error as a foreign order.
        return ownOrder(call, order == null ? "" : order.get("orderId").getAsString());
    }

    Object shopDetail(BackendServer.Call call) throws Exception {
        OrderProto.ShopDetailRequest request = OrderProto.ShopDetailRequest.parseFrom(call.proto());
        JsonObject shop = call.server.store.find("orderShop", "shopId", request.getShopId());
        if (shop == null) {
            throw new BackendServer.Failure(2007, "商家不存在");
        }
        return ok().setShopDetailResponse(Proto.fill(OrderProto.ShopDetailResponse.newBuilder(), shop));
    }

    Object saveOrder(BackendServer.Call call) throws Exception {
        OrderProto.SaveOrderRequest request = OrderProto.SaveOrderRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject shop = call.server.store.find("orderShop", "shopId", request.getShopId());
        JsonObject product = null;
        if (shop != null) {
            for (com.google.gson.JsonElement element : shop.getAsJsonArray("productList")) {
                if (element.getAsJsonObject().get("productId").getAsString().equals(request.getProductId())) {
                    product = element.getAsJsonObject();
                }
            }
        }
        if (product == null) {
            throw new BackendServer.Failure(2001, "productId");
        }
        int buyNum;
        try {
            buyNum = Integer.parseInt(request.getBuyNum());
        } catch (NumberFormatException e) {
            buyNum = 0;
        }
        if (buyNum < 1) {
            throw new BackendServer.Failure(2001, "buyNum");
        }
        JsonObject order = call.server.store.insert("diveOrder", new JsonObject());
        String orderId = String.format(Locale.ROOT, "D%08d", order.get("id").getAsLong());
        order.addProperty("orderId", orderId);
        order.addProperty("itemId", String.format(Locale.ROOT, "T%08d", order.get("id").getAsLong()));
        order.addProperty("userId", userId);
        order.addProperty("shopId", shop.get("shopId").getAsString());
        order.addProperty("shopName", shop.get("shopName").getAsString());
        order.addProperty("shopCover", shop.get("shopCover").getAsString());
        order.addProperty("productId", product.get("productId").getAsString());
        order.addProperty("productName", product.get("productName").getAsString());
        order.addProperty("productCover", product.get("productCover").getAsString());
        order.addProperty("company", product.get("company").getAsString());
        order.addProperty("count", product.get("count").getAsInt());
        order.addProperty("buyNum", buyNum);
        order.addProperty("orderMoney", product.get("productPrice").getAsDouble() * buyNum);
        order.addProperty("type", request.getType());
        order.addProperty("status", 1);
        order.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        order.addProperty("systemDate", System.currentTimeMillis());
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", orderId);
        reply.addProperty("userId", userId);
        reply.addProperty("type", request.getType());
        return ok().setSaveOrderResponse(Proto.fill(OrderProto.SaveOrderResponse.newBuilder(), reply));
    }

    /** The user's orders not deleted, newest first; status "0" is all, any other is that status; "page" is the row offset (the rows the app shows already). */
    Object ticket(BackendServer.Call call) throws Exception {
        OrderProto.TicketRequest request = OrderProto.TicketRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject row : call.server.store.where("diveOrder", "userId", userId)) {
            if (row.has("isDel") || (!request.getStatus().equals("0") && !request.getStatus().equals(row.get("status").getAsString()))) {
                continue;
            }
            orders.add(0, row);
        }
        OrderProto.TicketResponse.Builder response = OrderProto.TicketResponse.newBuilder();
        int from = Math.min(orders.size(), request.getPage()), size = request.getLimit() > 0 ? request.getLimit() : 10;
        for (JsonObject row : orders.subList(from, Math.min(orders.size(), from + size))) {
            JsonObject data = row.deepCopy();
            data.addProperty("orderSumMoney", row.get("orderMoney").getAsDouble());
            // An order of 3 at 100 each is stored as orderMoney 300; the list gets orderSumMoney
            // 300 and orderMoney 100.
            data.addProperty("orderMoney", row.get("orderMoney").getAsDouble() / row.get("buyNum").getAsInt()); // the list reads the unit amount
            response.addTicket(Proto.fill(OrderProto.TicketResponse.OrderBean.newBuilder(), data));
        }
        return ok().setTicketResponse(response);
    }

    Object orderDetail(BackendServer.Call call) throws Exception {
        OrderProto.OrderDetailRequest request = OrderProto.OrderDetailRequest.parseFrom(call.proto());
        JsonObject data = ownOrder(call, request.getOrderId()).deepCopy();
        data.addProperty("id", data.get("id").getAsString());
        data.addProperty("systemDate", System.currentTimeMillis());
        JsonObject shop = call.server.store.find("orderShop", "shopId", data.get("shopId").getAsString());
        for (String key : new String[]{"province", "city", "area", "address", "areaCode", "telephone", "mobile"}) {
            if (shop != null && shop.has(key)) data.add(key, shop.get(key));
        }
        return ok().setOrderDetailResponse(Proto.fill(OrderProto.OrderDetailResponse.newBuilder(), data));
    }

    /** "cancel" an unpaid order (with its remark), "delete" a finished one, "revoke" a refund request. */
    Object modifyOrderInfo(BackendServer.Call call) throws Exception {
        OrderProto.ModifyOrderInfoRequest request = OrderProto.ModifyOrderInfoRequest.parseFrom(call.proto());
        JsonObject order = ownOrder(call, request.getOrderId());
        int status = order.get("status").getAsInt();
        switch (request.getType()) {
            case "cancel":
                if (status != 1) {
                    throw new BackendServer.Failure(2007, "订单不能取消");
                }
                order.addProperty("status", 4);
                order.addProperty("remark", request.getRemark());
                break;
            case "delete":
                if (status == 1 || status == 2 || status == 5) {
                    throw new BackendServer.Failure(2007, "订单不能删除");
                }
                order.addProperty("isDel", "1");
                break;
            case "revoke":
                if (status != 5) {
                    throw new BackendServer.Failure(2007, "没有退款申请");
                }
                order.addProperty("status", 2);
                break;
            default:
                throw new BackendServer.Failure(2001, "type");
        }
        return ok();
    }

    /** Answers the payment parameters of an unpaid order; the order stays unpaid (payment is not rebuilt). */
    Object pay(BackendServer.Call call) throws Exception {
        OrderProto.PayRequest request = OrderProto.PayRequest.parseFrom(call.proto());
        if (call.server.store.find("mallOrder", "orderSn", request.getOrderId()) != null) {
            return MallEndpoints.pay(call, request.getOrderId());
        }
        JsonObject order = ownOrder(call, request.getOrderId());
        if (order.get("status").getAsInt() != 1) {
            throw new BackendServer.Failure(2007, "订单不是待支付状态");
        }
        String money = String.format(Locale.ROOT, "%.2f", order.get("orderMoney").getAsDouble());
        return ok().setPayResponse(OrderProto.PayResponse.newBuilder()
                .setPrepayid("prepay-" + request.getOrderId())
                .setNoncestr(Long.toHexString(order.get("id").getAsLong()))
                .setTimestamp(String.valueOf(System.currentTimeMillis() / 1000))
                .setBody("out_trade_no=" + request.getOrderId() + "&total_amount=" + money));
    }

    private static JsonObject ownOrder(BackendServer.Call call, String orderId) {
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject order = call.server.store.find("diveOrder", "orderId", orderId);
        if (order == null || !userId.equals(order.get("userId").getAsString()) || order.has("isDel")) {
            throw new BackendServer.Failure(2007, "订单不存在");
        }
        return order;
    }
}
