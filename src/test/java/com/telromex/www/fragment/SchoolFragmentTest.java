/*
 * Exercises the school tab. It checks the header filled from the logged-in user, the bar chart of
 * per-level counts, the paged level-0 user list, level switching, calling a user, and the links to
 * search and filter. The first test adds ten level-0 users to the shared backend and removes them
 * in finally. The second routes the list endpoint to an error and records which page each request
 * asked for. row and count are public static and are also used by the school activity tests.
 */
package com.telromex.www.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.school.SchoolScreenActivity;
import com.telromex.www.activity.school.SchoolScreenResultActivity;
import com.telromex.www.activity.school.SchoolSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolFragmentTest {
    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** The row at position of the list (or grid) recyclerId, once laid out. */
    public static View row(View screen, int recyclerId, int position) {
        // Waits until the holder at that adapter position exists, meaning it is laid out, and then
        // returns its whole item view.
        RecyclerView rv = screen.findViewById(recyclerId);
        Await.until(() -> rv.findViewHolderForAdapterPosition(position) != null, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(View screen, int recyclerId) {
        // Counts adapter items rather than laid-out children, so rows off screen are included.
        return ((RecyclerView) screen.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void schoolTabShowsHeaderChartLevelsPagedUsersAndCallsOne() {
        Backend b = TestBackend.get();
        List<JsonObject> added = new ArrayList<>();
        // Creates ten users with dates from 2023-06-01 to 2023-06-09. For i = 9 the day wraps back
        // to 01, since 9 % 9 + 1 = 1.
        for (int i = 0; i < 10; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("username", "新人" + i);
            u.addProperty("mobile", "1370000000" + i);
            u.addProperty("level", 0);
            u.addProperty("re_username", "赵一");
            u.addProperty("team_member_text", 0);
            u.addProperty("createtime_text", "2023-06-0" + (i % 9 + 1) + " 09:00:00");
            // insert returns the stored object with its id. The id is read from it below, and the
            // object is kept for the removal in finally.
            added.add(b.insert("school_users", u));
        }
        try {
            JsonObject me = TestBackend.login();
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            a.findViewById(R.id.rb_school).performClick();
            SchoolFragment f = null;
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (x instanceof SchoolFragment) f = (SchoolFragment) x;
            }
            View v = f.getView();
            // MyFragment's user/info fills the header through "get_userinfo"
            Await.until(() -> ((TextView) v.findViewById(R.id.user_name)).getText().toString()
                    .equals(me.get("nickname").getAsString()) && count(v, R.id.user_recyler) == 10, 30000);
            assertEquals("注册时间:" + me.get("createtime").getAsString(),
                    ((TextView) v.findViewById(R.id.user_date)).getText().toString());
            BarChart chart = v.findViewById(R.id.bar_chart);
            List<Float> bars = new ArrayList<>();
            for (BarEntry e : chart.getData().getDataSets().get(0).getEntries()) bars.add(e.getY());
            // One bar per level. The first bar, 12, includes the ten users added above.
            assertEquals("[12.0, 1.0, 1.0, 1.0]", bars.toString());
            // The x value 2 is labelled with the third level's name.
            assertEquals("高级创客", chart.getXAxis().getValueFormatter().getFormattedValue(2));

            // the next page of level 0, then a row of it opens that user's result
            f.onLoadMore((RefreshLayout) v.findViewById(R.id.refreshLayout));
            Await.until(() -> count(v, R.id.user_recyler) == 12, 30000);
            ShadowActivity sa = shadowOf(a);
            row(v, R.id.user_recyler, 11).performClick();
            Intent result = sa.getNextStartedActivity();
            assertEquals(SchoolScreenResultActivity.class.getName(), result.getComponent().getClassName());
            // Row 11, the last item after loading more, is expected to be the last added user,
            // index 9.
            assertEquals(added.get(9).get("id").getAsString(), result.getStringExtra("userId"));

            // level picker: 合伙人 lists 周五 only
            row(v, R.id.type_recycler, 3).performClick();
            Await.until(() -> count(v, R.id.user_recyler) == 1, 30000);
            assertEquals("周五", ((TextView) row(v, R.id.user_recyler, 0).findViewById(R.id.user_name)).getText());

            // calling: first the permission is asked and nothing dials; once held, the dialer gets the number
            row(v, R.id.user_recyler, 0).findViewById(R.id.call).performClick();
            Await.until(() -> true, 0);
            // On the first tap, only the permission request activity starts, and no dial intent
            // follows it in the queue.
            assertEquals(Manifest.permission.CALL_PHONE, sa.getLastRequestedPermission().requestedPermissions[0]);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", sa.getNextStartedActivity().getAction());
            assertNull(sa.getNextStartedActivity());
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            row(v, R.id.user_recyler, 0).findViewById(R.id.call).performClick();
            Intent dial = sa.getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // Once the permission is granted, the tap starts ACTION_DIAL with the user's mobile
            // number as a tel: URI.
            assertEquals("tel:13800000005", dial.getDataString());

            // the search bar and 筛选 lead to J21 and J22
            v.findViewById(R.id.search_layout).performClick();
            assertEquals(SchoolSearchActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
            v.findViewById(R.id.layout_right).performClick();
            assertEquals(SchoolScreenActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Removes the ten users even after a failed assertion, so the shared table is back to
            // what other tests expect.
            b.table("school_users").removeAll(added);
        }
    }

    /** Until the app has ended the pull or load; then the layout settles back at rest. */
    private static void awaitEnded(RefreshLayout refresh) {
        // isFinishing covers the layout's closing animation. Idling the main looper for one second
        // lets it settle to None, which the assertion then requires.
        Await.until(() -> refresh.getState().isFinishing || refresh.getState() == RefreshState.None, 30000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** A refused user list ends the pull or the next-page load, and the next load asks the same page again. */
    @Test
    public void refusedUserListEndsRefreshAndLoadMore() {
        Backend b = TestBackend.get();
        TestBackend.login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_school).performClick();
        View v = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof SchoolFragment) v = x.getView();
        }
        View school = v;
        Await.until(() -> count(school, R.id.user_recyler) > 0, 30000);
        List<Integer> pages = new ArrayList<>();
        // From here on, every list request fails with an API error after its page number has been
        // recorded.
        b.route("/api/v1/market/lists", r -> {
            pages.add(r.num("current_page", 0));
            throw new Backend.ApiError("服务器繁忙");
        });
        RefreshLayout refresh = school.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        awaitEnded(refresh);
        refresh.autoLoadMore();
        awaitEnded(refresh);
        refresh.autoLoadMore();
        awaitEnded(refresh);
        synchronized (b) {
            // The lock matches the one the backend may hold while running the route. The refresh
            // asks for page 1 and the first load-more asks for page 2. Because that load failed,
            // the second load-more asks for page 2 again.
            assertEquals("[1, 2, 2]", pages.toString());
        }
    }
}
