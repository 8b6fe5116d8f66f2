// Stand-in for the app's backend (which can't be had here): the paths of HomeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class HomeEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("sysConfigController/getVersion", request -> ok(store.table("version").get(0)));
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----

        // ---- issue 15: houses, listings, new houses, personal listings ----
        // districts of a city with their trading areas (the filter panels)
        server.on("getDistrctByCityIdApp", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject district : store.where("districts", "cityId", request.str("cityId"))) {
                JsonArray trades = new JsonArray();
                for (JsonObject area : store.where("tradingAreas", "districtId", Store.text(district, "id"))) {
                    trades.add(pair("tradingid", Store.text(area, "id"), "tradingname", Store.text(area, "name")));
                }
                JsonObject row = pair("districtid", Store.text(district, "id"), "districtname", Store.text(district, "name"));
                row.add("tradeList", trades);
                data.add(row);
            }
            return ok(data);
        });
        server.on("AppHouseLableController/houseLable", request -> ok(StandInServer.toArray(store.table("houseLabels"))));
        // rentals (hr_category 1) and sales (2), every filter of the search screens; 10 a page
        server.on("AppHouseResourcesController/houseRecourcesList", request -> {
            JsonObject user = request.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.table("houses")) {
                JsonObject listing = listing(store, house, user);
                if (matches(request, house, listing.getAsJsonObject("houseResources"))) {
                    rows.add(listing);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        server.on("AppHouseResourcesController/houseResourcesInfo", request -> {
            JsonObject house = store.find("houses", "agent_houseid", request.str("agent_houseid"));
            return house == null ? fail("房源不存在") : ok(listing(store, house, request.user()));
        });
        // collects or uncollects (the app sends no on/off: the call toggles)
        server.on("AppUserConcernController/userResourceConcern", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            if (store.find("houses", "agent_houseid", request.str("agent_houseid")) == null) {
                return fail("房源不存在");
            }
            JsonObject concern = pair("userId", Store.text(user, "id"), "agent_houseid", request.str("agent_houseid"));
            concern.addProperty("hr_category", request.str("hr_category"));
            toggle(store, "concerns", concern);
            return ok();
        });
        // new-house projects: list (area, type, price band, name), detail, collect, take on, group purchase
        server.on("houseInfoControllerApp/listHouseInfoApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.table("newHouses")) {
                int price = (int) MeEndpoints.money(Store.text(house, "housePrice"));
                if (same(request, "cityId", house) && same(request, "districtId", house) && same(request, "tradingId", house)
                        && same(request, "pro_type", house) && Store.text(house, "pro_name").contains(request.str("pro_name"))
                        && inBand(request.str("priceLevel"), price, 0, 8000, 9000, 10000, 11000, 12000)) {
                    rows.add(newHouse(store, house));
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        server.on("houseInfoControllerApp/getHouseInfoById", request -> {
            JsonObject house = store.byId("newHouses", request.str("id"));
            if (house == null) {
                return fail("楼盘不存在");
            }
            JsonObject info = newHouse(store, house);
            JsonObject data = new JsonObject();
            data.add("houseLable", info.remove("listRalationLable"));
            data.add("picture", info.remove("housePicture"));
            data.add("housePicture", pictures(house, "plans"));
            data.add("supportFacility", house.get("facilities"));
            data.add("houseInfo", info);
            JsonArray agents = new JsonArray();
            for (JsonObject relate : store.where("houseAgents", "houseId", Store.text(house, "id"))) {
                JsonObject agentUser = store.byId("users", Store.text(relate, "userId"));
                JsonObject agent = pair("id", Store.text(agentUser, "id"), "userId", Store.text(agentUser, "id"));
                for (String field : new String[]{"username", "icon", "mobilephone"}) {
                    agent.addProperty(field, Store.text(agentUser, field));
                }
                agents.add(agent);
            }
            data.add("listAgent", agents);
            data.addProperty("isAgentRalate", related(store, "houseAgents", request.str("userId"), house) ? "1" : "0");
            data.addProperty("isAgentCollect", related(store, "houseCollects", request.str("userId"), house) ? "1" : "0");
            return ok(data);
        });
        server.on("houseInfoControllerApp/collectHouse", request -> {
            if (request.user("userId") == null || store.byId("newHouses", request.str("houseId")) == null) {
                return fail(request.user("userId") == null ? "请先登录" : "楼盘不存在");
            }
            toggle(store, "houseCollects", pair("userId", request.str("userId"), "houseId", request.str("houseId")));
            return ok();
        });
        // a paid agent takes a project on (代销)
        server.on("houseInfoControllerApp/houseRalateAgent", request -> {
            JsonObject agent = store.find("agentMen", "userId", request.str("userId"));
            if (agent == null || !"1".equals(Store.text(agent, "agentManState"))) {
                return fail("请先成为认证经纪人");
            }
            JsonObject house = store.byId("newHouses", request.str("houseId"));
            if (house == null) {
                return fail("楼盘不存在");
            }
            if (related(store, "houseAgents", request.str("userId"), house)) {
                return fail("已代销该楼盘");
            }
            store.insert("houseAgents", pair("houseId", request.str("houseId"), "userId", request.str("userId")));
            return ok();
        });
        // who signed up for a project through this agent
        server.on("HouseGroupController/getSignUpGroupInfo", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject signUp : store.where("groupSignUps", "houseId", request.str("houseId"))) {
                if (Store.text(signUp, "agentuserid").equals(request.str("userId"))) {
                    rows.add(signUp);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        server.on("HouseGroupController/addHouseGroupInfoApp", request -> {
            if (store.byId("newHouses", request.str("houseId")) == null) {
                return fail("楼盘不存在");
            }
            if (!request.str("telephone").matches("1\\d{10}") || request.str("username").trim().isEmpty()) {
                return fail("请填写正确的姓名和手机号码");
            }
            if (store.find("agentMen", "userId", request.str("agentuserid")) == null) {
                return fail("请选择代理经纪人");
            }
            JsonObject signUp = Store.copy(request.body);
            signUp.addProperty("createDate", MeEndpoints.now());
            store.insert("groupSignUps", signUp);
            return ok();
        });
        // owners' own listings: list (name, type, rent/sale, area), delete
        server.on("personalHouseResControllerApp/listPersonalHouseResApp", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.table("personalHouses")) {
                if (same(request, "cityId", house) && same(request, "districtId", house) && same(request, "tradingId", house)
                        && same(request, "houseType", house) && same(request, "managestate", house)
                        && Store.text(house, "buildingName").contains(request.str("buildingName"))) {
                    rows.add(personalHouse(store, house, user));
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        server.on("personalHouseResControllerApp/deletePersonalHouseRes", request -> {
            JsonObject house = store.byId("personalHouses", request.str("id"));
            return house == null ? fail("房源不存在") : store.delete("personalHouses", house) ? ok() : fail("删除失败");
        });

        // the home rows: issue 14's paths, written here too because the label and agent rows need them
        // (also needed by issue 14: keep one copy)
        server.on("AppCityController/isOpenCity", request -> {
            JsonObject city = store.byId("cities", request.str("adcode"));
            return city != null && "1".equals(Store.text(city, "open")) ? ok() : fail("该城市暂未开通");
        });
        server.on("indexPictureController/listIndexPictureApp", request -> {
            JsonObject data = new JsonObject();
            data.add("indexPicture", new JsonArray());
            data.add("rentHouselable", StandInServer.toArray(store.table("houseLabels")));
            data.add("secondHouselable", StandInServer.toArray(store.table("houseLabels")));
            return ok(data);
        });
        server.on("agentManController/nearAgentManApp", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject agent : store.table("agentMen")) {
                JsonObject user = store.byId("users", Store.text(agent, "userId"));
                if ("1".equals(Store.text(agent, "agentManState")) && request.str("adcode").equals(Store.text(agent, "cityId"))
                        && !Store.text(user, "id").equals(request.str("userId"))) {
                    JsonObject row = pair("id", Store.text(user, "id"), "username", Store.text(agent, "userName"));
                    row.addProperty("icon", Store.text(user, "icon"));
                    data.add(row);
                }
            }
            return ok(data);
        });

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }

    // ---- issue 15 helpers ----

    private static JsonObject pair(String key, String value, String key2, String value2) {
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        row.addProperty(key2, value2);
        return row;
    }

    /** The request's filter field is empty or equals the record's field of the same name. */
    private static boolean same(Request request, String field, JsonObject row) {
        return request.str(field).isEmpty() || request.str(field).equals(Store.text(row, field));
    }

    /** Band "" or "0" takes all; band i (from 1) is bounds[i-1] <= value < bounds[i], the last one open above. */
    private static boolean inBand(String band, double value, int... bounds) {
        int i = band.trim().isEmpty() ? 0 : Integer.parseInt(band.trim());
        return i == 0 || value >= bounds[i - 1] && (i >= bounds.length || value < bounds[i]);
    }

    /** A comma list of bands (from 1): "" takes all, otherwise the value is in one of them. */
    private static boolean inBands(String bands, double value, int... bounds) {
        for (String band : bands.split(",")) {
            if (inBand(band, value, bounds)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the row when no record of the table has its fields, removes that record otherwise. */
    private static void toggle(Store store, String table, JsonObject row) {
        for (JsonObject old : store.table(table)) {
            JsonObject without = Store.copy(old);
            without.remove("id");
            if (without.equals(row)) {
                store.delete(table, old);
                return;
            }
        }
        store.insert(table, row);
    }

    private static boolean related(Store store, String table, String userId, JsonObject house) {
        for (JsonObject row : store.where(table, "houseId", Store.text(house, "id"))) {
            if (Store.text(row, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A listing as the list and the detail read it: the house with its estate, labels, configs, images and agent. */
    private static JsonObject listing(Store store, JsonObject house, JsonObject user) {
        JsonObject hr = Store.copy(house);
        JsonObject floor = store.find("floors", "floorid", Store.text(house, "floorid"));
        for (String field : new String[]{"floorname", "cityid", "districtid", "tradingid"}) {
            hr.addProperty(field, Store.text(floor, field));
        }
        hr.addProperty("hrid", Store.text(house, "agent_houseid"));
        hr.addProperty("address", Store.text(floor, "address"));
        hr.addProperty("cityname", Store.text(store.byId("cities", Store.text(floor, "cityid")), "cityname"));
        hr.addProperty("districtname", Store.text(store.byId("districts", Store.text(floor, "districtid")), "name"));
        hr.addProperty("tradingname", Store.text(store.byId("tradingAreas", Store.text(floor, "tradingid")), "name"));
        hr.add("floor", floor);
        JsonObject source = new JsonObject();
        source.addProperty("sourceName", Store.text(house, "house_source"));
        hr.add("houseSource", source);
        hr.add("hrLabel", linked(store, house, "labels", "label_id", "label", "houseLabels", "id"));
        hr.add("hrConfigs", linked(store, house, "configs", "configid", "config", "houseConfigs", "tid"));
        JsonArray images = new JsonArray();
        for (String url : ids(house, "images")) {
            JsonObject image = new JsonObject();
            image.addProperty("url", url);
            images.add(image);
        }
        hr.add("hosueResourcesImageList", images);
        JsonObject agentUser = store.byId("users", Store.text(house, "agentId"));
        JsonObject agentMan = pair("userId", Store.text(agentUser, "id"), "userName", Store.text(agentUser, "username"));
        JsonObject agentData = new JsonObject();
        for (String field : new String[]{"id", "username", "mobilephone", "icon"}) {
            agentData.addProperty(field, Store.text(agentUser, field));
        }
        agentMan.add("user", agentData);
        JsonObject data = pair("agent_houseid", Store.text(house, "agent_houseid"), "agentId", Store.text(house, "agentId"));
        data.addProperty("createDate", Store.text(house, "createDate"));
        data.addProperty("isAgentHouse", Store.text(house, "isAgentHouse"));
        boolean concerned = false;
        for (JsonObject row : store.where("concerns", "agent_houseid", Store.text(house, "agent_houseid"))) {
            concerned |= user != null && Store.text(row, "userId").equals(Store.text(user, "id"));
        }
        data.addProperty("isConcern", concerned ? "1" : "0");
        data.add("houseResources", hr);
        data.add("agentMan", agentMan);
        return data;
    }

    private static List<String> ids(JsonObject row, String field) {
        List<String> ids = new ArrayList<>();
        if (row.has(field)) {
            for (JsonElement id : row.getAsJsonArray(field)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** For each id in the row's list field: {idField: the id, name: the record of the table whose key is the id}. */
    private static JsonArray linked(Store store, JsonObject row, String field, String idField, String name, String table, String key) {
        JsonArray links = new JsonArray();
        for (String id : ids(row, field)) {
            JsonObject link = new JsonObject();
            link.addProperty(idField, id);
            link.add(name, store.find(table, key, id));
            links.add(link);
        }
        return links;
    }

    /** The search screens' filters (HouseResourcesListParams) on a listing. */
    private static boolean matches(Request request, JsonObject house, JsonObject hr) {
        for (String field : new String[]{"hr_category", "floorid", "districtid", "tradingid", "housetype"}) {
            if (!same(request, field, hr)) {
                return false;
            }
        }
        double price = MeEndpoints.money(Store.text(hr, "price"));
        double asked = MeEndpoints.money(request.str("price"));
        boolean lease = "1".equals(Store.text(hr, "hr_category"));
        List<String> labels = ids(house, "labels");
        for (String chosen : request.list("label_ids")) {
            if (!chosen.startsWith("{") || !labels.contains(Store.text(new JsonParser().parse(chosen).getAsJsonObject(), "label_id"))) {
                return false;
            }
        }
        int rooms = Math.min(6, (int) MeEndpoints.money(Store.text(hr, "room")));
        return (request.str("adcode").isEmpty() || request.str("adcode").equals(Store.text(hr, "cityid")))
                && Store.text(hr, "floorname").contains(request.str("floorname"))
                && (request.str("decorate").isEmpty() || Arrays.asList(request.str("decorate").split(",")).contains(Store.text(hr, "decorate")))
                && (request.str("orientations").isEmpty() || Arrays.asList(request.str("orientations").split(",")).contains(Store.text(hr, "orientation")))
                && (request.str("style").isEmpty() || request.str("style").equals(String.valueOf(rooms)))
                && inBands(request.str("size"), MeEndpoints.money(Store.text(hr, "size")), 0, 50, 70, 90, 110, 130, 150, 200)
                && (lease ? inBand(request.str("priceSelect"), price, 0, 1000, 1500, 2000, 3000)
                        : inBand(request.str("priceSelect"), price, 0, 30, 50, 80, 100, 150, 200, 300))
                && (asked <= 0 || Math.abs(price - asked) <= asked * 0.2);
    }

    private static JsonArray pictures(JsonObject house, String field) {
        JsonArray pictures = new JsonArray();
        for (String url : ids(house, field)) {
            JsonObject picture = pair("houseInfoId", Store.text(house, "id"), "pictureUrl", url);
            picture.addProperty("id", Store.text(house, "id") + pictures.size());
            pictures.add(picture);
        }
        return pictures;
    }

    /** A new-house project as the list reads it (NewHouseListResult.DataBean). */
    private static JsonObject newHouse(Store store, JsonObject house) {
        JsonObject row = Store.copy(house);
        for (String field : new String[]{"pictures", "plans", "labels", "facilities"}) {
            row.remove(field);
        }
        row.add("housePicture", pictures(house, "pictures"));
        JsonArray labels = new JsonArray();
        for (String id : ids(house, "labels")) {
            labels.add(store.byId("houseLabels", id));
        }
        row.add("listRalationLable", labels);
        return row;
    }

    /** An owner's listing as the list reads it: its configs, and whether this user has paid for the phone. */
    private static JsonObject personalHouse(Store store, JsonObject house, JsonObject user) {
        JsonObject row = Store.copy(house);
        row.remove("houseConfig");
        row.add("list", linked(store, house, "houseConfig", "configId", "tConfig", "houseConfigs", "tid"));
        int calls = 0;
        boolean paid = Store.text(house, "userId").equals(Store.text(user, "id"));
        for (JsonObject order : store.where("payOrders", "perHouseId", Store.text(house, "id"))) {
            calls++;
            paid |= Store.text(order, "userId").equals(Store.text(user, "id"));
        }
        row.addProperty("isTel", paid ? "1" : "0");
        row.addProperty("telCount", String.valueOf(calls));
        return row;
    }
}
