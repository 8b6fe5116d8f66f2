// Stand-in for the app's backend (which can't be had here): the paths of HomeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
            return ok();
        });
        // test-only: the records of a table whose field has the value (all of them without a field), for tests
        // to read what the server holds
        server.on("test/table", request -> {
            List<JsonObject> rows = store.table(request.str("name"));
            return ok(StandInServer.toArray(request.str("field").isEmpty() ? rows : store.where(request.str("name"), request.str("field"), request.str("value"))));
        });

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----
        // also needed by issue 15: a paid agent takes on a new house for sale (read by agentRalateHouse)
        server.on("houseInfoControllerApp/houseRalateAgent", request -> {
            JsonObject agent = store.find("agentMen", "userId", request.str("userId"));
            if (agent == null || !"1".equals(Store.text(agent, "agentManState"))) {
                return fail("请先认证经纪人");
            }
            if (store.byId("newHouses", request.str("houseId")) == null) {
                return fail("楼盘不存在");
            }
            for (JsonObject link : store.where("newHouseRalates", "userId", request.str("userId"))) {
                if (request.str("houseId").equals(Store.text(link, "newHouseId"))) {
                    return fail("已代销该楼盘");
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("userId", request.str("userId"));
            link.addProperty("newHouseId", request.str("houseId"));
            store.insert("newHouseRalates", link);
            return ok();
        });

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }

    // ---- issue 14 helpers ----

    /** The city an adcode names: a city's own, or one of its districts'; null when none. */
    static JsonObject cityOf(Store store, String adcode) {
        JsonObject district = store.byId("districts", adcode);
        return store.find("cities", "adcode", district == null ? adcode : Store.text(district, "cityId"));
    }

    // ---- issue 16 helpers ----

    /** The page size of the lists. */
    static final int PAGE = 5;

    /** Whether the record's field equals the wanted value; an empty wanted value matches every record. */
    static boolean matches(JsonObject row, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(Store.text(row, field));
    }

    /** The records, newest createDate first (then the higher id). */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, (a, b) -> {
            int byDate = Store.text(b, "createDate").compareTo(Store.text(a, "createDate"));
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
