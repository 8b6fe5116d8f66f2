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

    // issue 19

    /** The city the user chose on the home tab: 北京市, the open city of the seed. */
    static void inBeijing() {
        Remember.putString("choose_city_code", "110000");
        Remember.putString("choose_city_name", "北京市");
    }

    /** The shown view under root whose text is the text, or null. */
    static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text (a row, a tab, a button): the nearest view from it up that listens for taps. */
    static void tap(View root, String text) {
        try {
            await("a view showing " + text, () -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " among" + shown(root));
        }
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The list row (the item under a RecyclerView) that shows the text, under root. */
    static View row(View root, String text) {
        await("a row showing " + text, () -> find(root, text) != null);
        View row = find(root, text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The page of a tab on a screen of tabs (TabFragmentHostActivity: 0 出租, 1 出售). */
    static View page(android.support.v4.app.FragmentActivity screen, int tab) {
        return screen.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The view of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Taps a row that opens a picker for a result, taps the texts on the picker as a user does, and
     * hands the picker's result back to the caller. Answers the picker.
     */
    static Activity pick(Activity caller, int row, String... taps) {
        click(caller, row);
        android.content.Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker;
        try {
            picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        for (String text : taps) {
            tap(picker, text);
        }
        await("the picker closes", picker::isFinishing);
        shadowOf(caller).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** The activity that the screen started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The 我的 tab of a new main screen, once the user's data is shown. */
    static com.obveren.zworld.views.activitys.MainActivity meTab() {
        com.obveren.zworld.views.activitys.MainActivity main = Robolectric.buildActivity(com.obveren.zworld.views.activitys.MainActivity.class).setup().get();
        ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        await("我的", () -> main.findViewById(R.id.ll_housing_management) != null && main.findViewById(R.id.rl_dialog).getVisibility() == View.GONE);
        return main;
    }

    /** Scrolls the list to its end (the list asks for the next page), then lets the app's 500 ms delay pass. */
    static void loadMore(com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView list) {
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Camera and storage allowed, and the device's media scanner there (Android asks it when a camera gets a file:// Uri). */
    static void cameraReady() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
    }

    /** In the screen's open 拍照/从相册选择 dialog, takes a photo with the camera, then waits until done holds. */
    static void takePhoto(Activity screen, Callable<Boolean> done) {
        tap(dialog(), "拍照");
        android.content.Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(output.getPath())) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent());
        await("the photo uploaded", done);
    }

    /** The device's media scanner, that Android asks when a camera is handed a file:// Uri: the file stays the output. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }
    }

}
