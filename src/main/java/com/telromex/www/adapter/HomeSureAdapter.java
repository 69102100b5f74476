/*
 * Binds a special-topic row: thumbnail, title and bank name wrapped in 【】 brackets. The thumbnail
 * loads through the base adapter's getContext().
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.SpecialBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeSureAdapter extends BaseQuickAdapter<SpecialBean, BaseViewHolder> {

    private  Context context;
    public HomeSureAdapter(int layoutResId, @Nullable List<SpecialBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpecialBean specialBean) {

        // Thumbnail URL from the bean goes into riv_image.
        GlideUtils.loadImage(getContext(),specialBean.getThumb(),holder.getView(R.id.riv_image));
        holder.setText(R.id.tv_title,specialBean.getTitle());
        //加上【】
        holder.setText(R.id.tv_bank_name,"【"+specialBean.getBank_name()+"】");

    }
}
