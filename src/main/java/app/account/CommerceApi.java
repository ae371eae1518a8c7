/*
 * Builds shop-related protobuf requests and posts them through methods inherited from ApiClient.
 * Each public method reads the current user id and token from the UserPrefs singleton at call
 * time. It then fills a MerchandiseProto builder with its arguments and hands the serialized
 * bytes, an endpoint from UrlConstants and the token to postBytes. postOrderData is the only call
 * that sends JSON form parameters through postWithDeviceToken instead. All paged list calls share
 * DEFAULT_LIMIT as the page size, and no method keeps state between calls.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import com.shop.protobuf.MerchandiseProto;
import com.privoro.seaeyes.bean.CartAddOrderInfo;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.UrlConstants;
import app.network.ApiClient;
import app.network.ResponseCallback;
import request.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城信息的获取
 */

public class CommerceApi extends ApiClient {
    /**
     * Page size sent as limit by every paged request here: shop recommend and search, shop orders,
     * order and user comments, and after-sales lists. Changing it changes all of them at once.
     */
    public static final int DEFAULT_LIMIT = 10;

    //打印tag
    public String tag3 = this.getClass().getSimpleName();

    /**
     * Application context rather than the caller's context, so a long-lived instance does not keep
     * an Activity alive. Every method uses it to reach UserPrefs.
     */
    public Context appContext;

    /**
     * The callback goes straight to ApiClient. context must be non-null because
     * getApplicationContext is called on it.
     */
    public CommerceApi(ResponseCallback callback, Context context) {
        super(callback);
        this.appContext = context.getApplicationContext();
    }

    //获取购物车数量
    public void getCartCount() {
        // User id and token are read fresh on every call, so a login or logout between calls is
        // picked up without building a new instance.
        String userId = UserPrefs.getInstance(appContext).getUserId();

        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.CartCountRequest.Builder builder = MerchandiseProto.CartCountRequest.newBuilder();
        builder.setUserId(userId);
        // The request body is only the serialized protobuf message. The token travels as a
        // separate postBytes argument, not inside the message.
        postBytes(UrlConstants.cartCountUrl, builder.build().toByteArray(), token);
    }

    //购物车列表
    public void getCartList() {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.CartListRequest.Builder builder = MerchandiseProto.CartListRequest.newBuilder();
        builder.setUserId(userId);

        // Only the user id goes into the list request, so the whole cart is fetched in one call
        // with no paging.
        postBytes(UrlConstants.cartListUrl, builder.build().toByteArray(), token);
    }

