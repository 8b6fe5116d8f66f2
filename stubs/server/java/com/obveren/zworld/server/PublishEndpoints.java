// Stand-in for the app's backend (which can't be had here): the paths of PublishReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class PublishEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- houses, listings, new houses, personal listings ----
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

        // ---- agents, friends, chat, push, publishing ----
        server.on("AppHouseResourcesController/appHouseSourceList", request -> ok(StandInServer.toArray(store.table("houseSources"))));
        server.on("HouseLableControllerApp/listHouseLable", request -> ok(StandInServer.toArray(store.table("labels"))));
        server.on("HouseConfigControllerApp/listTConfig", request -> ok(StandInServer.toArray(store.table("configs"))));
        // a paid agent publishes a listing (stored in "houses", agent_houseid = id, hrid its own)
        server.on("AppHouseResourcesController/saveHouseResources", request -> {
            JsonObject user = request.user();
            JsonObject agent = user == null ? null : store.find("agentMen", "userId", Store.text(user, "id"));
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            if (agent == null || !"1".equals(Store.text(agent, "agentManState"))) {
                return fail("您还不是认证经纪人");
            }
            JsonObject house = new JsonObject();
            String problem = fill(store, house, request);
            if (problem != null) {
                return fail(problem);
            }
            store.insert("houses", house);
            house.addProperty("agent_houseid", Store.text(house, "id"));
            house.addProperty("hrid", Store.text(house, "id"));
            house.addProperty("userId", Store.text(user, "id"));
            house.addProperty("agentId", Store.text(agent, "id"));
            house.addProperty("source", "1");
            house.addProperty("isdelete", "0");
            house.addProperty("status", "1");
            house.addProperty("createDate", MeEndpoints.now());
            return ok();
        });
        // the owner edits a listing, by hrid
        server.on("AppHouseResourcesController/updateHouseResources", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            JsonObject house = null;
            for (JsonObject row : store.where("houses", "hrid", request.str("hrid"))) {
                if (Store.text(row, "userId").equals(Store.text(user, "id"))) {
                    house = row;
                }
            }
            if (house == null) {
                return fail("房源不存在");
            }
            String problem = fill(store, house, request);
            return problem != null ? fail(problem) : ok();
        });
    }

    // ---- helpers: agents, friends, chat, publishing ----

    private static final String[] HOUSE_FIELDS = {"housetype", "hr_category", "type", "price", "payment_method", "size", "room", "hall",
            "toilet", "orientation", "decorate", "expire", "layers", "sunLayers", "floorNumber", "unit", "roomNumber", "depth", "width",
            "height", "business_floor", "taboo", "parking_space", "parking_number", "serial_number", "floorid", "owner_name", "owner_phone", "remark"};

    /**
     * Writes a published listing's fields into house as the listings are kept (HomeEndpoints.listing reads them): the
     * ids of its labels and configurations, its photos' URLs and its house source's name; answers what is wrong, or null.
     */
    private static String fill(Store store, JsonObject house, Request request) {
        if (HomeEndpoints.estate(store, request.str("floorid")) == null) {
            return "请选择楼盘";
        }
        if (MeEndpoints.money(request.str("price")) <= 0) {
            return "请填写金额";
        }
        if (request.list("imageUrl").isEmpty()) {
            return "请添加图片";
        }
        for (String field : HOUSE_FIELDS) {
            house.addProperty(field, request.str(field));
        }
        for (String[] join : new String[][]{{"label", "label_id", "labels"}, {"hrConfig", "configid", "configs"}}) {
            JsonArray ids = new JsonArray();
            for (String item : request.list(join[0])) {
                ids.add(Store.text(new JsonParser().parse(item).getAsJsonObject(), join[1]));
            }
            house.add(join[2], ids);
        }
        JsonArray images = new JsonArray();
        for (String item : request.list("imageUrl")) {
            images.add(Store.text(new JsonParser().parse(item).getAsJsonObject(), "url"));
        }
        house.add("images", images);
        house.addProperty("house_source", Store.text(store.byId("houseSources", request.str("house_source")), "sourceName"));
        return null;
    }
}
