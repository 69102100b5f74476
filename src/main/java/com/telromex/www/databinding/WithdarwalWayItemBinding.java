/*
 * Holds the four child views of a withdrawal-way item: two images and two texts, under a
 * LinearLayout root. inflate produces the tree and passes it to bind. bind looks the children up
 * in a fixed order: imageView, iv_chcek, tv_describe, then tv_name. The first one that is absent
 * stops the search, and its resource name goes into the thrown exception. No binding object exists
 * unless all four are present.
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

/**
 * A view binding class for the layout {@code R.layout.withdarwal_way_item}, providing access to its
 * views and an inflation routine.
 */
public final class WithdarwalWayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivChcek;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  private WithdarwalWayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivChcek, @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivChcek = ivChcek;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdarwalWayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdarwalWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the root is added
    // to the parent in the next step instead.
    View root = inflater.inflate(R.layout.withdarwal_way_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdarwalWayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each failed lookup leaves its own id in id before breaking, so the message below names
    // exactly the first missing child.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_chcek;
      ImageView ivChcek = ViewBindings.findChildViewById(rootView, id);
      if (ivChcek == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the root must be a LinearLayout for the
      // cast to succeed.
      return new WithdarwalWayItemBinding((LinearLayout) rootView, imageView, ivChcek, tvDescribe,
          tvName);
    }
    // Converts the numeric id to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
