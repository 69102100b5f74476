/*
 * Tests the search screen. A keyword shows only the sections with matches (ll_al, ll_fw, ll_wz)
 * and hides the history (ll_ls). Result rows start the article or share screen, emptying the box
 * brings the history back, and tapping a history entry searches again. Other tests cover the
 * blank-keyword toast, the no-data image, and the stored history's order, limit and clearing.
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;
import com.telromex.www.util.SearchHistoryData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity a;
    private View screen;

    @Before
    public void setUp() {
        TestBackend.get();
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        screen = a.getWindow().getDecorView();
    }

    /**
     * Types the keyword and taps the search button, as a user would; the results arrive
     * asynchronously, so callers wait for them.
     */
    private void search(String keyword) {
        ((EditText) a.findViewById(R.id.ed_search)).setText(keyword);
        a.findViewById(R.id.tv_search).performClick();
    }

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchShowsMatchesOpensThemAndSearchesAgainFromHistory() {
        search("成功案例");
        Await.until(() -> shown(R.id.ll_al), 30000);
        assertTrue(!shown(R.id.ll_fw) && !shown(R.id.ll_wz) && !shown(R.id.ll_ls));
        Views.row(Views.withText(screen, "成功案例：王先生")).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The matching case row starts ArticleDetailActivity with id "4".
        assertEquals("4", article.getStringExtra("id"));

        search("分享");
        Await.until(() -> shown(R.id.ll_fw) && !shown(R.id.ll_al), 30000);
        Views.row(Views.withText(screen, "分享省钱")).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ((EditText) a.findViewById(R.id.ed_search)).setText("");
        // Emptying the box hides the results and shows the history at once, with no wait.
        assertTrue(shown(R.id.ll_ls) && !shown(R.id.ll_fw));
        Await.until(() -> Views.withText(screen, "成功案例") != null, 30000);
        Views.row(Views.withText(screen, "成功案例")).performClick();
        Await.until(() -> shown(R.id.ll_al) && !shown(R.id.ll_ls), 30000);
    }

    @Test
    public void emptyKeywordIsRefusedAndNoMatchShowsNoData() {
        // A keyword made only of spaces is refused with a toast, so blank input counts as empty.
        search("  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search("没有这个词");
        Await.until(() -> shown(R.id.iv_no_data), 30000);
        assertTrue(!shown(R.id.ll_al) && !shown(R.id.ll_wz) && !shown(R.id.ll_fw));
    }

    @Test
    public void historyKeepsNewestFirstAtMostElevenAndClears() {
        for (int i = 1; i <= 12; i++) {
            search("k" + i);
        }
        search("k5");
        // Twelve searches leave k12 first; keeping at most eleven drops k1, the oldest; searching
        // k5 again moves it to the front without a duplicate. That gives k5, k12 down to k6, then
        // k4 down to k2.
        List<String> expected = new ArrayList<>(List.of("k5", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"));
        assertEquals(expected, new SearchHistoryData().getList(a, "home_search"));

        // A fresh screen reads the saved history, so its list must match what was stored under
        // "home_search".
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<String> shown = TestBackend.texts(again.findViewById(R.id.recyclerview_history));
        assertEquals(expected, shown);
        // The delete icon must clear both the shown list and the stored one.
        again.findViewById(R.id.iv_delect).performClick();
        Await.until(() -> true, 0);
        assertTrue(TestBackend.texts(again.findViewById(R.id.recyclerview_history)).isEmpty());
        assertTrue(new SearchHistoryData().getList(again, "home_search").isEmpty());
    }
}
