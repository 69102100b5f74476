/*
 * Opens the special tab and waits until its course strip and topic list are shown, and checks that
 * home-tab content is absent. It then taps a course and a topic and checks the screens they start.
 * The topic tap must also carry the topic's id.
 */
package com.telromex.www.fragment;

import android.content.Intent;
import android.view.View;

import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;
import com.telromex.www.activity.home.ArticleDetailActivity;
import com.telromex.www.activity.home.ClassVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialFragmentTest {

    @Test
    public void specialTabShowsTheStripAndTheListAndOpensThem() {
        TestBackend.get();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_special).performClick();
        // The fragment at index 1 is taken as the special tab; the wait below confirms that its
        // content is loaded.
        View special = a.getSupportFragmentManager().getFragments().get(1).getView();
        Await.until(() -> TestBackend.texts(special).containsAll(List.of("三节课学会基础", "专题：如何看懂账单", "Topic: saving tips")), 30000);
        // A case title from the home tab must not appear on this tab.
        assertTrue(!TestBackend.texts(special).contains("成功案例：王先生"));

        // A course in the strip opens the video screen, while a topic row opens the article
        // screen.
        Views.row(Views.withText(special, "三节课学会基础")).performClick();
        assertEquals(ClassVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Views.row(Views.withText(special, "专题：信用小知识")).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The topic's id is passed as the string extra "id".
        assertEquals("7", article.getStringExtra("id"));
    }
}
