/*
 * Binds the activity_curriculum layout, holding only its ConstraintLayout root and no child views.
 * inflate builds the tree and passes it to bind, which rejects null and casts the root.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telromex.www.R;

public final class ActivityCurriculumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCurriculumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is then added to
    // parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurriculumBinding bind(@NonNull View rootView) {
    // The explicit null check keeps the non-null contract of getRoot, since a cast of null would
    // not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCurriculumBinding((ConstraintLayout) rootView);
  }
}
