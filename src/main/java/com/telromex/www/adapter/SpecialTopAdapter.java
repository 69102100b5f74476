/*
 * Binds SpecialTopBean rows: the image always loads, and only type 0 items show the ll_top block
 * with title, subtitle and price.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.SpecialTopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecialTopAdapter extends BaseQuickAdapter<SpecialTopBean, BaseViewHolder> {

    private Context context;

    public SpecialTopAdapter(int layoutResId, @Nullable List<SpecialTopBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialTopBean item) {


        GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_img));
        // For a non-zero type, setVisible(false) makes ll_top INVISIBLE rather than GONE, so the
        // block keeps its space. Its texts are not rebound in that case.
        if (item.getType() == 0) {
            helper.setVisible(R.id.ll_top, true);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_sub_title, item.getSub_title());
            helper.setText(R.id.tv_price, item.getPrice());

        } else {
            helper.setVisible(R.id.ll_top, false);
        }

    }
}
