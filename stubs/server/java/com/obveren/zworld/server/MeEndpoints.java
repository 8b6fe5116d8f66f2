// Stand-in for the app's backend (which can't be had here): the paths of MeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MeEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("AppUserController/userDate", request -> {
            JsonObject user = request.user();
            return user == null ? fail("登录已失效，请重新登录") : ok(userData(store, user));
        });
        // an image as JSON: file (bytes) and filename; or multipart, the image in the part "file"
        StandInServer.Endpoint upload = request -> {
            byte[] png = request.parts.get("file");
            if (png == null && request.body.has("file")) {
                JsonArray bytes = request.body.getAsJsonArray("file");
                png = new byte[bytes.size()];
                for (int i = 0; i < png.length; i++) {
                    png[i] = bytes.get(i).getAsByte();
                }
            }
            if (png == null || png.length == 0) {
                return fail("请选择图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", store.keepImage(png));
            return ok(data);
        };
        server.on("upload", upload);
        server.on("uploadApp", upload);

        // ---- the agent path: apply, (review: TestCalls), the fee from the balance ----
        server.on("agentManController/addAgentMan", request -> {
            JsonObject user = request.user("userId");
            if (user == null) {
                return fail("用户不存在");
            }
            JsonObject agent = store.find("agentMen", "userId", Store.text(user, "id"));
            if (agent != null && !"2".equals(Store.text(agent, "dealState"))) {
                return fail("已提交认证，请勿重复提交");
            }
            if (agent != null) {
                store.delete("agentMen", agent);
            }
            agent = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> field : request.body.entrySet()) {
                if (!field.getKey().equals("id")) {
                    agent.add(field.getKey(), field.getValue());
                }
            }
            agent.addProperty("agentManState", "0");
            agent.addProperty("dealState", "0");
            agent.addProperty("applyDate", day(new Date()));
            store.insert("agentMen", agent);
            return ok();
        });
        // recharge: the order that the payment provider is handed; its notice (TestCalls) fills the balance
        server.on("payOrderController/addChargeOrderApp", request -> {
            JsonObject user = request.user("userId");
            double amount = money(request.str("payAmount"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (amount <= 0) {
                return fail("请选择充值金额");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "CZ" + System.currentTimeMillis() + store.table("chargeOrders").size());
            order.addProperty("userId", request.str("userId"));
            order.addProperty("payWay", request.str("payWay"));
            order.addProperty("payAmount", String.format(Locale.US, "%.2f", amount));
            order.addProperty("state", "0");
            order.addProperty("createTime", now());
            store.insert("chargeOrders", order);
            JsonObject weixin = new JsonObject();
            weixin.addProperty("appid", "wx-stand-in");
            weixin.addProperty("partnerid", "stand-in");
            weixin.addProperty("prepayid", Store.text(order, "orderNo"));
            weixin.addProperty("noncestr", Store.text(order, "id"));
            weixin.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            weixin.addProperty("packageX", "Sign=WXPay");
            weixin.addProperty("sign", "stand-in");
            JsonObject data = new JsonObject();
            data.add("weixin", weixin);
            data.addProperty("alipay", "out_trade_no=" + Store.text(order, "orderNo") + "&total_amount=" + Store.text(order, "payAmount"));
            return ok(data);
        });
        // pays from the balance: payProduct "2".."5" is the agent fee (moduleId 5, in list order),
        // perHouseId the first call of a personal listing
        server.on("payOrderController/addPayOrderApp", request -> {
            JsonObject user = request.user("userId");
            if (user == null) {
                return fail("用户不存在");
            }
            double amount = money(request.str("payAmount"));
            String product = request.str("payProduct");
            JsonObject agent = store.find("agentMen", "userId", Store.text(user, "id"));
            int months = 0;
            if (product.matches("[2-5]")) {
                if (agent == null || !("1".equals(Store.text(agent, "dealState")) || "1".equals(Store.text(agent, "agentManState")))) {
                    return fail("经纪人认证未通过审核");
                }
                JsonObject fee = store.where("fees", "moduleId", "5").get(Integer.parseInt(product) - 2);
                if (amount != money(Store.text(fee, "sysValue"))) {
                    return fail("支付金额不正确");
                }
                months = Integer.parseInt(Store.text(fee, "months"));
            }
            if (amount <= 0) {
                return fail("支付金额不正确");
            }
            double balance = money(Store.text(user, "accountBalance"));
            if (balance < amount) {
                return fail("余额不足");
            }
            user.addProperty("accountBalance", String.format(Locale.US, "%.2f", balance - amount));
            JsonObject order = new JsonObject();
            order.addProperty("userId", Store.text(user, "id"));
            order.addProperty("payAmount", String.format(Locale.US, "%.2f", amount));
            order.addProperty("payProduct", product);
            order.addProperty("perHouseId", request.str("perHouseId"));
            order.addProperty("createTime", now());
            store.insert("payOrders", order);
            if (months > 0) {
                Calendar until = Calendar.getInstance();
                String old = Store.text(agent, "availableDate");
                if (!old.isEmpty() && old.compareTo(day(until.getTime())) > 0) {
                    until.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(old));
                }
                until.add(Calendar.MONTH, months);
                agent.addProperty("availableDate", day(until.getTime()));
                agent.addProperty("agentManState", "1");
                agent.addProperty("dealState", "1");
            }
            return ok();
        });
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----
        // the nickname (username) and / or the avatar (icon): each one given replaces the old one
        server.on("AppUserController/editorUserMessage", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            String username = request.str("username").trim();
            if (username.isEmpty() && request.str("icon").isEmpty()) {
                return fail("请输入昵称");
            }
            if (!username.isEmpty()) {
                user.addProperty("username", username);
            }
            if (!request.str("icon").isEmpty()) {
                user.addProperty("icon", request.str("icon"));
            }
            return ok();
        });
        // the customer service phone number
        server.on("sysConfigController/getSysPhoneApp", request -> {
            JsonObject phone = store.find("sysConfigs", "sysKey", "sysPhone");
            return phone == null ? fail("暂无客服电话") : ok(phone);
        });

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----
        // my listings (listing management): hr_category, status and estate name; also needed by issue 19
        server.on("AppHouseResourcesController/adminHouseRecourcesList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : AgentEndpoints.listings(store, Store.text(user, "id"), request.str("hr_category"), null)) {
                JsonObject house = row.getAsJsonObject("houseResources");
                if ((request.str("status").isEmpty() || request.str("status").equals(Store.text(house, "status")))
                        && Store.text(house, "floorname").contains(request.str("floorname"))) {
                    rows.add(row);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        // the estate dictionary: estates of a city, by district, trading area, type and name; also needed by issue 19
        server.on("AppFloorDictionaryController/SearchCondition", request -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject estate : store.table("estates")) {
                boolean match = true;
                for (String[] filter : new String[][]{{"adcode", "cityid"}, {"districtid", "districtid"}, {"tradingid", "tradingid"}, {"type", "type"}}) {
                    match &= request.str(filter[0]).isEmpty() || request.str(filter[0]).equals(Store.text(estate, filter[1]));
                }
                if (match && Store.text(estate, "floorname").contains(request.str("floorname"))) {
                    rows.add(estate);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----
        // points of a user (agentId is the user's id), newest first, and their sum
        server.on("pointInfoController/listPointInfoApp", request -> {
            if (request.user("agentId") == null) {
                return fail("用户不存在");
            }
            List<JsonObject> points = newestFirst(store.where("points", "userId", request.str("agentId")), "createDate");
            int sum = 0;
            for (JsonObject point : points) {
                sum += Integer.parseInt(Store.text(point, "point"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("sumPoint", String.valueOf(sum));
            data.add("list", StandInServer.toArray(StandInServer.page(points, request.num("page", 1), 10)));
            return ok(data);
        });
        // status "1": the paid recharge orders; "2": what was paid from the balance
        server.on("payOrderController/listPayOrderApp", request -> {
            if (request.user("userid") == null) {
                return fail("用户不存在");
            }
            boolean recharges = "1".equals(request.str("status"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : store.where(recharges ? "chargeOrders" : "payOrders", "userId", request.str("userid"))) {
                if (!recharges || "1".equals(Store.text(order, "state"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("status", recharges ? "1" : "2");
                    row.addProperty("payProduct", Store.text(order, "payProduct"));
                    row.addProperty("payAmount", Store.text(order, "payAmount"));
                    row.addProperty("createDate", Store.text(order, "createTime"));
                    rows.add(row);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(newestFirst(rows, "createDate"), request.num("page", 1), 10)));
        });
        // the invitation: its text, a QR code image and the sign-up page, which registers with the inviter
        server.on("sysConfigController/inviteFriendApp", request -> {
            if (request.user("userId") == null) {
                return fail("用户不存在");
            }
            JsonObject data = Store.copy(store.table("invitation").get(0));
            data.addProperty("img", store.base() + "images/invite_qr_" + request.str("userId") + ".png");
            data.addProperty("url", store.base() + "view/register.html?inviter=" + request.str("userId"));
            return ok(data);
        });
        // the users a user invited, registered between startDate and endDate (yyyy-MM-dd, either may be "")
        server.on("AppUserController/invitationListApp", request -> {
            if (request.user("userId") == null) {
                return fail("用户不存在");
            }
            String from = request.str("startDate");
            String to = request.str("endDate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : store.where("users", "inviterId", request.str("userId"))) {
                String day = Store.text(user, "registertime").substring(0, 10);
                if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    JsonObject agent = store.find("agentMen", "userId", Store.text(user, "id"));
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"username", "mobilephone", "icon", "registertime"}) {
                        row.addProperty(field, Store.text(user, field));
                    }
                    row.addProperty("agentType", agent == null || !"1".equals(Store.text(agent, "agentManState")) ? "普通用户"
                            : "1".equals(Store.text(agent, "agentType")) ? "自由经纪人" : "经纪人");
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(rows.size()));
            data.add("list", StandInServer.toArray(StandInServer.page(newestFirst(rows, "registertime"), request.num("page", 1), 10)));
            return ok(data);
        });
        // feedback; SuggestResult reads its message as "mesaage"
        server.on("AppUserController/userOpinion", request -> {
            JsonObject user = request.user();
            JsonObject answer = user == null ? fail("登录已失效，请重新登录")
                    : request.str("content").trim().isEmpty() ? fail("请填写意见反馈") : ok();
            if (user != null && answer.get("flag").getAsInt() == 1) {
                JsonObject opinion = new JsonObject();
                opinion.addProperty("userId", Store.text(user, "id"));
                opinion.addProperty("content", request.str("content"));
                opinion.addProperty("createTime", now());
                store.insert("opinions", opinion);
            }
            answer.add("mesaage", answer.get("message"));
            return answer;
        });
        // favourite rent (hr_category "1") or second-hand ("2") houses of the token's user
        server.on("AppUserConcernController/userResourceConcernList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : collected(store, "concerns", Store.text(user, "id"), "agent_houseid", "houses")) {
                JsonObject listing = HomeEndpoints.listing(store, house, user);
                if (request.str("hr_category").equals(Store.text(listing.getAsJsonObject("houseResources"), "hr_category"))) {
                    rows.add(listing);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        server.on("houseInfoControllerApp/listCollectHouse", request -> request.user("userId") == null ? fail("用户不存在")
                : ok(newHouses(store, StandInServer.page(collected(store, "houseCollects", request.str("userId"), "houseId", "newHouses"),
                request.num("page", 1), 10))));
        // the new houses an agent took on for sale (houseInfoControllerApp/houseRalateAgent)
        server.on("houseInfoControllerApp/agentRalateHouse", request -> request.user("userId") == null ? fail("用户不存在")
                : ok(newHouses(store, StandInServer.page(collected(store, "houseAgents", request.str("userId"), "houseId", "newHouses"),
                request.num("page", 1), 10))));
        server.on("questionController/listQuestionCollectApp", request -> request.user("userId") == null ? fail("用户不存在")
                : ok(QuestionEndpoints.questions(store, StandInServer.page(collected(store, "questionCollects", request.str("userId"), "quesId", "questions"),
                request.num("page", 1), 10))));
        // process materials of a city
        server.on("AppProcessController/processList", request -> ok(StandInServer.toArray(StandInServer.page(
                newestFirst(store.where("processes", "adcode", request.str("adcode")), "createDate"), request.num("page", 1), 10))));

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }

    /** What userDate answers (UserInfoResult.DataBean). */
    static JsonObject userData(Store store, JsonObject user) throws Exception {
        JsonObject userdata = new JsonObject();
        for (String field : new String[]{"username", "mobilephone", "icon"}) {
            userdata.addProperty(field, Store.text(user, field));
        }
        JsonObject data = new JsonObject();
        data.addProperty("accountBalance", Store.text(user, "accountBalance").isEmpty() ? "0.00" : Store.text(user, "accountBalance"));
        data.addProperty("agentGrade", Store.text(user, "agentGrade"));
        data.add("userdata", userdata);
        JsonObject agent = store.find("agentMen", "userId", Store.text(user, "id"));
        if (agent != null) {
            JsonObject agentMan = Store.copy(agent);
            JsonObject brand = store.byId("companyBrands", Store.text(agent, "companyBrandsId"));
            agentMan.add("cb", brand != null ? brand : new JsonObject()); // the Me tab reads cb unchecked
            JsonObject agentInfo = new JsonObject();
            agentInfo.addProperty("signInfo", String.valueOf(store.where("signs", "userId", Store.text(user, "id")).size()));
            agentInfo.addProperty("remainDate", String.valueOf(daysLeft(Store.text(agent, "availableDate"))));
            agentInfo.add("agentMan", agentMan);
            data.add("agentInfo", agentInfo);
        }
        return data;
    }

    private static long daysLeft(String until) throws Exception {
        if (until.isEmpty()) {
            return 0;
        }
        long left = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(until).getTime() - System.currentTimeMillis();
        return Math.max(0, (left + 86399999L) / 86400000L);
    }

    static double money(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ---- issue 18 helpers ----

    /** The rows sorted by a date field, the latest first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String dateField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Store.text(b, dateField).compareTo(Store.text(a, dateField)));
        return sorted;
    }

    /** The records of table that a user's links (userId, idField) name, newest link first; by id or hrid/tid. */
    static List<JsonObject> collected(Store store, String links, String userId, String idField, String table) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = store.where(links, "userId", userId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            String id = Store.text(mine.get(i), idField);
            for (JsonObject row : store.table(table)) {
                if (id.equals(Store.text(row, "id")) || id.equals(Store.text(row, "agent_houseid"))) {
                    rows.add(row);
                    break;
                }
            }
        }
        return rows;
    }

    static JsonArray newHouses(Store store, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject house : rows) {
            list.add(HomeEndpoints.newHouse(store, house));
        }
        return list;
    }
}
