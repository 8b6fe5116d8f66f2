/*
 * Robolectric tests for owners' own listings, reached from the home screen through the 更多 row.
 * personalListings opens the list and waits for two seeded listings, and listed reads the same
 * list straight from the backend with the saved token, so a test can check screen and server
 * against each other. The tests filter the list, let a paid agent pay a first-call fee and then
 * dial, check that agents are refused when publishing, delete a listing by long press, and publish
 * as a logged-in owner and as a visitor with an SMS code. pickEstateAndConfigs answers the two
 * pickers the publish form starts for a result.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.obveren.zworld.domain.result.publish.GetConfigureListResult;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.home.SearchLeaseHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchPersonalHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchSecondHandHousingActivity;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.activitys.publish.PublishPersonalHouseActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Owners' own listings: the list and its filters, an agent paying for the first call, deleting, publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonalHousesTest {

    @Before
    public void seed() {
        // Runs before every test; the listing counts (2 after a delete, 4 after a publish) assume
        // the same seeded three listings.
        Backend.reset();
    }

    /**
     * Needs a login first: the first test shows a guest is sent to LoginActivity instead.
     */
    private static SearchPersonalHousingActivity personalListings() {
        MainActivity main = HousesTest.home();
        Ui.click(main, R.id.ll_about_us); // 更多
        Ui.click(main, R.id.ll_personal_housing);
        SearchPersonalHousingActivity list = Ui.next(main, SearchPersonalHousingActivity.class);
        Ui.await("the owners' listings", () -> Ui.shown(list).contains("阳光花园-出租") && Ui.shown(list).contains("海淀新城-出售"));
        return list;
    }

    private static JsonArray listed() {
        // Sends the token Remember keeps under token_value, or an empty string when there is none,
        // so the answer is for whoever logged in last.
        return Backend.call("personalHouseResControllerApp/listPersonalHouseResApp", "token", Remember.getString("token_value", ""),
                "page", "1").getAsJsonArray("data");
    }

    @Test
    public void personalListingsFilterByRentOrSaleTypeAndArea() {
        MainActivity guest = HousesTest.home();
        Ui.click(guest, R.id.ll_about_us);
        Ui.click(guest, R.id.ll_personal_housing);
        // A guest tapping the personal listings row gets LoginActivity, not the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        Ui.logIn("13800138000", "123456");
        SearchPersonalHousingActivity list = personalListings();
        // Rows join area, floor and orientation with bars and show the layout on its own.
        assertTrue(Ui.shown(list).contains("面积：76|楼层：6层/20层|朝向：南") && Ui.shown(list).contains("户型：3室1厅1卫"));
        Ui.click(list, R.id.ll_lease_type);
        Ui.clickRow(list, "出售");
        Ui.await("for sale only", () -> Ui.shown(list).contains("海淀新城-出售") && !Ui.shown(list).contains("阳光花园-出租"));
        Ui.click(list, R.id.ll_lease_type);
        Ui.clickRow(list, "出租");
        Ui.await("to let only", () -> Ui.shown(list).contains("阳光花园-出租") && !Ui.shown(list).contains("海淀新城-出售")); // one answer at a time
        Ui.click(list, R.id.ll_type);
        Ui.clickRow(list, "写字楼");
        // The 写字楼 type leaves only the office listing whose owner name shows, not the one of the
        // seed user.
        Ui.await("the office to let", () -> Ui.shown(list).contains("赵六") && !Ui.shown(list).contains("张三"));
        Ui.click(list, R.id.ll_area);
        Ui.clickRow(list, "海淀区");
        // A district and then a trading area; no office to let lies in 中关村.
        Ui.clickRow(list, "中关村");
        Ui.await("no office to let in 中关村", () -> Ui.shown(list).contains("未找到房源"));
        // An office listing is added straight to the backend in that district and trading area, so
        // the pull-to-refresh below must reload with every filter still set and show it.
        Backend.call("personalHouseResControllerApp/addPersonalHouseRes", "houseType", "5", "buildingName", "海淀新城", "price", "7000",
                "managestate", "1", "ownerName", "孙九", "ownerTelephone", "13600001540", "cityId", "110000", "districtId", "110108",
                "tradingId", "5", "pArea", "120", "pDirection", "2");
        Ui.pull(list.findViewById(R.id.pullToRefreshRecyclerView));
        Ui.await("the office just published", () -> Ui.shown(list).contains("孙九") && !Ui.shown(list).contains("未找到房源"));
    }

    @Test
    public void anAgentPaysTheFirstCallFeeFromTheBalanceThenMayCall() {
        Ui.becomePaidAgent("13900001520"); // 100 paid in, 30 for the month
        SearchPersonalHousingActivity list = personalListings();
        // Before paying, the listing shows a masked phone and a call count of 0.
        assertTrue(Ui.shown(list).contains("137****1503拨打0次"));
        Ui.click(Ui.itemRow(list.getWindow().getDecorView(), "赵六").findViewById(R.id.iv_call_phone));
        // The dialog asks for a fee of 5 against 70.00 available, which is the 100 paid in less
        // the 30 for the month.
        assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付首次拨打费用￥5，可用余额￥70.00"));
        Ui.confirmDialog();
        Ui.awaitToast("购买成功");
        // After the purchase the same listing shows one call.
        assertTrue(Ui.shown(list).contains("137****1503拨打1次"));
        // A second tap on that row no longer asks for a fee; it offers to dial the full number.
        Ui.click(Ui.itemRow(list.getWindow().getDecorView(), "赵六").findViewById(R.id.iv_call_phone));
        String dialog = Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("拨打电话") && dialog.contains("13700001503"));
        // CALL_PHONE is granted before confirming, so the app can start the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Ui.confirmDialog();
        assertEquals("tel:13700001503", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        // The balance is now 65.00: the 70.00 shown before, less the fee of 5.
        assertEquals("65.00", Backend.call("AppUserController/userDate", "token", Remember.getString("token_value", ""))
                .getAsJsonObject("data").get("accountBalance").getAsString());
        // Only listing 1503 has isTel 1 for this agent; every other listing stays at 0.
        for (com.google.gson.JsonElement house : listed()) {
            assertEquals("1503".equals(house.getAsJsonObject().get("id").getAsString()) ? "1" : "0",
                    house.getAsJsonObject().get("isTel").getAsString());
        }
    }

    @Test
    public void anAgentMayNotPublishAnOwnersListing() {
        Ui.becomePaidAgent("13900001521");
        MainActivity main = HousesTest.home();
        Ui.click(main, R.id.ll_my_collection);
        SearchSecondHandHousingActivity second = Ui.next(main, SearchSecondHandHousingActivity.class);
        Ui.click(second, R.id.toolbar_title_right); // 我要出售
        Ui.awaitToast("经纪人无法发布个人房源");
    }

    @Test
    public void anAgentMayNotPublishAnOwnersListingFromTheHomeRowEither() {
        Ui.becomePaidAgent("13900001522");
        MainActivity main = HousesTest.home();
        // The home screen's own rows; the right-hand text of a row is its publish entry.
        android.support.v7.widget.RecyclerView rows = main.findViewById(R.id.pullToRefreshRecyclerView);
        Ui.click(Ui.itemRow(rows, "租房").findViewById(R.id.ll_text_right)); // 我要出租
        Ui.awaitToast("经纪人无法发布个人房源");
        // The refusal is only a toast and starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anOwnerDeletesAListingWithALongPress() {
        Ui.logIn("13800138000", "123456");
        SearchPersonalHousingActivity list = personalListings();
        // The row is found by its title in the decor view, and a long press asks for confirmation.
        Ui.itemRow(list.getWindow().getDecorView(), "海淀新城-出售").performLongClick();
        Ui.await("the question", () -> Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除此房源信息"));
        Ui.confirmDialog();
        Ui.awaitToast("删除成功");
        Ui.await("the row gone", () -> !Ui.shown(list).contains("海淀新城-出售"));
        // Three seeded listings less the deleted one leave 2 on the server.
        assertEquals(2, listed().size());
    }

    /** The estate and configuration pickers' answers (their lists are other screens' jobs). */
    private static void pickEstateAndConfigs(PublishPersonalHouseActivity publish) {
        // The estate row starts a picker for a result; instead of running it, the test answers
        // with a fixed estate, district and trading area.
        Ui.click(publish, R.id.ll_choose_estate);
        Intent estate = new Intent().putExtra("estateName", "海淀新城").putExtra("estateId", "1502").putExtra("districtId", "110108")
                .putExtra("tradingId", "5").putExtra("districtName", "海淀区").putExtra("tradingName", "中关村");
        // receiveResult needs the intent that was started, so each answer is taken right after its
        // own click.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, estate);
        Ui.click(publish, R.id.ll_choose_configure);
        ArrayList<GetConfigureListResult.DataBean> configs = new ArrayList<>();
        // One configuration item is built from JSON with Gson and put in an ArrayList, so it can
        // be stored with putSerializable under the key bundle.
        configs.add(new Gson().fromJson("{\"tid\":\"1502\",\"configName\":\"洗衣机\"}", GetConfigureListResult.DataBean.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle", configs);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtras(bundle));
    }

    @Test
    public void anOwnerPublishesARentalFromTheSearchScreenAndItIsListed() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = HousesTest.home();
        Ui.click(main, R.id.ll_my_extension);
        SearchLeaseHousingActivity lease = Ui.next(main, SearchLeaseHousingActivity.class);
        Ui.click(lease, R.id.toolbar_title_right); // 我要出租
        // The publish entry reads the profile first; waiting until a start is queued keeps Ui.next
        // from looking too early.
        Ui.await("the profile read", () -> shadowOf(lease).peekNextStartedActivity() != null);
        PublishPersonalHouseActivity publish = Ui.next(lease, PublishPersonalHouseActivity.class);
        // For a logged-in owner the form fills in the account's phone, and this publish succeeds
        // with no SMS code typed.
        Ui.await("the phone of the account", () -> Ui.shown(publish).contains("13800138000"));
        Ui.click(publish, R.id.ll_choose_type);
        Ui.choose(publish, ChooseAgentTypeActivity.class, "住宅");
        pickEstateAndConfigs(publish);
        Ui.click(publish, R.id.btn_sure);
        Ui.awaitToast("\u8bf7\u8f93\u5165\u4ef7\u683c"); // the check of an empty price
        // Field ids are given as names and resolved with getIdentifier in the app's package, so
        // one loop can type them all.
        String[][] typed = {{"ed_input_price", "2600"}, {"et_input_size", "66"}, {"et_input_floor_now", "3"}, {"et_input_floor_all", "12"},
                {"et_input_shi", "2"}, {"et_input_ting", "1"}, {"et_input_wei", "1"}, {"et_input_user_name", "张三"}};
        for (String[] field : typed) {
            Ui.type(publish, publish.getResources().getIdentifier(field[0], "id", publish.getPackageName()), field[1]);
        }
        Ui.click(publish, R.id.ll_choose_orientation);
        Ui.choose(publish, ChooseAgentTypeActivity.class, "东南");
        Ui.click(publish, R.id.btn_sure);
        Ui.awaitToast("\u53d1\u5e03\u6210\u529f");
        // Publishing closes the form.
        assertTrue(publish.isFinishing());
        SearchPersonalHousingActivity list = personalListings();
        // The new row shows the typed area and floors and the chosen orientation, and the server
        // list grows from three to 4.
        Ui.await("the new listing", () -> Ui.shown(list).contains("面积：66|楼层：3层/12层|朝向：东南"));
        assertEquals(4, listed().size());
    }

    @Test
    public void aVisitorPublishesASaleFromTheHomeRowWithAnSmsCode() {
        MainActivity main = HousesTest.home();
        android.support.v7.widget.RecyclerView rows = main.findViewById(R.id.pullToRefreshRecyclerView);
        // No login comes before this publish, so the form also takes a phone and an SMS code.
        Ui.click(Ui.itemRow(rows, "二手房").findViewById(R.id.ll_text_right)); // 我要出售
        PublishPersonalHouseActivity publish = Ui.next(main, PublishPersonalHouseActivity.class);
        Ui.click(publish, R.id.ll_choose_type);
        Ui.choose(publish, ChooseAgentTypeActivity.class, "别墅");
        pickEstateAndConfigs(publish);
        // The price has a decimal part, which the list shows as typed.
        String[][] typed = {{"ed_input_price", "880.5"}, {"et_input_size", "210"}, {"et_input_floor_now", "1"}, {"et_input_floor_all", "3"},
                {"et_input_shi", "5"}, {"et_input_ting", "2"}, {"et_input_wei", "3"}, {"et_input_user_name", "钱八"}, {"phonenumber", "13600001530"}};
        for (String[] field : typed) {
            Ui.type(publish, publish.getResources().getIdentifier(field[0], "id", publish.getPackageName()), field[1]);
        }
        Ui.click(publish, R.id.ll_choose_orientation);
        Ui.choose(publish, ChooseAgentTypeActivity.class, "南北通透");
        Ui.type(publish, R.id.input_Verificationcode, "000000");
        Ui.click(publish, R.id.btn_sure);
        Ui.awaitToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801"); // no code was sent yet
        Ui.click(publish, R.id.send_Verificationcode);
        Ui.awaitToast("\u53d1\u9001\u6210\u529f");
        // The code is fetched from the backend for this phone instead of being read from a
        // message.
        Ui.type(publish, R.id.input_Verificationcode, Backend.sms("13600001530", "3"));
        Ui.click(publish, R.id.btn_sure);
        Ui.awaitToast("\u53d1\u5e03\u6210\u529f");
        // Logging in afterwards is needed only to open the list, which a guest cannot see.
        Ui.logIn("13800138000", "123456");
        SearchPersonalHousingActivity list = personalListings();
        Ui.await("the new sale", () -> Ui.shown(list).contains("钱八") && Ui.shown(list).contains("880.5"));
    }
}
