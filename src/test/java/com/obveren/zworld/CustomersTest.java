/*
 * Exercises a paid agent's customer management: the list with its state, trade-type and
 * property-type filters and search, the add and edit forms with their validation, delete, state
 * change, starring, and house matching with its switches. customersOf creates the agent, moves
 * agent 1901's customers to it and keeps the new id in the agent field. The customers and customer
 * helpers use that id to read rows back from the server. Most tests open
 * CustomerManagementActivity directly, act on a row found by its 名：电话 text, and then check both
 * the screen and the stored fields.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.me.AddCustomerActivity;
import com.obveren.zworld.views.activitys.me.CustomerManagementActivity;
import com.obveren.zworld.views.activitys.me.MatchHouseResultActivity;
import com.obveren.zworld.views.activitys.me.SetMatchingItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Customers (客户管理) of a paid agent: the list and its filters, add, edit, delete, state, star, matching houses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CustomersTest {

    /**
     * Id of the agent made by customersOf. JUnit creates a new instance for each test, so it is
     * set in every test and then read by customers, customer and the assertion in addACustomer.
     */
    private String agent;

    @Before
    public void seed() {
        Backend.reset();
        Ui.inBeijing();
    }

    @Test
    public void browseWithTheFiltersAndSearch() {
        // Here the list is reached through the Me tab. The other tests open it directly with
        // open().
        customersOf("13900001931");
        MainActivity main = Ui.meTab();
        Ui.tap(main, "客源管理");
        CustomerManagementActivity list = Ui.next(main, CustomerManagementActivity.class);
        Ui.await("customers", () -> Ui.shown(list).contains("陈晨") && Ui.shown(list).contains("黄蕾"));
        // A full row lists trade type, property type and state, the star, the price range in 万元
        // with two decimals, rooms and area, use and source, and finally the contact.
        assertTrue(Ui.shown(list), Ui.shown(list).contains("[求购-住宅-流通] [星标] [400.00-600.00] [万元] [2-3室|80-100平] [用途：自住|来源：门店] [刘洋：13700001912]"));
        assertTrue(Ui.shown(list).indexOf("刘洋") < Ui.shown(list).indexOf("陈晨")); // starred first
        // The ll_area menu filters by state here. Choosing 暂停 leaves only the paused customer and
        // hides the rent customer.
        Ui.click(list, R.id.ll_area);
        Ui.tap(list, "暂停");
        Ui.await("暂停", () -> Ui.shown(list).contains("黄蕾") && !Ui.shown(list).contains("陈晨"));
        Ui.click(list, R.id.ll_area);
        Ui.tap(list, "不限");
        Ui.await("all", () -> Ui.shown(list).contains("陈晨") && Ui.shown(list).contains("刘洋"));
        // The ll_price menu filters by trade type. 求购 keeps only the sale customer.
        Ui.click(list, R.id.ll_price);
        Ui.tap(list, "求购");
        Ui.await("求购", () -> Ui.shown(list).contains("刘洋") && !Ui.shown(list).contains("黄蕾") && !Ui.shown(list).contains("陈晨"));
        // The ll_type filter applies together with 求购. 写字楼 then matches nobody and the empty text
        // appears.
        Ui.click(list, R.id.ll_type);
        Ui.tap(list, "写字楼");
        Ui.await("求购 写字楼", () -> Ui.shown(list).contains("[暂无客户]"));
        Ui.click(list, R.id.ll_type);
        Ui.tap(list, "不限");
        Ui.await("求购 again", () -> Ui.shown(list).contains("刘洋"));
        // Setting each menu back to 不限 brings back the full list.
        Ui.click(list, R.id.ll_price);
        Ui.tap(list, "不限");
        Ui.await("all again", () -> Ui.shown(list).contains("陈晨") && Ui.shown(list).contains("黄蕾"));
        // The search matches part of a name, so one character is enough to keep one customer and
        // drop another.
        Ui.type(list, R.id.et_input_search, "陈");
        Ui.click(list, R.id.iv_search);
        Ui.await("search", () -> Ui.shown(list).contains("陈晨") && !Ui.shown(list).contains("刘洋"));
    }

    @Test
    public void addACustomer() {
        customersOf("13900001932");
        CustomerManagementActivity list = open();
        Ui.click(list, R.id.toolbar_menu_right);
        AddCustomerActivity form = Ui.next(list, AddCustomerActivity.class);
        // Transaction type 2 and customer type 4 appear in the row below as 求购 and 别墅.
        Ui.click(form, R.id.ll_transaction_type_2);
        Ui.click(form, R.id.ll_customer_type_4);
        Ui.type(form, R.id.et_input_user_name, "郑爽");
        Ui.type(form, R.id.phonenumber, "13700001939");
        Ui.pick(form, R.id.ll_choose_trading, "海淀区", "中关村");
        // A minimum of 4 rooms against a maximum of 3 is rejected with 最小户型不能大于最大户型, which is
        // checked only when saving. Raising the maximum to 5 lets the save pass.
        Ui.type(form, R.id.et_input_rooms_min, "4");
        Ui.type(form, R.id.et_input_rooms_max, "3");
        Ui.type(form, R.id.et_input_size_min, "150");
        Ui.type(form, R.id.et_input_size_max, "300");
        Ui.type(form, R.id.et_input_price_min, "800");
        Ui.type(form, R.id.et_input_price_max, "1200");
        Ui.type(form, R.id.et_input_from, "网络");
        Ui.type(form, R.id.et_input_use, "改善");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("最小户型不能大于最大户型");
        Ui.type(form, R.id.et_input_rooms_max, "5");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("添加成功");
        // A fresh list is opened to find the new customer. The first list is never checked for a
        // refresh.
        CustomerManagementActivity again = open();
        Ui.await("the new customer", () -> Ui.shown(again).contains("[求购-别墅-流通] [星标] [800.00-1200.00] [万元] [4-5室|150-300平] [用途：改善|来源：网络] [郑爽：13700001939]"));
        JsonObject added = customer("郑爽");
        // Sale prices typed in 万元 are stored in 元: 800 becomes 8000000 and 1200 becomes 12000000.
        // The picked district and trading area are stored as 110108 and 5, and agentId is the
        // agent this test created.
        assertEquals("8000000|12000000|110108|5|" + agent, String.join("|", added.get("priceMin").getAsString(), added.get("priceMax").getAsString(),
                added.get("districtId").getAsString(), added.get("tradingId").getAsString(), added.get("agentId").getAsString()));
    }

    @Test
    public void editACustomer() {
        customersOf("13900001933");
        CustomerManagementActivity list = open();
        Ui.click(Ui.row(list.getWindow().getDecorView(), "陈晨：13700001911").findViewById(R.id.ll_edit));
        AddCustomerActivity form = Ui.next(list, AddCustomerActivity.class);
        // The form is awaited until the customer's trading area and name are loaded, so the edits
        // replace real values.
        Ui.await("the customer", () -> Ui.shown(form).contains("[朝阳区-国贸]") && Ui.shown(form).contains("[陈晨]"));
        // A seven-digit phone fails the phone check before anything is saved.
        Ui.type(form, R.id.phonenumber, "1370000");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("请填写正确的手机号码");
        Ui.type(form, R.id.phonenumber, "13700001921");
        Ui.type(form, R.id.et_input_price_max, "7500");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("编辑成功");
        JsonObject edited = customer("陈晨");
        // The new phone and maximum price are saved. The untouched minimum price 5000 and trade
        // type 1 keep their values, and this rent customer's prices are stored as typed, with no
        // 万元 conversion.
        assertEquals("13700001921|5000|7500|1", String.join("|", edited.get("cusTelphone").getAsString(), edited.get("priceMin").getAsString(),
                edited.get("priceMax").getAsString(), edited.get("tradeType").getAsString()));
    }

    @Test
    public void deleteACustomer() {
        customersOf("13900001934");
        CustomerManagementActivity list = open();
        Ui.click(Ui.row(list.getWindow().getDecorView(), "黄蕾：13700001913").findViewById(R.id.ll_delete));
        assertTrue(Ui.shown(Ui.dialog()).contains("确认删除此客户信息"));
        Ui.confirmDialog();
        Ui.awaitToast("删除成功");
        Ui.await("gone", () -> !Ui.shown(list).contains("黄蕾"));
        // Three customers were handed over and one was deleted, so the server lists two.
        assertEquals(2, customers().size());
    }

    @Test
    public void changeACustomersState() {
        customersOf("13900001935");
        CustomerManagementActivity list = open();
        View row = Ui.row(list.getWindow().getDecorView(), "陈晨：13700001911");
        // Tapping the current state opens a dialog of states to choose from.
        Ui.click(row.findViewById(R.id.tv_state_now));
        Ui.tap(Ui.dialog(), "暂停");
        Ui.awaitToast("改变状态成功");
        Ui.await("暂停", () -> Ui.shown(Ui.row(list.getWindow().getDecorView(), "陈晨：13700001911")).contains("[当前状态：暂停]"));
        // The 暂停 state is stored as "3".
        assertEquals("3", customer("陈晨").get("state").getAsString());
    }

    @Test
    public void starAndUnstarACustomer() {
        customersOf("13900001936");
        CustomerManagementActivity list = open();
        // ll_emergent toggles the star. The first tap sets isEmergent to "1" and the second sets
        // it back to "0", each with its own toast. The server value is awaited rather than read
        // once.
        Ui.click(Ui.row(list.getWindow().getDecorView(), "陈晨：13700001911").findViewById(R.id.ll_emergent));
        Ui.awaitToast("设置星标客户成功");
        Ui.await("starred", () -> "1".equals(customer("陈晨").get("isEmergent").getAsString()));
        Ui.click(Ui.row(list.getWindow().getDecorView(), "陈晨：13700001911").findViewById(R.id.ll_emergent));
        Ui.awaitToast("取消星标客户成功");
        Ui.await("unstarred", () -> "0".equals(customer("陈晨").get("isEmergent").getAsString()));
    }

    @Test
    public void matchHousesSetTheSwitchesAndCall() {
        customersOf("13900001937");
        CustomerManagementActivity list = open();
        View row = Ui.row(list.getWindow().getDecorView(), "陈晨：13700001911");
        // The phone icon opens a dialog showing the customer's number.
        Ui.click(row.findViewById(R.id.iv_phone));
        assertTrue(Ui.shown(Ui.dialog()).contains("[13700001911]"));
        // Clearing the queue makes sure the next started activity read afterwards is the match
        // screen.
        shadowOf(list).clearNextStartedActivities();
        Ui.click(row.findViewById(R.id.ll_match));
        MatchHouseResultActivity matches = Ui.next(list, MatchHouseResultActivity.class);
        // By default the match keeps to the customer's trading area and room count, so a listing
        // in another area and a 3-room listing are left out.
        Ui.await("matches", () -> Ui.shown(matches).contains("国贸公寓"));
        assertFalse(Ui.shown(matches).contains("中关村家园")); // another trading area
        assertFalse(Ui.shown(matches).contains("三里屯SOHO")); // 3 rooms
        System.out.println("== 匹配结果:" + Ui.shown(matches));

        // toolbar_menu_right2 opens the matching switches.
        Ui.click(list, R.id.toolbar_menu_right2);
        SetMatchingItemActivity switches = Ui.next(list, SetMatchingItemActivity.class);
        Ui.await("the switches", () -> switches.findViewById(R.id.iv_tradingItem).isShown());
        // Turning off the trading-area switch and saving with the right title closes the switch
        // screen.
        Ui.click(switches, R.id.iv_tradingItem);
        Ui.click(switches, R.id.toolbar_title_right);
        Ui.await("saved", switches::isFinishing);
        // Building the result screen again from the same intent reruns the match with the saved
        // switches, and it now includes the other trading area.
        MatchHouseResultActivity again = Robolectric.buildActivity(MatchHouseResultActivity.class,
                matches.getIntent()).setup().get();
        Ui.await("matches in any trading area", () -> Ui.shown(again).contains("国贸公寓") && Ui.shown(again).contains("中关村家园"));
        SetMatchingItemActivity reopened = Robolectric.buildActivity(SetMatchingItemActivity.class).setup().get();
        Ui.await("the switches", () -> reopened.findViewById(R.id.iv_tradingItem).isShown());
        // A newly built switch screen shows the off image, so the setting outlives the screen that
        // saved it.
        assertEquals(R.mipmap.switch_n3x, shadowOf(((android.widget.ImageView) reopened.findViewById(R.id.iv_tradingItem)).getDrawable()).getCreatedFromResId());
    }

    /** A new paid agent who holds the seed customers of the agent 1901 (陈晨 rent, 刘洋 sale and starred, 黄蕾 paused). */
    private void customersOf(String phone) {
        agent = Ui.becomePaidAgent(phone);
        // Customers are reassigned through agentId, whereas closings and listings use userId.
        Backend.call("test/handOver", "table", "customers", "field", "agentId", "from", "1901", "to", agent);
    }

    private static CustomerManagementActivity open() {
        // The list is also made visible, so that rows can be found and clicked in its decor view.
        return Robolectric.buildActivity(CustomerManagementActivity.class).setup().visible().get();
    }

    /** The agent's customers as the server lists them. */
    private JsonArray customers() {
        // The lookup sends the agent's id as userId rather than a session token.
        return Backend.call("cusDealController/listAgentCustomerApp", "userId", agent, "page", "1").getAsJsonArray("data");
    }

    private JsonObject customer(String name) {
        // Filters by cusName and returns the first match. If nothing matches, get(0) on the empty
        // JsonArray throws IndexOutOfBoundsException.
        return Backend.call("cusDealController/listAgentCustomerApp", "userId", agent, "page", "1", "cusName", name)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
