/*
 * Shows the user's saved items as a paged list and opens one when its row is tapped. getData posts
 * category "1" and the page number held by the base refresh activity, parses the rows under
 * data.data and passes them to setRefreshData along with the refresh flag. onCreate loads the
 * first page as a refresh, pull-to-refresh calls getData with true, and load-more calls it with
 * false. Tapping a row starts ClassVideoActivity with that row's id as goods_id.
 */
package com.telromex.www.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.home.ClassVideoActivity;
import com.telromex.www.adapter.CollectionAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.CollectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseRefreshActivity {
    private RecyclerView recyclerview;
    /**
     * After each load this is pointed at the adapter's data, so it refers to what the adapter
     * shows rather than only the last parsed page.
     */
    private List<CollectionBean> list = new ArrayList<>();
    private CollectionAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        setTitle("我的收藏");

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter(R.layout.item_collection, list, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped course's id goes to ClassVideoActivity, which asks for that course.
                Intent intent = new Intent(mContext, ClassVideoActivity.class);
                intent.putExtra("goods_id", ((CollectionBean) adapter.getItem(position)).getId());
                startIntent(intent);
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData(true);
    }


    /**
     * 获取数据
     */
    private void getData(boolean refresh) {
        JsonData jsonParam = JsonData.newMap();
        // Category is sent as the string "1", and the page number goes under the key page, unlike
        // the current_page key used by the account records request.
        jsonParam.put("category", "1");
        jsonParam.put("page", mPage);

        BaseNetwork network = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {//请求成功
                // Rows are parsed from the JSON string at data.data, and the parsed list holds
                // only this page's rows.
                list = GsonUtil.ToList(json.optJson("data").optString("data"), CollectionBean.class);
                // refresh is true from onCreate and pull-to-refresh and false from load-more,
                // telling the base class which kind of load this reply belongs to.
                setRefreshData(refresh, adapter, list);
                list = adapter.getData();
            }

            @Override
            public void onBaseError(String code, String msg) {//请求失败
                // Both failure paths only show a toast, with the server message or the failure
                // code.
                showToast(msg);
            }

            @Override
            public void onBaseFail(String code, Exception e) {//请求错误
                showToast(code);
            }
        };
        network.post(mContext, "https://api.app.example/api/v1/hide/index", jsonParam);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }
}
