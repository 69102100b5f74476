/*
 * Drives the school filter screen against the logged-in test backend. A date range is picked in
 * the calendar dialog and confirmed. The result screen is then built from the captured intent and
 * checked for its per-level counts and listed users. The helpers must run in this order: dialog
 * opens the picker from the start button, result consumes the next started activity, and nums
 * reads the four level rows. Every expected number depends on the users the backend holds.
 */
package com.telromex.www.activity.school;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.view.CalendarDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.telromex.www.activity.school.SchoolSearchActivityTest.text;
import static com.telromex.www.fragment.SchoolFragmentTest.count;
import static com.telromex.www.fragment.SchoolFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolScreenActivityTest {
    @Before
    public void setUp() {
        TestBackend.get();
        TestBackend.login();
    }

    /** Opens the date dialog from the start button; the picker of the shown dialog. */
    static View dialog(SchoolScreenActivity a) {
        a.findViewById(R.id.rtv_star).performClick();
        // The dialog is added asynchronously, so this waits up to 30 seconds for the fragment
        // tagged CalendarDialog before reading its view.
        Await.until(() -> a.getSupportFragmentManager().findFragmentByTag("CalendarDialog") != null, 30000);
        return ((CalendarDialog) a.getSupportFragmentManager().findFragmentByTag("CalendarDialog")).getView();
    }

    /** Confirms the filter; the result screen it opens, with its lists loaded. */
    static View result(SchoolScreenActivity a, int users) {
        a.findViewById(R.id.rtv_sure).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so result can be
        // called only once per confirm.
        Intent open = shadowOf(a).getNextStartedActivity();
        View r = Robolectric.buildActivity(SchoolScreenResultActivity.class, open).setup().get().getWindow().getDecorView();
        // The screen counts as ready only when the level grid has exactly four items and the user
        // list has exactly users items. A wrong users argument makes the wait run to its limit.
        Await.until(() -> count(r, R.id.type_recycler) == 4 && count(r, R.id.user_recyler) == users, 30000);
        return r;
    }

    /**
     * Reads the tv_num text of the four level rows in adapter order, giving for example "[1, 1, 1,
     * 0]".
     */
    static List<String> nums(View r) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) out.add(text(row(r, R.id.type_recycler, i), R.id.tv_num));
        return out;
    }

    @Test
    public void pickedRangeGivesItsCountsAndUsersByLevel() {
        SchoolScreenActivity a = Robolectric.buildActivity(SchoolScreenActivity.class).setup().get();
        View d = dialog(a);
        DatePicker p = d.findViewById(R.id.date_picker);
        // DatePicker months are zero-based, so (2024, 1, 1) is 1 February and (2024, 2, 31) below
        // is 31 March. These match the button texts asserted after confirming.
        p.updateDate(2024, 1, 1);
        // Tapping tv_end moves the dialog to the end side, so the next updateDate sets the end of
        // the range instead of replacing the start.
        d.findViewById(R.id.tv_end).performClick();
        p.updateDate(2024, 2, 31);
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2024-02-01", text(a.getWindow().getDecorView(), R.id.rtv_star));
        assertEquals("2024-03-31", text(a.getWindow().getDecorView(), R.id.rtv_end));

        View r = result(a, 3);
        // Three users fall in the range: one in each of the first three levels and none in the
        // fourth.
        assertEquals("[1, 1, 1, 0]", nums(r).toString());
        // Selecting the second level narrows the user list to that level's single user.
        row(r, R.id.type_recycler, 1).performClick();
        Await.until(() -> count(r, R.id.user_recyler) == 1, 30000);
        assertEquals("钱二", text(row(r, R.id.user_recyler, 0), R.id.user_name));
        // a level with no users in the range lists nobody
        row(r, R.id.type_recycler, 3).performClick();
        Await.until(() -> count(r, R.id.user_recyler) == 0, 30000);
    }

    @Test
    public void confirmingWithoutEndOrStartLeavesThatSideOpen() {
        // only a start: the end is asked for, and the filter runs from the start on
        SchoolScreenActivity a = Robolectric.buildActivity(SchoolScreenActivity.class).setup().get();
        View d = dialog(a);
        ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(2024, 2, 1);
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2024-03-01", text(a.getWindow().getDecorView(), R.id.rtv_star));
        assertEquals("结束时间", text(a.getWindow().getDecorView(), R.id.rtv_end));
        // With only a start date, two users are counted, both in the last two levels.
        assertEquals("[0, 0, 1, 1]", nums(result(a, 2)).toString());

        // only an end: the start is asked for, no date is kept, and the filter is open both ways
        SchoolScreenActivity b = Robolectric.buildActivity(SchoolScreenActivity.class).setup().get();
        d = dialog(b);
        d.findViewById(R.id.tv_end).performClick();
        ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(2024, 0, 31);
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("开始时间", text(b.getWindow().getDecorView(), R.id.rtv_star));
        // With no date kept on either side, all five users are counted, two of them in the first
        // level.
        assertEquals("[2, 1, 1, 1]", nums(result(b, 5)).toString());
    }
}
