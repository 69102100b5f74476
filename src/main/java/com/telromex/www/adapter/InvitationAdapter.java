/*
 * Lists invited users with name, phone, avatar and a status button whose label follows the
 * invitation code 0 to 3. The constructor registers the button id for child clicks so the owning
 * screen can react to taps on it.
 */
package com.telromex.www.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.InvitationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {

    private  Context context;
    public InvitationAdapter(int layoutResId, @Nullable List<InvitationBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
        // Registers rtv_kt so the library's child-click listener fires for it; taps on an
        // unregistered view do not reach that listener.
        addChildClickViewIds(R.id.rtv_kt);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, InvitationBean invitationBean) {
        holder.setText(R.id.tv_name,invitationBean.getUsername());
        holder.setText(R.id.tv_phone,invitationBean.getMobile());
        // Codes map to labels: 0 invite to open, 1 awaiting payment, 2 opened, 3 purchased. Any
        // other code sets no text, so a recycled holder keeps its previous label.
        if(invitationBean.getInvitation()==0){
            holder.setText(R.id.rtv_kt,"邀请开通");
        }
        if(invitationBean.getInvitation()==1){
            holder.setText(R.id.rtv_kt,"待支付");
        }
        if(invitationBean.getInvitation()==2){
            holder.setText(R.id.rtv_kt,"已开通");
        }
        if(invitationBean.getInvitation()==3){
            holder.setText(R.id.rtv_kt,"已购买");
        }

        // The avatar loads through loadImageHeader with the base adapter's context.
        GlideUtils.loadImageHeader(getContext(),invitationBean.getAvatar(),holder.getView(R.id.riv_img));

    }
}
