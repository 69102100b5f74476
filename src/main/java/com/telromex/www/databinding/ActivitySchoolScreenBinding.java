/*
 * Binds the activity_school_screen layout: one RelativeLayout and four RoundTextView views, kept
 * as final fields under a LinearLayout root. Both inflate overloads lead into bind. bind checks
 * the five ids in order and either constructs the binding or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ActivitySchoolScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final RoundTextView rtvEnd;

  @NonNull
  public final RoundTextView rtvReset;

  @NonNull
  public final RoundTextView rtvStar;

  @NonNull
  public final RoundTextView rtvSure;

  private ActivitySchoolScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlScreen, @NonNull RoundTextView rtvEnd,
      @NonNull RoundTextView rtvReset, @NonNull RoundTextView rtvStar,
      @NonNull RoundTextView rtvSure) {
    this.rootView = rootView;
    this.rlScreen = rlScreen;
    this.rtvEnd = rtvEnd;
    this.rtvReset = rtvReset;
    this.rtvStar = rtvStar;
    this.rtvSure = rtvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout parameters. Attaching is done by
    // the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_school_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_screen;
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.rtv_end;
      RoundTextView rtvEnd = ViewBindings.findChildViewById(rootView, id);
      if (rtvEnd == null) {
        break missingId;
      }

      // The id resource is spelled rtv_Reset with a capital R, while the field is rtvReset. A
      // renamed id in the layout must be matched here, and an error for this view reports
      // rtv_Reset as spelled.
      id = R.id.rtv_Reset;
      RoundTextView rtvReset = ViewBindings.findChildViewById(rootView, id);
      if (rtvReset == null) {
        break missingId;
      }

      id = R.id.rtv_star;
      RoundTextView rtvStar = ViewBindings.findChildViewById(rootView, id);
      if (rtvStar == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RoundTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      // Reachable only after all five lookups succeed, so no field is ever null. The root must be
      // a LinearLayout or the cast throws ClassCastException.
      return new ActivitySchoolScreenBinding((LinearLayout) rootView, rlScreen, rtvEnd, rtvReset,
          rtvStar, rtvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
