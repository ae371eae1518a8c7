/*
 * Backend stand-in endpoints of diving equipment: the product categories, the product list (all, "HOT" or one
 * category, optionally of one brand or matching a keyword, paged; the "more" view also lists the categories), a
 * product's detail with its brand, and the brand list (by country and category) and a brand's detail. Rows of
 * "equipmentCategory", "equipmentProduct" and "equipmentBrand" (seed: stubs/data/equipment.json); a product names its category by
 * "divingProductId" and its brand by "brandId", and "hot": true puts it in the HOT list.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.EquipmentProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.server.BackendServer.ok;

public class EquipmentEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/equipment/productCategory", this::productCategory);
        routes.on("diveProto/equipment/productList", this::productList);
        routes.on("diveProto/equipment/productDetail", this::productDetail);
        routes.on("diveProto/equipment/brandList", this::brandList);
        routes.on("diveProto/equipment/brandDetail", this::brandDetail);
    }

    Object productCategory(BackendServer.Call call) {
        EquipmentProto.ProductCategoryResponse.Builder response = EquipmentProto.ProductCategoryResponse.newBuilder();
        for (JsonObject row : call.server.store.table("equipmentCategory")) {
            response.addClassify(Proto.fill(EquipmentProto.ProductCategoryResponse.ClassifyBean.newBuilder(), row));
        }
        return ok().setProductCategoryResponse(response);
    }

    Object productList(BackendServer.Call call) throws Exception {
        EquipmentProto.ProductListRequest request = EquipmentProto.ProductListRequest.parseFrom(call.proto());
        String keyword = request.getKeyword().toLowerCase(Locale.ROOT);
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject row : call.server.store.table("equipmentProduct")) {
            boolean hot = row.has("hot") && row.get("hot").getAsBoolean();
            if ((request.getType().equals("HOT") && !hot)
                    || (!request.getDivingProductId().isEmpty() && !request.getDivingProductId().equals(row.get("divingProductId").getAsString()))
                    || (!request.getBrandId().isEmpty() && !request.getBrandId().equals(row.get("brandId").getAsString()))
                    || (!keyword.isEmpty() && !row.get("divingProductName").getAsString().toLowerCase(Locale.ROOT).contains(keyword))) {
                continue;
            }
            products.add(row);
        }
        EquipmentProto.ProductListResponse.Builder response = EquipmentProto.ProductListResponse.newBuilder();
        for (JsonObject row : ShopEndpoints.page(products, request.getPage(), request.getLimit())) {
            response.addProduct(Proto.fill(EquipmentProto.ProductListResponse.ProductBean.newBuilder(), withBrand(call, row)));
        }
        if (request.getView().equals("more") || request.getView().equals("equipment")) { // both views show the category tabs
            for (JsonObject row : call.server.store.table("equipmentCategory")) {
                response.addClassify(Proto.fill(EquipmentProto.ProductListResponse.ClassifyBean.newBuilder(), row));
            }
        }
        return ok().setProductListResponse(response);
    }

    Object productDetail(BackendServer.Call call) throws Exception {
        EquipmentProto.ProductDetailRequest request = EquipmentProto.ProductDetailRequest.parseFrom(call.proto());
        JsonObject product = call.server.store.find("equipmentProduct", "id", request.getId());
        if (product == null) {
            throw new BackendServer.Failure(2007, "商品不存在");
        }
        return ok().setProductDetailResponse(Proto.fill(EquipmentProto.ProductDetailResponse.newBuilder(), withBrand(call, product)));
    }

    /** Brands that sell in the country and have a product of the category, when those are given. */
    Object brandList(BackendServer.Call call) throws Exception {
        EquipmentProto.BrandListRequest request = EquipmentProto.BrandListRequest.parseFrom(call.proto());
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject row : call.server.store.table("equipmentBrand")) {
            if (!request.getCountryCode().isEmpty() && !request.getCountryCode().equals(row.get("countryCode").getAsString())) {
                continue;
            }
            if (!request.getDivingProductId().isEmpty() && call.server.store.where("equipmentProduct", "brandId", row.get("brandId").getAsString())
                    .stream().noneMatch(p -> request.getDivingProductId().equals(p.get("divingProductId").getAsString()))) {
                continue;
            }
            brands.add(row);
        }
        EquipmentProto.BrandListResponse.Builder response = EquipmentProto.BrandListResponse.newBuilder();
        for (JsonObject row : ShopEndpoints.page(brands, request.getPage(), request.getLimit())) {
            response.addBrand(Proto.fill(EquipmentProto.BrandListResponse.BrandBean.newBuilder(), row));
        }
        return ok().setBrandListResponse(response);
    }

    Object brandDetail(BackendServer.Call call) throws Exception {
        EquipmentProto.BrandDetailRequest request = EquipmentProto.BrandDetailRequest.parseFrom(call.proto());
        JsonObject brand = call.server.store.find("equipmentBrand", "brandId", request.getBrandId());
        if (brand == null) {
            throw new BackendServer.Failure(2007, "品牌不存在");
        }
        return ok().setBrandDetailResponse(Proto.fill(EquipmentProto.BrandDetailResponse.newBuilder(), brand));
    }

    /** The product with its brand's name, logo, cover and introduction. */
    private static JsonObject withBrand(BackendServer.Call call, JsonObject product) {
        JsonObject data = product.deepCopy();
        data.addProperty("id", product.get("id").getAsString());
        JsonObject brand = call.server.store.find("equipmentBrand", "brandId", product.get("brandId").getAsString());
        if (brand != null) {
            data.addProperty("brandName", brand.get("brandName").getAsString());
            data.addProperty("brandLogo", brand.get("brandLogo").getAsString());
            data.addProperty("brandCover", brand.get("brandCover").getAsString());
            data.addProperty("brandIntroduce", brand.get("introduce").getAsString());
        }
        return data;
    }
}
