/*
 * Renders wallet records from WalletBean: status text, date, the amount with a minus sign, the
 * fee, and an optional remark.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telromex.www.R;
import com.telromex.www.bean.WalletBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WalletRecordAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {
    private Context context;

    public WalletRecordAdapter(int layoutResId, @Nullable List<WalletBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {

        helper.setText(R.id.tv_type, item.getStatus_text());
        helper.setText(R.id.tv_date, item.getCreated_at());
        // The minus sign is always prepended, so every record reads as an outgoing amount. For
        // example, money "12.5" shows as "-12.5".
        helper.setText(R.id.tv_count, "-" + item.getMoney());
        helper.setText(R.id.tv_balance, "手续费：" + item.getCharge());
        // A null or empty remark hides the view, which becomes INVISIBLE and keeps its space.
        // Otherwise the remark is shown with its prefix. Both branches run on every bind, so
        // recycled rows do not carry an old remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setVisible(R.id.tv_remark,true);
            helper.setText(R.id.tv_remark, "备注：" + item.getRemark());
        }else {
            helper.setVisible(R.id.tv_remark,false);
        }


    }
}
