/*
 * Caches typed references to the four child views of the item_invitation layout: rivImg, rtvKt,
 * tvName and tvPhone. inflate produces the tree and hands its root to bind, which checks each id
 * in that order and builds the binding only when all four are present. Otherwise it throws and no
 * binding is returned.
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
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RoundTextView rtvKt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Receives views bind has already checked, so no null handling is needed here.
   */
  private ItemInvitationBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView rivImg,
      @NonNull RoundTextView rtvKt, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rivImg = rivImg;
    this.rtvKt = rtvKt;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not generated and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If rtv_kt and tv_phone are both absent, the first failure wins: the block exits with id
    // equal to R.id.rtv_kt.
    missingId: {
      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.rtv_kt;
      RoundTextView rtvKt = ViewBindings.findChildViewById(rootView, id);
      if (rtvKt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemInvitationBinding((LinearLayout) rootView, rivImg, rtvKt, tvName, tvPhone);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
