// Stand-in for the app's backend (which can't be had here): the paths of AgentReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
        // ---- services, calculators, news, tax, sign-in, Q&A, system messages, users ----
        // a friend request from userId1 to userId2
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
        // ---- agents, friends, chat, push, publishing ----
        // type "1": the paid agents of the city (search: name, phone or brand); "2": those within 5 km of lat/lon, nearest first
        server.on("agentManController/listAgentManApp", request -> {
            JsonObject me = request.user();
            String search = request.str("search").trim();
            double lat = MeEndpoints.money(request.str("lat")), lon = MeEndpoints.money(request.str("lon"));
            List<JsonObject> rows = new ArrayList<>();
            java.util.Map<JsonObject, Double> distance = new java.util.HashMap<>();
            for (JsonObject agent : store.where("agentMen", "agentManState", "1")) {
                JsonObject user = store.byId("users", Store.text(agent, "userId"));
                JsonObject brand = store.byId("companyBrands", Store.text(agent, "companyBrandsId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(agent, "id"));
                row.addProperty("userid", Store.text(user, "id"));
                row.addProperty("icon", Store.text(user, "icon"));
                row.addProperty("username", Store.text(user, "username"));
                row.addProperty("brandName", Store.text(brand, "brandName"));
                row.addProperty("mobilephone", Store.text(user, "mobilephone"));
                row.addProperty("agentGrade", Store.text(user, "agentGrade"));
                row.addProperty("isfriend", me != null && friends(store, Store.text(me, "id"), Store.text(user, "id")) ? "1" : "0");
                if ("2".equals(request.str("type"))) {
                    double km = km(lat, lon, MeEndpoints.money(Store.text(agent, "lat")), MeEndpoints.money(Store.text(agent, "lon")));
                    if (km <= 5) {
                        distance.put(row, km);
                        rows.add(row);
                    }
                } else if ((request.str("cityId").isEmpty() || request.str("cityId").equals(Store.text(agent, "cityId")))
                        && (search.isEmpty() || (Store.text(row, "username") + Store.text(row, "mobilephone") + Store.text(row, "brandName")).contains(search))) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Double.compare(distance.getOrDefault(a, 0.0), distance.getOrDefault(b, 0.0)));
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        // an agent's profile, by the agentMen id; isFriend as the viewer (userId) sees it
        server.on("agentManController/getAgentManByIdApp", request -> {
            JsonObject agent = store.byId("agentMen", request.str("id"));
            if (agent == null) {
                return fail("经纪人不存在");
            }
            JsonObject agentMan = Store.copy(agent);
            JsonObject user = store.byId("users", Store.text(agent, "userId"));
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"id", "username", "icon", "mobilephone"}) {
                shown.addProperty(field, Store.text(user, field));
            }
            agentMan.add("user", shown);
            agentMan.addProperty("userName", Store.text(user, "username"));
            String[][] nested = {{"district", "districts", "districtId", "districtid", "districtname", "name"},
                    {"trading", "tradingAreas", "tradingId", "tradingid", "tradingname", "name"},
                    {"ci", "companies", "companyId", "id", "companyName", "companyName"},
                    {"cb", "companyBrands", "companyBrandsId", "id", "brandName", "brandName"},
                    {"sfi", "storeFronts", "storeFrontId", "id", "storeName", "storeName"}};
            for (String[] part : nested) {
                JsonObject row = store.byId(part[1], Store.text(agent, part[2]));
                if (row != null) {
                    JsonObject value = new JsonObject();
                    value.addProperty(part[3], Store.text(row, "id"));
                    value.addProperty(part[4], Store.text(row, part[5]));
                    agentMan.add(part[0], value);
                }
            }
            JsonArray floors = new JsonArray();
            for (String id : new Request(store, agent).list("buildId")) {
                JsonObject estate = store.byId("estates", id);
                if (estate != null) {
                    JsonObject floor = new JsonObject();
                    floor.addProperty("floorid", id);
                    floor.addProperty("floorname", Store.text(estate, "floorname"));
                    floors.add(floor);
                }
            }
            JsonObject data = new JsonObject();
            data.add("agentMan", agentMan);
            data.add("listFloor", floors);
            data.addProperty("agentGrade", Store.text(user, "agentGrade"));
            data.addProperty("countHouse", String.valueOf(store.where("houses", "userId", Store.text(user, "id")).size()));
            data.addProperty("countCustomer", String.valueOf(store.where("customers", "agentId", Store.text(user, "id")).size()));
            data.addProperty("countDeal", String.valueOf(store.where("closings", "userId", Store.text(user, "id")).size()));
            data.addProperty("isFriend", friends(store, request.str("userId"), Store.text(user, "id")) ? "1" : "0");
            return ok(data);
        });
        // test-only: the requested user accepts a friend request on their own phone {userId1 (who asked), userId2}
        server.on("test/acceptFriend", request -> {
            for (JsonObject row : store.where("friends", "userId1", request.str("userId1"))) {
                if (Store.text(row, "userId2").equals(request.str("userId2"))) {
                    row.addProperty("state", "1");
                    return ok();
                }
            }
            return fail("没有该好友请求");
        });
        // the friends of a user, grouped by the letter of their name (users.letter, "#" when none)
        server.on("agentManController/listAgentFriend", request -> {
            JsonObject me = request.user("userId");
            if (me == null) {
                return fail("请先登录");
            }
            java.util.TreeMap<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonObject row : store.where("friends", "state", "1")) {
                String other = Store.text(row, "userId1").equals(Store.text(me, "id")) ? Store.text(row, "userId2")
                        : Store.text(row, "userId2").equals(Store.text(me, "id")) ? Store.text(row, "userId1") : null;
                JsonObject user = other == null ? null : store.byId("users", other);
                if (user != null) {
                    JsonObject shown = new JsonObject();
                    for (String field : new String[]{"id", "username", "icon", "mobilephone"}) {
                        shown.addProperty(field, Store.text(user, field));
                    }
                    String letter = Store.text(user, "letter").isEmpty() ? "#" : Store.text(user, "letter");
                    groups.computeIfAbsent(letter.equals("#") ? "~" : letter, key -> new JsonArray()).add(shown);
                }
            }
            JsonArray data = new JsonArray();
            for (JsonArray users : groups.values()) {
                JsonObject group = new JsonObject();
                group.add("user", users);
                data.add(group);
            }
            return ok(data);
        });
        // an agent's own shop (userId) and another's (otherUserId, as myUserId sees it): listings of hr_category
        server.on("AppHouseResourcesController/myShopHouseRecourcesList", request ->
                ok(StandInServer.toArray(StandInServer.page(listings(store, request.str("userId"), request.str("hr_category"), null), request.num("page", 1), 10))));
        server.on("AppHouseResourcesController/otherShopHouseRecourcesList", request ->
                ok(StandInServer.toArray(StandInServer.page(listings(store, request.str("otherUserId"), request.str("hr_category"), request.str("myUserId")), request.num("page", 1), 10))));
        // copies another agent's listing into the caller's stock (a friend's own listing, once)
        server.on("CopyHouseController/copyHouse", request -> {
            JsonObject me = request.user();
            JsonObject meAgent = me == null ? null : store.find("agentMen", "userId", Store.text(me, "id"));
            JsonObject house = store.find("houses", "hrid", request.str("hrid"));
            if (me == null) {
                return fail("登录已失效，请重新登录");
            }
            if (meAgent == null || !"1".equals(Store.text(meAgent, "agentManState"))) {
                return fail("您还不是认证经纪人");
            }
            if (house == null || !"1".equals(Store.text(house, "source"))) {
                return fail("房源不存在");
            }
            if (!friends(store, Store.text(me, "id"), Store.text(house, "userId"))) {
                return fail("请先添加好友");
            }
            if (copied(store, Store.text(me, "id"), request.str("hrid"))) {
                return fail("已复制");
            }
            JsonObject copy = Store.copy(house);
            copy.remove("id");
            store.insert("houses", copy);
            copy.addProperty("agent_houseid", Store.text(copy, "id"));
            copy.addProperty("userId", Store.text(me, "id"));
            copy.addProperty("agentId", Store.text(meAgent, "id"));
            copy.addProperty("source", "2");
            copy.addProperty("passive_agentid", request.str("passive_agentid"));
            copy.addProperty("passive_agentname", request.str("passive_agentname"));
            copy.addProperty("createDate", MeEndpoints.now());
            return ok();
        });
    }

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

    // ---- helpers: agents, friends, chat, publishing ----

    /** Whether two users are friends (an accepted request either way). */
    static boolean friends(Store store, String a, String b) {
        return friendship(store, a, b, "1") != null;
    }

    static boolean copied(Store store, String userId, String hrid) {
        for (JsonObject row : store.where("houses", "userId", userId)) {
            if (Store.text(row, "hrid").equals(hrid)) {
                return true;
            }
        }
        return false;
    }

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The live listings of an owner (hr_category "" = all), newest first, as HouseResourcesListResult rows;
     * viewer (another user's id, or null for the owner) adds isFriend, myIsAgent and isCopy ("1": may copy).
     */
    static List<JsonObject> listings(Store store, String ownerId, String category, String viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject house : store.where("houses", "userId", ownerId)) {
            if ("1".equals(Store.text(house, "isdelete")) || !(category.isEmpty() || category.equals(Store.text(house, "hr_category")))) {
                continue;
            }
            JsonObject row = listing(store, house);
            if (viewer != null) {
                JsonObject viewerAgent = store.find("agentMen", "userId", viewer);
                row.addProperty("isFriend", friends(store, viewer, ownerId) ? "1" : "0");
                row.addProperty("myIsAgent", viewerAgent != null && "1".equals(Store.text(viewerAgent, "agentManState")) ? "1" : "0");
                row.addProperty("isCopy", copied(store, viewer, Store.text(house, "hrid")) ? "0" : "1");
            }
            rows.add(0, row);
        }
        return rows;
    }

    /** One row of a listing list: HomeEndpoints.listing with the listing's source, copy fields and description. */
    static JsonObject listing(Store store, JsonObject house) {
        JsonObject row = HomeEndpoints.listing(store, house, null);
        for (String field : new String[]{"hrid", "source", "isdelete", "passive_agentid", "passive_agentname"}) {
            row.addProperty(field, Store.text(house, field));
        }
        JsonObject resources = row.getAsJsonObject("houseResources");
        boolean rent = "1".equals(Store.text(house, "hr_category"));
        // as the app describes a listing of each type: rooms for 住宅 (1) and 别墅 (4), no area for 车位 (3)
        String type = Store.text(house, "housetype");
        String kind = new String[]{"", "", "商业 ", "车位 ", "别墅 ", "写字楼 "}[HomeEndpoints.number(type) % 6];
        String rooms = type.matches("[14]") ? Store.text(house, "room") + "室" + Store.text(house, "hall") + "厅 " : "";
        String size = type.equals("3") ? "" : Store.text(house, "size") + "平 ";
        row.addProperty("housedescinfo", (rent ? "出租 " : "出售 ") + Store.text(resources, "floorname") + " " + kind + rooms + size
                + Store.text(house, "price") + (rent ? "元/月" : "万元"));
        resources.addProperty("floor_number", Store.text(house, "layers"));
        return row;
    }
}
