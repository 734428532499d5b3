/*
 * Binds the acnh_filter_indicator layout, a CardView root containing a LinearLayout with id
 * filter_indicator_container. bind checks only that container. The filterIndicator field is the
 * root itself, so getRoot and filterIndicator return the same object.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class AcnhFilterIndicatorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView; see bind.
   */
  @NonNull
  public final CardView filterIndicator;

  @NonNull
  public final LinearLayout filterIndicatorContainer;

  private AcnhFilterIndicatorBinding(@NonNull CardView rootView,
      @NonNull CardView filterIndicator, @NonNull LinearLayout filterIndicatorContainer) {
    this.rootView = rootView;
    this.filterIndicator = filterIndicator;
    this.filterIndicatorContainer = filterIndicatorContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcnhFilterIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcnhFilterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens through addView only when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.acnh_filter_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcnhFilterIndicatorBinding bind(@NonNull View rootView) {
    // The root view itself is the filter indicator card.
    CardView filterIndicator = (CardView) rootView;

    // Searching from the root also finds the container if it sits deeper than a direct child,
    // since findViewById walks the whole subtree.
    LinearLayout filterIndicatorContainer = rootView.findViewById(R.id.filter_indicator_container);
    if (filterIndicatorContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.filter_indicator_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the binding root and once as filterIndicator.
    return new AcnhFilterIndicatorBinding((CardView) rootView, filterIndicator,
        filterIndicatorContainer);
  }
}
