// Stand-in for the app's backend (which can't be had here): the paths of AgentReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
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
        // a friend request from userId1 to userId2 (also needed by issue 17)
        server.on("agentManController/associateAgent", request -> {
            String from = request.str("userId1");
            String to = request.str("userId2");
            if (request.user("userId1") == null || request.user("userId2") == null || from.equals(to)) {
                return fail("用户不存在");
            }
            if (friendship(store, from, to, "1") != null) {
                return fail("已经是好友了");
            }
            if (friendship(store, from, to, "0") != null) {
                return fail("已发送过好友请求，请等待对方同意");
            }
            JsonObject invitation = new JsonObject();
            invitation.addProperty("userId1", from);
            invitation.addProperty("userId2", to);
            invitation.addProperty("state", "0");
            invitation.addProperty("status", "0");
            invitation.addProperty("createDate", MeEndpoints.now());
            store.insert("friends", invitation);
            return ok();
        });
        // the addressee accepts (state "1") or refuses ("2") a friend request
        server.on("agentManController/agreeAssociateAgent", request -> {
            JsonObject friend = store.byId("friends", request.str("tid"));
            if (friend == null || !request.str("state").matches("[12]")) {
                return fail("好友申请不存在");
            }
            if (!"0".equals(Store.text(friend, "state"))) {
                return fail("已处理过该申请");
            }
            friend.addProperty("state", request.str("state"));
            return ok();
        });
        // the user's friends, in one group sorted by name (also needed by issue 17)
        server.on("agentManController/listAgentFriend", request -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject friend : store.where("friends", "state", "1")) {
                String other = request.str("userId").equals(Store.text(friend, "userId1")) ? Store.text(friend, "userId2")
                        : request.str("userId").equals(Store.text(friend, "userId2")) ? Store.text(friend, "userId1") : null;
                JsonObject user = other == null ? null : store.byId("users", other);
                if (user != null) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "username", "icon", "mobilephone"}) {
                        row.addProperty(field, Store.text(user, field));
                    }
                    users.add(row);
                }
            }
            Collections.sort(users, (a, b) -> Store.text(a, "username").compareTo(Store.text(b, "username")));
            JsonArray groups = new JsonArray();
            if (!users.isEmpty()) {
                JsonObject group = new JsonObject();
                group.add("user", StandInServer.toArray(users));
                groups.add(group);
            }
            return ok(groups);
        });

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

    // ---- issue 16 helpers ----

    /** The friends record between two users (either way round) in the state, or null. */
    static JsonObject friendship(Store store, String one, String other, String state) {
        for (JsonObject friend : store.where("friends", "state", state)) {
            if (one.equals(Store.text(friend, "userId1")) && other.equals(Store.text(friend, "userId2"))
                    || other.equals(Store.text(friend, "userId1")) && one.equals(Store.text(friend, "userId2"))) {
                return friend;
            }
        }
        return null;
    }
}
