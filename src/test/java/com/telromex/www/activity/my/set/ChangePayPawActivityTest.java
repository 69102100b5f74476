/*
 * Sets the pay password through the SMS flow and checks the user record afterwards. The code is
 * read from the backend under the mobile with suffix "|3"; the new pay password is stored while
 * the login password stays 123456.
 */
package com.telromex.www.activity.my.set;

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

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangePayPawActivityTest {

    @Test
    public void setsThePayPasswordWithTheSmsCode() {
        Backend b = TestBackend.get();
        JsonObject user = SignedIn.user();
        String mobile = user.get("mobile").getAsString();
        ChangePayPawActivity activity = Robolectric.buildActivity(ChangePayPawActivity.class).setup().get();
        activity.findViewById(R.id.tv_getCode).performClick();
        Await.until(() -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()), 30000);
        ((EditText) activity.findViewById(R.id.edit_code)).setText(b.smsCodes.get(mobile + "|3"));
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("654321");
        ((EditText) activity.findViewById(R.id.edit_pwd2)).setText("654321");
        activity.findViewById(R.id.tv_save).performClick();
        Await.until(activity::isFinishing, 30000);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Reads the fields of the user object returned at the start, so the change must land on
        // that record.
        assertEquals("654321", user.get("pay_password").getAsString());
        // Setting the pay password leaves the login password unchanged.
        assertEquals("123456", user.get("password").getAsString());
    }
}
