/*
 * Binds the item_feedback_type_layout, whose only view is its root RoundTextView. inflate builds
 * the view and passes it to bind. bind performs no ID lookups; it casts the root and stores it
 * twice, once as the private root and once as typeText. getRoot and typeText therefore refer to
 * the same object.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telromex.www.R;
import com.flyco.roundview.RoundTextView;

public final class ItemFeedbackTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  /**
   * Same instance as rootView, because the layout's single view is also its root.
   */
  @NonNull
  public final RoundTextView typeText;

  private ItemFeedbackTypeLayoutBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView typeText) {
    this.rootView = rootView;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation; the view is added below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_feedback_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTypeLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here; it throws with the text
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root itself is the view; a root of any other type throws
    // ClassCastException.
    RoundTextView typeText = (RoundTextView) rootView;

    return new ItemFeedbackTypeLayoutBinding((RoundTextView) rootView, typeText);
  }
}
