/*
 * Holds typed references to the views of the fragment_school layout, the root plus fourteen
 * children, so callers need no repeated findViewById calls. Either inflate overload inflates the
 * layout, optionally attaches it, then hands the root to bind, which is the only place an instance
 * is built. bind looks up each required child id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name, so a returned binding always has every field
 * non-null. The fields are final and are set once in the private constructor.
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
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSchoolBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the given root to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView iconTextViewRight;

  @NonNull
  public final RelativeLayout layoutActivityTitleBar;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundLinearLayout searchLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final TextView userDate;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RecyclerView userRecyler;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null.
   */
  private FragmentSchoolBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull CircleImageView headImage, @NonNull TextView iconTextViewRight,
      @NonNull RelativeLayout layoutActivityTitleBar, @NonNull LinearLayout layoutRight,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RoundLinearLayout searchLayout,
      @NonNull TextView textViewTitle, @NonNull RecyclerView typeRecycler,
      @NonNull TextView userDate, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull RecyclerView userRecyler, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.headImage = headImage;
    this.iconTextViewRight = iconTextViewRight;
    this.layoutActivityTitleBar = layoutActivityTitleBar;
    this.layoutRight = layoutRight;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.textViewTitle = textViewTitle;
    this.typeRecycler = typeRecycler;
    this.userDate = userDate;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userRecyler = userRecyler;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no parent to build layout params from and the
   * root's layout_ attributes from the XML are not applied; use the three-argument overload when a
   * container is known.
   */
  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Passing the parent still lets the inflater create
    // layout params for the root, and the returned view is the layout root rather than the parent,
    // which is what bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each required child exists before building the binding, so a partial binding is
   * never returned.
   */
  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so on a break it still holds the id that failed; e.g. if
    // both bar_chart and user_date are absent, bar_chart is reported because it is checked first.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.icon_text_view_right;
      TextView iconTextViewRight = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewRight == null) {
        break missingId;
      }

      id = R.id.layout_activity_title_bar;
      RelativeLayout layoutActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RoundLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.type_recycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      id = R.id.user_date;
      TextView userDate = ViewBindings.findChildViewById(rootView, id);
      if (userDate == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_recyler;
      RecyclerView userRecyler = ViewBindings.findChildViewById(rootView, id);
      if (userRecyler == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of the root happens here, after
      // every child was found.
      return new FragmentSchoolBinding((LinearLayout) rootView, barChart, headImage,
          iconTextViewRight, layoutActivityTitleBar, layoutRight, refreshLayout, searchLayout,
          textViewTitle, typeRecycler, userDate, userLevel, userName, userRecyler, viewLine);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a number; it throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
