/*
 * Base for paged list screens. A refresh sets mPage to 1 and a load-more adds 1; the subclass then
 * fetches page mPage and hands it to setRefreshData. That method replaces or appends the list and
 * sets the no-more-data flag from whether the page was empty.
 */
package com.telromex.www.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telromex.www.R;

import java.util.List;

/**
 * 分页列表页的基类。页面布局里要有 id 为 refreshLayout 的 SmartRefreshLayout。mPage 从 1 开始：
 * 下拉刷新回到 1，上拉加载加 1；子类按 mPage 取一页后交给 setRefreshData。
 */
public abstract class BaseRefreshActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    protected int mPage = 1;
    protected RefreshLayout refreshRefresh;
    /** 布局里 id 为 recyclerview 的列表（没有就是 null）。 */
    protected RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity has set the content, so both views can be found here.
        recyclerview = findViewById(R.id.recyclerview);
        refreshRefresh = findViewById(R.id.refreshLayout);
        // The layout must contain refreshLayout, or this call fails.
        refreshRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Subclasses that override this must call super before fetching, so they request page 1.
        mPage = 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Subclasses that override this must call super before fetching, so they request the next
        // page.
        mPage++;
    }

    protected void setRefreshData(boolean refresh, BaseQuickAdapter adapter, List list) {
        setRefreshData(refreshRefresh, refresh, adapter, list);
    }

    /**
     * refresh 为 true 时用这一页替换列表，否则接在后面；结束刷新/加载。服务端不告诉每页条数，
     * 所以空页就是最后一页：标记“没有更多”，非空页清掉这个标记。
     */
    static void setRefreshData(RefreshLayout refreshLayout, boolean refresh, BaseQuickAdapter adapter, List list) {
        // A null list counts as empty.
        boolean empty = list == null || list.isEmpty();
        if (refresh) {
            // A refresh replaces the list even when the page is empty, leaving the adapter's empty
            // view.
            adapter.setList(list);
            refreshLayout.finishRefresh();
        } else {
            if (!empty) adapter.addData(list);
            refreshLayout.finishLoadMore();
        }
        // For example, if page 3 returns no items, nothing is appended and the footer shows no
        // more data; a later refresh with items clears the flag.
        refreshLayout.setNoMoreData(empty);
    }
}
