/*
 * Checks who can use the floating publish button, fills the publish form for all five listing
 * kinds and edits a listing, after AgentsTest.seedInBeijing seeds each test. Robolectric only
 * records activities started for result. So choose and addPhoto build each recorded picker, tap
 * its rows and hand its result back to the publish screen with receiveResult. listing posts a
 * listing straight to the publish endpoint with the saved token, so the edit test starts from a
 * known record. Each outcome is checked on screen and again through the listing endpoints read
 * with Backend.call.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;
import com.obveren.zworld.views.activitys.publish.PublishHouseActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.PictureMuchChooseActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Publishing and editing an agent's listings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void seed() throws Exception {
        // The estates, districts and trading areas that the pickers list and the later assertions
        // expect come from this seed.
        AgentsTest.seedInBeijing();
    }

    @Test
    public void thePublishButtonOpensTheTilesForPaidAgentsOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.btn_floating);
        // While logged out, the button starts the login screen instead of publishing.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The seed user is logged in but not an agent, so the button shows the "not an agent"
        // dialog instead.
        Ui.logIn("13800138000", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.btn_floating);
        Ui.await("the authenticate dialog", () -> ShadowDialog.getLatestDialog() != null
                && Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还不是经纪人"));

        // The dialog is dismissed first so it is not taken for a later one; becomePaidAgent then
        // switches to a new paid agent.
        ShadowDialog.getLatestDialog().dismiss();
        Ui.becomePaidAgent("13900017021");
        MainActivity agent = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(agent, R.id.btn_floating);
        // Tab index 2 is the publish tab that the button switches to for a paid agent.
        Ui.await("the publish tab", () -> ((CommonTabLayout) agent.findViewById(R.id.tabs)).getCurrentTab() == 2);
        int[] tiles = {R.id.ll_residence, R.id.ll_business, R.id.ll_car_park, R.id.ll_villa, R.id.ll_office_building};
        // Tiles map to types by position: tile 0 sends publishHouseType "1", and tile 4 sends "5".
        for (int i = 0; i < tiles.length; i++) {
            Ui.click(agent, tiles[i]);
            Intent publish = shadowOf(agent).getNextStartedActivity();
            assertEquals(PublishHouseActivity.class.getName(), publish.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), publish.getStringExtra("publishHouseType"));
        }
    }

    /** The list of a screen whose rows show the text, at any depth. */
    static RecyclerView listWith(View view, String text) {
        // The search checks a view before its children and returns the first list found, depth
        // first; it returns null when no list shows the text.
        if (view instanceof RecyclerView && Ui.rows((RecyclerView) view).toString().contains(text)) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a picker row of the publish screen and the rows that show the texts; its result comes back. */
    static void choose(Activity publish, int button, String... rows) throws Exception {
        // The tap starts the picker for result; its class is read from the recorded intent so that
        // any picker screen can be built.
        Ui.click(publish, button);
        ShadowActivity.IntentForResult opened = shadowOf(publish).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(opened.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, opened.intent).setup().get();
        for (String row : rows) {
            // Each row is waited for, since the picker's list may load asynchronously.
            Ui.await(row, () -> listWith(picker.getWindow().getDecorView(), row) != null);
            Ui.click(Ui.listRow(listWith(picker.getWindow().getDecorView(), row), row).findViewById(R.id.ll_item));
        }
        // If tapping the rows has not already finished the picker, its toolbar's right title is
        // tapped to close it.
        if (!picker.isFinishing()) {
            Ui.click(picker, R.id.toolbar_title_right); // 完成
        }
        // Hands the picker's result code and data to the publish screen, as a real return would.
        shadowOf(publish).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Adds a photo from the album (the gallery answers with a picture file) and waits for its upload. */
    static void addPhoto(Activity publish) throws Exception {
        RecyclerView grid = publish.findViewById(R.id.add_certificate_photos);
        // The row count taken before the add is the baseline for the upload wait at the end.
        int before = Ui.rows(grid).size();
        // The grid's last cell is the add cell, which opens the photo source dialog.
        Ui.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image));
        Ui.click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult album = shadowOf(publish).getNextStartedActivityForResult();
        // The album intent opens the multi-picture chooser, which then starts a gallery request of
        // its own.
        Activity picker = Robolectric.buildActivity(PictureMuchChooseActivity.class, album.intent).setup().get();
        // A real 300×300 PNG is written to the cache, so the returned file Uri points at a
        // decodable image that can be uploaded.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "house.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // First the gallery's answer goes to the chooser, then the chooser's result goes back to
        // the publish screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(publish).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One more grid row means the upload has finished.
        Ui.await("the photo uploaded", () -> Ui.rows(grid).size() == before + 1);
    }

    @Test
    public void anAgentPublishesEachKindOfListing() throws Exception {
        String me = Ui.becomePaidAgent("13900017022");
        String[] kinds = {"住宅", "商铺", "车库", "别墅", "写字楼"};
        // Kinds run 1 to 5, and kinds[kind − 1] names each one in failure messages.
        for (int kind = 1; kind <= 5; kind++) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), PublishHouseActivity.class).putExtra("publishHouseType", "" + kind);
            PublishHouseActivity publish = Robolectric.buildActivity(PublishHouseActivity.class, start).setup().get();
            // Only the first kind checks that publishing without an estate is refused.
            if (kind == 1) {
                Ui.click(publish, R.id.btn_sure);
                Ui.awaitToast("请选择楼盘");
            }
            choose(publish, R.id.ll_choose_estate, kind == 2 ? "金色家园" : "阳光花园");
            // Even kinds 2 and 4 are for sale with a one-off payment; odd kinds 1, 3 and 5 are
            // rentals paid monthly. That gives the 3 rent and 2 sale listings counted below.
            if (kind % 2 == 0) {
                Ui.click(publish, R.id.ll_transaction_type_2); // for sale
            }
            Ui.type(publish, R.id.et_input_money, kind % 2 == 0 ? "350.5" : "6000");
            choose(publish, R.id.ll_pay_way, kind % 2 == 0 ? "一次性" : "月付");
            // Kind 3 (car park) skips the size, floor and room fields and picks a car park type
            // instead.
            if (kind != 3) {
                // The size grows with the kind: 60 × 2 = 120 for kind 2.
                Ui.type(publish, R.id.et_input_size, "" + (60 * kind));
                Ui.type(publish, R.id.et_input_floor_now, "5");
                Ui.type(publish, R.id.et_input_floor_all, "20");
                Ui.type(publish, R.id.et_input_shi, "3");
                Ui.type(publish, R.id.et_input_ting, "2");
                Ui.type(publish, R.id.et_input_wei, "1");
                Ui.type(publish, R.id.et_input_jinshen, "12");
                Ui.type(publish, R.id.et_input_menmiankuan, "6");
                Ui.type(publish, R.id.et_input_cenggao, "4.5");
                if (kind == 2) {
                    choose(publish, R.id.ll_business_house_type, "商铺");
                    choose(publish, R.id.ll_business_floor, "纯一");
                }
                if (kind == 2 || kind == 5) {
                    choose(publish, R.id.ll_business_jinji, "餐饮除外");
                }
                choose(publish, R.id.ll_choose_orientation, "南");
                choose(publish, R.id.ll_choose_decorate, "精装");
                choose(publish, R.id.ll_choose_peizhi, "冰箱", "空调");
            } else {
                choose(publish, R.id.ll_car_car_type, "地下");
            }
            choose(publish, R.id.ll_choose_expire, "产证");
            choose(publish, R.id.ll_choose_house_source, "业主委托");
            RecyclerView labels = publish.findViewById(R.id.easyRecyclerView_label);
            // Six labels must be loaded before two of them can be tapped by their text.
            Ui.await("labels", () -> Ui.rows(labels).size() == 6);
            Ui.click(Ui.listRow(labels, "近地铁").findViewById(R.id.ll_item));
            Ui.click(Ui.listRow(labels, "学区房").findViewById(R.id.ll_item));
            assertEquals("已选择2项", ((TextView) publish.findViewById(R.id.tv_choose_label)).getText().toString());
            addPhoto(publish);
            // Five digits fail the phone check; the eleven-digit number below passes it.
            Ui.type(publish, R.id.et_input_owner_phone, "12345");
            Ui.click(publish, R.id.btn_sure);
            Ui.awaitToast("请填写正确的电话号码");
            Ui.type(publish, R.id.et_input_owner_phone, "13912345678");
            Ui.click(publish, R.id.btn_sure);
            Ui.awaitToast("发布成功");
            assertTrue(kinds[kind - 1], publish.isFinishing());
        }

        JsonArray rent = Backend.call("AppHouseResourcesController/myShopHouseRecourcesList", "userId", me, "hr_category", "1").getAsJsonArray("data");
        JsonArray sale = Backend.call("AppHouseResourcesController/myShopHouseRecourcesList", "userId", me, "hr_category", "2").getAsJsonArray("data");
        assertEquals(3, rent.size());
        assertEquals(2, sale.size());
        // Sale entry 0 is kind 4: it has housetype 4 and 阳光花园, because kind 2 chose 金色家园. Its two
        // configs are 冰箱 and 空调.
        JsonObject shop = sale.get(0).getAsJsonObject().getAsJsonObject("houseResources");
        assertEquals("[4, 350.5, 阳光花园, 朝阳区, 国贸, 2]", "[" + shop.get("housetype").getAsString() + ", " + shop.get("price").getAsString() + ", "
                + shop.get("floorname").getAsString() + ", " + shop.get("districtname").getAsString() + ", " + shop.get("tradingname").getAsString()
                + ", " + shop.getAsJsonArray("hrConfigs").size() + "]");
        // 学区房 is expected as the first stored label, although 近地铁 was tapped first.
        assertEquals("学区房", shop.getAsJsonArray("hrLabel").get(0).getAsJsonObject().getAsJsonObject("label").get("lableName").getAsString());
        // The stored image address contains the upload path, so the photo went through the upload
        // rather than staying a local file.
        assertTrue(shop.getAsJsonArray("hosueResourcesImageList").get(0).getAsJsonObject().get("url").getAsString().contains("/images/upload"));

        // The housing management screen is reached from the Me tab, and its first fragment holds
        // the rent listings.
        MainActivity main = AgentsTest.meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.click(main, R.id.ll_housing_management);
        HousingManagementActivity listings = Robolectric.buildActivity(HousingManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView mine = listings.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.pullToRefreshRecyclerView);
        // All three rentals published above are expected in that tab.
        Ui.await("my rent listings", () -> Ui.rows(mine).size() == 3);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(home, R.id.ll_my_collection); // 二手房
        com.obveren.zworld.views.activitys.home.SearchSecondHandHousingActivity sales =
                Ui.next(home, com.obveren.zworld.views.activitys.home.SearchSecondHandHousingActivity.class);
        RecyclerView list = sales.findViewById(R.id.pullToRefreshRecyclerView);
        // The new sale priced 350.5 must also appear in the public second-hand search.
        Ui.await("the new sale in the search list", () -> Ui.rows(list).toString().contains("350.5"));
    }

    /** A listing that the agent the app is logged in as publishes (through the publish endpoint). */
    static void listing(String json) {
        // Gson's JsonParser accepts the single-quoted form that callers write.
        JsonObject listing = new JsonParser().parse(json).getAsJsonObject();
        // The saved login token makes the listing belong to the agent the app is logged in as.
        listing.addProperty("token", Remember.getString("token_value", ""));
        assertEquals(1, Backend.call("AppHouseResourcesController/saveHouseResources", listing).get("flag").getAsInt());
    }

    @Test
    public void anAgentEditsHisListing() throws Exception {
        Ui.becomePaidAgent("13900017023");
        // One rental priced 4500 with one label, so the edit form should show 已选择1项 once it has
        // loaded.
        listing("{floorid:'1501',housetype:'1',hr_category:'1',price:'4500',payment_method:'1',size:'50',room:'1',hall:'1',toilet:'1',orientation:'1',"
                + "decorate:'2',expire:'1',layers:'3',sunLayers:'6',label:[{label_id:'1701'}],hrConfig:[{configid:'1701'}],imageUrl:[{url:'x.png'}],"
                + "cityid:'110000',districtid:'110105',districtname:'朝阳区',tradingid:'3',tradingname:'国贸',floorname:'阳光花园'}");
        MainActivity main = AgentsTest.meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.click(main, R.id.ll_housing_management);
        HousingManagementActivity listings = Robolectric.buildActivity(HousingManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView mine = listings.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.pullToRefreshRecyclerView);
        Ui.await("my listing", () -> Ui.rows(mine).size() == 1);
        Ui.click(Ui.listRow(mine, "阳光花园").findViewById(R.id.ll_edit));
        PublishHouseActivity edit = Robolectric.buildActivity(PublishHouseActivity.class, shadowOf(listings).getNextStartedActivity()).setup().get();
        // The form is filled asynchronously from the listing, so the price is waited for before
        // any field is changed.
        Ui.await("the listing loaded", () -> ((TextView) edit.findViewById(R.id.et_input_money)).getText().toString().equals("4500"));
        assertEquals("已选择1项", ((TextView) edit.findViewById(R.id.tv_choose_label)).getText().toString());
        // An empty price is refused before anything is saved.
        Ui.type(edit, R.id.et_input_money, "");
        Ui.click(edit, R.id.btn_sure);
        Ui.awaitToast("请填写金额");
        Ui.type(edit, R.id.et_input_money, "4800");
        Ui.type(edit, R.id.et_input_size, "55");
        Ui.click(edit, R.id.btn_sure);
        Ui.awaitToast("编辑成功");
        // The management list refreshes after the edit and still holds a single listing, now
        // priced 4800.
        Ui.await("the list again", () -> Ui.rows(mine).size() == 1 && Ui.rows(mine).get(0).contains("4800"));
        // The user id saved at login finds the edited record.
        JsonObject house = Backend.call("AppHouseResourcesController/myShopHouseRecourcesList", "userId", Remember.getString("user_id", ""), "hr_category", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("houseResources");
        // Price and size change while the estate and the single label stay as they were.
        assertEquals("4800 55 阳光花园 1", house.get("price").getAsString() + " " + house.get("size").getAsString() + " "
                + house.get("floorname").getAsString() + " " + house.getAsJsonArray("hrLabel").size());
    }
}
