/*
 * These tests cover the rental and second-hand lists reached from the home tab, along with a
 * listing's detail screen and its collect, share, call and chat actions. The home helper stores a
 * Beijing location in Remember before building MainActivity, so no location lookup is awaited. It
 * then drains already-started intents, so that getNextStartedActivity returns only what a test
 * starts. List sizes are read with count over the shown text: "元/月" appears once per rental and
 * "元/平" once per sale. Helpers chain from home to the rentals list to open, so most tests begin
 * from a listing's detail screen.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.activitys.LookPhotoActivity;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.SeeGaodeLocationDetailActivity;
import com.obveren.zworld.views.activitys.agent.AgentDetailActivity;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.home.SearchHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchLeaseHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchSecondHandHousingActivity;
import com.obveren.zworld.views.activitys.me.EstateDictionaryDetailActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;

/** The home tab's rental and second-hand listings: search, filters, the home rows and a listing's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the home rows show below the header
public class HousesTest {

    /**
     * The Backend.call after the reset keeps the listing counts below, such as three rentals and
     * three sales, the same in every test.
     */
    @Before
    public void seed() {
        Backend.reset();
        Backend.call("test/only", "table", "houses", "field", "agent_houseid", "prefix", "15"); // the listings these counts are of
    }

    /** The home tab of a user in Beijing (the city the district search stored). */
    static MainActivity home() {
        // Storing both city codes, the city name and coordinates makes MainActivity start as a
        // user already placed in Beijing.
        Remember.putString("Maps", "110000");
        Remember.putString("choose_city_code", "110000");
        Remember.putString("city_name", "北京市");
        Remember.putString("latitude", "39.9049");
        Remember.putString("longitude", "116.4053");
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // The agent name 王芳 appears only after the home rows are bound, so the wait marks a loaded
        // home.
        Ui.await("the home rows", () -> Ui.shown(main).contains("王芳"));
        // Emptying the started-activity queue means a later getNextStartedActivity returns what
        // the test itself opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue; // what started before (a login's MainActivity, the location permission) is let go
        }
        return main;
    }

    static int count(String text, String part) {
        // The -1 limit keeps trailing empty strings, so occurrences at the end still count. For
        // example, count("a元/月b元/月", "元/月") splits into ["a", "b", ""], giving length 3 and a
        // result of 2. Pattern.quote makes "|" and "/" literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The home search bar's screen, once it lists all three rentals. */
    static SearchHousingActivity homeSearch() {
        MainActivity main = home();
        Ui.click(main, R.id.ll_search);
        SearchHousingActivity search = Ui.next(main, SearchHousingActivity.class);
        // The unfiltered search lists the three rentals, which is the baseline the filters below
        // shrink.
        Ui.await("all rentals", () -> count(Ui.shown(search), "元/月") == 3);
        return search;
    }

    @Test
    public void theHomeSearchBarFindsRentalsSalesAndNewHousesByName() {
        SearchHousingActivity search = homeSearch();
        Ui.type(search, R.id.et_input_search, "海淀");
        Ui.click(search, R.id.iv_search);
        // One rental matches 海淀, and its estate name 海淀新城 confirms which one.
        Ui.await("the rentals named 海淀", () -> count(Ui.shown(search), "元/月") == 1 && Ui.shown(search).contains("海淀新城"));
        Ui.click(search, R.id.back); // opens the category chooser
        Ui.clickRow(search, "二手房");
        // Sales show type|rooms|area, and the commercial one has no rooms part. The 海淀 filter
        // keeps the villa and the shop and drops 阳光花园.
        Ui.await("the sales named 海淀", () -> Ui.shown(search).contains("别墅|5室2厅|300平米") && Ui.shown(search).contains("商业|80平米"));
        assertFalse(Ui.shown(search).contains("阳光花园"));
        Ui.click(search, R.id.back);
        Ui.clickRow(search, "新房");
        Ui.await("no new house is named 海淀", () -> Ui.shown(search).contains("未找到房源"));
        // An empty query with a search tap lists every new house, each shown as name-status.
        Ui.type(search, R.id.et_input_search, "");
        Ui.click(search, R.id.iv_search);
        Ui.await("every new house", () -> Ui.shown(search).contains("金融街壹号-在售") && Ui.shown(search).contains("西山商业中心-待售"));
    }

    @Test
    public void theEnterKeySearchesOnce() {
        SearchHousingActivity search = homeSearch();
        Ui.type(search, R.id.et_input_search, "海淀");
        android.view.View field = search.findViewById(R.id.et_input_search);
        // Both the down and the up of Enter are dispatched. If each one triggered a search, the
        // rental would appear twice.
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Ui.await("the rental named 海淀", () -> Ui.shown(search).contains("海淀新城"));
        // A full second of polling gives any second answer time to be appended before the count is
        // checked.
        long end = System.currentTimeMillis() + 1000;
        Ui.await("every answer", () -> System.currentTimeMillis() > end);
        assertEquals(1, count(Ui.shown(search), "元/月"));
    }

    @Test
    public void rentalsFilterByTypeAreaAndPriceRefreshAndLoadMore() {
        MainActivity main = home();
        Ui.click(main, R.id.ll_my_extension);
        SearchLeaseHousingActivity lease = Ui.next(main, SearchLeaseHousingActivity.class);
        Ui.await("the three rentals", () -> count(Ui.shown(lease), "元/月") == 3);
        Ui.click(lease, R.id.ll_type);
        Ui.clickRow(lease, "写字楼");
        // The type filter 写字楼 leaves only the 200 m² office.
        Ui.await("the office only", () -> count(Ui.shown(lease), "元/月") == 1 && Ui.shown(lease).contains("写字楼|200平米"));
        Ui.click(lease, R.id.ll_type);
        Ui.clickRow(lease, "不限");
        Ui.await("every type again", () -> count(Ui.shown(lease), "元/月") == 3); // one answer at a time: the app cancels none
        Ui.click(lease, R.id.ll_area);
        Ui.clickRow(lease, "海淀区");
        // The area filter is two-level: a district row first, then one of its sub-areas.
        Ui.clickRow(lease, "中关村");
        Ui.await("the one in 中关村", () -> count(Ui.shown(lease), "元/月") == 1 && Ui.shown(lease).contains("海淀新城"));
        Ui.click(lease, R.id.ll_price);
        Ui.clickRow(lease, "3000以上");
        Ui.await("none above 3000 there", () -> Ui.shown(lease).contains("未找到房源"));
        Ui.click(lease, R.id.ll_price);
        Ui.clickRow(lease, "1500-2000");
        // With 中关村 and 1500-2000 both active, the remaining rental shows 1800.
        Ui.await("1800 a month", () -> Ui.shown(lease).contains("1800"));
        PullToRefreshRecyclerView list = lease.findViewById(R.id.pullToRefreshRecyclerView);
        // A pull reloads page 1 with the active filters. loadMore asks for page 2, which adds
        // nothing, so the count stays 1.
        Ui.pull(list);
        Ui.await("page 1 again", () -> count(Ui.shown(lease), "元/月") == 1);
        Ui.loadMore(list);
        Ui.await("page 2 adds nothing", () -> count(Ui.shown(lease), "元/月") == 1);
    }

    @Test
    public void secondHandFiltersByStyleAndTheMorePanel() {
        MainActivity main = home();
        Ui.click(main, R.id.ll_my_collection);
        SearchSecondHandHousingActivity second = Ui.next(main, SearchSecondHandHousingActivity.class);
        Ui.await("the three sales", () -> count(Ui.shown(second), "元/平") == 3 && Ui.shown(second).contains("商业|80平米"));
        // On the sales list, the toolbar's right text offers selling a home.
        assertEquals("我要出售", ((TextView) second.findViewById(R.id.toolbar_title_right)).getText().toString());
        Ui.click(second, R.id.ll_house_style);
        Ui.clickRow(second, "三居室");
        Ui.await("the three-room flat", () -> Ui.shown(second).contains("住宅|3室2厅|130平米") && !Ui.shown(second).contains("别墅"));
        Ui.click(second, R.id.ll_house_style);
        Ui.clickRow(second, "不限");
        Ui.await("every style again", () -> count(Ui.shown(second), "元/平") == 3);
        Ui.click(second, R.id.ll_more);
        // Choices in the more panel apply only when tv_sure is clicked, and both of these must
        // match.
        Ui.clickRow(second, "南北通透");
        Ui.clickRow(second, "学区房");
        Ui.click(second, R.id.tv_sure);
        Ui.await("south-north and near a school", () -> Ui.shown(second).contains("住宅|3室2厅|130平米") && !Ui.shown(second).contains("海淀新城"));
        Ui.click(second, R.id.ll_more);
        // tv_reset clears the earlier choices, so only 豪装 applies.
        Ui.click(second, R.id.tv_reset);
        Ui.clickRow(second, "豪装");
        Ui.click(second, R.id.tv_sure);
        Ui.await("the luxury villa", () -> Ui.shown(second).contains("别墅|5室2厅|300平米") && !Ui.shown(second).contains("阳光花园"));
        Ui.click(second, R.id.ll_price);
        Ui.clickRow(second, "30万以下");
        // The price band below 30万 matches no sale, so the empty-list text shows.
        Ui.await("none that cheap", () -> Ui.shown(second).contains("未找到房源"));
    }

    @Test
    public void aFeaturedLabelOpensItsListingsAndTheAgentRowLeadsToTheAgentsTab() {
        MainActivity main = home();
        String shown = Ui.shown(main);
        // The home rows include both listing sections and the recommended-agent row with 李明. The
        // whole shown text is the failure message.
        assertTrue(shown, shown.contains("租房") && shown.contains("二手房") && shown.contains("为您推荐优秀经纪人") && shown.contains("李明"));
        android.support.v7.widget.RecyclerView rows = main.findViewById(R.id.pullToRefreshRecyclerView);
        // itemRow finds the row holding the text 租房; its nested easyRecyclerView has the four
        // featured labels.
        android.support.v7.widget.RecyclerView labels = Ui.itemRow(rows, "租房").findViewById(R.id.easyRecyclerView);
        assertEquals(4, labels.getAdapter().getItemCount());
        Ui.click(labels.getChildAt(0)); // 地铁房
        SearchLeaseHousingActivity lease = Ui.next(main, SearchLeaseHousingActivity.class);
        // The first label, 地铁房, opens the rentals list filtered to the two subway rentals.
        Ui.await("the rentals near the subway", () -> count(Ui.shown(lease), "元/月") == 2 && !Ui.shown(lease).contains("海淀新城"));
        Ui.clickRow(main, "李明");
        Intent agent = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), agent.getComponent().getClassName());
        // Tapping the agent row for 李明 passes his id 1701.
        assertEquals("1701", agent.getStringExtra("agentId"));
        Ui.click(Ui.itemRow(rows, "为您推荐优秀经纪人").findViewById(R.id.ll_text_right)); // 筛选
        // The agents tab sits at index 3.
        assertEquals(3, ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tabs)).getCurrentTab());
    }

    private static SearchLeaseHousingActivity rentals() {
        MainActivity main = home();
        Ui.click(main, R.id.ll_my_extension);
        SearchLeaseHousingActivity lease = Ui.next(main, SearchLeaseHousingActivity.class);
        Ui.await("the rentals", () -> count(Ui.shown(lease), "元/月") == 3);
        return lease;
    }

    /** Opens the rental that shows the text, from the list. */
    private static LeaseHouseDetailActivity open(SearchLeaseHousingActivity list, String text) {
        Ui.clickRow(list, text);
        LeaseHouseDetailActivity detail = Ui.next(list, LeaseHouseDetailActivity.class);
        // Either agent name appears once the detail data is bound, so the wait ends on whichever
        // agent owns the listing.
        Ui.await("the detail", () -> Ui.shown(detail).contains("李明") || Ui.shown(detail).contains("王芳"));
        return detail;
    }

    /** Opens the rental that shows the text, from the home tab's 租房 list. */
    private static LeaseHouseDetailActivity rental(String text) {
        return open(rentals(), text);
    }

    @Test
    public void aListingShowsItsDetail() {
        LeaseHouseDetailActivity detail = rental("住宅|2室1厅|89平米");
        String shown = Ui.shown(detail);
        // Each listed part must appear in the shown text, from price and layout to tags,
        // facilities, agent phone and source. The message names the missing part.
        for (String part : new String[]{"房源详情", "阳光花园", "3500", "元/月", "月付", "2室1厅1卫", "精装", "南", "低层/18层",
                "地铁房", "学区房", "空调", "学校 朝阳实验小学", "李明", "13800170001", "业主委托", "收藏"}) {
            assertTrue(part + " in" + shown, shown.contains(part));
        }
        // A second home() builds a new MainActivity, and its queue is drained before the sales
        // list is opened.
        MainActivity main = home();
        Ui.click(main, R.id.ll_my_collection);
        SearchSecondHandHousingActivity second = Ui.next(main, SearchSecondHandHousingActivity.class);
        Ui.await("the sales", () -> Ui.shown(second).contains("商业|80平米"));
        Ui.clickRow(second, "商业|80平米");
        LeaseHouseDetailActivity shop = Ui.next(second, LeaseHouseDetailActivity.class);
        Ui.await("the shop", () -> Ui.shown(shop).contains("王芳"));
        // The shop's detail shows sale-only fields such as 万元 pricing, mortgage terms, frontage
        // and depth, in the same detail activity.
        for (String part : new String[]{"150", "万元", "可按揭", "商铺", "一托二", "餐饮除外", "12米", "6米", "毛坯", "医院 海淀医院"}) {
            assertTrue(part + " in" + Ui.shown(shop), Ui.shown(shop).contains(part));
        }
    }

    @Test
    public void collectingAListingIsSeenOnReopeningAndUncollectingUndoesIt() {
        LeaseHouseDetailActivity guest = rental("住宅|2室1厅|89平米");
        Ui.click(guest, R.id.ll_collection);
        // A guest's tap on collect starts LoginActivity instead of collecting.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        Ui.logIn("13800138000", "123456");
        LeaseHouseDetailActivity detail = rental("住宅|2室1厅|89平米");
        Ui.click(detail, R.id.ll_collection);
        Ui.awaitToast("收藏成功");
        assertTrue(Ui.shown(detail).contains("已收藏"));
        // The server's isConcern flag for listing 1501 is read directly with the stored token. It
        // must be "1" after collecting and "0" after uncollecting.
        assertEquals("1", Backend.call("AppHouseResourcesController/houseResourcesInfo", "token", Remember.getString("token_value", ""),
                "agent_houseid", "1501").getAsJsonObject("data").get("isConcern").getAsString());
        // A newly opened detail shows 已收藏 from the server's flag, not from the previous screen's
        // state.
        LeaseHouseDetailActivity again = rental("住宅|2室1厅|89平米");
        assertTrue(Ui.shown(again).contains("已收藏"));
        Ui.click(again, R.id.ll_collection);
        Ui.awaitToast("取消收藏");
        assertFalse(Ui.shown(again).contains("已收藏"));
        assertEquals("0", Backend.call("AppHouseResourcesController/houseResourcesInfo", "token", Remember.getString("token_value", ""),
                "agent_houseid", "1501").getAsJsonObject("data").get("isConcern").getAsString());
    }

    @Test
    public void sharingAListingHandsItToWeChat() {
        LeaseHouseDetailActivity detail = rental("住宅|2室1厅|89平米");
        Ui.click(detail, R.id.ll_share);
        // The share panel is found as the application's latest popup window.
        PopupWindow share = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        Ui.click(share.getContentView().findViewById(R.id.ll_weixin));
        // The success toast arrives and the panel closes after the share choice.
        Ui.awaitToast("WEIXIN 分享成功啦");
        assertFalse(share.isShowing());
    }

    @Test
    public void callingTheAgentFromTheListOrTheDetailAsksBeforeDialing() {
        SearchLeaseHousingActivity list = rentals();
        // itemRow searches the whole window for the row of the 45 m² rental, and its call icon
        // opens a confirm dialog.
        Ui.click(Ui.itemRow(list.getWindow().getDecorView(), "住宅|1室1厅|45平米").findViewById(R.id.iv_call_phone));
        assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拨打电话"));
        LeaseHouseDetailActivity detail = open(list, "住宅|1室1厅|45平米");
        Ui.click(detail, R.id.iv_phone);
        assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拨打电话"));
        // The detail's confirm dialog also shows the agent's number 13800170002.
        assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13800170002"));
    }

    @Test
    public void chattingWithTheAgentFromTheListOrTheDetailOpensTheConversation() {
        LeaseHouseDetailActivity guest = rental("住宅|1室1厅|45平米");
        Ui.click(guest, R.id.iv_chat);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        Ui.logIn("13800138000", "123456");
        SearchLeaseHousingActivity list = rentals();
        Ui.click(Ui.itemRow(list.getWindow().getDecorView(), "住宅|2室1厅|89平米").findViewById(R.id.iv_chat));
        // A logged-in chat tap starts a conversation screen. 1701's name must already be
        // registered with the chat library.
        assertNotNull(shadowOf(list).getNextStartedActivity());
        assertEquals("李明", RongIM.getInstance().getUserInfo("1701").getName());
        LeaseHouseDetailActivity detail = open(list, "住宅|1室1厅|45平米");
        Ui.click(detail, R.id.iv_chat);
        assertNotNull(shadowOf(detail).getNextStartedActivity());
        // rongtoid holds the last chat target, here the 45 m² rental's agent 1702.
        assertEquals("1702", Remember.getString("rongtoid", ""));
        assertEquals("王芳", RongIM.getInstance().getUserInfo("1702").getName());
    }

    @Test
    public void aGuestWhoLogsInFromTheListCanThenChat() {
        SearchLeaseHousingActivity list = rentals();
        android.view.View chat = Ui.itemRow(list.getWindow().getDecorView(), "住宅|2室1厅|89平米").findViewById(R.id.iv_chat);
        Ui.click(chat);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        Ui.logIn("13800138000", "123456");
        // The same row view is clicked again after login. The tap now starts a screen other than
        // LoginActivity and stores 李明's id 1701.
        Ui.click(chat);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertFalse(LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("1701", Remember.getString("rongtoid", ""));
    }

    @Test
    public void relatedListingsOfTheSameEstateAndPrice() {
        LeaseHouseDetailActivity detail = rental("住宅|2室1厅|89平米");
        Ui.click(detail, R.id.tv_xiaoqu_other_house);
        SearchLeaseHousingActivity estate = Ui.next(detail, SearchLeaseHousingActivity.class);
        // Other listings of the same estate give two rentals, and 海淀新城 is excluded.
        Ui.await("the estate's rentals", () -> count(Ui.shown(estate), "元/月") == 2 && !Ui.shown(estate).contains("海淀新城"));
        Ui.click(detail, R.id.tv_equal_price_house);
        SearchLeaseHousingActivity price = Ui.next(detail, SearchLeaseHousingActivity.class);
        // The same-price search is expected to return only the listing itself.
        Ui.await("the same price in 国贸", () -> count(Ui.shown(price), "元/月") == 1 && Ui.shown(price).contains("住宅|2室1厅|89平米"));
    }

    @Test
    public void theEstateNameOpensItsDictionaryEntry() {
        LeaseHouseDetailActivity detail = rental("住宅|1室1厅|45平米");
        Ui.click(detail, R.id.tv_pro_name);
        EstateDictionaryDetailActivity entry = Ui.next(detail, EstateDictionaryDetailActivity.class);
        // The estate id 1502 is passed as floorid, and the entry then shows the estate's address.
        assertEquals("1502", entry.getIntent().getStringExtra("floorid"));
        Ui.await("the entry", () -> Ui.shown(entry).contains("海淀新城") && Ui.shown(entry).contains("海淀区中关村大街27号"));
    }

    @Test
    public void theMapButtonShowsTheEstateOnTheBigMap() {
        LeaseHouseDetailActivity detail = rental("住宅|1室1厅|45平米");
        Ui.click(detail, R.id.iv_gaode_click);
        SeeGaodeLocationDetailActivity map = Ui.next(detail, SeeGaodeLocationDetailActivity.class);
        MapView view = map.findViewById(R.id.map);
        Ui.settle(); // the map's animation to the estate
        // The camera target must match the estate's coordinates to within 0.0001 degrees.
        assertEquals(39.983, view.getMap().getCameraPosition().target.latitude, 0.0001);
        assertEquals(116.316, view.getMap().getCameraPosition().target.longitude, 0.0001);
    }

    @Test
    public void aConfigurationPhotoOpensFullScreen() {
        LeaseHouseDetailActivity detail = rental("住宅|2室1厅|89平米");
        android.support.v7.widget.RecyclerView configs = detail.findViewById(R.id.easyRecyclerView_peizhi);
        // Configurations load after the detail, so the wait lasts until both rows are bound.
        Ui.await("the configurations", () -> configs.getChildCount() == 2);
        Ui.click(Ui.itemRow(configs, "洗衣机").findViewById(R.id.iv_huxing));
        LookPhotoActivity photo = Ui.next(detail, LookPhotoActivity.class);
        // 洗衣机 is the second of the two configuration photos, so the viewer shows 2/2.
        assertTrue(Ui.shown(photo).contains("2/2"));
    }
}
