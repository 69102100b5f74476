/*
 * Drives the login screen under Robolectric against the test backend, and checks each outcome
 * through the toast the screen shows and the backend's token table. setUp registers a fresh user
 * before each test and builds a new LoginActivity. fill types into a field, and click taps a view
 * and blocks until the latest toast has exactly the expected text. The tests cover password login
 * with the remember box, refusals for an empty phone and a wrong password, and login by SMS code.
 */
package com.telromex.www.activity.login;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Account;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Static counter shared by every setUp in this JVM, so each registered user gets a number that
     * no earlier test used.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    private Backend b;
    private LoginActivity activity;
    private JsonObject user;

    @Before
    public void setUp() {
        b = TestBackend.get();
        // The format pads the count to seven digits, so the third setUp registers 13720000003.
        user = Account.newUser(b, String.format("1372%07d", PHONES.incrementAndGet()), "secret1", "小明", "");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The latest toast is not cleared here, so when the expected text equals the previous toast
     * the wait ends at once.
     */
    private void click(int id, String toast) {
        activity.findViewById(id).performClick();
        Await.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 30000);
    }

    /** Logs in through a new LoginActivity with the password; returns the toast it shows. */
    public static String logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // Cleared before the tap so that a toast left by an earlier screen is not returned as this
        // login's result.
        ShadowToast.reset();
        login.findViewById(R.id.bt_login).performClick();
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 30000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logsInByPasswordAndRemembersIt() {
        fill(R.id.et_phone, user.get("mobile").getAsString());
        fill(R.id.et_pwd, "secret1");
        ((CheckBox) activity.findViewById(R.id.remember_password)).setChecked(true);
        click(R.id.bt_login, "登录成功");

        // The token the app stored must map, in the backend's token table, to this user's id.
        assertEquals(user.get("id").getAsString(), b.tokens.get(AppUtil.getToken()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second screen reads back what the checked box saved: phone, password and the box
        // itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(user.get("mobile").getAsString(), ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.remember_password)).isChecked());
    }

    @Test
    public void refusesAnEmptyPhoneAndAWrongPassword() {
        click(R.id.bt_login, "请输入电话号码");
        fill(R.id.et_phone, user.get("mobile").getAsString());
        fill(R.id.et_pwd, "wrong");
        click(R.id.bt_login, "手机号或密码错误");
        // After the refused attempts the app holds no token and no remembered password.
        assertEquals("", AppUtil.getToken());
        assertEquals("", AppUtil.sharedPreferencesGetString("LoginPaw", ""));
    }

    @Test
    public void logsInByTheSmsCode() {
        String mobile = user.get("mobile").getAsString();
        // Switches the screen to code login before the phone is filled.
        activity.findViewById(R.id.verify_login).performClick();
        fill(R.id.et_phone, mobile);
        click(R.id.tv_getCode, "发送成功，请注意查收！");
        // 1 stands for a wrong code, which is refused before the real one is tried.
        fill(R.id.et_code, "1");
        click(R.id.bt_login, "验证码错误");
        // The backend keeps the sent codes under the mobile plus "|2" for this flow, while the
        // registration test reads "|1".
        fill(R.id.et_code, b.smsCodes.get(mobile + "|2"));
        click(R.id.bt_login, "登录成功");
        assertEquals(user.get("id").getAsString(), b.tokens.get(AppUtil.getToken()));
    }
}
