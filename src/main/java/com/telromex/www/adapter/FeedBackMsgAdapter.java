/*
 * Binds a feedback message row: admin reply time, the user's question prefixed by "问题：", the
 * admin's reply and the user's avatar. Each value comes straight from the bean's getters, and the
 * context given to the constructor is used only for the avatar load.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.FeedBackMsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FeedBackMsgAdapter extends BaseQuickAdapter<FeedBackMsgBean, BaseViewHolder> {

    private Context context;

    public FeedBackMsgAdapter(int layoutResId, @Nullable List<FeedBackMsgBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FeedBackMsgBean bean) {
        holder.setText(R.id.fb_msg_updata_time, bean.getAdmin_time());
        holder.setText(R.id.bf_msg_title_text, bean.getUsername());
        holder.setText(R.id.bf_msg_title_text, bean.getContent());
        holder.setText(R.id.bf_msg_content, bean.getAdmin_content());
        // Content "X" is shown as "问题：X".
        holder.setText(R.id.bf_msg_content_title, "问题：" + bean.getContent());
        // The avatar is loaded into bf_msg_title_image with the stored context.
        GlideUtils.loadImage(context, bean.getAvatar(),
                holder.getView(R.id.bf_msg_title_image));

    }
}
