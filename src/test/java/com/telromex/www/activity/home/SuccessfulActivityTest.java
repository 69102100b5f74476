/*
 * Opens the success-cases screen and waits until its banner holds one item and the list shows a
 * given case. It then checks the headings and that tapping that case starts the article screen
 * with id "4".
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.view.View;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SuccessfulActivityTest {

    @Test
    public void successCasesShowTheBannerAndTheCasesAndOpenOne() {
        TestBackend.get();
        SuccessfulActivity a = Robolectric.buildActivity(SuccessfulActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        Banner<?, ?> banner = a.findViewById(R.id.banner);
        // Both conditions are awaited in one check so neither the banner nor the list is read
        // before it is filled.
        Await.until(() -> banner.getRealCount() == 1 && Views.withText(screen, "成功案例：王先生") != null, 30000);
        assertTrue(TestBackend.texts(screen).containsAll(List.of("成功案例", "成功案例：张先生的第一笔额度", "【测试银行】")));

        Views.row(Views.withText(screen, "成功案例：王先生")).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("4", article.getStringExtra("id"));
    }
}
