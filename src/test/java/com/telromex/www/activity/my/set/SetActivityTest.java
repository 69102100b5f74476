/*
 * Robolectric tests of the settings screen, each starting from a signed-in user whose profile
 * SignedIn.user() has already cached. One test confirms logout in the dialog that the back row
 * opens. It checks that the token, the stored profile JSON and the parsed profile are cleared and
 * that the login screen is started. The other test clicks three account rows in turn, then follows
 * the privacy row into WebActivity and checks its title and loaded URL.
 */
package com.telromex.www.activity.my.set;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telromex.www.R;
import com.telromex.www.activity.WebActivity;
import com.telromex.www.activity.login.LoginActivity;
import com.telromex.www.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void logsOutAfterTheConfirmation() {
        SignedIn.user();
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // ShadowDialog.getLatestDialog() returns whichever dialog was shown last, so nothing may
        // open another dialog between this click and the lookup.
        activity.findViewById(R.id.rtv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_confirm).performClick();

        // The token is expected to be an empty string, not null, while both the raw preference and
        // the parsed user info must be gone.
        assertEquals("", AppUtil.getToken());
        assertNull(AppUtil.sharedPreferencesGetString("preferences_key_user_info", null));
        assertNull(AppUtil.getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensItsRowsAndThePrivacyPage() {
        SignedIn.user();
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        int[] rows = {R.id.rl_change_phone, R.id.rl_change_pwd, R.id.rl_change_pay};
        Class<?>[] screens = {ChangePhoneActivity.class, ChangeLoginPawActivity.class, ChangePayPawActivity.class};
        // rows and screens are parallel arrays, so the row at index i must start the screen at
        // index i. getNextStartedActivity consumes each intent, so each click is checked only
        // against its own start.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.rl_ysxy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent that the privacy row started is replayed into a real WebActivity, so its
        // title and the URL its WebView loaded can be read.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户隐私协议", ((TextView) web.findViewById(R.id.title_bar)).getText().toString());
        assertEquals("http://web.app.example/#/pages/login/agreement?type=2",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
