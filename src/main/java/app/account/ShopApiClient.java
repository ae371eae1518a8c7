/*
 * Builds protobuf request messages for shop, equipment, brand and region endpoints, serializes
 * each one to bytes and passes it to the inherited postBytes with an endpoint URL. Calls that act
 * for the signed-in user also pass the stored login token. No method returns data; replies arrive
 * through the ResponseCallback given to the constructor and handed to ApiClient. Paged requests
 * share the PAGE_LIMIT page size. Optional filters are set only when non-empty, so an unused
 * filter is left unset rather than sent as an empty value. getShopConfig reads and clears a static
 * flag in AppConstants, so the language it sends can depend on earlier calls.
 */
package app.account;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.EquipmentProto;
import com.shop.protobuf.ShopProto;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import app.config.AppConstants;
import app.config.UrlConstants;
import app.network.ApiClient;
import app.network.ResponseCallback;
import app.util.LogUtil;
import app.util.StringUtils2;

/**
 * 店铺与装备相关的服务端接口请求
 */
public class ShopApiClient extends ApiClient {

    /**
     * Page size sent with every paged request (products, brands, recommendations, shop lists).
     * Changing it changes how many items each page holds, and so the item offset a given page
     * number reaches.
     */
    public static final int PAGE_LIMIT = 10;

    /**
     * Uses getClass(), so an instance of a subclass logs under the subclass name rather than this
     * class name.
     */
    public String tag2 = this.getClass().getSimpleName();// 日志标签，取当前类名

    public Context context;

