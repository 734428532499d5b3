/*
 * Binds the filter_critter_type layout, a LinearLayout root with four TextViews: bugs, fish,
 * off_critter_type and sea. Both inflate overloads defer to bind, which finds the four views in
 * alphabetical order and fails on the first missing one. A returned binding therefore has every
 * field non-null.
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

public final class FilterCritterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bugs;

  @NonNull
  public final TextView fish;

  @NonNull
  public final TextView offCritterType;

  @NonNull
  public final TextView sea;

  /**
   * Arguments follow the field order bugs, fish, offCritterType, sea. Swapping two TextViews would
   * compile without error since they share a type.
   */
  private FilterCritterTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView bugs,
      @NonNull TextView fish, @NonNull TextView offCritterType, @NonNull TextView sea) {
    this.rootView = rootView;
    this.bugs = bugs;
    this.fish = fish;
    this.offCritterType = offCritterType;
    this.sea = sea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCritterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCritterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the result is the layout root. It is then added to parent
    // only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.filter_critter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCritterTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the view that was not found. For example, if only sea is missing,
    // the first three lookups pass and the exception names R.id.sea.
    missingId: {
      id = R.id.bugs;
      TextView bugs = rootView.findViewById(id);
      if (bugs == null) {
        break missingId;
      }

      id = R.id.fish;
      TextView fish = rootView.findViewById(id);
      if (fish == null) {
        break missingId;
      }

      id = R.id.off_critter_type;
      TextView offCritterType = rootView.findViewById(id);
      if (offCritterType == null) {
        break missingId;
      }

      id = R.id.sea;
      TextView sea = rootView.findViewById(id);
      if (sea == null) {
        break missingId;
      }

      return new FilterCritterTypeBinding((LinearLayout) rootView, bugs, fish, offCritterType, sea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
