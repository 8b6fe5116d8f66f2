// Stand-in for the app's backend (which can't be had here): the paths of QuestionReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class QuestionEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- issue 14: the start, home, the Me tab, the account, web pages ----

        // ---- issue 15: houses, listings, new houses, personal listings ----

        // ---- issue 16: services, calculators, news, tax, sign-in, Q&A, system messages, users ----

        // ---- issue 17: agents, friends, chat, push, publishing ----

        // ---- issue 18: points, money, shop, favourites, invitations, feedback ----
        // also needed by issue 16: questions by a user (userid, or all), a category and words in the text, newest first
        server.on("questionController/searchQuestionApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject question : store.table("questions")) {
                if ((request.str("userid").isEmpty() || request.str("userid").equals(Store.text(question, "userId")))
                        && (request.str("categoryId").isEmpty() || request.str("categoryId").equals(Store.text(question, "categoryId")))
                        && Store.text(question, "content").contains(request.str("content").trim())) {
                    rows.add(question);
                }
            }
            return ok(StandInServer.toArray(StandInServer.page(MeEndpoints.newestFirst(rows, "createDate"), request.num("page", 1), 10)));
        });

        // ---- issue 19: certification, estate dictionary, listing management, closings, customers ----
    }
}
