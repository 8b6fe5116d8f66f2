/*
 * Robolectric tests that open the app's screens the way a caller would. The first test reads every
 * activity the package manifest declares and builds each one with a shared set of extras, plus a
 * "bundle" object for the screens that need one. It records any screen that throws and compares
 * the record with an empty list, so a single run reports every broken screen. The second test logs
 * a user in through Remember and switches MainActivity's bottom tabs. It then checks which
 * fragment shows and which tab index is current.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.obveren.zworld.domain.result.home.CalculatorResult;
import com.obveren.zworld.domain.result.home.NewHouseDetailResult;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.fragments.MeFragment;
import com.obveren.zworld.views.fragments.MsgFragment;
import com.tumblr.remember.Remember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every screen the manifest declares opens, its layout and bound views in place. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyDeclaredScreenOpensWithTheExtrasItsCallersPass() throws Exception {
        // The coordinates go into Remember before the loop, so every screen built below starts
        // with them already stored.
        Remember.putString("latitude", "39.9");
        Remember.putString("longitude", "116.4");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : pm.getPackageInfo("com.obveren.zworld", PackageManager.GET_ACTIVITIES).activities) {
            // Keeps only the simple class name; for example
            // "com.obveren.zworld.views.activitys.MainActivity" becomes "MainActivity", which the
            // patterns below match against.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            Intent intent = new Intent()
                    .putExtra("title", "标题")
                    .putExtra("publishHouseType", "1")
                    .putExtra("managestate", "1");
            // These three screens each get an empty NewHouseDetailResult.DataBean under "bundle".
            if (name.matches("ChooseAgentActivity|GroupPurchaseActivity|ChooseAgentTypeActivity")) {
                intent.putExtra("bundle", new NewHouseDetailResult.DataBean());
            } else if (name.matches("SeeMonthMoneyLoanDetailActivity|BusinessLoanActivity|CombinationLoanActivity")) {
                // Every capital L in the template becomes the same loan object, so the four loan
                // fields share one set of figures and both lists stay empty.
                intent.putExtra("bundle", new Gson().fromJson(
                        ("{businessBenxi:L,accBenxi:L,accBenjin:L,businessBenjin:L,listBenxi:[],listBenjin:[]}").replace("L",
                        "{monthMoney:'5000.00',monthDecrease:'10.00',totalLixi:'1000.00',totalMoney:'2000.00',totalDaikuan:'1000.00',year:'30'}"), CalculatorResult.DataBean.class));
            }
            try {
                // setup() runs the screen's lifecycle up to resume, and idling the looper runs
                // what it posted, so errors from posted work are caught here too. Throwable is
                // caught so that one failing screen does not stop the rest.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        // Comparing against an empty list puts every failing screen and its error into the
        // assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void aLoggedInUserOpensTheMessagesAndMeTabs() {
        // The user is marked as logged in before MainActivity is built, so the tabs below open as
        // they would for that user.
        Remember.putBoolean("login_status", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tabs);
        // The child at index 1 is the tab that must bring up MsgFragment.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStartTest.shownFragment(main) instanceof MsgFragment);
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStartTest.shownFragment(main) instanceof MeFragment);
        // After the tap on child 4, CommonTabLayout must report tab 4 as current.
        assertEquals(4, tabs.getCurrentTab());
    }
}