    public ShopApiClient(ResponseCallback callback, Context context) {
        super(callback);
        // Keeps only the application context, so a client that outlives an Activity does not keep
        // that Activity alive. The context is used only to look up UserPrefs for the token.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取我的店铺列表
     */
    public void getMyShopList(int page, int type, String userId) {
        // The token is read again on every call rather than cached, so a login or logout between
        // calls is picked up.
        String token = UserPrefs.getInstance(context).getToken();

        ShopProto.MyShopRequest.Builder builder = ShopProto.MyShopRequest.newBuilder().setPage(page)
                .setLimit(PAGE_LIMIT).setType(type).setUserId(userId);

        postBytes(UrlConstants.myShopUrl, builder.build().toByteArray(), token);
    }

    /**
     * 获取商品分类列表
     */
    public void sendEmptyRequest() {
        // Sends a zero-length body and no token, because this endpoint takes no parameters.
        byte[] body = new byte[0];
        postBytes(UrlConstants.productCategoryUrl, body, null);
    }

    /**
     * 获取商品详情
     */
    public void getProductDetail(String id) {
        EquipmentProto.ProductDetailRequest.Builder builder = EquipmentProto.ProductDetailRequest.newBuilder();
        builder.setId(id);
        postBytes(UrlConstants.productDetailUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取商品列表
     */
    public void getProductList(String type, String view, int page, String keyword) {
        EquipmentProto.ProductListRequest.Builder builder = EquipmentProto.ProductListRequest.newBuilder();

        String divingProductId = "";

        // Any type other than ALL or HOT is treated as a category id. For example, type "12"
        // becomes divingProductId "12" and the request type becomes "OTHER". type must not be
        // null, because equals is called on it.
        if (!type.equals("ALL") && !type.equals("HOT")) {
            divingProductId = type;
            type = "OTHER";
        }

        if (type.equals("ALL") || type.equals("HOT")) {
            divingProductId = "";
        }

        // brandId is always sent here as an empty string, and keyword is passed through unchecked.
        // Generated protobuf setters reject null, so keyword and view must not be null.
        builder.setPage(page).setLimit(PAGE_LIMIT).setType(type).setView(view).setBrandId("").setKeyword(keyword);

        // The category field is set only for the OTHER case, so ALL and HOT requests carry no
        // divingProductId.
        if (!TextUtils.isEmpty(divingProductId)) {
            builder.setDivingProductId(divingProductId);
        }

        postBytes(UrlConstants.productListUrl, builder.build().toByteArray(), null);
    }

    /**
     * 通过筛选获取商品列表
     */
    public void getFilteredProductList(String type, String view, String brandId, int page) {
        EquipmentProto.ProductListRequest.Builder builder = EquipmentProto.ProductListRequest.newBuilder();

        // Uses the same mapping as getProductList. For example, "HOT" keeps type "HOT" with no
        // category, and "7" becomes "OTHER" with divingProductId "7".
        String filterType = type.equals("ALL")
                || type.equals("HOT") ? type : "OTHER";

        String divingProductId = "";

        if (type.equals("ALL") || type.equals("HOT")) {
            divingProductId = "";
        } else {
            divingProductId = type;
        }

        Log.i(tag2, "type--" + filterType + "  divingProductId--" + divingProductId +
                "  view--"+ view + "  page--" + page + "  brandId--" + brandId);

        builder.setPage(page).setLimit(PAGE_LIMIT).setType(filterType).setView(view);

        // Unlike getProductList, brandId is omitted when empty, so a null brandId is allowed here.
        if (!TextUtils.isEmpty(brandId)) {
            builder.setBrandId(brandId);
        }

        if (!TextUtils.isEmpty(divingProductId)) {
            builder.setDivingProductId(divingProductId);
        }


        postBytes(UrlConstants.productListUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取省份列表
     */
    public void getProvinceList(int type, String countryCode) {
        ShopProto.ProvinceRequest.Builder builder = ShopProto.ProvinceRequest.newBuilder();
        // The numeric type is sent as its decimal text, so 1 becomes "1".
        builder.setType(String.valueOf(type)).setCountryCode(countryCode);
        postBytes(UrlConstants.shopProvinceUrl, builder.build().toByteArray(), null);
    }

    /**
     * 删除潜水店铺
     */
    public void removeDivingShop(String divingShopId) {
        // Removing a shop is an owner action, so the user's token goes with it. The shop is
        // identified only by divingShopId.
        String token = UserPrefs.getInstance(context).getToken();
        ShopProto.RemoveDivingShopRequest.Builder builder = ShopProto.RemoveDivingShopRequest.newBuilder()
                .setDivingShopId(divingShopId);
        // Logs the whole message in text form before sending. The builder is built twice, once for
        // the log and once for the bytes.
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.removeDivingShopUrl, builder.build().toByteArray(), token);
    }

    /**
     * 删除装备
     */
    public void removeProduct(String id) {
        String token = UserPrefs.getInstance(context).getToken();
        EquipmentProto.RemoveProductRequest.Builder builder = EquipmentProto.RemoveProductRequest.newBuilder()
                .setId(id);
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.removeProductUrl, builder.build().toByteArray(), token);
    }

    /**
     * 获取店铺配置信息
     */
    public void getShopConfig() {
        String language;
        // The result of AppUtil.isEnglishLocale decides the language. In the normal path, true
        // sends "en" and false sends "zh".
        boolean isEnglish = AppUtil.isEnglishLocale();
        // While the static flag is set, the choice is inverted once. For example, true sends "zh".
        // The flag is then cleared, so the next call takes the normal path. The flag is static, so
        // every instance shares it.
        if (AppConstants.languageSwitchPending) {
            language = isEnglish ? "zh" : "en";
            AppConstants.languageSwitchPending = !AppConstants.languageSwitchPending;
        } else {
            language = !isEnglish ? "zh" : "en";
        }
        String token = UserPrefs.getInstance(context).getToken();
        ShopProto.ShopConfigRequest.Builder builder = ShopProto.ShopConfigRequest.newBuilder()
                .setLanguage(language);
        postBytes(UrlConstants.shopConfigUrl, builder.build().toByteArray(), token);
    }

    /**
     * 多语言翻译
     */
    public void translateShopText(String text, String sourceLanguage, String targetLanguage) {
        // Passes text and both language codes unchanged. None may be null, because the generated
        // setters reject null.
        String token = UserPrefs.getInstance(context).getToken();
        ShopProto.ShopTranslateRequest.Builder builder = ShopProto.ShopTranslateRequest.newBuilder()
                .setText(text).setSource(sourceLanguage).setTarget(targetLanguage);
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.shopTranslateUrl, builder.build().toByteArray(), token);
    }

    /**
     * 修改店铺信息
     */
    public void updateDivingShop(String divingShopName, String address, String areaCode, String telephone,
                                 String email, String introduce, List<String> organ, List<String> language,
                                 List<String> services, List<String> facilities, List<String> payment,
                                 List<String> pic, String divingShopCover, int type, String divingShopId,
                                 double longitude, double latitude, String countryName, String provinceName,
                                 String cityName) {
        String token = UserPrefs.getInstance(context).getToken();
        // Every field is set without checks. So every string must be non-null, and every list must
        // be non-null so addAll can read it. An empty list sends no entries for that field. The
        // shop is identified by divingShopId.
        ShopProto.UpdateDivingShopRequest.Builder builder = ShopProto.UpdateDivingShopRequest.newBuilder()
                .setDivingShopName(divingShopName).setAddress(address)
                .setAreaCode(areaCode).setTelephone(telephone)
                .setEmail(email).setIntroduce(introduce)
                .addAllOrgan(organ)
                .addAllLanguage(language).addAllService(services)
                .addAllFacilities(facilities).addAllPayment(payment)
                .addAllPic(pic).setDivingShopCover(divingShopCover)
                .setType(type).setDivingShopId(divingShopId)
                .setLongitude(longitude).setLatitude(latitude)
                .setCountryName(countryName)
                .setProvinceName(provinceName).setCityName(cityName);
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.updateDivingShopUrl, builder.build().toByteArray(), token);
    }

    /**
     * 修改装备
     */
    public void updateProduct(String id, String divingProductId, String divingProductName,
                              String divingProductCover, List<String> pic, String videoLink,
                              String productIntroduce) {
        String token = UserPrefs.getInstance(context).getToken();
        // Edits an existing product by id. It carries the same fields as addProduct, except that
        // id replaces userId.
        EquipmentProto.UpdateProductRequest.Builder builder = EquipmentProto.UpdateProductRequest.newBuilder()
                .setId(id).setDivingProductId(divingProductId)
                .setDivingProductName(divingProductName).setDivingProductCover(divingProductCover)
                .addAllPic(pic).setVideoLink(videoLink)
                .setProductIntroduce(productIntroduce);
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.updateProductUrl, builder.build().toByteArray(), token);
    }

