// Stand-in for the app's backend (which can't be had here): the in-memory state of the stand-in
// server, loaded from seed.json beside this file. Not the real backend's storage.
package com.obveren.zworld.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables of JSON records (seed.json: table name -> array of records, field names as the app's
 * result classes read them), the login tokens, the SMS codes sent, and the uploaded images.
 * "{base}" in the seed stands for the server's base URL.
 */
final class Store {

    private final String base;
    private JsonObject tables;
    /** token -> user id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone + "/" + type -> last code sent */
    final Map<String, String> codes = new HashMap<>();
    /** image name -> PNG bytes, for uploads */
    final Map<String, byte[]> images = new HashMap<>();

    Store(String base) {
        this.base = base;
        reset();
    }

    synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            String text = new String(StandInServer.readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
            tables = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        tokens.clear();
        codes.clear();
        images.clear();
    }

    String base() {
        return base;
    }

    /** The records of a table, in insertion order: edits to a record stay; add with insert. */
    synchronized List<JsonObject> table(String name) {
        JsonArray array = tables.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            tables.add(name, array);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : array) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The records whose field equals value (as text). */
    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first record whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** Adds a record, giving it the next free numeric id when it has none. */
    synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonObject other : table(table)) {
                try {
                    max = Math.max(max, Integer.parseInt(text(other, "id")));
                } catch (NumberFormatException ignored) {
                    // ids that aren't numbers don't count
                }
            }
            row.addProperty("id", String.valueOf(max + 1));
        }
        tables.getAsJsonArray(ensureTable(table)).add(row);
        return row;
    }

    private String ensureTable(String table) {
        table(table);
        return table;
    }

    synchronized boolean delete(String table, JsonObject row) {
        return tables.getAsJsonArray(ensureTable(table)).remove(row);
    }

    /** The user a token names, or null. */
    JsonObject user(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(user, "id"));
        return token;
    }

    /** Keeps an uploaded image and answers its URL. */
    synchronized String keepImage(byte[] png) {
        String name = "upload" + (images.size() + 1) + ".png";
        images.put(name, png);
        return base + "images/" + name;
    }

    static JsonObject copy(JsonObject row) {
        return new JsonParser().parse(row.toString()).getAsJsonObject();
    }

    /** A field as text: "" when missing or null. */
    static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
