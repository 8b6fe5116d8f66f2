// Stand-in for the app's backend (which can't be had here): one call that the stand-in server
// received, with its JSON body or its multipart parts.
package com.obveren.zworld.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Request {

    final Store store;
    /** The JSON body ({} for a multipart call). */
    final JsonObject body;
    /** Multipart: part name -> bytes. */
    final Map<String, byte[]> parts = new HashMap<>();

    Request(Store store, JsonObject body) {
        this.store = store;
        this.body = body;
    }

    /** A field of the body as text, "" when missing. */
    String str(String field) {
        return Store.text(body, field);
    }

    /** A field of the body as a whole number, or otherwise when missing or not a number. */
    int num(String field, int otherwise) {
        try {
            return Integer.parseInt(str(field).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A list field of the body, as texts (an object item as its JSON). */
    List<String> list(String field) {
        List<String> items = new ArrayList<>();
        JsonElement value = body.get(field);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : (JsonArray) value) {
                items.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            }
        }
        return items;
    }

    /** The user that the body's "token" names, or null. */
    JsonObject user() {
        return store.user(str("token"));
    }

    /** The user that a body field holding a user id names, or null. */
    JsonObject user(String idField) {
        return store.byId("users", str(idField));
    }
}
