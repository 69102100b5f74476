/*
 * Binds the fragment_special layout, whose root is a FrameLayout, to typed fields for an
 * ImageView, two RecyclerViews and a SmartRefreshLayout. inflate creates the root and optionally
 * attaches it, then delegates to bind. bind checks the four child ids in order and either builds
 * the binding or throws with the name of the first missing id.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpecialBinding implements ViewBinding {
  /**
   * Held as a FrameLayout; the cast in bind makes a root of any other type fail with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSpecialBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewTop,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recyclerview = recyclerview;
    this.recyclerviewTop = recyclerviewTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added to it only after inflation,
   * and bind runs after that.
   */
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If only recyclerview_top were absent, id would hold R.id.recyclerview_top at the break,
    // because each assignment comes before its lookup.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_top;
      RecyclerView recyclerviewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTop == null) {
        break missingId;
      }

      // The same id name is used in fragment_school; R.id gives one value per name across the app,
      // so only rootView limits where this lookup searches.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All four children are known to be non-null here, matching the constructor's @NonNull
      // parameters.
      return new FragmentSpecialBinding((FrameLayout) rootView, ivSearch, recyclerview,
          recyclerviewTop, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
