/*
 * Creates a user with an old password and requests a reset code on the forget-password screen. The
 * code is read from the backend's smsCodes map. Mismatched passwords must be refused without
 * leaving a loading dialog. Matching ones must finish the screen and leave only the new password
 * usable at login.
 */
package com.telromex.www.activity.login;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Account;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ForgetPawActivityTest {

    @Test
    public void setsANewPasswordWithTheSmsCode() {
        Backend b = TestBackend.get();
        String mobile = "13730000001";
        Account.newUser(b, mobile, "old111", "小刚", "");
        ForgetPawActivity activity = Robolectric.buildActivity(ForgetPawActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(mobile);
        activity.findViewById(R.id.tv_getCode).performClick();
        // The code is stored under the mobile number joined with "|3", and it appears only after
        // the asynchronous request completes.
        Await.until(() -> b.smsCodes.containsKey(mobile + "|3"), 30000);
        ((EditText) activity.findViewById(R.id.edit_code)).setText(b.smsCodes.get(mobile + "|3"));
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("new222");
        ((EditText) activity.findViewById(R.id.edit_pwd2)).setText("new223");
        activity.findViewById(R.id.rtv_save).performClick();
        // The mismatch toast appears at once, with no wait for a reply.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        Await.until(() -> true, 0);
        // After the refused attempt, no LoadingDialog fragment may remain attached.
        assertNull("no loading dialog left up", activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        ((EditText) activity.findViewById(R.id.edit_pwd2)).setText("new222");
        activity.findViewById(R.id.rtv_save).performClick();
        // The screen finishes only after the backend accepts the new password.
        Await.until(activity::isFinishing, 30000);

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The old password must now be rejected and the new one accepted, proving the change was
        // stored.
        assertEquals("手机号或密码错误", LoginActivityTest.logIn(mobile, "old111"));
        assertEquals("登录成功", LoginActivityTest.logIn(mobile, "new222"));
    }
}
