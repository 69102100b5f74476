/*
 * Binds item_class_comment: a LinearLayout root with a CircleImageView, a RatingBar, a nested
 * RecyclerView and three TextViews. inflate creates the root and may attach it. bind then resolves
 * the six children in field order and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemClassCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it passes six views it has already checked for null.
   */
  private ItemClassCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ratingBar = ratingBar;
    this.recyclerview = recyclerview;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the returned view as the layout root; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With six checks in sequence, the reported id is the earliest absent one in the order
    // civ_header, ratingBar, recyclerview, tv_comment, tv_name, tv_time.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      // ratingBar and recyclerview are id names also used by other layouts; R.id gives one value
      // per name, so only rootView limits the search.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast after all the lookups, so a wrong root type shows up only once every
      // child has been found.
      return new ItemClassCommentBinding((LinearLayout) rootView, civHeader, ratingBar, recyclerview,
          tvComment, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
