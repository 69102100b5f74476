/*
 * Binds a data item's name, count and icon, and marks at most one row as chosen. choic_index is
 * set by the caller, and only the row whose index matches it shows iv_choic; the default -1
 * matches no row. Changing the index does not refresh the list, so the caller has to notify the
 * adapter afterwards.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.MakerDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MakerDataAdapter extends BaseQuickAdapter<MakerDataBean, BaseViewHolder> {

    private Context context;


    public MakerDataAdapter(int layoutResId, @Nullable List<MakerDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }



    /**
     * Index of the chosen row; -1 means none is chosen.
     */
    private   int  choic_index=-1;

    public int getChoic_index() {
        return choic_index;
    }

    /**
     * Only stores the index; rows show the change on their next bind.
     */
    public void setChoic_index(int choic_index) {
        this.choic_index = choic_index;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MakerDataBean makerDataBean) {
        holder.setText(R.id.tv_name,makerDataBean.getName());
        // Concatenating with "" turns the count into a String, so setText treats it as text and
        // not as a resource id.
        holder.setText(R.id.tv_num,makerDataBean.getCount()+"");
        GlideUtils.loadImage(context, makerDataBean.getIcon(), holder.getView(R.id.iv_img));
        //显示选中索引
        int position = getItemPosition(makerDataBean);
        if(position==choic_index){
            holder.setVisible(R.id.iv_choic,true);
        }else {
            holder.setVisible(R.id.iv_choic,false);
        }
    }
}
