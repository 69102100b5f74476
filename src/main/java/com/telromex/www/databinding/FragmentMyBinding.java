/*
 * Gives typed access to seventeen views of the fragment_my layout, whose root is a RelativeLayout.
 * inflate builds the view tree and passes its root to bind. bind searches for each id in a fixed
 * order and either builds a binding holding all seventeen views, or throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once by the private
 * constructor, so later changes to the view tree are not reflected in them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView ivLeave;

  @NonNull
  public final ImageView ivSz;

  @NonNull
  public final LinearLayout llClass;

  /**
   * Declared as RelativeLayout, so the ll_iv view in the layout must be one or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llIv;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rtvNoLogin and rtvVip share the RoundTextView type; only their ids, rtv_no_Login and rtv_vip,
   * tell them apart.
   */
  @NonNull
  public final RoundTextView rtvNoLogin;

  @NonNull
  public final RoundTextView rtvVip;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvHideNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Arguments are matched by position only. Four LinearLayouts, four TextViews, two ImageViews and
   * two RoundTextViews share types, so a swapped argument compiles yet binds the wrong view.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImage, @NonNull ImageView ivLeave, @NonNull ImageView ivSz,
      @NonNull LinearLayout llClass, @NonNull RelativeLayout llIv, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llSc, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RoundTextView rtvNoLogin,
      @NonNull RoundTextView rtvVip, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView tvCourseNum, @NonNull TextView tvHideNum, @NonNull TextView tvName,
      @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivLeave = ivLeave;
    this.ivSz = ivSz;
    this.llClass = llClass;
    this.llIv = llIv;
    this.llName = llName;
    this.llOrder = llOrder;
    this.llSc = llSc;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rtvNoLogin = rtvNoLogin;
    this.rtvVip = rtvVip;
    this.scrollLayout = scrollLayout;
    this.tvCourseNum = tvCourseNum;
    this.tvHideNum = tvHideNum;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root, not the parent; a given parent
    // still provides layout params. With attachToParent true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_image;
      // A view with this id but of another class throws ClassCastException at this assignment
      // rather than producing the missing-view error.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_leave;
      ImageView ivLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivLeave == null) {
        break missingId;
      }

      id = R.id.iv_sz;
      ImageView ivSz = ViewBindings.findChildViewById(rootView, id);
      if (ivSz == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_iv;
      RelativeLayout llIv = ViewBindings.findChildViewById(rootView, id);
      if (llIv == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_sc;
      LinearLayout llSc = ViewBindings.findChildViewById(rootView, id);
      if (llSc == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is spelled rtv_no_Login with a capital L. Resource ids are case-sensitive, so the
      // layout must use that exact spelling.
      id = R.id.rtv_no_Login;
      RoundTextView rtvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvNoLogin == null) {
        break missingId;
      }

      id = R.id.rtv_vip;
      RoundTextView rtvVip = ViewBindings.findChildViewById(rootView, id);
      if (rtvVip == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_hide_num;
      TextView tvHideNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHideNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. Lookup runs alphabetically by id, so if
      // ll_sc and tv_name were both absent, id would be R.id.ll_sc at the break and the search
      // would stop there. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, headImage, ivLeave, ivSz, llClass,
          llIv, llName, llOrder, llSc, recyclerview, refreshLayout, rtvNoLogin, rtvVip, scrollLayout,
          tvCourseNum, tvHideNum, tvName, tvOrderNum);
    }
    // This builds the error message from the resource name, for example
    // "com.telromex.www:id/tv_order_num" when tv_order_num is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
