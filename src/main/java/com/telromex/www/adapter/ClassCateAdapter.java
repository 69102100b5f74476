/*
 * Shows a course catalogue as expandable chapters, each with a nested list of lessons that is
 * rebuilt on every bind. purchase_type decides access: 1 unlocks every lesson, and any other value
 * allows only lessons whose try_status is 1 and shows a lock on the rest. positionOne and
 * positionTwo are shared by the outer adapter and all nested ones; they record which chapter and
 * lesson was last started, so after a full refresh that lesson shows the playing icon. Starting a
 * lesson posts it on RxBus under the "play" tag.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.www.R;
import com.telromex.www.bean.CatalogueBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ClassCateAdapter extends BaseQuickAdapter<CatalogueBean, BaseViewHolder> {
    private Context context;
    /**
     * Outer chapter position of the lesson last started. It stays -1, which matches no row, until
     * a lesson is started.
     */
    private int positionOne = -1;
    /**
     * Lesson position inside that chapter's nested list, meaningful only together with
     * positionOne.
     */
    private int positionTwo = -1;
    /**
     * Stores the value that binding reads but does not refresh anything, so call it before data is
     * shown or notify the adapter afterwards.
     */
    public void setPurchase_type(int purchase_type) {
        this.purchase_type = purchase_type;
    }

    private int purchase_type;
    public ClassCateAdapter(int layoutResId, @Nullable List<CatalogueBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder1, CatalogueBean item) {
        holder1.setText(R.id.tv_name,item.getName());
        holder1.setText(R.id.tv_num,(holder1.getLayoutPosition()+1)+"");
        holder1.setText(R.id.tv_time,item.getDuration()+"");
        RecyclerView recyclerView =holder1.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null catalogue throws here. The footer is visible only when the chapter has lessons.
        if (item.getCatalogue().size() >0) {

            holder1.getView(R.id.footerTv).setVisibility(View.VISIBLE);
        }else {
            holder1.getView(R.id.footerTv).setVisibility(View.GONE);
        }
        // The first two chapters are forced open on each bind. Other chapters keep whatever
        // visibility their recycled view last had.
        if (holder1.getLayoutPosition() == 0 ||holder1.getLayoutPosition() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The footer label is chosen from the list's visibility as it stands now, including a
        // state carried over from a recycled row.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            holder1.setText(R.id.footerTv,"收起更多");
        }else {
            holder1.setText(R.id.footerTv,"查看更多");
        }
        // The outer rtv_sk is updated only when purchase_type is 0. For other values it stays as
        // the layout or a previous bind left it.
        if (purchase_type == 0) {
            if (item.getTry_status() == 1) {
                holder1.getView(R.id.rtv_sk).setVisibility(View.VISIBLE);
            }else {
                holder1.getView(R.id.rtv_sk).setVisibility(View.GONE);
            }
        }
        // The title and the footer run the same toggle, flipping the lesson list and the footer
        // label together.
        holder1.getView(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    holder1.setText(R.id.footerTv,"查看更多");
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    holder1.setText(R.id.footerTv,"收起更多");
                }
            }
        });
        holder1.getView(R.id.footerTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    holder1.setText(R.id.footerTv,"查看更多");
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    holder1.setText(R.id.footerTv,"收起更多");
                }
            }
        });
        // A new nested adapter over this chapter's lessons is created on every bind, so a refresh
        // rebuilds every lesson row from the shared fields.
        recyclerView.setAdapter(new BaseQuickAdapter<CatalogueBean, BaseViewHolder>(R.layout.item_class_two,item.getCatalogue()) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                super.onBindViewHolder(baseViewHolder, position);

            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, CatalogueBean bean) {
                baseViewHolder.setText(R.id.tv_name,bean.getName());
                ImageView playImageView = baseViewHolder.getView(R.id.iv_play);
                Glide.with(context).load(R.mipmap.play_gif).into((ImageView) baseViewHolder.getView(R.id.iv_playing));
                Glide.with(context).load(bean.getBank_icon()).into((ImageView) baseViewHolder.getView(R.id.iv_bank));
                // Purchased courses show the play icon on every lesson; otherwise try_status
                // decides between the play icon and the lock.
                if (purchase_type == 1) {
                    baseViewHolder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.rtv_sk).setVisibility(View.GONE);
                }else {
                    if (bean.getTry_status() == 1) {
                        baseViewHolder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.iv_suo).setVisibility(View.GONE);
                    }else {
                        baseViewHolder.getView(R.id.iv_play).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.iv_suo).setVisibility(View.VISIBLE);
                    }
                }

                // There is no access check here because the play icon is only made visible for
                // lessons that may be played.
                playImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionOne= holder1.getLayoutPosition();
                        positionTwo= baseViewHolder.getLayoutPosition();
                        baseViewHolder.getView(R.id.iv_play).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.iv_playing).setVisibility(View.VISIBLE);

                        // The outer refresh rebinds every chapter, which re-runs the position
                        // check at the end of convert so the recorded lesson shows the playing
                        // icon after the rebuild.
                        RxBus.getInstance().post("play",bean);
                        holder1.getBindingAdapter().notifyDataSetChanged();
                    }
                });
                baseViewHolder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the name also starts the lesson, but a locked lesson in an
                        // unpurchased course only shows a toast.
                        if (bean.getTry_status() != 1&&purchase_type!=1) {

                            Toast.makeText(getContext(), "请先购买课程", Toast.LENGTH_SHORT).show();
                        }else {
                            positionOne= holder1.getLayoutPosition();
                            positionTwo= baseViewHolder.getLayoutPosition();
                            baseViewHolder.getView(R.id.iv_play).setVisibility(View.GONE);
                            baseViewHolder.getView(R.id.iv_playing).setVisibility(View.VISIBLE);
                            RxBus.getInstance().post("play",bean);
                            holder1.getBindingAdapter().notifyDataSetChanged();
                        }

                    }
                });
                baseViewHolder.getView(R.id.iv_suo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lock shows its message only when purchase_type is 0; for other
                        // values the tap does nothing.
                        if (purchase_type == 0) {
                            Toast.makeText(getContext(), "请先购买课程", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Matching both recorded positions restores the playing state on the lesson that
                // was started, because rebinding would otherwise show the play icon again.
                if (positionOne== holder1.getLayoutPosition()&&positionTwo== baseViewHolder.getLayoutPosition()) {
                    baseViewHolder.getView(R.id.iv_play).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.iv_playing).setVisibility(View.VISIBLE);
                }

            }
        });

    }
}
