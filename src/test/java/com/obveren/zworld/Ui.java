package com.obveren.zworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.zworld.views.activitys.me.AuthenticationFeeActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.tumblr.remember.Remember;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What a test does as a user: waits for the app's replies, taps, reads the screen and toasts. */
final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds (the server's replies arrive on it), or fails after 10 s. */
    static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("waited in vain for: " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Waits until the latest toast says the text, and answers it. */
    static String awaitToast(final String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    /** Taps the view and lets the main looper run (ButterKnife's debounce is cleared by it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts a user sees on the screen, in layout order: " [a] [b] …". */
    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    static String shown(View root) {
        StringBuilder seen = new StringBuilder();
        collect(root, seen);
        return seen.toString();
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

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the OK button (btn_update) of the dialog shown last (DiaLogUtils.showDialog). */
    static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_update));
    }

    /** Logs in on the login screen, as a user does, and waits until the app holds the session. */
    static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phonenumber, phone);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        await("login as " + phone, () -> login.isFinishing() || org.robolectric.Shadows.shadowOf(login).getNextStartedActivity() != null);
    }

    /**
     * A new user who becomes a paid agent the app's own way: registers, logs in, applies, is
     * approved by the server's test-only review, has the balance filled by a test-only payment
     * notice, and pays the one-month fee on the fee screen. Answers the user id.
     */
    static String becomePaidAgent(String phone) {
        String userId = Backend.register(phone, "123456");
        logIn(phone, "123456");
        Backend.applyAndApprove(userId, phone);
        Backend.recharge(userId, "100");
        AuthenticationFeeActivity fee = Robolectric.buildActivity(AuthenticationFeeActivity.class).setup().get();
        await("fees and balance", () -> ((TextView) fee.findViewById(R.id.tv_pay_money_4)).length() > 0 && !fee.isFinishing()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        click(fee, R.id.btn_sure);
        confirmDialog();
        awaitToast("购买经纪人成功");
        logIn(phone, "123456"); // a new session reads the agent state (Remember is_agent)
        await("is_agent", () -> Remember.getBoolean("is_agent", false));
        return userId;
    }

    // issue 15

    /** The screen that the last tap on from started (of the type asked), built and shown as Android does. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row (the view with id ll_item) with a text view showing just the text, under root; null when none does. */
    static View row(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            View row = root;
            while (row != null && row.getId() != R.id.ll_item) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    static void clickRow(Activity activity, String text) {
        View row = row(activity.getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("a row showing " + text, row);
        click(row);
    }

    /** Drags the list down from its top and lets go, then lets the app's 500 ms delay pass. */
    static void pullToRefresh(com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView list) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 900}, {android.view.MotionEvent.ACTION_UP, 900}}) {
            list.onTouchEvent(android.view.MotionEvent.obtain(now, now, move[0], 10, move[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Scrolls the list to its end (the list asks for the next page), then lets the app's 500 ms delay pass. */
    static void loadMore(com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView list) {
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Picks the row showing the text on the chooser that from started for a result, and hands the chooser's result back. */
    static void choose(Activity from, Class<? extends Activity> chooser, String text) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(chooser.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(chooser, started.intent).setup().get();
        await("the choice " + text, () -> row(screen.getWindow().getDecorView(), text) != null);
        click(row(screen.getWindow().getDecorView(), text));
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Logs in once other screens have run: what they started (the home tab asks for the location permission) is let go first. */
    static void logInAfter(Activity shown, String phone, String password) {
        while (shadowOf(shown).getNextStartedActivity() != null) {
            continue;
        }
        logIn(phone, password);
    }

    /**
     * A new EventBus for this test. Robolectric keeps static state between the tests of a run but
     * destroys no screen at a test's end, so the fragments of earlier tests (the Me tab) would stay
     * subscribed and answer this test's events with this test's session.
     */
    static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
