/*
 * Robolectric tests drive the home tab of MainActivity against Backend, which every test resets
 * first. The home helper places the device at the given coordinates, builds the activity, and
 * waits until the rendered text opens with that city's label. The agents helper scrolls to the
 * agent row and cuts out the text between the filter label and the home label. Tests tap views by
 * their visible text through Ui, then read the next started Intent from the activity's shadow and
 * check its extras, stored Remember keys, toasts, badge visibility and the current tab. Whether
 * Ui.logIn ran before a MainActivity is built decides which shortcuts reach their screens and
 * whether the unread badge can show.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obveren.zworld.views.activitys.HelpWebActivity;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.activitys.home.ChooseCityIndexActivity;
import com.obveren.zworld.views.fragments.AgentFragment;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab against the backend stand-in: location, open city, agents, banner, shortcuts, badge, refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each array holds {latitude, longitude}. home compares its argument to BEIJING by identity,
     * so any array other than BEIJING is expected to show 上海市.
     */
    private static final double[] BEIJING = {39.9219, 116.4864};
    private static final double[] SHANGHAI = {31.2459, 121.5677};

    @Before
    public void seed() {
        // Resetting the data before each test keeps the asserted ids and orderings from depending
        // on what an earlier test changed.
        Backend.reset();
    }

    private static MainActivity home(double[] at) {
        // The location is set before the activity is built, because the located city is awaited
        // right after setup.
        Ui.deviceAt(at[0], at[1]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shown text begins with a space and then the bracketed city label. Passing BEIJING
        // expects 北京市; any other array expects 上海市.
        Ui.await("the located city", () -> Ui.shown(main).startsWith(" [" + (at == BEIJING ? "北京市" : "上海市") + "]"));
        return main;
    }

    /** Scrolls the home list to the agents and answers what is shown there. */
    private static String agents(MainActivity main) {
        // The 3000 px scroll brings the agents row on screen, so it gets bound and appears in the
        // shown text.
        main.findViewById(R.id.pullToRefreshRecyclerView).scrollBy(0, 3000);
        Ui.await("the agents row", () -> Ui.shown(main).contains("[为您推荐优秀经纪人]"));
        String shown = Ui.shown(main);
        // The added 4 is the length of "[筛选]", so the slice starts just after that label and ends
        // at "[首页]". For example, "… [筛选] [李经纪] [赵经纪] [首页]" gives "[李经纪] [赵经纪]". A row with no
        // agents trims to "".
        return shown.substring(shown.indexOf("[筛选]") + 4, shown.indexOf("[首页]")).trim();
    }

    @Test
    public void aLocatedCityOpenForServiceListsItsNearbyAgentsNearestFirst() {
        MainActivity shanghai = home(SHANGHAI);
        // Shanghai is located but not open for service, so a toast says so and the agents slice
        // stays empty.
        Ui.awaitToast("上海市暂未开通服务");
        assertEquals("", agents(shanghai));

        MainActivity main = home(BEIJING);
        // Beijing's code is stored under choose_city_code once the open-city check answers. Agents
        // are awaited only after that.
        Ui.await("Beijing's code", () -> "110000".equals(Remember.getString("choose_city_code", "")));
        Ui.await("agents of Beijing", () -> !agents(main).isEmpty());
        // 李经纪 must lead, 赵经纪 must come later, and 陈经纪 must not be listed at all. Passing the slice
        // as the message shows the actual order if this fails.
        assertTrue(agents(main), agents(main).startsWith("[李经纪]") && agents(main).indexOf("赵经纪") > 0 && !agents(main).contains("陈经纪"));
        Ui.tap(main, "李经纪");
        Intent agent = shadowOf(main).getNextStartedActivity();
        // The regex strips everything up to the last dot, so
        // ".views.activitys.agent.AgentDetailActivity" becomes "AgentDetailActivity" whether or
        // not the name is package-relative.
        assertEquals("AgentDetailActivity", agent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("1401", agent.getStringExtra("agentId"));
    }

    @Test
    public void theBannerOpensAPageOrHtmlByItsTypeTheGroupCardItsHouseALabelItsSearch() {
        MainActivity main = home(BEIJING);
        // The group-purchase card's sign-up count appears only once the home data has loaded, so
        // the banner is not touched before then.
        Ui.await("group purchase", () -> Ui.shown(main).contains("[2人报名]"));
        // The banner's first child is the pager. Its children 0 and 1 are the two banner pages,
        // each checked for a different target by its type.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.new_banner)).getChildAt(0);
        Ui.click(pager.getChildAt(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("春季购房节", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/view/page/activity1401.html"));
        Ui.click(pager.getChildAt(1));
        Intent html = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpWebActivity.class.getName(), html.getComponent().getClassName());
        assertTrue(html.getStringExtra("content").startsWith("<h3>购房须知</h3>"));

        Ui.tap(main, "2人报名");
        // The group card passes its house id 1501 as newHouseId.
        assertEquals("1501", shadowOf(main).getNextStartedActivity().getStringExtra("newHouseId"));
        Ui.await("labels", () -> {
            // Each poll scrolls another 300 px until the rental row's "[我要出租]" shows, then scrolls
            // by 0 so the row stays put.
            main.findViewById(R.id.pullToRefreshRecyclerView).scrollBy(0, Ui.shown(main).contains("[我要出租]") ? 0 : 300);
            return Ui.shown(main).contains("[我要出租]");
        });
        // findViewById returns the first easyRecyclerView in the hierarchy. The test takes it to
        // be the rental row's labels, and child 1 is the second label.
        ViewGroup rentLabels = main.findViewById(R.id.easyRecyclerView);
        Ui.click(rentLabels.getChildAt(1));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("SearchLeaseHousingActivity", search.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The label's id arrives as a serialized list of LabelIdsBean under "bundle". Its first
        // entry must carry 1502.
        assertEquals("1502", ((java.util.List<com.obveren.zworld.domain.params.home.HouseResourcesListParams.LabelIdsBean>)
                search.getSerializableExtra("bundle")).get(0).getLabel_id());
    }

    @Test
    public void aCityChosenFromTheIndexOrBySearchIsCheckedForService() {
        MainActivity main = home(BEIJING);
        // Tapping the current city label opens the city index.
        Ui.tap(main, "北京市");
        ChooseCityIndexActivity choose = Ui.next(main, ChooseCityIndexActivity.class);
        Ui.await("the city index", () -> Ui.shown(choose).contains("[上海市]"));
        // 北京市 appears twice: once as the located city and once in the alphabetical list.
        assertTrue(Ui.shown(choose), Ui.shown(choose).contains("[当前定位城市] [北京市] [北京市] [广州市] [上海市]"));
        Ui.tap(choose.findViewById(R.id.rv), "上海市");
        // Robolectric does not pass a result from one activity to another by itself. The chooser's
        // result code and intent are handed to main here, which triggers the service check.
        shadowOf(main).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Ui.awaitToast("上海市暂未开通服务");
        // The chosen city's code is stored even though that city is not open.
        assertEquals("310000", Remember.getString("choose_city_code", ""));

        Ui.tap(main, "上海市");
        ChooseCityIndexActivity search = Ui.next(main, ChooseCityIndexActivity.class);
        Ui.await("the city index", () -> Ui.shown(search).contains("[上海市]"));
        // Typing "广" narrows the search list to a single city, the one clicked below.
        Ui.type(search, R.id.et_input_search, "广");
        ListView found = search.findViewById(R.id.mEasyRecylerView);
        assertEquals(1, found.getCount());
        shadowOf(found).performItemClick(0);
        shadowOf(main).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Ui.awaitToast("广州市暂未开通服务");
        assertTrue(Ui.shown(main).startsWith(" [广州市]"));
        assertEquals("440100", Remember.getString("choose_city_code", ""));
        // Two keys move apart here: "Maps" keeps the located Beijing code, while choose_city_code
        // follows the chosen city.
        assertEquals("110000", Remember.getString("Maps", ""));
    }

    @Test
    public void theShortcutsOpenTheirScreensAndSomeAskForLoginFirst() {
        // No login has run, so 问答 and 消息 lead to LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The array holds pairs of label and expected screen's short name; the loop steps by two.
        // For example, i = 14 taps "问答" and expects "LoginActivity".
        String[] shortcuts = {"搜索房源", "SearchHousingActivity", "租房", "SearchLeaseHousingActivity", "二手房", "SearchSecondHandHousingActivity",
                "新房", "SearchNewHouseActivity", "房贷计算器", "HouseLoanCalculateActivity", "税费", "TaxationActivity", "资讯", "NewsActivity",
                "问答", "LoginActivity", "消息", "LoginActivity"};
        for (int i = 0; i < shortcuts.length; i += 2) {
            Ui.tap(main, shortcuts[i]);
            // The label is the assertion message, so a failure names the shortcut that went
            // elsewhere.
            assertEquals(shortcuts[i], shortcuts[i + 1], Ui.opened(main));
        }
        assertFalse(Ui.shown(main).contains("[个人房源]"));
        // 更多 expands the grid to show 个人房源 and 一键衍生 and replaces 更多 with 收起. Tapping 收起 restores
        // the short grid.
        Ui.tap(main, "更多");
        assertTrue(Ui.shown(main).contains("[个人房源]") && !Ui.shown(main).contains("[更多]"));
        Ui.tap(main, "个人房源");
        assertEquals("LoginActivity", Ui.opened(main));
        Ui.tap(main, "一键衍生");
        assertEquals("LoginActivity", Ui.opened(main));
        Ui.tap(main, "收起");
        assertTrue(Ui.shown(main).contains("[更多]") && !Ui.shown(main).contains("[个人房源]"));

        // A new MainActivity is built after login, so the shortcuts are checked with the logged-in
        // state.
        Ui.logIn("13800138000", "123456");
        MainActivity in = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(in, "问答");
        assertEquals("QuestionAndAnswerActivity", Ui.opened(in));
        Ui.tap(in, "消息");
        assertEquals("SystemMsgActivity", Ui.opened(in));
        Ui.tap(in, "更多");
        Ui.tap(in, "个人房源");
        assertEquals("SearchPersonalHousingActivity", Ui.opened(in));
    }

    /** A push message as YunBa hands it to the app (YunBaReceiver's broadcast). */
    private static void push(String title) {
        // The topic is "ZeroWorld_" followed by the stored user id. The title goes straight into a
        // JSON string literal, so it must contain no quote characters.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("io.yunba.android.MESSAGE_RECEIVED_ACTION")
                .putExtra("topic", "ZeroWorld_" + Remember.getString("user_id", ""))
                .putExtra("message", "{\"title\":\"" + title + "\",\"content\":\"您关注的楼盘有新房源\"}"));
    }

    @Test
    public void aPushShowsTheUnreadBadgeOnlyWhenTheServerCountsUnreadMessages() throws Exception {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.msg_unread_view);
        // The badge starts hidden even for a logged-in user.
        assertEquals(View.GONE, badge.getVisibility());
        push("HouseDic_Subscribe");
        // For this account the push leads to a visible badge once the server's unread count comes
        // back.
        Ui.await("the badge", () -> badge.getVisibility() == View.VISIBLE);

        // A newly registered account is expected to have no unread messages.
        Backend.register("13900001491", "123456");
        Ui.logIn("13900001491", "123456");
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        push("HouseDic_Subscribe");
        // After the sleep, idle runs whatever the answer posted to the main looper. Without idle,
        // the badge would be read before any update was applied.
        Thread.sleep(1000); // the server's count "0" arrives
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fresh.findViewById(R.id.msg_unread_view).getVisibility());
    }

    @Test
    public void pullingDownRelocatesAndReloadsTheHome() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = home(SHANGHAI);
        Ui.awaitToast("上海市暂未开通服务");
        // At this point the home has not reloaded since the Shanghai start, and the badge is
        // hidden.
        assertEquals(View.GONE, main.findViewById(R.id.msg_unread_view).getVisibility());
        // The location changes after the activity is built, so only the refresh below can pick it
        // up.
        Ui.deviceAt(BEIJING[0], BEIJING[1]); // the user has travelled
        View list = main.findViewById(R.id.pullToRefreshRecyclerView);
        long now = SystemClock.uptimeMillis();
        // The loop builds one downward drag: DOWN at y = 100, MOVE at 400, 700 and 1000, and UP at
        // 1300. Raising y to 1600 then ends the loop.
        for (int y = 100, action = MotionEvent.ACTION_DOWN; y <= 1300; y += 300, action = y < 1300 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            list.onTouchEvent(MotionEvent.obtain(now, now, action, 200, y, 0));
        }
        // The refresh header appears first. settle then runs the pending relocation and reload.
        Ui.await("the refresh header", () -> Ui.shown(main).contains("[正在刷新...]"));
        Ui.settle();
        // The wait ends only when the city label reads 北京市 and the refresh header is gone.
        Ui.await("Beijing", () -> Ui.shown(main).startsWith(" [北京市]") && !Ui.shown(main).contains("正在刷新"));
        Ui.await("agents of Beijing", () -> !agents(main).isEmpty());
        assertTrue(agents(main), agents(main).startsWith("[李经纪]") && agents(main).indexOf("赵经纪") > 0);
        // The reload also refreshes the unread count, so the badge is now visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.msg_unread_view).getVisibility());
    }

    @Test
    public void theAgentsFilterJumpsToTheAgentsTab() {
        MainActivity main = home(BEIJING);
        // Scrolls so the agent row with its 筛选 link is on screen before it is tapped.
        agents(main);
        Ui.tap(main, "筛选");
        assertEquals(AgentFragment.class, AppStartTest.shownFragment(main).getClass());
        // The agents tab is at index 3 of the tab layout.
        assertEquals(3, ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tabs)).getCurrentTab());
    }
}
