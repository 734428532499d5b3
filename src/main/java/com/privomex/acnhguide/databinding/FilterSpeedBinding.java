/*
 * Binds the filter_speed layout to seven TextView fields. The two inflate methods build the view
 * from R.layout.filter_speed and delegate to bind. bind looks up each ID in alphabetical field
 * order, casts the root to LinearLayout, and returns an instance only when every lookup succeeded.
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

public final class FilterSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fast;

  @NonNull
  public final TextView medium;

  @NonNull
  public final TextView offSpeed;

  @NonNull
  public final TextView slow;

  @NonNull
  public final TextView stationary;

  @NonNull
  public final TextView veryFast;

  @NonNull
  public final TextView verySlow;

  private FilterSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView fast,
      @NonNull TextView medium, @NonNull TextView offSpeed, @NonNull TextView slow,
      @NonNull TextView stationary, @NonNull TextView veryFast, @NonNull TextView verySlow) {
    this.rootView = rootView;
    this.fast = fast;
    this.medium = medium;
    this.offSpeed = offSpeed;
    this.slow = slow;
    this.stationary = stationary;
    this.veryFast = veryFast;
    this.verySlow = verySlow;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; if attaching was requested, the
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.filter_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // With two views missing, say slow and very_slow, there is still only one exception, naming
    // slow, because the first break ends all further lookups.
    missingId: {
      id = R.id.fast;
      TextView fast = rootView.findViewById(id);
      if (fast == null) {
        break missingId;
      }

      id = R.id.medium;
      TextView medium = rootView.findViewById(id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.off_speed;
      TextView offSpeed = rootView.findViewById(id);
      if (offSpeed == null) {
        break missingId;
      }

      id = R.id.slow;
      TextView slow = rootView.findViewById(id);
      if (slow == null) {
        break missingId;
      }

      id = R.id.stationary;
      TextView stationary = rootView.findViewById(id);
      if (stationary == null) {
        break missingId;
      }

      id = R.id.very_fast;
      TextView veryFast = rootView.findViewById(id);
      if (veryFast == null) {
        break missingId;
      }

      id = R.id.very_slow;
      TextView verySlow = rootView.findViewById(id);
      if (verySlow == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned a view, so no field is ever left null.
      return new FilterSpeedBinding((LinearLayout) rootView, fast, medium, offSpeed, slow,
          stationary, veryFast, verySlow);
    }
    // Builds a message like "Missing required view with ID: com.privomex.acnhguide:id/very_slow" from
    // the ID left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for missing views; a wrong root type fails earlier, at the
    // cast in the return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
