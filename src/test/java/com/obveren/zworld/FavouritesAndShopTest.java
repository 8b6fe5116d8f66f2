/*
 * Robolectric tests for the signed-in user's lists reached from the Me screen: favourite houses
 * and questions, their own questions with search, and an agent's shop, consigned new houses and
 * city process materials. Each test starts from a reset Backend and logs in or becomes a paid
 * agent before opening a screen. Most tests then wait for a known row and assert on bracketed
 * texts that appear or must be absent. The tabs and rowWith helpers locate the pages of a tabbed
 * screen and a row of a list by its text.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.obveren.zworld.views.activitys.me.MyQAActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Me tab's favourites (houses, Q&A), my questions, my shop, consigned new houses and process materials. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndShopTest {

    @Before
    public void seed() {
        // Every test relies on the same seeded data, so earlier tests' favourites, agents and
        // relations must not leak into later ones.
        Backend.reset();
    }

    @Test
    public void favouriteHousesShowWhatTheUserCollectedByKind() {
        Ui.logIn("13800138000", "123456");
        // Listing 1501 is opened and collected first, so the rent and second-hand tabs below must
        // show it beside whatever was already collected.
        Activity detail = Robolectric.buildActivity(com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity.class, new android.content.Intent()
                .putExtra("type", "lease").putExtra("houseType", "1").putExtra("agent_houseid", "1501")).setup().get();
        Ui.await("the listing", () -> Ui.shown(detail).contains("阳光花园"));
        Ui.click(detail, R.id.ll_collection); // collected on its detail screen
        Ui.awaitToast("收藏成功");
        List<Fragment> tabs = tabs(Ui.openFromMe(R.id.ll_my_collection));
        // The test waits on the third tab because it fills last; reading the pages before then
        // could give empty text.
        Ui.await("three lists", () -> Ui.shown(tabs.get(2).getView()).contains("[西山商业中心-待售]"));
        String rent = Ui.shown(tabs.get(0).getView());
        String secondHand = Ui.shown(tabs.get(1).getView());
        String newHouses = Ui.shown(tabs.get(2).getView());
        // The checks run by kind: 阳光花园 shows in both rent and second-hand, while 海淀新城 shows only
        // under rent and 金融街壹号 is absent from new houses.
        assertTrue(rent, rent.contains("[海淀新城]") && rent.contains("[阳光花园]"));
        assertTrue(secondHand, secondHand.contains("[阳光花园]") && !secondHand.contains("海淀新城"));
        assertTrue(newHouses, !newHouses.contains("金融街壹号"));
    }

    @Test
    public void chatWithTheAgentOfAFavouriteHouse() {
        Ui.logIn("13800138000", "123456");
        List<Fragment> tabs = tabs(Ui.openFromMe(R.id.ll_my_collection));
        RecyclerView rent = tabs.get(0).getView().findViewById(R.id.pullToRefreshRecyclerView);
        Ui.await("favourite rent houses", () -> Ui.shown(rent).contains("[王芳]"));
        // The row is looked up by the agent's name rather than by position, so the test does not
        // depend on list order.
        View row = rowWith(rent, "王芳");
        Ui.click(row.findViewById(R.id.iv_chat));
        // The chat icon stores the target's id and name under these Remember keys before starting
        // the conversation screen, and the check reads them back.
        assertEquals("1702", Remember.getString("rongtoid", ""));
        assertEquals("王芳", Remember.getString("rongtoname", ""));
        Activity chat = Ui.started(tabs.get(0).getActivity());
        assertTrue(Ui.shown(chat), chat instanceof io.rong.imkit.ConversationActivity && Ui.shown(chat).contains("[王芳]"));
    }

    @Test
    public void questionFavouritesShowWhatTheUserCollected() {
        Ui.logIn("13800138000", "123456");
        Activity favourites = Ui.openFromMe(R.id.ll_my_question_and_answer);
        Ui.await("favourite questions", () -> Ui.shown(favourites).contains("[租房合同要注意什么？]"));
        String shown = Ui.shown(favourites);
        // Only questions the user collected may appear, so a question about 公积金 must be absent.
        assertTrue(shown, shown.contains("[问答收藏]") && shown.contains("[二手房过户要带哪些材料？]") && !shown.contains("公积金"));
    }

    @Test
    public void searchMyQuestions() {
        Ui.logIn("13800138000", "123456");
        // nothing in the app starts this screen (MeFragment's "我的问答" opens the favourites)
        Activity mine = Robolectric.buildActivity(MyQAActivity.class).setup().get();
        Ui.await("my questions", () -> Ui.shown(mine).contains("[二手房过户要带哪些材料？]"));
        // The unfiltered list holds both of the user's questions but not one about 首付比例, which
        // belongs to someone else.
        assertTrue(Ui.shown(mine).contains("[租房合同要注意什么？]") && !Ui.shown(mine).contains("首付比例"));
        ((EditText) mine.findViewById(R.id.et_input_search)).setText("过户");
        Ui.click(mine, R.id.iv_search);
        // After searching for 过户, only the transfer question should remain.
        Ui.await("the search", () -> !Ui.shown(mine).contains("租房合同"));
        ((EditText) mine.findViewById(R.id.et_input_search)).setText("  ");
        Ui.click(mine, R.id.iv_search); // a blank search is ignored
        // The blank search must leave the filtered list as it was, not reload the full list.
        Ui.await("the list", () -> Ui.shown(mine).contains("[二手房过户要带哪些材料？]") && !Ui.shown(mine).contains("租房合同"));
    }

    @Test
    public void theKeyboardsEnterKeySearchesMyQuestionsOnce() {
        Ui.logIn("13800138000", "123456");
        Activity mine = Robolectric.buildActivity(MyQAActivity.class).setup().get();
        Ui.await("my questions", () -> Ui.shown(mine).contains("[租房合同要注意什么？]"));
        EditText search = mine.findViewById(R.id.et_input_search);
        search.setText("过户");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = mine.findViewById(R.id.easyRecyclerView);
        // The wait requires both that the other question is gone and that the list has rows again,
        // so it cannot pass on an empty list during reload.
        Ui.await("the search", () -> !Ui.shown(mine).contains("租房合同") && Ui.rows(list).size() > 0);
        Ui.settle();
        // Exactly one row after settling checks that the key's down and up events together give
        // one result set, not a repeated one.
        assertEquals(1, Ui.rows(list).size());
    }

    @Test
    public void myOnlineShop() {
        String userId = Ui.becomePaidAgent("13900018011");
        // Relating house 1501 to the new agent gives their shop something to show on its new-house
        // tab.
        Backend.call("houseInfoControllerApp/houseRalateAgent", "userId", userId, "houseId", "1501");
        Activity shop = Ui.openFromMe(R.id.ll_my_online_shop);
        // The first tab of the agent's own shop starts with no listings (暂无房源).
        Ui.await("the own shop", () -> Ui.shown(shop).contains("[我的网店]") && Ui.shown(shop).contains("[暂无房源]"));
        ((TabLayout) shop.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Ui.await("the shop's new houses", () -> Ui.shown(shop).contains("[金融街壹号-在售]"));
        assertTrue(!Ui.shown(shop).contains("西山商业中心"));
    }

    @Test
    public void myConsignedNewHouses() {
        String userId = Ui.becomePaidAgent("13900018012");
        // House 1502 is related so that 西山商业中心 appears among the consignments while 金融街壹号 does
        // not.
        Backend.call("houseInfoControllerApp/houseRalateAgent", "userId", userId, "houseId", "1502");
        Activity consigned = Ui.openFromMe(R.id.ll_new_estate_consignment);
        Ui.await("consigned new houses", () -> Ui.shown(consigned).contains("[西山商业中心-待售]"));
        String shown = Ui.shown(consigned);
        assertTrue(shown, shown.contains("[我的代销]") && !shown.contains("金融街壹号"));
    }

    @Test
    public void processMaterialsOfTheChosenCity() {
        Ui.becomePaidAgent("13900018013");
        // The city code is stored before the screen opens, so its list must hold this city's
        // materials and not the 上海 item.
        Remember.putString("choose_city_code", "110000");
        Activity process = Ui.openFromMe(R.id.ll_process_data);
        Ui.await("process materials", () -> Ui.shown(process).contains("[二手房买卖流程]"));
        String shown = Ui.shown(process);
        assertTrue(shown, shown.contains("[流程资料]") && shown.contains("[租房合同须知]") && !shown.contains("上海购房资格"));
    }

    /** The pages of the screen's tabs, once the three have their views. */
    private static List<Fragment> tabs(Activity host) {
        // The condition needs at least three fragments and a view on the third, because the
        // manager can hold an extra fragment after the three pages.
        Ui.await("three tabs", () -> {
            List<Fragment> pages = ((FragmentActivity) host).getSupportFragmentManager().getFragments();
            return pages.size() >= 3 && pages.get(2).getView() != null; // and Glide's own fragment
        });
        // The list is read again after the wait, and callers index it 0 to 2 as the screen's page
        // order.
        return ((FragmentActivity) host).getSupportFragmentManager().getFragments();
    }

    private static View rowWith(RecyclerView list, String text) {
        // Only the list's current children are searched, so a row scrolled out of layout is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.shown(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Failing with the text makes a missing row show clearly as a test failure rather than a
        // null-pointer error later.
        throw new AssertionError("no row shows " + text);
    }
}
