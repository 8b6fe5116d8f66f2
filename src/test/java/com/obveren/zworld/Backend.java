package com.obveren.zworld;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A test's own calls to the backend stand-in (stubs/server) that the surefire listener started:
 * the stand-in server's test-only calls (paths under test/) and reads of what the server now holds.
 */
final class Backend {

    private Backend() {
    }

    /** POSTs the body (key, value, key, value …) to the path and answers the JSON reply. */
    static JsonObject call(String path, String... body) {
        JsonObject json = new JsonObject();
        for (int i = 0; i + 1 < body.length; i += 2) {
            json.addProperty(body[i], body[i + 1]);
        }
        return call(path, json);
    }

    /** POSTs the JSON body to the path and answers the JSON reply. */
    static JsonObject call(String path, JsonObject json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("zworld.server") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return new JsonParser().parse(new String(reply.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /**
     * The seed state again, as at the server's start; and a new event bus for the app, so that the
     * screens of earlier tests (Robolectric keeps the app's statics from test to test) hear none
     * of this test's events.
     */
    static void reset() {
        call("test/reset");
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The code of the last SMS sent to the phone (type "1": register, "2": find the password). */
    static String sms(String phone, String type) {
        return call("test/sms", "mobilephone", phone, "type", type).getAsJsonObject("data").get("verification").getAsString();
    }

    /** Registers a user through the app's register endpoint, with the code the SMS carried; answers the user id. */
    static String register(String phone, String password) {
        call("AppUserController/getVerification", "mobilephone", phone, "type", "1");
        JsonObject reply = call("AppUserController/register", "mobilephone", phone, "password", password,
                "verification", sms(phone, "1"));
        return reply.getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString();
    }

    /** Applies as an agent (the endpoint the certification form calls) and has the application approved. */
    static void applyAndApprove(String userId, String phone) {
        call("agentManController/addAgentMan", "userId", userId, "agentType", "1", "cityId", "110000",
                "businessType", "1", "experienceCount", "3", "userName", "经纪人" + phone.substring(7), "gender", "1");
        call("test/review", "mobilephone", phone, "pass", "true");
    }

    /** Recharges the balance: an order as the recharge screen makes it, then the provider's notice. */
    static void recharge(String userId, String amount) {
        JsonObject order = call("payOrderController/addChargeOrderApp", "userId", userId, "payWay", "2", "payAmount", amount);
        String alipay = order.getAsJsonObject("data").get("alipay").getAsString();
        call("test/payNotice", "orderNo", alipay.substring("out_trade_no=".length(), alipay.indexOf('&')));
    }
}
