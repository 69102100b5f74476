/*
 * Checks the account details screen against records inserted straight into the backend: the income
 * and expense totals, paging, the type filter and the date range. setUp logs in and adds three
 * records, record builds a row for the current user, and pickRange drives the calendar dialog. The
 * single test runs its steps in order, and each filter applies on top of the list left by the
 * previous step.
 */
package com.telromex.www.activity.my;

import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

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

/** J24: account details with the type filter and the date range. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsActivityTest {
    private Backend b;
    private JsonObject user;

    @Before
    public void setUp() {
        b = TestBackend.get();
        user = TestBackend.login();
        record(1, "+30.00", "2024-05-02 10:00:00");
        record(2, "-10.00", "2024-05-03 11:00:00");
        record(1, "+5.00", "2024-06-01 09:00:00");
    }

    /**
     * Every row gets cur_amount 25.00, which the list shows as 余额：25.00.
     */
    private void record(int status, String amount, String at) {
        JsonObject r = new JsonObject();
        r.add("user_id", user.get("id"));
        r.addProperty("status", status);
        r.addProperty("amount", amount);
        r.addProperty("cur_amount", "25.00");
        r.addProperty("created_at", at);
        b.insert("account_records", r);
    }

    private static List<String> texts(AccountDetailsActivity a) {
        return TestBackend.texts(a.getWindow().getDecorView());
    }

    /** Picks start and end in the date dialog as the user does, then confirms. */
    private static void pickRange(AccountDetailsActivity a, int[] from, int[] to) {
        a.findViewById(R.id.tv_time).performClick();
        Await.until(() -> a.getSupportFragmentManager().findFragmentByTag("CalendarDialog") != null, 30000);
        View d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CalendarDialog")).getView();
        DatePicker picker = d.findViewById(R.id.date_picker);
        // DatePicker months count from zero, hence the month minus one.
        picker.updateDate(from[0], from[1] - 1, from[2]);
        // Tapping tv_end between the two updates makes the second date apply to the end of the
        // range.
        d.findViewById(R.id.tv_end).performClick();
        picker.updateDate(to[0], to[1] - 1, to[2]);
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void recordsByTypeAndDate() {
        // Nine more income rows, April 1 to 9, bring the records to twelve in all.
        for (int day = 1; day <= 9; day++) record(1, "+1.00", "2024-04-0" + day + " 08:00:00");
        AccountDetailsActivity a = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        // Income is 30.00 + 5.00 + 9 × 1.00 = 44.00; the single expense is 10.00.
        Await.until(() -> texts(a).contains("收益：44.00"), 30000);
        assertTrue(texts(a).contains("支出：10.00"));
        assertTrue(texts(a).containsAll(List.of("推广收益", "+1.00", "余额：25.00")));
        // the next page, then a filter: its first page
        RecyclerView list = a.findViewById(R.id.recyclerview);
        ((RefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more brings the list to all twelve records.
        Await.until(() -> list.getAdapter().getItemCount() == 12, 30000);
        // the type panel: 筛选 shows it, a type filters the list and closes it
        assertEquals(View.GONE, a.findViewById(R.id.ll_type).getVisibility());
        a.findViewById(R.id.tv_sx).performClick();
        RecyclerView types = a.findViewById(R.id.recyclerview_type);
        Await.until(() -> types.getChildCount() == 3, 30000);
        // The second type leaves only the -10.00 record, so income drops to 0.00 and one row
        // remains.
        types.getChildAt(1).performClick();
        Await.until(() -> texts(a).contains("收益：0.00"), 30000);
        assertTrue(texts(a).contains("支出：10.00"));
        assertFalse(texts(a).contains("+30.00"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(a).containsAll(List.of("提现", "-10.00")));
        // May 2024 of type 提现
        pickRange(a, new int[]{2024, 5, 1}, new int[]{2024, 5, 31});
        // The range label shows both dates, and the May record still matches both the type and the
        // range.
        Await.until(() -> texts(a).contains("2024-05-01 至 2024-05-31"), 30000);
        assertTrue(texts(a).contains("-10.00"));
    }
}
