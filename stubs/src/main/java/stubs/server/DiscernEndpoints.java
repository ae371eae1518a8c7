/*
 * Stand-in for the fish recognition of the app's backend (information/json/discern), which is a
 * recognition engine that can't be had: it takes the uploaded photo and answers in the app's JSON
 * format with the species it recognises, which here is none (an empty result list). A request
 * without a photo is refused with 2001.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.BackendServer.jsonOk;

public class DiscernEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/information/json/discern", this::discern);
    }

    private Object discern(BackendServer.Call call) {
        byte[] photo = call.files().get("file");
        if (photo == null || photo.length == 0) {
            throw new BackendServer.Failure(2001, "no photo");
        }
        JsonObject data = new JsonObject();
        data.add("result", new JsonArray());
        return jsonOk(data);
    }
}
