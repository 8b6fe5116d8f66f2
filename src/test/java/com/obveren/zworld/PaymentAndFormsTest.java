/*
 * Robolectric tests for screens tied to a device feature or another service: the payment centre, a
 * recharge through Alipay's PayTask, a date popup, a form, a disclaimer and a video recorder. Some
 * screens are reached from MainActivity, the others are built directly. pickDate drags a LoopView
 * year wheel and yearsAgo builds the date string that should follow; videoScreen fakes a back
 * camera and the preview surface, and hold presses the shoot button for a real span of time.
 * Results are read from toasts, view visibility, finishing state and backend order counts.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.alipay.sdk.app.PayTask;
import com.obveren.myutils.tool.choosebirthday.LoopView;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.PaymentActivity;
import com.obveren.zworld.views.activitys.me.MyInvitedFriendActivity;
import com.obveren.zworld.views.activitys.me.RechargeConsumptionActivity;
import com.obveren.zworld.views.activitys.user.AuthenticationActivity;
import com.obveren.zworld.views.activitys.user.DisclaimerStatementActivity;
import com.obveren.zworld.views.activitys.user.VideoRecordingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The payment centre, Alipay's answer, the date popup and the screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndFormsTest {

    @Before
    public void seed() {
        // Runs before every test; the recharge test counts user 1's orders relative to this seeded
        // state.
        Backend.reset();
    }

    @Test
    public void thePaymentCentreOffersWechatOnlyWhenInstalled() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertTrue(Ui.shown(pay), Ui.shown(pay).contains("支付中心"));
        // Under Robolectric no WeChat is installed, so this button only shows the not-installed
        // toast.
        Ui.click(pay, R.id.ll_wexinpay);
        assertEquals("此设备没有安装微信！", ShadowToast.getTextOfLatestToast());
        Ui.click(pay, R.id.ll_zhifubaopay); // builds its params and sends nothing
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipaysAnswerFailsUnlessATestPaysTheOrder() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(main, R.id.ll_recharge_consumption);
        // The recharge screen is built from the intent the main screen started, so it gets the
        // same extras.
        RechargeConsumptionActivity recharge = Robolectric.buildActivity(RechargeConsumptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A non-empty balance shows that the account data has arrived before the recharge starts.
        Ui.await("the balance", () -> ((TextView) recharge.findViewById(R.id.tv_my_balance)).length() > 0);
        // Orders are counted first, so the final check is relative to whatever the seed holds.
        int before = Backend.call("test/orders", "userId", "1").getAsJsonArray("data").size();
        Ui.click(recharge, R.id.tv_recharge_60);
        Ui.click(recharge, R.id.btn_sure);
        // The first attempt, with no result preset, ends in the failure toast.
        Ui.awaitToast("充值失败!");
        // Presets status 9000 for the next pay call; with it the screen shows success and
        // finishes.
        PayTask.setNextResultStatusForTests("9000");
        Ui.click(recharge, R.id.btn_sure);
        Ui.awaitToast("充值成功");
        assertTrue(recharge.isFinishing());
        // The failed attempt and the successful one each left an order, so the count grows by two.
        assertEquals(before + 2, Backend.call("test/orders", "userId", "1").getAsJsonArray("data").size());
    }

    /** Opens the date popup from the row, turns the year wheel back by the years, and taps 完成. */
    static void pickDate(MyInvitedFriendActivity screen, int row, int yearsBack) {
        Ui.click(screen, row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopView years = popup.getContentView().findViewById(R.id.year);
        // One wheel item is taken as 25 times density, doubled, in pixels; at density 1 that is 50
        // px, so yearsBack 2 drags 100 px.
        float item = 25 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density * 2;
        long now = SystemClock.uptimeMillis();
        // Down, then a move one second later and an up two seconds later at the same offset, make
        // one slow drag; the tests below show a positive y offset picks earlier years.
        years.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        years.onTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 10, 100 + item * yearsBack, 0));
        years.onTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 10, 100 + item * yearsBack, 0));
        // Advances the main looper by one second of its clock, so work the wheel posted runs
        // before 完成 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.click(popup.getContentView().findViewById(R.id.user_info_select_finish));
    }

    /**
     * Today minus the years as yyyy-MM-dd, formatted with Locale.US so the digits stay ASCII; from
     * a 29 February, Calendar.add lands on the 28th.
     */
    static String yearsAgo(int years) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    @Test
    public void theDatePopupSetsAStartAndRefusesAnEarlierEnd() {
        Ui.logIn("13800138000", "123456");
        MyInvitedFriendActivity screen = Robolectric.buildActivity(MyInvitedFriendActivity.class).setup().get();
        // On this screen ll_area and tv_area take the start date and ll_type and tv_type the end
        // date.
        pickDate(screen, R.id.ll_area, 1);
        assertEquals(yearsAgo(1), ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        // An end two years back is before the start one year back, so it is refused with a toast.
        pickDate(screen, R.id.ll_type, 2);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // A drag of zero keeps today, which is not before the start and is accepted.
        pickDate(screen, R.id.ll_type, 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void theGuideFormAndTheDisclaimerOpenInTheHost() {
        AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Each field gets a distinct text built from its own id.
        int[] fields = {R.id.ed_name, R.id.ed_id_number, R.id.ed_contact_mode, R.id.ed_company_address, R.id.ed_company_name, R.id.ed_quarters, R.id.ed_personal_info};
        for (int field : fields) {
            Ui.type(form, field, "填写" + field);
        }
        Ui.click(form, R.id.btn_submit); // submits nothing
        // After submitting, the form is still open and shows its title.
        assertTrue(Ui.shown(form), Ui.shown(form).contains("向导认证") && !form.isFinishing());
        DisclaimerStatementActivity disclaimer = Robolectric.buildActivity(DisclaimerStatementActivity.class).setup().get();
        assertTrue(Ui.shown(disclaimer).contains("免责声明"));
        Ui.click(disclaimer, R.id.back);
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void theVideoScreenRecordsThroughTheHostAndRefusesUnderThreeSeconds() throws Exception {
        VideoRecordingActivity video = videoScreen();
        // 1200 ms is under three seconds, so the clip is refused and the playback panel stays
        // hidden.
        hold(video, 1200);
        assertEquals("录制时间不能小于3秒", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, video.findViewById(R.id.ll_videoplay).getVisibility());

        hold(video, 3500);
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_videoplay).getVisibility());
        // The playback view is given the recorded file, whose path ends in .mp4.
        assertTrue(shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoPath().endsWith(".mp4"));
        Ui.click(video, R.id.btn_ok);
        assertTrue(video.isFinishing());
    }

    @Test
    public void aClipCountsWholeSecondsAndDeletingItGoesBackToTheRecorder() throws Exception {
        VideoRecordingActivity video = videoScreen();
        // 2500 ms is refused as well: only whole seconds count, so 2.5 s counts as 2, which is
        // under 3.
        hold(video, 2500);
        assertEquals("录制时间不能小于3秒", ShadowToast.getTextOfLatestToast());

        hold(video, 3500);
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_videoplay).getVisibility());
        // Deleting the clip hides the playback panel and shows the recorder panel again.
        Ui.click(video, R.id.btn_delete);
        assertEquals(View.GONE, video.findViewById(R.id.ll_videoplay).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_videorecord).getVisibility());
    }

    /** The video screen with a back camera, once the host shows its preview surface. */
    private static VideoRecordingActivity videoScreen() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back camera at index 0 with ShadowCamera, so the screen finds one.
        ShadowCamera.addCameraInfo(0, back);
        VideoRecordingActivity video = Robolectric.buildActivity(VideoRecordingActivity.class).setup().get();
        SurfaceView surface = video.findViewById(R.id.surfaceview);
        // Robolectric never creates the surface, so each callback on the fake holder is sent
        // surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return video;
    }

    /** Holds the shoot button down for that long. */
    private static void hold(VideoRecordingActivity video, long millis) throws InterruptedException {
        View shoot = video.findViewById(R.id.shoot_button);
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Thread.sleep lets real time pass between down and up, so the press length is wall-clock
        // time, not the looper's clock.
        Thread.sleep(millis);
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling the main looper runs whatever the release posted before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
