/*
 * Backend stand-in endpoints of dive shops: the recommended list of the "Dive" tab, the shop list (filtered by
 * type, keyword and region, ordered by the sort the screen picks, paged), a shop's detail, and the countries,
 * provinces and cities that have shops (the region filters of the shop and ticket lists). Shops are rows of the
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
        routes.on("diveProto/shop/country", this::country);
        routes.on("diveProto/shop/province", this::province);
        routes.on("diveProto/shop/city", this::city);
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
     * Type "0" or none is every shop; the sort "distance" orders by distance from the sent position, "time" puts the
     * newest shop first, any other ("weight") keeps the stored order (the shops' weight).
     */
    Object divingShopList(BackendServer.Call call) throws Exception {
        ShopProto.DivingShopListRequest request = ShopProto.DivingShopListRequest.parseFrom(call.proto());
        ShopProto.DivingShopListResponse.Builder response = ShopProto.DivingShopListResponse.newBuilder();
        for (JsonObject row : page(shops(call, request), request.getPage(), request.getLimit())) {
            response.addDivingShopResult(Proto.fill(ShopProto.DivingShopListResponse.DiveShopListBean.newBuilder(), row));
        }
        return ok().setDivingShopListResponse(response);
    }

    /** The shops that match the request's type, keyword and region codes, in the order of its sort. */
    static List<JsonObject> shops(BackendServer.Call call, ShopProto.DivingShopListRequest request) {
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
        if (request.getSort().equals("distance") && !request.getLatitude().isEmpty() && !request.getLongitude().isEmpty()) {
            double lat = Double.parseDouble(request.getLatitude()), lng = Double.parseDouble(request.getLongitude());
            shops.sort(Comparator.comparingDouble(row -> Math.hypot(row.get("latitude").getAsDouble() - lat, row.get("longitude").getAsDouble() - lng)));
        } else if (request.getSort().equals("time")) {
            java.util.Collections.reverse(shops);
        }
        return shops;
    }

    Object divingDetail(BackendServer.Call call) throws Exception {
        ShopProto.DivingDetailRequest request = ShopProto.DivingDetailRequest.parseFrom(call.proto());
        JsonObject shop = call.server.store.find("divingShop", "divingShopId", request.getDivingShopId());
        if (shop == null) {
            throw new BackendServer.Failure(2007, "门店不存在");
        }
        return ok().setDivingDetailResponse(Proto.fill(ShopProto.DivingDetailResponse.newBuilder(), shop));
    }

    Object country(BackendServer.Call call) throws Exception {
        ShopProto.CountryRequest request = ShopProto.CountryRequest.parseFrom(call.proto());
        ShopProto.CountryResponse.Builder response = ShopProto.CountryResponse.newBuilder();
        for (JsonObject row : regions(call, request.getType(), "", "", "countryCode")) {
            response.addCountry(Proto.fill(ShopProto.CountryResponse.RegionBean.newBuilder(), row));
        }
        return ok().setCountryResponse(response);
    }

    Object province(BackendServer.Call call) throws Exception {
        ShopProto.ProvinceRequest request = ShopProto.ProvinceRequest.parseFrom(call.proto());
        ShopProto.ProvinceResponse.Builder response = ShopProto.ProvinceResponse.newBuilder();
        for (JsonObject row : regions(call, request.getType(), request.getCountryCode(), "", "provinceCode")) {
            response.addProvince(Proto.fill(ShopProto.ProvinceResponse.RegionBean.newBuilder(), row));
        }
        return ok().setProvinceResponse(response);
    }

    Object city(BackendServer.Call call) throws Exception {
        ShopProto.CityRequest request = ShopProto.CityRequest.parseFrom(call.proto());
        ShopProto.CityResponse.Builder response = ShopProto.CityResponse.newBuilder();
        for (JsonObject row : regions(call, request.getType(), request.getCountryCode(), request.getProvinceCode(), "cityCode")) {
            response.addCity(Proto.fill(ShopProto.CityResponse.RegionBean.newBuilder(), row));
        }
        return ok().setCityResponse(response);
    }

    /**
     * One region row per distinct value of the key among the shops of the list's kind and the enclosing region: the
     * kind "2" is the ticket list (shops that sell tickets, rows of "orderShop"), "3" the brand list (the brands'
     * countries), any other the dive shop list (every shop).
     */
    private static List<JsonObject> regions(BackendServer.Call call, String type, String countryCode, String provinceCode, String key) {
        List<JsonObject> regions = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (type.equals("3")) {
            for (JsonObject brand : call.server.store.table("equipmentBrand")) {
                String code = brand.get("countryCode").getAsString();
                JsonObject shop = call.server.store.find("divingShop", "countryCode", code);
                if (!seen.contains(code)) {
                    seen.add(code);
                    JsonObject region = new JsonObject();
                    region.addProperty("countryCode", code);
                    region.addProperty("countryName", shop == null ? code : shop.get("country").getAsString());
                    regions.add(region);
                }
            }
            return regions;
        }
        for (JsonObject row : call.server.store.table("divingShop")) {
            if ((type.equals("2") && call.server.store.find("orderShop", "shopId", row.get("divingShopId").getAsString()) == null)
                    || !matches(row, "countryCode", countryCode) || !matches(row, "provinceCode", provinceCode)
                    || seen.contains(row.get(key).getAsString())) {
                continue;
            }
            seen.add(row.get(key).getAsString());
            // a row holds its own level alone (the app names a row by its first filled level), under its initial,
            // with the flag set where the level below it has places (the region popup then opens that level)
            String level = key.replace("Code", ""), below = level.equals("country") ? "provinceCode" : "cityCode";
            JsonObject region = new JsonObject();
            region.addProperty(key, row.get(key).getAsString());
            region.addProperty(level + "Name", row.get(level).getAsString());
            region.addProperty("firstHanziCode", row.get(level).getAsString().substring(0, 1).toUpperCase(Locale.ROOT));
            region.addProperty("flag", !level.equals("city") && !row.get(below).getAsString().isEmpty());
            regions.add(region);
        }
        regions.sort(Comparator.comparing(region -> region.get("firstHanziCode").getAsString()));
        return regions;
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
