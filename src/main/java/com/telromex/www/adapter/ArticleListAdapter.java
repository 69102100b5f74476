/*
 * Binds each article to a row by loading only its image into the rounded image view through
 * GlideUtils, using the constructor's context; no text fields are set.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.ArticleListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {
    private Context context;
    public ArticleListAdapter(int layoutResId, @Nullable List<ArticleListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {


        // The image is reloaded on every bind, so a recycled row takes the new article's image.
        GlideUtils.loadImage(this.context,item.getImage(), helper.getView(R.id.riv_img));
    }
}
