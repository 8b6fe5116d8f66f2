// Stand-in for the app's backend (which can't be had here): the paths of AgentReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AgentEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // the fee list of a module ("5": the agent fee, "2": the first call of a personal listing)
        server.on("agentManController/listByModuleId", request -> {
            JsonObject answer = ok(StandInServer.toArray(store.where("fees", "moduleId", request.str("moduleId"))));
            answer.addProperty("text", Store.text(store.table("feeTexts").isEmpty() ? null
                    : store.find("feeTexts", "moduleId", request.str("moduleId")), "text"));
            return answer;
        });
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----
        // an agent's own shop (userId) or another agent's (otherUserId, seen by myUserId): the listings of a category
        StandInServer.Endpoint shop = request -> {
            String owner = request.str("otherUserId").isEmpty() ? request.str("userId") : request.str("otherUserId");
            if (store.byId("users", owner) == null) {
                return fail("用户不存在");
            }
            JsonObject me = store.find("agentMen", "userId", request.str("myUserId"));
            JsonObject agent = store.find("agentMen", "userId", owner);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.table("houses")) {
                if ((owner.equals(Store.text(house.getAsJsonObject("agentMan"), "userId"))
                        || agent != null && Store.text(agent, "id").equals(Store.text(house, "agentId")))
                        && request.str("hr_category").equals(Store.text(house.getAsJsonObject("houseResources"), "hr_category"))) {
                    JsonObject row = Store.copy(house);
                    row.addProperty("myIsAgent", me != null && "1".equals(Store.text(me, "agentManState")) ? "1" : "0");
                    rows.add(row);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(MeEndpoints.newestFirst(rows, "createDate"), request.num("page", 1), 10)));
        };
        server.on("AppHouseResourcesController/myShopHouseRecourcesList", shop);
        server.on("AppHouseResourcesController/otherShopHouseRecourcesList", shop);

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
