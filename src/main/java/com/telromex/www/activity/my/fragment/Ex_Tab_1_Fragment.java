/*
 * Shows a vertical list of articles for one category, fetched once when the view is created, and
 * opens the tapped article's title and content in WebActivity. The category id comes from the
 * one-argument constructor and survives recreation through the saved-instance bundle, because the
 * system rebuilds fragments with the no-argument constructor. initView creates the adapter before
 * getData runs, so the network callback always has an adapter to update.
 */
package com.telromex.www.activity.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.WebActivity;
import com.telromex.www.adapter.ArticleListAdapter;
import com.telromex.www.base.BaseFragment;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.ArticleListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Ex_Tab_1_Fragment  extends BaseFragment {

    /**
     * Backing list for the adapter. getData replaces it wholesale with the parsed server list, and
     * the click listener reads this field, so a tapped position indexes the latest data.
     */
    private List<ArticleListBean>   list = new ArrayList<>();

    private int category_id;

    private ArticleListAdapter adapter;



    public Ex_Tab_1_Fragment(){
    }

    /**
     * Used only on first creation. A recreated fragment gets category_id back in onCreate instead.
     */
    public Ex_Tab_1_Fragment(int category_id){
        this.category_id = category_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the constructor value is kept. Otherwise this
        // restores the value onSaveInstanceState stored under the same key.
        if (savedInstanceState != null) {
            category_id = savedInstanceState.getInt("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("category_id", category_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_ex_tab_1, container, false);
        initView(view);
        getData();
        return view;
    }

    private RecyclerView recyclerview;
    private void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleListAdapter(R.layout.item_ex_tab_1, list,mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WebActivity.starWebActivity(mContext,list.get(position).getTitle(),list.get(position).getContent(),1);
            }
        });
    }


    private void getData(){
        JsonData params = JsonData.newMap();
        // categoryType is fixed at 1 here, while Ex_Tab_2_Fragment posts to the same endpoint with
        // a caller-chosen type.
        params.put("category_id",category_id);
        params.put("categoryType",1);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // Parses the JSON array held in the "data" field into beans. setList then hands
                // the new list to the adapter before the full redraw.
                list = GsonUtil.ToList(data.optString("data"),ArticleListBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }


        }.post(mContext, "https://api.example/api/v1/Articletwo/articleList", params);
    }


}
