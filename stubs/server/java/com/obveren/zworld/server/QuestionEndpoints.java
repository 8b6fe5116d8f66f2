// Stand-in for the app's backend (which can't be had here): the paths of QuestionReposition.
package com.obveren.zworld.server;

import static com.obveren.zworld.server.StandInServer.fail;
import static com.obveren.zworld.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QuestionEndpoints {

    static void register(StandInServer server) {
        Store store = server.store;
        // ---- services, calculators, news, tax, sign-in, Q&A, system messages, users ----
        server.on("questionController/answerCategoryListApp", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject category : store.table("answerCategories")) {
                JsonObject row = Store.copy(category);
                row.addProperty("tid", Store.text(category, "id"));
                rows.add(row);
            }
            return ok(rows);
        });
        // the questions, newest first; on the first page also the three most viewed (viewList)
        server.on("questionController/listQuestionApp", request -> {
            List<JsonObject> all = HomeEndpoints.newestFirst(store.table("questions"));
            JsonObject data = new JsonObject();
            if (request.num("page", 1) == 1) {
                List<JsonObject> hot = new ArrayList<>(all);
                Collections.sort(hot, (a, b) -> HomeEndpoints.number(Store.text(b, "clickNumber")) - HomeEndpoints.number(Store.text(a, "clickNumber")));
                data.add("viewList", questions(store, hot.subList(0, Math.min(3, hot.size()))));
            }
            data.add("list", questions(store, StandInServer.page(all, request.num("page", 1), HomeEndpoints.PAGE)));
            return ok(data);
        });
        // search: by category, words of the question, and the asker (my questions)
        server.on("questionController/searchQuestionApp", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject question : HomeEndpoints.newestFirst(store.table("questions"))) {
                if (HomeEndpoints.matches(question, "category", request.str("categoryId")) && HomeEndpoints.matches(question, "userId", request.str("userid"))
                        && Store.text(question, "content").contains(request.str("content"))) {
                    rows.add(question);
                }
            }
            return ok(questions(store, StandInServer.page(rows, request.num("page", 1), HomeEndpoints.PAGE)));
        });
        server.on("questionController/clickQuestionApp", request -> {
            JsonObject question = store.byId("questions", request.str("tid"));
            if (question == null) {
                return fail("问题不存在");
            }
            question.addProperty("clickNumber", String.valueOf(HomeEndpoints.number(Store.text(question, "clickNumber")) + 1));
            return ok();
        });
        // a question with a page of its answers, as the user who asks sees them (collected, liked)
        server.on("questionController/viewQuestionApp", request -> {
            JsonObject question = store.byId("questions", request.str("questionId"));
            if (question == null) {
                return fail("问题不存在");
            }
            String userId = request.str("userid");
            JsonObject asker = store.byId("users", Store.text(question, "userId"));
            JsonObject head = questions(store, Collections.singletonList(question)).get(0).getAsJsonObject();
            head.addProperty("icon", Store.text(asker, "icon"));
            head.addProperty("quesName", Store.text(asker, "username"));
            head.addProperty("isColloect", byUser(store, "questionCollects", "quesId", Store.text(question, "id"), userId) == null ? "0" : "1");
            JsonArray answers = new JsonArray();
            for (JsonObject answer : StandInServer.page(store.where("answers", "questionId", Store.text(question, "id")), request.num("page", 1), HomeEndpoints.PAGE)) {
                JsonObject author = store.byId("users", Store.text(answer, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("tid", Store.text(answer, "id"));
                row.addProperty("username", Store.text(author, "username"));
                row.addProperty("icon", Store.text(author, "icon"));
                row.addProperty("content", Store.text(answer, "content"));
                row.addProperty("createDate", Store.text(answer, "createDate"));
                row.addProperty("count", String.valueOf(store.where("answerPraises", "answerID", Store.text(answer, "id")).size()));
                row.addProperty("isPraise", byUser(store, "answerPraises", "answerID", Store.text(answer, "id"), userId) == null ? "0" : "1");
                answers.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("question", head);
            data.add("answer", answers);
            return ok(data);
        });
        server.on("questionController/addQuestionApp", request -> {
            if (request.user("agentId") == null) {
                return fail("请先登录");
            }
            if (request.str("content").trim().isEmpty()) {
                return fail("请输入问题");
            }
            if (store.byId("answerCategories", request.str("category")) == null) {
                return fail("请选择问题分类");
            }
            JsonObject question = new JsonObject();
            question.addProperty("userId", request.str("agentId"));
            question.addProperty("category", request.str("category"));
            question.addProperty("content", request.str("content"));
            question.addProperty("createDate", MeEndpoints.now());
            question.addProperty("clickNumber", "0");
            store.insert("questions", question);
            return ok();
        });
        server.on("questionController/addAnswerApp", request -> {
            if (request.user("agentId") == null) {
                return fail("请先登录");
            }
            if (store.byId("questions", request.str("questionId")) == null) {
                return fail("问题不存在");
            }
            if (request.str("content").trim().isEmpty()) {
                return fail("请填写答案");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", request.str("questionId"));
            answer.addProperty("userId", request.str("agentId"));
            answer.addProperty("content", request.str("content"));
            answer.addProperty("createDate", MeEndpoints.now());
            store.insert("answers", answer);
            return ok();
        });
        // collect / uncollect a question: {userId, quesId}; like / unlike an answer: {userid, answerID}
        marks(server, "questionController/questionCollectApp", "questionController/questionCancelCollectApp",
                "questions", "quesId", "userId", "questionCollects", "已收藏", "未收藏该问题");
        marks(server, "questionController/clickAnswerApp", "questionController/cancelClickAnswerApp",
                "answers", "answerID", "userid", "answerPraises", "已点赞", "未点赞");
    }

    // ---- helpers: services, Q&A, messages ----

    /** Question rows as the lists read them: tid, content, createDate, category name and colour, clicks, answers. */
    static JsonArray questions(Store store, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject question : rows) {
            JsonObject category = store.byId("answerCategories", Store.text(question, "category"));
            JsonObject row = new JsonObject();
            row.addProperty("tid", Store.text(question, "id"));
            row.addProperty("content", Store.text(question, "content"));
            row.addProperty("createDate", Store.text(question, "createDate"));
            row.addProperty("categoryName", Store.text(category, "categoryName"));
            row.addProperty("colorValue", Store.text(category, "colorValue"));
            row.addProperty("clickNumber", Store.text(question, "clickNumber"));
            row.addProperty("count", String.valueOf(store.where("answers", "questionId", Store.text(question, "id")).size()));
            list.add(row);
        }
        return list;
    }

    /** The record of the table whose field names the id and whose userId is the user's, or null. */
    private static JsonObject byUser(Store store, String table, String field, String id, String userId) {
        for (JsonObject row : store.where(table, field, id)) {
            if (userId.equals(Store.text(row, "userId"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * A user's mark on a record (a collected question, a liked answer), kept in the table as {idParam, userId}:
     * the on path adds it, the off path takes it away.
     */
    private static void marks(StandInServer server, String on, String off, String records, String idParam, String userParam,
                              String table, String already, String none) {
        Store store = server.store;
        server.on(on, request -> {
            if (store.byId(records, request.str(idParam)) == null || request.user(userParam) == null) {
                return fail("内容不存在");
            }
            if (byUser(store, table, idParam, request.str(idParam), request.str(userParam)) != null) {
                return fail(already);
            }
            JsonObject mark = new JsonObject();
            mark.addProperty(idParam, request.str(idParam));
            mark.addProperty("userId", request.str(userParam));
            store.insert(table, mark);
            return ok();
        });
        server.on(off, request -> {
            JsonObject mark = byUser(store, table, idParam, request.str(idParam), request.str(userParam));
            return mark == null ? fail(none) : store.delete(table, mark) ? ok() : fail("取消失败");
        });
    }
}
