/*
 * Caches typed references to the four child views of the item_im_lift layout, one of them the
 * RoundLinearLayout rtvLl. inflate builds the tree and passes its root to bind, which checks each
 * id in turn and constructs the binding through the private constructor only when all four are
 * present. The civ_header, riv_img and rtv_comment ids are also looked up by other bindings, but
 * each lookup is scoped to the rootView passed in, so the same id names a different view in each
 * layout.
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
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImLiftBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RoundTextView rtvComment;

  @NonNull
  public final RoundLinearLayout rtvLl;

  private ItemImLiftBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHeader,
      @NonNull RoundedImageView rivImg, @NonNull RoundTextView rtvComment,
      @NonNull RoundLinearLayout rtvLl) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rivImg = rivImg;
    this.rtvComment = rtvComment;
    this.rtvLl = rtvLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not parent; parent
    // still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.item_im_lift, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImLiftBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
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

      // Checked last, so if both rtv_comment and rtv_ll are absent the exception names
      // rtv_comment.
      id = R.id.rtv_ll;
      RoundLinearLayout rtvLl = ViewBindings.findChildViewById(rootView, id);
      if (rtvLl == null) {
        break missingId;
      }

      return new ItemImLiftBinding((LinearLayout) rootView, civHeader, rivImg, rtvComment, rtvLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
