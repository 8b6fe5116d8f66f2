package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void seed() {
        Backend.reset();
    }

    @Test
    public void logInRefusesAWrongPasswordThenOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phonenumber)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("密码错误");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("登录成功");
        Ui.await("MainActivity", () -> shadowOf(login).getNextStartedActivity() != null);
        assertEquals("1", Remember.getString("user_id", ""));
    }
}
