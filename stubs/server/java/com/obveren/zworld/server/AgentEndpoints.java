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
    }
}
