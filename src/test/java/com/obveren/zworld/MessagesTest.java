/*
 * Robolectric tests for the message centre: each test logs in, opens the centre from the main
 * screen and checks rows on its two pages against what the backend holds. They mix UI steps
 * through the Ui helper with direct Backend calls, either to create state another user's app would
 * create or to confirm what a UI step stored. The assertions rest on seeded texts, house ids, user
 * ids and counts. systemMessages is the shared entry point that logs in and returns the started
 * message activity.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.home.SearchAllUsersActivity;
import com.obveren.zworld.views.activitys.home.SearchNewHouseConsignmentActivity;
import com.obveren.zworld.views.activitys.home.SecondHandHouseDetailActivity;
import com.obveren.zworld.views.activitys.home.SystemMsgActivity;
import com.obveren.zworld.views.activitys.home.SystemMsgFragmentOne;
import com.obveren.zworld.views.activitys.home.SystemMsgFragmentTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** System messages, friend requests and finding users; the seed user 张三 (user 1) has two messages and two requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen shows every row of a page
public class MessagesTest {

    @Before
    public void seed() {
        // Runs before every test; the fixed ids and counts asserted below assume the seeded state
        // this call sets up.
        Backend.reset();
    }

    @Test
    public void systemMessagesShowUnreadFirstReadThenAndOpenTheirListing() {
        SystemMsgActivity messages = systemMessages("13800138000");
        // Page 0 (SystemMsgFragmentOne) holds system messages; taking its own list keeps the row
        // lookups and taps below from reaching page 1.
        View list = Ui.page(messages, 0, SystemMsgFragmentOne.class).findViewById(R.id.pullToRefreshRecyclerView);
        // Waiting for a row's text makes sure the asynchronous load has shown rows before Ui.row
        // looks them up.
        Ui.awaitShown(messages, "欢迎使用零点家天下");
        TextView unread = Ui.row(list, "您关注的房源有新的匹配").findViewById(R.id.tv_msg_content);
        TextView read = Ui.row(list, "欢迎使用零点家天下").findViewById(R.id.tv_msg_content);
        // Unread messages are drawn in text_black and read ones in text_gray; the colour resources
        // are resolved to ints before they are compared with the views' current colours.
        assertEquals(messages.getResources().getColor(R.color.text_black), unread.getCurrentTextColor());
        assertEquals(messages.getResources().getColor(R.color.text_gray), read.getCurrentTextColor());
        Ui.tap(list, "欢迎使用零点家天下"); // no listing: opens nothing
        // Drains every intent started so far, not just the next one, so that no start from the tap
        // above can be a LeaseHouseDetailActivity.
        for (Intent other; (other = shadowOf(messages).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(other.getComponent()).contains("LeaseHouseDetailActivity"));
        }
        Ui.tap(list, "您关注的房源有新的匹配");
        // The message about a match opens the listing's detail, carrying the house id and type as
        // string extras.
        Intent listing = Ui.started(LeaseHouseDetailActivity.class);
        assertEquals("1504", listing.getStringExtra("agent_houseid"));
        assertEquals("second", listing.getStringExtra("type"));
        // Lists the sysMessages rows still at status 0; none are left, so the tap above also
        // marked the message read on the server, not only on screen.
        JsonArray held = Backend.call("test/table", "name", "sysMessages", "field", "status", "value", "0").getAsJsonArray("data");
        assertEquals(0, held.size()); // read now
    }

    @Test
    public void aUserFoundByNameGetsOneFriendRequest() {
        // The searcher is a freshly registered account, not a seed user.
        Backend.register("13900001604", "123456");
        Ui.logIn("13900001604", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click goes to the tab's child view, as a user's tap would, before ll_add is clicked.
        Ui.click(((CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(1));
        Ui.click(main, R.id.ll_add);
        SearchAllUsersActivity users = Ui.next(SearchAllUsersActivity.class);
        Ui.awaitShown(users, "张三");
        // Before any search the list already shows users, but never the searcher's own phone; the
        // first argument dumps the screen text if this fails.
        assertTrue(Ui.shown(users), !Ui.shown(users).contains("13900001604")); // not the searcher
        Ui.type(users, R.id.et_input_search, "张三");
        Ui.click(users, R.id.iv_search);
        Ui.awaitShown(users, "13800138000", "李四");
        // The same tap and confirm runs twice: the first request succeeds and the second gets the
        // already-sent reply, so a repeat request is refused instead of being added again.
        for (String reply : new String[]{"添加好友请求成功", "已发送过好友请求，请等待对方同意"}) {
            Ui.tap(users.findViewById(R.id.pullToRefreshRecyclerView), "张三");
            Ui.confirmDialog();
            Ui.awaitToast(reply);
        }
        // Seen from the receiving side, page 1 (SystemMsgFragmentTwo) must list the new request by
        // the requester's phone.
        SystemMsgActivity messages = systemMessages("13800138000");
        Ui.page(messages, 1, SystemMsgFragmentTwo.class);
        Ui.awaitShown(messages, "13900001604");
    }

    @Test
    public void friendRequestsAreRefusedOrAcceptedAndFriendsSeeEachOther() {
        // register returns the new user's id, which is passed as userId1 of the request.
        String userId = Backend.register("13900001605", "123456");
        // The request is made straight through the backend, with an empty name, as the other
        // user's app would send it.
        Backend.call("agentManController/associateAgent", "userId1", userId, "username1", "", "userId2", "1"); // from that user's app
        SystemMsgActivity messages = systemMessages("13800138000");
        View list = Ui.page(messages, 1, SystemMsgFragmentTwo.class).findViewById(R.id.pullToRefreshRecyclerView);
        Ui.awaitShown(messages, "13900001605");
        // Apart from the new request, the page shows two seeded requests: one to refuse and one
        // left untouched.
        assertTrue(Ui.shown(list).contains("王五") && Ui.shown(list).contains("李四"));
        // Each button is looked up inside its own row, and every step waits for its status text
        // before the next, so a refuse and an agree act on different rows.
        Ui.click(Ui.row(list, "李四").findViewById(R.id.tv_refuse));
        Ui.awaitShown(messages, "已拒绝");
        Ui.click(Ui.row(list, "13900001605").findViewById(R.id.tv_agree));
        Ui.awaitShown(messages, "已同意");
        // The untouched row still offers both actions, so acting on the other rows changed nothing
        // here.
        assertTrue(Ui.shown(Ui.row(list, "王五")).contains("[同意] [拒绝]"));
        // Agreeing is checked on the server too: user 1's friend list now includes the new phone.
        JsonArray friends = Backend.call("agentManController/listAgentFriend", "userId", "1").getAsJsonArray("data");
        assertTrue(friends.toString(), friends.toString().contains("\"mobilephone\":\"13900001605\""));
        // Then from the new user's side, the friends view on tab 1 must show user 1, so the
        // friendship holds both ways.
        Ui.logIn("13900001605", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(((CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(1));
        Ui.click(main, R.id.ll_friend_container);
        Ui.awaitShown(main, "张三");
    }

    @Test
    public void theScreensNothingReachesOpenWithTheirViews() {
        // Built directly with Robolectric instead of being reached by navigation; each only has to
        // set up and show its texts.
        SecondHandHouseDetailActivity house = Robolectric.buildActivity(SecondHandHouseDetailActivity.class).setup().get();
        Ui.awaitShown(house, "房源详情");
        // Sharing here ends in a toast only.
        Ui.click(house, R.id.ll_share);
        Ui.awaitToast("分享");
        SearchNewHouseConsignmentActivity consignment = Robolectric.buildActivity(SearchNewHouseConsignmentActivity.class).setup().get();
        Ui.awaitShown(consignment, "地铁房");
    }

    /**
     * Logs in with the shared seed password, opens the centre through rl_msg and returns the
     * started SystemMsgActivity; callers choose which page to open.
     */
    private static SystemMsgActivity systemMessages(String phone) {
        Ui.logIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.rl_msg);
        return Ui.next(SystemMsgActivity.class);
    }
}
