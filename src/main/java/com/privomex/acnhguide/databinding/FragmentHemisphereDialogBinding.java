/*
 * Wraps the inflated hemisphere dialog layout and holds typed references to its close image and
 * its north and south buttons, so callers reach them without repeated lookups. Either inflate
 * overload inflates the layout resource and passes its root to bind, which resolves each child by
 * id and builds the instance. bind can also be called directly on a view inflated elsewhere. A
 * missing child stops binding with an exception that names that id.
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
import com.privomex.acnhguide.view.AcnhButton;

public final class FragmentHemisphereDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AcnhButton north;

  @NonNull
  public final AcnhButton south;

  private FragmentHemisphereDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull AcnhButton north, @NonNull AcnhButton south) {
    this.rootView = rootView;
    this.close = close;
    this.north = north;
    this.south = south;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHemisphereDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHemisphereDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, which
    // is what bind needs. parent only supplies layout parameters, and it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_hemisphere_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHemisphereDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.north;
      AcnhButton north = rootView.findViewById(id);
      if (north == null) {
        break missingId;
      }

      id = R.id.south;
      AcnhButton south = rootView.findViewById(id);
      if (south == null) {
        break missingId;
      }

      return new FragmentHemisphereDialogBinding((RelativeLayout) rootView, close, north, south);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
