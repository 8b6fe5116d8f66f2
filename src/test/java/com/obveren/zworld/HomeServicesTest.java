/*
 * Robolectric tests for the home tab's services, run on a tall screen so that each page's rows are
 * all laid out. The news, tax and derive-service tests drive list screens through load-more and
 * search, then check the WebActivity intent that a tapped row starts. Other tests cover the daily
 * sign-in against the server's records and points, and the agent gate before derive services. The
 * loan tests fill HouseLoanCalculateActivity's three forms through the choose and fillCombinedLoan
 * helpers. They then assert figures on the result pages and schedules, figures that follow from
 * equal-payment and equal-principal repayment at the chosen rate.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.activitys.home.BusinessLoanActivity;
import com.obveren.zworld.views.activitys.home.BusinessLoanFragmentOne;
import com.obveren.zworld.views.activitys.home.BusinessLoanFragmentTwo;
import com.obveren.zworld.views.activitys.home.CombinationLoanActivity;
import com.obveren.zworld.views.activitys.home.CombinationLoanFragmentOne;
import com.obveren.zworld.views.activitys.home.CombinationLoanFragmentTwo;
import com.obveren.zworld.views.activitys.home.DeriveActivity;
import com.obveren.zworld.views.activitys.home.HouseLoanCalculateActivity;
import com.obveren.zworld.views.activitys.home.HouseLoanCalculateFragmentOne;
import com.obveren.zworld.views.activitys.home.HouseLoanCalculateFragmentThree;
import com.obveren.zworld.views.activitys.home.HouseLoanCalculateFragmentTwo;
import com.obveren.zworld.views.activitys.home.MortgageBankActivity;
import com.obveren.zworld.views.activitys.home.NewsActivity;
import com.obveren.zworld.views.activitys.home.SeeMonthMoneyLoanDetailActivity;
import com.obveren.zworld.views.activitys.home.SignCalendarActivity;
import com.obveren.zworld.views.activitys.home.TaxationActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** The home tab's services: one-click derive, news, the loan calculators, tax items, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen shows every row of a page
public class HomeServicesTest {

    @Before
    public void seed() {
        // Counts such as views, calls and sign-ins are read back from the server, so each test
        // must start from the same seed.
        Backend.reset();
    }

    @Test
    public void newsListsSearchesLoadsMoreAndOpensAnItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.ll_suggestion);
        NewsActivity news = Ui.next(NewsActivity.class);
        Ui.awaitShown(news, "契税优惠延续");
        // The first page holds five items, so the sixth is missing until more are loaded.
        assertFalse(Ui.shown(news).contains("北京二手房成交回暖")); // the sixth, on the second page
        ((PullToRefreshRecyclerView) news.findViewById(R.id.pullToRefreshRecyclerView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Ui.awaitShown(news, "北京二手房成交回暖");
        Ui.type(news, R.id.et_input, "公积金");
        Ui.click(news, R.id.iv_search);
        Ui.awaitShown(news, "公积金贷款额度调整", "契税优惠延续");
        Ui.type(news, R.id.et_input, "  "); // blanks search for everything
        Ui.click(news, R.id.iv_search);
        Ui.awaitShown(news, "契税优惠延续");
        Ui.tap(news, "公积金贷款额度调整");
        Intent page = Ui.started(WebActivity.class);
        // The detail page's URL carries the tapped item's id as its query.
        assertTrue(page.getStringExtra("url").endsWith("informationDetail.html?id=1602"));
    }

    @Test
    public void aPaidAgentDerivesServicesOfACategoryAndItsPageCountsTheViewAndTheCall() {
        Ui.becomePaidAgent("13900001602");
        // The first login is a plain user, and tapping the derive entry must only raise the dialog
        // saying they are not an agent.
        Backend.register("13900001601", "123456");
        Ui.logIn("13900001601", "123456");
        Ui.click(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ll_contact_customer_service);
        Ui.await("the agent gate", () -> ShadowDialog.getLatestDialog() != null
                && Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还不是经纪人"));
        Ui.logIn("13900001602", "123456");
        // The city code limits the services to this city, which is why the 上海银行 item must be
        // absent.
        Remember.putString("choose_city_code", "110000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.ll_contact_customer_service);
        DeriveActivity derive = Ui.next(DeriveActivity.class);
        Ui.awaitShown(derive, "装修公司");
        Ui.tap(derive, "银行");
        MortgageBankActivity services = Ui.next(MortgageBankActivity.class);
        Ui.awaitShown(services, "建设银行公积金组合贷");
        String shown = Ui.shown(services);
        // Choosing the 银行 category also excludes the decoration service 简约家装全包.
        assertTrue(shown, shown.contains("工商银行首套房按揭") && !shown.contains("上海银行按揭") && !shown.contains("简约家装全包"));
        Ui.type(services, R.id.et_input, "农业");
        Ui.click(services, R.id.iv_search);
        // A search with no match shows the empty-state text instead of an empty list.
        Ui.awaitShown(services, "暂无此类衍生服务");
        Ui.type(services, R.id.et_input, "建设");
        Ui.click(services, R.id.iv_search);
        Ui.awaitShown(services, "建设银行公积金组合贷");
        Ui.tap(services, "建设银行公积金组合贷");
        WebActivity page = Ui.next(WebActivity.class);
        // Opening the service page alone raises its views count on the server from 0 to 1.
        Ui.await("the view counted", () -> "1".equals(derive("1602", "views")));
        WebView web = page.findViewById(R.id.web);
        // A tel: URL handed to the page's WebViewClient should become a dial intent instead of a
        // page load.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001601601");
        Intent dial;
        // Earlier started intents are still queued, so the loop pops them until the first
        // ACTION_DIAL intent.
        do {
            dial = shadowOf(page).getNextStartedActivity();
        } while (!Intent.ACTION_DIAL.equals(dial.getAction()));
        assertEquals("tel:4001601601", dial.getDataString());
        // The calls count rises only once the phone goes off-hook after dialling.
        shadowOf((TelephonyManager) page.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Ui.await("the call counted", () -> "1".equals(derive("1602", "calls")));
    }

    @Test
    public void taxItemsOfTheCityListSearchAndOpen() {
        Remember.putString("choose_city_code", "110000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.ll_closing_record);
        TaxationActivity tax = Ui.next(TaxationActivity.class);
        Ui.awaitShown(tax, "个人所得税");
        assertTrue(Ui.shown(tax).contains("二手房契税") && !Ui.shown(tax).contains("上海增值税"));
        Ui.type(tax, R.id.et_input, "契税");
        Ui.click(tax, R.id.iv_search);
        Ui.awaitShown(tax, "二手房契税", "个人所得税");
        Ui.type(tax, R.id.et_input, "  "); // blanks search for everything
        Ui.click(tax, R.id.iv_search);
        Ui.awaitShown(tax, "个人所得税");
        Ui.tap(tax, "二手房契税");
        Intent page = Ui.started(WebActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("taxDetail.html?id=1601"));
        // The tax item's title is passed on as the page's share text.
        assertEquals("二手房契税", page.getStringExtra("shareContent"));
    }

    @Test
    public void aPaidAgentSignsInOnceADay() throws Exception {
        Ui.becomePaidAgent("13900001603");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.iv_sign);
        SignCalendarActivity sign = Ui.next(SignCalendarActivity.class);
        Ui.awaitShown(sign, "经纪人1603");
        // Formatting with yyyy-MM-dd in Locale.US gives the same key form as the calendar's marks
        // map and the date shown on screen.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Waiting for 0 signed-in days ensures today's state came from the server before the
        // click.
        Ui.await("today's state", () -> "0".equals(((TextView) sign.findViewById(R.id.tv_sign_count_yes)).getText().toString()));
        Ui.click(sign, R.id.btn_signIn);
        Ui.awaitToast("签到成功");
        Ui.awaitShown(sign, today);
        assertEquals("1", ((TextView) sign.findViewById(R.id.tv_sign_count_yes)).getText().toString());
        // A fresh activity reads the month from the server, so the mark for today proves the
        // sign-in was stored, not only drawn.
        SignCalendarActivity again = Robolectric.buildActivity(SignCalendarActivity.class).setup().get(); // the month from the server
        // The calendar view's private marks map is read directly, keyed by date string.
        Ui.await("today marked", () -> ReflectionHelpers.<Map<String, Integer>>getField(again.findViewById(R.id.popupwindow_calendar), "marks").containsKey(today));
        Ui.click(again, R.id.btn_signIn);
        Ui.awaitToast("今天已经签到过了");
        // A second attempt on the same day must not add a record, so the signs table holds exactly
        // one row.
        assertEquals(1, Backend.call("test/table", "name", "signs").getAsJsonArray("data").size());
        Activity points = Ui.openFromMe(R.id.ll_my_integral);
        // The sign-in is expected to award 5 points, listed under 每日签到.
        Ui.await("the points", () -> Ui.shown(points).contains("[5]") && Ui.shown(points).contains("[每日签到]"));
    }

    @Test
    public void aCommercialLoanShowsBothRepaymentKindsAndTheMonthlySchedule() {
        HouseLoanCalculateActivity calculator = calculator();
        View form = Ui.page(calculator, 0, HouseLoanCalculateFragmentOne.class);
        Ui.click(form.findViewById(R.id.btn_sure));
        // Submitting the empty form stops at the amount check before any picker is checked.
        Ui.awaitToast("请输入贷款金额");
        ((TextView) form.findViewById(R.id.et_input_business_money)).setText("100");
        choose(calculator, form, R.id.ll_choose_loan_time, "20年");
        choose(calculator, form, R.id.ll_choose_business_rate, "基准利率 4.9%");
        Ui.click(form.findViewById(R.id.btn_sure));
        BusinessLoanActivity result = Ui.next(BusinessLoanActivity.class);
        // 1,000,000 over 240 months at 4.9%: 6544.44 a month, or 8250 first and 17.01 less each month
        assertShows(Ui.page(result, 0, BusinessLoanFragmentOne.class), "[6544]", "[57.07]", "[157.07]", "[100]", "[20]");
        // Equal principal pays 4166.67 plus 4083.33 interest in month one, which is 8250. Each
        // month is 17.01 less, and total interest is 4083.33·241/2 ≈ 492,042, or 49.2.
        assertShows(Ui.page(result, 1, BusinessLoanFragmentTwo.class), "[8250]", "每月递减17", "[49.2]", "[149.2]");
        Ui.click(Ui.page(result, 0, BusinessLoanFragmentOne.class).findViewById(R.id.btn_sure));
        SeeMonthMoneyLoanDetailActivity schedule = Ui.next(SeeMonthMoneyLoanDetailActivity.class);
        // Month one of the equal payment splits into 4083.33 interest and 6544.44 − 4083.33 =
        // 2461.11 principal, leaving 997,538.89.
        assertShows(schedule.getWindow().getDecorView(), "[第1年] [1月] [￥2461] [￥4083] [￥997538]", "[第20年]");
    }

    @Test
    public void aHousingFundLoanNeedsItsRate() {
        HouseLoanCalculateActivity calculator = calculator();
        View form = Ui.page(calculator, 1, HouseLoanCalculateFragmentTwo.class);
        ((TextView) form.findViewById(R.id.et_input_gongjijin_money)).setText("50");
        choose(calculator, form, R.id.ll_choose_loan_time, "10年");
        Ui.click(form.findViewById(R.id.btn_sure));
        // Amount and term are filled, so the missing rate is the check that stops the submit.
        Ui.awaitToast("请选择贷款利率");
        choose(calculator, form, R.id.ll_choose_gongjijin_rate, "基准利率 3.25%");
        Ui.click(form.findViewById(R.id.btn_sure));
        BusinessLoanActivity result = Ui.next(BusinessLoanActivity.class);
        // 500,000 over 120 months at 3.25%/12 gives about 4885 a month. Equal principal starts at
        // 4166.67 + 1354.17 ≈ 5520.
        assertShows(Ui.page(result, 0, BusinessLoanFragmentOne.class), "[4885]", "[10]");
        assertShows(Ui.page(result, 1, BusinessLoanFragmentTwo.class), "[5520]");
    }

    @Test
    public void anAnswerAfterTheUserLeftTheCalculatorOpensNothing() {
        org.robolectric.android.controller.ActivityController<HouseLoanCalculateActivity> calculator =
                Robolectric.buildActivity(HouseLoanCalculateActivity.class).setup();
        View form = Ui.page(calculator.get(), 1, HouseLoanCalculateFragmentTwo.class);
        ((TextView) form.findViewById(R.id.et_input_gongjijin_money)).setText("50");
        choose(calculator.get(), form, R.id.ll_choose_loan_time, "10年");
        choose(calculator.get(), form, R.id.ll_choose_gongjijin_rate, "基准利率 3.25%");
        // performClick is called directly so that nothing runs before the test leaves the screen
        // with the request in flight.
        form.findViewById(R.id.btn_sure).performClick();
        Ui.leaveWhileLoading(calculator);
    }

    @Test
    public void aCombinedLoanShowsBothParts() {
        HouseLoanCalculateActivity calculator = calculator();
        View form = Ui.page(calculator, 2, HouseLoanCalculateFragmentThree.class);
        fillCombinedLoan(calculator, form);
        Ui.click(form.findViewById(R.id.btn_sure));
        // The combined form has both amounts and rates, so the missing term is what blocks the
        // submit.
        Ui.awaitToast("请选择贷款期限");
        choose(calculator, form, R.id.ll_choose_loan_time, "20年");
        Ui.click(form.findViewById(R.id.btn_sure));
        CombinationLoanActivity result = Ui.next(CombinationLoanActivity.class);
        // the fund part: 500,000 over 240 months at 3.25%: 2835.98 a month, or 3437.50 first
        assertShows(Ui.page(result, 0, CombinationLoanFragmentOne.class), "[6544]", "[2835]");
        // Equal principal on the fund part starts at 500,000/240 + 500,000·3.25%/12 = 2083.33 +
        // 1354.17 = 3437.50.
        assertShows(Ui.page(result, 1, CombinationLoanFragmentTwo.class), "[8250]", "[3437]");
        Ui.click(Ui.page(result, 1, CombinationLoanFragmentTwo.class).findViewById(R.id.btn_sure));
        SeeMonthMoneyLoanDetailActivity schedule = Ui.next(SeeMonthMoneyLoanDetailActivity.class);
        // The first month of the combined equal-principal schedule adds both parts: 4166.67 +
        // 2083.33 = 6250 principal and 4083.33 + 1354.17 = 5437.5 interest. That leaves 1,500,000
        // − 6250 = 1,493,750.
        assertShows(schedule.getWindow().getDecorView(), "[1月] [￥6250] [￥5437] [￥1493750]");
    }

    @Test
    public void aCombinedLoansResultsStayWhenTheScreenTurns() {
        HouseLoanCalculateActivity calculator = calculator();
        View form = Ui.page(calculator, 2, HouseLoanCalculateFragmentThree.class);
        fillCombinedLoan(calculator, form);
        choose(calculator, form, R.id.ll_choose_loan_time, "20年");
        Ui.click(form.findViewById(R.id.btn_sure));
        org.robolectric.android.controller.ActivityController<CombinationLoanActivity> result =
                Robolectric.buildActivity(CombinationLoanActivity.class, Ui.started(CombinationLoanActivity.class)).setup();
        result.recreate(); // a rotation: the pages come back from their saved state
        assertShows(Ui.page(result.get(), 0, CombinationLoanFragmentOne.class), "[6544]", "[2835]");
        assertShows(Ui.page(result.get(), 1, CombinationLoanFragmentTwo.class), "[8250]", "[3437]");
    }

    /** Fills the combined loan's form: 1,000,000 in business loan at 4.9% and 500,000 from the fund at 3.25%. */
    private static void fillCombinedLoan(HouseLoanCalculateActivity calculator, View form) {
        ((TextView) form.findViewById(R.id.et_input_business_money)).setText("100");
        // Only the amounts and rates are set, and the loan term is left for the caller to choose.
        choose(calculator, form, R.id.ll_choose_business_rate, "基准利率 4.9%");
        ((TextView) form.findViewById(R.id.et_input_gongjijin_money)).setText("50");
        choose(calculator, form, R.id.ll_choose_gongjijin_rate, "基准利率 3.25%");
    }

    /** Taps the picker of the form and chooses the row that shows the text. */
    private static void choose(HouseLoanCalculateActivity calculator, View form, int picker, String text) {
        Ui.click(form.findViewById(picker));
        // The picker opens from the form's view, but the row is chosen on the activity that hosts
        // it.
        Ui.pick(calculator, text);
    }

    private static HouseLoanCalculateActivity calculator() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The calculator is reached through the main screen's item with this id.
        Ui.click(main, R.id.ll_my_question_and_answer);
        return Ui.next(HouseLoanCalculateActivity.class);
    }

    private static void assertShows(View view, String... texts) {
        String shown = Ui.shown(view);
        for (String text : texts) {
            // The failure message holds the whole shown text, so a missing figure can be compared
            // with what did appear.
            assertTrue(text + " in" + shown, shown.contains(text));
        }
    }

    /** A field of a derive service as the server holds it. */
    private static String derive(String tid, String field) {
        // The first row matching the tid is used, and its field is read as a string. If no row
        // matches, get(0) throws on the empty array.
        return Backend.call("test/table", "name", "derives", "field", "tid", "value", tid).getAsJsonArray("data")
                .get(0).getAsJsonObject().get(field).getAsString();
    }
}
