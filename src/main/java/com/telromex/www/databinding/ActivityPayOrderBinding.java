/*
 * Inflates the activity_pay_order layout and exposes the same twenty-four child ids and view types
 * as the pay binding, each in a public final field. Either inflate overload creates the view tree
 * and passes its root to bind. bind finds each child in a set order, stops at the first one that
 * is absent and throws with that id's resource name. Otherwise it builds the binding through the
 * private constructor. The root view is cast to LinearLayout, so the layout must use one at its
 * top.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A plain holder of view references with no behaviour beyond returning the root; all of its state
 * is fixed at construction.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field from here on is final and comes from a lookup in bind that was checked
   * against null before construction.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAilpay;

  @NonNull
  public final ImageView ivWxpay;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final LinearLayout llAllBank;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final LinearLayout llHongbaoPrice;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlWxpay;

  @NonNull
  public final RoundLinearLayout rllClass;

  @NonNull
  public final RoundLinearLayout rllMaker;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvHongbaoPrice;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvMakerPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups have succeeded, so it performs no checks of its own
   * and simply copies each argument into its field.
   */
  private ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivAilpay,
      @NonNull ImageView ivWxpay, @NonNull LinearLayout llAddBank, @NonNull LinearLayout llAllBank,
      @NonNull LinearLayout llCouponPrice, @NonNull LinearLayout llHongbaoPrice,
      @NonNull RecyclerView recyclerview, @NonNull RoundedImageView rivImg,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlBank,
      @NonNull RelativeLayout rlWxpay, @NonNull RoundLinearLayout rllClass,
      @NonNull RoundLinearLayout rllMaker, @NonNull TextView tvActualPrice,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvHongbaoPrice, @NonNull TextView tvK,
      @NonNull TextView tvMakerPrice, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAilpay = ivAilpay;
    this.ivWxpay = ivWxpay;
    this.llAddBank = llAddBank;
    this.llAllBank = llAllBank;
    this.llCouponPrice = llCouponPrice;
    this.llHongbaoPrice = llHongbaoPrice;
    this.recyclerview = recyclerview;
    this.rivImg = rivImg;
    this.rlAlipay = rlAlipay;
    this.rlBank = rlBank;
    this.rlWxpay = rlWxpay;
    this.rllClass = rllClass;
    this.rllMaker = rllMaker;
    this.tvActualPrice = tvActualPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvHongbaoPrice = tvHongbaoPrice;
    this.tvK = tvK;
    this.tvMakerPrice = tvMakerPrice;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Lets callers that work with any ViewBinding reach the top-level view, for instance to install
   * it as an activity's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root's layout_ attributes have no
   * container to turn them into layout params.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the view is added to it directly.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because an attached inflate returns the parent, not the
    // inflated root that bind expects; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    // Adding the view only after inflation keeps root as the layout's own top view while still
    // honouring the request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other code; findChildViewById looks only below rootView, so
   * an id on rootView itself would not count as found.
   */
  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // Because id is assigned just before each lookup, it names the failed view when control
      // breaks out; with iv1 and tvK both absent, iv1 is the one reported, since it is checked
      // first.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_ailpay;
      ImageView ivAilpay = ViewBindings.findChildViewById(rootView, id);
      if (ivAilpay == null) {
        break missingId;
      }

      id = R.id.iv_wxpay;
      ImageView ivWxpay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxpay == null) {
        break missingId;
      }

      id = R.id.ll_add_bank;
      LinearLayout llAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBank == null) {
        break missingId;
      }

      id = R.id.ll_all_bank;
      LinearLayout llAllBank = ViewBindings.findChildViewById(rootView, id);
      if (llAllBank == null) {
        break missingId;
      }

      id = R.id.ll_coupon_price;
      LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPrice == null) {
        break missingId;
      }

      id = R.id.ll_hongbao_price;
      LinearLayout llHongbaoPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHongbaoPrice == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_bank;
      RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBank == null) {
        break missingId;
      }

      id = R.id.rl_wxpay;
      RelativeLayout rlWxpay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxpay == null) {
        break missingId;
      }

      id = R.id.rll_class;
      RoundLinearLayout rllClass = ViewBindings.findChildViewById(rootView, id);
      if (rllClass == null) {
        break missingId;
      }

      id = R.id.rll_maker;
      RoundLinearLayout rllMaker = ViewBindings.findChildViewById(rootView, id);
      if (rllMaker == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_hongbao_price;
      TextView tvHongbaoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbaoPrice == null) {
        break missingId;
      }

      id = R.id.tv_k;
      TextView tvK = ViewBindings.findChildViewById(rootView, id);
      if (tvK == null) {
        break missingId;
      }

      id = R.id.tv_maker_price;
      TextView tvMakerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMakerPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Final check; control passes it only when all twenty-four children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // every child lookup passed.
      return new ActivityPayOrderBinding((LinearLayout) rootView, iv1, iv2, iv3, ivAilpay, ivWxpay,
          llAddBank, llAllBank, llCouponPrice, llHongbaoPrice, recyclerview, rivImg, rlAlipay,
          rlBank, rlWxpay, rllClass, rllMaker, tvActualPrice, tvCouponPrice, tvHongbaoPrice, tvK,
          tvMakerPrice, tvPay, tvPrice, tvTitle);
    }
    // getResourceName gives the readable package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so callers never see a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
