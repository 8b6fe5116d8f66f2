/*
 * Robolectric tests for the new-house projects, all reached from the home screen that
 * HousesTest.home builds. newHouses opens the project list and waits for two seeded projects, and
 * project builds on it to open one project's detail. Both helpers build a new main screen on every
 * call and use whatever login was done before them. The tests filter the list, collect and share a
 * project, take it on as a paid agent, and sign a visitor up for a group purchase, checking the
 * results on screen or through direct backend calls.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.home.ChooseAgentActivity;
import com.obveren.zworld.views.activitys.home.GroupPurchaseActivity;
import com.obveren.zworld.views.activitys.home.MyNewHouseRalateApplyListActivity;
import com.obveren.zworld.views.activitys.home.NewHouseDetailActivity;
import com.obveren.zworld.views.activitys.home.SearchNewHouseActivity;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** New-house projects: the list and its filters, a project's detail, taking a project on, the group purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewHousesTest {

    @Before
    public void seed() {
        // Runs before every test; the ids 1501 and 1702 and the counts asserted below assume the
        // seeded state.
        Backend.reset();
    }

    private static SearchNewHouseActivity newHouses() {
        MainActivity main = HousesTest.home();
        Ui.click(main, R.id.ll_recommend_friends);
        SearchNewHouseActivity list = Ui.next(main, SearchNewHouseActivity.class);
        // Both seeded projects, one 在售 and one 待售, must show, so every filter check starts from
        // the full list.
        Ui.await("the projects", () -> Ui.shown(list).contains("金融街壹号-在售") && Ui.shown(list).contains("西山商业中心-待售"));
        return list;
    }

    private static NewHouseDetailActivity project() {
        SearchNewHouseActivity list = newHouses();
        // Rows are matched by their shown title; the detail loads asynchronously, so the helper
        // waits for one of its texts before returning it.
        Ui.clickRow(list, "金融街壹号-在售");
        NewHouseDetailActivity detail = Ui.next(list, NewHouseDetailActivity.class);
        Ui.await("the project", () -> Ui.shown(detail).contains("金融街地产"));
        return detail;
    }

    @Test
    public void newHousesFilterByTypePriceAreaAndName() {
        SearchNewHouseActivity list = newHouses();
        // With no filter set, a full row text and the 暂无 placeholder both show.
        assertTrue(Ui.shown(list).contains("住宅|五证齐全|120平米") && Ui.shown(list).contains("暂无"));
        Ui.click(list, R.id.ll_type);
        Ui.clickRow(list, "商业");
        // The 商业 type hides the residential project and keeps the shop row.
        Ui.await("the shops only", () -> !Ui.shown(list).contains("金融街壹号") && Ui.shown(list).contains("商业|60平米"));
        Ui.click(list, R.id.ll_type);
        Ui.clickRow(list, "不限");
        Ui.await("every type again", () -> Ui.shown(list).contains("金融街壹号")); // one answer at a time: the app cancels none
        // Filters add up from here: the price applies on top of the cleared type, the area on top
        // of the price, and the name search on top of both.
        Ui.click(list, R.id.ll_price);
        Ui.clickRow(list, "8000-9000");
        // The 8000-9000 band keeps the project the label gives as 8500 a metre and drops the
        // other.
        Ui.await("8500 a metre", () -> Ui.shown(list).contains("金融街壹号") && !Ui.shown(list).contains("西山商业中心"));
        Ui.click(list, R.id.ll_area);
        Ui.clickRow(list, "海淀区");
        // The area picker takes a district row and then a second row; 不限 as that second row keeps
        // the whole district.
        Ui.clickRow(list, "不限");
        // Price and district together match no project, so the empty-state text shows.
        Ui.await("none at that price in 海淀", () -> Ui.shown(list).contains("未找到房源"));
        Ui.click(list, R.id.ll_price);
        Ui.clickRow(list, "不限");
        // Clearing only the price leaves the district filter, which the other project matches.
        Ui.await("the one in 海淀", () -> Ui.shown(list).contains("西山商业中心"));
        Ui.type(list, R.id.et_input_search, "金融");
        Ui.click(list, R.id.iv_search);
        // The typed name is searched with the district filter still set, and the one 金融 project is
        // not in it.
        Ui.await("no 金融 in 海淀", () -> Ui.shown(list).contains("未找到房源"));
    }

    @Test
    public void aProjectShowsItsDetailAndIsCollectedAndShared() {
        NewHouseDetailActivity guest = project();
        // A guest who taps collect is sent to LoginActivity.
        Ui.click(guest, R.id.ll_collection);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        Ui.logIn("13800138000", "123456");
        // project() builds a new detail screen after login; the guest screen is left as it was.
        NewHouseDetailActivity detail = project();
        String shown = Ui.shown(detail);
        // Parts are checked one at a time, so a failure names the missing part and dumps the whole
        // screen.
        for (String part : new String[]{"金融街壹号", "东三环中路1号", "金融街地产", "商场", "地铁房", "收藏",
                "[产权年限] [70年]", "[户型] [两居、三居]", "[土地性质] [住宅用地]"}) {
            assertTrue(part + " in" + shown, shown.contains(part));
        }
        assertFalse(shown.contains("王芳")); // the agents show to agents only
        Ui.click(detail, R.id.ll_collection);
        Ui.awaitToast("收藏成功");
        // Opens the project again in a new screen, so 已收藏 there shows the collection was stored,
        // not only shown on this screen.
        Ui.await("collected again on reopening", () -> Ui.shown(project()).contains("已收藏"));
        Ui.click(detail, R.id.ll_share);
        // The share sheet is a PopupWindow, taken as the application's latest one.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(share.getContentView().findViewById(R.id.ll_qq));
        Ui.awaitToast("QQ 分享成功啦");
    }

    @Test
    public void anAgentTakesAProjectOnAndSeesWhoSignedUpThroughThem() {
        // becomePaidAgent returns the agent's user id, used below for the backend calls.
        String agentId = Ui.becomePaidAgent("13900001510");
        NewHouseDetailActivity detail = project();
        TextView consignment = detail.findViewById(R.id.tv_me_consignment);
        // The same view first offers 我要代销; after the success toast it reads 报名信息, and its next
        // click opens the applicants list.
        assertEquals("我要代销", consignment.getText().toString());
        Ui.click(consignment);
        Ui.awaitToast("代销成功");
        assertEquals("报名信息", consignment.getText().toString());
        JsonArray agents = Backend.call("houseInfoControllerApp/getHouseInfoById", "id", "1501", "userId", agentId)
                .getAsJsonObject("data").getAsJsonArray("listAgent");
        // The project's agent list, fetched with this agent's id, has three entries once the
        // project has been taken on.
        assertEquals(3, agents.size());
        // Two sign-ups are added straight through the backend, each with this agent's id as
        // agentuserid.
        for (String name : new String[]{"周一", "吴二"}) {
            Backend.call("HouseGroupController/addHouseGroupInfoApp", "houseId", "1501", "intentiontype", "三居",
                    "username", name, "telephone", "13600001511", "agentuserid", agentId);
        }
        Ui.click(consignment);
        MyNewHouseRalateApplyListActivity applicants = Ui.next(detail, MyNewHouseRalateApplyListActivity.class);
        Ui.await("who signed up", () -> Ui.shown(applicants).contains("周一") && Ui.shown(applicants).contains("吴二"));
        assertTrue(Ui.shown(applicants).contains("意向户型：三居"));
        assertFalse(Ui.shown(applicants).contains("孙七")); // signed up through 李明
    }

    @Test
    public void aVisitorSignsUpForTheGroupPurchaseWithAnSmsCode() {
        NewHouseDetailActivity detail = project();
        Ui.click(detail, R.id.tv_group_buy);
        GroupPurchaseActivity group = Ui.next(detail, GroupPurchaseActivity.class);
        assertTrue(Ui.shown(group).contains("金融街壹号"));
        Ui.click(group, R.id.ll_choose_huxing);
        // Ui.choose answers the picker screen with the chosen row.
        Ui.choose(group, ChooseAgentTypeActivity.class, "三居");
        Ui.click(group, R.id.ll_choose_agent);
        Ui.choose(group, ChooseAgentActivity.class, "王芳");
        Ui.type(group, R.id.et_input_user_name, "赵小姐");
        Ui.type(group, R.id.phonenumber, "13600001520");
        Ui.click(group, R.id.btn_sure);
        // A submit without a code is refused with a toast.
        Ui.awaitToast("请填写验证码");
        Ui.click(group, R.id.send_Verificationcode);
        Ui.awaitToast("发送成功");
        // The code is fetched from the backend for this phone instead of being read from a
        // message.
        Ui.type(group, R.id.input_Verificationcode, Backend.sms("13600001520", "3"));
        Ui.click(group, R.id.btn_sure);
        Ui.awaitToast("提交成功");
        // Reads the project's sign-ups back for user 1702: exactly one, with the chosen layout and
        // the typed name.
        JsonArray signUps = Backend.call("HouseGroupController/getSignUpGroupInfo", "houseId", "1501", "userId", "1702", "page", "1")
                .getAsJsonArray("data");
        assertEquals(1, signUps.size());
        assertEquals("三居", signUps.get(0).getAsJsonObject().get("intentiontype").getAsString());
        assertEquals("赵小姐", signUps.get(0).getAsJsonObject().get("username").getAsString());
    }
}
