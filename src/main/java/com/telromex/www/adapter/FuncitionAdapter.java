/*
 * Binds a function entry, showing each FunctionBean's name as text and its icon as an image loaded
 * through the context passed to the constructor.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.FunctionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FuncitionAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

    private  Context context;
    public FuncitionAdapter(int layoutResId, @Nullable List<FunctionBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FunctionBean functionBean) {

        holder.setText(R.id.tv_name,functionBean.getName());
        // Whatever getIcon returns is handed to GlideUtils as the image source.
        GlideUtils.loadImage(context,functionBean.getIcon(), holder.getView(R.id.iv_icon));

    }
}
