/*
 * Tests the listing management screen of a paid agent against a server reset before each test.
 * agentWithListings registers a paid agent and hands over, on the server, the seed listings of
 * agents 1901 and 1902. Each test then opens HousingManagementActivity, takes the rent page (pager
 * index 0) or sale page (index 1), and drives search, filter panels and row actions through Ui.
 * The listings helper queries the server with the token the app stored in Remember, so row actions
 * in the UI can be checked against server state. The class runs on a tall h1600dp screen
 * configuration.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;
import com.obveren.zworld.views.activitys.publish.PublishHouseActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Listing management (房源管理) of a paid agent: the rent and sale tabs and what a row offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ListingsTest {

    @Before
    public void seed() {
        Backend.reset();
        Ui.inBeijing();
    }

    @Test
    public void browseSearchAndFilterTheRentAndSaleTabs() {
        agentWithListings("13900001911");
        // The label id comes from the server, so it is looked up by its name instead of being
        // hard-coded.
        String fiveYears = null; // 满五唯一 as the publish form offers it
        for (com.google.gson.JsonElement label : Backend.call("HouseLableControllerApp/listHouseLable").getAsJsonArray("data")) {
            // Each pass keeps the last matching id; if no label has that name the value stays null
            // and is written into the listing as "null".
            fiveYears = "满五唯一".equals(label.getAsJsonObject().get("lableName").getAsString()) ? label.getAsJsonObject().get("id").getAsString() : fiveYears;
        }
        // A sale listing (hr_category 2) priced 333 and carrying that label gives the sale tab's
        // label filter one find beyond the seed listings.
        PublishTest.listing("{floorid:'1903',housetype:'1',hr_category:'2',price:'333',room:'2',hall:'1',size:'70',label:[{label_id:'" + fiveYears + "'}],imageUrl:[{url:'x'}]}");
        MainActivity main = Ui.meTab();
        Ui.tap(main, "房源管理");
        HousingManagementActivity screen = Ui.next(main, HousingManagementActivity.class);
        View rent = Ui.page(screen, 0);
        Ui.await("rent", () -> Ui.shown(rent).contains("三里屯SOHO") && Ui.shown(rent).contains("中关村家园"));
        // Rent rows show the monthly price with 元/月; 520 is a sale price and must not appear on
        // the rent page.
        assertTrue(Ui.shown(rent), Ui.shown(rent).contains("[国贸公寓] [住宅|1室1厅|60平米] [拎包入住] [6500] [元/月]"));
        assertFalse(Ui.shown(rent).contains("[520]"));
        Ui.type(rent, R.id.et_input_search, "不存在");
        Ui.click(rent.findViewById(R.id.iv_search));
        // A search with no match must both empty the list and show the no-results container.
        Ui.await("nothing found", () -> !Ui.shown(rent).contains("国贸公寓") && rent.findViewById(R.id.ll_no_container).isShown());
        Ui.type(rent, R.id.et_input_search, "三里屯");
        Ui.click(rent.findViewById(R.id.iv_search));
        Ui.await("search", () -> Ui.shown(rent).contains("三里屯SOHO") && !Ui.shown(rent).contains("中关村家园"));
        // An empty search term brings back the full list.
        Ui.type(rent, R.id.et_input_search, "");
        Ui.click(rent.findViewById(R.id.iv_search));
        Ui.await("all", () -> Ui.shown(rent).contains("国贸公寓") && Ui.shown(rent).contains("中关村家园"));
        Ui.click(rent.findViewById(R.id.ll_more));
        // Opening the price panel must close the more panel, so only one filter panel is open at a
        // time.
        Ui.click(rent.findViewById(R.id.ll_price));
        assertFalse("the more panel closes", rent.findViewById(R.id.select_more_pop).isShown());
        Ui.tap(rent.findViewById(R.id.easyRecyclerViewPrice), "1000以内");
        Ui.await("1000以内", () -> rent.findViewById(R.id.ll_no_container).isShown());
        Ui.click(rent.findViewById(R.id.ll_price));
        Ui.tap(rent.findViewById(R.id.easyRecyclerViewPrice), "不限");
        Ui.await("all", () -> Ui.shown(rent).contains("国贸公寓") && Ui.shown(rent).contains("三里屯SOHO"));
        Ui.click(rent.findViewById(R.id.ll_more));
        // The 50-70 space range keeps the 60平米 国贸公寓 row and drops 三里屯SOHO.
        Ui.tap(rent.findViewById(R.id.easyRecyclerView_more_space), "50-70");
        Ui.click(rent.findViewById(R.id.tv_sure));
        Ui.await("50-70", () -> Ui.shown(rent).contains("国贸公寓") && Ui.shown(rent).contains("中关村家园") && !Ui.shown(rent).contains("三里屯SOHO"));
        Ui.click(rent.findViewById(R.id.ll_more));
        Ui.tap(rent.findViewById(R.id.easyRecyclerView_more_orientation), "南");
        Ui.click(rent.findViewById(R.id.tv_sure));
        // Filters stack: adding the orientation 南 to the space range drops 国贸公寓 as well.
        Ui.await("南", () -> Ui.shown(rent).contains("中关村家园") && !Ui.shown(rent).contains("国贸公寓"));
        Ui.click(rent.findViewById(R.id.ll_more));
        // Reset clears both the space and the orientation choices; sure then reloads the list
        // without them.
        Ui.click(rent.findViewById(R.id.tv_reset));
        Ui.click(rent.findViewById(R.id.tv_sure));
        Ui.await("all", () -> Ui.shown(rent).contains("国贸公寓") && Ui.shown(rent).contains("三里屯SOHO"));
        Ui.click(rent.findViewById(R.id.ll_area));
        // The ll_area panel offers status choices such as 暂停 here.
        Ui.tap(rent, "暂停");
        Ui.await("暂停", () -> Ui.shown(rent).contains("中关村家园") && !Ui.shown(rent).contains("国贸公寓"));
        Ui.click(rent.findViewById(R.id.ll_area));
        Ui.tap(rent, "不限");
        Ui.await("all", () -> Ui.shown(rent).contains("国贸公寓") && Ui.shown(rent).contains("中关村家园"));
        // The ll_type panel filters by property type, where only 三里屯SOHO is a 写字楼.
        Ui.click(rent.findViewById(R.id.ll_type));
        Ui.tap(rent, "写字楼");
        Ui.await("写字楼", () -> Ui.shown(rent).contains("三里屯SOHO") && !Ui.shown(rent).contains("国贸公寓"));

        // The sale tab is its own pager page with its own filter panels.
        Ui.tap(screen, "出售");
        View sale = Ui.page(screen, 1);
        Ui.await("sale", () -> Ui.shown(sale).contains("[520] [万]") && Ui.shown(sale).contains("[450] [万]"));
        Ui.click(sale.findViewById(R.id.ll_more));
        Ui.tap(sale.findViewById(R.id.easyRecyclerView_more_label), "满五唯一");
        Ui.click(sale.findViewById(R.id.tv_sure));
        // 333 is the listing published at the start of this test, the only non-seed sale listing
        // with the label.
        Ui.await("满五唯一", () -> Ui.shown(sale).contains("[520] [万]") && Ui.shown(sale).contains("[333] [万]") && !Ui.shown(sale).contains("[450]"));
        // Prints the sale page's text for reading in the test output.
        System.out.println("== 房源管理 出售:" + Ui.shown(sale));
    }

    @Test
    public void aSearchWhileTheNextPageLoadsShowsOnlyItsFinds() throws InterruptedException {
        agentWithListings("13900001919");
        // Ten extra rent listings make the first page full; the await below expects exactly ten
        // rows on it.
        for (int i = 0; i < 10; i++) {
            PublishTest.listing("{floorid:'1901',housetype:'1',hr_category:'1',price:'90" + i + "',imageUrl:[{url:'x'}]}");
        }
        View rent = Ui.page(open(), 0);
        PullToRefreshRecyclerView list = rent.findViewById(R.id.pullToRefreshRecyclerView);
        Ui.await("the first page", () -> Ui.rows(list).size() == 10);
        // The next page is requested but not waited for, so its response can arrive after the
        // search.
        Ui.loadMore(list); // the next page is on its way
        Ui.type(rent, R.id.et_input_search, "三里屯");
        // The search is fired directly while the page-two request is still pending.
        rent.findViewById(R.id.iv_search).performClick();
        Ui.await("search", () -> Ui.shown(rent).contains("三里屯SOHO"));
        // The pause lets a late page-two response arrive, and settle runs its callbacks, so a
        // stale page appended after the search would show up as extra rows.
        Thread.sleep(300);
        Ui.settle();
        // Only the single search hit may remain, with the row list printed if the count differs.
        assertEquals(Ui.rows(list).toString(), 1, Ui.rows(list).size());
    }

    @Test
    public void deleteAListing() {
        String agent = agentWithListings("13900001912");
        View rent = Ui.page(open(), 0);
        Ui.click(Ui.row(rent, "三里屯SOHO").findViewById(R.id.ll_delete));
        assertTrue(Ui.shown(Ui.dialog()).contains("确认删除此房源信息"));
        // Cancelling must leave all three rent listings on the server (1901, 1903 and the copied
        // 1905).
        Ui.click(Ui.dialog().findViewById(R.id.btn_cancel));
        assertEquals(3, listings(agent, "1").size());
        Ui.click(Ui.row(rent, "三里屯SOHO").findViewById(R.id.ll_delete));
        // Confirming deletes on the server; the count then drops from three to two.
        Ui.confirmDialog();
        Ui.awaitToast("删除成功");
        assertFalse(Ui.shown(rent).contains("三里屯SOHO"));
        assertEquals(2, listings(agent, "1").size());
    }

    @Test
    public void bumpAListingToTheTop() {
        String agent = agentWithListings("13900001913");
        View rent = Ui.page(open(), 0);
        // Before the bump, 中关村家园 is listed above 国贸公寓.
        Ui.await("rent", () -> Ui.shown(rent).indexOf("中关村家园") < Ui.shown(rent).indexOf("国贸公寓"));
        Ui.click(Ui.row(rent, "国贸公寓").findViewById(R.id.ll_refresh));
        Ui.await("国贸公寓 first", () -> Ui.shown(rent).indexOf("国贸公寓") < Ui.shown(rent).indexOf("中关村家园"));
        // The server lists newest first, so after the bump the listing 1901 heads the rent list.
        assertEquals("1901", listings(agent, "1").get(0).getAsJsonObject().get("agent_houseid").getAsString());
    }

    @Test
    public void changeAListingsStatus() {
        String agent = agentWithListings("13900001914");
        View rent = Ui.page(open(), 0);
        View row = Ui.row(rent, "国贸公寓");
        assertTrue(Ui.shown(row).contains("[当前状态：推广]"));
        assertFalse(Ui.row(rent, "中关村家园").findViewById(R.id.iv_state_now).isShown()); // a copied listing keeps its owner's status
        Ui.click(row.findViewById(R.id.ll_state_now));
        Ui.tap(Ui.dialog(), "成交");
        Ui.awaitToast("改变状态成功");
        Ui.await("成交", () -> Ui.shown(Ui.row(rent, "国贸公寓")).contains("[当前状态：成交]"));
        // On the server, the third rent listing now carries status "4", the code this test expects
        // for 成交.
        assertEquals("4", listings(agent, "1").get(2).getAsJsonObject().getAsJsonObject("houseResources").get("status").getAsString());
    }

    @Test
    public void editAListing() {
        agentWithListings("13900001915");
        HousingManagementActivity screen = open();
        Ui.tap(screen, "出售");
        View sale = Ui.page(screen, 1);
        Ui.click(Ui.row(sale, "国贸公寓").findViewById(R.id.ll_edit));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishHouseActivity.class.getName(), edit.getComponent().getClassName());
        // Editing passes edit mode "second", the listing id 1902, publish type "1" and an hrid
        // built as "hr" plus the id.
        assertEquals("second|1902|1|hr1902", String.join("|", edit.getStringExtra("edit"), edit.getStringExtra("agent_houseid"),
                edit.getStringExtra("publishHouseType"), edit.getStringExtra("hrid")));
    }

    @Test
    public void shareACopiedListing() {
        agentWithListings("13900001916");
        View rent = Ui.page(open(), 0);
        View copied = Ui.row(rent, "中关村家园");
        // The agent's own listing has no share action; only the copied one offers it.
        assertFalse(Ui.row(rent, "国贸公寓").findViewById(R.id.ll_share).isShown());
        Ui.click(copied.findViewById(R.id.ll_share));
        // The share sheet is the latest PopupWindow; its content view holds the share targets.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.click(popup.findViewById(R.id.ll_pengyouquan));
        Ui.await("shared", () -> ShadowToast.showedToast("WEIXIN_CIRCLE 分享成功啦"));
    }

    @Test
    public void openAListingAndCallItsOwner() {
        agentWithListings("13900001917");
        HousingManagementActivity screen = open();
        View row = Ui.row(Ui.page(screen, 0), "三里屯SOHO");
        Ui.click(row.findViewById(R.id.iv_call_phone));
        // The call dialog shows the phone number of the listing's owner.
        assertTrue(Ui.shown(Ui.dialog()).contains("[13900191903]"));
        // Clearing the queue makes the next started activity the one opened by the row tap.
        shadowOf(screen).clearNextStartedActivities();
        Ui.click(row);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeaseHouseDetailActivity.class.getName(), open.getComponent().getClassName());
        // A rent row opens the lease detail with type "lease", houseType "5", its listing id and
        // an hrid of "hr" plus that id.
        assertEquals("lease|5|1903|hr1903", String.join("|", open.getStringExtra("type"), open.getStringExtra("houseType"),
                open.getStringExtra("agent_houseid"), open.getStringExtra("hrid")));
    }

    @Test
    public void pickAListingToSendInAChat() {
        agentWithListings("13900001918");
        // as the chat's 房源 plugin (MyHousePlugin) opens it
        HousingManagementActivity picker = Robolectric.buildActivity(HousingManagementActivity.class,
                new Intent().putExtra("msgChooseType", "msgChoose")).setup().get();
        assertTrue(Ui.shown(picker).contains("[选择房源]"));
        View row = Ui.row(Ui.page(picker, 0), "国贸公寓");
        Ui.click(row.findViewById(R.id.ll_delete));
        assertFalse(Ui.shown(Ui.dialog()).contains("确认删除此房源信息"));
        Ui.click(row);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The returned text joins rent or sale, the name, layout, size and price.
        assertEquals("出租 国贸公寓 1室1厅 60平 6500元/月", shadowOf(picker).getResultIntent().getStringExtra("houseMsgInfo"));
        // A parking space listing (housetype 3) is published after the first picker, for the
        // picker opened below.
        PublishTest.listing("{floorid:'1901',housetype:'3',hr_category:'1',price:'900',imageUrl:[{url:'x'}]}");
        org.robolectric.android.controller.ActivityController<HousingManagementActivity> again = Robolectric.buildActivity(HousingManagementActivity.class,
                new Intent().putExtra("msgChooseType", "msgChoose")).setup();
        again.recreate(); // a rotation: the lists come back from their saved state
        Ui.click(Ui.row(Ui.page(again.get(), 0), "车位"));
        // A parking space is described by 车位 in place of layout and size.
        assertEquals("出租 国贸公寓 车位 900元/月", shadowOf(again.get()).getResultIntent().getStringExtra("houseMsgInfo"));
    }

    /** A new paid agent who holds the seed listings of the agents 1901 and 1902 (rent: 1901, 1903, 1905 copied; sale: 1902, 1904). */
    static String agentWithListings(String phone) {
        String userId = Ui.becomePaidAgent(phone);
        // handOver reassigns on the server the userId of every house row that belonged to each
        // seed agent.
        for (String from : new String[]{"1901", "1902"}) {
            Backend.call("test/handOver", "table", "houses", "field", "userId", "from", from, "to", userId);
        }
        return userId;
    }

    private static HousingManagementActivity open() {
        // setup takes the activity through create, start and resume, so its pages exist when the
        // test reads them.
        return Robolectric.buildActivity(HousingManagementActivity.class).setup().get();
    }

    /** The agent's listings as the server lists them (hr_category "1" rent, "2" sale), newest first. */
    private static JsonArray listings(String userId, String category) {
        // The token is the session the app saved in Remember, so the list is the logged-in agent's
        // own.
        return Backend.call("AppHouseResourcesController/adminHouseRecourcesList", "token", Remember.getString("token_value", ""),
                "hr_category", category, "page", "1").getAsJsonArray("data");
    }
}
