/*
 * Binds the activity_extension layout, exposing a MagicIndicator and a ViewPager below a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up both
 * children in turn and throws on the first one missing. When both are present, the root and the
 * two children go to the constructor.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telromex.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtensionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves this block with id holding the id that failed. If the indicator is found
    // but view_pager is not, id equals R.id.view_pager and the message names view_pager.
    missingId: {
      id = R.id.magic_indicator;
      // Checked first, so when both views are absent the error reports magic_indicator.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityExtensionBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // getResourceName expands the failed integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
