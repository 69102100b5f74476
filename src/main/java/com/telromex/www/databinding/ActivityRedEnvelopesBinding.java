/*
 * Inflates the activity_red_envelopes layout and wraps only its LinearLayout root, exposing no
 * child views. With no children to look up, bind only checks for null and casts the root.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telromex.www.R;

public final class ActivityRedEnvelopesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRedEnvelopesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root reaches bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_red_envelopes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopesBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected here, using the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only requirement placed on the view: it must be a LinearLayout, whatever it
    // contains.
    return new ActivityRedEnvelopesBinding((LinearLayout) rootView);
  }
}
