/*
 * Shows the user's courses as a paged list and opens the tapped course in ClassVideoActivity.
 * getData posts category "1" with the base class's page number to the course list endpoint, parses
 * data.data into CurriculumBean rows and passes them to setRefreshData. onCreate starts with a
 * refresh load, and the base refresh layout's pull and load-more callbacks call getData with true
 * and false. Error replies only show a toast with the message or the code.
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
import com.telromex.www.adapter.CurriculumAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.CurriculumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CurriculumActivity extends BaseRefreshActivity {
    private RecyclerView recyclerview;
    /**
     * Reassigned to each parsed page in onBaseOK, so it holds the latest page rather than every
     * row shown; the click handler reads rows from the adapter, not from this list.
     */
    private List<CurriculumBean> list = new ArrayList<>();
    private CurriculumAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData(true);
    }

    private void initView() {
        setTitle("我的课程");

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CurriculumAdapter(R.layout.item_curriculum, list, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped course's id goes to ClassVideoActivity, which asks for that course.
                Intent intent = new Intent(mContext, ClassVideoActivity.class);
                intent.putExtra("goods_id", ((CurriculumBean) adapter.getItem(position)).getId());
                startIntent(intent);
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
        JsonData jsonParam = JsonData.newMap();
        jsonParam.put("category", "1");
        // The parameters match the saved-items screen apart from the endpoint: category "1" and
        // the page number under the key page.
        jsonParam.put("page", mPage);

        BaseNetwork network = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {//请求成功
                list = GsonUtil.ToList(json.optJson("data").optString("data"), CurriculumBean.class);
                // refresh is true from onCreate and pull-to-refresh and false from load-more,
                // telling the base class which kind of load this page belongs to.
                setRefreshData(refresh, adapter, list);
            }

            @Override
            public void onBaseError(String code, String msg) {//请求失败
                showToast(msg);
            }

            @Override
            public void onBaseFail(String code, Exception e) {//请求错误
                showToast(code);
            }
        };
        network.post(mContext, "https://api.app.example/api/v1/course/list", jsonParam);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_curriculum;
    }
}
