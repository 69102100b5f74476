/*
 * Caches typed references to the three child views of the item_im_right layout: civHeader, rivImg
 * and rtvComment. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing tree to bind. Both paths end in bind, which refuses to build a binding unless every
 * view is found.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImRightBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException if the layout root is some
   * other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RoundTextView rtvComment;

  private ItemImRightBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHeader,
      @NonNull RoundedImageView rivImg, @NonNull RoundTextView rtvComment) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rivImg = rivImg;
    this.rtvComment = rtvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRightBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each null lookup exits this block with id set to the failing id, for example R.id.riv_img
    // when only that view is absent, and control falls through to the exception below.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.rtv_comment;
      RoundTextView rtvComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvComment == null) {
        break missingId;
      }

      return new ItemImRightBinding((LinearLayout) rootView, civHeader, rivImg, rtvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
