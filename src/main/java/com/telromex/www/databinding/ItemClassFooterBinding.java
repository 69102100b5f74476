/*
 * Binds item_class_footer, a LinearLayout holding a single TextView, footerTv. inflate produces
 * the root and optionally attaches it, then bind looks up footerTv and either returns the binding
 * or throws a NullPointerException that names the missing id.
 */
package com.telromex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telromex.www.R;

public final class ItemClassFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerTv;

  private ItemClassFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerTv) {
    this.rootView = rootView;
    this.footerTv = footerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, because addView is called on it after the detached
   * inflate.
   */
  @NonNull
  public static ItemClassFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With a single lookup, footerTv is the only id that can be reported.
    missingId: {
      id = R.id.footerTv;
      TextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      // The root is cast only after footerTv is found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemClassFooterBinding((LinearLayout) rootView, footerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
