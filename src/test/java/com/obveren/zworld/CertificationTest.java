/*
 * Tests the agent path from the Me tab: a logged-in user applies through the certification form,
 * the server's review decides what the tab then shows, an approved user pays a fee from the
 * balance, and a paid agent edits the profile. seed resets server data, places the device in
 * Beijing and readies the camera before each test, and each test registers or prepares its own
 * phone number. Server state is read back through sessionAgent with the token the login stored.
 * photo waits for each upload to finish, because submitting the form is refused while a required
 * picture is missing.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.me.AgentAuthenticationActivity;
import com.obveren.zworld.views.activitys.me.AuthenticationFeeActivity;
import com.obveren.zworld.views.activitys.me.RechargeConsumptionActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Agent certification: the application form, the review, the fee and the agent profile. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void seed() {
        Backend.reset();
        Ui.inBeijing();
        Ui.cameraReady();
    }

    @Test
    public void applyFromTheAuthenticateDialogIsReviewed() {
        Backend.register("13900001901", "123456");
        Ui.logIn("13900001901", "123456");
        MainActivity main = Ui.meTab();
        Ui.tap(main, "房源管理");
        // This confirm belongs to the dialog a user who is not yet an agent gets from an
        // agent-only entry.
        Ui.confirmDialog(); // 去认证
        AgentAuthenticationActivity form = Ui.next(main, AgentAuthenticationActivity.class);
        // Choosing a company before a type is refused with a toast, so the agent type must be
        // picked first.
        Ui.click(form, R.id.ll_choose_company);
        Ui.awaitToast("请选择类型");
        Ui.pick(form, R.id.ll_agent_type, "经纪人");
        Ui.pick(form, R.id.ll_choose_company, "顺达房产经纪有限公司");
        Ui.pick(form, R.id.ll_company_store, "三里屯店");
        // Multi-choice pickers take several rows and are closed with the done button.
        Ui.pick(form, R.id.ll_business_type, "住宅", "写字楼", "完成");
        Ui.pick(form, R.id.ll_experience, "3年");
        Ui.pick(form, R.id.ll_choose_estate, "三里屯SOHO", "完成");
        Ui.pick(form, R.id.ll_choose_agent_location, "望京花园");
        Ui.type(form, R.id.et_input_user_name, "林峰");
        Ui.pick(form, R.id.ll_choose_sex, "男");
        Ui.click(form, R.id.ll_choose_birthday);
        // Confirms the birthday popup with the date it opens on.
        Ui.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.user_info_select_finish));
        photo(form, R.id.iv_id_card_positive, R.id.iv_clear_positive);
        photo(form, R.id.iv_id_card_negative, R.id.iv_clear_negative);
        Ui.click(form, R.id.btn_sure);
        // Submitting with both ID photos but no business card is refused, so the card photo is
        // taken only after this check.
        Ui.awaitToast("请上传名片");
        photo(form, R.id.iv_business_card, R.id.iv_clear_business_card);
        // The form's text is captured before submitting so the printed line shows the filled
        // fields.
        String shown = Ui.shown(form);
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("提交成功");
        System.out.println("== 经纪人认证: " + shown);

        JsonObject agent = sessionAgent();
        // A fresh application holds dealState "0" until the review endpoint is called further
        // down.
        assertEquals("0", agent.get("dealState").getAsString());
        // One joined string checks every picker's stored value at once; the two business types
        // picked are stored as a single comma-joined string.
        assertEquals("2|1901|1901|1902|110105|4|1,5|3|林峰|1", String.join("|", agent.get("agentType").getAsString(),
                agent.get("companyId").getAsString(), agent.get("companyBrandsId").getAsString(), agent.get("storeFrontId").getAsString(),
                agent.get("districtId").getAsString(), agent.get("tradingId").getAsString(), agent.get("businessType").getAsString(),
                agent.get("experienceCount").getAsString(), agent.get("userName").getAsString(), agent.get("gender").getAsString()));
        // buildId is compared as JSON text, so it must be an array holding one string id.
        assertEquals("[\"1902\"]", agent.get("buildId").toString());
        assertTrue(agent.get("cardPicUrl").getAsString().contains("/images/upload"));
        // The Me tab shows the pending mark once it has reloaded the user's data from the server.
        Ui.await("审核中", () -> Ui.shown(main).contains("（审核中）"));
        Ui.tap(main, "客源管理");
        Ui.awaitToast("经纪人审核中");

        // After a rejected review, a newly built Me tab no longer shows the pending mark and
        // agent-only entries ask the user to certify again.
        Backend.call("test/review", "mobilephone", "13900001901", "pass", "false");
        MainActivity rejected = Ui.meTab();
        assertFalse(Ui.shown(rejected).contains("（审核中）"));
        Ui.tap(rejected, "客源管理");
        assertTrue(Ui.shown(Ui.dialog()).contains("您还不是经纪人，认证后即可使用经纪人功能"));
    }

    @Test
    public void payTheFeeOnceApproved() {
        String userId = Backend.register("13900001903", "123456");
        Ui.logIn("13900001903", "123456");
        // Approval happens on the server after login, so the app learns of it only when the Me tab
        // loads.
        Backend.applyAndApprove(userId, "13900001903");
        MainActivity main = Ui.meTab();
        Ui.tap(main, "成交记录");
        assertTrue(Ui.shown(Ui.dialog()).contains("您还未缴纳经纪人认证费用，缴费后即可使用经纪人功能"));
        Ui.confirmDialog(); // 去支付
        AuthenticationFeeActivity fee = Ui.next(main, AuthenticationFeeActivity.class);
        feesShown(fee);
        Ui.tap(fee, "3个月");
        Ui.click(fee, R.id.btn_sure);
        // With no balance yet, paying is refused with an insufficient-balance dialog.
        assertTrue(Ui.shown(Ui.dialog()).contains("余额不足"));
        Ui.confirmDialog(); // 充值
        assertEquals(RechargeConsumptionActivity.class.getName(), shadowOf(fee).getNextStartedActivity().getComponent().getClassName());
        // The recharge is made on the server directly, an order and then the payment notice,
        // instead of through the recharge screen the confirm started.
        Backend.recharge(userId, "100");
        // A new fee screen is built so it loads the balance after the recharge.
        AuthenticationFeeActivity paying = Robolectric.buildActivity(AuthenticationFeeActivity.class).setup().get();
        feesShown(paying);
        Ui.tap(paying, "3个月");
        Ui.click(paying, R.id.btn_sure);
        // The 3-month option costs 80 against a balance of 100.00.
        assertTrue(Ui.shown(Ui.dialog()).contains("支付认证费用￥80，可用余额￥100.00"));
        Ui.confirmDialog(); // 确认支付
        Ui.awaitToast("购买经纪人成功");
        JsonObject agent = sessionAgent();
        assertEquals("1", agent.get("agentManState").getAsString());
        // The expected expiry is today plus three calendar months; Calendar clamps the day, so a
        // payment on the 30th of November expects the last day of February.
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.add(java.util.Calendar.MONTH, 3);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(until.getTime()), agent.get("availableDate").getAsString());
        MainActivity paid = Ui.meTab();
        Ui.await("the agent's days", () -> Ui.shown(paid).contains("（还剩"));
        System.out.println("== 我的 (paid agent):" + Ui.shown(paid));
    }

    @Test
    public void payTheFeeWhenOneOptionIsOffered() {
        // Only fee rows whose id starts with "1" remain, so the screen has a single option and
        // submit needs no period tapped first.
        Backend.call("test/only", "table", "fees", "field", "id", "prefix", "1"); // 1个月 ￥30 only
        String userId = Backend.register("13900001904", "123456");
        Ui.logIn("13900001904", "123456");
        Backend.applyAndApprove(userId, "13900001904");
        Backend.recharge(userId, "100");
        AuthenticationFeeActivity fee = Robolectric.buildActivity(AuthenticationFeeActivity.class).setup().get();
        // The awaited price is that of the only option, since the ￥280 row that feesShown waits
        // for is gone.
        Ui.await("the fee and balance", () -> Ui.shown(fee).contains("[1个月] [￥30]") && !ShadowDialog.getLatestDialog().isShowing());
        Ui.click(fee, R.id.btn_sure);
        assertTrue(Ui.shown(Ui.dialog()).contains("支付认证费用￥30，可用余额￥100.00"));
        Ui.confirmDialog(); // 确认支付
        Ui.awaitToast("购买经纪人成功");
        assertEquals("1", sessionAgent().get("agentManState").getAsString());
    }

    @Test
    public void aPaidAgentEditsTheProfile() {
        // The helper prepares a user who is both approved and paid, with a phone number no other
        // test in this class uses.
        Ui.becomePaidAgent("13900001902");
        AuthenticationFeeActivity fee = Robolectric.buildActivity(AuthenticationFeeActivity.class).setup().get();
        Ui.tap(fee, "经纪人资料");
        AgentAuthenticationActivity form = Ui.next(fee, AgentAuthenticationActivity.class);
        // The form opens filled from the stored profile, so the wait is for two saved values to
        // appear.
        Ui.await("the profile", () -> Ui.shown(form).contains("[自由经纪人]") && Ui.shown(form).contains("[3年]"));
        Ui.click(form, R.id.btn_sure);
        // The first submit is refused until a business area is chosen.
        Ui.awaitToast("请选择商圈定位");
        Ui.pick(form, R.id.ll_choose_trading, "海淀区", "五道口");
        Ui.pick(form, R.id.ll_company_brand, "恒信置业");
        Ui.pick(form, R.id.ll_choose_agent_location, "朝阳公园小区");
        Ui.type(form, R.id.et_input_user_name, "林一");
        Ui.click(form, R.id.ll_choose_birthday);
        Ui.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.user_info_select_finish));
        photo(form, R.id.iv_id_card_positive, R.id.iv_clear_positive);
        photo(form, R.id.iv_id_card_negative, R.id.iv_clear_negative);
        photo(form, R.id.iv_business_card, R.id.iv_clear_business_card);
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("修改成功");
        JsonObject agent = sessionAgent();
        // After the edit both agentManState and dealState stay "1", so editing does not send a
        // paid agent back to review.
        assertEquals("林一|110108|6|1902|朝阳公园小区|1|1", String.join("|", agent.get("userName").getAsString(), agent.get("districtId").getAsString(),
                agent.get("tradingId").getAsString(), agent.get("companyBrandsId").getAsString(), agent.get("locationName").getAsString(),
                agent.get("agentManState").getAsString(), agent.get("dealState").getAsString()));
    }

    /**
     * Waits until a fee price shows and the latest dialog is closed, so later taps do not land
     * while a dialog covers the screen.
     */
    private static void feesShown(AuthenticationFeeActivity fee) {
        Ui.await("fees and balance", () -> Ui.shown(fee).contains("￥280") && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Takes a photo for a slot with the camera and waits until it is uploaded (its clear button shows). */
    private static void photo(Activity form, int slot, int clear) {
        // Tapping the slot starts the camera; Ui.takePhoto then supplies the picture and waits on
        // the condition.
        Ui.click(form, slot);
        Ui.takePhoto(form, () -> form.findViewById(clear).getVisibility() == View.VISIBLE);
    }

    /** The session user's application as the server holds it (their userDate). */
    private static JsonObject sessionAgent() {
        // The request is authenticated with the token Ui.logIn stored, so sessionAgent must run
        // after a login.
        JsonObject data = Backend.call("AppUserController/userDate", "token", Remember.getString("token_value", "")).getAsJsonObject("data");
        return data.getAsJsonObject("agentInfo").getAsJsonObject("agentMan");
    }
}
