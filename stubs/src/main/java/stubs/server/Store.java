/*
 * The backend stand-in's data, kept in memory while it runs: named tables of JSON rows. It starts
 * from the data files in stubs/data (each a JSON object whose members are tables, i.e. arrays of
 * row objects; the system property seaeyes.server.data names another folder), and the endpoints
 * read and change it. Its methods take its lock, which serve() holds for each whole request, so that
 * a test's or the IM stand-in's call from another thread never meets a request half done.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    static Store seeded() throws IOException {
        Store store = new Store();
        store.reseed();
        return store;
    }

    /** Drops every change: the tables hold the seed data again, and each seeded user has an IM account. */
    void reseed() throws IOException {
        tables.clear();
        File[] files = new File(System.getProperty("seaeyes.server.data", "stubs/data")).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + System.getProperty("seaeyes.server.data", "stubs/data"));
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    insert(table.getKey(), row.getAsJsonObject());
                }
            }
        }
        table("user").forEach(ChatEndpoints::imAccount);
    }

    /** The rows of a table; an unknown table is empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The first row whose field has the given value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose field has the given value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row, giving it the next numeric "id" of its table when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        List<JsonObject> rows = table(table);
        if (!row.has("id")) {
            long next = 1;
            for (JsonObject other : rows) {
                next = Math.max(next, other.get("id").getAsLong() + 1);
            }
            row.addProperty("id", next);
        }
        rows.add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, String value) {
        return table(table).removeIf(row -> row.has(field) && row.get(field).getAsString().equals(value));
    }

    /** A table as a JSON array, for JSON replies. */
    public JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
