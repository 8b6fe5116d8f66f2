/*
 * Drives a paid agent's closing-record screens through Robolectric and checks both what the lists
 * show and what the server returns afterwards. Each test makes a new paid agent, moves agent
 * 1901's closings and the 1901 and 1902 listings to it with handOver, then opens
 * ClosingRecordActivity directly with open(). Page 0 of that screen is the rent tab and page 1 the
 * sale tab. The closings helper reads the same records back from the server by tradeType, so every
 * add, edit or delete is confirmed both on screen and on the server.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.me.AddClosingRecordActivity;
import com.obveren.zworld.views.activitys.me.ClosingRecordActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Closing records (成交记录) of a paid agent: the rent and sale tabs, add (picking the house source), edit, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ClosingsTest {

    /**
     * Runs before every test, so the hand-overs and edits made in one test start again from a
     * fresh backend in the next.
     */
    @Before
    public void seed() {
        Backend.reset();
        Ui.inBeijing();
    }

    @Test
    public void browseTheRentAndSaleTabs() {
        String agent = Ui.becomePaidAgent("13900001921");
        MainActivity main = Ui.meTab();
        Ui.tap(main, "成交记录");
        // This screen is opened before handOver, so it shows the empty text for an agent with no
        // closings. A second screen is opened with open() afterwards, because this instance loaded
        // its list before the hand-over.
        ClosingRecordActivity none = Ui.next(main, ClosingRecordActivity.class);
        Ui.await("empty", () -> Ui.shown(Ui.page(none, 0)).contains("[暂无成交记录]"));
        handOver(agent);
        ClosingRecordActivity screen = open();
        View rent = Ui.page(screen, 0);
        // Ui.await is needed because the list fills in after the screen is set up. Once it
        // returns, the assertions below can read the text directly.
        Ui.await("rent", () -> Ui.shown(rent).contains("[国贸公寓] [1室1厅1卫|60平|6300元]"));
        assertTrue(Ui.shown(rent), Ui.shown(rent).contains("[客户姓名：孙丽 手机：13700001901] [成交经纪人：王强 手机：13900190001] [成交时间：2026-11-20 15:00:00]"));
        // The rent page must not hold this name, which shows that the tab lists a filtered subset
        // and not every closing that was handed over.
        assertFalse(Ui.shown(rent).contains("周杰"));
        // Tapping 出售 shows page 1. Its list is awaited before it is printed.
        Ui.tap(screen, "出售");
        Ui.await("sale", () -> Ui.shown(Ui.page(screen, 1)).contains("[国贸公寓] [2室1厅1卫|89平|510万元]"));
        System.out.println("== 成交记录 出售:" + Ui.shown(Ui.page(screen, 1)));
    }

    @Test
    public void addAClosingPickingTheHouseSource() {
        String agent = Ui.becomePaidAgent("13900001922");
        handOver(agent);
        ClosingRecordActivity screen = open();
        Ui.click(screen, R.id.toolbar_title_right);
        AddClosingRecordActivity form = Ui.next(screen, AddClosingRecordActivity.class);
        // Transaction type 2 is a sale, which is why the new record is looked for on page 1 and
        // read back with tradeType "2".
        Ui.click(form, R.id.ll_transaction_type_2);
        // Saving before a house source is picked is rejected with 请选择房源, so the picker must be
        // used before the rest of the form counts.
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("请选择房源");
        Ui.pick(form, R.id.ll_choose_house_source, "中关村家园");
        Ui.type(form, R.id.et_input_price, "448");
        Ui.type(form, R.id.et_input_user_name, "钱业主");
        // A seven-digit owner phone fails the phone check (请填写正确的手机号码) even though every other
        // field is filled. The eleven-digit number typed later lets the save succeed.
        Ui.type(form, R.id.phonenumber, "1234567");
        Ui.type(form, R.id.et_input_agent_name, "赵敏");
        Ui.type(form, R.id.et_input_agent_phone, "13900190002");
        Ui.type(form, R.id.et_input_customer_name, "吴用");
        Ui.type(form, R.id.et_input_customer_phone, "13700001999");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("请填写正确的手机号码");
        Ui.type(form, R.id.phonenumber, "13600001999");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("添加成功");
        // The new record appears on the original screen's sale page without reopening it. The
        // layout and area come from the picked listing, and the price is the typed 448, shown in
        // 万元.
        Ui.await("the new record listed", () -> Ui.shown(Ui.page(screen, 1)).contains("[中关村家园] [2室1厅1卫|75平|448万元]"));
        // The server lists newest first, so index 0 of the sale list is the record just added.
        // hrid is the id of the picked listing.
        JsonObject added = closings("2").get(0).getAsJsonObject();
        assertEquals("hr1904|钱业主|13600001999|吴用", String.join("|", added.get("hrid").getAsString(),
                added.get("houseOwnerName").getAsString(), added.get("houseOwnertel").getAsString(), added.get("cusName").getAsString()));
    }

    @Test
    public void editAClosing() {
        handOver(Ui.becomePaidAgent("13900001923"));
        ClosingRecordActivity screen = open();
        // The edit and delete buttons belong to each row, so they are found inside the row that
        // holds the estate name.
        Ui.click(Ui.row(Ui.page(screen, 0), "国贸公寓").findViewById(R.id.ll_edit));
        AddClosingRecordActivity form = Ui.next(screen, AddClosingRecordActivity.class);
        // The form is awaited until the existing record is loaded, so the values typed below
        // replace loaded values and not an empty form.
        Ui.await("the record", () -> Ui.shown(form).contains("[国贸公寓]") && Ui.shown(form).contains("[孙丽]"));
        // Clearing the price and saving triggers the price check (请填写价格).
        Ui.type(form, R.id.et_input_price, "");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("请填写价格");
        Ui.type(form, R.id.et_input_price, "6200");
        Ui.type(form, R.id.et_input_customer_name, "孙丽丽");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("编辑成功");
        // Rent prices are shown in 元, not 万元, so the new price appears as 6200元 next to the
        // renamed customer.
        Ui.await("the edit listed", () -> Ui.shown(Ui.page(screen, 0)).contains("[1室1厅1卫|60平|6200元] [客户姓名：孙丽丽 手机：13700001901]"));
        assertEquals("6200", closings("1").get(0).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void deleteAClosing() {
        handOver(Ui.becomePaidAgent("13900001924"));
        ClosingRecordActivity screen = open();
        View rent = Ui.page(screen, 0);
        Ui.click(Ui.row(rent, "国贸公寓").findViewById(R.id.ll_delete));
        assertTrue(Ui.shown(Ui.dialog()).contains("确认删除此成交记录"));
        Ui.confirmDialog();
        Ui.awaitToast("删除成功");
        Ui.await("empty again", () -> Ui.shown(rent).contains("[暂无成交记录]"));
        // The server's rent list is empty while the sale list still holds its one record, so only
        // the chosen row was deleted.
        assertEquals(0, closings("1").size());
        assertEquals(1, closings("2").size());
    }

    /** The seed closings and listings of the agent 1901 become the new agent's. */
    private static void handOver(String userId) {
        // Closings are moved only from agent 1901, but listings are moved from both 1901 and 1902.
        // That way the house-source picker and the listings the records point to belong to the new
        // agent.
        Backend.call("test/handOver", "table", "closings", "field", "userId", "from", "1901", "to", userId);
        Backend.call("test/handOver", "table", "houses", "field", "userId", "from", "1901", "to", userId);
        Backend.call("test/handOver", "table", "houses", "field", "userId", "from", "1902", "to", userId);
    }

    private static ClosingRecordActivity open() {
        // Builds a fresh screen without going through the Me tab. Its lists load after setup, so
        // callers await their text.
        return Robolectric.buildActivity(ClosingRecordActivity.class).setup().get();
    }

    /** The session's closings as the server lists them (tradeType "1" rent, "2" sale), newest first. */
    private static JsonArray closings(String tradeType) {
        // The token stored at login is sent as the session, so the server answers for the agent
        // the test became. An empty string is sent if no token is stored.
        return Backend.call("cusDealController/listAgentDealApp", "token", Remember.getString("token_value", ""),
                "tradeType", tradeType, "page", "1").getAsJsonArray("data");
    }
}
