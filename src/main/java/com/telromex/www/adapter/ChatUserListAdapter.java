/*
 * Shows one row per conversation with username, message, time and avatar. Each field is written on
 * every bind, so recycled rows are fully overwritten, and the avatar loads through GlideUtils with
 * the constructor's context.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.ChatUserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChatUserListAdapter extends BaseQuickAdapter<ChatUserListBean, BaseViewHolder> {
    private Context context;


    public ChatUserListAdapter(int layoutResId, @Nullable List<ChatUserListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatUserListBean item) {
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_comment,item.getMessage());
        helper.setText(R.id.tv_time,item.getDate());
        GlideUtils.loadImage(this.context,item.getAvatar() ,helper.getView(R.id.civ_header));
    }
}
