/*
 * Shows a course's catalogue as a vertical list. The host passes a JSON string to setData, which
 * parses it into CatalogueBean items, puts them in the shared list and redraws the adapter. setSay
 * passes a purchase type to the adapter and redraws every row. The fragment makes no network calls
 * of its own.
 */
package com.telromex.www.activity.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.www.R;
import com.telromex.www.adapter.ClassCateAdapter;
import com.telromex.www.base.BaseFragment;
import com.telromex.www.bean.CatalogueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录
 */
public class ClassCatalogueFragment extends BaseFragment {

    private RecyclerView recyclerview;
    /**
     * The same list instance is given to every adapter built here, so refilling it in place keeps
     * whichever adapter exists in step with it.
     */
    List<CatalogueBean> list=new ArrayList<>();
    private ClassCateAdapter adapter;
    private onClassListener listener;

    public static ClassCatalogueFragment newInstance() {
        return new ClassCatalogueFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_class_catalogue, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built over the shared list, so items stored by an earlier setData call appear as soon as
        // the view is created.
        adapter=new ClassCateAdapter(R.layout.item_class_one, list, mContext);
        recyclerview.setAdapter(adapter);
        listener=new onClassListener() {
            @Override
            public void onClickOne() {

            }

            @Override
            public void onClickTwo() {

            }

            @Override
            public void onClickBon(int position) {
                Log.e("qth","6666666"+position);
            }
        };
    }

    public void setData(String catalogue) {
        // Clearing first makes each call replace the rows rather than append to them, so calling
        // again with the same JSON does not duplicate entries.
        list.clear();
        list.addAll(GsonUtil.ToList(catalogue,CatalogueBean.class));
        // setData can run before onCreateView; in that case an adapter is made here over the same
        // list, and initView later replaces it with another built over that list.
        if(adapter==null) {
            adapter=new ClassCateAdapter(R.layout.item_class_one, list, mContext);
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter must already exist, through initView or setData, because it is used here without
     * a null check.
     */
    public void setSay(int purchase_type) {
        adapter.setPurchase_type(purchase_type);
        adapter.notifyDataSetChanged();

    }

    /**
     * Click callbacks for catalogue rows; only onClickBon carries a row position.
     */
    public interface onClassListener{
        void onClickOne();
        void onClickTwo();
        void onClickBon(int position);
    }

}
