/*
 * Binds each course comment row: name, text, day value, a star rating, an avatar and a
 * three-column grid of the comment's images. Each bind builds a fresh nested image adapter over
 * that bean's image list, so the inner grid shows the row now being bound even when the outer
 * holder is recycled.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.ClasssCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ClassCommentAdapter extends BaseQuickAdapter<ClasssCommentBean, BaseViewHolder> {


    /**
     * Context used for image loading in both the row and its nested grid.
     */
    private Context context;

    public ClassCommentAdapter(int layoutResId, @Nullable List<ClasssCommentBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClasssCommentBean bean) {
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_comment, bean.getContent());
        // Concatenating with "" yields a String, so the text overload of setText is used; a bare
        // int would be taken as a string-resource id.
        holder.setText(R.id.tv_time, bean.getDay() + "");
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        // intValue drops any fraction, so a score of 4.5 shows as 4 stars.
        ratingBar.setRating(bean.getScore().intValue());
        GlideUtils.loadImage(context, bean.getAvatar(), holder.getView(R.id.civ_header));
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // A new three-column GridLayoutManager is set on every bind; five images, for example,
        // fill two rows (3 + 2).
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Raw BaseQuickAdapter, so items arrive as Object and image.toString() is what Glide is
        // given as the source.
        BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_class_img, bean.getImage()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Object image) {
                GlideUtils.loadImage(ClassCommentAdapter.this.context, image.toString(), holder.getView(R.id.iv_img));
            }
        };

        recyclerView.setAdapter(adapter);

    }
}