    //修改售后
    public void changeAfterSales(int id) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        // Keys the request by order id, while changeAfterSalesV2 keys the same kind of change by
        // item id. The two also post to different endpoints.
        MerchandiseProto.ChangeAfterSalesRequest.Builder builder = MerchandiseProto.ChangeAfterSalesRequest.newBuilder().setOrderId(id);
        postBytes(UrlConstants.changeAfterSalesUrl, builder.build().toByteArray(), token);

    }

    //修改售后V2
    public void changeAfterSalesV2(int id) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ChangeAfterSalesV2Request.Builder builder = MerchandiseProto.ChangeAfterSalesV2Request.newBuilder().setItemId(id);
        postBytes(UrlConstants.changeAfterSalesV2Url, builder.build().toByteArray(), token);

    }

    //购物车加减数量
    public void changeCart(int productId, int skuId, int quantity, int type, int cartId, int chooise) {

        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ChangeCartRequest.Builder builder = MerchandiseProto.ChangeCartRequest.newBuilder();
        // type selects which fields are filled, and the other arguments are ignored. 1 sends user,
        // product, sku, quantity and type. 2 sends cartId and quantity. 3 sends cartId and
        // chooise. 4 sends user and chooise. For example, changeCart(0, 0, 3, 2, 57, 0) sends only
        // type 2, cartId 57 and quantity 3.
        if (type == 1) {     //新增购物车商品
            builder.setUserId(userId);
            builder.setProductId(productId);
            builder.setSkuId(skuId);
            builder.setQuantity(quantity);
            builder.setType(type);
        } else if (type == 2) {               //修改购物车商品数量
            builder.setType(type);
            builder.setCartId(cartId);
            builder.setQuantity(quantity);
        } else if (type == 3) {             //修改购物车选中
            builder.setType(type);
            builder.setCartId(cartId);
            builder.setChooise(chooise);
        } else if (type == 4) {             //修改购物车全选
            builder.setUserId(userId);
            builder.setType(type);
            builder.setChooise(chooise);
        }

        // A type outside 1 to 4 matches no branch, so a ChangeCartRequest with no fields set is
        // still posted.
        postBytes(UrlConstants.changeCartUrl, builder.build().toByteArray(), token);
    }


    //收藏或取消收藏
    public void changeCollect(int productId, List skuId, int type) {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.ChangeCollectRequest.Builder builder = MerchandiseProto.ChangeCollectRequest.newBuilder();
        builder.setUserId(userId);
        // Every element of the raw skuId list is appended to the repeated field, so the list must
        // be non-null. An empty list adds no sku ids.
        builder.addAllSkuId(skuId);
        builder.setType(type);
        // productId is sent only when type is 1. For any other type the request carries just user,
        // sku ids and type.
        if (type == 1) {
            builder.setProductId(productId);
        }
        postBytes(UrlConstants.changeCollectUrl, builder.build().toByteArray(), token);
    }

    //修改订单
    public void changeOrder(int id, int type, String msg) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ChangeOrderRequest.Builder builder = MerchandiseProto.ChangeOrderRequest.newBuilder()
                .setOrderId(id)
                .setType(type);
        // msg must not be null because isEmpty is called on it. An empty msg leaves the field
        // unset instead of sending an empty string.
        if (!(msg.isEmpty())) {
            builder.setMsg(msg);
        }
        postBytes(UrlConstants.changeOrderUrl, builder.build().toByteArray(), token);

    }

    //查看地址免邮
    public void checkAddressFree(int id) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        // Only the address id is sent; the user is known to the endpoint only through the token.
        MerchandiseProto.CheckAddressFreeRequest.Builder builder = MerchandiseProto.CheckAddressFreeRequest.newBuilder().setAddressId(id);
        postBytes(UrlConstants.checkAddressFreeUrl, builder.build().toByteArray(), token);

    }

    //删除购物车
    public void deleteCart(List cartId) {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.DelCartRequest.Builder builder = MerchandiseProto.DelCartRequest.newBuilder();

        // All ids in the list go into one request, so several cart lines are removed with a single
        // post. An empty list posts a request with no ids.
        builder.addAllCartId(cartId);
        postBytes(UrlConstants.delCartUrl, builder.build().toByteArray(), token);
    }

    //机器人
    public void findCusJiqiren(int type) {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.FindCusJiqirenRequest.Builder builder = MerchandiseProto.FindCusJiqirenRequest.newBuilder();
        // Only the type is placed in the request. findCusKaichan builds the same kind of request
        // but also sets the user id.
        builder.setType(type);

        postBytes(UrlConstants.findCusJiqirenUrl, builder.build().toByteArray(), token);
    }

    //客服
    public void findCusKaichan(int type) {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.FindCusKaichanRequest.Builder builder = MerchandiseProto.FindCusKaichanRequest.newBuilder();
        builder.setType(type);
        builder.setUserId(userId);
        postBytes(UrlConstants.findCusKaichanUrl, builder.build().toByteArray(), token);
    }

    //机器人问题
    public void findCusQuestion() {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.FindCusQuestionRequest.Builder builder = MerchandiseProto.FindCusQuestionRequest.newBuilder();

        // No field is set, so toByteArray yields an empty body, and calls differ only by endpoint
        // and token.
        postBytes(UrlConstants.findCusQuestionUrl, builder.build().toByteArray(), token);
    }

    //拨通客服
    public void findCustomerPhone() {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.FindCustomerPhoneRequest.Builder builder = MerchandiseProto.FindCustomerPhoneRequest.newBuilder();
        postBytes(UrlConstants.findCustomerPhoneUrl, builder.build().toByteArray(), token);

    }

    //商品页下方
    public void getContent() {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ContentRequest.Builder builder = MerchandiseProto.ContentRequest.newBuilder();
        // Like findCustomerPhone, the content request has no fields; the endpoint alone decides
        // what is returned.
        postBytes(UrlConstants.merchandiseContentUrl, builder.build().toByteArray(), token);

    }

    /**
     * 商城首页（店铺推荐）
     * @param page   分页
     * @param id     店铺id，为0时不传
     */
    public void getShopRecommend(int page, int id) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ShopRecommendRequest.Builder builder = MerchandiseProto.ShopRecommendRequest.newBuilder();
        // Page comes from the caller, while the limit is always DEFAULT_LIMIT.
        builder.setPage(page);
        builder.setLimit(DEFAULT_LIMIT);
        // A shop id of 0 leaves the field unset. For example, getShopRecommend(1, 0) sends only
        // page 1 and limit 10, while getShopRecommend(1, 8) also sends shop id 8.
        if (id != 0) {
            builder.setShopId(id);
        }
        postBytes(UrlConstants.shopRecommendUrl, builder.build().toByteArray(), token);

    }

    //我的店铺收藏
    public void getMyShopCollect() {
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.MyShopCollectRequest.Builder builder = MerchandiseProto.MyShopCollectRequest.newBuilder();
        // Only the user id is sent; this collection list is not paged.
        builder.setUserId(userId);

        postBytes(UrlConstants.myShopCollectUrl, builder.build().toByteArray(), token);

    }

    //我的店铺订单
    public void getMyShopOrder(int status, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);
        // getMyShopOrderV1 fills the same user, status, page and limit fields into
        // MyShopOrderV1Request. The two methods differ only in message type and endpoint.
        MerchandiseProto.MyShopOrderRequest.Builder builder = MerchandiseProto.MyShopOrderRequest.newBuilder()
                .setUserId(userId)
                .setStatus(status)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);

        postBytes(UrlConstants.myShopOrderUrl, builder.build().toByteArray(), token);
    }

    //我的店铺订单V1
    public void getMyShopOrderV1(int status, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);
        MerchandiseProto.MyShopOrderV1Request.Builder builder = MerchandiseProto.MyShopOrderV1Request.newBuilder()
                .setUserId(userId)
                .setStatus(status)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);

        postBytes(UrlConstants.myShopOrderV1Url, builder.build().toByteArray(), token);
    }

    //订单评论
    public void getOrderComment(int type, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);
        // Paged by page and DEFAULT_LIMIT, filtered by type. getOrderCommentV2 builds the same
        // fields into its V2 message for a different endpoint.
        MerchandiseProto.OrderCommentRequest.Builder builder = MerchandiseProto.OrderCommentRequest.newBuilder()
                .setUserId(userId)
                .setType(type)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);

        postBytes(UrlConstants.orderCommentUrl, builder.build().toByteArray(), token);
    }

    //OrderCommentInfo:订单评情
    public void getOrderCommentInfo(int commentId) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        // A single comment is fetched by its id alone, with no user id in the request.
        MerchandiseProto.OrderCommentInfoRequest.Builder builder = MerchandiseProto.OrderCommentInfoRequest.newBuilder()
                .setCommentId(commentId);
        postBytes(UrlConstants.orderCommentInfoUrl, builder.build().toByteArray(), token);

    }

    //OrderCommentV2:订单评论V2
    public void getOrderCommentV2(int type, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);
        MerchandiseProto.OrderCommentV2Request.Builder builder = MerchandiseProto.OrderCommentV2Request.newBuilder()
                .setUserId(userId)
                .setType(type)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);

        postBytes(UrlConstants.orderCommentV2Url, builder.build().toByteArray(), token);
    }


    /* ● 处理订单
     * */
    public void postOrderData(int orderId, int type) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        // Unlike the protobuf calls, this one sends form parameters. The order id and type go into
        // one JSON object, stored as the string value of the data parameter. For example, orderId
        // 42 and type 3 put data holding {"orderId":42,"type":3}.
        RequestParams requestParams = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            // A JSON error is only printed. The request is still sent with whatever fields were
            // put before the failure.
            e.printStackTrace();
        }
        requestParams.putString("data", String.valueOf(jsonObject));

        // postWithDeviceToken is used because the payload is RequestParams rather than a byte
        // array.
        postWithDeviceToken(UrlConstants.orderHandleUrl, requestParams, token);
    }

    //店铺信息
    public void getShopDetails(int shopId) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        boolean isLogin = UserPrefs.getInstance(appContext).isLogin();
        MerchandiseProto.ShopDetailsRequest.Builder builder = MerchandiseProto.ShopDetailsRequest.newBuilder();
        builder.setShopId(shopId);
        // The user id is attached only when UserPrefs reports a login, so a guest can still
        // request shop details with just the shop id.
        if (isLogin) {
            builder.setUserId(userId);
        }

        postBytes(UrlConstants.shopDetailsUrl, builder.build().toByteArray(), token);
    }

    //店铺订单详情
    public void getShopOrderInfo(int orderId) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ShopOrderInfoRequest.Builder builder = MerchandiseProto.ShopOrderInfoRequest.newBuilder()
                .setOrderId(orderId);
        // The order is selected by id alone. getShopOrderInfoV1 sends the same id in its own
        // message type to a different endpoint.
        postBytes(UrlConstants.shopOrderInfoUrl, builder.build().toByteArray(), token);
    }

    //店铺订单详情V1
    public void getShopOrderInfoV1(int orderId) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.ShopOrderInfoV1Request.Builder builder = MerchandiseProto.ShopOrderInfoV1Request.newBuilder()
                .setOrderId(orderId);
        postBytes(UrlConstants.shopOrderInfoV1Url, builder.build().toByteArray(), token);
    }


    //店铺搜索
    /**
     * @param cate       分类
     * @param keyword    关键字
     * @param sortRule   排序规则
     * @param page       分页
     */
    public void searchShop(int cate, String keyword, int sortRule, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        Log.i("categoryId", "categoryId=" + cate);
        // keyword must be non-null because generated protobuf setters reject null. An empty string
        // can be passed when there is no keyword.
        MerchandiseProto.ShopSeachRequest.Builder builder = MerchandiseProto.ShopSeachRequest.newBuilder()
                .setCategoryId(cate)
                .setKeyword(keyword)
                .setSortRule(sortRule)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);
        postBytes(UrlConstants.shopSearchUrl, builder.build().toByteArray(), token);
    }

    //用户评论
    public void getUserComment(int productId, int type, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);

        // Comments are selected by productId, type and page, with DEFAULT_LIMIT per page.
        MerchandiseProto.UserCommentRequest.Builder builder = MerchandiseProto.UserCommentRequest.newBuilder()
                .setProductId(productId)
                .setType(type)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);
        postBytes(UrlConstants.userCommentUrl, builder.build().toByteArray(), token);
    }

    //用户评论统计
    public void getUserCommentCount(int productId) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);
        MerchandiseProto.UserCommentCountRequest.Builder builder = MerchandiseProto.UserCommentCountRequest.newBuilder()
                .setProductId(productId);
        // Only the product id is sent; the counts are not paged.
        postBytes(UrlConstants.userCommentCountUrl, builder.build().toByteArray(), token);
    }


    //新增售后
    public void addAfterSales(int orderId, int type, String resn, String description, String pics) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        // Every string argument is set unconditionally, so resn, description and pics must all be
        // non-null. pics is a single string, not a list.
        MerchandiseProto.AddAfterSalesRequest.Builder builder = MerchandiseProto.AddAfterSalesRequest.newBuilder()
                .setOrderId(orderId)
                .setType(type)
                .setReason(resn)
                .setDescription(description)
                .setPics(pics);

        postBytes(UrlConstants.addAfterSalesUrl, builder.build().toByteArray(), token);

    }


    //新增售后V2
    public void addAfterSalesV2(int itemId, int type, String resn, String description, String pics) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        // Same fields as addAfterSales, except the request is keyed by itemId instead of orderId.
        MerchandiseProto.AddAfterSalesV2Request.Builder builder = MerchandiseProto.AddAfterSalesV2Request.newBuilder()
                .setItemId(itemId)
                .setType(type)
                .setReason(resn)
                .setDescription(description)
                .setPics(pics);

        postBytes(UrlConstants.addAfterSalesV2Url, builder.build().toByteArray(), token);

    }

    //addOrderComment 添加订单评论接口
    public void addOrderComment(int orderId, int star, String video_link, String pics, String content) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);

        // content is set unconditionally, so it must be non-null. The two media fields below are
        // optional.
        MerchandiseProto.AddOrderCommentRequest.Builder builder = MerchandiseProto.AddOrderCommentRequest.newBuilder()
                .setOrderId(orderId)
                .setStar(star)
                .setContent(content);
        // A null or empty video link or pics value leaves that field unset rather than sending an
        // empty string.
        if (!(video_link == null) && !(video_link.isEmpty())) {
            builder.setVideoLink(video_link);
        }
        if (!(pics == null) && !(pics.isEmpty())) {
            builder.setPics(pics);
        }
        postBytes(UrlConstants.addOrderCommentUrl, builder.build().toByteArray(), token);
    }

    //addOrderCommentV2 添加订单评论接口
    public void addOrderCommentV2(int orderId, int star, String video_link, String pics, String content, int itemId) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();
        Log.i("用户ID","userId="+userId);

        // Same optional-field handling as addOrderComment, with itemId always added.
        MerchandiseProto.AddOrderCommentV2Request.Builder builder = MerchandiseProto.AddOrderCommentV2Request.newBuilder()
                .setOrderId(orderId)
                .setStar(star)
                .setContent(content)
                .setItemId(itemId);
        if (!(video_link == null) && !(video_link.isEmpty())) {
            builder.setVideoLink(video_link);
        }
        if (!(pics == null) && !(pics.isEmpty())) {
            builder.setPics(pics);
        }
        postBytes(UrlConstants.addOrderCommentV2Url, builder.build().toByteArray(), token);
    }


    //新建订单
    public void addOrderV1(int addressId, String note, int skuId, int quantity, String price) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        // Orders a single sku directly. price is passed through as the given string, with no
        // parsing or formatting here, and note must be non-null.
        MerchandiseProto.AddOrderV1Request.Builder builder = MerchandiseProto.AddOrderV1Request.newBuilder()
                .setAddressId(addressId)
                .setNote(note)
                .setSkuId(skuId)
                .setQuantity(quantity)
                .setPrice(price);
        postBytes(UrlConstants.addOrderV1Url, builder.build().toByteArray(), token);
    }


    //新建订单V2
    public void addOrderV2(int addressId, String note, List<CartAddOrderInfo> cartAddOrderInfos) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        MerchandiseProto.AddOrderV2Request.Builder addOrderV2Request = MerchandiseProto.AddOrderV2Request.newBuilder()
                .setAddressId(addressId)
                .setNote(note);
        // Each CartAddOrderInfo bean is copied field by field into a nested message and appended
        // in list order, so one order covers several cart lines. An empty list posts an order with
        // no lines, and a null list throws before anything is sent.
        for (int i=0; i< cartAddOrderInfos.size(); i++) {
            // A fresh builder per element keeps the values of one cart line from leaking into the
            // next.
            MerchandiseProto.AddOrderV2Request.CartAddOrderInfo.Builder cartAddOrderInf = MerchandiseProto.AddOrderV2Request.CartAddOrderInfo.newBuilder();
            CartAddOrderInfo cartInfo = cartAddOrderInfos.get(i);
            cartAddOrderInf.setCartId(cartInfo.getCartId());
            cartAddOrderInf.setQuantity(cartInfo.getQuantity());
            cartAddOrderInf.setPrice(cartInfo.getPrice());
            cartAddOrderInf.setSkuId(cartInfo.getSkuId());
            // Adding a builder appends the message built from it at this moment, so later changes
            // to that builder would not reach the request.
            addOrderV2Request.addCartAddOrderInfo(cartAddOrderInf);
        }
        postBytes(UrlConstants.addOrderV2Url, addOrderV2Request.build().toByteArray(), token);
    }


    //填写快递单号 快递公司，快递单号，订单号
    public void deliverAfterSales(String mailType, String mailNo, int orderId) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        // mailType becomes the delivery company and mailNo the delivery number. Both must be
        // non-null, and the after-sales record is chosen by order id.
        MerchandiseProto.AfterSalesFahuoRequest.Builder builder = MerchandiseProto.AfterSalesFahuoRequest.newBuilder()
                .setDeliveryCompany(mailType)
                .setDeliverySn(mailNo)
                .setOrderId(orderId);
        postBytes(UrlConstants.afterSalesFahuoUrl, builder.build().toByteArray(), token);
    }

    //填写快递单号V2 快递公司，快递单号，商品项id
    public void deliverAfterSalesV2(String mailType, String mailNo, int itemId) {
        final String token = UserPrefs.getInstance(appContext).getToken();

        // Same as deliverAfterSales, but the record is chosen by item id.
        MerchandiseProto.AfterSalesFahuoV2Request.Builder builder = MerchandiseProto.AfterSalesFahuoV2Request.newBuilder()
                .setDeliveryCompany(mailType)
                .setDeliverySn(mailNo)
                .setItemId(itemId);
        postBytes(UrlConstants.afterSalesFahuoV2Url, builder.build().toByteArray(), token);
    }

    //售后详情
    public void getAfterSalesInfo(int id) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        // The parameter id is sent as the order id, while getAfterSalesInfoV2 sends its id as an
        // item id.
        MerchandiseProto.AfterSalesInfoRequest.Builder builder = MerchandiseProto.AfterSalesInfoRequest.newBuilder()
                .setOrderId(id);
        postBytes(UrlConstants.afterSalesInfoUrl, builder.build().toByteArray(), token);
    }

    //售后详情V2
    public void getAfterSalesInfoV2(int id) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        MerchandiseProto.AfterSalesInfoV2Request.Builder builder = MerchandiseProto.AfterSalesInfoV2Request.newBuilder()
                .setItemId(id);
        postBytes(UrlConstants.afterSalesInfoV2Url, builder.build().toByteArray(), token);
    }

    //售后列表
    public void getAfterSalesList(int type, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();

        Log.i("用户ID","userId="+userId);
        // Paged after-sales list for the stored user, filtered by type, with DEFAULT_LIMIT entries
        // per page.
        MerchandiseProto.AfterSalesListRequest.Builder builder = MerchandiseProto.AfterSalesListRequest.newBuilder()
                .setUserId(userId)
                .setType(type)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);

        postBytes(UrlConstants.afterSalesListUrl, builder.build().toByteArray(), token);

    }


    //售后列表V2
    public void getAfterSalesListV2(int type, int page) {
        final String token = UserPrefs.getInstance(appContext).getToken();
        String userId = UserPrefs.getInstance(appContext).getUserId();

        Log.i("用户ID","userId="+userId);
        // Same user, type, page and limit fields as getAfterSalesList, built into the V2 message
        // for the V2 endpoint.
        MerchandiseProto.AfterSalesListV2Request.Builder builder = MerchandiseProto.AfterSalesListV2Request.newBuilder()
                .setUserId(userId)
                .setType(type)
                .setPage(page)
                .setLimit(DEFAULT_LIMIT);

        postBytes(UrlConstants.afterSalesListV2Url, builder.build().toByteArray(), token);

    }


}
