/*
 * Binds a collection row: title, course count, buyer count, discounted price, struck-through
 * original price and cover image. The two constructors differ only in where the image-loading
 * context comes from.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.CollectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    private Context context;

    public CollectionAdapter(int layoutResId, @Nullable List<CollectionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Without a context argument, the context is read from getContext() during construction.
     */
    public CollectionAdapter(int layoutResId, @Nullable List<CollectionBean> data) {
        super(layoutResId, data);
        context =getContext();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectionBean bean) {
        holder.setText(R.id.tv_title, bean.getName());
        // Wraps the count in a fixed phrase; a count of 12 gives "共12个课程".
        holder.setText(R.id.tv_count, "共" + bean.getCount() + "个课程");
        holder.setText(R.id.tv_num, "已有" + bean.getNum() + "人购买");
        holder.setText(R.id.tv_discount_price, bean.getDiscount_price());
        TextView textView = holder.getView(R.id.tv_price);
        // The strike-through marks tv_price as the original price shown beside the discounted one.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Prefixes the price with "¥"; a price of 99 shows as "¥99".
        holder.setText(R.id.tv_price, "¥" + bean.getPrice() );
        GlideUtils.loadImage(context, bean.getImage(), holder.getView(R.id.riv_img));
    }
}
