/*
 * Binds the activity_school_screen_result layout, which must contain two RecyclerView children
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * type_recycler and then user_recyler, and returns a binding only if both exist.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

public final class ActivitySchoolScreenResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final RecyclerView userRecyler;

  private ActivitySchoolScreenResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeRecycler, @NonNull RecyclerView userRecyler) {
    this.rootView = rootView;
    this.typeRecycler = typeRecycler;
    this.userRecyler = userRecyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolScreenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolScreenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout parameters. When attachToParent is
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_school_screen_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolScreenResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.type_recycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // The id is user_recyler as spelled, matching the field userRecyler. If type_recycler is
      // missing, this lookup never runs and the error names type_recycler.
      id = R.id.user_recyler;
      RecyclerView userRecyler = ViewBindings.findChildViewById(rootView, id);
      if (userRecyler == null) {
        break missingId;
      }

      return new ActivitySchoolScreenResultBinding((LinearLayout) rootView, typeRecycler,
          userRecyler);
    }
    // The message carries the resource name rather than the number, so the failing view can be
    // identified from the exception text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
