/*
 * Builds dive shop, region, brand, product and recommendation queries as protobuf messages and
 * posts their bytes through the inherited postBytes, always with a null token. Paged queries use
 * the fixed defaultLimit of 10. Optional text filters are set only when non-empty, so an empty
 * filter leaves the field unset rather than sending "". The two requestEquipmentList overloads map
 * one selector argument to either a list type or a product category id.
 */
package app.api;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.EquipmentProto;
import com.shop.protobuf.ShopProto;

import app.util.StringUtils2;
import app.util.LogUtil;
import app.config.ApiUrls;
import app.http.HttpClient;
import app.network.ResponseCallback;

public class ShopApi extends HttpClient {


    /**
     * Page size for every paged request in this class.
     */
    public static final int defaultLimit = 10;

    /**
     * Tag used by the debug and info logs in this class.
     */
    public String logTag = ShopApi.class.getSimpleName();

    /**
     * Stored from the constructor; none of the methods here read it.
     */
    public Context context;

    public ShopApi(ResponseCallback httpListener, Context context) {
        super(httpListener);
        this.context = context;
    }

    /**
     * Type, page, limit and sort are always set; empty region codes are left unset, unlike
     * OrderApi.requestShopList which sends them as "".
     */
    public void requestDiveShopList(int pageIndex, String searchShopType, Location myLocation, String shopSort, String countryCode, String provinceCode, String cityCode) {
        ShopProto.DivingShopListRequest.Builder builder = ShopProto.DivingShopListRequest.newBuilder();
        builder.setType(searchShopType)
                .setPage(pageIndex)
                .setLimit(defaultLimit)
                .setSort(shopSort);

        if (!TextUtils.isEmpty(countryCode)) {
            builder.setCountryCode(countryCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            builder.setProvinceCode(provinceCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            builder.setCityCode(cityCode);
        }
        // A coordinate that is exactly 0 is left out; others are sent as their Double text.
        if (myLocation != null) {
            if (myLocation.getLongitude() != 0) {
                builder.setLongitude(myLocation.getLongitude() + "");
            }
            if (myLocation.getLatitude() != 0) {
                builder.setLatitude(myLocation.getLatitude() + "");
            }
        }
        ShopProto.DivingShopListRequest request = builder.build();
        postBytes(ApiUrls.divingShopListUrl, request.toByteArray(), null);
        LogUtil.debug(logTag, "getDiveShopList() 222");
    }

    public void requestDiveShopDetail(String shopId) {
        LogUtil.debug(logTag, "getDiveShopDetail() 111");

        ShopProto.DivingDetailRequest.Builder builder = ShopProto.DivingDetailRequest.newBuilder();
        builder.setDivingShopId(shopId);

        ShopProto.DivingDetailRequest request = builder.build();
        postBytes(ApiUrls.divingDetailUrl, request.toByteArray(), null);


        LogUtil.debug(logTag, "getDiveShopDetail() 222");
    }

    /**
     * The keyword is added only when non-empty, so an empty keyword lists shops by type alone; no
     * sort is set.
     */
    public void requestDiveShopListByKeyword(int pageIndex, String searchShopType, String keyword) {
        LogUtil.debug(logTag, "getDiveShopList() 111 page=" + pageIndex + " searchShopType=" + searchShopType + " keyword=" + keyword);

        ShopProto.DivingShopListRequest.Builder builder = ShopProto.DivingShopListRequest.newBuilder();
        builder.setType(searchShopType)
                .setPage(pageIndex)
                .setLimit(defaultLimit);
        if (!StringUtils2.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }


        ShopProto.DivingShopListRequest request = builder.build();
        postBytes(ApiUrls.divingShopListUrl, request.toByteArray(), null);


        LogUtil.debug(logTag, "getDiveShopList() 222");

    }

    /**
     * The int type is sent as its decimal text, so 1 becomes "1".
     */
    public void requestCountryList(int type) {
        ShopProto.CountryRequest.Builder builder = ShopProto.CountryRequest.newBuilder();
        builder.setType(String.valueOf(type));
        ShopProto.CountryRequest request = builder.build();
        postBytes(ApiUrls.countryListUrl, request.toByteArray(), null);

    }

    /**
     * Either code may be empty, in which case the request carries only the type.
     */
    public void requestCityList(int type, String countryCode, String provinceCode) {
        ShopProto.CityRequest.Builder builder = ShopProto.CityRequest.newBuilder();
        builder.setType(String.valueOf(type));
        if (!TextUtils.isEmpty(countryCode)) {
            builder.setCountryCode(countryCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            builder.setProvinceCode(provinceCode);
        }
        ShopProto.CityRequest request = builder.build();
        postBytes(ApiUrls.cityUrl, request.toByteArray(), null);
    }

    public void requestProductDetail(String equipemntId) {
        EquipmentProto.ProductDetailRequest.Builder builder = EquipmentProto.ProductDetailRequest.newBuilder();
        builder.setId(equipemntId);
        EquipmentProto.ProductDetailRequest request = builder.build();
        postBytes(ApiUrls.productDetailUrl, request.toByteArray(), null);

    }

    /**
     * Pages through recommendations with the fixed page size of 10.
     */
    public void requestRecommend(int pageIndex) {

        ShopProto.RecommendRequest.Builder builder = ShopProto.RecommendRequest.newBuilder()
                .setPage(pageIndex)
                .setLimit(defaultLimit);
        ShopProto.RecommendRequest request = builder.build();
        postBytes(ApiUrls.recommendUrl, request.toByteArray(), null);


    }

    /**
     * Delegates with a null location, so no coordinates are sent.
     */
    public void requestDiveShopList(int pageIndex, String searchShopType, String shopSort, String countryCode, String provinceCode, String cityCode) {
        requestDiveShopList(pageIndex, searchShopType, null, shopSort, countryCode, provinceCode, cityCode);
    }

    public void requestBrandList(int pageIndex) {
        EquipmentProto.BrandListRequest.Builder builder = EquipmentProto.BrandListRequest.newBuilder();
        builder.setPage(pageIndex)
                .setLimit(defaultLimit);

        EquipmentProto.BrandListRequest request = builder.build();
        postBytes(ApiUrls.brandListUrl, request.toByteArray(), null);

    }

    /**
     * Unlike the single-argument overload, this adds a country filter and a product type filter
     * when each is non-empty.
     */
    public void requestBrandList(int pageIndex, String countryCode, String equipmentType) {
        EquipmentProto.BrandListRequest.Builder builder = EquipmentProto.BrandListRequest.newBuilder();
        builder.setPage(pageIndex)
                .setLimit(defaultLimit);
        if (!TextUtils.isEmpty(countryCode)) {
            builder.setCountryCode(countryCode);
        }
        if (!TextUtils.isEmpty(equipmentType)) {
            builder.setDivingProductId(equipmentType);
        }

        EquipmentProto.BrandListRequest request = builder.build();
        postBytes(ApiUrls.brandListUrl, request.toByteArray(), null);

    }

    public void requestBrandDetail(String brandId) {
        EquipmentProto.BrandDetailRequest.Builder builder = EquipmentProto.BrandDetailRequest.newBuilder();
        builder.setBrandId(brandId);
        EquipmentProto.BrandDetailRequest request = builder.build();
        postBytes(ApiUrls.brandDetailUrl, request.toByteArray(), null);

    }

    /**
     * "ALL" and "HOT" become the type with no product id; any other value becomes the product id
     * with type "OTHER". For example "HOT" sends type HOT, "12" sends type OTHER with product id
     * 12, and "" sends type OTHER with no product id. A null selector throws at equals.
     */
    public void requestEquipmentList(String lastSaleNumEquipmentId, String view, String brandId, int pageIndex) {
        EquipmentProto.ProductListRequest.Builder builder = EquipmentProto.ProductListRequest.newBuilder();
        String type = "OTHER";
        String divingProductId = "";
        if (lastSaleNumEquipmentId.equals("ALL") || lastSaleNumEquipmentId.equals("HOT")) {
            type = lastSaleNumEquipmentId;
            divingProductId = "";
        } else {
            divingProductId = lastSaleNumEquipmentId;
        }

        Log.i(logTag, "type--" + type + "  divingProductId--" + divingProductId + "  view--" + view + "  page--" + pageIndex + "  brandId--" + brandId);

        builder.setPage(pageIndex)
                .setLimit(defaultLimit)
                .setType(type)
                .setView(view);
        // brandId is added only when non-empty.
        if (!TextUtils.isEmpty(brandId)) {
            builder.setBrandId(brandId);
        }
        if (!TextUtils.isEmpty(divingProductId)) {
            builder.setDivingProductId(divingProductId);
        }


        EquipmentProto.ProductListRequest request = builder.build();
        postBytes(ApiUrls.productListUrl, request.toByteArray(), null);

    }


    /**
     * Same mapping of the selector as the other overload, but brandId is always sent as "" and a
     * keyword is set. The keyword must be non-null, since generated protobuf setters reject null.
     */
    public void requestEquipmentList(String lastSaleNumEquipmentId, String view, int pageIndex, String keyword) {
        EquipmentProto.ProductListRequest.Builder builder = EquipmentProto.ProductListRequest.newBuilder();
        String type = "OTHER";
        String divingProductId = "";
        if (lastSaleNumEquipmentId.equals("ALL") || lastSaleNumEquipmentId.equals("HOT")) {
            type = lastSaleNumEquipmentId;
            divingProductId = "";
        } else {
            divingProductId = lastSaleNumEquipmentId;
        }

        builder.setPage(pageIndex)
                .setLimit(defaultLimit)
                .setType(type)
                .setView(view)
                .setBrandId("")
                .setKeyword(keyword);
        if (!TextUtils.isEmpty(divingProductId)) {
            builder.setDivingProductId(divingProductId);
        }

        EquipmentProto.ProductListRequest request = builder.build();
        postBytes(ApiUrls.productListUrl, request.toByteArray(), null);

    }


    /**
     * countryCode is set without an empty check, so it must be non-null.
     */
    public void requestProvinceList(int type, String countryCode) {
        ShopProto.ProvinceRequest.Builder builder = ShopProto.ProvinceRequest.newBuilder();
        builder.setType(String.valueOf(type))
                .setCountryCode(countryCode);
        ShopProto.ProvinceRequest request = builder.build();
        postBytes(ApiUrls.provinceUrl, request.toByteArray(), null);
    }

    /**
     * Posts an empty body with a null token to the product category address.
     */
    public void requestWarmup() {
        postBytes(ApiUrls.productCategoryUrl, new byte[0], null);
    }

}
