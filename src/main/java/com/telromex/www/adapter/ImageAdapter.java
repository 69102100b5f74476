/*
 * Feeds a banner carousel in which each BannerBean supplies a drawable resource id shown in a
 * rounded image view. The banner library calls onCreateHolder to inflate item_img and onBindView
 * to set the image. Images come from app resources, not remote URLs, so no image loader is used.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.www.R;
import com.telromex.www.bean.BannerBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {
    protected Context mContext ;

    public ImageAdapter(Context context, List<BannerBean> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View pic = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img, parent, false);
        return new BannerViewHolder(pic);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {

       // getUrlId is used as a drawable resource id; a value that is not one makes
       // setImageResource fail to find the resource.
       holder.imageView.setImageResource(data.getUrlId());

    }

    /**
     * Inner holder caching the rounded image view riv_img.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView ;
        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.riv_img);
        }
    }
}
