/*
 * Backend stand-in endpoints of dive shops: the recommended list of the "Dive" tab, the shop list (filtered by
 * type, keyword and region, ordered by the sort the screen picks, paged) and a shop's detail. Shops are rows of the
 * "divingShop" table (seed: stubs/data/shop.json); a row with "recommend": true is in the tab's list.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.ShopProto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.server.BackendServer.ok;

public class ShopEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/shop/recommend", this::recommend);
        routes.on("diveProto/shop/divingShopList", this::divingShopList);
        routes.on("diveProto/shop/divingDetail", this::divingDetail);
    }

    Object recommend(BackendServer.Call call) throws Exception {
        ShopProto.RecommendRequest request = ShopProto.RecommendRequest.parseFrom(call.proto());
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject row : call.server.store.table("divingShop")) {
            if (row.has("recommend") && row.get("recommend").getAsBoolean()) {
                shops.add(row);
            }
        }
        ShopProto.RecommendResponse.Builder response = ShopProto.RecommendResponse.newBuilder();
        for (JsonObject row : page(shops, request.getPage(), request.getLimit())) {
            response.addRecommend(ShopProto.RecommendResponse.DiveRecommend.newBuilder()
                    .setType(row.get("type").getAsInt())
                    .setId(row.get("divingShopId").getAsString())
                    .setName(row.get("divingShopName").getAsString())
                    .setCover(row.get("divingShopCover").getAsString()));
        }
        return ok().setRecommendResponse(response);
    }

    /**
     * Type "0" or none is every shop; the sort "2" orders by distance from the sent position, "3" by name, any other
     * keeps the stored order (the shops' weight).
     */
    Object divingShopList(BackendServer.Call call) throws Exception {
        ShopProto.DivingShopListRequest request = ShopProto.DivingShopListRequest.parseFrom(call.proto());
        List<JsonObject> shops = new ArrayList<>();
        String keyword = request.getKeyword().toLowerCase(Locale.ROOT);
        for (JsonObject row : call.server.store.table("divingShop")) {
            if (!request.getType().isEmpty() && !request.getType().equals("0") && !request.getType().equals(row.get("type").getAsString())) {
                continue;
            }
            if (!keyword.isEmpty() && !row.get("divingShopName").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (!matches(row, "countryCode", request.getCountryCode()) || !matches(row, "provinceCode", request.getProvinceCode())
                    || !matches(row, "cityCode", request.getCityCode())) {
                continue;
            }
            shops.add(row);
        }
        if (request.getSort().equals("2") && !request.getLatitude().isEmpty() && !request.getLongitude().isEmpty()) {
            double lat = Double.parseDouble(request.getLatitude()), lng = Double.parseDouble(request.getLongitude());
            shops.sort(Comparator.comparingDouble(row -> Math.hypot(row.get("latitude").getAsDouble() - lat, row.get("longitude").getAsDouble() - lng)));
        } else if (request.getSort().equals("3")) {
            shops.sort(Comparator.comparing(row -> row.get("divingShopName").getAsString()));
        }
        ShopProto.DivingShopListResponse.Builder response = ShopProto.DivingShopListResponse.newBuilder();
        for (JsonObject row : page(shops, request.getPage(), request.getLimit())) {
            response.addDivingShopResult(Proto.fill(ShopProto.DivingShopListResponse.DiveShopListBean.newBuilder(), row));
        }
        return ok().setDivingShopListResponse(response);
    }

    Object divingDetail(BackendServer.Call call) throws Exception {
        ShopProto.DivingDetailRequest request = ShopProto.DivingDetailRequest.parseFrom(call.proto());
        JsonObject shop = call.server.store.find("divingShop", "divingShopId", request.getDivingShopId());
        if (shop == null) {
            throw new BackendServer.Failure(2007, "门店不存在");
        }
        return ok().setDivingDetailResponse(Proto.fill(ShopProto.DivingDetailResponse.newBuilder(), shop));
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return value.isEmpty() || (row.has(field) && row.get(field).getAsString().equals(value));
    }

    /** Page 1 is the first; a limit of 0 means 10. */
    static List<JsonObject> page(List<JsonObject> rows, int page, int limit) {
        int size = limit > 0 ? limit : 10;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
