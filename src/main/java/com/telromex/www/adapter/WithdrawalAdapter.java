/*
 * Lists withdrawal destinations from WithdrawalBean, each with the bank name, a description line
 * built from that name and the bank logo. One row is marked as selected with a check image.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.WithdrawalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalBean, BaseViewHolder> {
    private Context context;

    /**
     * Holds the selected layout position. It defaults to 0, so the first row is checked before any
     * selection. After setIndex, rows show the change only once the adapter is notified.
     */
    private int index = 0;

    public WithdrawalAdapter(int layoutResId, @Nullable List<WithdrawalBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalBean item) {
        helper.setText(R.id.tv_name, item.getBank_name());
        helper.setText(R.id.tv_describe, "提现到" + item.getBank_name());
        GlideUtils.loadImage(context, item.getBank_img(), helper.getView(R.id.imageView));

        // Every row gets one of the two images, so recycled rows never keep a stale check. For
        // example, index 2 checks the third row.
        if (helper.getLayoutPosition() == index)
            helper.setImageResource(R.id.iv_chcek, R.mipmap.ic_gou);
        else
            helper.setImageResource(R.id.iv_chcek, R.mipmap.ic_quan);
    }
}