    /**
     * 添加装备
     */
    public void addProduct(String userId, String divingProductId, String divingProductName,
                           String divingProductCover, List<String> pic, String videoLink,
                           String productIntroduce) {
        String token = UserPrefs.getInstance(context).getToken();
        // Creates a product for the given userId. Like the other write calls, it sends the login
        // token, and all strings and the pic list must be non-null.
        EquipmentProto.AddProductRequest.Builder builder = EquipmentProto.AddProductRequest.newBuilder()
                .setUserId(userId).setDivingProductId(divingProductId)
                .setDivingProductName(divingProductName).setDivingProductCover(divingProductCover)
                .addAllPic(pic).setVideoLink(videoLink)
                .setProductIntroduce(productIntroduce);
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.addProductUrl, builder.build().toByteArray(), token);
    }

    /**
     * 添加潜水店铺
     */
    public void addDivingShop(String divingShopName, String address, String areaCode, String telephone,
                              String email, String introduce, List<String> organ, List<String> language,
                              List<String> services, List<String> facilities, List<String> payment,
                              List<String> pic, String divingShopCover, int type, String userId,
                              double longitude, double latitude, String countryName, String provinceName,
                              String cityName) {
        String token = UserPrefs.getInstance(context).getToken();
        // Carries the same fields as updateDivingShop, except that userId replaces divingShopId,
        // because the shop does not exist yet.
        ShopProto.AddDivingShopRequest.Builder builder = ShopProto.AddDivingShopRequest.newBuilder()
                .setDivingShopName(divingShopName).setAddress(address)
                .setAreaCode(areaCode).setTelephone(telephone)
                .setEmail(email).setIntroduce(introduce)
                .addAllOrgan(organ).addAllLanguage(language)
                .addAllService(services).addAllFacilities(facilities)
                .addAllPayment(payment).addAllPic(pic)
                .setDivingShopCover(divingShopCover).setType(type).setUserId(userId)
                .setLongitude(longitude).setLatitude(latitude)
                .setCountryName(countryName).setProvinceName(provinceName)
                .setCityName(cityName);
        Log.i("请求body参数= ", builder.build().toString());
        postBytes(UrlConstants.addDivingShopUrl, builder.build().toByteArray(), token);
    }

    /**
     * 品牌详情
     */
    public void getBrandDetail(String brandId) {
        EquipmentProto.BrandDetailRequest.Builder builder = EquipmentProto.BrandDetailRequest.newBuilder();
        // Brand detail is requested without a token.
        builder.setBrandId(brandId);
        postBytes(UrlConstants.brandDetailUrl, builder.build().toByteArray(), null);
    }

    /**
     * 品牌列表
     */
    public void getBrandList(int page) {
        EquipmentProto.BrandListRequest.Builder builder = EquipmentProto.BrandListRequest.newBuilder();

        // Sends only paging, so the server receives no filters. getFilteredBrandList uses the same
        // request with optional filters.
        builder.setPage(page).setLimit(PAGE_LIMIT);
        postBytes(UrlConstants.brandListUrl, builder.build().toByteArray(), null);
    }

    /**
     * 品牌列表筛选
     */
    public void getFilteredBrandList(int page, String coutryCode, String proTypeId) {
        EquipmentProto.BrandListRequest.Builder builder = EquipmentProto.BrandListRequest.newBuilder();

        builder.setPage(page).setLimit(PAGE_LIMIT);

        // The country filter is added only when present. proTypeId goes into the divingProductId
        // field of the request.
        if (!TextUtils.isEmpty(coutryCode)) {
            builder.setCountryCode(coutryCode);
        }

        if (!TextUtils.isEmpty(proTypeId)) {
            builder.setDivingProductId(proTypeId);
        }

        postBytes(UrlConstants.brandListUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取城市列表
     */
    public void getCityList(int type, String countryCode, String provinceCode) {
        ShopProto.CityRequest.Builder builder = ShopProto.CityRequest.newBuilder();
        // type is sent as text. Country and province codes narrow the list only when non-empty, so
        // both may be null.
        builder.setType(String.valueOf(type));

        if (!TextUtils.isEmpty(countryCode)) {
            builder.setCountryCode(countryCode);
        }

        if (!TextUtils.isEmpty(provinceCode)) {
            builder.setProvinceCode(provinceCode);
        }

        postBytes(UrlConstants.shopCityUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取国家列表
     */
    public void getCountryList(int type) {
        ShopProto.CountryRequest.Builder builder = ShopProto.CountryRequest.newBuilder();
        // Only the type, as decimal text, is sent. There is no paging or token.
        builder.setType(String.valueOf(type));
        postBytes(UrlConstants.shopCountryUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取推荐列表
     */
    public void getRecommendList(int page) {
        // Recommendations are paged with the shared PAGE_LIMIT and sent without a token.
        ShopProto.RecommendRequest.Builder builder = ShopProto.RecommendRequest.newBuilder()
                .setPage(page).setLimit(PAGE_LIMIT);
        postBytes(UrlConstants.recommendShopUrl, builder.build().toByteArray(), null);
    }

    /**
     * 获取店铺详情
     */
    public void getDivingShopDetail(String divingShopId) {
        // These two log lines bracket the postBytes call.
        LogUtil.log(tag2, "getDiveShopDetail() 111");

        ShopProto.DivingDetailRequest.Builder builder = ShopProto.DivingDetailRequest.newBuilder();
        builder.setDivingShopId(divingShopId);
        postBytes(UrlConstants.divingDetailUrl, builder.build().toByteArray(), null);
        LogUtil.log(tag2, "getDiveShopDetail() 222");
    }

    /**
     * 获取店铺列表
     */
    public void getDivingShopList(int page, String shopType, Location location, String sortType,
                                  String countryCode, String provinceCode, String cityCode) {
        ShopProto.DivingShopListRequest.Builder builder = ShopProto.DivingShopListRequest.newBuilder();
        // shopType and sortType are set without checks, so neither may be null. The region codes
        // below are optional.
        builder.setType(shopType).setPage(page).setLimit(PAGE_LIMIT)
                .setSort(sortType);

        if (!TextUtils.isEmpty(countryCode)) {
            builder.setCountryCode(countryCode);
        }

        if (!TextUtils.isEmpty(provinceCode)) {
            builder.setProvinceCode(provinceCode);
        }

        if (!TextUtils.isEmpty(cityCode)) {
            builder.setCityCode(cityCode);
        }

        // Location is optional. A coordinate exactly equal to 0 is treated as unknown and left
        // out, so a position on the equator sends only its longitude. Coordinates go out as
        // decimal text, so 113.25 becomes "113.25".
        if (location != null) {
            if (location.getLongitude() != 0) {
                builder.setLongitude(String.valueOf(location.getLongitude()));
            }

            if (location.getLatitude() != 0) {
                builder.setLatitude(String.valueOf(location.getLatitude()));
            }
        }

        postBytes(UrlConstants.divingShopListUrl, builder.build().toByteArray(), null);
        LogUtil.log(tag2, "getDiveShopList() 222");
    }

    /**
     * 获取店铺列表 - 用于 搜索
     */
    public void searchDivingShops(int page, String shopType, String keyword) {
        LogUtil.log(tag2, "getDiveShopList() 111 page=" + page + " searchShopType=" + shopType + " keyword=" + keyword);
        ShopProto.DivingShopListRequest.Builder builder = ShopProto.DivingShopListRequest.newBuilder();
        // Search sends no sort, region or location, only type, paging and keyword. An empty
        // keyword lists the shops of the given type without a text filter.
        builder.setType(shopType).setPage(page).setLimit(PAGE_LIMIT);

        if (!StringUtils2.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }

        postBytes(UrlConstants.divingShopListUrl, builder.build().toByteArray(), null);
        LogUtil.log(tag2, "getDiveShopList() 222");
    }

    /**
     * 根据 国家码、省份码、城市码 查询 潜水店铺 （地区查询，不带定位）
     */
    public void getDivingShopListByRegion(int page, String shopType, String sortType, String countryCode,
                                          String provinceCode, String cityCode) {
        // Passes a null location, so the coordinate block in getDivingShopList is skipped and only
        // the region codes filter the list.
        getDivingShopList(page, shopType, null, sortType, countryCode, provinceCode, cityCode);
    }
}
