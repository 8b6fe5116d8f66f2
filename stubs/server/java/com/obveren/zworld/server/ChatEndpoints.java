// Stand-in for the app's backend (which can't be had here): the paths of ChatReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ChatEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----
        // a paid agent's business card: an image made for the user
        server.on("sysConfigController/businessCardApp", request -> {
            JsonObject agent = store.find("agentMen", "userId", request.str("userId"));
            if (agent == null || !"1".equals(Store.text(agent, "agentManState"))) {
                return fail("您还不是认证经纪人");
            }
            JsonObject data = new JsonObject();
            data.addProperty("img", store.base() + "images/card_" + request.str("userId") + ".png");
            return ok(data);
        });
        // who a chat partner is
        server.on("AppUserController/getUserInfoById", request -> {
            JsonObject user = request.user("userid");
            if (user == null) {
                return fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "username", "icon"}) {
                data.addProperty(field, Store.text(user, field));
            }
            return ok(data);
        });

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
