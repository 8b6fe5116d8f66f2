/*
 * Robolectric tests that drive the login, registration, password-reset, password-change and logout
 * screens through their views with the shared Ui helpers. Each test checks the outcome twice: in
 * what Remember stores, and by calling the login endpoint through Backend. Backend.reset before
 * every test restores the seeded accounts, so a password changed in one test does not carry into
 * the next. The tests rely on the seeded user 13800138000 with password 123456.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.me.PersonalDataActivity;
import com.obveren.zworld.views.activitys.user.FindPasswordActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.activitys.user.RegisterActivity;
import com.obveren.zworld.views.activitys.user.SetPasswordActivity;
import com.obveren.zworld.views.activitys.user.UpdatePasswordActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account jobs, from the Me tab's login gate, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void seed() {
        Backend.reset();
    }

    /** The login screen, as the Me tab of a logged-out user opens it. */
    private static LoginActivity loginFromMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the tabs strip is the Me tab.
        Ui.click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4));
        return Ui.next(main, LoginActivity.class);
    }

    private static boolean canLogIn(String phone, String password) {
        // Checks a password by calling the login endpoint directly instead of going through a
        // screen. A flag of 1 in the answer means the login was accepted.
        return Backend.call("AppUserController/login", "mobilephone", phone, "password", password).get("flag").getAsInt() == 1;
    }

    @Test
    public void logInRefusesAWrongPasswordThenOpensMain() {
        LoginActivity login = loginFromMeTab();
        // A wrong password is typed first, so the same screen must show the error and then still
        // log in with the right one.
        Ui.type(login, R.id.phonenumber, "13800138000");
        Ui.type(login, R.id.password, "654321");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("密码错误");
        Ui.type(login, R.id.password, "123456");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("登录成功");
        Ui.await("MainActivity", () -> shadowOf(login).getNextStartedActivity() != null);
        // The seeded user has id 1 and name 张三, and a successful login must write both into
        // Remember.
        assertEquals("1", Remember.getString("user_id", ""));
        assertEquals("张三", Remember.getString("user_name", ""));
    }

    @Test
    public void registerNeedsTheCodeTheSmsCarried() {
        LoginActivity login = loginFromMeTab();
        Ui.click(login, R.id.tv_register_immediately);
        RegisterActivity register = Ui.next(login, RegisterActivity.class);
        Ui.type(register, R.id.phonenumber, "13900001490");
        Ui.click(register, R.id.send_Verificationcode);
        Ui.awaitToast("发送成功");
        // 000000 stands as a code that no SMS carried. Backend.sms then reads back the code
        // actually sent to that number. Registration passes 1 as the second argument, and the
        // reset test passes 2.
        Ui.type(register, R.id.input_Verificationcode, "000000");
        Ui.type(register, R.id.password, "abc123");
        Ui.click(register, R.id.btn_register);
        Ui.awaitToast("验证码错误");
        Ui.type(register, R.id.input_Verificationcode, Backend.sms("13900001490", "1"));
        Ui.click(register, R.id.btn_register);
        // Registration ends by finishing itself and starting MainActivity. The user is then logged
        // in with a new id, not the seeded 1. The final login check proves the account was created
        // with the chosen password.
        Ui.await("MainActivity", () -> register.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Remember.getBoolean("login_status", false));
        assertFalse(Remember.getString("user_id", "").equals("1"));
        assertTrue(canLogIn("13900001490", "abc123"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = loginFromMeTab();
        Ui.click(login, R.id.tv_forget_password);
        FindPasswordActivity find = Ui.next(login, FindPasswordActivity.class);
        Ui.type(find, R.id.input_phonenumber, "13800138000");
        Ui.click(find, R.id.send_Verificationcode);
        Ui.awaitToast("发送成功");
        Ui.type(find, R.id.input_Verificationcode, "000000");
        Ui.click(find, R.id.btn_next_step);
        Ui.awaitToast("验证码错误");
        Ui.type(find, R.id.input_Verificationcode, Backend.sms("13800138000", "2"));
        Ui.click(find, R.id.btn_next_step);
        SetPasswordActivity set = Ui.next(find, SetPasswordActivity.class);
        Ui.type(set, R.id.input_set_password, "654321");
        // The confirmation differs from the new password only in its last digit.
        Ui.type(set, R.id.input_sure_password, "654320");
        Ui.click(set, R.id.btn_complete);
        Ui.awaitToast("密码不一致");
        Ui.type(set, R.id.input_sure_password, "654321");
        Ui.click(set, R.id.btn_complete);
        Ui.awaitToast("设置成功");
        Ui.next(set, LoginActivity.class);
        // The new password must work and the old one must no longer work.
        assertTrue(canLogIn("13800138000", "654321"));
        assertFalse(canLogIn("13800138000", "123456"));
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Ui.meTab();
        PersonalDataActivity settings = Ui.personalData(main);
        Ui.click(settings, R.id.ll_update_password);
        UpdatePasswordActivity update = Ui.next(settings, UpdatePasswordActivity.class);
        // 111111 is the wrong old password. The new password is typed the same way twice, so the
        // wrong old one is the only possible reason for the refusal.
        Ui.type(update, R.id.input_original_password, "111111");
        Ui.type(update, R.id.input_set_password, "abcdef");
        Ui.type(update, R.id.input_sure_password, "abcdef");
        Ui.click(update, R.id.btn_complete);
        Ui.awaitToast("原密码错误");
        Ui.type(update, R.id.input_original_password, "123456");
        Ui.click(update, R.id.btn_complete);
        Ui.awaitToast("修改成功");
        // A changed password sends the user back to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(canLogIn("13800138000", "abcdef"));
    }

    @Test
    public void logOutAsksFirstThenForgetsTheSession() {
        Ui.logIn("13800138000", "123456");
        MainActivity main = Ui.meTab();
        PersonalDataActivity settings = Ui.personalData(main);
        Ui.click(settings, R.id.btn_sure);
        // Logout must ask in a dialog first; the session is cleared only after confirming.
        assertTrue(Ui.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否退出登录"));
        Ui.confirmDialog();
        // The defaults are chosen so that a missing key fails the check. login_status must be
        // stored as false, and token_value must be stored as an empty string rather than removed,
        // or the default x would come back.
        assertFalse(Remember.getBoolean("login_status", true));
        assertEquals("", Remember.getString("token_value", "x"));
        // After logout, the Me tab must lead to the login screen again.
        MainActivity again = Ui.next(settings, MainActivity.class);
        Ui.click(((ViewGroup) again.findViewById(R.id.tabs)).getChildAt(4));
        Ui.next(again, LoginActivity.class);
    }
}
