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
        await("login as " + phone, login::isFinishing);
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

    // the start, home, the Me tab, the account

    /**
     * The device's position as its network provider reports it to Android's location service
     * (Robolectric's LocationManager), which the AMap stand-in reads; location permission granted.
     */
    static void deviceAt(double latitude, double longitude) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Waits until the activity (or one of its fragments) starts a screen, and opens it as Android
     * would; it must be of the class. The home tab's requests for the location permission are passed over.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        android.content.Intent[] started = new android.content.Intent[1];
        await("a screen opened: " + expected.getSimpleName(), () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            while (started[0] != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction())) {
                started[0] = shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null;
        });
        org.junit.Assert.assertEquals(expected.getName(), started[0].getComponent() == null ? started[0].toString() : started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** MainActivity on the Me tab (a logged-in user), once the profile has come from the server. */
    static com.obveren.zworld.views.activitys.MainActivity meTab() {
        com.obveren.zworld.views.activitys.MainActivity main = Robolectric.buildActivity(com.obveren.zworld.views.activitys.MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities(); // what the login opened
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4));
        await("my profile", () -> ((TextView) main.findViewById(R.id.tv_user_phone)).length() > 0);
        return main;
    }

    /** The personal data screen, as the Me tab's settings icon opens it. */
    static com.obveren.zworld.views.activitys.me.PersonalDataActivity personalData(Activity me) {
        click(me, R.id.iv_setting);
        return next(me, com.obveren.zworld.views.activitys.me.PersonalDataActivity.class);
    }

    /** The simple class name of the screen that the activity started last (permission requests and other intents without a screen passed over), or null. */
    static String opened(Activity activity) {
        android.content.Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    // services, Q&A, messages

    /** Opens the screen of the type that the app started last, as Android would. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /**
     * Waits until the app starts a screen of the type, and answers its intent. The starts that Robolectric
     * keeps for the whole app before it (permission requests, earlier screens) are passed over.
     */
    static android.content.Intent started(Class<? extends Activity> type) {
        android.content.Intent[] next = new android.content.Intent[1];
        await("a start of " + type.getSimpleName(), () -> {
            do {
                next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && (next[0].getComponent() == null || !type.getName().equals(next[0].getComponent().getClassName())));
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Leaves the screen while its 加载中 shows, as a user does with 返回 twice (the first cancels the
     * dialog), and waits until the answer it was loading has arrived (the answer closes the dialog).
     * The screen is destroyed in one step, so the answer cannot land while it is only paused.
     */
    static void leaveWhileLoading(org.robolectric.android.controller.ActivityController<?> screen) {
        ShadowDialog.getLatestDialog().cancel();
        screen.get().finish();
        screen.destroy();
        await("the answer", () -> org.robolectric.util.ReflectionHelpers.getStaticField(com.obveren.myutils.manager.DialogManager.class, "loadingDialog") == null);
    }

    /** Lets the screen lay out and run what it posted for the next 600 ms (refresh and load-more delays). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Taps the row (or button) that shows the text (exactly, else within a longer text): the nearest view holding it that listens to taps. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows (exactly, else within a longer text) and taps the nearest view holding it that listens to taps. */
    static void tap(View root, String text) {
        View view = shownText(root, text);
        while (view != null && !view.hasOnClickListeners() && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text + " in" + shown(root));
        }
        click(view);
    }

    /** Waits until a view under root shows the text (exactly, else within a longer text), and answers it. */
    static View shownText(View root, String text) {
        View[] found = new View[1];
        try {
            await("a view showing " + text, () -> {
                settle();
                found[0] = find(root, text, true) != null ? find(root, text, true) : find(root, text, false);
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " among" + shown(root));
        }
        return found[0];
    }

    static View find(View root, String text) {
        return find(root, text, true);
    }

    private static View find(View view, String text, boolean exact) {
        if (view.isShown() && view instanceof TextView && (exact ? ((TextView) view).getText().toString().equals(text)
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, and none of the gone texts. */
    static void awaitShown(Activity activity, String text, String... gone) {
        try {
            await(text + " shown", () -> {
                settle();
                String shown = shown(activity);
                for (String old : gone) {
                    if (shown.contains(old)) {
                        return false;
                    }
                }
                return shown.contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in" + shown(activity));
        }
    }

    /** On the chooser (ChooseAgentTypeActivity) that the host started for a result, taps the row that shows the text, and hands the choice back. */
    static void pick(Activity host, String text) {
        android.content.Intent request = started(com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity.class);
        com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity chooser = Robolectric.buildActivity(
                com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity.class, request).setup().get();
        awaitShown(chooser, text);
        tap(chooser, text);
        shadowOf(host).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of a tabbed screen, after tapping its tab. */
    static View page(android.support.v4.app.FragmentActivity host, int tab, Class<? extends android.support.v4.app.Fragment> type) {
        ((android.support.design.widget.TabLayout) host.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        settle();
        for (android.support.v4.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the list that shows the text. */
    static View row(View root, String text) {
        View row = shownText(root, text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    // points, money, favourites

    /** Opens the Me tab of MainActivity and answers its view once the user's data is in. */
    static View meTabView() {
        android.support.v4.app.FragmentActivity main = Robolectric.buildActivity(com.obveren.zworld.views.activitys.MainActivity.class).setup().get();
        ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        View[] me = new View[1];
        await("the Me tab's user data", () -> {
            for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
                me[0] = tab instanceof com.obveren.zworld.views.fragments.MeFragment ? tab.getView() : me[0];
            }
            return me[0] != null && me[0].findViewById(R.id.rl_dialog).getVisibility() == View.GONE;
        });
        return me[0];
    }

    /** Taps an entry of the Me tab and answers the screen it started. */
    static Activity openFromMe(int entry) {
        View me = meTabView();
        return open((Activity) me.getContext(), me.findViewById(entry)); // the home tab's header reuses some of the Me tab's ids
    }

    /** Taps the view and opens the screen that the tap starts, as Android would. */
    static Activity open(Activity from, View view) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        click(view);
        return started(from);
    }

    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /** Waits for the next screen started (past permission requests) and opens it, as Android would. */
    static Activity started(Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        await("a started screen", () -> {
            android.content.Intent intent = shadowOf(from).getNextStartedActivity();
            next[0] = intent != null && intent.getComponent() != null ? intent : next[0];
            return next[0] != null;
        });
        try {
            return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // houses, listings, new houses

    /** The row (the view with id ll_item) with a text view showing just the text, under root; null when none does. */
    static View itemRow(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            View row = root;
            while (row != null && row.getId() != R.id.ll_item) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = itemRow(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    static void clickRow(Activity activity, String text) {
        View row = itemRow(activity.getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("a row showing " + text, row);
        click(row);
    }

    /** Picks the row showing the text on the chooser that from started for a result, and hands the chooser's result back. */
    static void choose(Activity from, Class<? extends Activity> chooser, String text) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(chooser.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(chooser, started.intent).setup().get();
        await("the choice " + text, () -> itemRow(screen.getWindow().getDecorView(), text) != null);
        click(itemRow(screen.getWindow().getDecorView(), text));
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }


    // agents, friends, chat, publishing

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
    static View listRow(android.support.v7.widget.RecyclerView list, String text) {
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
        settle();
    }

    /** Pulls a list down from its top and lets go (the refresh), and lets the 500 ms delay pass. */
    static void pull(android.support.v7.widget.RecyclerView list) {
        rows(list);
        for (int[] touch : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 1500}, {android.view.MotionEvent.ACTION_UP, 1500}}) {
            list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, touch[0], 10, touch[1], 0));
        }
        settle();
    }

    // certification, estates, management, closings, customers

    /** The city the user chose on the home tab: 北京市, the open city of the seed. */
    static void inBeijing() {
        Remember.putString("choose_city_code", "110000");
        Remember.putString("choose_city_name", "北京市");
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The page of a tab on a screen of tabs (TabFragmentHostActivity: 0 出租, 1 出售). */
    static View page(android.support.v4.app.FragmentActivity screen, int tab) {
        return screen.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The view of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts of the dialog shown last. */
    static String dialogText() {
        return shown(dialog());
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
