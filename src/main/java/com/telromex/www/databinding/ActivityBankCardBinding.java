/*
 * Links the activity_bank_card layout to six typed references, including a list, a scroll
 * container and the views for an empty state. Callers either inflate, which builds the tree and
 * then binds it, or bind an existing tree. Bind checks each id in turn and returns an unchangeable
 * holder only when all six views are present; otherwise it throws for the first one that is
 * missing.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityBankCardBinding implements ViewBinding {
  /**
   * This is the tree's top view. Bind gets it by casting rootView, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * This must be a RoundLinearLayout from the round-view library; any other class under ll_add
   * fails when assigned in bind.
   */
  @NonNull
  public final RoundLinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlNoCard;

  @NonNull
  public final NestedScrollView scll;

  @NonNull
  public final TextView tvAdd;

  private ActivityBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RoundLinearLayout llAdd, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlNoCard, @NonNull NestedScrollView scll,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llAdd = llAdd;
    this.recyclerview = recyclerview;
    this.rlNoCard = rlNoCard;
    this.scll = scll;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent: nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is set, addView does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup skip straight to the throw; id keeps the value of
    // the lookup that failed, for example rl_no_card when only that view is absent.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_add;
      RoundLinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_no_card;
      RelativeLayout rlNoCard = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCard == null) {
        break missingId;
      }

      id = R.id.scll;
      NestedScrollView scll = ViewBindings.findChildViewById(rootView, id);
      if (scll == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // This line runs only after all six lookups have succeeded.
      return new ActivityBankCardBinding((LinearLayout) rootView, ivImg, llAdd, recyclerview,
          rlNoCard, scll, tvAdd);
    }
    // Resolves the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
