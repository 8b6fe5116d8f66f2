/*
 * Drives the app from its launcher intent to the main screen and checks what a user with no
 * session sees. seed resets the server's data and the app's event bus before each test and places
 * the device. The test builds the launcher activity, polls until its countdown has moved on and
 * the version codes are stored, then builds MainActivity itself and waits for the home list to
 * fill from the server before scrolling and tapping tabs. shownFragment picks the unhidden
 * fragment in the content container, so tab assertions do not depend on the fragment manager's
 * list order.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.obveren.zworld.app.CustomApplication;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.fragments.AgentFragment;
import com.obveren.zworld.views.fragments.MainFragment;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as Android runs it, against the backend stand-in: the manifest's launcher
 * activity under CustomApplication checks the version, its countdown opens MainActivity, whose
 * home tab locates the device (a network fix in Beijing's 朝阳区, set in Robolectric's
 * LocationManager) and fills itself from the server; then the bottom tabs of a logged-out user.
 * `mvn -q test -Dtest=AppStartTest` prints what the user sees on each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void seed() {
        // Reset runs first so the server and the app's static bus start from the seed state; later
        // steps assert on seed data such as the sign-up count.
        Backend.reset();
        // These coordinates match the header line the test prints.
        Ui.deviceAt(39.9219, 116.4864);
    }

    @Test
    public void welcomeOpensAHomeFilledFromTheServerWhoseTabsAskALoggedOutUserToLogIn() throws Exception {
        System.out.println("== 设备位置（网络定位）: 39.9219, 116.4864");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(CustomApplication.class, app.getClass());
        // The activity class is read from the manifest's launch intent rather than named, so the
        // test follows whatever screen the manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== 启动页 " + welcome.getClass().getSimpleName() + ":" + Ui.shown(welcome));

        // the countdown runs on a Timer thread: 2 -> 1 -> 0, then MainActivity; the version check meanwhile
        Ui.await("MainActivity", () -> shadowOf(welcome).getNextStartedActivity() != null || welcome.isFinishing());
        // Only the service code is awaited; the package code is read without waiting on the next
        // line, so it must already be stored by the time the service code reads 1.
        Ui.await("version", () -> Remember.getInt("service_code", 0) == 1);
        assertEquals(1, Remember.getInt("package_code", 0));

        // MainActivity is built by hand because Robolectric only records the intent the welcome
        // screen started; it does not launch it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertEquals(MainFragment.class, shownFragment(main).getClass());
        Ui.await("home from the server", () -> Ui.shown(main).contains("2人报名"));
        String home = Ui.shown(main);
        System.out.println("== 首页 " + main.getClass().getSimpleName() + ":" + home);
        assertTrue(home, home.startsWith(" [北京市]") && home.contains("[金融街壹号] [2人报名] [原价8500/平米] [8000/平米]"));
        // Scrolling 3000 pixels moves the list past the listings toward the recommended agents,
        // which the next wait expects to see filled.
        main.findViewById(R.id.pullToRefreshRecyclerView).scrollBy(0, 3000);
        Ui.await("nearby agents", () -> Ui.shown(main).contains("李经纪"));
        home = Ui.shown(main);
        System.out.println("== 首页 下滑:" + home);
        assertTrue(home, home.contains("[为您推荐优秀经纪人] [筛选] [李经纪]") && !home.contains("陈经纪"));

        CommonTabLayout tabs = main.findViewById(R.id.tabs);
        // Tabs 1, 2 and 4 each send a logged-out user to the login screen and leave tab 0
        // selected; tab 3 is checked afterwards as the one that opens without a session.
        for (int tab : new int[]{1, 2, 4}) {
            Ui.click(tabs.getChildAt(tab));
            Intent login = shadowOf(main).getNextStartedActivity();
            System.out.println("点 " + MainActivity.tab[tab] + "(" + tab + ") -> " + login.getComponent().getShortClassName());
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(0, tabs.getCurrentTab());
        }
        Ui.click(main, R.id.btn_floating);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        System.out.println("点 发布按钮 -> LoginActivity");
        Ui.click(tabs.getChildAt(3));
        assertEquals(AgentFragment.class, shownFragment(main).getClass());
        assertEquals(3, tabs.getCurrentTab());
        System.out.println("== 点 经纪人(3):" + Ui.shown(main));
    }

    /**
     * Answers null when no unhidden fragment sits in the content container; callers then fail on
     * getClass with a NullPointerException.
     */
    static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content_main && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
