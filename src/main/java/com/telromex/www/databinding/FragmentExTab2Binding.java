/*
 * Gives typed access to eight views of the fragment_ex_tab_2 layout, among them a Banner and a
 * RoundLinearLayout from outside libraries. inflate builds the layout and passes the root to bind.
 * bind looks each id up in turn and builds the binding only when all eight are found; otherwise it
 * stops at the first absent one and throws an error naming it. Every public field is therefore set
 * once and never null.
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
import com.flyco.roundview.RoundLinearLayout;
import com.youth.banner.Banner;

public final class FragmentExTab2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, the layout root, and returned by getRoot with that type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final LinearLayout llBc;

  @NonNull
  public final RoundLinearLayout llCopy;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvCopy;

  /**
   * Arguments are matched by position only. ivL and ivR share a type, as do llBc, llPyq and llWx,
   * so swapping two of them still compiles but binds the wrong view.
   */
  private FragmentExTab2Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivL, @NonNull ImageView ivR, @NonNull LinearLayout llBc,
      @NonNull RoundLinearLayout llCopy, @NonNull LinearLayout llPyq, @NonNull LinearLayout llWx,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivL = ivL;
    this.ivR = ivR;
    this.llBc = llBc;
    this.llCopy = llCopy;
    this.llPyq = llPyq;
    this.llWx = llWx;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root, while a
    // non-null parent still supplies its layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_ex_tab_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExTab2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // If a view has this id but another class, the implicit cast on assignment throws
      // ClassCastException instead of taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_l;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.iv_r;
      ImageView ivR = ViewBindings.findChildViewById(rootView, id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.ll_bc;
      LinearLayout llBc = ViewBindings.findChildViewById(rootView, id);
      if (llBc == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      RoundLinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_pyq;
      LinearLayout llPyq = ViewBindings.findChildViewById(rootView, id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The checks run in the order written, alphabetical by id. So with iv_r and tv_copy both
      // absent, the error names iv_r and tv_copy is never looked up. The cast requires a
      // LinearLayout root.
      return new FragmentExTab2Binding((LinearLayout) rootView, banner, ivL, ivR, llBc, llCopy,
          llPyq, llWx, tvCopy);
    }
    // This builds the error message from the resource name, for example
    // "com.telromex.www:id/ll_copy" when ll_copy is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
