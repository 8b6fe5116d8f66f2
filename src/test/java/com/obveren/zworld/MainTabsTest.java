/*
 * Tests MainActivity's own behaviour against a reset backend with the device at fixed coordinates.
 * startApp launches the splash screen, waits until its version check has stored the server's code
 * in Remember, then takes the MainActivity it started; main() builds MainActivity directly. The
 * publish-button test walks three users through the agent gate: a plain user, an applicant
 * approved halfway, and a paid agent. The exit test swaps in a SecurityManager that turns
 * System.exit into an exception, and removes it again in finally.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WelcomeActivity;
import com.obveren.zworld.views.activitys.me.AgentAuthenticationActivity;
import com.obveren.zworld.views.activitys.me.AuthenticationFeeActivity;
import com.obveren.zworld.views.activitys.publish.PublishHouseActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.fragments.AgentFragment;
import com.obveren.zworld.views.fragments.MainFragment;
import com.obveren.zworld.views.fragments.MeFragment;
import com.obveren.zworld.views.fragments.MsgFragment;
import com.obveren.zworld.views.fragments.PublishFragment;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** MainActivity's own jobs: the version prompt, the tabs, the publish button's agent gate, exit, forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void seed() {
        Backend.reset();
        Ui.deviceAt(39.9219, 116.4864);
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The splash screen checks the version; answers the MainActivity that its countdown opens. */
    private static MainActivity startApp(int serverCode) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waiting on the stored service_code, not on time, ensures the check has finished before
        // any prompt is looked for.
        Ui.await("the version", () -> Remember.getInt("service_code", 0) == serverCode);
        return Ui.next(welcome, MainActivity.class);
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndInstalled() {
        startApp(1);
        // With the server at code 1, no update dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The zworld.server system property holds the backend's base URL; the APK is served from
        // its images path.
        String apk = System.getProperty("zworld.server") + "images/zworld-2.apk";
        Backend.call("test/version", "code", "2", "url", apk);
        MainActivity main = startApp(2);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否立即更新？", shadowOf(prompt).getMessage().toString());
        Ui.click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        // A one-slot array lets the lambda below hand the matched intent out to the assertions.
        Intent[] install = new Intent[1];
        // Each poll takes the next started intent and waits for the VIEW one that opens the
        // installer.
        Ui.await("the installer", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is saved as ZWorldUpdate.apk before the installer opens it.
        assertTrue(install[0].getData().getPath().endsWith("ZWorldUpdate.apk"));
    }

    @Test
    public void aLoggedInUserSwitchesEveryTab() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = main();
        // Clearing the queue means the final check sees only activities started by the tab clicks.
        shadowOf(main).clearNextStartedActivities();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        Class<?>[] shown = {MsgFragment.class, MeFragment.class, AgentFragment.class, MainFragment.class};
        // Child indices of the tab bar, each paired with the fragment expected at the same
        // position in shown.
        int[] tab = {1, 4, 3, 0};
        for (int i = 0; i < tab.length; i++) {
            Ui.click(tabs.getChildAt(tab[i]));
            assertEquals(shown[i], AppStartTest.shownFragment(main).getClass());
        }
        // Switching tabs must never start an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePublishButtonLetsOnlyAPaidAgentPublish() {
        Ui.logIn("13800138000", "123456");
        MainActivity plain = main();
        Ui.click(plain, R.id.btn_floating);
        Ui.await("the authenticate dialog", () -> ShadowDialog.getLatestDialog() != null
                && Ui.dialogText().contains("[您还不是经纪人，认证后即可使用经纪人功能]"));
        Ui.confirmDialog();
        Ui.next(plain, AgentAuthenticationActivity.class);

        // A second user registers and applies as an agent; while the review is pending the button
        // only shows a toast.
        String userId = Backend.register("13900001492", "123456");
        Ui.logIn("13900001492", "123456");
        Backend.call("agentManController/addAgentMan", "userId", userId, "agentType", "1", "cityId", "110000", "userName", "新经纪");
        MainActivity applied = main();
        Ui.click(applied, R.id.btn_floating);
        Ui.awaitToast("经纪人审核中");
        // After the review passes, the button asks for the unpaid fee instead.
        Backend.call("test/review", "mobilephone", "13900001492", "pass", "true");
        Ui.click(applied, R.id.btn_floating);
        Ui.await("the pay dialog", () -> Ui.dialogText().contains("您还未缴纳经纪人认证费用"));
        Ui.confirmDialog();
        Ui.next(applied, AuthenticationFeeActivity.class);

        // A third user who is a paid agent reaches the publish tab.
        Ui.becomePaidAgent("13900001493");
        MainActivity agent = main();
        Ui.click(agent, R.id.btn_floating);
        Ui.await("the publish tab", () -> AppStartTest.shownFragment(agent) instanceof PublishFragment);
        Ui.click(agent, R.id.ll_residence);
        // The residence entry starts publishing with type "1".
        assertEquals("1", Ui.next(agent, PublishHouseActivity.class).getIntent().getStringExtra("publishHouseType"));
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Ui.awaitToast("再按一次退出零点家天下");
        assertTrue(!main.isFinishing());
        System.setSecurityManager(new SecurityManager() { // System.exit would end the test JVM: it is refused and seen
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second back press returned without calling System.exit.
            fail("the app stayed");
        } catch (SecurityException exit) {
            assertEquals("System.exit(0)", exit.getMessage());
        } finally {
            // Removing the manager keeps it from refusing exits in later tests of the same JVM.
            System.setSecurityManager(null);
        }
        // The activity is finishing even though the exit was refused.
        assertTrue(main.isFinishing());
    }

    @Test
    public void beingLoggedOutElsewhereAsksToLogInAgain() {
        main();
        // A plain launch shows no dialog, so any dialog below comes from the extras.
        assertNull(ShadowDialog.getLatestDialog());
        // The extras type "exit" and a content message make MainActivity show the re-login dialog
        // with that message.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("type", "exit").putExtra("content", "您的账号已在其他设备登录")).setup().get();
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("[提示] [您的账号已在其他设备登录]") && Ui.dialogText().contains("[重新登录]"));
        Ui.confirmDialog();
        Ui.next(main, LoginActivity.class);
    }
}
