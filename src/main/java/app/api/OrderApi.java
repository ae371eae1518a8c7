/*
 * Builds order, shop, ticket and refund requests as protobuf messages and posts their bytes
 * through the inherited postBytes. Methods that act on a user's orders read the token from
 * UserPrefs at call time; the shop list and detail queries pass an empty token, and ticket lookup
 * and the system config call pass null. Every paged query takes its page size from the shared
 * static pageLimit.
 */
package app.api;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.shop.protobuf.OrderProto;
import com.shop.protobuf.UserProto;

import java.util.List;

import com.privoro.seaeyes.utils.UserPrefs;
import app.config.ApiUrls;
import app.http.HttpClient;
import app.network.ResponseCallback;

import request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi extends HttpClient {

	/**
	 * Used only to reach UserPrefs for the token and user id.
	 */
	public Context context;
	/**
	 * Static and public, so a change made through one instance changes the page size sent by every
	 * OrderApi.
	 */
	public static int pageLimit = 10;

	public OrderApi(ResponseCallback httpListener, Context context) {
		super(httpListener);
		this.context = context;
	}


	/**
	 * Only the protobuf request built below is posted; its page and limit come from currpage and
	 * pageLimit.
	 */
	public void requestShopPage(int currpage) {
		RequestParams params = new RequestParams();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("page", currpage);
			jsonObject.put("limit", pageLimit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.putString("data", jsonObject + "");

		OrderProto.ShopInfoRequest.Builder builder = OrderProto.ShopInfoRequest
				.newBuilder()
				.setLimit(pageLimit)
				.setPage(currpage);

		OrderProto.ShopInfoRequest orderVO = builder.build();
		postBytes(ApiUrls.shopInfoUrl, orderVO.toByteArray(), "");

	}

	/**
	 * The pay type is sent as text, so type 2 goes out as "2".
	 */
	public void requestPay(String orderId, int type) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.PayRequest.Builder builder = OrderProto.PayRequest
				.newBuilder()
				.setOrderId(orderId)
				.setPayType(type + "");

		OrderProto.PayRequest orderVO = builder.build();
		postBytes(ApiUrls.payUrl, orderVO.toByteArray(), token);

	}

	public void requestUseRecord(String itemId) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.UseRecordRequest.Builder builder = OrderProto.UseRecordRequest
				.newBuilder()
				.setItemId(itemId);

		OrderProto.UseRecordRequest orderVO = builder.build();
		postBytes(ApiUrls.useRecordUrl, orderVO.toByteArray(), token);

	}

	public void requestRefundInfo(String orderId) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.RefundInfoRequest.Builder builder = OrderProto.RefundInfoRequest
				.newBuilder()
				.setOrderId(orderId);

		OrderProto.RefundInfoRequest orderVO = builder.build();
		postBytes(ApiUrls.refundInfoUrl, orderVO.toByteArray(), token);

	}

	/**
	 * Passes null as the token.
	 */
	public void requestTicket(String userid) {
		OrderProto.GetTicketRequest.Builder builder = OrderProto.GetTicketRequest
				.newBuilder()
				.setOrderId(userid);

		OrderProto.GetTicketRequest orderVO = builder.build();
		postBytes(ApiUrls.getTicketUrl, orderVO.toByteArray(), null);

	}

	public void requestOrderDetail(String orderId) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.OrderDetailRequest.Builder builder = OrderProto.OrderDetailRequest
				.newBuilder()
				.setOrderId(orderId);

		OrderProto.OrderDetailRequest orderVO = builder.build();
		postBytes(ApiUrls.orderDetailUrl, orderVO.toByteArray(), token);

	}

	/**
	 * Null region codes become "" because the protobuf setters need non-null values; the type is
	 * always "0".
	 */
	public void requestShopList(int currpage, Location myLocation, String shopName, String countryCode, String provinceCode, String cityCode) {
		OrderProto.ShopInfoRequest.Builder infoBuilder = OrderProto.ShopInfoRequest
				.newBuilder()
				.setLimit(pageLimit)
				.setType("0")
				.setPage(currpage)
				.setSort(shopName)
				.setCountryCode(TextUtils.isEmpty(countryCode) ? "" : countryCode)
				.setProvinceCode(TextUtils.isEmpty(provinceCode) ? "" : provinceCode)
				.setCityCode(TextUtils.isEmpty(cityCode) ? "" : cityCode);
		// A coordinate that is exactly 0 is left out, so a location on the equator sends only a
		// longitude. A coordinate is sent as its Double text, for example "121.5".
		if (myLocation != null) {
			if (myLocation.getLongitude() != 0) {
				infoBuilder.setLongitude(myLocation.getLongitude() + "");
			}
			if (myLocation.getLatitude() != 0) {
				infoBuilder.setLatitude(myLocation.getLatitude() + "");
			}
		}
		postBytes(ApiUrls.shopInfoUrl, infoBuilder.build().toByteArray(), "");

	}

	/**
	 * Same query with no location, so no coordinates are sent.
	 */
	public void requestShopListNoLocation(int currpage, String shopName, String countryCode, String provinceCode, String cityCode) {
		requestShopList(currpage, null, shopName, countryCode, provinceCode, cityCode);
	}

	/**
	 * Sets no page, so the page field keeps its protobuf default.
	 */
	public void searchShops(String keyword, int searchShopType) {
		OrderProto.ShopInfoRequest.Builder builder = OrderProto.ShopInfoRequest
				.newBuilder()
				.setLimit(pageLimit)
				.setType(searchShopType + "")
				.setKeyword(keyword);

		OrderProto.ShopInfoRequest orderVO = builder.build();
		postBytes(ApiUrls.shopInfoUrl, orderVO.toByteArray(), "");

	}

	public void requestShopDetail(String shopId) {
		OrderProto.ShopDetailRequest.Builder builder = OrderProto.ShopDetailRequest
				.newBuilder()
				.setShopId(shopId);

		OrderProto.ShopDetailRequest orderVO = builder.build();
		postBytes(ApiUrls.shopDetailUrl, orderVO.toByteArray(), "");

	}

	/**
	 * Numbers go out as text: buyCount 2, num 1 and price 99 become "2", "1" and "99.0", since a
	 * double prints with a decimal part.
	 */
	public void saveOrder(String shopId, String productId, int buyCount, int num, double price, String serviceType) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.SaveOrderRequest.Builder builder = OrderProto.SaveOrderRequest
				.newBuilder()
				.setProductId(productId)
				.setBuyNum(buyCount + "")
				.setCount(num + "")
				.setOrderMoney(price + "")
				.setType(serviceType)
				.setShopId(shopId);

		OrderProto.SaveOrderRequest orderVO = builder.build();
		postBytes(ApiUrls.saveOrderUrl, orderVO.toByteArray(), token);

	}

	/**
	 * The status goes out as a string. The user id comes from UserPrefs, not from the caller.
	 */
	public void requestTickets(int status, int page) {
		String token = UserPrefs.getInstance(context).getToken();
		String userid = UserPrefs.getInstance(context).getUserId();

		OrderProto.TicketRequest.Builder builder = OrderProto.TicketRequest
				.newBuilder()
				.setUserId(userid)
				.setStatus(status + "")
				.setPage(page)
				.setLimit(pageLimit);

		// The limit sent is pageLimit.
		OrderProto.TicketRequest orderVO = builder.build();
		postBytes(ApiUrls.ticketUrl, orderVO.toByteArray(), token);

	}

	public void modifyOrderInfo(String orderId, String type, String remark) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.ModifyOrderInfoRequest.Builder builder = OrderProto.ModifyOrderInfoRequest
				.newBuilder()
				.setOrderId(orderId)
				.setType(type);

		// The remark is added only when it is non-empty; the order id and type are always set.
		if (!TextUtils.isEmpty(remark)) {
			builder.setRemark(remark);
		}

		OrderProto.ModifyOrderInfoRequest orderVO = builder.build();
		postBytes(ApiUrls.modifyOrderInfoUrl, orderVO.toByteArray(), token);

	}

	/**
	 * The list must be non-null; an empty list sends a refund with no pictures.
	 */
	public void saveRefund(String orderid, String money, String reason, String explain, List<String> list) {
		String token = UserPrefs.getInstance(context).getToken();
		OrderProto.SaveRefundRequest.Builder builder = OrderProto.SaveRefundRequest
				.newBuilder()
				.setOrderId(orderid)
				.setMoney(money)
				.setReason(reason)
				.setExplain(explain);

		for (int i = 0; i < list.size(); i++) {
			// The index passed always equals the current number of pictures, so each picture is
			// appended in list order.
			builder.addPic(i, UserProto.Pic
					.newBuilder()
					.setPic(list.get(i))
			);
		}

		OrderProto.SaveRefundRequest orderVO = builder.build();

		postBytes(ApiUrls.saveRefundUrl, orderVO.toByteArray(), token);
	}

	/**
	 * Posts an empty body with a null token to the order system config address.
	 */
	public void requestEmptyQuery() {
		postBytes(ApiUrls.orderSystemConfigUrl, new byte[0], null);
	}

}
