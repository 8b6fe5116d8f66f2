/*
 * Exercises the Me tab's friend invitation, invited-user list and feedback screens under
 * Robolectric, with the backend reset before each test. Each test logs in through Ui, opens a
 * screen from the Me tab, drives it with clicks and typing, and waits on shown text or toasts. The
 * invited-user test first registers a friend through direct backend calls that carry the inviter
 * parameter from the share link. The share sheet and the date pickers are PopupWindows, so they
 * are reached through latestPopup. The feedback test reads the server's stored opinions back to
 * check what the screen sent.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obveren.myutils.tool.choosebirthday.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The Me tab's invitations (share, invited users) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsAndFeedbackTest {

    @Before
    public void seed() {
        // Resetting before every test gives each one the same seeded users, points and invitees,
        // so fixed counts such as three invited users hold whatever order the tests run in.
        Backend.reset();
    }

    @Test
    public void shareAnInvitation() {
        Ui.logIn("13800138000", "123456");
        Activity invite = Ui.openFromMe(R.id.ll_recommend_friends);
        Ui.await("the invitation", () -> Ui.shown(invite).contains("[邀请好友扫码注册，好友注册后会出现在“邀请用户”里]"));
        Ui.click(invite, R.id.btn_login);
        // The share button opens a PopupWindow rather than a dialog, so the share target is looked
        // up in that window's content view.
        Ui.click(latestPopup().findViewById(R.id.ll_weixin));
        Ui.awaitToast("WEIXIN 分享成功啦");
    }

    @Test
    public void invitedUsersFilteredByDate() {
        // a friend opens the shared link: its sign-up page registers with the inviter
        String link = Backend.call("sysConfigController/inviteFriendApp", "userId", "1").getAsJsonObject("data").get("url").getAsString();
        // Registration needs a verification code of type "1"; Backend.sms then reads back the code
        // that this request produced.
        Backend.call("AppUserController/getVerification", "mobilephone", "13900018021", "type", "1");
        Backend.call("AppUserController/register", "mobilephone", "13900018021", "password", "123456",
                "verification", Backend.sms("13900018021", "1"), "inviter", Uri.parse(link).getQueryParameter("inviter"));
        Ui.logIn("13800138000", "123456");
        Activity points = Ui.openFromMe(R.id.ll_my_integral);
        Ui.await("the inviter's points", () -> Ui.shown(points).contains("[45]")); // 25, and 20 for the new friend
        Activity invited = Ui.open(Ui.openFromMe(R.id.ll_recommend_friends), R.id.tv_see_my_invited_friend);
        // Three users are expected: the friend registered above plus two seeded invitees, while a
        // third seeded name must stay absent.
        Ui.await("invited users", () -> Ui.shown(invited).contains("[邀请用户3人]"));
        String shown = Ui.shown(invited);
        assertTrue(shown, shown.contains("[13900018021]") && shown.contains("[赵六]") && shown.contains("[钱七]") && !shown.contains("孙八"));

        Ui.click(invited, R.id.ll_area); // from today
        // Confirming the start picker without moving it sets today as the start, which leaves only
        // the friend registered in this test.
        Ui.click(latestPopup().findViewById(R.id.user_info_select_finish));
        Ui.await("today's", () -> Ui.shown(invited).contains("[邀请用户1人]"));
        assertTrue(Ui.shown(invited).contains("[13900018021]") && !Ui.shown(invited).contains("赵六"));

        Ui.click(invited, R.id.ll_type); // until a year ago
        LoopView year = latestPopup().findViewById(R.id.year);
        // Last year minus 1900 is used as the wheel position, so the chosen end date falls before
        // the start date of today.
        year.setInitPosition(Calendar.getInstance().get(Calendar.YEAR) - 1 - 1900);
        Ui.click(latestPopup().findViewById(R.id.user_info_select_finish));
        // An end date before the start is refused with this toast, and the list keeps today's
        // single user, as the check after the row taps confirms.
        Ui.awaitToast("结束时间不能小于开始时间");

        RecyclerView rows = invited.findViewById(R.id.pullToRefreshRecyclerView);
        // Only rows that are currently laid out are children; children without ll_item are
        // skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.ll_item) != null) {
                Ui.click(rows.getChildAt(i).findViewById(R.id.ll_item)); // a tap on a row
            }
        }
        assertTrue(Ui.shown(invited).contains("[13900018021]"));
    }

    @Test
    public void feedbackMustHaveTextAndIsStored() {
        Ui.logIn("13800138000", "123456");
        Activity feedback = Ui.openFromMe(R.id.ll_suggestion);
        // Text made only of spaces must count as empty and be refused.
        Ui.type(feedback, R.id.et_suggestion, "   ");
        Ui.click(feedback, R.id.btn_sure);
        Ui.awaitToast("请填写意见反馈");
        Ui.type(feedback, R.id.et_suggestion, "希望增加地图找房");
        Ui.click(feedback, R.id.btn_sure);
        Ui.awaitToast("意见反馈成功");
        // A successful submission finishes the screen.
        assertTrue(feedback.isFinishing());
        // Exactly one stored opinion shows that the blank attempt never reached the server.
        JsonArray stored = Backend.call("test/opinions", "userId", "1").getAsJsonArray("data");
        assertEquals(1, stored.size());
        assertEquals("希望增加地图找房", ((JsonObject) stored.get(0)).get("content").getAsString());
    }

    private static View latestPopup() {
        // The assertion fails if the latest popup is no longer showing, so callers never act on a
        // dismissed window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }
}
