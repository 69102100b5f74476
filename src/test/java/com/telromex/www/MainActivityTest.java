/*
 * Drives MainActivity under Robolectric against the local Backend server that TestBackend starts
 * in setUp and points the app at. One test logs in a fresh user, checks each bottom tab in turn
 * and waits for a known text on it. Another takes the privacy dialog through a refusal, an
 * acceptance and a third start. The last raises the server's version and waits for the update
 * toast.
 */
package com.telromex.www;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J1: the launcher's four tabs filled from the stand-in, and the privacy dialog on the first start only. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // Runs before each test, so each test's Application gets its own server and the base URL
        // property is set before the activity sends any request.
        TestBackend.get();
    }

    @Test
    public void startShowsEachTabFromTheStandIn() {
        JsonObject user = TestBackend.login();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        // expected[i] holds the texts awaited once ids[i] is checked; the last tab expects the
        // nickname of the user created by login.
        String[][] expected = {{"成功案例：张先生的第一笔额度"}, {"入门课程"}, {"赵一"},
                {user.get("nickname").getAsString()}};
        int[] ids = {R.id.rb_home, R.id.rb_special, R.id.rb_school, R.id.rb_my};
        for (int i = 0; i < ids.length; i++) {
            tabs.check(ids[i]);
            for (String text : expected[i]) {
                Await.until(() -> TestBackend.texts(screen).contains(text), 30000);
            }
        }
        assertTrue(MainActivity.jWebSClientService != null);
    }

    @Test
    public void privacyDialogOnTheFirstStartOnly() {
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog privacy = privacyDialog();
        privacy.findViewById(R.id.bt_cancel).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(refused.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        privacy = privacyDialog();
        // shown on the new screen's window, not on the finished one's
        assertSame(second, ((ContextWrapper) privacy.getContext()).getBaseContext());
        privacy.findViewById(R.id.bt_confirm).performClick();
        assertFalse(privacy.isShowing());
        // Once "1" is stored under AGREEMENT, the third start below shows no privacy dialog.
        assertEquals("1", AppUtil.sharedPreferencesGetString(AppConstants.AGREEMENT, ""));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(privacyDialog());
    }

    @Test
    public void newerServerVersionIsReported() {
        Backend b = TestBackend.get();
        // Raises the stored app_version to 10.0 under the Backend's lock, before the activity
        // starts, so the activity's version check sees a newer version.
        synchronized (b) {
            b.data("app_version").getAsJsonObject().addProperty("version", "10.0");
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        Await.until(() -> "发现新版本 10.0".equals(ShadowToast.getTextOfLatestToast()), 30000);
    }

    private static Dialog privacyDialog() {
        // Returns the showing dialog that has a bt_confirm button, which is the privacy dialog;
        // null means no such dialog is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.bt_confirm) != null) return dialog;
        }
        return null;
    }
}
