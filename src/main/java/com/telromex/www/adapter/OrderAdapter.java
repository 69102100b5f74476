/*
 * Binds each OrderBean to an order row: order number, name, price, date, an optional course count
 * and buyer name, the cover image, and a status text with action buttons. Visibility of the pay,
 * cancel, comment and delete buttons is decided in successive blocks, and a later block can hide
 * what an earlier one showed, so the outcome depends on their order. For type 2 orders it compares
 * the order's from_user_id with the id of the logged-in user from AppUtil.getUserInfo(). Taps on
 * the four buttons arrive through the child-click listener.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.OrderBean;
import com.telromex.www.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private Context context;

    public OrderAdapter(int layoutResId, @Nullable List<OrderBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.rtv_pay, R.id.rtv_cancel, R.id.rtv_comment,R.id.rtv_delect);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_no, "订单: " + item.getOrder_no());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, "¥" + item.getActual_price());
        helper.setText(R.id.tv_time, "日期：" + item.getCreate_time());
        // Type 0 and type 2 orders show the course count; for example, num 3 puts 3 into the
        // course line. Every other type hides that line.
        if (item.getType()==0||item.getType()==2){
            helper.setText(R.id.tv_k, "课程：" + item.getNum() + "个课程");
            helper.setVisible(R.id.tv_k,true);
        }else {
            helper.setVisible(R.id.tv_k,false);
        }

        // Only status 0 shows pay and cancel, and every other status hides both here. Later blocks
        // can still change pay.
        if (item.getStatus()==0) {
            helper.setText(R.id.tv_status, "未付款");
            helper.getView(R.id.rtv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.rtv_cancel).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rtv_pay).setVisibility(View.GONE);
            helper.getView(R.id.rtv_cancel).setVisibility(View.GONE);
        }

        // For type 2, this runs after the status-0 block and can re-show pay. Trace: type 2,
        // status 1, placed by another user: pay is hidden at the status-0 block, shown again at
        // the type-2 branch, then hidden again in the status 1 block.
        if (item.getType()==2){
            helper.setVisible(R.id.tv_user,true);
            helper.setText(R.id.tv_user,"订单用户："+item.getUsername());
            if (item.getFrom_user_id()== AppUtil.getUserInfo().getId()){
                helper.getView(R.id.rtv_pay).setVisibility(View.GONE);
            }else {
                helper.setVisible(R.id.rtv_pay,true);
            }
        }else {
            helper.setVisible(R.id.tv_user,false);
        }

        GlideUtils.loadImage(context, item.getImage(), helper.getView(R.id.riv_img));
        // A reused row may still show another order's comment button: only the status 1 block shows it.
        helper.getView(R.id.rtv_comment).setVisibility(View.GONE);
        // Status 1 shows the comment button only when comment_type is 0, and then only for type 0
        // orders or for type 2 orders whose from_user_id differs from the current user.
        if (item.getStatus()==1) {
            helper.setText(R.id.tv_status, "已完成");
            helper.getView(R.id.rtv_pay).setVisibility(View.GONE);

            if (item.getType() == 0) {
                if (item.getComment_type()==0){
                    helper.getView(R.id.rtv_comment).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.rtv_comment).setVisibility(View.GONE);
                }
            }
            if (item.getType()==2 && item.getFrom_user_id() != AppUtil.getUserInfo().getId()) {
                if (item.getComment_type()==0) {
                    helper.getView(R.id.rtv_comment).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.rtv_comment).setVisibility(View.GONE);
                }
            }
        }

        // Statuses 2 and 3 both show delete and hide pay. The else-if below excludes status 2 so
        // the status-3 check does not undo it. Trace: status 2 makes delete visible, the status-3
        // test fails, the else-if is skipped, and delete stays visible.
        if (item.getStatus()==2) {
            helper.setText(R.id.tv_status, "已失效");
            helper.getView(R.id.rtv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.rtv_pay).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rtv_delect).setVisibility(View.GONE);
        }
        if (item.getStatus()==3) {
            helper.getView(R.id.rtv_pay).setVisibility(View.GONE);
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.rtv_delect).setVisibility(View.VISIBLE);
        }else if (item.getStatus()!=2) {
            helper.getView(R.id.rtv_delect).setVisibility(View.GONE);
        }


    }
}
