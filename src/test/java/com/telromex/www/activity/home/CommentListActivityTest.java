/*
 * Adds nine comments for goods 1 to the backend, then opens the comment list. The list must load
 * ten items, then twelve, then report no more data. Tapping a comment must start the course
 * screen. The added rows are removed in finally, whatever the outcome.
 */
package com.telromex.www.activity.home;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Test
    public void commentListPagesToTheLastPage() {
        Backend b = TestBackend.get();
        List<JsonObject> added = new ArrayList<>();
        synchronized (b) {
            // Nine rows, i from 4 to 12; with the three comments already stored that makes twelve:
            // one full page of ten and a second page of two.
            for (int i = 4; i <= 12; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("goods_id", 1);
                c.addProperty("nickname", "用户" + i);
                c.addProperty("content", "第" + i + "条评价");
                c.addProperty("score", 3);
                c.add("images", new JsonArray());
                c.addProperty("createtime", "2024-04-01 12:00:00");
                // insert returns the stored row, which is kept so finally removes exactly these
                // rows and no others.
                added.add(b.insert("comments", c));
            }
        }
        try {
            CommentListActivity a = Robolectric.buildActivity(CommentListActivity.class).setup().get();
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
            RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
            // The first page holds ten comments.
            Await.until(() -> adapter.getData().size() == 10, 30000);
            assertTrue(TestBackend.texts(a.getWindow().getDecorView()).containsAll(List.of("追息大家说", "课程很实用。", "入门课程")));

            refresh.autoLoadMore();
            Await.until(() -> adapter.getData().size() == 12, 30000);
            // The footer's "loaded" animation ends before the next drag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Before the second pull the layout must be back at rest and must not yet be marked as
            // having no more data.
            assertEquals(RefreshState.None, refresh.getState());
            assertFalse(Views.noMoreData(refresh));
            refresh.autoLoadMore();
            // The third request brings nothing, so the layout is marked as having no more data and
            // the count stays at twelve.
            Await.until(() -> Views.noMoreData(refresh), 30000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals(12, adapter.getData().size());

            Views.row(Views.withText(a.getWindow().getDecorView(), "课程很实用。")).performClick();
            assertEquals(ClassVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (b) {
                b.table("comments").removeAll(added);
            }
        }
    }
}
