/*
 * Renders type names as rounded labels and highlights one of them. The row whose position equals
 * backTextPosition gets white text on the main color, and every other row gets gray text on white.
 * Callers move the highlight with setBackTextPosition and then refresh the adapter so convert runs
 * again.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.telromex.www.R;
import com.telromex.www.bean.TypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class AccountTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    private Context context;
    //设置背景的position
    private int backTextPosition = -1;

    public int getBackTextPosition() {
        return backTextPosition;
    }

    /**
     * 设置当前position
     * @param position
     */
    public void setBackTextPosition(int position) {
        // Only stores the index, and nothing is redrawn until the adapter is notified. The start
        // value -1 matches no row, so nothing is highlighted at first.
        backTextPosition = position;
    }
    public AccountTypeAdapter(int layoutResId, @Nullable List<TypeBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        // The position is looked up from the item in the data list rather than taken from the
        // holder.
        int position = getItemPosition(item);
        RoundTextView type_text = helper.getView(R.id.type_text);

        type_text.setText(item.getType_name());
        if (position == backTextPosition) {
            type_text.setTextColor(Color.WHITE);
            type_text.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            type_text.setTextColor(0xFF797979);
            type_text.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
