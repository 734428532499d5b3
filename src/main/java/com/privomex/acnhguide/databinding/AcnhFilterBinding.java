/*
 * Wraps the acnh_filter layout: a LinearLayout root with three TextViews (button_one, button_two,
 * button_three) and an ImageView icon. inflate creates the views and passes the root to bind,
 * which resolves every child by id and only then builds the binding. Callers reach the children
 * through the public final fields.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class AcnhFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonOne;

  @NonNull
  public final TextView buttonThree;

  @NonNull
  public final TextView buttonTwo;

  @NonNull
  public final ImageView icon;

  /**
   * Parameters follow alphabetical field order (buttonOne, buttonThree, buttonTwo, icon), not
   * numeric order. Positional calls must match it, since the three TextViews share a type and a
   * swap still compiles.
   */
  private AcnhFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonOne,
      @NonNull TextView buttonThree, @NonNull TextView buttonTwo, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcnhFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcnhFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the same bind path serves both cases. With
    // attachToParent true, a null parent would throw at addView.
    View root = inflater.inflate(R.layout.acnh_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcnhFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failure a single exit. Each break leaves with id set to the
    // lookup that just failed; for example, if button_three is absent, id holds R.id.button_three
    // when its name is resolved below.
    missingId: {
      id = R.id.button_one;
      TextView buttonOne = rootView.findViewById(id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_three;
      TextView buttonThree = rootView.findViewById(id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_two;
      TextView buttonTwo = rootView.findViewById(id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new AcnhFilterBinding((LinearLayout) rootView, buttonOne, buttonThree, buttonTwo,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
