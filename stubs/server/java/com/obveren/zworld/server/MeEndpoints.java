// Stand-in for the app's backend (which can't be had here): the paths of MeReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
            certifiedName(user, request);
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
            // The WeChat Pay fields here are fixed text plus the order number and id, not the
            // appid, prepay id and signature that WeChat Pay issues for a real prepay order, so
            // the app's WeChat payment SDK cannot complete a payment with them. The order stays in
            // state "0" until a separate notice marks it paid.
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
            // This Alipay order string holds only the order number and amount, with no app id and
            // no signature, whereas the Alipay app SDK expects a signed order string, so Alipay
            // would not take a payment from it.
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
        // ---- the start, home, the Me tab, the account, web pages ----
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

        // ---- points, money, shop, favourites, invitations, feedback ----
        // points of a user (agentId is the user's id), newest first, and their sum
        server.on("pointInfoController/listPointInfoApp", request -> {
            if (request.user("agentId") == null) {
                return fail("用户不存在");
            }
            List<JsonObject> points = HomeEndpoints.newestFirst(store.where("points", "userId", request.str("agentId")), "createDate");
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
            return ok(StandInServer.toArray(StandInServer.page(HomeEndpoints.newestFirst(rows, "createDate"), request.num("page", 1), 10)));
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
            data.add("list", StandInServer.toArray(StandInServer.page(HomeEndpoints.newestFirst(rows, "registertime"), request.num("page", 1), 10)));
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
                HomeEndpoints.newestFirst(store.where("processes", "adcode", request.str("adcode")), "createDate"), request.num("page", 1), 10))));

        // ---- certification, estate dictionary, listing management, closings, customers ----
        // companies of a city (adcode "" = all) by name, each with its brand and stores
        server.on("agentManController/getCompanyInfoApp", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject company : store.table("companies")) {
                if (Store.text(company, "companyName").contains(request.str("companyName"))
                        && (request.str("adcode").isEmpty() || request.str("adcode").equals(Store.text(company, "cityId")))) {
                    JsonObject row = Store.copy(company);
                    row.add("companyBrands", store.byId("companyBrands", Store.text(company, "brandId")));
                    JsonArray stores = new JsonArray();
                    for (JsonObject front : store.where("storeFronts", "companyId", Store.text(company, "id"))) {
                        stores.add(front);
                    }
                    row.add("listCompanyStoreInfo", stores);
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        server.on("agentManController/listCompanyBrandsApp", request -> ok(StandInServer.toArray(store.table("companyBrands"))));
        // the stores of a company by name, with their district and trading area
        server.on("agentManController/getStoreByCompanyId", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject front : store.where("storeFronts", "companyId", request.str("companyId"))) {
                if (Store.text(front, "storeName").contains(request.str("storeFrontName"))) {
                    JsonObject row = Store.copy(front);
                    row.add("district", named("districtname", store.byId("districts", Store.text(front, "districtId"))));
                    row.add("trading", named("tradingname", store.byId("tradingAreas", Store.text(front, "tradingId"))));
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        // the agent edits the application: it goes to review again unless the agent is paid
        server.on("agentManController/editAgentManApp", request -> {
            JsonObject agent = store.byId("agentMen", request.str("id"));
            if (agent == null || !Store.text(agent, "userId").equals(request.str("userId"))) {
                return fail("经纪人不存在");
            }
            for (java.util.Map.Entry<String, JsonElement> field : request.body.entrySet()) {
                if (!java.util.Arrays.asList("id", "userId", "agentManState", "dealState", "availableDate", "applyDate").contains(field.getKey())) {
                    agent.add(field.getKey(), field.getValue());
                }
            }
            if (!"1".equals(Store.text(agent, "agentManState"))) {
                agent.addProperty("dealState", "0");
            }
            certifiedName(store.byId("users", Store.text(agent, "userId")), request);
            return ok();
        });
        // the estate dictionary: estates of a city by district, trading area, type and name, 3 a page
        server.on("AppFloorDictionaryController/SearchCondition", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject estate : store.table("estates")) {
                boolean match = Store.text(estate, "floorname").contains(request.str("floorname"));
                for (String[] filter : new String[][]{{"adcode", "cityid"}, {"districtid", "districtid"}, {"tradingid", "tradingid"}, {"type", "type"}}) {
                    match &= request.str(filter[0]).isEmpty() || request.str(filter[0]).equals("0") || request.str(filter[0]).equals(Store.text(estate, filter[1]));
                }
                if (match) {
                    rows.add(estate(store, estate));
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 3)));
        });
        server.on("AppFloorDictionaryController/floorDictionryInfo", request -> {
            JsonObject estate = store.byId("estates", request.str("floorid"));
            if (estate == null) {
                return fail("楼盘不存在");
            }
            JsonObject data = estate(store, estate);
            JsonObject user = request.user();
            data.addProperty("isConcern", user != null && concern(store, user, estate) != null ? "1" : "0");
            JsonObject agent = store.byId("users", Store.text(estate, "agent_id"));
            if (agent != null) {
                JsonObject consult = new JsonObject();
                for (String field : new String[]{"id", "username", "icon", "mobilephone"}) {
                    consult.addProperty(field, Store.text(agent, field));
                }
                data.add("consultAgentMan", consult);
            }
            JsonArray lease = new JsonArray();
            JsonArray second = new JsonArray();
            for (JsonObject house : store.where("houses", "floorid", Store.text(estate, "id"))) {
                if (!"1".equals(Store.text(house, "isdelete"))) {
                    ("1".equals(Store.text(house, "hr_category")) ? lease : second).add(AgentEndpoints.listing(store, house));
                }
            }
            data.add("recommendlessHouse", lease);
            data.add("recommendTwoHouse", second);
            return ok(data);
        });
        // the districts of a city
        server.on("AppCityController/getAdministration", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject district : store.where("districts", "cityId", request.str("adcode"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.text(district, "name"));
                row.addProperty("adcode", Store.text(district, "id"));
                rows.add(row);
            }
            return ok(rows);
        });
        // an agent adds an estate to the dictionary
        server.on("AppFloorDictionaryController/saveFloorDictionry", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            if (request.str("floorname").isEmpty() || request.str("cityid").isEmpty()) {
                return fail("请填写楼盘名称");
            }
            for (JsonObject other : store.where("estates", "cityid", request.str("cityid"))) {
                if (Store.text(other, "floorname").equals(request.str("floorname"))) {
                    return fail("该楼盘已存在");
                }
            }
            // every field of an estate ("" or an empty list when not given), then what the agent gave
            JsonObject estate = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> field : store.table("estates").get(0).entrySet()) {
                estate.add(field.getKey(), field.getValue().isJsonArray() ? new JsonArray() : new JsonPrimitive(""));
            }
            for (java.util.Map.Entry<String, JsonElement> field : request.body.entrySet()) {
                String name = field.getKey().equals("facility") ? "facilities" : field.getKey().equals("imageurl") ? "floorimageList" : field.getKey();
                if (!name.equals("token") && !field.getValue().isJsonNull()) {
                    estate.add(name, field.getValue());
                }
            }
            estate.remove("id");
            estate.addProperty("agent_id", Store.text(user, "id"));
            estate.addProperty("average_price", "0");
            estate.addProperty("createDate", now());
            store.insert("estates", estate);
            estate.addProperty("floorid", Store.text(estate, "id"));
            return ok();
        });
        // subscribes to an estate, or unsubscribes when subscribed
        server.on("AppUserConcernController/userFloorConcern", request -> {
            JsonObject user = request.user();
            JsonObject estate = store.byId("estates", request.str("floorid"));
            if (user == null) {
                return fail("请先登录");
            }
            if (estate == null) {
                return fail("楼盘不存在");
            }
            JsonObject concern = concern(store, user, estate);
            if (concern != null) {
                store.delete("floorConcerns", concern);
                return message(ok(), "取消订阅成功");
            }
            concern = new JsonObject();
            concern.addProperty("userId", Store.text(user, "id"));
            concern.addProperty("floorid", Store.text(estate, "id"));
            store.insert("floorConcerns", concern);
            return message(ok(), "订阅成功");
        });
        // the agent's own listings: rent or sale, status, estate name, area, type, rooms, price, labels
        server.on("AppHouseResourcesController/adminHouseRecourcesList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject house : store.where("houses", "userId", Store.text(user, "id"))) {
                house = HomeEndpoints.withEstate(store, house);
                boolean match = !"1".equals(Store.text(house, "isdelete")) && Store.text(house, "floorname").contains(request.str("floorname"));
                for (String[] filter : new String[][]{{"hr_category", "hr_category"}, {"status", "status"}, {"districtid", "districtid"},
                        {"tradingid", "tradingid"}, {"housetype", "housetype"}, {"style", "room"}}) {
                    match &= request.str(filter[0]).matches("0?") || request.str(filter[0]).equals(Store.text(house, filter[1]));
                }
                match &= HomeEndpoints.inRanges(request, house, HomeEndpoints.RENT_PRICES); // one price list (1000以内 … 3000以上) for both tabs
                if (match) {
                    houses.add(house);
                }
            }
            houses.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
            JsonArray rows = new JsonArray();
            for (JsonObject house : StandInServer.page(houses, request.num("page", 1), 10)) {
                rows.add(AgentEndpoints.listing(store, house));
            }
            return ok(rows);
        });
        server.on("AppHouseResourcesController/updateHouseStatus", request -> {
            JsonObject house = ownHouse(request, "hrid", request.str("hrid"));
            if (house == null) {
                return fail("房源不存在");
            }
            if (!request.str("status").matches("[1-4]")) {
                return fail("状态不正确");
            }
            house.addProperty("status", request.str("status"));
            return ok();
        });
        server.on("AppHouseResourcesController/deleteHouseResources", request -> {
            JsonObject house = ownHouse(request, "id", request.str("agent_houseid"));
            if (house == null) {
                return fail("房源不存在");
            }
            house.addProperty("isdelete", "1");
            return ok();
        });
        // bumps a listing to the top (newest first)
        server.on("AppHouseResourcesController/refresh", request -> {
            JsonObject house = ownHouse(request, "id", request.str("agent_houseid"));
            if (house == null) {
                return fail("房源不存在");
            }
            house.addProperty("createDate", now());
            return ok();
        });
        // closing records of the agent: tradeType 1 rent, 2 sale, newest first, 10 a page
        server.on("cusDealController/listAgentDealApp", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject deal : store.where("closings", "userId", Store.text(user, "id"))) {
                if (request.str("tradeType").equals(Store.text(deal, "tradeType"))) {
                    JsonObject row = Store.copy(deal);
                    JsonObject house = HomeEndpoints.withEstate(store, store.find("houses", "hrid", Store.text(deal, "hrid")));
                    for (String field : new String[]{"floorname", "room", "hall", "toilet", "size"}) {
                        row.addProperty(field, Store.text(house, field));
                    }
                    rows.add(0, row);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        StandInServer.Endpoint saveDeal = request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            JsonObject deal = request.str("tid").isEmpty() ? new JsonObject() : store.byId("closings", request.str("tid"));
            if (deal == null || deal.has("userId") && !Store.text(deal, "userId").equals(Store.text(user, "id"))) {
                return fail("成交记录不存在");
            }
            JsonObject house = store.find("houses", "hrid", request.str("houseSource"));
            if (house == null || !Store.text(house, "userId").equals(Store.text(user, "id"))) {
                return fail("请选择房源");
            }
            for (String field : new String[]{"tradeType", "price", "houseOwnerName", "houseOwnertel", "dealAgent", "dealAgentTel", "cusName", "cusTel"}) {
                deal.addProperty(field, request.str(field));
            }
            deal.addProperty("hrid", request.str("houseSource"));
            if (!deal.has("userId")) {
                deal.addProperty("userId", Store.text(user, "id"));
                deal.addProperty("createDate", now());
                store.insert("closings", deal);
                deal.addProperty("tid", Store.text(deal, "id"));
            }
            return ok();
        };
        server.on("cusDealController/addAgentDealApp", saveDeal);
        server.on("cusDealController/editAgentDealApp", saveDeal);
        server.on("cusDealController/getAgentDealByIdApp", request -> {
            JsonObject deal = store.byId("closings", request.str("tid"));
            if (deal == null) {
                return fail("成交记录不存在");
            }
            JsonObject data = Store.copy(deal);
            data.addProperty("floorname", Store.text(HomeEndpoints.withEstate(store, store.find("houses", "hrid", Store.text(deal, "hrid"))), "floorname"));
            return ok(data);
        });
        server.on("cusDealController/delAgentDealApp", request -> {
            JsonObject deal = store.byId("closings", request.str("tid"));
            return deal == null ? fail("成交记录不存在") : store.delete("closings", deal) ? ok() : fail("删除失败");
        });
        // customers of an agent: by name, type, state and trade, starred first, 10 a page
        server.on("cusDealController/listAgentCustomerApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject customer : store.where("customers", "agentId", request.str("userId"))) {
                boolean match = Store.text(customer, "cusName").contains(request.str("cusName"));
                for (String filter : new String[]{"customerType", "state", "tradeType"}) {
                    match &= request.str(filter).matches("0?") || request.str(filter).equals(Store.text(customer, filter));
                }
                if (match) {
                    rows.add(0, customer);
                }
            }
            rows.sort((a, b) -> Store.text(b, "isEmergent").compareTo(Store.text(a, "isEmergent")));
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        StandInServer.Endpoint saveCustomer = request -> {
            JsonObject customer = request.str("tid").isEmpty() ? new JsonObject() : store.byId("customers", request.str("tid"));
            if (customer == null) {
                return fail("客户不存在");
            }
            if (!customer.has("agentId") && store.byId("users", request.str("agentId")) == null) {
                return fail("用户不存在");
            }
            if (request.str("cusName").isEmpty() || !request.str("cusTelphone").matches("1\\d{10}")) {
                return fail("请填写正确的手机号码");
            }
            for (java.util.Map.Entry<String, JsonElement> field : request.body.entrySet()) {
                if (!field.getKey().matches("tid|agentId")) {
                    customer.add(field.getKey(), field.getValue());
                }
            }
            if (!customer.has("agentId")) {
                customer.addProperty("agentId", request.str("agentId"));
                customer.addProperty("state", "1");
                customer.addProperty("isEmergent", "0");
                store.insert("customers", customer);
                customer.addProperty("tid", Store.text(customer, "id"));
            }
            return ok();
        };
        server.on("cusDealController/addAgentCustomerApp", saveCustomer);
        server.on("cusDealController/editAgentCustomerApp", saveCustomer);
        server.on("cusDealController/getAgentCustomerByIdApp", request -> {
            JsonObject customer = store.byId("customers", request.str("tid"));
            if (customer == null) {
                return fail("客户不存在");
            }
            JsonObject data = Store.copy(customer);
            data.addProperty("districtname", Store.text(store.byId("districts", Store.text(customer, "districtId")), "name"));
            data.addProperty("tradingname", Store.text(store.byId("tradingAreas", Store.text(customer, "tradingId")), "name"));
            return ok(data);
        });
        server.on("cusDealController/delAgentCustomerApp", request -> {
            JsonObject customer = store.byId("customers", request.str("tid"));
            return customer == null ? fail("客户不存在") : store.delete("customers", customer) ? ok() : fail("删除失败");
        });
        server.on("cusDealController/editCustomerStateApp", request -> {
            JsonObject customer = store.byId("customers", request.str("tid"));
            if (customer == null || !request.str("state").matches("[1-3]")) {
                return fail("客户不存在");
            }
            customer.addProperty("state", request.str("state"));
            return ok();
        });
        server.on("cusDealController/setEmergentCus", request -> {
            JsonObject customer = store.byId("customers", request.str("tid"));
            if (customer == null) {
                return fail("客户不存在");
            }
            customer.addProperty("isEmergent", "1".equals(request.str("isEmergent")) ? "1" : "0");
            return ok();
        });
        // the matching switches of an agent (1: the match must meet that wish)
        server.on("cusDealController/getMatchInfo", request -> ok(matchSettings(store, request.str("userId"))));
        server.on("cusDealController/setMatchInfo", request -> {
            JsonObject settings = matchSettings(store, request.str("userId"));
            for (String item : MATCH_ITEMS) {
                settings.addProperty(item, "1".equals(request.str(item)) ? "1" : "0");
            }
            return ok();
        });
        // the live listings that meet a customer's wishes: trade, and by the switches area, type, size and price
        server.on("cusDealController/matchAgentCustomerApp", request -> {
            JsonObject customer = store.byId("customers", request.str("customerId"));
            if (customer == null) {
                return fail("客户不存在");
            }
            JsonObject settings = matchSettings(store, request.str("userId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.where("houses", "hr_category", Store.text(customer, "tradeType"))) {
                house = HomeEndpoints.withEstate(store, house);
                double price = money(Store.text(house, "price")) * ("2".equals(Store.text(house, "hr_category")) ? 10000 : 1);
                boolean match = !"1".equals(Store.text(house, "isdelete"))
                        && within(Store.text(house, "room"), Store.text(customer, "houseRoomMin"), Store.text(customer, "houseRoomMax"));
                match &= !"1".equals(Store.text(settings, "tradingItem")) || Store.text(house, "tradingid").equals(Store.text(customer, "tradingId"));
                match &= !"1".equals(Store.text(settings, "typeItem")) || Store.text(house, "housetype").equals(Store.text(customer, "customerType"));
                match &= !"1".equals(Store.text(settings, "areaItem")) || within(Store.text(house, "size"), Store.text(customer, "houseAreaMin"), Store.text(customer, "houseAreaMax"));
                match &= !"1".equals(Store.text(settings, "priceItem")) || within(String.valueOf(price), Store.text(customer, "priceMin"), Store.text(customer, "priceMax"));
                if (match) {
                    rows.add(AgentEndpoints.listing(store, house));
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(rows, request.num("page", 1), 10)));
        });
        // test-only: hands the seed records of one owner over to another user, standing in for what a
        // new agent entered earlier: {table, field, from, to}
        server.on("test/handOver", request -> {
            for (JsonObject row : store.where(request.str("table"), request.str("field"), request.str("from"))) {
                row.addProperty(request.str("field"), request.str("to"));
            }
            return ok();
        });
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

    // ---- helpers: points, money, favourites ----

    /** Awards points to a user: a row of the points list, which the total sums. */
    static void award(Store store, String userId, String sysName, int point) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("sysName", sysName);
        row.addProperty("point", String.valueOf(point));
        row.addProperty("createDate", now());
        store.insert("points", row);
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

    // ---- helpers: certification, estates, management, closings, customers ----

    private static final String[] MATCH_ITEMS = {"tradingItem", "typeItem", "areaItem", "priceItem"};

    /** The name an agent certifies under becomes the user's name, which every endpoint gives. */
    private static void certifiedName(JsonObject user, Request request) {
        if (!request.str("userName").trim().isEmpty()) {
            user.addProperty("username", request.str("userName").trim());
        }
    }

    /** {field: the record's name}, as the results nest a district or a trading area. */
    private static JsonObject named(String field, JsonObject row) {
        JsonObject named = new JsonObject();
        named.addProperty(field, Store.text(row, "name"));
        return named;
    }

    private static JsonObject message(JsonObject answer, String message) {
        answer.addProperty("message", message);
        return answer;
    }

    /** An estate as the lists read it, with its live listings counted: leasecount (rent) and twohouse (sale). */
    private static JsonObject estate(Store store, JsonObject estate) {
        JsonObject row = Store.copy(estate);
        int[] counts = new int[3];
        for (JsonObject house : store.where("houses", "floorid", Store.text(estate, "id"))) {
            if (!"1".equals(Store.text(house, "isdelete")) && Store.text(house, "hr_category").matches("[12]")) {
                counts[Integer.parseInt(Store.text(house, "hr_category"))]++;
            }
        }
        row.addProperty("floorid", Store.text(estate, "id"));
        row.addProperty("leasecount", String.valueOf(counts[1]));
        row.addProperty("twohouse", String.valueOf(counts[2]));
        return row;
    }

    private static JsonObject concern(Store store, JsonObject user, JsonObject estate) {
        for (JsonObject concern : store.where("floorConcerns", "userId", Store.text(user, "id"))) {
            if (Store.text(concern, "floorid").equals(Store.text(estate, "id"))) {
                return concern;
            }
        }
        return null;
    }

    /** The listing (by a field) if the token's user owns it, else null. */
    private static JsonObject ownHouse(Request request, String field, String value) {
        JsonObject user = request.user();
        JsonObject house = request.store.find("houses", field, value);
        return user == null || house == null || "1".equals(Store.text(house, "isdelete"))
                || !Store.text(house, "userId").equals(Store.text(user, "id")) ? null : house;
    }

    private static JsonObject matchSettings(Store store, String userId) {
        JsonObject settings = store.find("matchSettings", "userId", userId);
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("userId", userId);
            for (String item : MATCH_ITEMS) {
                settings.addProperty(item, "1");
            }
            store.insert("matchSettings", settings);
        }
        return settings;
    }

    /** Whether a number lies in [min, max] (an empty bound is no bound). */
    private static boolean within(String value, String min, String max) {
        double number = money(value);
        return (min.isEmpty() || number >= money(min)) && (max.isEmpty() || number <= money(max));
    }
}
