/*
 * Wraps the filter_divider layout, which has no child views that need lookup; the binding holds
 * only a root View of any type.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class FilterDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FilterDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the divider itself, and it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDividerBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is for a null root, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the root is kept as a plain View.
    return new FilterDividerBinding(rootView);
  }
}
