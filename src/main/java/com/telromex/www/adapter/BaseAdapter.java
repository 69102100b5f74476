/*
 * A list adapter for BaseBean items whose convert sets nothing, so each row shows its layout
 * exactly as inflated, whatever the item holds.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.www.bean.BaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BaseAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {
    private Context context;

    public BaseAdapter(int layoutResId, @Nullable List<BaseBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {



    }
}
