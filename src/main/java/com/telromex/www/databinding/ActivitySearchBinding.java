/*
 * Binds the activity_search layout: a search input, three images, four LinearLayout sections, four
 * RecyclerView lists and a text view, stored as final fields under a LinearLayout root. Both
 * inflate overloads build the tree and call bind. bind resolves the thirteen ids in a fixed order
 * and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id by its resource name.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, it is non-null once the binding exists, because the constructor is
   * reached only after each lookup succeeded.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llAl;

  @NonNull
  public final LinearLayout llFw;

  @NonNull
  public final LinearLayout llLs;

  @NonNull
  public final LinearLayout llWz;

  @NonNull
  public final RecyclerView recyclerviewArticle;

  @NonNull
  public final RecyclerView recyclerviewCase;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  @NonNull
  public final RecyclerView recyclerviewServices;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelect, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llAl, @NonNull LinearLayout llFw, @NonNull LinearLayout llLs,
      @NonNull LinearLayout llWz, @NonNull RecyclerView recyclerviewArticle,
      @NonNull RecyclerView recyclerviewCase, @NonNull RecyclerView recyclerviewHistory,
      @NonNull RecyclerView recyclerviewServices, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivDelect = ivDelect;
    this.ivNoData = ivNoData;
    this.llAl = llAl;
    this.llFw = llFw;
    this.llLs = llLs;
    this.llWz = llWz;
    this.recyclerviewArticle = recyclerviewArticle;
    this.recyclerviewCase = recyclerviewCase;
    this.recyclerviewHistory = recyclerviewHistory;
    this.recyclerviewServices = recyclerviewServices;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for a root whose layout parameters do not come
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout parameters. The addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to that lookup's id. Only the
    // first gap is reported: with ll_fw and recyclerview_case both absent, the lookups stop at
    // ll_fw and the message names ll_fw.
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

      id = R.id.ll_al;
      LinearLayout llAl = ViewBindings.findChildViewById(rootView, id);
      if (llAl == null) {
        break missingId;
      }

      id = R.id.ll_fw;
      LinearLayout llFw = ViewBindings.findChildViewById(rootView, id);
      if (llFw == null) {
        break missingId;
      }

      id = R.id.ll_ls;
      LinearLayout llLs = ViewBindings.findChildViewById(rootView, id);
      if (llLs == null) {
        break missingId;
      }

      id = R.id.ll_wz;
      LinearLayout llWz = ViewBindings.findChildViewById(rootView, id);
      if (llWz == null) {
        break missingId;
      }

      id = R.id.recyclerview_article;
      RecyclerView recyclerviewArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewArticle == null) {
        break missingId;
      }

      id = R.id.recyclerview_case;
      RecyclerView recyclerviewCase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCase == null) {
        break missingId;
      }

      id = R.id.recyclerview_history;
      RecyclerView recyclerviewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerview_services;
      RecyclerView recyclerviewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewServices == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast demands a LinearLayout
      // root and throws ClassCastException for any other type.
      return new ActivitySearchBinding((LinearLayout) rootView, edSearch, ivBack, ivDelect,
          ivNoData, llAl, llFw, llLs, llWz, recyclerviewArticle, recyclerviewCase, recyclerviewHistory,
          recyclerviewServices, tvSearch);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the thrown
    // message shows a readable id such as one ending in id/ll_fw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
