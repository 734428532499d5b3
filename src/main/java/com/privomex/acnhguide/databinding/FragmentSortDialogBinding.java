/*
 * Gives typed access to the fragment_sort_dialog layout: an ImageView with id close and six
 * AcnhSort views under a RelativeLayout root. inflate builds the view tree and hands it to bind,
 * while calling bind alone wraps a tree built elsewhere. Either way, every id is checked in order,
 * and the first missing one becomes a NullPointerException carrying its resource name. The class
 * holds no state beyond these final references.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;
import com.privomex.acnhguide.view.AcnhSort;

public final class FragmentSortDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The six AcnhSort fields are separate references. This class neither groups them nor tracks
   * which one is selected.
   */
  @NonNull
  public final AcnhSort sortAlphabetical;

  @NonNull
  public final AcnhSort sortCritterpedia;

  @NonNull
  public final AcnhSort sortLocation;

  @NonNull
  public final AcnhSort sortPrice;

  @NonNull
  public final AcnhSort sortShadow;

  @NonNull
  public final AcnhSort sortSpeed;

  /**
   * Arguments arrive in the same order as bind's lookups: close first, then the six sort views.
   */
  private FragmentSortDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull AcnhSort sortAlphabetical, @NonNull AcnhSort sortCritterpedia,
      @NonNull AcnhSort sortLocation, @NonNull AcnhSort sortPrice, @NonNull AcnhSort sortShadow,
      @NonNull AcnhSort sortSpeed) {
    this.rootView = rootView;
    this.close = close;
    this.sortAlphabetical = sortAlphabetical;
    this.sortCritterpedia = sortCritterpedia;
    this.sortLocation = sortLocation;
    this.sortPrice = sortPrice;
    this.sortShadow = sortShadow;
    this.sortSpeed = sortSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Callers attach getRoot() wherever the dialog content is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // If close is found but sort_alphabetical is not, id now holds R.id.sort_alphabetical, and
      // the error names that entry.
      id = R.id.sort_alphabetical;
      AcnhSort sortAlphabetical = rootView.findViewById(id);
      if (sortAlphabetical == null) {
        break missingId;
      }

      id = R.id.sort_critterpedia;
      AcnhSort sortCritterpedia = rootView.findViewById(id);
      if (sortCritterpedia == null) {
        break missingId;
      }

      id = R.id.sort_location;
      AcnhSort sortLocation = rootView.findViewById(id);
      if (sortLocation == null) {
        break missingId;
      }

      id = R.id.sort_price;
      AcnhSort sortPrice = rootView.findViewById(id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.sort_shadow;
      AcnhSort sortShadow = rootView.findViewById(id);
      if (sortShadow == null) {
        break missingId;
      }

      id = R.id.sort_speed;
      // Each lookup result is cast to AcnhSort, so a view carrying sort_speed but declared as
      // another class fails with ClassCastException rather than the missing-view error.
      AcnhSort sortSpeed = rootView.findViewById(id);
      if (sortSpeed == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmentSortDialogBinding((RelativeLayout) rootView, close, sortAlphabetical,
          sortCritterpedia, sortLocation, sortPrice, sortShadow, sortSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
