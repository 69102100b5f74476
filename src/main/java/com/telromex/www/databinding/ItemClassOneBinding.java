/*
 * Connects the item_class_one layout to typed references for its views. Both inflate overloads
 * build the view tree from the layout resource and then call bind. bind looks up eight child views
 * by ID and stores them in final fields, and getRoot returns the LinearLayout at the top. Because
 * bind only constructs an instance once every lookup has succeeded, each field of a returned
 * object is non-null. A layout missing any of the views makes bind throw instead of returning.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundTextView;

public final class ItemClassOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RoundTextView rtvSk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemClassOneBinding(@NonNull LinearLayout rootView, @NonNull TextView footerTv,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerview,
      @NonNull RoundTextView rtvSk, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.footerTv = footerTv;
    this.ivPlay = ivPlay;
    this.llTitle = llTitle;
    this.recyclerview = recyclerview;
    this.rtvSk = rtvSk;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_* attributes are not resolved
    // against any parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below, so the parent
    // only supplies layout params here. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_class_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassOneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still holds the ID of the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if footerTv and
    // iv_play are found but ll_title is not, id is R.id.ll_title and the exception names that
    // resource.
    missingId: {
      id = R.id.footerTv;
      TextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rtv_sk;
      RoundTextView rtvSk = ViewBindings.findChildViewById(rootView, id);
      if (rtvSk == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new ItemClassOneBinding((LinearLayout) rootView, footerTv, ivPlay, llTitle,
          recyclerview, rtvSk, tvName, tvNum, tvTime);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
