/*
 * Binds a row from each FunctionBean, showing its content text and its image in civ_img. It uses
 * the same bean type as FuncitionAdapter but shows the content and image fields instead of name
 * and icon.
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

public class MakerAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

    private Context context;

    public MakerAdapter(int layoutResId, @Nullable List<FunctionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FunctionBean functionBean) {

        holder.setText(R.id.tv_content, functionBean.getContent());
        // The image loads with the context passed to the constructor.
        GlideUtils.loadImage(context, functionBean.getImage(), holder.getView(R.id.civ_img));

    }
}
