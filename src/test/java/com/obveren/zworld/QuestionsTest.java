/*
 * Covers the question-and-answer screens reached from the home tab: the list and its hot
 * questions, the my-questions tab and its search, a question's detail with collecting, liking and
 * answering, asking a question, and the category search. questions() logs in with the seed phone
 * number and opens the list from a fresh MainActivity; open() builds on it and taps a question to
 * reach its detail. Ui.awaitShown polls until the given texts appear. Backend.call on test/table
 * reads stored rows, so each action is also checked in the data.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;
import android.view.View;

import com.google.gson.JsonArray;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.home.AnswerQuestionActivity;
import com.obveren.zworld.views.activitys.home.PublishQuestionActivity;
import com.obveren.zworld.views.activitys.home.QuestionAndAnswerActivity;
import com.obveren.zworld.views.activitys.home.QuestionAndAnswerDetailActivity;
import com.obveren.zworld.views.activitys.home.SearchQAActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 问与答 from the home tab, logged in as the seed user 张三 (user 1, who asked questions 1603 and 1604). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen shows every row of a page
public class QuestionsTest {

    @Before
    public void seed() {
        // Resetting before each test keeps the seeded counts fixed, such as the 30 views and the
        // single existing like.
        Backend.reset();
    }

    @Test
    public void theListShowsTheHotQuestionsAndEveryQuestion() {
        QuestionAndAnswerActivity qa = questions();
        Ui.awaitShown(qa, "二手房过户要带哪些材料？");
        String shown = Ui.shown(qa);
        // The hot questions show their view counts, 30 and 12.
        assertTrue(shown, shown.contains("[首套房首付比例是多少？] [查看30次]") && shown.contains("[公积金贷款要多久审批？] [查看12次]"));
        // A full row reads category, title, time and then views·answers.
        assertTrue(shown, shown.contains("[买房] [首套房首付比例是多少？] [2026-12-01 09:00:00] [30次点击·2次回答]"));
    }

    @Test
    public void myQuestionsTabListsAndSearchesMine() {
        QuestionAndAnswerActivity qa = questions();
        Ui.click(qa, R.id.ll_my_QA);
        Ui.awaitShown(qa, "租房合同要注意什么？");
        // The mine tab shows only this user's questions, so another user's question is absent.
        assertFalse(Ui.shown(qa).contains("首套房首付比例是多少？"));
        Ui.type(qa, R.id.et_input_search, "过户");
        Ui.click(qa, R.id.iv_search);
        // Both of the user's questions are still expected after searching 过户.
        Ui.awaitShown(qa, "二手房过户要带哪些材料？", "租房合同要注意什么？");
        Ui.type(qa, R.id.et_input_search, "  "); // blanks are no search: the list stays
        Ui.click(qa, R.id.iv_search);
        Ui.awaitShown(qa, "二手房过户要带哪些材料？", "租房合同要注意什么？");
        Ui.click(qa, R.id.ll_system_QA);
        Ui.awaitShown(qa, "首套房首付比例是多少？");
    }

    @Test
    public void aQuestionOpensWithItsAnswersAndCountsTheClick() {
        QuestionAndAnswerDetailActivity detail = open("首套房首付比例是多少？");
        Ui.awaitShown(detail, "看城市政策，北京是三成五。");
        String shown = Ui.shown(detail);
        assertTrue(shown, shown.contains("[李四]") && shown.contains("[买房]") && shown.contains("[收藏]") && shown.contains("一般是三成。"));
        // Opening the detail once raises the stored count from the listed 30 to 31.
        assertEquals("31", question("1601").get(0).getAsJsonObject().get("clickNumber").getAsString());
    }

    @Test
    public void aQuestionIsCollectedAndUncollected() {
        QuestionAndAnswerDetailActivity detail = open("公积金贷款要多久审批？");
        Ui.awaitShown(detail, "大约两周。");
        // The count covers user 1's collected questions only, so seeded collects do not affect the
        // +1 and −1 checks.
        int before = Backend.call("test/table", "name", "questionCollects", "field", "userId", "value", "1").getAsJsonArray("data").size();
        Ui.tap(detail, "收藏");
        Ui.awaitToast("收藏成功");
        Ui.awaitShown(detail, "已收藏");
        assertEquals(before + 1, Backend.call("test/table", "name", "questionCollects", "field", "userId", "value", "1").getAsJsonArray("data").size());
        Ui.tap(detail, "已收藏");
        Ui.awaitToast("取消成功");
        assertEquals(before, Backend.call("test/table", "name", "questionCollects", "field", "userId", "value", "1").getAsJsonArray("data").size());
    }

    @Test
    public void anAnswerIsLikedAndUnliked() {
        QuestionAndAnswerDetailActivity detail = open("首套房首付比例是多少？");
        Ui.awaitShown(detail, "看城市政策，北京是三成五。");
        // Rows are looked up again after each tap, because the list redraws when the count
        // changes.
        View answer = Ui.row(detail.findViewById(R.id.pullToRefreshRecyclerView), "看城市政策，北京是三成五。");
        Ui.click(answer.findViewById(R.id.ll_like));
        // The like count follows the time in the row, so liking changes it from 0 to 1.
        Ui.await("liked", () -> Ui.shown(Ui.row(detail.findViewById(R.id.pullToRefreshRecyclerView), "看城市政策，北京是三成五。")).contains("11:00:00] [1]"));
        // Two rows in total means one seeded like plus this one; unliking brings it back to 1.
        assertEquals(2, Backend.call("test/table", "name", "answerPraises").getAsJsonArray("data").size());
        Ui.click(Ui.row(detail.findViewById(R.id.pullToRefreshRecyclerView), "看城市政策，北京是三成五。").findViewById(R.id.ll_like));
        Ui.await("unliked", () -> Ui.shown(Ui.row(detail.findViewById(R.id.pullToRefreshRecyclerView), "看城市政策，北京是三成五。")).contains("11:00:00] [0]"));
        assertEquals(1, Backend.call("test/table", "name", "answerPraises").getAsJsonArray("data").size());
    }

    @Test
    public void aQuestionIsAnswered() {
        QuestionAndAnswerDetailActivity detail = open("公积金贷款要多久审批？");
        Ui.click(detail, R.id.et_input_comment);
        AnswerQuestionActivity answer = Ui.next(AnswerQuestionActivity.class);
        // Blank text counts as no answer.
        Ui.type(answer, R.id.et_input_question, "   ");
        Ui.click(answer, R.id.btn_sure);
        Ui.awaitToast("请填写答案");
        Ui.type(answer, R.id.et_input_question, "准备好收入证明，一般十个工作日。");
        Ui.click(answer, R.id.btn_sure);
        Ui.awaitToast("发布成功");
        assertTrue(answer.isFinishing());
        // The detail screen is resumed by hand so that it fetches its answers again after the
        // answer screen finishes.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        Ui.awaitShown(detail, "准备好收入证明，一般十个工作日。");
        // The earlier answer stays listed next to the new one.
        assertTrue(Ui.shown(detail).contains("大约两周。"));
    }

    @Test
    public void aQuestionIsAskedWithACategory() {
        QuestionAndAnswerActivity qa = questions();
        Ui.click(qa, R.id.iv_release_question);
        PublishQuestionActivity ask = Ui.next(PublishQuestionActivity.class);
        Ui.type(ask, R.id.et_input_question, "卖房要交哪些税？");
        Ui.click(ask, R.id.btn_sure);
        // A question without a category is refused.
        Ui.awaitToast("请选择问题分类");
        Ui.click(ask, R.id.ll_classify_question);
        Ui.pick(ask, "买房");
        Ui.click(ask, R.id.btn_sure);
        Ui.awaitToast("发布成功");
        Ui.awaitShown(qa, "卖房要交哪些税？");
        JsonArray mine = Backend.call("test/table", "name", "questions", "field", "content", "value", "卖房要交哪些税？").getAsJsonArray("data");
        // The stored question belongs to user 1, and picking 买房 stored category 1601.
        assertEquals("1", mine.get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("1601", mine.get(0).getAsJsonObject().get("category").getAsString());
    }

    @Test
    public void questionsAreSearchedByCategoryAndWords() {
        QuestionAndAnswerActivity qa = questions();
        Ui.click(qa, R.id.ll_search);
        SearchQAActivity search = Ui.next(SearchQAActivity.class);
        Ui.awaitShown(search, "二手房过户要带哪些材料？");
        Ui.click(search, R.id.back); // the category panel
        Ui.tap(search.findViewById(R.id.ll_category_container), "贷款");
        // The 贷款 category lists both of these questions.
        Ui.awaitShown(search, "公积金贷款要多久审批？", "二手房过户要带哪些材料？");
        Ui.type(search, R.id.et_input_search, "首付");
        Ui.click(search, R.id.iv_search);
        // Adding the word 首付 inside 贷款 leaves nothing, so the empty text shows.
        Ui.awaitShown(search, "暂无问答");
        Ui.click(search, R.id.back);
        // Switching to 全部 keeps the 首付 search, so only the down-payment question remains.
        Ui.tap(search.findViewById(R.id.ll_category_container), "全部");
        Ui.awaitShown(search, "首套房首付比例是多少？");
        assertFalse(Ui.shown(search), Ui.shown(search).contains("公积金贷款要多久审批？"));
    }

    private static QuestionAndAnswerActivity questions() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This home entry opens the question list, which each test gets as the next started
        // activity.
        Ui.click(main, R.id.ll_process_data);
        return Ui.next(QuestionAndAnswerActivity.class);
    }

    private static QuestionAndAnswerDetailActivity open(String question) {
        QuestionAndAnswerActivity qa = questions();
        // The list must be loaded before a question can be tapped by its text.
        Ui.awaitShown(qa, "二手房过户要带哪些材料？");
        Ui.tap(qa.findViewById(R.id.easyRecyclerView), question);
        return Ui.next(QuestionAndAnswerDetailActivity.class);
    }

    private static JsonArray question(String id) {
        return Backend.call("test/table", "name", "questions", "field", "id", "value", id).getAsJsonArray("data");
    }
}
