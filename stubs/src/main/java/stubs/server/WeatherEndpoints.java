/*
 * Backend stand-in endpoints of the weather screens (JSON): the city search, the current weather of a city and its
 * next 24 hours of sea readings (tide, current, sea temperature, waves, wind). Cities are rows of "weatherCity"
 * (seed: stubs/data/weather.json) with their current weather and the day's base values; a city is asked for by its
 * id or by a "lng,lat" location, which picks the nearest city. The hourly readings are worked out from the base
 * values: the tide follows a 12.4-hour sine, the other readings drift around their base.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubs.server.BackendServer.jsonOk;

public class WeatherEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/es/json/citySeach", this::citySearch);
        routes.on("diveProto/weather/json/real", this::real);
        routes.on("diveProto/weather/json/universal24h", this::universal24h);
    }

    Object citySearch(BackendServer.Call call) {
        String keyword = call.data().has("keyword") ? call.data().get("keyword").getAsString().toLowerCase(Locale.ROOT) : "";
        JsonArray cities = new JsonArray();
        for (JsonObject row : call.server.store.table("weatherCity")) {
            if (keyword.isEmpty() || row.get("city").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                JsonObject city = new JsonObject();
                for (String field : new String[]{"id", "city", "province", "country"}) {
                    city.addProperty(field, row.get(field).getAsString());
                }
                cities.add(city);
            }
        }
        return jsonOk(cities);
    }

    Object real(BackendServer.Call call) {
        return jsonOk(city(call).getAsJsonObject("real"));
    }

    Object universal24h(BackendServer.Call call) {
        JsonObject city = city(call);
        JsonObject base = city.getAsJsonObject("base");
        double tide = base.get("tide").getAsDouble(), range = base.get("tideRange").getAsDouble();
        double sst = base.get("sst").getAsDouble(), wave = base.get("waveHeight").getAsDouble();
        double wind = base.get("windSpeed").getAsDouble(), current = base.get("currentSpeed").getAsDouble();
        JsonArray chaoxi = new JsonArray(), seawater = new JsonArray(), ssts = new JsonArray(), waves = new JsonArray(), winds = new JsonArray();
        for (int hour = 0; hour < 24; hour++) {
            String time = java.time.LocalDate.now() + String.format(Locale.ROOT, " %02d:00:00", hour); // date and time, as the app cuts the hour out of it
            double swing = Math.sin(2 * Math.PI * hour / 12.4);
            double drift = Math.sin(2 * Math.PI * hour / 24);
            JsonObject c = reading(time);
            c.addProperty("harmonicTide", fmt(tide + range * swing));
            c.addProperty("combinedWater", fmt(tide + range * swing + 5 * drift));
            chaoxi.add(c);
            JsonObject s = reading(time);
            s.addProperty("waterSpeed", fmt(current * (1 + 0.5 * Math.abs(swing))));
            s.addProperty("waterDirection", swing >= 0 ? base.get("floodDirection").getAsString() : base.get("ebbDirection").getAsString());
            seawater.add(s);
            JsonObject t = reading(time);
            t.addProperty("value", fmt(sst + 0.8 * drift));
            ssts.add(t);
            JsonObject w = reading(time);
            w.addProperty("waveHeight", fmt(wave * (1 + 0.3 * drift)));
            w.addProperty("waveDirection", base.get("windDirection").getAsString());
            w.addProperty("wavePeriod", fmt(4 + 2 * wave));
            waves.add(w);
            double speed = wind * (1 + 0.4 * drift);
            JsonObject v = reading(time);
            v.addProperty("windSpeed", fmt(speed));
            v.addProperty("windDirection", base.get("windDirection").getAsString());
            v.addProperty("windleave", String.valueOf(beaufort(speed)));
            winds.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("chaoxi", chaoxi);
        data.add("seawater", seawater);
        data.add("sst", ssts);
        data.add("wave", waves);
        data.add("wind", winds);
        return jsonOk(data);
    }

    /** The city of the request's "cityId", or the one nearest to its "lng,lat" "location"; 2001 without either. */
    private static JsonObject city(BackendServer.Call call) {
        JsonObject data = call.data();
        if (data.has("cityId")) {
            JsonObject city = call.server.store.find("weatherCity", "id", data.get("cityId").getAsString());
            if (city == null) {
                throw new BackendServer.Failure(2007, "城市不存在");
            }
            return city;
        }
        if (!data.has("location") || !data.get("location").getAsString().contains(",")) {
            throw new BackendServer.Failure(2001, "location");
        }
        String[] lngLat = data.get("location").getAsString().split(",");
        double lng = Double.parseDouble(lngLat[0].trim()), lat = Double.parseDouble(lngLat[1].trim());
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject row : call.server.store.table("weatherCity")) {
            double distance = Math.hypot(row.get("lng").getAsDouble() - lng, row.get("lat").getAsDouble() - lat);
            if (distance < best) {
                best = distance;
                nearest = row;
            }
        }
        if (nearest == null) {
            throw new BackendServer.Failure(2007, "城市不存在");
        }
        return nearest;
    }

    private static JsonObject reading(String time) {
        JsonObject reading = new JsonObject();
        reading.addProperty("datatime", time);
        return reading;
    }

    private static String fmt(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /** Beaufort scale of a wind speed in m/s. */
    static int beaufort(double speed) {
        double[] limits = {0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7};
        int scale = 0;
        while (scale < limits.length && speed >= limits[scale]) {
            scale++;
        }
        return scale;
    }
}
