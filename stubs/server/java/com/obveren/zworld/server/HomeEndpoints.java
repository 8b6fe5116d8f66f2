// Stand-in for the app's backend (which can't be had here): the paths of HomeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class HomeEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("sysConfigController/getVersion", request -> ok(store.table("version").get(0)));
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----
        // the tax items of a city, by name (a chat's tax plugin picks one); also needed by issue 16
        server.on("listTaxationApp", request -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : store.table("taxations")) {
                if ((request.str("cityId").isEmpty() || request.str("cityId").equals(Store.text(row, "cityId"))) && Store.text(row, "name").contains(request.str("search"))) {
                    rows.add(row);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        // a listing's detail (the edit screen loads it); also needed by issue 15
        server.on("AppHouseResourcesController/houseResourcesInfo", request -> {
            JsonObject house = store.byId("houses", request.str("agent_houseid"));
            if (house == null || "1".equals(Store.text(house, "isdelete"))) {
                return fail("房源不存在");
            }
            JsonObject user = request.user();
            JsonObject row = AgentEndpoints.listing(store, house);
            row.remove("houseResources");
            row.add("houseResources", Store.copy(house));
            row.addProperty("isAgentHouse", user != null && Store.text(user, "id").equals(Store.text(house, "userId")) ? "1" : "0");
            row.addProperty("isConcern", "0");
            return ok(row);
        });

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
