// Stand-in for the app's backend (which can't be had here): the paths of HomeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("sysConfigController/getVersion", request -> ok(store.table("version").get(0)));
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----
        // all cities, grouped by the letter of their name (A..Z), for the city index
        server.on("AppCityController/CityList", request -> {
            java.util.TreeMap<String, JsonArray> byLetter = new java.util.TreeMap<>();
            for (JsonObject city : store.table("cities")) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"cityname", "adcode", "cityid", "parent_code", "letter"}) {
                    shown.addProperty(field, Store.text(city, field));
                }
                byLetter.computeIfAbsent(Store.text(city, "letter"), letter -> new JsonArray()).add(shown);
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> group : byLetter.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("letter", group.getKey());
                item.add("city", group.getValue());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });
        // a city's adcode, or one of its districts': flag 1 when the service is open there
        server.on("AppCityController/isOpenCity", request -> {
            JsonObject city = cityOf(store, request.str("adcode"));
            if (city == null) {
                return fail("未找到该城市");
            }
            return "1".equals(Store.text(city, "open")) ? ok() : fail(Store.text(city, "cityname") + "暂未开通服务");
        });
        // the home header: banner pictures (in their order), the open group purchase with its
        // sign-ups, and the rent / second-hand labels
        server.on("indexPictureController/listIndexPictureApp", request -> {
            JsonObject data = new JsonObject();
            List<JsonObject> pictures = store.table("indexPictures");
            pictures.sort(Comparator.comparingInt(row -> Integer.parseInt(Store.text(row, "sort"))));
            data.add("indexPicture", StandInServer.toArray(pictures));
            JsonObject group = store.find("groupPurchases", "state", "1");
            if (group != null) {
                data.addProperty("tuangou", String.valueOf(store.where("groupPurchaseSignUps", "groupPurchaseId", Store.text(group, "id")).size()));
                data.add("houseInfo", group.get("houseInfo"));
            }
            data.add("rentHouselable", StandInServer.toArray(store.where("indexLabels", "type", "1")));
            data.add("secondHouselable", StandInServer.toArray(store.where("indexLabels", "type", "2")));
            return ok(data);
        });
        // the paid agents of the city (adcode), nearest to lat/lon first, without the asking user
        server.on("agentManController/nearAgentManApp", request -> {
            JsonObject city = cityOf(store, request.str("adcode"));
            if (city == null) {
                return fail("未找到该城市");
            }
            double lat = MeEndpoints.money(request.str("lat"));
            double lon = MeEndpoints.money(request.str("lon"));
            List<JsonObject> agents = new ArrayList<>();
            for (JsonObject agent : store.where("agentMen", "agentManState", "1")) {
                JsonObject agentCity = cityOf(store, Store.text(agent, "cityId"));
                if (agentCity != null && Store.text(agentCity, "adcode").equals(Store.text(city, "adcode"))
                        && !Store.text(agent, "userId").equals(request.str("userId"))) {
                    agents.add(agent);
                }
            }
            agents.sort(Comparator.comparingDouble(agent -> Math.hypot(MeEndpoints.money(Store.text(agent, "lat")) - lat,
                    MeEndpoints.money(Store.text(agent, "lon")) - lon)));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject agent : agents) {
                JsonObject user = store.byId("users", Store.text(agent, "userId"));
                JsonObject shown = new JsonObject();
                shown.addProperty("id", Store.text(agent, "id"));
                shown.addProperty("username", Store.text(user, "username"));
                shown.addProperty("icon", Store.text(user, "icon"));
                near.add(shown);
            }
            return ok(StandInServer.toArray(near));
        });

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }

    // ---- issue 14 helpers ----

    /** The city an adcode names: a city's own, or one of its districts'; null when none. */
    static JsonObject cityOf(Store store, String adcode) {
        JsonObject district = store.byId("districts", adcode);
        return store.find("cities", "adcode", district == null ? adcode : Store.text(district, "cityId"));
    }
}
