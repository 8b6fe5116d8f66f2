// Stand-in for the app's backend (which can't be had here): the paths of AgentReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
        // an agent's profile with company, brand, store, district, trading area and main estates; also needed by issue 17
        server.on("agentManController/getAgentManByIdApp", request -> {
            JsonObject agent = store.byId("agentMen", request.str("id"));
            if (agent == null) {
                return fail("经纪人不存在");
            }
            JsonObject agentMan = Store.copy(agent);
            JsonObject user = store.byId("users", Store.text(agent, "userId"));
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"id", "username", "icon", "mobilephone"}) {
                shown.addProperty(field, Store.text(user, field));
            }
            agentMan.add("user", shown);
            String[][] nested = {{"district", "districts", "districtId", "districtid", "districtname", "name"},
                    {"trading", "tradingAreas", "tradingId", "tradingid", "tradingname", "name"},
                    {"ci", "companies", "companyId", "id", "companyName", "companyName"},
                    {"cb", "companyBrands", "companyBrandsId", "id", "brandName", "brandName"},
                    {"sfi", "storeFronts", "storeFrontId", "id", "storeName", "storeName"}};
            for (String[] part : nested) {
                JsonObject row = store.byId(part[1], Store.text(agent, part[2]));
                if (row != null) {
                    JsonObject value = new JsonObject();
                    value.addProperty(part[3], Store.text(row, "id"));
                    value.addProperty(part[4], Store.text(row, part[5]));
                    agentMan.add(part[0], value);
                }
            }
            JsonArray floors = new JsonArray();
            for (String id : new Request(store, agent).list("buildId")) {
                JsonObject estate = store.byId("estates", id);
                if (estate != null) {
                    JsonObject floor = new JsonObject();
                    floor.addProperty("floorid", id);
                    floor.addProperty("floorname", Store.text(estate, "floorname"));
                    floors.add(floor);
                }
            }
            JsonObject data = new JsonObject();
            data.add("agentMan", agentMan);
            data.add("listFloor", floors);
            data.addProperty("agentGrade", Store.text(user, "agentGrade"));
            data.addProperty("countHouse", String.valueOf(store.where("houses", "userId", Store.text(user, "id")).size()));
            data.addProperty("countCustomer", String.valueOf(store.where("customers", "agentId", Store.text(user, "id")).size()));
            data.addProperty("countDeal", String.valueOf(store.where("closings", "userId", Store.text(user, "id")).size()));
            data.addProperty("isFriend", "0");
            return ok(data);
        });
    }
}
