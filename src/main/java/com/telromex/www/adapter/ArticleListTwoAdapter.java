/*
 * Feeds a banner carousel. onCreateHolder inflates layoutId, which is item_img unless the second
 * constructor supplies another layout, and wraps it in a holder that caches the rounded image
 * view. onBindView then loads the banner's image URL into that view through GlideUtils.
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

public class ArticleListTwoAdapter extends com.youth.banner.adapter.BannerAdapter<BannerBean, ArticleListTwoAdapter.BannerViewHolder> {
    protected Context mContext;
    protected int layoutId = R.layout.item_img;
    public ArticleListTwoAdapter( Context context,List<BannerBean> datas) {
        super(datas);
        this.mContext = context;
    }
    public ArticleListTwoAdapter(Context context,List<BannerBean> datas,int layoutId) {
        super(datas);
        this.layoutId = layoutId;
        this.mContext = context;
    }
    @Override
    public ArticleListTwoAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent so it gets layout params, but it is not
        // attached, because the banner's RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ArticleListTwoAdapter.BannerViewHolder(view);
    }

    @Override
    public void onBindView(ArticleListTwoAdapter.BannerViewHolder holder, BannerBean data, int position, int size) {

            GlideUtils.loadImage(this.mContext, data.getImage(), holder.imageView);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // Looked up once per holder, so each bind only has to load the image.
            this.imageView = view.findViewById(R.id.riv_img);

        }
    }
}
