/*
 * Gives typed access to the item_bank_card layout: a LinearLayout root with the ImageView
 * ivDelect, a RoundedImageView and three TextViews (tvBankName, tvBankType, tvCardNum). inflate
 * builds the root and may attach it to a parent before calling bind. bind resolves the five
 * children in order and throws a NullPointerException naming the first one that is absent.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankType;

  @NonNull
  public final TextView tvCardNum;

  /**
   * Every argument comes from the lookups in bind, so no field can be null.
   */
  private ItemBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelect,
      @NonNull RoundedImageView rivImg, @NonNull TextView tvBankName, @NonNull TextView tvBankType,
      @NonNull TextView tvCardNum) {
    this.rootView = rootView;
    this.ivDelect = ivDelect;
    this.rivImg = rivImg;
    this.tvBankName = tvBankName;
    this.tvBankType = tvBankType;
    this.tvCardNum = tvCardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is set, the root is added to parent by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first absent id among iv_delect, riv_img, tv_bank_name, tv_bank_type and tv_card_num
    // ends the block; e.g. a layout missing only riv_img reports riv_img.
    missingId: {
      id = R.id.iv_delect;
      ImageView ivDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.riv_img;
      // findChildViewById is generic and returns the declared type through an unchecked cast, so a
      // view of another type under this id fails with ClassCastException at this assignment.
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_type;
      TextView tvBankType = ViewBindings.findChildViewById(rootView, id);
      if (tvBankType == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      return new ItemBankCardBinding((LinearLayout) rootView, ivDelect, rivImg, tvBankName,
          tvBankType, tvCardNum);
    }
    // getResourceName gives the full package:type/name string that is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
