/*
 * Binds each account record to a list row. It sets the type text, creation time, amount and the
 * current balance after a fixed prefix, and loads an icon through GlideUtils using the context
 * passed to the constructor.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.AccountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

    private Context context;

    public AccountAdapter(int layoutResId, @Nullable List<AccountBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        // Every field is written on each bind because row views are recycled, and a field left
        // unset would keep the previous record's value.
        helper.setText(R.id.tv_type,item.getStatus_text2());
        helper.setText(R.id.tv_date,item.getCreated_at());
        helper.setText(R.id.tv_count,item.getAmount());
        helper.setText(R.id.tv_balance,"余额："+item.getCur_amount());
        GlideUtils.loadImage(this.context,item.getIcon_text() ,helper.getView(R.id.civ_img));
    }
}
