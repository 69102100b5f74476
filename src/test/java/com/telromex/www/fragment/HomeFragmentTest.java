/*
 * Opens MainActivity on the home tab with no login and waits for the index content and the pop-up
 * notice dialog. It then clicks the case list, the banner carousel, and the other entries. Each
 * click is checked against the next intent in Robolectric's started-activity queue, and started
 * consumes one intent per call. Last, it inserts a notice, pulls to refresh, checks that the
 * flipper shows the notice, and removes it again in finally so the shared backend keeps its data.
 */
package com.telromex.www.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;
import com.telromex.www.activity.home.ArticleDetailActivity;
import com.telromex.www.activity.home.CommentListActivity;
import com.telromex.www.activity.home.SuccessfulActivity;
import com.telromex.www.activity.login.LoginActivity;
import com.telromex.www.activity.my.MakerActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static String started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView at child 0, and neighbouring pages may also be
     * attached. Only the child whose adapter position equals the current item is clicked.
     */
    private static void clickShownPage(Banner<?, ?> banner) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAdapterPosition(pages.getChildAt(i)) == banner.getCurrentItem()) pages.getChildAt(i).performClick();
        }
    }

    @Test
    public void homeTabShowsTheIndexAndItsPopUpOpensItsEntriesAndRefreshes() {
        Backend b = TestBackend.get();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = a.getSupportFragmentManager().getFragments().get(0).getView();
        Await.until(() -> TestBackend.texts(home).containsAll(List.of("欢迎使用本应用 Welcome", "成功案例：王先生", "Clear and helpful.")), 30000);
        // The notice dialog opens on its own. Any shown dialog whose window text includes the
        // notice title satisfies the wait.
        Await.until(() -> ShadowDialog.getShownDialogs().stream().map(Dialog::getWindow)
                .anyMatch(w -> TestBackend.texts(w.getDecorView()).contains("更新公告")), 30000);

        Views.row(Views.withText(home, "成功案例：张先生的第一笔额度")).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));
        // The carousel opens on its looped copy of the last banner (an in-app page: type 1, "3"),
        // the next page is the first banner (an article).
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        clickShownPage(banner);
        assertEquals(MakerActivity.class.getName(), started(a));
        // Moves one page without smooth scrolling, so the shown page changes at once.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        Await.until(() -> true, 0);
        clickShownPage(banner);
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        home.findViewById(R.id.tv_sure).performClick();
        assertEquals(SuccessfulActivity.class.getName(), started(a));
        home.findViewById(R.id.tv_comment).performClick();
        assertEquals(CommentListActivity.class.getName(), started(a));
        home.findViewById(R.id.ll_search).performClick();
        // No login happens in this test, and the search entry leads to the login screen.
        assertEquals(LoginActivity.class.getName(), started(a));

        JsonObject notice = new JsonObject();
        notice.addProperty("title", "刷新后的公告");
        // The insert is done under the backend's lock, which it may also hold while serving
        // requests on another thread.
        synchronized (b) {
            b.insert("notices", notice);
        }
        try {
            RefreshLayout refresh = home.findViewById(R.id.refreshLayout);
            refresh.autoRefresh();
            ViewFlipper flipper = home.findViewById(R.id.viewFlipper);
            // The wait ends when the flipper holds three notices and the pull has settled. The
            // inserted notice is the third child.
            Await.until(() -> flipper.getChildCount() == 3 && refresh.getState() == RefreshState.None, 30000);
            assertEquals("刷新后的公告", ((TextView) flipper.getChildAt(2).findViewById(R.id.text_1)).getText().toString());
        } finally {
            synchronized (b) {
                b.table("notices").remove(notice);
            }
        }
    }
}
