/*
 * Lists the user's saved withdrawal methods and opens one for editing. Each onResume posts to the
 * edit-list endpoint and puts the returned rows into a RecyclerView that shows each method's name
 * and icon. A tap starts AddWithdrawalTypeActivity with type 1 and the tapped bean as a
 * Serializable extra. Because loading happens on resume, changes made on that screen show when the
 * user comes back.
 */
package com.telromex.www.activity.my.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.WithdrawalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalManagerActivity extends BaseActivity {
    private RecyclerView recyclerview;
    /**
     * A raw BaseQuickAdapter is used, so convert receives Object and casts each item itself.
     */
    private BaseQuickAdapter adapter;
    private List<WithdrawalBean> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every return to this screen, including after editing a method.
        getData();
    }

    private void initView() {
        setTitle("提现管理");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter(R.layout.item_withdarwal_way_list, list) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Holders come from this adapter's own creation, so the cast to BaseViewHolder
                // holds.
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, Object item) {
                // Rows come only from GsonUtil.ToList with WithdrawalBean.class, so every item
                // casts to that type.
                WithdrawalBean info = (WithdrawalBean) item;
                helper.setText(R.id.tv_name, info.getName());
                GlideUtils.loadImage(mContext, info.getIcon(), (ImageView) helper.getView(R.id.imageView));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast requires WithdrawalBean to implement Serializable, or it throws
                // ClassCastException at tap time; type 1 is sent with the bean.
                startActivity(new Intent(mContext,AddWithdrawalTypeActivity.class).putExtra("type",1).
                        putExtra("list",(Serializable) list.get(position)));
            }
        });
        recyclerview.setAdapter(adapter);

    }

    private void getData() {
        JsonData data = JsonData.newMap();
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // The field is reassigned and the same list goes to the adapter, so
                // list.get(position) in the click handler returns the tapped row.
                list = GsonUtil.ToList(jsonData.optJson("data").optString("lists"), WithdrawalBean.class);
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
        }.post(mContext, "https://api.example/api/v1/withdrawal/member_bank/edit_lists", data);
    }
}
