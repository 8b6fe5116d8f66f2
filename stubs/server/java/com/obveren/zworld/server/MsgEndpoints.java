// Stand-in for the app's backend (which can't be had here): the paths of MsgReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MsgEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----
        // the user's unread system messages, counted
        server.on("sysMessageController/countSysMessageApp", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            int count = 0;
            for (JsonObject message : store.where("sysMessages", "userId", Store.text(user, "id"))) {
                count += "0".equals(Store.text(message, "isRead")) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(count));
            return ok(data);
        });

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
