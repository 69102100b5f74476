/*
 * Provides typed access to the views of the item_curriculum layout. inflate builds the view tree
 * and hands it to bind. bind resolves six views by ID: one RoundedImageView and five TextViews.
 * The constructor runs only once all six are found, and getRoot returns the LinearLayout they sit
 * under. A missing view makes bind throw a NullPointerException that names its resource.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCurriculumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvJum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemCurriculumBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvCount, @NonNull TextView tvIntroduction, @NonNull TextView tvJum,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rivImg = rivImg;
    this.tvCount = tvCount;
    this.tvIntroduction = tvIntroduction;
    this.tvJum = tvJum;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params of the root are not built for any particular
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the view is added by hand below only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumBinding bind(@NonNull View rootView) {
    // Holds whichever ID was searched last, so after a break it identifies the absent view.
    int id;
    // Searches follow the field order riv_img, tv_count, tv_introduction, tv_jum, tv_name, tv_num.
    // If tv_jum is absent, the first three are found and the error names tv_jum.
    missingId: {
      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_jum;
      TextView tvJum = ViewBindings.findChildViewById(rootView, id);
      if (tvJum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemCurriculumBinding((LinearLayout) rootView, rivImg, tvCount, tvIntroduction,
          tvJum, tvName, tvNum);
    }
    // Reports the ID by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
