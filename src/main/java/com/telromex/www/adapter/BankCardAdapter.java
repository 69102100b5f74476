/*
 * Lists saved bank cards with name, type, a masked number and the bank icon. It registers the
 * delete icon for child clicks, so the screen's child-click listener receives delete taps together
 * with the row position.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.BankCardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    private Context context;

    public BankCardAdapter(int layoutResId, @Nullable List<BankCardBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_delect);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {

        helper.setText(R.id.tv_bank_name,item.getBank_name());
        helper.setText(R.id.tv_bank_type,item.getBank_type());
        // Three fixed masked groups are printed before bank_card_no, and that field is shown after
        // them unchanged.
        helper.setText(R.id.tv_card_num,"**** **** **** "+item.getBank_card_no());
        GlideUtils.loadImage(this.getContext(),item.getBank_icon(), helper.getView(R.id.riv_img));
    }
}
