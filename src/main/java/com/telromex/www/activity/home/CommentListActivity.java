/*
 * Paged list of comments. The first load and pull-to-refresh call getData(true), and load-more
 * calls getData(false). Each request posts the current mPage from BaseRefreshActivity to the
 * comment-list endpoint and passes the parsed page and the refresh flag to setRefreshData. Tapping
 * any comment opens ClassVideoActivity through startIntent, with no course id attached here.
 */
package com.telromex.www.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.HomeCommentAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.CommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseRefreshActivity {

    private RecyclerView recyclerview;
    /**
     * Starts as the adapter's empty backing list; getData replaces the reference with each newly
     * fetched page.
     */
    private List<CommentBean> list = new ArrayList<>();
    private HomeCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        getData(true);
    }

    private void initView() {
        setTitle("追息大家说");

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new HomeCommentAdapter(R.layout.item_home_comment, list, mContext);
        recyclerview.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // No course id is attached here, whichever comment was tapped.
                startIntent(ClassVideoActivity.class);
            }
        });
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
        JsonData data = JsonData.newMap();
        // mPage is the base class's page counter, sent as it stands when the request is built.
        data.put("page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData body) {
                // The comments sit under data and then data again, as a JSON string parsed into
                // CommentBean objects.
                list = GsonUtil.ToList(body.optJson("data").optString("data"), CommentBean.class);

                // The refresh flag captured by the getData call is passed through unchanged, so a
                // refresh and a load-more that share this callback can still be told apart.
                setRefreshData(refresh, commentAdapter, list);
            }

            @Override
            public void onBaseError(String code, String msg) {

            }

            @Override
            public void onBaseFail(String msg, Exception e) {

            }
        }.post(mContext, "https://api.example/api/v1/comment/list", data);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_list;
    }
}
