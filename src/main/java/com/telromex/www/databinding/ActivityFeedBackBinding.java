/*
 * Gives typed access to the twelve views of the activity_feed_back layout, which sit under a
 * RelativeLayout root. inflate creates the tree, adds it to a parent only when asked, and hands
 * the root to bind. bind looks up the children one at a time and stops at the first missing id.
 * When none is missing, it passes the root and all twelve children to the private constructor.
 * Every field is final, so each binding stays tied to the tree that bind checked.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.telromex.www.view.ScrollEditText;

/**
 * 意见反馈
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. bind casts it to RelativeLayout, so a
   * layout with a different root type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type is ScrollEditText, so bind requires the view under this id to be that class and not a
   * plain EditText.
   */
  @NonNull
  public final ScrollEditText backContent;

  @NonNull
  public final RecyclerView backImageRecycler;

  @NonNull
  public final RecyclerView backTypeRecycler;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final ImageView fbIvBack;

  @NonNull
  public final ScrollView feedBackScroll;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final EditText textName;

  @NonNull
  public final EditText textPhone;

  @NonNull
  public final TextView textTitle;

  /**
   * The constructor only stores its arguments; bind has already checked every one of them for
   * null.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollEditText backContent, @NonNull RecyclerView backImageRecycler,
      @NonNull RecyclerView backTypeRecycler, @NonNull TextView commitButton,
      @NonNull ImageView fbIvBack, @NonNull ScrollView feedBackScroll,
      @NonNull RelativeLayout msgLayout, @NonNull TextView msgNum,
      @NonNull LinearLayout parentLayout, @NonNull EditText textName, @NonNull EditText textPhone,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.backContent = backContent;
    this.backImageRecycler = backImageRecycler;
    this.backTypeRecycler = backTypeRecycler;
    this.commitButton = commitButton;
    this.fbIvBack = fbIvBack;
    this.feedBackScroll = feedBackScroll;
    this.msgLayout = msgLayout;
    this.msgNum = msgNum;
    this.parentLayout = parentLayout;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root. The parent, if any, only
    // shapes its layout params, and must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break here skips the return and reaches the error path with id still set to the failing
    // id. For example, if the first six lookups succeed and msg_layout is absent, id equals
    // R.id.msg_layout and the message names msg_layout.
    missingId: {
      id = R.id.back_content;
      // A view found under this id but of another type causes a ClassCastException at this
      // assignment rather than a null result.
      ScrollEditText backContent = ViewBindings.findChildViewById(rootView, id);
      if (backContent == null) {
        break missingId;
      }

      id = R.id.back_image_recycler;
      RecyclerView backImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backImageRecycler == null) {
        break missingId;
      }

      id = R.id.back_type_recycler;
      RecyclerView backTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backTypeRecycler == null) {
        break missingId;
      }

      id = R.id.commit_button;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.fb_iv_back;
      ImageView fbIvBack = ViewBindings.findChildViewById(rootView, id);
      if (fbIvBack == null) {
        break missingId;
      }

      id = R.id.feed_back_scroll;
      ScrollView feedBackScroll = ViewBindings.findChildViewById(rootView, id);
      if (feedBackScroll == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      // The search looks only at descendants of rootView, so this RelativeLayout must be a nested
      // view; the root, although also a RelativeLayout, is never matched.
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msg_num;
      TextView msgNum = ViewBindings.findChildViewById(rootView, id);
      if (msgNum == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.text_name;
      // The name and phone fields are both required. If either id is missing from the layout, bind
      // fails even though the other views were found.
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      EditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, backContent, backImageRecycler,
          backTypeRecycler, commitButton, fbIvBack, feedBackScroll, msgLayout, msgNum, parentLayout,
          textName, textPhone, textTitle);
    }
    // getResourceName converts the integer id into its package:type/entry form, so the exception
    // text shows the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
