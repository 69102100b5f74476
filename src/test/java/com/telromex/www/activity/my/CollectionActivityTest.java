/*
 * Checks the favourites list and the my-courses list against the backend. One test sets a
 * favourite on the course page, one checks that list rows open the tapped course, and one shows a
 * course list that grows once a course is paid for. Each screen loads asynchronously, so the tests
 * wait for a title to appear before asserting or tapping. Backend tables are edited while holding
 * the backend's monitor.
 */
package com.telromex.www.activity.my;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;
import com.telromex.www.activity.home.ClassVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourites (CollectionActivity) and my courses (CurriculumActivity). */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    private Backend b;

    @Before
    public void setUp() {
        b = TestBackend.get();
    }

    @Test
    public void favouriteKeptOnTheCoursePageIsListed() {
        TestBackend.login();
        ClassVideoActivity course = Robolectric.buildActivity(ClassVideoActivity.class).setup().get();
        Await.until(() -> Views.withText(course.getWindow().getDecorView(), "入门课程") != null, 30000);
        // Taps the favourite area; the favourite counts as saved once the icon switches to the
        // xqy_shoucangyy image.
        course.findViewById(R.id.ll_sc).performClick();
        ImageView favourite = course.findViewById(R.id.iv_sc);
        Await.until(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.xqy_shoucangyy, 30000);

        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        Await.until(() -> Views.withText(screen, "入门课程") != null, 30000);
        // Besides the screen title, the row shows the course's lesson count, buyers and both
        // prices.
        assertTrue(TestBackend.texts(screen).containsAll(List.of("我的收藏", "共3个课程", "已有120人购买", "¥199.00", "99.00")));
        Views.row(Views.withText(screen, "入门课程")).performClick();
        // Tapping the row starts the course screen.
        assertEquals(ClassVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedFavouriteAndCourseOpenThatCourse() {
        JsonObject user = TestBackend.login();
        // The table edits run under the backend's lock, as in the other tests that change it.
        synchronized (b) {
            // A deep copy, so changing the id and name leaves the first course untouched.
            JsonObject second = b.table("courses").get(0).deepCopy();
            second.addProperty("id", 2);
            second.addProperty("name", "进阶课程");
            b.table("courses").add(second);
            // A hides row for goods 2 and paid_goods [2] put the second course in both lists.
            JsonObject hide = new JsonObject();
            hide.add("user_id", user.get("id"));
            hide.addProperty("goods_id", "2");
            b.insert("hides", hide);
            JsonArray paid = new JsonArray();
            paid.add(2);
            user.add("paid_goods", paid);
        }
        for (Class<? extends Activity> screen : List.of(CollectionActivity.class, CurriculumActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            Await.until(() -> Views.withText(a.getWindow().getDecorView(), "进阶课程") != null, 30000);
            Views.row(Views.withText(a.getWindow().getDecorView(), "进阶课程")).performClick();
            // The course screen is built from the intent the list started, so its title shows
            // which course the row passed on.
            ClassVideoActivity course = Robolectric.buildActivity(ClassVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
            Await.until(() -> ((TextView) course.findViewById(R.id.tv_title)).getText().length() > 0, 30000);
            assertEquals("进阶课程", ((TextView) course.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void myCoursesListOnlyBoughtCourses() {
        JsonObject user = TestBackend.login();
        CurriculumActivity a = Robolectric.buildActivity(CurriculumActivity.class).setup().get();
        RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Before any purchase the list ends with no rows.
        Await.until(() -> Views.noMoreData(refresh), 30000);
        assertEquals(List.of(), TestBackend.texts(a.findViewById(R.id.recyclerview)));

        JsonArray paid = new JsonArray();
        paid.add(1);
        synchronized (b) {
            user.add("paid_goods", paid);
        }
        // Calls the refresh handler directly after paid_goods gains course 1.
        a.onRefresh(refresh);
        Await.until(() -> Views.withText(a.getWindow().getDecorView(), "入门课程") != null, 30000);
        assertTrue(TestBackend.texts(a.getWindow().getDecorView()).containsAll(List.of("三节课学会基础", "共3个课程")));
    }
}
