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
        // also needed by issue 15: a paid agent takes on a new house for sale (read by agentRalateHouse)
        server.on("houseInfoControllerApp/houseRalateAgent", request -> {
            JsonObject agent = store.find("agentMen", "userId", request.str("userId"));
            if (agent == null || !"1".equals(Store.text(agent, "agentManState"))) {
                return fail("请先认证经纪人");
            }
            if (store.byId("newHouses", request.str("houseId")) == null) {
                return fail("楼盘不存在");
            }
            for (JsonObject link : store.where("newHouseRalates", "userId", request.str("userId"))) {
                if (request.str("houseId").equals(Store.text(link, "newHouseId"))) {
                    return fail("已代销该楼盘");
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("userId", request.str("userId"));
            link.addProperty("newHouseId", request.str("houseId"));
            store.insert("newHouseRalates", link);
            return ok();
        });

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
