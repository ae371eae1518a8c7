/*
 * Backend stand-in endpoints of merchants: becoming a merchant (the user row's isMerchant), the shop settings' choice
 * lists, a merchant adding a dive shop, liveaboard or resort (a row of "divingShop") or a product (a row of
 * "equipmentProduct"), and the merchant's own shop page listing both. What a merchant adds waits for review (examine
 * 0) and nobody reviews here, so only its owner sees it in the list; seed: stubs/data/merchant.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.protobuf.EquipmentProto;
import com.shop.protobuf.ShopProto;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.BackendServer.ok;

public class MerchantEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/user/becomeMerchant", call -> {
            call.requireUser().addProperty("isMerchant", 1);
            return ok();
        });
        routes.on("diveProto/shop/shopConfig", call -> {
            ShopProto.ShopConfigResponse.Builder response = ShopProto.ShopConfigResponse.newBuilder();
            Proto.fill(response, call.server.store.table("shopConfig").get(0));
            return ok().setShopConfigResponse(response);
        });
        routes.on("diveProto/shop/addDivingShop", this::addDivingShop);
        routes.on("diveProto/equipment/addProduct", this::addProduct);
        routes.on("diveProto/shop/myShop", this::myShop);
    }

    private static JsonObject merchant(BackendServer.Call call) {
        JsonObject user = call.requireUser();
        if (!user.has("isMerchant") || user.get("isMerchant").getAsInt() != 1) {
            throw new BackendServer.Failure(2007, "请先成为商家");
        }
        return user;
    }

    Object addDivingShop(BackendServer.Call call) throws Exception {
        ShopProto.AddDivingShopRequest request = ShopProto.AddDivingShopRequest.parseFrom(call.proto());
        JsonObject user = merchant(call);
        if (request.getDivingShopName().trim().isEmpty() || request.getType() < 1 || request.getType() > 3) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("divingShopId", "m" + System.currentTimeMillis());
        shop.addProperty("userId", user.get("userId").getAsString());
        shop.addProperty("examine", 0);
        shop.addProperty("recommend", false);
        shop.addProperty("divingShopName", request.getDivingShopName());
        shop.addProperty("divingShopCover", request.getDivingShopCover());
        shop.addProperty("type", request.getType());
        shop.addProperty("address", request.getAddress());
        shop.addProperty("areaCode", request.getAreaCode());
        shop.addProperty("telephone", request.getTelephone());
        shop.addProperty("email", request.getEmail());
        shop.addProperty("introduce", request.getIntroduce());
        // the country as the shop lists and their region filters keep it (the form sends the name it shows); the form
        // has no province or city
        JsonObject country = null;
        for (JsonObject row : call.server.store.table("country")) {
            if (row.get("countryName").getAsString().equals(request.getCountryName()) || row.get("countryEnglish").getAsString().equals(request.getCountryName())) {
                country = row;
            }
        }
        shop.addProperty("country", country == null ? request.getCountryName() : country.get("countryEnglish").getAsString());
        shop.addProperty("countryCode", country == null ? "" : country.get("countryCode").getAsString());
        for (String field : new String[]{"province", "provinceCode", "city", "cityCode"}) {
            shop.addProperty(field, "");
        }
        shop.addProperty("latitude", request.getLatitude());
        shop.addProperty("longitude", request.getLongitude());
        // the form sends the ids of the picked labels; a shop keeps its labels by name (its payments by id), as the
        // shop screens read them
        shop.add("organ", names(call, "organization", request.getOrganList()));
        shop.add("language", names(call, "language", request.getLanguageList()));
        shop.add("service", names(call, "service", request.getServiceList()));
        shop.add("facilities", names(call, "facilities", request.getFacilitiesList()));
        shop.add("payment", strings(request.getPaymentList()));
        shop.add("pic", strings(request.getPicList()));
        call.server.store.insert("divingShop", shop);
        return ok();
    }

    Object addProduct(BackendServer.Call call) throws Exception {
        EquipmentProto.AddProductRequest request = EquipmentProto.AddProductRequest.parseFrom(call.proto());
        JsonObject user = merchant(call);
        if (request.getDivingProductName().trim().isEmpty() || call.server.store.find("equipmentCategory", "divingProductId", request.getDivingProductId()) == null) {
            throw new BackendServer.Failure(2001, "参数错误");
        }
        JsonObject product = new JsonObject();
        product.addProperty("id", "u" + System.currentTimeMillis());
        product.addProperty("userId", user.get("userId").getAsString());
        product.addProperty("examine", 0);
        product.addProperty("status", 1);
        product.addProperty("hot", false);
        product.addProperty("divingProductId", request.getDivingProductId());
        product.addProperty("brandId", ""); // the form has no brand
        product.addProperty("divingProductName", request.getDivingProductName());
        product.addProperty("divingProductCover", request.getDivingProductCover());
        product.add("pic", strings(request.getPicList()));
        product.addProperty("videoLink", request.getVideoLink());
        product.addProperty("productIntroduce", request.getProductIntroduce());
        call.server.store.insert("equipmentProduct", product);
        return ok();
    }

    /** A merchant's shops (type 1 to 3) and products (type 4, which the shop page opens as products): all of them for their owner (type 1), the reviewed ones for others. */
    Object myShop(BackendServer.Call call) throws Exception {
        ShopProto.MyShopRequest request = ShopProto.MyShopRequest.parseFrom(call.proto());
        boolean own = request.getType() == 1;
        List<ShopProto.MyShopResponse.MyShopListModel> rows = new ArrayList<>();
        for (JsonObject shop : call.server.store.where("divingShop", "userId", request.getUserId())) {
            if (own || shop.get("examine").getAsInt() == 1) {
                rows.add(ShopProto.MyShopResponse.MyShopListModel.newBuilder().setType(shop.get("type").getAsInt())
                        .setId(shop.get("divingShopId").getAsString()).setName(shop.get("divingShopName").getAsString())
                        .setCover(shop.get("divingShopCover").getAsString()).setExamine(shop.get("examine").getAsInt()).build());
            }
        }
        for (JsonObject product : call.server.store.where("equipmentProduct", "userId", request.getUserId())) {
            if (own || product.get("examine").getAsInt() == 1) {
                rows.add(ShopProto.MyShopResponse.MyShopListModel.newBuilder().setType(4)
                        .setId(product.get("id").getAsString()).setName(product.get("divingProductName").getAsString())
                        .setCover(product.get("divingProductCover").getAsString()).setExamine(product.get("examine").getAsInt()).build());
            }
        }
        int limit = request.getLimit() > 0 ? request.getLimit() : 10, from = Math.max(request.getPage() - 1, 0) * limit;
        return ok().setMyShopResponse(ShopProto.MyShopResponse.newBuilder()
                .addAllMyshop(rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()))));
    }

    /** The names of the shop settings' labels of a kind ("organization", "language" ...) that have the given ids. */
    private static JsonArray names(BackendServer.Call call, String kind, List<String> ids) {
        JsonArray names = new JsonArray();
        for (com.google.gson.JsonElement label : call.server.store.table("shopConfig").get(0).getAsJsonArray(kind)) {
            if (ids.contains(label.getAsJsonObject().get("id").getAsString())) {
                names.add(label.getAsJsonObject().get(kind).getAsString());
            }
        }
        return names;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
