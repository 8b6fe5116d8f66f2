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
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens started before: only what this login starts may end the wait
        }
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

    // issue 17

    /** The texts of each data row of a list (not its refresh header, headers or footer), all rows laid out. */
    static java.util.List<String> rows(android.support.v7.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() < 10000) {
                rows.add(shown(list.getChildAt(i)).trim());
            }
        }
        return rows;
    }

    /** The row of a list that shows the text. */
    static View row(android.support.v7.widget.RecyclerView list, String text) {
        for (String row : rows(list)) {
            if (row.contains(text)) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (shown(list.getChildAt(i)).trim().equals(row)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** Scrolls a list to its end (its footer asks for the next page) and lets the 500 ms delay pass. */
    static void loadMore(android.support.v7.widget.RecyclerView list) {
        rows(list);
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Pulls a list down from its top and lets go (the refresh), and lets the 500 ms delay pass. */
    static void pull(android.support.v7.widget.RecyclerView list) {
        rows(list);
        for (int[] touch : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 1500}, {android.view.MotionEvent.ACTION_UP, 1500}}) {
            list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, touch[0], 10, touch[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }
}
