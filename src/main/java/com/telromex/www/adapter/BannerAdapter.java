/*
 * Follows the same carousel pattern as ArticleListTwoAdapter, but defaults to the item_img_xy
 * layout and loads each banner's thumb field instead of its image field. One holder is created per
 * inflated view with the rounded image view cached, and onBindView only hands the URL to
 * GlideUtils with the context given at construction.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.BannerBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerBean, BannerAdapter.BannerViewHolder> {

    protected Context mContext;
    protected int layoutId = R.layout.item_img_xy;
    public BannerAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.mContext = context;
    }
    public BannerAdapter(Context context,List<BannerBean> datas,int layoutId) {
        super(datas);
        // A layout passed here must still contain a view with id riv_img, because the holder
        // assigns that lookup to a RoundedImageView field.
        this.layoutId = layoutId;
        this.mContext = context;
    }

    @Override
    public BannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BannerAdapter.BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerAdapter.BannerViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImage(this.mContext, data.getThumb(), holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.riv_img);

        }
    }
}
