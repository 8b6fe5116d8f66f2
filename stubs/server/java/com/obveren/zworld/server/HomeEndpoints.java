// Stand-in for the app's backend (which can't be had here): the paths of HomeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class HomeEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("sysConfigController/getVersion", request -> ok(store.table("version").get(0)));
        // ---- the start, home, the Me tab, the account, web pages ----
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
            for (JsonObject group : store.table("newHouses")) {
                if (!Store.text(group, "groupPrice").isEmpty() && "110000".equals(Store.text(group, "cityId"))) {
                    data.addProperty("tuangou", String.valueOf(store.where("groupSignUps", "houseId", Store.text(group, "id")).size()));
                    data.add("houseInfo", newHouse(store, group));
                    break;
                }
            }
            data.add("rentHouselable", StandInServer.toArray(store.table("labels")));
            data.add("secondHouselable", StandInServer.toArray(store.table("labels")));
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

        // ---- houses, listings, new houses, personal listings ----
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
        server.on("AppHouseLableController/houseLable", request -> ok(StandInServer.toArray(store.table("labels"))));
        // rentals (hr_category 1) and sales (2), every filter of the search screens; 10 a page
        server.on("AppHouseResourcesController/houseRecourcesList", request -> {
            JsonObject user = request.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.table("houses")) {
                JsonObject listing = listing(store, house, user);
                if (matches(request, listing.getAsJsonObject("houseResources"))) {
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

        // ---- services, calculators, news, tax, sign-in, Q&A, system messages, users ----
        // one-click derive: the categories, a category's services (by city and title), the views and calls of one
        server.on("deriveController/listDeriveCategoryApp", request -> ok(StandInServer.toArray(store.table("deriveCategories"))));
        server.on("deriveController/listDeriveInfoApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject derive : store.table("derives")) {
                if (matches(derive, "categoryId", request.str("categoryId")) && matches(derive, "adcode", request.str("adcode"))
                        && Store.text(derive, "title").contains(request.str("search"))) {
                    rows.add(derive);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), PAGE)));
        });
        server.on("deriveController/viewAddApp", request -> count(store, "views", request.str("tid")));
        server.on("deriveController/viewTelNumApp", request -> count(store, "calls", request.str("tid")));
        // news: title or content holds the search text, newest first
        server.on("newsController/listNewsInfoApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : newestFirst(store.table("news"))) {
                if ((Store.text(news, "title") + Store.text(news, "content")).contains(request.str("search"))) {
                    rows.add(news);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), PAGE)));
        });
        // tax items of a city, by name
        server.on("listTaxationApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tax : store.table("taxes")) {
                if (matches(tax, "cityId", request.str("cityId")) && Store.text(tax, "name").contains(request.str("search"))) {
                    rows.add(tax);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), PAGE)));
        });
        // loan rates: type "2" commercial, "1" housing fund
        server.on("AppLoanController/appLoanList", request -> ok(StandInServer.toArray(store.where("loanRates", "type", request.str("type")))));
        // the loan calculator: amounts in 万元, rate in % a year, time in years; the parts whose amount is given
        server.on("calculatorController/businessLoan", request -> {
            int years = request.num("time", 0);
            if (years < 1 || years > 30) {
                return fail("请选择贷款期限");
            }
            JsonObject data = new JsonObject();
            JsonArray benxi = new JsonArray();
            JsonArray benjin = new JsonArray();
            for (String part : new String[]{"business", "acc"}) {
                if (request.str(part + "Price").isEmpty()) {
                    continue;
                }
                double amount = MeEndpoints.money(request.str(part + "Price"));
                double rate = MeEndpoints.money(request.str(part + "Rate")) / 100 / 12;
                if (amount <= 0) {
                    return fail("请输入贷款金额");
                }
                if (rate <= 0) {
                    return fail("请选择贷款利率");
                }
                data.add(part + "Benxi", loan(amount, rate, years, false, benxi));
                data.add(part + "Benjin", loan(amount, rate, years, true, benjin));
            }
            if (benxi.size() == 0) {
                return fail("请输入贷款金额");
            }
            data.add("listBenxi", benxi);
            data.add("listBenjin", benjin);
            return ok(data);
        });
        // daily sign-in of a paid agent: today's state and the month's record, the month day by day, sign once a day
        server.on("AppSignController/getSginInfo", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            String day = request.str("date");
            JsonArray list = new JsonArray();
            for (JsonObject sign : store.where("signs", "userId", Store.text(user, "id"))) {
                if (day.length() == 10 && Store.text(sign, "sginDate").startsWith(day.substring(0, 8))) {
                    list.add(sign);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentSginNumber", String.valueOf(list.size()));
            data.addProperty("maxSgin", day.length() == 10 ? String.valueOf(Integer.parseInt(day.substring(8))) : "0");
            data.add("list", list);
            return ok(data);
        });
        server.on("AppSignController/getMonthSgin", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            Calendar month = Calendar.getInstance();
            month.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(request.str("date")));
            JsonArray days = new JsonArray();
            for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                JsonObject state = new JsonObject();
                String date = String.format(Locale.US, "%s-%02d", request.str("date"), day);
                state.addProperty("isSgin", signedOn(store, user, date) ? "1" : "0");
                days.add(state);
            }
            return ok(days);
        });
        server.on("AppSignController/sgin", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            JsonObject agent = store.find("agentMen", "userId", Store.text(user, "id"));
            if (agent == null || !"1".equals(Store.text(agent, "agentManState"))) {
                return fail("认证经纪人才能签到");
            }
            String today = MeEndpoints.day(new Date());
            if (signedOn(store, user, today)) {
                return fail("今天已经签到过了");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", Store.text(user, "id"));
            sign.addProperty("sginDate", today);
            store.insert("signs", sign);
            MeEndpoints.award(store, Store.text(user, "id"), "每日签到", 5);
            return ok();
        });
        // test-only: the records of a table whose field has the value (all of them without a field), for tests
        // to read what the server holds
        server.on("test/table", request -> {
            List<JsonObject> rows = store.table(request.str("name"));
            return ok(StandInServer.toArray(request.str("field").isEmpty() ? rows : store.where(request.str("name"), request.str("field"), request.str("value"))));
        });
    }

    // ---- helpers: the start, home, the Me tab, the account ----

    /** The city an adcode names: a city's own, or one of its districts'; null when none. */
    static JsonObject cityOf(Store store, String adcode) {
        JsonObject district = store.byId("districts", adcode);
        return store.find("cities", "adcode", district == null ? adcode : Store.text(district, "cityId"));
    }

    // ---- helpers: houses, listings, new houses ----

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
    static JsonObject listing(Store store, JsonObject house, JsonObject user) {
        JsonObject hr = withEstate(store, house);
        JsonObject floor = estate(store, Store.text(house, "floorid"));
        hr.addProperty("hrid", Store.text(house, house.has("hrid") ? "hrid" : "agent_houseid"));
        hr.addProperty("cityname", Store.text(store.byId("cities", Store.text(floor, "cityid")), "cityname"));
        hr.addProperty("districtname", Store.text(store.byId("districts", Store.text(floor, "districtid")), "name"));
        hr.addProperty("tradingname", Store.text(store.byId("tradingAreas", Store.text(floor, "tradingid")), "name"));
        hr.add("floor", floor);
        JsonObject source = new JsonObject();
        source.addProperty("sourceName", Store.text(house, "house_source"));
        hr.add("houseSource", source);
        hr.add("hrLabel", linked(store, house, "labels", "label_id", "label", "labels", "id"));
        hr.add("hrConfigs", linked(store, house, "configs", "configid", "config", "configs", "tid"));
        JsonArray images = new JsonArray();
        for (String url : ids(house, "images")) {
            JsonObject image = new JsonObject();
            image.addProperty("url", url);
            images.add(image);
        }
        hr.add("hosueResourcesImageList", images);
        JsonObject agentUser = store.byId("users", Store.text(house, house.has("userId") ? "userId" : "agentId"));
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

    /** An estate: the one record that the listings, the pickers and the estate dictionary read. */
    static JsonObject estate(Store store, String floorid) {
        return store.byId("estates", floorid);
    }

    /** A copy of a listing with its estate's name and place, as the listings are searched. */
    static JsonObject withEstate(Store store, JsonObject house) {
        JsonObject row = Store.copy(house);
        JsonObject floor = estate(store, Store.text(house, "floorid"));
        for (String field : new String[]{"floorname", "cityid", "districtid", "tradingid", "address"}) {
            row.addProperty(field, Store.text(floor, field));
        }
        return row;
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
    private static boolean matches(Request request, JsonObject hr) {
        for (String field : new String[]{"hr_category", "floorid", "districtid", "tradingid", "housetype"}) {
            if (!same(request, field, hr)) {
                return false;
            }
        }
        double price = MeEndpoints.money(Store.text(hr, "price"));
        double asked = MeEndpoints.money(request.str("price"));
        int rooms = Math.min(6, (int) MeEndpoints.money(Store.text(hr, "room")));
        return (request.str("adcode").isEmpty() || request.str("adcode").equals(Store.text(hr, "cityid")))
                && Store.text(hr, "floorname").contains(request.str("floorname"))
                && (request.str("style").isEmpty() || request.str("style").equals(String.valueOf(rooms)))
                && inRanges(request, hr, "1".equals(Store.text(hr, "hr_category")) ? RENT_PRICES : SALE_PRICES)
                && (asked <= 0 || Math.abs(price - asked) <= asked * 0.2);
    }

    /** The price bands (from 1) of the rent lists (元/月) and of the search screens' sale lists (万元). */
    static final int[] RENT_PRICES = {0, 1000, 1500, 2000, 3000};
    private static final int[] SALE_PRICES = {0, 30, 50, 80, 100, 150, 200, 300};

    /** The filters that the search screens and the listing management share: labels, decoration, orientation, size, price band. */
    static boolean inRanges(Request request, JsonObject hr, int... prices) {
        for (String chosen : request.list("label_ids")) {
            if (!chosen.startsWith("{") || !ids(hr, "labels").contains(Store.text(new JsonParser().parse(chosen).getAsJsonObject(), "label_id"))) {
                return false;
            }
        }
        return (request.str("decorate").isEmpty() || Arrays.asList(request.str("decorate").split(",")).contains(Store.text(hr, "decorate")))
                && (request.str("orientations").isEmpty() || Arrays.asList(request.str("orientations").split(",")).contains(Store.text(hr, "orientation")))
                && inBands(request.str("size"), MeEndpoints.money(Store.text(hr, "size")), 0, 50, 70, 90, 110, 130, 150, 200)
                && inBand(request.str("priceSelect"), MeEndpoints.money(Store.text(hr, "price")), prices);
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
    static JsonObject newHouse(Store store, JsonObject house) {
        JsonObject row = Store.copy(house);
        for (String field : new String[]{"pictures", "plans", "labels", "facilities"}) {
            row.remove(field);
        }
        row.add("housePicture", pictures(house, "pictures"));
        JsonArray labels = new JsonArray();
        for (String id : ids(house, "labels")) {
            labels.add(store.byId("labels", id));
        }
        row.add("listRalationLable", labels);
        return row;
    }

    /** An owner's listing as the list reads it: its configs, and whether this user has paid for the phone. */
    private static JsonObject personalHouse(Store store, JsonObject house, JsonObject user) {
        JsonObject row = Store.copy(house);
        row.remove("houseConfig");
        row.add("list", linked(store, house, "houseConfig", "configId", "tConfig", "configs", "tid"));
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

    // ---- helpers: services, Q&A, messages ----

    /** The page size of the lists. */
    static final int PAGE = 5;

    /** Whether the record's field equals the wanted value; an empty wanted value matches every record. */
    static boolean matches(JsonObject row, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(Store.text(row, field));
    }

    /** The records, newest createDate first (then the higher id). */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        return newestFirst(rows, "createDate");
    }

    /** The records, newest first by the date field (then the higher id). */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String dateField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, (a, b) -> {
            int byDate = Store.text(b, dateField).compareTo(Store.text(a, dateField));
            return byDate != 0 ? byDate : Integer.compare(number(Store.text(b, "id") + Store.text(b, "tid")), number(Store.text(a, "id") + Store.text(a, "tid")));
        });
        return sorted;
    }

    private static JsonObject count(Store store, String field, String tid) {
        JsonObject derive = store.find("derives", "tid", tid);
        if (derive == null) {
            return fail("该服务不存在");
        }
        derive.addProperty(field, String.valueOf(number(Store.text(derive, field)) + 1));
        return ok();
    }

    /** A whole number, 0 when the text is none. */
    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean signedOn(Store store, JsonObject user, String date) {
        for (JsonObject sign : store.where("signs", "userId", Store.text(user, "id"))) {
            if (date.equals(Store.text(sign, "sginDate"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * One part of a loan (amount in 万元, monthly rate, years): 等额本息 (equal payments) or 等额本金 (equal
     * principal). Adds each month to the schedule (summing with a part already there) and answers the totals.
     */
    private static JsonObject loan(double amount, double rate, int years, boolean equalPrincipal, JsonArray schedule) {
        int months = years * 12;
        double payment = amount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
        double remain = amount;
        double total = 0;
        double first = 0;
        for (int month = 1; month <= months; month++) {
            double interest = remain * rate;
            double principal = equalPrincipal ? amount / months : payment - interest;
            remain = month == months ? 0 : remain - principal;
            total += principal + interest;
            if (month == 1) {
                first = principal + interest;
            }
            JsonObject row = schedule.size() >= month ? schedule.get(month - 1).getAsJsonObject() : new JsonObject();
            if (schedule.size() < month) {
                row.addProperty("month", String.valueOf(month));
                schedule.add(row);
            }
            addTo(row, "monthMoney", principal + interest);
            addTo(row, "monthBenjin", principal);
            addTo(row, "monthLixi", interest);
            addTo(row, "remainMoney", remain);
        }
        JsonObject part = new JsonObject();
        part.addProperty("monthMoney", MONTHLY.format(first));
        part.addProperty("monthDecrease", MONTHLY.format(equalPrincipal ? amount / months * rate : 0));
        part.addProperty("totalLixi", TOTAL.format(total - amount));
        part.addProperty("totalMoney", TOTAL.format(total));
        part.addProperty("totalDaikuan", TOTAL.format(amount));
        part.addProperty("year", String.valueOf(years));
        return part;
    }

    private static final DecimalFormat MONTHLY = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
    private static final DecimalFormat TOTAL = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    private static void addTo(JsonObject row, String field, double value) {
        row.addProperty(field, MONTHLY.format(MeEndpoints.money(Store.text(row, field)) + value));
    }
}
