// Stand-in for the app's backend (which can't be had here): the paths of PublishReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PublishEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----

        // ---- issue 15: houses, listings, new houses, personal listings ----
        // an owner publishes a listing of their own; it then shows in the personal listings
        server.on("personalHouseResControllerApp/addPersonalHouseRes", request -> {
            for (String field : new String[]{"houseType", "buildingName", "price", "managestate", "ownerName"}) {
                if (request.str(field).trim().isEmpty()) {
                    return fail("请填写完整的房源信息");
                }
            }
            if (!request.str("ownerTelephone").matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            JsonObject house = Store.copy(request.body);
            house.addProperty("publishTime", MeEndpoints.day(new java.util.Date()));
            house.addProperty("isdelete", "0");
            store.insert("personalHouses", house);
            return ok();
        });

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
