/*
 * Binds the activity_bank_card_add layout to nine typed references: one button, five edit fields
 * and three text views. Inflate turns the layout into a view tree and calls bind. Bind finds each
 * child by id in a fixed order and builds the holder only when every one of them exists; otherwise
 * it throws, naming the first id that is absent. The fields are final and public, so screens use
 * them directly, and getRoot returns the top LinearLayout.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

public final class ActivityBankCardAddBinding implements ViewBinding {
  /**
   * Bind fills this by casting the given root, so the layout's top view must be a LinearLayout or
   * bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edBankCardNo;

  @NonNull
  public final EditText edBankCardOwner;

  @NonNull
  public final EditText edIdCard;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSmsCode;

  @NonNull
  public final TextView tvBankName;

  /**
   * Filled from the id tv_getCode; the mixed case in the id still maps to this camel-case name.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTypeName;

  private ActivityBankCardAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText edBankCardNo, @NonNull EditText edBankCardOwner,
      @NonNull EditText edIdCard, @NonNull EditText edPhone, @NonNull EditText edSmsCode,
      @NonNull TextView tvBankName, @NonNull TextView tvGetCode, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edBankCardNo = edBankCardNo;
    this.edBankCardOwner = edBankCardOwner;
    this.edIdCard = edIdCard;
    this.edPhone = edPhone;
    this.edSmsCode = edSmsCode;
    this.tvBankName = tvBankName;
    this.tvGetCode = tvGetCode;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, when present, only supplies layout params.
    // When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so after any break the id points at the view that was missing
    // and not at one that was found earlier.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ed_bank_card_no;
      EditText edBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (edBankCardNo == null) {
        break missingId;
      }

      id = R.id.ed_bank_card_owner;
      EditText edBankCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (edBankCardOwner == null) {
        break missingId;
      }

      id = R.id.ed_id_card;
      EditText edIdCard = ViewBindings.findChildViewById(rootView, id);
      if (edIdCard == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_sms_code;
      EditText edSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // This line runs only if all nine lookups returned a view.
      return new ActivityBankCardAddBinding((LinearLayout) rootView, btnAdd, edBankCardNo,
          edBankCardOwner, edIdCard, edPhone, edSmsCode, tvBankName, tvGetCode, tvTypeName);
    }
    // Turns the failing id into its resource name, so for a missing ed_sms_code the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
