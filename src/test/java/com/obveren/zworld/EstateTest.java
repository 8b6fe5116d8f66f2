/*
 * Covers the estate dictionary from the list to the detail: paging, search and filters, picking an
 * estate for a publish form, an agent adding an estate with facilities and a photo, and the
 * detail's map, listings, subscription, sharing, chat and call actions. Setup resets the backend
 * and limits the estates table by the id prefix 19, so the two pages hold a known set. Most detail
 * tests go through detail(), which opens the list, loads the second page and taps the estate by
 * name. The assertions read the shown text, started and result intents, toasts and stored
 * preferences.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.SeeGaodeLocationDetailActivity;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.me.AddEstateDictionaryActivityNew;
import com.obveren.zworld.views.activitys.me.EstateDictionaryActivity;
import com.obveren.zworld.views.activitys.me.EstateDictionaryDetailActivity;
import com.obveren.zworld.views.activitys.publish.PublishPersonalHouseActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The estate dictionary (房价字典): browse, pick, add, the detail and what it offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EstateTest {

    @Before
    public void seed() {
        Backend.reset();
        // Runs after the reset, so the prefix limit applies to the freshly reset table.
        Backend.call("test/only", "table", "estates", "field", "id", "prefix", "19"); // the estates these pages count
        Ui.inBeijing();
    }

    @Test
    public void browseSearchFilterAndLoadMore() {
        // A plain logged-in user, for whom the add button stays hidden.
        Ui.logIn("13800138000", "123456");
        MainActivity main = Ui.meTab();
        Ui.tap(main, "房价字典");
        EstateDictionaryActivity list = Ui.next(main, EstateDictionaryActivity.class);
        Ui.await("page 1", () -> Ui.shown(list).contains("[中关村家园]"));
        // A full row holds the name, build year and use, average price and unit, and the counts of
        // rent and sale listings. An estate with no price shows 暂无 instead.
        assertTrue(Ui.shown(list), Ui.shown(list).contains("[国贸公寓] [2008年建造|住宅] [98000] [元/平] [出租1套 出售1套]"));
        assertTrue(Ui.shown(list).contains("[三里屯SOHO] [2010年建造|办公] [暂无] [出租1套 出售0套]"));
        // This estate is on page 2 only, so it appears only after loadMore.
        assertFalse(Ui.shown(list).contains("五道口嘉园"));
        assertFalse(list.findViewById(R.id.click_menu_right).isShown()); // a plain user adds no estate
        Ui.loadMore((PullToRefreshRecyclerView) list.findViewById(R.id.pullToRefreshRecyclerView));
        Ui.await("page 2", () -> Ui.shown(list).contains("[五道口嘉园]"));

        // A query that matches nothing empties the list. The empty query further down brings every
        // estate back.
        Ui.type(list, R.id.et_input_search, "不存在的楼盘");
        Ui.click(list, R.id.iv_search);
        Ui.await("nothing found", () -> !Ui.shown(list).contains("国贸公寓"));
        Ui.type(list, R.id.et_input_search, "中关");
        Ui.click(list, R.id.iv_search);
        Ui.await("search", () -> Ui.shown(list).contains("中关村家园"));
        Ui.type(list, R.id.et_input_search, "");
        Ui.click(list, R.id.iv_search);
        Ui.await("all", () -> Ui.shown(list).contains("国贸公寓"));
        // The area menu takes a district and then a trading area. 不限 keeps the whole district,
        // which is why both estates of that district show.
        Ui.click(list, R.id.ll_area);
        Ui.tap(list, "海淀区");
        Ui.tap(list, "不限");
        Ui.await("海淀区", () -> Ui.shown(list).contains("中关村家园") && Ui.shown(list).contains("五道口嘉园"));
        assertFalse(Ui.shown(list).contains("国贸公寓"));
        // The type filter applies together with the district, so 商住 leaves just one of the two
        // estates.
        Ui.click(list, R.id.ll_type);
        Ui.tap(list, "商住");
        Ui.await("商住 in 海淀区", () -> !Ui.shown(list).contains("中关村家园") && Ui.shown(list).contains("五道口嘉园"));
        System.out.println("== 房价字典 海淀区 商住:" + Ui.shown(list));
    }

    @Test
    public void pickAnEstateWhilePublishing() {
        Ui.logIn("13800138000", "123456");
        // The publish form is started with managestate "1". The picker it opens also hides the add
        // button.
        PublishPersonalHouseActivity publish = Robolectric.buildActivity(PublishPersonalHouseActivity.class,
                new Intent().putExtra("managestate", "1")).setup().get();
        // Ui.pick returns the opened picker. That activity's result intent carries the chosen
        // estate back to the form.
        EstateDictionaryActivity picker = (EstateDictionaryActivity) Ui.pick(publish, R.id.ll_choose_estate, "中关村家园");
        assertFalse(picker.findViewById(R.id.click_menu_right).isShown());
        Intent chosen = shadowOf(picker).getResultIntent();
        // Every field of the result is a string extra: estate id, district id and name, trading id
        // and name, and the address.
        assertEquals("1903|110108|海淀区|5|中关村|海淀区中关村大街27号", String.join("|", chosen.getStringExtra("estateId"),
                chosen.getStringExtra("districtId"), chosen.getStringExtra("districtName"), chosen.getStringExtra("tradingId"),
                chosen.getStringExtra("tradingName"), chosen.getStringExtra("address")));
        assertTrue(Ui.shown(publish).contains("[中关村家园]"));
    }

    @Test
    public void anAgentAddsAnEstate() {
        // The camera is prepared before the form opens, for the photo step further down.
        Ui.cameraReady();
        // A paid agent, for whom the add button is shown and works.
        Ui.becomePaidAgent("13900001903");
        EstateDictionaryActivity list = Robolectric.buildActivity(EstateDictionaryActivity.class).setup().get();
        Ui.click(list, R.id.click_menu_right);
        AddEstateDictionaryActivityNew form = Ui.next(list, AddEstateDictionaryActivityNew.class);
        Ui.type(form, R.id.et_input_estate_name, "望京新城");
        Ui.click(form, R.id.ll_transaction_type_2);
        Ui.pick(form, R.id.ll_choose_trading, "朝阳区", "三里屯");
        Ui.pick(form, R.id.ll_choose_district, "朝阳区");
        Ui.pick(form, R.id.ll_choose_location, "望京花园");
        Ui.type(form, R.id.et_input_detail_location, "朝阳区望京街10号");
        Ui.type(form, R.id.et_input_developer, "望京置业");
        Ui.type(form, R.id.et_input_build_year, "2015");
        Ui.type(form, R.id.et_input_property_year, "70");
        Ui.type(form, R.id.et_input_building_num, "8");
        Ui.type(form, R.id.et_input_property_fee, "2.85");
        // A five-digit property phone fails the phone check (请填写正确的电话号码).
        Ui.type(form, R.id.et_input_property_phone, "12345");
        Ui.type(form, R.id.et_input_community_situation, "临近公园");
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("请填写正确的电话号码");
        Ui.type(form, R.id.et_input_property_phone, "13900001903");
        // The facilities container starts with one row. Tapping iv_add on a row that has a type
        // but no description is rejected with 请填写描述. With both filled, it appends the row read at
        // index 1.
        ViewGroup facilities = form.findViewById(R.id.ll_add_container);
        Ui.type(facilities.getChildAt(0), R.id.et_input_type, "公园");
        Ui.click(facilities.getChildAt(0).findViewById(R.id.iv_add));
        Ui.awaitToast("请填写描述");
        Ui.type(facilities.getChildAt(0), R.id.et_input_describe, "望京公园");
        Ui.click(facilities.getChildAt(0).findViewById(R.id.iv_add));
        Ui.type(facilities.getChildAt(1), R.id.et_input_type, "商场");
        Ui.type(facilities.getChildAt(1), R.id.et_input_describe, "凯德MALL");
        // With no photo the save asks for one (请添加图片).
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("请添加图片");
        RecyclerView photos = form.findViewById(R.id.add_certificate_photos);
        // Tapping the first cell of the photo grid starts the camera. takePhoto waits until the
        // grid's adapter holds two items.
        Ui.click(photos.getChildAt(0).findViewById(R.id.iv_image));
        Ui.takePhoto(form, () -> photos.getAdapter().getItemCount() == 2);
        Ui.click(form, R.id.btn_sure);
        Ui.awaitToast("添加成功");

        // The new estate is read back by city adcode 110000 and part of its name.
        JsonObject estate = Backend.call("AppFloorDictionaryController/SearchCondition", "adcode", "110000", "floorname", "望京")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The record keeps type 2 from the transaction type, district 110105 朝阳区, and the trading
        // area as 4 三里屯. The fee typed as 2.85 is read back as 2.8.
        assertEquals("望京新城|2|110105|朝阳区|4|三里屯|2.8|13900001903", String.join("|", estate.get("floorname").getAsString(),
                estate.get("type").getAsString(), estate.get("districtid").getAsString(), estate.get("districtname").getAsString(),
                estate.get("tradingid").getAsString(), estate.get("tradingname").getAsString(), estate.get("company_price").getAsString(),
                estate.get("phone").getAsString()));
        // Facilities are stored in the order they were added, each as facilityname and content.
        assertEquals("[{\"facilityname\":\"公园\",\"content\":\"望京公园\"},{\"facilityname\":\"商场\",\"content\":\"凯德MALL\"}]",
                estate.get("facilities").toString());
        // The single photo taken is the single entry in floorimageList.
        assertEquals(1, estate.getAsJsonArray("floorimageList").size());
    }

    @Test
    public void theDetailShowsTheEstateItsMapAndListings() {
        EstateDictionaryDetailActivity detail = detail("国贸公寓");
        String shown = Ui.shown(detail);
        // Each piece of text is checked with its own message, so a failure names the missing piece
        // along with the full shown text.
        for (String text : new String[]{"[98000]", "[出租1套 出售1套]", "[商圈：朝阳区-国贸]", "[国贸开发集团]", "[学校 步行5分钟到小学]", "[11月]", "[98000元/平米]", "[（1个）]"}) {
            assertTrue(text + " in" + shown, shown.contains(text));
        }
        System.out.println("== 楼盘详情:" + shown);
        Ui.click(detail, R.id.iv_show_map);
        // The map icon starts SeeGaodeLocationDetailActivity, with latitude and longitude passed
        // as string extras.
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(SeeGaodeLocationDetailActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("39.9087,116.4605", map.getStringExtra("latitude") + "," + map.getStringExtra("longitude"));
        // rl_lease_house swaps the sale list for the lease list.
        Ui.click(detail, R.id.rl_lease_house);
        assertTrue(detail.findViewById(R.id.easyRecyclerView_lease).isShown());
        assertFalse(detail.findViewById(R.id.easyRecyclerView_second).isShown());
    }

    @Test
    public void subscribeAndUnsubscribeAreSeenOnReopening() {
        // Subscribing while logged out asks the user to log in first, and the detail is opened
        // again after login.
        Ui.click(detail("国贸公寓"), R.id.ll_subscription_cell);
        Ui.awaitToast("请先登录");
        Ui.logIn("13800138000", "123456");
        EstateDictionaryDetailActivity detail = detail("国贸公寓");
        assertTrue(Ui.shown(detail).contains("[订阅小区]"));
        Ui.click(detail, R.id.ll_subscription_cell);
        Ui.awaitToast("订阅成功");
        // The label changes on the same screen right after the toast, and a newly opened detail
        // shows the same state.
        assertTrue(Ui.shown(detail).contains("[已订阅]"));
        EstateDictionaryDetailActivity again = detail("国贸公寓");
        assertTrue(Ui.shown(again).contains("[已订阅]"));
        Ui.click(again, R.id.ll_subscription_cell);
        Ui.awaitToast("取消订阅成功");
        assertTrue(Ui.shown(detail("国贸公寓")).contains("[订阅小区]"));
    }

    @Test
    public void shareAnEstate() {
        EstateDictionaryDetailActivity detail = detail("中关村家园");
        Ui.click(detail, R.id.ll_share);
        // Sharing opens a popup window, found as the latest popup through the application's
        // shadow.
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.click(popup.findViewById(R.id.ll_weixin));
        // The toast text shows that the WEIXIN platform's success callback ran.
        Ui.await("shared", () -> ShadowToast.showedToast("WEIXIN 分享成功啦"));
    }

    @Test
    public void chatWithTheEstatesAgent() {
        Ui.logIn("13800138000", "123456");
        // An estate that has no agent reports 暂无经纪人 instead of opening a chat.
        Ui.click(detail("五道口嘉园"), R.id.ll_consult_agent);
        Ui.awaitToast("暂无经纪人");
        EstateDictionaryDetailActivity detail = detail("国贸公寓");
        // Clearing the queue lets the next started activity read below be the chat.
        shadowOf(detail).clearNextStartedActivities();
        Ui.click(detail, R.id.ll_consult_agent);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        // The chat intent's data string carries agent 1901's id, and the agent's name is stored
        // under rongtoname.
        assertTrue(chat.toString() + chat.getExtras(), chat.getDataString().contains("1901"));
        assertEquals("王强", Remember.getString("rongtoname", ""));
        RecyclerView second = detail.findViewById(R.id.easyRecyclerView_second);
        // The chat icon on a sale-listing row opens a chat with the same agent.
        Ui.click(second.getChildAt(0).findViewById(R.id.iv_chat));
        Intent rowChat = shadowOf(detail).getNextStartedActivity();
        assertTrue(String.valueOf(rowChat), String.valueOf(rowChat.getDataString()).contains("1901"));
    }

    @Test
    public void chatFromTheListingsAfterLoggingIn() {
        EstateDictionaryDetailActivity detail = detail("国贸公寓");
        // The sale row's chat icon is taken while the sale list is shown. The lease tab is opened
        // afterwards and awaited until its rows exist.
        View second = ((RecyclerView) detail.findViewById(R.id.easyRecyclerView_second)).getChildAt(0).findViewById(R.id.iv_chat);
        Ui.click(detail, R.id.rl_lease_house);
        RecyclerView leaseList = detail.findViewById(R.id.easyRecyclerView_lease);
        Ui.await("the lease rows", () -> leaseList.getChildCount() > 0);
        View lease = leaseList.getChildAt(0).findViewById(R.id.iv_chat);
        // While logged out, both chat icons open LoginActivity instead of a chat.
        for (View chat : new View[]{lease, second}) {
            Ui.click(chat);
            assertEquals("LoginActivity", Ui.opened(detail));
        }
        Ui.logIn("13800138000", "123456");
        // After login, the same captured views open the chat with agent 1901.
        for (View chat : new View[]{lease, second}) {
            Ui.click(chat);
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertTrue(String.valueOf(started), String.valueOf(started.getDataString()).contains("1901"));
        }
    }

    @Test
    public void callTheAgentAndOpenARecommendedListing() {
        EstateDictionaryDetailActivity detail = detail("国贸公寓");
        RecyclerView second = detail.findViewById(R.id.easyRecyclerView_second);
        Ui.click(second.getChildAt(0).findViewById(R.id.iv_call_phone));
        // The call icon shows a dialog with the agent's number rather than dialling at once.
        assertTrue(Ui.shown(Ui.dialog()).contains("[13900190001]"));
        // Tapping the row opens LeaseHouseDetailActivity with type "second" and the listing id
        // passed as agent_houseid.
        Ui.click(second.getChildAt(0).findViewById(R.id.ll_item));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(LeaseHouseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("second|1902", open.getStringExtra("type") + "|" + open.getStringExtra("agent_houseid"));
    }

    /** The dictionary, and the detail of the estate tapped there. */
    private static EstateDictionaryDetailActivity detail(String name) {
        // Each call builds a new list and loads page 2, so an estate from either page can be
        // tapped by name.
        EstateDictionaryActivity list = Robolectric.buildActivity(EstateDictionaryActivity.class).setup().get();
        Ui.loadMore((PullToRefreshRecyclerView) list.findViewById(R.id.pullToRefreshRecyclerView));
        Ui.tap(list, name);
        EstateDictionaryDetailActivity detail = Ui.next(list, EstateDictionaryDetailActivity.class);
        // The detail is returned only once it shows the tapped name, so callers can read and click
        // it at once.
        Ui.await("the detail of " + name, () -> Ui.shown(detail).contains("[" + name + "]"));
        return detail;
    }
}
