/*
 * Changes the login password through the SMS flow and checks the result by logging in. Mismatched
 * passwords are refused by the form before any request; a wrong code is refused by the backend;
 * the real code, stored under the mobile with suffix "|2", lets the change through. Afterwards the
 * old password 123456 fails and the new one works.
 */
package com.telromex.www.activity.my.set;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangeLoginPawActivityTest {

    @Test
    public void changesTheLoginPasswordWithTheSmsCode() {
        Backend b = TestBackend.get();
        JsonObject user = SignedIn.user();
        String mobile = user.get("mobile").getAsString();
        ChangeLoginPawActivity activity = Robolectric.buildActivity(ChangeLoginPawActivity.class).setup().get();
        // The screen fills in the signed-in user's mobile itself; the user does not type it.
        assertEquals(mobile, ((TextView) activity.findViewById(R.id.text_phone)).getText().toString());
        activity.findViewById(R.id.tv_getCode).performClick();
        Await.until(() -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()), 30000);
        EditText code = activity.findViewById(R.id.edit_code);
        // A wrong code, kept so that the code check can be seen to fail only after the password
        // check passes.
        code.setText("1");
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("abc123");
        ((EditText) activity.findViewById(R.id.edit_pwd2)).setText("abc124");
        activity.findViewById(R.id.tv_save).performClick();
        // Checked without waiting, since the mismatch is caught in the form.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_pwd2)).setText("abc123");
        activity.findViewById(R.id.tv_save).performClick();
        // The code is checked by the backend, so this toast arrives asynchronously.
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 30000);
        code.setText(b.smsCodes.get(mobile + "|2"));
        activity.findViewById(R.id.tv_save).performClick();
        Await.until(activity::isFinishing, 30000);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("手机号或密码错误", LoginActivityTest.logIn(mobile, "123456"));
        assertEquals("登录成功", LoginActivityTest.logIn(mobile, "abc123"));
    }
}
