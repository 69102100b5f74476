/*
 * Binds coupon rows from RedbaoBean: price, name, validity range, the use button's fill and text,
 * and a background image. status chooses between a yellow active look and a grey one. An unshared
 * coupon (share_status 0) then overrides that look with a grey share button and an extra line
 * naming how many friends to share with. The use button is registered for child clicks.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telromex.www.R;
import com.telromex.www.bean.RedbaoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class RedBaoAdapter extends BaseQuickAdapter<RedbaoBean, BaseViewHolder> {

    private Context context;
    public RedBaoAdapter(int layoutResId, @Nullable List<RedbaoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

        // Taps on tv_use go to the host's child-click listener with the row position.
        addChildClickViewIds(R.id.tv_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedbaoBean item) {


        helper.setText(R.id.tv_price,item.getCoupon_price());
        helper.setText(R.id.tv_name,item.getCoupon_name());
        // The validity line is the create time and the expire time joined by a hyphen, exactly as
        // the bean returns them.
        helper.setText(R.id.tv_time,item.getCreate_time()+" - "+item.getExpire_time());

        RoundTextView useTv = helper.getView(R.id.tv_use);
        // A reused row may still hold a share coupon's label and grey: each branch sets both.
        if (item.getStatus()==0){
            // The fill is set through the RoundTextView delegate, which draws the rounded
            // background.
            useTv.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_yesllow));
            useTv.setText("立即使用");
            helper.setBackgroundResource(R.id.ll_img,R.mipmap.kqhb_l);
        }

        // Statuses 1 and 2 render identically, with a grey button, the same use text and the grey
        // background. Only status 0 gets the yellow fill.
        if (item.getStatus()==1){
            useTv.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_b9));
            useTv.setText("立即使用");
            helper.setBackgroundResource(R.id.ll_img,R.mipmap.yhq_qbeijing);
        }
        if (item.getStatus()==2){
            useTv.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_b9));
            useTv.setText("立即使用");
            helper.setBackgroundResource(R.id.ll_img,R.mipmap.yhq_qbeijing);
        }

        // This runs last, so it overrides the status look. Example: status 0, share_status 0,
        // receive_coupon_num 3, price "10" gives a grey share button and a line naming 3 friends
        // and 10. Any other share_status hides the line.
        if (item.getShare_status()==0){
            helper.setText(R.id.tv_content,"分享"+item.getReceive_coupon_num()+"个好友获得"+item.getCoupon_price()+"元");
            helper.setVisible(R.id.tv_content,true);
            useTv.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_b9));
            useTv.setText("立即分享");
            helper.setBackgroundResource(R.id.ll_img,R.mipmap.yhq_qbeijing);
        }else {
            helper.setVisible(R.id.tv_content,false);
        }

    }
}
