/*
 * Gives typed access to fourteen views of the fragment_home layout, including a Banner, a
 * SmartRefreshLayout, two RecyclerViews and a ViewFlipper. inflate builds the layout, optionally
 * attaches its root to a parent, and passes the root to bind. bind looks up every id in a fixed
 * order and constructs the binding only when all are found; otherwise it throws on the first
 * absent id. A returned binding therefore has no null fields, and holding it keeps the whole view
 * tree referenced.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root type, FrameLayout, is fixed by the layout file. getRoot hands it back with that type
   * so callers skip a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCk;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llCwck;

  @NonNull
  public final LinearLayout llJpkc;

  @NonNull
  public final RoundLinearLayout llSearch;

  @NonNull
  public final LinearLayout llTjyj;

  @NonNull
  public final LinearLayout llZxkf;

  /**
   * The two RecyclerViews are separate fields with the ids recyclerview_comment and
   * recyclerview_sure. They share a type, so only the id keeps them apart.
   */
  @NonNull
  public final RecyclerView recyclerviewComment;

  @NonNull
  public final RecyclerView recyclerviewSure;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * All fourteen views arrive by position. Two ImageViews, four LinearLayouts, two RecyclerViews
   * and two TextViews share types, so a reordered argument compiles but binds the wrong view.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivCk, @NonNull ImageView ivMsg, @NonNull LinearLayout llCwck,
      @NonNull LinearLayout llJpkc, @NonNull RoundLinearLayout llSearch,
      @NonNull LinearLayout llTjyj, @NonNull LinearLayout llZxkf,
      @NonNull RecyclerView recyclerviewComment, @NonNull RecyclerView recyclerviewSure,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvComment,
      @NonNull TextView tvSure, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCk = ivCk;
    this.ivMsg = ivMsg;
    this.llCwck = llCwck;
    this.llJpkc = llJpkc;
    this.llSearch = llSearch;
    this.llTjyj = llTjyj;
    this.llZxkf = llZxkf;
    this.recyclerviewComment = recyclerviewComment;
    this.recyclerviewSure = recyclerviewSure;
    this.refreshLayout = refreshLayout;
    this.tvComment = tvComment;
    this.tvSure = tvSure;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent, so no container layout params and no attaching.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Told never to attach, the inflater returns the layout root itself; a given parent only
    // shapes its layout params. Attaching happens next by hand and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // A view found under this id but of another class makes the implicit cast on assignment
      // throw ClassCastException, not the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_ck;
      ImageView ivCk = ViewBindings.findChildViewById(rootView, id);
      if (ivCk == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ll_cwck;
      LinearLayout llCwck = ViewBindings.findChildViewById(rootView, id);
      if (llCwck == null) {
        break missingId;
      }

      id = R.id.ll_jpkc;
      LinearLayout llJpkc = ViewBindings.findChildViewById(rootView, id);
      if (llJpkc == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RoundLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tjyj;
      LinearLayout llTjyj = ViewBindings.findChildViewById(rootView, id);
      if (llTjyj == null) {
        break missingId;
      }

      id = R.id.ll_zxkf;
      LinearLayout llZxkf = ViewBindings.findChildViewById(rootView, id);
      if (llZxkf == null) {
        break missingId;
      }

      id = R.id.recyclerview_comment;
      RecyclerView recyclerviewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewComment == null) {
        break missingId;
      }

      id = R.id.recyclerview_sure;
      RecyclerView recyclerviewSure = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSure == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The checks run alphabetically by id, so
      // if iv_ck and tv_comment were both absent, id would hold R.id.iv_ck at the break and
      // tv_comment would never be searched. The FrameLayout cast throws ClassCastException if the
      // layout root is another type.
      return new FragmentHomeBinding((FrameLayout) rootView, banner, ivCk, ivMsg, llCwck, llJpkc,
          llSearch, llTjyj, llZxkf, recyclerviewComment, recyclerviewSure, refreshLayout, tvComment,
          tvSure, viewFlipper);
    }
    // This builds the error message from the resource name, for example
    // "com.telromex.www:id/tv_sure" when tv_sure is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
