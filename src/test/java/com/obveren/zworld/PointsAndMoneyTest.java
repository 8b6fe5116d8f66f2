/*
 * Drives the Me tab's points, recharge, agent-fee and money-record screens under Robolectric, and
 * checks what each screen caused by reading records through Backend.call. Ui logs in, opens
 * screens, taps views and polls with await until asynchronous loads and dialogs settle. A recharge
 * only counts once its order also gets a payNotice call. The PayTask and WXAPIFactory test hooks
 * decide whether the app reports a payment as successful. The agent-fee and records tests build
 * their user with approvedAgentWithBalance, so each starts approved but unpaid, with a known
 * balance.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The Me tab's points, recharge, the agent fee from the balance and the money records. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndMoneyTest {

    @Before
    public void seed() {
        // Runs before each test, so the exact counts and balances asserted below start from the
        // state the reset leaves.
        Backend.reset();
    }

    @Test
    public void pointsHistoryAndItsHelpPage() {
        // The seed account already has a points history, so the rows expected below come from
        // seeded data rather than from anything this test does.
        Ui.logIn("13800138000", "123456");
        Activity points = Ui.openFromMe(R.id.ll_my_integral);
        // The history loads asynchronously; reading the screen before the invite row appears could
        // miss rows.
        Ui.await("the points", () -> Ui.shown(points).contains("[邀请好友注册]"));
        String shown = Ui.shown(points);
        // The whole rendered text is the assertion message, so a failure prints what was on
        // screen.
        assertTrue(shown, shown.contains("[25]") && shown.contains("[每日签到] [2026-12-01 09:00:00] [+5]") && shown.contains("[+20]"));
        Ui.click(points, R.id.click_menu_right);
        // The right menu starts a web page screen, which gets its title and page address as intent
        // extras.
        Intent help = shadowOf(points).getNextStartedActivity();
        assertEquals("积分说明", help.getStringExtra("title"));
        assertTrue(help.getStringExtra("url").endsWith("integral.html"));
    }

    @Test
    public void rechargeIsUnpaidUntilThePaymentAndItsNoticeGoThrough() {
        // A newly registered user, so the balance starts at 0.00 and every order found later comes
        // from this test.
        String userId = Backend.register("13900018001", "123456");
        Ui.logIn("13900018001", "123456");
        Activity recharge = Ui.openFromMe(R.id.ll_recharge_consumption);
        Ui.await("the balance", () -> "0.00".equals(text(recharge, R.id.tv_my_balance)));
        // Without the WeChat hook set, the app finds no WeChat installed and only shows a toast.
        Ui.click(recharge, R.id.ll_weixin_pay);
        Ui.click(recharge, R.id.btn_sure);
        Ui.awaitToast("此设备没有安装微信！");
        Ui.click(recharge, R.id.tv_recharge_60);
        // The first Alipay attempt fails because no result status has been set yet.
        Ui.click(recharge, R.id.ll_alipay_pay);
        Ui.click(recharge, R.id.btn_sure);
        Ui.awaitToast("充值失败!");
        // This status makes the next Alipay result read as paid, so the retry shows the success
        // toast and closes the screen.
        PayTask.setNextResultStatusForTests("9000");
        Ui.click(recharge, R.id.btn_sure);
        Ui.awaitToast("充值成功");
        assertTrue(recharge.isFinishing());

        Activity wechat = Ui.openFromMe(R.id.ll_recharge_consumption);
        Ui.await("the balance", () -> "0.00".equals(text(wechat, R.id.tv_my_balance)));
        // The hook has to be set before the tap, because the result comes back through the WeChat
        // pay entry screen that the tap opens.
        WXAPIFactory.setNextPayResultForTests(0);
        Ui.click(wechat, R.id.tv_recharge_88);
        Ui.click(wechat, R.id.ll_weixin_pay);
        Ui.open(wechat, R.id.btn_sure); // WeChat answers through the app's wxapi.WXPayEntryActivity
        Ui.awaitToast("支付成功");
        assertTrue(wechat.isFinishing());

        // The success toasts alone do not change the balance; these orders are still unpaid until
        // each gets its notice below.
        JsonArray orders = Backend.call("test/orders", "userId", userId).getAsJsonArray("data");
        assertEquals(3, orders.size());
        // The loop starts at 1 and leaves order 0 without a notice; the two paid orders give 60 +
        // 88 = 148.00.
        for (int i = 1; i < 3; i++) {
            assertEquals(1, Backend.call("test/payNotice", "orderNo", orders.get(i).getAsJsonObject().get("orderNo").getAsString())
                    .get("flag").getAsInt());
        }
        Activity again = Ui.openFromMe(R.id.ll_recharge_consumption);
        Ui.await("the new balance", () -> "148.00".equals(text(again, R.id.tv_my_balance)));
    }

    @Test
    public void agentFeeIsPaidFromTheBalanceWhenItIsEnough() {
        // A 50 balance is below the 80 fee but covers the 30 fee, so both branches of the fee
        // screen can be reached.
        approvedAgentWithBalance("13900018002", "50");
        View me = Ui.meTabView();
        Ui.click(me.findViewById(R.id.ll_agent_authentication)); // 续费: approved, not paid yet
        // The dialog's button opens the fee screen; the wait below also requires the loading
        // dialog to be gone.
        Activity fee = Ui.open((Activity) me.getContext(), dialogButton());
        Ui.await("fees and balance", () -> "￥80".equals(text(fee, R.id.tv_pay_money_2)) && !dialogShowing());
        Ui.click(fee, R.id.ll_pay_2);
        Ui.click(fee, R.id.btn_sure);
        // 80 > 50.00, so paying fee 2 from the balance is refused with a dialog.
        assertTrue(Ui.dialogText().contains("余额不足，支付认证费用￥80，可用余额￥50.00"));
        // The refusal dialog's button opens the recharge screen, which shows the same fees next to
        // the balance.
        Activity recharge = Ui.open(fee, dialogButton()); // 充值
        Ui.await("fees and balance", () -> "50.00".equals(text(recharge, R.id.tv_my_balance))
                && "￥80".equals(text(recharge, R.id.tv_pay_money_2)));
        Ui.click(recharge, R.id.ll_pay_2);
        assertTrue(Ui.dialogText().contains("余额不足，支付认证费用￥80，可用余额￥50.00"));
        Ui.confirmDialog();
        // 30 ≤ 50.00, so confirming this dialog pays from the balance, leaving 50 − 30 = 20.00 as
        // asserted below.
        Ui.click(recharge, R.id.ll_pay_1);
        assertTrue(Ui.dialogText().contains("支付认证费用￥30，可用余额￥50.00"));
        Ui.confirmDialog();
        Ui.awaitToast("购买经纪人成功");
        // Reads the user back with the saved login token, to confirm that the balance was charged
        // and the agent state changed to 1.
        JsonObject data = Backend.call("AppUserController/userDate", "token", Remember.getString("token_value", "")).getAsJsonObject("data");
        assertEquals("20.00", data.get("accountBalance").getAsString());
        assertEquals("1", data.getAsJsonObject("agentInfo").getAsJsonObject("agentMan").get("agentManState").getAsString());
    }

    @Test
    public void rechargeAndSpendingRecordsShowInTheirTabs() {
        // The balance entries are the helper's 100 recharge, a 60 recharge and one 80 payment for
        // product 3.
        String userId = approvedAgentWithBalance("13900018003", "100");
        Backend.recharge(userId, "60");
        Backend.call("payOrderController/addPayOrderApp", "userId", userId, "payAmount", "80", "payProduct", "3");
        Activity recharge = Ui.openFromMe(R.id.ll_recharge_consumption);
        // The toolbar's right title opens the records screen, which has one tab for recharges and
        // one for spending.
        FragmentActivity records = (FragmentActivity) Ui.open(recharge, R.id.toolbar_title_right);
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        // Fragment 0 lists recharges and fragment 1 lists spending; the wait covers both loads.
        Ui.await("both tabs", () -> Ui.shown(tabs.get(0).getView()).contains("[+60.00]") && Ui.shown(tabs.get(1).getView()).contains("[-80.00]"));
        String recharges = Ui.shown(tabs.get(0).getView());
        // The helper's 100 recharge also shows, and no spending entry appears in the recharge tab.
        assertTrue(recharges, recharges.contains("[用户充值]") && recharges.contains("[+100.00]") && !recharges.contains("认证支付"));
        String spending = Ui.shown(tabs.get(1).getView());
        assertTrue(spending, spending.contains("[认证支付]") && !spending.contains("用户充值"));
    }

    /** A new user, logged in, whose agent application is approved (not paid yet), with the amount recharged. */
    private static String approvedAgentWithBalance(String phone, String amount) {
        String userId = Backend.register(phone, "123456");
        Ui.logIn(phone, "123456");
        // The approval comes before the recharge, so the agent is approved but unpaid when the
        // tests open the fee screen.
        Backend.applyAndApprove(userId, phone);
        Backend.recharge(userId, amount);
        return userId;
    }

    private static View dialogButton() {
        // Both dialogs used here expose their action as btn_update in the latest dialog's window.
        return ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_update);
    }

    private static boolean dialogShowing() {
        // The null check covers the time before any dialog has been created.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static String text(Activity activity, int id) {
        // The view for the id has to be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
