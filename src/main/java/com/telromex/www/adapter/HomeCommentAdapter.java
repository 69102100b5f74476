/*
 * Binds a home-page comment row that pairs the reviewer (name, avatar, text, star rating) with the
 * course reviewed (name, cover, original and discounted price, course and buyer counts). Both
 * images load through the base adapter's getContext().
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.CommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private Context context;

    public HomeCommentAdapter(int layoutResId, @Nullable List<CommentBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentBean bean) {
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_comment, bean.getContent());
        holder.setText(R.id.tv_class_name, bean.getName() );
        // The "¥"-prefixed price in tv_price is then struck through as the original price.
        holder.setText(R.id.tv_price, "¥"+bean.getPrice() );
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        // intValue truncates, so a score of 3.8 shows as 3 stars.
        ratingBar.setRating(bean.getScore().intValue());
        TextView textView = holder.getView(R.id.tv_price);
        // The strike-through is added to the paint's flags, so anti-aliasing and the rest stay.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_discount_price, bean.getDiscount_price());
        holder.setText(R.id.tv_count, "共" + bean.getCount() + "个课程");
        holder.setText(R.id.tv_num, "已有" + bean.getNum() + "人购买");

        // The avatar goes to civ_header and the course cover to riv_img.
        GlideUtils.loadImage(getContext(),bean.getAvatar(),holder.getView(R.id.civ_header));
        GlideUtils.loadImage(getContext(),bean.getImage(),holder.getView(R.id.riv_img));
    }
}
