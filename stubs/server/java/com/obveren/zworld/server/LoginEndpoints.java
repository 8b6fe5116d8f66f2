// Stand-in for the app's backend (which can't be had here): the paths of LoginReposition, the
// account: codes by SMS, register, log in, reset and change the password.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.Random;

final class LoginEndpoints {

    private static final Random RANDOM = new Random();

    static void register(StandInServer server) {
        Store store = server.store;
        // type "1": register (the phone must be new), "2": find the password (the phone must be known)
        server.on("AppUserController/getVerification", request -> {
            String phone = request.str("mobilephone");
            String type = request.str("type").isEmpty() ? "1" : request.str("type");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            boolean known = store.find("users", "mobilephone", phone) != null;
            if ("1".equals(type) && known) {
                return fail("该手机号已注册");
            }
            if ("2".equals(type) && !known) {
                return fail("该手机号未注册");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            store.codes.put(phone + "/" + type, code);
            System.out.println("短信 -> " + phone + "：【零点家天下】您的验证码是" + code + "，请勿告诉他人。");
            JsonObject data = new JsonObject();
            data.addProperty("verification", code);
            return ok(data);
        });
        server.on("AppUserController/register", request -> {
            String phone = request.str("mobilephone");
            if (!request.str("verification").equals(store.codes.get(phone + "/1"))) {
                return fail("验证码错误");
            }
            if (store.find("users", "mobilephone", phone) != null) {
                return fail("该手机号已注册");
            }
            if (request.str("password").length() < 6) {
                return fail("密码至少6位");
            }
            store.codes.remove(phone + "/1");
            JsonObject user = new JsonObject();
            user.addProperty("mobilephone", phone);
            user.addProperty("password", request.str("password"));
            user.addProperty("username", "");
            user.addProperty("icon", "");
            user.addProperty("accountBalance", "0.00");
            user.addProperty("agentGrade", "");
            // the sign-up page that an invitation's link opens sends the inviter too
            user.addProperty("inviterId", request.str("inviter"));
            user.addProperty("registertime", MeEndpoints.now());
            store.insert("users", user);
            user.addProperty("rongyunToken", "rong-" + Store.text(user, "id"));
            if (store.byId("users", request.str("inviter")) != null) {
                MeEndpoints.award(store, request.str("inviter"), "邀请好友注册", 20);
            }
            return ok(session(store, user));
        });
        server.on("AppUserController/login", request -> {
            JsonObject user = store.find("users", "mobilephone", request.str("mobilephone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            // a seeded account without a password (the seed's agents) can't log in
            if (Store.text(user, "password").isEmpty() || !Store.text(user, "password").equals(request.str("password"))) {
                return fail("密码错误");
            }
            return ok(session(store, user));
        });
        // the code of a password reset; a right one lets forgetPassword set a new password
        server.on("AppUserController/VerificationInfo", request -> {
            String phone = request.str("mobilephone");
            if (request.str("verification").isEmpty() || !request.str("verification").equals(store.codes.get(phone + "/2"))) {
                return fail("验证码错误");
            }
            store.codes.remove(phone + "/2");
            store.codes.put(phone + "/reset", "yes");
            return ok();
        });
        server.on("AppUserController/forgetPassword", request -> {
            String phone = request.str("mobilephone");
            JsonObject user = store.find("users", "mobilephone", phone);
            if (user == null || store.codes.remove(phone + "/reset") == null) {
                return fail("请先验证手机号");
            }
            user.addProperty("password", request.str("password"));
            return ok();
        });
        server.on("AppUserController/updatePassword", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            if (!Store.text(user, "password").equals(request.str("oldPassword"))) {
                return fail("原密码错误");
            }
            user.addProperty("password", request.str("password"));
            return ok();
        });
    }

    /** What login and register answer: a new token and the user. */
    private static JsonObject session(Store store, JsonObject user) {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"id", "username", "icon", "rongyunToken"}) {
            shown.addProperty(field, Store.text(user, field));
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", store.login(user));
        data.add("user", shown);
        return data;
    }

}
