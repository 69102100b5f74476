/*
 * Binds the item_feed_back_image_layout, whose ConstraintLayout root holds two ImageViews. inflate
 * creates the view tree from the resource and passes it to bind. bind looks up fiv first and then
 * iv_del, and builds the instance only when both exist. getRoot returns the root so callers can
 * insert it into a container.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

public final class ItemFeedBackImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  private ItemFeedBackImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView below does that only when
    // attachToParent is true, and it fails if parent is null.
    View root = inflater.inflate(R.layout.item_feed_back_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackImageLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the error path can name the missing view.
    int id;
    // Checks fiv before iv_del; if both are missing, only fiv is reported because the block exits
    // at the first null.
    missingId: {
      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ItemFeedBackImageLayoutBinding((ConstraintLayout) rootView, fiv, ivDel);
    }
    // Turns the numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
