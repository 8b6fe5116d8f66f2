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
            house.addProperty("hrid", "hr" + Store.text(house, "id"));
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

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }

    // ---- issue 17 helpers ----

    private static final String[] HOUSE_FIELDS = {"housetype", "hr_category", "type", "price", "payment_method", "size", "room", "hall",
            "toilet", "orientation", "decorate", "expire", "layers", "sunLayers", "floorNumber", "unit", "roomNumber", "depth", "width",
            "height", "business_floor", "taboo", "parking_space", "parking_number", "serial_number", "address", "floorid", "floorname",
            "cityid", "cityname", "districtid", "districtname", "tradingid", "tradingname", "house_source", "owner_name", "owner_phone", "remark"};

    /**
     * Writes a published listing's fields into house, with its labels (hrLabel), configurations (hrConfigs),
     * photos (hosueResourcesImageList) and house source as the result classes read them; answers what is wrong, or null.
     */
    private static String fill(Store store, JsonObject house, Request request) {
        JsonObject estate = store.find("estates", "floorid", request.str("floorid"));
        if (estate == null) {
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
        // the picked labels and configurations: {params list, its id field, table, the table's id, the row's record, the house's list}
        for (String[] join : new String[][]{{"label", "label_id", "labels", "id", "label", "hrLabel"}, {"hrConfig", "configid", "configs", "tid", "config", "hrConfigs"}}) {
            JsonArray rows = new JsonArray();
            for (String item : request.list(join[0])) {
                JsonObject record = store.find(join[2], join[3], Store.text(new JsonParser().parse(item).getAsJsonObject(), join[1]));
                if (record != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty(join[1], Store.text(record, join[3]));
                    row.add(join[4], record);
                    rows.add(row);
                }
            }
            house.add(join[5], rows);
        }
        JsonArray images = new JsonArray();
        for (String item : request.list("imageUrl")) {
            images.add(new JsonParser().parse(item));
        }
        JsonObject source = store.byId("houseSources", request.str("house_source"));
        JsonObject sourceName = new JsonObject();
        sourceName.addProperty("sourceName", Store.text(source, "sourceName"));
        house.add("hosueResourcesImageList", images);
        house.add("houseSource", sourceName);
        house.add("floor", Store.copy(estate));
        return null;
    }
}
