/*
 * Shows a horizontal strip of featured items above a paged article list, each item opening a
 * detail screen. The views and adapters are built in onCreateView, and onViewCreated then starts
 * two independent requests: getData for the article page and getTopDate for the strip.
 * Pull-to-refresh reloads both, while load-more pages only the articles through the base class's
 * setRefreshData.
 */
package com.telromex.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.home.ArticleDetailActivity;
import com.telromex.www.activity.home.ClassVideoActivity;
import com.telromex.www.activity.home.SearchActivity;
import com.telromex.www.adapter.SpecialAdapter;
import com.telromex.www.adapter.SpecialTopAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshFragment;
import com.telromex.www.bean.SpecialBean;
import com.telromex.www.bean.SpecialTopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseRefreshFragment {
    private RecyclerView recyclerviewTop;
    private RecyclerView recyclerview;
    private SpecialTopAdapter specialTopAdapter;
    private SpecialAdapter specialAdapter;
    /**
     * Replaced on each successful strip response; the click listener reads this field, so
     * positions match what the adapter shows.
     */
    private List<SpecialTopBean> topList = new ArrayList<>();
    private List<SpecialBean> specialList = new ArrayList<>();
    private ImageView ivSearch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_special, container, false);
        // Built here, before onViewCreated, so the adapters exist by the time the requests start.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two requests do not depend on each other and may finish in either order.
        getData(true);
        getTopDate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        recyclerviewTop = view.findViewById(R.id.recyclerview_top);
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerviewTop.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        specialTopAdapter = new SpecialTopAdapter(R.layout.item_special_top, topList, getContext());
        recyclerviewTop.setAdapter(specialTopAdapter);
        specialTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type 0 opens the video screen with no extras; any other type opens article
                // detail with goods_id passed as a String "id".
                if (topList.get(position).getType() == 0) {
                    startIntent(ClassVideoActivity.class);
                } else {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("id", topList.get(position).getGoods_id() + "");
                    startActivity(intent);
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        specialAdapter = new SpecialAdapter(R.layout.item_special_list, specialList, getContext());
        recyclerview.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // List rows pass their own id, not a goods id.
                intent.putExtra("id", specialList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        ivSearch = view.findViewById(R.id.iv_search);
        //跳转到搜索界面
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(SearchActivity.class);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh reloads both the article list and the strip.
        getData(true);
        getTopDate();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more fetches only the next article page; the strip is left unchanged.
        getData(false);
    }

    /**
     * Sends category 2 and the current page; the articles are nested under data.lists.data and are
     * handed to setRefreshData with the refresh flag.
     */
    private void getData(boolean isReFresh) {
        JsonData map = JsonData.newMap();
        map.put("category", 2);
        map.put("current_page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                JsonData json = jsonData.optJson("data").optJson("lists");
                List<SpecialBean> specialBeans = GsonUtil.ToList(json.optString("data"), SpecialBean.class);
                setRefreshData(isReFresh, specialAdapter, specialBeans);
            }

            @Override
            public void onBaseError(String code, String errorMsg) {
            }

            @Override
            public void onBaseFail(String errorMsg, Exception e) {

            }
        }.post(mContext, "https://api.example/api/v1/article/lists", map);
    }

    /**
     * Sends no parameters; the whole data array replaces topList and the adapter. The refresh
     * layout is never touched here.
     */
    private void getTopDate() {
        JsonData map = JsonData.newMap();
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                topList = GsonUtil.ToList(jsonData.optString("data"), SpecialTopBean.class);
                specialTopAdapter.setList(topList);
                specialTopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBaseError(String code, String errorMsg) {
            }

            @Override
            public void onBaseFail(String errorMsg, Exception e) {

            }
        }.post(mContext, "https://api.example/api/v1/special/index", map);
    }

}
