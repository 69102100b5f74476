/*
 * Binds a curriculum row with name, course count, buyer count, introduction and cover image from
 * each bean. The two-argument constructor takes its context from getContext(), the three-argument
 * one from the caller.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.CurriculumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CurriculumAdapter extends BaseQuickAdapter<CurriculumBean, BaseViewHolder> {

    private Context context;

    public CurriculumAdapter(int layoutResId, @Nullable List<CurriculumBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public CurriculumAdapter(int layoutResId, @Nullable List<CurriculumBean> data) {
        super(layoutResId, data);
        context =getContext();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CurriculumBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_count, "共" + bean.getCount() + "个课程");
        // A num of 30 gives "已有30人购买".
        holder.setText(R.id.tv_num, "已有" + bean.getNum() + "人购买");
        holder.setText(R.id.tv_introduction, bean.getIntroduction());
        // The cover loads through whichever context the constructor stored.
        GlideUtils.loadImage(context, bean.getImage(), holder.getView(R.id.riv_img));
    }
}
