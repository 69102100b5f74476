/*
 * Gives typed access to the views of the item_class_two layout. inflate creates the view tree from
 * the resource and passes its root to bind. bind finds seven child views by ID, holding four
 * ImageViews, a RoundTextView and two TextViews, and builds the instance only if all are present.
 * getRoot returns the LinearLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundTextView;

public final class ItemClassTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final ImageView ivSuo;

  @NonNull
  public final RoundTextView rtvSk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvXx;

  private ItemClassTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBank,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlaying, @NonNull ImageView ivSuo,
      @NonNull RoundTextView rtvSk, @NonNull TextView tvName, @NonNull TextView tvXx) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.ivPlay = ivPlay;
    this.ivPlaying = ivPlaying;
    this.ivSuo = ivSuo;
    this.rtvSk = rtvSk;
    this.tvName = tvName;
    this.tvXx = tvXx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root view gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through the explicit addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTwoBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup currently in progress, which is what the error path reports after
    // a break.
    int id;
    // Each break jumps past the constructor call to the throw. With seven lookups, a missing
    // iv_suo is reported only if iv_bank, iv_play and iv_playing were all found first.
    missingId: {
      id = R.id.iv_bank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.iv_suo;
      ImageView ivSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuo == null) {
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

      id = R.id.tv_xx;
      TextView tvXx = ViewBindings.findChildViewById(rootView, id);
      if (tvXx == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemClassTwoBinding((LinearLayout) rootView, ivBank, ivPlay, ivPlaying, ivSuo,
          rtvSk, tvName, tvXx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException carrying the resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
