// Stand-in for the app's backend (which can't be had here): the paths of ChatReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ChatEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- services, calculators, news, tax, sign-in, Q&A, system messages, users ----
        // the users that are not yet the user's friends, by name or phone
        server.on("AppUserController/getNotAddAllUser", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : store.table("users")) {
                String id = Store.text(user, "id");
                if (!id.equals(request.str("userId")) && AgentEndpoints.friendship(store, id, request.str("userId"), "1") == null
                        && (Store.text(user, "username") + " " + Store.text(user, "mobilephone")).contains(request.str("search"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id);
                    row.addProperty("userName", Store.text(user, "username"));
                    row.addProperty("mobilePhone", Store.text(user, "mobilephone"));
                    row.addProperty("icon", Store.text(user, "icon"));
                    rows.add(row);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), HomeEndpoints.PAGE)));
        });

        // ---- agents, friends, chat, push, publishing ----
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
    }

}
