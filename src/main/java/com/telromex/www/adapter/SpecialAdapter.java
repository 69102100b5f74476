/*
 * Binds SpecialBean rows with an icon, a thumbnail, a title, a bank name and a creation time. The
 * type field, set by the host, chooses which icon field fills iv_bank_img: type 1 uses getIcon,
 * and any other value uses getBank_icon.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.SpecialBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter<SpecialBean, BaseViewHolder> {
    private Context context;
    /**
     * Defaults to 0, the bank-icon mode. A change reaches only rows bound afterwards, so rows
     * already on screen switch icons only after a notify.
     */
    private int type = 0;

    public SpecialAdapter(int layoutResId, @Nullable List<SpecialBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean item) {
        if (type == 1) {
            GlideUtils.loadImage(getContext(), item.getIcon(), helper.getView(R.id.iv_bank_img));
        } else {
            GlideUtils.loadImage(getContext(), item.getBank_icon(), helper.getView(R.id.iv_bank_img));
        }

        // These images load with the adapter's getContext(), not with the stored context.
        GlideUtils.loadImage(getContext(), item.getThumb(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        helper.setText(R.id.tv_time, item.getCreate_time());


    }
}
