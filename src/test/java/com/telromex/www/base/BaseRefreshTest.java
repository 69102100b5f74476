package com.telromex.www.base;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telromex.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging of BaseRefreshActivity / BaseRefreshFragment through tiny list screens whose "server" has
 * two full pages and then an empty one.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRefreshTest {

    static List<String> page(int p) {
        return p <= 2 ? Arrays.asList(p + "a", p + "b") : new ArrayList<>();
    }

    static BaseQuickAdapter<String, BaseViewHolder> newAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
    }

    public static class ListActivity extends BaseRefreshActivity {
        final List<Integer> asked = new ArrayList<>();
        final BaseQuickAdapter<String, BaseViewHolder> adapter = newAdapter();

        @Override
        protected int getLayout() {
            return R.layout.activity_refresh_base;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(adapter);
            getData(true);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            getData(true);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            getData(false);
        }

        private void getData(boolean refresh) {
            asked.add(mPage);
            setRefreshData(refresh, adapter, page(mPage));
        }
    }

    public static class ListFragment extends BaseRefreshFragment {
        final List<Integer> asked = new ArrayList<>();
        final BaseQuickAdapter<String, BaseViewHolder> adapter = newAdapter();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.activity_refresh_base, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerview.setAdapter(adapter);
            getData(true);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            getData(true);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            getData(false);
        }

        private void getData(boolean refresh) {
            asked.add(mPage);
            setRefreshData(refresh, adapter, page(mPage));
        }
    }

    /** SmartRefreshLayout keeps "no more data" in a protected field and has no getter for it. */
    static boolean noMoreData(RefreshLayout layout) throws Exception {
        Field f = layout.getClass().getDeclaredField("mFooterNoMoreData");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityPagesUntilAnEmptyPageThenRefreshStartsOver() throws Exception {
        ListActivity a = Robolectric.buildActivity(ListActivity.class).setup().get();

        assertEquals(Arrays.asList("1a", "1b"), a.adapter.getData());
        assertFalse(noMoreData(a.refreshRefresh));

        a.onLoadMore(a.refreshRefresh);
        idle();
        assertEquals(Arrays.asList("1a", "1b", "2a", "2b"), a.adapter.getData());
        assertFalse(noMoreData(a.refreshRefresh));

        a.onLoadMore(a.refreshRefresh);
        idle();
        assertEquals(Arrays.asList("1a", "1b", "2a", "2b"), a.adapter.getData());
        assertTrue(noMoreData(a.refreshRefresh));

        a.onRefresh(a.refreshRefresh);
        idle();
        assertEquals(Arrays.asList(1, 2, 3, 1), a.asked);
        assertEquals(Arrays.asList("1a", "1b"), a.adapter.getData());
        assertFalse(noMoreData(a.refreshRefresh));
    }

    @Test
    public void fragmentPagesTheSameWay() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment f = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();

        assertEquals(Arrays.asList("1a", "1b"), f.adapter.getData());
        f.onLoadMore(f.refreshRefresh);
        f.onLoadMore(f.refreshRefresh);
        idle();
        assertEquals(Arrays.asList(1, 2, 3), f.asked);
        assertEquals(Arrays.asList("1a", "1b", "2a", "2b"), f.adapter.getData());
        assertTrue(noMoreData(f.refreshRefresh));

        f.onRefresh(f.refreshRefresh);
        idle();
        assertEquals(Arrays.asList("1a", "1b"), f.adapter.getData());
        assertFalse(noMoreData(f.refreshRefresh));
    }
}
