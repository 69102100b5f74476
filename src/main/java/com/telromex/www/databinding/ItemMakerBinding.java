/*
 * Caches typed references to the CircleImageView civImg and the TextView tvContent of the
 * item_maker layout. The inflate overloads inflate that resource and delegate to bind, which
 * resolves both ids before calling the private constructor, so a binding never exists with either
 * view missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final TextView tvContent;

  private ItemMakerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civImg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout using parent only for layout parameters, adds it to parent if asked, then
   * binds; attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static ItemMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A missing civ_img is reported before tv_content is looked up at all.
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemMakerBinding((LinearLayout) rootView, civImg, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
