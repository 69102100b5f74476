/*
 * Drives the course screen against the shared backend, starting it with no extras and waiting
 * until the catalogue is drawn. The first test checks the header, the introduction WebView, a
 * locked lesson, a playable lesson, the favourite toggle's effect on the backend's "hides" table,
 * and the buy button. The second taps favourite before the course reply arrives, with an empty
 * catalogue. The third adds the course to the user's paid goods and posts "pay_ok" on RxBus,
 * expecting a reload that unlocks the lessons. Edits and reads of backend tables are done inside
 * synchronized(b).
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;
import com.telromex.www.activity.home.fragment.ClassIntroduceFragment;
import com.telromex.www.activity.pay.PayActivity;
import com.telromex.www.bean.CatalogueBean;
import com.telromex.www.view.MyJzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassVideoActivityTest {
    /**
     * The backend that answers the screen's requests; tests take its lock whenever they change or
     * read its tables.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = TestBackend.get();
    }

    private ClassVideoActivity open() {
        // As the home tab opens it: no extras, and the reply may come before the pages exist.
        ClassVideoActivity a = Robolectric.buildActivity(ClassVideoActivity.class).setup().get();
        // Ready once lesson "2.1 Credit lines" is drawn, which needs both the course reply and the
        // catalogue pages to exist; the wait is capped at 30 seconds.
        Await.until(() -> Views.withText(a.getWindow().getDecorView(), "2.1 Credit lines") != null, 30000);
        return a;
    }

    @Test
    public void coursePagePlaysTrialLessonKeepsFavouriteAndBuys() {
        // Logged in first so the course requests carry this user; the returned row's id is matched
        // against "hides" rows later.
        JsonObject user = TestBackend.login();
        ClassVideoActivity a = open();
        View screen = a.getWindow().getDecorView();
        List<String> texts = TestBackend.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("入门课程", "共3个课程", "已有120人购买", "立即购买", "3", "课程很实用。")));

        // The introduction lives in a ClassIntroduceFragment; the first fragment of that type is
        // taken, and get() fails the test if none is attached.
        WebView introduction = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassIntroduceFragment).findFirst().get().getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(introduction).getLastLoadDataWithBaseURL().data.contains("课程介绍"));

        // Lesson 1.2 shows the lock icon in its row, and tapping it raises a toast instead of
        // playing.
        TextView locked = Views.withText(screen, "1.2 还款日");
        assertEquals(View.VISIBLE, Views.near(locked, R.id.iv_suo).getVisibility());
        locked.performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());

        // The play icon beside lesson 1.1 loads that lesson into the player, whose title and video
        // URL are checked next.
        Views.near(Views.withText(screen, "1.1 认识账单"), R.id.iv_play).performClick();
        Await.until(() -> true, 0);
        MyJzvdStd player = a.findViewById(R.id.jz_video);
        assertEquals("1.1 认识账单", player.titleTextView.getText().toString());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/static/lesson1.mp4"));

        ImageView favourite = a.findViewById(R.id.iv_sc);
        a.findViewById(R.id.ll_sc).performClick();
        // The favourite icon changes drawable only after the backend answers: the first tap
        // creates a "hides" row for this user and the second removes it.
        Await.until(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.xqy_shoucangyy, 30000);
        synchronized (b) {
            assertNotNull(b.find("hides", "user_id", user.get("id").getAsString()));
        }
        a.findViewById(R.id.ll_sc).performClick();
        Await.until(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.xqy_shoucang, 30000);
        synchronized (b) {
            assertNull(b.find("hides", "user_id", user.get("id").getAsString()));
        }

        a.findViewById(R.id.rtv_pay).performClick();
        // The buy tap starts PayActivity with goods_id "1", the course being shown.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("goods_id"));
    }

    @Test
    public void favouriteTappedBeforeTheCourseArrivesAndAnEmptyCatalogue() {
        TestBackend.login();
        synchronized (b) {
            // Giving the first course an empty catalogue makes the lesson count read zero.
            b.table("courses").get(0).add("catalogue", new JsonArray());
        }
        // Only create() runs here, so the favourite tap lands before start, resume and any reply;
        // the test then needs the screen to finish loading normally.
        ActivityController<ClassVideoActivity> c = Robolectric.buildActivity(ClassVideoActivity.class).create();
        // tapped while the course's reply is still on its way
        c.get().findViewById(R.id.ll_sc).performClick();
        ClassVideoActivity a = c.start().resume().visible().get();
        Await.until(() -> Views.withText(a.getWindow().getDecorView(), "共0个课程") != null, 30000);
        assertTrue(TestBackend.texts(a.getWindow().getDecorView()).contains("入门课程"));
    }

    @Test
    public void courseStaysLockedUntilPaidThenReloadsOnPayOk() {
        JsonObject user = TestBackend.login();
        ClassVideoActivity a = open();
        View screen = a.getWindow().getDecorView();
        assertEquals(View.VISIBLE, Views.near(Views.withText(screen, "2.1 Credit lines"), R.id.iv_suo).getVisibility());

        JsonArray paid = new JsonArray();
        paid.add(1);
        synchronized (b) {
            // Adding goods id 1 to paid_goods marks the course bought for the next request; the
            // posted CatalogueBean is empty, so the reload is triggered by the event name alone.
            user.add("paid_goods", paid);
        }
        RxBus.getInstance().post("pay_ok", new CatalogueBean());
        Await.until(() -> "课程已购买".equals(((TextView) a.findViewById(R.id.rtv_pay)).getText().toString()), 30000);
        Await.until(() -> true, 0);
        assertEquals(View.VISIBLE, Views.near(Views.withText(screen, "2.1 Credit lines"), R.id.iv_play).getVisibility());
        // The chapter heading is counted to show the reload replaced the catalogue rather than
        // appending a second copy.
        assertEquals(1, TestBackend.texts(screen).stream().filter("第一章 基础"::equals).count());
    }
}
