/*
 * Shows a course's reviews in a vertical list. setDate posts a course id to the comment endpoint.
 * On success, the nested data.data value is parsed into ClasssCommentBean items and handed to the
 * adapter. Errors and failures leave the list as it was.
 */
package com.telromex.www.activity.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.ClassCommentAdapter;
import com.telromex.www.base.BaseFragment;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.ClasssCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情——课程评价
 */
public class ClassCommentFragment extends BaseFragment {

    private RecyclerView recyclerview;
    private ClassCommentAdapter adapter;

    /**
     * Each successful response replaces this reference with a new list, so the adapter is pointed
     * at it through setList instead of being refilled in place.
     */
    private List<ClasssCommentBean> list = new ArrayList<>();
    String id;
    public static ClassCommentFragment newInstance() {
        return new ClassCommentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the catalogue layout; only its recyclerview is looked up.
        View view = inflater.inflate(R.layout.fragment_class_catalogue, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new ClassCommentAdapter(R.layout.item_class_comment, list, mContext);
        recyclerview.setAdapter(adapter);
    }
    /**
     * The id argument is sent as the only request parameter.
     */
    public void setDate(String id) {
        JsonData data = JsonData.newMap();
        data.put("id",id);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // The reviews are read from the data field nested inside the top-level data
                // object.
                list= GsonUtil.ToList(data.optJson("data").optString("data"),ClasssCommentBean.class);
                // 页面还没建好时，initView 用 list 建 adapter
                if (adapter == null) return;
                adapter.setList(list);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onBaseError(String code, String message) {

            }

            @Override
            public void onBaseFail(String message, Exception e) {

            }
        }.post(mContext, "https://api.example/api/v1/goods/comment",data);

    }
}
