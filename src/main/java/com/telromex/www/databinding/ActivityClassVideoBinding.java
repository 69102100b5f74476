/*
 * Gives typed access to the views of the activity_class_video layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree, may add it to a
 * parent, and passes its root to bind. bind finds each of the twenty-nine child views by id and
 * stops at the first one that is absent. If all are found, it passes the root and every child to
 * the private constructor. Every field is final and set once, so a binding always refers to the
 * tree it was built from.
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
import androidx.viewpager.widget.ViewPager;

import com.telromex.www.R;
import com.telromex.www.view.MyJzvdStd;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityClassVideoBinding implements ViewBinding {
  /**
   * This is the top view of the layout, exposed through getRoot. bind casts it to LinearLayout, so
   * a layout whose root is another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public child fields is ever null once a binding exists, because bind throws
   * instead of constructing when any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivShera;

  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final LinearLayout llZx;

  @NonNull
  public final RoundedImageView rivPositionImage;

  @NonNull
  public final RoundLinearLayout rllShare;

  @NonNull
  public final RoundTextView rtvPay;

  @NonNull
  public final RoundTextView tvCommentTotal;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFxlj;

  @NonNull
  public final TextView tvHowMany;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor only stores its arguments. All checking happens in bind, which is its only
   * caller.
   */
  private ActivityClassVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivSc, @NonNull ImageView ivShera, @NonNull MyJzvdStd jzVideo,
      @NonNull LinearLayout llKf, @NonNull LinearLayout llSc, @NonNull LinearLayout llZx,
      @NonNull RoundedImageView rivPositionImage, @NonNull RoundLinearLayout rllShare,
      @NonNull RoundTextView rtvPay, @NonNull RoundTextView tvCommentTotal,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFxlj, @NonNull TextView tvHowMany,
      @NonNull TextView tvIntroduction, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvScore, @NonNull TextView tvShare, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull TextView tvT3, @NonNull TextView tvTitle, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivSc = ivSc;
    this.ivShera = ivShera;
    this.jzVideo = jzVideo;
    this.llKf = llKf;
    this.llSc = llSc;
    this.llZx = llZx;
    this.rivPositionImage = rivPositionImage;
    this.rllShare = rllShare;
    this.rtvPay = rtvPay;
    this.tvCommentTotal = tvCommentTotal;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFxlj = tvFxlj;
    this.tvHowMany = tvHowMany;
    this.tvIntroduction = tvIntroduction;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvShare = tvShare;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false. The root
   * then gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it. A
   * null parent is fine when attachToParent is false.
   */
  @NonNull
  public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is passed only so
    // LayoutInflater can build matching layout params for the root. The inflated layout, not the
    // parent, is what gets returned and bound.
    View root = inflater.inflate(R.layout.activity_class_video, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, keeps root pointing at the layout's own top view,
      // so bind receives that view rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a LinearLayout containing all twenty-nine ids.
   * The lookups run in field order, and the id assigned last before a break names the missing
   * view.
   */
  @NonNull
  public static ActivityClassVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break skips the return and jumps to the error path with id still holding the id that
    // failed. For example, if the first four ids are found but iv_shera is not, id equals
    // R.id.iv_shera at the break and the message names iv_shera.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView and returns a result typed to the
      // declared variable. A view found under this id that is not an AppBarLayout therefore raises
      // ClassCastException here instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sc;
      ImageView ivSc = ViewBindings.findChildViewById(rootView, id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.iv_shera;
      ImageView ivShera = ViewBindings.findChildViewById(rootView, id);
      if (ivShera == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // Presence under this id, plus the assignment's type check, is the only thing bind verifies
      // about the player view.
      MyJzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_sc;
      LinearLayout llSc = ViewBindings.findChildViewById(rootView, id);
      if (llSc == null) {
        break missingId;
      }

      id = R.id.ll_zx;
      LinearLayout llZx = ViewBindings.findChildViewById(rootView, id);
      if (llZx == null) {
        break missingId;
      }

      id = R.id.riv_position_image;
      RoundedImageView rivPositionImage = ViewBindings.findChildViewById(rootView, id);
      if (rivPositionImage == null) {
        break missingId;
      }

      id = R.id.rll_share;
      RoundLinearLayout rllShare = ViewBindings.findChildViewById(rootView, id);
      if (rllShare == null) {
        break missingId;
      }

      id = R.id.rtv_pay;
      RoundTextView rtvPay = ViewBindings.findChildViewById(rootView, id);
      if (rtvPay == null) {
        break missingId;
      }

      id = R.id.tv_comment_total;
      RoundTextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_fxlj;
      TextView tvFxlj = ViewBindings.findChildViewById(rootView, id);
      if (tvFxlj == null) {
        break missingId;
      }

      id = R.id.tv_HowMany;
      TextView tvHowMany = ViewBindings.findChildViewById(rootView, id);
      if (tvHowMany == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ActivityClassVideoBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbarLayout, ivBack, ivSc, ivShera, jzVideo, llKf, llSc, llZx,
          rivPositionImage, rllShare, rtvPay, tvCommentTotal, tvDiscountPrice, tvFxlj, tvHowMany,
          tvIntroduction, tvNum, tvPrice, tvScore, tvShare, tvT1, tvT2, tvT3, tvTitle, v1, v2, v3,
          viewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which reads
    // better in the exception than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so in the example above it ends
    // with id/iv_shera.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
