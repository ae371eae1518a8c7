/*
 * Stand-in for the fish recognition of the app's backend (information/json/discern), which is a
 * recognition engine that can't be had: it takes the uploaded photo and answers in the app's JSON
 * format with the seeded species (stubs/data/discern.json) nearest to the photo's mean colour, the
 * three best first, each scored 1 less its colour distance. A request without a readable photo is
 * refused with 2001.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

import static stubs.server.BackendServer.jsonOk;

public class DiscernEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/information/json/discern", this::discern);
    }

    private Object discern(BackendServer.Call call) throws IOException {
        byte[] photo = call.files().get("file");
        BufferedImage image = photo == null ? null : ImageIO.read(new ByteArrayInputStream(photo));
        if (image == null) {
            throw new BackendServer.Failure(2001, "no photo");
        }
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < image.getHeight(); y += 4) {
            for (int x = 0; x < image.getWidth(); x += 4, n++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject species : call.server.store.table("fishSpecies")) {
            Color c = Color.decode(species.get("color").getAsString());
            double dr = c.getRed() - r / (double) n, dg = c.getGreen() - g / (double) n, db = c.getBlue() - b / (double) n;
            JsonObject row = new JsonObject();
            row.addProperty("name", species.get("name").getAsString());
            row.addProperty("score", String.format(Locale.US, "%.4f", 1 - Math.sqrt(dr * dr + dg * dg + db * db) / (255 * Math.sqrt(3))));
            ranked.add(row);
        }
        ranked.sort(Comparator.comparing((JsonObject row) -> row.get("score").getAsString()).reversed());
        JsonArray result = new JsonArray();
        ranked.stream().limit(3).forEach(result::add);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return jsonOk(data);
    }
}
