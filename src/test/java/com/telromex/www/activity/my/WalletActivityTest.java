/*
 * Checks the wallet screen against withdrawal records placed directly in the backend. It loads the
 * balance, totals and list, then picks a start and an end date in CalendarDialog and waits for the
 * list to keep only records inside that range. The withdraw button must start WithdrawalActivity.
 */
package com.telromex.www.activity.my;

import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.my.withdrawal.WithdrawalActivity;
import com.telromex.www.view.CalendarDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: the wallet's balance, income and withdrawal records, filtered by the dates picked in CalendarDialog. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private Backend b;

    @Before
    public void setUp() {
        b = TestBackend.get();
    }

    @Test
    public void recordsFilteredByPickedDates() {
        JsonObject user = TestBackend.login();
        // The balance is written onto the user object directly rather than through the UI.
        user.addProperty("money", "88.00");
        record(user, "20.00", "2024-01-05 09:00:00");
        record(user, "30.00", "2024-03-10 10:00:00");
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        Await.until(() -> list.getAdapter().getItemCount() == 2, 30000);
        View screen = a.getWindow().getDecorView();
        // 138.00 equals the 88.00 balance plus the two records of 20.00 and 30.00.
        assertTrue(TestBackend.texts(screen).containsAll(java.util.Arrays.asList("88.00", "138.00")));

        a.findViewById(R.id.tv_choic_time).performClick();
        // The dialog is shown as a fragment asynchronously, so the test waits for its tag before
        // reading its view.
        Await.until(() -> a.getSupportFragmentManager().findFragmentByTag("CalendarDialog") != null, 30000);
        View dialog = ((CalendarDialog) a.getSupportFragmentManager().findFragmentByTag("CalendarDialog")).getView();
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        // DatePicker months count from 0, so month 2 is March; this gives the 2024-03-01 start
        // shown later.
        picker.updateDate(2024, 2, 1);
        // The end field must be selected before the second date is set; otherwise the picker would
        // change the start date again.
        dialog.findViewById(R.id.tv_end).performClick();
        picker.updateDate(2024, 2, 31);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Only the March record falls inside the range; the January one drops out.
        Await.until(() -> list.getAdapter().getItemCount() == 1, 30000);
        List<String> texts = TestBackend.texts(screen);
        assertTrue(texts.toString(), texts.contains("2024-03-01 至 2024-03-31"));
        assertTrue(texts.contains("-30.00"));
        assertFalse(texts.contains("-20.00"));
        a.findViewById(R.id.rtv_tx).performClick();
        assertEquals(WithdrawalActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Inserts a withdrawal record for the user with the given amount and time; charge, status text
     * and remark are the same for every record.
     */
    private void record(JsonObject user, String money, String at) {
        JsonObject r = new JsonObject();
        r.add("user_id", user.get("id"));
        r.addProperty("money", money);
        r.addProperty("charge", "1.00");
        r.addProperty("status_text", "已到账");
        r.addProperty("created_at", at);
        r.addProperty("remark", "");
        b.insert("withdrawal_records", r);
    }
}
