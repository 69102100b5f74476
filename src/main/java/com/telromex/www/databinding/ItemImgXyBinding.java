/*
 * Caches the RoundedImageView rivImg of the item_img_xy layout, whose root is a ConstraintLayout.
 * Either inflate overload inflates that resource and then relies on bind, so every instance,
 * however obtained, has passed the same check that rivImg exists.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImgXyBinding implements ViewBinding {
  /**
   * Root must be a ConstraintLayout, which bind's cast enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivImg;

  /**
   * Private; instances come only from bind after rivImg has been found.
   */
  private ItemImgXyBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView rivImg) {
    this.rootView = rootView;
    this.rivImg = rivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_img_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgXyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      return new ItemImgXyBinding((ConstraintLayout) rootView, rivImg);
    }
    // Reached only through the break above, so id is R.id.riv_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
