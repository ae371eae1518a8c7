/*
 * Backend stand-in endpoints of dive-ticket orders: a shop's bookable products, placing an order, the user's
 * orders by status, one order's detail, cancelling / deleting / revoking, and the pay request. Shops with products
 * are rows of "orderShop" (seed: stubs/data/order.json), orders rows of "diveOrder". The order's money is worked out
 * here from the product's price and the quantity, not taken from the app. Order status: 1 awaiting payment,
 * 2 awaiting use, 3 used, 4 cancelled, 5 refunded, 6 refunding. Payment is not rebuilt: the pay request answers
 * the payment parameters but never marks an order paid, so every order stays unpaid until it is cancelled.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.OrderProto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.BackendServer.ok;

public class OrderEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/order/shopDetail", this::shopDetail);
        routes.on("diveProto/order/saveOrder", this::saveOrder);
        routes.on("diveProto/order/ticket", this::ticket);
        routes.on("diveProto/order/orderDetail", this::orderDetail);
        routes.on("diveProto/order/modifyOrderInfo", this::modifyOrderInfo);
        routes.on("diveProto/order/pay", this::pay);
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

    /** The user's orders not deleted; status "0" is all, any other is that status. */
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
        for (JsonObject row : ShopEndpoints.page(orders, request.getPage(), request.getLimit())) {
            JsonObject data = row.deepCopy();
            data.addProperty("orderSumMoney", row.get("orderMoney").getAsDouble());
            response.addTicket(Proto.fill(OrderProto.TicketResponse.OrderBean.newBuilder(), data));
        }
        return ok().setTicketResponse(response);
    }

    Object orderDetail(BackendServer.Call call) throws Exception {
        OrderProto.OrderDetailRequest request = OrderProto.OrderDetailRequest.parseFrom(call.proto());
        JsonObject data = ownOrder(call, request.getOrderId()).deepCopy();
        data.addProperty("id", data.get("id").getAsString());
        data.addProperty("systemDate", System.currentTimeMillis());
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
                if (status == 1 || status == 2 || status == 6) {
                    throw new BackendServer.Failure(2007, "订单不能删除");
                }
                order.addProperty("isDel", "1");
                break;
            case "revoke":
                if (status != 6) {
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
