/*
 * Robolectric tests of the agents tab and the screens it leads to: the agent list with search,
 * refresh and paging; friend requests, chat and calls from a row; the nearby-agents map with its
 * site picker; and agent profiles and online shops. Every test starts from seedInBeijing. Static
 * helpers open a screen and wait until its list shows a given row count, so tests chain them, for
 * example profile, then shop, then shopTab. Screens started by a click are built by hand from the
 * Intent that Robolectric recorded.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.flyco.tablayout.CommonTabLayout;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.agent.AgentDetailActivity;
import com.obveren.zworld.views.activitys.agent.ChooseSiteActivity;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;
import com.obveren.zworld.views.activitys.me.MyOnlineShopActivity;
import com.obveren.zworld.views.activitys.agent.SearchNearbyAgentActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.fragments.AgentFragment;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import io.rong.imkit.ConversationActivity;

/** The agents tab, nearby agents, agent profiles and shops, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    @Before
    public void seed() throws Exception {
        seedInBeijing();
    }

    /** The seed again, and what the home tab's location stored: Beijing, near Wangfujing. */
    static void seedInBeijing() {
        // Resets the backend data, so friendships, copies and paid-agent accounts made by one test
        // do not reach the next.
        Backend.reset();
        Backend.call("test/only", "table", "agentMen", "field", "id", "prefix", "17"); // the agents these lists count
        Ui.inBeijing();
        // Stored as strings. The nearby screen's map animates to this point when it opens, which
        // is why nearby idles the looper afterwards.
        Remember.putString("latitude", "39.9049");
        Remember.putString("longitude", "116.4053");
    }

    /** MainActivity on the agents tab; answers the tab's view. */
    static View agentsTab(MainActivity main) {
        ((CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(3).performClick();
        // Idling the main looper runs the fragment transaction that the tab click queued, so the
        // AgentFragment is attached before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AgentFragment) {
                return fragment.getView();
            }
        }
        // Fails loudly instead of returning null, so a tab that never attached cannot pass as an
        // empty list.
        throw new AssertionError("no agents tab");
    }

    static PullToRefreshRecyclerView agents(View tab, int rows) {
        PullToRefreshRecyclerView list = tab.findViewById(R.id.pullToRefreshRecyclerView);
        // Waits for exactly that many rows. A list that overshoots or stops short never satisfies
        // the wait, so paging that doubles rows is caught here too.
        Ui.await(rows + " agents", () -> Ui.rows(list).size() == rows);
        return list;
    }

    @Test
    public void agentsTabListsSearchesRefreshesAndLoadsMore() {
        View tab = agentsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A page holds 10 agents. Loading more brings an 11th, 何佳, at index 10.
        PullToRefreshRecyclerView list = agents(tab, 10);
        assertTrue(Ui.rows(list).get(0), Ui.rows(list).get(0).contains("李明") && Ui.rows(list).get(0).contains("安居地产"));
        Ui.loadMore(list);
        Ui.await("the 11th agent", () -> Ui.rows(list).size() == 11 && Ui.rows(list).get(10).contains("何佳"));

        ((android.widget.EditText) tab.findViewById(R.id.et_input)).setText("顺心");
        Ui.click(tab.findViewById(R.id.iv_search));
        // Searching a brand name narrows the list to that brand's five agents, with 王芳 first.
        Ui.await("the brand's agents", () -> Ui.rows(list).size() == 5 && Ui.rows(list).get(0).contains("王芳"));
        ((android.widget.EditText) tab.findViewById(R.id.et_input)).setText("   "); // blanks are no filter
        Ui.click(tab.findViewById(R.id.iv_search));
        // A blank search and a pull-to-refresh each bring back only the first page of 10, not the
        // 11 that paging had shown.
        agents(tab, 10);
        Ui.pull(list);
        agents(tab, 10);
    }

    @Test
    public void addingAnAgentAsFriendAsksToLogInThenSendsTheRequest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(Ui.listRow(agents(agentsTab(main), 10), "陈静").findViewById(R.id.ll_addfriend));
        // While logged out, tapping add friend opens the login screen instead of asking.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Ui.logIn("13800138000", "123456");
        // A fresh MainActivity is built after login, so the tab loads rows with the user's friend
        // states; 李明 must already show as added.
        PullToRefreshRecyclerView list = agents(agentsTab(Robolectric.buildActivity(MainActivity.class).setup().get()), 10);
        assertTrue(Ui.listRow(list, "李明").toString(), Ui.shown(Ui.listRow(list, "李明")).contains("已添加"));
        // The same request is made twice. The first is sent, and the repeat gets the already-sent
        // message instead of a second request.
        for (String expected : new String[]{"添加好友请求成功", "已发送过好友请求，请等待对方同意"}) {
            Ui.click(Ui.listRow(list, "陈静").findViewById(R.id.ll_addfriend));
            assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否添加好友"));
            Ui.confirmDialog();
            Ui.awaitToast(expected);
        }
        // A test endpoint marks the request between users 1 and 1704 as accepted. The pull must
        // then show 陈静 as added, still within 10 rows.
        Backend.call("test/acceptFriend", "userId1", "1", "userId2", "1704");
        Ui.pull(list);
        Ui.await("陈静 added", () -> Ui.rows(list).size() == 10 && Ui.shown(Ui.listRow(list, "陈静")).contains("已添加"));
    }

    @Test
    public void chattingWithAnAgentOpensTheConversation() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PullToRefreshRecyclerView list = agents(agentsTab(main), 10);
        Ui.click(Ui.listRow(list, "王芳").findViewById(R.id.iv_chat));
        // The conversation intent is read from the application's shadow, not from main's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The target id travels as a query parameter of the intent's data Uri. Opening the
        // conversation must also store it in Remember under rongtoid.
        assertEquals("1702", chat.getData().getQueryParameter("targetId"));
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertTrue(Ui.shown(conversation), Ui.shown(conversation).contains("王芳"));
        assertEquals("1702", Remember.getString("rongtoid", ""));
    }

    @Test
    public void callingAnAgentDialsOnlyWithThePhonePermission() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PullToRefreshRecyclerView list = agents(agentsTab(main), 10);
        // Drains every activity start queued so far, so the checks below see only what the phone
        // tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission request of the home tab
        }
        Ui.click(Ui.listRow(list, "赵强").findViewById(R.id.iv_phone));
        String dialog = Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The confirm dialog names the action and shows the agent's number before anything is
        // dialled.
        assertTrue(dialog, dialog.contains("拨打电话") && dialog.contains("13800170003"));
        Ui.confirmDialog();
        // Without CALL_PHONE, confirming starts nothing. After the grant, the same tap starts
        // ACTION_CALL with a tel: Uri of that number.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Ui.click(Ui.listRow(list, "赵强").findViewById(R.id.iv_phone));
        Ui.confirmDialog();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800170003", call.getData().toString());
    }

    static SearchNearbyAgentActivity nearby() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(agentsTab(main).findViewById(R.id.toolbar_menu_right));
        // The toolbar's right menu on the agents tab starts the nearby screen, which is built here
        // from that recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        SearchNearbyAgentActivity screen = Robolectric.buildActivity(SearchNearbyAgentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the map's animation to the stored place
        return screen;
    }

    @Test
    public void nearbyAgentsFollowTheMapCentre() throws Exception {
        SearchNearbyAgentActivity screen = nearby();
        PullToRefreshRecyclerView list = screen.findViewById(R.id.easyRecyclerView);
        // Around the stored point near Wangfujing, 6 agents are within 5 km, and 周杰 is not one of
        // them.
        listedOnce("agents within 5 km", list, 6);
        assertTrue(Ui.rows(list).get(0), Ui.rows(list).get(0).contains("李明"));
        assertTrue(Ui.rows(list).toString(), !Ui.rows(list).toString().contains("周杰"));

        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9835, 116.3165), 16)); // a drag to Zhongguancun
        // The list follows the new centre: 2 agents near Zhongguancun, with 郑爽 first.
        listedOnce("agents there", list, 2);
        assertTrue(Ui.rows(list).get(0), Ui.rows(list).get(0).contains("郑爽"));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.3, 116.0), 16));
        // A point far from every seeded agent empties the list and shows the 5 km notice.
        Ui.await("none", () -> Ui.rows(list).isEmpty() && Ui.shown(screen).contains("5公里内无经纪人"));
    }

    /**
     * Once the nearby screen lists its agents, picks 中关村大厦 by keyword in the site picker it opens
     * and hands the pick back; with askForMore, the picker is first asked for a next page.
     */
    private static void pickZhongguancun(SearchNearbyAgentActivity screen, PullToRefreshRecyclerView list,
                                         boolean askForMore) throws Exception {
        Ui.await("agents within 5 km", () -> Ui.rows(list).size() == 6);
        Ui.click(screen, R.id.ll_search_layout);
        // The picker is started for a result, and its request intent is kept, because
        // receiveResult needs it to hand the pick back by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity site = Robolectric.buildActivity(ChooseSiteActivity.class, pick.intent).setup().get();
        PullToRefreshRecyclerView places = site.findViewById(R.id.EasyRecyclerView);
        // At least two estates show before the search, so the single row afterwards proves the
        // keyword narrowed the list.
        Ui.await("estates (楼盘)", () -> Ui.rows(places).size() >= 2);
        android.widget.EditText keyword = site.findViewById(R.id.et_search);
        keyword.setText("中关村");
        // The search is triggered through the keyboard's search action on the field.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Ui.await("中关村大厦", () -> Ui.rows(places).size() == 1 && Ui.rows(places).get(0).contains("中关村大厦"));
        if (askForMore) {
            Ui.loadMore(places);
            // With a single result, asking the picker for a next page gives the no-more-data toast
            // and leaves the one row.
            Ui.awaitToast("没有更多数据");
        }
        Ui.click(Ui.listRow(places, "中关村大厦").findViewById(R.id.ll_item));
        // Hands the picker's result code and intent back to the nearby screen, as Android would
        // when the picker returns.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(site).getResultCode(), shadowOf(site).getResultIntent());
    }

    @Test
    public void pickingAPlaceByKeywordRecentresTheNearbyList() throws Exception {
        SearchNearbyAgentActivity screen = nearby();
        PullToRefreshRecyclerView list = screen.findViewById(R.id.easyRecyclerView);
        pickZhongguancun(screen, list, true);
        Ui.await("agents near it", () -> Ui.rows(list).size() == 2); // the screen's own reload
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the map's animation there ends: page 1 again
        listedOnce("agents near it", list, 2);
        assertTrue(Ui.rows(list).get(0), Ui.rows(list).get(0).contains("郑爽"));
    }

    @Test
    public void aPlacePickedWhileTheMapStillMovesListsEachAgentOnce() throws Exception {
        SearchNearbyAgentActivity screen = nearby();
        PullToRefreshRecyclerView list = screen.findViewById(R.id.easyRecyclerView);
        pickZhongguancun(screen, list, false);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(250)); // the map comes to rest there before the list answers
        // Runs all the work that the clock advance made due. The reload for the pick and the
        // reload for the map at rest can then both answer, and listedOnce checks they did not add
        // up to 4 rows.
        shadowOf(Looper.getMainLooper()).idle();
        listedOnce("agents near it", list, 2);
    }

    /** Waits for the list to show that many rows, and checks that no later answer adds to them: each agent once. */
    static void listedOnce(String what, PullToRefreshRecyclerView list, int rows) throws InterruptedException {
        Ui.await(what, () -> Ui.rows(list).size() == rows);
        Thread.sleep(500); // a second answer, were page 1 asked twice, arrives meanwhile
        shadowOf(Looper.getMainLooper()).idle();
        // The row texts are the message, so a doubled list shows up in the failure.
        assertEquals(Ui.rows(list).toString(), rows, Ui.rows(list).size());
    }

    /** Taps the row of the agents tab (logged in as whoever is) that shows the name: the agent's profile. */
    static AgentDetailActivity profile(String search, String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = agentsTab(main);
        // The unfiltered first page is awaited before searching, so its rows cannot be taken for
        // the search result.
        agents(tab, 10);
        ((android.widget.EditText) tab.findViewById(R.id.et_input)).setText(search);
        Ui.click(tab.findViewById(R.id.iv_search));
        // The search must leave exactly one row.
        PullToRefreshRecyclerView list = agents(tab, 1);
        Ui.click(Ui.listRow(list, name).findViewById(R.id.ll_item));
        // The row tap starts the profile on main, and the profile is built from that intent.
        AgentDetailActivity profile = Robolectric.buildActivity(AgentDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.await(name + "'s profile", () -> Ui.shown(profile).contains("年")); // the experience row, once loaded
        return profile;
    }

    @Test
    public void anAgentsProfileShowsHisWorkAndMineOffersNoFriendship() {
        Ui.logIn("13800138000", "123456");
        AgentDetailActivity li = profile("李明", "李明");
        String shown = Ui.shown(li);
        // Each of these texts must appear somewhere in the profile's shown text: name, phone,
        // area, company, shop, brand, types, experience, listings and friend state.
        for (String text : new String[]{"李明", "13800170001", "商圈：东城区-王府井", "安居房产经纪有限公司", "王府井店", "安居地产", "住宅,商业", "10年以上", "阳光花园", "金色家园", "已添加"}) {
            assertTrue(text + " in" + shown, shown.contains(text));
        }
        // The listing count has its own view, and 李明 has 3.
        assertEquals("3", ((android.widget.TextView) li.findViewById(R.id.tv_house_num)).getText().toString());
        // On an agent who is already a friend, add friend only repeats 已添加.
        Ui.click(li, R.id.tv_add_friend);
        Ui.awaitToast("已添加");
        String chen = Ui.shown(profile("陈静", "陈静")); // a free agent: no company or shop rows
        assertTrue(chen, chen.contains("添加好友") && !chen.contains("王府井店"));

        // After becomePaidAgent, the user's own profile is found under the certified name and
        // hides add friend.
        Ui.becomePaidAgent("13900017001");
        AgentDetailActivity mine = profile("经纪人7001", "经纪人7001");
        assertTrue(Ui.shown(mine), Ui.shown(mine).contains("经纪人7001")); // the name certified under, as the agents tab lists it
        assertEquals(View.GONE, mine.findViewById(R.id.tv_add_friend).getVisibility());
    }

    /** The shop a profile's 他的网店 opens, once its header has loaded. */
    static MyOnlineShopActivity shop(Activity from, int button) {
        Ui.click(from, button);
        MyOnlineShopActivity shop = Robolectric.buildActivity(MyOnlineShopActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The shop counts as loaded once its TabLayout holds three tabs.
        Ui.await("the shop's tabs", () -> ((android.support.design.widget.TabLayout) shop.findViewById(R.id.tabLayout)).getTabCount() == 3);
        return shop;
    }

    /** The listing rows of a shop tab (租房 0, 二手房 1, 新房 2), once loaded. */
    static PullToRefreshRecyclerView shopTab(MyOnlineShopActivity shop, int tab, int rows) {
        ((android.support.design.widget.TabLayout) shop.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are taken by index, so this relies on the shop adding its fragments in tab
        // order.
        Fragment page = shop.getSupportFragmentManager().getFragments().get(tab);
        PullToRefreshRecyclerView list = page.getView().findViewById(R.id.pullToRefreshRecyclerView);
        // Each tab has its own list view, found inside that tab's fragment.
        Ui.await(rows + " listings", () -> Ui.rows(list).size() == rows);
        return list;
    }

    @Test
    public void shopsShowTheirRentAndSaleListingsInTabs() {
        Ui.logIn("13800138000", "123456");
        MyOnlineShopActivity his = shop(profile("李明", "李明"), R.id.tv_his_online_shop);
        assertTrue(Ui.shown(his), Ui.shown(his).contains("李明的网店") && Ui.shown(his).contains("二手房"));
        // 李明's rent tab holds 2 listings, with 金色家园 first, and his sale tab holds 1.
        List<String> rent = Ui.rows(shopTab(his, 0, 2));
        assertTrue(rent.toString(), rent.get(0).contains("金色家园") && rent.get(0).contains("别墅|4室1厅|220平米") && rent.get(1).contains("南北通透"));
        assertTrue(Ui.rows(shopTab(his, 1, 1)).get(0).contains("学区房"));

        Ui.becomePaidAgent("13900017002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new paid agent's own shop opens from the Me tab, and its rent tab is empty with the
        // 暂无房源 notice.
        MyOnlineShopActivity mine = shop(meTab(main), R.id.ll_my_online_shop);
        assertTrue(Ui.shown(mine), Ui.shown(mine).contains("我的网店"));
        shopTab(mine, 0, 0);
        Ui.await("暂无房源", () -> Ui.shown(mine).contains("暂无房源"));

        Ui.click(main, R.id.ll_my_online_shop); // opened again, and left before its data is in
        org.robolectric.android.controller.ActivityController<MyOnlineShopActivity> left =
                Robolectric.buildActivity(MyOnlineShopActivity.class, shadowOf(main).getNextStartedActivity()).create();
        Ui.leaveWhileLoading(left);
    }

    /** MainActivity on the Me tab, once it knows the user's agent state. */
    static MainActivity meTab(MainActivity main) {
        ((CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        // Waits until rl_dialog is no longer visible and 累计签到 is shown.
        Ui.await("the Me tab", () -> main.findViewById(R.id.rl_dialog).getVisibility() != View.VISIBLE && Ui.shown(main).contains("累计签到"));
        return main;
    }

    @Test
    public void aShopRowOpensTheListingCallsAndChats() {
        Ui.logIn("13800138000", "123456");
        MyOnlineShopActivity his = shop(profile("李明", "李明"), R.id.tv_his_online_shop);
        View row = Ui.listRow(shopTab(his, 0, 2), "阳光花园");
        Ui.click(row.findViewById(R.id.ll_item));
        Intent detail = shadowOf(his).getNextStartedActivity();
        // The detail intent carries the listing id under agent_houseid and lease as the type,
        // because the row comes from the rent tab.
        assertEquals(LeaseHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1701", detail.getStringExtra("agent_houseid"));
        assertEquals("lease", detail.getStringExtra("type"));
        LeaseHouseDetailActivity listing = Robolectric.buildActivity(LeaseHouseDetailActivity.class, detail).setup().get();
        // Both the listing's rent and its estate's nearby school must load.
        Ui.await("the listing and its estate", () -> Ui.shown(listing).contains("5000") && Ui.shown(listing).contains("学校 朝阳实验小学"));
        Ui.click(row.findViewById(R.id.iv_call_phone));
        // Calling from a shop row shows the agent's number in a dialog first.
        assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13800170001"));
        Ui.click(row.findViewById(R.id.iv_chat));
        Intent chat = shadowOf(his).getNextStartedActivity();
        // Chat passes both the agent's id and name as query parameters.
        assertEquals("1701", chat.getData().getQueryParameter("targetId"));
        assertEquals("李明", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void aShopRowChatsOnceTheUserHasLoggedIn() {
        MyOnlineShopActivity his = shop(profile("李明", "李明"), R.id.tv_his_online_shop);
        View row = Ui.listRow(shopTab(his, 0, 2), "阳光花园");
        // Logging in only after the rows are bound checks that the chat tap reads the login state
        // at tap time, not from when the row was drawn.
        Ui.logIn("13800138000", "123456"); // the rows were shown before
        Ui.click(row.findViewById(R.id.iv_chat));
        Intent chat = shadowOf(his).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1701", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void copyingAFriendsListingPutsItInMyListings() {
        String me = Ui.becomePaidAgent("13900017003");
        AgentDetailActivity li = profile("李明", "李明");
        View row = Ui.listRow(shopTab(shop(li, R.id.tv_his_online_shop), 0, 2), "阳光花园");
        Ui.click(row.findViewById(R.id.tv_copy));
        // A paid agent may copy only a friend's listing, so before the friendship the copy is
        // refused.
        Ui.awaitToast("请先添加好友");

        Ui.click(li, R.id.tv_add_friend);
        Ui.confirmDialog();
        Ui.awaitToast("添加好友请求成功");
        // A test endpoint accepts the request between the new agent and user 1701.
        Backend.call("test/acceptFriend", "userId1", me, "userId2", "1701");
        // The shop is opened again, so its rows are bound with the new friendship.
        MyOnlineShopActivity shop = shop(li, R.id.tv_his_online_shop);
        View copyable = Ui.listRow(shopTab(shop, 0, 2), "阳光花园");
        Ui.click(copyable.findViewById(R.id.tv_copy));
        Ui.awaitToast("复制成功");
        // A copied row's button turns into 已复制.
        assertEquals("已复制", ((android.widget.TextView) copyable.findViewById(R.id.tv_copy)).getText().toString());

        MainActivity main = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.click(main, R.id.ll_housing_management);
        HousingManagementActivity listings = Robolectric.buildActivity(HousingManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The rows are in the first fragment of housing management, and the copy must be its only
        // row.
        PullToRefreshRecyclerView list = listings.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.pullToRefreshRecyclerView);
        Ui.await("the copy in my listings", () -> Ui.rows(list).size() == 1 && Ui.rows(list).get(0).contains("阳光花园"));
    }
}
