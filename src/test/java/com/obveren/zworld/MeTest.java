/*
 * Tests the Me tab's profile, entries, nickname, avatar, customer service and about page against a
 * backend reset before each test. profile() logs in on its own and reads the user data, so
 * assertions check what the server holds rather than what the app shows. Tests log in through Ui,
 * open the Me tab, and reach sub-screens from there. Results from started activities are handed
 * back by hand with receiveResult, because Robolectric does not deliver them itself.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.activitys.me.EditUserNameActivity;
import com.obveren.zworld.views.activitys.me.PersonalDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The Me tab against the backend stand-in: profile, entries and their agent gate, nickname, avatar, service, about us. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void seed() {
        Backend.reset();
    }

    /** What the server now holds of the seed user's profile (a session of the test's own). */
    private static JsonObject profile() {
        String token = Backend.call("AppUserController/login", "mobilephone", "13800138000", "password", "123456")
                .getAsJsonObject("data").get("token").getAsString();
        return Backend.call("AppUserController/userDate", "token", token).getAsJsonObject("data").getAsJsonObject("userdata");
    }

    @Test
    public void theMeTabShowsMyProfileAndAnApplicationUnderReview() {
        Ui.logIn("13800138000", "123456");
        MainActivity me = Ui.meTab();
        assertTrue(Ui.shown(me), Ui.shown(me).contains("[张三] [13800138000] [我的积分]"));
        PersonalDataActivity settings = Ui.personalData(me);
        Ui.await("the nickname", () -> Ui.shown(settings).contains("[张三]"));

        // A registered user whose agent application is pending sees the applied name with 审核中.
        String userId = Backend.register("13900001494", "123456");
        Backend.call("agentManController/addAgentMan", "userId", userId, "agentType", "1", "cityId", "110000", "userName", "新经纪");
        Ui.logIn("13900001494", "123456");
        MainActivity applied = Ui.meTab();
        assertTrue(Ui.shown(applied), Ui.shown(applied).contains("[新经纪] [13900001494]") && Ui.shown(applied).contains("[（审核中）]"));
    }

    @Test
    public void eachEntryOpensItsScreenAndTheAgentOnesAskAPlainUserToApply() {
        Ui.logIn("13800138000", "123456");
        MainActivity me = Ui.meTab();
        // Pairs of entry label and expected activity name; each loop steps by two.
        String[] open = {"我的积分", "MyIntegralActivity", "积分充值消费", "RechargeConsumptionActivity", "房价字典", "EstateDictionaryActivity",
                "我的收藏", "MyCollectionsActivity", "推荐好友", "RecommendFriendsActivity", "我的问答", "MyCollectionQAActivity",
                "意见建议", "SuggestionActivity"};
        // Agent-only entries, which a plain user may not open.
        String[] gated = {"我的网店", "MyOnlineShopActivity", "经纪人认证", "AuthenticationFeeActivity", "房源管理", "HousingManagementActivity",
                "客源管理", "CustomerManagementActivity", "新房委托", "MyNewHouseRalateActivity", "业务资料", "ProcessDataActivity",
                "成交记录", "ClosingRecordActivity"};
        for (int i = 0; i < open.length; i += 2) {
            Ui.tap(me, open[i]);
            assertEquals(open[i], open[i + 1], Ui.opened(me));
        }
        for (int i = 0; i < gated.length; i += 2) {
            Ui.tap(me, gated[i]);
            assertTrue(gated[i], Ui.dialogText().contains("[您还不是经纪人，认证后即可使用经纪人功能]"));
            // Dismissing each dialog keeps the next entry's dialog checkable, and no activity must
            // have started.
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(null, Ui.opened(me));
        }

        // A paid agent opens every gated entry without a dialog.
        Ui.becomePaidAgent("13900001495");
        MainActivity agent = Ui.meTab();
        for (int i = 0; i < gated.length; i += 2) {
            Ui.tap(agent, gated[i]);
            assertEquals(gated[i], gated[i + 1], Ui.opened(agent));
        }
    }

    @Test
    public void aPlainUserChangesTheNicknameWhichTheMeTabThenShows() {
        Ui.logIn("13800138000", "123456");
        MainActivity me = Ui.meTab();
        PersonalDataActivity settings = Ui.personalData(me);
        Ui.click(settings, R.id.ll_edit_nickname);
        EditUserNameActivity edit = Ui.next(settings, EditUserNameActivity.class);
        // A nickname of only spaces must be refused.
        Ui.type(edit, R.id.et_input_user_name, "  ");
        Ui.click(edit, R.id.btn_sure);
        Ui.awaitToast("请输入昵称");
        Ui.type(edit, R.id.et_input_user_name, "小张");
        Ui.click(edit, R.id.btn_sure);
        Ui.await("saved", edit::isFinishing);
        // Hands the editor's result back to the settings screen so it shows the new nickname.
        shadowOf(settings).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(Ui.shown(settings).contains("[小张]"));
        // The Me tab reloads the profile separately from the settings screen.
        Ui.await("the Me tab reloaded", () -> Ui.shown(me).contains("[小张] [13800138000]"));
        assertEquals("小张", profile().get("username").getAsString());
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedUploadedAndShownAfterReload() throws Exception {
        Ui.logIn("13800138000", "123456");
        MainActivity me = Ui.meTab();
        PersonalDataActivity settings = Ui.personalData(me);
        Ui.click(settings, R.id.ll_edit_avatar);
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera)); // no camera permission yet: asked for, the chooser stays
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Only storage permissions are granted, which is enough for the album path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = shadowOf(settings).getNextStartedActivity();
        // Earlier started intents are skipped until the album pick appears.
        while (!Intent.ACTION_PICK.equals(pick.getAction())) {
            pick = shadowOf(settings).getNextStartedActivity();
        }
        // Answers the pick with a content URI, as the album would.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request's output URI names the file the app will upload, so the test writes a
        // real PNG there.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        // The parent folder may not exist yet in the test's file system.
        cropped.getParentFile().mkdirs();
        try (InputStream png = new URL(System.getProperty("zworld.server") + "images/photo.png").openStream()) {
            Files.copy(png, cropped.toPath());
        }
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // An icon path under images/upload shows that the upload replaced the profile icon.
        Ui.await("the new avatar on the server", () -> profile().get("icon").getAsString().contains("images/upload"));
        String icon = profile().get("icon").getAsString();
        try (InputStream served = new URL(icon).openStream()) {
            // Reading one byte proves the new icon URL is actually served.
            assertTrue(served.read() >= 0);
        }
        // The Me tab's avatar view must be loading the same URL that the server now holds.
        Ui.await("the Me tab reloaded", () -> icon.equals(glideModel(me.findViewById(R.id.iv_avatar))));
    }

    /** The URL that Glide was last asked to load into the view (its request is the view's tag). */
    private static Object glideModel(android.view.View view) throws Exception {
        // Reads the private model field of the request stored as the view's tag, by reflection.
        Object request = view.getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void customerServiceIsCalledOnlyWithThePhonePermission() {
        Ui.logIn("13800138000", "123456");
        MainActivity me = Ui.meTab();
        Ui.tap(me, "联系客服");
        // Without CALL_PHONE, confirming the dialog must start nothing.
        Ui.await("the call dialog", () -> ShadowDialog.getLatestDialog() != null && Ui.dialogText().contains("[拨打电话] [4008001234]"));
        Ui.confirmDialog();
        assertEquals(null, Ui.opened(me));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Ui.tap(me, "联系客服");
        Ui.await("the call dialog again", () -> ShadowDialog.getLatestDialog().isShowing());
        Ui.confirmDialog();
        // With the permission granted, confirming starts an ACTION_CALL to the service number.
        Intent call = shadowOf(me).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void aboutUsOpensItsPageWithoutAShareMenu() {
        Ui.logIn("13800138000", "123456");
        MainActivity me = Ui.meTab();
        Ui.tap(me, "关于我们");
        WebActivity about = Ui.next(me, WebActivity.class);
        assertTrue(Ui.shown(about), Ui.shown(about).contains("[关于我们]"));
        // The page is the server's about.html, loaded into the WebView.
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.web)).getLastLoadedUrl().endsWith("/initialization/about.html"));
        // The share menu must be hidden, whether GONE or INVISIBLE.
        assertTrue(about.findViewById(R.id.click_menu_right).getVisibility() != android.view.View.VISIBLE);
        // The back button finishes the page.
        Ui.click(about, R.id.back);
        assertTrue(about.isFinishing());
    }
}
