/*
 * Binds the activity_school_search layout: a search input, three images, a LinearLayout, two
 * RecyclerView lists and a text view, all held as final fields under a LinearLayout root.
 * Inflation goes through inflate to bind, which resolves the eight ids in the order listed there.
 * The first id not found stops the search and is reported by resource name in a
 * NullPointerException. Otherwise the private constructor stores every view.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

public final class ActivitySchoolSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llLs;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RecyclerView userRecyler;

  /**
   * Private, so every instance comes from bind with eight views already confirmed non-null.
   */
  private ActivitySchoolSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelect, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llLs, @NonNull RecyclerView recyclerviewHistory,
      @NonNull TextView tvSearch, @NonNull RecyclerView userRecyler) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivDelect = ivDelect;
    this.ivNoData = ivNoData;
    this.llLs = llLs;
    this.recyclerviewHistory = recyclerviewHistory;
    this.tvSearch = tvSearch;
    this.userRecyler = userRecyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root gets no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only in the addView call
    // below, and a null parent with attachToParent set to true makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_school_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id left at the failing id, skipping the
    // constructor. If, for example, iv_back and user_recyler are both missing, the block stops at
    // iv_back and only that name appears in the message.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delect;
      ImageView ivDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_ls;
      LinearLayout llLs = ViewBindings.findChildViewById(rootView, id);
      if (llLs == null) {
        break missingId;
      }

      id = R.id.recyclerview_history;
      RecyclerView recyclerviewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHistory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.user_recyler;
      RecyclerView userRecyler = ViewBindings.findChildViewById(rootView, id);
      if (userRecyler == null) {
        break missingId;
      }

      // Runs only after all eight ids resolved. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivitySchoolSearchBinding((LinearLayout) rootView, edSearch, ivBack, ivDelect,
          ivNoData, llLs, recyclerviewHistory, tvSearch, userRecyler);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
