/*
 * Binds the filter_shadow layout. inflate reads the layout and passes its root to bind, which
 * finds nine TextViews by ID under that root, casts the root to LinearLayout and wraps them in an
 * immutable holder. A missing child throws instead of yielding a partly filled binding.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class FilterShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finned;

  @NonNull
  public final TextView huge;

  @NonNull
  public final TextView large;

  @NonNull
  public final TextView medium;

  @NonNull
  public final TextView narrow;

  /**
   * offShadow comes from R.id.off_shadow; each field name is its ID with the underscores dropped
   * and the next letter capitalised.
   */
  @NonNull
  public final TextView offShadow;

  @NonNull
  public final TextView small;

  @NonNull
  public final TextView xlarge;

  @NonNull
  public final TextView xsmall;

  private FilterShadowBinding(@NonNull LinearLayout rootView, @NonNull TextView finned,
      @NonNull TextView huge, @NonNull TextView large, @NonNull TextView medium,
      @NonNull TextView narrow, @NonNull TextView offShadow, @NonNull TextView small,
      @NonNull TextView xlarge, @NonNull TextView xsmall) {
    this.rootView = rootView;
    this.finned = finned;
    this.huge = huge;
    this.large = large;
    this.medium = medium;
    this.narrow = narrow;
    this.offShadow = offShadow;
    this.small = small;
    this.xlarge = xlarge;
    this.xsmall = xsmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.filter_shadow, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterShadowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.finned;
      // The result type is taken from the variable, so a view under R.id.finned that is not a
      // TextView throws ClassCastException here rather than being reported as missing.
      TextView finned = rootView.findViewById(id);
      if (finned == null) {
        break missingId;
      }

      id = R.id.huge;
      TextView huge = rootView.findViewById(id);
      if (huge == null) {
        break missingId;
      }

      id = R.id.large;
      TextView large = rootView.findViewById(id);
      if (large == null) {
        break missingId;
      }

      id = R.id.medium;
      TextView medium = rootView.findViewById(id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.narrow;
      TextView narrow = rootView.findViewById(id);
      if (narrow == null) {
        break missingId;
      }

      id = R.id.off_shadow;
      TextView offShadow = rootView.findViewById(id);
      if (offShadow == null) {
        break missingId;
      }

      id = R.id.small;
      TextView small = rootView.findViewById(id);
      if (small == null) {
        break missingId;
      }

      id = R.id.xlarge;
      TextView xlarge = rootView.findViewById(id);
      if (xlarge == null) {
        break missingId;
      }

      id = R.id.xsmall;
      TextView xsmall = rootView.findViewById(id);
      if (xsmall == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; only then is the root cast to LinearLayout.
      return new FilterShadowBinding((LinearLayout) rootView, finned, huge, large, medium, narrow,
          offShadow, small, xlarge, xsmall);
    }
    // The exception text carries the full resource name of the first missing ID, such as
    // "com.privomex.acnhguide:id/xsmall".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to the caller of bind, or to the caller of inflate, which calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
