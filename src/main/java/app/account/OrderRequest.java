/*
 * Sends order, refund, payment, shop-listing and ticket requests to the server. Each method fills
 * a protobuf builder from its arguments, serializes it to bytes and hands it to the inherited
 * postBytes together with a UrlConstants endpoint and a token. Replies go to the ResponseCallback
 * passed to the constructor. Methods that act for the signed-in user read the token from UserPrefs
 * on every call. Shop listing, shop detail, config and receipt requests pass an empty or null
 * token instead. All list requests share the static pageSize as their limit.
 */
package app.account;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.shop.protobuf.OrderProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import app.config.UrlConstants;
import app.network.ApiClient;
import request.RequestParams;
import app.network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRequest extends ApiClient {
    public Context context;

    public OrderRequest(ResponseCallback callback, Context context) {
        super(callback);
        // Keeps the application context rather than the caller's context, because it is only
        // needed later for UserPrefs lookups.
        this.context = context.getApplicationContext();
    }

    /**
     * Static, so it is shared by every instance: changing it changes the limit of shop-page,
     * shop-list, search and ticket requests everywhere.
     */
    public static int pageSize = 10;

    /**
     * 保存退单
     */
    public void saveRefund(String orderId, String money, String reason, String explain, List<String> pic) {
        String uToken = UserPrefs.getInstance(context).getToken();
        OrderProto.SaveRefundRequest.Builder request = OrderProto.SaveRefundRequest.newBuilder()
                .setOrderId(orderId)
                .setMoney(money)
                .setReason(reason)
                .setExplain(explain);
        // Pictures are added in list order, and index i always equals the number already added, so
        // order is kept. An empty list sends no pictures; pic must not be null.
        for (int i = 0; i < pic.size(); i++) {
            request.addPic(i, UserProto.Pic.newBuilder().setPic(pic.get(i)));
        }

        postBytes(UrlConstants.saveRefundUrl, request.build().toByteArray(), uToken);
    }

    /**
     * Numbers are sent as strings: buyNum 2, realPrice 1500 and orderMoney 15.0 become "2", "1500"
     * (in the count field) and "15.0", since a double always prints a decimal part.
     */
    public void saveOrder(String shopId, String productId, int buyNum, int realPrice, double orderMoney, String type) {
        String uToken = UserPrefs.getInstance(context).getToken();

        OrderProto.SaveOrderRequest.Builder request = OrderProto.SaveOrderRequest.newBuilder()
                .setProductId(productId)
                .setBuyNum("" + buyNum)
                .setCount("" + realPrice)
                .setOrderMoney(orderMoney + "")
                .setType(type)
                .setShopId(shopId);
        postBytes(UrlConstants.saveOrderUrl, request.build().toByteArray(), uToken);
    }

    /**
     * 保存或修改订单状态
     */
    public void modifyOrderInfo(String orderid, String type, String remark) {
        String uToken = UserPrefs.getInstance(context).getToken();

        OrderProto.ModifyOrderInfoRequest.Builder request = OrderProto.ModifyOrderInfoRequest.newBuilder()
                .setOrderId(orderid)
                .setType(type);
        // Remark is set only when it is neither null nor empty, so a missing remark leaves the
        // protobuf field unset instead of passing null to its setter.
        if (!TextUtils.isEmpty(remark)) {
            request.setRemark(remark);
        }
        postBytes(UrlConstants.modifyOrderInfoUrl, request.build().toByteArray(), uToken);
    }

    /**
     * 获取商家列表
     *
     * @param pageIdx 第几页
     */
    public void getShopPage(int pageIdx) {
        RequestParams request = new RequestParams();
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("page", pageIdx);
            requestData.put("limit", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.putString("data", String.valueOf(requestData));

        // Only this protobuf, with the page index and the shared pageSize, is posted, without a
        // token.
        OrderProto.ShopInfoRequest.Builder builder = OrderProto.ShopInfoRequest.newBuilder().setLimit(pageSize).setPage(pageIdx);

        postBytes(UrlConstants.shopInfoUrl, builder.build().toByteArray(), "");
    }

    /**
     * 获取商家列表 -- 按地理位置
     */
    public void getShopListByLocation(int pageIdx, Location location, String sort, String countryCode, String provinceCode, String cityCode) {

        // Type is fixed at "0". Null or empty region codes become "" because protobuf string
        // setters reject null.
        OrderProto.ShopInfoRequest.Builder builder = OrderProto.ShopInfoRequest.newBuilder().setLimit(pageSize).setType("0").setPage(pageIdx).setSort(sort)
                .setCountryCode(TextUtils.isEmpty(countryCode) ? "" : countryCode)
                .setProvinceCode(TextUtils.isEmpty(provinceCode) ? "" : provinceCode)
                .setCityCode(TextUtils.isEmpty(cityCode) ? "" : cityCode);

        // Each coordinate is checked on its own and is sent only if it is non-zero. For example,
        // latitude 31.2 and longitude 121.5 become "31.2" and "121.5", while a longitude of
        // exactly 0 is left unset.
        if (location != null) {
            if (location.getLongitude() != 0) {
                builder.setLongitude(location.getLongitude() + "");
            }

            if (location.getLatitude() != 0) {
                builder.setLatitude(location.getLatitude() + "");
            }
        }
        postBytes(UrlConstants.shopInfoUrl, builder.build().toByteArray(), "");
    }

    /**
     * 获取商家列表 -- 按地区
     *
     * @param countryCode 国家Code
     * */
    public void getShopListByRegion(int pageIdx, String sort, String countryCode, String provinceCode, String cityCode){
        // With a null location no coordinates are sent, so only the sort order and region codes
        // filter the list.
        getShopListByLocation(pageIdx, null, sort, countryCode, provinceCode, cityCode);
    }

    /**
     * Uses the same endpoint and type "0" as the location list, filtered by keyword. The page is
     * set from pageIdx.
     */
    public void searchShops(String keyWord, int pageIdx) {

        OrderProto.ShopInfoRequest.Builder builder = OrderProto.ShopInfoRequest.newBuilder()
                .setLimit(pageSize).setType("0").setPage(pageIdx).setKeyword(keyWord);
        postBytes(UrlConstants.shopInfoUrl, builder.build().toByteArray(), "");
    }


    /**
     * 获取商家详情
     */
    public void getShopDetail(String id) {
        OrderProto.ShopDetailRequest.Builder request = OrderProto.ShopDetailRequest.newBuilder()
                .setShopId(id);
        postBytes(UrlConstants.shopDetailUrl, request.build().toByteArray(), "");
    }

    /**
     * 获取券列表
     */
    public void getTicketList(int ticketIdx, int pageIdx) {
        String uToken = UserPrefs.getInstance(context).getToken();

        String userId = UserPrefs.getInstance(context).getUserId();

        // The status is the ticket index as a string (2 becomes "2"), paged with the shared
        // pageSize.
        OrderProto.TicketRequest.Builder ticketRequset = OrderProto.TicketRequest.newBuilder()
                .setUserId(userId)
                .setStatus(ticketIdx + "")
                .setPage(pageIdx)
                .setLimit(pageSize);

        postBytes(UrlConstants.ticketUrl, ticketRequset.build().toByteArray(), uToken);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderId) {
        String uToken = UserPrefs.getInstance(context).getToken();
        OrderProto.OrderDetailRequest.Builder request = OrderProto.OrderDetailRequest.newBuilder()
                .setOrderId(orderId);
        postBytes(UrlConstants.orderDetailUrl, request.build().toByteArray(), uToken);
    }

    /**
     * 获取核销信息
     */
    public void getUseRecord(String orderId) {
        String uToken = UserPrefs.getInstance(context).getToken();
        // The order id goes into the itemId field of this request.
        OrderProto.UseRecordRequest.Builder request = OrderProto.UseRecordRequest.newBuilder()
                .setItemId(orderId);
        postBytes(UrlConstants.useRecordUrl, request.build().toByteArray(), uToken);
    }

    /**
     * 获取退单信息
     */
    public void getRefundInfo(String orderId) {
        String uToken = UserPrefs.getInstance(context).getToken();
        OrderProto.RefundInfoRequest.Builder request = OrderProto.RefundInfoRequest.newBuilder()
                .setOrderId(orderId);
        postBytes(UrlConstants.refundInfoUrl, request.build().toByteArray(), uToken);
    }

    /**
     * 加载订单系统配置
     */
    public void loadOrderConfig() {
        // The request has an empty body and a null token.
        byte[] empty = new byte[0];
        postBytes(UrlConstants.orderSystemConfigUrl, empty, null);
    }

    /**
     * 获取小票信息
     */
    public void getTicket(String orderId) {
        OrderProto.GetTicketRequest.Builder request = OrderProto.GetTicketRequest.newBuilder()
                .setOrderId(orderId);
        postBytes(UrlConstants.getTicketUrl, request.build().toByteArray(), null);
    }

    /**
     * 发起支付
     */
    public void pay(String orderId, int type, int whatPay) {
        String uToken = UserPrefs.getInstance(context).getToken();

        OrderProto.PayRequest.Builder request = OrderProto.PayRequest.newBuilder()
                .setOrderId(orderId)
                .setPayType(type + "");
        // whatPay is set only when it is 1; any other value leaves the field at its protobuf
        // default.
        if (whatPay == 1) {
            request.setWhatPay(whatPay);
        }
        postBytes(UrlConstants.payUrl, request.build().toByteArray(), uToken);
    }
}
