/*
 * Renders menu rows from MineItemBean, each with an icon, a name, an optional coloured label and
 * spacing. Rows flagged with a bottom gap get a 30 px bottom margin and hide their divider line,
 * which visually separates groups of entries.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telromex.www.R;
import com.telromex.www.bean.MineItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<MineItemBean, BaseViewHolder> {


    private Context context;

    public MyAdapter(int layoutResId, @Nullable List<MineItemBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItemBean item) {

        helper.setImageResource(R.id.icon,item.icon);
        helper.setText(R.id.name,item.name);

        // A null or empty label clears the text, so a recycled row does not keep an earlier label.
        // labelColor is parsed only when a label exists, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(item.label)) {
            helper.setText(R.id.label, item.label);
            helper.setTextColor(R.id.label, Color.parseColor(item.labelColor));
        }else{
            helper.setText(R.id.label,"");
        }

        // The cast requires item_layout's parent to be a LinearLayout, and the margin is in raw
        // pixels. Both branches set the margin and the divider, and the params are assigned back
        // so the new margin takes effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.item_layout).getLayoutParams();
        if (item.isHasBottom()){
            layoutParams.bottomMargin = 30;
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        }
        helper.getView(R.id.item_layout).setLayoutParams(layoutParams);
    }
}
