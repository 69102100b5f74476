/*
 * Drives the registration screen through a full sign-up with the code the backend recorded. It
 * also runs a series of refusals that show the order in which the screen checks its fields.
 * Results are read from the toast, the users table and the stored token.
 */
package com.telromex.www.activity.login;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private Backend b;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        b = TestBackend.get();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id, String toast) {
        activity.findViewById(id).performClick();
        Await.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 30000);
    }

    @Test
    public void registersWithTheSmsCode() {
        String mobile = "13710000001";
        fill(R.id.et_name, "小红");
        fill(R.id.et_phone, mobile);
        click(R.id.tv_getCode, "发送成功，请注意查收！");
        // The code sent for registration is kept under the mobile plus "|1".
        fill(R.id.et_code, b.smsCodes.get(mobile + "|1"));
        fill(R.id.et_pwd, "pw1234");
        fill(R.id.et_pwd2, "pw1234");
        fill(R.id.et_recommend, "13800000009");
        // Ticks the agreement box, which the screen requires, as the second test shows.
        activity.findViewById(R.id.mycheckbox).performClick();
        click(R.id.bt_login, "注册成功");

        assertTrue(activity.isFinishing());
        // The new row is looked up by mobile and checked for the name, the password as typed, and
        // a token that maps to its id.
        JsonObject user = b.find("users", "mobile", mobile);
        assertEquals("小红", user.get("nickname").getAsString());
        assertEquals("pw1234", user.get("password").getAsString());
        assertEquals(user.get("id").getAsString(), b.tokens.get(AppUtil.getToken()));
    }

    @Test
    public void refusesBeforeSendingAndAWrongCode() {
        // A seven-digit number is refused before any code is sent.
        fill(R.id.et_phone, "1371000");
        click(R.id.tv_getCode, "请输入正确的手机号码");
        // With the name empty, the name check fires before anything else is checked.
        click(R.id.bt_login, "请输入您的名字");
        fill(R.id.et_name, "小红");
        fill(R.id.et_phone, "13710000002");
        // No code was sent for this number, so 0000 can only be wrong; the password-match and
        // agreement checks fire before it.
        fill(R.id.et_code, "0000");
        fill(R.id.et_pwd, "pw1234");
        fill(R.id.et_pwd2, "pw9999");
        fill(R.id.et_recommend, "13800000009");
        click(R.id.bt_login, "两次密码不一致");
        fill(R.id.et_pwd2, "pw1234");
        click(R.id.bt_login, "请阅读并同意《用户服务协议》和《用户隐私政策》");
        activity.findViewById(R.id.mycheckbox).performClick();
        click(R.id.bt_login, "验证码错误");
        // The refused attempts created no user and stored no token.
        assertEquals(null, b.find("users", "mobile", "13710000002"));
        assertEquals("", AppUtil.getToken());
    }
}
