// Stand-in for the app's backend (which can't be had here): the test-only calls, standing in for
// what comes from outside the app in real life (the SMS that carries a code, an administrator's
// review, a payment provider's notice, a new app version), and a reset to the seed. Only tests
// and manual runs call them; the app never does.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.Locale;

final class TestCalls {

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("test/reset", request -> {
            store.reset();
            return ok();
        });
        // the SMS a phone received last: {mobilephone, type} -> data.verification
        server.on("test/sms", request -> {
            String code = store.codes.get(request.str("mobilephone") + "/" + (request.str("type").isEmpty() ? "1" : request.str("type")));
            if (code == null) {
                return fail("没有发给该手机的验证码");
            }
            JsonObject data = new JsonObject();
            data.addProperty("verification", code);
            return ok(data);
        });
        // an administrator reviews an agent application: {mobilephone, pass}
        server.on("test/review", request -> {
            JsonObject user = store.find("users", "mobilephone", request.str("mobilephone"));
            JsonObject agent = user == null ? null : store.find("agentMen", "userId", Store.text(user, "id"));
            if (agent == null || !"0".equals(Store.text(agent, "dealState"))) {
                return fail("没有待审核的申请");
            }
            agent.addProperty("dealState", "true".equals(request.str("pass")) ? "1" : "2");
            return ok();
        });
        // the payment provider's notice that an order was paid: {orderNo}
        server.on("test/payNotice", request -> {
            JsonObject order = store.find("chargeOrders", "orderNo", request.str("orderNo"));
            if (order == null || !"0".equals(Store.text(order, "state"))) {
                return fail("没有待支付的订单");
            }
            order.addProperty("state", "1");
            JsonObject user = store.byId("users", Store.text(order, "userId"));
            double balance = MeEndpoints.money(Store.text(user, "accountBalance")) + MeEndpoints.money(Store.text(order, "payAmount"));
            user.addProperty("accountBalance", String.format(Locale.US, "%.2f", balance));
            return ok();
        });
        // the charge orders of a user, newest last: {userId}
        server.on("test/orders", request -> ok(StandInServer.toArray(store.where("chargeOrders", "userId", request.str("userId")))));
        // the feedback a user sent, oldest first: {userId}
        server.on("test/opinions", request -> ok(StandInServer.toArray(store.where("opinions", "userId", request.str("userId")))));
        // a test keeps only its own seed records of a table: {table, field, prefix}
        server.on("test/only", request -> {
            for (JsonObject row : store.table(request.str("table"))) {
                if (!Store.text(row, request.str("field")).startsWith(request.str("prefix"))) {
                    store.delete(request.str("table"), row);
                }
            }
            return ok();
        });
        // a new app version: {code, url}
        server.on("test/version", request -> {
            JsonObject version = store.table("version").get(0);
            version.addProperty("code", request.str("code"));
            version.addProperty("url", request.str("url"));
            return ok();
        });
    }
}
