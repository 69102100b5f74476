/*
 * Shows picked feedback images in a grid, plus one trailing add tile while fewer than selectMax
 * images are held. The LocalMedia list is the shared state: getItemCount, getItemViewType and
 * onBindViewHolder all read its size, so the add tile sits at index list.size(). Taps on the add
 * tile or on an image go out through onAddPicClickListener, while the delete icon removes the
 * image in place and notifies the RecyclerView. Callers supply the list with setList and read it
 * back with getData.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImgAdapter extends RecyclerView.Adapter<FeedBackImgAdapter.ViewHolder> {

    /**
     * View type returned for the trailing add tile.
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * View type returned for a real image.
     */
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Once the list reaches this size the add tile is no longer counted; the default is 9.
     */
    private int selectMax = 9; //图片的最大选择数量
    private OnItemClickListener mItemClickListener;
    private AdapterView.OnItemLongClickListener mItemLongClickListener;
    private final LayoutInflater mInflater;
    /**
     * Must be non-null before any tile is tapped, since both the add tile and the thumbnails call
     * it directly.
     */
    private final onAddPicClickListener mOnAddPicClickListener;

    public FeedBackImgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Removes the image at position with an animation; NO_POSITION or an index at or past the list
     * size does nothing.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds rows from position onward so the shifted rows get their new positions
                // for their click handlers.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself, so later removals here change that same list.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // A null list yields a fresh empty list, which is not stored.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes without notifying the RecyclerView, so the caller has to refresh the view.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give 4 items (3 plus the add tile), while nine images
        // give 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the add slot.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; the bind step decides what it shows.
        View view = mInflater.inflate(R.layout.item_feed_back_image_layout, parent, false);
        return new ViewHolder(view);
    }


    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            // Add tile: fixed icon, tap opens the picker via the callback, delete icon hidden but
            // still taking space.
            holder.mImg.setImageResource(R.mipmap.wtfk_tianjia);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // Loads the thumbnail from the media's real path.
            GlideUtils.loadImage(mInflater.getContext(), list.get(position).getRealPath(), holder.mImg);
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                // Reads the position at click time, because the bound position can be stale after
                // earlier deletions.
                int index = holder.getAbsoluteAdapterPosition();
                // 位置可能为-1，先判断再删除，避免下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);

                    // 刷新删除位置之后的条目
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // Reports the position captured at bind time; notifyItemRangeChanged after a deletion
            // rebinds later rows so this value follows the shift.
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onShowPicClick(position));
            if (mItemClickListener != null) {
                // The whole-item click reports the current absolute adapter position, not the
                // bind-time one.
                holder.itemView.setOnClickListener(v -> {

                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    /**
     * Caches the image and delete-icon views looked up in item_feed_back_image_layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }


    /**
     * Callback for taps on the add tile and for taps on an existing image, the latter with its
     * position.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void onShowPicClick(int position);
    }
}
