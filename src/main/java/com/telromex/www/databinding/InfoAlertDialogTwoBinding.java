/*
 * Wraps the info_alert_dialog_two layout: a LinearLayout root holding two text buttons (agree and
 * cancel), a message text, a title text and an image. The static inflate overloads produce the
 * root view and pass it to bind. bind resolves the five children in a fixed order and returns a
 * binding only when all of them exist; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class InfoAlertDialogTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogAgree;

  @NonNull
  public final TextView btnDialogCancel;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; the only caller is bind, after all five lookups have passed.
   */
  private InfoAlertDialogTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogAgree, @NonNull TextView btnDialogCancel,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnDialogAgree = btnDialogAgree;
    this.btnDialogCancel = btnDialogCancel;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAlertDialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attach set to false lets the root pick up layout params from
   * the parent's type; attaching then requires parent to be non-null.
   */
  @NonNull
  public static InfoAlertDialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_alert_dialog_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoAlertDialogTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order is agree, cancel, message, title, image, and it decides which id the error
    // reports when more than one is absent.
    missingId: {
      id = R.id.btn_dialog_agree;
      TextView btnDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAgree == null) {
        break missingId;
      }

      id = R.id.btn_dialog_cancel;
      TextView btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new InfoAlertDialogTwoBinding((LinearLayout) rootView, btnDialogAgree, btnDialogCancel,
          dialogMessage, dialogTitle, imageView);
    }
    // Runs only after a break; id then holds the id of the failed lookup and never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
