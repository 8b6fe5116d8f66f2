// Stand-in for the app's backend (which can't be had here): the paths of MsgReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class MsgEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- the start, home, the Me tab, the account, web pages ----
        // the user's unread system messages, counted
        server.on("sysMessageController/countSysMessageApp", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            int count = 0;
            for (JsonObject message : store.where("sysMessages", "userId", Store.text(user, "id"))) {
                count += "0".equals(Store.text(message, "status")) ? 1 : 0;
            }
            for (JsonObject invitation : store.where("friends", "userId2", Store.text(user, "id"))) {
                count += "0".equals(Store.text(invitation, "status")) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(count));
            return ok(data);
        });

        // ---- services, calculators, news, tax, sign-in, Q&A, system messages, users ----
        // status "1": the user's system messages, newest first (reading them marks them read);
        // status "2": the friend requests sent to the user
        server.on("sysMessageController/listSysMessageApp", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            boolean invitations = "2".equals(request.str("status"));
            List<JsonObject> rows = invitations ? store.where("friends", "userId2", Store.text(user, "id"))
                    : store.where("sysMessages", "userId", Store.text(user, "id"));
            JsonArray page = new JsonArray();
            for (JsonObject message : StandInServer.page(HomeEndpoints.newestFirst(rows), request.num("page", 1), HomeEndpoints.PAGE)) {
                JsonObject row = Store.copy(message);
                if (invitations) {
                    JsonObject from = store.byId("users", Store.text(message, "userId1"));
                    row.addProperty("tid", Store.text(message, "id"));
                    row.addProperty("username", Store.text(from, "username").isEmpty() ? Store.text(from, "mobilephone") : Store.text(from, "username"));
                    row.addProperty("icon", Store.text(from, "icon"));
                }
                page.add(row);
                message.addProperty("status", "1");
            }
            return ok(page);
        });
    }

}
