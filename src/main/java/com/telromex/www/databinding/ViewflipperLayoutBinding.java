/*
 * Gives typed access to the single-text item layout. inflate creates the tree and passes its root
 * to bind, which finds the TextView text1 by id. A binding is returned only if text1 exists;
 * otherwise bind throws and names the id. getRoot returns the LinearLayout root for adding to a
 * container.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

/**
 * A view binding class for the layout {@code R.layout.viewflipper_layout}, providing access to its
 * views and an inflation routine.
 */
public final class ViewflipperLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  private ViewflipperLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewflipperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewflipperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent afterwards, so the parent only provides
    // layout parameters and the root returned is the inflated view itself.
    View root = inflater.inflate(R.layout.viewflipper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewflipperLayoutBinding bind(@NonNull View rootView) {
    // The lookup records its id so the failure below can name the missing view.
    int id;
    // Breaking out of this block with id already set is what routes a missing text_1 to the
    // exception below.
    missingId: {
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Casting to LinearLayout means the layout's root element must be that type or a
      // ClassCastException results.
      return new ViewflipperLayoutBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
