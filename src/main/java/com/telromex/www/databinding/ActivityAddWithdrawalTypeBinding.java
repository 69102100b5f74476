/*
 * Connects the activity_add_withdrawal_type layout to ten typed view references. Callers get an
 * instance in one of two ways: inflate builds the tree and then binds it, or bind is called
 * directly on a tree that already exists. Either way, every field is filled with a view that was
 * actually found, or no object is returned at all. The fields are public and final, so screen code
 * reads and sets the views through them directly.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityAddWithdrawalTypeBinding implements ViewBinding {
  /**
   * This is the layout's top view. It is returned by getRoot and is what the caller places on
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCode;

  /**
   * This must be a RoundLinearLayout from the round-view library; if the view with id ll_image has
   * another class, assigning it in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout llImage;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWay;

  private ActivityAddWithdrawalTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull EditText etBank, @NonNull EditText etCardNo,
      @NonNull EditText etName, @NonNull ImageView imageView, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCode, @NonNull RoundLinearLayout llImage, @NonNull TextView tvUpload,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etBank = etBank;
    this.etCardNo = etCardNo;
    this.etName = etName;
    this.imageView = imageView;
    this.llCard = llCard;
    this.llCode = llCode;
    this.llImage = llImage;
    this.tvUpload = tvUpload;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the case with no parent: the view is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and then attaches by hand only when asked. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_withdrawal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWithdrawalTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break jumps straight to the throw below. Because id is reassigned before every search,
    // the error always names the lookup that failed, for example ll_code when ll_card was found
    // but ll_code was not.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_bank;
      EditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RoundLinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // This line runs only after all ten views are non-null, so the binding never holds a missing
      // view.
      return new ActivityAddWithdrawalTypeBinding((LinearLayout) rootView, btConfirm, etBank,
          etCardNo, etName, imageView, llCard, llCode, llImage, tvUpload, tvWay);
    }
    // Produces the id's full resource name for the message, so the failure shows a readable name
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
