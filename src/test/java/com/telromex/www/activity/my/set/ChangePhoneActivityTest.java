/*
 * Moves the signed-in account to a new phone number through the SMS flow. A number one digit short
 * is refused before any code is sent; a wrong login password is refused by the backend. With the
 * code sent to the new number under suffix "|3" and the right password, both the backend user and
 * the app's stored user info get the new mobile.
 */
package com.telromex.www.activity.my.set;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Test
    public void movesTheAccountToANewPhone() {
        Backend b = TestBackend.get();
        JsonObject user = SignedIn.user();
        // Replaces the first four digits of the current mobile with 1374 and keeps the rest, so
        // the new number has the same length.
        String phone = "1374" + user.get("mobile").getAsString().substring(4);
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.edit_phone);
        // Dropping the first digit makes the number one digit short, which the form refuses
        // without sending a code.
        field.setText(phone.substring(1));
        activity.findViewById(R.id.tv_getCode).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        field.setText(phone);
        activity.findViewById(R.id.tv_getCode).performClick();
        Await.until(() -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()), 30000);
        ((EditText) activity.findViewById(R.id.edit_code)).setText(b.smsCodes.get(phone + "|3"));
        EditText password = activity.findViewById(R.id.edit_pwd);
        // A wrong login password is accepted by the form and refused by the backend, hence the
        // wait below.
        password.setText("wrong");
        activity.findViewById(R.id.rtv_save).performClick();
        Await.until(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()), 30000);
        password.setText("123456");
        activity.findViewById(R.id.rtv_save).performClick();
        Await.until(activity::isFinishing, 30000);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, user.get("mobile").getAsString());
        // The app's stored user info must follow the change, not only the backend.
        assertEquals(phone, AppUtil.getUserInfo().getMobile());
    }
}
