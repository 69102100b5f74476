/*
 * Shows each string in the list as its row's tv_title, one row per entry, with the text displayed
 * as given.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HistyAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public HistyAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_title,s);
    }
}
