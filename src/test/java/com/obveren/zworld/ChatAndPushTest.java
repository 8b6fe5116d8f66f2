/*
 * Covers the messages tab, friend lists, chat plugins and pushed notices, on the seed data
 * AgentsTest resets before each test. Helpers walk the activity's fragment tree level by level
 * (fragments, fragment, shownFragments) and its view tree depth-first (withText), so tests can
 * assert on nested fragments and find plugin buttons inside the chat screen. Incoming chat
 * messages and pushes are injected through the receiveForTests and publishForTests hooks on RongIM
 * and YunBaManager. Robolectric records started intents instead of starting them, so tests build
 * each opened screen themselves and hand its result back with receiveResult; notifications are
 * read from the shadow NotificationManager as title:text strings.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obveren.myutils.ActivityTask;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.domain.event.RefreshMsgFriendListEvent;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.home.TaxationActivity;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;
import com.obveren.zworld.views.activitys.msg.MsgFriendFragment;
import com.obveren.zworld.views.activitys.msg.MsgMsgFragment;
import com.obveren.zworld.views.activitys.home.SearchAllUsersActivity;
import com.obveren.zworld.views.widght.PictureMuchChooseActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.yunba.android.manager.YunBaManager;

/** The messages tab, friends, chats and their plugins, and push messages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndPushTest {

    @Before
    public void seed() throws Exception {
        AgentsTest.seedInBeijing();
    }

    static MainActivity messagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Idling the main looper runs the tab's fragment transaction before callers look up its
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The fragments in the activity, at any depth. */
    static List<Fragment> fragments(FragmentActivity activity) {
        // The list grows while it is walked, so each added fragment's children are added in turn;
        // size() is read on every pass and the loop ends when no fragment adds more.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return all;
    }

    /** The fragment of the type in the activity, at any depth. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment each : fragments(activity)) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        // Throwing instead of answering null makes a missing fragment fail with its type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The types of the fragments that show, at any depth: each visible, in a parent that shows. */
    static String shownFragments(FragmentActivity activity) {
        List<String> shown = new ArrayList<>();
        for (Fragment each : fragments(activity)) {
            boolean visible = true;
            // A fragment counts only if it and every ancestor are visible, so a visible child of a
            // hidden tab is left out.
            for (Fragment up = each; up != null; up = up.getParentFragment()) {
                visible &= up.isVisible();
            }
            if (visible) {
                shown.add(each.getClass().getSimpleName());
            }
        }
        // Order follows fragments(), top level first, e.g. "[MsgFragment, MsgMsgFragment,
        // ConversationListFragment]" for the messages tab.
        return shown.toString();
    }

    @Test
    public void theMessagesTabSwitchesBetweenChatsAndContactsAndAddsPeople() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = messagesTab();
        assertTrue(fragment(main, MsgMsgFragment.class).isVisible());
        Ui.click(main, R.id.ll_friend_container);
        assertTrue(fragment(main, MsgFriendFragment.class).isVisible() && fragment(main, MsgMsgFragment.class).isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.underline_view_friend).getVisibility());
        Ui.click(main, R.id.ll_msg_container);
        assertTrue(fragment(main, MsgMsgFragment.class).isVisible() && fragment(main, MsgFriendFragment.class).isHidden());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.underline_view_friend).getVisibility());
        Ui.click(main, R.id.ll_add);
        assertEquals(SearchAllUsersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRotationBringsBackEachTabOnceWithHomeShown() {
        Ui.logIn("13800138000", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.click(((ViewGroup) main.get().findViewById(R.id.tabs)).getChildAt(1));
        main.recreate(); // a rotation: the tabs come back from the saved state
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate only the home fragment shows, though the messages tab was selected
        // before.
        assertEquals("[MainFragment]", shownFragments(main.get()));
        Ui.click(((ViewGroup) main.get().findViewById(R.id.tabs)).getChildAt(1));
        // Each of the messages tab's fragments must appear once; a restored fragment added again
        // would be listed twice.
        assertEquals("[MsgFragment, MsgMsgFragment, ConversationListFragment]", shownFragments(main.get()));
    }

    @Test
    public void theConversationListShowsMyChatsAndNamesWhoWrites() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping chat on an agent's row is what puts that agent into the conversation list
        // checked next.
        Ui.click(Ui.listRow(AgentsTest.agents(AgentsTest.agentsTab(main), 10), "王芳").findViewById(R.id.iv_chat));
        main = messagesTab();
        View list = fragment(main, MsgMsgFragment.class).getView();
        assertTrue(Ui.shown(list), Ui.shown(list).contains("王芳"));

        // A message arrives from user id 1701; the list then resolves the sender's name, which the
        // app also stores under rongtoname.
        RongIM.getInstance().receiveForTests(Message.obtain("1701", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好，房子还在吗")));
        Ui.await("李明 named", () -> Ui.shown(list).contains("李明") && Ui.shown(list).contains("王芳"));
        assertEquals("李明", Remember.getString("rongtoname", ""));
    }

    @Test
    public void friendsAreIndexedSearchedAndOpenAChat() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = messagesTab();
        Ui.click(main, R.id.ll_friend_container);
        View friends = fragment(main, MsgFriendFragment.class).getView();
        android.support.v7.widget.RecyclerView index = friends.findViewById(R.id.rv);
        // The friend index fills from the server asynchronously, so its row count is polled.
        Ui.await("three friends", () -> Ui.rows(index).size() == 3);
        assertEquals("[[李明], [王芳], [赵强]]", Ui.rows(index).toString());

        EditText search = friends.findViewById(R.id.et_input_search);
        // A character no friend's name contains leaves the search results empty.
        search.setText("钱");
        android.support.v7.widget.RecyclerView found = friends.findViewById(R.id.mEasyRecylerView);
        assertEquals(0, Ui.rows(found).size());
        search.setText("王");
        assertEquals("[[王芳]]", Ui.rows(found).toString());
        Ui.click(Ui.listRow(found, "王芳").findViewById(R.id.ll_item));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat intent carries the friend's user id as its targetId query parameter.
        assertEquals("1702", chat.getData().getQueryParameter("targetId"));
        search.setText("");
        // Clearing the search shows the index frame again.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.frame_layout).getVisibility());
    }

    @Test
    public void aPushAndATabSwitchWhileFriendsLoadListEachFriendOnce() throws Exception {
        Ui.logIn("13800138000", "123456");
        MainActivity main = messagesTab();
        Ui.click(main, R.id.ll_friend_container);
        android.support.v7.widget.RecyclerView index = fragment(main, MsgFriendFragment.class).getView().findViewById(R.id.rv);
        Ui.await("three friends", () -> Ui.rows(index).size() == 3);
        // The event and the tab switch below both reload the friend list.
        EventBus.getDefault().post(new RefreshMsgFriendListEvent()); // what a push of a new friend posts
        Ui.click(main, R.id.ll_msg_container); // the tab switch loads the friends again
        // The sleep lets both loads finish off the main thread before the looper is idled; three
        // rows afterwards means no friend was listed twice.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, Ui.rows(index).size());
    }

    /** Opens the chat with 李明 from the agents tab. */
    static Activity chatWithLi() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(Ui.listRow(AgentsTest.agents(AgentsTest.agentsTab(main), 10), "李明").findViewById(R.id.iv_chat));
        // The chat tap can start other activities before the conversation, so intents are taken
        // until one names ConversationActivity; if none does, getNextStartedActivity answers null
        // and the loop fails with a NullPointerException.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!chat.getComponent().getClassName().equals(ConversationActivity.class.getName())) {
            chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
    }

    /** The view that shows the text, at any depth. */
    static View withText(View view, String text) {
        // The whole text must match exactly, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first and first match wins; for a view that is not a ViewGroup the condition ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a plugin, and answers the screen it opened for a result with its row that shows the text tapped. */
    static void pick(Activity chat, String plugin, Class<? extends Activity> screenType, String row) {
        Ui.click(withText(chat.getWindow().getDecorView(), plugin));
        // The plugin opens its screen for a result; Robolectric only records it, so the screen is
        // built here from the recorded intent.
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(screenType, opened.intent).setup().get();
        PullToRefreshRecyclerView list = screen.findViewById(R.id.pullToRefreshRecyclerView);
        Ui.await(row, () -> Ui.rows(list).toString().contains(row));
        Ui.click(Ui.listRow(list, row).findViewById(R.id.ll_item));
        // The screen's result code and intent are delivered to the chat as if that screen had
        // finished.
        shadowOf(chat).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void anAgentSendsAPictureHisCardATaxItemAndAListingInAChat() throws Exception {
        Ui.becomePaidAgent("13900017011");
        // The agent saves a listing first so the listing plugin has a row to pick.
        PublishTest.listing("{floorid:'1501',housetype:'1',hr_category:'1',price:'4500',room:'1',hall:'1',size:'50',floorname:'阳光花园',imageUrl:[{url:'x'}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity agentChat = chatWithLi();
        View board = agentChat.getWindow().getDecorView();

        Ui.click(withText(board, "图片"));
        ShadowActivity.IntentForResult album = shadowOf(agentChat).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureMuchChooseActivity.class, album.intent).setup().get();
        // An 8x8 PNG is written to the cache so the gallery's answer points at a real file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own gallery request is answered with the file, then the picker's result is
        // passed on to the chat.
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(agentChat).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Messages to 1701 are counted after each send: one after the picture, two after the card.
        Ui.await("the picture sent", () -> RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "1701").size() == 1);

        Ui.click(withText(board, "名片"));
        Ui.await("the card sent", () -> RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "1701").size() == 2);
        pick(agentChat, "税费", TaxationActivity.class, "二手房契税");
        pick(agentChat, "房源", HousingManagementActivity.class, "阳光花园");
        List<Message> sent = RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "1701");
        // Four messages in order: picture, card, tax item, listing.
        assertEquals(4, sent.size());
        // The tax item is sent as text ending in a link to its detail page for id 1601.
        assertTrue(((TextMessage) sent.get(2).getContent()).getContent().endsWith("taxDetail.html?id=1601"));
        // The listing is sent as one line: deal type, estate, rooms and halls, area and monthly
        // price.
        assertEquals("出租 阳光花园 1室1厅 50平 4500元/月", ((TextMessage) sent.get(3).getContent()).getContent());
        // The chat shows the picture and the card as picture placeholders, followed by the tax
        // link.
        assertTrue(Ui.shown(agentChat), Ui.shown(agentChat).contains("[图片]] [[图片]] [http://www.house-site.example/app/appView/page/tax/taxDetail.html?id=1601]"));

        Ui.logIn("13800138000", "123456"); // not an agent: the picture only
        View plain = chatWithLi().getWindow().getDecorView();
        // Without agent status only the picture plugin is offered; card and listing are absent.
        assertTrue(withText(plain, "图片") != null && withText(plain, "名片") == null && withText(plain, "房源") == null);
    }

    /**
     * Each entry is the title, a colon and the text, the form the assertions below compare.
     */
    static List<String> notifications() {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
            texts.add(shadowOf(notification).getContentTitle() + ":" + shadowOf(notification).getContentText());
        }
        return texts;
    }

    @Test
    public void pushedMessagesRefreshWhatTheirTitleNamesAndNotify() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PullToRefreshRecyclerView agents = AgentsTest.agents(AgentsTest.agentsTab(main), 10);
        // The friend request is made and accepted on the server before any push arrives, so the
        // refreshed list already marks the friend as added.
        Backend.call("agentManController/associateAgent", "userId1", "1", "username1", "张三", "userId2", "1704");
        Backend.call("test/acceptFriend", "userId1", "1", "userId2", "1704"); // 陈静 accepts on her phone
        // A push on another user's topic; the notification count further down shows it added none.
        YunBaManager.publishForTests("ZeroWorld_2", "{\"title\":\"Friend_Apply\",\"content\":\"别人的消息\"}");
        YunBaManager.publishForTests("ZeroWorld_1", "{\"title\":\"Friend_Apply\",\"content\":\"陈静已同意您的好友申请\"}");
        Ui.await("the agents list again", () -> Ui.rows(agents).size() == 10 && Ui.shown(Ui.listRow(agents, "陈静")).contains("已添加"));
        YunBaManager.publishForTests("ZeroWorld_1", "{\"title\":\"Login_OutMsg\",\"content\":\"账号在别处登录\"}");
        // A push that is not JSON is shown as a system message carrying its raw text.
        YunBaManager.publishForTests("ZeroWorld_1", "服务器维护通知");

        // An application is filed on the server so the Me tab shows the pending mark before the
        // approval push.
        Backend.call("agentManController/addAgentMan", "userId", "1", "agentType", "1", "cityId", "110000", "userName", "张三");
        ((CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        Ui.await("the Me tab: under review", () -> Ui.shown(main).contains("（审核中）"));
        Backend.call("test/review", "mobilephone", "13800138000", "pass", "true");
        YunBaManager.publishForTests("ZeroWorld_1", "{\"title\":\"AgentMan_Accept\",\"content\":\"您的经纪人认证已通过\"}");
        Ui.await("the Me tab again", () -> !Ui.shown(main).contains("（审核中）"));
        // Three pushes notified; the other user's push and the login-elsewhere push did not.
        assertEquals(3, notifications().size());
        assertTrue(notifications().toString(), notifications().containsAll(java.util.Arrays.asList("零点家天下:陈静已同意您的好友申请",
                "系统消息:服务器维护通知", "零点家天下:您的经纪人认证已通过")));

        ActivityTask.getStackInstance().clear(); // the user closed every screen
        YunBaManager.publishForTests("ZeroWorld_1", "{\"title\":\"HouseResource_Match\",\"content\":\"有新的匹配房源\"}");
        YunBaManager.publishForTests("ZeroWorld_1", "{\"title\":\"Login_OutMsg\",\"content\":\"账号在别处登录\"}");
        // With no screen open, the match push still notifies and the count rises by one, while the
        // second login-elsewhere push adds none.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, notifications().size());
        assertTrue(notifications().toString(), notifications().contains("零点家天下:有新的匹配房源"));
    }
}
