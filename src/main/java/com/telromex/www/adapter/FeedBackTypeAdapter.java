/*
 * Lets the user pick one feedback type from a row of chips. backTextPosition holds the chosen
 * index and starts at 0, so the first chip is selected by default. A tap stores that chip's
 * position and redraws the whole list so the old and new chips swap colours. Callers read the
 * choice through getBackTextPosition.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.www.R;
import com.telromex.www.bean.BaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class FeedBackTypeAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

    private Context context;
    /**
     * Index of the selected chip, starting at the first one.
     */
    private int backTextPosition=0;


    public FeedBackTypeAdapter(int layoutResId, @Nullable List<BaseBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    public int getBackTextPosition() {
        return backTextPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseBean baseBean) {
        // Looks up the bean's index in the data list to compare with the selected index.
        int position = getItemPosition(baseBean);
        RoundTextView roundTextView = holder.getView(R.id.type_text);
        roundTextView.setText(baseBean.getName());
        roundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backTextPosition=position;
                // A full refresh makes every chip rebind and recolour against the new index.
                notifyDataSetChanged();
            }
        });
        // Selected chip: white text on main_color; the others get a fixed ARGB text colour on the
        // bg colour.
        if(position==backTextPosition){
            roundTextView.setTextColor(Color.WHITE);
            roundTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.main_color));
        }else {
            roundTextView.setTextColor(0xff797979);
            roundTextView.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.bg));
        }

    }
}
