/*
 * Lists bank cards for payment selection and marks the row whose layout position equals index with
 * a check image. type switches modes: type 1 shows every card and draws a third icon on every row
 * in place of the check. Any other type shows at most the first two cards. Rows already bound
 * change only after the adapter is notified.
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

public class PayBankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    /**
     * -1 leaves every row unchecked, because layout positions start at 0.
     */
    public int index = -1;
    public int type = 0;
    private Context context;

    public PayBankCardAdapter(int layoutResId, @Nullable List<BankCardBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Only the reported count is capped, and the data list keeps every card. Example: 5 cards with
     * type 0 give 2 rows, 1 card gives 1 row, and type 1 gives 5 rows.
     */
    @Override
    public int getItemCount() {
        if (type == 1) {
            return super.getItemCount();
        } else {
            if (super.getItemCount() > 2) {
                return 2;
            } else {
                return super.getItemCount();
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        helper.setText(R.id.tv_bank_name, item.getBank_name() + '(' + item.getBank_card_no() + ')');
        GlideUtils.loadImage(getContext(), item.getBank_icon(), helper.getView(R.id.riv_img));

        // Both branches set the icon, so a recycled row never keeps a stale check.
        if (index == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_ailpay, R.mipmap.ic_gou);
        } else {
            helper.setImageResource(R.id.iv_ailpay, R.mipmap.ic_quan);
        }
        // In type 1 this replaces whichever check or circle icon was just set.
        if (type == 1) {
            helper.setImageResource(R.id.iv_ailpay, R.mipmap.wd_gengdd);
        }
    }
}
