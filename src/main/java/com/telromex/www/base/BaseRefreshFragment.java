/*
 * Base for paged list fragments. It finds refreshLayout in the fragment's view, tracks mPage from
 * refresh and load-more events, and passes each loaded page to the same setRefreshData as
 * BaseRefreshActivity.
 */
package com.telromex.www.base;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telromex.www.R;

import java.util.List;

/**
 * 分页列表 Fragment 的基类，规则同 BaseRefreshActivity。refreshRefresh 在 super.onViewCreated 之后可用。
 */
public abstract class BaseRefreshFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    protected int mPage = 1;
    protected RefreshLayout refreshRefresh;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed in must contain refreshLayout, or the next line fails.
        refreshRefresh = view.findViewById(R.id.refreshLayout);
        refreshRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Overrides must call super before fetching, so they request page 1.
        mPage = 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Overrides must call super before fetching, so they request the next page.
        mPage++;
    }

    protected void setRefreshData(boolean refresh, BaseQuickAdapter adapter, List list) {
        // Delegates to the shared static method, so activities and fragments keep the same
        // empty-page rule.
        BaseRefreshActivity.setRefreshData(refreshRefresh, refresh, adapter, list);
    }
}
