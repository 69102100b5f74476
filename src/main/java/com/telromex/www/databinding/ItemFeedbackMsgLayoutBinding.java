/*
 * Gives typed access to the views of the item_feedback_msg_layout layout. These are three
 * TextViews, one ImageView and two RoundTextViews under a LinearLayout root. inflate builds the
 * view tree and calls bind. bind resolves the six IDs in a fixed order and only constructs the
 * instance when all are found. If one is missing, bind throws a NullPointerException naming the
 * first ID that was not found, and no instance is returned.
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
import com.flyco.roundview.RoundTextView;

public final class ItemFeedbackMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bfMsgContent;

  @NonNull
  public final TextView bfMsgContentTitle;

  @NonNull
  public final ImageView bfMsgTitleImage;

  @NonNull
  public final RoundTextView bfMsgTitleLabel;

  @NonNull
  public final TextView bfMsgTitleText;

  /**
   * Held as a RoundTextView, not a plain TextView, so code using it can reach the extra methods of
   * that type.
   */
  @NonNull
  public final RoundTextView fbMsgUpdataTime;

  private ItemFeedbackMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bfMsgContent, @NonNull TextView bfMsgContentTitle,
      @NonNull ImageView bfMsgTitleImage, @NonNull RoundTextView bfMsgTitleLabel,
      @NonNull TextView bfMsgTitleText, @NonNull RoundTextView fbMsgUpdataTime) {
    this.rootView = rootView;
    this.bfMsgContent = bfMsgContent;
    this.bfMsgContentTitle = bfMsgContentTitle;
    this.bfMsgTitleImage = bfMsgTitleImage;
    this.bfMsgTitleLabel = bfMsgTitleLabel;
    this.bfMsgTitleText = bfMsgTitleText;
    this.fbMsgUpdataTime = fbMsgUpdataTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; the addView call below attaches it only when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackMsgLayoutBinding bind(@NonNull View rootView) {
    // Assigned ahead of each lookup; after an early break it holds the ID that returned null.
    int id;
    // The order is bf_msg_content, bf_msg_content_title, bf_msg_title_image, bf_msg_title_label,
    // bf_msg_title_text, fb_msg_updata_time. If only bf_msg_title_label is absent, three lookups
    // succeed and the fourth triggers the throw.
    missingId: {
      id = R.id.bf_msg_content;
      TextView bfMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (bfMsgContent == null) {
        break missingId;
      }

      id = R.id.bf_msg_content_title;
      TextView bfMsgContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (bfMsgContentTitle == null) {
        break missingId;
      }

      id = R.id.bf_msg_title_image;
      ImageView bfMsgTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (bfMsgTitleImage == null) {
        break missingId;
      }

      id = R.id.bf_msg_title_label;
      RoundTextView bfMsgTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (bfMsgTitleLabel == null) {
        break missingId;
      }

      id = R.id.bf_msg_title_text;
      TextView bfMsgTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bfMsgTitleText == null) {
        break missingId;
      }

      id = R.id.fb_msg_updata_time;
      RoundTextView fbMsgUpdataTime = ViewBindings.findChildViewById(rootView, id);
      if (fbMsgUpdataTime == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast needs the layout's root element to be a
      // LinearLayout.
      return new ItemFeedbackMsgLayoutBinding((LinearLayout) rootView, bfMsgContent,
          bfMsgContentTitle, bfMsgTitleImage, bfMsgTitleLabel, bfMsgTitleText, fbMsgUpdataTime);
    }
    // Reports the missing view by resource name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
