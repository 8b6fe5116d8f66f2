package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obveren.zworld.app.CustomApplication;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.fragments.AgentFragment;
import com.obveren.zworld.views.fragments.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as Android runs it: the manifest's launcher activity under CustomApplication,
 * its countdown into MainActivity, and the bottom tabs of a logged-out user.
 * `mvn -q test -Dtest=AppStartTest` prints what the user sees on each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void welcomeOpensMainWhoseTabsAskALoggedOutUserToLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(CustomApplication.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show("启动页 " + welcome.getClass().getSimpleName(), welcome);

        Thread.sleep(1500); // the countdown runs on a Timer thread: 2 -> 1 -> 0, then MainActivity
        idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals(MainFragment.class, shownFragment(main).getClass());
        show("首页 " + main.getClass().getSimpleName(), main);

        CommonTabLayout tabs = main.findViewById(R.id.tabs);
        for (int tab : new int[]{1, 2, 4}) {
            tabs.getChildAt(tab).performClick();
            idle();
            Intent login = shadowOf(main).getNextStartedActivity();
            System.out.println("点 " + MainActivity.tab[tab] + "(" + tab + ") -> " + login.getComponent().getShortClassName());
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(0, tabs.getCurrentTab());
        }
        main.findViewById(R.id.btn_floating).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        System.out.println("点 发布按钮 -> LoginActivity");
        tabs.getChildAt(3).performClick();
        idle();
        assertEquals(AgentFragment.class, shownFragment(main).getClass());
        assertEquals(3, tabs.getCurrentTab());
        show("点 经纪人(3)", main);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Prints the texts a user sees on the screen, in layout order. */
    private static void show(String title, Activity activity) {
        StringBuilder seen = new StringBuilder();
        collect(activity.getWindow().getDecorView(), seen);
        System.out.println("== " + title + ":" + seen);
    }

    private static void collect(View view, StringBuilder seen) {
        if (!view.isShown() || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            seen.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), seen);
            }
        }
    }
}
