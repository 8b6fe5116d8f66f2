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

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
        // the districts of a city with their trading areas; also needed by issue 15
        server.on("getDistrctByCityIdApp", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject district : store.where("districts", "cityId", request.str("cityId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("districtid", Store.text(district, "id"));
                row.addProperty("districtname", Store.text(district, "name"));
                JsonArray trades = new JsonArray();
                for (JsonObject trading : store.where("tradingAreas", "districtId", Store.text(district, "id"))) {
                    JsonObject trade = new JsonObject();
                    trade.addProperty("tradingid", Store.text(trading, "id"));
                    trade.addProperty("tradingname", Store.text(trading, "name"));
                    trades.add(trade);
                }
                row.add("tradeList", trades);
                rows.add(row);
            }
            return ok(rows);
        });
        // the listing labels; also needed by issue 15
        server.on("AppHouseLableController/houseLable", request -> ok(StandInServer.toArray(store.table("labels"))));
    }
}
