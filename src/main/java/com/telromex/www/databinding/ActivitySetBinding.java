/*
 * Binds the activity_set layout: four RelativeLayout rows and one RoundTextView, held as final
 * fields under a LinearLayout root. inflate builds the tree and hands it to bind, and bind can
 * also take an existing root. bind checks the five ids in order and returns a binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundTextView;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChangePay;

  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final RelativeLayout rlYsxy;

  @NonNull
  public final RoundTextView rtvBack;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlChangePay,
      @NonNull RelativeLayout rlChangePhone, @NonNull RelativeLayout rlChangePwd,
      @NonNull RelativeLayout rlYsxy, @NonNull RoundTextView rtvBack) {
    this.rootView = rootView;
    this.rlChangePay = rlChangePay;
    this.rlChangePhone = rlChangePhone;
    this.rlChangePwd = rlChangePwd;
    this.rlYsxy = rlYsxy;
    this.rtvBack = rtvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, so the
    // error path below can name it. With rl_change_phone and rtv_back both missing, only
    // rl_change_phone is reported.
    missingId: {
      id = R.id.rl_change_pay;
      RelativeLayout rlChangePay = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePay == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.rl_ysxy;
      RelativeLayout rlYsxy = ViewBindings.findChildViewById(rootView, id);
      if (rlYsxy == null) {
        break missingId;
      }

      id = R.id.rtv_back;
      RoundTextView rtvBack = ViewBindings.findChildViewById(rootView, id);
      if (rtvBack == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivitySetBinding((LinearLayout) rootView, rlChangePay, rlChangePhone, rlChangePwd,
          rlYsxy, rtvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
