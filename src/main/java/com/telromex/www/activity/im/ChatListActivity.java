/*
 * Lists the user's chat contacts. Data is reloaded with an empty request on every onResume, and
 * each success replaces the list. Tapping a row opens ChatActivity with that row's admin_id, which
 * the chat screen uses as its initial agent.
 */
package com.telromex.www.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.ChatUserListAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.ChatUserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class ChatListActivity extends BaseActivity {

    private RecyclerView recyclerview;
    /**
     * Each response replaces this reference, and the click handler reads from the field, so a
     * tapped position matches the rows the adapter was last given.
     */
    private List<ChatUserListBean> list = new ArrayList<>();
    private ChatUserListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list when the user returns from a chat, not just on
        // first display.
        getData();
    }

    private void initView() {
        setTitle("消息");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatUserListAdapter(R.layout.item_chatlist, list, mContext);
        // The empty view shows until a response brings rows, and again whenever the server returns
        // none.
        setEmptyView(adapter);
        recyclerview.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped row's admin_id as the chat screen's initial agent id.
                startActivity(new Intent(mContext,ChatActivity.class).putExtra("admin_id",list.get(position).getAdmin_id()));
            }
        });

    }
    private void getData() {
        // No parameters are sent; the endpoint is called with an empty map.
        JsonData data = JsonData.newMap();
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {

                // The contacts are read straight from the top-level data field; there is no nested
                // list field here.
                list = GsonUtil.ToList(data.optString("data"), ChatUserListBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onBaseError(String code, String msg) {
                // Errors only show a toast, and the previous list stays on screen.
                showToast(msg);

            }


            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);

            }
        }.post(mContext, "https://api.example/api/v1/chat/get-friend-list", data);


    }


}
